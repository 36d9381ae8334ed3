/*
 * Turns a tapped navigation-drawer item id into an analytics event and a screen change. actionMenu
 * picks a branch by id, most branches record a JSON event with a single "action" key under the
 * "menu" category through TagueoFirebase, and then call one of the private helpers, which close
 * the drawer and start an activity with an explicit intent. The context, drawer and action bar
 * given to the constructor are shared by every branch. A few branches also read stored preferences
 * such as token_user, url_oferta and url_blog to decide where to go.
 */
package com.melvirel.claroshop.menuActions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.drawerlayout.widget.DrawerLayout;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.ui.buscador.algolia.BuscadorResultadosAlgoliaActivity;
import com.melvirel.claroshop.home.HomeRouter;
import com.melvirel.claroshop.ui.login.AuthenticatedActivity;
import com.melvirel.claroshop.menuActivities.AjustesActivity;
import com.melvirel.claroshop.menuActivities.CategoriasActivity;
import com.melvirel.claroshop.menuActivities.ContactoActivity;
import com.melvirel.claroshop.menuActivities.ServicioClienteActivity;
import com.melvirel.claroshop.menuActivities.TiendasActivity;
import com.melvirel.claroshop.ui.miCuenta.wishlist.WishListActivity;
import com.melvirel.claroshop.miCuenta.DireccionesEntregaActivity;
import com.melvirel.claroshop.miCuenta.WebActivity;
import com.melvirel.claroshop.ui.miCuenta.pedidos.PedidosActivity;
import com.melvirel.claroshop.miCuenta.telmex.DatosTelmexActivity;
import com.melvirel.claroshop.myFunctions.ActionBarMenu;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.myFunctions.TageoModel;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionNavigationMenu {
    /**
     * Used both to start activities and to read preferences; the ofertas branch casts it to
     * Activity, so it must be an Activity when that item is tapped.
     */
    private Context context;
    private DrawerLayout drawerLayout;
    private ActionBarMenu actionBarMenu;

    public ActionNavigationMenu(Context context, DrawerLayout drawerLayout, ActionBarMenu actionBarMenu) {
        this.context = context;
        this.drawerLayout = drawerLayout;
        this.actionBarMenu = actionBarMenu;
    }

    /**
     * Every path returns true: the cases that break, an id that matches no case, and a caught
     * JSONException all fall through to the final return, so the caller always sees the selection
     * as handled.
     */
    public Boolean actionMenu(int id){
        // A fresh event object is built on each call, so no "action" value carries over from an
        // earlier tap.
        final JSONObject jsonObject = new JSONObject();
        try{
            switch(id) {
                case R.id.menu_vender:
                    jsonObject.put("action", "vender_claro_shop");
                    new TagueoFirebase().tagEvent(context, jsonObject, "menu");
                    goWebviewLanding("https://www.shop.example/c/vender-en-internet");
                    break;
                case R.id.menu_tiendas:
                    jsonObject.put("action", "tiendas_oficiales");
                    new TagueoFirebase().tagEvent(context, jsonObject, "menu");
                    goActivitiesMenu(TiendasActivity.class);
                    return true;
                case R.id.menu_ayuda:
                    jsonObject.put("action", "necesitas_ayuda");
                    new TagueoFirebase().tagEvent(context, jsonObject, "menu");
                    goActivitiesMenu(ContactoActivity.class);
                    break;
                case R.id.menu_pedidos:
                    jsonObject.put("action", "mis_pedidos");
                    new TagueoFirebase().tagEvent(context, jsonObject, "menu");
                    goActivitiesMenu(PedidosActivity.class);
                    return true;
                case R.id.menu_direcciones:
                    jsonObject.put("action", "mis_direcciones");
                    new TagueoFirebase().tagEvent(context, jsonObject, "menu");
                    goActivitiesMenu(DireccionesEntregaActivity.class);
                    return true;
                case R.id.menu_ofertas:
                    jsonObject.put("action", "ofertas");
                    new TagueoFirebase().tagEvent(context, jsonObject, "menu");
                    // This branch hands navigation to HomeRouter with a link object built from the
                    // stored url_oferta preference instead of using the local helpers.
                    HomeRouter homeRouter = new HomeRouter((Activity) context);
                    JSONObject linkObject = new JSONObject();
                    linkObject.put("link", MySettings.getPrefVal(context, "url_oferta"));
                    homeRouter.goToLink(linkObject);
                    return true;
                case R.id.menu_categorias:
                    jsonObject.put("action", "categorias");
                    new TagueoFirebase().tagEvent(context, jsonObject, "menu");
                    goActivitiesMenu(CategoriasActivity.class);
                    return true;
                case R.id.menu_deseos:
                    jsonObject.put("action", "mis_deseos");
                    new TagueoFirebase().tagEvent(context, jsonObject, "menu");
                    // An empty stored token counts as signed out, so the wishlist is reached only
                    // after login; otherwise WishListActivity opens directly.
                    if(MySettings.getPrefVal(context, "token_user").equals("")){
                        goLogin();
                    } else{
                        goActivitiesMenu(WishListActivity.class);
                    }
                    return true;
                case R.id.menu_ajustes:
                    jsonObject.put("action", "ajustes");
                    new TagueoFirebase().tagEvent(context, jsonObject, "menu");
                    goActivitiesMenu(AjustesActivity.class);
                    break;
                case R.id.menu_servicio_cliente:
                    jsonObject.put("action", "servicio_al_cliente");
                    new TagueoFirebase().tagEvent(context, jsonObject, "menu");
                    goActivitiesMenu(ServicioClienteActivity.class);
                    return true;
                case R.id.menu_telmex:
                    // Unlike the other branches, this one records its event through
                    // TageoModel.tagueoCustom with a fixed name rather than a JSON "action" event.
                    TageoModel.tagueoCustom(context, "MiCreditoTelmex_Claroshop");
                    goCreditoTelmex();
                    return true;
                case R.id.menu_blog:
                    jsonObject.put("action", "blog");
                    new TagueoFirebase().tagEvent(context, jsonObject, "menu");
                    goWebviewLanding(MySettings.getPrefVal(context, "url_blog"));
                    break;
                case R.id.menu_home:
                    jsonObject.put("action", "inicio");
                    new TagueoFirebase().tagEvent(context, jsonObject, "menu");
                    actionBarMenu.goHome();
                    return true;
            }
        } catch (JSONException e){
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Shared launcher for most menu items: it closes every open drawer and then starts the given
     * class with a plain explicit intent and no extras.
     */
    private void goActivitiesMenu(Class activity){
        drawerLayout.closeDrawers();
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);
    }
    /**
     * ACTION_VIEW lets any installed app that handles the URI open it; startActivity throws
     * ActivityNotFoundException if none can.
     */
    private void openBrowser(String url){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }
    /**
     * The integer extra tells AuthenticatedActivity which screen sent the user to login.
     */
    private void goLogin(){
        drawerLayout.closeDrawers();
        Intent intent = new Intent(context, AuthenticatedActivity.class);
        intent.putExtra("view_coming", 304); // nav menu
        context.startActivity(intent);
    }

    private void goCreditoTelmex(){
        drawerLayout.closeDrawers();
        Intent intent = new Intent(context, DatosTelmexActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds a relative path from the id, e.g. id_landing 12 gives "app/v1/landing/12", and hands
     * it to the search-results screen as "enlace".
     */
    private void goLanding(int id_landing){
        drawerLayout.closeDrawers();
        Intent intent = new Intent(context, BuscadorResultadosAlgoliaActivity.class);
        intent.putExtra("enlace", "app/v1/landing/" + id_landing);
        context.startActivity(intent);
    }

    /**
     * Static, so other screens can call it without a menu instance; it opens the ui.miCuenta
     * WebActivity, a different class from the imported one, passes a title with the URL and leaves
     * the drawer alone.
     */
    public static void openLink(Context context, String title, String url){
        Intent intent = new Intent(context, com.melvirel.claroshop.ui.miCuenta.WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Opens the imported miCuenta WebActivity; for the blog item the URL comes from the url_blog
     * preference rather than a fixed string.
     */
    private void goWebviewLanding(String url){
        drawerLayout.closeDrawers();
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("view_comming", 0); // nav menu
        context.startActivity(intent);
    }
}
