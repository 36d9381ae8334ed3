/*
 * Shows the checkout confirmation screen for one payment method, then forwards the purchase to the
 * thank-you page. onCreate reads the payment choice from the intent, shows the panels that match
 * view_coming and opens a loading dialog. It then starts a chain of requests: multipedido,
 * detalle-compra, the delivery address, and for card cases the card data. Each response handler
 * starts the next request, and processFinish picks the handler from serviceActive. The chain fills
 * the summary, product list and analytics arrays, and the dialog is dismissed when the chain ends
 * or a request fails.
 */
package com.melvirel.claroshop.caja;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.caja.formasPago.CajaFormasPagoActivity;
import com.melvirel.claroshop.caja.formasPago.CajaFormasPagoGuardadasActivity;
import com.melvirel.claroshop.menuActions.ActionNavigationMenu;
import com.melvirel.claroshop.miCuenta.DireccionesEntregaActivity;
import com.melvirel.claroshop.models.CarritoModel;
import com.melvirel.claroshop.myDialogs.DialogLoading;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.melvirel.claroshop.rest.ServiceApi;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.HashMap;

public class CajaConfirmarPagoActivity extends AppCompatActivity implements ServiceApi.ResponseHttp {

    /**
     * Request code for the address picker; onActivityResult reloads the whole summary only when
     * that screen returns RESULT_OK.
     */
    private static final int REQUEST_CODE_DIRECCIONES = 87;
    /**
     * Declared for a payment-method screen but not used by any call in this class.
     */
    private static final int REQUEST_CODE_FORMAS_PAGO = 88;
    private TextView tv_total, tv_forma_pago, tv_departamental, tv_paypal, tv_telefono,
            tv_dir, tv_terminacion, tv_vencimiento, tv_tc_cvv, tv_titular, tv_mensualidades,
            tv_name, tv_sub_total, tv_cupon, tv_total_productos, tv_costo_envio, tv_dir_facturacion,
            tv_title, tv_terms, tv_error, tv_label_tarjeta_departamental;
    private EditText ed_cvv;
    private CardView cardViewCVV;
    private LinearLayout ly_products, ly_paypal, ly_tc, ly_departamental, ly_telmex,
            ly_dir_facturacion;
    /**
     * Stays null, so every request here goes out without a body.
     */
    private RequestBody requestBody = null;
    private ServiceApi serviceApi;
    private String title_forma_pago, url_forma_pago, id_billing_agreement;
    private ImageView img_forma_pago;
    private AlertDialog dialogLoading;
    /**
     * cp is written by createDir, and label_tarjeta_departamental starts empty so the label stays
     * hidden unless the intent supplies text.
     */
    private String token, id_carrito, cp, label_tarjeta_departamental = "";
    /**
     * Selects which payment panel, icon and follow-up request apply: 0, 2, 3 to 5, 6, and 7 or 8
     * each take their own branch in onCreate, setFormaPago and createDir.
     */
    private int view_coming = 0;
    /**
     * serviceActive records which request is pending so processFinish can tell the responses
     * apart; the other three ints come from the multipedido response.
     */
    private int serviceActive = 1, formaPago, idDireccion, idFormaDePago;
    private JSONObject monthly_payment;
    /**
     * nombre and codigoPostal stay empty until createDir runs, so the "dir" extra sent to the
     * payment screens is just "," if the user changes method before the address loads.
     */
    private String token_tc = "", cvv = "", nombre = "", codigoPostal = "";


    /**
     * Purchase analytics values, sent as JSON in the "apps_flyer" extra; af_revenue takes the
     * order total and the arrays hold one entry per product, in the same order.
     */
    Double af_revenue = 0.00;
    JSONArray af_price = new JSONArray();
    JSONArray af_listIds = new JSONArray();
    JSONArray af_categories = new JSONArray();
    JSONArray af_quantity = new JSONArray();
    JSONArray af_listNames = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmar_pago);

        // token_tc, cvv and the billing-agreement extras are passed unchanged to the thank-you
        // page by finalizarCompra.
        title_forma_pago = getIntent().getStringExtra("title_forma_pago");
        url_forma_pago = getIntent().getStringExtra("url_forma_pago");
        token = MySettings.getPrefVal(this, "token_user");
        id_carrito = MySettings.getPrefVal(this, "idCarrito");
        cvv = getIntent().getStringExtra("cvv");
        token_tc = getIntent().getStringExtra("token_tc");
        view_coming = getIntent().getIntExtra("view_coming", 0);

        // Only case 2 carries a billing agreement and a monthly_payment JSON string; if parsing
        // fails, monthly_payment stays null.
        if (view_coming == 2) {
            id_billing_agreement = getIntent().getStringExtra("id_billing_agreement");
            try {
                monthly_payment = new JSONObject(getIntent().getStringExtra("monthly_payment"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Confirmar compra");
        tv_terms = findViewById(R.id.tv_terms);
        tv_name = findViewById(R.id.tv_name);
        tv_sub_total = findViewById(R.id.tv_sub_total);
        tv_cupon = findViewById(R.id.tv_cupon);
        tv_costo_envio = findViewById(R.id.tv_costo_envio);
        tv_total_productos = findViewById(R.id.tv_total_productos);
        tv_total = findViewById(R.id.tv_total);
        tv_forma_pago = findViewById(R.id.tv_forma_pago);
        tv_departamental = findViewById(R.id.tv_departamental);
        tv_telefono = findViewById(R.id.tv_telefono);
        tv_mensualidades = findViewById(R.id.tv_mensualidades);
        tv_dir = findViewById(R.id.tv_dir);
        tv_terminacion = findViewById(R.id.tv_terminacion);
        tv_tc_cvv = findViewById(R.id.tv_tc_cvv);
        tv_titular = findViewById(R.id.tv_titular);
        tv_label_tarjeta_departamental = findViewById(R.id.tv_label_tarjeta_departamental);
        tv_vencimiento = findViewById(R.id.tv_vencimiento);
        tv_dir_facturacion = findViewById(R.id.tv_dir_facturacion);
        img_forma_pago = findViewById(R.id.img_forma_pago);
        ly_telmex = findViewById(R.id.ly_telmex);
        ly_tc = findViewById(R.id.ly_tc);
        ly_dir_facturacion = findViewById(R.id.ly_dir_facturacion);
        ly_departamental = findViewById(R.id.ly_departamental);
        ly_paypal = findViewById(R.id.ly_paypal);
        tv_paypal = findViewById(R.id.tv_paypal);
        ly_products = findViewById(R.id.ly_products);
        cardViewCVV = findViewById(R.id.cardViewCVV);
        ed_cvv = findViewById(R.id.ed_cvv);
        tv_error = findViewById(R.id.tv_error);


        // Pressing the keyboard's GO action in the CVV field runs the same validation and checkout
        // as the finish button, with the content view as the argument.
        ed_cvv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    try {
                        finalizarCompra(getWindow().getDecorView().findViewById(android.R.id.content));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Returning false leaves the action to the default keyboard handling as well.
                return false;
            }
        });

        setTerms();

        // The department-store label appears only when the extra is present and not empty.
        if (getIntent().getStringExtra("label_tarjeta_departamental") != null) {
            label_tarjeta_departamental = getIntent().getStringExtra("label_tarjeta_departamental");
            if (!label_tarjeta_departamental.equals("")) {
                tv_label_tarjeta_departamental.setVisibility(View.VISIBLE);
                tv_label_tarjeta_departamental.setText(label_tarjeta_departamental);
            }

        }

        // Exactly one payment panel is made visible; for view_coming 1 or any value outside these
        // branches, none of them is shown.
        if (view_coming == 0) {
            ly_telmex.setVisibility(View.VISIBLE);
        } else if (view_coming == 2) {
            ly_paypal.setVisibility(View.VISIBLE);
            tv_paypal.setText(Html.fromHtml("Haz activado pagos con <b>PayPal</b> ¡Ya estás listo para finalizar tu compra!"));
        } else if (view_coming == 3 || view_coming == 4 || view_coming == 5) {
            ly_tc.setVisibility(View.VISIBLE);
            ly_dir_facturacion.setVisibility(View.VISIBLE);
            // Cases 4 and 5 also need the CVV typed here; case 3 shows the card without asking for
            // it.
            if (view_coming == 4 || view_coming == 5) {
                cardViewCVV.setVisibility(View.VISIBLE);
            }

        } else if (view_coming == 6) {
            ly_tc.setVisibility(View.VISIBLE);

        } else if (view_coming == 7 || view_coming == 8) {
            ly_departamental.setVisibility(View.VISIBLE);

        }

        // The dialog stays open until createDir, showDataTC or onFail dismisses it.
        dialogLoading = DialogLoading.cretaeDialogLoading(this);
        dialogLoading.show();

        // setFormaPago depends only on the intent data, so it runs right away; getMultipago starts
        // the network chain.
        setFormaPago();
        getMultipago();


    }

    /**
     * Click handler wired from the layout; it closes the screen without completing the purchase.
     */
    public void goBack(View v) {
        finish();
    }

    private void goActivityDirecciones() {
        Intent intent = new Intent(this, DireccionesEntregaActivity.class);
        // view_coming 2 tells the address screen it was opened from this checkout, and the result
        // comes back through REQUEST_CODE_DIRECCIONES.
        intent.putExtra("view_coming", 2);
        startActivityForResult(intent, REQUEST_CODE_DIRECCIONES);
    }

    /**
     * Opens the saved payment methods list while keeping this screen on the back stack, so the
     * user can return here.
     */
    private void goFormasPagoGurdadas() {
        Intent intent = new Intent(this, CajaFormasPagoGuardadasActivity.class);
        intent.putExtra("dir", nombre + "," + codigoPostal);
        startActivity(intent);
    }

    /**
     * Used when no saved cards exist; unlike the saved-methods path, this one also closes the
     * confirmation screen.
     */
    private void goFormasPago() {
        Intent intent = new Intent(this, CajaFormasPagoActivity.class);
        intent.putExtra("dir", nombre + "," + codigoPostal);
        startActivity(intent);
        finish();
    }

    /**
     * Click handler for the finish button, also called from the CVV keyboard action. For cases 4
     * and 5 it checks the CVV first and stops on an error, otherwise it logs the event and moves
     * to the thank-you page.
     */
    public void finalizarCompra(View view) throws JSONException {
        if (view_coming == 4 || view_coming == 5) {
            cvv = ed_cvv.getText().toString().trim();
            if (cvv.equals("")) {
                tv_error.setVisibility(View.VISIBLE);
                tv_error.setText("Campo obligatorio");
                ed_cvv.requestFocus();
                return;
            }
            // Default CVV length is 3 and the "amex" case needs 4: "123" passes for a visa card
            // but for amex shows "Debe de contener 4 caracteres". Only a minimum is checked here;
            // setFormaPago caps the amex field at 4 characters.
            int i_cantidad = 3;
            switch (url_forma_pago.toLowerCase()) {
                case "amex":
                    i_cantidad = 4;
                    break;
            }

            if (cvv.length() < i_cantidad) {
                tv_error.setVisibility(View.VISIBLE);
                tv_error.setText("Debe de contener " + i_cantidad + " caracteres");
                ed_cvv.requestFocus();
                return;
            }
            // Clears a previous error once the CVV passes both checks.
            tv_error.setVisibility(View.GONE);
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("confirmacion_compra", "finalizar_compra");
        new TagueoFirebase();
        TagueoFirebase.tagEvent(this, jsonObject, "compra");

        Intent intent = new Intent(this, CajaThankYouPageActivity.class);
        // NEW_TASK together with CLEAR_TASK makes the thank-you page the root of a fresh task, so
        // Back cannot return to this checkout or the cart screens behind it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("view_coming", view_coming);
        intent.putExtra("token_tc", token_tc);
        intent.putExtra("cvv", cvv);
        intent.putExtra("title_forma_pago", title_forma_pago);
        intent.putExtra("url_forma_pago", url_forma_pago);
        intent.putExtra("id_forma_pago", idFormaDePago);
        // The billing agreement and monthly payment are passed only for case 2, matching where
        // onCreate reads them.
        if (view_coming == 2) {
            intent.putExtra("id_billing_agreement", id_billing_agreement);
            intent.putExtra("monthly_payment", monthly_payment.toString());

        }

        JSONObject json = new JSONObject();
        json.put("af_revenue", af_revenue);
        json.put("af_price", af_price);
        json.put("af_listIds", af_listIds);
        json.put("af_categories", af_categories);
        json.put("af_quantity", af_quantity);
        // id_billing_agreement is null outside case 2, and org.json's put removes a key given
        // null, so af_receipt_id is then absent from the JSON.
        json.put("af_receipt_id", id_billing_agreement);
        json.put("af_listNames", af_listNames);

        intent.putExtra("apps_flyer",json.toString());

        startActivity(intent);
        // Closing this screen makes sure the order is not confirmed a second time from here.
        finish();

    }

    /**
     * Sets the method title and icon by view_coming, matching url_forma_pago case-insensitively.
     * Card cases use bundled brand icons, and any case not listed loads url_forma_pago as an image
     * URL with Glide and shows title_forma_pago.
     */
    private void setFormaPago() {
        if (view_coming == 3 || view_coming == 4 || view_coming == 5) {
            tv_forma_pago.setText("Tarjetas de crédito y débito");
            switch (url_forma_pago.toLowerCase()) {
                case "visa":
                    img_forma_pago.setImageResource(R.drawable.ic_visa_blue);
                    break;
                case "mastercard":
                    img_forma_pago.setImageResource(R.drawable.ic_master);
                    break;
                case "amex":
                    img_forma_pago.setImageResource(R.drawable.ic_american);
                    // A length filter of 4 makes the field match the four-digit minimum that
                    // finalizarCompra enforces for this brand.
                    InputFilter[] filterArray = new InputFilter[1];
                    filterArray[0] = new InputFilter.LengthFilter(4);
                    ed_cvv.setFilters(filterArray);
                    break;
                default:
                    img_forma_pago.setImageResource(R.drawable.ic_tdc_default);
            }
        } else if (view_coming == 6) {
            tv_forma_pago.setText("Tarjetas departamentales");
            switch (url_forma_pago.toLowerCase()) {
                case "sears":
                    img_forma_pago.setImageResource(R.drawable.ic_sears_forma_pago);
                    break;
                case "sanborns":
                    img_forma_pago.setImageResource(R.drawable.ic_sanborns_forma_pago);
                    break;
                default:
                    // Resource 0 clears the icon when the store name has no bundled drawable.
                    img_forma_pago.setImageResource(0);
            }
        } else if (view_coming == 7) {
            tv_forma_pago.setText("Pago en OXXO");
            img_forma_pago.setImageResource(R.drawable.ic_oxxo);
            tv_departamental.setText(Html.fromHtml("Podrás pagar en cualquier <b>OXXO</b> de la República Mexicana." +
                    "<br>Al dar clic en <b>Finalizar Compra</b>, se mostrarán los detalles para hacer tu pago."));
        } else if (view_coming == 8) {
            switch (url_forma_pago.toLowerCase()) {
                case "sears":
                    img_forma_pago.setImageResource(R.drawable.ic_sears_forma_pago);
                    break;
                case "sanborns":
                    img_forma_pago.setImageResource(R.drawable.ic_sanborns_forma_pago);
                    break;
                default:
                    img_forma_pago.setImageResource(0);
            }

            // The store name is upper-cased into the instructions, so "sears" shows in bold as
            // "SEARS".
            String text = "Podrás pagar en cualquier <b>" + url_forma_pago.toUpperCase() + "</b> de la República Mexicana.<br><br>Al dar clic en <b>Finalizar Compra</b>, se mostrarán los detalles para hacer tu pago.";
            tv_departamental.setText(Html.fromHtml(text));
            tv_forma_pago.setText(title_forma_pago);
        } else {
            Glide.with(this)
                    .load(url_forma_pago)
                    .into(img_forma_pago);
            tv_forma_pago.setText(title_forma_pago);
        }
    }

    /**
     * Click handler for both change links; each logs a "compra" event with its own action before
     * moving on.
     */
    public void onChange(View v) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        switch (v.getId()) {
            case R.id.tv_cambiar_direccion:
                jsonObject.put("confirmacion_compra", "cambiar_direccion");

                new TagueoFirebase();
                TagueoFirebase.tagEvent(this, jsonObject, "compra");

                goActivityDirecciones();
                break;
            case R.id.tv_cambiar_pago:
                jsonObject.put("confirmacion_compra", "cambiar_metodo_de_pago");

                new TagueoFirebase();
                TagueoFirebase.tagEvent(this, jsonObject, "compra");

                // Changing the payment method first asks for the saved cards, and processFinish
                // uses that answer to choose between the saved list and the full method list.
                checkFormasPago();
                break;
        }
    }

    private void setTerms() {
        String terms_and_conditions = "Al finalizar tu compra, aceptas los Términos y Condiciones y el Aviso de Privacidad de tienda.example";
        SpannableString spannableString = new SpannableString(terms_and_conditions);

        ClickableSpan clickableSpan_terms = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url = "https://www.tienda.example/terminos-y-condiciones/?t=74";
                String mensaje = "Términos y condiciones";

                ActionNavigationMenu.openLink(CajaConfirmarPagoActivity.this, mensaje, url);
            }
        };

        ClickableSpan clickableSpan_privacidad = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url = "https://www.tienda.example/aviso-privacidad/";
                String mensaje = "Política de privacidad";

                ActionNavigationMenu.openLink(CajaConfirmarPagoActivity.this, mensaje, url);
            }
        };


        // Offsets are counted by hand on the sentence above: 36 to 58 covers "Términos y
        // Condiciones" and 64 to 83 covers "Aviso de Privacidad"; any change to the wording must
        // move these numbers with it.
        spannableString.setSpan(clickableSpan_terms, 36, 58, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bluish)), 36, 58, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan_privacidad, 64, 83, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bluish)), 64, 83, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_terms.setText(spannableString);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        tv_terms.setMovementMethod(LinkMovementMethod.getInstance());

    }


    /**
     * Step 1 of the loading chain; its response goes to createResumen, which supplies idDireccion
     * and formaPago for the later steps.
     */
    private void getMultipago() {
        serviceActive = 2;
        serviceApi = new ServiceApi(this, false, 3, "");
        String api = "caja/api/multipedido";
        serviceApi.startConnection(api, requestBody, "GET-CSC-KEY");
    }

    /**
     * Step 2; its response carries the totals and products handled by setCuponAndProducts.
     */
    private void getDetalle() {
        serviceActive = 3;
        serviceApi = new ServiceApi(this, false, 3, "");
        String api = "caja/api/detalle-compra";
        serviceApi.startConnection(api, requestBody, "GET-CSC-KEY");
    }

    /**
     * Step 3; idDireccion must already be set by createResumen, otherwise the default 0 is sent.
     */
    private void getDir() {
        serviceActive = 4;
        serviceApi = new ServiceApi(this, false, 3, "");
        String api = "app/v1/address?token=" + token + "&id=" + idDireccion;
        serviceApi.startConnection(api, requestBody, "GET");
    }

    /**
     * Step 4 for cases 3 to 5; it shares serviceActive 5 with the department-store request because
     * showDataTC handles both.
     */
    private void getTC() {
        serviceActive = 5;
        serviceApi = new ServiceApi(this, false, 3, "");
        String api = "caja/api/tarjetaPagos/" + formaPago;
        serviceApi.startConnection(api, requestBody, "GET-CSC-KEY");
    }

    private void getTCDepartamental() {
        serviceActive = 5;
        serviceApi = new ServiceApi(this, false, 3, "");
        String api = "caja/api/tarjetas/" + formaPago;
        serviceApi.startConnection(api, requestBody, "GET-CSC-KEY");
    }

    /**
     * Runs separately from the loading chain and reassigns serviceActive, so the response is read
     * as the saved-cards list.
     */
    private void checkFormasPago() {
        serviceActive = 6;
        serviceApi = new ServiceApi(this, true, 5, "");
        String api = "caja/api/tarjetas";
        serviceApi.startConnection(api, requestBody, "GET-CSC-KEY");
    }

    /**
     * Rebuilds the product list and the analytics arrays from the detalle-compra products.
     * Clearing both first means a reload after an address change does not duplicate entries.
     */
    private void carritoModel(JSONArray jsonArray) throws JSONException {
        ly_products.removeAllViews();
        List<CarritoModel> carritoModel = new ArrayList<>();
        af_price = new JSONArray();
        af_listIds = new JSONArray();
        af_categories = new JSONArray();
        af_quantity = new JSONArray();
        af_listNames = new JSONArray();
        for (int i = 0; i < jsonArray.length(); i++) {
            String varianteSKU = "0";
            String size = "";
            String color = "";
            JSONObject jsonObject = new JSONObject();
            jsonObject = jsonArray.getJSONObject(i);
            // Size, color and variant are read only when the selection object has a color;
            // otherwise they stay empty and the variant stays "0".
            if (jsonObject.has("selected_size_color")) {
                JSONObject selectedSizeColor = jsonObject.getJSONObject("selected_size_color");
                if (selectedSizeColor.has("color")) {
                    color = selectedSizeColor.getString("color");
                    size = selectedSizeColor.getString("size");
                    varianteSKU = selectedSizeColor.getString("variant");
                }

            }

            String iamgen = jsonObject.getString("url_foto");
            String time = jsonObject.getString("tiempoEntrega");
            int cantidad = jsonObject.getInt("cantidad");

            Boolean digital = false;
            // A missing or null "digital" field counts as false.
            if (!jsonObject.isNull("digital"))
                digital = jsonObject.getBoolean("digital");

            carritoModel.add(new CarritoModel(
                    String.valueOf(jsonObject.getInt("id")),
                    jsonObject.getString("nombre"),
                    size,
                    color,
                    jsonObject.getDouble("precio_lista"),
                    jsonObject.getDouble("precio"),
                    jsonObject.getInt("cantidad"),
                    true,
                    1,
                    time,
                    iamgen,
                    0,
                    varianteSKU,
                    cantidad,
                    digital,
                    new HashMap<>(),
                    false,
                    0, 0.0, "", "", false

            ));


            af_price.put(jsonObject.getString("precio"));
            af_listIds.put(jsonObject.getString("id"));
            af_categories.put(jsonObject.getString("categoria"));
            af_quantity.put(jsonObject.getInt("cantidad"));
            af_listNames.put(jsonObject.getString("nombre"));

        }
        // The rows are built in bulk after the loop, so the product list appears in one pass.
        new CreateLayoutProducts(this, ly_products, carritoModel).createView();
        String products = "producto";
        // Builds the count label: 1 item gives "Total (1 producto):" and 3 give "Total (3
        // productos):".
        int iproductos = jsonArray.length();
        if (iproductos > 1)
            products += ("s):");
        else
            products += "):";
        tv_total_productos.setText("Total (" + iproductos + " " + products);
        // Step 3 of the chain starts only after the products are shown.
        getDir();
    }

    /**
     * Reads the multipedido summary, keeping the ids that the later requests and finalizarCompra
     * need, and fills the installment text.
     */
    private void createResumen(JSONObject jsonObject) throws JSONException {
        idFormaDePago = jsonObject.getInt("idFormaDePago");
        formaPago = jsonObject.getInt("formaDePago");
        idDireccion = jsonObject.getInt("idDireccion");
        int mensualidades = jsonObject.getInt("mensualidades");
        tv_telefono.setText("" + jsonObject.getString("formaDePago"));
        // Only values above 1 take the plural: 6 gives "6 meses", while 1 and 0 give "1 mes" and
        // "0 mes".
        String meses = (mensualidades > 1) ? " meses" : " mes";
        tv_mensualidades.setText(mensualidades + meses);

        // Billing address data is read only for the card cases, whose layout shows
        // ly_dir_facturacion.
        if (view_coming == 3 || view_coming == 4 || view_coming == 5) {
            JSONObject jsonObject1 = jsonObject.getJSONObject("facturacion");
            String estado = jsonObject1.getString("estado");
            String ciudad = jsonObject1.getString("ciudad");
            String colonia = jsonObject1.getString("colonia");
            String calle = jsonObject1.getString("calle");
            String cp = jsonObject1.getString("codigoPostal");
            String next = jsonObject1.getString("numeroExterior");
            String dir2 = String.format("%s %s, \n%s, \nC.P. %s, %s, \n%s. ", calle, next, colonia, cp, ciudad, estado);
            tv_dir_facturacion.setText(dir2);
        }

        getDetalle();
    }

    /**
     * Writes the money totals, then stores the total as af_revenue before building the products,
     * which continues the chain.
     */
    private void setCuponAndProducts(Double descuentoCupon, Double subTotal, Double totalFinal, Double costoEnvio, JSONArray jsonArray) throws JSONException {
        // A discount of 0 or less always shows "-$0.00" instead of the amount.
        if (descuentoCupon > 0)
            tv_cupon.setText("$" + MyHelper.formatNumber(descuentoCupon, 2));
        else
            tv_cupon.setText("-$0.00");

        tv_sub_total.setText("$" + MyHelper.formatNumber(subTotal, 2));

        // Zero or negative shipping shows "GRATIS" in a different color; the color is never reset
        // here, so it persists if a reload later returns a paid shipping cost.
        if (costoEnvio <= 0) {
            tv_costo_envio.setText("GRATIS");
            tv_costo_envio.setTextColor(getResources().getColor(R.color.algae));
        } else
            tv_costo_envio.setText("$" + MyHelper.formatNumber(costoEnvio, 2));

        tv_total.setText("$" + MyHelper.formatNumber(totalFinal, 2));

        af_revenue = totalFinal;
        carritoModel(jsonArray);
    }

    /**
     * Shows the delivery address and then either requests card data or ends the chain by
     * dismissing the dialog.
     */
    private void createDir(JSONObject jsonObject) throws JSONException {


        // The field keeps the raw name for the "dir" extra, while the local variable below shadows
        // it with a display form: "JUAN PEREZ" becomes "Juan perez".
        nombre = jsonObject.getString("nombre");
        String str1 = jsonObject.getString("nombre");
        String nombre = str1.substring(0, 1).toUpperCase() + str1.substring(1).toLowerCase();
        tv_name.setText(nombre);
        String ciudad = jsonObject.getString("ciudad");
        String colonia = jsonObject.getString("colonia");
        String calle = jsonObject.getString("calle");

        codigoPostal = jsonObject.getString("codigoPostal");
        String next = jsonObject.getString("numeroExterior");
        String estado = jsonObject.getString("estado");

        // An empty street falls back to the single-line "direccion" field, so older addresses
        // still fill the first line.
        if (jsonObject.getString("calle").equals(""))
            calle = jsonObject.getString("direccion");


        // Builds the address across four lines, for example "Reforma 10, \nCentro, \nC.P. 06000,
        // Ciudad, \nEstado. ".
        String dir2 = String.format("%s %s, \n%s, \nC.P. %s, %s, \n%s. ", calle, next, colonia, codigoPostal, ciudad, estado);
        tv_dir.setText(dir2);

        cp = codigoPostal;

        // Card cases 3 to 5 and department-store case 6 still need card details, so they keep the
        // dialog open; every other case ends loading here.
        if (view_coming == 3 || view_coming == 4 || view_coming == 5) {

            getTC();
        } else {
            if (view_coming == 6) {

                getTCDepartamental();
            } else {
                dialogLoading.dismiss();
            }
        }

    }

    /**
     * Last step for card cases. Department-store cards hide the expiry line and add the surname,
     * while other cards show month and year joined by a slash.
     */
    private void showDataTC(JSONObject data) throws JSONException {
        tv_tc_cvv.setText("Ingresa el CVV de tu tarjeta **** " + data.getString("digitos") + " para finalizar tu compra");
        tv_terminacion.setText(Html.fromHtml("Terminación <b>**** " + data.getString("digitos") + "</b>"));
        String name = data.getString("nombre");
        if (view_coming == 6) {
            tv_vencimiento.setVisibility(View.GONE);
            name += (" " + data.getString("apellido"));
        }

        tv_titular.setText(name);
        if (view_coming != 6) {
            String vencimiento = data.getInt("mes") + "/" + data.getInt("anio");
            tv_vencimiento.setText(Html.fromHtml("Vence: <b>" + vencimiento + "</b>"));
        }
        dialogLoading.dismiss();

    }

    /**
     * Routes each response by serviceActive, which the request methods set just before starting
     * the call. This relies on only one request being pending at a time.
     */
    @Override
    public void processFinish(int statusCode, JSONObject jsonObject) throws JSONException {
        if (serviceActive == 2) {
            createResumen(jsonObject);
        } else if (serviceActive == 3) {
            Double descuentoCupon = jsonObject.getDouble("descuentoCupon");
            Double subTotal = jsonObject.getDouble("subtotal");
            Double total = jsonObject.getDouble("total");
            Double costoEnvio = jsonObject.getDouble("costoEnvio");

            JSONArray jsonArray = jsonObject.getJSONArray("productos");
            setCuponAndProducts(descuentoCupon, subTotal, total, costoEnvio, jsonArray);
        } else if (serviceActive == 4) {
            JSONObject dataObject = jsonObject.getJSONObject("data");
            JSONObject addressObject = dataObject.getJSONObject("address");
            createDir(addressObject);
        } else if (serviceActive == 5) {
            showDataTC(jsonObject);
        } else if (serviceActive == 6) {
            // An empty "data" list means no saved payment methods, so the full method list opens
            // and this screen closes.
            if (jsonObject.getJSONArray("data").length() > 0)
                goFormasPagoGurdadas();
            else
                goFormasPago();
        }
    }

    @Override
    public void onFail() throws JSONException {
        dialogLoading.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // After a new address is chosen, the whole chain from multipedido runs again, because
            // the address can change the totals and products.
            if (requestCode == REQUEST_CODE_DIRECCIONES && resultCode == Activity.RESULT_OK) {
                dialogLoading.show();
                getMultipago();
            }
        } catch (Exception e) {
            // Any exception during the reload is shown as a short toast with its message, so the
            // screen does not crash.
            Toast.makeText(this.getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
