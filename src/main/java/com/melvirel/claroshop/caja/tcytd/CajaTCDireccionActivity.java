/*
 * Shows the customer's billing address for a card and, once the user confirms it, chains requests
 * that register the card and attach it to the cart. At start it reads the cart (step 1) for an
 * address id and loads that address (step 2). Confirming the address either edits the card when
 * view_coming is 5 (steps 9 and 7) or gets a client id and creates the card (steps 5, 3 and 7).
 * Both paths then post the address (step 8), set the payment form (step 4) and fetch installments
 * (step 6). processFinish dispatches only on serviceActive, so each request method sets it first.
 */
package com.melvirel.claroshop.caja.tcytd;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.DireccionesAdapter;
import com.melvirel.claroshop.caja.CajaConfirmarPagoActivity;
import com.melvirel.claroshop.caja.CajaListMensualidadesActivity;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.models.DireccionesModel;
import com.melvirel.claroshop.myDialogs.DialogLoading;
import com.melvirel.claroshop.myDialogs.MyDialog;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.rest.ServiceApi;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
* Actividad para mostrar las direcciones a seleccionar
* (de preferencia la principal) y crearla o editarla solo
* por esta interfaz.
* */
public class CajaTCDireccionActivity extends AppCompatActivity implements ServiceApi.ResponseHttp, EventosClick.ClickElementInterface, MyDialog.ClickButtonsDialog {
    /***************************************VARIABLES GLOBALES******************************************************/
    //Datos de la forma de pago
    private int id_forma_pago;
    private String title_forma_pago;
    private String url_forma_pago;
    //Titulo
    private TextView tv_title;
    /**
     * Holds the body of the most recent POST; the GET helpers pass this same field to
     * startConnection.
     */
    private RequestBody requestBody = null;

    private DireccionesAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ArrayList<DireccionesModel> dataModel;
    /**
     * User token from preferences, placed in the address query string by getDir.
     */
    private String token;
    private ServiceApi serviceApi;
    /**
     * Address id taken from the cart response in step 1.
     */
    private int idDireccion;
    private MyDialog myDialog;
    private AlertDialog dialogLoading;
    private String mes = "";
    private String anio = "";
    private String cvv = "";
    /**
     * Card token, supplied by the intent in the edit flow (view_coming 5) or taken from the create
     * response in step 3; both exits forward it.
     */
    private String token_tc = "";
    private String card_name;
    private String card_number;
    /**
     * Card id for the payment-form request; a value of 0 after the card search in step 7 stops the
     * edit flow with a toast.
     */
    private int id_tarjeta = 0;
    /**
     * Current step of the chain, 1 to 9; value 7 is shared by linkCallT1 and tarjetaPagos.
     */
    private int serviceActive = 1;
    /**
     * Address chosen in the list; createTarjeta and editTarjeta map it into the card address, and
     * setDirCaja posts it whole.
     */
    private JSONObject obj_dir;
    /**
     * Client id from step 5, which createTarjeta needs.
     */
    private String clienteT1 = "";
    /**
     * 5 selects the edit flow for an already tokenized card; any other value selects the new-card
     * flow. The value is forwarded to every next screen.
     */
    private int view_coming = 3;
    /****************************************************************************************************************/
    /***************************************FUNCIONES DE CONTROL********************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caja_t_c_direccion);
        this.token = MySettings.getPrefVal(this, "token_user");
        this.id_forma_pago = this.getIntent().getIntExtra("id_forma_pago", 0);
        this.title_forma_pago = this.getIntent().getStringExtra("title_forma_pago");
        this.url_forma_pago = this.getIntent().getStringExtra("url_forma_pago");
        this.card_name = this.getIntent().getStringExtra("card_name");
        this.mes = this.getIntent().getStringExtra("mes");
        this.anio = this.getIntent().getStringExtra("anio");
        this.view_coming = this.getIntent().getIntExtra("view_coming", 3);
        // In the new-card flow the number and CVV come from the intent; in the edit flow only the
        // token does, so card_number stays null and cvv stays "".
        if(this.view_coming != 5){
            this.card_number = this.getIntent().getStringExtra("card_number");
            this.cvv = this.getIntent().getStringExtra("cvv");
        }else if(this.view_coming == 5){
            this.token_tc = this.getIntent().getStringExtra("token_tc");
        }

        //Titulo
        this.tv_title = findViewById(R.id.tv_title);
        this.tv_title.setText("Dirección de la tarjeta");

        this.recyclerView = findViewById(R.id.recyclerView);
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);

        this.myDialog = new MyDialog(this);
        // Shown here and dismissed in readData once the address list is built; later steps show it
        // again and dismiss it at the end or on a 409.
        this.dialogLoading = DialogLoading.cretaeDialogLoading(this);
        this.dialogLoading.show();
        this.getMultipago();
    }

    public void goBack(View view){ this.finish(); }

    /**
     * Used when step 6 returns at least one installment option; only cvv and the token are
     * forwarded, not the card number.
     */
    public void goListMensualidades(){
        Intent intent = new Intent(this, CajaListMensualidadesActivity.class);
        intent.putExtra("title_forma_pago", this.title_forma_pago);
        intent.putExtra("url_forma_pago", this.url_forma_pago);
        intent.putExtra("cvv", this.cvv);
        intent.putExtra("token_tc", this.token_tc);
        intent.putExtra("view_coming", this.view_coming);
        startActivity(intent);
    }

    /**
     * Used when step 6 returns an empty list.
     */
    private void goConfirmPago(){
        Intent intent = new Intent(this, CajaConfirmarPagoActivity.class);
        intent.putExtra("view_coming", this.view_coming);
        intent.putExtra("title_forma_pago", this.title_forma_pago);
        intent.putExtra("url_forma_pago", this.url_forma_pago);
        intent.putExtra("cvv", this.cvv);
        intent.putExtra("token_tc", this.token_tc);
        startActivity(intent);
    }
    /****************************************************************************************************************/
    /***************************************FUNCIONES********************************************************/
    //Obtener la dirección principal del cliente
    private void getMultipago() {
        this.serviceActive = 1;
        this.serviceApi = new ServiceApi(this, false, 3, "");
        this.serviceApi.startConnection("caja/api/multipedido", this.requestBody, "GET-CSC-KEY");
    }
    //Obtenemos la data para el formulario
    private void getDir(){
        this.serviceActive = 2;
        this.serviceApi = new ServiceApi(this, false, 3, "");
        // Unlike the caja calls, this is a plain GET with the token and id in the query; for
        // example, token abc and id 42 give /app/v1/address?token=abc&id=42.
        this.serviceApi.startConnection("/app/v1/address?token="+this.token+"&id="+this.idDireccion, this.requestBody, "GET");
    }
    //Crear tc
    private void createTarjeta() throws JSONException {
        this.serviceActive = 3;
        // The body holds name, number, expiry, the client id from step 5 and the CVV, is marked
        // not default, and includes an address mapped from obj_dir. A missing obj_dir key throws
        // before anything is sent.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("nombre", this.card_name);
        jsonObject.put("pan", this.card_number);
        jsonObject.put("expiracion_mes", this.mes);
        jsonObject.put("expiracion_anio", this.anio);
        jsonObject.put("cliente_id", this.clienteT1);
        jsonObject.put("cvv2", this.cvv);
        jsonObject.put("default", false);
        JSONObject direccion = new JSONObject();
        // getEstado turns the state name into a three-letter code.
        direccion.put("estado", this.getEstado(this.obj_dir.getString("estado")));
        direccion.put("ciudad", this.obj_dir.getString("ciudad"));
        direccion.put("cp", this.obj_dir.getString("codigoPostal"));
        direccion.put("municipio", this.obj_dir.getString("municipio"));
        direccion.put("linea1", this.obj_dir.getString("direccion"));
        // Joins the exterior and interior numbers with a comma; for example, 12 and B give "12,B",
        // and an empty interior gives "12,".
        direccion.put("linea2", this.obj_dir.getString("numeroExterior")+","+this.obj_dir.getString("numeroInterior"));
        direccion.put("linea3", this.obj_dir.getString("colonia"));
        direccion.put("pais", "MEX");
        jsonObject.put("direccion", direccion);
        this.serviceApi = new ServiceApi(this, false, 8, "");
        this.requestBody = serviceApi.makeRequestBody(jsonObject);
        // Sent with the T1 key instead of the CSC key used for the caja endpoints.
        this.serviceApi.startConnection("v1/tarjeta", this.requestBody, "POST-T1-KEY");
    }
    //Cargamos el metodo de pago a la tarjeta
    private void setFormadePagoTCID() throws JSONException {
        this.serviceActive = 4;
        JSONObject jsonObject_send = new JSONObject();
        // Links the card id found in step 7 with the payment form id from the intent, using action
        // 2.
        jsonObject_send.put("id", this.id_tarjeta);
        jsonObject_send.put("idFormaPago", this.id_forma_pago);
        jsonObject_send.put("action", 2);
        this.serviceApi = new ServiceApi(this, false, 3, "");
        this.requestBody = serviceApi.makeRequestBody(jsonObject_send);
        this.serviceApi.startConnection("caja/api/tarjetas/estatus", this.requestBody, "POST-CSC-KEY");
    }
    //Crear otro cliente id
    private void getClientId(){
        // Shows the loading dialog again, because readData dismissed it before the user picked an
        // address.
        this.dialogLoading.show();
        this.serviceActive = 5;
        JSONObject jsonObject = new JSONObject();
        this.serviceApi = new ServiceApi(this, false, 3, "");
        // Posts an empty JSON object; the reply carries clienteT1 under data.
        this.requestBody = serviceApi.makeRequestBody(jsonObject);
        this.serviceApi.startConnection("caja/api/cliente", this.requestBody, "POST-CSC-KEY");
    }
    //Obtenemos los meses con mensualidades
    private void getMensualidades(){
        this.serviceActive = 6;
        this.serviceApi = new ServiceApi(this, false, 3, "");
        this.serviceApi.startConnection("caja/api/mensualidades", this.requestBody, "GET-CSC-KEY");
    }
    //Obtenemos las tarjetas del cliente
    private void linkCallT1(){
        this.serviceActive = 7;
        this.serviceApi = new ServiceApi(this, false, 3, "");
        // Lists the client's cards so that the edit flow can find the id whose token matches
        // token_tc.
        this.serviceApi.startConnection("caja/api/tarjetas?autorizacion=1", this.requestBody, "GET-CSC-KEY");
    }
    //Guardamos el token y los datos de la tc
    private void tarjetaPagos(JSONObject jsonObject){
        // Shares step 7 with linkCallT1; processFinish tells them apart by view_coming and reads a
        // top-level id from this reply when view_coming is not 5.
        this.serviceActive = 7;
        this.serviceApi = new ServiceApi(this, false, 3, "");
        this.requestBody = serviceApi.makeRequestBody(jsonObject);
        this.serviceApi.startConnection("caja/api/tarjetaPagos", this.requestBody, "POST-CSC-KEY");
    }
    //Enviamos la dirección de facturación a la caja
    private void setDirCaja() throws JSONException {
        this.serviceActive = 8;
        this.serviceApi = new ServiceApi(this, false, 3, "");
        // Posts the address object exactly as the list delivered it.
        this.requestBody = serviceApi.makeRequestBody(obj_dir);
        this.serviceApi.startConnection("caja/api/direccion/facturacion", this.requestBody, "POST-CSC-KEY");
    }
    //Editar la tc
    private void editTarjeta() throws JSONException {
        this.dialogLoading.show();
        this.serviceActive = 9;
        // Unlike createTarjeta, this body has no number, CVV or client id; the card is identified
        // by the token in the path.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("nombre", this.card_name);
        jsonObject.put("expiracion_mes", this.mes);
        jsonObject.put("expiracion_anio", this.anio);
        JSONObject direccion = new JSONObject();
        direccion.put("estado", this.getEstado(this.obj_dir.getString("estado")));
        direccion.put("ciudad", this.obj_dir.getString("ciudad"));
        direccion.put("cp", this.obj_dir.getString("codigoPostal"));
        direccion.put("municipio", this.obj_dir.getString("municipio"));
        direccion.put("linea1", this.obj_dir.getString("direccion"));
        direccion.put("linea2", this.obj_dir.getString("numeroExterior")+","+this.obj_dir.getString("numeroInterior"));
        direccion.put("linea3", this.obj_dir.getString("colonia"));
        direccion.put("pais", "MEX");
        jsonObject.put("direccion", direccion);
        this.serviceApi = new ServiceApi(this, false, 8, "");
        this.requestBody = serviceApi.makeRequestBody(jsonObject);
        this.serviceApi.startConnection("v1/tarjeta/"+this.token_tc, this.requestBody, "PUT-T1-KEY");
    }

    private void readData(JSONObject jsonObject) throws JSONException {
        // Builds a two-item list: the cart's address, then a blank item of the same kind that the
        // adapter shows as the add button. Each listed key must exist, or the JSONException
        // propagates and the loading dialog stays open.
        this.dataModel=new ArrayList<>();
        //Alineación de los datos
        int id = jsonObject.getInt("id");
        String nombre = jsonObject.getString("nombre");
        String pais= jsonObject.getString("pais");
        String estado= jsonObject.getString("estado");
        String ciudad= jsonObject.getString("ciudad");
        String colonia= jsonObject.getString("colonia");
        String calle= jsonObject.getString("calle");
        String codigoPostal= jsonObject.getString("codigoPostal");
        String numeroExterior= jsonObject.getString("numeroExterior");
        String numeroInterior= jsonObject.getString("numeroInterior");
        String telefono= jsonObject.getString("telefono");
        String entreCalles= jsonObject.getString("entreCalles");
        String referencias= jsonObject.getString("referencias");
        String municipio= jsonObject.getString("municipio");
        String accesibilidad= jsonObject.getString("accesibilidad");
        String direccion= jsonObject.getString("direccion");
        // An empty calle falls back to direccion; for example, calle "" with direccion "Av. Uno 5"
        // shows "Av. Uno 5".
        String calle_dir = calle.equals("") ? direccion : calle;
        Boolean selected = false;
        int favorite = 3;
        DireccionesModel direccionesModel = new DireccionesModel(String.valueOf(id), nombre, pais, estado, ciudad, colonia, calle_dir, codigoPostal, numeroExterior, numeroInterior, telefono, entreCalles, referencias, municipio, accesibilidad, direccion, "direccionCaja", favorite, selected);
        this.dataModel.add(direccionesModel);
        //Agregamos el ultimo objeto de lista para el boton
        DireccionesModel direccionesModelBtn = new DireccionesModel("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "direccionCaja", 3, false);
        this.dataModel.add(direccionesModelBtn);

        this.adapter = new DireccionesAdapter(this, this.dataModel);
        this.recyclerView.setAdapter(this.adapter);
        this.dialogLoading.dismiss();
    }
    //Obtenemos el estado
    private String getEstado(String estado){
        // Compares the name, ignoring case and surrounding spaces, against 32 names held in
        // parallel arrays, and returns the code at the same index; for example, " ciudad de méxico
        // " gives CMX.
        String[] nombres = {"Aguascalientes", "Baja California", "Baja California Sur", "Campeche", "Chiapas", "Chihuahua", "Ciudad de México", "Coahuila","Colima","Durango","Guanajuato","Guerrero","Hidalgo", "Jalisco","México","Michoacán","Morelos","Nayarit","Nuevo León","Oaxaca","Puebla","Querétaro","Quintana Roo","San Luis Potosí","Sinaloa","Sonora","Tabasco","Tamaulipas","Tlaxcala","Veracruz","Yucatán","Zacatecas"};
        String[] codigos = {"AGU","BCN","BCS","CAM", "CHP", "CHH", "CMX", "COA", "COL","DUR","GUA", "GRO","HID","JAL","MEX","MIC","MOR","NAY","NLE","OAX","PUE","QUE","ROO","SLP","SIN","SON", "TAB", "TAM", "TLA","VER","YUC","ZAC"};
        for(int i=0; i < nombres.length; i++){
            if(nombres[i].toLowerCase().trim().equals(estado.toLowerCase().trim())){
                return codigos[i];
            }
        }
        // With no match, it returns the first two characters of the input in its original case;
        // for example, "Texas" gives "Te".
        return estado.substring(0,2);
    }
    /****************************************************************************************************************/
    /***************************************EVENTOS LISTA********************************************************/
    @Override
    public void clickElementInterface(String id_button, JSONObject objeto) throws JSONException {
        // send_dir_tc carries the chosen address; view_coming 5 edits the card by its token, and
        // any other value starts by requesting a client id.
        if (id_button.equals("send_dir_tc")) {
            this.obj_dir = objeto;
            if(this.view_coming == 5){
                this.editTarjeta();
            }else{
                this.getClientId();
            }
        }
        // btn_add_dir_tc opens the address creation screen, passing every card value this screen
        // received, with the title blanked.
        if (id_button.equals("btn_add_dir_tc")) {
            Intent intent = new Intent(this, CajaTCDireccionCrearActivity.class);
            intent.putExtra("id_forma_pago", this.id_forma_pago);
            intent.putExtra("title_forma_pago", "");
            intent.putExtra("url_forma_pago", this.url_forma_pago);
            intent.putExtra("card_number", this.card_number);
            intent.putExtra("card_name", this.card_name);
            intent.putExtra("mes", this.mes);
            intent.putExtra("anio", this.anio);
            intent.putExtra("cvv", this.cvv);
            intent.putExtra("token_tc", token_tc);
            intent.putExtra("view_coming", this.view_coming);
            startActivity(intent);

        }
    }
    /****************************************************************************************************************/
    /***************************************FUNCIONES RESPUESTA********************************************************/
    @Override
    public void processFinish(int statusCode, JSONObject response) throws JSONException {
        //Obtener la caja
        if (this.serviceActive == 1) {
            // Step 1 only needs the address id; the address data itself comes from step 2.
            this.idDireccion = response.getInt("idDireccion");
            this.getDir();
            //Obtenemos la dirección
        }else if(this.serviceActive == 2){
            JSONObject jsonObject_data = response.getJSONObject("data");
            // The address sits at data.address in the reply.
            this.readData(jsonObject_data.getJSONObject("address"));
            //Creamos la tarjeta c
        }else if(this.serviceActive == 3){
            // Only 200 and 409 are handled; any other status ends the chain with the loading
            // dialog still showing.
            if(statusCode == 200){
                JSONObject jsonObject_data = response.getJSONObject("data");
                JSONObject jsonObject_tc = jsonObject_data.getJSONObject("tarjeta");
                // Stored so that goListMensualidades and goConfirmPago can forward it.
                this.token_tc = jsonObject_tc.getString("token");
                //Creamos el metodo de pago a la tarjeta
                this.tarjetaPagos(jsonObject_tc);
                //El recurso ya existe
            }else if(statusCode == 409){
                this.dialogLoading.dismiss();
                // A 409 reply carries error.message, which is shown in a dialog whose Enterado
                // button only closes it.
                JSONObject jsonObject_error = response.getJSONObject("error");
                String msg = jsonObject_error.getString("message");
                this.myDialog.showSimpleDialog("",  msg, true, "Enterado", false, "").show();
            }
            //Hicimos correctamente el formapago de la T1 y mandamos el metodo de pago a la tarjeta
        }else if(this.serviceActive == 4){
            //Nos traemos las mensualidades disponibles
            this.getMensualidades();
            //Obtenemos la data del clientT1
        }else if(this.serviceActive == 5){
            JSONObject jsonObject_data = response.getJSONObject("data");
            //Guardamos el cliente
            this.clienteT1 = jsonObject_data.getString("clienteT1");
            //Creamos la tarjeta
            this.createTarjeta();
            //Obtenemos las mensualidades
        }else if(this.serviceActive == 6){
            this.dialogLoading.dismiss();
            JSONArray array_data = response.getJSONArray("data");
            //mensualidades
            if(array_data.length() > 0){
                this.goListMensualidades();
            }else{
                //Directa
                this.goConfirmPago();
            }
            //Link call
        }else if(this.serviceActive == 7){
            if(this.view_coming == 5){
                JSONArray tarjetas = response.getJSONArray("data");
                // Keeps the id of the last card whose token equals token_tc; cards without a token
                // are skipped.
                for(int i=0;i<tarjetas.length();i++){
                    JSONObject tc = tarjetas.getJSONObject(i);
                    if(tc.has("token") && this.token_tc.equals(tc.getString("token"))){
                        this.id_tarjeta = tc.getInt("id");
                    }
                }
                // With no match, id_tarjeta stays 0, a toast is shown and the chain stops, with
                // the loading dialog still up.
                if(this.id_tarjeta == 0){
                    Toast.makeText(this, "Error obteniendo id de tarjeta", Toast.LENGTH_SHORT).show();
                }else{
                    //Agragamos la dir de la nueva tc a la caja
                    this.setDirCaja();
                }
            }else{
                // In the new-card flow this reply comes from tarjetaPagos and must contain a
                // top-level id.
                this.id_tarjeta = response.getInt("id");
                //Agragamos la dir de la nueva tc a la caja
                this.setDirCaja();
            }
        }else if(this.serviceActive == 8){
            //Seteamos la forma de pago
            this.setFormadePagoTCID();
        }else if(this.serviceActive == 9){
            // As in step 3, only 200 and 409 are handled, and any other status stops the chain.
            if(statusCode == 200){
                if(this.view_coming == 5){
                    this.linkCallT1();
                }else{
                    JSONObject jsonObject_data = response.getJSONObject("data");
                    JSONObject jsonObject_tc = jsonObject_data.getJSONObject("tarjeta");
                    this.tarjetaPagos(jsonObject_tc);
                }
            }else if(statusCode == 409){
                this.dialogLoading.dismiss();
                JSONObject jsonObject_error = response.getJSONObject("error");
                String msg = jsonObject_error.getString("message");
                this.myDialog.showSimpleDialog("",  msg, true, "Enterado", false, "").show();
            }
        }
    }
    /**
     * Only closes the dialog; the request chain does not resume after an error message.
     */
    @Override
    public void clickPositive(Dialog dialog, String activity) { dialog.dismiss(); }
    @Override
    public void clickNegative() { }
    /**
     * Network failures are not handled here, so the chain simply stops at the step that failed.
     */
    @Override
    public void onFail() throws JSONException { }
    /****************************************************************************************************************/
}
