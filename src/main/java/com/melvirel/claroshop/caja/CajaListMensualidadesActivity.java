/*
 * Shows the monthly payment options for checkout and sends the customer's choice to the server. A
 * nonzero view_coming changes four things: the route, the extra intent data read, the row field
 * read and the POST body. The screen first loads the options with a GET. Tapping a row POSTs the
 * chosen option to the same route, tags the month count, then opens CajaConfirmarPagoActivity.
 * serviceActive records which of the two requests processFinish is answering.
 */
package com.melvirel.claroshop.caja;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.CajaListMensualidadesListAdapter;
import com.melvirel.claroshop.models.GenericModel;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.melvirel.claroshop.rest.ServiceApi;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CajaListMensualidadesActivity extends AppCompatActivity implements ServiceApi.ResponseHttp {

    /**
     * Stays null for the GET in getMensualidades. selectMensualidad replaces it with the POST
     * body.
     */
    private RequestBody requestBody = null;

    private TextView tv_title;

    private ListView listView;

    private ServiceApi serviceApi;

    private String title_forma_pago;
    private String url_forma_pago;
    private String token_tc;
    private JSONArray array_meses;
    private String cvv = "";
    /**
     * Set from the tapped row's "mensualidad" before the POST, so processFinish can tag it once
     * the response arrives.
     */
    private int mensualidad_credito = 0; //Seleccionada por el cliente
    private String texto_mensualidad = "";

    /**
     * 1 while the list request is in flight and 2 after a selection is posted. onFail leaves it as
     * it is.
     */
    private int serviceActive = 0;
    /**
     * 0 is also the default when the extra is absent. With 0, the telmex route is used and no
     * token_tc, cvv or pago is read.
     */
    private int view_coming = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caja_list_mensualidades);

        view_coming = getIntent().getIntExtra("view_coming",0);
        title_forma_pago = getIntent().getStringExtra("title_forma_pago");
        url_forma_pago = getIntent().getStringExtra("url_forma_pago");

        // With view_coming 0, token_tc stays null and cvv stays "", and goConfirmPago still
        // forwards both.
        if(view_coming != 0){
            token_tc = getIntent().getStringExtra("token_tc");
            cvv = getIntent().getStringExtra("cvv");
        }

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("Meses disponibles");

        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JSONObject data_Mes;
                try {
                    // position indexes array_meses directly, which holds because loadData builds
                    // one adapter row per array entry in the same order.
                    data_Mes = array_meses.getJSONObject(position);
                    TextView txt_mes = (TextView) view.findViewById(R.id.nombre);
                    // The label is taken from the row's rendered text, not from the JSON, and is
                    // forwarded as label_tarjeta_departamental.
                    texto_mensualidad = txt_mes.getText().toString();

                    Double pago_mensual =0.0;

                    if(view_coming != 0)
                        pago_mensual = data_Mes.getDouble("pago");

                    selectMensualidad(data_Mes.getInt("mensualidad"),pago_mensual);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        getMensualidades();
    }

    public void goBack(View view) {
        finish();
    }

    private void goConfirmPago(){

        Intent intent = new Intent(this, CajaConfirmarPagoActivity.class);
        intent.putExtra("view_coming",view_coming);
        intent.putExtra("title_forma_pago",title_forma_pago);
        intent.putExtra("url_forma_pago",url_forma_pago);
        intent.putExtra("cvv",cvv);
        intent.putExtra("token_tc",token_tc);
        intent.putExtra("label_tarjeta_departamental",texto_mensualidad);
        startActivity(intent);
    }

    private void getMensualidades(){
        serviceActive = 1;

        // Must match the route in selectMensualidad, because the selection is posted back to the
        // same endpoint.
        String ruta = (view_coming != 0) ? "caja/api/mensualidades" : "caja/api/telmex-mensualidades";

        serviceApi = new ServiceApi(this, true, 3, "");
        serviceApi.startConnection(ruta, requestBody, "GET-CSC-KEY");
    }

    private void selectMensualidad(int  mensualidad,Double pago_mensual){
        serviceActive = 2;

        String ruta = (view_coming != 0) ? "caja/api/mensualidades" : "caja/api/telmex-mensualidades";
        // Saved before the request starts so that processFinish can read it later.
        mensualidad_credito = mensualidad;

        JSONObject data = new JSONObject();
        try {
            data.put("id",mensualidad);
            if(view_coming != 0)
                data.put("montomensual",pago_mensual);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        serviceApi = new ServiceApi(this, true, 3, "");
        // For example, choosing 6 months at 512.5 sends {"id":6,"montomensual":512.5} when
        // view_coming is nonzero, and {"id":6} otherwise.
        requestBody = serviceApi.makeRequestBody(data);
        serviceApi.startConnection(ruta, requestBody, "POST-CSC-KEY");

    }

    private void loadData() throws JSONException {
        JSONObject item;
        ArrayList<GenericModel> data = new ArrayList<>();
        // Every entry needs both "mensualidad" and "pago" on either route. A missing key throws
        // out of processFinish before the adapter is set.
        for (int i = 0; i < array_meses.length(); i++) {
            item = array_meses.getJSONObject(i);
            data.add(new GenericModel(item.getInt("mensualidad"), item.getDouble("pago")));
        }

        CajaListMensualidadesListAdapter adapter = new CajaListMensualidadesListAdapter(this, data);
        listView.setAdapter(adapter);
    }

    @Override
    public void processFinish(int request_code, JSONObject result) throws JSONException {
        // request_code is ignored, and only serviceActive decides how the response is read.
        if (serviceActive == 1) {
            array_meses = result.getJSONArray("data");
            loadData();
        } else if (serviceActive == 2) {

            // TAGUEO: numero de meses seleccionado
            JSONObject taguear = new JSONObject();
            // Picking 12 with view_coming 0 tags {"pago_telmex_meses":12} under the event
            // "compra".
            if(view_coming == 0)
                taguear.put("pago_telmex_meses",mensualidad_credito);
            else
                taguear.put("pago_tdc_meses",mensualidad_credito);
            new TagueoFirebase().tagEvent(this,taguear,"compra");

            // This activity is not finished here, so going back from confirmation returns to this
            // list.
            goConfirmPago();
        }
    }

    @Override
    public void onFail() throws JSONException {

    }
}
