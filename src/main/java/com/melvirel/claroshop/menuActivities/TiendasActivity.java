/*
 * Store directory screen with a searchable list. onCreate sets up a vertical RecyclerView and a
 * GO-key listener, sends a GET to "app/v1/shop" through ServiceApi, then attaches a text watcher.
 * The reply reaches processFinish, which passes its "data" object to dataTiendas. That method
 * flattens the grouped arrays into model as header rows (type 0) and store rows (type 1), then
 * shows them. Both listeners call filter, which builds a new adapter over the matching subset of
 * model. Tapping a row calls clickItem, which opens search results for that store.
 */
package com.melvirel.claroshop.menuActivities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.TiendasAdapter;
import com.melvirel.claroshop.buscador.BusquedaResultadosAnteaterActivity;
import com.melvirel.claroshop.models.TiendasModel;
import com.melvirel.claroshop.rest.ServiceApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TiendasActivity extends AppCompatActivity implements ServiceApi.ResponseHttp, TiendasAdapter.ClickItem {

    private EditText ed_buscador;
    private RecyclerView recyclerView;
    /**
     * Never assigned, so the GET request always carries no body.
     */
    private RequestBody requestBody = null;
    private ServiceApi serviceApi;
    private  TiendasAdapter adapter;
    /**
     * Master list filled by dataTiendas and only read by filter; it is not cleared before adding,
     * so a second response would append its rows after the first.
     */
    private List<TiendasModel> model = new ArrayList<>();
    private TextView tv_not_found;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiendas);

        ed_buscador = (EditText)findViewById(R.id.ed_buscador);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        tv_not_found = (TextView)findViewById(R.id.tv_not_found);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(16);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);

        ed_buscador.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // GO filters the trimmed text, while the watcher below filters untrimmed text:
                // typing "ab " searches "ab " and GO then re-searches "ab". Returning false leaves
                // the key to the default handling.
                if (actionId == EditorInfo.IME_ACTION_GO){
                    String text = ed_buscador.getText().toString().trim().toLowerCase();
                    filter(text);
                }
                return false;
            }
        });

        getTiendas();
        setBuscador();
    }

    private void setBuscador(){
        ed_buscador.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so filtering is live; text before the data arrives filters
                // an empty model and shows tv_not_found.
                String text = ed_buscador.getText().toString().toLowerCase(Locale.getDefault());
                filter(text);
            }
        });
    }

    private void getTiendas(){
        // The activity implements ServiceApi.ResponseHttp, and its processFinish and onFail below
        // handle the outcome of this call.
        serviceApi = new ServiceApi(this, true, 5, "");
        serviceApi.startConnection("app/v1/shop", requestBody, "GET");
    }

    private void ordenar(){


    }

    private void dataTiendas(JSONObject arr) throws JSONException{
        Character v = '#';

        Iterator<String> keys = arr.keys();
        while (keys.hasNext()){
            String key = keys.next();

            // Parsing the value's string form yields the same array whether the value is a
            // JSONArray or a string holding JSON array text.
            JSONArray valores = new JSONArray(arr.get(key).toString());

            for (int i = 0; i < valores.length(); i++){
                JSONObject tienda = valores.getJSONObject(i);

                // A missing or wrongly typed field throws JSONException out through processFinish,
                // leaving model partly filled and no adapter set.
                int id = tienda.getInt("id");
                String name = tienda.getString("name");
                String logo = tienda.getString("logo");
                Boolean status = tienda.getBoolean("status");
                Boolean corner = tienda.getBoolean("corner");

                // Solo tiendas activas que no son corner
                if (status && !corner){

                    // La primera tienda de cada grupo agrega el header con su inicial
                    if (i == 0){
                        // With i == 0 this is the first character; an empty name throws
                        // StringIndexOutOfBoundsException, which the JSONException clause does not
                        // catch. The header reuses the first store's id and logo.
                        v = name.charAt(i);
                        TiendasModel tiendasModel = new TiendasModel(id, v.toString(), logo, 0);
                        model.add(tiendasModel);

                        TiendasModel tiendasModel2 = new TiendasModel(id, name, logo, 1);
                        model.add(tiendasModel2);
                    }else {
                        TiendasModel tiendasModel = new TiendasModel(id, name, logo, 1);
                        model.add(tiendasModel);
                    }
                }
            }
        }

        // The adapter is built over model itself, not over a copy.
        adapter = new TiendasAdapter(this, model, this);
        recyclerView.setAdapter(adapter);

    }


    /**
     * Headers are filtered like stores: their name is one character, so the query "a" keeps header
     * "A" plus every store containing "a", while any query of two or more characters drops all
     * headers.
     */
    private void filter(String text) {
        List<TiendasModel> filterNames = new ArrayList<>();
        text = text.toLowerCase(Locale.getDefault());
        if (text.length() == 0) {
            filterNames.addAll(model);
        } else {
            for (TiendasModel modelo: model) {
                if (modelo.getName().toLowerCase(Locale.getDefault()).contains(text)) {
                    filterNames.add(modelo);
                }
            }
        }

        // Each call replaces the adapter field. When nothing matches, the previous adapter stays
        // attached but the list is hidden in favor of tv_not_found.
        if (filterNames.size() > 0){
            tv_not_found.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new TiendasAdapter(this, filterNames, this);
            recyclerView.setAdapter(adapter);
        }else {
            recyclerView.setVisibility(View.GONE);
            tv_not_found.setVisibility(View.VISIBLE);
        }
    }

    public void goBack(View view){
        finish();
    }

    @Override
    public void clickItem(int id, String name) {
        Intent intent = new Intent(this, BusquedaResultadosAnteaterActivity.class);
        intent.putExtra("comming_view", 2);
        intent.putExtra("id_comming_view", id);
        intent.putExtra("name_view", name);
        intent.putExtra("val", "");
        startActivity(intent);
    }

    @Override
    public void processFinish(int success, JSONObject response) throws JSONException {
        dataTiendas(response.getJSONObject("data"));
    }

    @Override
    public void onFail() throws JSONException {

    }
}
