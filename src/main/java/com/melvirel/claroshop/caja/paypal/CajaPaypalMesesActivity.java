/*
 * Lists the PayPal monthly-payment plans for a billing-agreement token, and after the user picks
 * one, registers the choice and opens the payment confirmation. getMeses requests the plans, and
 * loadData turns them into rows for CajaPaypalMesesAdapter. The adapter's click callback stores
 * the chosen plan in pago and calls selectMensualidad, which POSTs it. serviceActive records which
 * request is pending, so processFinish knows whether to fill the list or to go on to
 * CajaConfirmarPagoActivity.
 */
package com.melvirel.claroshop.caja.paypal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.CajaPaypalMesesAdapter;
import com.melvirel.claroshop.caja.CajaConfirmarPagoActivity;
import com.melvirel.claroshop.models.PaypalMesesModel;
import com.melvirel.claroshop.models.PaypalSelectedMesModel;
import com.melvirel.claroshop.rest.ServiceApi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CajaPaypalMesesActivity extends AppCompatActivity implements ServiceApi.ResponseHttp, CajaPaypalMesesAdapter.ClickElemetMensualidad
{

    private TextView tv_title;
    /**
     * 1 while the plan list is loading and 2 while the selection is being posted; processFinish
     * switches on it.
     */
    private int serviceActive;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Stays null until selectMensualidad builds a body, so the GET in getMeses goes out with no
     * body.
     */
    private RequestBody requestBody = null;
    private ServiceApi serviceApi;
    private CajaPaypalMesesAdapter adapter;
    /**
     * loadData only appends to this list, and the adapter is built over the same list.
     */
    private List<PaypalMesesModel> model = new ArrayList<>();
    private String title_forma_pago;
    private String url_forma_pago;
    /**
     * JSON for the plan picked in the adapter; it is the POST body and is also passed as text to
     * the confirmation screen.
     */
    private JSONObject pago;
    private String token_agreement;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        serviceActive = 0;
        setContentView(R.layout.activity_caja_paypal_meses);

        title_forma_pago = getIntent().getStringExtra("title_forma_pago");
        url_forma_pago = getIntent().getStringExtra("url_forma_pago");
        token_agreement = getIntent().getStringExtra("token_agreement");


        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Meses disponibles");

        recyclerView = findViewById(R.id.recyclerView);

        layoutManager = new LinearLayoutManager(CajaPaypalMesesActivity.this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));

        getMeses();

    }

    public void goBack(View view)
    {
        Intent i = new Intent();
        setResult(RESULT_OK, i);
        finish();
    }

    private void getMeses()
    {
        serviceActive = 1;
        boolean showProgressBar = true;
        int time_out_cunnection_type = 5;
        serviceApi = new ServiceApi(this, showProgressBar, time_out_cunnection_type, "");
        // The token is appended to the path, so token "abc" requests
        // "caja/api/paypal/monthly-payment/abc".
        serviceApi.startConnection("caja/api/paypal/monthly-payment/"+token_agreement, requestBody, "GET-CSC-KEY");
    }


    private void selectMensualidad()
    {
        serviceActive = 2;
        boolean showProgressBar = true;
        int time_out_cunnection_type = 5;
        serviceApi = new ServiceApi(this, showProgressBar, time_out_cunnection_type, "");
        // pago must already be set; clickElemetMnesualidad sets it just before calling here.
        requestBody = serviceApi.makeRequestBody(pago);
        serviceApi.startConnection("caja/api/paypal/monthly-payment", requestBody, "POST-CSC-KEY");
    }

    private void setMensualidades()
    {
        Intent i = new Intent(CajaPaypalMesesActivity.this, CajaConfirmarPagoActivity.class);

        int view_coming = 2;

        i.putExtra("view_coming", view_coming);
        i.putExtra("title_forma_pago", title_forma_pago);
        i.putExtra("url_forma_pago", url_forma_pago);
        // The same agreement token goes on under a different extra name, and the chosen plan goes
        // as a JSON string.
        i.putExtra("id_billing_agreement",token_agreement);
        i.putExtra("monthly_payment",pago.toString());
        startActivity(i);
    }

    private void loadData(JSONArray data) throws JSONException
    {
        for (int i = 0; i < data.length(); i++)
        {
            JSONObject a = data.getJSONObject(i);
            // months and payment are required, and a missing key throws JSONException out of
            // processFinish. The discount fields default to 0, so {"months":6,"payment":250.5}
            // gives discount 0 and percentage 0.
            int months  = a.getInt("months");
            Double payment = a.getDouble("payment");
            Double discount = 0d;
            if(a.has("discount")) discount = a.getDouble("discount");
            Double discount_percentage = 0d;
            if(a.has("discount_percentage")) discount_percentage = a.getDouble("discount_percentage");

            // Each row also carries a PaypalSelectedMesModel with the same numbers plus the token,
            // for the adapter to hand back on click.
            PaypalMesesModel modelo = new PaypalMesesModel(months, payment, discount,discount_percentage,
                    new PaypalSelectedMesModel(months, payment, discount, discount_percentage, token_agreement));
            model.add(modelo);
        }

        // The adapter is attached only after every row is added.
        adapter = new CajaPaypalMesesAdapter(this, model);
        recyclerView.setAdapter(adapter);
    }



    @Override
    public void clickElemetMnesualidad(JSONObject data)
    {
        pago = data;
        selectMensualidad();
    }

    @Override
    public void processFinish(int statusCode, JSONObject response) throws JSONException
    {
        // Any other serviceActive value leaves the response unhandled.
        switch (serviceActive)
        {
            case 1:

                // Expects a response shaped as {"data":{"monthly_payments":[...]}}.
                JSONObject data = response.getJSONObject("data");
                loadData(data.getJSONArray("monthly_payments"));

                break;

            case 2:

                // The POST response body is not read; the confirmation screen is built from pago.
                setMensualidades();

                break;
        }
    }

    /**
     * A failed request changes nothing on screen, and serviceActive stays as it was.
     */
    @Override
    public void onFail() throws JSONException
    {

    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        // Like goBack, sets RESULT_OK with an empty intent.
        Intent i = new Intent();
        setResult(RESULT_OK, i);
        finish();

    }
}
