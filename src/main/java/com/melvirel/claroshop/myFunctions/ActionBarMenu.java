/*
 * Navigation helpers bound to one Activity: each method starts a target screen from that activity,
 * and some also finish it. The cart and wish-list routes first read the idCarrito preference and
 * go to AuthenticatedActivity when it is empty, so a user without a cart id signs in before
 * reaching those screens.
 */
package com.melvirel.claroshop.myFunctions;

import android.app.Activity;
import android.content.Intent;

import com.melvirel.claroshop.buscador.BuscadorActivity;
import com.melvirel.claroshop.carrito.CarritoActivity;
import com.melvirel.claroshop.home.HomeActivity;
import com.melvirel.claroshop.ui.login.AuthenticatedActivity;
import com.melvirel.claroshop.ui.miCuenta.wishlist.WishListActivity;

public class ActionBarMenu {
    Activity activity;

    public ActionBarMenu(Activity activity) {
        this.activity = activity;

    }

    public void goHome() {
        Intent intent = new Intent(activity.getApplicationContext(), HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack and leaves Home as the only
        // screen, so Back from Home does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * finishActual is a Boolean object, so passing null throws NullPointerException when it is
     * unboxed in the if.
     */
    public void goBuscador(Boolean finishActual) {
        Intent intent = new Intent(activity.getApplicationContext(), BuscadorActivity.class);
        activity.startActivity(intent);
        if (finishActual)
            activity.finish();
    }

    public void goWish(){
        Class goto_activity = WishListActivity.class;
        // An empty idCarrito preference sends the user to AuthenticatedActivity instead. The view_coming
        // extra (304) tells the target where the user came from.
        if (MySettings.getPrefVal(activity.getApplicationContext(), "idCarrito").equals("")) {
            goto_activity = AuthenticatedActivity.class;
        }

        Intent goto_intent = new Intent(activity.getApplicationContext(), goto_activity);
        goto_intent.putExtra("view_coming", 304);
        activity.startActivity(goto_intent);
    }

    /**
     * Same sign-in check as goWish, but it tags the intent with view_coming 4 and can close the
     * current screen afterwards.
     */
    public void goCarrito(Boolean finishActivity){
        Class goto_activity = CarritoActivity.class;
        if (MySettings.getPrefVal(activity.getApplicationContext(), "idCarrito").equals("")) {
            goto_activity = AuthenticatedActivity.class;
        }

        Intent goto_intent = new Intent(activity.getApplicationContext(), goto_activity);
        goto_intent.putExtra("view_coming", 4);
        activity.startActivity(goto_intent);
        if (finishActivity)activity.finish();
    }
}
