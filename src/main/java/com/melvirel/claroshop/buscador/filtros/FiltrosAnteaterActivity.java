/*
 * Runs the search-filter screen. onCreate reads the caller's current filter state from the Intent:
 * sort, price, brand, category, discount, review, shipping, express and layout. Each change to the
 * controls or to the sub-screens rebuilds shared query-string fragments in createUrl, and getData
 * sends a GET search through ServiceApi. processFinish then parses the response facets to decide
 * which filter sections to show and what price range to hint. Only an apply started by filterPrice
 * (setPrice true) makes the response build product models and hand everything back through
 * setResult. Leaving by goBack returns nothing.
 */
package com.melvirel.claroshop.buscador.filtros;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.SimpleProductModel;
import com.melvirel.claroshop.myFunctions.CustomSnack;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.rest.ServiceApi;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ServiceApi.ResponseHttp so each ServiceApi created in getData reports back to this
 * instance through processFinish or onFail.
 */
public class FiltrosAnteaterActivity extends AppCompatActivity implements ServiceApi.ResponseHttp {

    /**
     * These codes tell the three sub-screen results apart in onActivityResult. Each one is passed
     * to startActivityForResult by goCategoria, goMarca or goDiscount.
     */
    private static int REUEST_CODE_FILTRO_CATEGORIA = 2020;
    private static int REUEST_CODE_FILTRO_MARCA = 2021;
    private static int REUEST_CODE_FILTRO_DESCUENTO = 2022;
    private static final String TAG = "consola";

    private TextView tv_relevancia, tv_mayor, tv_menor, txt_categoria, txt_marca, txt_discount, tv_list, tv_grid;
    private EditText ed_minimo, ed_maximo;
    private ConstraintLayout linear_marca, linear_categoria, c_express;
    private LinearLayout ly_descuento, ly_rating, linearLayoutContainerViews, linearLayoutList, linearLayoutGrid;
    private RatingBar ratingBar;
    private Switch switch_rating, switch_envio, switch_express;

    private int type_btn = 0;

    /**
     * comming_view is compared with the literals 1 and 2. At 1 the screen is scoped to a category
     * (the categories fragment), and at 2 it is scoped to a store (the store_id fragment).
     * id_comming_view is that category or store id. num_filtros counts active filters and is
     * returned to the caller as is.
     */
    private int comming_view, id_comming_view, num_resultados, num_filtros, num_review;
    private int grid_columns;
    private static final int COOMING_VIEW_CATEGORIAS_TYPE = 1;
    private static final int COOMING_VIEW_TIENDAS_TYPE = 2;

    /**
     * marca holds a JSON array text of brand names, not a single name. discount is a percentage
     * string, and minimo and maximo are the typed price bounds. For id_order, "" means relevance
     * and "mayor_precio" means descending price; any other non-empty value sorts ascending.
     */
    private String val = "", id_order, id_categoria, nombre_categoria, marca, discount, minimo, maximo;
    /**
     * Each url_* fragment is percent-encoded query text, and an empty string means that filter is
     * off. createUrl merges them into url_categoria, url_tienda and url_order. url_anteater keeps
     * the full path of the last request sent.
     */
    private String url_anteater, url_categoria, url_order, url_tienda, url_marcas, url_reviews, url_discount, url_shipping, url_express;
    private String id_tienda = "";

    /**
     * The price bounds come from the response facets and are shown as field hints. getAtributos
     * resets both to 0 before createRangePrice recomputes them.
     */
    private double min_price,max_price;
    /**
     * categorias, marcas and descuentos hold the facet lists handed to the sub-screens and back to
     * the caller. result holds the hits of the last response, which createModel turns into
     * products.
     */
    private JSONArray categorias , marcas, result, descuentos, precios;

    /**
     * Each filtro_* flag records whether that sub-screen filter was active before the latest
     * result, so onActivityResult can tell adding from removing. setPrice marks a pending apply:
     * the next successful response closes the screen.
     */
    private Boolean filtro_categoria, filtro_marca, filtro_descuento, setPrice, show_filtro_reviews, show_filtro_discount, show_filtro_fulfillment;

    /**
     * Stays null because every request is sent as "GET_FORM" with its parameters in the URL.
     */
    private RequestBody requestBody    = null;
    private ServiceApi serviceApi;
    /**
     * createModel appends to this list and goBackResult sends it back. It is created only here, so
     * it is never emptied between calls.
     */
    private ArrayList<SimpleProductModel> dataModel;


    /**
     * Sets every string to "" so equals checks have a value even before onCreate. onCreate then
     * replaces most of them with Intent extras.
     */
    public FiltrosAnteaterActivity() {
        this.min_price = 0;
        this.max_price = 0;
        this.url_anteater = "";
        this.url_categoria = "";
        this.url_order = "";
        this.url_tienda = "";
        this.url_marcas = "";
        this.url_reviews = "";
        this.url_discount = "";
        this.url_shipping = "";
        this.url_express = "";
        this.url_categoria = "";
        this.num_review = 0;
        this.id_categoria = "";
        this.nombre_categoria = "";
        this.marca = "";
        this.id_order = "";
        this.minimo = "";
        this.maximo = "";
        this.num_resultados = 0;
        this.comming_view = 0;
        this.id_comming_view = 0;
        this.num_filtros = 0;
        this.discount = "";
        this.setPrice = false;
        this.filtro_categoria = false;
        this.filtro_marca = false;
        this.filtro_descuento = false;
        this.show_filtro_reviews = false;
        this.show_filtro_discount = false;
        this.show_filtro_fulfillment = false;
        // Grid default is one column, which means list mode in setViewsByGrid.
        dataModel = new ArrayList<SimpleProductModel>();
        grid_columns = 1;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtros_anteater);

        // Most of these strings are later compared with equals, so the caller must pass each one,
        // even if only as an empty string.
        val = getIntent().getStringExtra("val");
        id_order = getIntent().getStringExtra("id_order");
        id_categoria = getIntent().getStringExtra("id_categoria");
        nombre_categoria = getIntent().getStringExtra("nombre_categoria");
        marca = getIntent().getStringExtra("marca");
        discount = getIntent().getStringExtra("discount");
        minimo = getIntent().getStringExtra("minimo");
        maximo = getIntent().getStringExtra("maximo");
        min_price = getIntent().getDoubleExtra("min_price",0);
        max_price = getIntent().getDoubleExtra("max_price",0);
        num_review = getIntent().getIntExtra("num_review",0);
        comming_view = getIntent().getIntExtra("comming_view",0);
        id_comming_view = getIntent().getIntExtra("id_comming_view",0);

        url_anteater = getIntent().getStringExtra("url_anteater");
        url_categoria = getIntent().getStringExtra("url_categoria");
        url_order = getIntent().getStringExtra("url_order");
        url_tienda = getIntent().getStringExtra("url_tienda");
        url_reviews = getIntent().getStringExtra("url_reviews");
        url_discount = getIntent().getStringExtra("url_discount");
        url_shipping = getIntent().getStringExtra("url_shipping");
        url_express = getIntent().getStringExtra("url_express");

        show_filtro_reviews = getIntent().getBooleanExtra("show_filtro_reviews", false);
        show_filtro_discount = getIntent().getBooleanExtra("show_filtro_discount", false);
        show_filtro_fulfillment = getIntent().getBooleanExtra("show_filtro_fulfillment", false);

        // 1 selects list styling and any larger value selects grid styling. The value travels back
        // unchanged in goBackResult.
        grid_columns = getIntent().getIntExtra("grid_columns", 1);

        tv_relevancia = (TextView) findViewById(R.id.tv_relevancia);
        tv_mayor = (TextView) findViewById(R.id.tv_mayor);
        tv_menor = (TextView) findViewById(R.id.tv_menor);

        txt_categoria = findViewById(R.id.txt_categoria);
        txt_marca = findViewById(R.id.txt_marca);
        txt_discount = findViewById(R.id.txt_descuento);
        ed_minimo = findViewById(R.id.ed_minimo);
        ed_maximo = findViewById(R.id.ed_maximo);

        linear_marca = findViewById(R.id.linear_marca);
        linear_categoria = findViewById(R.id.linear_categoria);
        ly_descuento = findViewById(R.id.ly_descuento);
        c_express = findViewById(R.id.c_express);
        ly_rating = findViewById(R.id.ly_rating);
        ratingBar = findViewById(R.id.ratingBar);
        switch_rating = findViewById(R.id.switch_rating);
        switch_envio = findViewById(R.id.switch_envio);
        switch_express = findViewById(R.id.switch_express);

        linearLayoutContainerViews = findViewById(R.id.linearLayoutContainerViews);
        linearLayoutList = findViewById(R.id.linearLayoutList);
        tv_list = findViewById(R.id.tv_list);
        linearLayoutGrid = findViewById(R.id.linearLayoutGrid);
        tv_grid = findViewById(R.id.tv_grid);

        // Re-highlights the caller's sort choice. Any non-empty id_order other than "mayor_precio"
        // lights tv_menor, matching how createUrl maps it to the ascending sort.
        if(!id_order.equals("")){
            tv_relevancia.setBackground(getDrawable(R.drawable.rounded_filtro_stroke));
            tv_relevancia.setTextColor(getResources().getColor(R.color.text));
            if(id_order.equals("mayor_precio")){
                tv_mayor.setBackground(getDrawable(R.drawable.rounded_filtro));
                tv_mayor.setTextColor(getResources().getColor(R.color.white));
            }else{
                tv_menor.setBackground(getDrawable(R.drawable.rounded_filtro));
                tv_menor.setTextColor(getResources().getColor(R.color.white));
            }

        }else{
            tv_relevancia.setBackground(getDrawable(R.drawable.rounded_filtro));
            tv_relevancia.setTextColor(getResources().getColor(R.color.white));
        }

        // Fills the brand label and url_marcas from the caller's selection, so createUrl can use
        // url_marcas before the brand sub-screen has ever been opened.
        if(!marca.equals("")){
            setMarca();
        }


        // Hints show the caller's known bounds. Typed values are restored only when minimo is
        // non-empty, and maximo is copied along with it even when it is empty.
        ed_minimo.setHint("Min $"+ MyHelper.formatNumber(min_price));
        ed_maximo.setHint("Max $"+MyHelper.formatNumber(max_price));
        if(!minimo.equals("")){
            ed_minimo.setText(minimo);
            ed_maximo.setText(maximo);
        }

        // A JSONException skips the rest of this block, so any of categorias, marcas or descuentos
        // not yet assigned keeps its earlier value.
        try {
            String categorias_string = "";
            if(getIntent().getStringExtra("categorias") != null){
                categorias_string = getIntent().getStringExtra("categorias");
            }
            // A missing or empty category list hides the category row. A non-empty list leaves the
            // row in its layout visibility.
            if(categorias_string.equals("")){
                linear_categoria.setVisibility(View.GONE);
                categorias = new JSONArray();
            }else{
                categorias = new JSONArray(categorias_string);
            }

            if(!nombre_categoria.equals("")){
                txt_categoria.setVisibility(View.VISIBLE);
                txt_categoria.setText(nombre_categoria);
            }

            // The brand row is hidden both when the extra is absent and when it is an empty
            // string. In both cases an empty array is kept for goMarca.
            if(getIntent().hasExtra("marcas")){
                String marcas_string = getIntent().getStringExtra("marcas");

                if(marcas_string.equals("")){
                    linear_marca.setVisibility(View.GONE);
                    marcas = new JSONArray();
                }else{
                    marcas = new JSONArray(marcas_string);
                }
            }else{
                linear_marca.setVisibility(View.GONE);
                marcas = new JSONArray();
            }

            // Discount data never hides its row here; the row's visibility is decided by
            // show_filtro_discount further down and by getAtributos.
            if(getIntent().hasExtra("descuentos")){
                String descuentos_string = getIntent().getStringExtra("descuentos");

                if(descuentos_string.equals("")){
                    descuentos = new JSONArray();
                }else{
                    descuentos = new JSONArray(descuentos_string);
                }
            }else{
                descuentos = new JSONArray();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Rebuilds the filter count from scratch (it starts at 0), adding one per active filter.
        // The category counts only when it was chosen inside this screen: with comming_view 1 it
        // is the base scope and is not counted.
        if(!marca.equals("")){
            filtro_marca = true;
            num_filtros++;
        }

        if(!id_categoria.equals("") && !url_categoria.equals("") && comming_view != 1){
            filtro_categoria = true;
            num_filtros++;
        }

        // The bar is set to the caller's threshold before the switch turns on, so the switch
        // listener and the rating listener read the same value later.
        if(!url_reviews.equals("")){
            num_filtros++;
            ratingBar.setRating(num_review);
            switch_rating.setChecked(true);
        }

        // The discount fragment is rebuilt from the percentage. For discount "20" the fragment is
        // "discount%3E%3D20" and the label is "Descuento del 20% o más".
        if(!discount.equals("")){
            filtro_descuento = true;
            num_filtros++;
            url_discount = "discount%3E%3D"+ discount;
            txt_discount.setVisibility(View.VISIBLE);
            txt_discount.setText("Descuento del "+discount+"% o más");
        }

        // Like reviews, these are checked before their listeners exist, so onCheckedChanged does
        // not fire and count them again.
        if(!url_shipping.equals("")){
            num_filtros++;
            switch_envio.setChecked(true);
        }

        if(!url_express.equals("")){
            num_filtros++;
            switch_express.setChecked(true);
        }


        // A rating change matters only while the review switch is on. The filter is already
        // counted then, so num_filtros is unchanged; the fragment is rebuilt and a refresh request
        // is sent. For 3.5 stars, the int cast gives 3 and the fragment "review%3E%3D3".
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                if(switch_rating.isChecked()){
                    num_review = (int) ratingBar.getRating();
                    url_reviews = "review%3E%3D" + num_review;
                    createUrl();
                }
            }
        });

        // Each toggle adds or removes exactly one filter, and the decrement is floored at 0.
        // createUrl then sends a refresh that updates the facets but does not close the screen
        // unless an apply is pending.
        switch_rating.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b) {
                    num_review = (int) ratingBar.getRating();
                    url_reviews = "review%3E%3D" + num_review;
                    num_filtros++;
                }else{
                    url_reviews = "";
                    if(num_filtros > 0)
                        num_filtros--;
                }
                createUrl();
            }
        });

        // Shipping uses a fixed fragment with the same counting rules as the review switch. Its
        // value is joined into url_tienda by createUrl.
        switch_envio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b) {
                    url_shipping = "shipping_price%3A1";
                    num_filtros++;
                }else{
                    url_shipping = "";
                    if(num_filtros > 0)
                        num_filtros--;
                }
                createUrl();
            }
        });

        // The express switch works like the shipping switch, with its own fixed fragment.
        switch_express.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b) {
                    url_express = "fulfillment%3A1";
                    num_filtros++;
                }else{
                    url_express = "";
                    if(num_filtros > 0)
                        num_filtros--;
                }
                createUrl();
            }
        });

        // The caller's show flags only reveal sections. Hiding them again, and later reveals, come
        // from the facets handled in getAtributos.
        if(show_filtro_reviews){
            ly_rating.setVisibility(View.VISIBLE);
        }

        if(show_filtro_discount){
            ly_descuento.setVisibility(View.VISIBLE);
        }

        // Fulfillment availability also reveals linearLayoutContainerViews; no other branch here
        // makes that container visible.
        if(show_filtro_fulfillment){
            c_express.setVisibility(View.VISIBLE);
            linearLayoutContainerViews.setVisibility(View.VISIBLE);
        }


        // Grid and list taps change only local state and styling. No request is sent; the choice
        // reaches the caller through goBackResult.
        linearLayoutGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grid_columns = 2;
                setViewsByGrid(grid_columns);

            }
        });

        linearLayoutList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grid_columns = 1;
                setViewsByGrid(grid_columns);
            }
        });

        // Applies the styling for the caller's grid_columns, because the click listeners above run
        // only on later taps.
        setViewsByGrid(grid_columns);

    }

    /**
     * Has the signature of a layout onClick handler. It hides the soft keyboard for the window
     * that holds the given view.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Finishing without setResult gives the caller RESULT_CANCELED and no extras, so none of the
     * changes made here are returned.
     */
    public void goBack (View view){
        finish();
    }

    /**
     * Passes the category facet list and the current selection. The answer is merged in
     * onActivityResult under REUEST_CODE_FILTRO_CATEGORIA.
     */
    public void goCategoria(View view) {
        Intent intent = new Intent(this, FiltroCategoriaAnteaterActivity.class);

        intent.putExtra("categorias", categorias.toString());
        intent.putExtra("id_categoria", id_categoria);
        intent.putExtra("comming_view", comming_view);
        startActivityForResult(intent, REUEST_CODE_FILTRO_CATEGORIA);

    }

    /**
     * Passes the brand facet list and the current brand JSON text. The answer returns under
     * REUEST_CODE_FILTRO_MARCA.
     */
    public void goMarca(View view) {
        Intent intent = new Intent(this, FiltroMarcaAnteaterActivity.class);
        intent.putExtra("marcas", marcas.toString());
        intent.putExtra("marca", marca);
        startActivityForResult(intent, REUEST_CODE_FILTRO_MARCA);

    }

    /**
     * The current percentage goes out under the key "descuento", the same key onActivityResult
     * reads back.
     */
    public void goDiscount(View view) {
        Intent intent = new Intent(this, FiltroDescuentoAnteaterActivity.class);
        intent.putExtra("descuentos", descuentos.toString());
        intent.putExtra("descuento", discount);
        startActivityForResult(intent, REUEST_CODE_FILTRO_DESCUENTO);
    }

    /**
     * First resets all three sort chips to unselected, then lights only the tapped one and sets
     * id_order. A view id outside the three cases leaves all chips unlit and id_order unchanged.
     * createUrl then turns id_order into the sort fragment and sends a refresh.
     */
    public void ordenar(View view) {
        tv_relevancia.setBackground(getDrawable(R.drawable.rounded_filtro_stroke));
        tv_relevancia.setTextColor(getResources().getColor(R.color.text));
        tv_mayor.setBackground(getDrawable(R.drawable.rounded_filtro_stroke));
        tv_mayor.setTextColor(getResources().getColor(R.color.text));
        tv_menor.setBackground(getDrawable(R.drawable.rounded_filtro_stroke));
        tv_menor.setTextColor(getResources().getColor(R.color.text));
        switch (view.getId()) {
            case R.id.tv_relevancia:
                id_order = "";
                tv_relevancia.setBackground(getDrawable(R.drawable.rounded_filtro));
                tv_relevancia.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_mayor:
                id_order = "mayor_precio";
                tv_mayor.setBackground(getDrawable(R.drawable.rounded_filtro));
                tv_mayor.setTextColor(getResources().getColor(R.color.white));
                break;

            case R.id.tv_menor:
                id_order = "memor_precio";
                tv_menor.setBackground(getDrawable(R.drawable.rounded_filtro));
                tv_menor.setTextColor(getResources().getColor(R.color.white));
                break;
        }

        createUrl();
    }

    /**
     * Builds the search path from a fixed prefix, then the category, requiredfields and sort
     * fragments in that order, then "&q=" plus val when val is not empty. The three arguments are
     * appended as given, so each must already start with "&" or be empty.
     */
    private void getData(String categoria,String tienda, String orden) {
        url_anteater = "search" +
                "?cliente=claro" +
                "&proxystylesheet=xml2json" +
                "&oe=UTF-8" +
                "&getfields=*" +
                "&ds=fulfillment%3Afulfillment%3A0%3A0%3A8%3A0%3A1.discount%3Adiscount%3A0%3A0%3A1000%3A0%3A1" +
                ".review%3Areview%3A0%3A0%3A8%3A0%3A1.marcas%3Aattribute_marca%3A0%3A0%3A8%3A0%3A1.sale_precio%3Asale_price%3A1%3A1%3A1000" +
                "&do=breadcrumbs:" +
                "breadcrumbs:id,name,nivel," +
                "padre:10:1:" +
                "2:1" + categoria + tienda + orden
                + (val.equals("") ? "" : "&q=" + val);


        // A single left-to-right pass turns each ".." into ".", so "a..b" becomes "a.b". Three
        // dots in a row leave two, because replacements do not overlap.
        url_anteater = url_anteater.replaceAll("\\.\\.","." );

        // Removes a dot placed directly after "&requiredfields=", so the list of required fields
        // does not start with an empty entry.
        if(url_anteater.contains("&requiredfields=.")) {
            url_anteater = url_anteater.replace("&requiredfields=.", "&requiredfields=");
        }

        // Each request gets a new ServiceApi bound to this activity as its callback. Only the
        // first 100 hits are asked for, with start=0 and num=100.
        serviceApi =
                new ServiceApi(this, true, 1, "");
        serviceApi.startConnection(url_anteater + "&start=0&num=100",
                requestBody, "GET_FORM");

    }

    /**
     * Parses marca as a JSON array. For ["A","B"] the label is "A, B" and url_marcas is
     * "attribute_marca:A|attribute_marca:B"; a single element ["A"] gives "attribute_marca:A". An
     * empty array makes getString(0) throw: the exception is caught, url_marcas stays "" and the
     * label is left as it was.
     */
    private void setMarca() {
        String marcas_formated = "";
        url_marcas = "";

        try {
            JSONArray jsonArray = new JSONArray(marca);
            if (jsonArray.length() > 1) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (i == jsonArray.length() - 1) {
                        marcas_formated = marcas_formated + jsonArray.getString(i);
                        url_marcas = url_marcas + "attribute_marca:" + jsonArray.getString(i);
                    } else {
                        marcas_formated = marcas_formated + jsonArray.getString(i) + ", ";
                        url_marcas = url_marcas + "attribute_marca:" + jsonArray.getString(i) + "|";
                    }

                }
            } else {
                marcas_formated = jsonArray.getString(0);
                url_marcas = "attribute_marca:" + marcas_formated;

            }
            txt_marca.setVisibility(View.VISIBLE);
            txt_marca.setText(marcas_formated);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Produces the same fragment format that onCreate builds for a discount passed in by the
     * caller.
     */
    private void setDiscount(){
        url_discount = "discount%3E%3D"+ discount;
    }

    /**
     * Recomputes url_categoria, url_order and url_tienda from the current state, then sends a
     * refresh. When id_categoria is empty, url_categoria keeps its earlier value, except once on
     * the category entry: there the empty id is written and comming_view drops to 0, so later
     * calls skip this branch.
     */
    private void createUrl(){
        if (!id_categoria.equals("")) {
            if(comming_view == 1){
                url_categoria ="&requiredobjects=categories-%3Eid%3A"+ id_categoria;
            }else {
                url_categoria = "&requiredobjects=categories-%3Eid%3A" + id_categoria;
            }
        }else if(comming_view == 1){
            url_categoria ="&requiredobjects=categories-%3Eid%3A"+ id_categoria;
            comming_view = 0;
        }

        // "mayor_precio" maps to the D (descending) sale_price sort. Every other non-empty
        // id_order maps to A (ascending).
        if (!id_order.equals("")) {
            if (id_order.equals("mayor_precio")) {
                url_order = "&sort=meta%3Asale_price%3AD%3AY";
            } else {
                url_order = "&sort=meta%3Asale_price%3AA%3AY";
            }

        }else{
            url_order = "";
        }

        // On the store entry, every requiredfields list starts with store_id for id_comming_view,
        // followed by the brand group in parentheses if a brand is set. Reviews, discount,
        // shipping and express follow in that order, joined by ".".
        if(comming_view == 2) {
            if(marca.equals("")) {
                url_tienda = "&requiredfields=store_id%3A" + id_comming_view;
                if(!url_reviews.equals("")){
                    url_tienda = url_tienda +"."+ url_reviews;
                }
                if(!url_discount.equals("")){
                    url_tienda = url_tienda +"."+ url_discount;
                }
                if(!url_shipping.equals("")){
                    url_tienda = url_tienda +"."+ url_shipping;
                }
                if (!url_express.equals("")) {
                    url_tienda = url_tienda + "." + url_express;
                }
            }else{
                url_tienda = "&requiredfields=store_id%3A" + id_comming_view+".("+ url_marcas +")";
                if(!url_reviews.equals("")){
                    url_tienda = url_tienda +"."+ url_reviews;
                }
                if(!url_discount.equals("")){
                    url_tienda = url_tienda +"."+ url_discount;
                }
                if(!url_shipping.equals("")){
                    url_tienda = url_tienda +"."+ url_shipping;
                }
                if (!url_express.equals("")) {
                    url_tienda = url_tienda + "." + url_express;
                }
            }

        }else {
            // Without a store scope, a brand selection leads with its "|" group. For example,
            // url_marcas "attribute_marca:A" and url_reviews "review%3E%3D4" give
            // "&requiredfields=(attribute_marca:A).review%3E%3D4".
            if (!marca.equals("")) {
                url_tienda = "&requiredfields=(" + url_marcas + ")";
                if(!url_reviews.equals("")){
                    url_tienda = url_tienda +"."+ url_reviews;
                }
                if(!url_discount.equals("")){
                    url_tienda = url_tienda +"."+ url_discount;
                }
                if(!url_shipping.equals("")){
                    url_tienda = url_tienda +"."+ url_shipping;
                }
                if (!url_express.equals("")) {
                    url_tienda = url_tienda + "." + url_express;
                }
            } else {
                if (!url_reviews.equals("")) {
                    url_tienda = "&requiredfields=" + url_reviews;

                    if(!url_discount.equals("")){
                        url_tienda = url_tienda +"."+ url_discount;
                    }
                    if(!url_shipping.equals("")){
                        url_tienda = url_tienda +"."+ url_shipping;
                    }
                    if (!url_express.equals("")) {
                        url_tienda = url_tienda + "." + url_express;
                    }

                } else if (!url_shipping.equals("")) {
                    url_tienda = "&requiredfields=" + url_shipping;

                    if(!url_discount.equals("")){
                        url_tienda = url_tienda +"."+ url_discount;
                    }

                    if (!url_express.equals("")) {
                        url_tienda = url_tienda + "." + url_express;
                    }

                } else if (!url_express.equals("")) {
                    url_tienda = "&requiredfields=" + url_express;

                    if(!url_discount.equals("")){
                        url_tienda = url_tienda +"."+ url_discount;
                    }
                } else if (!url_discount.equals("")) {
                    url_tienda = "&requiredfields=" + url_discount;
                } else if (url_shipping.equals("")) {
                    url_tienda = "";
                } else if (url_express.equals("")) {
                    url_tienda = "";
                }
            }
        }

        // The fragments are passed in a fixed order: category first, then requiredfields, then
        // sort. getData appends them in that order.
        getData(url_categoria, url_tienda, url_order);
    }

    /**
     * Builds exactly what createUrl builds but sends nothing, so filterPrice can add a price range
     * to url_tienda first. Any change to createUrl's rules has to be made here as well.
     */
    private void createUrlNoSend(){
        if (!id_categoria.equals("")) {
            if(comming_view == 1){
                url_categoria ="&requiredobjects=categories-%3Eid%3A"+ id_categoria;
            }else {
                url_categoria = "&requiredobjects=categories-%3Eid%3A" + id_categoria;
            }
        }else if(comming_view == 1){
            url_categoria ="&requiredobjects=categories-%3Eid%3A"+ id_categoria;
            comming_view = 0;
        }

        if (!id_order.equals("")) {
            if (id_order.equals("mayor_precio")) {
                url_order = "&sort=meta%3Asale_price%3AD%3AY";
            } else {
                url_order = "&sort=meta%3Asale_price%3AA%3AY";
            }

        }else{
            url_order = "";
        }

        if(comming_view == 2) {
            if(marca.equals("")) {
                url_tienda = "&requiredfields=store_id%3A" + id_comming_view;
                if(!url_reviews.equals("")){
                    url_tienda = url_tienda +"."+ url_reviews;
                }
                if(!url_discount.equals("")){
                    url_tienda = url_tienda +"."+ url_discount;
                }
                if(!url_shipping.equals("")){
                    url_tienda = url_tienda +"."+ url_shipping;
                }
                if (!url_express.equals("")) {
                    url_tienda = url_tienda + "." + url_express;
                }
            }else{
                url_tienda = "&requiredfields=store_id%3A" + id_comming_view+".("+ url_marcas +")";
                if(!url_reviews.equals("")){
                    url_tienda = url_tienda +"."+ url_reviews;
                }
                if(!url_discount.equals("")){
                    url_tienda = url_tienda +"."+ url_discount;
                }
                if(!url_shipping.equals("")){
                    url_tienda = url_tienda +"."+ url_shipping;
                }
                if (!url_express.equals("")) {
                    url_tienda = url_tienda + "." + url_express;
                }
            }

        }else {
            if (!marca.equals("")) {
                url_tienda = "&requiredfields=(" + url_marcas + ")";
                if(!url_reviews.equals("")){
                    url_tienda = url_tienda +"."+ url_reviews;
                }
                if(!url_discount.equals("")){
                    url_tienda = url_tienda +"."+ url_discount;
                }
                if(!url_shipping.equals("")){
                    url_tienda = url_tienda +"."+ url_shipping;
                }
                if (!url_express.equals("")) {
                    url_tienda = url_tienda + "." + url_express;
                }
            } else {
                if (!url_reviews.equals("")) {
                    url_tienda = "&requiredfields=" + url_reviews;

                    if(!url_discount.equals("")){
                        url_tienda = url_tienda +"."+ url_discount;
                    }
                    if(!url_shipping.equals("")){
                        url_tienda = url_tienda +"."+ url_shipping;
                    }
                    if (!url_express.equals("")) {
                        url_tienda = url_tienda + "." + url_express;
                    }

                } else if (!url_shipping.equals("")) {
                    url_tienda = "&requiredfields=" + url_shipping;

                    if(!url_discount.equals("")){
                        url_tienda = url_tienda +"."+ url_discount;
                    }

                    if (!url_express.equals("")) {
                        url_tienda = url_tienda + "." + url_express;
                    }

                } else if (!url_express.equals("")) {
                    url_tienda = "&requiredfields=" + url_express;

                    if(!url_discount.equals("")){
                        url_tienda = url_tienda +"."+ url_discount;
                    }
                } else if (!url_discount.equals("")) {
                    url_tienda = "&requiredfields=" + url_discount;
                } else if (url_shipping.equals("")) {
                    url_tienda = "";
                } else if (url_express.equals("")) {
                    url_tienda = "";
                }
            }
        }
    }

    /**
     * The apply button. Every apply goes through filterPrice, which sets setPrice, so the response
     * to that request closes the screen with results.
     */
    public void aplicarFiltro (View view){
        filterPrice();
    }

    /**
     * Walks the PMT facets. Each has a name in DN and a value in PV; PV may hold one object
     * instead of an array, and then it is wrapped in brackets before parsing. Bounds are reset to
     * 0 first, so if the response has no sale_precio facet, the caller receives 0 and 0.
     */
    private void getAtributos(JSONObject PARM) throws JSONException {
        min_price = 0;
        max_price = 0;
        JSONArray PMTArray = PARM.getJSONArray("PMT");

        for (int i = 0; i < PMTArray.length(); i++) {
            JSONObject jsonObjectAtributos = PMTArray.getJSONObject(i);
            String nombreAtributo = jsonObjectAtributos.getString("DN");

            if (nombreAtributo.equals("discount")) {

                String valorAtributo = jsonObjectAtributos.getString("PV");

                if(valorAtributo.startsWith("[")) {
                    descuentos = new JSONArray(valorAtributo);
                }else{
                    descuentos = new JSONArray("[" + valorAtributo + "]");
                }

                // With several discount buckets, the section is shown and checkDescount may hide
                // it again. With a single bucket, a V of "0" hides the section and drops any
                // chosen discount through clearDiscount.
                if(descuentos.length() > 1){
                    show_filtro_discount = true;
                    ly_descuento.setVisibility(View.VISIBLE);

                    checkDescount();

                }else{
                    String value = descuentos.getJSONObject(0).getString("V");
                    if(!value.equals("0")){
                        show_filtro_discount = true;
                        ly_descuento.setVisibility(View.VISIBLE);
                    }else{
                        ly_descuento.setVisibility(View.GONE);
                        show_filtro_discount = false;

                        if(!discount.equals("")){
                            clearDiscount();
                        }
                    }


                }
            }

            // Reviews follow the same one-bucket and many-bucket rule as discounts. The section is
            // hidden only when the single bucket reports "0".
            if (nombreAtributo.equals("review")) {
                JSONArray dataReviews = new JSONArray();

                String valorAtributo = jsonObjectAtributos.getString("PV");
                if(valorAtributo.startsWith("[")) {
                    dataReviews = new JSONArray(valorAtributo);
                }else{
                    dataReviews = new JSONArray("[" + valorAtributo + "]");
                }

                if(dataReviews.length() > 1){
                    show_filtro_reviews = true;
                    ly_rating.setVisibility(View.VISIBLE);
                }else{
                    String value = dataReviews.getJSONObject(0).getString("V");
                    if(!value.equals("0")){
                        show_filtro_reviews = true;
                        ly_rating.setVisibility(View.VISIBLE);
                    }else{
                        ly_rating.setVisibility(View.GONE);
                    }
                }

            }

            // Fulfillment uses the same rule and controls the express row. Here the show flag is
            // also cleared when the row is hidden.
            if (nombreAtributo.equals("fulfillment")) {
                JSONArray dataFulfillment = new JSONArray();

                String valorAtributo = jsonObjectAtributos.getString("PV");
                if(valorAtributo.startsWith("[")) {
                    dataFulfillment = new JSONArray(valorAtributo);
                }else{
                    dataFulfillment = new JSONArray("[" + valorAtributo + "]");
                }

                if(dataFulfillment.length() > 1){
                    show_filtro_fulfillment = true;
                    c_express.setVisibility(View.VISIBLE);
                }else{
                    String value = dataFulfillment.getJSONObject(0).getString("V");
                    if(!value.equals("0")){
                        show_filtro_fulfillment = true;
                        c_express.setVisibility(View.VISIBLE);
                    }else{
                        show_filtro_fulfillment = false;
                        c_express.setVisibility(View.GONE);
                    }
                }
            }

            // Breadcrumbs become the new category list; with no PV the list is empty. The category
            // name is looked up only when comming_view is 0.
            if (nombreAtributo.equals("breadcrumbs")) {


                if(jsonObjectAtributos.has("PV")){
                    String valorAtributo = jsonObjectAtributos.getString("PV");
                    if(valorAtributo.startsWith("[")) {
                        categorias = new JSONArray(valorAtributo);
                    }else{
                        categorias = new JSONArray("[" + valorAtributo + "]");
                    }

                    if(comming_view == 0){
                        getNameCategory(categorias);
                    }

                }else{
                    categorias = new JSONArray();

                }


            }

            // Only an array value replaces marcas. A single-object value leaves the previous brand
            // list in place.
            if (nombreAtributo.equals("marcas")) {
                String valorAtributo = jsonObjectAtributos.getString("PV");
                if(valorAtributo.startsWith("[")) {
                    marcas = new JSONArray(valorAtributo);
                }

            }

            // The price facet is parsed like the others, then createRangePrice recomputes the hint
            // bounds from it.
            if (nombreAtributo.equals("sale_precio")) {

                String valorAtributo = jsonObjectAtributos.getString("PV");
                if(valorAtributo.startsWith("[")) {
                    precios = new JSONArray(valorAtributo);
                }else{
                    precios = new JSONArray("[" + valorAtributo + "]");
                }

                createRangePrice();

            }

        }
    }

    /**
     * Sets nombre_categoria to the name of the entry whose id equals id_comming_view; if several
     * match, the last one wins. An entry that fails to parse is skipped and does not stop the
     * loop.
     */
    private void getNameCategory(JSONArray categorias){

        for (int i = 0; i < categorias.length(); i++) {
            try {
                JSONObject category = categorias.getJSONObject(i);
                int id = category.getInt("id");

                if(id_comming_view == id){
                        nombre_categoria = category.getString("name");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Hides the discount section unless at least one bucket's V is 10 or more. Buckets "0" and "5"
     * hide it; "0" and "15" keep it visible.
     */
    private void checkDescount(){
        Boolean hide_discount = true;

        for (int i = 0; i < descuentos.length(); i++) {
            try {
                String DISCOUNT = descuentos.getJSONObject(i).getString("V");


                if(Integer.parseInt(DISCOUNT) >= 10){
                    hide_discount = false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if(hide_discount){
            ly_descuento.setVisibility(View.GONE);
            show_filtro_discount = false;
        }

    }

    /**
     * A min_price of 0 counts as unset, so the first MIN is taken as it is and later MINs replace
     * it only when lower. The largest MAX wins. For ranges {MIN 100, MAX 500} and {MIN 50, MAX
     * 300} the result is 50 and 500. A first MIN of 0 is replaced by the next MIN, so {0,...} then
     * {80,...} gives 80.
     */
    private void createRangePrice(){

        for (int i = 0; i < precios.length(); i++) {
            try {
                JSONObject range = precios.getJSONObject(i);
                double MIN = range.getDouble("MIN");
                double MAX = range.getDouble("MAX");

                if(min_price == 0){
                    min_price = MIN;
                }
                if(MIN < min_price){
                    min_price = MIN;
                }

                if (max_price < MAX){
                    max_price = MAX;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ed_minimo.setHint("Min $"+ MyHelper.formatNumber(min_price));
        ed_maximo.setHint("Max $"+ MyHelper.formatNumber(max_price));

    }

    /**
     * Turns the last hits into models, then returns the whole filter state with RESULT_OK and
     * finishes. If createModel throws part way, the products built before the failing hit are
     * still sent.
     */
    private void goBackResult(){

        try {
            createModel(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent();
        intent.putExtra("id_order", id_order);
        intent.putExtra("id_categoria", id_categoria);
        intent.putExtra("nombre_categoria", nombre_categoria);
        intent.putExtra("marca", marca);
        intent.putExtra("descuento", discount);
        intent.putExtra("url_anteater", url_anteater);
        intent.putExtra("url_categoria", url_categoria);
        intent.putExtra("url_tienda", url_tienda);
        intent.putExtra("url_marcas", url_marcas);
        intent.putExtra("url_reviews", url_reviews);
        intent.putExtra("url_discount", url_discount);
        intent.putExtra("url_shipping", url_shipping);
        intent.putExtra("url_express", url_express);
        intent.putExtra("url_order", url_order);

        // The facet lists are returned as JSON text, so the caller can pass them straight back as
        // the "categorias", "marcas" and "descuentos" extras next time.
        intent.putExtra("categorias", categorias.toString());
        intent.putExtra("marcas", marcas.toString());
        intent.putExtra("descuentos", descuentos.toString());

        intent.putExtra("minimo", minimo);
        intent.putExtra("maximo", maximo);

        intent.putExtra("num_review", num_review);

        intent.putExtra("min_price", min_price);
        intent.putExtra("max_price", max_price);

        // An ArrayList goes through the Serializable overload of putExtra, so every
        // SimpleProductModel in it must be serializable when the Intent is delivered.
        intent.putExtra("result", dataModel);

        intent.putExtra("num_resultados", num_resultados);
        intent.putExtra("num_filtros", num_filtros);

        intent.putExtra("show_filtro_reviews", show_filtro_reviews);
        intent.putExtra("show_filtro_discount", show_filtro_discount);
        intent.putExtra("show_filtro_fulfillment", show_filtro_fulfillment);

        intent.putExtra("grid_columns", grid_columns);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Reads the typed bounds with whitespace trimmed. Both empty means a refresh without a price
     * range. Any bound counts one more filter and is joined onto the requiredfields. setPrice is
     * set in both cases, so the response to this request closes the screen.
     */
    private void filterPrice(){
        minimo = ed_minimo.getText().toString().trim();
        maximo = ed_maximo.getText().toString().trim();


        if (minimo.equals("") && maximo.equals("")) {
            setPrice = true;

            createUrlNoSend();
            getData(url_categoria, url_tienda, url_order);


        } else {
            num_filtros++;
            setPrice = true;


            // minimo "100" with maximo "500" gives "sale_price%3E%3D100.sale_price%3C%3D500". Only
            // "100" gives "sale_price%3E%3D100", and only maximo "500" gives
            // "sale_price%3C%3D500".
            String url_rango = "sale_price%3E%3D" + minimo;
            String url_rango2 = "sale_price%3C%3D" + maximo;

            if (!minimo.equals("") && !maximo.equals("")) {
                url_rango = "sale_price%3E%3D" + minimo + ".sale_price%3C%3D" + maximo;
            } else if (minimo.equals("")) {
                url_rango = url_rango2;
            }

            createUrlNoSend();



            // An empty url_tienda means no requiredfields exist yet, so the range opens its own
            // list. Otherwise the range is joined onto the existing list with ".".
            if(url_tienda.equals("")){
                getData(url_categoria, "&requiredfields=" + url_rango, url_order);
            }else{
                getData(url_categoria, url_tienda+"."+url_rango, url_order);
            }


        }
    }

    /**
     * Each hit carries an MT list of name and value pairs in N and V; unknown names are ignored. A
     * hit without MT throws and stops the loop, leaving the models already added in dataModel.
     */
    private void createModel(JSONArray data) throws JSONException {
        SimpleProductModel itemData;

        // i is advanced once per product, right before building its model
        for(int i = 0; i < data.length(); ) {

            JSONObject jsonObjectData = data.getJSONObject(i);
            JSONArray MT = jsonObjectData.getJSONArray("MT");

            int id = 0, shipping_price = 0, total_review = 0;
            boolean fulfillment = false;
            String title = "", discount = "", link_thumbnail = "", store = "", store_logo = "", categories = "", marca = "";
            String telmex_months = "", telmex_price = "", credit_card_months = "", credit_card_price = "";
            double price = 0, sale_price = 0, review = 0;

            for (int j = 0; j < MT.length(); j++) {
                JSONObject MTDelement = MT.getJSONObject(j);

                switch (MTDelement.getString("N")) {
                    case "id":
                        id = Integer.parseInt(MTDelement.getString("V"));
                        break;
                    case "discount":
                        discount = MTDelement.getString("V");
                        break;
                    case "fulfillment":
                        int f = Integer.parseInt(MTDelement.getString("V"));
                        if(f == 1){
                            fulfillment = true;
                        }else{
                            fulfillment = false;
                        }
                        break;
                    case "title":
                        title = MTDelement.getString("V");
                        break;
                    case "price":
                        price = Double.valueOf(MTDelement.getString("V"));
                        break;
                    case "sale_price":
                        sale_price = Double.valueOf(MTDelement.getString("V"));
                        break;
                    case "link_thumbnail":
                        link_thumbnail = MTDelement.getString("V");
                        break;
                    case "attribute_marca":
                        marca = MTDelement.getString("V");
                        break;
                    case "store":
                        store  = MTDelement.getString("V");
                        break;
                    case "store_logo":
                        store_logo  = MTDelement.getString("V");
                        break;
                    case "shipping_price":
                        shipping_price = Integer.parseInt(MTDelement.getString("V"));
                        break;
                    case "telmex_months":
                        telmex_months = MTDelement.getString("V");
                        break;
                    case "telmex_price":
                        telmex_price = MTDelement.getString("V");
                        break;
                    case "credit_card_months":
                        credit_card_months = MTDelement.getString("V");
                        break;
                    case "credit_card_price":
                        credit_card_price = MTDelement.getString("V");
                        break;
                    // V may already be an array or a comma-separated string. The string is wrapped
                    // in brackets so both forms become a JSONArray.
                    case "categories":

                        JSONArray categorias = null;

                        if(MTDelement.get("V") instanceof JSONArray){
                            categorias = MTDelement.getJSONArray("V");
                        }else if(MTDelement.get("V") instanceof String){
                            String categoriesString = MTDelement.getString("V");
                            categorias = new JSONArray("[" + categoriesString + "]");
                        }

                        categories = createPathCategory(categorias);
                        break;
                    // An empty or blank review or total_review value becomes 0 instead of being
                    // parsed.
                    case "review":
                        String reviews = MTDelement.getString("V");
                        if(reviews.trim().equals("")){
                            review = 0;
                        }else{
                            review = Double.parseDouble(reviews);
                        }
                        break;
                    case "total_review":
                        String total_reviews = MTDelement.getString("V");
                        if(total_reviews.trim().equals("")){
                            total_review = 0;
                        }else{
                            total_review = Integer.parseInt(total_reviews);
                        }

                        break;
                }

            }

            // On the store entry, one header model carrying the store id, store name and logo is
            // added before the first product only.
            if(comming_view == 2 && i==0){
                itemData = new SimpleProductModel(
                        id_comming_view,
                        store,
                        0.0,
                        0.0,
                        "",
                        store_logo,
                        "",
                        0,
                        0,
                        0,
                        fulfillment);

                dataModel.add(itemData);

            }

            String telmex_text = "";
            String credit_card_text = "";

            // Installment text is built only when the month count is neither empty nor "0". The
            // matching price must then be numeric, because Double.valueOf parses it.
            if (!telmex_months.equals("") && !telmex_months.equals("0")) {
                telmex_text = "Desde $"+MyHelper.formatNumber(Double.valueOf(telmex_price))+" al mes";
            }

            if (!credit_card_months.equals("") && !credit_card_months.equals("0")) {
                credit_card_text = "Desde $"+MyHelper.formatNumber(Double.valueOf(credit_card_price))+" al mes";
            }

            i++;


            // i was already advanced, so the first product gets isOdd(1), which is true, and the
            // second gets isOdd(2), which is false.
            itemData = new SimpleProductModel(
                    id,
                    title,
                    price,
                    sale_price,
                    discount,
                    link_thumbnail,
                    store,
                    review,
                    total_review,
                    shipping_price,
                    1,
                    fulfillment,
                    categories,
                    marca,
                    isOdd(i),
                    credit_card_text,
                    telmex_text);

            dataModel.add(itemData);
        }

    }

    /**
     * Joins the entries in reverse order with "/". ["A","B","C"] becomes "C/B/A", and an empty
     * array gives "".
     */
    private String createPathCategory(JSONArray data) throws JSONException {
        String pathCategory = "";

        for (int i = data.length()-1; i >= 0 ; i--) {
            if(i == 0){
                pathCategory = pathCategory + data.getString(i) ;
            }else{
                pathCategory = pathCategory + data.getString(i) +"/";
            }
        }

        return pathCategory;
    }

    /**
     * Clears every filter and its controls, then refreshes without setting setPrice, so the screen
     * stays open. Unchecking a switch fires its listener, which decrements the count and sends a
     * refresh of its own. Because num_filtros is zeroed only after all the clears, those
     * decrements are overwritten.
     */
    public void restablecer (View v){
        clearOrdenar();
        clearCategoria();
        clearMarca();
        clearPrecio();
        clearReview();
        clearDiscount();
        clearEnvio();
        clearExpress();

        num_filtros = 0;
        // Restores the entry scope that the clears removed: the category id on the category entry
        // and the store_id field on the store entry.
        if(comming_view == 1){
            url_categoria = "&requiredobjects=categories-%3Eid%3A" + id_comming_view;
        }
        if(comming_view == 2){
            url_tienda = "&requiredfields=store_id%3A"+id_comming_view;
        }
        getData(url_categoria , url_tienda, url_order);
    }



    /**
     * Returns the sort to relevance: only tv_relevancia is lit and both sort fields are emptied.
     */
    private void clearOrdenar (){
        tv_relevancia.setBackground(getDrawable(R.drawable.rounded_filtro));
        tv_relevancia.setTextColor(getResources().getColor(R.color.white));
        tv_mayor.setBackground(getDrawable(R.drawable.rounded_filtro_stroke));
        tv_mayor.setTextColor(getResources().getColor(R.color.text));
        tv_menor.setBackground(getDrawable(R.drawable.rounded_filtro_stroke));
        tv_menor.setTextColor(getResources().getColor(R.color.text));
        url_order = "";
        id_order = "";
    }

    /**
     * On the category entry, id_categoria and url_categoria are kept because they define the base
     * scope; only the chosen label and name are cleared.
     */
    private void clearCategoria (){
        filtro_categoria = false;
        txt_categoria.setVisibility(View.GONE);
        txt_categoria.setText("");
        if(comming_view != 1){
            url_categoria = "";
            id_categoria = "";
        }
        nombre_categoria = "";

    }

    /**
     * Also empties url_tienda, because that string holds the brand group along with the other
     * required fields.
     */
    private void clearMarca (){
        filtro_marca = false;
        txt_marca.setVisibility(View.GONE);
        txt_marca.setText("");
        url_tienda = "";
        url_marcas = "";
        marca = "";

    }

    /**
     * Resets the threshold to 4 stars. The next time the switch turns on, the review filter starts
     * at 4.
     */
    private void clearReview (){
        url_reviews = "";
        num_review = 4;
        ratingBar.setRating(4);
        switch_rating.setChecked(false);

    }

    private void clearDiscount (){
        filtro_descuento = false;
        url_discount = "";
        discount = "";
        txt_discount.setText("");
        txt_discount.setVisibility(View.GONE);
    }

    private void clearEnvio (){
        url_shipping = "";
        switch_envio.setChecked(false);
    }

    private void clearExpress (){
        url_express = "";
        switch_express.setChecked(false);
    }

    private void clearPrecio (){
        ed_minimo.setText("");
        ed_maximo.setText("");
        minimo = "";
        maximo = "";
    }

    /**
     * Reads GSP.RES: M is the total hit count, R holds the hits (one hit may arrive as a bare
     * object), and PARM holds the facets. Only the response to an apply reaches goBackResult.
     */
    @Override
    public void processFinish(int requestCode, JSONObject jsonObject) throws JSONException {

        // An answer without GSP (an error answer) ends an apply as a failed request does.
        if (!jsonObject.has("GSP")) {
            onFail();
            return;
        }
        JSONObject GSP = jsonObject.getJSONObject("GSP");


        if (GSP.has("RES")) {
            JSONObject RES = GSP.getJSONObject("RES");
            num_resultados = Integer.parseInt(RES.getString("M"));

            // Hits present: they are stored and the facets refresh the filter sections. A RES
            // without R ends the request with a message instead of returning results.
            if(RES.has("R")) {


                String data = RES.getString("R");
                if(data.startsWith("{")){
                    result = new JSONArray("["+data+"]");
                }else{
                    result = new JSONArray(data);
                }

                getAtributos(RES.getJSONObject("PARM"));

            }else{
                //Se encontro el tag RES vacio
                setPrice = false;
                result = new JSONArray("[]");
                new CustomSnack(this, getWindow().getDecorView().findViewById(android.R.id.content)
                ).showMessage("Tu búsqueda no generó resultados", "error", false);
                return;
            }

        }else{
            //No se encontro el tag RES
            result = new JSONArray("[]");
        }


        if(setPrice){
            setPrice = false;
            goBackResult();
        }

    }

    /**
     * Each sub-screen returns its selection plus a num_filtros that is 0 when nothing is selected.
     * A filter that was active and comes back as 0 is uncounted and cleared. A filter that was
     * inactive is flagged only when the value is non-zero, and its count is raised either way,
     * except for the category on the category entry. Every OK result ends with a refresh through
     * createUrl.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REUEST_CODE_FILTRO_CATEGORIA) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // The category sub-screen's id and name replace the current ones before the count
                // and label are updated.
                id_categoria = data.getStringExtra("id_categoria");
                nombre_categoria = data.getStringExtra("nombre_categoria");

                if (filtro_categoria) {
                    if(data.getIntExtra("num_filtros", 0) == 0){
                        num_filtros--;
                        clearCategoria();
                    }
                } else {
                    if(data.getIntExtra("num_filtros", 0) !=0){
                        filtro_categoria = true;
                    }
                    if(comming_view != 1){
                        num_filtros++;
                    }
                }

                if(data.getIntExtra("num_filtros", 0) !=0){
                    txt_categoria.setVisibility(View.VISIBLE);
                    txt_categoria.setText(nombre_categoria);
                }

                createUrl();


            }
        }

        if (requestCode == REUEST_CODE_FILTRO_MARCA) {
            if (resultCode == AppCompatActivity.RESULT_OK) {


                // The brand screen returns both url_marcas and the brand JSON. When a selection
                // exists, setMarca rebuilds url_marcas and the label from marca.
                url_marcas = data.getStringExtra("url_marcas");
                marca = data.getStringExtra("marca");

                if (filtro_marca) {
                    if(data.getIntExtra("num_filtros", 0) == 0){
                        num_filtros--;
                        clearMarca();
                    }


                } else {
                    if(data.getIntExtra("num_filtros", 0) !=0){
                        filtro_marca = true;
                    }

                    num_filtros++;
                }

                if(data.getIntExtra("num_filtros", 0) !=0){
                    setMarca();
                }
                createUrl();

            }
        }

        if (requestCode == REUEST_CODE_FILTRO_DESCUENTO) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // The percentage is read back under "descuento". When a selection exists,
                // setDiscount rebuilds the fragment and the label reads, for 30, "Descuento del
                // 30% o más".
                discount = data.getStringExtra("descuento");

                if (filtro_descuento) {
                    if(data.getIntExtra("num_filtros", 0) == 0){
                        num_filtros--;
                        clearDiscount();
                    }

                } else {
                    if(data.getIntExtra("num_filtros", 0) !=0){
                        filtro_descuento = true;
                    }
                    num_filtros++;
                }

                if(data.getIntExtra("num_filtros", 0) !=0){
                    setDiscount();
                    txt_discount.setVisibility(View.VISIBLE);
                    txt_discount.setText("Descuento del "+discount+"% o más");
                }
                createUrl();


            }
        }
    }

    /**
     * A failed request keeps the screen open and returns nothing. A pending apply is dropped, so
     * the next switch or sort refresh does not close the screen.
     */
    @Override
    public void onFail() throws JSONException {
        // Clearing setPrice means the next response to a switch, sort or sub-screen refresh only
        // updates facets and does not close the screen.
        setPrice = false;
    }

    /**
     * On finger-up outside both price fields, the focused view's keyboard is hidden. The event is
     * still dispatched normally afterwards, so taps on other controls keep working.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            ArrayList<View> views = new ArrayList<>();
            views.add(ed_minimo);
            views.add(ed_maximo);
            if (isOutSideClickable(views, (int) ev.getX(), (int) ev.getY())) {
                if (getCurrentFocus() != null) {
                    InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow((null == getCurrentFocus()) ? null : getCurrentFocus().getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns false as soon as the point falls inside one view's on-screen rectangle. A field at
     * (10,200) sized 300x50 covers x 10 to 310 and y 200 to 250; Rect.contains treats the right
     * and bottom edges as outside.
     */
    private Boolean isOutSideClickable(ArrayList<View> views, int x, int y) {
        for (View view : views) {
            int[] l = new int[2];
            view.getLocationOnScreen(l);
            Rect rect = new Rect(l[0], l[1], l[0] + view.getWidth(), l[1] + view.getHeight());
            if (rect.contains(x, y)) {
                return false;
            }
        }
        return true;
    }

    /**
     * More than one column lights the grid option and dims the list option; 1 or less does the
     * reverse. Index 0 of the relative compound drawables is the start drawable, so both text
     * views need one set in the layout.
     */
    private void setViewsByGrid(int columns_number){
        if(columns_number > 1){
            linearLayoutGrid.setBackground(getDrawable(R.drawable.rounded_filtro));
            tv_grid.setTextColor(getResources().getColor(R.color.white));
            tv_grid.getCompoundDrawablesRelative()[0].setTint( getResources().getColor(R.color.white) );

            linearLayoutList.setBackground(getDrawable(R.drawable.rounded_filtro_stroke));
            tv_list.setTextColor(getResources().getColor(R.color.text));
            tv_list.getCompoundDrawablesRelative()[0].setTint( getResources().getColor(R.color.text) );
        }else{
            linearLayoutList.setBackground(getDrawable(R.drawable.rounded_filtro));
            tv_list.setTextColor(getResources().getColor(R.color.white));
            tv_list.getCompoundDrawablesRelative()[0].setTint( getResources().getColor(R.color.white) );

            linearLayoutGrid.setBackground(getDrawable(R.drawable.rounded_filtro_stroke));
            tv_grid.setTextColor(getResources().getColor(R.color.text));
            tv_grid.getCompoundDrawablesRelative()[0].setTint( getResources().getColor(R.color.text) );
        }
    }

    private void setTextViewDrawableColor(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), color), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Treats 0 as 1, so isOdd(0) is true, as are isOdd(1) and isOdd(3); isOdd(2) is false. The
     * low-bit test also works for negative values.
     */
    boolean isOdd(int val) {
        return ((val == 0 ? 1 : val) & 1) != 0;
    }
}
