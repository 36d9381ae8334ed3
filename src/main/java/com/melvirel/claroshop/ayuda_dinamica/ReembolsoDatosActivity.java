/*
 * Collects the bank data for a refund (an 18-character CLABE, a bank from a server-loaded list, an
 * account holder and an RFC or CURP) and forwards it with the order context to CancelarPedido.
 * onCreate reads the order context from the Intent, draws product thumbnails, starts the bank
 * request and wires the button and the CLABE field. processFinish fills the spinner; the button
 * runs validate and then either proceeds or, for two order statuses, asks for confirmation through
 * MyDialog, whose callbacks clickPositive and clickNegative either proceed or return to the orders
 * list.
 */
package com.melvirel.claroshop.ayuda_dinamica;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.ui.miCuenta.pedidos.PedidosActivity;
import com.melvirel.claroshop.models.BancoModel;
import com.melvirel.claroshop.myDialogs.MyDialog;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.rest.ServiceApi;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReembolsoDatosActivity extends AppCompatActivity implements ServiceApi.ResponseHttp, MyDialog.ClickButtonsDialog {
    private TextView tv_indicador_productos;
    private TextView tv_title;
    private LinearLayout ly_products;

    /**
     * Underline and message under the bank spinner, recolored by validate when no bank is chosen.
     */
    private View viewBancosLine;
    private TextView textViewBancosError;

    private TextInputEditText ed_clabe;
    private Spinner spinner_banco;
    private TextInputEditText ed_titular;
    private TextInputEditText ed_rfc_curp;

    private TextInputLayout txt_input_clabe;
    private TextInputLayout txt_input_titular;
    private TextInputLayout txt_input_rfc_curp;

    /**
     * myDialog builds the confirmation dialog; dialog keeps the one shown so clickNegative can
     * dismiss it.
     */
    private MyDialog myDialog;
    private Dialog dialog;

    private RequestBody requestBody = null;
    private ServiceApi serviceApi;
    /**
     * Set to 1 by requestBancos; processFinish only fills banks while it is 1.
     */
    private int serviceActive = 1;

    private int related_product_id = 0;
    private int order_number = 0;
    private int status_id_pedido = 0;
    private String status_pedido = "";
    private int payment_method_id = 0;
    private int status_axxi_id = 0;
    private int reason_id = -1;
    private int action_id = 0;
    private String reason = "";
    private JSONArray productos = new JSONArray();
    /**
     * Optional images list from the Intent, passed on to CancelarPedido; stays an empty array when
     * the extra is absent.
     */
    private JSONArray productos_img = new JSONArray();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reembolso_datos);

        txt_input_clabe = findViewById(R.id.txt_input_clabe);

        viewBancosLine = findViewById(R.id.viewBancosLine);
        textViewBancosError = findViewById(R.id.textViewBancosError);
        txt_input_titular = findViewById(R.id.txt_input_titular);
        txt_input_rfc_curp = findViewById(R.id.txt_input_rfc_curp);

        try {
            // A missing reason_id or action_id extra yields 0; a parse failure in productos skips
            // the images line too, but the screen still loads.
            reason_id = getIntent().getIntExtra("reason_id", 0);
            reason = getIntent().getStringExtra("reason");
            action_id = getIntent().getIntExtra("action_id", 0);
            related_product_id = getIntent().getIntExtra("related_product_id", 0);
            order_number = getIntent().getIntExtra("order_number", 0);
            status_id_pedido = getIntent().getIntExtra("status_id_pedido", 0);
            status_pedido = getIntent().getStringExtra("status_pedido");
            payment_method_id = getIntent().getIntExtra("payment_method_id", 0);
            status_axxi_id = getIntent().getIntExtra("status_axxi_id", 0);
            productos = new JSONArray(getIntent().getStringExtra("productos"));
            if(getIntent().hasExtra("images")) {
                productos_img = new JSONArray(getIntent().getStringExtra("images"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        myDialog = new MyDialog(this);

        tv_title = findViewById(R.id.tv_title);
        tv_indicador_productos = findViewById(R.id.tv_indicador_productos);
        ly_products = findViewById(R.id.ly_products);

        tv_title.setText("Ingresa tus datos para el reembolso");

        ed_clabe = findViewById(R.id.ed_clabe);
        spinner_banco = findViewById(R.id.spinner_banco);
        ed_titular = findViewById(R.id.ed_titular);
        ed_rfc_curp = findViewById(R.id.ed_rfc_curp);

        // Runs after the views are found; a JSONException only stops the thumbnails.
        try {
            createViewProducts();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The spinner has no adapter until the bank list arrives, which validate treats as no bank
        // chosen.
        requestBancos();
        MaterialButton btn_cancelar = findViewById(R.id.btn_cancelar);
        btn_cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isValidate= validate();
                if(isValidate){
                    // Only these two status texts, compared after lowercasing and trimming, need
                    // confirmation; for any other status the data is sent on at once. The dialog's
                    // answer comes back through clickPositive or clickNegative.
                    if (status_pedido.toLowerCase().trim().equals("preparando tu producto") || status_pedido.toLowerCase().trim().equals("pedido autorizado")) {
                        dialog = myDialog.showDialog("", "¿Estas seguro que deseas cancelar este producto?", false, "", true, "Si, continuar", false, "Cancelar");
                        dialog.show();
                    } else {
                        nextActivity();
                    }
                }
            }
        });


        // Uses the error slot for guidance: gaining focus shows the 18-digit rule, and leaving
        // with any other length shows the missing-digits message.
        ed_clabe.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                    txt_input_clabe.setError("Tu clabe esta compuesta por 18 dígitos");
                }
                else{
                    if(ed_clabe.getText().toString().length() != 18){
                        txt_input_clabe.setError("Faltan dígitos. Deben ser 18 dígitos.");
                    }
                }
            }
        });
    }

    /**
     * Returns true only when the CLABE has exactly 18 characters, a bank with an id other than 0
     * is selected, the holder is not empty and the RFC/CURP has 18, 13 or 12 characters. Otherwise
     * it marks only the fields that are empty after trimming, so a filled field of the wrong
     * length gets no new message here; e.g. a 10-character RFC with all else valid returns false
     * with nothing flagged.
     */
    private boolean validate() {
        // 0 when the list has not loaded, or when the placeholder at position 0 is selected, since
        // populateBancos gives it id 0.
        int id_banco = spinner_banco.getAdapter() == null ? 0 : ((BancoModel) spinner_banco.getAdapter().getItem(spinner_banco.getSelectedItemPosition())).getId();
        // These length checks use the raw text, while the empty checks below use trimmed text.
        if(ed_clabe.getText().toString().length() == 18 && id_banco != 0 &&  !ed_titular.getText().toString().equals("") && (ed_rfc_curp.getText().toString().length() == 18 ||  ed_rfc_curp.getText().toString().length() == 13 || ed_rfc_curp.getText().toString().length() == 12)){
            return true;
        }

        String clabe = ed_clabe.getText().toString().trim();
        String titular = ed_titular.getText().toString().trim();
        String rfc_curp = ed_rfc_curp.getText().toString().trim();

        if (TextUtils.isEmpty(clabe)) {
            txt_input_clabe.setError("Campo obligatorio");
        }

        if (id_banco == 0) {
            viewBancosLine.setBackgroundColor(getResources().getColor(R.color.primary));
            textViewBancosError.setTextColor(getResources().getColor(R.color.primary));
            textViewBancosError.setText("Campo obligatorio");
        }

        if (TextUtils.isEmpty(titular)) {
            txt_input_titular.setError("Campo obligatorio");
        }

        if (TextUtils.isEmpty(rfc_curp)) {
            txt_input_rfc_curp.setError("Campo obligatorio");
        }

        return false;
    }

    /**
     * Sends the order context, both JSON arrays and the four bank fields to CancelarPedido.
     * Reaching here requires a passing validate, so the spinner has an adapter when the bank id is
     * read again.
     */
    private void nextActivity() {
        Intent i = new Intent(this, CancelarPedido.class);
        i.putExtra("reason_id", reason_id);
        i.putExtra("reason", reason);
        i.putExtra("action_id", action_id);
        i.putExtra("related_product_id", related_product_id);
        i.putExtra("order_number", order_number);
        i.putExtra("status_id_pedido", status_id_pedido);
        i.putExtra("status_pedido", status_pedido);
        i.putExtra("payment_method_id", payment_method_id);
        i.putExtra("status_axxi_id", status_axxi_id);
        i.putExtra("productos", productos.toString());
        i.putExtra("images", productos_img.toString());

        //interbank_code, bank_id, identification, account_holder
        String interbank_code = ed_clabe.getText().toString();
        int bank_id = ((BancoModel) spinner_banco.getAdapter().getItem(spinner_banco.getSelectedItemPosition())).getId();
        String identification = ed_rfc_curp.getText().toString();
        String account_holder = ed_titular.getText().toString();

        i.putExtra("interbank_code", interbank_code);
        i.putExtra("bank_id", bank_id);
        i.putExtra("identification", identification);
        i.putExtra("account_holder", account_holder);

        startActivity(i);
    }

    /**
     * The user's token from stored preferences goes in the query string; the reply is handled by
     * processFinish.
     */
    private void requestBancos() {
        String token = MySettings.getPrefVal(this, "token_user");
        serviceActive = 1;
        serviceApi = new ServiceApi(this, Boolean.TRUE, 5, "");
        serviceApi.startConnection("app/v1/dynamic-help/banks?token=" + token, this.requestBody, "GET-PEDIDOS-KEY");
    }

    /**
     * Limits the view to two thumbnails: five products give two images and a "+3" badge. With a
     * related_product_id, only the first product whose related_product_id matches is shown, at the
     * same 110dp height, and the badge is hidden. Each shown product needs images[0].thumbnail, or
     * the JSONException stops the drawing.
     */
    private void createViewProducts() throws JSONException {

        if(this.related_product_id == 0) {

            int mas2 = productos.length();
            if (mas2 > 2) {
                tv_indicador_productos.setText("+" + (mas2 - 2));
                tv_indicador_productos.setVisibility(View.VISIBLE);
            } else {
                tv_indicador_productos.setVisibility(View.GONE);
            }


        }
        else{
            tv_indicador_productos.setVisibility(View.GONE);
        }

        int dp_10 = returnDP(10);
        int dp_sin_relacionar = 110;


        for(int p=0; p<productos.length(); p++){
            JSONObject obj_p = productos.getJSONObject(p);


            if(this.related_product_id != 0) {
                // Every product checked before a match must have this key.
                int relacionado_id = obj_p.getInt("related_product_id");
                if(this.related_product_id == relacionado_id){
                    JSONArray images = obj_p.getJSONArray("images");
                    JSONObject img_1 = images.getJSONObject(0);
                    String thumbnail = img_1.getString("thumbnail");
                    ImageView iv = new ImageView(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, returnDP(dp_sin_relacionar));
                    layoutParams.setMargins(returnDP(5), 0, returnDP(5), 0);
                    iv.setLayoutParams(layoutParams);
                    iv.setAdjustViewBounds(true);
                    iv.setPadding(dp_10, dp_10, dp_10, dp_10);
                    iv.setBackgroundResource(R.drawable.border_item_product_cancelar);

                    Glide.with(this)
                            .load(thumbnail)
                            .into(iv);


                    ly_products.addView(iv);

                    // Only the first match is shown.
                    break;
                }

            } else if(p < 2){
                JSONArray images = obj_p.getJSONArray("images");
                JSONObject img_1 = images.getJSONObject(0);
                String thumbnail = img_1.getString("thumbnail");
                ImageView iv = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, returnDP(dp_sin_relacionar));
                layoutParams.setMargins(returnDP(5), 0, returnDP(5), 0);
                iv.setLayoutParams(layoutParams);
                iv.setAdjustViewBounds(true);
                iv.setPadding(dp_10, dp_10, dp_10, dp_10);
                iv.setBackgroundResource(R.drawable.border_item_product_cancelar);
                Glide.with(this)
                        .load(thumbnail)
                        .into(iv);
                ly_products.addView(iv);

            }


        }
    }

    /**
     * Converts dp to pixels for the screen density and truncates, e.g. 110dp at density 1.5 gives
     * 165px.
     */
    private int returnDP(int dp){
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        return px;
    }

    /**
     * Takes a View so it can act as a click handler; closes this screen.
     */
    public void goBack(View view) {
        finish();
    }

    @Override
    public void processFinish(int code, JSONObject data) throws JSONException {
        // Non-200 replies leave the spinner without an adapter, so validate keeps rejecting the
        // form.
        if(serviceActive == 1 && code == 200) {
            populateBancos(data);
        }
    }

    /**
     * Puts a placeholder with id 0 first so an untouched spinner fails validate, then adds one
     * BancoModel per server entry in order; the spinner shows each item's toString. A malformed
     * entry aborts the whole list before any adapter is set.
     */
    private void populateBancos(JSONObject data) {
        try {
            JSONArray a = data.getJSONArray("data");
            ArrayList<BancoModel> list = new ArrayList<>();
            BancoModel bancoModel = new BancoModel(0, "Selecciona tu banco");
            list.add(bancoModel);
            for (int i = 0; i < a.length(); i++) {
                JSONObject obj = a.getJSONObject(i);
                BancoModel bm = new BancoModel(obj.getInt("id"), obj.getString("name"));
                list.add(bm);
            }
            ArrayAdapter<BancoModel> adapter = new ArrayAdapter<BancoModel>(this, android.R.layout.simple_spinner_dropdown_item, list);
            spinner_banco.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is shown on failure; the bank list stays empty and the form cannot pass validate.
     */
    @Override
    public void onFail() throws JSONException {

    }

    /**
     * Confirms the cancellation: closes the dialog it was given and sends the data on.
     */
    @Override
    public void clickPositive(Dialog dialog_, String way) {
        dialog_.dismiss();
        nextActivity();
    }

    @Override
    public void clickNegative() {
        dialog.dismiss();
        startActivity(new Intent(this, PedidosActivity.class));
        finish();
    }
}
