/*
 * Shows the products passed as a JSON string in the "data" intent extra, surrounded by the
 * toolbar, side drawer and shipping-postcode bar. onCreate parses the extra, shows the length of
 * its "productos" array as the result count and hands the array to loadData, which builds
 * SimpleProductModel rows for a one-column grid. The postcode bar drives two requests through
 * ServiceApi that share the processFinish callback, so serviceActive must be set before each
 * request starts to tell that callback how to read the reply. Bottom sheets report user choices
 * back through clickElementInterface, which can close them, open another sheet or start the
 * postcode check.
 */
package com.melvirel.claroshop.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.SimpleProductAdapter;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.ui.login.AuthenticatedActivity;
import com.melvirel.claroshop.menuActivities.AjustesActivity;
import com.melvirel.claroshop.menuActivities.CategoriasActivity;
import com.melvirel.claroshop.menuActivities.TiendasActivity;
import com.melvirel.claroshop.miCuenta.DireccionesEntregaActivity;
import com.melvirel.claroshop.models.SimpleProductModel;
import com.melvirel.claroshop.myBottomSheet.BottomSheetAddCP;
import com.melvirel.claroshop.myBottomSheet.BottomSheetCP;
import com.melvirel.claroshop.myFunctions.ActionBarCP;
import com.melvirel.claroshop.myFunctions.ActionBarMenu;
import com.melvirel.claroshop.myFunctions.CountDrawable;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.rest.ServiceApi;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Esta actividad muestra los productos recibidos en el extra "data"
 */

public class HomeResultadosActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener ,
        EventosClick.ClickElementInterface, ServiceApi.ResponseHttp , SimpleProductAdapter.ClickElement {

    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private NavigationView menu;
    /**
     * Parsed form of the "data" extra; it stays null when the extra is not valid JSON, because the
     * parse error is only logged.
     */
    private JSONObject data;
    private TextView txt_num_resultados;

    //  bottom sheet cp
    private BottomSheetCP bottomSheetCP;
    private BottomSheetAddCP bottomSheetAddCP;
    private ActionBarCP actionBarCP;
    /**
     * Postcode typed by the user; clickElementInterface stores it before validateCp puts it into
     * the endpoint, and a successful check passes it on to setBarCp.
     */
    private String bar_cp = "";
    /**
     * Input layout taken from the sheet's "view" entry, so that a rejected postcode can be marked
     * on that input.
     */
    private TextInputLayout cp_error;
    private TextView txt_dir_cp;
    /**
     * Never reassigned in this class, so both GET requests pass null as the body.
     */
    private RequestBody requestBody = null;
    private ServiceApi serviceApi;
    /**
     * Pending request: 4 is the saved-address list, 5 is the postcode check, and any other value
     * makes processFinish ignore the reply.
     */
    private int serviceActive = 0;
    private ConstraintLayout c_envio;

    private ImageView img_home;
    private ActionBarMenu actionBarMenu;

    //  declaramos el recycler view y la lista de SimpleProductModel para el adaptador
    private RecyclerView recyclerView;
    /**
     * Backing list for the adapter; loadData replaces it with a new list on each call.
     */
    private ArrayList<SimpleProductModel> dataModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_layout_home_resultados);

        toolbar = findViewById(R.id.header);
//        Cargamos un icono del menu para que se vea en el toolbar
        final Drawable upArrow = ContextCompat.getDrawable(HomeResultadosActivity.this, R.drawable.ic_menu_black_24dp);
        toolbar.setNavigationIcon(upArrow);
//        Cargamos un toolbar
        setSupportActionBar(toolbar);
//        Ocultamos el titulo que viene por defaul
        getSupportActionBar().setDisplayShowTitleEnabled(false);

//        Cargamos el ImagenView del claroshop
        img_home = findViewById(R.id.img_home);
        actionBarCP = new ActionBarCP(HomeResultadosActivity.this);

//        Cargamos el menu navigation view
        c_envio = findViewById(R.id.c_envio);
        txt_dir_cp =  findViewById(R.id.txt_dir_cp);
        drawerLayout = findViewById(R.id.drawerLayout);
        menu = findViewById(R.id.navview);
//        Cargamos los eventos del menu
        menu.setNavigationItemSelectedListener(this);
//        Cramos la clase ActionBarMenu
        actionBarMenu = new ActionBarMenu(HomeResultadosActivity.this);

        // The drawer header is inflated at runtime, so its views must be looked up on headerView
        // rather than through the activity's findViewById.
        View headerView = menu.inflateHeaderView(R.layout.menu_header);
        Menu mMenu = menu.getMenu();

        // A user counts as logged in when the "token_user" preference is non-empty; the result is
        // copied into the final has_token so the click listener below can read it.
        Boolean his = true;
        if (MySettings.getPrefVal(HomeResultadosActivity.this , "token_user" ).equals("")){
            his = false;
        }

        String nombreUser = MySettings.getPrefVal(HomeResultadosActivity.this, "nombre_user");
        String correoUser = MySettings.getPrefVal(HomeResultadosActivity.this, "correo_user");

        final Boolean has_token = his;
        ConstraintLayout login = headerView.findViewById(R.id.login);

        TextView txt_name_user = headerView.findViewById(R.id.txt_name_user);
        TextView txt_correo_user = headerView.findViewById(R.id.txt_correo_user);

        // Logged-in users get a greeting with their name, their email and the orders and addresses
        // menu items; otherwise the header keeps its layout defaults.
        if (has_token){
            txt_name_user.setText("Hola "+nombreUser);
            txt_correo_user.setVisibility(View.VISIBLE);
            txt_correo_user.setText(correoUser);
            mMenu.findItem(R.id.menu_pedidos).setVisible(true);
            mMenu.findItem(R.id.menu_direcciones).setVisible(true);
        }


        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the header opens the login screen only for anonymous users; for
                // logged-in users the click does nothing.
                if (!has_token){
                    Intent intent = new Intent(getApplicationContext(), AuthenticatedActivity.class);
                    startActivity(intent);
                }
            }
        });

//        Cargamos el evento clic de las barras del action bar
        clickBars();

        String dirPredeterminada = MySettings.getPrefVal(HomeResultadosActivity.this,"direccion_predeterminada");
        // An empty preference means no default address is saved, so the bar keeps its layout text.
        if (!dirPredeterminada.equals("")){
            txt_dir_cp.setText(dirPredeterminada);
        }
        c_envio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDirecciones();
            }
        });

        try {
//          Obtenemos los datos enviados en el intent
            data = new JSONObject(getIntent().getStringExtra("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        txt_num_resultados = findViewById(R.id.txt_num_resultados);
//        Cargamos el recyclerview
        recyclerView = findViewById(R.id.recyclerView);
        // A span count of 1 makes the grid lay products out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setNestedScrollingEnabled(false);

        try {
            // The count is the array length, so three products show "3 resultados"; a missing
            // "productos" key is caught below, leaving the count text unchanged and the list
            // without an adapter.
            JSONArray jsonArray = data.getJSONArray("productos");
            txt_num_resultados.setText(jsonArray.length() + " resultados");
            loadData(jsonArray);
        } catch (JSONException erro){
            erro.printStackTrace();
        }

    }

    /**
     * Every product must have id, descuento, nombre, precioLista, precio, foto and tienda, or a
     * getter throws JSONException and no adapter is set, so none of the rows read so far are
     * shown. getDouble also accepts numeric strings such as "199.90". Each row starts with
     * quantity 1 and the fixed trailing values 0 and "".
     */
    private void loadData(JSONArray jsonArray) throws JSONException {

        dataModel = new ArrayList<>();
        for (int i = 0; i<jsonArray.length(); i++){

            JSONObject jsonObject = jsonArray.getJSONObject(i);
            int id = jsonObject.getInt("id");
            String descuento = jsonObject.getString("descuento");
            String nombre = jsonObject.getString("nombre");
            Double dPrecioLista = jsonObject.getDouble("precioLista");
            Double dPrecio = jsonObject.getDouble("precio");
            String foto = jsonObject.getString("foto");
            String tienda = jsonObject.getString("tienda");
            Integer qty = 1;

            SimpleProductModel simpleProductModel = new SimpleProductModel(id,
                    nombre ,dPrecioLista ,dPrecio, descuento, foto , tienda,
                    qty , 0 ,"");

            dataModel.add(simpleProductModel);
        }
        // The activity serves as both the adapter's context and its click listener.
        SimpleProductAdapter simpleProductAdapter = new SimpleProductAdapter(this, dataModel , this);
        recyclerView.setAdapter(simpleProductAdapter);
    }


    @Override
    public void processFinish(int code, JSONObject jsonObject) throws JSONException {
        if (serviceActive == 4){

            // Reset so that a later callback without a new request no longer matches the address
            // branch.
            serviceActive = 0;
            bottomSheetCP = new BottomSheetCP(this, jsonObject.getJSONArray("address"));
            bottomSheetCP.show(getSupportFragmentManager(), "bottom_cp_home");

        } else if (serviceActive == 5){

            Boolean status = jsonObject.getBoolean("status");
            if (!status) {

                actionBarCP.noValidCp(cp_error);

            } else {

                // The address sheet exists only after the address list was shown, which happens
                // only on the logged-in path.
                if (bottomSheetCP != null){
                    bottomSheetCP.dismiss();
                }
                bottomSheetAddCP.dismiss();
                actionBarCP.setBarCp(txt_dir_cp , jsonObject, bar_cp);

            }

        }
    }

    private void getDirecciones() {
        // With a token, the saved addresses are requested with the token in the query string and
        // the reply lands in processFinish. Without one, the add-postcode sheet opens directly and
        // no request is made.
        serviceActive = 4;
        String tokenUser = MySettings.getPrefVal(HomeResultadosActivity.this, "token_user");
        if (!tokenUser.equals("")){
            serviceApi = new ServiceApi(HomeResultadosActivity.this,
                    true, 5, "");
            String endPoint = "app/ApiRest/DireccionEnvio?token="+tokenUser;
            serviceApi.startConnection(endPoint, requestBody, "GET");
        } else {
            bottomSheetAddCP = new BottomSheetAddCP(HomeResultadosActivity.this);
            // The field is static, so the value 2 also stays set for add-postcode sheets created
            // later, such as the one opened by the "addCP" option.
            BottomSheetAddCP.linear_condition_ = 2;
            bottomSheetAddCP.show(getSupportFragmentManager(), "bottom_add_cp");
        }
    }

    private void validateCp() {
        // serviceActive is set before the request so processFinish reads the reply as a postcode
        // check; for example, bar_cp "01000" gives the endpoint "shipping/v1/zoning/01000".
        serviceActive =  5;
        serviceApi = new ServiceApi(HomeResultadosActivity.this,
                true, 5 , "");
        String endPoint = "shipping/v1/zoning/" + bar_cp ;
        serviceApi.startConnection(endPoint, requestBody, "GET");
    }

    @Override
    public void clickElementInterface(String option, JSONObject jsonObject) throws JSONException {
        if (option.equals("addDireccion")){

            bottomSheetCP.dismiss();
            Intent intent = new Intent(getApplicationContext(), DireccionesEntregaActivity.class);
            intent.putExtra("view_coming", 1);
            startActivity(intent);

        } else if (option.equals("addCP")){
            bottomSheetAddCP = new BottomSheetAddCP(HomeResultadosActivity.this);
            bottomSheetAddCP.show(getSupportFragmentManager(), "bottom_add_cp");
        }  else if (option.equals("validateCP")){
            bar_cp = jsonObject.getString("cp");
            cp_error = (TextInputLayout) jsonObject.get("view");
            validateCp();
        } else if (option.equals("direccion")){

            int direccion_id = 0;
            // The id is optional; without it, 0 is passed to setDireccionPredeterminada together
            // with the whole object.
            if (jsonObject.has("id")){
                direccion_id = jsonObject.getInt("id");
            }

            bottomSheetCP.dismiss();
            actionBarCP.setDireccionPredeterminada(txt_dir_cp, direccion_id,jsonObject);

        }
    }

    @Override
    public void clickOther(String item, JSONObject jsonObject) {

    }

    @Override
    public void clickElement(int posicion) {

    }

    @Override
    public void onFail() throws JSONException {

    }

    private void clickBars(){

//        Le hacemos click al menu
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });
//        Le hacemos click al claro shop
        img_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionBarMenu.goHome();
            }
        });

    }

    /**
     * mutate() is called before the badge layer is swapped, so the change does not affect other
     * drawables that share this icon's state. The layer with id ic_badge is replaced by a
     * CountDrawable showing the given text.
     */
    private void setBadgeCount(Context context, LayerDrawable icon, MenuItem menuItem, String count) {

        CountDrawable badge = new CountDrawable(context);

        badge.setCount(count);
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
        menuItem.setIcon(icon);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        String mCartItemCount = "11";

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home_toolbar, menu);

        MenuItem itemCart = menu.findItem(R.id.action_shop);
        // The cart icon must be a LayerDrawable containing an ic_badge layer, otherwise this cast
        // or the layer swap fails.
        LayerDrawable icon = (LayerDrawable) itemCart.getIcon();

        // Update LayerDrawable's BadgeDrawable
        setBadgeCount(this, icon, itemCart, mCartItemCount);

        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        // Each handled drawer item closes the drawer and opens its screen through
        // goActivitiesMenu.
        switch (menuItem.getItemId()){
            case R.id.menu_categorias:
                goActivitiesMenu(CategoriasActivity.class);
                return true;
            case R.id.menu_ajustes:
                goActivitiesMenu(AjustesActivity.class);
                return true;
            case R.id.menu_direcciones:
                goActivitiesMenu(DireccionesEntregaActivity.class);
                return true;
            case R.id.menu_tiendas:
                goActivitiesMenu(TiendasActivity.class);
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(menuItem);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            case R.id.action_search:
                // Search opens the search screen with false; the cart item is consumed without
                // navigating.
                actionBarMenu.goBuscador(false);
                return true;
            case R.id.action_shop:
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void goActivitiesMenu(Class claseJava){
        // The drawer is closed before the new screen starts, so it is already shut when the user
        // returns.
        drawerLayout.closeDrawers();
        startActivity(new Intent(HomeResultadosActivity.this , claseJava));
    }


}
