/*
 * Posts a help ticket that cancels a whole order or one product, then shows the result screen.
 * onCreate copies the order data, the reason and optional bank refund data from the launching
 * Intent into fields. initView then sets texts by order status and calls createTicket, unless the
 * saved state says the ticket was already sent. On a successful, non-error reply, createTicket
 * uses status_pedido, status_axxi_id and payment_method_id to decide whether getText must fetch
 * refund text before the loading view gives way to the main layout. Failures open a dialog that
 * leads back to the orders screen, as do the back button and goPedidos.
 */
package com.melvirel.claroshop.ayuda_dinamica;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.home.HomeActivity;
import com.melvirel.claroshop.ui.miCuenta.pedidos.PedidosActivity;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.rest.ServiceApi;
import com.melvirel.claroshop.rest.SingleTon;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelarPedido extends AppCompatActivity {
    ImageView img,img_gift;
    TextView tv_cancelar,tv_title_cancelar;
    LinearLayout ly_main,ly_loading;

    /**
     * Read from preferences in onCreate and sent as a Bearer token on both requests.
     */
    private String token_pedidos = "";
    private int related_product_id = 0;
    private int order_number = 0;
    private int status_id_pedido = 0;
    private String status_pedido = "";
    private int payment_method_id = 0;
    private int status_axxi_id = 0;
    /**
     * Stays -1 when the launching Intent has no reason_id extra, and is sent as is in the ticket
     * body.
     */
    private int reason_id = -1;
    private String reason = "";
    private int action_id = 0;
    /**
     * Set to true just before the ticket request is queued and saved in onSaveInstanceState, so
     * initView skips createTicket when the activity is recreated.
     */
    private boolean ticket_sent = false;

    private JSONArray productos = new JSONArray();
    private int ticket_type_id = 1;
    /**
     * Filled only when the Intent carries interbank_code; while it is empty, createTicket sends an
     * empty JSONArray in its place.
     */
    private JSONObject refound_details = new JSONObject();
    private String interbank_code = "";
    private int bank_id = 0;
    private int identification_id = 1;
    private String identification = "";
    private String account_holder = "";
    /**
     * Parsed from the optional images extra and sent as additional_details in the ticket.
     */
    private JSONArray images = new JSONArray();

    /**
     * Both lists are filled by initConstants and read only in createTicket's success branch, to
     * decide whether refund text is fetched.
     */
    ArrayList<Integer> PEDIDOS_PENDIENTES_AUTORIZAR = new ArrayList<>();
    ArrayList<Integer> PENDIENTE = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancelar_pedido);
        // All reads share one try, so if the productos extra is not a valid JSON array the
        // JSONException skips the later reads, and images and the refund details keep their
        // defaults.
        try{
            related_product_id = getIntent().getIntExtra("related_product_id",0);
            order_number = getIntent().getIntExtra("order_number",0);
            status_id_pedido = getIntent().getIntExtra("status_id_pedido",0);
            status_pedido = getIntent().getStringExtra("status_pedido");
            payment_method_id = getIntent().getIntExtra("payment_method_id",0);
            status_axxi_id = getIntent().getIntExtra("status_axxi_id",0);
            reason_id = getIntent().getIntExtra("reason_id",-1);
            reason = getIntent().getStringExtra("reason");
            action_id = getIntent().getIntExtra("action_id",0);
            productos = new JSONArray(getIntent().getStringExtra("productos"));
            if(getIntent().hasExtra("images")){
                images = new JSONArray(getIntent().getStringExtra("images"));
            }
            if(getIntent().hasExtra("interbank_code")){
                interbank_code = getIntent().getStringExtra("interbank_code");
                bank_id = getIntent().getIntExtra("bank_id",0);
                identification = getIntent().getStringExtra("identification");
                account_holder = getIntent().getStringExtra("account_holder");
                // identification_id is always put as 1 and voucher_url as "n/a", whatever the
                // extras hold.
                refound_details.put("voucher_url","n/a");
                refound_details.put("interbank_code",interbank_code);
                refound_details.put("bank_id",bank_id);
                refound_details.put("identification_id",1);
                refound_details.put("identification",identification);
                refound_details.put("account_holder",account_holder);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        token_pedidos = MySettings.getPrefVal(this,"token_pedidos");
        // Restored before initView runs, because initView reads it to decide whether to post the
        // ticket.
        if(savedInstanceState != null){
            ticket_sent = savedInstanceState.getBoolean("ticket_sent", false);
        }
        // The lists must be filled before initView, since initView can start createTicket, whose
        // callback reads them.
        initConstants();
        initView();
    }
    private void initConstants(){
        // status_axxi_id values whose refund info is shown
        PEDIDOS_PENDIENTES_AUTORIZAR.add(71);
        PEDIDOS_PENDIENTES_AUTORIZAR.add(76);

        // payment methods whose refund info is shown when there is no status_axxi_id
        PENDIENTE.add(4375);
        PENDIENTE.add(4379);
        PENDIENTE.add(4384);
        PENDIENTE.add(4385);

        PENDIENTE.add(3364);
        PENDIENTE.add(3452);
        PENDIENTE.add(3442);

    }
    private void initView(){
        ly_loading = (LinearLayout)findViewById(R.id.ly_loading);
        img_gift = (ImageView)findViewById(R.id.img_gift);
        // The ic_loading drawable is looked up by name at run time and loaded through Glide into
        // img_gift, which shows while ly_loading is visible.
        int ic_loading = this.getResources().getIdentifier("ic_loading", "drawable", this.getPackageName());
        Glide.with(this).load(ic_loading).into(img_gift);

        ly_main = (LinearLayout)findViewById(R.id.ly_main);
        img = (ImageView)findViewById(R.id.img);
        tv_title_cancelar = (TextView)findViewById(R.id.tv_title_cancelar);
        tv_cancelar = (TextView)findViewById(R.id.tv_cancelar);
        // A nonzero action_id swaps in the 72-hour help text; the single-product branch below can
        // still overwrite it.
        if(action_id != 0){
            tv_cancelar.setText(R.string.ayuda_72_horas);
        }
        // Single-product case. Statuses are compared after lowercasing and trimming, so " En
        // Camino " matches "en camino" and shows the alert icon with the on-the-way text.
        if(related_product_id != 0){
            if(status_pedido.toLowerCase().trim().equals("en proceso de recolección") || status_pedido.toLowerCase().trim().equals("en camino")){
                img.setImageResource(R.drawable.ic_alerta);
                if(status_pedido.toLowerCase().trim().equals("en camino")){
                    tv_cancelar.setText(R.string.ayuda_en_camino);
                }else{
                    tv_cancelar.setText(R.string.ayuda_en_recoleccion);
                }
            }else{
                tv_title_cancelar.setVisibility(View.VISIBLE);
                tv_title_cancelar.setText("Tu producto ha sido cancelado");
            }
        }else{
            tv_title_cancelar.setVisibility(View.VISIBLE);
        }
        // Status id 4 hides the title whatever the branches above set.
        if (status_id_pedido==4){
            tv_title_cancelar.setVisibility(View.GONE);
        }
        // Called from onCreate. A recreated activity does not post the ticket again.
        if(!ticket_sent){
            createTicket();
        }else{
            // The ticket was posted before recreation, so the result layout is shown directly
            // without a request.
            ly_loading.setVisibility(View.GONE);
            ly_main.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persisting the flag keeps a rotation or process restore from posting a second ticket.
        outState.putBoolean("ticket_sent", ticket_sent);
    }
    /**
     * The clear-task flags leave PedidosActivity as the only activity in a new task; it receives
     * view_coming=1.
     */
    public void goPedidos(View v){
        Intent intent = new Intent(this, PedidosActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("view_coming",1);
        startActivity(intent);
        finish();
    }
    public void goHome(View v){
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Maps each product to {"id": related_product_id}. An entry without that key is skipped after
     * its error is printed, so [{"related_product_id":5},{"x":1}] gives [{"id":5}].
     */
    private JSONArray createProducts(JSONArray PRODUCTOS){
        JSONArray products = new JSONArray();
        for(int ii = 0; ii < PRODUCTOS.length(); ii++){
            try{
                int related_product_id = PRODUCTOS.getJSONObject(ii).getInt("related_product_id");
                JSONObject productoJson = new JSONObject();
                productoJson.put("id",related_product_id);

                products.put(productoJson);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return products;
    }
    /**
     * Builds the ticket body from the fields that onCreate set, then posts it asynchronously; the
     * callbacks run on the main thread and touch the views.
     */
    private void createTicket(){
        JSONObject body = new JSONObject();
        try {
            body.put("reason_id",reason_id);
            // Both order_id and order_number take the same order_number value.
            body.put("order_id",order_number);
            body.put("order_number",order_number);
            body.put("client_id",MySettings.getPrefVal(this,"id_claroshop"));
            body.put("description",reason);
            // A nonzero related_product_id cancels only that product; otherwise every product in
            // productos is listed.
            if(related_product_id != 0){
                JSONArray products = new JSONArray();
                JSONObject productoJson = new JSONObject();
                productoJson.put("id",related_product_id);
                products.put(productoJson);
                body.put("products_to_cancel",products);
            }else{
                body.put("products_to_cancel",createProducts(productos));
            }
            body.put("ticket_type_id",ticket_type_id);
            // Sends the refund object only when it has keys; otherwise it sends an empty array.
            body.put("refound_details",refound_details.length() > 0 ? refound_details : new JSONArray());
            body.put("additional_details",images);
            body.put("action_id",action_id);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Set before the request is queued, so the flag is true even if the call later fails.
        ticket_sent = true;
        SingleTon.setSingletonReleaseClaro().post_T1("app/v1/dynamic-help/tickets", ServiceApi.makeRequestBodyGlobal(body),"Bearer " + token_pedidos).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int status = response.code();
                try {
                    if(response.body() != null){
                        // Only a 2xx reply whose body starts with "{" and has metadata.is_error
                        // moves the screen on. A reply without these keys, or a non-2xx reply with
                        // a body, changes nothing, and the loading view stays.
                        if(status >= 200 && status <= 299){
                            String jsonTxt = response.body().string();
                            if(jsonTxt.startsWith("{")){
                                JSONObject json = new JSONObject(jsonTxt);
                                if(json.has("metadata")){
                                    JSONObject metadata = json.getJSONObject("metadata");
                                    if(metadata.has("is_error")){
                                        if(metadata.getBoolean("is_error")){
                                            showDialogRevisa();
                                        }else{
                                            // Example: status "En camino" with status_axxi_id 71
                                            // calls getText; the same status with status_axxi_id 0
                                            // and payment method 3364 calls getText;
                                            // status_axxi_id 90 shows the main layout at once.
                                            if(status_pedido.toLowerCase().trim().equals("preparando tu producto") || status_pedido.toLowerCase().trim().equals("pedido autorizado")){
                                                getText();
                                            }else{
                                                if(status_axxi_id != 0){
                                                    if(PEDIDOS_PENDIENTES_AUTORIZAR.contains(status_axxi_id)){
                                                        getText();
                                                    }else{
                                                        ly_loading.setVisibility(View.GONE);
                                                        ly_main.setVisibility(View.VISIBLE);
                                                    }
                                                }else{
                                                    if(PENDIENTE.contains(payment_method_id)){
                                                        getText();
                                                    }else{
                                                        ly_loading.setVisibility(View.GONE);
                                                        ly_main.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }else{
                                // A body that is not a JSON object is handled like an error.
                                showDialogRevisa();
                            }
                        }
                    }else{
                        showDialogRevisa();
                    }
                }catch (IOException | JSONException e){
                    // A body that cannot be read or parsed opens the same retry dialog as a
                    // network failure.
                    showDialogRevisa();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showDialogRevisa();
            }
        });
    }
    /**
     * Requests refund text for payment_method_id. Whatever the outcome it swaps the loading view
     * for the main layout, and it replaces tv_cancelar only when data.info can be parsed.
     */
    private void getText(){
        SingleTon.setSingletonReleaseClaro().get_T1_KEY("app/v1/dynamic-help/refound-info/"+payment_method_id,"Bearer " + token_pedidos).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The layout switches before parsing, so a malformed body still leaves the screen
                // usable with the initView text.
                ly_loading.setVisibility(View.GONE);
                ly_main.setVisibility(View.VISIBLE);
                try{
                    int status = response.code();
                    if(response.body() != null){
                        String jsonTxt = response.body().string();
                        if(jsonTxt.startsWith("{")){
                            JSONObject json = new JSONObject(jsonTxt);
                            JSONObject data = json.getJSONObject("data");
                            String info = data.getString("info");
                            tv_cancelar.setText(info);
                        }
                    }
                }catch (JSONException | IOException e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ly_loading.setVisibility(View.GONE);
                ly_main.setVisibility(View.VISIBLE);
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Back does not return to the previous activity; like goPedidos, it restarts the orders
        // screen in a cleared task.
        Intent intent = new Intent(this, PedidosActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("view_coming",1);
        startActivity(intent);
        finish();
    }
    /**
     * Its only button dismisses the dialog and restarts PedidosActivity in a cleared task with
     * view_coming=1, then finishes this activity.
     */
    private void showDialogRevisa(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_revisa_intenta);
        dialog.show();
        MaterialButton material_button_apply = dialog.findViewById(R.id.material_button_apply);
        material_button_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The application context is used, with FLAG_ACTIVITY_NEW_TASK, to start the
                // orders screen.
                Intent intent0 = new Intent(getApplicationContext(), PedidosActivity.class);
                intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent0.putExtra("view_coming",1);
                startActivity(intent0);
                finish();
            }
        });
    }
}
