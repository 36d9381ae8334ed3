/*
 * Shows a web page inside the app and turns taps on recognised links into native screens. The
 * starting URL comes from the launching intent, and its second path segment becomes the toolbar
 * title. Each navigation goes through the WebViewClient, which matches the first path segment. It
 * then opens product, cart, account, search, landing or credit screens, or loads the link in the
 * same WebView. The class also answers two GET requests through ServiceApi.ResponseHttp: a corner
 * lookup and a cart counter. Because both arrive in the same callback, the serviceActive field
 * records which request was sent last.
 */
package com.melvirel.claroshop.miCuenta;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.buscador.BuscadorActivity;
import com.melvirel.claroshop.ui.buscador.algolia.BuscadorResultadosAlgoliaActivity;
import com.melvirel.claroshop.buscador.BusquedaResultadosAnteaterActivity;
import com.melvirel.claroshop.carrito.CarritoActivity;
import com.melvirel.claroshop.detalleProducto.DetalleProductoActivity;
import com.melvirel.claroshop.home.HomeActivity;
import com.melvirel.claroshop.ui.login.AuthenticatedActivity;
import com.melvirel.claroshop.ui.miCuenta.pedidos.PedidosActivity;
import com.melvirel.claroshop.miCuenta.telmex.DatosTelmexActivity;
import com.melvirel.claroshop.myFunctions.CountDrawable;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.rest.ServiceApi;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import com.melvirel.claroshop.ui.miCuenta.wishlist.WishListActivity;

public class WebActivity extends AppCompatActivity implements ServiceApi.ResponseHttp, View.OnClickListener{
    private WebView webview;
    LinearLayout ly_loading;
    private Boolean has_token = false;
    /**
     * Passed on as the "view_coming" extra; it is set to 100 just before a product screen opens.
     */
    private int view_coming_detalle = 0;
    /**
     * Passed on as the "view_coming" extra for search results; the "resultados" route resets it to
     * 0, and the "categoria" route keeps whatever it holds.
     */
    private int view_coming_buscador = 0;
    private ImageView img_back;
    private ServiceApi serviceApi;
    // 3 = corner lookup, 99 = cart counter
    private int serviceActive = 0;
    /**
     * Stays null, since both requests made here are GETs without a body.
     */
    private RequestBody requestBody = null;
    private String url = "";
    private LayerDrawable localLayerDrawable;
    private MenuItem cartItem;
    /**
     * Path segments of the last intercepted link, kept so processFinish can rebuild the corner
     * route after the asynchronous lookup.
     */
    private List<String> pats;
    private TextView tv_title;
    ImageView img_gift;

    /**
     * When 1, leaving the page through back navigation goes to a cleared home task instead of just
     * finishing.
     */
    private int view_comming = 0;
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        tv_title = findViewById(R.id.tv_title);

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this);

        // An empty stored token means logged out; onResume reads it again, so logging in from a
        // screen opened here takes effect on return.
        has_token = !MySettings.getPrefVal(this, "token_user").equals("");
        view_comming = getIntent().getIntExtra("view_comming", 0);
        url = getIntent().getStringExtra("url");

        // This local list hides the pats field, so the title lookup leaves the field untouched;
        // for example "/c/ropa-hombre" gives the title "ropa hombre".
        List<String> pats = Uri.parse(url).getPathSegments();
        String text = "";

        if (pats.size() > 1) {
            text = pats.get(1);
            text = text.replace("-", " ");
        }

        tv_title.setText(text);
        ly_loading = findViewById(R.id.ly_loading);

        img_gift = findViewById(R.id.img_gift);

        // The loading animation is looked up by resource name at runtime and played by Glide until
        // the first page starts.
        int drawableResourceId = this.getResources().getIdentifier("ic_loading", "drawable", this.getPackageName());
        Glide.with(this).load(drawableResourceId).into(img_gift);

        webview = findViewById(R.id.webView);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new MyWebViewClient());

        webview.loadUrl(url);
        // Downloads are not handled in the WebView; the URL goes to an ACTION_VIEW intent, and if
        // no app can open it the error is only logged.
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void goBack(View view) {
        finish();
    }

    private void goHome() {
        Intent intent;

        intent = new Intent(this, HomeActivity.class);
        // Clearing the task makes home the only screen left, so back from there exits instead of
        // returning here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
        finish();
    }

    class MyWebViewClient extends WebViewClient{

        /**
         * Always returns true, so the WebView never follows a link by itself; unrecognised links
         * are loaded again by hand through view.loadUrl.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            pats = Uri.parse(url).getPathSegments();

            String action_name = "";
            if (pats.size() > 0) {
                action_name = pats.get(0);
            }

            // A link with no path on the store host goes home. An empty path on any other host
            // falls to the default case and is loaded.
            if (action_name.equals("") && "www.claroshop.com".equals(Uri.parse(url).getHost())) {
                goHome();
            }else {
                try {
                // A missing segment or a non-numeric id in any route throws an exception that the
                // catch below turns into a plain page load, e.g. "/producto/abc".
                switch (action_name.toLowerCase()) {
                    case "producto":
                        view_coming_detalle = 100;
                        goDetalleProducto(Integer.parseInt(pats.get(1)));
                        break;

                    case "carrito":
                        // The argument is ignored; the cart screen or login opens depending on
                        // has_token.
                        validateCarrito(pats.get(0));
                        break;

                    case "mi-cuenta":
                        // Only "mis-pedidos" and "listadeseos" lead anywhere; any other account
                        // subpath is swallowed and nothing loads.
                        validateMiCuenta(pats.get(1));
                        break;

                    case "categoria":
                        goBuscardorAnteater("", 1, Integer.parseInt(pats.get(1)), pats);
                        break;

                    case "resultados":
                        // The encoded path "/resultados/q=zapatos%20rojos" splits into "",
                        // "resultados" and "q=zapatos%20rojos"; the text after "=" decodes to
                        // "zapatos rojos". With no "=" the search text stays empty.
                        String values = Uri.parse(url).getEncodedPath().split("/")[2];
                        String[] separated = values.split("=");
                        values = "";

                        try {
                            view_coming_buscador = 0;

                            if (separated.length > 1)
                                values =  URLDecoder.decode(separated[1], "UTF-8");

                            goBuscardorAnteater(values, 0, 0, pats);
                        } catch(UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        break;

                    case "telmex":
                        goCreditoTelmex();
                        break;

                    case "tienda":
                        // A store link first asks the server whether the corner exists;
                        // processFinish then picks the landing or the search fallback.
                        getCorner("app/v1/corners/" + Integer.parseInt(pats.get(1)));
                        break;

                    case "corner":
                        goLanding("app/v1/corners/" + Integer.parseInt(pats.get(1)));
                        break;

                    case "p":
                        goLanding("app/v1/landing/" + Integer.parseInt(pats.get(1)));
                        break;

                    default:
                        view.loadUrl(url);
                }
                } catch (NumberFormatException | IndexOutOfBoundsException e) {
                    view.loadUrl(url);
                }
            }

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon){
            // The overlay is hidden as soon as any page starts, not when it finishes, and it is
            // never shown again.
            hideLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    private void hideLoading() {
        ly_loading.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first, and only leaves the screen when that history is
        // empty.
        if (webview.canGoBack()) {
            webview.goBack();
        }else {
            if (view_comming == 1)
                goHome();
            else
                finish();
        }
    }

    private void validateCarrito(String carrito) {
        goCarrito();
    }

    private void goCarrito() {
        Intent intent;

        // The numeric extras given to the login screen (305 here, 304 and 310 below) are passed
        // through unchanged.
        if (has_token) {
            intent = new Intent(this, CarritoActivity.class);
            startActivity(intent);
        }else{
            intent = new Intent(this, AuthenticatedActivity.class);
            intent.putExtra("view_coming", 305);
            startActivity(intent);
        }
    }

    private void validateMiCuenta(String cuenta) {

        switch (cuenta) {
            case "mis-pedidos":
                goPedidos();
                break;

            case "listadeseos":
                goListaDeseos();
                break;
        }
    }

    private void goListaDeseos() {
        Intent intent;

        if (has_token) {
            intent = new Intent(this, WishListActivity.class);
            startActivity(intent);
        }else{
            intent = new Intent(this, AuthenticatedActivity.class);
            intent.putExtra("view_coming", 304);
            startActivity(intent);
        }
    }

    private void goPedidos() {

        Intent intent;
        JSONObject jsonObject;

        if (has_token) {

            intent = new Intent(this, PedidosActivity.class);
            intent.putExtra("view_coming", 1);
            startActivity(intent);

        }else {
            // This object is created but not passed anywhere.
            jsonObject = new JSONObject();
            intent = new Intent(this, AuthenticatedActivity.class);
            intent.putExtra("view_coming", 310);
            startActivity(intent);
        }
    }

    private void goDetalleProducto(int id_producto){
        Intent intent = null;

        intent = new Intent(this, DetalleProductoActivity.class);
        intent.putExtra("id_producto", id_producto);
        intent.putExtra("view_coming", this.view_coming_detalle);

        startActivity(intent);
    }

    private void goBuscardorAnteater(String value, int flag, int id, List<String> companies) {
        Intent intent;

        intent = new Intent(this, BusquedaResultadosAnteaterActivity.class);
        intent.putExtra("view_coming", this.view_coming_buscador);
        intent.putExtra("comming_view", flag);
        intent.putExtra("id_comming_view", id);
        intent.putExtra("val", value);
        // The list is sent as its toString text, e.g. "[categoria, 45]".
        intent.putExtra("uri", companies.toString());
        startActivity(intent);
    }

    private void getCorner(String url) {
        serviceActive = 3;

        // Every request builds a new ServiceApi; only serviceActive, set first, tells
        // processFinish which reply it is.
        serviceApi = new ServiceApi(this, false, 5, "");
        serviceApi.startConnection(url, requestBody, "GET");
    }

    private void goLanding(String enlace) {
        Intent intent;

        intent = new Intent(this, BuscadorResultadosAlgoliaActivity.class);
        intent.putExtra("enlace", enlace);
        startActivity(intent);
    }

    private void goCreditoTelmex() {
        // Without the stored "telmex" flag the user is sent to a plain home screen, with the
        // current task left as it is.
        if (MySettings.getBooleanPrefVal(this, "telmex")) {
            Intent intent = new Intent(this, DatosTelmexActivity.class);
            intent.putExtra("view_coming", 312);
            startActivity(intent);
        } else {
            nextActivity(HomeActivity.class);
        }
    }

    private void nextActivity(Class<?> ac) {
        Intent intent;

        intent = new Intent(this, ac);
        startActivity(intent);

    }

    @Override
    public void processFinish(int status, JSONObject responseServer) throws JSONException {
        int total = 0;
        String count = "0";

        if (serviceActive == 3) {
            // Unknown corner: fall back to the search results for that id
            try {
                // A 404 opens search results with flag 2 and the corner id; any other status opens
                // the corner landing. Both parse the id from the pats field again.
                if (status == 404)
                    goBuscardorAnteater("", 2, Integer.parseInt(this.pats.get(1)), this.pats);
                else
                    goLanding("app/v1/corners/" + Integer.parseInt(pats.get(1)));
            } catch (NumberFormatException | IndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
            }
        } else if (serviceActive == 99) {
            this.firstLoad = false;

            // Without a "cart" object the badge shows 0. A reply missing "data" throws
            // JSONException out of this method.
            if (responseServer.getJSONObject("data").has("cart")) {
                total = responseServer.getJSONObject("data").getJSONObject("cart").getInt("total_items");
            }

            count = String.valueOf(total);
            setBadgeCount(this, localLayerDrawable, cartItem, count);
        }
    }

    @Override
    public void onFail() throws JSONException {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home_toolbar, menu);

        cartItem = menu.findItem(R.id.action_shop);
        // The cart icon has to be a layer list with an ic_badge layer, because setBadgeCount swaps
        // that layer.
        localLayerDrawable = (LayerDrawable) cartItem.getIcon();

        // Starts at "0"; the cart-counter reply replaces it with the real total.
        setBadgeCount(this, localLayerDrawable, cartItem, "0");

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_search:
                Intent intent = new Intent(getApplicationContext(), BuscadorActivity.class);
                startActivity(intent);

                return true;

            case R.id.action_wish:
                goListaDeseos();
                return true;

            case R.id.action_shop:
                goCarrito();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        has_token = !MySettings.getPrefVal(this, "token_user").equals("");
        getCountCart();
    }

    private void getCountCart() {
        String id_carrito;

        // Set before the id check, so even with no cart the next reply is treated as a counter
        // reply.
        serviceActive = 99;
        id_carrito = MySettings.getPrefVal(this, "idCarrito");

        // With no stored cart id no request is made, and the badge keeps its current text.
        if (!id_carrito.equals("")) {
            serviceApi = new ServiceApi(this, false, 5, "");
            serviceApi.startConnection("app/v1/cart-counter/" + id_carrito, requestBody, "GET");
        } else
            this.firstLoad = false;

    }

    private void setBadgeCount(Context context, LayerDrawable icon, MenuItem item, String count) {

        if (context != null) {
            CountDrawable badge = new CountDrawable(context);

            badge.setCount(count);
            // The icon is null until the menu is built, so a reply arriving earlier is dropped.
            if (icon != null) {
                // mutate stops the badge change from reaching other drawables loaded from the same
                // resource, which share its state otherwise.
                icon.mutate();
                icon.setDrawableByLayerId(R.id.ic_badge, badge);

                item.setIcon(icon);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // The toolbar back image follows the same history-first rules as the system back
                // button.
                onBackPressed();
                break;
        }
    }
}
