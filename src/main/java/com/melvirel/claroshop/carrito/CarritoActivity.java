/*
 * Shows the shopping cart: it loads the cart from the server, lists its items, and lets the user
 * change quantities, delete items, pick a postal code or delivery address, and start checkout.
 * Every server call except the delivery-date lookup shares the `serviceApi` and `serviceActive`
 * fields. Each request sets `serviceActive` first, and `processFinish` uses that code to route the
 * response. The load path is `onCreate` → `getCarrito` → `processFinish` → `loadData` →
 * `carritoModel`, which builds both the adapter rows and the analytics payloads. Checkout runs
 * `goValidate` (code 6), then `getDireccionesCaja` (code 7), then opens the address screen.
 */
package com.melvirel.claroshop.carrito;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.AddProductAdapter;
import com.melvirel.claroshop.adapters.CarritoAdapter;
import com.melvirel.claroshop.adapters.ProductAdapter;
import com.melvirel.claroshop.adapters.SimpleProductAdapter;
import com.melvirel.claroshop.detalleProducto.DetalleProductoActivity;
import com.melvirel.claroshop.home.HomeActivity;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.ui.login.AuthenticatedActivity;
import com.melvirel.claroshop.menuActions.ActionNavigationMenu;
import com.melvirel.claroshop.miCuenta.CrearDireccionActivity;
import com.melvirel.claroshop.miCuenta.DireccionesEntregaActivity;
import com.melvirel.claroshop.models.CarritoEmarsysModel;
import com.melvirel.claroshop.models.CarritoModel;
import com.melvirel.claroshop.models.DireccionesModel;
import com.melvirel.claroshop.models.JsonModel;
import com.melvirel.claroshop.models.ProductModel;
import com.melvirel.claroshop.myBottomSheet.BottomSheetAddCP;
import com.melvirel.claroshop.myBottomSheet.BottomSheetCP;
import com.melvirel.claroshop.myFunctions.ActionBarCP;
import com.melvirel.claroshop.myFunctions.ActionBarMenu;
import com.melvirel.claroshop.myFunctions.CountDrawable;
import com.melvirel.claroshop.myFunctions.CustomSnack;
import com.melvirel.claroshop.myFunctions.GoErrors;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.melvirel.claroshop.rest.ServiceApi;
import com.melvirel.claroshop.rest.SingleTon;
import com.melvirel.claroshop.utils.Utils;
import com.bumptech.glide.Glide;
import com.emarsys.Emarsys;
import com.emarsys.core.api.result.ResultListener;
import com.emarsys.core.api.result.Try;
import com.emarsys.predict.api.model.Product;
import com.emarsys.predict.api.model.RecommendationLogic;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarritoActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        CarritoAdapter.ClickElemetCarrito, EventosClick.ClickElementInterface, ServiceApi.ResponseHttp, SimpleProductAdapter.ClickElement {

    private CustomSnack customSnack;
    private String string_total_productos,nombre_user,calle;
    ImageView img_gift;
    private Toolbar toolbar;
    private MenuItem cartItem;
    private LayerDrawable localLayerDrawable;
    private DrawerLayout drawerLayout;
    private NavigationView menu;
    private ImageView img_home;
    private BottomSheetCP bottomSheetCP;
    private BottomSheetAddCP bottomSheetAddCP;
    private ConstraintLayout c_envio;
    /**
     * Postal code typed in the add-postal-code sheet while it awaits the zoning check; it is
     * copied into `cp` only when `validateCp` returns a true status.
     */
    private String bar_cp = "";
    private AddProductAdapter adapter;
    private int view_coming;
    /**
     * `txt_dir_cp` shows the default-address label in the shipping bar, and `txt_envio` shows the
     * "Envío a:" line built by `setClickLinkCP`.
     */
    private TextView txt_dir_cp, tv_total_productos, tv_total, txt_envio, txt_envio_costo;
    /**
     * Input layout handed over by the "validateCP" click, kept so that a failed zoning check can
     * show its error on that same field.
     */
    private TextInputLayout cp_error;
    private ConstraintLayout c_carrito;
    /**
     * Shared body for requests. It is null until a PUT, DELETE_FORM or POST builds one, and the
     * GET calls pass its current value.
     */
    private RequestBody requestBody = null;
    /**
     * Rows for `CarritoAdapter`, rebuilt by `loadData`. Each `JsonModel` wraps a JSON object whose
     * "model" key holds a `CarritoModel`, read back during checkout in `processFinish`.
     */
    private List<JsonModel> modelData;
    private JSONArray array_products = new JSONArray();
    private String id_carrito;
    private ServiceApi serviceApi;
    LinearLayout ly_loading;
    /**
     * Request code read by `processFinish`: 1 load, 2 delete, 3 quantity, 4 addresses, 5 zoning, 6
     * checkout start, 7 checkout addresses, 50/60 wish list. Codes 50 and 60 match no branch
     * there.
     */
    private int serviceActive = 0;
    /**
     * Postal code from preferences or from a later selection. When it is not empty, the cart
     * endpoints get "/cp/<cp>" appended, and an empty value blocks the delivery-date lookup.
     */
    private String cp;
    private RecyclerView recyclerView, rv_empty;
    private AppEventsLogger logger;
    /**
     * Holds one {"fb_content_id", "fb_num_items"} object per cart row added by `carritoModel`. Its
     * string form is sent as the content of the Facebook add-to-cart event.
     */
    private JSONArray obj_facebook = new JSONArray();
    /**
     * One Firebase item bundle per cart product, reallocated to the product count on each
     * `carritoModel` call and sent by `analitycsSetViewCart`.
     */
    private Bundle[] bundles_cart;
    private Double total_carrito_price = 0.0;
    /**
     * Price, quantity and id entries that `carritoModel` adds and `analitycsSetViewCart` passes to
     * the Emarsys cart tracking.
     */
    private ArrayList<CarritoEmarsysModel> listCartItem = new ArrayList<>();
    private ActionBarCP actionBarCP;
    private JSONObject deleteFromCartAF;
    private ActionBarMenu actionBarMenu;
    private ActionNavigationMenu actionNavigationMenu;
    /**
     * Backing list for the recommendations shown in `rv_empty`. `onCreate` seeds it with one entry
     * built with type argument 3, and `createEmarsysDetalle` appends Emarsys products with type
     * argument 2.
     */
    private ArrayList<ProductModel> dataModel = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_layout_carrito);

        toolbar = findViewById(R.id.header);
        Drawable indicator = ContextCompat.getDrawable(this, R.drawable.ic_menu_black_24dp);
        toolbar.setNavigationIcon(indicator);
        setSupportActionBar(toolbar);
        // The toolbar title is hidden, so only the navigation icon, the home image and the menu
        // items show.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        img_home = findViewById(R.id.img_home);
        actionBarCP = new ActionBarCP(this);
        c_envio = findViewById(R.id.c_envio);
        txt_dir_cp = findViewById(R.id.txt_dir_cp);
        drawerLayout = findViewById(R.id.drawerLayout);
        menu = findViewById(R.id.navview);
        menu.setNavigationItemSelectedListener(this);

        actionBarMenu = new ActionBarMenu(this);
        actionNavigationMenu = new ActionNavigationMenu(this, drawerLayout, actionBarMenu);

        final View headerLayout = menu.inflateHeaderView(R.layout.menu_header);
        Menu menuN = menu.getMenu();

        // The telmex and blog drawer items stay hidden unless their boolean preferences are set.
        Boolean telmex = MySettings.getBooleanPrefVal(this, "telmex");
        if (telmex) {
            menuN.findItem(R.id.menu_telmex).setVisible(true);
        }

        Boolean blog = MySettings.getBooleanPrefVal(this, "blog_active");
        if (blog) {
            menuN.findItem(R.id.menu_blog).setVisible(true);
        }

        // A non-empty "token_user" preference counts as logged in. It decides what the drawer
        // header shows and whether tapping the header opens the login screen.
        final Boolean has_token = !MySettings.getPrefVal(this, "token_user").equals("");
        nombre_user = MySettings.getPrefVal(this, "nombre_user");
        calle = MySettings.getPrefVal(this, "calle");
        String email = MySettings.getPrefVal(this, "correo_user");
        ConstraintLayout c_login = headerLayout.findViewById(R.id.login);
        TextView txt_login = headerLayout.findViewById(R.id.txt_name_user);
        TextView txt_email = headerLayout.findViewById(R.id.txt_correo_user);

        if (has_token) {
            ImageView ic_login = headerLayout.findViewById(R.id.ic_right);
            ic_login.setVisibility(View.GONE);
            txt_login.setText("Hola " + nombre_user);
            txt_email.setVisibility(View.VISIBLE);
            txt_email.setText(email);
            menuN.findItem(R.id.menu_pedidos).setVisible(true);
            menuN.findItem(R.id.menu_direcciones).setVisible(true);
        }

        c_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-out user is sent to `AuthenticatedActivity`; for a logged-in user
                // the tap does nothing.
                if (!has_token) {
                    Intent it = new Intent(getApplicationContext(), AuthenticatedActivity.class);
                    startActivity(it);
                }
            }
        });

        clickBars();

        // The saved default-address label replaces the layout's default text in the shipping bar
        // only when one exists.
        String direccionPredeterminada = MySettings.getPrefVal(this, "direccion_predeterminada");
        if (!direccionPredeterminada.equals("")) {
            txt_dir_cp.setText(direccionPredeterminada);
        }

        // Tapping the shipping bar starts `getDirecciones`, which either fetches the saved
        // addresses or asks for a postal code. `setClickLinkCP` also routes taps here through
        // `performClick`.
        c_envio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDirecciones();
            }
        });

        Intent intent = getIntent();
        // The value 306 for "view_coming" makes `onBackPressed` restart Home as a fresh task
        // instead of simply closing.
        view_coming = intent.getIntExtra("view_coming", 0);
        final Boolean emarsys_on = MySettings.getBooleanPrefVal(this, "emarsys_on");
        id_carrito = MySettings.getPrefVal(this, "idCarrito");
        cp = MySettings.getPrefVal(this, "cp");
        ly_loading = findViewById(R.id.ly_loading);
        img_gift = findViewById(R.id.img_gift);

        // The loading animation drawable is looked up by name at runtime and loaded through Glide
        // into the overlay image.
        int resId = getResources().getIdentifier("ic_loading", "drawable", getPackageName());
        Glide.with(this).load(resId).into(img_gift);
        c_carrito = findViewById(R.id.c_carrito);
        rv_empty = findViewById(R.id.rv_empty);

        // RECYCLER EMPTY CART
        mLayoutManager_ = new GridLayoutManager(this, 1);
        rv_empty.setHasFixedSize(true);

        rv_empty.setItemViewCacheSize(20);
        rv_empty.setDrawingCacheEnabled(true);
        rv_empty.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rv_empty.setLayoutManager(mLayoutManager_);

        // Placeholder entry with empty fields and type argument 3. It gives `rv_empty` an adapter
        // before any recommendations exist, and Emarsys results are appended after it.
        ProductModel model = new ProductModel(0, "", "", "",
                0.0, 0.0, "", "", "", false, 0.0, 0,
                false,  3, "", "");
        dataModel.add(model);
        setAdapterRelacionados(dataModel);

        // Recommendations are requested only when the "emarsys_on" preference is true.
        if (emarsys_on) {
            predict();
        }

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(16);

        txt_envio = findViewById(R.id.txt_envio);
        txt_envio_costo = findViewById(R.id.txt_envio_costo);
        tv_total_productos = findViewById(R.id.tv_total_productos);
        tv_total = findViewById(R.id.tv_total);

        // The snack helper is attached to the activity's content view, and the delivery-date and
        // checkout paths show their error messages through it.
        customSnack = new CustomSnack(this,getWindow().getDecorView().findViewById(android.R.id.content));

        logger = AppEventsLogger.newLogger(this);

        // OBTENER CARRITO
        getCarrito();

    }

    /**
     * The new-task and clear-task flags make Home the only activity left in the stack before this
     * one finishes.
     */
    public void goHome(){
        Intent it = new Intent(this, HomeActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(it);
        finish();
    }

    public void goDetalle(int id) {
        Intent it = new Intent(this, DetalleProductoActivity.class);
        it.putExtra("id_producto", id);
        startActivity(it);
    }


    /**
     * Sends the checkout address list as a Serializable extra with "view_coming" set to 1. Code 7
     * calls this when the list is non-empty.
     */
    public void goDirecciones(List<DireccionesModel> model){
        Intent it = new Intent(this, DireccionesEntregaActivity.class);
        it.putExtra("view_coming", 1);
        it.putExtra("model", (Serializable)model);
        startActivity(it);
    }

    /**
     * Opens address creation with "view_coming" 1, used by code 7 when the checkout address list
     * comes back empty.
     */
    public void goCreateDir() {
        Intent it = new Intent(this, CrearDireccionActivity.class);
        it.putExtra("view_coming", 1);
        startActivity(it);
    }

    /**
     * Logs a Facebook added-to-cart event whose value is the price argument. `loadData` passes the
     * whole cart total in MXN, and `contentId` is stored as the content type.
     */
    public void logAddToCartEvent(String contentData, String contentId, String currency, double price) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, contentData);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentId);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price,
                params
        );
    }

    /**
     * Asks Emarsys for 12 cart-based recommendations. Any exception, whether raised synchronously
     * or inside the callback, is swallowed, so a failure leaves the recommendations list
     * unchanged.
     */
    private void predict() {
        try {
            // Static setting on `AddProductAdapter`, so it affects every instance of that adapter,
            // not just this screen.
            AddProductAdapter.grid_columns = 1;
            Emarsys.getPredict().recommendProducts(RecommendationLogic.cart(), 12, new ResultListener<Try<List<Product>>>() {
                @Override
                public void onResult(Try<List<Product>> result) {
                    try {
                        if (result.getResult() != null) {
                            List<Product> products = result.getResult();
                            // With fewer than 4 products nothing is appended; for example, 3
                            // results leave only the placeholder in `dataModel`.
                            if (products.size() < 4) { return; }
                            createEmarsysDetalle(products);
                            newElementRecycler();
                        }
                    } catch (Throwable t) {}
                }
            });
        } catch (Throwable t) {}
    }

    /**
     * Each call builds a new `ProductAdapter` over the same list, so `rv_empty` redraws with every
     * entry currently in `dataModel`.
     */
    private void setAdapterRelacionados(ArrayList<ProductModel> model){
        ProductAdapter adapter = new ProductAdapter(this, model, this);
        rv_empty.setAdapter(adapter);
    }

    private void newElementRecycler() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns each Emarsys product into a `ProductModel` using its custom fields, then rebinds
     * `rv_empty` once all of them are added.
     */
    private void createEmarsysDetalle(List<Product> response) {
        for (Product product : response) {
            String tienda = (String)product.getCustomFields().get("c_tienda");
            String descuento = (String)product.getCustomFields().get("c_descuento");
            if(descuento == null) {
                descuento = "0";
            }
            // The product id must be a decimal integer string. Otherwise `parseInt` throws, and
            // the catch in `predict` drops this product and all the ones after it.
            int idProduct = Integer.parseInt(product.getProductId());
            String title = product.getTitle();
            Double priceRegular = (double) product.getMsrp();
            Double priceSale = (double) product.getPrice();
            String productImage = String.valueOf(product.getImageUrl());
            String mensualidad = (String)product.getCustomFields().get("c_mensualidades");
            String pagosDesde = (String)product.getCustomFields().get("c_pagosdesde");
            String settMeses = (String)product.getCustomFields().get("c_t1_months");
            String settPrecio = (String)product.getCustomFields().get("c_t1_price");
            // If the installments field is "noset" in any letter case, or "0", the text is empty.
            // Otherwise it reads "Desde $" + formatted payments value + " al mes", so installments
            // "12" with pagosDesde "250" formats 250.0. A null field throws here.
            String textMensual = !(mensualidad.toLowerCase().equals("noset") || mensualidad.equals("0")) ? "Desde $"+ MyHelper.formatNumber(Double.valueOf(pagosDesde))+" al mes" : "";
            String textSett = !(settMeses.toLowerCase().equals("noset") || settMeses.equals("0")) ? "Desde $"+MyHelper.formatNumber(Double.valueOf(settPrecio))+" al mes" : "";
            int ratingScore = 0,
                    totalReviews = 0;
            String rating= (String)product.getCustomFields().get("c_reviewsscore");
            String totalR= (String)product.getCustomFields().get("c_reviewstotal");
            // FULFILLMENT
            String fulfillment = (String)product.getCustomFields().get("c_fulfillment");
            boolean hasFulfillment = false;
            // Only the exact strings "true" and "false" are parsed; null or any other value leaves
            // fulfillment false.
            if (fulfillment != null) { if (fulfillment.equals("false") || fulfillment.equals("true")) { hasFulfillment = Boolean.parseBoolean(fulfillment); } }
            // CATEGORY PATH
            String categoryPath = product.getCategoryPath();
            if (categoryPath == null) { categoryPath = "uncategorized";  }
            // Every ">" becomes "/", so "Hogar>Cocina" becomes "Hogar/Cocina", and a missing path
            // becomes "uncategorized".
            if (categoryPath.contains(">")) { categoryPath = categoryPath.replace(">", "/"); }

            // SHIPPING
            Double min_shipping_price = MySettings.getDoublePrefVal(this, "min_shipping_price");
            // Shipping is flagged when the sale price is at least the "min_shipping_price"
            // preference. With a minimum of 299.0, a price of 350 gives true and 199 gives false.
            Boolean shipping = !(Double.valueOf(product.getPrice().floatValue()) < min_shipping_price);

            // Both values are kept only when both parse
            try {
                // `Integer.parseInt` also throws `NumberFormatException` on null, so a missing
                // score or total takes the catch path and leaves both values at 0.
                int score = Integer.parseInt(rating);
                totalReviews = Integer.parseInt(totalR);
                ratingScore = score;
            } catch (NumberFormatException nfe) {
                totalReviews = 0;
            }

            String brand = product.getBrand();

            ProductModel model = new ProductModel(idProduct, productImage, title, tienda, priceRegular,
                    priceSale, descuento, textSett, textMensual, shipping, ratingScore, totalReviews,
                    hasFulfillment, 2, categoryPath, brand);
            dataModel.add(model);
        }
        // Rebinding happens once after the loop, and the list still starts with the placeholder
        // from `onCreate`.
        setAdapterRelacionados(dataModel);
    }

    /**
     * Called from the layout with the tapped view. It asks the checkout service to start a session
     * for this cart id as code 6, and the loading overlay stays up until code 6 or 7 hides it.
     */
    public void goValidate(View v) {
        serviceActive = 6;
        serviceApi = new ServiceApi(this, false, 5, "");
        serviceApi.startConnection("caja/api/inicio-caja/"+id_carrito, requestBody, "GET");
        ly_loading.setVisibility(View.VISIBLE);
    }

    /**
     * Asks for confirmation before deleting. Only the "Si, eliminar" button sends the delete
     * request with the product array the adapter provided.
     */
    private void showDialogDeleteItem(final JSONArray array_product, final JSONObject deleteAF) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("");
        alertDialog.setMessage("\u00bfSeguro que deseas eliminar tu producto?");

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Si, eliminar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                eliminarProducto(array_product);
                deleteFromCartAF = new JSONObject();
                // The adapter's analytics object for this deletion is kept in the field after the
                // request has been sent.
                deleteFromCartAF = deleteAF;
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Styling is applied in the show listener because the dialog's buttons do not exist until
        // it is shown. Both buttons get the same color, bold face and no all-caps.
        alertDialog.setOnShowListener( new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

                positiveButton.setTextColor(getResources().getColor(R.color.primary));
                positiveButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                positiveButton.setAllCaps(false);

                negativeButton.setTextColor(getResources().getColor(R.color.primary));
                negativeButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                negativeButton.setAllCaps(false);
            }
        });
        alertDialog.show();
    }

    /**
     * Loads the cart as code 1. With cart id 42 and postal code 06600 the endpoint becomes
     * "app/v1/cart/42/cp/06600", and with no postal code it is "app/v1/cart/42".
     */
    private void getCarrito() {
        serviceActive = 1;
        String enpoint = "app/v1/cart/"+id_carrito;
        if (!cp.equals("")) {
            enpoint = enpoint+"/cp/"+cp;
        }
        serviceApi = new ServiceApi(this, false, 5, "");
        serviceApi.startConnection(enpoint, requestBody, "GET");
    }

    /**
     * Sends {"id": cart id, "products": array} with the DELETE_FORM method as code 2.
     * `processFinish` treats 201 as the updated cart and 200 as an emptied cart.
     */
    private void eliminarProducto(final JSONArray array_product) {
        serviceActive = 2;
        JSONObject object = new JSONObject();
        try {
            object.put("id", id_carrito);
            object.put("products", array_product);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String enpoint = "app/v1/cart/"+id_carrito;
        if (!cp.equals("")) {
            enpoint = enpoint+"/cp/"+cp;
        }
        serviceApi = new ServiceApi(this, true, 5, "");
        requestBody = serviceApi.makeRequestBody(object);
        serviceApi.startConnection(enpoint, requestBody, "DELETE_FORM");
    }

    /**
     * Sends the same body shape as the delete with PUT as code 3, and only a 201 reply with the
     * updated cart is rendered.
     */
    private void modificarCantidadProducto(JSONArray array_product){
        serviceActive = 3;
        JSONObject object = new JSONObject();
        try {
            object.put("id", id_carrito);
            object.put("products", array_product);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String enpoint = "app/v1/cart/"+id_carrito;
        if (!cp.equals("")) {
            enpoint = enpoint+"/cp/"+cp;
        }
        serviceApi = new ServiceApi(this, true, 5, "");
        requestBody = serviceApi.makeRequestBody(object);
        serviceApi.startConnection(enpoint, requestBody, "PUT");
    }

    /**
     * A logged-in user gets the saved addresses (code 4, shown in `BottomSheetCP`). Otherwise the
     * postal-code sheet opens directly, with its static `linear_condition_` set to 2 before
     * showing.
     */
    private void getDirecciones() {
        serviceActive = 4;

        String token = MySettings.getPrefVal(this, "token_user");
        if (!token.equals("")) {
            serviceApi = new ServiceApi(this, true, 5, "");
            serviceApi.startConnection("app/v1/address?token="+token, requestBody, "GET");
        } else {
            bottomSheetAddCP = new BottomSheetAddCP(this);
            BottomSheetAddCP.linear_condition_ = 2;
            bottomSheetAddCP.show(getSupportFragmentManager(), "bottom_add_cp");
        }
    }

    /**
     * Checks the pending `bar_cp` against the zoning service as code 5; on success `processFinish`
     * adopts it and reloads the cart.
     */
    private void validateCp() {
        serviceActive = 5;
        serviceApi = new ServiceApi(this, true, 5, "");
        serviceApi.startConnection("shipping/v1/zoning/"+bar_cp, requestBody, "GET");
    }

    /**
     * Second checkout step (code 7), sent with the "GET-CSC-KEY" method name. It fetches the
     * addresses that decide between the address list and address creation.
     */
    private void getDireccionesCaja(){
        serviceActive = 7;
        serviceApi = new ServiceApi(this, false, 5, "");
        serviceApi.startConnection("caja/api/direcciones", requestBody, "GET-CSC-KEY");
    }

    /**
     * Posts {"token": user token, "products": [id]} to the wish list as code 50; no
     * `processFinish` branch reads the reply.
     */
    private void addWish(int id_product) throws JSONException {
        serviceActive = 50;
        String token = MySettings.getPrefVal(this, "token_user");
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();

        object.put("token", token);
        array.put(id_product);
        object.put("products", array);

        serviceApi = new ServiceApi(this, false, 5, "");
        requestBody = serviceApi.makeRequestBody(object);
        serviceApi.startConnection("app/v1/wish-list", requestBody, "POST");
    }

    /**
     * Same body as `addWish` but sent with DELETE_FORM as code 60, which `processFinish` also
     * leaves unhandled.
     */
    private void deleteWish(int id_product) throws JSONException {
        serviceActive = 60;
        String token = MySettings.getPrefVal(this, "token_user");
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();

        object.put("token", token);
        array.put(id_product);
        object.put("products", array);

        serviceApi = new ServiceApi(this, false, 5, "");
        requestBody = serviceApi.makeRequestBody(object);
        serviceApi.startConnection("app/v1/wish-list", requestBody, "DELETE_FORM");
    }

    /**
     * Fills the "Envío a:" line. Without a postal code it shows a colored "Introduce un CP"
     * prompt; with one it shows the street, the postal code and the saved street preference.
     */
    private void setClickLinkCP() {

        if (cp.equals("")) {
            String texto_personalizar = "Env\u00edo a: " + "Introduce un CP";
            String importante_1 = "Env\u00edo a: ";
            SpannableString ss = new SpannableString(texto_personalizar);
            ClickableSpan span1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    c_envio.performClick();
                }
            };
            ForegroundColorSpan fcs =  new ForegroundColorSpan(getResources().getColor(R.color.bluish));

            // The color span starts right after the "Envío a: " prefix and runs to the end, so
            // only "Introduce un CP" is tinted.
            ss.setSpan(fcs, importante_1.length(), texto_personalizar.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            txt_envio.setText(ss);
            txt_envio.setMovementMethod(LinkMovementMethod.getInstance());
        } else {

            String get_direccion = MySettings.getPrefVal(this, "direccion_predeterminada");
            String calle = "";
            // A saved label such as "Enviar a: Casa, 06600" keeps only the text before the first
            // comma, " Casa". A label without that marker falls back to the empty local `calle`,
            // which shadows the field.
            if (get_direccion.contains("Enviar a:")) {
                get_direccion = get_direccion.replace("Enviar a:", "").split(",")[0];
            } else {
                get_direccion = calle;
            }
            // This line uses the `calle` field read from preferences in `onCreate`, not the local
            // variable, after the postal code.
            String direccion_user = get_direccion + "," + cp+","+this.calle;
            String direccion = "Env\u00edo a: " + "<font color='#2591b4'>"+ direccion_user+ "</font>";

            txt_envio.setText(Html.fromHtml(direccion));
        }

        // A tap anywhere on the line triggers the shipping bar's click, which runs
        // `getDirecciones`.
        txt_envio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c_envio.performClick();
            }
        });
    }

    /**
     * Renders a cart response: it sets the badge, total price, item rows, shipping line,
     * free-shipping label and totals text, then logs the Facebook event. A missing required key
     * throws `JSONException` to `processFinish`'s caller.
     */
    private void loadData(JSONObject response) throws JSONException {
        JSONArray products = response.getJSONArray("products");
        int total_products = products.length();
        // The badge counts entries in "products" (distinct rows), while the totals text further
        // down uses "total_items".
        setBadgeCount(this, localLayerDrawable, cartItem, String.valueOf(total_products));
        total_carrito_price = response.getDouble("total_price");
        c_carrito.setVisibility(View.VISIBLE);
        modelData = new ArrayList<>();
        array_products = new JSONArray();
        array_products = response.getJSONArray("products");
        carritoModel(array_products);
        CarritoAdapter carritoAdapter = new CarritoAdapter(this, modelData);
        recyclerView.setAdapter(carritoAdapter);

        setClickLinkCP();

        // A free-shipping flag of true shows the green "ENVÍO GRATIS" label; otherwise the label
        // is hidden completely.
        JSONObject shipping = response.getJSONObject("shipping");
        Boolean shipping_free = shipping.getBoolean("is_free");
        if (shipping_free) {
            txt_envio_costo.setVisibility(View.VISIBLE);
            txt_envio_costo.setText("ENV\u00cdO GRATIS");
            txt_envio_costo.setTextColor(getResources().getColor(R.color.algae));
        } else {
            txt_envio_costo.setVisibility(View.GONE);
        }

        int total_productos = response.getInt("total_items");
        // Chooses singular or plural from "total_items": 1 gives "1 producto):" and 3 gives "3
        // productos):", so the label reads "Total (3 productos):". Zero also takes the singular
        // form.
        String s = total_productos > 1 ? " productos):" : " producto):";
        string_total_productos = total_productos + s;


        tv_total_productos.setText("Total ("+string_total_productos);
        // The total is formatted with 2 decimals and prefixed with "$".
        tv_total.setText("$"+ MyHelper.formatNumber(total_carrito_price, 2));

        logAddToCartEvent(obj_facebook.toString(), "product", "MXN", total_carrito_price);
    }

    /**
     * Builds one `CarritoModel` row per cart product along with its Facebook, Firebase and Emarsys
     * entries, then sends the view-cart analytics once at the end.
     */
    private void carritoModel(JSONArray array_product) throws JSONException {

        bundles_cart = new Bundle[array_product.length()];
        for(int i=0; i<array_product.length(); i++){
            JSONObject send_af = new JSONObject();
            JSONObject object = array_product.getJSONObject(i);

            // ANALITICS FACEBOOK
            JSONObject obj_facebook = new JSONObject();
            obj_facebook.put("fb_content_id",object.getInt("id"));
            obj_facebook.put("fb_num_items",object.getInt("cart_quantity"));
            this.obj_facebook.put(obj_facebook);

            // ANALITICS
            Bundle item = new Bundle();
            item.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(object.getInt("id")));
            item.putString(FirebaseAnalytics.Param.ITEM_NAME, object.getString("title"));
            item.putString(FirebaseAnalytics.Param.ITEM_BRAND, object.getString("brand"));
            item.putDouble(FirebaseAnalytics.Param.PRICE, object.getDouble("sale_price"));
            item.putLong(FirebaseAnalytics.Param.QUANTITY, object.getInt("cart_quantity"));
            bundles_cart[i] = item;

            listCartItem.add(new CarritoEmarsysModel(Double.valueOf(object.getDouble("sale_price")), Double.valueOf(object.getDouble("cart_quantity")), object.getString("id")));

            String id_size = "0";
            String color = "";
            String size = "";
            int stock = object.getInt("stock");

            // FULFILLMENT
            boolean hasFulfillment = false;
            // Fulfillment starts true when a "features" object exists with a non-null
            // "fulfillment"; a "features" value that is not an object throws.
            if (object.has("features") && !object.getJSONObject("features").isNull("fulfillment") ) {
                hasFulfillment = true;
            }

            // A selected variant that has "color" overrides color, size, variant id and stock. A
            // "fulfillment" key on the variant overrides the product-level flag, whatever the
            // color check found.
            if (object.has("selected_size_color")) {
                JSONObject selected = object.getJSONObject("selected_size_color");
                if (selected.has("color")) {
                    color = selected.getString("color");
                    size = selected.getString("size");
                    id_size = selected.getString("variant");
                    stock = selected.getInt("stock");
                }
                // FORZAR A TOMAR prop fulfillment
                if (selected.has("fulfillment")) {
                    hasFulfillment = !selected.isNull("fulfillment");                }
            }
            JSONArray images = object.getJSONArray("images");
            // The first image's URL is used, so an empty "images" array throws and aborts
            // rendering of the whole cart.
            String img = images.getJSONObject(0).getString("url");
            JSONObject delivery = object.getJSONObject("delivery_date");
            // Default delivery text, replaced only when the delivery object has "range_text". The
            // full delivery object is also converted to a map for the row.
            String date = "Conoce cuando te llega";
            if (delivery.has("range_text")) {
                date = delivery.getString("range_text");
            }
            int cart_quantity = object.getInt("cart_quantity");
            Boolean is_digital = false;
            if (object.has("is_digital")) {
                is_digital = object.getBoolean("is_digital");
            }

            CarritoModel model = new CarritoModel(
                    String.valueOf(object.getInt("id")),
                    object.getString("title"),
                    size,
                    color,
                    object.getDouble("price"),
                    object.getDouble("sale_price"),
                    object.getInt("cart_quantity"),
                    object.getBoolean("status"),
                    stock,
                    date,
                    img,
                    object.getInt("discount"),
                    id_size,
                    cart_quantity,
                    is_digital,
                    Utils.Companion.toMap(delivery), hasFulfillment, 0, 0.0, "", "", false);

            // The row is wrapped with widget "product" so `CarritoAdapter` and the checkout branch
            // can find the model under "model".
            send_af.put("widget", "product");
            send_af.put("model", model);
            JsonModel jsonModel = new JsonModel(send_af);
            modelData.add(jsonModel);
        }
        analitycsSetViewCart();
    }

    /**
     * Maps checkout addresses to `DireccionesModel` entries tagged "direccionCaja" and 1. Any
     * missing key throws.
     */
    private List<DireccionesModel> createDireccionesModel(JSONArray array) throws JSONException {

        List<DireccionesModel> model = new ArrayList<>();

        for(int i=0; i<array.length(); i++){
            JSONObject object = array.getJSONObject(i);

            int id = object.getInt("id");
            String nombre = object.getString("nombre");
            String pais = object.getString("pais");
            String estado = object.getString("estado");
            String ciudad = object.getString("ciudad");
            String colonia = object.getString("colonia");
            String direccion = object.getString("calle");
            String codigoPostal = object.getString("codigoPostal");
            String numeroExt = object.getString("numeroExterior");
            String numeroInt = object.getString("numeroInterior");
            String telefono = object.getString("telefono");
            String entreCalles = object.getString("entreCalles");
            String referencias = object.getString("referencias");
            String municipio = object.getString("municipio");
            String accesibilidad = object.getString("accesibilidad");
            String calle = object.getString("direccion");
            // Here `direccion` holds the "calle" key and `calle` holds the "direccion" key. An
            // empty "calle" falls back to the "direccion" text.
            if (direccion.equals("")) {
                direccion = calle;
            }
            Boolean isDefault = false;
            // The first address in the response is always marked as the default.
            if (i == 0) {
                isDefault = true;
            }
            DireccionesModel itemModel = new DireccionesModel(String.valueOf(id),nombre,pais,estado,ciudad,colonia,direccion,codigoPostal,numeroExt,
                    numeroInt,telefono,entreCalles,referencias,municipio,accesibilidad,calle, "direccionCaja", 1, isDefault);
            model.add(itemModel);

        }
        return model;
    }

    /**
     * Sends the accumulated items to Emarsys cart tracking and logs Firebase view_cart with the
     * cart total in MXN and the item bundles.
     */
    private void analitycsSetViewCart() {
        Emarsys.getPredict().trackCart(listCartItem);
        Bundle params1 = new Bundle();
        params1.putString(FirebaseAnalytics.Param.CURRENCY, "MXN");
        params1.putDouble(FirebaseAnalytics.Param.VALUE, total_carrito_price);
        params1.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundles_cart);
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.VIEW_CART, params1);
    }

    /**
     * Routes each `ServiceApi` response by the `serviceActive` code set just before its request,
     * so only the most recent request's code is used.
     */
    @Override
    public void processFinish(int httpResult, JSONObject jsonObject) throws JSONException {
        if (serviceActive == 1) {
            // The loading overlay is hidden for the cart load whatever the status. A 404 is
            // treated as "no cart": the recommendations list shows and the badge resets to 0.
            ly_loading.setVisibility(View.GONE);
            if (httpResult == 200) {
                loadData(jsonObject.getJSONObject("data"));
            } else if (httpResult == 404) {
                rv_empty.setVisibility(View.VISIBLE);
                setBadgeCount(this, localLayerDrawable, cartItem, String.valueOf(0));
            }
        } else if (serviceActive == 2) {

            // The delete event is tagged in Firebase before the status is checked, so a failed
            // delete is tagged too.
            JSONObject send_af = new JSONObject();
            send_af.put("carrito", "eliminar_producto");
            TagueoFirebase firebase = new TagueoFirebase();
            firebase.tagEvent(this, send_af, "mi_carrito");

            if (httpResult == 201) {
                loadData(jsonObject.getJSONObject("data"));
            } else if (httpResult == 200) {
                // A 200 on delete means the cart is now empty, so the cart section is hidden and
                // the recommendations list shown.
                c_carrito.setVisibility(View.GONE);
                rv_empty.setVisibility(View.VISIBLE);
                setBadgeCount(this, localLayerDrawable, cartItem, String.valueOf(0));
            }
        } else if (serviceActive == 3) {
            if (httpResult == 201) {
                loadData(jsonObject.getJSONObject("data"));
            }
        } else if (serviceActive == 4) {
            // No status check happens here; the reply must contain data.address, or
            // `getJSONObject` throws.
            bottomSheetCP = new BottomSheetCP(this,  jsonObject.getJSONObject("data").getJSONArray("address"));
            bottomSheetCP.show(getSupportFragmentManager(), "bottom_cp_home");
        } else if (serviceActive == 5) {
            // A false status marks the stored input field as invalid. A true status closes both
            // sheets, updates the bar, adopts `bar_cp` as `cp` and reloads the cart for the new
            // code.
            Boolean status = jsonObject.getBoolean("status");
            if (!status) {
                actionBarCP.noValidCp(cp_error);
            } else {

                if (bottomSheetCP != null) {
                    bottomSheetCP.dismiss();
                }
                bottomSheetAddCP.dismiss();
                actionBarCP.setBarCp(txt_dir_cp, jsonObject, bar_cp);
                cp = bar_cp;
                getCarrito();
            }
        } else if (serviceActive == 6) {
            // On 200 the purchase event is tagged and checkout moves on to `getDireccionesCaja`.
            // The loading overlay stays visible until code 7 finishes.
            if (httpResult == 200) {

                JSONObject send_af = new JSONObject();
                send_af.put("carrito", "comprar_producto");
                TagueoFirebase firebase = new TagueoFirebase();
                firebase.tagEvent(this, send_af, "mi_carrito");

                ArrayList<String> price = new ArrayList<>();
                ArrayList<String> product_ids = new ArrayList<>();
                ArrayList<Integer> quantities = new ArrayList<>();
                ArrayList<String> titles = new ArrayList<>();
                for (int i = 0; i < modelData.size(); i++) {
                    // Reads back the `CarritoModel` stored under "model" by `carritoModel`, for
                    // each row currently in `modelData`.
                    CarritoModel model = (CarritoModel) modelData.get(i).getObject().get("model");
                    price.add(String.valueOf(model.getSalePrice()));
                    product_ids.add(String.valueOf(model.getId()));
                    quantities.add(model.getQuantity());
                    titles.add(model.getTitle());
                }

                getDireccionesCaja();


            } else if (httpResult == 409) {
                // A 409 shows the server's "message" text in the snack; any other status goes to
                // the shared error screen.
                ly_loading.setVisibility(View.GONE);
                customSnack.showMessage(jsonObject.getString("message"), "error", false);
            } else {
                ly_loading.setVisibility(View.GONE);
                GoErrors.goError(this, httpResult);
            }
        } else if (serviceActive == 7) {
            ly_loading.setVisibility(View.GONE);
            if (httpResult == 200) {
                JSONArray data = jsonObject.getJSONArray("data");
                // A non-empty address list opens the address picker, while an empty list sends the
                // user to create an address.
                if (data.length() > 0) {
                    List<DireccionesModel> model = createDireccionesModel(data);
                    goDirecciones(model);
                } else {
                    goCreateDir();
                }
            } else {
                GoErrors.goError(this, httpResult);
            }
        }
    }

    /*
    DATE DELIVERY
     */
    private void getDeliveryDate(int id_product, String sku, final View view) {

        // No request is sent without a postal code; the snack tells the user one is needed.
        if (cp.isEmpty()) {
            customSnack.showMessage("Es necesario un codigo postal", "error", false);
            return;
        }

        final JSONObject object = new JSONObject();
        try {
            object.put("id", id_product);
            // A child sku of "0" is sent as an empty string.
            object.put("sku", !sku.equals("0") ? sku : "");
            object.put("cp", cp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody deliveryBody = ServiceApi.makeRequestBodyGlobal(object);
        // This call goes through Retrofit directly instead of `ServiceApi`, so it leaves
        // `serviceActive` untouched and cannot disturb the routing of other responses.
        Call<ResponseBody> responseCall =  SingleTon.setSingletonReleaseClaro().simplePost("shipping/v1/delivery", deliveryBody);
        responseCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result;
                    int HTTP_RESULT = response.code();
                    if (response.body() != null) {
                        result = response.body().string();
                        // Only a 200 reply whose body starts with "{" and contains
                        // shipping.date_text updates the row; everything else leaves the text
                        // unchanged.
                        if (result.startsWith("{")) {
                            if (HTTP_RESULT == 200) {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.has("shipping")) {
                                    JSONObject ship = jsonObject.getJSONObject("shipping");
                                    if (ship.has("date_text")) {
                                        String msg = ship.getString("date_text");

                                        // The text is written into the row view the adapter passed
                                        // in, so only that item's delivery field changes.
                                        TextView txt_delivery =view.findViewById(R.id.txt_fecha_entrega);
                                        txt_delivery.setText(msg);

                                    }
                                }
                            }
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });


    }


    /**
     * Dispatches actions from cart rows. "eliminar" asks for confirmation, "cantidad" updates the
     * quantity, "producto" opens the detail and "delivery" fetches a date for the row view stored
     * under "view". Unknown ids are ignored.
     */
    @Override
    public void clickElemetCarrito(String id, JSONObject data) {
        try {
            if (id.equals("eliminar")) {
                showDialogDeleteItem(data.getJSONArray("product"), data.getJSONObject("deleteAF"));
            } else if (id.equals("cantidad")) {
                modificarCantidadProducto(data.getJSONArray("product"));
            } else if (id.equals("producto")) {
                goDetalle(data.getInt("id_producto"));
            } else if (id.equals("delivery")) {

                View itemView = (View)data.get("view");

                getDeliveryDate(data.getInt("id_producto"), data.getString("children_sku"), itemView);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the address and postal-code sheets. "validateCP" stores the typed code and its field
     * before the zoning check, and "direccion" sets the default address, takes its "codigoPostal"
     * as `cp` and reloads the cart.
     */
    @Override
    public void clickElementInterface(String id, JSONObject data) throws JSONException {
        if (id.equals("addDireccion")) {
            bottomSheetCP.dismiss();
            Intent it = new Intent(getApplicationContext(), DireccionesEntregaActivity.class);
            startActivity(it);
        } else if (id.equals("addCP")) {
            bottomSheetAddCP = new BottomSheetAddCP(this);
            bottomSheetAddCP.show(getSupportFragmentManager(), "bottom_add_cp");
        } else if (id.equals("validateCP")) {
            bar_cp = data.getString("cp");
            cp_error = (TextInputLayout) data.get("view");
            validateCp();
        } else if (id.equals("direccion")) {
            int position = 0;
            if (data.has("id")) {
                position = data.getInt("id");
            }
            bottomSheetCP.dismiss();
            actionBarCP.setDireccionPredeterminada(txt_dir_cp, position, data);
            cp = data.getString("codigoPostal");
            getCarrito();
        }
    }

    private void clickBars() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        img_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionBarMenu.goHome();
            }
        });
    }

    // Método que establece el localLayerDrawable del contador de carrito
    private void setBadgeCount(Context context, LayerDrawable icon, MenuItem item, String count) {
        if (context != null) {
            CountDrawable _badge = new CountDrawable(context);
            _badge.setCount(count);

            // Before `onCreateOptionsMenu` runs, the icon is null and the badge update is skipped.
            if (icon != null) {
                // `mutate` gives this icon its own drawable state, so swapping the badge layer
                // does not change other drawables loaded from the same resource.
                icon.mutate();
                icon.setDrawableByLayerId(R.id.ic_badge, _badge);
                item.setIcon(icon);
            }
        }
    }

    /**
     * Inflates the toolbar menu and keeps the cart item and its layered icon for later badge
     * updates, starting the count at "0".
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home_toolbar, menu);
        cartItem = menu.findItem(R.id.action_shop);
        localLayerDrawable = (LayerDrawable) cartItem.getIcon();
        setBadgeCount(this, localLayerDrawable, cartItem, "0");
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        boolean actionMenu = actionNavigationMenu.actionMenu(id);
        return actionMenu;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case R.id.action_search: {
                actionBarMenu.goBuscador(false);
                return true;
            }
            // The cart action is consumed without doing anything, since this screen is already the
            // cart.
            case R.id.action_shop: {
                return true;
            }
            case R.id.action_wish: {
                try {
                    JSONObject object = new JSONObject();
                    object.put("action", "mis_deseos");
                    TagueoFirebase firebase = new TagueoFirebase();
                    firebase.tagEvent(getApplicationContext(), object, "toolbar_carrito");
                }catch (JSONException e){
                    e.printStackTrace();
                }
                actionBarMenu.goWish();
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    /**
     * When the screen was opened with "view_coming" 306, back restarts Home as a fresh task;
     * otherwise the screen just closes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (view_coming == 306) {
            Intent it = new Intent(this, HomeActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(it);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Recommendation taps from `SimpleProductAdapter` open the product detail.
     */
    @Override
    public void clickElement(int id) {
        goDetalle(id);
    }

    /**
     * Product actions from the recommendations. The id defaults to 0 when "id" is absent, and
     * "wish-add" and "wish-remove" send codes 50 and 60.
     */
    @Override
    public void clickOther(String id, JSONObject obj) {
        try {
            int product_id = 0;
            if (obj.has("id")) {
                product_id = obj.getInt("id");
            }
            if (id.equals("detalle")) {
                goDetalle(product_id);
            } else if (id.equals("wish-add")) {
                addWish(product_id);
            } else if (id.equals("wish-remove")) {
                deleteWish(product_id);
            } else if (id.equals("go-home")) {
                goHome();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onFail() throws JSONException {

    }

    /**
     * After the connection-error screen, an OK result asking for reload restarts this activity
     * with the same "view_coming". Any other result closes it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ServiceApi.RELOAD_ACTIVITY_BY_ERROR_CONNECTION) {
            if (resultCode == RESULT_OK) {
                if (data.hasExtra("reload_activity")) {
                    Boolean reload = data.getBooleanExtra("reload_activity", false);
                    if (reload) {
                        Intent intent = new Intent(this, CarritoActivity.class);
                        intent.putExtra("view_coming", view_coming);
                        startActivity(intent);
                        finish();
                    }
                }
            } else {
                finish();
            }
        }
    }
}
