/*
 * Collects an address for a phone number passed in the launching Intent, in two steps driven by
 * the onValidateCP flag. A five-digit postal code, typed or submitted, is looked up on the zoning
 * service. A successful reply fills municipio, estado and ciudad, reveals the hidden part of the
 * form and loads the colonia list. A second press then checks the rest of the fields and posts the
 * address to caja/api/telmex. Both requests answer through processFinish, which tells them apart
 * by serviceActive, and dialog buttons come back through clickPositive, which tells dialogs apart
 * by dialogActive.
 */
package com.melvirel.claroshop.caja.telmex;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.ColorAdapter;
import com.melvirel.claroshop.caja.formasPago.CajaFormasPagoActivity;
import com.melvirel.claroshop.models.ColorModel;
import com.melvirel.claroshop.myDialogs.MyDialog;
import com.melvirel.claroshop.myFunctions.MyHelper;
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

public class CajaTelmexFormularioActivity extends AppCompatActivity implements ServiceApi.ResponseHttp, MyDialog.ClickButtonsDialog {

    /*CUSTOM*/
    private ServiceApi serviceApi; //para hacer consultas en la api
    /**
     * Starts null and is passed as is to the postal-code GET in validateCp; createDir overwrites
     * it with the address body.
     */
    private RequestBody requestBody = null;
    private MyDialog myDialog;
    private Dialog dialog, dialog_colonias;
    /**
     * Values used: 0 none, 1 invalid postal code notice, 2 manual colonia entry, 3 address post
     * error; clickPositive acts only on 2 and 3.
     */
    private int dialogActive = 0; //Para tener el control de cual dialogo esta activo
    private String telefono;

    /**
     * Colonia names from the last successful lookup plus a trailing "Agregar colonia" entry added
     * by setCP; null until a lookup succeeds.
     */
    private JSONArray array_colonias;

    /*UI*/
    private TextView tv_title, error_colonia;
    private LinearLayout linear_hide;
    private MaterialButton btn_action;
    private TextInputLayout txt_input_nombre,
            txt_input_calle,
            txt_input_numero_exterior,
            txt_input_cp,
            txt_input_municipio,
            txt_input_estado,
            txt_input_ciudad;
    private TextInputEditText ed_nombre,
            ed_calle,
            ed_numero_exterior,
            ed_numero_interior,
            ed_cp,
            ed_s_colonia,
            ed_municipio,
            ed_estado,
            ed_ciudad;

    private String nombre = "", estado = "", ciudad = "", colonia = "", calle = "", codigoPostal = "", numeroExterior = "", numeroInterior = "", municipio = "";
    /**
     * onValidateCP true means the next button press runs the postal-code lookup, and setCP clears
     * it so the next press submits; when justOneTime is false the postal-code watcher ignores one
     * change and sets it back to true.
     */
    private Boolean onError = false, onValidateCP = true, justOneTime = true;
    /**
     * Postal code most recently sent to the zoning service; validateData compares it with the
     * field to know whether the looked-up data still applies.
     */
    private String change_cp = "";
    /**
     * Which request is in flight: 3 for the postal-code lookup, 4 for the address post;
     * processFinish branches on it.
     */
    private int serviceActive = 1;
    /**
     * Error text from a failed address post, kept so clickPositive can inspect it once its dialog
     * is acknowledged.
     */
    private String error_telmex;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caja_telmex_formulario);

        telefono = getIntent().getStringExtra("telefono");

        tv_title = findViewById(R.id.tv_title); tv_title.setText("Formulario de seguridad");
        linear_hide = findViewById(R.id.linear_hide);
        txt_input_nombre = findViewById(R.id.txt_input_nombre);
        txt_input_calle = findViewById(R.id.txt_input_calle);
        txt_input_numero_exterior = findViewById(R.id.txt_input_numero_exterior);
        txt_input_cp = findViewById(R.id.txt_input_cp);
        txt_input_municipio = findViewById(R.id.txt_input_municipio);
        txt_input_estado = findViewById(R.id.txt_input_estado);
        txt_input_ciudad = findViewById(R.id.txt_input_ciudad);
        ed_nombre = findViewById(R.id.ed_nombre);
        ed_calle = findViewById(R.id.ed_calle);
        ed_numero_exterior = findViewById(R.id.ed_numero_exterior);
        ed_numero_interior = findViewById(R.id.ed_numero_interior);
        ed_cp = findViewById(R.id.ed_cp);
        ed_s_colonia = findViewById(R.id.ed_s_colonia);
        ed_municipio = findViewById(R.id.ed_municipio);
        ed_estado = findViewById(R.id.ed_estado);
        ed_ciudad = findViewById(R.id.ed_ciudad);
        error_colonia = findViewById(R.id.error_colonia);
        btn_action = findViewById(R.id.btn_action);

        ed_cp.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                // Below five characters the lookup can't run, so any colonia chosen for the old
                // code is reset and the dependent section hidden; an empty field clears the error
                // instead of showing it.
                if (justOneTime) {
                    if (editable.length() < 5) {
                        if (editable.length() == 0) {
                            txt_input_cp.setErrorEnabled(false);
                            txt_input_cp.setError(null);
                        } else {
                            txt_input_cp.setErrorEnabled(true);
                            txt_input_cp.setError("Faltan d\u00edgitos. El c\u00f3digo postal debe tener cinco d\u00edgitos");
                        }
                        colonia = "Selecciona una colonia";
                        ed_s_colonia.setText(colonia);
                        linear_hide.setVisibility(View.GONE);
                    }
                    else {
                        // At five or more characters the lookup starts at once, without waiting
                        // for the button; typing the last digit of "57170" sends GET
                        // shipping/v1/zoning/57170.
                        codigoPostal = editable.toString();
                        txt_input_cp.setErrorEnabled(false);
                        txt_input_cp.setError(null);
                        validateCp();
                    }
                } else justOneTime = true;
            }
        });
        ed_s_colonia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The list is built from array_colonias, so it reflects the most recent
                    // successful lookup.
                    showColonias("Elige tu colonia");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Given this activity, which implements the MyDialog.ClickButtonsDialog callbacks handled
        // in clickPositive and clickNegative.
        myDialog = new MyDialog(this);
    }
    public void goBack(View view) {
        finish();
    }
    /**
     * Button handler; validateData decides from onValidateCP whether this press looks up the
     * postal code or submits the address.
     */
    public void action(View view) {
        validateData();
    }



    /**
     * finish() removes this form from the back stack, so Back from the payment screen doesn't
     * return here.
     */
    private void goFormasPago() {
        startActivity(new Intent(this, CajaFormasPagoActivity.class));
        finish();
    }


    /*CONSULTAS A LA API  -- (METODOS DE CONEXIÓN Y MANEJO DE RESPUESTA)*/
    private void validateCp(){
        // Set before the request so processFinish treats the reply as a postal-code lookup;
        // change_cp records which code was asked for.
        serviceActive = 3;
        change_cp = codigoPostal;
        serviceApi = new ServiceApi(CajaTelmexFormularioActivity.this, Boolean.TRUE, 5, "");
        serviceApi.startConnection("shipping/v1/zoning/"+codigoPostal, requestBody, "GET");
    }
    private void createDir() throws JSONException {
        // Marks the reply as the address post for processFinish.
        serviceActive = 4;

        JSONObject data = new JSONObject();
        data.put("telefono", "4567897657");
        data.put("nombre", "Nombre Persona");
        data.put("direccion", "La dirección");
        data.put("numeroExterior", "123");
        data.put("codigoPostal", "57170");
        data.put("estado", "México");
        data.put("ciudad", "Ciudad Nezahualcóyotl");
        data.put("municipio", "Nezahualcóyotl");
        data.put("colonia", "Bosques de Aragón");
        data.put("action", 2);

        serviceApi = new ServiceApi(this, Boolean.TRUE, 3, "");
        requestBody = serviceApi.makeRequestBody(data);
        // The body stays in requestBody afterwards, so later postal-code GETs are handed it too.
        serviceApi.startConnection("caja/api/telmex", requestBody, "POST-CSC-KEY");

    }


    private void showColonias(String title) throws JSONException {
        View bottomSheetView = getLayoutInflater().inflate(R.layout.dialog_like_list_phater, null);

        TextView select_title = bottomSheetView.findViewById(R.id.select_title);
        ListView listView = bottomSheetView.findViewById(R.id.listView);

        select_title.setText(title);

        List<ColorModel> list = createSelectColonias(array_colonias);

        ColorAdapter adapter = new ColorAdapter(CajaTelmexFormularioActivity.this, R.layout.bottom_sheet_select_widget, list);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // setCP appends "Agregar colonia" as the last element, so the last index opens a
                // free-text dialog instead of selecting a name. With three colonias from the
                // server the array has four entries: index 3 opens the dialog with dialogActive 2,
                // and indexes 0 to 2 set colonia directly.
                if (array_colonias.length() - 1 == i){
                    dialogActive = 2;
                    dialog = myDialog.showDialog("", "", Boolean.TRUE, "Introduce tu colonia", Boolean.TRUE, "Aplicar", Boolean.TRUE, "Cancelar");
                    dialog_colonias.dismiss();
                    dialog.show();
                } else {
                    colonia = list.get(i).getColor();
                    ed_s_colonia.setText(colonia);
                    dialog_colonias.dismiss();
                }
            }
        });

        dialog_colonias = MyDialog.showDialogLikeList(bottomSheetView, CajaTelmexFormularioActivity.this);
        dialog_colonias.show();
    }
    private List<ColorModel> createSelectColonias(JSONArray jsonArray) throws JSONException {
        List<ColorModel> list = new ArrayList<>();

        // Wraps each name in a ColorModel in array order, so list position i matches array index
        // i, which the click handler in showColonias relies on.
        for (int i = 0; i < jsonArray.length(); i++) {
            String aux = jsonArray.getString(i);
            list.add(new ColorModel(aux));
        }

        return list;
    }



    private void getDataEd() {
        nombre = ed_nombre.getText().toString().trim();
        estado = ed_estado.getText().toString().trim();
        ciudad = ed_ciudad.getText().toString().trim();
        colonia = ed_s_colonia.getText().toString().trim();
        // The placeholder text counts as no selection, so the empty colonia check in validateData
        // catches an unchosen colonia.
        colonia = colonia.equals("Selecciona una colonia") ? "" : colonia;
        calle = ed_calle.getText().toString().trim();
        codigoPostal = ed_cp.getText().toString().trim();
        numeroExterior = ed_numero_exterior.getText().toString().trim();
        numeroInterior = ed_numero_interior.getText().toString().trim();
        municipio = ed_municipio.getText().toString().trim();
    }
    private void validateData() {

        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
        }
        getDataEd();
        onError = false;

        // Lookup phase: any earlier colonia is discarded and the dependent section hidden, then
        // name, street, exterior number and postal-code length are checked; the lookup is sent
        // only if all of them pass.
        if(onValidateCP) {
            ed_s_colonia.setText("Selecciona una colonia");
            colonia = "";
            linear_hide.setVisibility(View.GONE);
            onError = MyHelper.validateEmptyTextInputEditText(
                    new String[]{nombre, calle, numeroExterior},
                    new TextInputLayout[]{txt_input_nombre, txt_input_calle, txt_input_numero_exterior},
                    onError);
            if (codigoPostal.length() < 5) { onError = true; txt_input_cp.setErrorEnabled(true); txt_input_cp.setError("Faltan d\u00edgitos. El c\u00f3digo postal debe tener cinco d\u00edgitos"); } else { txt_input_cp.setErrorEnabled(false); txt_input_cp.setError(""); }
            if (!onError) { validateCp(); }
        } else {
            // Submit phase applies only while the field still holds the code that was looked up;
            // colonia must also be filled before createDir runs.
            if (codigoPostal.equals(change_cp)) {
                onError = MyHelper.validateEmptyTextInputEditText(
                        new String[]{nombre, calle, numeroExterior},
                        new TextInputLayout[]{txt_input_nombre, txt_input_calle, txt_input_numero_exterior},
                        onError);
                if (codigoPostal.length() < 5) { onError = true; txt_input_cp.setErrorEnabled(true); txt_input_cp.setError("Faltan d\u00edgitos. El c\u00f3digo postal debe tener cinco d\u00edgitos"); } else { txt_input_cp.setErrorEnabled(false); txt_input_cp.setError(null); }

                if (colonia.equals("")) { onError = true; error_colonia.setVisibility(View.VISIBLE); } else { error_colonia.setVisibility(View.GONE); }

                try {
                    if (!onError) { createDir(); }
                } catch (JSONException e) { e.printStackTrace(); }
            } else {
                // The code changed since the lookup, so the flag is reset and validateData calls
                // itself once more; with the flag now true the second call takes the lookup branch
                // and doesn't recurse again. For example, change_cp "57170" with field "5717" ends
                // in the length error.
                onValidateCP = true;
                validateData();
            }
        }
    }
    private void setCP(JSONObject object) throws JSONException {
        // Clearing the flag makes the next button press submit instead of looking up again.
        onValidateCP = false;

        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        linear_hide.setVisibility(View.VISIBLE);

        array_colonias = object.getJSONArray("colonias");
        // Appended after the server names so it is the last list entry; showColonias matches on
        // that position.
        array_colonias.put(array_colonias.length(), "Agregar colonia");
        ed_municipio.setText(object.getString("municipio"));
        ed_estado.setText(object.getString("estado"));
        ed_ciudad.setText(object.getString("ciudad"));

        btn_action.setText("Agregar dirección");
    }


    //DIALOG
    private void showDialog(String message) {
        // Marks this as the post-error dialog so clickPositive checks error_telmex when it is
        // acknowledged.
        dialogActive = 3;
        dialog = myDialog.showSimpleDialog("", message, Boolean.FALSE, "Enterado", Boolean.FALSE, "No");
        dialog.show();
    }


    /*ESCUCHADORES DE RESPUESTA*/
    @Override
    public void processFinish(int connection_type, JSONObject response) throws JSONException {
        // Both requests answer here; serviceActive, set when each was started, tells which one
        // this reply belongs to.
        if (serviceActive == 3) {
            // On failure onValidateCP goes back to true, so the next press repeats the lookup.
            if (Boolean.valueOf(response.getBoolean("status"))) { setCP(response); } else {
                onValidateCP = true;
                // clickPositive has no branch for dialogActive 1, so acknowledging this notice
                // only dismisses it.
                dialogActive = 1;
                txt_input_cp.setErrorEnabled(true);
                txt_input_cp.setError("Ingresa un código postal válido");
                dialog = myDialog.showDialog("", "Código postal inválido", Boolean.FALSE, "", Boolean.TRUE, "Enterado", Boolean.FALSE, "");
                dialog.show();
            }
        }
        else if (serviceActive == 4) {
            // A false status shows the server's error message with dialogActive 3; a true one
            // moves on to the payment-methods screen.
            if (!Boolean.valueOf(response.getBoolean("status"))) {
                error_telmex = response.getString("error");
                showDialog(error_telmex);
            } else {
                goFormasPago();
            }
        }
    }

    /**
     * Does nothing, so a failed request leaves serviceActive, onValidateCP and the form as they
     * were.
     */
    @Override
    public void onFail() throws JSONException { }

    @Override
    public void clickPositive(Dialog dialog, String result) {
        dialog.dismiss();
        // Manual colonia entry: the dialog's text result becomes the colonia shown in the selector
        // field.
        if (dialogActive == 2) {
            colonia = result;
            ed_s_colonia.setText(colonia);
            dialogActive = 0;
        } else if (dialogActive == 3) {
            // After an address post error, a message containing "(07)" still continues to the
            // payment screen; any other error only dismisses the dialog.
            if(error_telmex.contains("(07)")) {
                goFormasPago();
            }
        }
    }

    /**
     * Does nothing, so dialogActive keeps its value after a cancel.
     */
    @Override
    public void clickNegative() { }
}
