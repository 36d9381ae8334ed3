/*
 * Shows a product just added to the cart, followed by recommendation rows, and turns taps on those
 * rows into navigation, analytics events and HTTP calls. onCreate puts the added product at the
 * top of a two-column grid. It then optionally asks Emarsys for "also bought" recommendations and
 * falls back to cart-based ones; either result appends a header and up to twelve product tiles to
 * the same list and reports a view_item_list event. Card and toolbar actions reach clickElement,
 * clickOther and onOptionsItemSelected, which start other screens or send requests through
 * ServiceApi. processFinish handles each response according to the serviceActive code set by the
 * call that started that request, so checkout runs as initCaja, then getDireccionesCaja, then the
 * address screens.
 */
package com.melvirel.claroshop.detalleProducto;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.AddProductAdapter;
import com.melvirel.claroshop.adapters.ProductAdapter;
import com.melvirel.claroshop.adapters.SimpleProductAdapter;
import com.melvirel.claroshop.buscador.BuscadorActivity;
import com.melvirel.claroshop.carrito.CarritoActivity;
import com.melvirel.claroshop.home.HomeActivity;
import com.melvirel.claroshop.miCuenta.CrearDireccionActivity;
import com.melvirel.claroshop.ui.miCuenta.wishlist.WishListActivity;
import com.melvirel.claroshop.miCuenta.DireccionesEntregaActivity;
import com.melvirel.claroshop.models.DireccionesModel;
import com.melvirel.claroshop.models.ProductModel;
import com.melvirel.claroshop.myFunctions.CustomSnack;
import com.melvirel.claroshop.myFunctions.GoErrors;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.myFunctions.TageoModel;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.melvirel.claroshop.rest.ServiceApi;
import com.emarsys.Emarsys;
import com.emarsys.core.api.result.ResultListener;
import com.emarsys.core.api.result.Try;
import com.emarsys.predict.api.model.RecommendationLogic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the ServiceApi response callback and as the adapter click listener, so one instance owns
 * the list, the current request kind and the recommendation source.
 */
public class AddProductActivity extends AppCompatActivity implements ServiceApi.ResponseHttp, SimpleProductAdapter.ClickElement {

    /**
     * Grid that shows dataModel; position 0 is always the added product of view type 8.
     */
    private RecyclerView recyclerView;
    /**
     * Rebuilt by setAdapterRelacionados whenever recommendations are parsed, so the span lookup
     * always reads the current adapter.
     */
    private ProductAdapter adapter;
    /**
     * Hidden until logEmarsys first adds a line to it.
     */
    private LinearLayout ly_debug_emarsys;
    // Variables Global clases
    private ServiceApi serviceApi;
    /**
     * Shared by every request; the GET calls pass whatever value it currently holds.
     */
    private RequestBody requestBody = null;
    private CustomSnack customSnack;
    /**
     * Kind of the most recent request (2 start checkout, 3 addresses, 4 add to cart, 5 wish add, 6
     * wish remove); processFinish reads every response through it, so requests are expected one at
     * a time.
     */
    private int serviceActive = 1;

    /**
     * Sent as the variant SKU in the add-to-cart body; nothing in this class changes it from "0".
     */
    private String children_sku = "0";
    private int id_producto;
    private String title;
    private String url_img;
    private String price;
    private String sale_price;
    private String color;
    private String talla;
    private boolean is_digital = false;
    //Variables del carrito
    double total_price_carrito = 0;
    /**
     * Cart count and total come from the intent and are only passed into the top product model for
     * display.
     */
    int cantidad_productos_carrito = 0;
    //Variables relacionadas
    private ArrayList<ProductModel> dataModel = new ArrayList<>();
    //Debug Emarsys
    private Boolean debugg_emarsys = false;
    // Emarsys
    private int type_logic_emarsys = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar must exist in the layout before setSupportActionBar, so the content view is
        // set first.
        setContentView(R.layout.activity_add_product);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Inicializar la activity
        AddProductAdapter.grid_columns = 2;
        // These flags are static on AddProductAdapter, so whatever another screen left there is
        // overwritten here, again in predict and again in onResume.
        AddProductAdapter.show_ly_add_cart = true;

        // Missing extras fall back to 0, false and 0.0; the missing string extras stay null and go
        // into the model as they are.
        id_producto = getIntent().getIntExtra("id_producto", 0);
        url_img = getIntent().getStringExtra("url_img");
        title = getIntent().getStringExtra("title");
        color = getIntent().getStringExtra("color");
        talla = getIntent().getStringExtra("talla");
        price = getIntent().getStringExtra("price");
        sale_price = getIntent().getStringExtra("sale_price");
        is_digital = getIntent().getBooleanExtra("is_digital", false);
        cantidad_productos_carrito = getIntent().getIntExtra("cantidad_productos_carrito", 0);
        // Each of these values is read only once, when the screen is created.
        total_price_carrito = getIntent().getDoubleExtra("total_price_carrito", 0.0);

        ly_debug_emarsys = findViewById(R.id.ly_debug_emarsys);
        recyclerView = findViewById(R.id.recyclerView);
        // Two columns; the span lookup below decides which rows take both columns.
        GridLayoutManager manager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Tuning for a fixed-size grid; up to 20 off-screen rows are kept ready to rebind without
        // re-creating them.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Headers and the main product take the full row
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Depends on the adapter field being set, which setAdapterRelacionados does before
                // any layout pass.
                int viewType = adapter.getItemViewType(position);
                // Type 8 is the added product and types 4 and 5 are the recommendation headers, so
                // each takes the full width. Type 7 tiles take one column each, so twelve tiles
                // fill six rows.
                if (viewType == 4 || viewType == 5 || viewType == 8) {
                    return 2;
                }
                return 1;
            }
        });

        // View type 8 marks this as the header-style card for the product that was just added.
        ProductModel productModel = new ProductModel(url_img, title, color, talla, price, sale_price, 8, total_price_carrito, cantidad_productos_carrito, is_digital);
        dataModel.add(productModel);
        // Shows the added product alone before any recommendation arrives.
        setAdapterRelacionados(dataModel);

        // Recommendations are requested only when the stored preference is on; otherwise the list
        // keeps its single item.
        if (MySettings.getBooleanPrefVal(this, "emarsys_on")) {
            this.predict();
        }

        // Built after the recommendation request has started, so it relies on processFinish
        // running later, once a response arrives.
        customSnack = new CustomSnack(this, getWindow().getDecorView().findViewById(android.R.id.content));
    }

    /**
     * Appends one new TextView per call, so debug lines accumulate in the order the calls happen.
     */
    private void logEmarsys(String title, String content) {
        ly_debug_emarsys.setVisibility(View.VISIBLE);
        String text = title + " " + content;
        TextView tx = new TextView(this);
        tx.setText(text);
        ly_debug_emarsys.addView(tx);
    }

    /**
     * First tries up to 12 "also bought" products for id_producto. A null result or fewer than 4
     * products makes it fall back to predictCart, so at most one recommendation block is added.
     */
    private void predict() {
        try {
            AddProductAdapter.grid_columns = 2;
            AddProductAdapter.show_ly_add_cart = true;

            // The outer try only covers starting the request; failures inside the callback are
            // caught by the inner try.
            Emarsys.getPredict().recommendProducts(RecommendationLogic.alsoBought(String.valueOf(id_producto)), 12, new ResultListener<Try<List<com.emarsys.predict.api.model.Product>>>() {
                @Override
                public void onResult(Try<List<com.emarsys.predict.api.model.Product>> result) {
                    try {

                        if (result.getResult() != null) {
                            List<com.emarsys.predict.api.model.Product> products = result.getResult();

                            // Example: 3 products returned means no header, and the cart-based
                            // logic is tried instead.
                            if (products.size() < 4) {

                                if (debugg_emarsys) {
                                    logEmarsys("also carrito trae menos de 4", "" + products.size());
                                }

                                // The early return skips the error-cause logging below for this
                                // case.
                                predictCart();
                                return;

                            } else {
                                // Type
                                type_logic_emarsys = 1;
                                // Header
                                ProductModel productModel = new ProductModel(0, "", "", "", 0.0, 0.0, "", "", "", false, 0.0, 0, false, 4, "", "");
                                // View type 4 is a full-width header row placed before the tiles.
                                // type_logic_emarsys is set to 1 just above so later select_item
                                // events carry the "also" label.
                                dataModel.add(productModel);

                                if (debugg_emarsys) {
                                    logEmarsys("entre also carrito", "" + products.size());
                                }
                                // Appends the tiles and rebuilds the adapter over the whole
                                // dataModel.
                                createEmarsysDetalle(products);

                                // Also notifies the adapter that was just created inside
                                // createEmarsysDetalle.
                                newElementRecycler();

                                // The view_item_list event lists every product received, up to 12,
                                // in server order.
                                tagViewItemList(products, "productos_similares_also");
                            }

                        } else {

                            if (debugg_emarsys) {
                                logEmarsys("also carrito no tiene resultados", "0");
                            }

                            predictCart();
                        }

                        // Runs after the result branches, so an error is only logged and never
                        // triggers another request.
                        if (result.getErrorCause() != null) {
                            Throwable cause = result.getErrorCause();

                            if (debugg_emarsys) {
                                logEmarsys("also carrito error " + cause.toString(), "0");
                            }
                        }

                    } catch (Throwable err) {

                    }
                }
            });
        } catch (Throwable err) {
            if (debugg_emarsys) {
                logEmarsys("also carrito catch " + err.toString(), "0");
            }
        }
    }

    /**
     * Fallback recommendation based on the current cart, with the same rule of at least 4 of up to
     * 12 products. Nothing follows if it also comes up short.
     */
    private void predictCart() {
        try {

            // Takes no product id; the logic relies only on what Emarsys holds for the cart.
            Emarsys.getPredict().recommendProducts(RecommendationLogic.cart(), 12, new ResultListener<Try<List<com.emarsys.predict.api.model.Product>>>() {
                @Override
                public void onResult(Try<List<com.emarsys.predict.api.model.Product>> result) {
                    try {

                        if (result.getResult() != null) {
                            List<com.emarsys.predict.api.model.Product> products = result.getResult();

                            // Below 4 results nothing is added, so the list stays with only the
                            // added product.
                            if (products.size() < 4) {

                                if (debugg_emarsys) {
                                    logEmarsys("cart carrito trae menos de 4", "" + products.size());
                                }
                                // Returning here also skips the error-cause logging further down.
                                return;

                            } else {
                                // Type
                                type_logic_emarsys = 2;
                                // Header
                                ProductModel productModel = new ProductModel(0, "", "", "", 0.0, 0.0, "", "", "", false, 0.0, 0, false, 5, "", "");
                                // View type 5 is the cart-logic header. type_logic_emarsys = 2 is
                                // set just above it and selects the "cart" label in clickOther.
                                dataModel.add(productModel);

                                if (debugg_emarsys) {
                                    logEmarsys("entre cart carrito", "" + products.size());
                                }
                                createEmarsysDetalle(products);

                                newElementRecycler();

                                tagViewItemList(products, "productos_similares_cart");
                            }

                        } else {

                            if (debugg_emarsys) {
                                logEmarsys("cart carrito no tiene resultados", "0");
                            }

                        }

                        if (result.getErrorCause() != null) {
                            Throwable cause = result.getErrorCause();

                            if (debugg_emarsys) {
                                logEmarsys("cart carrito error " + cause.toString(), "0");
                            }
                        }

                    } catch (Throwable err) {

                    }
                }
            });
        } catch (Throwable err) {
            if (debugg_emarsys) {
                logEmarsys("cart carrito catch " + err.toString(), "0");
            }
        }
    }

    /**
     * Turns each Emarsys product into a type 7 tile by reading the standard fields and the c_*
     * custom fields. Each tile is appended to dataModel, and the list is then rebound to a fresh
     * adapter.
     */
    private void createEmarsysDetalle(List<com.emarsys.predict.api.model.Product> products) {
        ArrayList<String> listSku = new ArrayList<>();
        ArrayList<String> titlesItems = new ArrayList<>();
        // Recorremos
        for (com.emarsys.predict.api.model.Product dynamicData : products) {
            String tienda = (String) dynamicData.getCustomFields().get("c_tienda");
            String descuento = (String) dynamicData.getCustomFields().get("c_descuento");
            // A missing discount becomes "0", so the tile always gets a string.
            descuento = (descuento == null) ? "0" : descuento;

            // Product ids are expected to be numeric text; the parsed int is also the id used
            // later for detail, cart and wish actions.
            int id_producto = Integer.parseInt(dynamicData.getProductId());
            String titulo = dynamicData.getTitle();
            Double precio_venta_real_num = Double.valueOf(dynamicData.getMsrp());
            Double precio_cupon_num = Double.valueOf(dynamicData.getPrice());

            String img_path = String.valueOf(dynamicData.getImageUrl());

            String mensualidades = (String) dynamicData.getCustomFields().get("c_mensualidades");
            String pagos_desde = (String) dynamicData.getCustomFields().get("c_pagosdesde");
            String t1_months = (String) dynamicData.getCustomFields().get("c_t1_months");
            String t1_price = (String) dynamicData.getCustomFields().get("c_t1_price");

            String mensualidades_num = "";
            // "noset" (any case) or "0" leaves the monthly text empty. Otherwise the text is built
            // from c_pagosdesde, not from the month count, as "Desde $<formatted> al mes".
            if (mensualidades.toLowerCase().equals("noset") || mensualidades.equals("0")) {
                mensualidades_num = "";
            } else {
                String pagos_desde_num = MyHelper.formatNumber(Double.valueOf(pagos_desde));
                mensualidades_num = "Desde $" + MyHelper.formatNumber(Double.valueOf(pagos_desde)) + " al mes";
            }

            String t1_mensualidades = "";
            // The same rule is applied to the t1 plan: its month count only decides whether the
            // text appears, and the amount comes from c_t1_price.
            if (t1_months.toLowerCase().equals("noset") || t1_months.equals("0")) {
                t1_mensualidades = "";
            } else {
                t1_mensualidades = "Desde $" + MyHelper.formatNumber(Double.valueOf(t1_price)) + " al mes";
            }

            String reviewsscore = (String) dynamicData.getCustomFields().get("c_reviewsscore");
            String reviewstotal = (String) dynamicData.getCustomFields().get("c_reviewstotal");
            String envio_directo = (String) dynamicData.getCustomFields().get("c_fulfillment");

            // Only the exact strings "true" and "false" are parsed, so "TRUE", null or anything
            // else leaves it false.
            Boolean fulfillment = false;
            if (envio_directo != null) {
                if (envio_directo.equals("false") || envio_directo.equals("true")) {
                    fulfillment = Boolean.parseBoolean(envio_directo);
                }
            }

            String path_category = dynamicData.getCategoryPath();
            // A missing path becomes "uncategorized". Every ">" becomes "/", so "Hogar>Cocina"
            // becomes "Hogar/Cocina".
            path_category = (path_category == null) ? "uncategorized" : path_category;
            if (path_category.contains(">")) {
                path_category = path_category.replace(">", "/");
            }

            // The free-shipping threshold is read from preferences on every loop pass.
            Double min_costo_envio = MySettings.getDoublePrefVal(AddProductActivity.this, "min_shipping_price");

            Boolean is_gratis = true;
            // The price is compared as a float widened to double. Example: a price of 299 against
            // a threshold of 499 gives false; a price equal to the threshold stays free.
            if (Double.valueOf(dynamicData.getPrice().floatValue()) < min_costo_envio) {
                is_gratis = false;
            }

            int puntuacion = 0;
            int rating_total = 0;
            // If the score does not parse, both values stay 0. If only the total fails, the parsed
            // score is reset back to 0.
            try {
                puntuacion = Integer.parseInt(reviewsscore);
                rating_total = Integer.parseInt(reviewstotal);
            } catch (NumberFormatException ex) {
                puntuacion = 0;
            }

            String marca = dynamicData.getBrand();
            String tallacolor = (String) dynamicData.getCustomFields().get("c_tallacolor");
            ProductModel productModel = new ProductModel(id_producto, img_path, titulo, tienda, precio_venta_real_num, precio_cupon_num, descuento, t1_mensualidades, mensualidades_num, is_gratis, puntuacion, rating_total, fulfillment, 7, path_category, marca, tallacolor);
            dataModel.add(productModel);

            listSku.add(String.valueOf(id_producto));
            titlesItems.add(titulo);
        }

        // Replaces the adapter instead of notifying the old one, so scroll state and view holders
        // start fresh.
        setAdapterRelacionados(dataModel);
    }

    /**
     * Binds the given list without copying it, so later additions to dataModel show up after a
     * notify.
     */
    private void setAdapterRelacionados(ArrayList<ProductModel> dataModel) {
        adapter = new ProductAdapter(this, dataModel);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Redraws every row, because several rows are appended at once.
     */
    private void newElementRecycler() {
        adapter.notifyDataSetChanged();
    }

    private void goHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // The new task is cleared, so HomeActivity becomes the only screen and back cannot return
        // here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    //Init Caja
    private void initCaja() {
        // Marks the response as checkout start; a 200 then leads to getDireccionesCaja through
        // processFinish.
        serviceActive = 2;
        // The cart id comes from preferences, not from the intent.
        String idCart = MySettings.getPrefVal(this, "idCarrito");
        serviceApi = new ServiceApi(this, true, 5, "");
        serviceApi.startConnection("caja/api/inicio-caja/" + idCart, requestBody, "GET");
    }

    /**
     * Second checkout step; processFinish chooses between the address list and creating an address
     * from the size of the returned data array.
     */
    private void getDireccionesCaja() {
        serviceActive = 3;
        serviceApi = new ServiceApi(this, true, 5, "");
        serviceApi.startConnection("caja/api/direcciones", requestBody, "GET-CSC-KEY");
    }

    /**
     * The list is passed as a Serializable extra, so DireccionesModel must stay serializable.
     * view_coming = 1 is sent the same way to both address screens.
     */
    public void goDirecciones(List<DireccionesModel> info) {
        Intent intent = new Intent(this, DireccionesEntregaActivity.class);
        intent.putExtra("view_coming", 1);
        intent.putExtra("model", (Serializable) info);
        startActivity(intent);
    }

    public void goCreateDir() {
        Intent intent = new Intent(this, CrearDireccionActivity.class);
        intent.putExtra("view_coming", 1);
        startActivity(intent);
    }

    /**
     * Maps each JSON address to a DireccionesModel. Every listed key must be present, otherwise
     * getInt or getString throws JSONException to the caller.
     */
    private List<DireccionesModel> createDireccionesModel(JSONArray data) throws JSONException {
        List<DireccionesModel> dataModel = new ArrayList<>();

        for (int x = 0; x < data.length(); x++) {
            JSONObject obj;
            obj = data.getJSONObject(x);

            int idDir = obj.getInt("id");
            String nombre = obj.getString("nombre");
            String pais = obj.getString("pais");
            String estado = obj.getString("estado");
            String ciudad = obj.getString("ciudad");
            String colonia = obj.getString("colonia");
            String calle = obj.getString("calle");
            String cp = obj.getString("codigoPostal");
            String noext = obj.getString("numeroExterior");
            String noint = obj.getString("numeroInterior");
            String telefono = obj.getString("telefono");
            String entrecalles = obj.getString("entreCalles");
            String referencias = obj.getString("referencias");
            String municipio = obj.getString("municipio");
            String accesibilidad = obj.getString("accesibilidad");
            String direccion = obj.getString("direccion");

            // An empty street falls back to the full address text.
            if (calle.equals("")) {
                calle = direccion;
            }

            // The first address in the server order is marked as the default; all others are not.
            Boolean def = (x == 0);

            DireccionesModel data1 = new DireccionesModel(String.valueOf(idDir), nombre, pais, estado, ciudad, colonia, calle, cp, noext, noint, telefono, entrecalles, referencias, municipio, accesibilidad, direccion, "direccionCaja", 1, def);
            dataModel.add(data1);
        }

        return dataModel;
    }

    /**
     * Finishes this screen, so back from the cart skips it.
     */
    private void goCarrito() {
        Intent intCar = new Intent(this, CarritoActivity.class);
        startActivity(intCar);
        finish();
    }

    private void goDetalle(int id) {
        try {
            JSONObject tagueo = new JSONObject();
            tagueo.put("producto", id);
            // tagEvent is called statically; the created instance is not kept.
            new TagueoFirebase();
            TagueoFirebase.tagEvent(this, tagueo, "producto");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Navigation still happens if building the tag failed, because the JSONException is caught
        // above.
        Intent intent = new Intent(this, DetalleProductoActivity.class);
        intent.putExtra("id_producto", id);
        startActivity(intent);
    }

    //Create Cart
    private void addProductToCart(String idCart, int idCs, int cantidad) {
        // A 201 response to this request shows the "added to cart" snack in processFinish.
        serviceActive = 4;

        // Body shape: {"id": cart, "products": [{"id_cs": id, "children_sku": "0", "quantity":
        // n}]}, sent to app/v1/cart/<cart>.
        JSONObject objBase = new JSONObject();
        JSONObject prodObj = new JSONObject();
        JSONArray prods = new JSONArray();

        try {
            objBase.put("id", idCart);
            prodObj.put("id_cs", idCs);
            prodObj.put("children_sku", children_sku);
            prodObj.put("quantity", cantidad);
            prods.put(prodObj);

            objBase.put("products", prods);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        serviceApi = new ServiceApi(this, true, 5, "");
        // makeRequestBody is called on the new instance, and the body is kept in the shared field.
        requestBody = serviceApi.makeRequestBody(objBase);

        serviceApi.startConnection("app/v1/cart/" + idCart, requestBody, "POST");
    }

    // Wish
    private void addWish(int id) throws JSONException {
        // Body {"token": user token, "products": [id]}. The false flag here differs from the cart
        // calls, which pass true.
        serviceActive = 5;

        String token = MySettings.getPrefVal(this, "token_user");
        JSONObject objBase = new JSONObject();
        JSONArray prods = new JSONArray();

        objBase.put("token", token);
        prods.put(id);
        objBase.put("products", prods);

        serviceApi = new ServiceApi(this, false, 5, "");
        requestBody = serviceApi.makeRequestBody(objBase);

        serviceApi.startConnection("app/v1/wish-list", requestBody, "POST");
    }

    /**
     * Sends the same body as addWish to the same path; only the method string "DELETE_FORM"
     * differs.
     */
    private void deleteWish(int id) throws JSONException {
        serviceActive = 6;

        String token = MySettings.getPrefVal(this, "token_user");
        JSONObject objBase = new JSONObject();
        JSONArray prods = new JSONArray();

        objBase.put("token", token);
        prods.put(id);
        objBase.put("products", prods);

        serviceApi = new ServiceApi(this, false, 5, "");
        requestBody = serviceApi.makeRequestBody(objBase);

        serviceApi.startConnection("app/v1/wish-list", requestBody, "DELETE_FORM");

    }

    //Tagueo
    private void tagViewItemList(List<com.emarsys.predict.api.model.Product> data, String tipo_prod) {

        // One Bundle per product. The 1-based index is stored in each Bundle while the array slots
        // are 0-based, so 12 products fill slots 0..11 with indexes 1..12.
        int items_export_total = data.size();

        Bundle[] items = new Bundle[items_export_total];
        int i = 1;

        for (com.emarsys.predict.api.model.Product dynamicData : data) {
            int id_producto = Integer.parseInt(dynamicData.getProductId());
            String titulo = dynamicData.getTitle();
            // The tagged price is the msrp, while clickOther tags sale_price from the clicked
            // card.
            Double precio_venta_real_num = Double.valueOf(dynamicData.getMsrp());

            String path_category = dynamicData.getCategoryPath();
            path_category = (path_category == null) ? "uncategorized" : path_category;
            if (path_category.contains(">")) {
                path_category = path_category.replace(">", "/");
            }

            String marca = dynamicData.getBrand();

            Bundle item1 = TageoModel.tagueoItem(String.valueOf(id_producto), titulo, precio_venta_real_num, 1, path_category, marca);
            Bundle itemJoin = new Bundle(item1);
            itemJoin.putLong("index", i);

            items[i - 1] = itemJoin;
            i++;
        }

        // tipo_prod tells the "also" list from the "cart" list inside the event payload.
        TageoModel.tagueoAnalitycs(this, "view_item_list", TageoModel.tagueoTiendaAnteater("Emarsys-Carrito", tipo_prod, items));
    }

    /**
     * Dispatches on serviceActive, not on the response body. A response code without a branch here
     * produces no UI change.
     */
    @Override
    public void processFinish(int result, JSONObject json) throws JSONException {

        // Checkout start: 200 tags the event and loads addresses, 409 shows the server's message
        // text, and other codes go to GoErrors.
        if (serviceActive == 2) {
            if (result == 200) {

                JSONObject tagueo_firebase = new JSONObject();
                tagueo_firebase.put("carrito", "comprar_producto");
                new TagueoFirebase();
                TagueoFirebase.tagEvent(this, tagueo_firebase, "mi_carrito");

                getDireccionesCaja();
            } else if (result == 409) {
                customSnack.showMessage(json.getString("message"), "error", false);
            } else {
                GoErrors.goError(this, result);
            }
        }

        else if (serviceActive == 3) {
            // An empty data array sends the user to create an address instead of picking one.
            if (result == 200) {
                JSONArray data = json.getJSONArray("data");

                int total_dir = data.length();
                if (total_dir > 0) {
                    List<DireccionesModel> dataModel = createDireccionesModel(data);
                    goDirecciones(dataModel);
                } else {
                    goCreateDir();
                }
            } else {
                GoErrors.goError(this, result);
            }
        } else if (serviceActive == 4) {

            // Builds a new snack locally rather than using the field; any code other than 201 is
            // ignored.
            if (result == 201) {
                CustomSnack customSnack = new CustomSnack(AddProductActivity.this, getWindow().getDecorView().findViewById(android.R.id.content));
                customSnack.showMessageWisg("Se agregó un producto a tu carrito.", "go_to_cart");
            }


        }

    }

    @Override
    public void onFail() throws JSONException {

    }

    /**
     * The value received here is passed on as a product id to goDetalle.
     */
    @Override
    public void clickElement(int pos) {
        goDetalle(pos);
    }

    @Override
    public void clickOther(String type, JSONObject data) {

        // The type string picks the action. Every branch except go-home and go-carrito reads
        // data.getInt("id").
        if (type.equals("detalle")) {
            // Aqui podemos hacer un Tagueo
            Bundle[] items = new Bundle[1];
            try {
                Bundle item1 = TageoModel.tagueoItem(String.valueOf(data.getInt("id")), data.getString("titulo"), data.getDouble("sale_price"), 1, data.getString("path_category"), data.getString("marca"));
                Bundle itemJoin = new Bundle(item1);
                items[0] = itemJoin;

                // Type
                String type_emarsys = "";

                // With type_logic_emarsys still 0 (no recommendations shown), the label stays an
                // empty string.
                switch (type_logic_emarsys) {
                    case 1:
                        type_emarsys = "productos_similares_also";
                        break;
                    case 2:
                        type_emarsys = "productos_similares_cart";
                        break;
                }

                TageoModel.tagueoAnalitycs(this, "select_item", TageoModel.tagueoTiendaAnteater("Emarsys-Carrito", type_emarsys, items));

                goDetalle(data.getInt("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type.equals("add_cart")) {
            try {
                String shop_cart = MySettings.getPrefVal(this, "idCarrito");
                addProductToCart(shop_cart, data.getInt("id"), 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type.equals("go-home")) {
            // Despite the name, this starts the checkout sequence, not home navigation.
            initCaja();
        } else if (type.equals("go-carrito")) {
            goCarrito();
        } else {
            // Any other type needs an id. Types other than wish-add and wish-remove read it and
            // then do nothing.
            try {
                int id_product = data.getInt("id");

                if (type.equals("wish-add")) {
                    addWish(id_product);
                } else if (type.equals("wish-remove")) {
                    deleteWish(id_product);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // Events AddProduct
    @Override
    protected void onResume() {
        // Restores the static adapter flags in case another screen changed them while this one was
        // in the background.
        super.onResume();
        AddProductAdapter.grid_columns = 2;
        AddProductAdapter.show_ly_add_cart = true;
    }

    /**
     * Target of a view click handler; it only closes the screen.
     */
    public void goBack(View view) {
        finish();
    }

    // Menu Wish y Search
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toolbar_search_wish, menu);
        // Inflates the search and wish-list actions, which onOptionsItemSelected handles.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // Search and wish list open on top without finishing this screen; other items go to the
        // default handling.
        switch (id) {

            case R.id.action_search:
                Intent intSearch = new Intent(getApplicationContext(), BuscadorActivity.class);
                startActivity(intSearch);
                return true;

            case R.id.action_wish:
                Intent intWish = new Intent(getApplicationContext(), WishListActivity.class);
                startActivity(intWish);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Only calls through to the framework.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }
}
