/*
 * Shows a login prompt whose image and message depend on the element string, and reports login or
 * register taps to a ClickLoginDialog listener. The listener comes either from casting the Context
 * or from the second constructor. The caller's JSONObject is tagged with the element before the
 * dialog shows and with a type on each tap. It is then passed with the dialog to
 * clickDialogPositive, which must dismiss it; the close icon dismisses without any callback.
 */
package com.melvirel.claroshop.myDialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDialogLogin {

    private Context context;
    ClickLoginDialog clickLoginDialog;

    public MyDialogLogin(Context context) {
        this.context = context;
        clickLoginDialog = (ClickLoginDialog) context;
    }

    /**
     * Lets a listener other than the Context receive the taps.
     */
    public MyDialogLogin(Context context, ClickLoginDialog clickLoginDialog) {
        this.context = context;
        this.clickLoginDialog = clickLoginDialog;
    }

    public void showDialogLogin(String element, JSONObject position) {
        // VAR
        final Dialog dialog = new Dialog(context);
        // CREANDO VENTANA DIALOG
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login);
        // ELEMENTS
        ImageView cerrar = dialog.findViewById(R.id.ic_close);
        ImageView img = dialog.findViewById(R.id.img);
        TextView title = dialog.findViewById(R.id.tv_title);
        MaterialButton loginBtn =  dialog.findViewById(R.id.btn_login);
        MaterialButton registroBtn =  dialog.findViewById(R.id.btn_registro);
        // VAR
        Drawable drawable = null;
        String text = "";
        // VALIDACION
        if (element.equals("wishlist")){
            drawable = context.getDrawable(R.drawable.ic_login_listadeseos);
            text = "Inicia sesión para agregar productos a tu <b>lista de deseos.</b>";
        }else if (element.equals("carrito")){
            drawable = context.getDrawable(R.drawable.ic_login_carrito);
            text = "Es necesario iniciar sesión para agregar " +
                    "productos a tu carrito.";
        }else if(element.equals("depplink"))
        {
            drawable = context.getDrawable(R.drawable.ic_login_depplink);
            text = "Inicia sesión para tener una experiencia personalizada.";
        }
        try {
            // The object is tagged before any tap, so the caller's object carries the element even
            // if the dialog is closed without a choice.
            position.put("element", element);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        img.setImageDrawable(drawable);
        // fromHtml renders the <b> tag in the wishlist message as bold; the other messages are
        // plain text.
        title.setText(Html.fromHtml(text));
        // LISTENER
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // LISTENER
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    position.put("type", "login");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                clickLoginDialog.clickDialogPositive(dialog, position);
            }
        });
        // LISTENER
        registroBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    position.put("type", "registro");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                clickLoginDialog.clickDialogPositive(dialog, position);

            }
        });
        // The dialog is cancelable by default, so the back key also closes it without calling the
        // listener.
        dialog.show();

    }

    public interface ClickLoginDialog {
        void clickDialogPositive(Dialog dialog, JSONObject position);
        void clickDialogNegative(Dialog dialog);
    }

}
