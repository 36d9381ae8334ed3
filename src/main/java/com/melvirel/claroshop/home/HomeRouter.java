/*
 * Turns a link taken from a JSON object into in-app navigation. goToLink normalises the link into
 * a full https URL on a fixed host, then stores the URL, its host, its path segments and its
 * lowercased first segment in fields. validateActivityAppLink then switches on that first segment
 * and calls one helper per screen. Each helper starts its Intent with FLAG_ACTIVITY_NEW_TASK,
 * which lets a non-Activity Context start it. has_token is refreshed on every goToLink call, and
 * the cart, wishlist and orders routes use it to send anonymous users to the login screen.
 */
package com.melvirel.claroshop.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melvirel.claroshop.ui.buscador.algolia.BuscadorResultadosAlgoliaActivity;
import com.melvirel.claroshop.buscador.BusquedaResultadosAnteaterActivity;
import com.melvirel.claroshop.carrito.CarritoActivity;
import com.melvirel.claroshop.detalleProducto.DetalleProductoActivity;
import com.melvirel.claroshop.ui.login.AuthenticatedActivity;
import com.melvirel.claroshop.menuActivities.CategoriasActivity;
import com.melvirel.claroshop.ui.miCuenta.wishlist.WishListActivity;
import com.melvirel.claroshop.miCuenta.WebActivity;
import com.melvirel.claroshop.ui.miCuenta.pedidos.PedidosActivity;
import com.melvirel.claroshop.miCuenta.telmex.DatosTelmexActivity;
import com.melvirel.claroshop.myFunctions.MySettings;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeRouter{

    private Context context;
    /**
     * Login state read from the "token_user" preference at the start of each goToLink.
     */
    private Boolean has_token;
    /**
     * Normalised link, kept for the raw-path parsing in the resultados route and for the web-view
     * route.
     */
    private String uri_complete = "";
    private String appLinkPath = "";
    /**
     * Both view_coming values are set right before their screen opens and are never reset, so a
     * later route on the same instance reuses them: after a resultados link, a categoria link also
     * sends 101.
     */
    private int view_coming_detalle = 0;
    private int view_coming_buscador = 0;
    private List<String> uriAppLink;
    private String host = "";

    private static final String TAG = "router";

    public HomeRouter(Context context) {
        this.context = context;

    }

    public void goToLink(JSONObject jsonObject) throws JSONException {

        has_token = true;
        if (MySettings.getPrefVal(context , "token_user").equals("")){
            has_token = false;
        }

        String link = jsonObject.getString("link");
        if (link.startsWith("/")){
            link = link.substring(1);
        }

        if (!link.contains("www.claroshop.com")){
            link = "https://www.claroshop.com/"+link;
        }
        uri_complete = link;
        Uri appLink = Uri.parse(""+link);

        uriAppLink = appLink.getPathSegments();
        host = appLink.getHost();


        // A link without a path, such as the bare host, has no segments, so nothing is opened.
        if (uriAppLink.size() > 0) {
            appLinkPath = uriAppLink.get(0).toLowerCase();

            validateActivityAppLink();
        }

    }

    /**
     * Every case except telmex, c and all reads segment 1, or segment 2 for amp; without it carrito
     * opens the cart and the others go home. Numeric cases also need an integer there, or
     * Integer.parseInt throws back to the caller.
     */
    private void validateActivityAppLink() {

        switch (appLinkPath.toLowerCase()){
            case "carrito":
                if (uriAppLink.size() > 1){
                    validateCarrito(uriAppLink.get(1));
                }else {
                    goCarrito();
                }
                break;
            case "landing":
            case "p":
                if (uriAppLink.size() > 1){
                    goLanding("app/v1/landing/"+Integer.parseInt(uriAppLink.get(1)));
                }else {
                    nextActivity(HomeActivity.class);
                }
                break;
            case "amp":
                if (uriAppLink.size() > 1){
                    validateAmpLink(uriAppLink.get(1));
                }else {
                    nextActivity(HomeActivity.class);
                }
                break;
            case "corner":
                if (uriAppLink.size() > 1){
                    goLanding("app/v1/corners/"+Integer.parseInt(uriAppLink.get(1)));
                }else {
                    nextActivity(HomeActivity.class);
                }
                break;
            case "categoria":
                if (uriAppLink.size() > 1){
                    goBuscardorAnteater("",1,Integer.parseInt(uriAppLink.get(1)), uriAppLink);
                }else {
                    nextActivity(HomeActivity.class);
                }
                break;
            case "producto":
                if (uriAppLink.size() > 1){
                    view_coming_detalle = 100;
                    goDetalleProducto(Integer.parseInt(uriAppLink.get(1)));
                }else {
                    nextActivity(HomeActivity.class);
                }
                break;
            case "tienda":
                if (uriAppLink.size() > 1){
                    goBuscardorAnteater("",2, Integer.parseInt(uriAppLink.get(1)), uriAppLink);
                }else {
                    nextActivity(HomeActivity.class);
                }
                break;
            case "telmex":
                goCreditoTelmex();
                break;
            case "mi-cuenta":
                if (uriAppLink.size() > 1){
                    validateMiCuenta(uriAppLink.get(1));
                }else {
                    nextActivity(HomeActivity.class);
                }
                break;
            case "resultados":
                if (uriAppLink.size() < 2){
                    nextActivity(HomeActivity.class);
                    break;
                }
                // The encoded path is used so that an escaped "%3D" in the search text is not
                // split as "=". For "/resultados/q=zapatos%20rojos", splitting on "/" gives ["",
                // "resultados", "q=zapatos%20rojos"]; element 2 split on "=" gives
                // "zapatos%20rojos", which decodes to "zapatos rojos". With no "=", the search
                // text stays empty.
                String[] parts = Uri.parse(uri_complete).getEncodedPath().split("/")[2].split("=");
                String search = "";
                try {
                    view_coming_buscador = 101;
                    if (parts.length > 1){
                        search = URLDecoder.decode(parts[1], "UTF-8");

                    }
                    goBuscardorAnteater(search, 0, 0, uriAppLink);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case "c":
                // The web view opens only when the host matches this exact, case-sensitive string;
                // any other host goes home.
                if ("www.claroshop.com".equals(host)){
                    goWebviewLanding(uri_complete);
                }else {
                    nextActivity(HomeActivity.class);
                }
                break;
            case "all":
                goCategoriasmenu();
                break;
            default:
                // For a link whose host is "producto", the first path segment is read as the
                // product id and must be an integer.
                if (host.equals("producto")){
                    view_coming_detalle = 100;
                    goDetalleProducto(Integer.parseInt(uriAppLink.get(0)));
                }else {
                    nextActivity(HomeActivity.class);
                }
                break;
        }

    }

    private void goCategoriasmenu() {
        Intent intent = new Intent(context, CategoriasActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void goWebviewLanding(String uri_complete) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", uri_complete);
        intent.putExtra("view_comming", 0);
        context.startActivity(intent);
    }

    /**
     * Only the "detalle" sub-path opens the cart; any other value opens nothing, not even home.
     */
    private void validateCarrito(String s) {

        int index = -1;
        switch (s){
            case "detalle":
                index = 0;
                break;
        }

        switch (index){
            case 0:
                goCarrito();
                break;
        }


    }

    private void goCarrito() {

        // Anonymous users are sent to the login screen with view_coming 305 instead of the cart.
        if (has_token){

            Intent intent = new Intent(context, CarritoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else {

            Intent intent = new Intent(context, AuthenticatedActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("view_coming", 305);
            context.startActivity(intent);

        }

    }

    /**
     * "listadeseos" opens the wishlist and "mis-pedidos" opens the orders; any other value opens
     * nothing.
     */
    private void validateMiCuenta(String s) {

        int index = -1;
        switch (s){
            case "listadeseos":
                index = 0;
                break;
            case "mis-pedidos":
                index = 1;
                break;
        }

        switch (index){
            case 0:
                goListaDeseos();
                break;
            case 1:
                goPedidos();
                break;
        }

    }

    private void goListaDeseos() {

        // Anonymous users go to the login screen with view_coming 304.
        if (has_token){

            Intent intent = new Intent(context, WishListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else {

            Intent intent = new Intent(context, AuthenticatedActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("view_coming", 304);
            context.startActivity(intent);

        }

    }

    private void goPedidos() {

        // Logged-in users get the orders screen with view_coming 1; anonymous users get the login
        // screen with 310.
        if (has_token){

            Intent intent = new Intent(context, PedidosActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("view_coming", 1);
            context.startActivity(intent);

        } else {

            JSONObject jsonObject = new JSONObject();

            Intent intent = new Intent(context, AuthenticatedActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("view_coming", 310);
            context.startActivity(intent);

        }

    }

    private void validateAmpLink(String s) {

        int index = -1;
        // Only "amp/producto/<id>" is routed, with the id in the third segment; without it, home.
        switch (s){
            case "producto":
                index = 0;
                break;
        }

        switch (index){
            case 0:
                if (uriAppLink.size() > 2){
                    view_coming_detalle = 100;
                    goDetalleProducto(Integer.parseInt(uriAppLink.get(2)));
                }else {
                    nextActivity(HomeActivity.class);
                }
                break;
        }


    }

    private void goDetalleProducto(int producto_id) {

        // view_coming comes from the field, so callers set view_coming_detalle before calling.
        Intent intent = new Intent(context, DetalleProductoActivity.class);
        intent.putExtra("id_producto", producto_id);
        intent.putExtra("view_coming", view_coming_detalle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    private void goBuscardorAnteater(String val, int view_comming, int id_comming_view, List<String> uriAppLink) {

        // Callers pass view_comming 0 for a search, 1 for a category and 2 for a store, along with
        // the parsed id. The segment list is sent as its toString form, for example "[tienda,
        // 45]".
        Intent intent = new Intent(context, BusquedaResultadosAnteaterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("view_coming", view_coming_buscador);
        intent.putExtra("comming_view",view_comming);
        intent.putExtra("id_comming_view",id_comming_view);
        intent.putExtra("val",val);

        if (uriAppLink != null){
            intent.putExtra("uri", uriAppLink.toString());
        }

        context.startActivity(intent);

    }

    private void nextActivity(Class claseJava){

        Intent intent = new Intent(context, claseJava);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    //  Abre el landing con el endpoint indicado
    private void goLanding(String endpoint){

        // The endpoint is built from an integer that was already parsed, so a segment such as
        // "012" gives "app/v1/landing/12".
        Intent intent = new Intent(context, BuscadorResultadosAlgoliaActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("enlace", endpoint);
        context.startActivity(intent);

    }

    private void goCreditoTelmex(){

        // The credit screen opens only when the boolean "telmex" preference is true; otherwise the
        // user goes home.
        if (MySettings.getBooleanPrefVal(context, "telmex")){

            Intent intent = new Intent(context, DatosTelmexActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("view_coming" , 312);
            context.startActivity(intent);

        } else {
            nextActivity(HomeActivity.class);
        }

    }

}
