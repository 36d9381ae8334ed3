/*
 * Settings screen whose main job is signing the user out. The log-out button shows only when a
 * token_user preference is stored; tapping it opens a confirmation dialog through MyDialog, which
 * calls back into clickPositive or clickNegative here. On confirmation the code saves a set of
 * preferences, clears the store and writes those values back, records a logout event, clears the
 * Emarsys contact, logs out of Facebook when a live token exists, resets the Firebase instance id
 * on a background thread and restarts HomeActivity in a new task.
 */
package com.melvirel.claroshop.menuActivities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.home.HomeActivity;
import com.melvirel.claroshop.myDialogs.MyDialog;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.emarsys.Emarsys;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AjustesActivity extends AppCompatActivity implements MyDialog.ClickButtonsDialog {
    private TextView btn_log_out;
    /**
     * The dialog last shown by the log-out button; clickNegative dismisses this field, so it is
     * set before either callback can run.
     */
    private Dialog dialog;
    private MyDialog myDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajustes);

        btn_log_out = findViewById(R.id.btn_log_out);

        myDialog = new MyDialog(this);

        // An empty token means no session, so the log-out button is hidden.
        Boolean user_in = (MySettings.getPrefVal(this, "token_user").equals("")) ? false : true;

        if(!user_in){
            btn_log_out.setVisibility(View.GONE);
        }

        btn_log_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in the field so clickNegative, which receives no dialog argument, can
                // close it later.
                dialog = myDialog.showDialog("", "¿Deseas cerrar tu sesión?",
                 false, "", true, "Aceptar", false, "Cancelar");
                dialog.show();
            }
        });
    }

    public void goBack(View view){
        finish();
    }

    /**
     * Records the rating tap under the "ajustes" category before MyHelper.goRate opens the rating
     * flow.
     */
    public void goRate(View view) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("califica_la_app","ir_a_tienda");
        new TagueoFirebase().tagEvent(this, jsonObject, "ajustes");
        MyHelper.goRate(this);
    }

    @Override
    public void clickPositive(Dialog dialog, String text) {
        // Every value that must survive the logout is read here, before clearData runs; reading
        // any of them after the clear would lose it.
        dialog.dismiss();
        String contacto_mail = MySettings.getPrefVal(this, "contacto_mail");
        String contacto_whats = MySettings.getPrefVal(this, "contacto_whats");
        String contacto_hour = MySettings.getPrefVal(this, "contacto_hour");
        String contacto_call_center = MySettings.getPrefVal(this, "contacto_call_center");
        String contacto_interior_republic = MySettings.getPrefVal(this, "contacto_interior_republic");
        String min_shipping_price = MySettings.getPrefVal(this, "min_shipping_price");
        String app_version = MySettings.getPrefVal(this, "app_version");
        Boolean emarsys_on = MySettings.getBooleanPrefVal(this, "emarsys_on");
        Boolean status_banner_express = MySettings.getBooleanPrefVal(this, "status_banner_express");
        String url_banner_express = MySettings.getPrefVal(this, "url_banner_express");
        Boolean first_time_dialog_express = MySettings.getBooleanPrefVal(this, "first_time_dialog_express");


        Boolean first_time_dialog_telmex_credito = MySettings.getBooleanPrefVal(this, "first_time_dialog_telmex_credito");

        Boolean stateTelmex = MySettings.getBooleanPrefVal(this, "telmex");
        String videoTelmex = MySettings.getPrefVal(this, "video_telmex");
        Boolean firstTime_similaresNuevo = MySettings.getBooleanPrefVal(getApplicationContext(),"firstTime_similaresNuevo");
        Boolean firstTime_similaresHelp = MySettings.getBooleanPrefVal(getApplicationContext(),"firstTime_similaresHelp");
        Boolean blog_active = MySettings.getBooleanPrefVal(getApplicationContext(),"blog_active");
        String url_blog = MySettings.getPrefVal(getApplicationContext(),"url_blog");
        int discovery_positon = MySettings.getIntPrefVal(this, "discovery_positon");
        // After the clear, only the keys written back below have values; token_user is not among
        // them, which leaves the app signed out.
        MySettings.clearData(this);
        MySettings.setPrefVal(this, "min_shipping_price", min_shipping_price);
        MySettings.setPrefVal(this, "app_version", app_version);
        MySettings.setPrefVal(this, "contacto_mail", contacto_mail);
        MySettings.setPrefVal(this, "contacto_whats", contacto_whats);
        MySettings.setPrefVal(this, "contacto_hour", contacto_hour);
        MySettings.setPrefVal(this, "contacto_call_center", contacto_call_center);
        MySettings.setPrefVal(this, "contacto_interior_republic", contacto_interior_republic);
        MySettings.setBooleanPrefVal(this, "status_banner_express", status_banner_express);
        MySettings.setPrefVal(this, "url_banner_express", url_banner_express);
        MySettings.setBooleanPrefVal(this,"first_time_dialog_express", first_time_dialog_express);
        MySettings.setBooleanPrefVal(this, "emarsys_on", emarsys_on);

        MySettings.setBooleanPrefVal(this,"first_time_dialog_telmex_credito", first_time_dialog_telmex_credito);
        MySettings.setBooleanPrefVal(this,"telmex", stateTelmex);
        MySettings.setPrefVal(this,"video_telmex", videoTelmex);
        MySettings.setBooleanPrefVal(this,"firstTime_similaresNuevo", firstTime_similaresNuevo);
        MySettings.setBooleanPrefVal(this,"firstTime_similaresHelp", firstTime_similaresHelp);

        MySettings.setIntPrefVal(this, "discovery_positon", discovery_positon);
        // These two flags are not restored from saved values but always set to false after logout.
        MySettings.setBooleanPrefVal(this, "telmex_position", false);
        MySettings.setBooleanPrefVal(getApplicationContext(), "telmex_position_detalle", false);


        MySettings.setBooleanPrefVal(this, "blog_active", blog_active);
        MySettings.setPrefVal(this, "url_blog", url_blog);



        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("metodo_de_login", "cerrar_sesion");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The logout is recorded in the "login" category with metodo_de_login set to
        // cerrar_sesion.
        new TagueoFirebase().tagEvent(this, jsonObject, "login");
        Emarsys.clearContact();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // Facebook logout runs only when a current access token exists and has not expired.
        Boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        if(isLoggedIn){
            LoginManager.getInstance().logOut();
        }

        resetInstanceId();
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the whole back stack, so Back cannot return to
        // screens opened while signed in.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Fire-and-forget: it deletes the Firebase instance id and then requests a new one on a
     * separate thread, because these calls block; an IOException is only logged and nothing is
     * reported to the caller.
     */
    public static void resetInstanceId() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FirebaseInstanceId.getInstance().deleteInstanceId();
                    FirebaseInstanceId.getInstance().getInstanceId();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    @Override
    public void clickNegative() {
        // Closes the same dialog stored when the log-out button was tapped.
        dialog.dismiss();
    }
}
