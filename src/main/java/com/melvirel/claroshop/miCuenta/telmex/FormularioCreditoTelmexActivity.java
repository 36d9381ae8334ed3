/*
 * Shows a user's credit tied to a phone number. On start it fetches either a yes/no questionnaire
 * or the credit figures for the phone passed in the intent, then builds the question form, or the
 * balance, spent and limit view with an optional table of monthly installments. processFinish is
 * the single callback for every ServiceApi request, and it branches on serviceActive, which each
 * request method sets just before starting its connection; only the first fetch (1) and the form
 * submit (2) change the screen. When the stored flag is on, it also asks Emarsys for cart-based
 * recommendations and lays them out two per row. Each card has a heart that adds or removes the
 * product from the wish list; users without a token go through a login or registration screen, and
 * the heart tap is replayed when they come back with RESULT_OK.
 */
package com.melvirel.claroshop.miCuenta.telmex;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.detalleProducto.DetalleProductoActivity;
import com.melvirel.claroshop.ui.actionsActivity.VideosWebviewActivity;
import com.melvirel.claroshop.home.HomeActivity;
import com.melvirel.claroshop.ui.login.AuthenticatedActivity;
import com.melvirel.claroshop.login.RegistroActivity;
import com.melvirel.claroshop.myDialogs.MyDialogLogin;
import com.melvirel.claroshop.myFunctions.CustomSnack;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.myFunctions.TageoModel;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.melvirel.claroshop.rest.ServiceApi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.emarsys.Emarsys;
import com.emarsys.core.api.result.ResultListener;
import com.emarsys.core.api.result.Try;
import com.emarsys.predict.api.model.Product;
import com.emarsys.predict.api.model.RecommendationLogic;

import java.util.Calendar;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormularioCreditoTelmexActivity extends AppCompatActivity implements ServiceApi.ResponseHttp, MyDialogLogin.ClickLoginDialog {
    /**
     * Body of the latest request. It is still null for the first GET, and each POST or DELETE
     * builder overwrites it.
     */
    private RequestBody requestBody=null;
    private CardView card_meses;
    private ConstraintLayout c_meses;
    private ImageView img_meses;
    private LinearLayout ly_meses, ly_loading;
    private ImageView img_loading;
    private LinearLayout ly_form;
    private ScrollView s_form;
    private ScrollView s_credito;

    private TextView tv_title, tv_name, tv_phone, tv_credito_disponible, tv_credito_gastado, tv_credito_limite;

    /**
     * Phone number from the launching intent. It is appended to the questions URL and echoed as
     * "phone" in the submitted form.
     */
    private String telefono="";
    private ServiceApi serviceApi;

    /**
     * Gates the heart listener. True lets addWish or deleteWish run, and addWish itself falls back
     * to the login dialog when no token is stored. False sends the tap straight to the login
     * dialog.
     */
    private Boolean has_token=true;
    /**
     * Holds the JSON payload most recently handed to the login dialog or to the login or
     * registration screens.
     */
    private JSONObject view_coming_data = new JSONObject();
    private MyDialogLogin myDialogLogin;

    /**
     * Request codes for startActivityForResult. onActivityResult treats both alike and replays the
     * pending heart tap.
     */
    private static final int RESULT_ACTIVITY_LOGIN_WISH=2;
    private static final int RESULT_ACTIVITY_REGISTRO_WISH=3;

    /**
     * serviceActive tags the request in flight: 1 is the question fetch, 2 the form submit, 5 a
     * wish add and 6 a wish delete. status_button_meses toggles between 0 and 1 for the
     * installments panel. view_coming is the caller code from the intent, and 312 makes back
     * navigation go home.
     */
    private int serviceActive=0, status_button_meses=0, view_coming=0;
    /**
     * Product id and heart view remembered when addWish had to ask for login. A non-zero id makes
     * onActivityResult click that heart again after a successful login or registration.
     */
    int id_product_result=0;
    View img_heart_result;
    /**
     * ly_emarsys wraps the recommendation section and is shown only once at least four products
     * arrive; ly_recomendaciones receives the rows of cards.
     */
    private LinearLayout ly_emarsys,ly_recomendaciones;

    /**
     * Reads the phone and caller code from the intent and binds the views. It then starts the
     * loading GIF, wires the installments toggle, optionally requests recommendations, and shows
     * the stored user name when one is saved. Last, it fires the first request, whose reply
     * arrives in processFinish.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulario_credito_telmex);

        telefono=getIntent().getStringExtra("telefono");
        // Defaults to 0 when the extra is absent; only 312 changes where back navigation goes.
        view_coming=getIntent().getIntExtra("view_coming",0);

        tv_title=findViewById(R.id.tv_title);
        tv_title.setText("Mi crédito Telmex/Claroshop");

        ly_loading=findViewById(R.id.ly_loading);
        img_loading=findViewById(R.id.img_loading);

        s_form=findViewById(R.id.s_form);
        ly_form=findViewById(R.id.ly_form);

        tv_name=findViewById(R.id.tv_name);
        tv_phone=findViewById(R.id.tv_phone);

        tv_credito_disponible=findViewById(R.id.tv_credito_disponible);
        tv_credito_gastado=findViewById(R.id.tv_credito_gastado);
        tv_credito_limite=findViewById(R.id.tv_credito_limite);

        card_meses=findViewById(R.id.card_meses);
        c_meses=findViewById(R.id.c_meses);
        img_meses=findViewById(R.id.img_meses);
        ly_meses=findViewById(R.id.ly_meses);

        ly_emarsys=findViewById(R.id.ly_emarsys);
        ly_recomendaciones=findViewById(R.id.ly_recomendaciones);

        s_credito=findViewById(R.id.s_credito);

        myDialogLogin=new MyDialogLogin(this);

        Glide.with(this)
                .load("https://media.store.example/swift/v1/app/gifs/loadingFolder.gif")
                .into(img_loading);

        c_meses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TageoModel.tagueoCustom(getApplicationContext(), "VerMontosXmensualidad");

                // A value of 0 means collapsed, so the panel expands and the arrow flips 180°. A
                // value of 1 means expanded, so the panel collapses and the arrow turns to 360°,
                // which looks the same as 0°.
                if(status_button_meses==0) {
                    ly_meses.setVisibility(View.VISIBLE);
                    img_meses.setRotation(180f);
                }else{
                    ly_meses.setVisibility(View.GONE);
                    img_meses.setRotation(360f);
                }
                // 1 minus the value flips it between the two states: 0 becomes 1, then 1 becomes
                // 0.
                status_button_meses=1-status_button_meses;
            }
        });

        if(MySettings.getBooleanPrefVal(this,"emarsys_on"))
            predict();

        if(!MySettings.getPrefVal(this,"nombre_user").equals("")){
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(MySettings.getPrefVal(this,"nombre_user"));
        }
        // Sets serviceActive to 1, so processFinish handles the reply as the first load.
        checkDataUserTelmex();
    }

    /**
     * Handler for the on-screen back control. Callers that passed view_coming 312 are sent to a
     * fresh home task; every other caller simply closes this screen.
     */
    public void goBack(View v){
        if(view_coming==312)
            goHome();
        else
            finish();
    }

    /**
     * Opens the web video screen with the URL kept in preferences.
     */
    public void goVideoTelmex(View v){
        Intent i=new Intent(this, VideosWebviewActivity.class);
        i.putExtra("url",MySettings.getPrefVal(this,"video_telmex"));
        startActivity(i);
    }

    /**
     * Builds the submit payload from the form rows. Each row's RadioGroup carries its question
     * number as its tag, set in createForm, and the checked button's text becomes a boolean. The
     * first unanswered row shows an error snackbar and stops the loop, so nothing is sent until
     * every question has an answer. Example: rows tagged 1 and 2, answered with some other label
     * and with "No", give answers
     * [{question_number:1,answer:true},{question_number:2,answer:false}].
     */
    public void continuar(View v) throws JSONException {
        JSONObject jsonObject=new JSONObject();
        JSONArray jsonArray_forms=new JSONArray();

        jsonObject.put("phone",telefono);

        Boolean rally=false;

        for(int i=0;i<ly_form.getChildCount();i++){
            JSONObject jo_form=new JSONObject();
            RadioGroup rg=(RadioGroup) ly_form.getChildAt(i).findViewById(R.id.radioGroup);
            // With nothing checked, the checked id is -1 (View.NO_ID), and findViewById returns
            // null for it; the next check treats that as an unanswered question.
            RadioButton radioButton = (RadioButton) rg.findViewById(rg.getCheckedRadioButtonId());

            if(radioButton==null){
                new CustomSnack(this,v).showMessage("Te faltan preguntas por contestar","error",false);
                rally=true;
                break;
            }else{
                int tag=(int) rg.getTag();
                CharSequence respuesta_string=radioButton.getText();
                Boolean respuesta_boolean=true;

                // Only a label equal to "No" maps to false; any other text counts as yes.
                if(respuesta_string.equals("No")){
                    respuesta_boolean=false;
                }

                jo_form.put("question_number", tag);
                jo_form.put("answer", respuesta_boolean);
                jsonArray_forms.put(jo_form);
            }
        }
        // rally marks a loop that stopped early, so the request goes out only when every row was
        // read.
        if(!rally){
            jsonObject.put("answers",jsonArray_forms);

            sendFormTelmex(jsonObject);
        }
    }

    /**
     * Sends the first GET for the phone number with the still-null body. serviceActive 1 tells
     * processFinish to expect either a question list or credit data.
     */
    private void checkDataUserTelmex(){
        serviceActive=1;
        serviceApi = new ServiceApi(this, false, 5,"");
        serviceApi.startConnection("app/v1/telmex/questions?phone="+telefono, requestBody, "GET");
    }

    /**
     * Posts the answers to the same questions endpoint. serviceActive 2 makes processFinish treat
     * a 200 as the resulting credit, and a 401 or 404 as an error dialog.
     */
    private void sendFormTelmex(JSONObject jsonObject){
        serviceActive=2;
        serviceApi = new ServiceApi(this, false, 5,"");
        requestBody=serviceApi.makeRequestBody(jsonObject);
        serviceApi.startConnection("app/v1/telmex/questions?phone="+telefono, requestBody, "POST");
    }

    /**
     * Adds one product to the wish list. When no token is stored, it instead opens the login
     * dialog and remembers the product and heart view, so onActivityResult can repeat the tap
     * after login. serviceActive is set to 5 before either branch runs.
     */
    private void addWish(int id_product, View img) throws JSONException {
        serviceActive=5;

        String token=MySettings.getPrefVal(this,"token_user");

        if(token.equals("")){
            // Builds a fresh dialog in place of the one created in onCreate; its payload names the
            // product, the wish-list destination and this screen.
            myDialogLogin=new MyDialogLogin(this);

            JSONObject jo=new JSONObject();
            jo.put("id_product",id_product);
            jo.put("goActivity","WishList");
            jo.put("fromActivity","FormularioCreditoTelmexActivity");

            id_product_result=id_product;
            img_heart_result=img;
            myDialogLogin.showDialogLogin("wishlist", jo);
        }else {
            JSONObject jsonObject=new JSONObject();
            JSONArray jsonArray_products=new JSONArray();

            // Payload shape is {token, products:[id]}; for example, id 42 gives products [42].
            jsonObject.put("token",token);
            jsonArray_products.put(id_product);
            jsonObject.put("products",jsonArray_products);

            serviceApi = new ServiceApi(this, false, 5, "");
            requestBody = serviceApi.makeRequestBody(jsonObject);
            serviceApi.startConnection("app/v1/wish-list", requestBody, "POST");
        }
    }

    /**
     * Removes one product from the wish list. It uses the same {token, products:[id]} body as
     * addWish, sets serviceActive to 6 and passes the method string DELETE_FORM to ServiceApi.
     */
    private void deleteWish(int id_product) throws JSONException {
        serviceActive=6;

        String token=MySettings.getPrefVal(this,"token_user");
        JSONObject jsonObject=new JSONObject();
        JSONArray jsonArray_products=new JSONArray();

        jsonObject.put("token",token);
        jsonArray_products.put(id_product);
        jsonObject.put("products",jsonArray_products);

        serviceApi = new ServiceApi(this, false, 5, "");
        requestBody = serviceApi.makeRequestBody(jsonObject);
        serviceApi.startConnection("app/v1/wish-list", requestBody, "DELETE_FORM");
    }

    /**
     * Fills the credit view from a data object that holds phone plus credit.balance, credit.limit
     * and credit.spent. It then writes the formatted balance and the current time to preferences.
     * If the months array is present and non-null, it shows the installments card with one row per
     * entry. A missing credit field throws a JSONException back to processFinish.
     */
    private void createCredit(JSONObject jsonObject) throws JSONException {
        JSONObject jo_credit=jsonObject.getJSONObject("credit");
        
        Double credit=jo_credit.getDouble("balance");
        Double limit=jo_credit.getDouble("limit");
        Double spent=jo_credit.getDouble("spent");

        tv_phone.setText(jsonObject.getString("phone"));
        // Each label is "$", then the formatted amount, then " MXN". These three amounts use the
        // two-argument formatNumber call with 2; the installment prices below use the one-argument
        // form.
        tv_credito_disponible.setText("$"+ MyHelper.formatNumber(credit,2)+" MXN");
        tv_credito_gastado.setText("$"+ MyHelper.formatNumber(spent,2)+" MXN");
        tv_credito_limite.setText("$"+ MyHelper.formatNumber(limit,2)+" MXN");

        MySettings.setPrefVal(this,"credito_telmex","$"+ MyHelper.formatNumber(credit,2)+" MXN");
        // The timestamp is milliseconds since the epoch, taken when this data arrived.
        MySettings.setLongPrefVal(this,"time_telmex_condition", Calendar.getInstance().getTime().getTime());

        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // leaves the installments card untouched.
        if(jsonObject.isNull("telmex_months")){
            return;
        }

        card_meses.setVisibility(View.VISIBLE);
        JSONArray jsonArray_meses = jsonObject.getJSONArray("telmex_months");
        for (int i = 0; i < jsonArray_meses.length(); i++) {
            JSONObject jsonObject1 = jsonArray_meses.getJSONObject(i);

            // Inflating with a null parent means the row's root layout attributes are not applied;
            // addView supplies default params instead.
            View item_telmex = getLayoutInflater().inflate(R.layout.widget_table_telmex_meses, null);
            View item_linea = getLayoutInflater().inflate(R.layout.widget_line, null);

            TextView tv_mensualidad = item_telmex.findViewById(R.id.tv_mensualidad);
            TextView tv_monto = item_telmex.findViewById(R.id.tv_monto);

            String mensualidad = jsonObject1.getString("month");
            Double precio = jsonObject1.getDouble("price");

            tv_mensualidad.setText(mensualidad);
            tv_monto.setText("$" + MyHelper.formatNumber(precio) + " MXN");

            ly_meses.addView(item_telmex);

            // Dividers go only between rows. With 3 entries, a line follows rows 0 and 1 but not
            // row 2.
            if (i != jsonArray_meses.length() - 1)
                ly_meses.addView(item_linea);
        }
    }

    /**
     * Adds one row per question and stores question_number as the RadioGroup's tag, so continuar
     * can read it back. It then swaps the loading view for the form. An empty array still hides
     * the loader and shows a form with no questions.
     */
    private void createForm(JSONArray jsonArray_form) throws JSONException {
        for (int i = 0; i < jsonArray_form.length(); i++) {
            JSONObject jsonObject1 = jsonArray_form.getJSONObject(i);

            String pregunta=jsonObject1.getString("question");
            int question_number = jsonObject1.getInt("question_number");

            View item_formulario = getLayoutInflater().inflate(R.layout.widget_form_telmex, null);

            TextView tv_pregunta = item_formulario.findViewById(R.id.tv_pregunta);
            RadioGroup rg = item_formulario.findViewById(R.id.radioGroup);

            tv_pregunta.setText(pregunta);
            ly_form.addView(item_formulario);
            // The tag is stored as a boxed Integer, which continuar casts back to int.
            rg.setTag(question_number);
        }

        ly_loading.setVisibility(View.GONE);
        s_form.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a non-cancelable message with a single button. Confirming restarts the app at home in
     * a cleared task, so the user cannot come back to this screen after an error.
     */
    private void showDialogError(String message) {
        Dialog dialog = new Dialog(this);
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

                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                // NEW_TASK combined with CLEAR_TASK removes every activity in the current task
                // before home starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        dialog.show();
    }

    /**
     * Logs a product event through TagueoFirebase, then opens the detail screen. A JSON error only
     * skips the event; the screen still opens.
     */
    private void goDetalle(int id_producto) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("producto",id_producto);

            new TagueoFirebase();
            TagueoFirebase.tagEvent(this,jsonObject,"producto");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(this, DetalleProductoActivity.class);
        intent.putExtra("id_producto", id_producto);
        startActivity(intent);
    }

    /**
     * Requests up to 32 products from the cart recommendation logic. The listener shows the
     * section only when at least four arrive, so 3 results leave it hidden. Any Throwable, whether
     * from the call or from inside the listener, is caught and ignored.
     */
    private void predict(){
        try {
            Emarsys.getPredict().recommendProducts(RecommendationLogic.cart(), 32, new ResultListener<Try<List<Product>>>() {
                @Override
                public void onResult(Try<List<Product>> t) {
                    try {
                        if (t.getResult() != null) {
                            List<Product> products = t.getResult();

                            if(products.size()<4)
                                return;

                            ly_emarsys.setVisibility(View.VISIBLE);
                            createElementsEmarsysView(products,ly_recomendaciones);
                        }

                        if (t.getErrorCause() != null) {
                            t.getErrorCause();
                        }
                    }catch (Throwable e){
                    }
                }
            });
        }catch (Throwable e){
        }
    }

    /**
     * Lays products out in horizontal rows with weightSum 2, and each card takes weight 1, so two
     * cards split a row evenly. i counts cards from 1, and after every even i the filled row is
     * attached and a new one is started. For example, cards 1 and 2 form the first row, and cards
     * 3 and 4 the second.
     */
    private void createElementsEmarsysView(List<Product> productList, LinearLayout linearLayout) {
        int i=1;
        LinearLayout ll=new LinearLayout(this);
        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setWeightSum(2f);

        for (Product p : productList) {
            View item_product_grid = getLayoutInflater().inflate(R.layout.widget_product_emarsys_grid_detalle, null);

            LinearLayout linear_element=item_product_grid.findViewById(R.id.linear_element);
            LinearLayout linear_check = item_product_grid.findViewById(R.id.ly_rating);
            LinearLayout linear_add_cart = item_product_grid.findViewById(R.id.ly_add_cart);

            ImageView img_product=item_product_grid.findViewById(R.id.img);
            ImageView img_heart=item_product_grid.findViewById(R.id.img_heart);
            TextView title=item_product_grid.findViewById(R.id.title);
            TextView count_reviews=item_product_grid.findViewById(R.id.tv_count_reviews);

            TextView price=item_product_grid.findViewById(R.id.price);
            TextView sale_price=item_product_grid.findViewById(R.id.sale_price);
            TextView discount=item_product_grid.findViewById(R.id.discount);

            LinearLayout ly_envio=item_product_grid.findViewById(R.id.ly_envio);
            RatingBar rb=item_product_grid.findViewById(R.id.ratingBar);
            ImageView img_express=item_product_grid.findViewById(R.id.img_express);

            View line=item_product_grid.findViewById(R.id.line);
            LinearLayout ly_telmex=item_product_grid.findViewById(R.id.ly_telmex);
            TextView tv_telmex=item_product_grid.findViewById(R.id.tv_telmex);

            LinearLayout ly_msi=item_product_grid.findViewById(R.id.ly_msi);
            TextView tv_msi=item_product_grid.findViewById(R.id.tv_msi);

            // Width 0 with weight 1, against the row's weightSum of 2, gives each card half the
            // row.
            linear_element.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1f));

            // Custom fields come back as Objects and are cast to String; a missing discount is
            // given a default further down.
            String c_tienda=(String) p.getCustomFields().get("c_tienda");
            String c_descuento=(String) p.getCustomFields().get("c_descuento");
            String c_reviewsscore=(String) p.getCustomFields().get("c_reviewsscore");
            String c_reviewstotal=(String) p.getCustomFields().get("c_reviewstotal");
            String c_fulfillment=(String) p.getCustomFields().get("c_fulfillment");
            String c_mensualidades=(String) p.getCustomFields().get("c_mensualidades");
            String c_pagosdesde=(String) p.getCustomFields().get("c_pagosdesde");
            String c_t1_months=(String) p.getCustomFields().get("c_t1_months");
            String c_t1_price=(String) p.getCustomFields().get("c_t1_price");

            // A monthly-payment line is built only when c_mensualidades is neither "noset" (in any
            // case) nor "0". For example, c_pagosdesde "250" gives "Desde $", then 250 formatted,
            // then " al mes".
            String mensualidad="";
            if(!c_mensualidades.toLowerCase().equals("noset") && !c_mensualidades.equals("0"))
                mensualidad="Desde $" + MyHelper.formatNumber(Double.valueOf(c_pagosdesde))+" al mes";

            // Same rule for the second installment line, driven by c_t1_months and priced from
            // c_t1_price.
            String msi="";
            if(!c_t1_months.toLowerCase().equals("noset") && !c_t1_months.equals("0"))
                msi="Desde $" + MyHelper.formatNumber(Double.valueOf(c_t1_price))+" al mes";

            // Msrp and price are read as floats, then widened to Double for formatting and for the
            // shipping comparison.
            Double price_ori=Double.valueOf(p.getMsrp().floatValue()), price_value=Double.valueOf(p.getPrice().floatValue());

            // A missing discount becomes "0", which the percentage check below then hides, since 0
            // is under 10.
            if (c_descuento == null)
                c_descuento = "0";

            // SIZE_ORIGINAL loads the image at its full pixel size rather than the view's size,
            // and ARGB_8888 keeps full color depth.
            Glide.with(this)
                    .load(String.valueOf(p.getImageUrl()))
                    .apply((new RequestOptions()).fitCenter().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .into(img_product);

            title.setText(p.getTitle());
            price.setText("$" + MyHelper.formatNumber(Double.valueOf(p.getMsrp().floatValue())));
            price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            sale_price.setText("$" + MyHelper.formatNumber(Double.valueOf(p.getPrice().floatValue())));
            discount.setText("-" + c_descuento + "%");

            // The struck-through list price and the discount badge show only when msrp exceeds
            // price. The badge's visibility is then decided again below, by percentage.
            if (p.getMsrp() > p.getPrice()) {
                price.setVisibility(View.VISIBLE);
                discount.setVisibility(View.VISIBLE);
            } else {
                price.setVisibility(View.GONE);
                discount.setVisibility(View.GONE);
            }

            // The shipping badge appears when the price is at least the stored minimum. With a
            // minimum of 299, a price of 299 shows it and 298.9 hides it.
            Double SHIPPING_PRICE_MIN=MySettings.getDoublePrefVal(this,"min_shipping_price");
            Boolean hasShipping=!(Double.valueOf(p.getPrice().floatValue()) < SHIPPING_PRICE_MIN);

            // This overrides the msrp check above: a discount of 15 shows the badge, and 5 hides
            // it.
            if (Integer.parseInt(c_descuento) < 10) {
                discount.setVisibility(View.GONE);
            } else {
                discount.setVisibility(View.VISIBLE);
            }

            // If either review field fails to parse, the score is reset to 0, which hides the
            // rating.
            int score_reviews=0, count=0;
            try {
                score_reviews=Integer.parseInt(c_reviewsscore);
                count=Integer.parseInt(c_reviewstotal);
            }catch (NumberFormatException e){
                score_reviews=0;
            }

            if(score_reviews>0){
                linear_check.setVisibility(View.VISIBLE);
                rb.setRating(score_reviews);
                count_reviews.setText("("+count+")");
            }else{
                linear_check.setVisibility(View.GONE);
                rb.setRating(0f);
                count_reviews.setText("(0)");
            }

            Boolean expresShipping=false;
            // Only the literal strings "true" or "false" are parsed. Anything else, including
            // null, counts as no express shipping.
            if(c_fulfillment!=null && (c_fulfillment.equals("false") || c_fulfillment.equals("true"))){
                expresShipping=Boolean.parseBoolean(c_fulfillment);
            }

            if(expresShipping){
                img_express.setVisibility(View.VISIBLE);
            }else{
                img_express.setVisibility(View.GONE);
            }

            // The divider line shows only when both the express icon and the shipping badge are
            // visible.
            if(hasShipping){
                if(expresShipping){
                    line.setVisibility(View.VISIBLE);
                }else{
                    line.setVisibility(View.GONE);
                }
                ly_envio.setVisibility(View.VISIBLE);
            }else{
                line.setVisibility(View.GONE);
                ly_envio.setVisibility(View.GONE);
            }

            if(mensualidad.equals("")){
                ly_telmex.setVisibility(View.GONE);
            }else {
                ly_telmex.setVisibility(View.VISIBLE);
                tv_telmex.setText(mensualidad);
            }

            if(msi.equals("")){
                ly_msi.setVisibility(View.GONE);
            }else {
                ly_msi.setVisibility(View.VISIBLE);
                tv_msi.setText(msi);
            }

            // Each card starts unmarked. The tag string, not the drawable, records the heart's
            // state for the click listener.
            img_heart.setImageDrawable(getDrawable(R.drawable.ic_heart));
            img_heart.setTag("noFavorito");

            // Tapping an unmarked heart fills it at once only when a token is stored, then calls
            // addWish, which opens the login dialog when there is no token. Tapping a marked heart
            // empties it and calls deleteWish. With has_token false, both branches open the login
            // dialog instead.
            img_heart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put("id",p.getProductId());
                        jsonObject.put("view",img_heart);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if(view.getTag().toString().equals("noFavorito")){
                        if(!MySettings.getPrefVal(getApplicationContext(),"token_user").equals(""))
                        {
                            img_heart.setTag("favorito");
                            animate(img_heart, true);
                        }

                        if(has_token){
                            try {
                                addWish(Integer.parseInt(p.getProductId()), img_heart);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else{
                            view_coming_data=jsonObject;
                            myDialogLogin.showDialogLogin("wishlist", jsonObject);
                        }
                    }else{
                        img_heart.setTag("noFavorito");
                        animate(img_heart, false);

                        if(has_token){
                            try {
                                deleteWish(Integer.parseInt(p.getProductId()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else{
                            myDialogLogin.showDialogLogin("wishlist", jsonObject);
                        }
                    }
                }
            });

            // Tapping anywhere on the card opens the product detail screen; the product id string
            // is parsed as an int.
            linear_element.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goDetalle(Integer.parseInt(p.getProductId()));
                }
            });

            ll.addView(item_product_grid);

            // two products per row
            if(i%2==0){
                linearLayout.addView(ll);
                // The new row gets the same match-parent width, horizontal orientation and
                // weightSum 2 as the first one.
                ll=new LinearLayout(this);
                ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ll.setOrientation(LinearLayout.HORIZONTAL);
                ll.setWeightSum(2f);
            }

            i++;
        }
    }

    /**
     * Swaps the heart icon with a fade. The fade-out runs first, its end handler sets the filled
     * or empty drawable depending on add, and then the fade-in starts, so the new icon appears
     * only after the old one has faded away.
     */
    public void animate(ImageView img, boolean add) {

        final Animation myAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        final Animation myAnim2 = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);

        Drawable drawable_add=getDrawable(R.drawable.ic_heart_fill);
        Drawable drawable_remove=getDrawable(R.drawable.ic_heart);

        Drawable drawable_set=drawable_remove;

        if(add)
            drawable_set=drawable_add;

        // A final copy is needed because drawable_set is reassigned, and an anonymous listener can
        // capture only effectively final locals.
        Drawable finalDrawable_set = drawable_set;
        myAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                img.setImageDrawable(finalDrawable_set);

                myAnim2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                img.startAnimation(myAnim2);
            }
        });

        img.startAnimation(myAnim);
    }

    /**
     * Handles every ServiceApi reply here, with serviceActive choosing the branch. For the first
     * fetch (1), a 401 shows the server's metadata.message in a dialog that leads home. A 200
     * builds the question form when data has questions, and the credit view otherwise. For the
     * submit (2), a 401 or 404 shows the error dialog, and a 200 replaces the form with the credit
     * view.
     */
    @Override
    public void processFinish(int httpResult, JSONObject jsonObject) throws JSONException {

        if(serviceActive==1){
            if(httpResult==401){
                showDialogError(jsonObject.getJSONObject("metadata").getString("message"));
            }else if(httpResult==200){

                // A questions key means the form has not been answered yet; when it is absent, the
                // credit data is already in the reply.
                if(jsonObject.getJSONObject("data").has("questions")){
                    createForm(jsonObject.getJSONObject("data").getJSONArray("questions"));
                }else{
                    createCredit(jsonObject.getJSONObject("data"));

                    ly_loading.setVisibility(View.GONE);
                    s_credito.setVisibility(View.VISIBLE);
                }
            }
        }else if(serviceActive==2){
            if(httpResult==401 || httpResult==404){
                showDialogError(jsonObject.getJSONObject("metadata").getString("message"));
            }else if(httpResult==200){
                createCredit(jsonObject.getJSONObject("data"));

                s_form.setVisibility(View.GONE);
                s_credito.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFail() throws JSONException {

    }

    /**
     * The dialog payload's type picks the destination, "login" or "registro". Any other value does
     * nothing, and a missing type logs the JSONException.
     */
    @Override
    public void clickDialogPositive(Dialog dialog, JSONObject jo) {
        try {
            String type=jo.getString("type");
            if(type.equals("login")){
                goLoginWish(dialog,jo);
            }else if(type.equals("registro")){
                goRegistroWish(dialog,jo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts at home in a cleared task and closes this screen. It is used by back navigation for
     * callers that passed view_coming 312.
     */
    private void goHome(){
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Variant that takes a View, for click handlers; it does the same thing as goHome().
     */
    public void goHome(View view){
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void clickDialogNegative(Dialog dialog) {

    }

    /**
     * Mirrors goBack, so the system back key and the on-screen back control behave the same way.
     */
    @Override
    public void onBackPressed() {
        if(view_coming==312){
            goHome();
        }else{
            finish();
        }
    }

    /**
     * Stores the payload, then opens the login screen with caller code 1912 and the payload as a
     * JSON string. The outcome returns through onActivityResult under RESULT_ACTIVITY_LOGIN_WISH.
     */
    private void goLoginWish(Dialog dialog, JSONObject jo) {
        dialog.dismiss();
        view_coming_data=jo;
        Intent intent = new Intent(this, AuthenticatedActivity.class);
        intent.putExtra("view_coming", 1912);
        intent.putExtra("view_coming_data",jo.toString());
        startActivityForResult(intent, RESULT_ACTIVITY_LOGIN_WISH);
    }

    /**
     * Same as goLoginWish, but for the registration screen, under RESULT_ACTIVITY_REGISTRO_WISH.
     */
    private void goRegistroWish(Dialog dialog, JSONObject jo) {
        dialog.dismiss();
        view_coming_data=jo;
        Intent intent = new Intent(this, RegistroActivity.class);
        intent.putExtra("view_coming", 1912);
        intent.putExtra("view_coming_data",jo.toString());
        startActivityForResult(intent, RESULT_ACTIVITY_REGISTRO_WISH);
    }

    /**
     * After a successful login or registration, performClick re-runs the remembered heart's
     * listener, which checks the stored token again. id_product_result is non-zero only after
     * addWish has had to ask for login.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==RESULT_ACTIVITY_LOGIN_WISH && resultCode==RESULT_OK && id_product_result!=0)
            img_heart_result.performClick();

        if(requestCode==RESULT_ACTIVITY_REGISTRO_WISH && resultCode==RESULT_OK && id_product_result!=0)
            img_heart_result.performClick();
    }
}
