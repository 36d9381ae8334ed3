/*
 * Shows the conditions screen that comes before a return, change or cancellation request, and
 * passes the request on to the next step. onCreate reads the order and product data from the
 * launching intent and picks the title and bullet texts from action_id. createText then draws the
 * bullets and createViewProducts draws the product thumbnails. The continue button calls
 * goToAdjuntar, which sends the same values, unchanged, to either the attachment screen or the
 * cancellation screen. If the product JSON cannot be parsed, the catch block skips all texts and
 * thumbnails, but the button is still wired.
 */
package com.melvirel.claroshop.ayuda_dinamica;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.ui.actionsActivity.VideosWebviewActivity;
import com.melvirel.claroshop.myFunctions.DeviceUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SolicitarActivity extends AppCompatActivity {

    private LinearLayout ly_texto,ly_texto_sub,ly_products;
    private MaterialButton btn_continue;
    private TextView textViewBottomtitle,textViewSubtitle,tv_indicador_productos,tv_title;
    /**
     * Starts as an empty array, so goToAdjuntar still forwards "[]" if parsing in onCreate failed
     * before this field was assigned.
     */
    private JSONArray productos = new JSONArray();
    /**
     * The -1 start value of reason_id is replaced in onCreate, where a missing extra yields 0, as
     * it does for every int here.
     */
    private int related_product_id = 0,order_number = 0,status_id_pedido = 0,status_axxi_id = 0,payment_method_id = 0,reason_id = -1,action_id = 0;
    private String status_pedido = "",reason = "";
    /**
     * array_text holds the main bullets; array_text_sub holds the excluded-departments list and is
     * filled only for actions 5 to 8.
     */
    private ArrayList<String> array_text = new ArrayList<>(),array_text_sub = new ArrayList<>();
    /**
     * Action ids that get the return wording plus the exclusions list, and that go to
     * CancelarPedido instead of AdjuntarActivity.
     */
    private ArrayList<Integer> arrayActions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solicitar);

        /** ini components */
        tv_indicador_productos = findViewById(R.id.tv_indicador_productos);
        ly_products = findViewById(R.id.ly_products);
        tv_title = findViewById(R.id.tv_title);
        textViewSubtitle = findViewById(R.id.textViewSubtitle);
        ly_texto = findViewById(R.id.ly_texto);
        btn_continue = findViewById(R.id.btn_continue);
        textViewBottomtitle = findViewById(R.id.textViewBottomtitle);
        ly_texto_sub = findViewById(R.id.ly_texto_sub);

        // Rebuilt on every onCreate, so it holds exactly 5, 6, 7 and 8.
        arrayActions = new ArrayList<>();
        arrayActions.add(5);
        arrayActions.add(6);
        arrayActions.add(7);
        arrayActions.add(8);

        try {
            action_id = getIntent().getIntExtra("action_id",0);
            reason_id = getIntent().getIntExtra("reason_id",0);
            // String extras come back null when the caller did not set them; they are forwarded as
            // they are.
            reason = getIntent().getStringExtra("reason");
            related_product_id = getIntent().getIntExtra("related_product_id",0);
            order_number = getIntent().getIntExtra("order_number",0);
            status_id_pedido = getIntent().getIntExtra("status_id_pedido",0);
            status_pedido = getIntent().getStringExtra("status_pedido");
            payment_method_id = getIntent().getIntExtra("payment_method_id",0);
            status_axxi_id = getIntent().getIntExtra("status_axxi_id",0);
            // A malformed product string throws JSONException here, which jumps to the catch and
            // leaves every text and product view below unbuilt.
            productos = new JSONArray(getIntent().getStringExtra("productos"));
            /** ini general text*/
            array_text.add("Puedes solicitar la devolución de tu producto hasta 20 días naturales posteriores a la fecha de entrega.");
            array_text.add("El producto debe estar sin usar, con todos sus accesorios y el empaque original.");
            array_text.add("Las devoluciones serán revisadas para garantizar la conformidad de ambas partes.");

            /** ini text change return*/
            if(action_id == 9){
                // Action 9 uses the change wording; ids other than 9, 10 and 5 to 8 keep the title
                // and subtitle from the layout.
                tv_title.setText("Solicitar cambio");
                textViewSubtitle.setText("Antes de realizar tu cambio, ten en cuenta lo siguiente:");
            }
            /**ini text return change*/
            if(action_id == 10){
                // Action 10 uses the return wording with only the three general bullets.
                tv_title.setText("Solicitar devolución");
                textViewSubtitle.setText("Antes de realizar tu devolución, ten en cuenta lo siguiente:");
            }

            /** ini acciones diferentes a cambio y devolucion*/
            if(arrayActions.contains(action_id)){
                // Actions 5 to 8 reuse the return wording and add a fourth general bullet that
                // leads into the exclusions list.
                tv_title.setText("Solicitar devolución");
                textViewSubtitle.setText("Antes de realizar tu devolución, ten en cuenta lo siguiente:");
                array_text.add("No hay cambios ni devoluciones en los siguientes artículos o departamentos:");
                array_text_sub.add("Joyería fina y de fantasía, relojes, perfumería, farmacia, cosméticos, tratamientos dermatológicos.");
                array_text_sub.add("Ropa deportiva, trajes de baño, lencería, ropa interior, ropa para eventos (vestidos de noche, cocktail, bautizo, primera comunión, etc.).");
                array_text_sub.add("Cómputo, celulares, TV y video, cámaras, fotografía, software y videojuegos.");
                array_text_sub.add("Muebles, electrodomésticos, línea blanca, blancos.");
                array_text_sub.add("Motocicletas.");
                array_text_sub.add("Licores, vinos,  tabacos.");
                // The exclusions are drawn in 11sp, smaller than the 13sp general bullets. Their
                // container and the bottom title are only made visible on this path.
                createText(ly_texto_sub,array_text_sub,11f);
                ly_texto_sub.setVisibility(View.VISIBLE);
                textViewBottomtitle.setVisibility(View.VISIBLE);
            }

            // Drawn after the optional fourth line is appended, so ids 9 and 10 get three bullets
            // and ids 5 to 8 get four.
            createText(ly_texto,array_text,13f);
            createViewProducts();
        }catch (JSONException e){
            e.printStackTrace();
        }

        // Set outside the try, so the button still navigates after a parse failure.
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToAdjuntar();
            }
        });
    }

    /**
     * Forwards every value read in onCreate so the next screen gets the same request context.
     */
    private void goToAdjuntar(){
        Intent changePage = new Intent(SolicitarActivity.this, AdjuntarActivity.class);
        // The destination depends only on action_id: CancelarPedido for 5 to 8, AdjuntarActivity
        // for everything else.
        if(arrayActions.contains(action_id)){
            changePage = new Intent(SolicitarActivity.this, CancelarPedido.class);
        }
        changePage.putExtra("action_id", action_id);
        changePage.putExtra("reason_id", reason_id);
        changePage.putExtra("reason", reason);
        changePage.putExtra("related_product_id", related_product_id);
        changePage.putExtra("order_number", order_number);
        changePage.putExtra("status_id_pedido", status_id_pedido);
        changePage.putExtra("status_pedido", status_pedido);
        changePage.putExtra("payment_method_id", payment_method_id);
        changePage.putExtra("status_axxi_id", status_axxi_id);
        // Serialized back to a JSON string, the same form onCreate read from its own intent.
        changePage.putExtra("productos", productos.toString());
        startActivity(changePage);
    }

    /**
     * Has two modes that depend on related_product_id. Each product handled must have an images
     * array whose first object has a thumbnail. Otherwise JSONException propagates to onCreate's
     * catch, and thumbnails already added stay on screen.
     */
    private void createViewProducts() throws JSONException{
        // With no specific product (0), at most three thumbnails are shown and the rest are
        // counted. For example, 5 products give three images and "+2", and 3 products hide the
        // counter.
        if (this.related_product_id == 0) {
            int numProductos = productos.length();
            if (numProductos > 3) {
                tv_indicador_productos.setText("+" + (numProductos - 3));
                tv_indicador_productos.setVisibility(View.VISIBLE);
            } else {
                tv_indicador_productos.setVisibility(View.GONE);
            }
        } else {
            tv_indicador_productos.setVisibility(View.GONE);
        }

        // The 10dp inner padding is shared by both image sizes.
        int mAltoImg = returnDP(10);
        /** Ini Productos relacionados*/
        for(int i = 0; i < productos.length();i++){
            JSONObject objProd = productos.getJSONObject(i);
            // With a specific product, only the first entry whose related_product_id matches is
            // shown, larger (110dp tall). If nothing matches, no image is added.
            if(this.related_product_id != 0){
                if(this.related_product_id == objProd.getInt("related_product_id")){
                    String urlImg = objProd.getJSONArray("images").getJSONObject(0).getString("thumbnail");
                    ImageView imageview = new ImageView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, returnDP(110));
                    params.setMargins(returnDP(5), 0, returnDP(5), 0);
                    imageview.setLayoutParams(params);
                    imageview.setAdjustViewBounds(true);
                    imageview.setPadding(mAltoImg,mAltoImg,mAltoImg,mAltoImg);
                    imageview.setBackgroundResource(R.drawable.border_item_product_cancelar);
                    Glide.with(this).load(urlImg).into(imageview);
                    ly_products.addView(imageview);
                    // Stops at the first match, so duplicate ids still produce a single image.
                    break;
                }
            }else {
                // Only indexes 0 to 2 are drawn, at 88dp tall, matching the "+N" count computed
                // above.
                if(i < 3){
                    String urlImg = objProd.getJSONArray("images").getJSONObject(0).getString("thumbnail");
                    ImageView imageview = new ImageView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, returnDP(88));
                    params.setMargins(returnDP(4), 0, returnDP(4), 0);
                    imageview.setLayoutParams(params);
                    imageview.setAdjustViewBounds(true);
                    imageview.setPadding(mAltoImg,mAltoImg,mAltoImg,mAltoImg);
                    imageview.setBackgroundResource(R.drawable.border_item_product_cancelar);
                    Glide.with(this).load(urlImg).into(imageview);
                    ly_products.addView(imageview);
                }
            }
        }
        /** Fin Productos relacionados*/
    }

    /**
     * Converts dp to pixels with the screen density and truncates. For example, 10dp at density
     * 2.0 gives 20px, and 10dp at 1.5 gives 15px.
     */
    private int returnDP(int num){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,num,getResources().getDisplayMetrics());
    }

    /**
     * Closes this screen and returns to the one that started it.
     */
    public void goBack(View view){
        finish();
    }

    /**
     * Appends one row per string: a bullet icon followed by the text, with 16dp above each row. It
     * never clears the container, so calling it twice on the same layout repeats the rows.
     */
    private void createText(LinearLayout layout_txt,ArrayList<String> arrayText,float size){
        for (int i = 0; i < arrayText.size(); i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);

            // Aplicar márgenes al LinearLayout
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            linearLayoutParams.setMargins(0, (int) DeviceUtils.convertDpToPixel(16f, SolicitarActivity.this), 0, 0);
            linearLayout.setLayoutParams(linearLayoutParams);

            // Crear la vista de la imagen
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.ic_bullet_point);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(imageParams);

            // Aplicar márgenes y gravedad a la imagen
            LinearLayout.LayoutParams imageViewParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            imageViewParams.setMargins(0, (int) DeviceUtils.convertDpToPixel(8f, SolicitarActivity.this), 0, 0);
            // TOP overrides the row's CENTER_VERTICAL for the bullet alone, so the bullet stays
            // beside the first line when the text wraps. The 8dp margin sets its vertical offset.
            imageViewParams.gravity = android.view.Gravity.TOP; // Ajusta la gravedad de la imagen
            imageView.setLayoutParams(imageViewParams);

            linearLayout.addView(imageView);

            TextView textView = new TextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);

            // Aplicar márgenes al TextView
            LinearLayout.LayoutParams textViewParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            textViewParams.setMargins((int) DeviceUtils.convertDpToPixel(5f, SolicitarActivity.this), 0, 0, 0); // Margen izquierdo de 5dp
            textView.setLayoutParams(textViewParams);

            // setTextSize(float) reads the value as sp, so 13f gives 13sp text.
            textView.setTextSize(size); // Tamaño del texto
            textView.setText(arrayText.get(i));
            linearLayout.addView(textView);

            // Rows are stacked in the given list order.
            layout_txt.addView(linearLayout);

        }
    }

    /**
     * Opens the returns policy page inside the app's web view screen, which receives the address
     * through the "url" extra.
     */
    public void politicas(View view){
        Intent intent = new Intent(SolicitarActivity.this, VideosWebviewActivity.class);
        intent.putExtra("url", "https://www.tienda.example/politica-devoluciones/");
        startActivity(intent);
    }
}
