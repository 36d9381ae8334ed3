/*
 * Browses categories as a list that can be drilled down. With the comming_view extra at 0, the top
 * level is fetched from the "app/ApiRest/Categorias" endpoint and arrives in processFinish;
 * otherwise the children JSON passed by the parent screen is shown under its name. processData
 * keeps only entries whose visible flag is 1. Tapping an item with subcategories starts another
 * instance of this screen with those children, and tapping a leaf opens the search-results screen
 * for that category id.
 */
package com.melvirel.claroshop.menuActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.CategoriasAdapter;
import com.melvirel.claroshop.buscador.BusquedaResultadosAnteaterActivity;
import com.melvirel.claroshop.models.CategoriasModel;
import com.melvirel.claroshop.rest.ServiceApi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoriasActivity extends AppCompatActivity implements ServiceApi.ResponseHttp, CategoriasAdapter.ClickItem {
    private CategoriasAdapter adapter;
    private RecyclerView recyclerView;
    private ServiceApi serviceApi;
    private TextView txt_title;
    /**
     * 0 for the top-level list; clickItem passes 1 to every nested level.
     */
    private int comming_view = 0;
    private int id_child = 0;
    private String name_child = "";
    private String childs = "";
    private List<CategoriasModel> model = new ArrayList<>();

    /**
     * Stays null because the category request is a GET with no body.
     */
    private RequestBody requestBody = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorias);
        comming_view = getIntent().getIntExtra("comming_view", 0);
        id_child = getIntent().getIntExtra("id_child", 0);
        name_child = getIntent().getStringExtra("name_child");
        childs = getIntent().getStringExtra("childs");
        txt_title = findViewById(R.id.txt_title);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(16);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        if (comming_view != 0){
            txt_title.setVisibility(View.VISIBLE);
            txt_title.setText(name_child);
            try {
                // The parent sends the children as a JSON string; if it fails to parse, the error
                // is only logged and the list stays empty.
                processData(new JSONArray(childs));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else{
            getData();
        }
    }

    public void goBack(View view){
        finish();
    }

    private void getData(){
        // This activity is the ResponseHttp callback, so the result comes back through
        // processFinish or onFail.
        serviceApi = new ServiceApi(this, true, 3, "");
        serviceApi.startConnection("app/ApiRest/Categorias", requestBody, "GET");
    }

    /**
     * Each entry must contain id_cat, nombre, icon and visible or a JSONException stops the loop;
     * a missing subcat becomes an empty array, which later makes that item a leaf. For example,
     * entries with visible values 1, 0, 1 add two rows. Rows are appended to the existing list,
     * and a new adapter is set on each call.
     */
    private void processData(JSONArray jsonArray) throws JSONException {
        for(int i = 0; i < jsonArray.length(); i++){

            JSONObject jsonObject = jsonArray.getJSONObject(i);
            int id_cat = jsonObject.getInt("id_cat");
            String nombre = jsonObject.getString("nombre");
            String icon = jsonObject.getString("icon");
            int visible = jsonObject.getInt("visible");
            JSONArray subcat = (jsonObject.has("subcat")) ? jsonObject.getJSONArray("subcat") : new JSONArray();

            CategoriasModel categoriasModel = new CategoriasModel(id_cat, nombre, icon, subcat);
            if(visible == 1){
                this.model.add(categoriasModel);
            }
        }
        adapter = new CategoriasAdapter(this, model, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void clickItem(int id_category_selected, String nombre, JSONArray children) {
        // A non-empty child array opens a deeper level; an empty one treats the category as final
        // and goes to the results.
        if(children.length() > 0){
            Intent intent = new Intent(this, CategoriasActivity.class);
            intent.putExtra("comming_view", 1);
            intent.putExtra("id_child", id_category_selected);
            intent.putExtra("name_child", nombre);
            intent.putExtra("childs", children.toString());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, BusquedaResultadosAnteaterActivity.class);
            // Passes on this screen's own mode, 0 from the top level or 1 from a nested level,
            // along with the chosen category id.
            intent.putExtra("comming_view",comming_view);
            intent.putExtra("id_comming_view", id_category_selected);
            intent.putExtra("name_view", "");
            intent.putExtra("val", "");
            startActivity(intent);
        }
    }

    @Override
    public void processFinish(int requestCode, JSONObject object) throws JSONException {
        // The category list is expected under the "data" key of the response.
        processData(object.getJSONArray("data"));
    }

    @Override
    public void onFail() throws JSONException {

    }
}
