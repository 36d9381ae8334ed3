/*
 * Shows the order's products and a list of cancellation reasons fetched from the server, then
 * routes the chosen reason to the next step. onCreate reads the order data from the Intent, draws
 * product thumbnails and starts the reason request. ServiceApi then calls back processFinish,
 * which builds one clickable row per reason within a range set by status_id_pedido and
 * is_returnable. clickMotivo stores the chosen reason, then opens a dedicated activity for reason
 * ids 7 to 11, or else either goes to refund data entry or asks for confirmation through MyDialog.
 * The positive button opens CancelarPedido with the gathered extras; the negative one returns to
 * the orders list.
 */
package com.melvirel.claroshop.ayuda_dinamica;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.ui.miCuenta.pedidos.PedidosActivity;
import com.melvirel.claroshop.myDialogs.MyDialog;
import com.melvirel.claroshop.rest.ServiceApi;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MotivoCancelarActivity extends AppCompatActivity implements ServiceApi.ResponseHttp, MyDialog.ClickButtonsDialog {
    private LinearLayout linearLayoutPDPago;
    private LinearLayout ly_products,ly_motivos;
    private TextView tv_title,tv_indicador_productos;

    /**
     * Stays null; it is passed as the body of the GET request for reasons.
     */
    private RequestBody requestBody = null;
    private ServiceApi serviceApi;
    /**
     * Tells processFinish which request answered; getMotivos is the only place that sets it,
     * always to 1.
     */
    private int serviceActive = 1;

    private MyDialog myDialog;
    private Dialog dialog;

    private JSONArray productos = new JSONArray();

    private int related_product_id = 0;
    private int order_number = 0;
    private int status_id_pedido = 0;
    private String status_pedido = "";
    private int payment_method_id = 0;
    private int status_axxi_id = 0;
    private int reason_id = -1;
    private String reason = "";
    /**
     * Moves the first reason shown for status 4 from index 8 to index 7.
     */
    private Boolean is_returnable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motivo_cancelar);
        String title = "¿Porque quieres cancelar?";
        linearLayoutPDPago = findViewById(R.id.linearLayoutPDPago);

        try{
            related_product_id = getIntent().getIntExtra("related_product_id",0);
            order_number = getIntent().getIntExtra("order_number",0);
            status_id_pedido = getIntent().getIntExtra("status_id_pedido",0);
            // Status id 4 switches the title to the question about what happened to the product.
            if(status_id_pedido==4){
                title = "¿Qué pasó con tu producto?";
            }

            // Status id 1 shows linearLayoutPDPago.
            if(status_id_pedido==1){
                linearLayoutPDPago.setVisibility(View.VISIBLE);
            }
            status_pedido = getIntent().getStringExtra("status_pedido");
            payment_method_id = getIntent().getIntExtra("payment_method_id",0);
            status_axxi_id = getIntent().getIntExtra("status_axxi_id",0);
            // is_returnable is read after this parse, so an invalid productos extra leaves it
            // false.
            productos = new JSONArray(getIntent().getStringExtra("productos"));
            is_returnable = getIntent().getBooleanExtra("is_returnable",false);
        }catch (JSONException e){
            e.printStackTrace();
        }

        tv_title = findViewById(R.id.tv_title);
        tv_indicador_productos = findViewById(R.id.tv_indicador_productos);
        ly_products = findViewById(R.id.ly_products);
        ly_motivos = findViewById(R.id.ly_motivos);
        tv_title.setText(title);

        // Must exist before clickMotivo asks for confirmation.
        myDialog = new MyDialog(this);
        try{
            createViewProducts();
        }catch (JSONException e){
            e.printStackTrace();
        }
        // The request is asynchronous; reason rows are added later in processFinish.
        getMotivos();
    }
    public void goBack(View v){
        finish();
    }
    /**
     * No reason_id or reason extras are passed, so CancelarPedido posts its default reason_id of
     * -1. This activity is not finished and stays below it.
     */
    public void goOther(){
        Intent intent = new Intent(this, CancelarPedido.class);
        intent.putExtra("related_product_id",related_product_id);
        intent.putExtra("order_number",order_number);
        intent.putExtra("status_id_pedido",status_id_pedido);
        intent.putExtra("status_pedido",status_pedido);
        intent.putExtra("payment_method_id",payment_method_id);
        intent.putExtra("status_axxi_id",status_axxi_id);
        intent.putExtra("productos",productos.toString());
        startActivity(intent);
    }
    /**
     * Order case: up to three thumbnails, 88 dp high, plus a "+N" badge, so five products show
     * three images and "+2". Single-product case: only the matching product, at 110 dp, with no
     * badge.
     */
    private void createViewProducts() throws JSONException{
        if(related_product_id == 0){
            int num_products = productos.length();
            if(num_products > 3){
                tv_indicador_productos.setText("+"+(num_products-3));
                tv_indicador_productos.setVisibility(View.VISIBLE);
            }else{
                tv_indicador_productos.setVisibility(View.GONE);
            }
        }else{
            tv_indicador_productos.setVisibility(View.GONE);
        }
        int padding_view = returnDP(10);
        for(int ii = 0; ii < productos.length(); ii++){
            JSONObject producto = productos.getJSONObject(ii);
            if(related_product_id != 0){
                // getInt throws when a product lacks related_product_id; the exception ends the
                // loop, and onCreate catches it.
                int related_product_id_producto = producto.getInt("related_product_id");
                if(related_product_id == related_product_id_producto){
                    // Uses the thumbnail of the product's first image; an empty images array
                    // throws and stops the remaining thumbnails.
                    String url_img_producto = producto.getJSONArray("images").getJSONObject(0).getString("thumbnail");
                    ImageView img_producto = new ImageView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, returnDP(110));
                    params.setMargins(returnDP(5),0,returnDP(5),0);
                    img_producto.setLayoutParams(params);
                    img_producto.setAdjustViewBounds(true);
                    img_producto.setPadding(padding_view, padding_view, padding_view, padding_view);
                    img_producto.setBackgroundResource(R.drawable.border_item_product_cancelar);
                    Glide.with(this).load(url_img_producto).into(img_producto);
                    ly_products.addView(img_producto);
                    // Only the first product with a matching id is drawn.
                    break;
                }
            }else{
                if(ii < 3){
                    String url_img_producto = producto.getJSONArray("images").getJSONObject(0).getString("thumbnail");
                    ImageView img_producto = new ImageView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, returnDP(88));
                    params.setMargins(returnDP(4),0,returnDP(4),0);
                    img_producto.setLayoutParams(params);
                    img_producto.setAdjustViewBounds(true);
                    img_producto.setPadding(padding_view, padding_view, padding_view, padding_view);
                    img_producto.setBackgroundResource(R.drawable.border_item_product_cancelar);
                    Glide.with(this).load(url_img_producto).into(img_producto);
                    ly_products.addView(img_producto);
                }else{
                    break;
                }
            }
        }
    }
    /**
     * For status 4 the rows run from index 7 (returnable) or 8 to the end; for any other status
     * they run from 0 to length minus 4. With 12 reasons, status 4 returnable gives indices 7 to
     * 11, and another status gives 0 to 7.
     */
    private void createMotivos(JSONArray MOTIVOS) throws JSONException{
        int start = 0;
        int end = MOTIVOS.length();
        if(is_returnable){
            start = 7;
        }else{
            start = 8;
        }
        if(status_id_pedido != 4){
            start = 0;
            end = MOTIVOS.length() - 4;
        }
        for(int ii = start; ii < end; ii++){
            final JSONObject motivo = MOTIVOS.getJSONObject(ii);
            // Inflated without a parent, so the row's root layout parameters from XML are not
            // applied until addView supplies defaults.
            View hijo = getLayoutInflater().inflate(R.layout.widget_cancelar_pedido_motivo, null);
            TextView tv_motivo = hijo.findViewById(R.id.tv_motivo);
            tv_motivo.setText(motivo.getString("name"));
            // The final JSONObject captured by the listener gives each row its own id and name
            // when clicked.
            hijo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        clickMotivo(motivo.getInt("id"),motivo.getString("name"));
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            });
            ly_motivos.addView(hijo);
        }
    }
    /**
     * Converts dp to pixels with the display density and truncates the result, so 10 dp at density
     * 2.625 gives 26 px.
     */
    private int returnDP(int dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void getMotivos(){
        // Reset to 1 before the call so processFinish treats the reply as the reason list.
        serviceActive = 1;
        serviceApi = new ServiceApi(this, true, 5, "");
        serviceApi.startConnection("app/v1/dynamic-help/reason",requestBody,"GET-PEDIDOS-KEY");
    }
    private void clickMotivo(int reason_id,String reason){
        // Stored in fields because the go methods and clickPositive read them after this call
        // returns.
        this.reason_id = reason_id;
        this.reason = reason;
        if(reason_id == 7){ // Otros
            goOther();
        }else if(reason_id == 8){
            goActions();
        }else if(reason_id == 9){
            goToNoEsLoQueCompre();
        }else if(reason_id == 10){
            goToMaltratado();
        }else if(reason_id == 11){
            goToNofunciona();
        }else{

            // Same lowercase and trim comparison that CancelarPedido uses for these two statuses.
            if(status_pedido.toLowerCase().trim().equals("preparando tu producto") || status_pedido.toLowerCase().trim().equals("pedido autorizado")){
                // payment methods that need refund data before cancelling
                ArrayList<Integer> PAY_ONLINE = new ArrayList<>();
                PAY_ONLINE.add(4465);
                PAY_ONLINE.add(4450);
                PAY_ONLINE.add(1389);
                PAY_ONLINE.add(4);
                // Example: payment method 4 goes to refund data entry, while 3364 gets the product
                // confirmation dialog.
                if(PAY_ONLINE.contains(payment_method_id)){
                    goToReembolso();
                }else{
                    // The returned dialog is kept in the field, because clickNegative dismisses it
                    // through that reference.
                    dialog = myDialog.showDialog("", "¿Estas seguro que deseas cancelar este producto?",false,"",true,"Si, continuar",false,"Cancelar");
                    dialog.show();
                }
            }else{
                dialog = myDialog.showDialog("¿Estas seguro que deseas cancelar tu pedido?", "Se cancelarán todos los productos de tu pedido.",false,"",true,"Si, continuar",false,"Cancelar");
                dialog.show();
            }
        }
    }
    /**
     * Sends the order data with the chosen reason to the refund data screen, which is left to
     * continue the cancellation.
     */
    private void goToReembolso(){
        Intent intent = new Intent(this, ReembolsoDatosActivity.class);
        intent.putExtra("reason_id",reason_id);
        intent.putExtra("reason",reason);
        intent.putExtra("related_product_id",related_product_id);
        intent.putExtra("order_number",order_number);
        intent.putExtra("status_id_pedido",status_id_pedido);
        intent.putExtra("status_pedido",status_pedido);
        intent.putExtra("payment_method_id",payment_method_id);
        intent.putExtra("status_axxi_id",status_axxi_id);
        intent.putExtra("productos",productos.toString());
        startActivity(intent);
    }
    private void goToMaltratado(){
        // action_id 10 is fixed here, matching the reason id that leads to this method.
        Intent intent = new Intent(this, SolicitarActivity.class);
        intent.putExtra("action_id",10);
        intent.putExtra("reason_id",reason_id);
        intent.putExtra("reason",reason);
        intent.putExtra("related_product_id",related_product_id);
        intent.putExtra("order_number",order_number);
        intent.putExtra("status_id_pedido",status_id_pedido);
        intent.putExtra("status_pedido",status_pedido);
        intent.putExtra("payment_method_id",payment_method_id);
        intent.putExtra("status_axxi_id",status_axxi_id);
        intent.putExtra("productos",productos.toString());
        startActivity(intent);
    }
    private void goToNofunciona(){
        // goToNofunciona, goToNoEsLoQueCompre and goActions send identical extras to
        // QueQuieresHacerActivity, which tells them apart only by reason_id (11, 9 or 8).
        Intent intent = new Intent(this, QueQuieresHacerActivity.class);
        intent.putExtra("reason_id",reason_id);
        intent.putExtra("reason",reason);
        intent.putExtra("related_product_id",related_product_id);
        intent.putExtra("order_number",order_number);
        intent.putExtra("status_id_pedido",status_id_pedido);
        intent.putExtra("status_pedido",status_pedido);
        intent.putExtra("payment_method_id",payment_method_id);
        intent.putExtra("status_axxi_id",status_axxi_id);
        intent.putExtra("productos",productos.toString());
        startActivity(intent);
    }
    private void goToNoEsLoQueCompre(){
        Intent intent = new Intent(this, QueQuieresHacerActivity.class);
        intent.putExtra("reason_id",reason_id);
        intent.putExtra("reason",reason);
        intent.putExtra("related_product_id",related_product_id);
        intent.putExtra("order_number",order_number);
        intent.putExtra("status_id_pedido",status_id_pedido);
        intent.putExtra("status_pedido",status_pedido);
        intent.putExtra("payment_method_id",payment_method_id);
        intent.putExtra("status_axxi_id",status_axxi_id);
        intent.putExtra("productos",productos.toString());
        startActivity(intent);
    }
    private void goActions(){
        Intent intent = new Intent(this, QueQuieresHacerActivity.class);
        intent.putExtra("reason_id",reason_id);
        intent.putExtra("reason",reason);
        intent.putExtra("related_product_id",related_product_id);
        intent.putExtra("order_number",order_number);
        intent.putExtra("status_id_pedido",status_id_pedido);
        intent.putExtra("status_pedido",status_pedido);
        intent.putExtra("payment_method_id",payment_method_id);
        intent.putExtra("status_axxi_id",status_axxi_id);
        intent.putExtra("productos",productos.toString());
        startActivity(intent);
    }
    //----------------------------- CONSUMO DE SERVICIOS--------------------------------
    @Override
    public void processFinish(int code_http, JSONObject json) throws JSONException{
        // Expects a data array; a missing key throws JSONException out to ServiceApi, and no rows
        // are drawn.
        if(serviceActive == 1){
            JSONArray motivos = json.getJSONArray("data");
            createMotivos(motivos);
        }
    }

    @Override
    public void onFail() throws JSONException {

    }
    //---------------------------------------------------------------------------------
    @Override
    public void clickPositive(Dialog dialog, String type) {
        // The type argument is ignored; the reason picked in clickMotivo is forwarded, and this
        // activity stays open below CancelarPedido.
        dialog.dismiss();
        Intent intent = new Intent(this, CancelarPedido.class);
        intent.putExtra("related_product_id",related_product_id);
        intent.putExtra("reason_id",reason_id);
        intent.putExtra("reason",reason);
        intent.putExtra("order_number",order_number);
        intent.putExtra("status_id_pedido",status_id_pedido);
        intent.putExtra("status_pedido",status_pedido);
        intent.putExtra("payment_method_id",payment_method_id);
        intent.putExtra("status_axxi_id",status_axxi_id);
        intent.putExtra("productos",productos.toString());
        startActivity(intent);
    }

    @Override
    public void clickNegative() {
        // Dismisses the dialog stored by clickMotivo, opens PedidosActivity without task flags and
        // finishes this activity.
        dialog.dismiss();
        Intent intent = new Intent(this, PedidosActivity.class);
        startActivity(intent);
        finish();
    }
}
