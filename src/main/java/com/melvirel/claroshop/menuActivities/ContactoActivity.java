/*
 * Contact screen that fills its labels from stored preferences (mail, WhatsApp, hours and two
 * phone numbers) and lets the user reach each channel. Every click handler first records an event
 * with an "action" key under the "contacto" category and then starts an external intent: an email
 * chooser, a WhatsApp web link, or the dialer with a number filled in.
 */
package com.melvirel.claroshop.menuActivities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactoActivity extends AppCompatActivity {
    private TextView tv_title, tv_mail, tv_whats, tv_hour, tv_call_center, tv_interior_republic;
    /**
     * Kept in fields because the click handlers reuse them; the hours value is read only once,
     * when the screen is built.
     */
    private String contacto_mail, contacto_whats, contacto_call_center, contacto_interior_republic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacto);

        contacto_mail = MySettings.getPrefVal(this, "contacto_mail");
        contacto_whats = MySettings.getPrefVal(this, "contacto_whats");
        contacto_call_center = MySettings.getPrefVal(this, "contacto_call_center");
        contacto_interior_republic = MySettings.getPrefVal(this, "contacto_interior_republic");
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Contacto");
        tv_mail = findViewById(R.id.tv_mail);
        tv_whats = findViewById(R.id.tv_whats);
        tv_hour = findViewById(R.id.tv_hour);
        tv_call_center = findViewById(R.id.tv_call_center);
        tv_interior_republic = findViewById(R.id.tv_interior_republic);

        tv_mail.setText(contacto_mail);
        tv_whats.setText(contacto_whats);
        tv_hour.setText("Horario: " + MySettings.getPrefVal(this, "contacto_hour"));
        tv_call_center.setText(contacto_call_center);
        tv_interior_republic.setText(contacto_interior_republic);

    }

    public void goBack(View view){
        finish();
    }

    public void showEmail(View view) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "email");
        new TagueoFirebase().tagEvent(this, jsonObject, "contacto");
        // ACTION_SENDTO with a mailto URI offers only apps that handle email, and the chooser lets
        // the user pick one.
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO,  Uri.parse("mailto:" + contacto_mail)), "Chooser Title"));
    }

    public void showWhat(View view) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "whatsapp");
        new TagueoFirebase().tagEvent(this, jsonObject, "contacto");
        // Spaces are removed and 52 is added in front; for example, a stored "12 34" gives
        // phone=521234.
        String url = "https://api.whatsapp.com/send?phone=" + "52" + contacto_whats.replace(" ", "").trim();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        // Only this handler catches a missing handler app, showing a toast instead of crashing.
        try{
            startActivity(i);
        } catch (ActivityNotFoundException e){
            Toast.makeText(this, "No tienes instalado Whatsapp", Toast.LENGTH_SHORT).show();
        }
    }

    public void showMetropolitana(View view) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "telefono_cdmx");
        new TagueoFirebase().tagEvent(this, jsonObject, "contacto");
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // trim removes only leading and trailing spaces; spaces inside the number are kept.
        intent.setData(Uri.parse("tel:" + contacto_call_center.trim()));
        startActivity(intent);
    }

    public void showRepublica(View view) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "telefono_republica_mexicana");
        new TagueoFirebase().tagEvent(this, jsonObject, "contacto");
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + contacto_interior_republic.trim()));
        startActivity(intent);
    }
}
