/*
 * Lets the user pick one of two store cards as the payment form. Tapping a card posts that form's
 * id to caja/api/multipedido. When the reply arrives, a "compra" tag naming the chosen store is
 * sent and the payment confirmation screen opens. serviceActive stays 0 until setPay runs, and
 * processFinish acts only when it is 1.
 */
package com.melvirel.claroshop.caja.tarjetasDepartamentales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.caja.CajaConfirmarPagoActivity;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.melvirel.claroshop.rest.ServiceApi;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/*
* Actividad para seleccionar la tajeta de tienda disponible que el cliente
* quiera (solo se muestran las tiendas participantes)
* */
public class CajaTiendasDepartamentalesActivity extends AppCompatActivity implements ServiceApi.ResponseHttp{
    /***************************************VARIABLES GLOBALES******************************************************/
    //Titulo
    private TextView tv_title;
    private String url_forma_pago;
    /**
     * Taken from the launching intent and only forwarded to the confirmation screen.
     */
    private String title_forma_pago;
    private RequestBody requestBody = null;

    private ServiceApi serviceApi;
    /**
     * 0 means no request has been sent yet; setPay sets it to 1, the only value processFinish
     * handles.
     */
    private int serviceActive = 0;
    /****************************************************************************************************************/
    /***************************************FUNCIONES DE CONTROL********************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caja_tiendas_departamentales);
        this.title_forma_pago = getIntent().getStringExtra("title_forma_pago");
        this.url_forma_pago = getIntent().getStringExtra("url_forma_pago");
        //Titulo
        this.tv_title = findViewById(R.id.tv_title);
        this.tv_title.setText("Selecciona tu tienda");

    }

    public void goBack(View view){
        this.finish();
    }

    /**
     * Shared click handler for both store views; a click from any other view keeps the url from
     * the intent and sends form id 0.
     */
    public void setPayment(View view){
        int id_forma_pago = 0;
        //Sanborns
        if(view.getId() == R.id.c_sanborns){
            // This url value is used both as the tag value and as the confirmation screen's
            // url_forma_pago extra.
            this.url_forma_pago = "sanborns";
            id_forma_pago = 11;
            //Sears
        }else if(view.getId() == R.id.c_sears){
            this.url_forma_pago = "sears";
            id_forma_pago = 12;
        }
        this.setPay(id_forma_pago);
    }

    private void nextActivity(){
        Intent intent = new Intent(this, CajaConfirmarPagoActivity.class);
        // Sends 8 as view_coming, where the installments screen uses 6.
        intent.putExtra("view_coming", 8);
        intent.putExtra("title_forma_pago", this.title_forma_pago);
        intent.putExtra("url_forma_pago", this.url_forma_pago);
        startActivity(intent);
    }
    /****************************************************************************************************************/
    /***************************************FUNCIONES********************************************************/
    private void setPay(int id_forma_pago){
        this.serviceActive = 1;
        JSONObject forma_pago = new JSONObject();
        try {
            // The body is {"formaPago": id, "action": 1}; for example, the second store gives
            // {"formaPago":12,"action":1}. A JSONException here is only logged, and the request is
            // still sent.
            forma_pago.put("formaPago", id_forma_pago);
            forma_pago.put("action", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.serviceApi = new ServiceApi(this, true, 5, "");
        this.requestBody = serviceApi.makeRequestBody(forma_pago);
        this.serviceApi.startConnection("caja/api/multipedido", this.requestBody, "POST-CSC-KEY");
    }

    @Override
    public void processFinish(final int statusCode, JSONObject response) throws JSONException {
        //Se ha guardado la tajeta departamental
        if(this.serviceActive == 1){
            //Enviamos tag
            JSONObject payload = new JSONObject();
            // Tags which store url was set by setPayment.
            payload.put("pago_tienda", this.url_forma_pago);
            TagueoFirebase tagueoFirebase = new TagueoFirebase();
            TagueoFirebase.tagEvent(this, payload, "compra");
            //Pasamos a la confirmación de pago
            this.nextActivity();
        }
    }
    /**
     * Failures are ignored, so the user stays on this screen with no message.
     */
    @Override
    public void onFail() throws JSONException {

    }
    /****************************************************************************************************************/
}
