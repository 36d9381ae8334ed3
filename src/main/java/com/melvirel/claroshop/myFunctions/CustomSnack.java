/*
 * Shows colored Material Snackbars on a given view and then hides the soft keyboard. showMessage
 * gives plain error or success messages. The two showMessageWisg overloads add an action button
 * that opens the wish list or the cart, or undoes a wish-list removal. For "restore", the undo tap
 * sends restoreElementWishList and sets onclick; the dismiss callback sends removeElementWishList
 * only while onclick is false, then clears it. For that flow, the view's context must implement
 * EventosClick.ClickElementInterface.
 */
package com.melvirel.claroshop.myFunctions;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.carrito.CarritoActivity;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.ui.miCuenta.wishlist.WishListActivity;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomSnack {

    Context context;
    View view;
    /**
     * Shared across calls: a type with no matching case keeps the color from the previous message.
     * On a fresh instance it is 0, which is fully transparent.
     */
    int color;
    Snackbar snackbar;
    /**
     * Set by the undo tap and cleared on every dismissal, which ties one snackbar's tap to its own
     * dismiss callback.
     */
    boolean onclick = false;
    private EventosClick.ClickElementInterface clickElementInterface;

    public CustomSnack(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Only "error" and "success" choose a color, and this variant centers the message text.
     */
    public void showMessage(String message, String type, Boolean finish) {

        switch (type) {
            case "error":
                color = context.getResources().getColor(R.color.error);
                break;
            case "success":
                color = context.getResources().getColor(R.color.success);
                break;

        }

        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);

        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        sbView.setBackgroundColor(color);
        textView.setTextColor(context.getResources().getColor(R.color.white));
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        snackbar.show();
        // Closes any soft keyboard tied to the anchor view's window. Flag 0 hides it whether it
        // was opened explicitly or implicitly.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    public void showMessageWisg(String message, String type) {
        String textAccion = "";
        // A null context makes the whole call do nothing, so no bar is shown.
        if (context != null) {
            switch (type) {
                case "add":
                    color = context.getResources().getColor(R.color.algae);
                    textAccion = "VER LISTA DE DESEOS";
                    break;
                case "delete":
                    color = context.getResources().getColor(R.color.reddish_orange);
                    textAccion = "VER LISTA DE DESEOS";
                    break;
                case "restore":
                    color = context.getResources().getColor(R.color.reddish_orange);
                    textAccion = "DESHACER";
                    break;
                case "go_to_cart":
                    color = context.getResources().getColor(R.color.algae);
                    textAccion = "IR A CARRITO";
                    break;
                // An empty action label hides the action button of a Material Snackbar, so this
                // type shows a message only.
                case "alert_no_action":
                    color = context.getResources().getColor(R.color.reddish_orange);
                    textAccion = "";
                    break;
                // Unknown types keep the previous color but still get the wish-list action.
                default:
                    textAccion = "VER LISTA DE DESEOS";
                    break;
            }

            // The click listener's own parameter is named view and shadows the field, so the
            // anchor is captured here. Its context is cast to ClickElementInterface only when undo
            // or dismiss needs it.
            View parentView = view;
            snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                    .setAction(textAccion, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (type) {
                                case "restore":
                                    try {
                                        clickElementInterface = (EventosClick.ClickElementInterface) parentView.getContext();
                                        clickElementInterface.clickElementInterface("restoreElementWishList", null);
                                        onclick = true;
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    break;
                                case "go_to_cart":
                                    goCarrito();
                                    break;
                                // Handles add, delete and unknown types alike. alert_no_action
                                // never reaches here, because its button is hidden.
                                default:
                                    goWishList();
                                    break;
                            }
                        }
                    }).setActionTextColor(context.getResources().getColor(R.color.white));
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            sbView.setBackgroundColor(color);
            textView.setTextColor(context.getResources().getColor(R.color.white));

            snackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onShown(Snackbar snackbar) {
                    super.onShown(snackbar);
                }

                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    // Runs for every dismissal, including the one that follows an action tap. The
                    // Snackbar calls the click listener first, so onclick is already true then and
                    // the removal is skipped.
                    if ("restore".equals(type)) {
                        if (!onclick) {
                            clickElementInterface = (EventosClick.ClickElementInterface) parentView.getContext();
                            try {
                                clickElementInterface.clickElementInterface("removeElementWishList", null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    onclick = false;
                }
            });

            snackbar.show();

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void goWishList() {

        Intent intent_goWish = new Intent(context, WishListActivity.class);
        // NEW_TASK lets startActivity work when context is not an Activity, such as an application
        // context.
        intent_goWish.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent_goWish);
    }

    /**
     * Same undo flow, but the removal call carries the given data. Only "restore" sets a color and
     * has a click action; for other types, tapping the label just dismisses the bar.
     */
    public void showMessageWisg(String message, String type, JSONObject data) {
        String textAccion = "";

        switch (type) {
            case "restore":
                color = context.getResources().getColor(R.color.reddish_orange);
                textAccion = "DESHACER";
                break;
            default:
                textAccion = "VER LISTA DE DESEOS";
                break;
        }

        View parentView = view;
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setAction(textAccion, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (type) {
                            case "restore":
                                try {
                                    clickElementInterface = (EventosClick.ClickElementInterface) parentView.getContext();
                                    clickElementInterface.clickElementInterface("restoreElementWishList", null);
                                    onclick = true;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                }).setActionTextColor(context.getResources().getColor(R.color.white));
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        sbView.setBackgroundColor(color);
        textView.setTextColor(context.getResources().getColor(R.color.white));

        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onShown(Snackbar snackbar) {
                super.onShown(snackbar);
            }

            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                if ("restore".equals(type)) {
                    if (!onclick) {
                        clickElementInterface = (EventosClick.ClickElementInterface) parentView.getContext();
                        try {
                            // Sends the data passed to this call, while the two-argument overload
                            // sends null.
                            clickElementInterface.clickElementInterface("removeElementWishList", data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                onclick = false;
            }
        });

        snackbar.show();

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void goCarrito() {
        Intent intent = new Intent(context, CarritoActivity.class);
        // Same NEW_TASK reason as goWishList.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
