/*
 * Lets the user ask for a password-reset email. onCreate pre-fills the address from the launching
 * intent's "email" extra. validate, bound to a view click, checks the trimmed input and calls
 * sendData only when it passes; sendData then starts a POST through ServiceApi. The activity is
 * its own response listener and dialog listener: processFinish shows a confirmation dialog, and
 * its positive button closes the dialog and ends the activity.
 */
package com.melvirel.claroshop.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.myDialogs.MyDialog;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.rest.ServiceApi;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RecoverPasswordActivity extends AppCompatActivity implements ServiceApi.ResponseHttp,
        MyDialog.ClickButtonsDialog{

    //Dialogo
    private Dialog dialog;
    private  MyDialog myDialog;

    //Input
    private TextInputEditText ed_email;
    private TextInputLayout txt_input_email;

    //Vars
    private String email;

    private RequestBody requestBody = null;
    private ServiceApi serviceApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recover_password);

        myDialog = new MyDialog(this);

        email = getIntent().getStringExtra("email");

        ed_email = findViewById(R.id.ed_email);
        txt_input_email = findViewById(R.id.txt_input_email);

        // Only a non-empty extra fills the field, and the cursor goes after the last character so
        // typing continues at the end.
        if(!TextUtils.isEmpty(email))
        {
            ed_email.setText(email);
            ed_email.setSelection(email.length());
        }
    }

    public void validate(View v)
    {
        // Replaces any pre-filled value with what is typed now, trimmed.
        email = ed_email.getText().toString().trim();
        //se valida si el campo se encuentra vacío
        if(TextUtils.isEmpty(email))
        {
            txt_input_email.setError("Correo Electr\u00f3nico Obligatorio");
            return;
        }

        if(!MyHelper.isEmail(email))
        {
            txt_input_email.setError("Correo Electr\u00f3nico Inv\u00e1lido");
            return;
        }

        txt_input_email.setError(null);
        sendData();
    }

    public void sendData()
    {
        // The email reaches ServiceApi through its constructor; requestBody is never assigned in
        // this class, so the request starts with null.
        serviceApi = new ServiceApi(this,true,4,email);
        serviceApi.startConnection("recuperar-contrasena/",requestBody,"POST_RECUPERAR_PASS");
    }

    @Override
    public void processFinish(int status, JSONObject jObject) throws JSONException {

        // Shown for every response, whatever the status.
        dialog = myDialog.showDialog("Revisa tu correo", "Hemos enviado a tu correo las indicaciones para continuar con la recuperaci\u00f3n de tu contrase\u00f1a. Recuerda revisar tu bandeja de spam.",false,"",true,"Enterado",false,"");
        // Back and outside touches won't close it, so the user leaves through the button, which
        // finishes the activity.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onFail() throws JSONException {

    }


    @Override
    public void clickPositive(Dialog dialog,String accion)
    {
        dialog.dismiss();
        finish();
    }

    @Override
    public void clickNegative()
    {

    }
}
