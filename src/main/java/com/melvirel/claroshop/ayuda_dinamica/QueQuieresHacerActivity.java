/*
 * Shows the products of the order being handled and a list of actions fetched from the server for
 * the chosen reason, then opens SolicitarActivity with the action the user picks. onCreate copies
 * the order context from the launching Intent into fields, draws product thumbnails and then
 * starts the request. The ServiceApi callback processFinish turns the response into tappable rows.
 * Each Intent built here carries the same order fields on, so the next screen gets the context
 * this one received.
 */
package com.melvirel.claroshop.ayuda_dinamica;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.rest.ServiceApi;
import com.bumptech.glide.Glide;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueQuieresHacerActivity extends AppCompatActivity implements ServiceApi.ResponseHttp {
    private TextView tv_indicador_productos;
    private TextView tv_title;


    private LinearLayout ly_products;
    private LinearLayout ly_motivos;

    private RequestBody requestBody = null;
    private ServiceApi serviceApi;
    /**
     * Tags which request a callback belongs to; getMotivos sets it to 1 and processFinish only
     * acts on 1.
     */
    private int serviceActive = 1;

    private JSONArray productos = new JSONArray();

    private int related_product_id = 0;
    private int order_number = 0;
    private int status_id_pedido = 0;
    private String status_pedido = "";
    private int payment_method_id = 0;
    private int status_axxi_id = 0;
    /**
     * The -1 here is replaced in onCreate, where a missing reason_id extra yields 0; the value is
     * sent as the reason_id query parameter.
     */
    private int reason_id = -1;
    private String reason = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_que_quieres_hacer);

        tv_indicador_productos = findViewById(R.id.tv_indicador_productos);
        ly_products = findViewById(R.id.ly_products);

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("¿Qué quieres hacer?");

        ly_motivos = findViewById(R.id.ly_motivos);

        // A JSONException while parsing the products skips the thumbnails but not the action
        // request below, and fields read before the failure keep their values.
        try {
            reason_id = getIntent().getIntExtra("reason_id", 0);
            reason = getIntent().getStringExtra("reason");


            this.related_product_id = getIntent().getIntExtra("related_product_id", 0);
            this.order_number = getIntent().getIntExtra("order_number", 0);
            this.status_id_pedido = getIntent().getIntExtra("status_id_pedido", 0);
            this.status_pedido = getIntent().getStringExtra("status_pedido");
            this.payment_method_id = getIntent().getIntExtra("payment_method_id", 0);
            this.status_axxi_id = getIntent().getIntExtra("status_axxi_id", 0);
            this.productos = new JSONArray(getIntent().getStringExtra("productos"));
            createViewProducts();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Runs after the fields are filled because the request URL uses reason_id.
        getMotivos();
    }

    /**
     * Forwards the order context plus a request code to SolicitarActivity; unlike clickMotivo it
     * sends no action_id and passes the stored reason text.
     */
    private void goSolicitar(int request){
        Intent solicitar = new Intent(this, SolicitarActivity.class);
        solicitar.putExtra("request", request);

        solicitar.putExtra("reason_id", reason_id);
        solicitar.putExtra("reason", reason);

        solicitar.putExtra("related_product_id", related_product_id);
        solicitar.putExtra("order_number", order_number);
        solicitar.putExtra("status_id_pedido", status_id_pedido);
        solicitar.putExtra("status_pedido", status_pedido);
        solicitar.putExtra("payment_method_id", payment_method_id);
        solicitar.putExtra("status_axxi_id", status_axxi_id);
        solicitar.putExtra("productos", productos.toString());

        startActivity(solicitar);
    }

    /**
     * With no related product, shows the first three product thumbnails and a "+N" badge for the
     * rest, e.g. five products give three images and "+2". With a related_product_id, shows only
     * the first product whose related_product_id matches, slightly smaller (88dp tall, 4dp
     * margins), and hides the badge. Each shown product must have images[0].thumbnail; a missing
     * key throws and stops any further views from being added.
     */
    private void createViewProducts() throws JSONException {

        if(this.related_product_id == 0) {

            int mas3 = productos.length();
            if (mas3 > 3) {
                tv_indicador_productos.setText("+" + (mas3 - 3));
                tv_indicador_productos.setVisibility(View.VISIBLE);
            } else {
                tv_indicador_productos.setVisibility(View.GONE);
            }


        }
        else{
            tv_indicador_productos.setVisibility(View.GONE);
        }

        int dp_10 = returnDP(10);
        // A dp count, turned into a 110dp height by returnDP.
        int dp_sin_relacionar = 110;


        for(int p=0; p<productos.length(); p++){
            JSONObject obj_p = productos.getJSONObject(p);


            if(this.related_product_id != 0) {
                // Read for every product until a match, so each product before the match needs
                // this key.
                int relacionado_id = obj_p.getInt("related_product_id");
                if(this.related_product_id == relacionado_id){
                    JSONArray images = obj_p.getJSONArray("images");
                    JSONObject img_1 = images.getJSONObject(0);
                    String thumbnail = img_1.getString("thumbnail");
                    ImageView iv = new ImageView(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, returnDP(88));
                    layoutParams.setMargins(returnDP(4), 0, returnDP(4), 0);
                    iv.setLayoutParams(layoutParams);
                    iv.setAdjustViewBounds(true);
                    iv.setPadding(dp_10, dp_10, dp_10, dp_10);
                    iv.setBackgroundResource(R.drawable.border_item_product_cancelar);

                    Glide.with(this)
                            .load(thumbnail)
                            .into(iv);


                    ly_products.addView(iv);

                    // Stops at the first match, so products sharing the same related id are shown
                    // once.
                    break;
                }

            } else if(p < 3){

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
     * Converts dp to pixels for the screen density and truncates: 10dp at density 2.0 is 20px,
     * while 5dp at 1.5 is 7.5 and becomes 7.
     */
    private int returnDP(int dp){
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        return px;
    }


    /**
     * Takes a View so it can serve as a click handler; closes this screen.
     */
    public void goBack(View view) {
        finish();
    }

    private void getMotivos(){
        serviceActive = 1;
        serviceApi = new ServiceApi(this, Boolean.TRUE, 5, "");
        // Sends reason_id as a query parameter with no body; the result arrives in processFinish
        // or onFail.
        serviceApi.startConnection("app/v1/dynamic-help/action?reason_id=" + reason_id, this.requestBody, "GET-PEDIDOS-KEY");
    }

    /**
     * Opens SolicitarActivity for the chosen action: the action's name replaces the reason text
     * under the "reason" key, and action_id is added alongside the original reason_id.
     */
    private void clickMotivo(int action_id, String action_name){
        Intent i = new Intent(this, SolicitarActivity.class);

        i.putExtra("related_product_id", related_product_id);
        i.putExtra("reason_id", reason_id);
        i.putExtra("action_id", action_id);
        i.putExtra("reason", action_name);

        i.putExtra("order_number", order_number);
        i.putExtra("status_id_pedido", status_id_pedido);
        i.putExtra("status_pedido", status_pedido);
        i.putExtra("payment_method_id", payment_method_id);
        i.putExtra("status_axxi_id", status_axxi_id);
        i.putExtra("productos", productos.toString());

        startActivity(i);
    }

    /**
     * Reads the "data" array without checking code, so any reply that has it builds rows; a reply
     * without it throws out of this method.
     */
    @Override
    public void processFinish(int code, JSONObject data) throws JSONException {
        if(serviceActive == 1) {

            createMotivos(data.getJSONArray("data"));

        }

    }

    /**
     * On failure nothing is shown and the action list stays empty.
     */
    @Override
    public void onFail() throws JSONException {

    }

    /**
     * Adds one row per entry in the order received, labeled with its name; tapping a row passes
     * that entry's id and name to clickMotivo.
     */
    private void createMotivos(JSONArray a_data) throws JSONException {
        for(int i=0; i<a_data.length(); i++){
            JSONObject obj = a_data.getJSONObject(i);
            View view = getLayoutInflater().inflate(R.layout.widget_cancelar_pedido_motivo, null);
            TextView tv_motivo = view.findViewById(R.id.tv_motivo);

            tv_motivo.setText(obj.getString("name"));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Reads from the captured entry at tap time; a missing id or name is only
                        // logged.
                        clickMotivo(obj.getInt("id"), obj.getString("name"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            ly_motivos.addView(view);
        }

    }
}
