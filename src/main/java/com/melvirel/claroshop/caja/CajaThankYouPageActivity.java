/*
 * Shows the confirmation screen after checkout. It reads the payment flow code and payment details
 * from the launching intent, sends the payment request for that flow, then fetches and renders the
 * order with its address, total, product thumbnails and, for the in-store flows, a reference or
 * barcode. Flows 3, 4 and 5 first run a device-profiling step and send the card security code; the
 * other flows pay at once. Every network answer arrives in processFinish, which branches on
 * serviceActive, so each request sets that field before it starts, and a second request started
 * before the first one answers changes how that first answer is read. A failed payment opens a
 * dialog that leads to logout, to the billing-agreement and monthly-plan screens, or to the card
 * screens, and after rendering the purchase is logged to Facebook, Firebase and Emarsys.
 */
package com.melvirel.claroshop.caja;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.caja.formasPago.CajaFormasPagoActivity;
import com.melvirel.claroshop.caja.formasPago.CajaFormasPagoGuardadasActivity;
import com.melvirel.claroshop.caja.paypal.CajaPaypalActivity;
import com.melvirel.claroshop.caja.paypal.CajaPaypalMesesActivity;
import com.melvirel.claroshop.home.HomeActivity;
import com.melvirel.claroshop.ui.miCuenta.pedidos.PedidosDetalleActivity;
import com.melvirel.claroshop.models.CarritoEmarsysModel;
import com.melvirel.claroshop.myDialogs.DialogCalifica;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.melvirel.claroshop.rest.ServiceApi;
import com.melvirel.claroshop.ui.caja.CompletionNotifier;
import com.bumptech.glide.Glide;
import com.emarsys.Emarsys;
import com.facebook.AccessToken;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.threatmetrix.TrustDefender.Config;
import com.threatmetrix.TrustDefender.ProfilingOptions;
import com.threatmetrix.TrustDefender.TrustDefender;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CajaThankYouPageActivity extends AppCompatActivity implements ServiceApi.ResponseHttp, CompletionNotifier.OnFinishCallDeviceFingerPrint, DialogCalifica.ClickLoginDialog {

    /**
     * Holds the last body built by getTYP, putCVV or setPaypalAgreement; checkFormasPago sends
     * whatever it holds at that moment.
     */
    private RequestBody requestBody = null;
    /**
     * view_coming picks the flow: 2 is the monthly-payment flow with a billing agreement, 3 to 5
     * are the profiled flows that send a CVV first, and 6, 7 and 8 each have their own endpoint.
     * serviceActive records which request is pending: 1 payment, 2 order data, 3 CVV, 4 card list,
     * 6 agreement lookup, 7 agreement creation.
     */
    private int view_coming = 0, serviceActive = 0;
    private ServiceApi serviceApi;
    private static String ORG_ID = "YOUR_ORG_ID";
    private static String FP_SERVER = "h.online-metrix.net/fp";
    /**
     * Request codes that onActivityResult matches to choose the next screen after the store page,
     * the agreement page or the monthly-plan page returns.
     */
    private static int REQUEST_CODE_CALIFICA = 1, REQUEST_CODE_PAYPAL = 46,
            REQUEST_CODE_PAYPAL_MESES = 47;

    private ImageView img_codigo_barras, img_departamental, img_loading;
    private TextView tv_desc, tv_dir, tv_referencia, tv_codigo_barras, tv_total, tv_pedido,
            tv_title, tv_forma_pago, tv_total_productos, tv_indicador_productos, tv_captura,
            tv_informativo_telmex, tv_subtitle;
    private LinearLayout ly_captura, ly_loading, ly_main, ly_root, ly_products;
    private CardView card_tiendas_departamentales, card_oxo, card_entrega, card_pagado;
    private DialogCalifica dialogCalifica;
    private Dialog dialog_califica;
    /**
     * token_tc and cvv come from the intent and are used only by putCVV in flows 3 to 5.
     */
    private String deviceFinger = "123", token_tc = "", cvv = "", dir, url_forma_pago,
            title_forma_pago, id_billing_agreement, token_agreement;
    private int id_forma_pago = 0, numPedido = 0;
    private Bundle[] bundles_purchase;
    /**
     * Stays empty until the home or order button is pressed; the rating-dialog answers and
     * onBackPressed read it to decide where to go.
     */
    private String clickElement = "";
    /**
     * Seconds value written by getTimeStamp. getTYP posts it and getDataTYP appends it to its
     * path, so both calls must see the same value.
     */
    private Long timeStamp;
    private AppEventsLogger logger;
    private JSONObject monthly_payment;
    /**
     * Filled by createProductos and serialized by logPurchaseEvent, so the products must be built
     * before the purchase event is logged.
     */
    private JSONArray obj_facebook = new JSONArray();
    /**
     * These keep 0.0 when the order response has no shipping or coupon entry, and that 0.0 is what
     * the Firebase event reports.
     */
    private Double total_price_venta = 0.0, totalEnvio = 0.0, cupon = 0.0;
    JSONObject apps_flyer = new JSONObject();
    private ArrayList<CarritoEmarsysModel> listCartItem = new ArrayList<>();

    private AlertDialog dialogLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you_page);

        // Reads every flow parameter before any view is set up; the later branches depend on
        // view_coming, and flow 8 also needs url_forma_pago.
        view_coming = getIntent().getIntExtra("view_coming", 0);
        token_tc = getIntent().getStringExtra("token_tc");
        cvv = getIntent().getStringExtra("cvv");
        dir = getIntent().getStringExtra("dir");
        id_forma_pago = getIntent().getIntExtra("id_forma_pago", 0);
        title_forma_pago = getIntent().getStringExtra("title_forma_pago");
        url_forma_pago = getIntent().getStringExtra("url_forma_pago");
        // A value that is not valid JSON only prints the error and leaves apps_flyer as the empty
        // object created with the field.
        try {
            apps_flyer = new JSONObject(getIntent().getStringExtra("apps_flyer"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ly_loading = findViewById(R.id.ly_loading);
        img_loading = findViewById(R.id.img_loading);
        ly_main = findViewById(R.id.ly_main);
        ly_root = findViewById(R.id.ly_root);
        ly_products = findViewById(R.id.ly_products);
        ly_captura = findViewById(R.id.ly_captura);

        card_tiendas_departamentales = findViewById(R.id.card_tiendas_departamentales);
        card_oxo = findViewById(R.id.card_oxo);
        card_entrega = findViewById(R.id.card_entrega);
        card_pagado = findViewById(R.id.card_pagado);

        img_departamental = findViewById(R.id.img_departamental);
        img_codigo_barras = findViewById(R.id.img_codigo_barras);

        tv_indicador_productos = findViewById(R.id.tv_indicador_productos);
        tv_title = findViewById(R.id.tv_title);
        tv_subtitle = findViewById(R.id.tv_subtitle);
        tv_pedido = findViewById(R.id.tv_pedido);
        tv_total_productos = findViewById(R.id.tv_total_productos);
        tv_total = findViewById(R.id.tv_total);
        tv_dir = findViewById(R.id.tv_dir);
        tv_forma_pago = findViewById(R.id.tv_forma_pago);
        tv_desc = findViewById(R.id.tv_desc);
        tv_referencia = findViewById(R.id.tv_referencia);
        tv_codigo_barras = findViewById(R.id.tv_codigo_barras);
        tv_informativo_telmex = findViewById(R.id.tv_informativo_telmex);
        tv_captura = findViewById(R.id.tv_captura);

        tv_title.setText("¡Gracias por tu compra!");

        //Guardar la opcion de no preguntar mas en el dialog de servicio de telmex
        if (view_coming == 1 || view_coming == 0) {
            // Flows 0 and 1 clear this preference so its prompt is shown again.
            MySettings.setBooleanPrefVal(CajaThankYouPageActivity.this, "first_time_request_telmex_credit", false);
        }

        //GIF DE CARGA
        Glide.with(this)
                .load("https://resources.shop.example/medios-plazavip/swift/v1/app/gifs/icono-animacionCaja.gif")
                .into(img_loading);

        // The rating dialog reports its buttons back to this activity through clickDialogPositive
        // and clickDialogNegative.
        dialogCalifica = new DialogCalifica(this);

        //Facebook Event
        logger = AppEventsLogger.newLogger(this);

        // Flow 7 swaps the delivery and paid cards for the in-store reference card and shows the
        // capture hint; createTYP later fills the reference text.
        if (view_coming == 7) {
            tv_desc.setText(Html.fromHtml("<b>¡Que no se te pase!</b> solo tienes 2 días naturales para realizar tu pago."));
            tv_captura.setText("Captura esta pantalla y preséntala al cajero de tu oxxo mas cercano.");
            card_entrega.setVisibility(View.GONE);
            card_pagado.setVisibility(View.GONE);
            card_oxo.setVisibility(View.VISIBLE);
            ly_captura.setVisibility(View.VISIBLE);
        }

        // Flow 8 shows the department-store card; createTYP later fills the barcode.
        if (view_coming == 8) {
            tv_desc.setText(Html.fromHtml("<b>¡Que no se te pase!</b> solo tienes 72 horas para realizar tu pago."));
            card_entrega.setVisibility(View.GONE);
            card_pagado.setVisibility(View.GONE);
            card_tiendas_departamentales.setVisibility(View.VISIBLE);
            ly_captura.setVisibility(View.VISIBLE);

            int src = 0;
            String title = " ";

            // The lowercased payment URL picks the store logo and name. Any other value leaves src
            // at 0, which clears the image, and leaves the name as a single space. A null
            // url_forma_pago throws here, so flow 8 requires that extra.
            switch (url_forma_pago.toLowerCase()) {
                case "sanborns":
                    src = R.drawable.ic_sanborns_forma_pago;
                    title = "Sanborns";
                    break;
                case "sears":
                    src = R.drawable.ic_sears_forma_pago;
                    title = "Sears";
                    break;

            }

            img_departamental.setImageResource(src);
            tv_captura.setText("Captura esta pantalla y preséntala al cajero de tu " + title +" mas cercano.");
        }

        if (view_coming == 3 || view_coming == 4 || view_coming == 5) {

            // Profiled flows configure TrustDefender with a 10-second timeout and start profiling.
            // The payment request waits for onFinishCallDeviceFingerPrint instead of running here.
            Config config = new Config().setOrgId(ORG_ID).setFPServer(FP_SERVER).setContext(this).setTimeout(10, TimeUnit.SECONDS).setRegisterForLocationServices(true).setRegisterForPush(true);
            TrustDefender trustDefender = TrustDefender.getInstance();
            trustDefender.init(config);
            doProfile();

        } else {

            if (view_coming == 2) {

                // Only flow 2 reads the agreement id and the monthly plan, because only getTYP's
                // flow-2 branch posts them.
                id_billing_agreement = getIntent().getStringExtra("id_billing_agreement");
                try {
                    monthly_payment = new JSONObject(getIntent().getStringExtra("monthly_payment"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // getTimeStamp also stores timeStamp, which getTYP posts and getDataTYP reuses, so
                // it must run before getTYP.
                deviceFinger = getTimeStamp();
                getTYP();
            } else {
                deviceFinger = getTimeStamp();
                getTYP();
            }
        }
    }

    /**
     * Opens the first link's href in the in-app page for approval; onActivityResult handles the
     * return under REQUEST_CODE_PAYPAL.
     */
    private void showPaypalAgreement(JSONObject links) throws JSONException {

        String href = links.getString("href");

        Intent intent = new Intent(CajaThankYouPageActivity.this, CajaPaypalActivity.class);
        intent.putExtra("url", href);
        startActivityForResult(intent, REQUEST_CODE_PAYPAL);
    }

    /**
     * token_agreement must already hold the agreement id, which processFinish sets from the lookup
     * or creation response. Any result from that screen sends the user to the payment-method
     * screen.
     */
    private void goPaypalMeses() {

        Intent intent = new Intent(CajaThankYouPageActivity.this, CajaPaypalMesesActivity.class);
        intent.putExtra("title_forma_pago", title_forma_pago);
        intent.putExtra("url_forma_pago", url_forma_pago);
        intent.putExtra("token_agreement", token_agreement);
        startActivityForResult(intent, REQUEST_CODE_PAYPAL_MESES);
    }

    /**
     * Clears the task and finishes, so back cannot return to this confirmation; view_coming 2 is
     * passed to the next screen.
     */
    private void goFormasPago() {

        Intent intent = new Intent(CajaThankYouPageActivity.this, CajaFormasPagoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("view_coming", 2);
        startActivity(intent);
        finish();
    }

    /**
     * Same navigation as goFormasPago, but it opens the saved-cards screen; processFinish picks it
     * when the card list is not empty.
     */
    private void goFormasPagoGurdadas() {

        Intent intent = new Intent(CajaThankYouPageActivity.this, CajaFormasPagoGuardadasActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("view_coming", 2);
        startActivity(intent);
        finish();
    }

    /**
     * Public with a View parameter, the signature of a layout click handler; the parameter is not
     * read. clickElement is set before the dialog opens so that its answer knows to continue to
     * home.
     */
    public void goHome(View view) throws JSONException {

        clickElement = "home";
        TagueoFirebase tagueoFirebase = new TagueoFirebase();
        JSONObject eventTgfb = new JSONObject();
        eventTgfb.put("action", "seguir_comprando");
        tagueoFirebase.tagEvent(this, eventTgfb, "thank_you_page");
        // The rating prompt shows while the user has not rated and has dismissed it fewer than 3
        // times. For example, with 2 dismissals it shows, and with 3 the user goes straight home.
        if (!MySettings.getBooleanPrefVal(this, "first_buy") && MySettings.getIntPrefVal(this, "intentos_calificar") < 3) {
            showDialogCalif();
        } else {
            Intent intent = new Intent(CajaThankYouPageActivity.this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

    }

    public void goPedido(View view) throws JSONException {

        clickElement = "pedido";
        TagueoFirebase tagueoFirebase = new TagueoFirebase();
        JSONObject eventTgfb = new JSONObject();
        eventTgfb.put("action", "mis_pedidos");
        tagueoFirebase.tagEvent(this, eventTgfb, "thank_you_page");
        // This check uses <= 3, so with 3 dismissals the order button still prompts while the home
        // button does not; only with 4 does the order detail open directly.
        if (!MySettings.getBooleanPrefVal(this, "first_buy") && MySettings.getIntPrefVal(this, "intentos_calificar") <= 3) {
            showDialogCalif();
        } else {
            Intent intent = new Intent(CajaThankYouPageActivity.this, PedidosDetalleActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("view_coming", 101);
            intent.putExtra("order_number", numPedido);
            startActivity(intent);
            finish();
        }

    }

    /**
     * dialog_califica is assigned only in clickDialogPositive, so this must run after that
     * callback or after the store return that follows it.
     */
    private void goCalifHome() throws JSONException {

        dialog_califica.dismiss();

        Intent intent = new Intent(CajaThankYouPageActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the order detail for numPedido, which stays 0 if createTYP never ran.
     */
    private void goCalifPedido() {

        dialog_califica.dismiss();
        Intent intent = new Intent(CajaThankYouPageActivity.this, PedidosDetalleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("view_coming", 101);
        intent.putExtra("order_number", numPedido);
        startActivity(intent);
        finish();
    }

    /**
     * An empty type and empty data are passed; the user's choice returns through
     * clickDialogPositive or clickDialogNegative.
     */
    private void showDialogCalif() {

        dialogCalifica.showDialogCalifica("", new JSONObject());
    }

    /**
     * Clears all stored preferences, logs out of Facebook only when a current token exists and has
     * not expired, then restarts at home with a cleared task.
     */
    private void deletesession() {

        MySettings.clearData(CajaThankYouPageActivity.this);
        boolean isFacebookLoggedIn = false;
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null && !accessToken.isExpired()) isFacebookLoggedIn = true;

        if (isFacebookLoggedIn) {
            LoginManager.getInstance().logOut();
        }

        Intent intent = new Intent(CajaThankYouPageActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void getTYP() {
        serviceActive = 1;

        // The default endpoint covers flows 0 and 1 and any other unlisted code; the if statements
        // below override it. For example, view_coming 7 first gets the default and then
        // "caja/api/payu".
        String endpoint = (view_coming == 2) ?  "caja/api/paypal/payment" :  "caja/api/telmex-payment";

        if (view_coming == 3 || view_coming == 4 || view_coming == 5) {
            endpoint = "caja/api/credito-pagos";
        }

        if (view_coming == 6) {
            endpoint = "caja/api/pago-departamental";
        }

        if (view_coming == 7) {
            endpoint = "caja/api/payu";
        }

        if (view_coming == 8) {
            endpoint = "caja/api/pago-tienda";
        }

        // Flow 2 sends the agreement id and the monthly plan from the intent; every other flow
        // sends only the deviceFinger key.
        JSONObject obraData = new JSONObject();

        try {
            if (view_coming == 2) {
                obraData.put("id_billing_agreement", id_billing_agreement);
                obraData.put("monthly_payment", monthly_payment);
            } else {
                // The deviceFinger key carries timeStamp, the seconds value from the last
                // getTimeStamp call in onCreate or doProfile.
                obraData.put("deviceFinger", timeStamp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        serviceApi = new ServiceApi(CajaThankYouPageActivity.this, false, 3, "");
        requestBody = serviceApi.makeRequestBody(obraData);
        serviceApi.startConnection(endpoint, requestBody, "POST-CSC-KEY");

    }

    /**
     * Runs only after the payment POST answers with status true. Its endpoint table matches
     * getTYP's table with a trailing slash, so the two must be changed together.
     */
    private void getDataTYP() {

        serviceActive = 2;
        String endpoint = (view_coming == 2) ?  "caja/api/paypal/payment/" :  "caja/api/telmex-payment/";

        if (view_coming == 3 || view_coming == 4 || view_coming == 5) {
            endpoint = "caja/api/credito-pagos/";
        }

        if (view_coming == 6) {
            endpoint = "caja/api/pago-departamental/";
        }

        if (view_coming == 7) {
            endpoint = "caja/api/payu/";
        }

        if (view_coming == 8) {
            endpoint = "caja/api/pago-tienda/";
        }

        // The answer arrives as serviceActive 2, and createTYP renders it.
        serviceApi = new ServiceApi(CajaThankYouPageActivity.this, false, 5, "");
        // The GET path is the POST endpoint plus a slash and timeStamp, the same seconds value
        // that getTYP posted, in every flow.
        serviceApi.startConnection(endpoint + timeStamp, null, "GET-CSC-KEY");
    }

    /**
     * Sends the CVV from the intent to the card identified by token_tc. processFinish ignores the
     * reply body and goes on to getTYP.
     */
    private void putCVV() {
        serviceActive = 3;

        JSONObject obraData = new JSONObject();
        try {
            obraData.put("cvv2", cvv);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        serviceApi = new ServiceApi(CajaThankYouPageActivity.this, false, 8, "");
        requestBody = serviceApi.makeRequestBody(obraData);
        // token_tc is used as the path segment as received; a null extra becomes the text "null"
        // in the path.
        serviceApi.startConnection("v1/tarjeta/" + token_tc, requestBody, "PUT-T1-KEY");


    }

    /**
     * Asks for the saved cards so that processFinish can open either the saved-cards screen or the
     * new-card screen.
     */
    private void checkFormasPago() {
        serviceActive = 4;
        serviceApi = new ServiceApi(CajaThankYouPageActivity.this, true, 5, "");
        serviceApi.startConnection("caja/api/tarjetas", requestBody, "GET-CSC-KEY");
    }

    /**
     * Looks up an existing billing agreement. processFinish either opens the approval link (status
     * false) or goes to the monthly plans (status true).
     */
    private void paymentPaypal() {
        serviceActive = 6;
        serviceApi = new ServiceApi(CajaThankYouPageActivity.this, true, 5, "");
        serviceApi.startConnection("caja/api/paypal/billing-agreement", null, "GET-CSC-KEY");
    }
    private void setPaypalAgreement(String tokenId) {
        // The token is stored before the request, and a successful response overwrites it with the
        // agreement id returned by the server.
        token_agreement = tokenId;
        serviceActive = 7;

        JSONObject obraData = new JSONObject();
        try {
            obraData.put("token_id", tokenId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        serviceApi = new ServiceApi(CajaThankYouPageActivity.this, true, 5, "");
        requestBody = serviceApi.makeRequestBody(obraData);
        serviceApi.startConnection("caja/api/paypal/billing-agreement", requestBody, "POST-CSC-KEY");
    }

    private void doProfile() {
        // The session id is the prefix plus the current seconds. getTimeStamp also updates
        // timeStamp, which getTYP later posts for flows 3 to 5.
        String sessionID = "decompras" + getTimeStamp();
        ProfilingOptions options = new ProfilingOptions().setSessionID(sessionID);
        // CompletionNotifier calls back onFinishCallDeviceFingerPrint when profiling ends, and the
        // payment continues from there.
        TrustDefender.getInstance().doProfileRequest(options, new CompletionNotifier(CajaThankYouPageActivity.this));
    }

    private String getTimeStamp() {

        // Integer division truncates milliseconds to whole seconds; for example, 12345678 ms gives
        // 12345.
        timeStamp = System.currentTimeMillis() / 1000;
        return timeStamp.toString();
    }

    private void createTYP(JSONObject data) throws JSONException {
        // These keys are required; if any is missing a JSONException is thrown here, before the
        // loading view is hidden.
        JSONObject direccion = data.getJSONObject("direccion");
        JSONObject cliente = data.getJSONObject("cliente");
        JSONObject pedido = data.getJSONObject("pedido");
        JSONArray productos = data.getJSONArray("productos");
        String nombreFormaPago = data.getString("nombreFormaPago");

        // numPedido is stored in a field because the order buttons and the analytics events read
        // it later.
        numPedido = pedido.getInt("numPedido");
        tv_forma_pago.setText(nombreFormaPago);
        String text = ""+numPedido;
        SpannableString content = new SpannableString(text);
        content.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        tv_pedido.setText(content);

        Double totalVenta = pedido.getDouble("totalVenta");
        // Shipping and coupon are optional, and the fields keep their previous values when the
        // keys are absent.
        if(pedido.has("totalEnvio")){
            totalEnvio = pedido.getDouble("totalEnvio");
        }
        if(pedido.has("extra")){
            // "extra" holds a JSON document encoded as a string, so it is parsed a second time
            // before fpago is read.
            JSONObject extra = new JSONObject(pedido.getString("extra"));
            if(extra.has("fpago")){
                JSONObject fpago= extra.getJSONObject("fpago");
                if(fpago.has("cupon")){
                    cupon = fpago.getDouble("cupon");
                }
            }
        }
        total_price_venta = totalVenta;
        int totalProductos = productos.length();

        // For example, 1 product gives "Total (1 producto):", and 5 products give "Total (5
        // productos):" plus the badge "+2", because only three thumbnails are drawn.
        String complemento = " producto):";
        if (totalProductos > 1) {
            complemento = " productos):";
        }

        if (totalProductos > 3) {
            int restantes = totalProductos - 3;

            tv_indicador_productos.setText("+" + restantes);
            tv_indicador_productos.setVisibility(View.VISIBLE);
        }

        tv_total_productos.setText("Total (" + totalProductos + complemento);
        tv_total.setText("$" + MyHelper.formatNumber(totalVenta, 2));

        String ciudad = direccion.getString("ciudad");
        String colonia = direccion.getString("colonia");
        String calle = direccion.getString("calle");
        String cp = direccion.getString("cp");
        String numeroExterior = direccion.getString("numeroExterior");
        String estado = direccion.getString("estado");
        String address = direccion.getString("direccion");

        // The address is split over four lines: street with number, colonia, postal code with
        // city, then state.
        tv_dir.setText(address + " " + numeroExterior + ", \n" + colonia + ", \nC.P. " + cp + ", " + ciudad + ", \n" + estado + ". ");

        if (view_coming == 7) {
            String referencia = data.getString("referencia");
            tv_referencia.setText(referencia);
        }

        if (view_coming == 8) {
            String codigoBarras = data.getString("codigoBarras");
            tv_codigo_barras.setText(codigoBarras);
            Glide.with(this)
                    .load("https://www.shop.example/barcodeGen.php?code="+codigoBarras)
                    .into(img_codigo_barras);
        }

        // The Google product list is optional; createProductos uses it only when its length equals
        // the product count.
        JSONArray productos_google = null;
        if(data.has("google") &&  data.getJSONObject("google").has("productos")){
            productos_google = data.getJSONObject("google").getJSONArray("productos");
        }
        // Must run before logPurchaseEvent and analitycsPurchase, because it fills obj_facebook,
        // bundles_purchase and listCartItem.
        createProductos(productos,productos_google);

        // The content view appears only here, after every step above has succeeded.
        ly_loading.setVisibility(View.GONE);
        ly_main.setVisibility(View.VISIBLE);

        //Facebook Event
        logPurchaseEvent("MXN", totalVenta);

        //Firebase purchase event
         analitycsPurchase();
        //Clear data
        MySettings.setPrefVal(this, "cupon", "");
        // Together with the line above, empties the stored coupon and address once the order is
        // shown.
        MySettings.setPrefVal(this, "dir", "");
    }

    /**
     * Builds at most three thumbnails and, for the same products, the analytics data.
     * bundles_purchase is sized to the full product count while the loop fills at most its first
     * three slots.
     */
    private void createProductos(JSONArray productos, JSONArray productos_google) throws JSONException {

        //Firebase purchase event
        bundles_purchase = new Bundle[productos.length()];

        // The 70, 5 and 12 dp sizes are converted to pixels for the screen density before the
        // views are built.
        int container_width = returnDP(70);
        int container_margin = returnDP(5);

        int img_padding = returnDP(12);
        // Caps the loop at three; for 5 products count is 3, and for 2 products it is 2.
        int count = productos.length() > 3 ? 3 : productos.length();

        for (int i = 0; i < count; i++) {

            //Facebook Event content
            JSONObject obj = new JSONObject();
            // Each shown product is recorded once with quantity 1, whatever the order holds.
            obj.put("fb_content_id", productos.getJSONObject(i).getString("idProducto"));
            obj.put("fb_num_items", 1);
            obj_facebook.put(obj);

            //Firebase purchase event
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productos.getJSONObject(i).getString("idProducto"));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, productos.getJSONObject(i).getString("nombreProducto"));
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, productos.getJSONObject(i).getDouble("precio"));
            bundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
            // Categories are matched by index, so they are added only when both arrays have the
            // same length.
            if(productos_google!=null && productos_google.length() == productos.length()){
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productos_google.getJSONObject(i).getString("category"));
            }

            bundles_purchase[i] = bundle;

            /** llenar lista de carrito con los productos mostrados */
            CarritoEmarsysModel cartItem = new CarritoEmarsysModel(productos.getJSONObject(i).getDouble("precio"), 1.0, productos.getJSONObject(i).getString("idProducto"));
            // The Emarsys cart list gets the same shown products at price times 1.0 quantity.
            listCartItem.add(cartItem);

            String foto = productos.getJSONObject(i).getString("foto");
            ImageView img = new ImageView(CajaThankYouPageActivity.this);
            // The height is fixed at 70 dp and the width wraps, so with adjusted bounds each image
            // keeps its aspect ratio.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, container_width);
            params.setMargins(container_margin, 0, container_margin, 0);
            img.setLayoutParams(params);
            img.setAdjustViewBounds(true);
            img.setPadding(img_padding, img_padding, img_padding, img_padding);
            img.setBackgroundResource(R.drawable.border_item_product_typ);
            Glide.with(CajaThankYouPageActivity.this)
                    .load(foto)
                    .into(img);

            ly_products.addView(img);
        }
    }


    private int returnDP(int size) {
        Resources r = getResources();
        // Converts dp to pixels and truncates; for example, 5 dp at density 1.5 gives 7.5, which
        // becomes 7.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, size, r.getDisplayMetrics()
        );
    }

    private void showDialogError(String message, String action) {

        final Dialog dialog = new Dialog(CajaThankYouPageActivity.this);

        // The dialog is not cancelable and its cancel button is hidden, so the accept button is
        // the only way out.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_simple);
        dialog.setCancelable(false);

        TextView txt_title = dialog.findViewById(R.id.txt_title);
        TextView txt_message = dialog.findViewById(R.id.txt_message);
        TextView btn_aceptar = dialog.findViewById(R.id.btn_aceptar);
        TextView btn_cancelar = dialog.findViewById(R.id.btn_cancelar);

        txt_title.setVisibility(View.GONE);
        txt_message.setText(message);

        btn_aceptar.setText("Enterado");
        btn_cancelar.setVisibility(View.GONE);

        btn_aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                // A message containing "(33)" ends the session instead of offering another payment
                // path.
                if (message.contains("(33)")) {
                    deletesession();
                } else {
                    // "mensualidades" restarts the billing-agreement path. Any other action,
                    // including the "formas-pago" default and the "home" sent with the generic
                    // message, leads to the card list.
                    if(action.equals("mensualidades")){
                        paymentPaypal();
                    } else {
                        checkFormasPago();
                    }
                }

            }
        });

        dialog.show();
    }

    public void logPurchaseEvent(String currency, double totalAmmount) {

        Bundle params = new Bundle();
        // obj_facebook must already be filled by createProductos; otherwise an empty array is
        // sent.
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, obj_facebook.toString());
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        // The code must be a valid ISO currency code, or Currency.getInstance throws.
        logger.logPurchase(BigDecimal.valueOf(totalAmmount), Currency.getInstance(currency), params);
    }

    private void analitycsPurchase(){

        // Sends the order number with the shown items, then the empty list on the next line clears
        // the tracked cart.
        Emarsys.getPredict().trackPurchase(String.valueOf(numPedido), listCartItem);
        Emarsys.getPredict().trackCart(new ArrayList<>());


        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, String.valueOf(numPedido));
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "MXN");
        bundle.putDouble(FirebaseAnalytics.Param.VALUE,(total_price_venta));
        bundle.putDouble(FirebaseAnalytics.Param.SHIPPING,(totalEnvio));
        // The coupon is sent as text, so a missing coupon is reported as "0.0".
        bundle.putString(FirebaseAnalytics.Param.COUPON, String.valueOf(cupon));
        // The array is passed as built, including any slots past the third that the loop left
        // empty.
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundles_purchase);
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);

    }

    @Override
    public void onFinishCallDeviceFingerPrint(String threatMetrixSessionID) {
        deviceFinger = threatMetrixSessionID;
        // Flows 3 to 5 send the CVV first and reach getTYP when that reply arrives; any other flow
        // calls getTYP directly.
        if (view_coming == 3 || view_coming == 4 || view_coming == 5) {
            putCVV();
        } else {
            getTYP();
        }

    }

    @Override
    public void processFinish(int requestId, JSONObject response) throws JSONException {

        // The branch is chosen by serviceActive and not by requestId, so the field must still
        // match the request whose answer this is.
        if (serviceActive == 1) {

            Boolean status = response.getBoolean("status");
            JSONObject eventTgfb = new JSONObject();
            if (status) {
                eventTgfb.put("compra_exitosa", id_forma_pago);
                TagueoFirebase tagueoFirebase = new TagueoFirebase();
                tagueoFirebase.tagEvent(this, eventTgfb, "thank_you_page");
                getDataTYP();
            } else {
                eventTgfb.put("comprar_error", id_forma_pago);
                TagueoFirebase tagueoFirebase = new TagueoFirebase();
                tagueoFirebase.tagEvent(this, eventTgfb, "thank_you_page");

                // A server message is shown with the server's action, defaulting to "formas-pago".
                // Without a message, a generic text is shown and its "home" action still leads to
                // the card list.
                if (response.has("message")) {

                    String action = "formas-pago";
                    if (response.has("action")) action = response.getString("action");

                    showDialogError(response.getString("message"), action);

                } else {
                    showDialogError("No hemos podido procesar tu pago. Intenta con otras formas de pago.", "home");
                }
            }
        }
        else if (serviceActive == 2) {
            createTYP(response);
        }
        else if (serviceActive == 3) {
            // The CVV reply is not inspected; the payment request follows in every case.
            getTYP();
        }
        else if (serviceActive == 4) { //GET caja/api/tarjetas
            // Any saved card opens the saved-cards screen; an empty "data" array opens the screen
            // for a new method.
            if (response.getJSONArray("data").length() > 0) {
                goFormasPagoGurdadas();
            } else {
                goFormasPago();
            }
        }  else if (serviceActive == 6) {
            Boolean status = Boolean.valueOf(response.getBoolean("status"));
            // Status false means there is no agreement yet, so the first returned link is opened
            // for approval; status true reuses the agreement id.
            if (status == false) {
                JSONObject data = response.getJSONObject("data");
                JSONArray links = data.getJSONArray("links");
                JSONObject links0 = links.getJSONObject(0);
                showPaypalAgreement(links0);
            } else {
                JSONObject data = response.getJSONObject("data");
                token_agreement = data.getString("id_billing_agreement");

                goPaypalMeses();
            }
        }  else if (serviceActive == 7) {
            Boolean status = Boolean.valueOf(response.getBoolean("status"));
            // A successful creation moves on to the monthly plans; a failure only shows a toast
            // and leaves the screen as it is.
            if (status == true) {
                JSONObject data = response.getJSONObject("data");
                token_agreement = data.getString("id_billing_agreement");

                goPaypalMeses();
            } else {
                Toast.makeText(CajaThankYouPageActivity.this, "Ocurrion un error en billing agreement", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * No failure handling is done, so a failed request leaves the screen in whatever state it had.
     */
    @Override
    public void onFail() throws JSONException {

    }

    @Override
    public void clickDialogPositive(Dialog dialog, JSONObject data) {
        // Kept so that goCalifHome and goCalifPedido can dismiss it later, including after the
        // store page returns.
        dialog_califica = dialog;

        try {
            String type = data.getString("type");
            if (type.equals("califica")) {

                // Marks the app as rated, so later taps skip the prompt. Navigation happens in
                // onActivityResult when the store page returns.
                MySettings.setBooleanPrefVal(CajaThankYouPageActivity.this, "first_buy", true);
                TagueoFirebase tagueoFirebase = new TagueoFirebase();
                JSONObject eventTgfb = new JSONObject();
                eventTgfb.put("califica_la_app", "ir_a_tienda");
                tagueoFirebase.tagEvent(this, eventTgfb, "califica_typ");
                goRate();
            } else if (type.equals("despues") || type.equals("cerrar")) {

                // Each postponement adds one to the counter that goHome and goPedido compare
                // against 3. For example, a stored count of 2 becomes 3.
                int opts = MySettings.getIntPrefVal(CajaThankYouPageActivity.this, "intentos_calificar");
                MySettings.setIntPrefVal(CajaThankYouPageActivity.this, "intentos_calificar", opts + 1);
                TagueoFirebase tagueoFirebase = new TagueoFirebase();
                JSONObject eventTgfb = new JSONObject();
                eventTgfb.put("califica_la_app", "despues");
                tagueoFirebase.tagEvent(this, eventTgfb, "califica_typ");
                // The dialog is dismissed here and again inside the navigation helper; with an
                // empty clickElement no navigation happens.
                dialog.dismiss();
                try {
                    if (clickElement.equals("home")) {
                        goCalifHome();
                    } else if (clickElement.equals("pedido")) {
                        goCalifPedido();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only closes the dialog; clickElement keeps its value and no screen change follows.
     */
    @Override
    public void clickDialogNegative(Dialog dialog) {
        dialog.dismiss();
    }

    public void goRate() {
        // Opens this app's page in the store app, and the result code returns to the rating branch
        // of onActivityResult. Without a store app, a toast is shown and no navigation happens.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivityForResult(goMarket, REQUEST_CODE_CALIFICA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

            //Request code para Responder desde Paypal
            if (requestCode == REQUEST_CODE_PAYPAL) {
                // A successful approval returns a token, which is stored through
                // setPaypalAgreement; any other result falls back to the payment-method screen.
                if(resultCode == RESULT_OK){
                    setPaypalAgreement(data.getStringExtra("token_agreement"));
                }else{
                    goFormasPago();
                }

        } else if(requestCode == REQUEST_CODE_PAYPAL_MESES){
            // Whatever the monthly-plan screen returns, the user is sent to the payment-method
            // screen.
            goFormasPago();
        }else if (requestCode == REQUEST_CODE_CALIFICA) {
            // Returning from the store continues to the screen chosen before the dialog opened.
            try {
                if (clickElement.equals("home")) {
                    goCalifHome();
                } else if (clickElement.equals("pedido")) {
                    goCalifPedido();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Back acts like the home button only once. goHome sets clickElement, and the system
            // back is never called, so later presses do nothing.
            if (clickElement.equals("")) {
                goHome(getWindow().getDecorView().findViewById(android.R.id.content));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private ArrayList<String> parseJSONArrayToList(JSONArray jsonArray) {
        ArrayList<String> list = new ArrayList<>();
        // A null array gives an empty list, and an entry that throws is skipped while the others
        // are kept in order.
        if(jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    list.add(jsonArray.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }




}
