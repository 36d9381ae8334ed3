/*
 * Shows product results from a search service whose JSON answers carry a GSP object, for a
 * free-text query (comming_view 0), a category (1) or a store (2), or for a bracketed list of path
 * pieces and name=value filters given as the "uri" extra. Each load composes url_anteater from
 * many url_* fragment fields, getData adds the page window, and processFinish sends the answer
 * either to analizeUrl, when it carries a redirect, or to continueAction, which sets the page
 * count and hands items to processData and facets to getAtributos. The express switch, category
 * chips, the category-tree menu and the result of FiltrosAnteaterActivity each rewrite the shared
 * fragments and num_filtros and then rebuild the URL through createUrl, createUrlFiltroExpress or
 * createUrlTagCategory, all of which end in getData. A result of zero rows leads to a
 * spelling-suggestion retry or the not-found view with Emarsys personal recommendations, and
 * tapping a product can insert an Emarsys related-products row beneath it.
 */
package com.melvirel.claroshop.buscador;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.AddProductAdapter;
import com.melvirel.claroshop.adapters.ProductAdapter;
import com.melvirel.claroshop.adapters.SimpleProductAdapter;
import com.melvirel.claroshop.adapters.WidgetAnteaterTagsCategoryAdapter;
import com.melvirel.claroshop.adapters.WidgetMegaMenuHorizontalAdapter;
import com.melvirel.claroshop.buscador.filtros.FiltrosAnteaterActivity;
import com.melvirel.claroshop.carrito.CarritoActivity;
import com.melvirel.claroshop.detalleProducto.DetalleProductoActivity;
import com.melvirel.claroshop.home.HomeActivity;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.ui.login.AuthenticatedActivity;
import com.melvirel.claroshop.login.RegistroActivity;
import com.melvirel.claroshop.menuActions.ActionNavigationMenu;
import com.melvirel.claroshop.ui.miCuenta.wishlist.WishListActivity;
import com.melvirel.claroshop.miCuenta.DireccionesEntregaActivity;
import com.melvirel.claroshop.miCuenta.WebActivity;
import com.melvirel.claroshop.ui.miCuenta.pedidos.PedidosActivity;
import com.melvirel.claroshop.miCuenta.telmex.DatosTelmexActivity;
import com.melvirel.claroshop.models.ProductModel;
import com.melvirel.claroshop.models.SimpleProductModel;
import com.melvirel.claroshop.models.WidgetAnteaterTagsCategoryModel;
import com.melvirel.claroshop.models.WidgetMegaMenuModel;
import com.melvirel.claroshop.myBottomSheet.BottomSheetAddCP;
import com.melvirel.claroshop.myBottomSheet.BottomSheetCP;
import com.melvirel.claroshop.myDialogs.MyDialogLogin;
import com.melvirel.claroshop.myFunctions.ActionBarCP;
import com.melvirel.claroshop.myFunctions.ActionBarMenu;
import com.melvirel.claroshop.myFunctions.CountDrawable;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.myFunctions.TageoModel;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.melvirel.claroshop.rest.ServiceApi;
import com.melvirel.claroshop.rest.SingleTon;
import com.bumptech.glide.Glide;
import com.emarsys.Emarsys;
import com.emarsys.core.api.result.ResultListener;
import com.emarsys.core.api.result.Try;
import com.emarsys.predict.api.model.Product;
import com.emarsys.predict.api.model.RecommendationLogic;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.melvirel.claroshop.ui.buscador.algolia.BuscadorResultadosAlgoliaActivity;

/**
 * The activity is the callback target for ServiceApi answers, product-adapter clicks, bottom-sheet
 * and chip events arriving through clickElementInterface, the login dialog's buttons and the
 * navigation drawer, so most behaviour runs from these overrides rather than from onCreate.
 */
public class BusquedaResultadosAnteaterActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        ServiceApi.ResponseHttp, SimpleProductAdapter.ClickElement, EventosClick.ClickElementInterface, MyDialogLogin.ClickLoginDialog {
    private static final String TAG = "consola";
    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the filter screen,
     * login-from-wish and registration-from-wish results apart by them.
     */
    private static final int RESULT_ACTIVITY_FILTROS = 1, RESULT_ACTIVITY_LOGIN_WISH = 2, RESULT_ACTIVITY_REGISTRO_WISH = 3;
    private ActionNavigationMenu actionNavigationMenu;
    private ActionBarMenu actionBarMenu;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private NavigationView menu;
    private Menu nav_Menu;
    ConstraintLayout c_filtros;
    private ConstraintLayout c_envio;
    private ConstraintLayout c_search, login;
    /**
     * word holds the query text as shown in the search chip, and val holds the same text
     * URL-encoded for the "&q=" parameter. The three counters are refreshed from the grid layout
     * manager on each scroll callback.
     */
    private String word, val;int currentItems, totalItems, scrollOutItems;
    private ImageView img_home, img_close, ic_right, img_gift;
    TextView txt_name_user, txt_correo_user;
    private ArrayList<SimpleProductModel> dataModel = new ArrayList<>();
    private ArrayList<WidgetAnteaterTagsCategoryModel> dataModelTags = new ArrayList<>();
    private RecyclerView recyclerView, recyclerViewCategorias;
    private Menu mOptionsMenu;
    private MenuItem cartItem;
    private LayerDrawable localLayerDrawable;
    private ActionBarCP actionBarCP;
    /**
     * Entry code from the launching intent. A value of 201 makes a cart-counter answer go on to
     * fetch addresses, and 101 makes the back key open a fresh home screen.
     */
    private int view_coming = 0;
    private String nombre_user="", correo_user="";
    private LinearLayout ly_tags;
    private TextView tv_name_categoria, tv_search, tv_not_found, txt_num_resultados, txt_dir_cp;
    private String bar_cp = "", st_dir_cp = "";
    /**
     * comming_view selects the mode: 0 free search, 1 category, 2 store. id_comming_view is the
     * category or store id for modes 1 and 2.
     */
    private int comming_view = 0, id_comming_view = 0;
    private String name_view = "";
    private String id_categoria = "",nombre_categoria= "";
    /**
     * Filter state that goFiltros sends to FiltrosAnteaterActivity and onActivityResult reads
     * back. categorias, marcas and descuentos hold JSON array strings taken from the response
     * facets.
     */
    private String marca = "", discount = "", categorias, id_order = "", marcas, descuentos;
    private String minimo = "", maximo = "";
    private TextInputLayout cp_error;
    private GridLayoutManager mLayoutManager;
    private boolean isScrolling;
    private RequestBody requestBody = null;
    private String name_categoria = "";
    LinearLayout ly_loading;
    LinearLayout ly_filtro_express;
    LinearLayout ly_not_found, ly_recycler, ly_recomendados, ly_buscar_categoria, ly_buscar_tienda;
    private BottomSheetCP bottomSheetCP;
    private BottomSheetAddCP bottomSheetAddCP;
    private ServiceApi serviceApi;
    private String url_anteater = "", url_categoria = "";
    private String uri;
    /**
     * Leading parameter of the URL built by createFiltrosUrl and createUrlFiltrosTag; the
     * fragments appended to it begin with a dot, and that first dot is removed afterwards.
     */
    private String url_requiredfields = "&requiredfields=";
    /**
     * Count of active filters. Each place that changes it rewrites the button text as "Filtros" or
     * "Filtros (n)".
     */
    private int num_filtros = 0;
    /**
     * The two show_filtro flags start out null as Boolean objects and are set from facets in
     * getAtributos or from the filter screen's result.
     */
    private Boolean has_token = false,show_filtro_discount,show_filtro_reviews;
    /**
     * Tells processFinish which request a response belongs to: 1 search, 2 addresses, 3 postal
     * code, 5 and 6 wish add and remove, 99 cart counter. A search answer is known by its GSP
     * object instead, since a tap can start another request before it arrives.
     */
    private int serviceActive = 0;
    /**
     * firstLoad lets processData add a store header row only for the first item of the first page.
     * heartActive is set after a login or registration started from a wish tap, so the next
     * cart-counter answer taps that heart.
     */
    private Boolean firstLoad = true, heartActive = false;
    private ImageView img_orientation;
    private int scrollPosition = 0, num_review = 0;
    private double min_price = 0, max_price = 0;
    /**
     * Filter fragments in the search service's URL syntax. Each filter fragment starts with a dot
     * so it can follow "&requiredfields=" or another fragment, e.g. ".review%3E%3D4" is review>=4
     * once percent-decoded. url_order instead starts with "&sort=".
     */
    private String url_tienda = "",url_tienda_2 = "", url_reviews = "", url_express="", url_discount = "", url_shipping = "", url_marcas = "", url_order = "",url_precio_minimo="",url_precio_maximo ="", word_filtro = "";
    private TextView txt_num_filtros;
    /**
     * Paging window: pagin_start is the offset sent as "&start=", pagin_count the page size sent
     * as "&num=", and total_page comes from the result count in continueAction.
     */
    private int pagin_start, pagin_count = 100, total_page = 1, current_page = 1;
    private String name_tienda = "";
    /**
     * While false, the next processData builds a new SimpleProductAdapter; after that, pages are
     * appended to the same list and the adapter is only notified.
     */
    private Boolean firtTimeLoadingProducts = false, show_filtro_fulfillment=false;
    /**
     * Zero suffixes indexed by digit count minus four in transformNumber.
     */
    private String[] zeros = {"000", "0000", "00000"};
    /**
     * Analytics bundles for at most the first 20 items of a page, rebuilt by each processData
     * call.
     */
    private Bundle[] bundles_items;
    private JSONArray precios;
    Switch switch_express;
    /**
     * Set when a category id is known, so that the first processData afterwards asks for the
     * category tree once.
     */
    private Boolean requestTree=false;
    /**
     * Only modelMegaMenuBottomLevel1 is created here; the header and bottom lists are assigned
     * when populateLevel0, populateLevel1 or populateLevel2 run.
     */
    private ArrayList<WidgetMegaMenuModel> modelMegaMenuHeader,modelMegaMenuBottom,modelMegaMenuBottomLevel1 = new ArrayList<>();
    private ArrayList<ProductModel>  dataModelRecomendados = new ArrayList<>();
    /**
     * view_coming_data holds the wish-tap payload, including the list position that activeHeart
     * reads. jsonCategoryTree holds the "data" object of the category-tree answer and is what
     * showCategoriesHorizontal and cleanMegaMenu read levels and children from.
     */
    private JSONObject view_coming_data = new JSONObject(), jsonCategoryTree = new JSONObject();
    private RecyclerView recyclerViewCategoriesHorizontal, recyclerViewCategoriesDropdown;
    private LinearLayout linearLayoutMegaHorizontal, linearLayoutSelectedLevel1, linearLayoutSelectedLevel2, linearLayoutDropdown, linearLayoutScrollFlags;
    /**
     * _id and _nivel drive chip selection in createTagsCategory; current_id_category_level is the
     * category-menu level being shown (0 to 2); id_categoria_seleced_level1 keeps the chosen
     * level-1 id so a level-2 clear can return to it.
     */
    private int _id = 0, _nivel = 0, current_id_category_level=0, id_categoria_seleced_level1=0;
    private ConstraintLayout containerDropdown;
    private ImageView imageViewSelectedLevel1,imageViewSelectedLevel1Arrow, imageViewSelectedLevel2, imageViewSelectedLevel2Arrow;
    private TextView  textViewSelectedLevel1,textViewSelectedLevel2, textViewSeparator;
    private Button buttonDropdownCleanSelection;
    /**
     * The express-switch flags let code toggle the switch without its listener counting the filter
     * twice or requesting data again; see the listener in onCreate and clearFilters.
     */
    boolean isHeader = false, isClickTag = false,preventLoadAgainFiltroExpress = true,preventLoadAgainFiltroExpressFromUrlFiltros = false, noCheckedForResult = true, isCheckedForResult=false, oneBox_oneTime = false;
    /**
     * Last category chip chosen. Picking the same chip again, by id or by case-insensitive name,
     * clears the category filter instead of setting it.
     */
    int last_id_category_clicked = 0;
    String last_name_category_clicked ="";
    /**
     * Values of comming_view tested in processData and clickOther when choosing the analytics list
     * name.
     */
    private static final int COOMING_VIEW_CATEGORIAS_TYPE = 1, COOMING_VIEW_TIENDAS_TYPE = 2;
    WidgetAnteaterTagsCategoryAdapter adapter_category;
    WidgetMegaMenuHorizontalAdapter adapterMegaMenuHorizontalHeader,adapterMegaMenuHorizontalBottom;
    /**
     * Number of grid columns, 1 or 2. It is static and public, so it outlives an instance;
     * onCreate resets it to 1.
     */
    public static int grid_columns = 1;
    //RecyclerView
    ProductAdapter adapter_relacionados;
    RecyclerView recyclerView_recomendados;
    GridLayoutManager mLayoutManager_recomendados;
    /**
     * Static flag cleared when a cart count arrives and checked in onResume to refresh the login
     * state.
     */
    public static boolean toolbar_heart = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_layout_buscador_resultados_anteater);
        // Reset because the static value may still be 2 from an earlier screen.
        grid_columns = 1;
        // Reads the launch context; "val" carries the query as plain text, which is encoded into
        // the val field further down.
        view_coming = getIntent().getIntExtra("view_coming", 0);
        comming_view = getIntent().getIntExtra("comming_view", 0);
        id_comming_view = getIntent().getIntExtra("id_comming_view", 0);
        name_view = getIntent().getStringExtra("name_view");
        word = getIntent().getStringExtra("val");
        txt_num_filtros = (TextView) findViewById(R.id.txt_num_filtros);
        c_search = (ConstraintLayout) findViewById(R.id.c_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        img_close = (ImageView) findViewById(R.id.img_close);
        img_orientation = (ImageView) findViewById(R.id.img_orientation);

        ly_filtro_express = (LinearLayout) findViewById(R.id.ly_filtro_express);
        switch_express = (Switch) findViewById(R.id.switch_express);
        // The listener also runs when code calls setChecked and the state changes, so the flags
        // below decide whether a change counts as a filter and whether it reloads.
        switch_express.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clearing this flag makes the next processData set a fresh adapter, since the
                // list is emptied here.
                firtTimeLoadingProducts = false;
                if(adapter != null){
                    dataModel.clear();
                    adapter.notifyDataSetChanged();
                }
                if (isChecked)
                {
                    preventLoadAgainFiltroExpress = true;
                    url_express = ".fulfillment%3A1";

                    // onActivityResult sets isCheckedForResult around its own setChecked(true)
                    // because the filter screen's count already includes express.
                    if(isCheckedForResult == false){
                        num_filtros++;
                    }

                }
                else
                {
                    url_express = "";
                    // When preventLoadAgainFiltroExpress is false the uncheck came from code that
                    // resets num_filtros itself, so nothing is counted and no reload happens.
                    if(preventLoadAgainFiltroExpress){
                        // noCheckedForResult false marks an uncheck made by code; the decrement is
                        // skipped once and the flag is restored for later user taps.
                        if (num_filtros>0 && noCheckedForResult){
                            num_filtros--;
                        }else{
                            noCheckedForResult = true;
                        }
                    }
                }

                // Without a "uri" extra, createUrlFiltroExpress rebuilds from the mode and id.
                // With one, createUrl rebuilds from the fragment fields, except on the first
                // change after a "fulfillment" filter in the uri, which only arms the flag because
                // createFiltrosUrl is already sending the same request.
                if(preventLoadAgainFiltroExpress) {
                    if (uri == null) {
                        dataModel = new ArrayList<>();
                    createUrlFiltroExpress();
                    } else {
                        if(preventLoadAgainFiltroExpressFromUrlFiltros){

                            dataModel = new ArrayList<>();
                            createUrl();

                        }else{
                            preventLoadAgainFiltroExpressFromUrlFiltros = true;
                        }
                    }
                }
            }
        });
        //getFiltrosUrl
        if (getIntent().hasExtra("uri") && (getIntent().getStringExtra("uri") != null)) {
            // The filters in this extra are parsed and a first page requested before the rest of
            // the screen is set up.
            uri = getIntent().getStringExtra("uri");
            createFiltrosUrl();
        }

        // val is the UTF-8 form encoding of word, e.g. "tv 55" becomes "tv+55", and is what every
        // builder appends as "&q=".
        try {
            val = URLEncoder.encode(word, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        toolbar = findViewById(R.id.header);
        Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_menu_black_24dp);
        toolbar.setNavigationIcon(icon);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        img_home = (ImageView) findViewById(R.id.img_home);
        actionBarCP = new ActionBarCP(this);
        c_envio = (ConstraintLayout) findViewById(R.id.c_envio);
        txt_dir_cp = (TextView) findViewById(R.id.txt_dir_cp);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        menu = (NavigationView) findViewById(R.id.navview);
        menu.setNavigationItemSelectedListener(this);
        actionBarMenu = new ActionBarMenu(this);
        actionNavigationMenu = new ActionNavigationMenu(this, drawerLayout, actionBarMenu);
        View headerView = menu.inflateHeaderView(R.layout.menu_header);
        nav_Menu = menu.getMenu();
        if(MySettings.getBooleanPrefVal(this, "telmex")){
            nav_Menu.findItem(R.id.menu_telmex).setVisible(true);
        }
        if(MySettings.getBooleanPrefVal(this, "blog_active")){
            nav_Menu.findItem(R.id.menu_blog).setVisible(true);
        }
        // A stored token that is not empty counts as logged in and shows the account header and
        // extra drawer items.
        String token = MySettings.getPrefVal(this, "token_user");
        has_token = !token.equals("");
        nombre_user = MySettings.getPrefVal(this, "nombre_user");
        correo_user = MySettings.getPrefVal(this, "correo_user");
        login = (ConstraintLayout) headerView.findViewById(R.id.login);
        ic_right = (ImageView) headerView.findViewById(R.id.ic_right);
        txt_name_user = (TextView) headerView.findViewById(R.id.txt_name_user);
        txt_correo_user = (TextView) headerView.findViewById(R.id.txt_correo_user);
        if(has_token){
            ic_right.setVisibility(View.GONE);
            txt_name_user.setText("Hola "+nombre_user);
            txt_correo_user.setVisibility(View.VISIBLE);
            txt_correo_user.setText(correo_user);
            nav_Menu.findItem(R.id.menu_pedidos).setVisible(true);
            nav_Menu.findItem(R.id.menu_direcciones).setVisible(true);
        }
        // Only a logged-out header tap acts: it opens the login screen with code 301 and the
        // current mode, id, name and query so the login flow can return here.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!has_token){
                    try {
                        JSONObject data = new JSONObject();
                        data.put("comming_view", comming_view);
                        data.put("id_comming_view", id_comming_view);
                        data.put("name_view", name_view);
                        data.put("val", val);

                        Intent intent = new Intent(getApplicationContext(), AuthenticatedActivity.class);
                        intent.putExtra("view_coming", 301);
                        intent.putExtra("view_coming_data", data.toString());
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        clickBars();

        st_dir_cp = MySettings.getPrefVal(this, "direccion_predeterminada");
        if(!st_dir_cp.equals("")){
            txt_dir_cp.setText(st_dir_cp);
        }
        c_envio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDirecciones();
            }
        });


        // In search mode with an empty query, the home icon replaces the search chip.
        if(comming_view == 0){
            if(val.equals("")){
                img_home.setVisibility(View.VISIBLE);
                c_search.setVisibility(View.GONE);
            }else{
                img_home.setVisibility(View.GONE);
                c_search.setVisibility(View.VISIBLE);
            }
            tv_search.setText(word);
        }


        // Both the search chip and its close icon open the search screen with the text shown in
        // tv_search; the close icon also empties word first.
        View.OnClickListener eventos_click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.img_close)
                    word = "";
                goBuscador();
            }
        };

        c_search.setOnClickListener(eventos_click);
        img_close.setOnClickListener(eventos_click);

        tv_name_categoria = (TextView) findViewById(R.id.tv_name_categoria);
        txt_num_resultados = (TextView) findViewById(R.id.txt_num_resultados);
        tv_not_found = (TextView) findViewById(R.id.tv_not_found);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ly_not_found = (LinearLayout) findViewById(R.id.ly_not_found);
        ly_tags = (LinearLayout) findViewById(R.id.ly_tags);
        recyclerViewCategorias = (RecyclerView) findViewById(R.id.recyclerViewCategorias);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(BusquedaResultadosAnteaterActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCategorias.setLayoutManager(horizontalLayoutManager);
        mLayoutManager = new GridLayoutManager(this, grid_columns);
        ly_recycler = (LinearLayout) findViewById(R.id.ly_recycler);
        ly_loading = (LinearLayout) findViewById(R.id.ly_loading);

        img_gift =  (ImageView) findViewById(R.id.img_gift);
        // The loading animation is resolved by resource name and played through Glide.
        int resourceId = getResources().getIdentifier("ic_loading", "drawable", getPackageName());
        Glide.with(this)
                .load(resourceId)
                .into(img_gift);

        ly_buscar_categoria = (LinearLayout) findViewById(R.id.ly_buscar_categoria);
        ly_buscar_tienda = (LinearLayout) findViewById(R.id.ly_buscar_tienda);
        ly_recomendados = (LinearLayout) findViewById(R.id.ly_recomendados);

        //Recomendados
        recyclerView_recomendados = (RecyclerView) findViewById(R.id.recyclerView_recomendados);
        mLayoutManager_recomendados = new GridLayoutManager(this, 2);
        recyclerView_recomendados.setLayoutManager(mLayoutManager_recomendados);
        recyclerView_recomendados.setHasFixedSize(true);
        recyclerView_recomendados.setItemViewCacheSize(20);
        recyclerView_recomendados.setDrawingCacheEnabled(true);
        recyclerView_recomendados.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Recommended-products spans: view types 4, 5 and 6 take both columns of the two-column
        // grid, and every other type takes one.
        mLayoutManager_recomendados.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter_relacionados.getItemViewType(position);
                switch (viewType) {
                    case 4:
                    case 5:
                        return 2 ;
                    case 6:
                        return 2;
                    default:
                        return 1;
                }
            }
        });


        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setNestedScrollingEnabled(true);

        // Span lookup for the first layout; it reads adapter, which processData creates, so a row
        // of type 0 fills the whole row at the current column count.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                switch (viewType) {
                    case 0:
                        return  grid_columns;
                    default:
                        return 1;
                }
            }

        });
        myDialogLogin = new MyDialogLogin(this);

        // Switching between one and two columns builds a new GridLayoutManager, since span counts
        // and the lookup are tied to it, and reattaches the same adapter.
        img_orientation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Related-product rows are placed by column parity in predictByRelated, so they
                // are removed before the column count changes.
                removeAllSimilarProduct();
                Drawable boton_linear = getDrawable(R.drawable.ic_lista);
                Drawable boton_grid = getDrawable(R.drawable.ic_grid);
                // The first fully visible position is kept so the list can scroll back to it after
                // the relayout.
                int index = 0;
                if(recyclerView.getLayoutManager() != null){
                    index =((GridLayoutManager)recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                }


                if(grid_columns == 1){
                    grid_columns = 2;
                    img_orientation.setImageDrawable(boton_linear);
                }else{
                    grid_columns = 1;
                    img_orientation.setImageDrawable(boton_grid);
                }
                // mLayoutManager is replaced here, and the scroll listener and activeHeart read
                // this field, so they follow the new manager.
                mLayoutManager = new GridLayoutManager(getApplicationContext(), grid_columns);
                recyclerView.setLayoutManager(mLayoutManager);
                mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int viewType = adapter.getItemViewType(position);
                        switch (viewType) {
                            case 0:
                                return  grid_columns;
                            case 2:
                                return grid_columns;
                            case 4:
                            case 5:
                                return  grid_columns;
                            default:
                                return 1;
                        }

                    }
                });
                // Reassigning the adapter makes the RecyclerView lay out existing rows under the
                // new span lookup, in which types 0, 2, 4 and 5 fill the row.
                recyclerView.setAdapter(adapter);
                recyclerView.scrollToPosition(index);

            }
        });
        // Infinite scroll: reads the current layout manager on each callback and asks for the next
        // page under the condition given in the comment below.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a finger-driven scroll arms the load, so programmatic scrolls such as
                // scrollToPosition never request pages.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: after the first page totalItems is 100, so a downward touch scroll
                // requests the next page once the first visible position reaches 70.
                currentItems = mLayoutManager.getChildCount();
                totalItems = mLayoutManager.getItemCount();
                scrollOutItems = mLayoutManager.findFirstVisibleItemPosition();
                setScrollPosition(dy);
                // The next page loads only when all of these hold: the user drove the scroll with
                // a finger, the list is moving down, pages remain, and the first visible position
                // plus 30 reaches the item count. Clearing isScrolling keeps further
                // onScrolled calls from requesting the same page until the next touch scroll.
                if ((current_page < total_page) && (isScrolling && ((scrollOutItems + 30) >= totalItems)) && dy > 0) {
                    // With pagin_count at 100, the start offsets run 0, 100, 200 and so on.
                    pagin_start = pagin_start + pagin_count;
                    isScrolling = false;

                    current_page++;

                    // The request keeps url_anteater and only moves "&start="; because
                    // firtTimeLoadingProducts is already true, processData appends the new page to
                    // dataModel.
                    getData();
                }
            }
        });

        clickBars();
        setClickNotFound();

        linearLayoutScrollFlags = findViewById(R.id.linearLayoutScrollFlags);
        linearLayoutMegaHorizontal = findViewById(R.id.linearLayoutMegaHorizontal);
        linearLayoutDropdown = findViewById(R.id.linearLayoutDropdown);
        linearLayoutSelectedLevel1 =  findViewById(R.id.linearLayoutSelectedLevel1);
        linearLayoutSelectedLevel2 =  findViewById(R.id.linearLayoutSelectedLevel2);
        recyclerViewCategoriesHorizontal = findViewById(R.id.recyclerViewCategoriesHorizontal);
        LinearLayoutManager horizontal = new LinearLayoutManager(BusquedaResultadosAnteaterActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCategoriesHorizontal.setLayoutManager(horizontal);
        recyclerViewCategoriesDropdown =  findViewById(R.id.recyclerViewCategoriesDropdown);
        GridLayoutManager grid =new GridLayoutManager(this, 2, 1,false);
        recyclerViewCategoriesDropdown.setLayoutManager(grid);
        imageViewSelectedLevel1 = findViewById(R.id.imageViewSelectedLevel1);
        textViewSelectedLevel1 = findViewById(R.id.textViewSelectedLevel1);
        textViewSeparator = findViewById(R.id.textViewSeparator);
        imageViewSelectedLevel1Arrow = findViewById(R.id.imageViewSelectedLevel1Arrow);
        imageViewSelectedLevel2 = findViewById(R.id.imageViewSelectedLevel2);
        textViewSelectedLevel2 = findViewById(R.id.textViewSelectedLevel2);
        imageViewSelectedLevel2Arrow = findViewById(R.id.imageViewSelectedLevel2Arrow);
        c_filtros = (ConstraintLayout) findViewById(R.id.c_filtros);


        //Al tocar fuera del dropdown se oculta
        containerDropdown = findViewById(R.id.containerDropdown);
        // A tap on the dim area around the dropdown closes it and restores the filter bar.
        containerDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDropdown();
            }
        });

        //setDropdown
        buttonDropdownCleanSelection = findViewById(R.id.buttonDropdownCleanSelection);
        buttonDropdownCleanSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cleanMegaMenu();
            }
        });
        // Tapping the selected level-1 or level-2 chip opens, or if open closes, the dropdown with
        // that level's sibling list.
        linearLayoutSelectedLevel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDropdown(1);
            }
        });
        linearLayoutSelectedLevel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDropdown(2);
            }
        });

        // Without a "uri" extra the first query is built here. A category launch also logs a
        // Firebase event and arms requestTree; a store launch logs one under "tiendas".
        if(uri == null){
            String url = "";
            if(id_comming_view != 0){
                if(comming_view == 1){
                    id_categoria = String.valueOf(id_comming_view);
                    try {
                        JSONObject data = new JSONObject();
                        data.put("action", id_categoria);
                        TagueoFirebase tag = new TagueoFirebase();
                        tag.tagEvent(BusquedaResultadosAnteaterActivity.this, data, "categorias");
                        requestTree = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Example: category 123 adds "&requiredobjects=categories-%3Eid%3A123", which
                    // decodes to categories->id:123.
                    url = "&requiredobjects=categories-%3Eid%3A"+id_comming_view;
                }else if(comming_view == 2){
                    try {
                        JSONObject data = new JSONObject();
                        data.put("action", id_comming_view);
                        TagueoFirebase tag = new TagueoFirebase();
                        tag.tagEvent(BusquedaResultadosAnteaterActivity.this, data, "tiendas");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Example: store 45 adds "&requiredfields=store_id%3A45", i.e. store_id:45.
                    url = "&requiredfields=store_id%3A"+id_comming_view;
                }
            }
            String word_filtro = "";
            if(!val.equals("")){
                word_filtro = "&q="+val;
            }
            // The first page starts at offset 0; getData appends "&start=0&num=100".
            pagin_start = 0;
            // Every builder starts from this same base of facet and breadcrumb parameters and then
            // appends the query, the category or store restriction and the filter fragments.
            url_anteater = "search?client=android&cliente=claro&proxystylesheet=xml2json&oe=UTF-8&getfields=*&ds=fulfillment%3Afulfillment%3A0%3A0%3A8%3A0%3A1.discount%3Adiscount%3A0%3A0%3A1000%3A0%3A1.review%3Areview%3A0%3A0%3A8%3A0%3A1.marcas%3Aattribute_marca%3A0%3A0%3A8%3A0%3A1.sale_precio%3Asale_price%3A1%3A1%3A1000&do=breadcrumbs:breadcrumbs:id,name,padre:10:1:2:1"+word_filtro+url;
            getData();
        }

    }

    /**
     * Reloads after analizeUrl switched mode from a redirect. It uses mOptionsMenu, so the options
     * menu has to exist by then; analizeUrl always sets uri before calling, so from there the
     * createFiltrosUrl branch is the one that runs.
     */
    private void checkIfUriIsNull(){

        if(comming_view == 0){
            if(val.equals("")){
                img_home.setVisibility(View.VISIBLE);
                c_search.setVisibility(View.GONE);
            }else{
                img_home.setVisibility(View.GONE);
                c_search.setVisibility(View.VISIBLE);
            }
            tv_search.setText(word);
        }else{
            // Outside free search the toolbar search action is shown and the search chip is
            // replaced by the home icon.
            mOptionsMenu.findItem(R.id.action_search).setVisible(true);
            img_home.setVisibility(View.VISIBLE);
            c_search.setVisibility(View.GONE);
            tv_search.setText("");
        }

        // Same construction as at the end of onCreate, for a call that has no uri.
        if(uri == null){
            String url = "";
            if(id_comming_view != 0){
                if(comming_view == 1){
                    id_categoria = String.valueOf(id_comming_view);
                    requestTree = true;
                    try {
                        JSONObject data = new JSONObject();
                        data.put("action", id_categoria);
                        TagueoFirebase tag = new TagueoFirebase();
                        tag.tagEvent(BusquedaResultadosAnteaterActivity.this, data, "categorias");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    url = "&requiredobjects=categories-%3Eid%3A"+id_comming_view;
                }else if(comming_view == 2){
                    try {
                        JSONObject data = new JSONObject();
                        data.put("action", id_comming_view);
                        TagueoFirebase tag = new TagueoFirebase();
                        tag.tagEvent(BusquedaResultadosAnteaterActivity.this, data, "tiendas");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    url = "&requiredfields=store_id%3A"+id_comming_view;
                }
            }
            String word_filtro = "";
            if(!val.equals("")){
                word_filtro = "&q="+val;
            }
            pagin_start = 0;
            url_anteater = "search?client=android&cliente=claro&proxystylesheet=xml2json&oe=UTF-8&getfields=*&ds=fulfillment%3Afulfillment%3A0%3A0%3A8%3A0%3A1.discount%3Adiscount%3A0%3A0%3A1000%3A0%3A1.review%3Areview%3A0%3A0%3A8%3A0%3A1.marcas%3Aattribute_marca%3A0%3A0%3A8%3A0%3A1.sale_precio%3Asale_price%3A1%3A1%3A1000&do=breadcrumbs:breadcrumbs:id,name,padre:10:1:2:1"+word_filtro+url;
            getData();
        }else{
            // createFiltrosUrl resets url_categoria and val and rebuilds from the bracketed uri.
            createFiltrosUrl();
        }

    }


    private void setScrollPosition(int scroll){
        scrollPosition = scroll;
    }
    /**
     * Opens the search screen with the shown text preloaded.
     */
    private void goBuscador(){
        Intent intent = new Intent(this, BuscadorActivity.class);
        intent.putExtra("current_comming_view", 1);
        intent.putExtra("word", tv_search.getText().toString());
        startActivity(intent);
    }

    /**
     * Hides the results and filter bar, shows the not-found panel, and asks Emarsys for personal
     * recommendations to fill the space below it.
     */
    private void layoutNotFound(){
        predictRecomendados();
        c_filtros.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ly_not_found.setVisibility(View.VISIBLE);
        String name_not_word = this.word;
        // When the category menu is on screen the message names the category rather than the
        // query.
        if(linearLayoutMegaHorizontal.getVisibility() == View.VISIBLE){
            name_not_word = nombre_categoria;
        }
        tv_not_found.setText(Html.fromHtml("<b>No se encontraron resultados para</b> <font color='red'>“"+name_not_word+"“</font>"));
    }
    private SimpleProductAdapter adapter;
    private MyDialogLogin myDialogLogin;
    /**
     * Composes url_anteater from the fragment fields and sends it. A store view always starts with
     * the store restriction; otherwise the first non-empty of brands, reviews, shipping, express
     * and discount leads "&requiredfields=" and the others follow with a dot.
     */
    private void createUrl(){
        // Any set category id becomes a requiredobjects restriction; a category view without an id
        // falls back to free-search mode (comming_view 0).
        if(!id_categoria.equals("")){
            if (comming_view == 1){
                url_categoria = "&requiredobjects=categories-%3Eid%3A"+id_categoria;
            }else{
                url_categoria = "&requiredobjects=categories-%3Eid%3A"+id_categoria;
            }

        }else{
            if (comming_view == 1){
                url_categoria = "&requiredobjects=categories-%3Eid%3A"+id_categoria;
                comming_view = 0;
            }
        }
        // "mayor_precio" picks the sale_price sort ending in D, any other non-empty id the one
        // ending in A, and no id means no sort parameter.
        if(!id_order.equals("")){
            if(id_order.equals("mayor_precio")){
                url_order = "&sort=meta%3Asale_price%3AD%3AY";
            }else{
                url_order = "&sort=meta%3Asale_price%3AA%3AY";
            }
        }else{
            url_order = "";
        }

        // Fragments already start with a dot, so joining adds a second one, e.g. "store_id%3A45"
        // plus review gives "store_id%3A45..review%3E%3D4"; the double dot is collapsed after the
        // URL is assembled.
        if(comming_view == 2) {

            if(marca.equals("")) {
                url_tienda = "&requiredfields=store_id%3A" + id_comming_view;

                if(!url_reviews.equals("")){
                    url_tienda = url_tienda + "."+url_reviews;
                }
                if(!url_discount.equals("")){
                    url_tienda = url_tienda + "."+url_discount;
                }
                if(!url_shipping.equals("")){
                    url_tienda = url_tienda + "."+url_shipping;
                }
                if(!url_express.equals("")){
                    url_tienda = url_tienda + "."+url_express;
                }
            }

            else{
                url_tienda = "&requiredfields=store_id%3A" + id_comming_view + ".(" + url_marcas+")";

                if(!url_reviews.equals("")){
                    url_tienda = url_tienda + "."+url_reviews;
                }
                if(!url_discount.equals("")){
                    url_tienda = url_tienda + "."+url_discount;
                }
                if(!url_shipping.equals("")){
                    url_tienda = url_tienda + "."+url_shipping;
                }

                if(!url_express.equals("")){
                    url_tienda = url_tienda + "."+url_express;
                }

            }
        }else if(!marca.equals("")){

            //Verificamos si empieza con punto
            String url_marcas_resp = url_marcas;
            if(url_marcas_resp.startsWith(".")){
                url_marcas_resp = url_marcas_resp.substring(1);
            }
            //Verificamos si termina con punto
            if(url_marcas_resp.endsWith(".")){
                url_marcas_resp = url_marcas_resp.substring(0, url_marcas_resp.length() - 1);
            }
            url_tienda = "&requiredfields=(" + url_marcas_resp+")";

            if(!url_reviews.equals("")){
                url_tienda = url_tienda + "."+url_reviews;
            }
            if(!url_discount.equals("")){
                url_tienda = url_tienda + "."+url_discount;
            }
            if(!url_shipping.equals("")){
                url_tienda = url_tienda + "."+url_shipping;
            }
            if(!url_express.equals("")){
                url_tienda = url_tienda + "."+url_express;
            }

        }else if(!url_reviews.equals("")){

            // Example: reviews ".review%3E%3D4" and discount ".discount%3E%3D20" give
            // "&requiredfields=.review%3E%3D4..discount%3E%3D20", which the later clean-up turns
            // into "&requiredfields=review%3E%3D4.discount%3E%3D20".
            url_tienda = "&requiredfields="+url_reviews;
            if(!url_discount.equals("")){
                url_tienda = url_tienda + "."+url_discount;
            }
            if(!url_shipping.equals("")){
                url_tienda = url_tienda + "."+url_shipping;
            }
            if(!url_express.equals("")){
                url_tienda = url_tienda + "."+url_express;
            }
        }else if(!url_shipping.equals("")){
            url_tienda = "&requiredfields="+url_shipping;
            if(!url_discount.equals("")){
                url_tienda = url_tienda + "."+url_discount;
            }
            if(!url_express.equals("")){
                url_tienda = url_tienda + "."+url_express;
            }
        }else if(!url_express.equals("")){
            url_tienda = "&requiredfields="+url_express;
            if(!url_discount.equals("")){
                url_tienda = url_tienda + "."+url_discount;
            }
        }else if(!url_discount.equals("")){
            url_tienda = "&requiredfields="+url_discount;
        }else if(url_shipping.equals("")){
            url_tienda = "";
        }else if(url_express.equals("")){
            url_tienda = "";
        }
        // A price range becomes ">=" and "<=" conditions. Example: minimo 100 and maximo 500 give
        // ".sale_price%3E%3D100.sale_price%3C%3D500"; only maximo 500 gives
        // ".sale_price%3C%3D500"; only minimo gives the ">=" part.
        String url_precio = "";
        if(!minimo.equals("") || !maximo.equals("")){
            url_precio = ".sale_price%3E%3D"+minimo;
            String maximo_url = ".sale_price%3C%3D"+maximo;
            if(!minimo.equals("") && !maximo.equals("")){
                url_precio = ".sale_price%3E%3D"+minimo+".sale_price%3C%3D"+maximo;
            }else if (minimo.equals("")){
                url_precio = maximo_url;
            }
        }
        // An empty restriction still supplies "&requiredfields=" so the dotted price fragment has
        // a parameter to follow; the leading dot is then removed.
        String url_1 = url_tienda;
        if(url_tienda.equals("")){
            url_1 = "&requiredfields=";
        }
        String url_2 = url_1+url_precio;
        String word_filtro = "";
        if(!val.equals("")){
            word_filtro = "&q="+val;
        }

        // pagin_start isn't touched here, so the offset the caller left in place is used;
        // createUrlTagCategory sets it to 0 before calling.
        url_anteater = "search?client=android&cliente=claro&proxystylesheet=xml2json&oe=UTF-8&getfields=*&ds=fulfillment%3Afulfillment%3A0%3A0%3A8%3A0%3A1.discount%3Adiscount%3A0%3A0%3A1000%3A0%3A1.review%3Areview%3A0%3A0%3A8%3A0%3A1.marcas%3Aattribute_marca%3A0%3A0%3A8%3A0%3A1.sale_precio%3Asale_price%3A1%3A1%3A1000&do=breadcrumbs:breadcrumbs:id,name,padre:10:1:2:1"+url_categoria+url_2+url_order+word_filtro;
        // Removes the dot left between "&requiredfields=" and the first fragment, and collapses
        // the first double dot of each pair produced by joining.
        if(url_anteater.contains("&requiredfields=.")){
            url_anteater = url_anteater.replace("&requiredfields=.","&requiredfields=");
        }
        if(url_anteater.contains("..")){
            url_anteater = url_anteater.replace("..",".");
        }

        // This local val shadows the query field and only sets the button label.
        String val = "Filtros";
        if(num_filtros > 0){
            val = "Filtros ("+num_filtros+")";
        }
        txt_num_filtros.setText(val);
        getData();

    }

    /**
     * Rebuilds the query after an express-switch change when no uri was given: the category or
     * store restriction, then express, price, discount and sort, starting again from offset 0.
     */
    private void createUrlFiltroExpress(){

        String url = "";
        // A category view keeps express in its own "&requiredfields=" after the requiredobjects
        // parameter; a store view joins it to store_id with a dot and may add a chip's category as
        // requiredobjects.
        if(id_comming_view != 0){
            if(comming_view == 1){
                id_categoria = String.valueOf(id_comming_view);
                url = "&requiredobjects=categories-%3Eid%3A"+id_comming_view;
                if(!url_express.equals("")){
                    url = url+"&requiredfields="+url_express;
                }
            }else if(comming_view == 2){
                url = "&requiredfields=store_id%3A"+id_comming_view;
                if(!url_express.equals("")){
                    url = url+"."+url_express;
                }
                if(!id_categoria.equals("")){
                    url = url+"&requiredobjects=categories-%3Eid%3A"+this.id_categoria;
                }
            }
        }else{
            if(!id_categoria.equals("")){
                url = "&requiredobjects=categories-%3Eid%3A"+id_categoria;
            }
        }
        // Express gets its own "&requiredfields=" only when no field restriction exists yet; in a
        // store view it is already joined with a dot.
        if(url.equals("")){
            if(!url_express.equals("")){
                url = "&requiredfields="+url_express;
            }
        }else{
            if(!url_express.equals("") && !url.contains("&requiredfields=")){
                url = url+"&requiredfields="+url_express;
            }
        }
        // The price fragment joins an existing restriction or starts one; e.g. an empty url and
        // minimo 100 give "&requiredfields=.sale_price%3E%3D100".
        String url_precio = "";
        if(!minimo.equals("") || !maximo.equals("")){
            url_precio = ".sale_price%3E%3D"+minimo;
            String maximo_url = ".sale_price%3C%3D"+maximo;
            if(!minimo.equals("") && !maximo.equals("")){
                url_precio = ".sale_price%3E%3D"+minimo+".sale_price%3C%3D"+maximo;
            }else if (minimo.equals("")){
                url_precio = maximo_url;
            }
            if(url.equals("")){
                url = "&requiredfields="+url_precio;
            }else{
                url = url+url_precio;
            }
        }

        // The discount fragment is put at the end of the first "&requiredfields=" value, before
        // the next "&". Example:
        // "&requiredfields=store_id%3A45..fulfillment%3A1&requiredobjects=..." gains
        // ".discount%3E%3D20" just ahead of "&requiredobjects".
        if(!url_discount.equals("")){
            url = url.contains("&requiredfields=") ? url.replaceFirst("(&requiredfields=[^&]*)", "$1"+url_discount) : url+"&requiredfields="+url_discount;
        }
        // The sort parameter begins with "&", so it is added after all field restrictions.
        url = url+url_order;

        String word_filtro = "";
        if(!val.equals("")){
            word_filtro = "&q="+val;
        }
        // A changed filter always starts again at the first page.
        pagin_start = 0;

        url_anteater = "search?client=android&cliente=claro&proxystylesheet=xml2json&oe=UTF-8&getfields=*&ds=fulfillment%3Afulfillment%3A0%3A0%3A8%3A0%3A1.discount%3Adiscount%3A0%3A0%3A1000%3A0%3A1.review%3Areview%3A0%3A0%3A8%3A0%3A1.marcas%3Aattribute_marca%3A0%3A0%3A8%3A0%3A1.sale_precio%3Asale_price%3A1%3A1%3A1000&do=breadcrumbs:breadcrumbs:id,name,padre:10:1:2:1"+word_filtro+url;
        // After this the regex collapses each literal pair of dots into one, e.g.
        // "store_id%3A45..fulfillment%3A1" becomes "store_id%3A45.fulfillment%3A1".
        if(url_anteater.contains("&requiredfields=.")){
            url_anteater = url_anteater.replace("&requiredfields=.","&requiredfields=");
        }
        //Quitamos los puntos dobles
        url_anteater = url_anteater.replaceAll("\\.\\.",".");
        String val = "Filtros";
        if(num_filtros > 0){
            val = "Filtros ("+num_filtros+")";
        }
        txt_num_filtros.setText(val);
        getData();
    }

    /**
     * Parses uri strings of the form "[domain, id, name=value, ...]", which is also how analizeUrl
     * turns path segments into text. Throws IllegalArgumentException when the brackets are
     * missing. Fragment fields not named in the uri keep their earlier values.
     */
    private void createFiltrosUrl() {
        url_categoria = "";
        val = "";
        // Pieces are split on commas and trimmed one by one, so the ", " spacing from a List's
        // toString is accepted.
        if(!this.uri.startsWith("[") || !this.uri.endsWith("]"))
        {
            throw new IllegalArgumentException("Bad data: " + uri);
        }

        // Example: "[tienda, 45, estrellas=4]" gives the pieces "tienda", " 45" and "
        // estrellas=4".
        String uri_limpio = this.uri.substring(1, uri.length() - 1);

        // The -1 limit keeps trailing empty pieces, so the piece count follows the commas.
        String[] pieces = uri_limpio.split(",", -1);
        // indice is the first piece treated as a filter: after the domain and id (2), or one
        // further when the first piece is the site's host name (3). The host check compares the
        // first piece lowercased.
        int indice = 2;
        String objeto = "";
        String dominio = pieces[0].trim().toLowerCase();
        if(dominio.equals("www.shop.example")){

            indice = 3;
            dominio = pieces[1].trim().toLowerCase();
        }
        // "resultados" has no id, so filters begin one piece earlier; a category sets mode 1, the
        // id and a requiredobjects restriction; a store sets mode 2 and the store_id field.
        // Another domain leaves the mode as it was.
        switch(dominio){
            case "resultados":
                indice--;
                break;
            case "categoria":
                comming_view = 1;
                requestTree = true;
                id_categoria = pieces[indice-1].trim();
                id_comming_view = Integer.parseInt(pieces[indice-1].trim());
                objeto = "&requiredobjects=categories-%3Eid%3A"+id_comming_view;
                break;
            case "tienda":
                comming_view = 2;
                id_comming_view = Integer.parseInt(pieces[indice-1].trim());
                url_tienda_2 = "store_id%3A"+id_comming_view;
                break;
        }

        // Pieces without "=" are skipped.
        for(int i=indice ; i<pieces.length; i++) {
            if(pieces[i].contains("=")) {
                // A piece such as "marca=" splits into one field, so its value is passed as an
                // empty string.
                String[] fields = pieces[i].split("=");
                String serviceNameValue = "";
                if(fields.length > 1){
                    serviceNameValue = fields[1];
                }
                returnFiltroUrl(fields[0],serviceNameValue, objeto);
            }
        }

        // Arms the express listener so a later user toggle reloads through createUrl.
        if(!preventLoadAgainFiltroExpressFromUrlFiltros){
            preventLoadAgainFiltroExpressFromUrlFiltros = true;
        }
        // Example: "[tienda, 45, estrellas=4, orden=a]" gives
        // "&requiredfields=store_id%3A45.review%3E%3D4&sort=meta%3Asale_price%3AA%3AY".
        String url = url_requiredfields+url_tienda_2+url_marcas+url_discount+url_precio_minimo+url_precio_maximo+url_express+url_reviews+url_shipping+url_order;
        // Without a store id the first filter fragment would follow "&requiredfields=" with its
        // dot.
        if(url.contains("&requiredfields=.")){
            url = url.replace("&requiredfields=.","&requiredfields=");
        }
        // The query comes from the word_filtro field, which only a "q" filter or analizeUrl sets,
        // unlike the builders that derive it from val.
        url_anteater = "search?client=android&cliente=claro&proxystylesheet=xml2json&oe=UTF-8&getfields=*&ds=fulfillment%3Afulfillment%3A0%3A0%3A8%3A0%3A1.discount%3Adiscount%3A0%3A0%3A1000%3A0%3A1.review%3Areview%3A0%3A0%3A8%3A0%3A1.marcas%3Aattribute_marca%3A0%3A0%3A8%3A0%3A1.sale_precio%3Asale_price%3A1%3A1%3A1000&do=breadcrumbs:breadcrumbs:id,name,padre:10:1:2:1"+word_filtro+objeto+url_categoria+url;
        // A price range adds one to num_filtros whether one bound or both are set; returnFiltroUrl
        // doesn't count the price pieces.
        if(!minimo.equals("") && !maximo.equals("")){
            num_filtros++;
        }else if(!minimo.equals("") || !maximo.equals("")){
            num_filtros++;
        }
        String val = "Filtros";
        if(num_filtros > 0){
            val = "Filtros ("+num_filtros+")";
        }
        txt_num_filtros.setText(val);
        getData();

    }

    /**
     * Maps one name=value pair from the uri onto the fragment fields. Names are matched
     * lowercased; values are used as given, except for "orden" and "q", which are lowercased.
     * Unknown names and "pagina" change nothing.
     */
    private void returnFiltroUrl(String nameFilter, String valueFilter, String objeto){

        // Only the "orden" and "q" cases use this lowercased value.
        String val_url = valueFilter.trim().toLowerCase();
        String name_filter = nameFilter.trim().toLowerCase();

        switch(name_filter){
            // Estrellas, descuento, enviogratis, orden, categoria and marca each add one to
            // num_filtros. Price bounds are counted by the caller and fulfillment by the switch
            // listener.
            case "pagina":
                break;
            case "estrellas":
                num_filtros++;

                // Integer.parseInt throws NumberFormatException for a non-numeric value, which
                // would end createFiltrosUrl.
                num_review = Integer.parseInt(valueFilter);
                url_reviews = ".review%3E%3D"+num_review;
                break;
            case "descuento":
                num_filtros++;
                discount = valueFilter;
                url_discount = ".discount%3E%3D"+discount;
                break;
            case "enviogratis":
                num_filtros++;
                url_shipping = ".shipping_price%3A1";
                break;
            case "preciomenor":
                minimo= valueFilter;
                url_precio_minimo = ".sale_price%3E%3D"+minimo;
                break;
            case "preciomayor":
                maximo= valueFilter;
                url_precio_maximo = ".sale_price%3C%3D"+maximo;
                break;
            case "orden":
                num_filtros++;
                // "a" selects "menor_precio" with the sort ending in A; any other value selects
                // "mayor_precio" with D.
                this.id_order = val_url.trim().toLowerCase().equals("a") ? "menor_precio" : "mayor_precio";
                if(id_order.equals("mayor_precio")){
                    url_order = "&sort=meta%3Asale_price%3AD%3AY";
                }else{
                    url_order = "&sort=meta%3Asale_price%3AA%3AY";
                }
                break;
            case "categoria":
                num_filtros++;

                this.id_categoria = valueFilter;
                last_id_category_clicked = Integer.parseInt(valueFilter);
                //Verifico si el simbolo de URL es requiredobjects
                if(objeto.contains("requiredobjects=categories-%3")){
                    url_categoria = ".categories-%3Eid%3A" + id_categoria;
                }else{
                    url_categoria = "&requiredobjects=categories-%3Eid%3A" + id_categoria;
                }
                break;
            case "marca":
                num_filtros++;

                // A single brand becomes the fragment ".attribute_marca:<value>", and marca gets a
                // one-element JSON array string such as ["x"], which is what the filter screen
                // receives.
                url_marcas = ".attribute_marca:" + valueFilter;
                JSONArray lista_marcas = new JSONArray();
                lista_marcas.put(valueFilter);
                marca = lista_marcas.toString();
                break;
            case "fulfillment":
                // Clearing this flag before setChecked keeps the switch listener from requesting
                // data, since createFiltrosUrl sends the request itself.
                preventLoadAgainFiltroExpressFromUrlFiltros = false;
                switch_express.setChecked(true);
                show_filtro_fulfillment = true;
                url_express = ".fulfillment%3A1";
                break;
            case "q":
                // The query from the uri sets word and val as lowercased text, and word_filtro
                // gets "&q=" with it; on the onCreate path val is then re-encoded from word.
                word = val_url.trim().toLowerCase();
                val = val_url.trim().toLowerCase();
                word_filtro = val != null && !val.equals("") ? "&q=" + val : "";
                break;
            default:
                break;
        }
    }

    /**
     * Every results page goes through here. Its answer, which carries GSP, takes the search
     * branch of processFinish.
     */
    private void getData() {
        serviceActive = 1;
        // Each results request is "GET_FORM" on url_anteater plus "&start=<offset>&num=100", e.g.
        // the third page asks for "&start=200&num=100".
        serviceApi = new ServiceApi(this, false, 1, "");
        serviceApi.startConnection(url_anteater+"&start="+pagin_start+"&num="+pagin_count, requestBody, "GET_FORM");
    }

    /**
     * Adds one product to the wish list with a POST body of the stored token and a single-element
     * "products" array. The answer only hides the loading view.
     */
    private void addWish( int id) throws JSONException {
        serviceActive = 5;
        String token = MySettings.getPrefVal(this, "token_user");
        JSONObject object = new JSONObject();
        JSONArray arr = new JSONArray();
        object.put("token", token);
        arr.put(id);
        object.put("products", arr);
        serviceApi = new ServiceApi(this, false, 5, "");
        // The body is kept in the requestBody field, which later calls also pass along.
        requestBody = serviceApi.makeRequestBody(object);
        serviceApi.startConnection("app/v1/wish-list", requestBody, "POST");
    }

    /**
     * Removes one product with the same token and "products" body sent as "DELETE_FORM".
     */
    private void deleteWish( int id) throws JSONException {
        serviceActive = 6;
        String token = MySettings.getPrefVal(this, "token_user");
        JSONObject object = new JSONObject();
        JSONArray arr = new JSONArray();
        object.put("token", token);
        arr.put(id);
        object.put("products", arr);
        serviceApi = new ServiceApi(this, false, 5, "");
        requestBody = serviceApi.makeRequestBody(object);
        serviceApi.startConnection("app/v1/wish-list", requestBody, "DELETE_FORM");
    }

    //API
    private void getDirecciones(){
        serviceActive = 2;
        String token = MySettings.getPrefVal(this, "token_user");
        if(!token.equals("")){
            serviceApi = new ServiceApi(this, true, 5, "");
            serviceApi.startConnection("app/v1/address?token="+token, requestBody, "GET");
        }else{
            // linear_condition_ is a static field of the sheet class and is set before show.
            bottomSheetAddCP = new BottomSheetAddCP(this);
            BottomSheetAddCP.linear_condition_ = 2;
            bottomSheetAddCP.show(getSupportFragmentManager(), "bottom_add_cp");
        }

    }
    /**
     * Checks the postal code in bar_cp, which clickElementInterface stores before calling;
     * processFinish handles the answer's "status".
     */
    private void validateCp(){
        serviceActive = 3;
        serviceApi = new ServiceApi(this, true, 5, "");

        serviceApi.startConnection("shipping/v1/zoning/"+bar_cp, requestBody, "GET");
    }

    /**
     * Requests the cart count for the stored cart id and makes nothing when that id is empty.
     */
    private void getCountCart(){
        serviceActive = 99;
        String token = MySettings.getPrefVal(this, "idCarrito");
        if(!token.equals("")){
            serviceApi = new ServiceApi(this, false, 5, "");
            serviceApi.startConnection("app/v1/cart-counter/"+token, requestBody, "GET");
        }
    }
    /**
     * The not-found panel's two buttons open the categories and stores sections through the
     * navigation handler.
     */
    private void setClickNotFound(){
        ly_buscar_categoria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionNavigationMenu.actionMenu(R.id.menu_categorias);
            }
        });
        ly_buscar_tienda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionNavigationMenu.actionMenu(R.id.menu_tiendas);
            }
        });
    }
    /**
     * Turns one page of results into SimpleProductModel rows appended to dataModel, keeps
     * analytics bundles for the first 20, then updates the adapter, logs "view_item_list" and,
     * once, asks for the category tree.
     */
    private void processData(JSONArray JA) throws JSONException {
        // The bundle array holds at most 20 entries, e.g. a page of 100 items fills 20 and a page
        // of 7 fills 7.
        bundles_items = new Bundle[JA.length() > 20? 20 : JA.length()];
        ArrayList<String> array_detran = new ArrayList<>();
        ArrayList<String> array_detran_name = new ArrayList<>();
        for(int i =0; i < JA.length(); i++){
            JSONObject data = JA.getJSONObject(i);

            // Each result lists its fields as {"N": name, "V": value} pairs; unlisted fields keep
            // the defaults declared below, and unknown names are ignored.
            JSONArray jsArray = data.getJSONArray("MT");

            double price=0, sale_price=0, review = 0;
            int shipping_price = 0, id=0, total_review = 0;
            boolean flag_fulfillment = false;
            String brand = "", marca_pagos="", link_thumbnail="", name="", telmex_pagos="", tienda="", logo_tienda="", category="", precio_pagar="", discount="", telmex_precio_pagar="";
            // Numeric fields are parsed straight from V; "review" and "total_review" treat a blank
            // value as 0, the others throw on text that isn't a number.
            for(int j = 0; j<jsArray.length(); j++){
                JSONObject obj = jsArray.getJSONObject(j);
                String N = obj.getString("N");
                String V = obj.getString("V");

                switch(N){
                    case "id":
                        id = Integer.parseInt(V);
                        break;
                    case "discount":
                        discount = V;
                        break;
                    case "title":
                        name = V;
                        break;
                    case "price":
                        price = Double.valueOf(V);
                        break;
                    case "sale_price":
                        sale_price = Double.valueOf(V);
                        break;
                    case "link_thumbnail":
                        link_thumbnail = V;
                        break;
                    case "attribute_marca":
                        brand = V;
                        break;
                    case "store":
                        tienda = V;
                        break;
                    case "store_logo":
                        logo_tienda = V;
                        break;
                    // V holds either a JSON array of category names or a string that is parsed
                    // after wrapping it in brackets.
                    case "categories":

                        JSONArray categories = null;
                        if (obj.get("V") instanceof JSONArray) {
                            categories = obj.getJSONArray("V");
                        }
                        else if (obj.get("V") instanceof String) {
                            categories = new JSONArray("["+V+"]");
                        }
                        // The path is built in reverse order, and name_categoria takes the last
                        // name in the array.
                        category = createPathCategory(categories);
                        //Obtenemos el ultimo
                        name_categoria = categories.getString(categories.length() - 1);
                        break;
                    case "review":
                        // A blank review value becomes 0.
                        review = V.trim().equals("") ? 0 : Double.parseDouble(V);
                        break;
                    case "total_review":
                        total_review = V.trim().equals("") ? 0 : Integer.parseInt(V);
                        break;
                    case "shipping_price":
                        shipping_price = Integer.parseInt(V);
                        break;
                    case "fulfillment":
                        // Only the value 1 sets the fulfillment flag.
                        int val_fulfillment = Integer.parseInt(V);
                        if(val_fulfillment == 1){
                            flag_fulfillment = true;
                        }else{
                            flag_fulfillment = false;
                        }
                        break;
                    case "telmex_months":
                        marca_pagos = V;
                        break;
                    case "telmex_price":
                        telmex_precio_pagar = V;
                        break;
                    case "credit_card_months":
                        telmex_pagos = V;
                        break;
                    case "credit_card_price":
                        precio_pagar = V;
                        break;
                }
            }


            // In a store view the first item of the first page adds a header row built from the
            // store id, name and logo before the products; clearing firstLoad keeps later pages
            // from adding another.
            if (comming_view == COOMING_VIEW_TIENDAS_TYPE && i == 0 && firstLoad) {
                firstLoad = false;
                name_tienda = tienda;
                //se crea objeto de la tienda
                SimpleProductModel model = new SimpleProductModel(id_comming_view, tienda, 0.0, 0.0, "", logo_tienda, "", 0.0, 0, 0, flag_fulfillment);
                dataModel.add(model);
            } else if ((comming_view == COOMING_VIEW_CATEGORIAS_TYPE || !(url_categoria.equals(""))) && i == 0 && firstLoad) {
                firstLoad = false;
            }
            // Each bundle records the item's index within this page.
            if(i < 20){
                Bundle bu = new Bundle(TageoModel.tagueoItem(String.valueOf(id), name, sale_price, 1, category, brand));
                bu.putLong("index", i);
                bundles_items[i] =  bu;

                array_detran.add(String.valueOf(id));
                array_detran_name.add(name);
            }


            // Each months value of "0" is blanked; any other non-empty value becomes "Desde
            // $<price> al mes" with the price the switch read next to it, formatted by MyHelper.
            if(!marca_pagos.equals("")){
                if(marca_pagos.equals("0")){
                    marca_pagos = "";
                }else{
                    marca_pagos = "Desde $"+ MyHelper.formatNumber(Double.valueOf(telmex_precio_pagar)) +" al mes";
                }
            }

            if(!telmex_pagos.equals("")){
                if(telmex_pagos.equals("0")){
                    telmex_pagos = "";
                }else{
                    telmex_pagos = "Desde $"+ MyHelper.formatNumber(Double.valueOf(precio_pagar)) +" al mes";
                }
            }

            // isOdd(i + 1) marks the item's parity in this page, e.g. i = 0 gives true and i = 1
            // false; clickOther passes it to predictByRelated to place the related row.
            SimpleProductModel model = new SimpleProductModel(id, name, price, sale_price, discount, link_thumbnail, tienda, review, total_review, shipping_price,1, flag_fulfillment, category, brand, isOdd(i + 1), telmex_pagos,marca_pagos);
            dataModel.add(model);

        }

        // The first page attaches a new adapter over dataModel; later pages reuse it and only
        // notify a change.
        if(!firtTimeLoadingProducts){
            adapter = new SimpleProductAdapter(this, dataModel, this);
            recyclerView.setAdapter(adapter);
            firtTimeLoadingProducts = true;
        }else{
            adapter.notifyItemInserted(dataModel.size());
            adapter.notifyDataSetChanged();
        }

        // The analytics list name follows the mode: the store name for stores, the last category
        // name for categories, otherwise the query.
        if ((bundles_items.length > 0) && (comming_view == COOMING_VIEW_TIENDAS_TYPE)) {
            TageoModel.tagueoAnalitycs(this, "view_item_list", TageoModel.tagueoTiendaAnteater(name_tienda, "Tiendas Oficiales", bundles_items));
        } else if ((bundles_items.length > 0) && (comming_view == COOMING_VIEW_CATEGORIAS_TYPE)) {
            TageoModel.tagueoAnalitycs(this, "view_item_list", TageoModel.tagueoTiendaAnteater(name_categoria, "Categoría", bundles_items));
        } else if (bundles_items.length > 0) {
            TageoModel.tagueoAnalitycs(this, "view_item_list", TageoModel.tagueoTiendaAnteater(word, "Buscador", bundles_items));
        }

        // requestTree is cleared right after the call, so the tree is asked for once per arming.
        if(requestTree){
            requestCategoryTree();
            requestTree = false;
        }
    }

    /**
     * Joins names from last to first with "/", e.g. ["a", "b", "c"] gives "c/b/a"; an empty array
     * gives "".
     */
    private String createPathCategory(JSONArray array) throws JSONException {

        String categoria = "";
        for (int i = array.length() - 1; i >= 0 ; i--) {
            if(i == 0){
                categoria += array.getString(i);
            }else{
                categoria += array.getString(i)+"/";
            }
        }
        return categoria;
    }

    /**
     * Reads the facet list in "PMT". Each entry has a name "DN" and a value "PV" that may be a
     * single object or an array, so every branch wraps a non-array value in brackets before
     * parsing.
     */
    private void getAtributos(JSONObject obj) throws JSONException {
            JSONArray jsonArray = obj.getJSONArray("PMT");
            for(int i=0; i < jsonArray.length(); i++){
                JSONObject object = jsonArray.getJSONObject(i);
                String DN = object.getString("DN");

                // Breadcrumbs are kept as a JSON string for the filter screen, and in free search
                // they also become category chips.
                if(DN.equals("breadcrumbs")){
                    String PV = object.getString("PV");
                    if(PV.startsWith("[")){
                        categorias = new JSONArray(PV).toString();
                    }else{
                        categorias = new JSONArray("["+PV+"]").toString();
                    }

                    // Category chips are built here only in free-search mode.
                    if(comming_view == 0){
                        JSONArray array = new JSONArray(categorias);
                        if(array.length() > 0){
                            ly_tags.setVisibility(View.VISIBLE);
                            recyclerViewCategorias.setVisibility(View.VISIBLE);
                            createTagsCategoryBusqueda(array);
                        }else{
                            ly_tags.setVisibility(View.GONE);
                        }

                    }
                }

                // The discount filter is offered when there is more than one bucket or the single
                // bucket's "V" isn't "0"; the review branch below uses the same rule.
                if(DN.equals("discount")){
                    String PV = object.getString("PV");
                    if(PV.startsWith("[")){
                        descuentos = new JSONArray(PV).toString();
                    }else{
                        descuentos = new JSONArray("["+PV+"]").toString();
                    }

                    JSONArray array = new JSONArray(descuentos);
                    // Example: one bucket with "V" "0" leaves the filter hidden; one bucket with
                    // "V" "20" shows it.
                    if(array.length() > 1){
                        show_filtro_discount = true;
                    }else{
                        show_filtro_discount = false;
                        if(!array.getJSONObject(0).getString("V").equals("0")){
                            show_filtro_discount = true;
                        }
                    }
                }

                if(DN.equals("review")){
                    JSONArray array = new JSONArray();
                    String PV = object.getString("PV");
                    if(PV.startsWith("[")){
                        array = new JSONArray(PV);
                    }else{
                        array = new JSONArray("["+PV+"]");
                    }
                    if(array.length() > 1){
                        show_filtro_reviews = true;
                    }else{
                        show_filtro_reviews = false;
                        if(!array.getJSONObject(0).getString("V").equals("0")){
                            show_filtro_reviews = true;
                        }
                    }
                }

                // An express facet with more than one bucket, or a single bucket not "0", shows
                // the express switch in place of the orientation icon.
                if(DN.equals("fulfillment")){
                    JSONArray array = new JSONArray();
                    String PV = object.getString("PV");
                    if(PV.startsWith("[")){
                        array = new JSONArray(PV);
                    }else{
                        array = new JSONArray("["+PV+"]");
                    }
                    if(array.length() > 1){

                        show_filtro_fulfillment = true;
                        img_orientation.setVisibility(View.GONE);
                        ly_filtro_express.setVisibility(View.VISIBLE);

                    }else{
                        show_filtro_fulfillment = false;

                        if(!array.getJSONObject(0).getString("V").equals("0")){
                            img_orientation.setVisibility(View.GONE);
                            ly_filtro_express.setVisibility(View.VISIBLE);
                            show_filtro_fulfillment = true;
                        }
                    }
                }else {
                    // Every entry that isn't the express facet reaches this branch, so the switch
                    // stays visible only once show_filtro_fulfillment has been set by an express
                    // facet or the filter screen.
                    if(!show_filtro_fulfillment){
                        ly_filtro_express.setVisibility(View.GONE);
                        img_orientation.setVisibility(View.VISIBLE);
                    }
                }

                // Brands and price buckets are only stored here; goFiltros passes the brands on
                // and createRangePrice reads the price buckets.
                if(DN.equals("marcas")){
                    String PV = object.getString("PV");
                    if(PV.startsWith("[")){
                        marcas = new JSONArray(PV).toString();
                    }else{
                        marcas = new JSONArray("["+PV+"]").toString();
                    }
                }

                // precios keeps the bucket objects, each with "MIN" and "MAX".
                if(DN.equals("sale_precio")){
                    String PV = object.getString("PV");
                    if(PV.startsWith("[")){
                        precios = new JSONArray(PV);
                    }else{
                        precios = new JSONArray("["+PV+"]");
                    }
                }


            }


    }

    /**
     * Widens min_price and max_price over the "MIN" and "MAX" of every price bucket, treating a
     * min_price of 0 as unset. Example: buckets 100–500 and 50–900 give 50 and 900. The fields
     * keep their values between calls, so the range only widens until the filter screen's result
     * replaces them.
     */
    private void createRangePrice(){
        if(precios != null){
            for(int i=0; i < precios.length(); i++){
                try {
                    JSONObject object = precios.getJSONObject(i);
                    double MIN = object.getDouble("MIN");
                    double MAX = object.getDouble("MAX");
                    // A min_price of 0 means unset, so the first bucket's MIN is always taken.
                    if(min_price == 0){
                        min_price = MIN;
                    }
                    if(MIN < min_price){
                        min_price = MIN;
                    }
                    if(max_price < MAX){
                        max_price = MAX;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

    }
    /**
     * Builds category chips from breadcrumbs in free search. The row is shown only when the stored
     * flag "hide_tags_buscador" is true; when it is false the row is hidden and nothing is built.
     */
    private void createTagsCategoryBusqueda(JSONArray array){
        boolean hide_tags = MySettings.getBooleanPrefVal(this, "hide_tags_buscador");
        // The check is inverted against the key's name: a false or missing flag hides the chips.
        if(!hide_tags){
            ly_tags.setVisibility(View.GONE);

            return;
        }
        ly_tags.setVisibility(View.VISIBLE);

        dataModelTags = new ArrayList<>();
        // The previously chosen category goes first with state 1, and the same-name breadcrumb
        // below is then skipped as a duplicate.
        if(last_id_category_clicked != 0){
            setObjectClickedTag(array);
        }
        for(int i=0; i < array.length(); i++){
            try {
                JSONObject obj = array.getJSONObject(i);

                int id = obj.getInt("id");
                String title = obj.getString("name");
                WidgetAnteaterTagsCategoryModel model = new WidgetAnteaterTagsCategoryModel(id, 0, title);
                // Names are compared trimmed and lowercased, so "TV " and "tv" count as one chip.
                if(!existTagCategory(model, dataModelTags)){
                    dataModelTags.add(model);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // With no chips the list view is hidden, though ly_tags itself stays visible.
        if(dataModelTags.size() > 0){
            adapter_category = new WidgetAnteaterTagsCategoryAdapter(this, dataModelTags);
            recyclerViewCategorias.setAdapter(adapter_category);
        }else{
            recyclerViewCategorias.setVisibility(View.GONE);
        }
    }

    //Para hacer el tag preseleccionado
    private void setObjectClickedTag( JSONArray array){
        // Adds the first breadcrumb whose id equals last_id_category_clicked or whose name matches
        // last_name_category_clicked, case-insensitively, as a chip with state 1.
        for(int i=0; i < array.length(); i++){
            try {
                JSONObject obj = array.getJSONObject(i);
                int id = obj.getInt("id");
                String title = obj.getString("name");
                String title_lc = title.toLowerCase().trim();
                String name_c_lc = last_name_category_clicked.toLowerCase().trim();
                WidgetAnteaterTagsCategoryModel model = new WidgetAnteaterTagsCategoryModel(id, 1, title);
                if(id == last_id_category_clicked || name_c_lc.equals(title_lc)){
                    dataModelTags.add(model);
                    break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Linear scan comparing trimmed, lowercased titles; an empty list gives false.
     */
    private Boolean existTagCategory(WidgetAnteaterTagsCategoryModel model, ArrayList<WidgetAnteaterTagsCategoryModel>  models){
        Boolean exist_category = false;
        for (WidgetAnteaterTagsCategoryModel m: models){
            String title_model = m.getTitle().toLowerCase().trim();
            String title_new_model = model.getTitle().toLowerCase().trim();
            if(title_model.equals(title_new_model)){
                exist_category = true;
                break;
            }
        }
        return exist_category;
    }
    /**
     * Builds chips for the level below the first category in a tree list. The first entry decides
     * the level: a numeric "nivel" n makes chips of the entries whose nivel is n + 1, up to 3; a
     * "null" nivel waits for an entry with the same id that has one. Example: a first entry at
     * nivel "1" makes chips of the entries at nivel "2".
     */
    private void createTagsCategory(JSONArray array) {
        dataModelTags = new ArrayList<>();
        for(int i=0; i<array.length(); i++){
            try {
                JSONObject obj = array.getJSONObject(i);
                int id = obj.getInt("id");
                String title = obj.getString("name");
                String nivel = obj.getString("nivel");
                if(comming_view == 1){
                    if(id_categoria.equals(obj.getString("id"))){
                        nombre_categoria = title;
                        tv_name_categoria.setText("Estás en: "+title);
                    }
                }
                // _nivel 0 means no level chosen yet, so only the first entry of the first call
                // chooses it.
                if(i == 0 && _nivel == 0){
                    if(!nivel.equals("null")){
                        isHeader = true;
                        int new_id = Integer.parseInt(nivel);
                        _nivel = new_id + 1;
                    }else{
                        _id = id;
                    }
                }
                // "nivel" is read as text, and the string "null" marks an entry without a level.
                if (isHeader) {
                    if(!nivel.equals("null")){
                        if(Integer.parseInt(nivel) == _nivel && _nivel <= 3){

                            WidgetAnteaterTagsCategoryModel model = new WidgetAnteaterTagsCategoryModel(id, Integer.parseInt(nivel), title);
                            dataModelTags.add(model);
                        }
                    }
                } else {
                    if(id == _id) {
                        if(!nivel.equals("null")){
                            isHeader = true;
                            int new_id = Integer.parseInt(nivel);
                            _nivel = new_id + 1;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A lone chip naming the current category would duplicate it, so the row is hidden
        // instead.
        if(dataModelTags.size() > 0){
            if(dataModelTags.size() == 1){
                if(!dataModelTags.get(0).getTitle().equals(nombre_categoria)){

                    adapter_category = new WidgetAnteaterTagsCategoryAdapter(this, dataModelTags);
                    recyclerViewCategorias.setAdapter(adapter_category);
                }else{
                    ly_tags.setVisibility(View.GONE);
                }
            }else{
                adapter_category = new WidgetAnteaterTagsCategoryAdapter(this, dataModelTags);
                recyclerViewCategorias.setAdapter(adapter_category);
            }

        }else{
            recyclerViewCategorias.setVisibility(View.GONE);
        }
    }

    /**
     * Logs a Firebase share event and offers the store link, built from the main URL plus
     * "Tienda/<id>", through the system share chooser as plain text.
     */
    private void goShare(int id_comming_view){
        try {
            JSONObject data = new JSONObject();
            data.put("action", "compartir");
            data.put("id_tienda", id_comming_view);
            TagueoFirebase tag = new TagueoFirebase();
            tag.tagEvent(BusquedaResultadosAnteaterActivity.this, data, "tienda");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, MySettings.getUrlMain() + "Tienda/" + id_comming_view);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Caps the result count shown: counts up to 1000 stay as they are, 1001 to 1999 become 1000,
     * and 2000 or more become 2000. Example: 1534 has four digits, so zeros[0] "000" follows the
     * leading "1", giving 1000.
     */
    private int transformNumber(int num){
        if(num > 1000){
            if(num >= 2000){
                num = Integer.parseInt("2000");
            }else{
                // In this branch the number always has four digits, so the zeros index is 0.
                String str = String.valueOf(num);
                Character inicio = str.charAt(0);
                int lenght = str.length() - 4;
                String str_zeros = zeros[lenght];
                num = Integer.parseInt(inicio + str_zeros);
            }
        }
        return num;
    }

    /**
     * Handles an ordinary results answer. The total "M" is capped by transformNumber and gives the
     * page count; rows in "R" and facets in "PARM" are parsed; a count below 1 tries the spelling
     * suggestion and otherwise shows the not-found panel.
     */
    private void continueAction(JSONObject response) throws JSONException {
        JSONObject obj = response.getJSONObject("GSP").getJSONObject("RES");

        // Example: M of 850 gives 9 pages at 100 per page; 1534 is capped to 1000, giving 10 pages
        // and the label "+1,000 resultados" or the like, depending on MyHelper's formatting.
        int intver = transformNumber(Integer.parseInt(obj.getString("M")));
        total_page = (int) Math.ceil(intver / 100.0f);
        String plus = "";
        if (intver >= 1000) {
            plus = "+";
        }
        txt_num_resultados.setText(plus + MyHelper.formatNumber(Double.valueOf(intver), 0) + " resultados");

        // "R" may be a single object or an array, so a string starting with "{" is wrapped in
        // brackets before parsing.
        if (obj.has("R")) {
            String CR = obj.getString("R");
            JSONArray JA;
            if (CR.startsWith("{")) {
                JA = new JSONArray("[" + CR + "]");
            } else {
                JA = new JSONArray(CR);
            }
            processData(JA);
            getAtributos(obj.getJSONObject("PARM"));
        }

        // Zero results with a "Spelling.Suggestion.q" value run the query again with that word;
        // any missing level leads to the not-found panel.
        if (intver < 1) {
            if (response.getJSONObject("GSP").has("Spelling")) {
                if (response.getJSONObject("GSP").getJSONObject("Spelling").has("Suggestion")) {
                    if (response.getJSONObject("GSP").getJSONObject("Spelling").getJSONObject("Suggestion").has("q")) {
                        suggestion(response.getJSONObject("GSP").getJSONObject("Spelling").getJSONObject("Suggestion").getString("q"));
                    } else {
                        layoutNotFound();
                    }
                } else {
                    layoutNotFound();
                }
            } else {
                layoutNotFound();
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            ly_not_found.setVisibility(View.GONE);
        }
    }

    /**
     * Acts on a redirect URL from the search answer, using its path segments. The first segment
     * names the target, or the second when the first is the site's host. Store, category and
     * results targets reload this screen; product, landing, corner, cart, account and credit
     * targets open another screen; anything else shows the results as they are.
     */
    private void analizeUrl(String url, JSONObject response) throws JSONException {
        Uri uriuse = Uri.parse(url);
        // An empty path can't be routed, so the answer is shown as ordinary results.
        List<String> segments = uriuse.getPathSegments();

        String dominio = "";
        String dominio_valor = "";

        if(segments.size() > 0){
            // The value is the segment after the name, e.g. "/tienda/45" gives "tienda" and "45".
            if(segments.get(0).toLowerCase().equals("www.shop.example")){
                dominio = segments.get(1).toLowerCase();
                dominio_valor = segments.get(2);
            }else{
                dominio = segments.get(0).toLowerCase();
                dominio_valor = segments.get(1);
            }

        }else{
            continueAction(response);
            return;
        }

        switch (dominio.toLowerCase()) {
            case "tienda":
                // oneBox_oneTime makes processFinish skip redirect handling from now on, so the
                // reloaded answer isn't redirected again; firstLoad lets the store header row be
                // added again.
                firstLoad = true;
                oneBox_oneTime = true;
                comming_view = 2;
                id_comming_view = Integer.parseInt(dominio_valor);
                preventLoadAgainFiltroExpressFromUrlFiltros = true;
                // A List's toString gives "[tienda, 45, ...]", the bracketed format that
                // createFiltrosUrl parses.
                uri = segments.toString();
                val = "";
                word_filtro = "";
                checkIfUriIsNull();
                break;
            case "categoria":
                oneBox_oneTime = true;
                comming_view = 1;
                id_comming_view = Integer.parseInt(dominio_valor);
                preventLoadAgainFiltroExpressFromUrlFiltros = true;
                uri = segments.toString();
                val = "";
                word_filtro = "";
                checkIfUriIsNull();
                break;
            // The screen-leaving targets parse the value as an integer id where they need one,
            // then mostly finish this activity.
            case "producto":
                goDetalleProducto(Integer.parseInt(dominio_valor));
                break;
            // Short path names here are matched exactly as the lowercased segment.
            case "c":
               goWebviewLanding(url);
                break;
            case "p":
                goLanding("app/v1/landing/" + Integer.parseInt(dominio_valor));
                break;
            case "corner":
                goLanding("app/v1/corners/" + Integer.parseInt(dominio_valor));
                break;
            case "carrito":
                validateCarrito(dominio_valor);
                break;
            case "telmex":
                goCreditoTelmex(response);
                break;
            case "mi-cuenta":
                validateMiCuenta(dominio_valor);
                break;
            case "resultados":
                oneBox_oneTime = true;
                comming_view = 0;
                id_comming_view = 0;
                preventLoadAgainFiltroExpressFromUrlFiltros = true;
                uri = segments.toString();
                checkIfUriIsNull();
                break;
            // Unknown targets fall back to showing the answer's own results.
            default:
                continueAction(response);
                break;
        }
    }
    /**
     * Opens the whole redirect URL in the web screen and closes this one.
     */
    private void goWebviewLanding(String url){
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        finish();
    }
    /**
     * Opens the product and closes this screen, so back doesn't return to the redirect.
     */
    private void goDetalleProducto(int id){
        Intent intent = new Intent(BusquedaResultadosAnteaterActivity.this, DetalleProductoActivity.class);
        intent.putExtra("id_producto", id);
        startActivity(intent);
        finish();
    }
    /**
     * Only "detalle" leads to the cart; any other value does nothing and leaves the loading state
     * as processFinish set it.
     */
    private void validateCarrito(String dominio_valor){
        int pos = -1;
        switch (dominio_valor){
            case "detalle":
                pos = 0;
                break;
        }
        switch (pos){
            case 0: goCarrito(); break;
        }
    }
    /**
     * Logged-out users go to login with code 305 before the cart; this screen closes either way.
     */
    private void goCarrito(){
        Intent intent = null;
        if(has_token){
            intent = new Intent(this, CarritoActivity.class);
        }else{
            intent = new Intent(this, AuthenticatedActivity.class);
            intent.putExtra("view_coming", 305);
        }

        startActivity(intent);
        finish();
    }
    /**
     * "listadeseos" opens the wish list and "mis-pedidos" the orders; other values do nothing.
     */
    private void validateMiCuenta(String dominio_valor){
        int pos = -1;
        switch (dominio_valor){
            case "listadeseos":
                pos = 0;
                break;
            case "mis-pedidos":
                pos = 1;
                break;
        }
        switch (pos){
            case 0: goListaDeseos();break;
            case 1: goPedidos();break;
        }
    }
    /**
     * Logged-out users go to login with code 304 and this screen stays open; logged-in users get
     * the wish list and this screen closes.
     */
    private void goListaDeseos(){
        if(has_token){
            startActivity(new Intent(this, WishListActivity.class));
            finish();
        }else{
            Intent intent = new Intent(this, AuthenticatedActivity.class);
            intent.putExtra("view_coming", 304);
            startActivity(intent);
        }
    }
    /**
     * Logged-out users go to login with code 310; this screen closes in both cases.
     */
    private void goPedidos(){
        if(has_token){
            Intent intent = new Intent(this, PedidosActivity.class);
            intent.putExtra("view_coming", 1);
            startActivity(intent);
        }else{
            JSONObject data = new JSONObject();
            Intent intent = new Intent(this, AuthenticatedActivity.class);
            intent.putExtra("view_coming", 310);
            startActivity(intent);
        }
        finish();
    }
    /**
     * Landing pages open in BuscadorResultadosAlgoliaActivity as a new task that clears the old
     * stack.
     */
    private void goLanding(String url){
        Intent intent = new Intent(this, BuscadorResultadosAlgoliaActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("enlace", url);
        startActivity(intent);
        finish();
    }
    /**
     * With the stored credit-feature flag on, users go to login (not logged in) or the data
     * screen, both with code 312; with it off the answer is shown as ordinary results.
     */
    private void goCreditoTelmex(JSONObject response) throws JSONException {
        Intent intent;
        if(MySettings.getBooleanPrefVal(this, "telmex")){
            String token = MySettings.getPrefVal(this, "token_user");
            if(token.equals("")){
                intent = new Intent(this, AuthenticatedActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("view_coming", 312);
                startActivity(intent);
                finish();
            }else{
                intent = new Intent(this, DatosTelmexActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("view_coming", 312);
                startActivity(intent);
                finish();
            }

        }else{
            continueAction(response);
        }
    }
    /**
     * Takes a View so it can act as a click handler. Widens the price range from the last facets,
     * then sends the whole filter state to the filter screen, whose result onActivityResult reads
     * back.
     */
    public void goFiltros(View view){
        // The range has to be current before min_price and max_price are placed in the intent.
        createRangePrice();
        Intent intent = new Intent(this, FiltrosAnteaterActivity.class);
        intent.putExtra("val", val);
        intent.putExtra("id_order", id_order);
        intent.putExtra("id_categoria", id_categoria);
        intent.putExtra("nombre_categoria", nombre_categoria);
        intent.putExtra("marca", marca);
        intent.putExtra("discount", discount);
        intent.putExtra("categorias", categorias);
        intent.putExtra("marcas", marcas);
        intent.putExtra("descuentos", descuentos);
        intent.putExtra("minimo", minimo);
        intent.putExtra("maximo", maximo);
        intent.putExtra("num_review", num_review);

        intent.putExtra("min_price", min_price);
        intent.putExtra("max_price", max_price);
        intent.putExtra("comming_view", comming_view);
        intent.putExtra("id_comming_view", id_comming_view);
        intent.putExtra("url_anteater", url_anteater);
        intent.putExtra("url_categoria", url_categoria);
        intent.putExtra("url_tienda", url_tienda);
        intent.putExtra("url_reviews", url_reviews);
        intent.putExtra("url_discount", url_discount);
        intent.putExtra("url_shipping", url_shipping);
        intent.putExtra("url_express", url_express);
        intent.putExtra("url_order", url_order);
        intent.putExtra("show_filtro_reviews", show_filtro_reviews);
        intent.putExtra("show_filtro_discount", show_filtro_discount);
        intent.putExtra("show_filtro_fulfillment", show_filtro_fulfillment);
        intent.putExtra("grid_columns", grid_columns);
        // The result arrives under RESULT_ACTIVITY_FILTROS.
        startActivityForResult(intent, RESULT_ACTIVITY_FILTROS);
    }

    /**
     * The toolbar's navigation icon opens the drawer and the home icon goes home through
     * ActionBarMenu.
     */
    private void clickBars(){
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        img_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionBarMenu.goHome();
            }
        });
    }

    /**
     * Puts a CountDrawable with the given text into the ic_badge layer of the cart icon. mutate
     * keeps the change out of other users of the same drawable resource, and nothing happens when
     * the icon is null.
     */
    private void setBadgeCount(Context context, LayerDrawable icon, MenuItem item, String count) {
        CountDrawable badge = new CountDrawable(context);
        badge.setCount(count);
        if (icon != null) {
            icon.mutate();
            icon.setDrawableByLayerId(R.id.ic_badge, badge);
            item.setIcon(icon);
        }
    }



    /**
     * Keeps the menu for checkIfUriIsNull, hides the search action in free search, and shows a
     * badge of "0" until the cart count arrives.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        mOptionsMenu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home_toolbar, menu);
        cartItem = menu.findItem(R.id.action_shop);
        if(comming_view == 0){
            menu.findItem(R.id.action_search).setVisible(false);
        }
        localLayerDrawable = (LayerDrawable) cartItem.getIcon();

        setBadgeCount(this, localLayerDrawable, cartItem, "0");
        return true;
    }

    /**
     * A search answer (it carries GSP) takes the search branch even when a wish or address
     * request was started after it. For other answers serviceActive picks the branch, and it is
     * whatever the most recently started request set; calledService isn't read. Wish add and
     * remove (5 and 6) have no branch, so their responses only hide the loading view.
     */
    @Override
    public void processFinish(int calledService, JSONObject response) throws JSONException {
        // Any answer ends the loading state.
        ly_loading.setVisibility(View.GONE);
        ly_recycler.setVisibility(View.VISIBLE);
        if (response.has("GSP")) {


            // Before a redirect has been handled, the first result module's "MODULE_REDIRECT.U" is
            // checked; a missing level or an empty URL shows the results as they are.
            if(!oneBox_oneTime){
                if(response.getJSONObject("GSP").has("ENTOBRESULTS")){
                    JSONObject ENTOBRESULTS = response.getJSONObject("GSP").getJSONObject("ENTOBRESULTS");
                    if(ENTOBRESULTS.has("OBRES")){
                        JSONObject OBRES ;

                        // "OBRES" may be an array, of which only the first element is read, or a
                        // single object.
                        if(ENTOBRESULTS.get("OBRES") instanceof JSONArray){
                            OBRES = ENTOBRESULTS.getJSONArray("OBRES").getJSONObject(0);
                        }else{

                            OBRES = ENTOBRESULTS.getJSONObject("OBRES");
                        }

                        if(OBRES.has("MODULE_REDIRECT")){
                            JSONObject MODULE_REDIRECT = OBRES.getJSONObject("MODULE_REDIRECT");
                            if(MODULE_REDIRECT.has("U")){
                                String url = MODULE_REDIRECT.getString("U");
                                if(!url.equals("")){
                                    analizeUrl(url, response);
                                }else{
                                    continueAction(response);
                                }
                            }else{
                                continueAction(response);
                            }
                        }else{
                            continueAction(response);
                        }
                    }else{
                        continueAction(response);
                    }
                }else{
                    continueAction(response);
                }
            }else{
                continueAction(response);
            }//oneBox
        }else if(serviceActive == 2){
            // The address answer's "data.address" array fills the address sheet.
            serviceActive = 0;
            bottomSheetCP = new BottomSheetCP(this, response.getJSONObject("data").getJSONArray("address"));
            bottomSheetCP.show(getSupportFragmentManager(), "bottom_cp_home");
        }else if(serviceActive == 3){
            // A false status marks the postal-code field as invalid; a true one closes the sheets
            // and shows the zone in the bar.
            Boolean response_cp = Boolean.valueOf(response.getBoolean("status"));
            if(!response_cp){
                actionBarCP.noValidCp(cp_error);
            }else{
                if(bottomSheetCP != null){
                    bottomSheetCP.dismiss();
                }

                // bottomSheetAddCP is set whenever the postal-code sheet was opened, which is how
                // a validation can begin.
                bottomSheetAddCP.dismiss();
                actionBarCP.setBarCp(txt_dir_cp, response, bar_cp);

            }
        }else if(serviceActive == 99){

            // A cart missing from "data" shows a count of 0.
            int cont = 0;
            if(response.getJSONObject("data").has("cart")){
                cont = response.getJSONObject("data").getJSONObject("cart").getInt("total_items");
            }

            setBadgeCount(this, localLayerDrawable, cartItem, String.valueOf(cont));

            // After a login that came back with code 201 the address sheet opens once the count
            // arrives.
            if(view_coming == 201){
                getDirecciones();
            }

            // After a login started from a wish tap, the stored heart is tapped now and the flag
            // cleared so it happens once.
            if(heartActive){
                activeHeart();
                heartActive = false;
            }
            if(toolbar_heart){
                toolbar_heart = false;
            }
        }

    }

    @Override
    public void onFail() throws JSONException {
        layoutNotFound();
    }

    @Override
    public void clickElement(int id) {
        Intent intent = new Intent(this, DetalleProductoActivity.class);
        intent.putExtra("id_producto", id);
        startActivity(intent);
    }


    @Override
    public void clickOther(String status, JSONObject object) {
        try {

            if(status.equals("detalle")){

                Bundle[] bundles_item = {
                        new Bundle(TageoModel.tagueoItem(String.valueOf(object.getInt("id")), object.getString("titulo"), object.getDouble("sale_price"), 1, object.getString("path_category"), object.getString("marca")))
                };


                if (comming_view == COOMING_VIEW_TIENDAS_TYPE) {
                    TageoModel.tagueoAnalitycs(this, "select_item", TageoModel.tagueoTiendaAnteater(name_tienda, "Tiendas Oficiales", bundles_item));
                } else if (comming_view == COOMING_VIEW_CATEGORIAS_TYPE) {
                    TageoModel.tagueoAnalitycs(this, "select_item", TageoModel.tagueoTiendaAnteater(name_categoria, "Categoría", bundles_item));

                } else {
                    TageoModel.tagueoAnalitycs(this, "select_item", TageoModel.tagueoTiendaAnteater(word, "Buscador", bundles_item));
                }

                int id = object.getInt("id");

                Intent intent = new Intent(this, DetalleProductoActivity.class);

                intent.putExtra("id_producto",id);
                startActivity(intent);
                // With the stored "emarsys_on" flag, a related-products row is inserted under the
                // tapped item using its position and parity.
                if(MySettings.getBooleanPrefVal(this, "emarsys_on")){
                    predictByRelated(id, object.getInt("position"), object.getBoolean("isOdd"));
                }
            }else if (has_token) {
                // Logged-in users reach the wish and share actions here; other statuses do
                // nothing.
                int id = object.getInt("id");

                if (status.equals("wish-add")) {
                    Bundle[] bundles_item = {
                            new Bundle(TageoModel.tagueoItem(String.valueOf(object.getInt("id")), object.getString("titulo"), object.getDouble("sale_price"), 1, object.getString("path_category"), object.getString("marca")))
                    };
                    TageoModel.tagueoAnalitycs(this, "add_to_wishlist", TageoModel.tagueoWish("MXN", object.getDouble("sale_price"), bundles_item));
                    addWish(id);
                } else if (status.equals("wish-remove")) {
                    deleteWish(id);
                } else if (status.equals("share-tienda")) {
                    goShare(this.id_comming_view);
                }
            } else if (status.equals("share-tienda")) {
                // Sharing needs no login.
                goShare(this.id_comming_view);
            } else {
                // The item JSON goes to the dialog and returns through clickDialogPositive.
                myDialogLogin.showDialogLogin("wishlist", object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clickDialogPositive(Dialog dialog, JSONObject object) {
        try {
            object.put("comming_view", comming_view);
            object.put("id_comming_view", id_comming_view);
            object.put("name_view", name_view);
            object.put("val", val);

            // getString throws when "type" is missing, which the catch below only logs.
            String type = object.getString("type");

            if (type.equals("login")) {
                goLoginWish(dialog, object);
            } else if (type.equals("registro")) {
                goRegistroWish(dialog, object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void clickDialogNegative(Dialog dialog) {

    }
    /**
     * The wishlist icon is gated on a stored cart id rather than the token: without one it opens
     * login with code 313, with one the wish list.
     */
    private void goLoginWishToolbar(){
        Intent intent = null;
        String id_carrito=MySettings.getPrefVal(this, "idCarrito");
        if(id_carrito.equals("")){
            intent = new Intent(this, AuthenticatedActivity.class);
            intent.putExtra("view_coming", 313);
        }else{
            toolbar_heart = false;
            intent = new Intent(this, WishListActivity.class);
        }
        startActivity(intent);
    }
    /**
     * Stores the item JSON so activeHeart can find its position after a successful login.
     */
    private void goLoginWish(Dialog dialog, JSONObject object){
        dialog.dismiss();
        view_coming_data = object;
        Intent intent = new Intent(this, AuthenticatedActivity.class);
        intent.putExtra("view_coming", 307);
        intent.putExtra("view_coming_data", object.toString());
        // A RESULT_OK answer sets heartActive; the tap itself happens after onResume's cart-count
        // call returns.
        startActivityForResult(intent, RESULT_ACTIVITY_LOGIN_WISH);
    }
    private void goRegistroWish(Dialog dialog, JSONObject object){
        dialog.dismiss();
        view_coming_data = object;
        Intent intent = new Intent(this, RegistroActivity.class);
        intent.putExtra("view_coming", 307);
        intent.putExtra("view_coming_data", object.toString());
        startActivityForResult(intent, RESULT_ACTIVITY_REGISTRO_WISH);
    }

    /**
     * Records the category for the chips or menu, resets the offset, then calls createUrl.
     * createUrl rebuilds url_anteater from the fragment fields, so what getData sends is
     * createUrl's URL; the url built here matters for url_categoria in free search.
     */
    private void createUrlTagCategory(){

        String url = "";
        // In a category view only a Firebase event and the local url come from the category; in
        // other modes with an id nothing is set.
        if(id_comming_view != 0){
            if(comming_view == 1){

                try {
                    JSONObject data = new JSONObject();
                    data.put("action", id_categoria);
                    TagueoFirebase tag = new TagueoFirebase();
                    tag.tagEvent(BusquedaResultadosAnteaterActivity.this, data, "categorias");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                url = "&requiredobjects=categories-%3Eid%3A"+id_categoria;
                if(!url_express.equals("")){
                    url = url+"."+url_express;
                }
            }
        }else{
            // In free search the chosen category is kept in url_categoria, which createUrl reads.
            if(!id_categoria.equals("")){
                url = "&requiredobjects=categories-%3Eid%3A"+id_categoria;
               url_categoria = "&requiredobjects=categories-%3Eid%3A"+id_categoria;
                if(!url_express.equals("")){
                    url = url+"."+url_express;
                }
            }
        }
        if(url.equals("")){
            if(!url_express.equals("")){
                url = "&requiredobjects="+url_express;
            }
        }

        String word_filtro = "";
        if(!val.equals("")){
            word_filtro = "&q="+val;
        }
        // A chip or menu change always starts again from the first page.
        pagin_start = 0;
        url_anteater = "search?client=android&cliente=claro&proxystylesheet=xml2json&oe=UTF-8&getfields=*&ds=fulfillment%3Afulfillment%3A0%3A0%3A8%3A0%3A1.discount%3Adiscount%3A0%3A0%3A1000%3A0%3A1.review%3Areview%3A0%3A0%3A8%3A0%3A1.marcas%3Aattribute_marca%3A0%3A0%3A8%3A0%3A1.sale_precio%3Asale_price%3A1%3A1%3A1000&do=breadcrumbs:breadcrumbs:id,name,padre:10:1:2:1"+url+word_filtro;
        createUrl();
    }

    /**
     * Parses the same bracketed uri format as createFiltrosUrl but without host handling: the
     * first piece is the domain. Every name=value piece needs a value here, as fields[1] is read
     * directly.
     */
    private void createUrlFiltrosTag(){
        url_categoria = "";
        if(!this.uri.startsWith("[") || !this.uri.endsWith("]"))
        {
            throw new IllegalArgumentException("Bad data: " + uri);
        }

        String uri_limpio = this.uri.substring(1, uri.length() - 1);
        String[] pieces = uri_limpio.split(",", -1);
        int indice = 2;
        String objeto ="";
        switch(pieces[0].trim().toLowerCase()){
            case "resultados":
                indice = 1;
                break;
            case "categoria":
                comming_view = 1;
                id_comming_view = Integer.parseInt(pieces[1].trim());
                // The category restriction here uses the id_categoria field, not the id read from
                // the uri.
                objeto = "&requiredobjects=categories-%3Eid%3A"+id_categoria;
                break;
            case "tienda":
                comming_view = 2;
                id_comming_view = Integer.parseInt(pieces[1].trim());
                url_tienda_2 = "store_id%3A"+id_comming_view;
                break;
        }

        for(int i=indice ; i<pieces.length; i++) {
            if(pieces[i].contains("=")) {
                String[] fields = pieces[i].split("=");
                returnFiltroUrl(fields[0], fields[1], objeto);
            }
        }

        // In free search a category chosen through the uri becomes its own requiredobjects
        // parameter.
        if(comming_view == 0){
            if(!id_categoria.equals("")){
                url_categoria = "&requiredobjects=categories-%3Eid%3A"+id_categoria;
            }
        }

        String url = url_requiredfields+url_tienda_2+url_marcas+url_discount+url_precio_minimo+url_precio_maximo+url_express+url_reviews+url_shipping+url_order;
        if(url.contains("&requiredfields=.")){
            url = url.replace("&requiredfields=.","&requiredfields=");
        }
        url_anteater = "search?client=android&cliente=claro&proxystylesheet=xml2json&oe=UTF-8&getfields=*&ds=fulfillment%3Afulfillment%3A0%3A0%3A8%3A0%3A1.discount%3Adiscount%3A0%3A0%3A1000%3A0%3A1.review%3Areview%3A0%3A0%3A8%3A0%3A1.marcas%3Aattribute_marca%3A0%3A0%3A8%3A0%3A1.sale_precio%3Asale_price%3A1%3A1%3A1000&do=breadcrumbs:breadcrumbs:id,name,padre:10:1:2:1"+word_filtro+objeto+url_categoria+url;
        if(!minimo.equals("") && !maximo.equals("")){
            num_filtros++;
        }else if(!minimo.equals("") || !maximo.equals("")){
            num_filtros++;
        }
        String val = "Filtros";
        if(num_filtros > 0){
            val = "Filtros ("+num_filtros+")";
        }
        txt_num_filtros.setText(val);
        getData();
    }

    @Override
    public void clickElementInterface(String action, JSONObject data) throws JSONException {

        if(action.equals("addDireccion")){
            bottomSheetCP.dismiss();
            Intent intent = new Intent(getApplicationContext(), DireccionesEntregaActivity.class);
            startActivity(intent);
        }else if(action.equals("addCP")){
            bottomSheetAddCP = new BottomSheetAddCP(this);
            bottomSheetAddCP.show(getSupportFragmentManager(), "bottom_add_cp");
        }else if(action.equals("validateCP")){
            // The event carries the postal-code text and the TextInputLayout that shows errors.
            bar_cp = data.getString("cp");
            cp_error = (TextInputLayout) data.get("view");
            validateCp();
        }else if(action.equals("direccion")){
            // An address without "id" is passed on with id 0.
            int address_id = 0;
            if(data.has("id")){
                address_id = data.getInt("id");
            }
            bottomSheetCP.dismiss();
            actionBarCP.setDireccionPredeterminada(txt_dir_cp, address_id, data);
        }else if(action.equals("goLoginCP")){
            // Login from the postal-code sheet returns with code 201, which makes the next
            // cart-count answer open the addresses.
            JSONObject object = new JSONObject();
            object.put("comming_view", comming_view);
            object.put("id_comming_view", id_comming_view);
            object.put("name_view", name_view);
            object.put("val", val);

            Intent intent = new Intent(getApplicationContext(), AuthenticatedActivity.class);
            intent.putExtra("view_coming", 201);
            intent.putExtra("view_coming_data", object.toString());
            startActivity(intent);
        }
        else if (action.equals("tag_anteater")) {
            // The list and chips are cleared first; firstLoad lets a store header be added again.
            ly_tags.setVisibility(View.GONE);
            firstLoad = true;


            dataModel.clear();
            dataModelTags.clear();
            adapter.notifyDataSetChanged();
            adapter_category.notifyDataSetChanged();


            id_categoria = data.getString("id");
            // The next chip level is one below the tapped chip's "nivel".
            _nivel = data.getInt("nivel");
            _nivel++;
            isHeader = true;
            String name_lc_seleccion = data.getString("title").trim().toLowerCase();
            String name_lc_restore = last_name_category_clicked.trim().toLowerCase();

            try {
                // Choosing the same chip again, by id or case-insensitive name, clears the
                // category and removes one filter; a new chip replaces the category and adds a
                // filter only when none was set.
                if((last_id_category_clicked == Integer.parseInt(id_categoria)) || (name_lc_seleccion.equals(name_lc_restore))){

                    last_id_category_clicked = 0;
                    last_name_category_clicked = "";
                    id_categoria = "";
                    nombre_categoria = "";
                    categorias = "";
                    url_categoria = "";
                    num_filtros--;
                }else if(last_id_category_clicked != Integer.parseInt(id_categoria) && !name_lc_seleccion.equals(name_lc_restore)){
                    if(nombre_categoria.equals("")){
                        num_filtros++;
                    }
                    nombre_categoria = data.getString("title");
                    last_id_category_clicked = Integer.parseInt(id_categoria);
                    last_name_category_clicked = nombre_categoria;
                }
            } catch (NumberFormatException nfe) {
                // A non-numeric chip id throws before either branch, so only
                // last_id_category_clicked is reset.
                last_id_category_clicked = 0;
            }
            String val = "Filtros";
            if(num_filtros > 0){
                val = "Filtros ("+num_filtros+")";
            }
            txt_num_filtros.setText(val);
            createUrlTagCategory();
        }  else if(action.equals("category_mega_menu")){

            // A category-menu tap closes the dropdown, redraws the menu for the chosen level,
            // empties the list and loads that category with every filter cleared.
            hideDropdown();
            showCategoriesHorizontal(data);
            dataModel.clear();
            adapter.notifyDataSetChanged();
            id_categoria = data.getString("external_id");
            nombre_categoria = data.getString("name");

            try {
                // id_comming_view takes the chosen id unless it equals 1; a non-numeric id leaves
                // it as it was.
                if(id_comming_view!= 1){
                    id_comming_view = Integer.parseInt(id_categoria);
                }
            } catch (NumberFormatException nfe) {

            }


            // clearFilters doesn't touch url_categoria, so the restriction set between the two
            // calls stays in place.
            clearFilters();
            url_categoria = "&requiredobjects=categories-%3Eid%3A"+id_categoria;
            clearFilters();
            createUrlTagCategory();
        } else if(action.equals("detalleSimilar")){
            int id = data.getInt("id");

            Intent intent = new Intent(this, DetalleProductoActivity.class);
            intent.putExtra("id_producto",id);
            startActivity(intent);
        }

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        return actionNavigationMenu.actionMenu(id);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            case R.id.action_shop:
                actionBarMenu.goCarrito(true);
                break;
            case R.id.action_wish:
                try {
                    JSONObject data = new JSONObject();
                    data.put("action", "mis_deseos");
                    TagueoFirebase tag = new TagueoFirebase();
                    tag.tagEvent(getApplicationContext(), data, "toolbar_buscador");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                goLoginWishToolbar();
                break;
            case R.id.action_search:
                actionBarMenu.goBuscador(true);
                break;
            default:  return super.onOptionsItemSelected(item);

        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == RESULT_ACTIVITY_FILTROS){
            if(resultCode == RESULT_OK){

                // When the filter screen changed the column count, clicking the orientation icon
                // applies it through the normal toggle.
                int new_grid_columns = data.getIntExtra("grid_columns", 1);
                if(new_grid_columns != grid_columns){
                    img_orientation.performClick();
                }

                show_filtro_reviews = data.getBooleanExtra("show_filtro_reviews", false);
                id_order = data.getStringExtra("id_order");
                id_categoria = data.getStringExtra("id_categoria");
                nombre_categoria = data.getStringExtra("nombre_categoria");

                categorias = data.getStringExtra("categorias");
                marcas = data.getStringExtra("marcas");
                marca = data.getStringExtra("marca");

                descuentos = data.getStringExtra("descuentos");
                discount = data.getStringExtra("descuento");

                minimo = data.getStringExtra("minimo");
                maximo = data.getStringExtra("maximo");

                min_price = data.getDoubleExtra("min_price", 0);
                max_price = data.getDoubleExtra("max_price", 0);

                show_filtro_discount = data.getBooleanExtra("show_filtro_discount", false);

                show_filtro_fulfillment = data.getBooleanExtra("show_filtro_fulfillment", false);
                num_review = data.getIntExtra("num_review", 0);

                url_anteater = data.getStringExtra("url_anteater");
                url_categoria = data.getStringExtra("url_categoria");
                url_tienda = data.getStringExtra("url_tienda");
                url_marcas = data.getStringExtra("url_marcas");
                url_reviews = data.getStringExtra("url_reviews");
                url_discount = data.getStringExtra("url_discount");
                url_shipping = data.getStringExtra("url_shipping");
                url_express = data.getStringExtra("url_express");
                url_order = data.getStringExtra("url_order");

                // The filter screen already ran the query, so its rows are shown without a new
                // request.
                dataModel = ((ArrayList<SimpleProductModel>) data.getSerializableExtra("result"));
                int num_elements = data.getIntExtra("num_resultados", 0);

                // num_filtros is taken as the filter screen counted it, so the switch changes
                // below must not alter it.
                num_filtros = data.getIntExtra("num_filtros", 0);

                // Same capping as continueAction, e.g. 1534 shows as 1000 with a "+".
                num_elements = transformNumber(num_elements);
                String plus = "";
                if (num_elements >= 1000) {
                    plus = "+";
                }
                txt_num_resultados.setText(plus + MyHelper.formatNumber(Double.valueOf(num_elements), 0) + " resultados");
                String val = "Filtros";
                if(num_filtros > 0){
                    val = "Filtros ("+num_filtros+")";
                }
                txt_num_filtros.setText(val);
                if(url_express.equals("")){
                    // noCheckedForResult and preventLoadAgainFiltroExpress go false so an uncheck
                    // through setChecked neither decrements the count nor reloads.
                    noCheckedForResult = false;
                    switch_express.setChecked(false);

                    preventLoadAgainFiltroExpress = false;
                }else{
                    // isCheckedForResult is true only during setChecked, so the listener doesn't
                    // add express to the count a second time.
                    isCheckedForResult = true;
                    switch_express.setChecked(true);
                    isCheckedForResult = false;
                }
                // The switch row and the orientation icon take turns in the same place.
                if(!show_filtro_fulfillment){
                    ly_filtro_express.setVisibility(View.GONE);
                    img_orientation.setVisibility(View.VISIBLE);
                }else{
                    ly_filtro_express.setVisibility(View.VISIBLE);
                    img_orientation.setVisibility(View.GONE);
                }

                // Scrolling on from the filter screen's rows starts from offset 0 plus one page.
                pagin_start = 0;




                // In free search the chips are rebuilt from the returned breadcrumbs, with the
                // chosen category first.
                if(comming_view == 0){
                    _id = 0;
                    _nivel = 0;
                    isHeader = false;
                    isClickTag = false;
                    dataModelTags.clear();

                    if(adapter_category != null){
                        adapter_category.notifyDataSetChanged();
                    }

                    try {
                        JSONArray array = new JSONArray(categorias);

                        if(comming_view == 1){
                            id_categoria = String.valueOf(id_comming_view);
                        }
                        // The chosen category becomes the pre-selected chip; a non-numeric id
                        // leaves only the name to match.
                        if(array.length() > 0){

                            try {
                                last_id_category_clicked = Integer.parseInt(id_categoria);
                            } catch (NumberFormatException nfe) {
                                last_id_category_clicked = 0;
                            }
                            last_name_category_clicked = nombre_categoria;

                            ly_tags.setVisibility(View.VISIBLE);
                            recyclerViewCategorias.setVisibility(View.VISIBLE);
                            createTagsCategoryBusqueda(array);
                        }else{
                            ly_tags.setVisibility(View.GONE);
                            tv_name_categoria.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A new adapter over the returned list replaces the old one.
                adapter = new SimpleProductAdapter(this, dataModel,this);
                recyclerView.setAdapter(adapter);
            }
        }else if(requestCode == RESULT_ACTIVITY_LOGIN_WISH){
            // A successful login or registration from a wish tap refreshes the header and arms the
            // heart tap for the next cart count.
            if(resultCode == RESULT_OK){
                heartActive = true;
                checkLogin();
            }
        }else if(requestCode == RESULT_ACTIVITY_REGISTRO_WISH){
            if(resultCode == RESULT_OK){
                heartActive = true;
                checkLogin();
            }
        }else if(requestCode == ServiceApi.RELOAD_ACTIVITY_BY_ERROR_CONNECTION){
            // On a retry request the screen relaunches with the same mode, id, name and query and
            // closes; a non-OK result closes it.
            if(resultCode == RESULT_OK){
                if(data.hasExtra("reload_activity")){
                    if(data.getBooleanExtra("reload_activity", false)){
                        Intent intent = new Intent(this, BusquedaResultadosAnteaterActivity.class);
                        intent.putExtra("view_coming", view_coming);
                        intent.putExtra("comming_view", comming_view);
                        intent.putExtra("id_comming_view", id_comming_view);
                        intent.putExtra("name_view", name_view);
                        intent.putExtra("val", word);
                        startActivity(intent);
                        finish();
                    }
                }
            }else{
                finish();
            }
        }
    }

    /**
     * Retrofit version of the cart-count call, run from onResume. It repeats the badge, address
     * and heart steps of processFinish's counter branch in the callback, which Retrofit delivers
     * on the main thread.
     */
    private void retrofitCountCart(){

        String token = MySettings.getPrefVal(this, "idCarrito");
        if(!token.equals("")){


            // Nothing is requested when no cart id is stored.
            Call<ResponseBody> response = SingleTon.setSingletonReleaseClaro().simpleGet("app/v1/cart-counter/"+token);
            response.enqueue(new Callback <ResponseBody>() {
                @Override
                public void onResponse(Call <ResponseBody> call, Response <ResponseBody> response) {
                    try {
                        int code = response.code();
                        if(response.body() != null){
                            String response_body = response.body().string();

                            // Only a body that starts with "{" is parsed; anything else is
                            // ignored.
                            if(response_body.startsWith("{")){
                                JSONObject object = new JSONObject(response_body);
                                if(object.getJSONObject("data").has("cart")){
                                    setBadgeCount(getApplicationContext(), localLayerDrawable, cartItem, String.valueOf(object.getJSONObject("data").getJSONObject("cart").getInt("total_items")
                                    ));
                                    if(view_coming == 201){
                                        getDirecciones();
                                    }

                                    if(heartActive){
                                        activeHeart();
                                        heartActive = false;
                                    }
                                    if(toolbar_heart){
                                        toolbar_heart = false;
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call <ResponseBody> call, Throwable throwable) {

                }
            });
        }
    }
    /**
     * Re-reads the token and user data and, when logged in, updates the header, the drawer items
     * and the delivery address.
     */
    private void checkLogin(){
        String token = MySettings.getPrefVal(this, "token_user");
        has_token = !token.equals("");
        nombre_user = MySettings.getPrefVal(this, "nombre_user");
        correo_user = MySettings.getPrefVal(this, "correo_user");
        if(has_token){
            ic_right.setVisibility(View.GONE);
            txt_name_user.setText("Hola "+nombre_user);
            txt_correo_user.setVisibility(View.VISIBLE);
            txt_correo_user.setText(correo_user);
            nav_Menu.findItem(R.id.menu_pedidos).setVisible(true);
            nav_Menu.findItem(R.id.menu_direcciones).setVisible(true);

            st_dir_cp = MySettings.getPrefVal(this, "direccion_predeterminada");
            if(!st_dir_cp.equals("")){
                txt_dir_cp.setText(st_dir_cp);
            }
        }
    }
    /**
     * Taps the heart of the row at the stored position after login, running the heart's own click
     * handling, so the wish action happens without a second tap.
     */
    private void activeHeart() throws JSONException {

        // The position is looked up in the results grid first and, when that row isn't laid out,
        // in the recommendations grid.
        View viewL = mLayoutManager.findViewByPosition(view_coming_data.getInt("position"));
        if(viewL == null) {
            viewL = mLayoutManager_recomendados.findViewByPosition(view_coming_data.getInt("position"));
        }
        ImageView heart = (ImageView) viewL.findViewById(R.id.img_heart);
        heart.performClick();
    }

    @Override
    public void onBackPressed() {
        if(view_coming == 101){
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(toolbar_heart){
            checkLogin();
        }
        retrofitCountCart();
    }

    /**
     * Fetches the category tree for id_categoria; on HTTP 200 the "data" object is stored and
     * drawn. Failures and other codes leave the menu hidden.
     */
    private void requestCategoryTree(){
            Call<ResponseBody> response = SingleTon.setSingletonBetaDevClaro().simpleGet("categories/v1/category/"+id_categoria+"/tree");
            response.enqueue(new Callback <ResponseBody>() {
                @Override
                public void onResponse(Call <ResponseBody> call, Response <ResponseBody> response) {
                    try {
                        int code = response.code();
                        if(response.body() != null){
                            String response_body = response.body().string();
                            if(code == 200){
                                JSONObject object = new JSONObject(response_body);
                                jsonCategoryTree = object.getJSONObject("data");
                                showCategoriesHorizontal(jsonCategoryTree);
                           }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call <ResponseBody> call, Throwable throwable) {

                }
            });

    }

    /**
     * Draws the category menu for the given node by its "level" (0, 1 or 2). The level check reads
     * the stored tree's root, so a tree whose root is deeper than 1 never shows the menu; other
     * node levels change nothing.
     */
    private void showCategoriesHorizontal(JSONObject json) throws JSONException {
        if(jsonCategoryTree.getInt("level") > 1){
            return;
        }else{
            linearLayoutMegaHorizontal.setVisibility(View.VISIBLE);
        }
        // current_id_category_level tracks the node drawn, which cleanMegaMenu uses to decide how
        // far to go back.
        current_id_category_level = json.getInt("level");
        switch(current_id_category_level){
            case 0:
                populateLevel0(json);
                break;
            case 1:
                populateLevel1(json);
                break;
            case 2:
                populateLevel2(json);
                break;
        }
    }
    /**
     * Root view: the tree's name and id become the current category, and its visible, active
     * children become the top carousel.
     */
    private void populateLevel0(JSONObject json){
        try {
            modelMegaMenuHeader = new ArrayList<>();
            JSONArray array;

            nombre_categoria = json.getString("name");
            id_categoria = json.getString("external_id");
            array = json.getJSONArray("children");
            String jsarray =  json.getJSONArray("children").toString();
            for(int i=0; i<array.length(); i++){
                JSONObject obj = array.getJSONObject(i);
                int id = obj.getInt("external_id");
                String title = obj.getString("name");
                int nivel = obj.getInt("level");
                String subs_cat = obj.getJSONArray("children").toString();
                String icon = obj.getString("icon");
                Boolean clicked = false;
                int visible = obj.getInt("visible");
                int status = obj.getInt("status");
                // Only children with visible 1 and status 1 are listed.
                if(visible == 1 && status == 1){
                    // Each item carries its own children and the whole sibling list as a JSON
                    // string, which the adapter hands back on tap.
                    modelMegaMenuHeader.add(new WidgetMegaMenuModel(id, nivel, i, title, new JSONArray(subs_cat), jsarray, icon, clicked));
                }
            }
            adapterMegaMenuHorizontalHeader = new WidgetMegaMenuHorizontalAdapter(this, modelMegaMenuHeader);
            adapterMegaMenuHorizontalHeader.notifyDataSetChanged();

            recyclerViewCategoriesHorizontal.setAdapter(adapterMegaMenuHorizontalHeader);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Level-1 view: shows the chosen category as a chip with icon and name, puts its children in
     * the top carousel, and fills the dropdown with its siblings, marking the chosen one.
     */
    private void populateLevel1(JSONObject json){
        try {

            //Carousel Top
            modelMegaMenuHeader = new ArrayList<>();
            //Carousel Dropdown
            modelMegaMenuBottomLevel1 = new ArrayList<>();

            // Kept so a level-2 clear can return to this category.
            id_categoria_seleced_level1 = json.getInt("external_id");
            nombre_categoria = json.getString("name");
            String icon = json.getString("icon");

            Glide.with(this)
                    .load(icon)
                    .placeholder(R.drawable.noimage)
                    .into(imageViewSelectedLevel1);

            linearLayoutSelectedLevel1.setVisibility(View.VISIBLE);
            // Long names are split over two lines at the middle word.
            textViewSelectedLevel1.setText(toTwoLines(nombre_categoria));
            textViewSelectedLevel1.setTypeface(null, Typeface.BOLD);
            textViewSeparator.setVisibility(View.VISIBLE);
            linearLayoutSelectedLevel2.setVisibility(View.GONE);
            recyclerViewCategoriesHorizontal.setVisibility(View.VISIBLE);
            //Top
            JSONArray array;
            array = new JSONArray(json.getString("children"));
            String jsarray = json.getString("children");
            for(int i=0; i<array.length(); i++){
                JSONObject obj = array.getJSONObject(i);
                int id = obj.getInt("external_id");
                String title = obj.getString("name");
                int nivel = obj.getInt("level");
                String subs_cat = obj.getJSONArray("children").toString();
                String subs_icon = obj.getString("icon");
                int visible = obj.getInt("visible");
                int status = obj.getInt("status");
                if(visible == 1 && status == 1){
                    modelMegaMenuHeader.add(new WidgetMegaMenuModel(id, nivel, i, title, new JSONArray(subs_cat), jsarray, subs_icon, false));
                }
            }
            adapterMegaMenuHorizontalHeader = new WidgetMegaMenuHorizontalAdapter(this, modelMegaMenuHeader);
            adapterMegaMenuHorizontalHeader.notifyDataSetChanged();

            recyclerViewCategoriesHorizontal.setAdapter(adapterMegaMenuHorizontalHeader);

            //Bottom Level 1
            array = json.has("ancestors_tree") ? new JSONObject(json.getString("ancestors_tree")).getJSONArray("children") : new JSONArray(json.getString("brothers"));

            // Siblings come from "ancestors_tree.children" when present, otherwise from
            // "brothers"; the entry whose id matches is marked as selected.
            for(int i=0; i<array.length(); i++){
                JSONObject obj = array.getJSONObject(i);
                int id = obj.getInt("external_id");
                String title = obj.getString("name");
                int nivel = obj.getInt("level");
                String subs_cat = obj.getJSONArray("children").toString();
                String subs_icon = obj.getString("icon");
                Boolean click = (id_categoria_seleced_level1 == id) ? true : false;
                int visible = obj.getInt("visible");
                int status = obj.getInt("status");
                if(visible == 1 && status == 1){
                    modelMegaMenuBottomLevel1.add(new WidgetMegaMenuModel(id, nivel, i, title, new JSONArray(subs_cat), array.toString(), subs_icon, click));
                }
            }
            adapterMegaMenuHorizontalBottom = new WidgetMegaMenuHorizontalAdapter(this, modelMegaMenuBottomLevel1);
            adapterMegaMenuHorizontalBottom.notifyDataSetChanged();

            recyclerViewCategoriesDropdown.setAdapter(adapterMegaMenuHorizontalBottom);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Level-2 view: adds a second chip, hides the top carousel and fills the dropdown with the
     * node's "brothers", marking the selected one.
     */
    private void populateLevel2(JSONObject json){
        try {
            nombre_categoria = json.getString("name");
            int id_selected = json.getInt("external_id");
            linearLayoutSelectedLevel2.setVisibility(View.VISIBLE);
            String icon = json.getString("icon");
            Glide.with(this)
                    .load(icon)
                    .placeholder(R.drawable.noimage)
                    .into(imageViewSelectedLevel2);
            textViewSelectedLevel2.setText(toTwoLines(nombre_categoria));
            textViewSelectedLevel2.setTypeface(null, Typeface.BOLD);
            recyclerViewCategoriesHorizontal.setVisibility(View.GONE);
            modelMegaMenuBottom = new ArrayList<>();

            JSONArray array;
            array = new JSONArray(json.getString("brothers"));
            for(int i=0; i<array.length(); i++){
                JSONObject obj = array.getJSONObject(i);
                int id = obj.getInt("external_id");
                String title = obj.getString("name");
                int nivel = obj.getInt("level");
                String subs_cat = obj.getJSONArray("children").toString();
                String subs_icon = obj.getString("icon");
                Boolean click = (id_selected == id) ? true : false;
                int visible = obj.getInt("visible");
                int status = obj.getInt("status");
                if(visible == 1 && status == 1){
                    modelMegaMenuBottom.add(new WidgetMegaMenuModel(id, nivel, i, title, new JSONArray(subs_cat), array.toString(), subs_icon, click));
                }
            }
            adapterMegaMenuHorizontalBottom = new WidgetMegaMenuHorizontalAdapter(this, modelMegaMenuBottom);
            adapterMegaMenuHorizontalBottom.notifyDataSetChanged();

            recyclerViewCategoriesDropdown.setAdapter(adapterMegaMenuHorizontalBottom);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the dropdown. While it is open the filter bar is hidden and the app bar's scroll
     * flags are cleared so it stays put; the list shown follows the chip tapped, 1 for level-1
     * siblings and 2 for level-2.
     */
    private void showDropdown(int id){
        if(containerDropdown.getVisibility() == View.GONE) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) linearLayoutScrollFlags.getLayoutParams();
            params.setScrollFlags(0);
            linearLayoutScrollFlags.setLayoutParams(params);
            containerDropdown.setVisibility(View.VISIBLE);
            current_id_category_level = id;
            c_filtros.setVisibility(View.GONE);
            switch (id){
                case 1:
                    adapterMegaMenuHorizontalBottom = new WidgetMegaMenuHorizontalAdapter(this, modelMegaMenuBottomLevel1);
                    adapterMegaMenuHorizontalBottom.notifyDataSetChanged();

                    recyclerViewCategoriesDropdown.setAdapter(adapterMegaMenuHorizontalBottom);
                    break;
                case 2:
                    adapterMegaMenuHorizontalBottom = new WidgetMegaMenuHorizontalAdapter(this, modelMegaMenuBottom);
                    adapterMegaMenuHorizontalBottom.notifyDataSetChanged();

                    recyclerViewCategoriesDropdown.setAdapter(adapterMegaMenuHorizontalBottom);
                    break;
            }
        }else{
            hideDropdown();
        }
    }
    /**
     * Restores the filter bar and the scroll and enter-always flags, so the bar hides on scroll
     * down and returns on any scroll up.
     */
    private void hideDropdown(){
        c_filtros.setVisibility(View.VISIBLE);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) linearLayoutScrollFlags.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL|AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        linearLayoutScrollFlags.setLayoutParams(params);
        containerDropdown.setVisibility(View.GONE);
    }

    /**
     * Steps the category menu back one level and reloads. From level 1 it returns to the root or
     * ancestor node with all filters cleared; from level 2 it returns to the saved level-1
     * category.
     */
    private void cleanMegaMenu(){
        JSONArray array;
        switch (current_id_category_level){
            case 1:
                linearLayoutSelectedLevel2.setVisibility(View.GONE);
                linearLayoutSelectedLevel1.setVisibility(View.GONE);
                textViewSeparator.setVisibility(View.GONE);
                current_id_category_level = 0;
                dataModel.clear();
                adapter.notifyDataSetChanged();

                try {
                    //Llenamos carousel Top

                    JSONObject object = jsonCategoryTree;
                    // The node's parent tree, when present as an object, supplies the categories
                    // to list again.
                    if(jsonCategoryTree.get("ancestors_tree") instanceof JSONObject) {
                        object = jsonCategoryTree.getJSONObject("ancestors_tree");

                    }
                    array = object.getJSONArray("children");
                    String jsarray = object.getJSONArray("children").toString();
                    // The level-1 list is refilled with every child, not only the visible, active
                    // ones.
                    modelMegaMenuBottomLevel1.clear();
                    for(int i=0; i<array.length(); i++){
                        JSONObject obj = array.getJSONObject(i);
                        int id = obj.getInt("external_id");
                        String title = obj.getString("name");
                        int nivel = obj.getInt("level");
                        String subs_cat = obj.getJSONArray("children").toString();
                        String icon = obj.getString("icon");
                        Boolean clicked = false;
                        modelMegaMenuBottomLevel1.add(new WidgetMegaMenuModel(id, nivel, i, title, new JSONArray(subs_cat), jsarray, icon, clicked));

                    }

                    // The category reverts to that parent node.
                    id_categoria = object.getString("external_id");
                    nombre_categoria = object.getString("name");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The query is rebuilt only after the filters are cleared, so no earlier filter
                // carries over.
                clearFilters();
                createUrlTagCategory();

                adapterMegaMenuHorizontalHeader = new WidgetMegaMenuHorizontalAdapter(this, modelMegaMenuBottomLevel1);
                adapterMegaMenuHorizontalHeader.notifyDataSetChanged();

                recyclerViewCategoriesHorizontal.setAdapter(adapterMegaMenuHorizontalHeader);
                recyclerViewCategoriesHorizontal.setVisibility(View.VISIBLE);
                hideDropdown();

                break;
            case 2:
                // Level 2 returns to the level-1 choice, so the chip, carousel and dropdown show
                // that level again.
                hideDropdown();
                linearLayoutSelectedLevel2.setVisibility(View.GONE);

                imageViewSelectedLevel1Arrow.setVisibility(View.VISIBLE);

                recyclerViewCategoriesHorizontal.setVisibility(View.VISIBLE);
                current_id_category_level = 1;
                // The level-1 siblings become the dropdown again.
                adapterMegaMenuHorizontalBottom = new WidgetMegaMenuHorizontalAdapter(this, modelMegaMenuBottomLevel1);

                recyclerViewCategoriesDropdown.setAdapter(adapterMegaMenuHorizontalBottom);

                adapterMegaMenuHorizontalBottom.notifyDataSetChanged();
                dataModel.clear();
                adapter.notifyDataSetChanged();

                // id_categoria_seleced_level1 was saved by populateLevel1.
                id_categoria = id_categoria_seleced_level1+"";

                clearFilters();
                createUrlTagCategory();
                break;
        }

    }
    /**
     * Splits a name into two lines when it has three or more words. A line break follows word
     * number half-the-count-plus-one. Example: "a b c d" gives "a b c\nd " and "a b c" gives "a
     * b\nc ". Shorter names come back unchanged apart from a trailing space.
     */
    private String toTwoLines(String text) {
        List l =  Arrays.asList(  text.split(" "));
        Integer type = 0;
        Integer middle = l.size();
        Integer new_middle = middle / 2;
        String concat = "";
        Boolean first_time = true;
        for(Object obj : l){
            type++;
            // middle > 2 alone decides; the middle > 1 test adds nothing beyond it.
            if(type > new_middle && first_time && middle > 1 && middle > 2){
                concat+=  obj+"\n";
                first_time = false;
            }else{
                concat+=   obj+" ";
            }
        }
        return concat;
    }
    /**
     * Resets every filter except the category and price-bucket data, and sets the count to 0.
     */
    private void clearFilters(){
        url_order = "";
        id_order = "";
        url_marcas = "";
        marca = "";
        url_discount = "";
        discount = "";
        url_reviews="";
        url_shipping="";
        url_express = "";
        // noCheckedForResult is cleared before setChecked, so if the listener runs it doesn't
        // decrement num_filtros; the count is zeroed right after.
        noCheckedForResult = false;
        switch_express.setChecked(false);
        preventLoadAgainFiltroExpress = false;
        num_filtros=0;
        minimo = "";
        maximo = "";
        url_tienda = "";
    }

    /**
     * Asks Emarsys for up to 20 products related to the tapped one and, with more than 4, inserts
     * a type-2 row holding their ids and images just after the tapped item. Errors, including
     * those inside the callback, are swallowed.
     */
    private void predictByRelated(int productid, int position, boolean isOdd){
        try {
            // The callback reads dataModel and position when it runs, so rows added or removed in
            // the meantime shift where the related row lands.
            Emarsys.getPredict().recommendProducts(
                RecommendationLogic.related(String.valueOf(productid)),
                    20,
                new ResultListener<Try<List<Product>>>() {
                    @Override
                    public void onResult(Try<List<Product>> response) {
                        try {
                            if (response.getResult() != null) {
                                List<Product> recommendations = response.getResult();
                                // Product ids that aren't numeric are stored as 0.
                                if (recommendations.size() > 4) {
                                    JSONArray jsonArr = new JSONArray();
                                    for (Product a : recommendations) {
                                        int id = 0;
                                        try {
                                            id = Integer.parseInt(a.getProductId());
                                        }catch (NumberFormatException e){
                                            id = 0;
                                        }
                                        String url = String.valueOf(a.getImageUrl());

                                        JSONObject object = new JSONObject();
                                        try {
                                            object.put("id", id);
                                            object.put("img", url);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        jsonArr.put(object);

                                    }
                                    // The row keeps its products as a JSON string in the name
                                    // slot, e.g. [{"id":5,"img":"..."}].
                                    SimpleProductModel model = new SimpleProductModel(0, jsonArr.toString(), 0.00, 0.00, "0", "", "", 0.0, 0, 2, false );
                                    // Past the last item the row is appended instead.
                                    if(dataModel.size() -1 > position ){
                                        int new_position = position + 1;
                                        // In two columns an odd-marked item moves the row one more
                                        // step, e.g. position 3 marked odd inserts at 5 instead of
                                        // 4.
                                        if(grid_columns == 2){
                                            if(isOdd){
                                                new_position++;
                                            }
                                        }
                                        // A related row already at that spot is replaced rather
                                        // than stacked.
                                        if(dataModel.get(new_position).getType() == 2){
                                            dataModel.remove(new_position);
                                        }
                                        dataModel.add(new_position, model);
                                    }else{
                                        dataModel.add(model);
                                    }

                                    adapter.notifyDataSetChanged();
                                }


                            }
                        }catch (Throwable ignored){}
                    }
                });
        }catch (Throwable ignored){}
    }
    /**
     * Removes every type-2 related row, walking backwards so removals don't shift rows still to be
     * checked; index 0 is never checked.
     */
    private void removeAllSimilarProduct(){
        for(int i = dataModel.size()-1; i > 0 ; i--){
            if(dataModel.get(i).getType() == 2){
                dataModel.remove(i);
            }
        }
    }


    /**
     * Retries with the spelling suggestion: a type-3 row records the suggestion with the original
     * query, the search text and val become the suggestion, and createUrl sends the query again.
     * An empty suggestion shows the not-found panel.
     */
    private void suggestion( String suggestion){
        if(!suggestion.equals("")){
            ly_loading.setVisibility(View.VISIBLE);
            SimpleProductModel model = new SimpleProductModel(suggestion, this.val, 3);
            dataModel.add(model);
            tv_search.setText(suggestion);
            // The suggestion goes into val as given, not URL-encoded.
            this.val = suggestion;
            createUrl();
        }else{
            layoutNotFound();
        }
    }

    /**
     * Asks Emarsys for 12 personal recommendations for the not-found panel; fewer than 4 leave the
     * panel hidden, and any error is swallowed.
     */
    private void predictRecomendados(){
        try {
            // A static field on AddProductAdapter, set here before the results arrive.
            AddProductAdapter.grid_columns = 2;
            int slots = 12;
            Emarsys.getPredict().recommendProducts(RecommendationLogic.personal(), slots, new ResultListener<Try<List<Product>>>() {
                @Override
                public void onResult(Try<List<Product>> response) {
                    try {
                        if (response.getResult() != null) {

                            List<Product> recommendations = response.getResult();
                            // With fewer than 4 products nothing is shown.
                            if(recommendations.size() < 4){
                                return;
                            }
                            ly_recomendados.setVisibility(View.VISIBLE);

                            createEmarsysDetalle(recommendations);

                        }
                    }catch (Throwable ignored){}
                }
            });
        }catch (Throwable ignored){}
    }

    /**
     * Builds the recommendation rows: a type-6 header row first, then one type-7 row per product
     * from Emarsys fields and custom fields.
     */
    private void createEmarsysDetalle(List<Product> recommendations) {
        dataModelRecomendados = new ArrayList<>();

        // This empty model stands first in the list and becomes the header row.
        ProductModel model_aux = new ProductModel(0, "", "",  "", 0.0, 0.0, "", "", "", false, 0.0, 0, false, 6,"", "");
        dataModelRecomendados.add(model_aux);

        for (Product a : recommendations) {
            String tienda =  ((String) a.getCustomFields().get("c_tienda"));
            String new_discount = ((String) a.getCustomFields().get("c_descuento"));
            // A missing discount field becomes "0".
            if(new_discount == null){
                new_discount = "0";
            }
            int id = Integer.parseInt( a.getProductId());
            String name = a.getTitle();
            double price = (double) a.getMsrp();
            double sale_price = (double) a.getPrice();
            String link_thumbnail =  String.valueOf(a.getImageUrl());
            String marca_pagos =  (String) a.getCustomFields().get("c_mensualidades");
            String telmex_precio_pagar =  (String) a.getCustomFields().get("c_pagosdesde");
            String telmex_pagos =  (String) a.getCustomFields().get("c_t1_months");
            String precio_pagar =  (String) a.getCustomFields().get("c_t1_price");
            String new_marca_pagos= "";
            String new_telmex_pagos= "";
            // A months field of "noset" (any case) or "0" stays blank; otherwise it becomes "Desde
            // $<price> al mes" from the paired price field.
            if(!marca_pagos.toLowerCase().equals("noset") && !marca_pagos.equals("0") ){
                new_marca_pagos = "Desde $"+ MyHelper.formatNumber(Double.valueOf(telmex_precio_pagar)) +" al mes";
            }

            if(!telmex_pagos.toLowerCase().equals("noset") && !telmex_pagos.equals("0")){
                new_telmex_pagos = "Desde $"+ MyHelper.formatNumber(Double.valueOf(precio_pagar)) +" al mes";
            }

            String sreview =  (String)a.getCustomFields().get("c_reviewsscore");
            String s_total_review =  (String)a.getCustomFields().get("c_reviewstotal");
            String s_fulfillment =  (String)a.getCustomFields().get("c_fulfillment");
            boolean fulfillment = false;
            // Only the exact texts "true" and "false" are parsed; anything else, or a missing
            // field, means false.
            if(( s_fulfillment != null) && ( s_fulfillment.equals("false") || s_fulfillment.equals("true")) ){
                fulfillment = Boolean.parseBoolean( s_fulfillment);
            }

            String category = a.getCategoryPath();
            if(category == null){
                category = "uncategorized";
            }
            // Category paths using ">" are rewritten with "/", e.g. "a>b" becomes "a/b".
            if(category.contains(">")){
                category = category.replace(">", "/");
            }
            // Free shipping is shown when the price is at least the stored minimum, e.g. with 299
            // stored a price of 300 qualifies and 298 doesn't.
            Double min_shipping_price = MySettings.getDoublePrefVal(this, "min_shipping_price");
            String new_marca = a.getBrand();
            Double new_price = Double.valueOf(a.getPrice().floatValue());
            Boolean free_shipping =  !(new_price < min_shipping_price);
            int review = 0, total_review = 0;
            // If either review value fails to parse, both become 0.
            try{
                review = Integer.parseInt(sreview);
                total_review = Integer.parseInt(s_total_review);
            }catch (NumberFormatException e){
                review = 0;
                total_review = 0;
            }
            ProductModel model = new ProductModel(id, link_thumbnail, name, tienda, price, sale_price, new_discount, new_telmex_pagos, new_marca_pagos, free_shipping, review,total_review, fulfillment, 7, category, new_marca);
            dataModelRecomendados.add(model);
        }

        setAdapterRelacionados(dataModelRecomendados);
    }

    /**
     * Odd test on the lowest bit, with 0 treated as 1. Example: 3 gives true, 4 false, 0 true.
     */
    boolean isOdd(int value){
        if(value == 0)
            value = 1;
        return((value &1) != 0);
    }
    /**
     * A new ProductAdapter replaces any earlier one on the recommendations grid.
     */
    private void setAdapterRelacionados(ArrayList<ProductModel> dataList){
        adapter_relacionados = new ProductAdapter(this, dataList);
        recyclerView_recomendados.setAdapter(adapter_relacionados);
    }

}
