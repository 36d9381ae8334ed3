/*
 * Shows the shopper's saved payment cards at checkout with the shipping cost and totals, and lets
 * them pick, edit or delete a card, add another payment method, or apply or remove a coupon, then
 * moves on to the next checkout screen. Each backend call builds a new ServiceApi whose reply
 * comes back in processFinish, which picks its branch from the serviceActive code set just before
 * the call. Several branches start the next request, so steps chain: the card list (1) is followed
 * by the order totals (2), and paying with a tokenized card runs card details (7), status (5),
 * billing address (8) and installments (6). The selected card's id, type and token are stored in
 * fields by clickElementInterface and read by the later steps. Across the file, an empty token
 * marks a departmental card.
 */
package com.melvirel.claroshop.caja.formasPago;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.CajaTarjetasCreditoAdapter;
import com.melvirel.claroshop.caja.CajaConfirmarPagoActivity;
import com.melvirel.claroshop.caja.CajaListMensualidadesActivity;
import com.melvirel.claroshop.caja.tarjetasDepartamentales.CajaTarjetaDepartamentalEditarActivity;
import com.melvirel.claroshop.caja.tarjetasDepartamentales.CajaTarjetaDepartamentalMesesActivity;
import com.melvirel.claroshop.caja.tcytd.CajaTCDireccionActivity;
import com.melvirel.claroshop.caja.tcytd.CajaTCEditarActivity;
import com.melvirel.claroshop.carrito.CarritoActivity;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.models.TarjetasCreditoModel;
import com.melvirel.claroshop.myDialogs.DialogLoading;
import com.melvirel.claroshop.myDialogs.MyDialog;
import com.melvirel.claroshop.myFunctions.CustomSnack;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.melvirel.claroshop.rest.ServiceApi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CajaFormasPagoGuardadasActivity extends AppCompatActivity implements ServiceApi.ResponseHttp, EventosClick.ClickElementInterface, MyDialog.ClickButtonsDialog {

    /**
     * Address object taken from the card details reply (step 7) and read later by createDir to
     * build the billing address.
     */
    private JSONObject obj_dir;

    /**
     * Id and payment-method id of the card the user last pressed; both are sent in the status and
     * edit requests and passed to the next screens.
     */
    private int idTc, idFormaPago;
    /**
     * id_eliminar holds the token or numeric id of the card waiting for delete confirmation; dir
     * is the shipping address text shown in txt_envio.
     */
    private String dir, id_eliminar;
    private AlertDialog dialogLoading;

    private LinearLayoutManager layoutManager;
    private CajaTarjetasCreditoAdapter adapter;
    private RequestBody requestBody = null;
    /**
     * Card entries shown by the adapter; getFormasPago replaces it with a new list before each
     * reload so entries are not added twice.
     */
    private List<TarjetasCreditoModel> model = new ArrayList<>();

    private ServiceApi serviceApi;
    private MyDialog myDialog;
    private Dialog dialog;
    private TextView txt_envio, txt_envio_costo,
            tv_total_productos, tv_total,
            tv_cupon, tv_cupon_label;

    /**
     * serviceActive is the code of the request in flight, read by processFinish; view_coming tells
     * which screen opened this one (0, 1 or 2 change behavior here); service_delete is 0 to delete
     * by token through the T1 route and 1 to delete a departmental card by id.
     */
    private int serviceActive = 0, view_coming = 0, service_delete = 0;
    /**
     * url_forma_pago and token_tc come from the "tipo" and "token" fields of the pressed card and
     * are forwarded as extras to the next screens.
     */
    private String url_forma_pago, token_tc, cupon = "";
    private TextView tv_title;
    private static int REQUEST_CODE_CUPON = 45;
    private static int REQUEST_CODE_FORMAS_PAGO = 46;
    /**
     * Tells clickPositive which confirmation is open: 0 for deleting a card, 1 for deleting the
     * coupon.
     */
    private int dialogActive = 0;
    /**
     * Set to false by onActivityResult so the onResume that follows a result skips its reload,
     * since the result handler already started one.
     */
    private boolean onResume = true;

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caja_formas_pago_guardadas);
        // Origin code from the caller; when missing it defaults to 0.
        view_coming = getIntent().getIntExtra("view_coming", 0);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Elige una forma de pago");
        myDialog = new MyDialog(this);
        dialogLoading = DialogLoading.cretaeDialogLoading(this);
        //  RecyclerView
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(16);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        tv_cupon_label = findViewById(R.id.tv_cupon_label);
        tv_cupon = findViewById(R.id.tv_cupon);
        txt_envio = findViewById(R.id.txt_envio);
        txt_envio_costo = findViewById(R.id.txt_envio_costo);
        tv_total_productos = findViewById(R.id.tv_total_productos);
        tv_total = findViewById(R.id.tv_total);
        tv_cupon_label = findViewById(R.id.tv_cupon_label);
        // Must run before setCupon, which replaces this click listener with the clickable
        // "Eliminar" span.
        setLabelCuponListener();
        // Only origin 1 passes a coupon in the Intent; origin 2 reads it from preferences in
        // onResume.
        if(view_coming == 1){
            cupon = getIntent().getStringExtra("cupon");
            if(!cupon.equals(""))setCupon();
        }
    }

    /**
     * Puts the underlined invite back on the label and makes it open the coupon screen; setEnvio
     * calls it again when the totals show no discount.
     */
    private void setLabelCuponListener(){
        SpannableString content = new SpannableString("Tengo un cupón:");
        // "Tengo un cupón:" is 15 characters long, so the underline covers the whole text.
        content.setSpan(new UnderlineSpan(), 0, 15, 0);
        tv_cupon_label.setText(content);
        tv_cupon_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goCupon();
            }
        });
    }

    /**
     * Click handler for the back control: a caller with origin 2 is sent back to the cart, any
     * other origin simply closes this screen.
     */
    public void goBack(View view){
        if(view_coming == 2){
            goCarrito();
        }else{
            finish();
        }
    }

    private void goCarrito(){
        Intent intent = new Intent(this, CarritoActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the current task, so the cart becomes the only
        // screen left.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the coupon screen; its result comes back in onActivityResult under REQUEST_CODE_CUPON.
     */
    private void goCupon(){
        Intent intent = new Intent(this, CajaCuponActivity.class);
        startActivityForResult(intent, REQUEST_CODE_CUPON);
    }


    /**
     * Used when the card details reply has no address: passes the expiry month, year and
     * cardholder name so an address can be entered for that card.
     */
    private void goDireccionTC(String mes, String anio, String card_name){
        Intent intent = new Intent(this, CajaTCDireccionActivity.class);
        intent.putExtra("id_forma_pago", idFormaPago);
        intent.putExtra("title_forma_pago", "");
        intent.putExtra("url_forma_pago", url_forma_pago);
        intent.putExtra("card_name", card_name);
        intent.putExtra("mes", mes);
        intent.putExtra("anio", anio);
        intent.putExtra("token_tc", token_tc);
        intent.putExtra("view_coming", 5);
        startActivity(intent);
    }

    /**
     * Started with REQUEST_CODE_CUPON as well, so a coupon returned from the payment-methods
     * screen is handled by the same branch of onActivityResult.
     */
    private void goFormasPago(){
        Intent intent = new Intent(this, CajaFormasPagoActivity.class);
        intent.putExtra("view_coming", 1);
        intent.putExtra("cupon", cupon);
        intent.putExtra("dir", dir);
        startActivityForResult(intent, REQUEST_CODE_CUPON);
    }

    /**
     * Next step for a departmental card after its status has been set (step 5); closes the loading
     * dialog first.
     */
    private void goMensualidadesTarjetasDepartamentales(){
        dialogLoading.dismiss();
        Intent intent = new Intent(this, CajaTarjetaDepartamentalMesesActivity.class);
        intent.putExtra("title_forma_pago", "");
        intent.putExtra("url_forma_pago", url_forma_pago);
        startActivity(intent);
    }

    /**
     * Opened when step 6 finds at least one installment option; otherwise goConfirmPago is used.
     */
    private void goListMensualidades() {
        Intent intent = new Intent(this, CajaListMensualidadesActivity.class);
        intent.putExtra("title_forma_pago", "");
        intent.putExtra("url_forma_pago", url_forma_pago);
        intent.putExtra("view_coming", 4);
        intent.putExtra("token_tc", token_tc);
        startActivity(intent);
    }

    private void goConfirmPago(){
        Intent intent = new Intent(this, CajaConfirmarPagoActivity.class);
        intent.putExtra("view_coming",4);
        intent.putExtra("title_forma_pago", "");
        intent.putExtra("url_forma_pago", url_forma_pago);
        intent.putExtra("token_tc", token_tc);
        startActivity(intent);
    }

    private void goEditarTarjetaDepartamental(){
        Intent intent = new Intent(this, CajaTarjetaDepartamentalEditarActivity.class);
        intent.putExtra("title_forma_pago", "");
        intent.putExtra("url_forma_pago", url_forma_pago);
        intent.putExtra("id_tarjeta", idTc);
        startActivity(intent);
    }

    private void goEditarTC(String token){
        Intent intent = new Intent(this, CajaTCEditarActivity.class);
        intent.putExtra("id_forma_pago", idFormaPago);
        intent.putExtra("title_forma_pago", "");
        intent.putExtra("url_forma_pago", url_forma_pago);
        intent.putExtra("token_tc", token);
        startActivity(intent);
    }

    /**
     * Step 1: shows the loading dialog and clears the card list; the reply is handled by
     * loadFormasPago, which then asks for the totals.
     */
    private void getFormasPago(){
        dialogLoading.show();
        serviceActive = 1;
        model = new ArrayList<>();
        serviceApi = new ServiceApi(this,false, 5, "");
        serviceApi.startConnection("/caja/api/tarjetas", this.requestBody, "GET-CSC-KEY");
    }

    /**
     * Step 2: order detail request whose reply is drawn by setEnvio, which also closes the loading
     * dialog.
     */
    private void getMultiPedido(){
        serviceActive = 2;
        serviceApi = new ServiceApi(this, false, 5, "");
        serviceApi.startConnection("/caja/api/detalle-compra", requestBody, "GET-CSC-KEY");
    }

    /**
     * Step 4: runs after a token card was deleted; its reply only triggers getFormasPago to reload
     * the list.
     */
    private void linkCallT1(){
        serviceActive = 4;
        serviceApi = new ServiceApi(this,false, 5, "");
        serviceApi.startConnection("caja/api/tarjetas?autorizacion=1", this.requestBody, "GET-CSC-KEY");
    }

    /**
     * Step 5: marks the chosen card with action 2 on the status route; the reply branches on
     * whether the card has a token.
     */
    private void setFormadePagoTCID() throws JSONException{
        serviceActive = 5;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", idTc);
        jsonObject.put("idFormaPago", idFormaPago);
        jsonObject.put("action", 2);
        serviceApi = new ServiceApi(this, false, 5, "");
        // The built body is kept in the shared requestBody field, which other request methods pass
        // as their body.
        requestBody = this.serviceApi.makeRequestBody(jsonObject);
        serviceApi.startConnection("caja/api/tarjetas/estatus", requestBody, "POST-CSC-KEY");
    }

    /**
     * Step 6: installment query whose "data" array decides between the installments list and the
     * confirm screen.
     */
    private void getMensualidades() {
        serviceActive = 6;
        serviceApi = new ServiceApi(this,false, 5, "");
        serviceApi.startConnection("caja/api/mensualidades", this.requestBody, "GET-CSC-KEY");
    }

    /**
     * Step 7: reads the stored card behind token_tc; its reply says whether the card already has
     * an address.
     */
    private void getDatostarjeta() throws JSONException{
        dialogLoading.show();
        this.serviceActive = 7;
        serviceApi = new ServiceApi(this,false, 8, "");
        serviceApi.startConnection("v1/tarjeta/" + this.token_tc, null, "GET-T1-KEY");
    }

    /**
     * Step 8: posts the card's address as the billing address. linea2 is split on commas into
     * exterior and interior numbers, e.g. "12,B" gives "12" and "B", while "12" gives "12" and an
     * empty interior. Missing keys in obj_dir make getString throw a JSONException.
     */
    private void createDir() throws JSONException{
        this.serviceActive = 8;
        JSONObject jsonObject = new JSONObject();
        String [] datosEnvio = obj_dir.getString("linea2").split(",");
        jsonObject.put("estado", obj_dir.getString("estado"));
        jsonObject.put("ciudad", obj_dir.getString("ciudad"));
        jsonObject.put("colonia", obj_dir.getString("linea3"));
        jsonObject.put("codigoPostal", obj_dir.getString("cp"));
        jsonObject.put("numeroExterior", datosEnvio[0]);
        jsonObject.put("numeroInterior", datosEnvio.length > 1 ? datosEnvio[1] : "");
        jsonObject.put("municipio", obj_dir.getString("municipio"));
        jsonObject.put("direccion", obj_dir.getString("linea1"));
        serviceApi = new ServiceApi(this,false, 3, "");
        requestBody = this.serviceApi.makeRequestBody(jsonObject);
        serviceApi.startConnection("caja/api/direccion/facturacion", requestBody, "POST-CSC-KEY");
    }

    /**
     * Step 9: deletes the coupon on the server and clears the stored coupon at once, without
     * waiting for the reply.
     */
    private void eliminarCupon(){
        this.serviceActive = 9;
        serviceApi = new ServiceApi(this,true, 5, "");
        serviceApi.startConnection("caja/api/cupon/" + cupon, this.requestBody, "DELETE-CSC-KEY");
        MySettings.setPrefVal(this, "cupon", "");
    }

    /**
     * Step 10 for a departmental card: same status body as setFormadePagoTCID, but the reply opens
     * the edit screen instead of going on to payment.
     */
    private void setTarjetaDepartamentalEditar() throws JSONException{
        this.serviceActive = 10;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", idTc);
        jsonObject.put("idFormaPago", idFormaPago);
        jsonObject.put("action", 2);
        serviceApi = new ServiceApi(this,true, 5, "");
        requestBody = this.serviceApi.makeRequestBody(jsonObject);
        serviceApi.startConnection("caja/api/tarjetas/estatus", requestBody, "POST-CSC-KEY");
    }

    /**
     * Step 10 for a token card; the reply opens CajaTCEditarActivity with token_tc.
     */
    private void setTarjetaEditar() throws JSONException{
        this.serviceActive = 10;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", idTc);
        jsonObject.put("idFormaPago", idFormaPago);
        jsonObject.put("action", 2);
        serviceApi = new ServiceApi(this,true, 5, "");
        requestBody = this.serviceApi.makeRequestBody(jsonObject);
        serviceApi.startConnection("caja/api/tarjetas/estatus", requestBody, "POST-CSC-KEY");
    }

    private void setCupon(){
        // Drops the label's click listener so a tap only acts through the "Eliminar" span.
        tv_cupon_label.setOnClickListener(null);
        // Up to the first 6 characters of the coupon are shown.
        String cupon_label = "Cupon: "+cupon.substring(0, Math.min(6, cupon.length()))+"...  Eliminar";
        // E.g. coupon "AB12" gives "Cupon: AB12...  Eliminar", 24 characters, so the span starts
        // at 16.
        int eliminarStart = cupon_label.length() - 8;
        SpannableString spannableString = new SpannableString(cupon_label);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Marks the coupon dialog as open so clickPositive deletes the coupon instead of a
                // card.
                dialogActive = 1;
                dialog = myDialog.showSimpleDialog("", "¿Estas seguro que deseas eliminar este cupón?", true, "Si,eliminar", true, "No");
                dialog.show();
            }
        };
        // The last 8 characters are "Eliminar".
        spannableString.setSpan(clickableSpan, eliminarStart, cupon_label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bluish)), eliminarStart, cupon_label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_cupon_label.setText(spannableString);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        tv_cupon_label.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds one model per card from the "data" array; "id", "idFormaPago", "anio", "mes",
     * "nombre", "tipo" and "digitos" are required, while "apellido" and "token" default to empty.
     * An empty array still yields the trailing extra entry.
     */
    private void loadFormasPago(JSONArray array) throws JSONException{
        for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObject = array.getJSONObject(i);
            int id = jsonObject.getInt("id");
            // This local shadows the idFormaPago field, so loading the list leaves the selected
            // card's id untouched.
            int idFormaPago = jsonObject.getInt("idFormaPago");
            int anio = jsonObject.getInt("anio");
            int mes = jsonObject.getInt("mes");
            String apellido = jsonObject.has("apellido") ? jsonObject.getString("apellido") : "";
            String nombre = jsonObject.getString("nombre")+" "+apellido;
            String tipo = jsonObject.getString("tipo");
            String token = jsonObject.has("token") ? jsonObject.getString("token") : "";
            String digitos = jsonObject.getString("digitos");
            //  Required field; throws if missing
            jsonObject.getString("predet");
            // Only the first card starts active and marked as default; every other card gets false
            // for both.
            Boolean activate = i == 0 ? true : false;
            Boolean isDefault = i == 0 ? true : false;
            TarjetasCreditoModel objDir = new TarjetasCreditoModel(String.valueOf(id), String.valueOf(idFormaPago), anio, mes, nombre, tipo,
                    token, digitos, activate, isDefault, "card");
            model.add(objDir);
        }

        // An extra model built with the no-argument constructor is added after the cards.
        model.add(new TarjetasCreditoModel());
        adapter = new CajaTarjetasCreditoAdapter(this, model);
        recyclerView.setAdapter(adapter);
        // Chains step 2 so the totals load right after the list; the loading dialog stays open
        // until setEnvio.
        getMultiPedido();
    }

    /**
     * Fills the shipping and totals area from the order detail reply; "descuentoCupon",
     * "costoEnvio", "productos" and "total" are required.
     */
    private void setEnvio(JSONObject jsonObject) throws JSONException {
        Double descuento = jsonObject.getDouble("descuentoCupon");
        Double costoEnvio = jsonObject.getDouble("costoEnvio");
        tv_total_productos.setText("");
        // A shipping cost of exactly 0.0 is shown as "GRATIS" in green; any other value is shown
        // unformatted.
        if (costoEnvio == 0.0) {
            txt_envio_costo.setText("GRATIS");
            txt_envio_costo.setTextColor(getResources().getColor(R.color.algae));
        } else {
            txt_envio_costo.setText("" + costoEnvio);
            txt_envio_costo.setTextColor(getResources().getColor(R.color.greyish_brown));
        }
        JSONArray jsonArray = jsonObject.getJSONArray("productos");
        int productos = jsonArray.length();
        // E.g. 1 product gives "Total (1 producto):" and 3 give "Total (3 productos):"; an empty
        // list gives "Total (0 producto):".
        String n_producto = productos > 1 ? productos+" productos):" : productos+" producto):";
        tv_total_productos.setText("Total ("+n_producto);
        Double total = jsonObject.getDouble("total");
        tv_total.setText("$" + MyHelper.formatNumber(total, 2));
        // With no discount the coupon invite is put back, so a coupon removed on the server leaves
        // the label ready to add another.
        if (descuento > 0.0) {
            tv_cupon.setText("$" + MyHelper.formatNumber(descuento, 2));
        } else {
            tv_cupon.setText("-$0.00");
            setLabelCuponListener();
        }
        dialogLoading.dismiss();
    }

    /**
     * Marks only the card at position as active and rebuilds the adapter; e.g. position 2 of 4
     * sets entries 0, 1 and 3 to false.
     */
    private void setActiveDir(int position) throws JSONException {
        //  Only the selected card stays active
        for (int i=0; i < model.size(); i++){
            Boolean activate = i == position ? true : false;
            model.get(i).setActivate(activate);
        }
        CajaTarjetasCreditoAdapter adapter = new CajaTarjetasCreditoAdapter(this, model);
        recyclerView.setAdapter(adapter);
        // Position 0 is already at the top, so only later positions need a scroll.
        if (position > 0){
            layoutManager.scrollToPosition(position);
        }
    }

    /**
     * Opens the delete confirmation and records what to delete; the request is only sent from
     * clickPositive. dialogActive is left as it is, which clickNegative and the coupon branch
     * reset to 0.
     */
    private void eliminarTarjeta(int id, String token){
        dialog = myDialog.showDialog("", "¿Estas seguro que deseas eliminar esta forma de pago?", false, "", true, "Si, eliminar", false, "No");
        dialog.show();
        service_delete = 0;
        id_eliminar = token;
        //  Si no existe el token es una tarjeta departamental
        if (token.equals("")){
            service_delete = 1;
            id_eliminar = String.valueOf(id);
        }
    }

    @Override
    public void clickElementInterface(String element, JSONObject object) throws JSONException {
        if(element.equals("btn_editar")){
            // Stored in fields because the status reply (step 10) is handled later in
            // processFinish and needs them.
            idTc = object.getInt("id");
            idFormaPago = object.getInt("idFormaPago");
            url_forma_pago = object.getString("tipo");
            token_tc = object.getString("token");
            JSONObject fireobj = new JSONObject();

            //  Token vacío: tarjeta departamental
            if(token_tc.equals("")){
                //  ::::::::::: Firebase Tag ::::::::::::
                fireobj.put("pago_tarjeta_departamental", "editar");
                TagueoFirebase tagueoFirebase = new TagueoFirebase();
                tagueoFirebase.tagEvent(this, fireobj, "compra");
                setTarjetaDepartamentalEditar();
            }else{
                //  ::::::::::: Firebase Tag ::::::::::::
                fireobj.put("pago_tdc", "editar");
                TagueoFirebase tagueoFirebase = new TagueoFirebase();
                tagueoFirebase.tagEvent(this, fireobj, "compra");
                setTarjetaEditar();
            }
        }
        //  Eliminar
        if(element.equals("btn_eliminar")){
            eliminarTarjeta(object.getInt("id"), object.getString("token"));
        }
        //  Otra forma de pago
        if(element.equals("btn_forma_pago")){
            JSONObject fireobj = new JSONObject();
            //  ::::::::::: Firebase Tag ::::::::::::
            fireobj.put("forma_de_pago", "agregar_otra_forma_de_pago");
            TagueoFirebase tagueoFirebase = new TagueoFirebase();
            tagueoFirebase.tagEvent(this, fireobj, "compra");
            goFormasPago();
        }
        if(element.equals("activate")){
            setActiveDir(object.getInt("position"));
        }
        //  enviar
        if(element.equals("send")){
            // Same fields as the edit branch, read later by steps 5 through 8 and by the next
            // screens.
            idTc = object.getInt("id");
            idFormaPago = object.getInt("idFormaPago");
            url_forma_pago = object.getString("tipo");
            token_tc = object.getString("token");
            //  Token vacío: tarjeta departamental
            if(token_tc.equals("")){
                JSONObject fireobj = new JSONObject();
                //  ::::::::::: Firebase Tag ::::::::::::
                fireobj.put("pago_tarjeta_departamental", "pagar");
                TagueoFirebase tagueoFirebase = new TagueoFirebase();
                tagueoFirebase.tagEvent(this, fireobj, "compra");
                //  Departamentales
                dialogLoading.show();
                // Departmental cards skip the card details lookup and go straight to the status
                // step.
                setFormadePagoTCID();
            }else{
                JSONObject fireobj = new JSONObject();
                //  ::::::::::: Firebase Tag ::::::::::::
                fireobj.put("pago_tdc", "pagar");
                TagueoFirebase tagueoFirebase = new TagueoFirebase();
                tagueoFirebase.tagEvent(this, fireobj, "compra");
                //  T1
                getDatostarjeta();
            }
        }
    }

    @Override
    public void clickPositive(Dialog dialog, String Action) {
        if(dialogActive == 0){
            dialog.dismiss();
            dialogLoading.show();
            this.serviceActive = 3;
            if (service_delete == 0){
                serviceApi = new ServiceApi(this, false, 8, "");
                serviceApi.startConnection("v1/tarjeta/" + id_eliminar, this.requestBody, "DELETE-T1");
            }else{
                serviceApi = new ServiceApi(this, false, 5, "");
                serviceApi.startConnection("caja/api/tarjetas/" + id_eliminar, this.requestBody, "DELETE-CSC-KEY");
            }
        }else if(dialogActive == 1){
            dialog.dismiss();
            // Reset before the request so the next dialog defaults to the card delete branch.
            dialogActive = 0;
            eliminarCupon();
        }
    }

    @Override
    public void clickNegative() {
        dialogActive = 0;
        dialog.dismiss();
    }

    @Override
    public void processFinish(int code, JSONObject jsonObject) throws JSONException {
        if (serviceActive == 1) {
            //  Load card information
            JSONArray DataResult_1 = jsonObject.getJSONArray("data");
            loadFormasPago(DataResult_1);
        } else if (serviceActive == 2) {
            //  Shipping cost and totals of the cart
            setEnvio(jsonObject);
        } else if (serviceActive == 3){
            //  Reload the card list without the deleted one
            if(code == 200){
                JSONObject fireobj = new JSONObject();
                if (service_delete == 0){
                    //  ::::::::::: Firebase Tag ::::::::::::
                    fireobj.put("pago_tdc", "eliminar");
                    TagueoFirebase tagueoFirebase = new TagueoFirebase();
                    tagueoFirebase.tagEvent(this, fireobj, "compra");
                    // Token cards go through step 4 before the list reloads; departmental cards
                    // reload directly.
                    linkCallT1();
                }else{
                    //  ::::::::::: Firebase Tag ::::::::::::
                    fireobj.put("pago_tarjeta_departamental", "eliminar");
                    TagueoFirebase tagueoFirebase = new TagueoFirebase();
                    tagueoFirebase.tagEvent(this, fireobj, "compra");
                    getFormasPago();
                }
            }else{
                dialogLoading.dismiss();
                CustomSnack customSnack = new CustomSnack(this,getWindow().getDecorView().findViewById(android.R.id.content));
                customSnack.showMessage("Error al borrar la tarjeta ("+code+")", "error", false);
            }
        } else if (serviceActive == 4) {
            getFormasPago();
        } else if (serviceActive == 5) {
            //  ::::::::::: Firebase Tag ::::::::::::
            JSONObject fireobj = new JSONObject();
            // The status reply must contain "idFPago", which is sent as the tag value.
            fireobj.put("forma_de_pago_id", jsonObject.getInt("idFPago"));
            TagueoFirebase tagueoFirebase = new TagueoFirebase();
            tagueoFirebase.tagEvent(this, fireobj, "compra");
            //  Departamentales
            if(token_tc.equals("")){
                goMensualidadesTarjetasDepartamentales();
            }else{
                createDir();
            }
        } else if (serviceActive == 6) {
            //  consultar si hay mensualidades
            dialogLoading.dismiss();
            // At least one installment option opens the installments list; an empty array goes
            // straight to confirming the payment.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            if (jsonArray.length() > 0){
                goListMensualidades();
            }else{
                goConfirmPago();
            }
        } else if (serviceActive == 7) {
            JSONObject DataResult_1 = jsonObject.getJSONObject("data");
            JSONObject jsonObjectTarjeta = DataResult_1.getJSONObject("tarjeta");
            // A card with an address continues through steps 5, 8 and 6; without one the user is
            // sent to enter it, with expiry and name from this reply.
            if(jsonObjectTarjeta.has("direccion")){
                obj_dir = jsonObjectTarjeta.getJSONObject("direccion");
                setFormadePagoTCID();
            }else{
                dialogLoading.dismiss();
                goDireccionTC(jsonObjectTarjeta.getString("expiracion_mes"), jsonObjectTarjeta.getString("expiracion_anio"), jsonObjectTarjeta.getString("nombre"));
            }
        } else if (serviceActive == 8) {
            // The billing address reply is not checked; any reply moves on to the installment
            // query.
            getMensualidades();
        } else if (serviceActive == 9) {
            JSONObject fireobj = new JSONObject();
            //  ::::::::::: Firebase Tag ::::::::::::
            fireobj.put("forma_de_pago", "eliminar_cupon");
            TagueoFirebase tagueoFirebase = new TagueoFirebase();
            tagueoFirebase.tagEvent(this, fireobj, "compra");
            getFormasPago();
        } else if (serviceActive == 10){
            //  Token vacío: tarjeta departamental
            if (token_tc.equals("")){
                //  Departamentales
                goEditarTarjetaDepartamental();
            }else{
                goEditarTC(token_tc);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE_CUPON || requestCode == REQUEST_CODE_FORMAS_PAGO) {
                if (resultCode == RESULT_OK) {
                    // onActivityResult runs before onResume, so this stops onResume from starting
                    // a second reload.
                    onResume = false;
                    cupon = data.getStringExtra("cupon");
                    JSONObject fireobj = new JSONObject();
                    //  ::::::::::: Firebase Tag ::::::::::::
                    fireobj.put("forma_de_pago", "tengo_un_cupon");
                    TagueoFirebase tagueoFirebase = new TagueoFirebase();
                    tagueoFirebase.tagEvent(this, fireobj, "compra");
                    MySettings.setPrefVal(this, "cupon", cupon);
                    if (!cupon.equals("")) setCupon();
                    // Reloads cards and totals so the coupon discount shows up.
                    getFormasPago();
                }
            }
        } catch (Exception error) {
            Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // view_coming 0 and 1 take the address from the Intent and store it. view_coming 2 restores
        // both the coupon and the address from preferences.
        if(onResume){
            // Storing the address lets a later launch with origin 2 restore it.
            if(view_coming == 0 || view_coming == 1){
                dir = getIntent().getStringExtra("dir");
                MySettings.setPrefVal(this, "dir", dir);
            }
            if(view_coming == 2){
                cupon = MySettings.getPrefVal(this, "cupon");
                dir = MySettings.getPrefVal(this, "dir");
                if (!cupon.equals("")) setCupon();
            }
            txt_envio.setText("Envío a: " + dir);
            // Runs on each normal resume, so returning from the edit or address screens refreshes
            // the list.
            getFormasPago();
        }else{
            // Re-arms the flag so only the first resume after a result is skipped.
            onResume = true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(view_coming == 2){
            goCarrito();
        }else{
            finish();
        }
    }

    @Override
    public void onFail() throws JSONException {

    }
}
