/*
 * Shows two informational popups built on the stored Context, each displayed as soon as its method
 * runs. The first only offers two ways to close. The second colours two words of its title with
 * two color resources. Its button starts the activity imported above through the private helper,
 * which closes the dialog after starting that activity.
 */
package com.melvirel.claroshop.myDialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.miCuenta.telmex.DatosTelmexActivity;
import com.google.android.material.button.MaterialButton;

public class MyDialogExpress {
    private Context context;

    public  MyDialogExpress(Context context) { this.context = context; }

    public void showDialog() {
    // VAR
        final Dialog dialog = new Dialog(context);
        // CREANDO VENTANA DIALOG
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_express);
        // ELEMENTS
        ImageView cerrar = dialog.findViewById(R.id.ic_close);
        // Both the close icon and this button only dismiss; no result is reported anywhere.
        MaterialButton btn =  dialog.findViewById(R.id.btn_enterado);
        // SET LISTENERS
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // MOSTRANDO VENTANA DIALOG
        dialog.show();
    }

    public void showDialogTelmex() {
        // VAR
        final Dialog dialog = new Dialog(context);
        // CREANDO VENTANA DIALOG
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_telmex_credit);
        // ELEMENTS
        ImageView cerrar = dialog.findViewById(R.id.ic_close);
        TextView title = dialog.findViewById(R.id.tv_title);
        MaterialButton btn =  dialog.findViewById(R.id.btn);
        // SET COLOR -> TELMEX CREDITO
        SpannableString sb = new SpannableString("¿Cómo consultar mi " +
                "crédito Telmex / Claro Shop?");
        final ForegroundColorSpan fcsTelmex = new ForegroundColorSpan(context.getResources().getColor(R.color.telmex));
        final ForegroundColorSpan fcsPrimario = new ForegroundColorSpan(context.getResources().getColor(R.color.primary));
        // SPANS OVER "Telmex" AND "Claro Shop"
        sb.setSpan(fcsTelmex, 27, 33, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sb.setSpan(fcsPrimario, 36, 46, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        title.setText(sb);
        // LISTENER
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {goCreditoTelmex(dialog);
            }
        });
        dialog.show();
    }

    private void goCreditoTelmex(Dialog dialog) {
        // The launch uses the stored Context with no FLAG_ACTIVITY_NEW_TASK, which Android
        // requires when starting from a non-Activity Context, so this relies on an Activity being
        // passed in.
        Intent i = new Intent(context, DatosTelmexActivity.class);
        context.startActivity(i);
        dialog.dismiss();
    }
}
