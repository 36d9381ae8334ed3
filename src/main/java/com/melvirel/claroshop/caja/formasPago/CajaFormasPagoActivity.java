/*
 * Runs the payment-method step of checkout: it loads the selectable payment methods, shows
 * shipping, coupon and total figures, and routes the user to the screen for the chosen method. One
 * ServiceApi field is rebuilt for each request, and serviceActive records which request is
 * pending, so processFinish can tell which response has arrived. Startup chains two calls: the
 * method list (getFormasPago, then loadFormasPago) and then the purchase detail (getMultiPedido,
 * then setEnvio). Choosing a method first posts it to the server, and only the response then opens
 * a screen or starts a follow-up request. Coupon and address values are kept in MySettings so a
 * later visit in mode 2 can restore them.
 */
package com.melvirel.claroshop.caja.formasPago;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.CajaFormasPagoAdapter;
import com.melvirel.claroshop.caja.CajaConfirmarPagoActivity;
import com.melvirel.claroshop.caja.claroPay.ClaroPayActivity;
import com.melvirel.claroshop.caja.paypal.CajaPaypalActivity;
import com.melvirel.claroshop.caja.paypal.CajaPaypalMesesActivity;
import com.melvirel.claroshop.caja.tarjetasDepartamentales.CajaTarjetaDepartamentalCrearActivity;
import com.melvirel.claroshop.caja.tarjetasDepartamentales.CajaTiendasDepartamentalesActivity;
import com.melvirel.claroshop.caja.tcytd.CajaTarjetaCreditoCrearActivity;
import com.melvirel.claroshop.caja.telmex.CajaTelmexActivity;
import com.melvirel.claroshop.carrito.CarritoActivity;
import com.melvirel.claroshop.models.CajaFormasPagoModel;
import com.melvirel.claroshop.myDialogs.MyDialog;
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

public class CajaFormasPagoActivity extends AppCompatActivity implements
        ServiceApi.ResponseHttp, CajaFormasPagoAdapter.ClickItem, MyDialog.ClickButtonsDialog
{

    private TextView tv_title,txt_envio,txt_envio_costo,tv_cupon_label,tv_total_productos,tv_total,tv_cupon;
    private ServiceApi serviceApi;
    private RequestBody requestBody = null;
    private List<CajaFormasPagoModel> model = new ArrayList<>();
    private RecyclerView recyclerView;
    private CajaFormasPagoAdapter adapter;
    private MyDialog myDialog;
    private Dialog dialog;
    /**
     * Entry mode from the "view_coming" extra; 0 or 1 take the address from the intent, 2 restores
     * address and coupon from preferences and sends Back to the cart.
     */
    private int view_coming;
    /**
     * Code of the pending request: 1 list methods, 2 select method, 3 purchase detail, 4 OXXO
     * order, 5 delete coupon, 6 read PayPal agreement, 7 save PayPal agreement.
     */
    private int serviceActive = 0;
    private String dir;
    private String cupon = "";
    /**
     * Set by clickItem and read later by processFinish and goActivity, so it must hold the chosen
     * id until the select response arrives.
     */
    private int id_forma_pago;
    private String title_forma_pago;
    private String url_forma_pago;
    /**
     * Filled either from the agreement response or by setPaypalAgreement, then passed to
     * CajaPaypalMesesActivity.
     */
    private String token_agreement;

    /**
     * Request codes let onActivityResult tell a coupon-screen result from a PayPal-approval
     * result.
     */
    private static int REQUEST_CODE_CUPON = 45;
    private static int REQUEST_CODE_PAYPAL = 46;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caja_formas_pago);

        view_coming = getIntent().getIntExtra("view_coming",0);

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Elige una forma de pago");

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(16);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        tv_cupon_label = findViewById(R.id.tv_cupon_label);
        tv_cupon = findViewById(R.id.tv_cupon);
        txt_envio = findViewById(R.id.txt_envio);
        txt_envio_costo = findViewById(R.id.txt_envio_costo);
        tv_total_productos = findViewById(R.id.tv_total_productos);
        tv_total = findViewById(R.id.tv_total);
        tv_cupon_label = findViewById(R.id.tv_cupon_label);


        myDialog = new MyDialog(this);

        // Modes 0 and 1 save the incoming address to preferences so that a later entry in mode 2
        // can read it back.
        if (view_coming == 0){
            dir = getIntent().getStringExtra("dir");
            MySettings.setPrefVal(CajaFormasPagoActivity.this,"dir",dir);
        }
        if (view_coming == 1){
            dir = getIntent().getStringExtra("dir");
            MySettings.setPrefVal(CajaFormasPagoActivity.this,"dir",dir);
            cupon = getIntent().getStringExtra("cupon");
        }
        // Mode 2 reads both values from preferences, which goCupon's result handler and
        // eliminarCupon keep up to date.
        if (view_coming == 2){
            cupon = MySettings.getPrefVal(CajaFormasPagoActivity.this,"cupon");
            dir = MySettings.getPrefVal(CajaFormasPagoActivity.this,"dir");
        }

        txt_envio.setText("Envío a: "+dir);
        setLabelCuponListener();
        getFormasPago();
    }

    /**
     * Mirrors onBackPressed: in mode 2 it opens the cart, otherwise it returns the current coupon
     * to the caller as RESULT_OK.
     */
    public void goBack(View view){
        if (view_coming == 2){
            goCarrito();
        }else{
            Intent data = new Intent();
            data.putExtra("cupon",cupon);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void goCarrito() {
        Intent intent = new Intent(this,CarritoActivity.class);
        // NEW_TASK with CLEAR_TASK drops the existing back stack, so the cart becomes the only
        // screen and Back from it cannot reach checkout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Resets the label to its plain state with the whole-label click that opens the coupon screen;
     * after a coupon is deleted this replaces the spans and links that setCupon installed.
     */
    private void setLabelCuponListener() {
        SpannableString label = new SpannableString("Tengo un cupón:");
        // The range 0 to 15 covers every character of "Tengo un cupón:", so the whole label is
        // underlined.
        label.setSpan(new UnderlineSpan(),0,15,0);
        tv_cupon_label.setText(label);
        tv_cupon_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCupon();
            }
        });
    }

    private void goCupon() {
        Intent intent = new Intent(this,CajaCuponActivity.class);
        startActivityForResult(intent,REQUEST_CODE_CUPON);
    }

    private void goPaypalMeses() {
        Intent intent = new Intent(this,CajaPaypalMesesActivity.class);
        intent.putExtra("title_forma_pago",title_forma_pago);
        intent.putExtra("url_forma_pago",url_forma_pago);
        intent.putExtra("token_agreement",token_agreement);
        startActivity(intent);
    }

    /**
     * Expects the JSON object to carry an "href" key with the PayPal approval URL; a missing key
     * throws JSONException up to processFinish.
     */
    private void showPaypalAgreement(JSONObject jsonObject) throws JSONException {
        String url = jsonObject.getString("href");
        Intent intent = new Intent(this,CajaPaypalActivity.class);
        intent.putExtra("url",url);
        startActivityForResult(intent,REQUEST_CODE_PAYPAL);
    }

    /**
     * When the stored method id is 1389 (OXXO) the next screen also receives view_coming 7; this
     * happens on the OXXO path after setOxo's response opens CajaConfirmarPagoActivity.
     */
    private void goActivity(Class activity) {
        Intent intent = new Intent(this,activity);
        if (id_forma_pago == 1389){
            intent.putExtra("view_coming",7);
        }
        intent.putExtra("title_forma_pago",title_forma_pago);
        intent.putExtra("url_forma_pago",url_forma_pago);
        intent.putExtra("id_forma_pago",id_forma_pago);
        intent.putExtra("dir",dir);
        startActivity(intent);
    }

    /**
     * Clears the list before the request, so a reload after a coupon change rebuilds the adapter
     * from fresh data instead of appending to it.
     */
    private void getFormasPago() {
        serviceActive = 1;
        model = new ArrayList<>();
        serviceApi = new ServiceApi(this,true,5,"");
        serviceApi.startConnection("caja/api/formas-de-pago",requestBody,"GET-CSC-KEY");
    }

    /**
     * The POST only records the choice on the server; the screen for that method opens in
     * processFinish once serviceActive 2 completes.
     */
    private void setFormaPago(int id_forma_pago_) {
        serviceActive = 2;
        JSONObject json = new JSONObject();
        try {
            json.put("idFormaDePago",id_forma_pago_);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        serviceApi = new ServiceApi(this,true,5,"");
        requestBody = serviceApi.makeRequestBody(json);
        serviceApi.startConnection("caja/api/formas-de-pago",requestBody,"POST-CSC-KEY");
    }

    private void getMultiPedido() {
        serviceActive = 3;
        serviceApi = new ServiceApi(this,true,5,"");
        serviceApi.startConnection("caja/api/detalle-compra",requestBody,"GET-CSC-KEY");
    }

    private void setOxo() {
        serviceActive = 4;
        JSONObject json = new JSONObject();
        try {
            json.put("formaPago",1);
            json.put("action",1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        serviceApi = new ServiceApi(this,true,5,"");
        requestBody = serviceApi.makeRequestBody(json);
        serviceApi.startConnection("caja/api/multipedido",requestBody,"POST-CSC-KEY");
    }

    /**
     * The preference is cleared right after the request starts, without waiting for the response.
     */
    private void eliminarCupon() {
        serviceActive = 5;
        serviceApi = new ServiceApi(this,true,5,"");
        serviceApi.startConnection("caja/api/cupon/"+cupon,null,"DELETE-CSC-KEY");
        MySettings.setPrefVal(this,"cupon","");
    }

    /**
     * The response decides the PayPal path: without an agreement the user is sent to approve one,
     * with one the user goes straight to the installment screen.
     */
    private void paymentPaypal() {
        serviceActive = 6;
        serviceApi = new ServiceApi(this,true,5,"");
        serviceApi.startConnection("caja/api/paypal/billing-agreement",null,"GET-CSC-KEY");
    }

    private void goClaroPay() {
        Intent intent = new Intent(this,ClaroPayActivity.class);
        startActivity(intent);
    }

    /**
     * Stores the token before posting it, so token_agreement holds it even if the save response
     * has no new id.
     */
    private void setPaypalAgreement(String agreement) {
        this.token_agreement = agreement;
        serviceActive = 7;
        JSONObject json = new JSONObject();
        try {
            json.put("token_id",agreement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        serviceApi = new ServiceApi(this,true,5,"");
        requestBody = serviceApi.makeRequestBody(json);
        serviceApi.startConnection("caja/api/paypal/billing-agreement",requestBody,"POST-CSC-KEY");
    }

    /**
     * Builds one list row for each server entry except ids 4 and 4466, which are skipped; id 1389
     * is shown under a fixed name. Once the adapter is set it requests the purchase detail, which
     * is the second step of the startup chain.
     */
    private void loadFormasPago(JSONArray data) throws JSONException {
        for (int i = 0; i < data.length(); i++) {
            JSONObject json = data.getJSONObject(i);
            int idFormadePago = json.getInt("idFormadePago");
            String formadePagoTMP = json.getString("formadePago");
            String formadePago = formadePagoTMP;
            // The logo path's first character is dropped before joining it to the base URL; for
            // example "/img/a.png" becomes base URL plus "img/a.png". An empty logo string would
            // make substring(1) throw.
            String logo = MySettings.getUrlMain()+json.getString("logo").substring(1);
            if (idFormadePago == 1389){
                formadePago = "Pago en oxxo";
            }
            if (idFormadePago == 4 || idFormadePago == 4466){
                // these payment methods are not listed
            }else{
                CajaFormasPagoModel m = new CajaFormasPagoModel(idFormadePago,formadePago,logo);
                model.add(m);
            }
        }

        adapter = new CajaFormasPagoAdapter(this,model);
        recyclerView.setAdapter(adapter);

        getMultiPedido();
    }

    /**
     * Fills the summary rows from the purchase-detail response; every key read here is required,
     * and a missing one throws JSONException.
     */
    private void setEnvio(JSONObject jsonObject) throws JSONException {
        Double descuentoCupon = jsonObject.getDouble("descuentoCupon");
        Double costoEnvio = jsonObject.getDouble("costoEnvio");
        // The Double is unboxed for the comparison, so only an exact 0.0 shows "GRATIS"; for
        // example 99.0 is shown as the raw text "99.0", without formatNumber.
        if (costoEnvio == 0){
            txt_envio_costo.setText("GRATIS");
            txt_envio_costo.setTextColor(getResources().getColor(R.color.algae));
        }else{
            txt_envio_costo.setText(costoEnvio+"");
            txt_envio_costo.setTextColor(getResources().getColor(R.color.greyish_brown));
        }


        int cantidad_productos = jsonObject.getJSONArray("productos").length();
        String cp = "";
        // Picks singular or plural: 3 products gives "Total (3 productos):", while 1 or 0 gives
        // "producto".
        if (cantidad_productos > 1){
            cp = cantidad_productos+" productos):";
        }else{
            cp = cantidad_productos+" producto):";
        }
        tv_total_productos.setText("Total ("+cp);
        tv_total.setText("$"+ MyHelper.formatNumber(jsonObject.getDouble("total"),2));

        // Any discount is shown as a formatted amount, for example 50.5 becomes "$" plus
        // formatNumber(50.5, 2); zero or less shows the fixed "-$0.00".
        if (descuentoCupon > 0){
            tv_cupon.setText("$"+ MyHelper.formatNumber(descuentoCupon,2));

            // The editable coupon label appears only when the server reports a discount and a
            // coupon code is known (the coupon screen may return none).
            if (cupon != null && !cupon.equals("")){
                setCupon();
            }
        }else{
            tv_cupon.setText("-$0.00");
        }
    }

    private void setCupon() {
        // Removes the whole-label click so that only the "Eliminar" span responds once a coupon is
        // shown.
        tv_cupon_label.setOnClickListener(null);
        // The label is "Cupon: " + up to 6 coupon characters + "..." + two spaces + "Eliminar",
        // so "Eliminar" is always the last 8 characters of the label.
        String label = "Cupon: "+cupon.substring(0,Math.min(6,cupon.length()))+"...  Eliminar";
        // Worked example: coupon "ABCDEFGH" gives "Cupon: ABCDEF...  Eliminar", 26 characters
        // long, so the span runs from 18 to 26; a coupon shorter than 6 characters is used whole.
        int eliminarEnd = label.length();
        int eliminarStart = eliminarEnd - 8;
        SpannableString label_span = new SpannableString(label);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The dialog is kept in the field so clickNegative can dismiss it; its buttons
                // report back through clickPositive and clickNegative.
                dialog = myDialog.showSimpleDialog("","¿Estas seguro que deseas eliminar este cupón?",true,"Si,eliminar",true,"No");
                dialog.show();
            }
        };
        // the last 8 characters are the word "Eliminar"
        label_span.setSpan(clickableSpan,eliminarStart,eliminarEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        label_span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bluish)),eliminarStart,eliminarEnd,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_cupon_label.setText(label_span);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tv_cupon_label.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void processFinish(int rc, JSONObject json) throws JSONException {
        // The branch is chosen by serviceActive, so the response is assumed to belong to the most
        // recent request started.
        if (serviceActive == 1){
            loadFormasPago(json.getJSONArray("data"));
        }else if (serviceActive == 2){
            // Logs the selected method id to the "compra" analytics event before routing.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("forma_de_pago_id",id_forma_pago);
            TagueoFirebase tagueo = new TagueoFirebase();
            tagueo.tagEvent(this,jsonObject,"compra");

            // Routes on the id saved by clickItem; Telmex, card, department-store card and
            // department-store methods open a screen directly, while PayPal and OXXO start another
            // request first.
            if (id_forma_pago == 3158){
                goActivity(CajaTelmexActivity.class); //TELMEX
            }else if (id_forma_pago == 5){
                paymentPaypal();//PAYPAL
            }else if (id_forma_pago == 4468){
                goActivity(CajaTarjetaCreditoCrearActivity.class);//TCTD
            }else if (id_forma_pago == 4384){
                goActivity(CajaTarjetaDepartamentalCrearActivity.class);//TDEPART
            }else if (id_forma_pago == 1389){//OXXO
                setOxo();
            }else if (id_forma_pago == 4450){//TIENDASDEPARTAMENTALES
                goActivity(CajaTiendasDepartamentalesActivity.class);//TDEPART
            }else if (id_forma_pago == 4469){//ClaroPay
                goClaroPay();
            }
        }else if (serviceActive == 3){
            setEnvio(json);
        }else if (serviceActive == 4){
            goActivity(CajaConfirmarPagoActivity.class);
        }else if (serviceActive == 5){

            // After a coupon is deleted the plain label comes back and the whole list and summary
            // reload, which runs the startup chain again.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("forma_de_pago","eliminar_cupon");
            TagueoFirebase tagueo = new TagueoFirebase();
            tagueo.tagEvent(this,jsonObject,"compra");

            setLabelCuponListener();
            getFormasPago();
        }else if (serviceActive == 6){


            // A false status is treated as "no agreement yet": the first entry of data.links is
            // opened for approval, and the token comes back through onActivityResult.
            if (!json.getBoolean("status")){
                JSONObject data = json.getJSONObject("data");
                JSONArray array = data.getJSONArray("links");
                JSONObject jsonObject = array.getJSONObject(0);
                showPaypalAgreement(jsonObject);
            }else{
                JSONObject data = json.getJSONObject("data");
                token_agreement = data.getString("id_billing_agreement");
                goPaypalMeses();
            }

        }else if (serviceActive == 7){
            // Only a true status moves on to installments; otherwise a short toast is shown and
            // the user stays on this screen.
            if (json.getBoolean("status")){
                JSONObject data = json.getJSONObject("data");
                token_agreement = data.getString("id_billing_agreement");
                goPaypalMeses();
            }else{
                Toast.makeText(this,"Ocurrion un error en billing agreement",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFail() throws JSONException {

    }

    @Override
    public void clickItem(int id, JSONObject jsonObject) {
        // The id is stored for every tap, but only the seven listed ids start a request; any other
        // id does nothing more.
        id_forma_pago = id;

        if (id == 3158 || //TELMEX
                id == 5 || //PAYPAL
                id == 4468 ||//TCTD
                id == 4384 || //TDEPART
                id == 1389 || //OXXO
                id == 4450 || //TIENDASDEPARTAMENTALES
                id == 4469//CLAROPAY
        ){
            // If either key is missing the exception is only printed, the earlier title and URL
            // stay in place, and setFormaPago still runs.
            try {
                title_forma_pago = jsonObject.getString("title_forma_pago");
                url_forma_pago = jsonObject.getString("url_forma_pago");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            setFormaPago(id);
        }
    }

    @Override
    public void clickPositive(Dialog dialog, String tag) {
        dialog.dismiss();
        // Deletes the coupon held in the cupon field; processFinish branch 5 then reloads the
        // screen.
        eliminarCupon();
    }

    @Override
    public void clickNegative() {
        dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception here, including null result data, is caught and shown as a toast with the
        // exception text instead of crashing.
        try
        {
            super.onActivityResult(requestCode, resultCode, data);

            if (requestCode == REQUEST_CODE_CUPON && resultCode == RESULT_OK) {

                // The new coupon is saved to preferences and the list reloads, so setEnvio can
                // show the discount and the "Eliminar" label.
                cupon = data.getStringExtra("cupon");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("forma_de_pago","tengo_un_cupon");
                TagueoFirebase tagueo = new TagueoFirebase();
                tagueo.tagEvent(this,jsonObject,"compra");
                MySettings.setPrefVal(this,"cupon",cupon);
                getFormasPago();
            }else if (requestCode == REQUEST_CODE_PAYPAL && resultCode == RESULT_OK) {
                // The token returned by the PayPal screen is posted to the server, and
                // processFinish branch 7 then reads the response.
                setPaypalAgreement(data.getStringExtra("token_agreement"));
            }

        }
        catch (Exception ex)
        {
            Toast.makeText(getApplicationContext(), ex.toString(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as goBack, so the hardware Back key and the on-screen back button behave the
        // same way.
        if (view_coming == 2){
            goCarrito();
        }else{
            Intent data = new Intent();
            data.putExtra("cupon",cupon);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
