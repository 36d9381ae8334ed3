/*
 * Loads the installment promotions for the department-store card from caja/api/promociones and
 * flattens them into header and row items for a RecyclerView. When the user taps a row, it posts
 * that promotion back to the same endpoint and then opens the payment confirmation screen. The
 * field serviceActive records which request is in flight, and processFinish uses it to tell the
 * two responses apart, so each request method sets it before connecting. The chosen month count
 * and card label are kept in fields so the response handler and goConfirmPago can read them later.
 */
package com.melvirel.claroshop.caja.tarjetasDepartamentales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.CajaTarjetasDapartamentalAdapter;
import com.melvirel.claroshop.caja.CajaConfirmarPagoActivity;
import com.melvirel.claroshop.models.TarjetasDepartamentalesModel;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.melvirel.claroshop.rest.ServiceApi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
* Actividad para seleccionar los meses de la tajeta departamental
* y posteriormente gurdar esa promoción en la caja
* */
public class CajaTarjetaDepartamentalMesesActivity extends AppCompatActivity implements ServiceApi.ResponseHttp, CajaTarjetasDapartamentalAdapter.ClickElemetMensualidad {
    /***************************************VARIABLES GLOBALES******************************************************/
    //Titulo
    private TextView tv_title;
    /**
     * Stays null for the initial GET; setPromotion replaces it with the body built from the tapped
     * promotion.
     */
    private RequestBody requestBody = null;

    private CajaTarjetasDapartamentalAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Flat list of header items (last argument 0, one per payment form) and installment rows (last
     * argument 1), kept in the order loadData reads them; loadData only ever appends to it.
     */
    private List<TarjetasDepartamentalesModel> model = new ArrayList<>();
    private ServiceApi serviceApi;
    /**
     * Picks the branch of processFinish for the next response: 1 for the promotions GET, 2 for the
     * promotion POST.
     */
    private int serviceActive = 1;
    private String url_forma_pago;
    private String label_tarjeta_departamental;
    /**
     * Month count of the promotion last sent; it stays at its previous value if the tapped item
     * has no "meses" key, because the JSONException is only logged.
     */
    private int meses_select = 0;
    /****************************************************************************************************************/
    /***************************************FUNCIONES DE CONTROL********************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caja_tarjeta_departamental_meses);
        // Not used by the requests here; goConfirmPago only forwards it unchanged.
        url_forma_pago = getIntent().getStringExtra("url_forma_pago");

        //Titulo
        this.tv_title = findViewById(R.id.tv_title);
        this.tv_title.setText("Meses disponibles");


        this.recyclerView = findViewById(R.id.recyclerView);
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setHasFixedSize(true);

        // The list stays empty until this response reaches processFinish while serviceActive is
        // still 1.
        this.getPromociones();
    }

    public void goBack(View view){
        this.finish();
    }

    private void goConfirmPago(){
        Intent intent = new Intent(this, CajaConfirmarPagoActivity.class);
        // The confirmation screen gets 6 as view_coming and an empty title; the label is whatever
        // clickElemetMnesualidad stored, or null if reading it failed.
        intent.putExtra("view_coming", 6);
        intent.putExtra("title_forma_pago", "");
        intent.putExtra("url_forma_pago", url_forma_pago);
        intent.putExtra("label_tarjeta_departamental", label_tarjeta_departamental);
        startActivity(intent);
    }
    /****************************************************************************************************************/
    /***************************************FUNCIONES********************************************************/
    //Obtener lista de mensualidades
    private void getPromociones() {
        this.serviceActive = 1;
        this.serviceApi = new ServiceApi(this, true, 5, "");
        this.serviceApi.startConnection("caja/api/promociones", this.requestBody, "GET-CSC-KEY");
    }
    //Enviamos la promoción seleccionada a la caja
    private void setPromotion(JSONObject promocion){
        // Set before the request so that the reply goes to the tagging and navigation branch
        // rather than being parsed as a list.
        this.serviceActive = 2;
        try {
            this.meses_select = promocion.getInt("meses");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.serviceApi = new ServiceApi(this, true, 5, "");
        // A new ServiceApi is built for each request, and the tapped promotion's JSON becomes the
        // POST body.
        this.requestBody = serviceApi.makeRequestBody(promocion);
        this.serviceApi.startConnection("caja/api/promociones", this.requestBody, "POST-CSC-KEY");
    }
    //Cargamos la lista de promociones
    private void loadData(JSONArray jsonArrayList) throws JSONException {
        // Each payment form adds one header item, followed by one row per entry in its "datos"
        // array; for example, a form with three entries yields four list items. A missing key
        // throws JSONException out through processFinish.
        for (int i=0;i<jsonArrayList.length();i++){
            JSONObject jsonObject_data = jsonArrayList.getJSONObject(i);
            int idFormaPago = jsonObject_data.getInt("idFormaPago");
            String nombre = jsonObject_data.getString("nombre");

            JSONArray jsonArray_data = jsonObject_data.getJSONArray("datos");
            //TITULO
            TarjetasDepartamentalesModel tarjetasDepartamentalesModel_t = new TarjetasDepartamentalesModel(nombre, 0);
            this.model.add(tarjetasDepartamentalesModel_t);

            for (int j=0;j<jsonArray_data.length();j++){
                JSONObject jsonObject_d = jsonArray_data.getJSONObject(j);
                int pp = jsonObject_d.getInt("pp");
                int sec = jsonObject_d.getInt("sec");
                int meses = jsonObject_d.getInt("meses");
                Double mensualidad = jsonObject_d.getDouble("mensualidad");
                //FILA
                TarjetasDepartamentalesModel tarjetasDepartamentalesModel = new TarjetasDepartamentalesModel(idFormaPago, nombre, pp, sec, meses, mensualidad, 1);
                this.model.add(tarjetasDepartamentalesModel);
            }
        }
        // The adapter is built only after the whole array is read, and it receives this activity,
        // which implements its click interface.
        this.adapter = new CajaTarjetasDapartamentalAdapter(this, this.model);
        this.recyclerView.setAdapter(this.adapter);
    }
    //EVENTO Y CLICK LIST DE TC
    @Override
    public void clickElemetMnesualidad(JSONObject mensualidad_model) {
        //Mandamos la elección al servicio para definir la promoción
        this.setPromotion(mensualidad_model);
        //Obtenemos el nombre de la tarjeta
        try {
            // Read after setPromotion has already started the request; a missing key leaves the
            // label as it was, which is null on the first tap.
            this.label_tarjeta_departamental = mensualidad_model.getString("label_tarjeta_departamental");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void processFinish(int statusCode, JSONObject response) throws JSONException {
        //Obtenemos las promociones
        if(this.serviceActive == 1){
            // Expects a top-level "promocion" array; each element needs idFormaPago, nombre and a
            // datos array whose entries carry pp, sec, meses and mensualidad.
            JSONArray listPago = response.getJSONArray("promocion");
            //Configuramos la lista de las tarjetas
            this.loadData(listPago);
        //Se ha guardado la promoción
        }else if(this.serviceActive == 2){
            //Enviamos tag
            JSONObject payload = new JSONObject();
            // The "compra" event carries the month count that setPromotion captured.
            payload.put("pago_tarjeta_departamental_meses", this.meses_select);
            TagueoFirebase tagueoFirebase = new TagueoFirebase();
            TagueoFirebase.tagEvent(this, payload, "compra");
            this.goConfirmPago();
        }
    }
    /**
     * Failures are ignored: no message is shown, and the list and selection stay as they were.
     */
    @Override
    public void onFail() throws JSONException {

    }
    /****************************************************************************************************************/
}
