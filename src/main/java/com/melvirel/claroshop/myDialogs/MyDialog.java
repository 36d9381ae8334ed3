/*
 * Builds small popups from fixed layouts and routes their button taps to a ClickButtonsDialog
 * listener taken from the Context. The static helpers need no listener: showPedidosDialog and
 * bottomSheetDialog show at once, while showDialogLikeList only wraps a given view. The instance
 * methods return the Dialog unshown, so the caller must call show() and later dismiss it, because
 * the button handlers never dismiss it. clickPositive receives the dialog but clickNegative does
 * not, so a caller that closes the dialog on cancel has to keep the returned reference.
 */
package com.melvirel.claroshop.myDialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvirel.claroshop.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class MyDialog {

    /**
     * Set by casting the Context in the constructor, so creating a MyDialog from a Context that
     * does not implement ClickButtonsDialog throws ClassCastException; the static methods never
     * touch it.
     */
    ClickButtonsDialog clickButtonsDialog;
    private Context context;

    public MyDialog(Context context) {
        this.context = context;
        clickButtonsDialog = (ClickButtonsDialog) context;
    }

    /**
     * The dialog is shown at once and closes only through the close icon or the default cancel
     * behaviour; nothing is reported to a listener.
     */
    public static void showPedidosDialog(Context context,String title, String msg) {
        // VAR
        final Dialog dialog = new Dialog(context);
        // CREANDO VENTANA DIALOG
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pedidos_question);
        // ELEMENTS
        TextView txtTitle = dialog.findViewById(R.id.tv_title);
        TextView txtMsg = dialog.findViewById(R.id.tv_msg);
        ImageView cerrar = dialog.findViewById(R.id.ic_close);
        // SET STRINGS
        txtTitle.setText(title);
        txtMsg.setText(msg);
        // LISTENERS
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // MOSTRANDO VENTANA DIALOG
        dialog.show();
    }

    public Dialog showDialogCupon(String title, String msg, Boolean positive, String posText,
                                  Boolean negative, String negText) {
        // VAR
        final Dialog dialog = new Dialog(context);
        // CREANDO VENTANA DIALOG
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_simple);

        //ELEMENTS
        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtMsg = dialog.findViewById(R.id.txt_message);
        TextView txtAceptar = dialog.findViewById(R.id.btn_aceptar);
        TextView txtCancelar = dialog.findViewById(R.id.btn_cancelar);

        // Because equals is called on the argument, a null title or message throws
        // NullPointerException; an empty one hides its TextView instead of leaving a blank line.
        if (title.equals("")){ txtTitle.setVisibility(View.GONE); }
        if (msg.equals("")){ txtMsg.setVisibility(View.GONE); }
        //SET STRINGS
        txtTitle.setText(title);
        txtMsg.setText(msg);
        txtAceptar.setText(posText);
        txtCancelar.setText(negText);

        // negative is unboxed here, so passing null throws; when it is false only the cancel
        // button is hidden, and its listener is still attached.
        if (!negative) { txtCancelar.setVisibility(View.GONE); }
        //LISTENERS
        txtAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty string is passed because this dialog has no input field.
                clickButtonsDialog.clickPositive(dialog,"");
            }
        });

        txtCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButtonsDialog.clickNegative();
            }
        });

        // A cancel, such as the back key or an outside touch, reports clickNegative. A plain
        // dismiss from a button handler reports nothing more.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                clickButtonsDialog.clickNegative();
            }
        });
        return  dialog;
    }

    /**
     * This is the same as showDialogCupon but without the cancel listener, so back key or outside
     * touch closes it with no callback.
     */
    public Dialog showSimpleDialog(String title, String msg, Boolean positive, String posText,
                                Boolean negative, String negText) {
        // VAR
        final Dialog dialog = new Dialog(context);
        // CREANDO VENTANA DIALOG
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_simple);

        //ELEMENTS
        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtMsg = dialog.findViewById(R.id.txt_message);

        TextView txtAceptar = dialog.findViewById(R.id.btn_aceptar);
        TextView txtCancelar = dialog.findViewById(R.id.btn_cancelar);

        if (title.equals("")){ txtTitle.setVisibility(View.GONE); }
        if (msg.equals("")){ txtMsg.setVisibility(View.GONE); }

        //SET STRINGS
        txtTitle.setText(title);
        txtMsg.setText(msg);
        txtAceptar.setText(posText);
        txtCancelar.setText(negText);

        if (!negative) { txtCancelar.setVisibility(View.GONE); }
        //LISTENERS
        txtAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As in showDialogCupon, the tap leaves the dialog open until the listener
                // dismisses the dialog it receives.
                clickButtonsDialog.clickPositive(dialog,"");
            }
        });

        txtCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButtonsDialog.clickNegative();
            }
        });
        return  dialog;
    }

    public Dialog showDialog( String title, String msg, Boolean input, String hint,
                              Boolean positive, String posText, Boolean negative, String negText) {
        // VAR
        final Dialog dialog = new Dialog(context);
        // CREANDO VENTANA DIALOG
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_simple);

        //ELEMENTS
        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtMsg = dialog.findViewById(R.id.txt_message);
        TextInputLayout txtInputLayout = dialog.findViewById(R.id.txt_input_field);
        TextInputEditText editTextField = dialog.findViewById(R.id.ed_field);
        TextView txtAceptar = dialog.findViewById(R.id.btn_aceptar);
        TextView txtCancelar = dialog.findViewById(R.id.btn_cancelar);
        //SET VISIBLE
        if (title.equals("")){ txtTitle.setVisibility(View.GONE); }
        if (msg.equals("")){ txtMsg.setVisibility(View.GONE); }
        // The input field is shown only when input is true; otherwise it keeps the visibility set
        // in the layout and no hint is set.
        if (input) { txtInputLayout.setVisibility(View.VISIBLE); editTextField.setHint(hint); }

        //SET STRINGS
        txtTitle.setText(title);
        txtMsg.setText(msg);
        txtAceptar.setText(posText);
        txtCancelar.setText(negText);
        //LISTENERS
        txtAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With input on, empty text marks the field with an error and sends nothing, so
                // the dialog stays open; for example, typing ABC sends clickPositive(dialog,
                // "ABC"). Text made only of spaces is not equal to "" and is sent as typed.
                if (input){
                    String text = editTextField.getText().toString();
                    if (text.equals("")){
                        txtInputLayout.setError("Campo obligatorio");
                    }else{
                        clickButtonsDialog.clickPositive(dialog,text);
                    }
                }else{
                    clickButtonsDialog.clickPositive(dialog,"");
                }
            }
        });
        // In this builder the cancel button keeps the visibility set in the layout, whatever
        // negative is.
        txtCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButtonsDialog.clickNegative();
            }
        });

        return  dialog;
    }

    /**
     * Sets only the title and the accept text and attaches no listeners; the caller must find the
     * buttons in the returned dialog and wire them itself.
     */
    public Dialog showDialogRadioButton(String title, Boolean positive, String positiveText,
                                                       Boolean negative, String negativeText) {

        // VAR
        final Dialog dialog = new Dialog(context);
        // CREANDO VENTANA DIALOG
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_filter_radio_button);
        // ELEMENT
        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtAceptar = dialog.findViewById(R.id.btn_aceptar);
        LinearLayout linearButtons = dialog.findViewById(R.id.linear_buttons);
        // SET STRINGS
        txtTitle.setText(title);
        txtAceptar.setText(positiveText);
        //SET VISIBLE
        if (positive) { linearButtons.setVisibility(View.VISIBLE); }

        return dialog;
    }

    /**
     * Unlike showDialogRadioButton, this one wires both buttons to the listener, while anything
     * else in its layout is left for the caller to read from the returned dialog.
     */
    public Dialog showDialogStarRadioButton(String title, Boolean positive, String positiveText,
                                            Boolean negative, String negativeText) {

        // Var
        final Dialog dialog = new Dialog(context);
        // Creando ventana dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_filter_star_radio_button);
        // Referencias
        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtNegative = dialog.findViewById(R.id.btn_cancelar);
        TextView txtAceptar = dialog.findViewById(R.id.btn_aceptar);
        LinearLayout linearButtons = dialog.findViewById(R.id.linear_buttons);

        txtTitle.setText(title);
        txtNegative.setText(negativeText);
        txtAceptar.setText(positiveText);
        //SET VISIBLE
        if (positive) { linearButtons.setVisibility(View.VISIBLE); }

        //LISTENERS
        txtNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickButtonsDialog.clickNegative();
            }
        });
        txtAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickButtonsDialog.clickPositive(dialog,"");
            }
        });
        return dialog;
    }

    /**
     * Works like showDialogRadioButton on its own layout: it sets only the title and accept text,
     * adds no listeners, and shows the button row only when positive is true.
     */
    public Dialog showDialogFilterRelevancia(String title, Boolean positive, String positiveText,
                                             Boolean negative, String negativeText) {

        // VAR
        final Dialog dialog = new Dialog(context);
        // CREANDO VENTANA DIALOG
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_filter_like_list);
        // ELEMENTS
        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtAceptar = dialog.findViewById(R.id.btn_aceptar);
        LinearLayout linearButtons = dialog.findViewById(R.id.linear_buttons);
        // SET STRINGS
        txtTitle.setText(title);
        txtAceptar.setText(positiveText);
        //SET VISIBLE
        if (positive) { linearButtons.setVisibility(View.VISIBLE); }
        return  dialog;
    }

    /**
     * Wraps any view the caller built in an untitled Dialog without showing it or adding
     * listeners; the view must not already have a parent, since Android rejects adding a view that
     * has one.
     */
    public static Dialog showDialogLikeList(View layout, Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * The sheet is shown before it is returned, unlike the other builders; the same parent rule
     * applies to layout, so one view cannot fill a second sheet until it is removed from the
     * first.
     */
    public static BottomSheetDialog bottomSheetDialog(View layout, Context context) {

        final BottomSheetDialog dialogFrag = new BottomSheetDialog(context);

        dialogFrag.setContentView(layout);

        dialogFrag.show();

        return dialogFrag;
    }

    /**
     * clickPositive carries the dialog and any entered text, which is empty when there is no input
     * field; clickNegative carries nothing, so the caller closes the dialog through its own
     * reference.
     */
    public interface ClickButtonsDialog {
        void clickPositive(Dialog dialog,String text);
        void clickNegative();
    }

}
