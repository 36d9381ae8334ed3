/*
 * Shows a non-cancelable rating prompt and reports which of its three controls was tapped to the
 * caller's ClickLoginDialog listener. The constructor casts the Context to that listener, so the
 * Context must implement DialogCalifica.ClickLoginDialog or a ClassCastException is thrown. Each
 * control writes its own "type" value into the caller's JSONObject and then passes that same
 * object, with the dialog, to clickDialogPositive. The dialog is not dismissed here, so the
 * listener must close it.
 */
package com.melvirel.claroshop.myDialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogCalifica {

    private Context context;
    ClickLoginDialog clickLoginDialog;

    public DialogCalifica(Context context) {
        this.context = context;
        clickLoginDialog = (ClickLoginDialog) context;
    }

    public void showDialogCalifica(String element, JSONObject position) {
        // VAR
        final Dialog dialog = new Dialog(context);
        // CREANDO VENTANA DIALOG
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_califica);
        // With cancel turned off, neither the back key nor an outside touch closes it; it stays
        // open until the listener dismisses it after one of the three taps.
        dialog.setCancelable(false);
        //REFERENCES
        ImageView cerrarIcon = dialog.findViewById(R.id.ic_close);
        MaterialButton califBtn = dialog.findViewById(R.id.btn_calificar);
        MaterialButton despuesBtn = dialog.findViewById(R.id.btn_despues);

        //LISTENERS
        cerrarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The put changes the caller's own object, so the caller sees "type" set to
                    // the last control tapped.
                    position.put("type", "cerrar");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                clickLoginDialog.clickDialogPositive(dialog, position);
            }
        });

        califBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    position.put("type", "califica");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                clickLoginDialog.clickDialogPositive(dialog, position);

            }
        });

        despuesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    position.put("type", "despues");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                clickLoginDialog.clickDialogPositive(dialog, position);

            }
        });

        // MOSTRANDO VENTANA DIALOG
        dialog.show();

    }

    /**
     * This is a separate type from MyDialogLogin.ClickLoginDialog despite the same name, so an
     * Activity serving both dialogs must implement each one.
     */
    public interface ClickLoginDialog {
        void clickDialogPositive(Dialog dialog, JSONObject position);

        void clickDialogNegative(Dialog dialog);
    }
}
