/*
 * Creates a new delivery address or edits an existing one, depending on the "action" extra, and
 * sends it to the backend through ServiceApi. Before each request a step number is stored in
 * serviceActive, and processFinish branches on it: 1 loads the address into the form, 3 looks up
 * the postal code and fills municipality, state, city and the colonia list, 2 and 4 save, and 5
 * and 6 continue toward payment after a create opened from the checkout. When the postal code has
 * not been looked up yet, saving takes two button presses: the first checks the basic fields and
 * runs the lookup, and the second also checks the colonia and sends the address. MyDialog
 * callbacks finish the colonia choice, and dialogActive tells them which dialog is open.
 */
package com.melvirel.claroshop.miCuenta;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.ColorAdapter;
import com.melvirel.claroshop.caja.formasPago.CajaFormasPagoActivity;
import com.melvirel.claroshop.caja.formasPago.CajaFormasPagoGuardadasActivity;
import com.melvirel.claroshop.models.ColorModel;
import com.melvirel.claroshop.myDialogs.MyDialog;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.rest.ServiceApi;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrearDireccionActivity extends AppCompatActivity implements ServiceApi.ResponseHttp, MyDialog.ClickButtonsDialog {

    private TextInputEditText ed_nombre, ed_telefono,  ed_calle, ed_numero_exterior, ed_numero_interior, ed_cp, ed_s_colonia,  ed_municipio, ed_estado, ed_ciudad, ed_entrecalles, ed_referencias;
    private RadioGroup r_entrega, r_nivel, r_usar;
    private TextInputLayout txt_input_nombre, txt_input_telefono,  txt_input_calle, txt_input_numero_exterior, txt_input_cp, txt_input_municipio, txt_input_estado, txt_input_ciudad;
    private Switch switch_favorito;
    private MaterialButton btn_action;


    /**
     * action is "edit_dir" in edit mode and empty otherwise; idDir is the address id sent with the
     * load and update requests, and is 0 when none was passed.
     */
    private String action = "", token;
    private int idDir = 0;
    private RequestBody requestBody = null;
    private MyDialog myDialog;
    private Dialog dialog, dialog_colonias;
    /**
     * Number of the request in flight: 1 load, 2 update, 3 postal-code lookup, 4 create, 5 set
     * delivery address, 6 card check. Only one value is held, so processFinish reads each reply as
     * the answer to the request started last.
     */
    private int serviceActive = 1;
    /**
     * Which MyDialog dialog is showing: 1 for the invalid postal-code notice and 2 for typing a
     * colonia by hand. clickPositive stores the typed text only when this is 2.
     */
    private int dialogActive = 0;
    private LinearLayout linear_hide;
    /**
     * Form values that getDataEd copies from the fields and that the request bodies are built
     * from; accesibilidad holds "1" or "0" from the switch.
     */
    private String nombre = "", pais="", estado="", ciudad = "", colonia = "", calle = "", codigoPostal = "", numeroExterior = "", numeroInterior = "", telefono = "", entreCalles = "", referencias = "", municipio = "", accesibilidad = "", direccion = "";
    private ServiceApi serviceApi;
    /**
     * onValidateCP true means the next button press must run the postal-code lookup before saving.
     * justOneTime false makes the postal-code watcher skip one change, so the code loaded in edit
     * mode does not trigger a lookup.
     */
    private Boolean onError = false, onValidateCP = true, justOneTime = true;
    /**
     * Colonia names from the last lookup or from the loaded address, ending with the "Agregar
     * colonia" entry that opens manual entry.
     */
    private JSONArray array_colonias;
    private TextView error_colonia;

    /**
     * Postal code last sent for lookup or loaded in edit mode. validateData compares the current
     * code with it to decide whether another lookup is needed. It is cleared when the lookup
     * rejects the code.
     */
    private String change_cp = "";
    /**
     * 0 when opened outside the checkout. Any other value sends saves to the caja endpoints, and 1
     * also continues to payment after a create.
     */
    private int view_coming = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crear_direccion);
        // The extras are read before any view setup because action decides below whether the form
        // starts by loading an existing address.
        view_coming = getIntent().getIntExtra("view_coming", 0);
        if(getIntent().getStringExtra("action") != null) {
            action = getIntent().getStringExtra("action");
            if (action.equals("edit_dir")) {
                idDir = getIntent().getIntExtra("id_dir", 0);
            }
        }

        token = MySettings.getPrefVal(this,"token_user");

        linear_hide = (LinearLayout) findViewById(R.id.linear_hide);

        txt_input_nombre = (TextInputLayout) findViewById(R.id.txt_input_nombre);
        txt_input_telefono = (TextInputLayout) findViewById(R.id.txt_input_telefono);
        txt_input_calle = (TextInputLayout) findViewById(R.id.txt_input_calle);
        txt_input_numero_exterior = (TextInputLayout) findViewById(R.id.txt_input_numero_exterior);
        txt_input_cp = (TextInputLayout) findViewById(R.id.txt_input_cp);
        txt_input_municipio = (TextInputLayout) findViewById(R.id.txt_input_municipio);
        txt_input_estado = (TextInputLayout) findViewById(R.id.txt_input_estado);
        txt_input_ciudad = (TextInputLayout) findViewById(R.id.txt_input_ciudad);

        ed_nombre = (TextInputEditText) findViewById(R.id.ed_nombre);
        ed_telefono = (TextInputEditText) findViewById(R.id.ed_telefono);
        ed_calle = (TextInputEditText) findViewById(R.id.ed_calle);
        ed_numero_exterior = (TextInputEditText) findViewById(R.id.ed_numero_exterior);
        ed_numero_interior = (TextInputEditText) findViewById(R.id.ed_numero_interior);
        ed_cp = (TextInputEditText) findViewById(R.id.ed_cp);
        ed_s_colonia = (TextInputEditText) findViewById(R.id.ed_s_colonia);
        ed_municipio = (TextInputEditText) findViewById(R.id.ed_municipio);
        ed_estado = (TextInputEditText) findViewById(R.id.ed_estado);
        ed_ciudad = (TextInputEditText) findViewById(R.id.ed_ciudad);
        ed_entrecalles = (TextInputEditText) findViewById(R.id.ed_entrecalles);
        ed_referencias = (TextInputEditText) findViewById(R.id.ed_referencias);
        error_colonia = (TextView) findViewById(R.id.error_colonia);

        switch_favorito = (Switch) findViewById(R.id.switch_favorito);
        btn_action = (MaterialButton) findViewById(R.id.btn_action);

        // Keeps accesibilidad in step with the switch; createDir and updateDir also read the
        // switch directly before sending.
        switch_favorito.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                accesibilidad = b ? "1" : "0";
            }
        });


        // In edit mode the hidden section is shown at once and the watcher's skip is armed. setDir
        // will put the stored postal code into ed_cp, and that change must not start a zoning
        // request.
        if(action.equals("edit_dir")){
            justOneTime = false;
            // traemos la informacion de la direccion con el id_dir
            linear_hide.setVisibility(View.VISIBLE);
            btn_action.setText("Guardar");
            getDir();
        }

        ed_cp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Example: typing "1234" shows the missing-digits error, hides the dependent
                // section and resets the colonia to its placeholder. The fifth digit makes "12345"
                // the code and sends a lookup. An empty field clears the error instead.
                if(justOneTime) {
                    if (editable.length() < 5) {
                        if (editable.length() == 0) {
                            txt_input_cp.setErrorEnabled(false);
                            txt_input_cp.setError(null);
                        } else {
                            txt_input_cp.setErrorEnabled(true);
                            txt_input_cp.setError("Faltan dígitos. El código postal debe tener cinco dígitos");
                        }
                        linear_hide.setVisibility(View.GONE);
                        colonia = "Selecciona una colonia";
                        ed_s_colonia.setText(colonia);
                    } else {
                        codigoPostal = editable.toString();
                        txt_input_cp.setErrorEnabled(false);
                        txt_input_cp.setError(null);
                        validateCp();
                    }
                }else{
                    // Re-arms the watcher after the one skipped change, so later edits by the user
                    // trigger lookups.
                    justOneTime = true;
                }
            }
        });

        // Tapping the colonia field opens the picker built from array_colonias.
        ed_s_colonia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    showColonias("Elige tu colonia");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        myDialog = new MyDialog(this);

    }

    public void goBack(View view){
        finish();
    }

    /**
     * Goes to the saved-cards screen and passes the name and postal code joined by a comma. Unlike
     * goFormasPago it does not call finish, so this screen stays on the back stack.
     */
    private void goFormasPagoGurdadas(){
        Intent intent = new Intent(this, CajaFormasPagoGuardadasActivity.class);
        intent.putExtra("dir", nombre+","+codigoPostal);
        startActivity(intent);
    }

    /**
     * Goes to the payment-method entry screen with the same "dir" extra and closes this screen.
     */
    private void goFormasPago(){
        Intent intent = new Intent(this, CajaFormasPagoActivity.class);
        intent.putExtra("dir", nombre+","+codigoPostal);
        startActivity(intent);
        finish();
    }

    /**
     * Step 1: requests the stored address, with the user's token and idDir in the query.
     * processFinish passes the "data.address" object to setDir.
     */
    private void getDir() {
        serviceActive = 1;
        serviceApi = new ServiceApi(this,true, 5,"");
        serviceApi.startConnection("/app/v1/address?token=" + token + "&id=" + idDir,requestBody,"GET");
    }

    /**
     * Shows a list dialog of the colonias. Picking the last row, the appended "Agregar colonia",
     * swaps to a text-entry dialog whose result arrives in clickPositive. Any other row is copied
     * into colonia and into the field at once.
     */
    private void showColonias(String title) throws JSONException {
        View view = getLayoutInflater().inflate(R.layout.dialog_like_list_phater, null);
        TextView select_title = (TextView) view.findViewById(R.id.select_title);
        final ListView listView = (ListView) view.findViewById(R.id.listView);

        select_title.setText(title);

        final List<ColorModel> colores = createSelectColonias(array_colonias);


        listView.setAdapter(new ColorAdapter(this, R.layout.bottom_sheet_select_widget, colores));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // la ultima opcion permite escribir la colonia a mano
                if((array_colonias.length() - 1) == i) {
                    dialogActive = 2;
                    dialog = myDialog.showDialog("", "", true, "Introduce tu colonia", true, "Aplicar", true, "Cancelar");
                    dialog_colonias.dismiss();
                    dialog.show();
                }else{
                    colonia = colores.get(i).getColor();
                    ed_s_colonia.setText(colonia);
                    dialog_colonias.dismiss();
                }
            }
        });

        dialog_colonias = MyDialog.showDialogLikeList(view, this);
        dialog_colonias.show();
    }

    /**
     * Wraps each string of the array in a ColorModel so ColorAdapter can show it; getColor returns
     * the name when a row is picked.
     */
    private List<ColorModel> createSelectColonias(JSONArray array) throws JSONException {
        List<ColorModel> colores = new ArrayList<ColorModel>();

        for(int i = 0; i < array.length(); i++){
            String color = array.getString(i);
            colores.add(new ColorModel(color));
        }

        return colores;
    }

    /**
     * Step 2: reads the fields again, then sends the address as JSON with direccion set to the
     * street. view_coming 0 uses the app address endpoint with PUT, and other values use the caja
     * endpoint in PUT-CSC-KEY mode. The reply only closes the screen.
     */
    private void updateDir() throws JSONException {
        serviceActive = 2;
        getDataEd();
        accesibilidad = switch_favorito.isChecked() ? "1" : "0";

        JSONObject body = new JSONObject();
        body.put("nombre", nombre);
        body.put("estado", estado);
        body.put("ciudad", ciudad);
        body.put("colonia", colonia);
        body.put("calle", calle);
        body.put("codigoPostal", codigoPostal);
        body.put("numeroExterior", numeroExterior);
        body.put("numeroInterior", numeroInterior);
        body.put("telefono", telefono);
        body.put("entreCalles", entreCalles);
        body.put("referencias", referencias);
        body.put("municipio", municipio);
        body.put("accesibilidad", accesibilidad);
        body.put("direccion", calle);
        body.put("token", token);

        serviceApi = new ServiceApi(this,true, 5,"");
        requestBody = serviceApi.makeRequestBody(body);

        if(view_coming == 0)
            serviceApi.startConnection("/app/v1/address?&id=" + idDir,requestBody,"PUT");
        else
            serviceApi.startConnection("caja/api/direcciones?&id=" + idDir,requestBody,"PUT-CSC-KEY");
    }

    /**
     * Step 4: builds the same body as updateDir plus a fixed country. It does not read the fields
     * again, so it relies on the getDataEd call that validateData makes just before.
     */
    private void createDir() throws JSONException {
        serviceActive = 4;

        accesibilidad = switch_favorito.isChecked() ? "1" : "0";

        JSONObject body = new JSONObject();
        body.put("nombre", nombre);
        body.put("estado", estado);
        body.put("ciudad", ciudad);
        body.put("pais", "México");
        body.put("colonia", colonia);
        body.put("calle", calle);
        body.put("codigoPostal", codigoPostal);
        body.put("numeroExterior", numeroExterior);
        body.put("numeroInterior", numeroInterior);
        body.put("telefono", telefono);
        body.put("entreCalles", entreCalles);
        body.put("referencias", referencias);
        body.put("municipio", municipio);
        body.put("accesibilidad", accesibilidad);
        body.put("direccion", calle);
        body.put("token", token);


        serviceApi = new ServiceApi(this,true, 5,"");
        requestBody = serviceApi.makeRequestBody(body);

        // As in updateDir, view_coming 0 posts to the app address endpoint and other values post
        // to the caja endpoint. processFinish then either finishes or, for view_coming 1,
        // continues with the new id.
        if(view_coming == 0)
            serviceApi.startConnection("/app/v1/address",requestBody,"POST");
        else
            serviceApi.startConnection("caja/api/direcciones",requestBody,"POST-CSC-KEY");
    }

    /**
     * Fills the form from a loaded address. The local names shadow the view fields, hence the
     * this. prefixes. An empty calle falls back to direccion. The colonia list is seeded with the
     * stored colonia plus the manual-entry row, so the picker works without a lookup. codigoPostal
     * and change_cp take the stored code, so an unchanged code saves without a new lookup.
     */
    private void setDir(JSONObject demos) throws JSONException {
        String ed_nombre = demos.getString("nombre");
        String ed_pais = demos.getString("pais");
        String ed_estado = demos.getString("estado");
        String ed_ciudad = demos.getString("ciudad");
        String ed_colonia = demos.getString("colonia");
        String ed_calle = demos.getString("calle");
        String ed_codigoPostal = demos.getString("codigoPostal");
        String ed_numeroExterior = demos.getString("numeroExterior");
        String ed_numeroInterior = demos.getString("numeroInterior");
        String ed_telefono = demos.getString("telefono");
        String ed_entreCalles = demos.getString("entreCalles");
        String ed_referencias = demos.getString("referencias");
        String ed_municipio = demos.getString("municipio");
        Boolean ed_accesibilidad = demos.getBoolean("accesibilidad");
        String ed_direccion = demos.getString("direccion");

        if(ed_calle.equals("")){
            ed_calle = ed_direccion;
        }

        this.ed_nombre.setText(ed_nombre);
        this.ed_telefono.setText(ed_telefono);
        this.ed_calle.setText(ed_calle);
        this.ed_numero_exterior.setText(ed_numeroExterior);
        this.ed_numero_interior.setText(ed_numeroInterior);
        this.ed_cp.setText(ed_codigoPostal);
        this.ed_s_colonia.setText(ed_colonia);
        this.ed_municipio.setText(ed_municipio);
        this.ed_estado.setText(ed_estado);
        this.ed_ciudad.setText(ed_ciudad);
        this.ed_entrecalles.setText(ed_entreCalles);
        this.ed_referencias.setText(ed_referencias);
        this.switch_favorito.setChecked(ed_accesibilidad);
        array_colonias = new JSONArray();
        array_colonias.put(ed_colonia);
        array_colonias.put("Agregar colonia");


        codigoPostal = ed_codigoPostal;
        change_cp = ed_codigoPostal;

    }

    /**
     * Step 5: marks the newly created address as the delivery address in the checkout, using the
     * id from the create reply. Its reply starts the card check.
     */
    private void setDirEntrega(int id) throws JSONException {
        serviceActive = 5;

        JSONObject body = new JSONObject();
        body.put("id", id);

        serviceApi = new ServiceApi(this,true, 5,"");
        requestBody = serviceApi.makeRequestBody(body);
        serviceApi.startConnection("caja/api/direccion/envio", requestBody,"POST-CSC-KEY");
    }

    /**
     * Step 6: asks for the saved cards. processFinish opens the saved-cards screen when the "data"
     * array has entries and the new-payment screen when it is empty.
     */
    private void checkFormasPago() {
        serviceActive = 6;
        serviceApi = new ServiceApi(this,true, 5,"");
        serviceApi.startConnection("caja/api/tarjetas", requestBody,"GET-CSC-KEY");
    }

    /**
     * Handler for the main button. All checks, and the choice between lookup, create and update,
     * happen in validateData.
     */
    public void action(View view){

        validateData();
    }

    /**
     * Copies the trimmed text of each field into the values used for request bodies. The colonia
     * placeholder becomes an empty string, so validation treats it as not chosen.
     */
    private void getDataEd(){
        nombre = ed_nombre.getText().toString().trim();
        estado = ed_estado.getText().toString().trim();
        ciudad = ed_ciudad.getText().toString().trim();
        colonia = ed_s_colonia.getText().toString().trim();
        colonia = colonia.equals("Selecciona una colonia") ? "" : colonia ;
        calle = ed_calle.getText().toString().trim();
        codigoPostal = ed_cp.getText().toString().trim();
        numeroExterior = ed_numero_exterior.getText().toString().trim();
        numeroInterior = ed_numero_interior.getText().toString().trim();
        telefono = ed_telefono.getText().toString().trim();
        entreCalles = ed_entrecalles.getText().toString().trim();
        referencias = ed_referencias.getText().toString().trim();
        municipio = ed_municipio.getText().toString().trim();
    }

    /**
     * Hides the keyboard, reads the form, then chooses between a postal-code lookup and a save.
     */
    private void validateData() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        getDataEd();
        onError = false;
        // In edit mode a lookup is needed only when the code differs from change_cp. Example: a
        // loaded "12345" left alone saves directly; edited to "5432", it differs, so the first
        // branch shows the length error.
        if(action.equals("edit_dir")){
            if(!change_cp.equals(codigoPostal)){
                onValidateCP = true;
            }else{
                onValidateCP = false;
            }
        }

        // Lookup branch: the colonia is reset because it depends on the code. The basic fields and
        // lengths are checked, and the lookup is sent only if all of them pass. setCP clears
        // onValidateCP on success, so the next press reaches the save branch.
        if(onValidateCP) {
            ed_s_colonia.setText("Selecciona una colonia");
            colonia = "";
            linear_hide.setVisibility(View.GONE);
            onError = MyHelper.validateEmptyTextInputEditText(new String[]{nombre, calle, numeroExterior}, new TextInputLayout[]{txt_input_nombre, txt_input_calle, txt_input_numero_exterior}, onError);
            if (codigoPostal.length() < 5) {
                onError = true;
                txt_input_cp.setErrorEnabled(true);
                txt_input_cp.setError("Faltan dígitos. El código postal debe tener cinco dígitos");
            } else {
                txt_input_cp.setErrorEnabled(false);
                txt_input_cp.setError("");
            }
            // Phone numbers shorter than ten characters are rejected; longer ones pass this check.
            if (telefono.length() < 10) {
                onError = true;
                txt_input_telefono.setErrorEnabled(true);
                txt_input_telefono.setError("Faltan dígitos. El teléfono debe tener diez dígitos");
                txt_input_telefono.requestFocus();
            } else {
                txt_input_telefono.setErrorEnabled(false);
                txt_input_telefono.setError("");
            }

            if(!onError){
                validateCp();
            }
        }else{
            // Save branch: runs only when the code is the one already looked up or loaded, and
            // adds the colonia check to the other checks.
            if(codigoPostal.equals(change_cp)) {
                onError = MyHelper.validateEmptyTextInputEditText(new String[]{nombre, calle, numeroExterior}, new TextInputLayout[]{txt_input_nombre, txt_input_calle, txt_input_numero_exterior}, onError);
                if (codigoPostal.length() < 5) {
                    onError = true;
                    txt_input_cp.setErrorEnabled(true);
                    txt_input_cp.setError("Faltan dígitos. El código postal debe tener cinco dígitos");
                } else {
                    txt_input_cp.setErrorEnabled(false);
                    txt_input_cp.setError(null);
                }
                if (colonia.equals("")) {
                    onError = true;
                    error_colonia.setVisibility(View.VISIBLE);
                } else {
                    error_colonia.setVisibility(View.GONE);
                }

                if (telefono.length() < 10) {
                    onError = true;
                    txt_input_telefono.setErrorEnabled(true);
                    txt_input_telefono.setError("Faltan dígitos. El teléfono debe tener diez dígitos");
                    txt_input_telefono.requestFocus();
                } else {
                    txt_input_telefono.setErrorEnabled(false);
                    txt_input_telefono.setError(null);
                }

                // Nothing is sent unless every check passed. Edit mode updates the address by
                // idDir, and every other mode creates a new one.
                try {
                    if (!onError) {
                        if (action.equals("edit_dir")) {
                            try {

                                updateDir();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {

                            createDir();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                // The code changed since the last lookup, so this forces the lookup branch and
                // runs the method again. The recursion stops after one level because the second
                // pass takes the first branch.
                onValidateCP = true;
                validateData();
            }
        }
    }

    /**
     * Step 3: asks the zoning service about the current code. processFinish passes the reply to
     * setCP when its status is true and shows the invalid-code dialog otherwise.
     */
    private void validateCp(){
        serviceActive = 3;

        // change_cp is recorded when the request is sent, not when the reply arrives. A later
        // validateData therefore compares against the last code sent for lookup, unless the
        // zoning service rejected it.
        change_cp = codigoPostal;
        serviceApi = new ServiceApi(this,true, 5,"");
        serviceApi.startConnection("shipping/v1/zoning/" + codigoPostal,requestBody,"GET");
    }

    /**
     * Handles a valid code: hides the keyboard, shows the dependent section and appends the
     * manual-entry row to the end of the colonia list. Municipio, estado and ciudad are set only
     * in the input fields here, because locals shadow the fields of the same names; getDataEd
     * reads them back before saving.
     */
    private void setCP(JSONObject demos) throws JSONException {
        onValidateCP = false;
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        if(getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);

        linear_hide.setVisibility(View.VISIBLE);
        array_colonias = demos.getJSONArray("colonias");

        array_colonias.put(array_colonias.length(), "Agregar colonia");
        String municipio = demos.getString("municipio");
        String estado = demos.getString("estado");
        String ciudad = demos.getString("ciudad");

        ed_municipio.setText(municipio);
        ed_estado.setText(estado);
        ed_ciudad.setText(ciudad);


        if(action.equals("edit_dir")){
            btn_action.setText("Guardar");
        }else {
            btn_action.setText("Agregar dirección");
        }
    }



    /**
     * Handles each successful reply according to serviceActive, which names the request started
     * last.
     */
    @Override
    public void processFinish(int responseCode, JSONObject demos) throws JSONException {
        if(serviceActive == 1){
            JSONObject address = demos.getJSONObject("data").getJSONObject("address");
            setDir(address);
        }else if(serviceActive == 2){
            finish();
        }else if(serviceActive == 3){
            // A false status clears change_cp and raises onValidateCP, so the next press runs the
            // lookup again instead of saving a rejected code.
            Boolean status = Boolean.valueOf(demos.getBoolean("status"));
            if(status){
                setCP(demos);
            }else{
                dialogActive = 1;
                change_cp = "";
                onValidateCP = true;
                txt_input_cp.setErrorEnabled(true);
                txt_input_cp.setError("Ingresa un código postal válido");
                dialog = myDialog.showDialog("", "Código postal inválido", false, "", true, "Enterado", false, "");
                dialog.show();
            }
        }else if(serviceActive == 4){
            // A create opened with view_coming 1 goes on to set the delivery address; any other
            // value closes the screen.
            if(view_coming == 1){
                int id = demos.getInt("id");
                setDirEntrega(id);
            }else
                finish();
        }else if(serviceActive == 5){
            checkFormasPago();
        }
        else if(serviceActive == 6){
            JSONArray cards = demos.getJSONArray("data");
            if(cards.length() > 0)
                goFormasPagoGurdadas();
            else
                goFormasPago();
        }
    }

    /**
     * A failed request leaves the screen as it is, and serviceActive keeps its value until the
     * next request.
     */
    @Override
    public void onFail() throws JSONException {

    }

    @Override
    public void clickPositive(Dialog dialog, String colonia) {
        if(dialogActive == 2){
            this.colonia = colonia;
            ed_s_colonia.setText(colonia);
            dialogActive = 0;
        }
        dialog.dismiss();
    }

    @Override
    public void clickNegative() {
        dialog.dismiss();
    }
}
