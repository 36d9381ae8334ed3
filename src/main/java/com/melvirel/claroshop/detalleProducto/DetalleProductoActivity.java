/*
 * Shows one product's detail screen, chosen by the "id_producto" intent extra, in a pager built by
 * DetalleAdapter, with a toolbar, a navigation drawer and a postal-code header. onCreate builds
 * the views and the drawer header from stored preferences, and onResume then calls checkLogin,
 * which refreshes the header and fetches the cart badge count through Retrofit. Postal-code work
 * goes through ServiceApi: getDirecciones sets serviceActive to 2 and validateCp sets it to 3, and
 * processFinish uses that field to tell which answer arrived. The view_coming origin code from the
 * intent decides side effects later: 100 opens a login dialog when there is no cart, 200 reloads
 * addresses after each badge draw, and 306 is reset there.
 */
package com.melvirel.claroshop.detalleProducto;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.SimpleProductAdapter;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.ui.login.AuthenticatedActivity;
import com.melvirel.claroshop.login.RegistroActivity;
import com.melvirel.claroshop.menuActions.ActionNavigationMenu;
import com.melvirel.claroshop.miCuenta.DireccionesEntregaActivity;
import com.melvirel.claroshop.myBottomSheet.BottomSheetAddCP;
import com.melvirel.claroshop.myBottomSheet.BottomSheetCP;
import com.melvirel.claroshop.myDialogs.MyDialogExpress;
import com.melvirel.claroshop.myDialogs.MyDialogLogin;
import com.melvirel.claroshop.myFunctions.ActionBarCP;
import com.melvirel.claroshop.myFunctions.ActionBarMenu;
import com.melvirel.claroshop.myFunctions.CountDrawable;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.melvirel.claroshop.rest.ServiceApi;
import com.melvirel.claroshop.rest.SingleTon;
import com.emarsys.Emarsys;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//clase de detalle de producto
public class DetalleProductoActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener,ServiceApi.ResponseHttp, EventosClick.ClickElementInterface,MyDialogLogin.ClickLoginDialog,SimpleProductAdapter.ClickElement{

    /**
     * Receives the new postal code after processFinish accepts a validated code or after an
     * address is chosen in clickElementInterface; both call sites invoke it directly, so a
     * listener must be registered through initIterface before either happens.
     */
    public interface CpInterface{
        void onCpChange(String cp);
    }

    //variables
    private Toolbar toolbar;
    private CpInterface cpInterface;
    //menu
    private NavigationView menu;
    private Menu nav_Menu;
    //productos datos
    private int id_producto = 0;
    //datos usuario
    public static Boolean has_token = false;
    /**
     * Code typed in the add-code sheet, stored by the "validateCP" element; it forms the zoning
     * URL in validateCp and is copied into cp only when the server answers status true.
     */
    private String bar_cp = "";
    private String nombre_user = "";
    private String correo_user = "";
    //header views
    ConstraintLayout login;
    private ImageView img_home;
    ImageView ic_right;
    TextView txt_name_user,txt_correo_user;
    //header CP
    String st_dir_cp = "";
    private ConstraintLayout c_envio;
    private TextView txt_dir_cp;
    //post
    private RequestBody requestBody = null;
    //rest
    private ServiceApi serviceApi;
    //bottom
    private BottomSheetCP bottomSheetCP;
    private BottomSheetAddCP bottomSheetAddCP;
    private TextInputLayout cp_error;
    /**
     * Written only by goLoginWish and goRegistroWish, which also send the same data as a JSON
     * string extra.
     */
    private JSONObject view_coming_data = new JSONObject();
    /**
     * Origin code read from the intent, defaulting to 0; getCountCart and drawCountCart compare it
     * with 100, 200 and 306, and it is forwarded unchanged when the screen reloads after a
     * connection error.
     */
    private int view_coming = 0;
    /**
     * Marks the pending ServiceApi request: 2 for the address list, 3 for postal-code validation,
     * 0 once the address list is handled. It starts at 1, which matches no branch in
     * processFinish, so an answer arriving before either request is ignored.
     */
    private int serviceActive = 1;
    private DrawerLayout drawerLayout;
    //action bar
    private ActionBarCP actionBarCP;
    private ActionBarMenu actionBarMenu;
    private ActionNavigationMenu actionNavigationMenu;
    //objetos declarados para el contador de productos en el boton del carrito
    private MenuItem cartItem;
    /**
     * Both badge fields stay null until onCreateOptionsMenu runs; setBadgeCount skips drawing
     * while the drawable is null.
     */
    private LayerDrawable localLayerDrawable;
    //dialogs
    private MyDialogExpress myDialogExpress;
    private MyDialogLogin myDialogLogin;
    /**
     * Set by clickDialogPositive and dismissed in onActivityResult after a successful login or
     * registration.
     */
    private Dialog dialog_login;
    /**
     * Request code 86 is used by both goLoginCarrito and goRegistroCarrito; onActivityResult
     * treats a RESULT_OK under this code or under 87 the same way.
     */
    private int REUEST_CODE_LOGIN_CARRITO = 86;
    private int REQUEST_CODE_WISHLIST = 87;
    /**
     * Current postal code: read from the "cp" preference at start, in checkLogin and after login
     * results, and replaced by a validated or chosen code before cpInterface is notified.
     */
    private String cp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_layout_detalle_producto);

        //OBTENER EL ID DE LA VISTA DESDE LA QUE SE LLAMA EL DETALLE DE PRODUCTO
        view_coming = this.getIntent().getIntExtra("view_coming", 0);

        // 0 when the extra is missing; the value feeds the adapter, the tracking events, the
        // Emarsys view and the login return data.
        id_producto = this.getIntent().getIntExtra("id_producto", 0);

        //OBTENER EL CP INICIAL
        cp =  MySettings.getPrefVal(this,"cp");

        //TOOLBAR
        toolbar = findViewById(R.id.header);
        // The navigation icon is set before setSupportActionBar; clickBars later attaches the
        // handler that opens the drawer from it.
        Drawable d = ContextCompat.getDrawable(this, R.drawable.ic_menu_black_24dp);
        toolbar.setNavigationIcon(d);
        setSupportActionBar(toolbar);
        //esconder el titulo de toolbar
        (getSupportActionBar()).setDisplayShowTitleEnabled(false);
        img_home = findViewById(R.id.img_home);

        //action bar CP
        actionBarCP = new ActionBarCP(this);
        // Created in onCreate because getCountCart may show this dialog as soon as a cart count is
        // requested.
        myDialogLogin = new MyDialogLogin(this);
        //header CP
        c_envio = findViewById(R.id.c_envio);
        txt_dir_cp = findViewById(R.id.txt_dir_cp);

        drawerLayout = findViewById(R.id.drawerLayout);

        menu = findViewById(R.id.navview);
        menu.setNavigationItemSelectedListener(this);

        actionBarMenu = new ActionBarMenu(this);
        // Drawer item clicks are delegated to this object in onNavigationItemSelected, and it is
        // given the drawer layout and the same ActionBarMenu used by the toolbar.
        actionNavigationMenu = new ActionNavigationMenu(this,drawerLayout,actionBarMenu);

        //header
        View headerView = menu.inflateHeaderView(R.layout.menu_header);
        // Kept as a field so checkLogin can reveal the orders and addresses items after a login
        // that happens while this screen is open.
        nav_Menu = menu.getMenu();

        //TELMEX
        if(MySettings.getBooleanPrefVal(this,"telmex")){
            //telmex
            nav_Menu.findItem(R.id.menu_telmex).setVisible(true);
        }

        //CONSTRAINLYOUT DEL HEADER
        has_token = !(MySettings.getPrefVal(this,"token_user").equals(""));
        nombre_user = MySettings.getPrefVal(this,"nombre_user");
        correo_user = MySettings.getPrefVal(this,"correo_user");
        login = headerView.findViewById(R.id.login);
        ic_right = headerView.findViewById(R.id.ic_right);
        txt_name_user = headerView.findViewById(R.id.txt_name_user);
        txt_correo_user = headerView.findViewById(R.id.txt_correo_user);
        if(has_token){
            //CAMBIAMOS EL ICONO DE LA VISTA
            ImageView imgIcon = headerView.findViewById(R.id.ic_right);
            imgIcon.setVisibility(View.GONE);
            //AGREGAMOS EL NOMBRE DEL USURIO AL TEXTVIEW
            txt_name_user.setText("Hola "+nombre_user);
            //AGREGAMOS EL CORREO
            txt_correo_user.setVisibility(View.VISIBLE);
            txt_correo_user.setText(correo_user);
            //MOSTRAR MIS PEDIDOS
            nav_Menu.findItem(R.id.menu_pedidos).setVisible(true);
            nav_Menu.findItem(R.id.menu_direcciones).setVisible(true);
        }

        if(MySettings.getBooleanPrefVal(getApplicationContext(),"blog_active")){

            //mostrar boton de blog en el menu
            nav_Menu.findItem(R.id.menu_blog).setVisible(true);

        }

        // The header click acts only when has_token is false; a logged-in user tapping it gets no
        // response from this listener.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!has_token){

                    try {
                        //TRACKING
                        JSONObject jsonObject_touch = new JSONObject();
                        jsonObject_touch.put("action","login");
                        TagueoFirebase tagueoFirebase = new TagueoFirebase();
                        tagueoFirebase.tagEvent(getApplicationContext(),jsonObject_touch,"menu");

                        //REGRESAR AL DETALLE DEL PRODUCTO
                        JSONObject jo = new JSONObject();
                        jo.put("id_producto",id_producto);

                        Intent intent = new Intent(getApplicationContext(),AuthenticatedActivity.class);
                        // 300 marks this screen as the origin for AuthenticatedActivity. The data is a
                        // JSON string, for example {"id_producto":123}, built from the intent's
                        // product id.
                        intent.putExtra("view_coming",300);
                        intent.putExtra("view_coming_data",jo.toString());
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //direccion predeterminada
        st_dir_cp = MySettings.getPrefVal(this,"direccion_predeterminada");
        if(!st_dir_cp.equals("")){
            txt_dir_cp.setText(st_dir_cp);
        }
        //HEADER CONSTRAIN LAYOUT CP
        c_envio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject_touch = new JSONObject();
                try {
                    jsonObject_touch.put("action","click");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                TagueoFirebase tagueoFirebase = new TagueoFirebase();
                tagueoFirebase.tagEvent(getApplicationContext(),jsonObject_touch,"codigo_postal");

                getDirecciones();
            }
        });

        //tagueamos pagina de detalle
        try {
            JSONObject jsonObject_touch = new JSONObject();
            // The detail tag uses the numeric product id as its action value; for example, id 123
            // is sent as action 123 under "detalle_producto".
            int tagID = id_producto;
            jsonObject_touch.put("action",tagID);
            TagueoFirebase tagueoFirebase = new TagueoFirebase();
            tagueoFirebase.tagEvent(getApplicationContext(),jsonObject_touch,"detalle_producto");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Must run after toolbar and img_home are assigned, because it attaches listeners to both.
        clickBars();

        //SETEAR ADAPTADOR
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // pages starts as [1, 2]; the "viewpager-no" element later calls pages.remove(1), which
        // removes by index and leaves [1], so the pager drops to one page after
        // notifyDataSetChanged.
        pages.add(1);
        pages.add(2);
        // The adapter receives this same pages list, so removals made by clickElementInterface
        // show up in the pager once notifyDataSetChanged is called.
        adapter = new DetalleAdapter(getSupportFragmentManager(), 1,id_producto,this,"",pages);
        //ADAPTADOR
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // The tab strip is linked to the pager but hidden, so pages are reached only by swiping.
        tabLayout.setVisibility(View.GONE);

        //PREDICT
        if(MySettings.getBooleanPrefVal(this,"emarsys_on")){
            try {
                Emarsys.getPredict().trackItemView(String.valueOf(id_producto));
            }catch (Throwable t) {
            }
        }

    }

    /**
     * Registers the listener that processFinish and the "direccion" element notify with the new
     * postal code.
     */
    public void initIterface(CpInterface cpInterface){
        this.cpInterface = cpInterface;
    }

    //obtenemos la informacion del carrito de compras
    private void getCountCart(Boolean soloActualizar){
        //OBTENER EL ID DEL CARRITO DE COMPRAS
        String idCarrito = MySettings.getPrefVal(this,"idCarrito");
        if(!idCarrito.equals("")){
            //RETROFIT
            retrofitCountCart(idCarrito);
        }else{
            //CARRITO VACIO
            if(view_coming == 100){
                //MOSTRAR DIALOG PARA LOGIN PARA DESLPLIEGUE DE DEEPLINKING
                myDialogLogin.showDialogLogin("depplink",new JSONObject());
                view_coming = 0;
            }

        }

    }
    //retrofit count cart
    private void retrofitCountCart(String carritoID){
        //RETROFIT OBTENER LOS PRODUCTOS QUE ESTAN EN EL CARRITO
        Call<ResponseBody> productosCall = SingleTon.setSingletonReleaseClaro().simpleGet("app/v1/cart-counter/"+carritoID);
        productosCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    response.code();
                    if(response.body() != null){
                        String body = response.body().string();
                        if(body.startsWith("{")){
                            JSONObject jsonObject = new JSONObject(body);
                            //VERIFICAMOS QUE EXISTA DATA
                            if(jsonObject.getJSONObject("data").has("cart")){
                                drawCountCart(jsonObject.getJSONObject("data").getJSONObject("cart").getInt("total_items"));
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
    //draw count cart
    private void drawCountCart(int total_items) throws JSONException {
        //countdrawable actualizado
        setBadgeCount(this, localLayerDrawable, cartItem, String.valueOf(total_items));

        // 200 is the view_coming value sent to AuthenticatedActivity on "goLoginCP". While view_coming
        // stays 200, every count draw requests the address list again, because it is not reset
        // here.
        if(view_coming == 200){
            getDirecciones();
        }
        // Origin 306 comes from goLoginWish and goRegistroWish; it is cleared after the first
        // count drawn on return, so later draws do nothing extra.
        if(view_coming == 306){
            view_coming = 0;
        }
    }

    //ir a obtener nuestras direcciones
    private void getDirecciones(){
        serviceActive = 2;
        String token = MySettings.getPrefVal(this,"token_user");
        if(!token.equals("")){
            serviceApi = new ServiceApi(this,true,5,"");
            // The token travels in the query string of a GET request; requestBody is still null
            // here.
            serviceApi.startConnection("app/v1/address?token="+token, requestBody,"GET");
        }else{
            //mostrar bottom sheet
            bottomSheetAddCP = new BottomSheetAddCP(this);
            bottomSheetAddCP.linear_condition_ = 2;
            bottomSheetAddCP.show(getSupportFragmentManager(),"bottom_add_cp");
        }
    }
    //VALIDAR UN CP
    private void validateCp(){
        serviceActive = 3;
        serviceApi = new ServiceApi(this,true,5,"");
        serviceApi.startConnection("shipping/v1/zoning/"+bar_cp, requestBody,"GET");
    }

    //VERIFICAR SI YA SE REALIZO LOGIN
    private void checkLogin(){
        //OBTENER EL CP INICIAL
        cp =  MySettings.getPrefVal(this,"cp");
        //VERIFICAR SI ESTA LOGUEADO
        has_token = !(MySettings.getPrefVal(this,"token_user").equals(""));
        nombre_user = MySettings.getPrefVal(this,"nombre_user");
        correo_user = MySettings.getPrefVal(this,"correo_user");
        if(has_token){
            //CAMBIAMOS EL ICONO DE LA VISTA
            ic_right.setVisibility(View.GONE);
            //AGREGAMOS EL NOMBRE DEL USURIO AL TEXTVIEW
            txt_name_user.setText("Hola "+nombre_user);
            //AGREGAMOS EL CORREO
            txt_correo_user.setVisibility(View.VISIBLE);
            txt_correo_user.setText(correo_user);
            //MOSTRAR MIS PEDIDOS
            nav_Menu.findItem(R.id.menu_pedidos).setVisible(true);
            nav_Menu.findItem(R.id.menu_direcciones).setVisible(true);
            //DIRECCION PREDETERMINADA
            st_dir_cp = MySettings.getPrefVal(this,"direccion_predeterminada");
            if(!st_dir_cp.equals("")){
                txt_dir_cp.setText(st_dir_cp);
            }

            //RETROFIT COUNT CART
            String idCarrito = MySettings.getPrefVal(this,"idCarrito");
            // The count is fetched only for logged-in users here, and its callback can start
            // getDirecciones when view_coming is 200.
            retrofitCountCart(idCarrito);

        }
    }
    //metodo que define los clicks de cada actionbar
    private void clickBars(){
        //BURGER MENU
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        //IR AL HOME
        img_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //TRACKING
                    JSONObject jsonObject_touch = new JSONObject();
                    jsonObject_touch.put("action","logo_home");
                    TagueoFirebase tagueoFirebase = new TagueoFirebase();
                    tagueoFirebase.tagEvent(getApplicationContext(),jsonObject_touch,"detalle_producto");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                actionBarMenu.goHome();
            }
        });
    }

    //metodo para actualizar el contador del carrito de compras
    private void setBadgeCount(Context context, LayerDrawable icon, MenuItem cartItem, String count) {

        CountDrawable badge = new CountDrawable(context);

        badge.setCount(count);
        if(icon != null) {
            icon.mutate();
            icon.setDrawableByLayerId(R.id.ic_badge, badge);
            cartItem.setIcon(icon);
        }
    }

    //crear el menu de actionBar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The cart item's icon must be a LayerDrawable with an ic_badge layer; the cast and
        // setDrawableByLayerId rely on it. The badge starts at "0" until a count arrives.
        inflater.inflate(R.menu.menu_home_toolbar, menu);
        //CAMBIAR VALOR A PASAR: MenuItem, LayerDrawable, String
        cartItem = menu.findItem(R.id.action_shop);
        localLayerDrawable = (LayerDrawable) cartItem.getIcon();
        setBadgeCount(this, localLayerDrawable, cartItem, String.valueOf(0));
        return true;
    }

    //action bar item selected
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {

            case R.id.action_search:{
                try {
                    //TRACKING
                    JSONObject jsonObject_touch = new JSONObject();
                    jsonObject_touch.put("action","click");
                    TagueoFirebase tagueoFirebase = new TagueoFirebase();
                    tagueoFirebase.tagEvent(this.getApplicationContext(),jsonObject_touch,"buscador_detalle_producto");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                actionBarMenu.goBuscador(false);
            }
            return true;

            case R.id.action_shop:{
                try {
                    //TRACKING
                    JSONObject jsonObject_touch = new JSONObject();
                    jsonObject_touch.put("action","ir_a_carrito");
                    TagueoFirebase tagueoFirebase = new TagueoFirebase();
                    tagueoFirebase.tagEvent(this.getApplicationContext(),jsonObject_touch,"detalle_producto");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                actionBarMenu.goCarrito(false);
            }
            return true;

            case R.id.action_wish:{
                try {
                    //TRACKING
                    JSONObject jsonObject_touch = new JSONObject();
                    jsonObject_touch.put("action","mis_deseos");
                    TagueoFirebase tagueoFirebase = new TagueoFirebase();
                    tagueoFirebase.tagEvent(this.getApplicationContext(),jsonObject_touch,"toolbar_detalle");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                actionBarMenu.goWish();
            }
            return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void processFinish(int idResponse, JSONObject response) throws JSONException {
        // Answers are told apart by serviceActive. For 2 the response must hold data.address, an
        // array handed to the address picker. For 3 a status of false marks the typed code
        // invalid, and true closes the sheets, writes the header and notifies cpInterface.
        if(serviceActive == 2){
            // Reset to 0 so a later answer is not read as an address list unless getDirecciones
            // runs again.
            serviceActive = 0;
            //MOSTRAR SELECTOR DE DIRECCIONES
            bottomSheetCP = new BottomSheetCP(DetalleProductoActivity.this,response.getJSONObject("data").getJSONArray("address"));
            bottomSheetCP.show(getSupportFragmentManager(),"bottom_cp_home");

        }else if(serviceActive == 3){

            Boolean res = response.getBoolean("status");

            if(!res){
                actionBarCP.noValidCp(cp_error);
            }else{
                //VERIFICAR SI EXISTE UNA ACTUALIZACION AL BOTTOM DE LA LISTA DE DIRECCIONES
                if(bottomSheetCP != null){
                    bottomSheetCP.dismiss();
                }
                // Dismissed without a null check, so a validation must follow the creation of the
                // add-code sheet in getDirecciones or in the "addCP" branch.
                bottomSheetAddCP.dismiss();
                actionBarCP.setBarCp(txt_dir_cp,response,bar_cp);
                // cp takes the typed code only after the server accepted it; a rejected code
                // leaves the previous value in place.
                cp = bar_cp;
                cpInterface.onCpChange(cp);

            }


        }


    }

    @Override
    public void onFail() throws JSONException {
        // A failed ServiceApi request falls back to refreshing the cart count, which may also show
        // the deep-link login dialog for origin 100.
        getCountCart(false);
    }


    @Override
    public void clickElementInterface(String element, JSONObject jsonObject) throws JSONException {
        // Dispatches on the element string sent by the sheets and fragments; an unknown element
        // does nothing.
        if(element.equals("click_c_envio")){
            c_envio.performClick();
        }else{
            if(element.equals("addDireccion")){
                bottomSheetCP.dismiss();
                //ir a agregar CP
                startActivity(new Intent(getApplicationContext(), DireccionesEntregaActivity.class));
            }else{
                if(element.equals("addCP")){
                    //VALIDAR SI EXISTE CP
                    bottomSheetAddCP =  new BottomSheetAddCP(this);
                    bottomSheetAddCP.show(getSupportFragmentManager(),"bottom_add_cp");
                }
                else {
                    if(element.equals("validateCP")){
                        bar_cp = jsonObject.getString("cp");
                        // The JSON carries the TextInputLayout object itself under "view", so the
                        // error can later be shown on that field.
                        cp_error = (TextInputLayout) jsonObject.get("view");
                        validateCp();
                    }else{
                        if(element.equals("direccion")){
                            // An address without an "id" is passed as priority 0; "codigoPostal"
                            // must be present, or JSONException propagates to the caller.
                            int prioritario = 0;
                            if(jsonObject.has("id")){
                                prioritario = jsonObject.getInt("id");
                            }
                            bottomSheetCP.dismiss();
                            actionBarCP.setDireccionPredeterminada(txt_dir_cp,prioritario,jsonObject);
                            //CODIGO POSTAL
                            cp = jsonObject.getString("codigoPostal");

                            cpInterface.onCpChange(cp);
                        }else{
                            if(element.equals("goLoginCP")){
                                //REGRESAR AL DETALLE DEL PRODUCTO
                                JSONObject jo = new JSONObject();
                                jo.put("id_producto",id_producto);

                                Intent intent = new Intent(this.getApplicationContext(),AuthenticatedActivity.class);
                                // Origin 200 tells the next screen where to return; when this
                                // screen is later opened with 200, drawCountCart reopens the
                                // address list.
                                intent.putExtra("view_coming",200);
                                intent.putExtra("view_coming_data",jo.toString());
                                startActivity(intent);
                            }else{
                                // Removes the second page as described in onCreate; if it runs a
                                // second time, index 1 no longer exists and remove throws.
                                if(element.equals("viewpager-no")){
                                    pages.remove(1);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void clickDialogPositive(Dialog dialog_login, JSONObject data) {
        // Kept so onActivityResult can dismiss this dialog once the login or registration screen
        // returns RESULT_OK.
        this.dialog_login = dialog_login;
        //obtenemos el valor del elemento (carrito, depplink)
        try {
            String element = data.getString("element");
            String type = data.getString("type");
            // The "carrito" and "depplink" elements lead to the same login or registration
            // screens; any other type is ignored, and missing keys are caught below.
            if(element.equals("carrito")){
                //al hacer click en el boton del dialog para carrito
                if(type.equals("login")){
                    //login
                    goLoginCarrito();
                }else{
                    if(type.equals("registro")){
                        //registro
                        goRegistroCarrito();
                    }
                }
            }else{
                if(element.equals("depplink")){
                    //al hacer click en el boton del dialog para deeplink
                    if(type.equals("login")){
                        //login
                        goLoginCarrito();
                    }else{
                        if(type.equals("registro")){
                            //registro
                            goRegistroCarrito();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clickDialogNegative(Dialog dialog) {

    }

    //metodo el cual se ejecuta al hacer click en el boton de iniciar sesion del dialog de disponible en sucursal
    private void goLoginCarrito(){
        // Origin 3 is sent with request code 86, so the result comes back to onActivityResult,
        // which dismisses the dialog and rereads cp.
        Intent intent = new Intent(this,AuthenticatedActivity.class);
        intent.putExtra("view_coming", 3);
        startActivityForResult(intent,REUEST_CODE_LOGIN_CARRITO);
    }
    //metodo el cual se ejecuta al hacer click en el boton de registrarse del dialog de disponible en sucursal
    private void goRegistroCarrito(){
        Intent intent = new Intent(this,RegistroActivity.class);
        intent.putExtra("view_coming", 3);
        startActivityForResult(intent,REUEST_CODE_LOGIN_CARRITO);
    }
    //metodo el cual se ejecuta al hacer click en el boton de iniciar sesion del dialog de productos disponible en mis deseos
    private void goLoginWish(JSONObject data){
        // Opened with startActivity under origin 306, and the data is kept in view_coming_data as
        // well as sent as a JSON string extra.
        view_coming_data = data;
        Intent intent = new Intent(this,AuthenticatedActivity.class);
        intent.putExtra("view_coming", 306);
        intent.putExtra("view_coming_data", data.toString());
        startActivity(intent);
    }
    //metodo el cual se ejecuta al hacer click en el boton de registrarse del dialog de productos disponible en mis deseos
    private void goRegistroWish(JSONObject data){
        view_coming_data = data;
        Intent intent = new Intent(this,RegistroActivity.class);
        intent.putExtra("view_coming", 306);
        intent.putExtra("view_coming_data", data.toString());
        startActivity(intent);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The returned value comes from ActionNavigationMenu and tells the drawer whether the item
        // was handled.
        return actionNavigationMenu.actionMenu(id);
    }

    @Override
    public void clickElement(int id) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login or registration under either request code dismisses dialog_login and
        // rereads cp, which the other screen may have changed.
        if(requestCode == REUEST_CODE_LOGIN_CARRITO && resultCode == RESULT_OK) {

            //DESCARTAR DIALOGO
            dialog_login.dismiss();
            cp = MySettings.getPrefVal(this,"cp");
        }else{
            if(requestCode == REQUEST_CODE_WISHLIST && resultCode == RESULT_OK){
                //DESCARTAR DIALOGO
                dialog_login.dismiss();
                cp = MySettings.getPrefVal(this,"cp");
            }else{
                //REEINTENTAR RECURSO API REST
                if(requestCode == ServiceApi.RELOAD_ACTIVITY_BY_ERROR_CONNECTION){
                    if(resultCode == RESULT_OK){
                        // hasExtra is called on data directly, so a RESULT_OK under this request
                        // code is expected to come with an intent.
                        if(data.hasExtra("reload_activity")){
                            if(data.getBooleanExtra("reload_activity",false)){
                                //RECARGAR LA ACTIVIDAD
                                Intent intent = new Intent(this,DetalleProductoActivity.class);
                                intent.putExtra("view_coming", view_coming);
                                intent.putExtra("id_producto",id_producto);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }else{
                        //TERMINAR ACTIVIDAD
                        finish();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //verificar login
        checkLogin();
    }

    //variables de fragments
    DetalleAdapter adapter;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Raw list of page numbers shared with DetalleAdapter; its contents set which detail pages the
     * pager shows.
     */
    ArrayList pages = new ArrayList();

    @Override
    public void clickOther(String action, JSONObject jo) {

    }
}
