/*
 * Lists the user's delivery addresses and lets them edit, delete, mark as default or pick one for
 * checkout. The int extra "view_coming" picks the mode: 0 or 2 use the account endpoints, and 1 is
 * checkout, which starts from a model passed in the intent. Each request stores a code in
 * serviceActive before ServiceApi starts, and processFinish dispatches its response on that code:
 * 1 loads the account list, 2 deletes, 3 loads the checkout list, 4 sets the default, 5 sets the
 * delivery address and 6 checks saved cards. Adapter clicks arrive in clickElementInterface as a
 * tag plus a JSON payload, and a delete first goes through a confirmation dialog.
 */
package com.melvirel.claroshop.miCuenta;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.DireccionesAdapter;
import com.melvirel.claroshop.caja.formasPago.CajaFormasPagoActivity;
import com.melvirel.claroshop.caja.formasPago.CajaFormasPagoGuardadasActivity;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.models.DireccionesModel;
import com.melvirel.claroshop.myDialogs.MyDialog;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.melvirel.claroshop.rest.ServiceApi;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DireccionesEntregaActivity extends AppCompatActivity implements ServiceApi.ResponseHttp, EventosClick.ClickElementInterface, MyDialog.ClickButtonsDialog{

    /**
     * nombre and cp come from the "send" click payload and are later passed to the payment screens
     * joined as "nombre,cp".
     */
    private String token, nombre, cp;
    /**
     * Shared by every request: it starts null and then keeps the last body built by setDirFavorite
     * or setDirEntrega, which later GET and DELETE calls also pass.
     */
    private RequestBody requestBody = null;
    private ServiceApi serviceApi;
    private Dialog dialog;
    private MyDialog myDialog;
    private TextView tv_title_section;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ArrayList<DireccionesModel> dataModel = new ArrayList<>();
    private DireccionesAdapter adapter;
    /**
     * serviceActive holds the response code described above; id_eliminar, position_delete and
     * position_animate carry a click's data until the dialog or the server answers.
     */
    private int view_coming = 0, serviceActive = 1, id_eliminar, position_animate, position_delete;
    /**
     * Stays false until the first checkout-mode onResume, so only that resume shows the passed-in
     * model instead of fetching.
     */
    private Boolean oneTimeLoad = false;
    private LinearLayout ly_not_found;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direcciones_entrega);

        view_coming = getIntent().getIntExtra("view_coming", 0);
        tv_title_section = findViewById(R.id.tv_title_section);

        if(view_coming == 1){
            // In checkout mode the list comes from the intent, but it is not shown until onResume
            // calls setModelDireccionesCaja.
            dataModel = (ArrayList<DireccionesModel>) getIntent().getSerializableExtra("model");
            tv_title_section.setText("Elige una dirección de envío");
        }

        ly_not_found= findViewById(R.id.ly_not_found);
        // The stored token is appended to the query strings of the account GET and both DELETE
        // requests.
        token = MySettings.getPrefVal(DireccionesEntregaActivity.this, "token_user");

        myDialog = new MyDialog(this);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void goBack(View view) {
        finish();
    }

    private void getDirecciones(){

        serviceActive = 1;
        // The list is reset before the request so that readData builds it from scratch when
        // response code 1 arrives.
        dataModel = new ArrayList<>();
        serviceApi = new ServiceApi(this,true,5, "");
        serviceApi.startConnection("app/v1/address?token="+token, requestBody,"GET");
    }

    /**
     * Sends a PUT that marks the address as default; on success, code 4 runs animFavorite using
     * the position_animate saved by the click.
     */
    private void setDirFavorite(int id){

        serviceActive = 4;
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        serviceApi = new ServiceApi(this,true,5, "");
        requestBody = serviceApi.makeRequestBody(json);
        serviceApi.startConnection("/app/v1/default-address/"+id, requestBody,"PUT");
    }

    /**
     * Shows the addresses passed in the intent without a request, after appending the same blank
     * trailing entry that readData adds.
     */
    private void setModelDireccionesCaja(){

        dataModel.add(new DireccionesModel());
        adapter = new DireccionesAdapter(this, dataModel);
        recyclerView.setAdapter(adapter);
    }

    private void getDireccionesCaja(){

        // Code 3: this response's "data" is the address array itself, not an object wrapping it.
        serviceActive = 3;
        dataModel = new ArrayList<>();
        serviceApi = new ServiceApi(this,true,5, "");
        serviceApi.startConnection("caja/api/direcciones", requestBody,"GET-CSC-KEY");
    }

    private void readData(JSONArray jsonArray) throws JSONException {

        // The empty check uses the JSON array, so the blank trailing entry added below never
        // counts as an address.
        if(jsonArray.length() > 0){
            ly_not_found.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.GONE);
            ly_not_found.setVisibility(View.VISIBLE);
        }

        for (int i=0; i<jsonArray.length(); i++){

            JSONObject jsonObject = jsonArray.getJSONObject(i);
            int id = jsonObject.getInt("id");
            String nombre = jsonObject.getString("nombre");
            String pais = jsonObject.getString("pais");
            String estado = jsonObject.getString("estado");
            String ciudad = jsonObject.getString("ciudad");
            String colonia = jsonObject.getString("colonia");
            String calle = jsonObject.getString("calle");
            String codigoPostal = jsonObject.getString("codigoPostal");
            String numeroExterior = jsonObject.getString("numeroExterior");
            String numeroInterior = jsonObject.getString("numeroInterior");
            String telefono = jsonObject.getString("telefono");
            String entreCalles = jsonObject.getString("entreCalles");
            String referencias = jsonObject.getString("referencias");
            String municipio = jsonObject.getString("municipio");
            String accesibilidad = jsonObject.getString("accesibilidad");
            String direccion = jsonObject.getString("direccion");

            // Falls back to the full address text when the street is empty, e.g. calle "" and
            // direccion "Av. 5" gives calle "Av. 5".
            calle = calle.equals("") ? direccion : calle;

            Boolean active = false;
            // Only the first address starts active, so the top row is the initial selection.
            if(i == 0){
                active = true;
            }

            DireccionesModel model = new DireccionesModel(String.valueOf(id), nombre, pais, estado, ciudad, colonia, calle, codigoPostal, numeroExterior,
                    numeroInterior, telefono, entreCalles, referencias, municipio, accesibilidad, direccion, "direccionCaja", view_coming, active);

            dataModel.add(model);
        }

        // A blank model always closes the list, so dataModel.size() equals the address count plus
        // one.
        dataModel.add(new DireccionesModel());

        adapter = new DireccionesAdapter(this, dataModel);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Public with a View parameter so a layout can bind it as a click handler; it never reads the
     * view, and the empty id_dir marks a new address.
     */
    public void addDir(View view){

        Intent intent = new Intent(DireccionesEntregaActivity.this, CrearDireccionActivity.class);
        intent.putExtra("action", "add_dir");
        intent.putExtra("id_dir", "");
        intent.putExtra("view_coming", view_coming);
        startActivity(intent);
    }

    private void actionDir(int id, String action){

        Intent intent = new Intent(DireccionesEntregaActivity.this, CrearDireccionActivity.class);
        intent.putExtra("action", action);
        intent.putExtra("id_dir", id);
        intent.putExtra("view_coming", view_coming);
        startActivity(intent);
    }

    /**
     * The dialog callback gets no row data, so the row's position and id are kept in fields for
     * clickPositive.
     */
    private void eliminarDir(int position, int id_dir){

        dialog = myDialog.showDialog("" ,"¿Estas seguro que deseas eliminar esta dirección?",false,"",
                true,"Si, eliminar",false,"No");
        dialog.show();
        position_delete = position;
        id_eliminar = id_dir;
    }

    /**
     * Marks only the row at position as active, then rebuilds the adapter so every row redraws;
     * scrolling is skipped for the first row, which is already in view.
     */
    private void setActiveDir(int position) throws JSONException {

        for (int i=0; i<dataModel.size(); i++){

            Boolean active = false;
            if(i == position){
                active = true;
            }
            dataModel.get(i).setActivate(active);
        }

        adapter = new DireccionesAdapter(this, dataModel);
        recyclerView.setAdapter(adapter);

        if(position > 0){
            layoutManager.scrollToPosition(position);
        }
    }

    /**
     * Moves the new default to the top: for position_animate 3, row 3's card is clicked, row 0
     * gets accesibilidad "0", row 3 gets "1" and is reinserted at 0, and old rows 0 to 2 shift to
     * 1 to 3.
     */
    private void animFavorite(){

        if(dataModel.size() > 0){

            // The row must be laid out on screen for findViewByPosition to return its view.
            View view = layoutManager.findViewByPosition(position_animate);

            CardView cardView = view.findViewById(R.id.cardView);
            cardView.performClick();

            dataModel.get(0).setAccesibilidad("0");
            adapter.notifyItemChanged(0);

            DireccionesModel model = dataModel.get(position_animate);
            model.setAccesibilidad("1");

            dataModel.remove(position_animate);
            adapter.notifyItemRemoved(position_animate);

            dataModel.add(0,model);
            adapter.notifyItemInserted(0);

            recyclerView.scrollToPosition(0);
        }
    }

    private void checkFormasPago(){

        // Code 6: whether the user has saved cards decides which payment screen opens next.
        serviceActive = 6;
        serviceApi = new ServiceApi(this,true,5, "");
        serviceApi.startConnection("caja/api/tarjetas", requestBody,"GET-CSC-KEY");
    }

    private void goFormasPago(){

        Intent intent = new Intent(DireccionesEntregaActivity.this, CajaFormasPagoActivity.class);
        intent.putExtra("dir", nombre+","+cp);
        startActivity(intent);
    }

    private void goFormasPagoGurdadas(){

        Intent intent = new Intent(DireccionesEntregaActivity.this, CajaFormasPagoGuardadasActivity.class);
        intent.putExtra("dir", nombre+","+cp);
        startActivity(intent);
    }

    private void setDirEntrega(int direccionId) throws JSONException {

        // Code 5: the server records the chosen address id, and processFinish continues either to
        // payment or back to the caller.
        serviceActive = 5;
        JSONObject json = new JSONObject();
        json.put("id", direccionId);

        serviceApi = new ServiceApi(this,true,5, "");
        requestBody = serviceApi.makeRequestBody(json);
        serviceApi.startConnection("caja/api/direccion/envio", requestBody,"POST-CSC-KEY");
    }

    @Override
    public void onFail() throws JSONException {

    }

    /**
     * Each request method sets serviceActive right before it starts, so the code here matches the
     * request that just finished.
     */
    @Override
    public void processFinish(int statusCode, JSONObject response) throws JSONException {

        if(serviceActive == 1){

            JSONObject json = response.getJSONObject("data");
            JSONArray array = json.getJSONArray("address");
            readData(array);

        }else if(serviceActive == 2){

            // The account modes remove the row locally, while checkout mode reloads the whole list
            // from the server.
            if(view_coming == 0 || view_coming == 2){

                dataModel.remove(position_delete);

                adapter.notifyItemRemoved(position_delete);
                // Rows after the removed one rebind, so the positions they send in later clicks
                // stay correct.
                adapter.notifyItemRangeChanged(position_delete, dataModel.size());

                // A size of 1 means only the blank trailing entry is left, so the stored default
                // address preferences are cleared and the empty view is shown.
                if(dataModel.size() == 1 ){

                    MySettings.setIntPrefVal(getApplicationContext(), "id_direccion_predeterminada", 0);
                    MySettings.setPrefVal(getApplicationContext(), "direccion_predeterminada","");
                    MySettings.setPrefVal(getApplicationContext(), "cp", "");
                    MySettings.setPrefVal(getApplicationContext(), "calle", "");

                    recyclerView.setVisibility(View.GONE);
                    ly_not_found.setVisibility(View.VISIBLE);
                }

            }else{
                getDireccionesCaja();
            }
        }else if(serviceActive == 3){

            JSONArray array = response.getJSONArray("data");
            readData(array);

        } else if(serviceActive == 4){
            animFavorite();

        } else if(serviceActive == 5){

            // In checkout the flow goes on to the card check; in the other modes the caller gets
            // RESULT_OK with the original intent back.
            if(view_coming == 1){
                checkFormasPago();
            }else{
                setResult(RESULT_OK, getIntent());
                finish();
            }
        } else if(serviceActive == 6){

            JSONArray array = response.getJSONArray("data");
            // With at least one saved card the saved-cards screen opens; otherwise the new payment
            // form opens.
            if(array.length() > 0 ){
                goFormasPagoGurdadas();
            }else{
                goFormasPago();
            }
        }
    }

    /**
     * The tags are separate ifs but different strings, so at most one branch runs per click; edit,
     * delete and add are logged as "compra" events only in checkout mode.
     */
    @Override
    public void clickElementInterface(String tag, JSONObject data) throws JSONException {
        if(tag.equals("btn_editar")){
            int id = data.getInt("id");

            if(view_coming == 1){

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("direccion_de_envio", "editar_direccion");

                TagueoFirebase tagueo = new TagueoFirebase();
                tagueo.tagEvent(this, jsonObject, "compra");
            }

            actionDir(id, "edit_dir");
        }

        if(tag.equals("btn_eliminar")){

            if(view_coming == 1){

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("direccion_de_envio", "eliminar_direccion");

                TagueoFirebase tagueo = new TagueoFirebase();
                tagueo.tagEvent(this, jsonObject, "compra");
            }

            int position = data.getInt("position");
            int id = data.getInt("id");
            eliminarDir(position, id);
        }

        if(tag.equals("btn_dir_predeterminada")){

            int id = data.getInt("id");
            position_animate = data.getInt("position");
            setDirFavorite(id);
        }

        if(tag.equals("btn_add_dir")){

            if(view_coming == 1){

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("direccion_de_envio", "agregar_otra_direccion");

                TagueoFirebase tagueo = new TagueoFirebase();
                tagueo.tagEvent(this, jsonObject, "compra");
            }

            // addDir ignores its View argument, so the content view only fills the parameter.
            addDir(getWindow().getDecorView().findViewById(android.R.id.content));
        }

        if(tag.equals("activate")){
            int position = data.getInt("position");
            setActiveDir(position);
        }

        if(tag.equals("send")){

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("direccion_de_envio", "entregar_en_esta_direccion");

            TagueoFirebase tagueo = new TagueoFirebase();
            tagueo.tagEvent(this, jsonObject, "compra");

            // nombre and cp are stored before the request because they are needed only after codes
            // 5 and 6 have come back.
            nombre = data.getString("nombre");
            cp = data.getString("cp");

            int id = data.getInt("id");
            setDirEntrega(id);
        }
    }

    /**
     * Runs the delete confirmed in eliminarDir using the saved id_eliminar; the account modes and
     * checkout call different endpoints and methods.
     */
    @Override
    public void clickPositive(Dialog dialog, String tag) {
        dialog.dismiss();
        serviceActive = 2;
        serviceApi = new ServiceApi(this,true,5, "");

        if(view_coming == 0 || view_coming == 2){
            serviceApi.startConnection("app/ApiRest/DireccionEnvio?token="+token+"&id="+id_eliminar, requestBody,"DELETE");
        }else{
            serviceApi.startConnection("caja/api/direcciones?token="+token+"&id="+id_eliminar, requestBody,"DELETE-CSC-KEY");
        }
    }

    @Override
    public void clickNegative() {
        // Closes the dialog stored by eliminarDir; the parameterless callback gets no dialog of
        // its own.
        dialog.dismiss();
    }

    /**
     * This also runs when returning from CrearDireccionActivity, so added or edited addresses
     * reappear; only the first checkout resume skips the fetch.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if(view_coming == 0 || view_coming == 2){

            getDirecciones();
        }else{

            if(oneTimeLoad){
                getDireccionesCaja();
            }else{
                setModelDireccionesCaja();
                oneTimeLoad = true;
            }
        }
    }
}
