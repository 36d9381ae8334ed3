/*
 * Drives the store's home screen: it fetches a home layout from the server, turns each visible
 * block into a JSON row model for a RecyclerView adapter, and then inserts extra rows into that
 * same list as later calls answer, such as a login prompt, a credit widget and a block of
 * recommendations with category tabs. Network results come back through processFinish, which
 * routes each response by the serviceActive code set by whichever request method ran last, so only
 * one ServiceApi request is tracked at a time. After the adapter is set, the credit check or
 * recommendation request runs, and then the cart counter refreshes the toolbar badge, opens the
 * address picker when the launch intent asked for it, and replays a wish-list tap that login
 * interrupted. The activity also handles the side drawer, the postal-code bar, a sticky copy of
 * the category tabs that appears once the in-list tabs scroll under the address bar, analytics
 * events and a two-press exit.
 */
package com.melvirel.claroshop.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.HomeAdapter;
import com.melvirel.claroshop.ui.buscador.algolia.BuscadorResultadosAlgoliaActivity;
import com.melvirel.claroshop.buscador.BusquedaResultadosAnteaterActivity;
import com.melvirel.claroshop.detalleProducto.DetalleProductoActivity;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.ui.login.AuthenticatedActivity;
import com.melvirel.claroshop.login.RegistroActivity;
import com.melvirel.claroshop.menuActions.ActionNavigationMenu;
import com.melvirel.claroshop.menuActivities.CategoriasActivity;
import com.melvirel.claroshop.miCuenta.DireccionesEntregaActivity;
import com.melvirel.claroshop.miCuenta.telmex.DatosTelmexActivity;
import com.melvirel.claroshop.models.WidgetDicoveryHeaderModel;
import com.melvirel.claroshop.models.WidgetProductModel;
import com.melvirel.claroshop.models.WidgetQuickAccessModel;
import com.melvirel.claroshop.models.WidgetSliderModel;
import com.melvirel.claroshop.myBottomSheet.BottomSheetAddCP;
import com.melvirel.claroshop.myBottomSheet.BottomSheetCP;
import com.melvirel.claroshop.myDialogs.MyDialogExpress;
import com.melvirel.claroshop.myDialogs.MyDialogLogin;
import com.melvirel.claroshop.myFunctions.ActionBarCP;
import com.melvirel.claroshop.myFunctions.ActionBarMenu;
import com.melvirel.claroshop.myFunctions.CountDrawable;
import com.melvirel.claroshop.myFunctions.DeviceUtils;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.myFunctions.TageoModel;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.melvirel.claroshop.myFunctions.widget.PreCachingLayoutManager;
import com.melvirel.claroshop.rest.ServiceApi;
import com.melvirel.claroshop.rest.SingleTon;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.emarsys.Emarsys;
import com.emarsys.core.api.result.ResultListener;
import com.emarsys.core.api.result.Try;
import com.emarsys.predict.api.model.Product;
import com.emarsys.predict.api.model.RecommendationLogic;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        EventosClick.ClickElementInterface,
        ServiceApi.ResponseHttp,
        MyDialogLogin.ClickLoginDialog{

    ImageView img_gift;
    ConstraintLayout c_main;
    /**
     * Vertical layout manager for the home list; the scroll listener reads its first visible
     * position to decide when the sticky tabs are shown.
     */
    PreCachingLayoutManager layoutManager;

    private static final String TAG = "consola";
    /**
     * Request codes for login and registration started from the wish-list dialog; onActivityResult
     * matches on them to set heartActive and refresh the session.
     */
    private static final int RESULT_ACTIVITY_LOGIN_WISH = 2;
    private static final int RESULT_ACTIVITY_REGISTRO_WISH = 3;

    private Toolbar toolbar;
    /**
     * Cart toolbar icon as a layer list whose ic_badge layer setBadgeCount replaces; it stays null
     * until onCreateOptionsMenu has run.
     */
    private LayerDrawable localLayerDrawable;
    private NavigationView menu;
    private DrawerLayout drawerLayout;
    private ActionNavigationMenu actionNavigationMenu;
    private ActionBarMenu actionBarMenu;
    private MenuItem cartItem;

    private ImageView img_home;
    private TextView tv_buscador;

    private Menu nav_Menu;
    TextView txt_name_user;
    TextView txt_correo_user;
    /**
     * True when a non-empty token_user preference exists; read in onCreate and again by checkLogin
     * on every resume. It decides between sending wish calls and showing the login dialog, and
     * whether dataHome inserts the login row.
     */
    private Boolean has_token = false;
    private String nombre_user = "";
    private String correo_user = "";
    ConstraintLayout login;

    private RecyclerView recyclerView;
    private RecyclerView recycler_discovery_header;
    private HomeAdapter homeAdapter;
    private HomeRouter router;
    private MyDialogLogin myDialogLogin;
    private MyDialogExpress myDialogExpress;

    private ActionBarCP actionBarCP;
    private BottomSheetCP bottomSheetCP;
    private ConstraintLayout c_envio;
    private TextView txt_dir_cp;
    String st_dir_cp = "";
    /**
     * Postal code from the last validateCP action; validateCp appends it to the zoning path and
     * processFinish passes it on to actionBarCP.setBarCp.
     */
    private String bar_cp = "";
    /**
     * Input layout that came with the validateCP action; actionBarCP.noValidCp receives it when
     * zoning answers with status false.
     */
    private TextInputLayout cp_error;
    private Toast toast;
    private BottomSheetAddCP bottomSheetAddCP;
    LinearLayout ly_loading;

    private RequestBody requestBody = null;
    /**
     * Row list handed to HomeAdapter. getHome replaces it with an empty array, dataHome fills it
     * in display order, and the widget methods later insert rows in place and call
     * notifyDataSetChanged, so every stored index such as discovery_position and telmex_position
     * refers to positions in this array.
     */
    private JSONArray models = null;
    /**
     * Scratch array used to open a gap for the login or discovery row; its contents are copied
     * back into models index by index.
     */
    private JSONArray new_models = null;
    /**
     * Scratch array for the same gap-opening step when a credit or credit-login row is inserted.
     */
    private JSONArray new_models_telmex = null;
    /**
     * Last carousels content handed to createCarrusels.
     */
    private JSONArray array_productos = null;
    /**
     * Code of the request last started, read by processFinish: 1 home, 2 addresses, 3 postal-code
     * zoning, 5 wish add, 6 wish delete, 99 cart counter. Each request method sets it just before
     * starting, so any response is handled as the request started most recently; processFinish has
     * no branch for 5 or 6.
     */
    private int serviceActive = 1;

    private ServiceApi serviceApi;
    /**
     * Version read from preferences in dataHome and compared with the build's version_number
     * string to decide whether the update card shows.
     */
    private Double app_version = 0.0;
    private CardView card_actualizacion;

    /**
     * Category tab models built once by createDiscovery; restartDiscoveryHeaderModel flips their
     * selected flags when a tab is tapped.
     */
    private List<WidgetDicoveryHeaderModel> widgetDicoveryHeaderModel;
    /**
     * Container that the recommendation callbacks fill with rows of three products. The first
     * personal load creates it; after a tab tap it is the container sent in the tap data.
     */
    private LinearLayout contenedor_discover_emarsys;
    /**
     * Spinner taken from the tab-tap data; made visible when a tab is chosen and hidden once its
     * recommendations are laid out.
     */
    private ProgressBar progressBar_discovery_emarsys;
    /**
     * True until the first cart count finishes, or is skipped for lack of a cart id; while it is
     * true onResume only runs checkLogin, which keeps the first resume from starting a second home
     * request or cart count.
     */
    private boolean firstLoad = true;

    /**
     * Set when login or registration from the wish dialog returns RESULT_OK. It blocks the
     * first_login reload in onResume, and the next finished cart count clears it after replaying
     * the heart tap through activeHeart.
     */
    Boolean heartActive = false;
    /**
     * Dialog data saved before opening login or registration; its view entry holds the heart
     * ImageView that activeHeart clicks again.
     */
    private JSONObject view_coming_data = new JSONObject();
    /**
     * Launch extra; a value of 1 makes the first finished cart count call getDirecciones once and
     * then reset it to 0.
     */
    private int view_coming;
    /**
     * False until the first personal recommendation result builds the discovery row. While false,
     * setLogicEmarsysTodos creates a fresh container and then inserts the row; once true it only
     * fills the current container. Callers reset it before a full reload so the row is inserted
     * again.
     */
    private boolean first_time_discovery_header = false;
    /**
     * Title of the chosen tab, passed to the search screen by goVermasHeaderDiscovery; starts as
     * para ti.
     */
    private String discovery_header_selected = "para ti";
    /**
     * Index in models where the discovery row goes, computed in dataHome from the block's order
     * and shifted for carousels, empty blocks and inserted rows; lowered by one when a row before
     * it is closed.
     */
    private int discovery_position = 0;
    /**
     * Index used when inserting the credit or credit-login row. Starts at 2; dataHome recomputes
     * it from the block's order only when the telmex_position preference is set, and both
     * createWidgetTelmex overloads set it to 0, which persists for later calls.
     */
    private int telmex_position = 2;
    private int login_position = 4;
    /**
     * Horizontal offset the in-list tabs scrolled before the sticky tabs were first shown; the
     * scroll listener applies it once so both strips line up.
     */
    int initPosition = 0;
    /**
     * True until that one-time catch-up scroll happens. While true, in-list scrolls add to
     * initPosition and sticky scrolls are not mirrored back.
     */
    Boolean firstInitPosition = true;
    int homeMaxPosition = 1;
    /**
     * Extra rows produced by the carousels block: its content length minus one, since the block
     * itself already holds one position. Stays unchanged when the block has one carousel or none.
     */
    int num_carousels = 0;
    /**
     * The carousels block's order value, which is 1-based, set only when it has more than one
     * carousel.
     */
    int position_carousels = 0;
    /**
     * Visible flag of the emarsys block; recommendations are requested only when it and the
     * emarsys_on preference are both true.
     */
    Boolean emarsys_on_detalle = false;
    /**
     * Visible flag of the tmx_credit block; setAdapter uses it to choose between the credit path
     * and going straight to recommendations.
     */
    Boolean telmex_on_detalle = false;
    /**
     * Number of visible blocks whose content is null or an empty array, counted in dataHome and
     * subtracted from positions in the tmx_credit case. It adds up across calls, so callers reset
     * it to 0 before a reload.
     */
    int count_element_no_visibles = 0;

    /**
     * True from getHome until the end of setAdapter; onResume skips its own cart count while it is
     * set, leaving the count to setAdapter.
     */
    Boolean request_gethome = false;
    Boolean telmex_logged = true;
    /**
     * Time in milliseconds of the back press that last showed the exit toast; 0 until the first
     * press.
     */
    private long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_layout_home);

        // The router receives promotion, store, quick access and link taps from
        // clickElementInterface.
        router = new HomeRouter(this);
        bottomSheetAddCP = new BottomSheetAddCP(this);

        toolbar         = findViewById(R.id.header);
        Drawable icon   = ContextCompat.getDrawable(this, R.drawable.ic_menu_black_24dp);

        toolbar.setNavigationIcon(icon);
        // setSupportActionBar must run before getSupportActionBar, which only returns the
        // toolbar's action bar from then on.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        img_home = findViewById(R.id.img_home);

        actionBarCP = new ActionBarCP(HomeActivity.this);
        c_envio = findViewById(R.id.c_envio);
        txt_dir_cp = findViewById(R.id.txt_dir_cp);

        drawerLayout = findViewById(R.id.drawerLayout);
        menu = findViewById(R.id.navview);
        menu.setNavigationItemSelectedListener(this);

        actionBarMenu = new ActionBarMenu(HomeActivity.this);
        // onNavigationItemSelected forwards every drawer tap to this object, which shares the
        // toolbar's ActionBarMenu.
        actionNavigationMenu = new ActionNavigationMenu(this, drawerLayout, actionBarMenu);

        // The drawer header is inflated here so its login row and user labels can be filled in
        // below.
        View viewMenu = menu.inflateHeaderView(R.layout.menu_header);

        nav_Menu = menu.getMenu();
        // Drawer items for the credit screen and the blog appear only when their preference flags
        // are set; orders and addresses appear only with a session.
        if (MySettings.getBooleanPrefVal(this,"telmex")){
            nav_Menu.findItem(R.id.menu_telmex).setVisible(true);
        }

        // A saved non-empty token counts as a session; checkLogin repeats the same test on every
        // resume.
        has_token = !MySettings.getPrefVal(this, "token_user").equals("");
        nombre_user = MySettings.getPrefVal(this, "nombre_user");
        correo_user = MySettings.getPrefVal(this, "correo_user");

        login = viewMenu.findViewById(R.id.login);
        txt_name_user = viewMenu.findViewById(R.id.txt_name_user);
        txt_correo_user = viewMenu.findViewById(R.id.txt_correo_user);

        if (has_token){
            // With a session the arrow on the login row is hidden, and tapping the row does
            // nothing because the listener below only opens login without a token.
            ImageView ic_right = viewMenu.findViewById(R.id.ic_right);
            ic_right.setVisibility(View.GONE);

            txt_name_user.setText("Hola " + nombre_user);
            txt_correo_user.setVisibility(View.VISIBLE);
            txt_correo_user.setText(correo_user);

            nav_Menu.findItem(R.id.menu_pedidos).setVisible(true);
            nav_Menu.findItem(R.id.menu_direcciones).setVisible(true);

        }

        if (MySettings.getBooleanPrefVal(this, "blog_active")){
            nav_Menu.findItem(R.id.menu_blog).setVisible(true);
        }

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!has_token) {
                    Intent i = new Intent(getApplicationContext(), AuthenticatedActivity.class);
                    startActivity(i);
                }
            }
        });

        // Si está guardada, mostrar la dirección predeterminada
        String st_dir_prederteminada = MySettings.getPrefVal(this, "direccion_predeterminada");
        if (!st_dir_prederteminada.equals("")){
            txt_dir_cp.setText( st_dir_prederteminada );
        }

        // Tapping the address bar lists saved addresses for a session, or asks for a postal code
        // without one.
        c_envio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDirecciones();
            }
        });

        // 0 when the extra is absent, which skips the deferred address picker.
        view_coming = getIntent().getIntExtra("view_coming", 0);

        ly_loading = (LinearLayout) findViewById(R.id.ly_loading);
        c_main = (ConstraintLayout) findViewById(R.id.c_main);

        img_gift = (ImageView) findViewById(R.id.img_gift);
        // The loading drawable is looked up by name in this package and loaded through Glide into
        // the loading image.
        int rid_gift = getResources().getIdentifier("ic_loading", "drawable", getPackageName());
        Glide.with(this).load(rid_gift).into(img_gift);

        recyclerView = findViewById(R.id.recyclerView);
        // Fixed size skips relayout when the adapter content changes, and up to 20 detached row
        // views are kept for reuse without rebinding.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);

        tv_buscador = findViewById(R.id.tv_buscador);
        tv_buscador.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionBarMenu.goBuscador(false);
            }
        });

        // The extra layout space passed is nine screen heights, for example 18000 for a 2000-pixel
        // screen.
        layoutManager = new PreCachingLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        int screenHeight = DeviceUtils.getScreenHeight(this);
        layoutManager.setExtraLayoutSpace( screenHeight *9);
        recyclerView.setLayoutManager(layoutManager);
        recycler_discovery_header = (RecyclerView) findViewById(R.id.recycler_discovery_header);
        // Horizontal strip for the sticky copy of the category tabs; the scroll listener shows and
        // hides it.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(HomeActivity.this, RecyclerView.HORIZONTAL, false);
        recycler_discovery_header.setLayoutManager(horizontalLayoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The sticky tabs are managed only once the list has scrolled past its first row;
                // at position 0 their visibility is left as it was.
                if (layoutManager.findFirstVisibleItemPosition() > 0){
                    int mFirstvisiable = layoutManager.findFirstVisibleItemPosition();
                    // When the first visible row has view type 11, its view is expected to contain
                    // a recycler_discovery_header strip, which is measured below.
                    if (homeAdapter.getItemViewType(mFirstvisiable) == 11) {
                        View l = recyclerView.getLayoutManager().findViewByPosition(mFirstvisiable);
                        RecyclerView recycler_discovery_2 = l.findViewById(R.id.recycler_discovery_header);
                        int[] buscador_position = new int[2];
                        // Both rectangles are in screen coordinates, so the tab strip's top can be
                        // compared with the bottom of the address bar although they sit in
                        // different parents.
                        c_envio.getLocationOnScreen(buscador_position);
                        Rect rc_bus = new Rect(buscador_position[0], buscador_position[1],buscador_position[0] + c_envio.getWidth(), buscador_position[1] + c_envio.getHeight());
                        int[] discovery_2_pos = new int[2];
                        recycler_discovery_2.getLocationOnScreen(discovery_2_pos);
                        Rect rc = new Rect(discovery_2_pos[0], discovery_2_pos[1],discovery_2_pos[0] + recycler_discovery_2.getWidth(), discovery_2_pos[1] + recycler_discovery_2.getHeight());
                        // The sticky strip shows once the in-list strip's top reaches the address
                        // bar's bottom, and a top of exactly 0 is treated as not placed. Example:
                        // bar bottom 300 and strip top 280 show it; strip top 450 hides it.
                        if (rc.top <= rc_bus.bottom && rc.top != 0){
                            // The first visible sticky strip is scrolled by the accumulated
                            // initPosition to match the in-list strip; visibility is checked
                            // before the setVisibility below, so if the strip was hidden the
                            // catch-up happens on a later scroll event.
                            if (firstInitPosition){
                                if (recycler_discovery_header.getVisibility() == View.VISIBLE){
                                    recycler_discovery_header.scrollBy(initPosition,0);
                                    firstInitPosition = false;
                                }
                            }
                            recycler_discovery_header.setVisibility(View.VISIBLE);
                        } else {
                            recycler_discovery_header.setVisibility(View.GONE);
                        }
                    } else {
                        recycler_discovery_header.setVisibility(View.GONE);
                    }
                }
            }
        });

        card_actualizacion = (CardView) findViewById(R.id.card_actualizacion);

        // The login dialog reports its positive button back through clickDialogPositive.
        myDialogLogin = new MyDialogLogin(this);
        myDialogExpress = new MyDialogExpress(this);

        // Toolbar listeners are wired before getHome starts the home request.
        clickBars();
        getHome();
    }

    // CLICK: Cerrar actualizar
    public void closeActualizar(View view) {
        // Clearing show_act keeps dataHome from showing the update card again, even while the
        // stored version is still newer.
        MySettings.setBooleanPrefVal(getApplicationContext(), "show_act", false);
        card_actualizacion.setVisibility(View.GONE);
    }

    // CLICK: Vamos a actualizar
    public void actualizar(View view) throws JSONException {
        // An analytics event is logged before MyHelper.goRate is called.
        JSONObject data = new JSONObject();
        data.put("actualiza_app", "ir_a_playstore");

        TagueoFirebase tagueo = new TagueoFirebase();
        tagueo.tagEvent(this,data,"actualiza");

        MyHelper.goRate(this);
    }

    // IR MENÚ CATEGORÍAS
    private void goCategoriasmenu() {
        Intent i = new Intent(this, CategoriasActivity.class);
        startActivity(i);
    }

    /*
    *
    *
    *
    * HOME
    *
    *
    *
    * */

    // GET: HOME
    private void getHome(){
        // Every reload starts from an empty models array and marks a home request in progress;
        // processFinish sends code 1 to dataHome. Callers that reload also reset
        // count_element_no_visibles and first_time_discovery_header, which this method leaves as
        // they are.
        request_gethome= true;
        serviceActive = 1;
        models = new JSONArray();
        serviceApi = new ServiceApi(this,  false, 11, "");
        serviceApi.startConnection("management/home-app", requestBody, "GET");
    }

    /**
     * Refreshes the cart badge and then runs deferred work: the address picker asked for at launch
     * and the replayed heart tap. With a saved cart id that work runs in processFinish code 99
     * once the count answers.
     */
    private void getCountCart() {
        serviceActive = 99;
        String idCarrito = MySettings.getPrefVal(this, "idCarrito");
        // With no saved cart id no request runs, so firstLoad is cleared and the deferred steps
        // run here instead of in processFinish.
        if (!idCarrito.equals("")){
            serviceApi = new ServiceApi(this, false, 5, "");
            serviceApi.startConnection("app/v1/cart-counter/" + idCarrito, requestBody, "GET");
        } else {
            firstLoad = false;
            if (view_coming == 1){
                view_coming = 0;
                getDirecciones();
            }
            if (heartActive){
                heartActive = false;
                try {
                    activeHeart();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*
    *
    *
    *
    * DIRECCION DE ENVÍO
    *
    *
    *
    * */

    private void getDirecciones() {
        // With a session the saved addresses are fetched and shown in BottomSheetCP by
        // processFinish code 2; without one a fresh BottomSheetAddCP opens at once so a postal
        // code can be typed.
        serviceActive = 2;
        String token_user = MySettings.getPrefVal(this, "token_user");
        if (!token_user.equals("")){
            serviceApi = new ServiceApi(this, true, 5, "");
            serviceApi.startConnection("app/v1/address?token=" + token_user, requestBody, "GET");
        } else {
            bottomSheetAddCP = new BottomSheetAddCP(HomeActivity.this);
            bottomSheetAddCP.linear_condition_ = 2;
            bottomSheetAddCP.show(getSupportFragmentManager(), "bottom_add_cp");
        }
    }

    private void validateCp(){
        // Checks the postal code in bar_cp against the zoning path; processFinish code 3 either
        // flags cp_error or closes the sheets and updates the address bar.
        serviceActive = 3;
        serviceApi = new ServiceApi(this, true, 5, "");
        serviceApi.startConnection("shipping/v1/zoning/" + bar_cp, requestBody, "GET");
    }

    // WISH
    private void addWish(int product_id) throws JSONException {
        // Posts a body shaped as token plus a products array holding the single id; processFinish
        // has no branch for code 5, so the response changes nothing on screen here.
        serviceActive = 5;
        String token = MySettings.getPrefVal(this, "token_user");
        JSONObject body = new JSONObject();
        JSONArray products = new JSONArray();
        body.put("token", token);
        products.put(product_id);
        body.put("products", products);

        serviceApi = new ServiceApi(this, false, 5, "");
        requestBody = serviceApi.makeRequestBody(body);
        serviceApi.startConnection("app/v1/wish-list", requestBody, "POST");
    }

    private void deleteWish(int product_id) throws JSONException {
        // Sends the same body as addWish with the DELETE_FORM method string of ServiceApi; code 6
        // likewise has no processFinish branch.
        serviceActive = 6;
        String token = MySettings.getPrefVal(this, "token_user");
        JSONObject body = new JSONObject();
        JSONArray products = new JSONArray();
        body.put("token", token);
        products.put(product_id);
        body.put("products", products);
        serviceApi = new ServiceApi(this, false, 5, "");
        requestBody = serviceApi.makeRequestBody(body);
        serviceApi.startConnection("app/v1/wish-list", requestBody, "DELETE_FORM");
    }

    /**
     * Called wherever the credit lookup gives no usable answer, so the recommendation row still
     * loads on those paths.
     */
    private void getEmarsys(){
        // Si el discovery está activo en el home y EMARSYS está encendido, consultar en EMARSYS
        if (emarsys_on_detalle) {
            if (MySettings.getBooleanPrefVal(this, "emarsys_on")) {
                setLogicEmarsysTodos();
            }
        }
    }

    /*
    *
    * TELMEX
    * */

    private void retrofitCheckTelmex(){
        // Chooses between the credit lookup and the credit-login row. With a session and a saved
        // phone it looks up credit directly; with a session and no phone it first asks the
        // validation endpoint and saves the phone when the user is registered. Without a session a
        // saved phone still goes to the lookup, otherwise the login row is inserted.
        String token_user = MySettings.getPrefVal(getApplicationContext(),"token_user");
        String telefono = MySettings.getPrefVal(this, "telefono_telmex");
        if (!token_user.equals("")){
            if (!telefono.equals("")){
                retrofitCreditTelmex(telefono);
            } else {
                SingleTon.setSingletonReleaseClaro()
                        .simpleGet("app/v1/telmex/validation-user?token=" + token_user)
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    response.code();
                                    if (response.body() != null) {
                                        String reponse_service = response.body().string();
                                        // Bodies that are not a JSON object, lack
                                        // registered_with_tmx or are absent fall back to
                                        // getEmarsys so recommendations still load.
                                        if (reponse_service.startsWith("{")) {
                                            JSONObject data = new JSONObject(reponse_service);
                                            if (data.getJSONObject("data").has("registered_with_tmx")){
                                                if (data.getJSONObject("data").getBoolean("registered_with_tmx")){
                                                    String phone = data.getJSONObject("data").getString("phone");
                                                    MySettings.setPrefVal(getApplicationContext(), "telefono_telmex", phone);
                                                    retrofitCreditTelmex(phone);
                                                } else {
                                                    createWidgetTelmexLogin();
                                                }
                                            } else {
                                                getEmarsys();
                                            }
                                        } else {
                                            getEmarsys();
                                        }
                                    } else {
                                        getEmarsys();
                                    }
                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // onFailure is empty, so after a network failure no credit row or
                            // recommendation request follows from this call.
                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                            }
                        });
            }
        } else {
            if (!telefono.equals("")){
                retrofitCreditTelmex(telefono);
            } else {
                createWidgetTelmexLogin();
            }
        }
    }

    private void retrofitCreditTelmex(String telefono){
        // Looks up credit for the phone. Only HTTP 200 with a data object lacking a questions
        // entry builds the credit row; every other readable answer falls back to getEmarsys, and a
        // failed call runs nothing.
        SingleTon.setSingletonReleaseClaro()
                .simpleGet("app/v1/telmex/questions?phone=" + telefono)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            int http_code = response.code();
                            if (response.body() != null) {
                                String reponse_service = response.body().string();
                                if (reponse_service.startsWith("{")) {
                                    JSONObject data = new JSONObject(reponse_service);
                                    if (http_code == 200){
                                        if (!data.getJSONObject("data").has("questions")){
                                            telmex_logged = true;
                                            createWidgetTelmex(data.getJSONObject("data"));
                                        } else {
                                            getEmarsys();
                                        }
                                    } else {
                                        getEmarsys();
                                    }
                                } else {
                                    getEmarsys();
                                }
                            } else {
                                getEmarsys();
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

    private void createWidgetTelmex(JSONObject telmex_data) throws JSONException {
        // The balance is formatted with two decimals behind a dollar sign and saved as
        // credito_telmex, which setAdapter reuses to rebuild the row without a network call inside
        // the refresh window.
        Double credito_disponible = telmex_data.getJSONObject("credit").getDouble("balance");
        MySettings.setPrefVal(this, "credito_telmex","$" + MyHelper.formatNumber(credito_disponible,2));

        // Widget Telmex
        try {
            JSONObject widget_telmex = new JSONObject();
            widget_telmex.put("widget", "telmex");
            widget_telmex.put("credito_disponible", "$" + MyHelper.formatNumber(credito_disponible,2));

            // Setting telmex_position to 0 puts the row first and also changes the field for later
            // calls such as createWidgetTelmexLogin.
            telmex_position = 0;
            if (!checkIfExistWidget("telmex")){

                // Rows at or after the target move up one, the new row fills the gap, and the
                // result is copied back. Example: models [A,B] with target 0 give the scratch
                // [_,A,B], then [W,A,B], and models grows to three rows.
                new_models_telmex = new JSONArray();
                for (int i = 0; i<models.length();i++){
                    JSONObject item_models = models.getJSONObject(i);
                    int ii = i;
                    if (i >= telmex_position){
                        ii = i + 1;
                    }
                    new_models_telmex.put(ii,item_models);
                }
                new_models_telmex.put(telmex_position, widget_telmex);
                for (int i = 0; i<new_models_telmex.length();i++){
                    // isNull skips any gap left in the scratch array instead of copying it over a
                    // row.
                    if (!new_models_telmex.isNull(i)){
                        JSONObject item_new_models_telmex = new_models_telmex.getJSONObject(i);
                        models.put(i, item_new_models_telmex);
                    }
                }
                homeAdapter.notifyDataSetChanged();
            }

            // Recommendations are requested only after the credit row is in place, so the
            // discovery row is inserted into a list that already holds it.
            if (emarsys_on_detalle) {
                if (MySettings.getBooleanPrefVal(this, "emarsys_on")) {
                    setLogicEmarsysTodos();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void createWidgetTelmex(String credito_disponible){
        // Same insertion as the JSON overload, but takes an already formatted credit string, as
        // read from the credito_telmex preference in setAdapter.
        try {
            JSONObject widget_telmex = new JSONObject();
            widget_telmex.put("widget", "telmex");
            widget_telmex.put("credito_disponible", credito_disponible);

            telmex_position = 0;
            if (!checkIfExistWidget("telmex")){

                new_models_telmex = new JSONArray();
                for (int i = 0; i<models.length();i++){
                    JSONObject item_models = models.getJSONObject(i);
                    int ii = i;
                    if (i >= telmex_position){
                        ii = i + 1;
                    }
                    new_models_telmex.put(ii,item_models);
                }
                new_models_telmex.put(telmex_position, widget_telmex);
                for (int i = 0; i<new_models_telmex.length();i++){
                    if (!new_models_telmex.isNull(i)){
                        JSONObject item_new_models_telmex = new_models_telmex.getJSONObject(i);
                        models.put(i, item_new_models_telmex);
                    }
                }
                homeAdapter.notifyDataSetChanged();
            }

            if (emarsys_on_detalle) {
                if (MySettings.getBooleanPrefVal(this, "emarsys_on")) {
                    setLogicEmarsysTodos();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void createWidgetTelmexLogin(){
        // Inserts a telmex_login row at most once. position_insert only picks between inserting
        // and appending: with at least that many rows the row is inserted at telmex_position,
        // otherwise appended. Example: telmex_position 2 and five rows insert at index 2; one row
        // appends at index 1. Only the insert branch goes on to request recommendations.
        try {
            if (!checkIfExistWidget("telmex_login")){
                JSONObject widget_telmex = new JSONObject();
                widget_telmex.put("widget", "telmex_login");

                new_models_telmex = new JSONArray();
                int position_insert = telmex_position > 0 ? telmex_position : 2;

                if (models.length() >= position_insert){
                    for (int i = 0; i<models.length();i++){
                        JSONObject item_models = models.getJSONObject(i);
                        int ii = i;
                        if (i >= telmex_position){
                            ii = i + 1;
                        }
                        new_models_telmex.put(ii,item_models);
                    }
                    new_models_telmex.put(telmex_position, widget_telmex);

                    for (int i = 0; i<new_models_telmex.length();i++){
                        JSONObject item_new_models_telmex = new_models_telmex.getJSONObject(i);
                        models.put(i, item_new_models_telmex);
                    }
                    homeAdapter.notifyDataSetChanged();

                    if (emarsys_on_detalle) {
                        if (MySettings.getBooleanPrefVal(this, "emarsys_on")) {
                            setLogicEmarsysTodos();
                        }
                    }
                } else {
                    models.put(widget_telmex);
                    homeAdapter.notifyDataSetChanged();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Boolean checkIfExistWidget(String name_widget){
        // Scans every row for a matching widget key and returns true if any row matches; rows
        // without a widget key are logged and skipped.
        Boolean exist = false;
        for (int i = 0; i<models.length();i++) {
            try {
                JSONObject item_models = models.getJSONObject(i);
                String key = item_models.getString("widget");
                if (key.equals(name_widget)){
                    exist = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return exist;
    }

    private void goTelmex(){
        Intent i = new Intent(this, DatosTelmexActivity.class);
        startActivity(i);
    }

    /*
    *
    *
    *
    * HOME DE LA VIDA
    *
    *
    *
    * */

    // IR TIENDA
    private void goTienda(int id, String name){
        // Opens the results screen in store mode, comming_view 2, with an empty val;
        // goBusquedaResultadosAnteater sends the same extras.
        Intent i = new Intent(this, BusquedaResultadosAnteaterActivity.class);
        i.putExtra("comming_view", 2);
        i.putExtra("id_comming_view", id);
        i.putExtra("name_view", name);
        i.putExtra("val", "");
        startActivity(i);
    }

    // IR CATEGORÍA
    private void goCategoria(int id, String name){
        // Same results screen in category mode, comming_view 1.
        Intent i = new Intent(this, BusquedaResultadosAnteaterActivity.class);
        i.putExtra("comming_view", 1);
        i.putExtra("id_comming_view", id);
        i.putExtra("name_view", name);
        i.putExtra("val", "");
        startActivity(i);
    }

    // IR DETALLE DE PRODUCTO
    private void goDetalleProducto(int id){
        // The product id is logged as an analytics event first; a JSON error there only skips the
        // event and the detail screen still opens.
        try {
            JSONObject data = new JSONObject();
            data.put("producto", id);
            TagueoFirebase tagueo = new TagueoFirebase();
            tagueo.tagEvent(this,data,"producto");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent i = new Intent(this, DetalleProductoActivity.class);
        i.putExtra("id_producto", id);
        startActivity(i);
    }

    // IR BUSQUEDA RESULTADOS
    private void goBusquedaResultados(String link) {
        // The link is a relative API path such as app/v1/landing/5, as built by checkTypeLink and
        // clickQuickAccess.
        Intent i = new Intent(this, BuscadorResultadosAlgoliaActivity.class);
        i.putExtra("enlace", link);
        startActivity(i);
    }

    private void goBusquedaResultadosAnteater(int id, String name){
        Intent i = new Intent(this, BusquedaResultadosAnteaterActivity.class);
        i.putExtra("comming_view", 2);
        i.putExtra("id_comming_view", id);
        i.putExtra("name_view", name);
        i.putExtra("val", "");
        startActivity(i);
    }

    private void dataHome(JSONObject response) throws JSONException {
        // Builds the row list from the home response in two passes. The first places each visible
        // block that has an order into home_position at order minus one and records the carousel
        // counts; the second walks home_position in that order, turning each block into rows in
        // models and working out where the discovery, credit and login rows go. The login row is
        // then inserted for users without a session, and setAdapter shows the result.
        app_version = Double.valueOf(MySettings.getPrefVal(this, "app_version"));
        // The update card appears only when the stored version is greater than the build's
        // version_number and closeActualizar has not cleared show_act.
        if (app_version > Double.parseDouble( getString(R.string.version_number))
                && MySettings.getBooleanPrefVal(this, "show_act")) {
            card_actualizacion.setVisibility(View.VISIBLE);
        }

        if (response.has("data")) {

            JSONArray home_position = new JSONArray();
            JSONObject data = response.getJSONObject("data");
            Iterator<String> iter = data.keys();
            // Keys come back in no fixed order, which is why blocks are first placed by their
            // order field instead of being built as they are read.
            while (iter.hasNext()) {
                String key = iter.next();
                Object value = data.get(key);
                if (value instanceof JSONObject) {
                    JSONObject j_content_rsp = new JSONObject(value.toString());
                    // Hidden blocks and blocks without an order are dropped; keyObject keeps the
                    // block name so the second pass can switch on it.
                    if (j_content_rsp.getBoolean("visible") && j_content_rsp.has("order")) {
                        j_content_rsp.put("keyObject", key);

                        int position = j_content_rsp.getInt("order");
                        if (homeMaxPosition < position){
                            homeMaxPosition = position;
                        }

                        JSONObject element = new JSONObject(value.toString());
                        // Visible blocks other than emarsys and tmx_credit count as empty when
                        // content is null or an empty array; a missing content key is not counted.
                        if (!key.equals("emarsys") && !key.equals("tmx_credit")) {
                            if (element.has("content")) {
                                if (!element.isNull("content")) {
                                    if (element.get("content") instanceof JSONArray) {
                                        if (element.getJSONArray("content").length() == 0) {
                                            count_element_no_visibles++;
                                        }
                                    }
                                } else {
                                    count_element_no_visibles++;
                                }
                            }
                        }

                        // order is 1-based, so order 3 lands at index 2; JSONArray pads any
                        // skipped index with null.
                        home_position.put(position -1, j_content_rsp);
                        if (key.equals("carousels")){
                            JSONObject obj_carr = new JSONObject(value.toString());
                            JSONArray array_total_carrsuceles = obj_carr.getJSONArray("content");
                            // Example: four carousels give num_carousels 3, since they take four
                            // rows where the block held one; a single carousel leaves both fields
                            // unchanged.
                            if (array_total_carrsuceles.length() > 1){
                                num_carousels = array_total_carrsuceles.length()-1;
                                position_carousels = position;
                            }
                        }
                    }
                }

            }

            // Index where the login row goes; it starts as the credit block's position and is
            // recomputed below for users without a session.
            int dynamic_key_telmex_credict = 0;
            // Índice del widget de carruseles
            int day = 0;
            // Índice del producto bombazo
            int element = 0;
            // This pass runs after every key was read so num_carousels and position_carousels are
            // final whatever order the keys came in; the emarsys and tmx_credit cases depend on
            // them.
            for (int i = 0; i < home_position.length(); i++) {
                JSONObject object_position = home_position.getJSONObject(i);
                switch (object_position.getString("keyObject")) {
                    case "sliders": {
                        JSONObject j_slider = new JSONObject(object_position.toString());
                        if (j_slider != null) {
                            // The slider row is added only when it has at least one banner.
                            if (j_slider.getJSONArray("content").length() > 0) {
                                JSONObject data_slider = new JSONObject();
                                data_slider.put("widget", "principalSlider");
                                data_slider.put("model", widgetSliderModel(j_slider.getJSONArray("content")));
                                models.put(data_slider);
                            }
                        }
                        break;
                    }
                    case "shops": {
                        JSONObject j_store = new JSONObject(object_position.toString());
                        if (j_store != null) {
                            JSONObject data_store = new JSONObject();
                            data_store.put("widget", "stores");
                            // The store row is added even when its content list is empty.
                            data_store.put("model", storeModel(j_store.getJSONArray("content")));
                            models.put(data_store);
                        }
                        break;
                    }
                    case "bombshellProduct": {
                        JSONObject j_bomb = new JSONObject(object_position.toString());
                        if (j_bomb != null) {
                            // Content that is not an object, or a product without images, adds no
                            // row and leaves element at its previous value.
                            if (!(j_bomb.get("content") instanceof JSONObject)) {
                            } else {
                                JSONObject j_product = j_bomb.getJSONObject("content").getJSONObject("product");
                                JSONArray j_images = j_product.getJSONArray("images");
                                if (j_images.length() > 0) {
                                    String image = j_images.getJSONObject(0).getString("thumbnail");

                                    Boolean fulfillment = false;
                                    double score = 0.0;
                                    int total_reviews = 0;
                                    Boolean show_reviews = false;

                                    if (j_product.has("features") && !j_product.isNull("features")) {

                                        JSONObject features = j_product.getJSONObject("features");
                                        // fulfillment is true whenever features carries a non-null
                                        // fulfillment entry, whatever that entry holds.
                                        if (features.has("fulfillment") && !features.isNull("fulfillment")) {
                                            fulfillment = true;
                                        }

                                    }

                                    if (j_product.has("reviews") && !j_product.isNull("reviews")) {
                                        JSONObject reviews = j_product.getJSONObject("reviews");
                                        if (reviews.has("score")) {
                                            // Reviews are shown only for a score above 0, and
                                            // total_reviews is read only then.
                                            if (reviews.getDouble("score") > 0) {
                                                show_reviews = true;
                                                score = reviews.getDouble("score");
                                                total_reviews = reviews.getInt("total_reviews");
                                            }
                                        }
                                    }

                                    String message;
                                    String c_msi;

                                    message = j_product.getString("title");
                                    // The call-to-action text is simply the product title.
                                    c_msi = message;

                                    JSONObject data_bs = new JSONObject();
                                    data_bs.put("widget", "promotionProduct");
                                    data_bs.put("product_id", j_product.getInt("id"));
                                    data_bs.put("title", j_product.getString("title"));
                                    data_bs.put("price", j_product.getString("price"));
                                    data_bs.put("sale_price", j_product.getString("sale_price"));
                                    data_bs.put("image", image);
                                    data_bs.put("fulfillment", fulfillment);
                                    data_bs.put("reviews", show_reviews);
                                    data_bs.put("score", score);
                                    data_bs.put("total_reviews", total_reviews);
                                    data_bs.put("call_to_action_message", c_msi);
                                    models.put(data_bs);
                                    // element records the bombshell block's index in
                                    // home_position, not in models; the login placement below
                                    // converts it.
                                    element = i;
                                }
                            }
                        }
                        break;
                    }
                    case "carousels": {
                        JSONObject j_carousels = new JSONObject(object_position.toString());
                        if (j_carousels != null) {
                            JSONArray array_carousels = j_carousels.getJSONArray("content");
                            // createCarrusels appends one row per carousel, so this one block can
                            // add several rows; day keeps its home_position index.
                            createCarrusels(array_carousels);
                            day = i;
                        }
                        break;
                    }
                    case "quickAccess": {
                        JSONObject j_quickAccess = new JSONObject(object_position.toString());
                        if (j_quickAccess != null) {
                            JSONObject data_quickAccess = new JSONObject();
                            data_quickAccess.put("widget", "quickAccess");
                            data_quickAccess.put("model", widgetQuickAccessModel(j_quickAccess.getJSONArray("content")));
                            models.put(data_quickAccess);
                        }
                        break;
                    }
                    case "promotionAnnouncement": {
                        JSONObject j_promotion = home_position.getJSONObject(i);
                        if (j_promotion != null) {

                            JSONObject promotion = new JSONObject();

                            JSONObject data_promotion = new JSONObject(j_promotion.toString());
                            // The announcement row is added only when content is not null.
                            if (!data_promotion.isNull("content")){
                                promotion.put("widget", "promotionAnnouncement");
                                promotion.put("link", data_promotion.getJSONObject("content").getString("link"));
                                promotion.put("img", data_promotion.getJSONObject("content").getString("image"));
                                models.put(promotion);
                            }
                        }
                        break;
                    }
                    case "emarsys": {
                        JSONObject j_emarsys = home_position.getJSONObject(i);
                        if (j_emarsys != null) {
                            JSONObject data_emarsys = new JSONObject(j_emarsys.toString());
                            // The emarsys block adds no row here; it only records whether
                            // discovery is on and where its row will be inserted later.
                            emarsys_on_detalle = data_emarsys.getBoolean("visible");
                            discovery_position = data_emarsys.getInt("order") -1;

                            // Example: emarsys order 6 gives index 5; with carousels at order 3
                            // and num_carousels 2, 5 is at least 3, so the index becomes 7.
                            if (discovery_position >= position_carousels){
                                discovery_position = discovery_position + num_carousels;
                            }
                        }
                        break;
                    }
                    case "tmx_credit": {
                        JSONObject j_telmex = home_position.getJSONObject(i);
                        if (j_telmex != null) {
                            JSONObject data_tmx_credit = new JSONObject(j_telmex.toString());
                            telmex_on_detalle = data_tmx_credit.getBoolean("visible");

                            // The block's order is applied only once the telmex_position
                            // preference is set, which happens when the user closes the credit
                            // row; otherwise telmex_position keeps its current value.
                            if (MySettings.getBooleanPrefVal(this, "telmex_position")) {
                                telmex_position = data_tmx_credit.getInt("order") -1;

                                // Example: order 5 gives index 4; with position_carousels 3 and
                                // num_carousels 2 it becomes 6.
                                if (telmex_position > position_carousels){
                                    telmex_position = telmex_position + num_carousels;
                                }

                                // When the discovery row comes earlier, both indexes are pulled
                                // back by the number of empty blocks and the credit index by one
                                // more. Example: credit 8, discovery 4 and two empty blocks give
                                // credit 5 and discovery 2.
                                if (discovery_position > 0){
                                    if (discovery_position < telmex_position){
                                        telmex_position = (telmex_position - count_element_no_visibles);
                                        telmex_position = telmex_position - 1;
                                        discovery_position = discovery_position - count_element_no_visibles;
                                    }
                                }
                            }
                            dynamic_key_telmex_credict = telmex_position;
                        }
                        break;
                    }
                }
            }

            // Sin sesión: se inserta el widget de login y se recorren las posiciones
            if (!has_token) {
                // These branches add 1 or 2 to discovery_position depending on where the bombshell
                // product sits against the credit index. Example: credit index 2 and element 2 add
                // 2; credit index 5 and element 3 add 1 to both the discovery and credit indexes.
                if (telmex_on_detalle && MySettings.getBooleanPrefVal(this, "telmex")) {
                    if ((dynamic_key_telmex_credict == 2 || dynamic_key_telmex_credict == 0)
                            && element == 2) {
                        discovery_position = discovery_position + 2;
                    } else if (dynamic_key_telmex_credict > element && element != 0) {
                        discovery_position = discovery_position + 1;
                        telmex_position = telmex_position + 1;
                    } else if (element > dynamic_key_telmex_credict) {
                        discovery_position = discovery_position + 2;
                    }
                }

                // The login row goes to index 2 when element is 0; otherwise it goes right after
                // the bombshell, moved by num_carousels when the carousels block comes first.
                // Example: element 3 and day 1 with num_carousels 2 give 3 + 1 + 2 = 6.
                if (element == 0) {
                    if (dynamic_key_telmex_credict == 2 || dynamic_key_telmex_credict == 0) {
                        discovery_position = discovery_position + 1;
                    }
                    dynamic_key_telmex_credict = 2;
                } else {
                    dynamic_key_telmex_credict = element + 1;
                    if (day < element) {
                        dynamic_key_telmex_credict = dynamic_key_telmex_credict + num_carousels;
                    }
                }

                // With the credit block visible but the telmex preference off, discovery moves by
                // 2 when the bombshell comes after the carousels, else by 1.
                if (telmex_on_detalle && !MySettings.getBooleanPrefVal(this, "telmex")) {
                    if (element > day) {
                        discovery_position = discovery_position + 2;
                    } else {
                        discovery_position = discovery_position + 1;
                    }
                }

                // Same gap-opening step as the credit methods. Example with models [A,B,C] and
                // index 2: the scratch array becomes [A,B,_,C], then gets the login row at 2 as
                // [A,B,L,C], which is copied back.
                new_models = new JSONArray();
                for (int i = 0; i<models.length();i++){
                    JSONObject item_models = models.getJSONObject(i);
                    int ii = i;
                    if (i >= dynamic_key_telmex_credict){
                        ii = i + 1;
                    }
                    new_models.put(ii,item_models);
                }
                JSONObject widget_login = new JSONObject();
                widget_login.put("widget", "login");
                // Appending first only grows models by one; the copy below overwrites every index,
                // this one included, so [A,B,C,L] ends as [A,B,L,C].
                models.put(widget_login);
                new_models.put(dynamic_key_telmex_credict, widget_login);

                for (int i = 0; i<new_models.length();i++){
                    JSONObject item_new_models = new_models.getJSONObject(i);
                    models.put(i, item_new_models);
                }

            } else {
                // LOGUEADO
                if (dynamic_key_telmex_credict == 2 || dynamic_key_telmex_credict == 0) {
                    discovery_position = discovery_position + 1;
                }
            }

            // Primero, Widget origianl, luego verificar adaptwer si es telmex, si es login, etc...
            setAdapter(models);

        }
    }

    private void createCarrusels(JSONArray array_productos) throws JSONException {
        // Each carousel becomes one row: even indexes use listProducts and odd ones gridProducts,
        // so three carousels give list, grid, list. Rows are appended in carousel order with
        // indice_array set to the carousel index.
        this.array_productos = array_productos;
        for (int i = 0; i < array_productos.length(); i++){
            JSONObject item_carrusels = array_productos.getJSONObject(i);
            JSONObject carrusels = new JSONObject();

            String widget_name = "listProducts";
            if (i % 2 == 0){
                widget_name = "listProducts";
            } else {
                widget_name = "gridProducts";
            }


            String name = "";
            name = item_carrusels.getString("name");

            JSONArray item_list_products = item_carrusels.getJSONArray("products");

            String link = "";
            link = item_carrusels.getString("link");

            carrusels.put("widget", widget_name);
            carrusels.put("id", 0);
            carrusels.put("title", name);
            carrusels.put("link_name", "Ver más");
            carrusels.put("link", link);
            carrusels.put("action", "");
            carrusels.put("indice_array", i);
            carrusels.put("cart_total", 0);
            // productModel keeps at most six products per carousel.
            carrusels.put("model", productModel(item_list_products));

            models.put(carrusels);
        }
    }

    // Set adapter

    public void setAdapter(JSONArray model){
        // Hides the loader through the main-thread handler, then attaches a new HomeAdapter over
        // the row list. With the credit block visible and the telmex preference on, the lookup
        // runs on the very first run or when at least 30 has passed since the saved time;
        // otherwise the credit or login row is rebuilt from preferences. Without that path
        // recommendations load directly, and the cart count runs last.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ly_loading.setVisibility(View.GONE);
                c_main.setVisibility(View.VISIBLE);
            }
        });

        homeAdapter = new HomeAdapter(this, model);
        recyclerView.setAdapter(homeAdapter);

        if (telmex_on_detalle) {
            if (MySettings.getBooleanPrefVal(this, "telmex")) {
                if (!MySettings.getBooleanPrefVal(this, "first_time_request_telmex_credit")){ //encendemos para que no vuelva a llamar la rutina de abajo.
                    MySettings.setBooleanPrefVal(this, "first_time_request_telmex_credit", true);//encendemos para que no vuelva a llamar la rutina de abajo.
                    MySettings.setLongPrefVal(this, "time_telmex_condition", Calendar.getInstance().getTime().getTime()); // Fecha inicio de comparacion de tiempo trancurrido.
                    // Obtenemos en crédito ACTUAL.
                    retrofitCheckTelmex();
                } else {
                    // Example: a result of 45 resets the saved time to now and runs the lookup; a
                    // result of 10 reuses the saved phone and credit.
                    Date serverTime = Calendar.getInstance().getTime();
                    long first_time = MySettings.getLongPrefVal(this, "time_telmex_condition");
                    long fecha_server = serverTime.getTime();
                    int total_min = MyHelper.difareceBetweenDate(first_time, fecha_server);

                    if (total_min >= 30){
                        MySettings.setLongPrefVal(this, "time_telmex_condition", fecha_server); // Fecha actual de comparacion de tiempo trancurrido.
                        retrofitCheckTelmex();
                    } else {
                        // Se crea el widget Telmex con el crédito guardado, o el de login si no hay datos
                        if (emarsys_on_detalle){
                            String telefono = MySettings.getPrefVal(this, "telefono_telmex");
                            String credito_disponible = MySettings.getPrefVal(this, "credito_telmex");

                            if (telefono.equals("") || credito_disponible.equals("")){
                                createWidgetTelmexLogin();
                            } else {
                                createWidgetTelmex(credito_disponible);
                            }

                        }
                    }
                }

            } else {
                if (emarsys_on_detalle) {
                    if (MySettings.getBooleanPrefVal(this, "emarsys_on")) {
                        setLogicEmarsysTodos();
                    }
                }
            }
        } else {
            if (emarsys_on_detalle) {
                if (MySettings.getBooleanPrefVal(this, "emarsys_on")) {
                    setLogicEmarsysTodos();
                }
            }
        }

        // volvemos a contar el carrito compras para verificar si hay cambios en el carrito
        getCountCart();
        // Cleared only after the cart count has been started, so resumes from now on run their own
        // count.
        request_gethome = false;
    }

    // WIDGET MODELS
    // Slider principal
    // Accesos rápidos
    // Tiendas oficiales
    // Product with list
    // Product with GRID

    //Slider Principal
    public List<WidgetSliderModel> widgetSliderModel(JSONArray array_slider) throws JSONException {
        // Each banner logs a view_promotion event with its 1-based slot, then becomes a slider
        // model with id "0" and its link passed in two argument positions.
        List<WidgetSliderModel> widgetSliderModel = new ArrayList<>();
        for (int i = 0; i < array_slider.length(); i++){
            JSONObject item_array = array_slider.getJSONObject(i);

            String name_categoria = item_array.getString("name");
            String link_category = item_array.getString("link");
            String im_slider = item_array.getString("image");

            int index_array = i+1;

            Bundle tagueo = TageoModel.tagueoBanners(name_categoria, link_category, link_category, String.valueOf(index_array),"Baner Superior");
            TageoModel.tagueoAnalitycs(this,"view_promotion", tagueo);

            WidgetSliderModel item_slider_model = new WidgetSliderModel(
                    "0",
                    im_slider,
                    link_category,
                    name_categoria,
                    link_category);

            widgetSliderModel.add(item_slider_model);
        }

        return widgetSliderModel;
    }

    //Accesos Rápidos
    public List<WidgetQuickAccessModel> widgetQuickAccessModel(JSONArray array_quickaccess) throws JSONException {
        // Each entry logs a view_promotion event with its 1-based slot and becomes a quick access
        // model carrying that slot.
        List<WidgetQuickAccessModel> widgetQuickAccessModel = new ArrayList<>();
        for (int i = 0; i < array_quickaccess.length(); i++){

            String link_name = "";
            String link = "";
            String img = "";
            JSONObject item_array = array_quickaccess.getJSONObject(i);

            link = item_array.getString("link");
            // The first entry's link is always replaced with /all/1, which clickQuickAccess maps
            // to the categories menu.
            if (i==0){
                link = "/all/1";
            }
            link_name = item_array.getString("name");
            img = item_array.getString("image");

            int index_array = i+1;
            Bundle tagueo = TageoModel.tagueoBanners(link_name, link, "Home", String.valueOf(index_array),"Quick Access");
            TageoModel.tagueoAnalitycs(this,"view_promotion", tagueo);

            WidgetQuickAccessModel item_quickaccess_model = new WidgetQuickAccessModel(
                    link_name,
                    link,
                    img,
                    index_array);

            widgetQuickAccessModel.add(item_quickaccess_model);
        }

        return widgetQuickAccessModel;
    }

    // Demás widgets de productos
    public List<WidgetProductModel> productModel(JSONArray array_products) throws JSONException {
        // At most six products are converted; a shorter list is taken whole. on_sale turns false
        // when sale_price is below the min_shipping_price preference, and the monthly texts come
        // from getMSI and from the last telmex_months entry. Example: sale_price 150 with a
        // minimum of 199 gives on_sale false.
        List<WidgetProductModel> widgetProductModels = new ArrayList<>();
        int total_product = 6; // Cantidad de productos analizados que mostrará el listado horizontal
        if (array_products.length() < 6) {
            total_product = array_products.length();
        } else {
            total_product = 6;
        }
        for (int i = 0; i < total_product; i++) {
            JSONObject object_product = array_products.getJSONObject(i);

            Double price = object_product.getDouble("price");
            Boolean on_sale = true;
            Double minimo = MySettings.getDoublePrefVal(this, "min_shipping_price");
            Double sale_price = object_product.getDouble("sale_price");
            if (sale_price < minimo) {
                on_sale = false;
            }

            boolean fulfillment = false;
            if (object_product.has("features")) {
                if (!object_product.getJSONObject("features").isNull("fulfillment")) {
                    fulfillment = true;
                }
            }

            int product_id = object_product.getInt("id");
            String title = object_product.getString("title");
            String tags = "";

            String image = object_product.getJSONArray("images").getJSONObject(0).getString("thumbnail");

            JSONObject object_reviews = object_product.getJSONObject("reviews");
            Double score = object_reviews.getDouble("score");
            int total_reviews = object_reviews.getInt("total_reviews");

            JSONArray object_payment_methods = object_product.getJSONArray("payment_methods");
            JSONObject j_msi = getMSI(object_payment_methods);
            String c_msi = "";
            // Example: getMSI returning 12 months at 83.5 gives Desde $ followed by
            // MyHelper.formatNumber(83.5) and al mes; 0 months leaves the text empty.
            if (j_msi.getInt("months") > 0) {
                c_msi = "Desde $" + MyHelper.formatNumber(j_msi.getDouble("price")) + " al mes";
            }

            String c_telm_msi = "";
            JSONArray j_telm = object_product.getJSONArray("telmex_months");
            if (j_telm.length() > 0) {
                // Only the last entry of telmex_months supplies the monthly price.
                j_telm.getJSONObject(j_telm.length() - 1).getInt("month");
                Double precio_ahora = j_telm.getJSONObject(j_telm.length() - 1).getDouble("price");
                c_telm_msi = "Desde $" + MyHelper.formatNumber(precio_ahora) + " al mes";
            }

            String discount = object_product.getString("discount");
            WidgetProductModel productModel = new WidgetProductModel(
                    product_id,
                    image,
                    title,
                    tags,
                    price,
                    object_product.getDouble("sale_price"),
                    discount,
                    on_sale,
                    score,
                    total_reviews,
                    fulfillment,
                    c_msi,
                    c_telm_msi);

            widgetProductModels.add(productModel);
        }
        return widgetProductModels;
    }

    private JSONObject getMSI(JSONArray j_payments) throws JSONException {
        // Returns months and price from the last monthly_payments entry of the first promotion in
        // the payment method whose id is 4468 and whose promotion list is not empty. Example:
        // entries listed as 3, 6 and 12 months yield the 12-month one. Without a match it returns
        // months 0 and price 0, which productModel reads as no monthly text.
        JSONObject resultado = new JSONObject();
        for (int i = 0; i < j_payments.length(); i++) {
            JSONObject item = j_payments.getJSONObject(i);
            if (item.getInt("id") == 4468) {
                JSONArray promotion = item.getJSONArray("promotion");
                if (promotion.length() > 0) {
                    JSONArray monthly_payments = promotion.getJSONObject(0).getJSONArray("monthly_payments");
                    JSONObject tt = monthly_payments.getJSONObject(monthly_payments.length() - 1);
                    resultado.put("months", tt.getInt("months"));
                    resultado.put("price", tt.getDouble("price"));
                    return resultado;
                }
            }
        }
        resultado.put("months", 0);
        resultado.put("price", 0);
        return resultado;
    }

    public List<WidgetProductModel> storeModel(JSONArray array_products) throws JSONException {
        // Up to six stores become logo models; a null external_id becomes id 1, and each store
        // logs a view_promotion event with its 1-based slot.
        List<WidgetProductModel> widgetProductModels = new ArrayList<>();
        int total_product = 6; // Cantidad de productos analizados que mostrará el listado horizontal
        if (array_products.length() < 6) {
            total_product = array_products.length();
        } else {
            total_product = 6;
        }
        for (int i = 0; i < total_product; i++) {
            JSONObject object_product = array_products.getJSONObject(i);

            int product_id = object_product.isNull("external_id") ? 1 : object_product.getInt("external_id");

            String title = object_product.getString("name");

            String image = object_product.getString("logo");

            Bundle tagueo = TageoModel.tagueoBanners(title, "Home", image,String.valueOf(i+1),"Tiendas Oficiales");
            TageoModel.tagueoAnalitycs(this,"view_promotion", tagueo);

            WidgetProductModel productModel = new WidgetProductModel(
                    product_id,
                    image,
                    title,
                    i+1);

            widgetProductModels.add(productModel);
        }
        return widgetProductModels;
    }

    /*
    *
    * WIDGET CLICKS
    *
    * */

    private void checkTypeLink(JSONObject data) throws JSONException {
        // Routes by the action string: product, tienda, categoria, landing or corners. id defaults
        // to 0 when absent, an unknown action opens nothing, and landing or corners build a
        // relative path such as app/v1/corners/7.
        int key = 0;
        if (data.has("id")){
            key = data.getInt("id");
        }
        String type = data.getString("action");
        if (type.equals("product")){
            goDetalleProducto(key);
        }
        if (type.equals("tienda")){
            goTienda(key, data.getString("link"));
        }
        if (type.equals("categoria")){
            goCategoria(key, data.getString("link"));
        }
        if (type.equals("landing")){
            goBusquedaResultados("app/v1/landing/"+key);
        }
        if (type.equals("corners")){
            goBusquedaResultados("app/v1/corners/"+key);
        }
    }

    // Mis accesos rápidos
    private void clickQuickAccess(JSONObject data){
        // Parses links of the form /type/id: splitting /categoria/12 on the slash gives an empty
        // string, categoria and 12, so dir[1] is the type and dir[2] the id. The first switch
        // turns the type into a code and the second acts on it; an unknown type leaves -1 and
        // nothing happens, and /all/1 opens the categories menu without reading the id.
        try {
            String nombre_quick_access = data.getString("name");
            String link = data.getString("link");
            String dir[] = link.split("/");

            String type = dir[1];
            int key = -1;
            switch (type){
                case "categoria": {
                    key = 0;
                    break;
                }
                case "landing": {
                    key = 1;
                    break;
                }
                case "corners": {
                    key = 2;
                    break;
                }
                case "tienda": {
                    key = 3;
                    break;
                }
                case "all": {
                    key = 4;
                    break;
                }
            }
            switch (key){
                case 0:{
                    goCategoria(Integer.parseInt(dir[2]), nombre_quick_access);
                    break;
                }
                case 1:{
                    goBusquedaResultados("app/v1/landing/" + Integer.parseInt(dir[2]));
                    break;
                }
                case 2: {
                    goBusquedaResultados("app/v1/corners/" + Integer.parseInt(dir[2]));
                    break;
                }
                case 3: {
                    goTienda(Integer.parseInt(dir[2]), nombre_quick_access);
                    break;
                }
                case 4: {
                    goCategoriasmenu();
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
    *
    * CLICKS ITEM TOP TOOLBAR: MENU LATERAL, HOME
    *
    * */

    // CLICK ACTION BAR, MENÚ LATERAL
    private void clickBars(){
        // The navigation icon opens the drawer from the start edge.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        // The home logo reloads everything: it hides the sticky tabs and resets the empty-block
        // count and the discovery flag, which getHome itself leaves alone.
        img_home .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                first_time_discovery_header = false;
                recycler_discovery_header.setVisibility(View.GONE);
                count_element_no_visibles = 0;
                getHome();
            }
        });
    }

    private void setBadgeCount(Context context, LayerDrawable icon, MenuItem item, String count) {

        // Nothing happens without a context; with a null icon the badge is built but never
        // attached.
        if (context == null) {
            return;
        }

        CountDrawable badge = new CountDrawable(context);
        badge.setCount(count);
        if (icon != null) {

            // mutate gives this drawable its own state, so the badge change does not carry over to
            // other users of the same icon resource.
            icon.mutate();
            icon.setDrawableByLayerId(R.id.ic_badge, badge);
            item.setIcon(icon);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home_toolbar, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The toolbar search action is hidden; tv_buscador opens search instead.
        searchItem.setVisible(false);
        cartItem = menu.findItem(R.id.action_shop);
        // The cart icon must be a LayerDrawable with an ic_badge layer for this cast and
        // setBadgeCount to work; the badge shows 0 until processFinish code 99 sets the count.
        localLayerDrawable = (LayerDrawable) cartItem.getIcon();
        setBadgeCount(this, localLayerDrawable, cartItem, "0");
        return true;
    }

    @Override
    public void processFinish(int http_code, JSONObject data) throws JSONException {
        // Routes the ServiceApi response by serviceActive; codes 5 and 6 have no branch here.
        if (serviceActive == 1) {
            dataHome(data);
        } else if (serviceActive == 2){
            // Code 2 is reset to 0, so a repeated callback for it does not open the address sheet
            // again.
            serviceActive = 0;
            bottomSheetCP = new BottomSheetCP(this, data.getJSONObject("data").getJSONArray("address"));
            bottomSheetCP.show(getSupportFragmentManager(), "bottom_cp_home");
        } else if (serviceActive == 3) {
            // A false status marks cp_error; a true one closes any open address sheets and writes
            // the zoning data into the address bar.
            Boolean status = data.getBoolean("status");
            if (!status) {
                actionBarCP.noValidCp(cp_error);
            } else {
                if (bottomSheetCP != null) {
                    bottomSheetCP.dismiss();
                }
                bottomSheetAddCP.dismiss();
                actionBarCP.setBarCp(txt_dir_cp, data, bar_cp);
            }
        } else if (serviceActive == 99) {
            firstLoad = false;
            // A response without a cart object shows a count of 0.
            int total_carrito = 0;
            if (data.getJSONObject("data").has("cart")) {
                total_carrito = data.getJSONObject("data").getJSONObject("cart").getInt("total_items");
            }
            setBadgeCount(this, localLayerDrawable, cartItem, String.valueOf(total_carrito));
            if (view_coming == 1){
                view_coming = 0;
                getDirecciones();
            }
            // The heart is replayed after the badge update; activeHeart performs a click on the
            // heart view saved from the wish dialog data.
            if (heartActive){
                activeHeart();
                heartActive = false;
            }

        }
    }

    @Override
    public void clickDialogPositive(Dialog dialog, JSONObject data) {
        try {
            String type = data.getString("type");
            if (type.equals("login")) {
                goLoginWish(dialog, data);
            } else if (type.equals("registro")) {
                goRegistroWish(dialog, data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clickDialogNegative(Dialog dialog) {
    }

    private void goLoginWish(Dialog dialog, JSONObject data) {
        // Saves the dialog data for activeHeart and starts login for a result, passing view_coming
        // 307 and the data string as extras.
        dialog.dismiss();
        view_coming_data = data;
        Intent i = new Intent(this, AuthenticatedActivity.class);
        i.putExtra("view_coming", 307);
        i.putExtra("view_coming_data", data.toString());
        startActivityForResult(i, RESULT_ACTIVITY_LOGIN_WISH);
    }

    private void goRegistroWish(Dialog dialog, JSONObject data) {
        // Same as goLoginWish but opens registration with its own request code.
        dialog.dismiss();
        view_coming_data = data;
        Intent i = new Intent(this, RegistroActivity.class);
        i.putExtra("view_coming", 307);
        i.putExtra("view_coming_data", data.toString());
        startActivityForResult(i, RESULT_ACTIVITY_REGISTRO_WISH);
    }

    private void activeHeart() throws JSONException {
        // The view entry must hold the heart ImageView from the dialog data; performClick runs
        // that view's click listener.
        ImageView heart = (ImageView) view_coming_data.get("view");
        heart.performClick();
    }

    @Override
    public void onFail() throws JSONException {
    }

    /**
     * Requests 12 personal recommendations. Fewer than 4 results build nothing. Otherwise products
     * are laid out three per row in the container, product taps log select_item and open the
     * detail screen, the list logs view_item_list, and the first result creates and inserts the
     * discovery row while later results only hide the tab spinner. Any error is caught and
     * discarded.
     */
    private void setLogicEmarsysTodos(){
        String id_source =  "Para ti";
        try {
            Emarsys.getPredict().recommendProducts(RecommendationLogic.personal(), 12, new ResultListener<Try<List<Product>>>() {
            @Override
            public void onResult(Try<List<Product>> result) {
                try {
                    List<Product> products = result.getResult();

                    // With fewer than four products the container stays as it is, and after a tab
                    // tap the spinner stays visible.
                    if (products.size() < 4){
                        return;
                    }

                    if (!first_time_discovery_header){
                        contenedor_discover_emarsys = new LinearLayout(getApplicationContext());
                        contenedor_discover_emarsys.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        ));
                        contenedor_discover_emarsys.setOrientation(LinearLayout.VERTICAL);
                    }


                    LinearLayout linearLayout = new LinearLayout(getApplicationContext());
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    ));
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    // Weight sum 3 with each cell at width 0 and weight 1 splits every row into
                    // equal thirds, so a last row with one product fills one third.
                    linearLayout.setWeightSum(3);

                    int i = 1;
                    for (Product p : products) {
                        View view_j =  getLayoutInflater().inflate(R.layout.widget_simple_product_discovery_home,null);

                        LinearLayout linear_element = view_j.findViewById(R.id.linear_element);
                        ImageView img = (ImageView) view_j.findViewById(R.id.img);
                        TextView price = view_j.findViewById(R.id.price);
                        TextView sale_price = view_j.findViewById(R.id.sale_price);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                1f
                        );
                        linear_element.setLayoutParams(params);

                        String MyUrl = String.valueOf(p.getImageUrl());

                        Glide.with(getApplicationContext())
                                .load(MyUrl)
                                .apply(new RequestOptions().fitCenter().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                                .into(img);

                        // The list price is shown struck through only when msrp is above the
                        // price. Example: msrp 500 and price 400 show both; equal values show only
                        // the price.
                        if (p.getMsrp() > p.getPrice()){
                            price.setVisibility(View.VISIBLE);
                            price.setText("$" + MyHelper.formatNumber(p.getMsrp().doubleValue()));
                            price.setPaintFlags( price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            price.setVisibility(View.GONE);
                        }
                        sale_price.setText("$" + MyHelper.formatNumber(p.getPrice().doubleValue()));

                        // The tab name becomes the analytics list name, e.g. Discovery-Para ti.
                        String name_category_tagueo = "Discovery-" + id_source;

                        linear_element.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tagSelectedItem(p,name_category_tagueo);
                                goDetalleProducto(Integer.parseInt(p.getProductId()));
                            }
                        });

                        linearLayout.addView(view_j);
                        // A row joins the container once it holds three cells; a trailing partial
                        // row joins after the loop. Example: 12 results give four rows; 10 give
                        // four rows, the last with one product.
                        if (i % 3 == 0) {
                            contenedor_discover_emarsys.addView(linearLayout);
                            linearLayout = new LinearLayout(getApplicationContext());
                            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            ));
                            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                            linearLayout.setWeightSum(3);
                        }
                        i++;
                    }
                    if (linearLayout.getChildCount() > 0) {
                        contenedor_discover_emarsys.addView(linearLayout);
                    }

                    String name_vn = "Discovery-" + id_source;
                    tagViewItemList(products, name_vn);
                    // Only the first result inserts the discovery row; later results reuse the row
                    // already in the list.
                    if (!first_time_discovery_header){
                        first_time_discovery_header = true;
                        createDiscovery();
                    } else {
                        progressBar_discovery_emarsys.setVisibility(View.GONE);
                    }

                } catch (Throwable t) {

                }
            }
        });

        } catch (Throwable t) {

        }
    }

    /**
     * Same layout as setLogicEmarsysTodos but asks for 12 popular products for the given category
     * title and always fills the current container, set by the tab tap; the spinner is hidden once
     * the rows are added.
     */
    private void setLogicEmarsys(String id_source){
        try {
            Emarsys.getPredict().recommendProducts(RecommendationLogic.popular(id_source), 12, new ResultListener<Try<List<Product>>>() {
            @Override
            public void onResult(Try<List<Product>> result) {
                try {
                    List<Product> products = result.getResult();

                    if (products.size() < 4){
                        return;
                    }

                    LinearLayout linearLayout = new LinearLayout(getApplicationContext());
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    ));
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setWeightSum(3);

                    int i = 1;
                    for (Product p : products) {
                        View view_j =  getLayoutInflater().inflate(R.layout.widget_simple_product_discovery_home,null);

                        LinearLayout linear_element = view_j.findViewById(R.id.linear_element);
                        ImageView img = (ImageView) view_j.findViewById(R.id.img);
                        TextView price = view_j.findViewById(R.id.price);
                        TextView sale_price = view_j.findViewById(R.id.sale_price);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                1f
                        );
                        linear_element.setLayoutParams(params);

                        String MyUrl = String.valueOf(p.getImageUrl());

                        Glide.with(getApplicationContext())
                                .load(MyUrl)
                                .apply(new RequestOptions().fitCenter().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                                .into(img);

                        if (p.getMsrp() > p.getPrice()){
                            price.setVisibility(View.VISIBLE);
                            price.setText("$" + MyHelper.formatNumber(p.getMsrp().doubleValue()));
                            price.setPaintFlags( price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            price.setVisibility(View.GONE);
                        }
                        sale_price.setText("$" + MyHelper.formatNumber(p.getPrice().doubleValue()));

                        String name_category_tagueo =  "Discovery-"+id_source;

                        linear_element.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tagSelectedItem(p,name_category_tagueo);
                                goDetalleProducto(Integer.parseInt(p.getProductId()));
                            }
                        });

                        linearLayout.addView(view_j);
                        if (i % 3 == 0) {
                            contenedor_discover_emarsys.addView(linearLayout);
                            linearLayout = new LinearLayout(getApplicationContext());
                            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            ));
                            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                            linearLayout.setWeightSum(3);
                        }
                        i++;
                    }
                    if (linearLayout.getChildCount() > 0) {
                        contenedor_discover_emarsys.addView(linearLayout);
                    }

                    progressBar_discovery_emarsys.setVisibility(View.GONE);
                    // Tagueo de emarsys

                    String name_category_tagueo =  "Discovery-"+id_source;
                    tagViewItemList(products,  name_category_tagueo);

                } catch (Throwable t) {

                }
            }
        });

        } catch (Throwable t) {

        }
    }

    // IR A BUSQUEDA RESULTADOS, CON DISCOVERY HOME POPULAR
    private void goVermasHeaderDiscovery() {
        // Passes the chosen tab title, para ti until a tab is tapped, to the search screen.
        Intent i = new Intent(this, BuscadorResultadosAlgoliaActivity.class);
        i.putExtra("discovery_home_logic", discovery_header_selected);
        startActivity(i);
    }


    private void createDiscovery(){
        // Builds the fixed list of 19 category tabs, numbered 1 to 19, with only the first marked
        // selected, then inserts the discovery row holding the tabs and the filled container.
        widgetDicoveryHeaderModel = new ArrayList<>();

        WidgetDicoveryHeaderModel item = new WidgetDicoveryHeaderModel("Para ti", "https://static.example/discovery_icons/off/ParaTi.png", 1, true);
        widgetDicoveryHeaderModel.add(item);

        item = new WidgetDicoveryHeaderModel("Electrónica y Tecnología", "https://static.example/discovery_icons/off/Electronica.png", 2, false);
        widgetDicoveryHeaderModel.add(item);

        item = new WidgetDicoveryHeaderModel("Celulares y Telefonía", "https://static.example/discovery_icons/off/Celulares.png", 3, false);
        widgetDicoveryHeaderModel.add(item);

        item = new WidgetDicoveryHeaderModel("Hogar y Jardín", "https://static.example/discovery_icons/off/Hogar.png", 4, false);
        widgetDicoveryHeaderModel.add(item);

        item = new WidgetDicoveryHeaderModel("Deportes y Ocio", "https://static.example/discovery_icons/off/Deportes.png", 5, false);
        widgetDicoveryHeaderModel.add(item);

        item = new WidgetDicoveryHeaderModel("Videojuegos", "https://static.example/discovery_icons/off/Videojuegos.png", 6, false);
        widgetDicoveryHeaderModel.add(item);

        item = new WidgetDicoveryHeaderModel("Ropa, Calzado y Accesorios", "https://static.example/discovery_icons/off/Ropa.png", 7, false);
        widgetDicoveryHeaderModel.add(item);

        item = new WidgetDicoveryHeaderModel("Salud, Belleza y Cuidado personal", "https://static.example/discovery_icons/off/Salud.png", 8, false);
        widgetDicoveryHeaderModel.add(item);

        item = new WidgetDicoveryHeaderModel("Ferretería y Autos", "https://static.example/discovery_icons/off/Ferreteria.png", 9, false);
        widgetDicoveryHeaderModel.add(item);

        item = new WidgetDicoveryHeaderModel("Juegos y Juguetes", "https://static.example/discovery_icons/off/Juegos.png", 10, false);
        widgetDicoveryHeaderModel.add(item);

        item = new WidgetDicoveryHeaderModel("Farmacia", "https://static.example/discovery_icons/off/Farmacia.png", 11, false);
        widgetDicoveryHeaderModel.add(item);

        item = new WidgetDicoveryHeaderModel("Joyería y Relojes", "https://static.example/discovery_icons/off/Joyeria.png", 12, false);
        widgetDicoveryHeaderModel.add(item);

        item = new WidgetDicoveryHeaderModel("Otras categorías", "https://static.example/discovery_icons/off/Otras.png", 13, false);
        widgetDicoveryHeaderModel.add(item);

        item = new WidgetDicoveryHeaderModel("Mamá y Bebé", "https://static.example/discovery_icons/off/Mama.png", 14, false);
        widgetDicoveryHeaderModel.add(item);

        item = new WidgetDicoveryHeaderModel("Animales y Mascotas", "https://static.example/discovery_icons/off/Animales.png", 15, false);
        widgetDicoveryHeaderModel.add(item);

        item = new WidgetDicoveryHeaderModel("Súpermercado", "https://static.example/discovery_icons/off/Supermercado.png", 16, false);
        widgetDicoveryHeaderModel.add(item);

        item = new WidgetDicoveryHeaderModel("Libros, Revistas y Comics", "https://static.example/discovery_icons/off/Libros.png", 17, false);
        widgetDicoveryHeaderModel.add(item);

        item = new WidgetDicoveryHeaderModel("Bebidas", "https://static.example/discovery_icons/off/Bebidas.png", 18, false);
        widgetDicoveryHeaderModel.add(item);

        item = new WidgetDicoveryHeaderModel("Películas, Series de TV y Música", "https://static.example/discovery_icons/off/Peliculas.png", 19, false);
        widgetDicoveryHeaderModel.add(item);

        notifyWidgetDiscoveryHeader(contenedor_discover_emarsys);
    }

    private void notifyWidgetDiscoveryHeader(View contenedor_discover_emarsys) {
        try {
            // The row carries live objects, the tab list, the product container and the sticky
            // strip, next to its widget name for the adapter. It is inserted at discovery_position
            // when models has at least that many rows, else appended. Example: six rows and
            // position 4 put it at index 4 for seven rows; position 9 with six rows appends it at
            // index 6.
            JSONObject widget_discovery_header = new JSONObject();
            widget_discovery_header.put("widget", "discoveryHeader");
            widget_discovery_header.put("model", widgetDicoveryHeaderModel);
            widget_discovery_header.put("view", contenedor_discover_emarsys);
            widget_discovery_header.put("viewSticky", recycler_discovery_header);

            new_models = new JSONArray();
            if (models.length() >= discovery_position) {
                for (int i = 0; i<models.length();i++){
                    JSONObject item_models = models.getJSONObject(i);
                    int ii = i;
                    if (i >= discovery_position){
                        ii = i + 1;
                    }
                    new_models.put(ii,item_models);
                }
                new_models.put(discovery_position, widget_discovery_header);

                for (int i = 0; i<new_models.length();i++){
                    JSONObject item_new_models = new_models.getJSONObject(i);
                    models.put(i, item_new_models);
                }
            } else {
                models.put(widget_discovery_header);
            }

            homeAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void restartDiscoveryHeader(int position) {
        // findViewByPosition returns null for a discovery row off screen; the in-list header is
        // then left alone. Both the in-list header and the sticky header are scrolled to the
        // chosen tab.
        View l = recyclerView.getLayoutManager().findViewByPosition(discovery_position);

        restartDiscoveryHeaderModel(position);

        if (l != null) {
            RecyclerView recycler_discovery = l.findViewById(R.id.recycler_discovery_header);
            recycler_discovery.getAdapter().notifyDataSetChanged();
            recycler_discovery.getLayoutManager().scrollToPosition(position);
        }
        recycler_discovery_header.getLayoutManager().scrollToPosition(position);
    }

    private void restartDiscoveryHeaderModel(int position) {
        // Exactly the tab at the given index ends up selected; an index outside the list leaves
        // every tab unselected.
        for (int i = 0; i < widgetDicoveryHeaderModel.size(); i++){
            boolean on = i == position;
            widgetDicoveryHeaderModel.get(i).setSelected(on);

        }
    }

    private void goLogin(){
        Intent i = new Intent(this, AuthenticatedActivity.class);
        startActivity(i);
    }

    private void goRegistro(){
        Intent i = new Intent(this, RegistroActivity.class);
        startActivity(i);
    }

    @Override
    public void clickElementInterface(String action, JSONObject data) throws JSONException {
        // Single entry for taps and scroll events reported by the adapter and the bottom sheets,
        // keyed by action. Named actions are handled in the chain below; anything else reaches the
        // final branch, where the id becomes key, 0 when absent, and product, address, wish and
        // link actions are matched.
        int key = 0;

        if (action.equals("login_registro")) {
            goRegistro();
        } else if (action.equals("login")){
            goLogin();
        } else if (action.equals("telmex_cerrar")){
            // Closing the credit row sets the telmex_position preference, so later home loads
            // place it by its order. The row is removed by the index the adapter sends, and
            // discovery_position drops by one when that row was before it. Example: removing index
            // 0 with discovery at 5 leaves it at 4.
            MySettings.setBooleanPrefVal(this, "telmex_position", true);
            //Borra el array de posicion
            int position = data.getInt("position");
            if (position < discovery_position) {
                discovery_position = discovery_position - 1;
            }
            models.remove(position);
            homeAdapter.notifyItemRemoved(position);
        } else if (action.equals("telmex") || action.equals("telmex_login")){
            goTelmex();
        } else if (action.equals("scroll_discovery_header")){
            // Offsets are mirrored only while the sticky strip is idle (state 0), so it is not
            // moved while being scrolled itself. Before the catch-up scroll the offset also adds
            // to initPosition; afterwards initPosition is reset to 0. Example: scrolls of 120 and
            // 80 leave initPosition at 200.
            if (recycler_discovery_header.getScrollState() == 0){
                if (firstInitPosition){
                    initPosition = initPosition + data.getInt("x");
                } else {
                    initPosition = 0;
                }
                recycler_discovery_header.scrollBy(data.getInt("x"), 0);
            }
        } else if (action.equals("scroll_discovery_header_sticky")) {
            // Sticky scrolls are mirrored only after the catch-up scroll; when the discovery row
            // is off screen the view lookup gives null and the catch absorbs the failure.
            if (!firstInitPosition) {
                try {
                    View l = recyclerView.getLayoutManager().findViewByPosition(discovery_position);
                    RecyclerView recycler_discovery_2 = l.findViewById(R.id.recycler_discovery_header);
                    if (recycler_discovery_2.getScrollState() == 0) {
                        recycler_discovery_2.scrollBy(data.getInt("x"), 0);
                    }
                } catch (Throwable al) {
                }
            }
        } else if (action.equals("ver_mas_discovery")) {
            goVermasHeaderDiscovery();
        } else if (action.equals("discovery_header")){

            // A tab tap selects it in both strips, takes the spinner and container from the tapped
            // row, clears the old products and requests new ones. A title equal to para ti reloads
            // personal picks; any other title is sent as the category for popular products.
            restartDiscoveryHeader(data.getInt("position"));

            progressBar_discovery_emarsys = (ProgressBar) data.get("progressBar");
            contenedor_discover_emarsys  = (LinearLayout) data.get("contenedor");
            progressBar_discovery_emarsys.setVisibility(View.VISIBLE);
            if (contenedor_discover_emarsys != null){
                contenedor_discover_emarsys.removeAllViews();
            }
            discovery_header_selected = data.getString("title");
            if (data.getString("title").equals("para ti")){
                setLogicEmarsysTodos();
            } else {
                setLogicEmarsys(data.getString("title"));
            }
        } else if (action.equals("addDireccion")) {
            // Adding an address closes the address list before opening the address screen.
            bottomSheetCP.dismiss();
            startActivity(new Intent(getApplicationContext(), DireccionesEntregaActivity.class));
        } else if (action.equals("addCP")) {
            // A new sheet each time, without the linear_condition_ value that getDirecciones sets.
            bottomSheetAddCP = new BottomSheetAddCP(HomeActivity.this);
            bottomSheetAddCP.show(getSupportFragmentManager(), "bottom_add_cp");
        } else if (action.equals("validateCP")) {
            // The postal code and its input layout are kept for processFinish code 3.
            bar_cp = data.getString("cp");
            cp_error = (TextInputLayout) data.get("view");

            validateCp();
        } else {

            if (data != null){
                if (data.has("id")){
                    key = data.getInt("id");
                }
            }
            if (action.equals("product")){
                goDetalleProducto(key);
            }

            // Choosing an address closes the list and makes it the default shown in the address
            // bar.
            if (action .equals("direccion")){
                bottomSheetCP.dismiss();
                actionBarCP.setDireccionPredeterminada(txt_dir_cp, key, data);
            }

            if (action.equals("goLoginCP")){
                // Login from the postal-code flow passes view_coming 1 and an empty JSON object as
                // its data.
                JSONObject j_login_carrito = new JSONObject();
                Intent i = new Intent(getApplicationContext(), AuthenticatedActivity.class);
                i.putExtra("view_coming", 1);
                i.putExtra("view_coming_data", j_login_carrito.toString());
                startActivity(i);
            }

            if (action.equals("wish-add")){
                // Without a session a wish tap opens the login dialog with the tap data, which
                // goLoginWish or goRegistroWish later saves for the heart replay.
                if (has_token) {
                    addWish(key);
                } else {
                    myDialogLogin.showDialogLogin("wishlist", data);
                }
            } else if (action.equals("wish-remove")){
                if (has_token){
                    deleteWish(key);
                } else {
                    myDialogLogin.showDialogLogin("wishlist", data);
                }
            }

            int type_link;
            // This step maps link-type actions to codes and hands them to HomeRouter; only store
            // taps change data first, writing link as tienda/<id>/<name>, e.g. tienda/15/Tech for
            // id 15. Actions matching no case do nothing here.
            switch (action){
                case "link": {
                    type_link = 3;
                    break;
                }
                case "store":{
                    type_link = 1;
                    break;
                }
                case "quick_access":{
                    type_link = 2;
                    break;
                }
                case "promotionAnnouncement":{
                    type_link = 0;
                    break;
                }
                default: {
                    type_link = -1;
                    break;
                }
            }
            switch (type_link){
                case 0:{
                    router.goToLink(data);
                    break;
                }
                case 1:{
                    data.put("link", "tienda/"+key+"/"+data.getString("name"));
                    router.goToLink(data);
                    break;
                }
                case 2:{
                        router.goToLink(data);
                    break;
                }
                case 3:{
                        router.goToLink(data);
                    break;
                }
            }
        }
    }

    /*
    * Una vez logueado, desde mi cuenta, muestra el nombre y correo
    * */
    private void checkLogin(){
        // Re-reads the session from preferences on every resume, so a login finished on another
        // screen updates the drawer header, the order and address items and the address bar.
        // Nothing changes when no token is saved.
        has_token = !MySettings.getPrefVal(this, "token_user").equals("");
        nombre_user = MySettings.getPrefVal(this, "nombre_user");
        correo_user = MySettings.getPrefVal(this, "correo_user");

        if (has_token){
            txt_name_user.setText("Hola " + nombre_user);
            txt_correo_user.setVisibility(View.VISIBLE);
            txt_correo_user.setText(correo_user);

            nav_Menu.findItem(R.id.menu_pedidos).setVisible(true);
            nav_Menu.findItem(R.id.menu_direcciones).setVisible(true);

            st_dir_cp = MySettings.getPrefVal(this, "direccion_predeterminada");
            if (!st_dir_cp.equals("")){
                txt_dir_cp.setText( st_dir_cp );
            }

        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every drawer item is handled by actionNavigationMenu, whose result becomes the return
        // value.
        int menu_action = item.getItemId();
        return actionNavigationMenu.actionMenu(menu_action);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Search logs a click event and then opens the search screen.
            case R.id.action_search:{
                try {
                    JSONObject data = new JSONObject();
                    data.put("action", "click");
                    TagueoFirebase tagueo = new TagueoFirebase();
                    tagueo.tagEvent(getApplicationContext(),data,"buscador_home");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                actionBarMenu.goBuscador(false);
                return true;
            }
            case  R.id.action_shop:{
                actionBarMenu.goCarrito(false);
                return true;
            }
            case R.id.action_wish:{
                try {
                    JSONObject data = new JSONObject();
                    data.put("action", "mis_deseos");
                    TagueoFirebase tagueo = new TagueoFirebase();
                    tagueo.tagEvent(getApplicationContext(),data,"toolbar_home");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                actionBarMenu.goWish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful login or registration from the wish dialog sets heartActive before onResume
        // runs, so onResume skips the first_login reload and the next cart count replays the heart
        // tap.
        if (requestCode == RESULT_ACTIVITY_LOGIN_WISH){
            if (resultCode == RESULT_OK){
                heartActive = true;
                checkLogin();
            }
        } else if (requestCode == RESULT_ACTIVITY_REGISTRO_WISH){
            if (resultCode == RESULT_OK){
                heartActive = true;
                checkLogin();
            }
        } else if (requestCode == ServiceApi.RELOAD_ACTIVITY_BY_ERROR_CONNECTION){
            // After the connection error screen, RESULT_OK with reload_activity true restarts the
            // home as a new activity; RESULT_OK without that flag keeps this screen, and any other
            // result closes it.
            if (resultCode == RESULT_OK) {
                if (data.hasExtra("reload_activity") && data.getBooleanExtra("reload_activity", false)){
                    Intent i = new Intent(this, HomeActivity.class);
                    startActivity(i);
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // checkLogin runs on every resume. After the first load, a pending first_login flag
        // without a heart replay clears the flag and reloads the home; the cart count then runs
        // only when no home request is in progress, so a reload started just above leaves the
        // count to setAdapter.
        checkLogin();
        if (!firstLoad){
            if (MySettings.getBooleanPrefVal(this, "first_login") && !heartActive) {
                MySettings.setBooleanPrefVal(this, "first_login", false);
                count_element_no_visibles = 0;
                first_time_discovery_header = false;
                getHome();
            }
            if (!request_gethome) {
                getCountCart();
            }
        }
    }

    /*
    *
    *
    * TAGUEOS
    *
    *
    * */
    private void tagViewItemList(List<Product> products, String category_name){
        //view_item_list
        Bundle[] list_item = new Bundle[products.size()];
        // Each product becomes an item bundle with a 1-based index, its price from msrp, a
        // category path with > replaced by / (A>B becomes A/B) or uncategorized when null, and its
        // brand; all go out in one view_item_list event under the given list name.
        int i = 1;
        for (Product product: products){
            int item_id = Integer.parseInt( product.getProductId() );
            String item_name = product.getTitle();
            Double item_price = Double.valueOf( product.getMsrp() );
            String item_category = product.getCategoryPath();
            if (item_category == null) {
                item_category = "uncategorized";
            }
            if (item_category.contains(">")){
                item_category = item_category.replace(">","/");
            }
            String item_brand = product.getBrand();
            Bundle data = TageoModel.tagueoItem(String.valueOf(item_id),item_name,item_price,1,item_category,item_brand);

            Bundle datav2 = new Bundle(data);
            datav2.putLong("index",i);
            list_item[i-1] = datav2;
            i++;
        }
        Bundle j_array_show_cases = TageoModel.tagueoTiendaAnteater("Home", category_name, list_item);
        TageoModel.tagueoAnalitycs(this, "view_item_list", j_array_show_cases);
    }

    // Al hacer click en un producto del discovery
    private void tagSelectedItem(Product product, String category_name){
        // Builds the same item bundle for one product, without an index, and logs it as
        // select_item under the given list name.
        int item_id = Integer.parseInt( product.getProductId() );
        String item_name = product.getTitle();
        Double item_price = Double.valueOf( product.getMsrp() );
        String item_category = product.getCategoryPath();
        if (item_category == null) {
            item_category = "uncategorized";
        }
        if (item_category.contains(">")){
            item_category = item_category.replace(">","/");
        }
        String item_brand = product.getBrand();
        Bundle data = TageoModel.tagueoItem(String.valueOf(item_id),item_name,item_price,1,item_category,item_brand);
        Bundle[] list_item = { new Bundle(data) };
        Bundle j_array_show_cases = TageoModel.tagueoTiendaAnteater("Home", category_name, list_item);
        TageoModel.tagueoAnalitycs(this, "select_item", j_array_show_cases);
    }

    @Override
    public void onBackPressed() {
        // Back exits only when pressed again within 4500 ms of the press that showed the toast.
        // Example: a press at 10000 shows it, a press at 13000 exits, while a press at 15000 shows
        // the toast again and restarts the window.
        long currentTime = System.currentTimeMillis();
        if (lastBackPressTime < (currentTime - 4500)){
            toast = Toast.makeText(this, "¡Pulse de nuevo para salir!", Toast.LENGTH_LONG);
            toast.show();
            lastBackPressTime = currentTime;
        } else {
            if (toast != null) {
                // The toast is cancelled so it does not stay on screen after the activity closes.
                toast.cancel();
            }
            super.onBackPressed();
        }
    }
}
