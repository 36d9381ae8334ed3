/*
 * Edits a saved department-store card. On open, getTarjetaDatos loads the card by id, and
 * setDatosTarjeta fills the name and shows the last digits as a hint. On save, editarTarjeta posts
 * the id, name, type and, only if one was typed, a new number to the same endpoint used for
 * creating cards. Then nextActivity opens the months screen. serviceActive routes each reply in
 * processFinish: 1 for the load and 2 for the save.
 */
package com.melvirel.claroshop.caja.tarjetasDepartamentales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.rest.ServiceApi;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CajaTarjetaDepartamentalEditarActivity extends AppCompatActivity implements ServiceApi.ResponseHttp {

    private TextView tv_title;
    private String _card_name,_card_number;
    /**
     * Read from the intent, defaulting to 0, which would request "caja/api/tarjetas/0".
     */
    private int id_tarjeta = 0;
    private RequestBody requestBody = null;
    private String title_forma_pago,url_forma_pago;
    private int serviceActive = 0;
    private ServiceApi serviceApi;
    private TextInputLayout txt_input_num_tarjeta, txt_input_nombre;
    private TextInputEditText ed_nombre,ed_num_tarjeta;
    private Boolean onError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caja_tarjeta_departamental_editar);
        title_forma_pago = getIntent().getStringExtra("title_forma_pago");
        // Replaced by the "tipo" returned by the load, so the intent value is used only if saving
        // happens before that reply.
        url_forma_pago = getIntent().getStringExtra("url_forma_pago");
        id_tarjeta = getIntent().getIntExtra("id_tarjeta",0);

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Editar tarjeta");

        txt_input_num_tarjeta = findViewById(R.id.txt_input_num_tarjeta);
        txt_input_nombre = findViewById(R.id.txt_input_nombre);
        ed_nombre = findViewById(R.id.ed_nombre);
        ed_num_tarjeta = findViewById(R.id.ed_num_tarjeta);

        getTarjetaDatos();


    }

    public void goBack(View v)
    {
        finish();
    }

    public void validate(View view)
    {
        onError = false;
        _card_number = ed_num_tarjeta.getText().toString().trim();
        _card_name = ed_nombre.getText().toString().trim();

        // The number may stay empty: the card keeps its number unless the user types a new one.
        onError = MyHelper.validateEmptyTextInputEditText(new String[]{_card_name}, new TextInputLayout[]{txt_input_nombre}, onError);
        if(!onError)
        {
            editarTarjeta();
        }
    }

    private void nextActivity()
    {
        Intent i = new Intent(CajaTarjetaDepartamentalEditarActivity.this, CajaTarjetaDepartamentalMesesActivity.class);

        i.putExtra("title_forma_pago","");
        i.putExtra("url_forma_pago",url_forma_pago);

        startActivity(i);
    }

    private void getTarjetaDatos()
    {
        serviceActive = 1;
        boolean showProgressBar = true;
        int time_out_cunnection_type = 5;
        serviceApi = new ServiceApi(this, showProgressBar, time_out_cunnection_type, "");
        // requestBody is still null here, so the GET carries no body.
        serviceApi.startConnection("caja/api/tarjetas/"+ id_tarjeta, requestBody, "GET-CSC-KEY");
    }


    private void editarTarjeta()
    {
        serviceActive = 2;
        JSONObject toSend = new JSONObject();

        try
        {
            // Sending the id with the card data is what separates this save from the creation
            // request to the same endpoint.
            toSend.put("id", id_tarjeta);
            toSend.put("nombre", _card_name);
            if (!_card_number.equals("")) toSend.put("numero", _card_number);
            toSend.put("tipo", url_forma_pago);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        boolean showProgressBar = true;
        int time_out_cunnection_type = 5;
        serviceApi = new ServiceApi(this, showProgressBar, time_out_cunnection_type, "");
        requestBody = serviceApi.makeRequestBody(toSend);
        serviceApi.startConnection("caja/api/tarjetas", requestBody, "POST-CSC-KEY");
    }

    private void setDatosTarjeta(JSONObject data) throws JSONException
    {
        // All three keys are required: a missing one throws JSONException, and the form stays
        // unfilled.
        String digitos = data.getString("digitos");
        String nombre = data.getString("nombre");
        String apellido = data.getString("apellido");

        // The field shows masked text such as "**** *** 1234" only as a hint, so validate sends
        // "numero" only once the user types the full number.
        ed_num_tarjeta.setHint("**** *** "+ digitos);
        // First name and surname are joined with one space into the single name field.
        ed_nombre.setText(nombre + " "+apellido);
        url_forma_pago = data.getString("tipo");
    }

    @Override
    public void processFinish(int statusCode, JSONObject response) throws JSONException
    {
        switch (serviceActive)
        {
            case 1:
                setDatosTarjeta(response);
                break;

            case 2:
                // The save reply is not read; it only triggers moving on to the months screen.
                nextActivity();
                break;
        }
    }

    @Override
    public void onFail() throws JSONException
    {

    }
}
