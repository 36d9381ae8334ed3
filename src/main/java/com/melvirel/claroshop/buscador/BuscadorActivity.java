/*
 * Runs the product search screen: typing requests autocomplete suggestions, and an empty field
 * shows the saved search history instead. The history is kept in the "historial" preference as a
 * JSON array of {"search": text} objects, newest first, and ordenarHistorial caps it at 30
 * entries. Submitting from the keyboard, or tapping a word suggestion or a history entry, records
 * the term and then opens the results screen. Store and category suggestions open the results
 * screen with an id and a view code instead. The fields val, comming_view and id_comming_view
 * carry the chosen search into goView, which then finishes this screen.
 */
package com.melvirel.claroshop.buscador;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.BuscadorAdapter;
import com.melvirel.claroshop.adapters.BuscadorHistorialAdapter;
import com.melvirel.claroshop.models.BuscadorModel;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.rest.ServiceApi;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.melvirel.claroshop.ui.buscador.algolia.BuscadorResultadosAlgoliaActivity;

/**
 * The three interfaces deliver autocomplete replies and clicks on suggestion rows and history
 * rows.
 */
public class BuscadorActivity extends AppCompatActivity implements ServiceApi.ResponseHttp, BuscadorAdapter.ClickBuscador, BuscadorHistorialAdapter.ClickHistorial {

    private EditText ed_buscador;
    private ImageView img_icon;
    private RequestBody requestBody = null;
    private RecyclerView recyclerView;
    private ServiceApi serviceApi;
    /**
     * comming_view stays 0 for a plain text search; store and category clicks set it to 2 or 1
     * before goView sends it on.
     */
    private int current_comming_view = 0,comming_view = 0,id_comming_view = 0;
    /**
     * val mirrors the field text on each edit, but suggestion and history clicks overwrite it
     * directly.
     */
    private String name_view = "",val = "",word = "";
    private ConstraintLayout limpiar;
    /**
     * In-memory copy of the saved history; eliminarHistorial removes entries by their position in
     * this copy.
     */
    private JSONArray historial = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buscador);

        limpiar = findViewById(R.id.limpiar);
        // A value of 1 means the field is prefilled with the "word" extra further down.
        current_comming_view = getIntent().getIntExtra("current_comming_view",0);
        if(current_comming_view == 1){
            word = getIntent().getStringExtra("word");
        }

        ed_buscador = findViewById(R.id.ed_buscador);
        img_icon = findViewById(R.id.img_icon);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(16);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        ed_buscador.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Runs for every change, including setText calls from this class, so prefilling or
                // copying a term into the field also starts a search.
                val = editable.toString();
                img_icon.setVisibility(View.VISIBLE);
                // Any non-empty text hides the clear-history link and asks for suggestions; an
                // empty field redraws the history.
                if(val.length() >= 1){
                    limpiar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    try {
                        search();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                else{
                    if(val.length() == 0){
                        try {
                            crearHistorial();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        ed_buscador.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        // The term is saved before goView, because goView finishes this screen.
                        ordenarHistorial(val);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    goView();
                    return true;
                }
                return false;
            }
        });

        img_icon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clearing the field fires afterTextChanged with an empty string, which brings the
                // history back.
                ed_buscador.setText("");
            }
        });

        // When prefilled, setText triggers the watcher and a search, and the cursor is placed at
        // the end. Otherwise the history is shown directly.
        if(current_comming_view == 1){
            ed_buscador.setText(word);
            ed_buscador.setSelection(word.length());
        }else {
            try {
                crearHistorial();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ed_buscador.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard open so the user can type immediately.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        TextView tv_limpiar = findViewById(R.id.tv_limpiar);
        SpannableString spannableString = new SpannableString("Borrar historial");
        // 16 is the length of "Borrar historial", so the whole label is underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, 16, 0);
        tv_limpiar.setText(spannableString);
    }

    /**
     * Hides the keyboard using the focused view's window token before closing.
     */
    public void goBack(View view){
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        finish();
    }

    /**
     * An empty string is what crearHistorial reads as "no history", so the list, the clear link
     * and the clear icon all end up hidden.
     */
    public void limpiar(View view){
        MySettings.setPrefVal(BuscadorActivity.this,"historial","");
        try {
            crearHistorial();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the adapter first, so suggestions from an earlier search are not left on screen. A
     * malformed stored value throws JSONException to the caller.
     */
    private void crearHistorial() throws JSONException{
        recyclerView.setAdapter(null);
        String temp = MySettings.getPrefVal(BuscadorActivity.this,"historial");
        // An empty preference means no history; anything else must be a JSON array.
        if(temp.equals("")){
            historial = new JSONArray();
        }else {
            historial = new JSONArray(temp);
        }
        // The clear link and the list are shown only when at least one entry exists.
        if(historial.length() > 0){
            limpiar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            List<BuscadorModel> buscadorModels = createModelHistorial(new ArrayList<>(),historial);
            BuscadorHistorialAdapter itemBuscador = new BuscadorHistorialAdapter(BuscadorActivity.this,buscadorModels);
            recyclerView.setAdapter(itemBuscador);
        }else{
            limpiar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            img_icon.setVisibility(View.GONE);
        }
    }

    /**
     * Turns each history entry into a row model, using its index as the first value and its search
     * text as the title.
     */
    private List<BuscadorModel> createModelHistorial(List<BuscadorModel> buscadorModels,JSONArray jsonArray) throws JSONException{
        for(int i = 0; i < jsonArray.length();i++){
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String search = jsonObject.getString("search");
            buscadorModels.add(new BuscadorModel(String.valueOf(i), 0,search, "", false, ""));
        }
        return buscadorModels;
    }

    /**
     * Hides the keyboard, then opens the given screen with no extras.
     */
    private void goActivity(Class<?> nextView){
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        startActivity(new Intent(BuscadorActivity.this, nextView));
    }

    /**
     * Opens the results screen with a relative path built from the id. For example, 12 gives
     * "app/v1/landing/12".
     */
    private void goLanding(int id_landing){
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        Intent intent = new Intent(BuscadorActivity.this,BuscadorResultadosAlgoliaActivity.class);
        intent.putExtra("enlace","app/v1/landing/"+id_landing);
        startActivity(intent);
    }

    /**
     * Each keystroke starts a new request carrying the current val. The reply arrives in
     * processFinish.
     */
    private void search() throws UnsupportedEncodingException {
        serviceApi = new ServiceApi(BuscadorActivity.this, false,1,val);
        String enlace = "autocompletar?cliente=claro";
        serviceApi.startConnection(enlace,requestBody,"POST_FORM");
    }

    /**
     * Sends the view code, id and text chosen earlier. For a text search both the code and the id
     * are 0.
     */
    private void goView(){
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        Intent intent = new Intent(BuscadorActivity.this,BusquedaResultadosAnteaterActivity.class);
        intent.putExtra("comming_view",comming_view);
        intent.putExtra("id_comming_view",id_comming_view);
        intent.putExtra("name_view","");
        intent.putExtra("val",val);
        startActivity(intent);
        // Finishing removes this screen, so going back from the results skips it.
        finish();
    }

    /**
     * Builds suggestion rows from the autocomplete reply. es_cadena is true when "cadena" is
     * empty, and the title has its HTML removed.
     */
    private List<BuscadorModel> createModel(List<BuscadorModel> buscadorModels,JSONArray jsonArray) throws JSONException{
        for(int i = 0; i < jsonArray.length();i++){
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String cadena = jsonObject.getString("cadena");
            String nombre = MyHelper.removeHtml(jsonObject.getString("nombre"));
            String clase = jsonObject.getString("clase");
            Boolean es_cadena = cadena.equals("");
            int id_store_tienda = 0;

            if(clase.equals("store_item")){
                // Store entries carry their id as the third "/"-separated part of the raw name.
                // For example, "x/y/ 45" gives 45. Fewer than three parts or a non-number there
                // throw an exception.
                String[] ar = jsonObject.getString("nombre").split("/");
                String temp = ar[2];
                id_store_tienda = Integer.parseInt(temp.trim());
            }

            BuscadorModel buscadorModel = new BuscadorModel(String.valueOf(id_store_tienda), 0,nombre,clase,es_cadena,nombre);
            // Entries with an empty "cadena" are kept unless their name, ignoring case, is "por
            // categoria" or "por coincidencia".
            if(es_cadena && nombre.toLowerCase().equals("por categoria") == false && nombre.toLowerCase().equals("por coincidencia") == false){
                buscadorModels.add(buscadorModel);
            }else{
                // Entries with a non-empty "cadena" are kept unless their class is category_item.
                if(es_cadena == false && clase.toLowerCase().equals("category_item") == false){
                    buscadorModels.add(buscadorModel);
                }
            }
        }
        return buscadorModels;
    }

    /**
     * Each reply replaces the adapter with a new one built from that reply alone.
     */
    private void loadSearch(JSONArray jsonArray) throws JSONException{
        List<BuscadorModel> buscadorModels = createModel(new ArrayList<>(),jsonArray);
        BuscadorAdapter itemBuscador = new BuscadorAdapter(BuscadorActivity.this,buscadorModels,this);
        recyclerView.setAdapter(itemBuscador);
    }

    /**
     * Moves the term to the front and removes older copies of it. It reads the saved preference,
     * not the in-memory copy. For example, a saved list [b, a, c] with term a becomes [a, b, c].
     */
    private void ordenarHistorial(String valord) throws JSONException{
        JSONArray sHistorial = new JSONArray();
        JSONObject obj = new JSONObject();
        obj.put("search",valord);
        sHistorial.put(obj);
        String temp = MySettings.getPrefVal(BuscadorActivity.this,"historial");
        if(temp.equals("")){
            historial = new JSONArray();
        }else {
            historial = new JSONArray(temp);
        }
        // At most 29 old entries are kept behind the new one, so the saved list never grows past
        // 30.
        int duracion = historial.length() > 29 ? 29 : historial.length();
        for(int i = 0; i < duracion;i++){
            JSONObject jsonObject = historial.getJSONObject(i);
            String search = jsonObject.getString("search");
            // Matching is exact and case-sensitive, so "Tv" and "tv" are kept as separate entries.
            if(search.equals(valord) == false){
                sHistorial.put(jsonObject);
            }
        }
        MySettings.setPrefVal(BuscadorActivity.this,"historial",sHistorial.toString());
    }

    /**
     * Deletes by position in the in-memory list, then redraws and saves. For example, removing
     * position 1 from [a, b, c] leaves [a, c].
     */
    private void eliminarHistorial(int position_historial) throws JSONException{
        List<BuscadorModel> buscadorModels = new ArrayList<>();
        JSONArray sHistorial = new JSONArray();
        int duracion = historial.length() > 30 ? 30 : historial.length();
        for(int i = 0; i < duracion;i++){
            JSONObject jsonObject = historial.getJSONObject(i);
            if(i != position_historial){
                String search = jsonObject.getString("search");
                buscadorModels.add(new BuscadorModel(String.valueOf(i), 0,search, "", false, ""));
                sHistorial.put(jsonObject);
            }
        }
        // Replacing the in-memory copy keeps later deletions lined up with the rows now on screen.
        historial = sHistorial;
        recyclerView.setAdapter(null);
        BuscadorHistorialAdapter itemBuscador = new BuscadorHistorialAdapter(BuscadorActivity.this,buscadorModels);
        recyclerView.setAdapter(itemBuscador);
        MySettings.setPrefVal(BuscadorActivity.this,"historial",sHistorial.toString());
    }

    @Override
    public void processFinish(int resultHttp, JSONObject response) throws JSONException {
        JSONArray jsonArray = response.getJSONArray("suggestions");
        // A reply that arrives after the field was emptied is ignored, so it cannot replace the
        // history shown at that point.
        if(val.equals("") == false){
            loadSearch(jsonArray);
        }
    }

    @Override
    public void onFail() throws JSONException {

    }

    @Override
    public void clickBuscador(String click_view,int id_view,String name_view) {
        if(click_view.equals("word_item")){
            val = name_view;
            try {
                ordenarHistorial(val);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            goView();
        }
        // Store and category clicks clear val and send the id with code 2 or 1. These clicks are
        // not added to the history.
        if(click_view.equals("store_item")){
            val = "";
            comming_view = 2;
            id_comming_view = id_view;
            this.name_view = name_view;
            goView();
        }
        if(click_view.equals("category_item")){
            val = "";
            comming_view = 1;
            id_comming_view = id_view;
            this.name_view = name_view;
            goView();
        }
        // "ir" only copies the text into the field without navigating, and the watcher then
        // requests new suggestions for it.
        if(click_view.equals("ir")){
            val = name_view;
            ed_buscador.setText(val.trim());
            ed_buscador.setSelection(val.length());
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    @Override
    public void clickHistorial(String accion, JSONObject jsonObject) {
        if(accion.equals("goView")){
            try {
                val = jsonObject.getString("title");
                ordenarHistorial(val);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            goView();
        }
        // The "position" value is passed straight to eliminarHistorial as an index into the
        // in-memory history.
        if(accion.equals("eliminar")){
            try {
                int position_historial = jsonObject.getInt("position");
                eliminarHistorial(position_historial);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Like the suggestion "ir" action, this fills the field and reopens the keyboard without
        // leaving the screen.
        if(accion.equals("ir")){
            try {
                val = jsonObject.getString("title");
                ed_buscador.setText(val.trim());
                ed_buscador.setSelection(val.length());
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
