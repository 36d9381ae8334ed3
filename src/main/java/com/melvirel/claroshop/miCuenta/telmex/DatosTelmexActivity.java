/*
 * Collects the Telmex phone number and password, or skips the form when a phone is already known,
 * then forwards to FormularioCreditoTelmexActivity. onCreate wires the views and calls
 * checkUserTelmex. That method either jumps ahead with a phone saved in preferences, sends a GET
 * to check the signed-in user, or shows the form. When the form is submitted, validate checks both
 * fields and checkValidate POSTs them. Both requests answer through processFinish, which reads
 * serviceActive to tell which request finished. goFormularioCredito saves the phone under
 * telefono_telmex, so later visits go straight to the credit form.
 */
package com.melvirel.claroshop.miCuenta.telmex;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.home.HomeActivity;
import com.melvirel.claroshop.menuActions.ActionNavigationMenu;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.myFunctions.TageoModel;
import com.melvirel.claroshop.rest.ServiceApi;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ServiceApi.ResponseHttp so that ServiceApi can deliver each reply to processFinish or
 * onFail.
 */
public class DatosTelmexActivity extends AppCompatActivity implements ServiceApi.ResponseHttp {
    private TextView tv_title;
    private LinearLayout ly_loading,ly_main;
    private ImageView img_loading;
    private TextView tv_importante,tv_restablecer;
    private TextInputLayout txt_input_telefono,  txt_input_password;
    private TextInputEditText ed_telefono, ed_password;

    private ServiceApi serviceApi;
    /**
     * Still null when checkUserTelmex sends its GET, because that runs only from onCreate, before
     * checkValidate has built any login body.
     */
    private RequestBody requestBody = null;

    /**
     * Holds the trimmed input from validate, or the phone read from preferences or from the
     * user-check reply; goFormularioCredito passes on whatever is here.
     */
    private String telefono = "";
    private String pass = "";

    /**
     * Reset to false at the start of every validate call and set by any failing field, so one bad
     * field blocks the login request while both fields still show their errors.
     */
    private Boolean onError = false;

    /**
     * Marks which request is in flight: 1 for the user check, 2 for the login. processFinish
     * branches on it and ignores any other value, including the initial 0.
     */
    private int serviceActive = 0;
    /**
     * Caller's marker from the intent extra, default 0. The value 312 makes back navigation open
     * HomeActivity instead of only closing; the value is also forwarded to the credit form.
     */
    private int view_coming = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_datos_telmex);

        view_coming = getIntent().getIntExtra("view_coming",0);

        tv_title = findViewById(R.id.tv_title);
        ly_loading = findViewById(R.id.ly_loading);
        ly_main = findViewById(R.id.ly_main);
        tv_title.setText("Mi Telmex");

        img_loading = findViewById(R.id.img_loading);
        // The animated image fills the loading layout, which stays visible until showMain hides it
        // or the screen forwards.
        Glide.with(DatosTelmexActivity.this).load("https://resources.shop.example/medios-plazavip/swift/v1/app/gifs/loadingFolder.gif").into(img_loading);

        tv_importante = findViewById(R.id.tv_importante);
        txt_input_telefono = findViewById(R.id.txt_input_telefono);
        txt_input_password = findViewById(R.id.txt_input_password);

        ed_telefono = findViewById(R.id.ed_telefono);
        ed_password = findViewById(R.id.ed_password);
        tv_restablecer = findViewById(R.id.tv_restablecer);
        // Single-line input plus the password transformation masks the typed characters.
        ed_password.setSingleLine();
        ed_password.setTransformationMethod(new PasswordTransformationMethod());

        SpannableString spannableString = new SpannableString("¿Olvidaste tu contraseña?");
        spannableString.setSpan(new UnderlineSpan(),0,spannableString.length(),0);
        tv_restablecer.setText(spannableString);

        setclickImportante();
        checkUserTelmex();
    }

    /**
     * Uses the same rule as onBackPressed, so the on-screen back control and the system back key
     * end up in the same place.
     */
    public void goBack(View view) {
        if (view_coming == 312) {
            goHome();
        } else {
            finish();
        }
    }

    /**
     * Saving the phone before leaving is what lets checkUserTelmex skip this form on later visits.
     * finish removes this screen, so going back from the credit form does not return here.
     */
    private void goFormularioCredito() {
        MySettings.setPrefVal(DatosTelmexActivity.this,"telefono_telmex",telefono);

        Intent intent = new Intent(this, FormularioCreditoTelmexActivity.class);
        intent.putExtra("telefono", telefono);
        intent.putExtra("view_coming", view_coming);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the same account page as the link inside tv_importante, through
     * ActionNavigationMenu.openLink.
     */
    public void restablecer(View view) {
        String url = "https://login.telecom.example/nidp/idff/sso?id=custom-portal&sid=1&option=credential&sid=1&target=https%3A%2F%2Fportal.telecom.example%2Fweb%2Fportal-hogar%2Fhome";
        ActionNavigationMenu.openLink(this, "Telmex", url);
    }

    private void setclickImportante() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = "https://login.telecom.example/nidp/idff/sso?id=custom-portal&sid=1&option=credential&sid=1&target=https%3A%2F%2Fportal.telecom.example%2Fweb%2Fportal-hogar%2Fhome";
                ActionNavigationMenu.openLink(DatosTelmexActivity.this, "Telmex", url);
            }
        };

        SpannableString span = new SpannableString("¿Aún no la tienes? Créala aquí");
        // Offsets 19 to 30 cover "Créala aquí": the prefix "¿Aún no la tienes? " is 19 characters
        // and the whole text is 30, so only those two words are clickable and tinted white.
        span.setSpan(clickableSpan, 19, 30, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)),19,30,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_importante.setText(span);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        tv_importante.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only lengths are checked, after trimming: at least 10 characters for the phone and at least
     * 8 for the password. Example: phone "55 1234" has 7 characters and password "abc" has 3, so
     * both errors show and no request is sent.
     */
    public void validate(View view) {
        onError = false;

        telefono = ed_telefono.getText().toString().trim();
        pass = ed_password.getText().toString().trim();

        if (telefono.equals("")) {
            txt_input_telefono.setErrorEnabled(true);
            txt_input_telefono.setError("Faltan dígitos. El teléfono debe tener diez dígitos.");

            onError = true;
        }else if(telefono.length() < 10) {
            txt_input_telefono.setErrorEnabled(true);
            txt_input_telefono.setError("Faltan dígitos. El teléfono debe tener diez dígitos.");
            onError = true;
        } else {
            // Clearing the error before disabling it removes a message left over from an earlier
            // failed attempt.
            txt_input_telefono.setError(null);
            txt_input_telefono.setErrorEnabled(false);
        }

        if (pass.equals("")) {
            txt_input_password.setErrorEnabled(true);
            txt_input_password.setError("Campo obligatorio.");

            onError = true;
        } else if (pass.length() < 8){
            txt_input_password.setErrorEnabled(true);
            txt_input_password.setError("Mínimo 8 caracteres.");

            onError = true;
        } else {
            txt_input_password.setError(null);
            txt_input_password.setErrorEnabled(false);
        }

        // The event tag is sent only when both fields passed, just before the login request.
        if (!onError) {
            TageoModel.tagueoCustom(this, "MiTelmexLogin");
            checkValidate();
        }
    }

    /**
     * Reached when neither a stored phone nor a linked account exists; it reveals the form in
     * place of the loading view.
     */
    private void showMain() {
        tv_title.setText("Ingresa tus datos Mi Telmex");
        ly_loading.setVisibility(View.GONE);
        ly_main.setVisibility(View.VISIBLE);
    }

    /**
     * A stored phone wins whether or not a session token exists. The network check runs only for a
     * signed-in user with no stored phone.
     */
    private void checkUserTelmex() {
        serviceActive = 1;
        String token_user = MySettings.getPrefVal(getApplicationContext(), "token_user");

        if (!token_user.equals("")) {
            if (!MySettings.getPrefVal(this,"telefono_telmex").equals("")) {
                telefono = MySettings.getPrefVal(this,"telefono_telmex");
                goFormularioCredito();
            } else {
                serviceApi = new ServiceApi(this, false, 5, "");
                // The token travels in the query string and requestBody is still null, which
                // matches a GET.
                serviceApi.startConnection("app/v1/telmex/validation-user?token=" + token_user,requestBody,"GET");
            }
        } else {
            if (!MySettings.getPrefVal(this,"telefono_telmex").equals("")) {
                telefono = MySettings.getPrefVal(this,"telefono_telmex");
                goFormularioCredito();
            } else {
                showMain();
            }
        }
    }

    /**
     * Sets serviceActive before starting, so processFinish reads the reply as the login result.
     */
    private void checkValidate() {
        serviceActive = 2;

        JSONObject data = new JSONObject();
        try {
            data.put("phone",telefono);
            data.put("password",pass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        serviceApi = new ServiceApi(this,true,5,"");
        requestBody = serviceApi.makeRequestBody(data);
        serviceApi.startConnection("app/v1/telmex/login",requestBody,"POST");
    }

    /**
     * The dialog cannot be cancelled and its title and cancel button are hidden, so only the
     * Enterado button closes it.
     */
    private void showDialogError(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_simple);
        dialog.setCancelable(false);

        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
        TextView btn_aceptar = (TextView) dialog.findViewById(R.id.btn_aceptar);
        TextView btn_cancelar = (TextView) dialog.findViewById(R.id.btn_cancelar);

        txt_title.setVisibility(View.GONE);
        txt_message.setText(message);

        btn_aceptar.setText("Enterado");
        btn_cancelar.setVisibility(View.GONE);

        btn_aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onFail() throws JSONException {

    }

    /**
     * getJSONObject and getBoolean throw JSONException when "data" or the key they read is absent,
     * so each reply must carry those fields.
     */
    @Override
    public void processFinish(int responseCode, JSONObject jsonObject) throws JSONException {
        if (serviceActive == 1) {
            // A linked account supplies its phone, which goFormularioCredito then saves to
            // preferences.
            if (jsonObject.getJSONObject("data").getBoolean("registered_with_tmx")) {
                telefono = jsonObject.getJSONObject("data").getString("phone");
                goFormularioCredito();
            } else {
                showMain();
            }
        } else if (serviceActive == 2) {
            // A login reply without is_login changes nothing on screen.
            if (jsonObject.getJSONObject("data").has("is_login")) {
                JSONObject data = jsonObject.getJSONObject("data");
                // A failed login shows the server's message and keeps the form for another try.
                if (!data.getBoolean("is_login")) {
                    showDialogError(data.getString("message"));
                }else{
                    // After these two checks telmex_position is false and first_login is true,
                    // whatever they held before.
                    if(MySettings.getBooleanPrefVal(DatosTelmexActivity.this,"telmex_position")){
                        MySettings.setBooleanPrefVal(DatosTelmexActivity.this,"telmex_position",false);
                    }

                    if(!MySettings.getBooleanPrefVal(DatosTelmexActivity.this, "first_login")){
                        MySettings.setBooleanPrefVal(DatosTelmexActivity.this, "first_login", true);
                    }
                    goFormularioCredito();
                }
            }
        }
    }


    /* =======================
     * Funciones para ir a Home Activity
     * ============================= */

    private void goHome() {
        // Reached only when view_coming is 312; it starts HomeActivity and closes this screen.
        Intent i = new Intent(this, HomeActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (view_coming == 312) {
            goHome();
        } else {
            finish();
        }
    }

}
