/*
 * Runs a two-step account check during checkout. The phone number is first sent with a GET; an
 * account of type 1 reveals the password section, and any other type opens a separate form
 * carrying the phone. The second step posts phone and password, and on success tags an analytics
 * purchase event and opens the monthly installments list. validate drives both steps through
 * isValidate, while serviceActive records which request is pending so processFinish, the shared
 * ServiceApi callback, can tell the responses apart. Failures show a plain dialog or a detailed
 * one, and both lead back to the payment methods screen.
 */
package com.melvirel.claroshop.caja.telmex;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.caja.CajaListMensualidadesActivity;
import com.melvirel.claroshop.caja.formasPago.CajaFormasPagoActivity;
import com.melvirel.claroshop.menuActions.ActionNavigationMenu;
import com.melvirel.claroshop.myDialogs.MyDialog;
import com.melvirel.claroshop.myFunctions.DeviceUtils;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.melvirel.claroshop.rest.ServiceApi;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CajaTelmexActivity extends AppCompatActivity implements ServiceApi.ResponseHttp, MyDialog.ClickButtonsDialog {

    //Variables globales
    private String dir;
    /**
     * Received from the launching intent and only forwarded, together with url_forma_pago, to the
     * installments list on a successful login.
     */
    private String title_forma_pago;
    //variables interfaz
    private TextView tv_title;
    private TextInputEditText ed_password, ed_telefono;
    private TextInputLayout txt_input_password, txt_input_telefono;
    private TextView tv_importante;
    private LinearLayout ly_hide;
    private TextView tv_restablecer;
    //Service
    private ServiceApi serviceApi;
    /**
     * Stays null for the GET phone lookup; it is only built from JSON in checkValidate for the
     * POST.
     */
    private RequestBody requestBody = null;
    //dialog
    private Dialog dialog;
    private MyDialog myDialog;
    //variables form
    private String telefono = "", pass = "";
    /**
     * onError is reset at the start of every validate call. isValidate turns true only when the
     * phone lookup returns tipo 1 and is never set back, so from then on validate checks the
     * password and sends the login request.
     */
    private Boolean onError = false, isValidate = false;

    //other
    private int serviceActive = 0;
    private String url_forma_pago;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caja_telmex);
        //Obetenr información desde el activity anterior
        dir = getIntent().getStringExtra("dir");

        // dir is only passed back to the payment methods screen, while these two extras only go to
        // the installments list.
        title_forma_pago = getIntent().getStringExtra("title_forma_pago");
        url_forma_pago = getIntent().getStringExtra("url_forma_pago");
        //inicilizar elementos de interfaz
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Ingresa tus datos Mi Telmex");
        tv_importante = findViewById(R.id.tv_importante);
        txt_input_telefono = findViewById(R.id.txt_input_telefono);
        txt_input_password = findViewById(R.id.txt_input_password);
        ed_telefono = findViewById(R.id.ed_telefono);
        ed_password = findViewById(R.id.ed_password);
        ly_hide = findViewById(R.id.ly_hide);
        tv_restablecer = findViewById(R.id.tv_restablecer);
        //Cambiar el tipo de entrada en el compo de texto de contraseña
        ed_password.setSingleLine();
        ed_password.setTransformationMethod(new PasswordTransformationMethod());
        //Texto con subrayado
        SpannableString content = new SpannableString("¿Olvidaste tu contraseña?");
        // The underline spans offsets 0 to 25, which is the full 25-character prompt; the offsets
        // must change if the text changes.
        content.setSpan(new UnderlineSpan(), 0, 25, 0);
        tv_restablecer.setText(content);
        setclickImportante();
        // Created once and reused by showDialog for every plain error message.
        myDialog = new MyDialog(this); //dailog
        //Editor de acción del cuadro de texto de contraseña
        ed_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionid, KeyEvent keyEvent) {
                // The Go key runs the same validation as the button. The content view is passed
                // only to satisfy validate's signature, which never reads it. Returning false
                // leaves the key event unconsumed.
                if (actionid == EditorInfo.IME_ACTION_GO) {
                    validate(getWindow().getDecorView().findViewById(android.R.id.content));
                }
                return false;
            }
        });
    }

    public void goBack(View view) {
        finish();
    }

    public void restablecer(View view) {
        // Opens the same external login page that the clickable part of the notice opens.
        ActionNavigationMenu.openLink(this, "Telmex", "https://loginsso.telmex.com/nidp/idff/sso?id=custom-telmex&sid=1&option=credential&sid=1&target=https%3A%2F%2Fmitelmex.telmex.com%2Fweb%2Fmitelmex-hogar%2Fhome");
    }

    private void setclickImportante() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ActionNavigationMenu.openLink(CajaTelmexActivity.this, "Telmex", "https://loginsso.telmex.com/nidp/idff/sso?id=custom-telmex&sid=1&option=credential&sid=1&target=https%3A%2F%2Fmitelmex.telmex.com%2Fweb%2Fmitelmex-hogar%2Fhome");
            }
        };
        Spannable spanLinkImportant = new SpannableString("Importante: Para continuar con esta forma de pago es necesario tener una cuenta Mi Telmex. ¿Aún no la tienes? click aquí para crearla");
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // Offsets 110 to 133 cover the trailing 23-character phrase: the text before it is 110
        // characters and the whole string is 133. Editing the sentence means recounting both
        // offsets.
        spanLinkImportant.setSpan(clickableSpan, 110, 133, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.bluish));
        spanLinkImportant.setSpan(colorSpan, 110, 133, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold covers only the first 11 characters, the label before the notice itself.
        spanLinkImportant.setSpan(boldSpan, 0, "Importante:".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_importante.setText(spanLinkImportant);
        // Without LinkMovementMethod the ClickableSpan is drawn but does not receive taps.
        tv_importante.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //Navegacion
    private void goFormularioTelmex() {
        // Only the phone number is forwarded. This activity stays on the back stack because it is
        // not finished here.
        Intent i = new Intent(CajaTelmexActivity.this, CajaTelmexFormularioActivity.class);
        i.putExtra("telefono", telefono);
        startActivity(i);
    }

    private void goFormasPago() {
        Intent i = new Intent(this, CajaFormasPagoActivity.class);
        i.putExtra("dir", dir);
        startActivity(i);
        // Finishing removes this screen, so pressing back from the payment methods screen does not
        // return to the account check.
        finish();
    }

    public void goTelmexMensualidades() {
        Intent i = new Intent(this, CajaListMensualidadesActivity.class);
        i.putExtra("title_forma_pago", title_forma_pago);
        i.putExtra("url_forma_pago", url_forma_pago);
        // Unlike goFormasPago, this keeps the activity alive, so back returns to the filled-in
        // form.
        startActivity(i);
    }

    //validar
    public void validate(View v) {
        // Each call recomputes errors from scratch, so a field fixed since the previous attempt no
        // longer blocks submission.
        onError = false;
        telefono = ed_telefono.getText().toString().trim();
        pass = ed_password.getText().toString().trim();
        if (telefono.equals("")) {
            //Error campo vacio
            txt_input_telefono.setErrorEnabled(true);
            txt_input_telefono.setError("Faltan dígitos. El teléfono debe tener diez dígitos.");
            onError = true;
        } else {
            // Only a minimum of 10 characters is enforced. An empty field gets the same message
            // through the branch above, and longer input passes.
            if (telefono.length() < 10) {
                txt_input_telefono.setErrorEnabled(true);
                txt_input_telefono.setError("Faltan dígitos. El teléfono debe tener diez dígitos.");
                onError = true;
            } else {
                //Error resolve
                txt_input_telefono.setError(null);
                txt_input_telefono.setErrorEnabled(false);
            }
        }
        //Validar pass
        if (isValidate) {
            if (pass.equals("")) {
                //Error campo vacio
                txt_input_password.setErrorEnabled(true);
                txt_input_password.setError("Campo obligatorio.");
                onError = true;
            } else {
                if (pass.length() < 8) {
                    txt_input_password.setErrorEnabled(true);
                    txt_input_password.setError("Mínimo 8 caracteres.");
                    onError = true;
                } else {
                    //Error resolve
                    txt_input_password.setError(null);
                    txt_input_password.setErrorEnabled(false);
                }
            }
        }
        if (!onError) {
            if (!isValidate) { //Primera validación del tipo de cuenta y para que el usuario pueda ingresar el password completo
                // The phone is locked so the number that was looked up cannot change before the
                // login. onFail and a non-1 account type unlock it again.
                ed_telefono.setEnabled(false);
                checkPhone();
            } else { //Segunda validación en la que se valida el acceso con los datos proporcionados
                checkValidate();
            }
        }
    }

    //Request
    private void checkPhone() {
        // serviceActive 1 marks the phone lookup and 2 marks the login, and processFinish branches
        // on this value.
        serviceActive = 1;
        serviceApi = new ServiceApi(this, true, 3, "");
        // The phone is appended to the path. requestBody is still null here because checkValidate
        // only runs after this lookup has succeeded.
        serviceApi.startConnection("caja/api/telmex/" + telefono, requestBody, "GET-CSC-KEY");
    }

    private void checkValidate() {
        serviceActive = 2;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("telefono", telefono);
            jsonObject.put("contrasena", pass);
            // action is always sent as 1 with the phone and password captured by the last validate
            // call.
            jsonObject.put("action", 1);
        } catch (JSONException e) {
            // If building the JSON fails, the request is still sent with whatever fields were
            // already put.
            e.printStackTrace();
        }
        serviceApi = new ServiceApi(this, true, 3, "");
        // requestBody is kept in the field, so it outlives this single request.
        requestBody = serviceApi.makeRequestBody(jsonObject);
        serviceApi.startConnection("caja/api/telmex", requestBody, "POST-CSC-KEY");
    }

    /**
     * Dialogos
     **/
    private void showDialog(String message) {
        //Mostrar cuas de dialogo
        dialog = myDialog.showSimpleDialog(
                "",
                message,
                false,
                "Enterado",
                false,
                "No");
        // Dismissing through the positive button goes to clickPositive, which sends the user to
        // the payment methods screen.
        dialog.show();
    }

    /**
     * Reads title_apps, message and ack before building anything. A missing key throws
     * JSONException out to processFinish, and no dialog is shown.
     */
    private void showDialogErrorTelmex(String errorMessage, JSONObject jObject) throws JSONException {
        String title_apps = jObject.getString("title_apps");
        String message = jObject.getString("message");
        String ack = jObject.getString("ack");
        Dialog dialog_telmex = new Dialog(this);
        dialog_telmex.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_telmex.setContentView(R.layout.dialog_simple_telmex);
        TextView txt_title = dialog_telmex.findViewById(R.id.txt_title);
        TextView txt_message = dialog_telmex.findViewById(R.id.txt_message);
        TextView tv_link = dialog_telmex.findViewById(R.id.tv_link);
        TextView btn_aceptar = dialog_telmex.findViewById(R.id.btn_aceptar);
        txt_title.setText(title_apps);
        txt_message.setText(errorMessage);
        tv_link.setText(message);
        btn_aceptar.setText(ack);
        // The dialog is shown before its listeners are attached, which works because taps are only
        // handled after this method returns.
        dialog_telmex.show();
        tv_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog_telmex.dismiss();
                    // bullets is read only when the link is tapped. A missing array is caught
                    // here, leaving the user with neither dialog open.
                    showDialogLineamientos(jObject.getJSONArray("bullets"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        btn_aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_telmex.dismiss();
                goFormasPago();
            }
        });
    }

    /**
     * Shown after the error dialog is dismissed. Closing it also finishes this screen through
     * goFormasPago.
     */
    private void showDialogLineamientos(JSONArray bullet) {
        Dialog dialog_lineamientos = new Dialog(this);
        dialog_lineamientos.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_lineamientos.setContentView(R.layout.dialog_lienamientos);
        ImageView img_close = dialog_lineamientos.findViewById(R.id.img_close);
        LinearLayout ly_texto = dialog_lineamientos.findViewById(R.id.ly_texto);
        // The dialog is shown before its rows are added, so if a bullet fails to read, the rows
        // built so far stay visible.
        dialog_lineamientos.show();
        try {
            crerateText(ly_texto, bullet);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_lineamientos.dismiss();
                goFormasPago();
            }
        });
    }

    /**
     * Each bullet string becomes a horizontal row with a bullet icon followed by the text,
     * appended to ly_texto in array order. An empty array leaves the container untouched.
     */
    private void crerateText(LinearLayout ly_texto, JSONArray bullet) throws JSONException {
        for (int i = 0; i < bullet.length(); i++) {
            LinearLayout ly = new LinearLayout(this);
            ly.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ly.setOrientation(LinearLayout.HORIZONTAL);
            ly.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ly.getLayoutParams();
            // The layout params are read back and mutated so each row gets a 16dp top gap
            // converted to pixels.
            params.setMargins(0, (int) DeviceUtils.convertDpToPixel(16, this), 0, 0);
            ly.setLayoutParams(params);
            ImageView img = new ImageView(this);
            img.setImageResource(R.drawable.ic_bullet_point);
            img.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) img.getLayoutParams();
            params1.setMargins(0, (int) DeviceUtils.convertDpToPixel(8, this), 0, 0);
            // The icon is pinned to the top with an 8dp offset, so it lines up with the first line
            // of text that wraps.
            params1.gravity = Gravity.TOP;
            img.setLayoutParams(params1);
            ly.addView(img);
            TextView tv = new TextView(this);
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) tv.getLayoutParams();
            params2.setMargins((int) DeviceUtils.convertDpToPixel(5, this), 0, 0, 0);
            tv.setLayoutParams(params2);
            tv.setText(bullet.getString(i));
            ly.addView(tv);
            ly_texto.addView(ly);
        }
    }

    @Override
    public void clickPositive(Dialog dialog, String tag) {
        // Both the plain error dialog and this path end on the payment methods screen, closing
        // this one.
        dialog.dismiss();
        goFormasPago();
    }

    @Override
    public void processFinish(int requestCode, JSONObject jsonObject) throws JSONException {
        // status is read before branching, so even the phone lookup response must contain it or a
        // JSONException is thrown.
        Boolean status = jsonObject.getBoolean("status");
        if (serviceActive == 1) {
            // Only tipo 1 unlocks the password step. Any other value unlocks the phone and opens
            // the alternate form without asking for a password.
            if (jsonObject.getInt("tipo") == 1) {
                isValidate = true;
                ly_hide.setVisibility(View.VISIBLE);
            } else {
                ed_telefono.setEnabled(true);
                goFormularioTelmex();
            }
        } else {
            if (serviceActive == 2) { //Flujo mensualidades Telmex
                if (status) {
                    JSONObject jsonTag = new JSONObject();
                    jsonTag.put("pago_telmex", "telmex");
                    TagueoFirebase tagueo = new TagueoFirebase();
                    tagueo.tagEvent(this, jsonTag, "compra");
                    goTelmexMensualidades();
                } else {
                    String message = jsonObject.getString("error");
                    // Only messages containing the code (19) use the detailed dialog built from
                    // error_detail; all other errors use the plain dialog.
                    if (message.contains("(19)")) {
                        showDialogErrorTelmex(message, jsonObject.getJSONObject("error_detail"));
                    } else {
                        showDialog(message);
                    }
                }
            }
        }
    }

    @Override
    public void onFail() throws JSONException {
        // Re-enabling the phone lets the user retry, since validate disabled it before the lookup.
        ed_telefono.setEnabled(true);
    }

    @Override
    public void clickNegative() {

    }
}
