/*
 * Collects a billing address for a payment card, checks its postal code against a zoning service,
 * and then either registers a new card or updates an existing one before linking it to the chosen
 * payment method. Typing a CP of five or more characters, or submitting, calls the zoning
 * endpoint. Its answer fills municipio, estado and ciudad and offers the colonias to choose from.
 * Each request reports back through processFinish, which picks the next step from serviceActive. A
 * new card goes through client id, card creation, tarjetaPagos, billing address, payment-method
 * status and mensualidades; an edit (view_coming 5) goes through card update and card lookup by
 * token, then the same last three steps.
 */
package com.melvirel.claroshop.caja.tcytd;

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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.ColorAdapter;
import com.melvirel.claroshop.caja.CajaConfirmarPagoActivity;
import com.melvirel.claroshop.caja.CajaListMensualidadesActivity;
import com.melvirel.claroshop.models.ColorModel;
import com.melvirel.claroshop.myDialogs.DialogLoading;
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

/**
 * Every ServiceApi here is built with this instance as its callback, and MyDialog reports clicks
 * to it too, so network answers and dialog buttons all read and change the same fields below.
 */
public class CajaTCDireccionCrearActivity extends AppCompatActivity implements ServiceApi.ResponseHttp, MyDialog.ClickButtonsDialog {

    private TextInputLayout txt_input_calle, txt_input_numero_exterior,
            txt_input_cp, txt_input_municipio, txt_input_estado, txt_input_ciudad;
    private TextInputEditText ed_calle, ed_numero_exterior, ed_numero_interior,
            ed_cp, ed_estado, ed_municipio, ed_s_colonia, ed_ciudad;
    private TextView error_colonia;
    private MaterialButton btn_action;
    private LinearLayout linear_hide;
    private Dialog dialog, dialog_colonias;
    private ServiceApi serviceApi;

    /**
     * Kept between requests: the GET calls in getMensualidades, linkCallT1 and validateCp pass
     * whatever body the previous call left here, or null before any POST.
     */
    private RequestBody requestBody = null;
    private String mes = "", anio = "", cvv = "",
            token_tc = "", action = "";
    /**
     * serviceActive names the request in flight so processFinish knows how to read its answer: 1
     * client id, 2 mensualidades, 3 zoning, 4 payment-method status, 5 card creation, 7
     * tarjetaPagos or card lookup, 8 billing address, 9 card update. dialogActive is 1 for the
     * invalid-CP notice, 2 for the typed-colonia input, 0 otherwise.
     */
    private int serviceActive = 0, dialogActive = 0;
    /*dir*/
    private String pais = "", estado = "", ciudad = "", colonia = "", calle = "",
            codigoPostal = "", numeroExterior = "", numeroInterior = "", municipio = "",
            direccion = "";
    /**
     * Colonias from the last successful zoning answer, with "Agregar colonia" appended by setCP as
     * the final entry.
     */
    private JSONArray array_colonias;
    /**
     * onValidateCP stays true until a zoning lookup succeeds, and decides which branch
     * validateData takes.
     */
    private Boolean onError = false, onValidateCP = true, justOneTime = true;
    /**
     * change_cp holds the CP last sent to zoning, so validateData can tell whether the field
     * changed since. clienteT1 comes from step 1 and goes into the card creation body.
     */
    private String change_cp = "", clienteT1 = "";
    private AlertDialog dialogLoading;
    private MyDialog myDialog;
    /**
     * view_coming 5 means an existing card identified by token_tc is being edited; it defaults to
     * 3. id_tarjeta is filled in step 7 and stays 0 until then.
     */
    private int view_coming = 3, id_tarjeta, id_forma_pago;
    private String card_name, card_number, title_forma_pago, url_forma_pago;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caja_t_c_direccion_crear);

        /*VIEWS*/
        dialogLoading = DialogLoading.cretaeDialogLoading(this);
        myDialog = new MyDialog(this);
        linear_hide = findViewById(R.id.linear_hide);
        txt_input_calle = findViewById(R.id.txt_input_calle);
        txt_input_numero_exterior = findViewById(R.id.txt_input_numero_exterior);
        txt_input_cp = findViewById(R.id.txt_input_cp);
        txt_input_municipio = findViewById(R.id.txt_input_municipio);
        txt_input_estado = findViewById(R.id.txt_input_estado);
        txt_input_ciudad = findViewById(R.id.txt_input_ciudad);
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
        /*getdata*/
        id_forma_pago = getIntent().getIntExtra("id_forma_pago", 0);
        title_forma_pago = getIntent().getStringExtra("title_forma_pago");
        url_forma_pago = getIntent().getStringExtra("url_forma_pago");
        card_name = getIntent().getStringExtra("card_name");
        mes = getIntent().getStringExtra("mes");
        anio = getIntent().getStringExtra("anio");
        view_coming = getIntent().getIntExtra("view_coming", 3);
        // Only one set of card extras is read: card_number and cvv for a new card, token_tc for an
        // edit. The other fields keep their initial values.
        if (view_coming != 5) {
            card_number = getIntent().getStringExtra("card_number");
            cvv = getIntent().getStringExtra("cvv");
        }
        if(view_coming == 5){
            token_tc = getIntent().getStringExtra("token_tc");
        }

        /*WatchEds*/
        ed_cp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // While justOneTime is true, each edit re-checks the CP. Under five characters,
                // colonia goes back to the placeholder and linear_hide is hidden; setCP shows it
                // again only after a successful lookup.
                if (justOneTime) {
                    if (s.length() < 5) {
                        // An empty field clears the error instead of reporting missing digits. A
                        // partial value such as 4410 shows the message.
                        if (s.length() == 0) {
                            txt_input_cp.setErrorEnabled(false);
                            txt_input_cp.setError(null);
                        } else {
                            txt_input_cp.setErrorEnabled(true);
                            txt_input_cp.setError("Faltan dígitos. El código postal debe tener cinco dígitos");
                        }
                        colonia = "Selecciona una colonia";
                        ed_s_colonia.setText(colonia);
                        linear_hide.setVisibility(View.GONE);
                    } else {
                        // At five or more characters, for example 44100, the value is stored and
                        // zoning runs at once. Every later edit that keeps five or more characters
                        // sends another lookup.
                        codigoPostal = s.toString();
                        txt_input_cp.setErrorEnabled(false);
                        txt_input_cp.setError(null);
                        validateCp();
                    }
                } else {
                    justOneTime = true;
                }
            }
        });

        // The picker is built from array_colonias, which setCP fills.
        ed_s_colonia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showColonias("Elige tu colonia");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*BTN ATR*/
    public void goBack(View view) {
        finish();
    }

    /**
     * Submit entry point; every check and every network step starts from validateData.
     */
    public void action(View view) {
        validateData();
    }

    /*GOTOS*/
    public void goListMensualidades() {
        // token_tc here is either the value read from the intent (edit) or the token returned by
        // card creation (new card).
        Intent i = new Intent(this, CajaListMensualidadesActivity.class);
        i.putExtra("view_coming",view_coming);
        i.putExtra("title_forma_pago",title_forma_pago);
        i.putExtra("url_forma_pago",url_forma_pago);
        i.putExtra("cvv",cvv);
        i.putExtra("token_tc",token_tc);
        startActivity(i);
    }

    private void goConfirmPago() {
        Intent i = new Intent(this, CajaConfirmarPagoActivity.class);
        i.putExtra("view_coming",view_coming);
        i.putExtra("title_forma_pago",title_forma_pago);
        i.putExtra("url_forma_pago",url_forma_pago);
        i.putExtra("cvv",cvv);
        i.putExtra("token_tc",token_tc);
        startActivity(i);
    }

    /*VALIDATIONS*/
    private void validateData() {
        // getCurrentFocus can return null, so the keyboard is hidden only when some view has
        // focus.
        if(this.getCurrentFocus()!=null){
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),0);
        }

        /*get data*/
        getDataEd();
        //validate
        onError = false;
        /*VALIDATE REQUIRED EdS*/
        if (onValidateCP) {
            // This branch only runs validation and a zoning lookup and never sends a card request.
            // colonia is cleared because the colonias belong to the CP being looked up.
            ed_s_colonia.setText("Selecciona una colonia");
            colonia = "";
            linear_hide.setVisibility(View.GONE);
            // The running error flag is passed in and the returned value replaces it, so earlier
            // errors carry forward.
            onError = MyHelper.validateEmptyTextInputEditText(
                    new String[]{calle, numeroExterior},
                    new TextInputLayout[]{txt_input_calle, txt_input_numero_exterior},
                    onError);

            /*diferent format*/
            if (codigoPostal.length() < 5) {
                // A CP shorter than five characters, for example 4410, blocks the lookup.
                onError = true;
                txt_input_cp.setErrorEnabled(true);
                txt_input_cp.setError("Faltan dígitos. El código postal debe tener cinco dígitos");
            } else {
                txt_input_cp.setErrorEnabled(false);
                txt_input_cp.setError("");
            }

            /*all requeriments OK?*/
            if (!onError) {
                // The answer comes back in processFinish case 3. Only a true status there calls
                // setCP, which moves the next submit to the other branch.
                validateCp();
            }
        } else {
            /*all requeriments OK?*/
            if (codigoPostal.equals(change_cp)) {
                // The CP still equals the one last looked up, so the full form is checked,
                // including colonia.
                onError = MyHelper.validateEmptyTextInputEditText(
                        new String[]{calle, numeroExterior},
                        new TextInputLayout[]{txt_input_calle, txt_input_numero_exterior},
                        onError);
                if (codigoPostal.length() < 5) {
                    onError = true;
                    txt_input_cp.setErrorEnabled(true);
                    txt_input_cp.setError("Faltan dígitos. El código postal debe tener cinco dígitos");
                } else {
                    txt_input_cp.setErrorEnabled(false);
                    txt_input_cp.setError(null);
                }
                // colonia is empty when the field still shows the placeholder, because getDataEd
                // maps that text to an empty string.
                if (colonia.equals("")) {
                    onError = true;
                    error_colonia.setVisibility(View.VISIBLE);
                } else {
                    error_colonia.setVisibility(View.GONE);
                }

                /*all requeriments OK?*/
                if (!onError) {
                    //terminar proceso
                    if(view_coming == 5){
                        try {
                            // Edit path: the card is updated by token, and there is no client
                            // lookup.
                            editTarjeta();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        // New-card path: the client id is fetched first, because createDir needs
                        // clienteT1.
                        getClientId();
                    }
                }
            } else {
                // The CP changed after its lookup, for example change_cp 44100 while the field
                // reads 44130. Resetting the flag makes the single recursive call take the first
                // branch, which looks up 44130 instead of submitting.
                onValidateCP = true;
                validateData();
            }
        }
    }

    /*WS*/
    private void getDataEd() {
        // Every value is trimmed, so a field holding only spaces counts as empty in the
        // required-field checks.
        this.estado = ed_estado.getText().toString().trim();
        this.ciudad = ed_ciudad.getText().toString().trim();
        this.colonia = ed_s_colonia.getText().toString().trim();
        if (this.colonia.equals("Selecciona una colonia")) {
            this.colonia = "";
        }
        this.calle = ed_calle.getText().toString().trim();
        this.codigoPostal = ed_cp.getText().toString().trim();
        this.numeroExterior = ed_numero_exterior.getText().toString().trim();
        this.numeroInterior = ed_numero_interior.getText().toString().trim();
        this.municipio = ed_municipio.getText().toString().trim();
    }

    /**
     * Step 1 sends an empty JSON object. The answer's data.clienteT1 feeds createDir.
     */
    private void getClientId() {
        dialogLoading.show();
        serviceActive = 1;
        JSONObject jsonObject = new JSONObject();
        serviceApi = new ServiceApi(this, false, 3, "");
        requestBody = serviceApi.makeRequestBody(jsonObject);
        serviceApi.startConnection("caja/api/cliente",
                requestBody,
                "POST-CSC-KEY");
    }

    /**
     * Step 5 sends the card data plus a nested direccion. estado is turned into a state code by
     * getEstado, while ciudad, municipio and colonia go as displayed.
     */
    private void createDir() throws JSONException {
        serviceActive = 5;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("nombre", card_name);
        jsonObject.put("pan", card_number);
        jsonObject.put("expiracion_mes", mes);
        jsonObject.put("expiracion_anio", anio);
        jsonObject.put("cliente_id", clienteT1);
        jsonObject.put("cvv2", cvv);
        jsonObject.put("default",false);

        JSONObject subJsonObject = new JSONObject();
        subJsonObject.put("estado", getEstado(estado));
        subJsonObject.put("ciudad", ciudad);
        subJsonObject.put("cp", codigoPostal);
        subJsonObject.put("municipio", municipio);
        subJsonObject.put("linea1", calle);
        // Exterior and interior numbers share one line: 12 and 3B give "12,3B", and an empty
        // interior gives "12,".
        subJsonObject.put("linea2", numeroExterior+","+numeroInterior);
        subJsonObject.put("linea3", colonia);
        subJsonObject.put("pais", "MEX");
        jsonObject.put("direccion", subJsonObject);

        serviceApi = new ServiceApi(this, false, 8, "");
        requestBody = serviceApi.makeRequestBody(jsonObject);
        serviceApi.startConnection("v1/tarjeta",
                requestBody,
                "POST-T1-KEY");
    }

    /**
     * Step 4 ties the card to the payment method with action 2. id_forma_pago is 0 when the intent
     * did not carry it.
     */
    private void setFormadePagoTCID() throws JSONException {
        serviceActive = 4;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id_tarjeta);
        jsonObject.put("idFormaPago", id_forma_pago);
        jsonObject.put("action", 2);
        serviceApi = new ServiceApi(this, false, 3, "");
        requestBody = serviceApi.makeRequestBody(jsonObject);
        serviceApi.startConnection("caja/api/tarjetas/estatus",
                requestBody,
                "POST-CSC-KEY");
    }

    /**
     * Step 2 is a GET that reuses requestBody from step 4. Its data array decides the next screen.
     */
    private void getMensualidades() {
        serviceActive = 2;
        serviceApi = new ServiceApi(this, false, 3, "");
        serviceApi.startConnection("caja/api/mensualidades",
                requestBody,
                "GET-CSC-KEY");
    }

    /**
     * Edit path, step 7: the card list is fetched so that processFinish can find the id of the
     * card whose token equals token_tc.
     */
    private void linkCallT1() {
        serviceActive = 7;
        serviceApi = new ServiceApi(this, false, 5, "");
        serviceApi.startConnection("caja/api/tarjetas?autorizacion=1",
                requestBody,
                "GET-CSC-KEY");
    }

    /**
     * Posts the tarjeta object returned by the card API. It shares serviceActive 7 with
     * linkCallT1, so processFinish tells the two answers apart only by view_coming.
     */
    private void tarjetaPagos(JSONObject objectTarjeta) {
        serviceActive = 7;
        serviceApi = new ServiceApi(this, false, 3, "");
        requestBody = serviceApi.makeRequestBody(objectTarjeta);
        serviceApi.startConnection("caja/api/tarjetaPagos",
                requestBody,
                "POST-CSC-KEY");
    }

    /**
     * Step 9 has the same address body as createDir but no pan, cvv2, cliente_id or default. It is
     * sent as a PUT to the card's token path.
     */
    private void editTarjeta() throws JSONException {
        dialogLoading.show();
        serviceActive = 9;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("nombre", card_name);
        jsonObject.put("expiracion_mes", mes);
        jsonObject.put("expiracion_anio", anio);

        JSONObject subJsonObject = new JSONObject();
        subJsonObject.put("estado", getEstado(estado));
        subJsonObject.put("ciudad", ciudad);
        subJsonObject.put("cp", codigoPostal);
        subJsonObject.put("municipio", municipio);
        subJsonObject.put("linea1", calle);
        subJsonObject.put("linea2", numeroExterior+","+numeroInterior);
        subJsonObject.put("linea3", colonia);
        subJsonObject.put("pais", "MEX");
        jsonObject.put("direccion", subJsonObject);

        serviceApi = new ServiceApi(this, false, 8, "");
        requestBody = serviceApi.makeRequestBody(jsonObject);
        serviceApi.startConnection("v1/tarjeta/"+token_tc,
                requestBody,
                "PUT-T1-KEY");
    }

    /**
     * Step 8 sends the estado name as typed rather than the getEstado code, and sends calle under
     * the key direccion.
     */
    private void setDirCaja() throws JSONException {
        serviceActive = 8;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("estado", estado);
        jsonObject.put("ciudad", ciudad);
        jsonObject.put("colonia", colonia);
        jsonObject.put("codigoPostal", codigoPostal);
        jsonObject.put("numeroExterior", numeroExterior);
        jsonObject.put("numeroInterior", numeroInterior);
        jsonObject.put("municipio", municipio);
        jsonObject.put("direccion", calle);
        serviceApi = new ServiceApi(this, false, 3, "");
        requestBody = serviceApi.makeRequestBody(jsonObject);
        serviceApi.startConnection("caja/api/direccion/facturacion",
                requestBody,
                "POST-CSC-KEY");
    }

    /* Maps a state name to its code; falls back to the first two letters of the name */
    private String getEstado(String nameDesc_estado) {
        // The two arrays are parallel, 32 entries each: index i of listName maps to index i of
        // listCode, as in 13 Jalisco to JAL. A new state must go into both arrays at the same
        // position.
        String[] listName = new String[]{"Aguascalientes", "Baja California", "Baja California Sur", "Campeche", "Chiapas", "Chihuahua", "Ciudad de México", "Coahuila", "Colima", "Durango", "Guanajuato", "Guerrero", "Hidalgo", "Jalisco", "México", "Michoacán", "Morelos", "Nayarit", "Nuevo León", "Oaxaca", "Puebla", "Querétaro", "Quintana Roo", "San Luis Potosí", "Sinaloa", "Sonora", "Tabasco", "Tamaulipas", "Tlaxcala", "Veracruz", "Yucatán", "Zacatecas"};
        String[] listCode = new String[]{"AGU", "BCN", "BCS", "CAM", "CHP", "CHH", "CMX", "COA", "COL", "DUR", "GUA", "GRO", "HID", "JAL", "MEX", "MIC", "MOR", "NAY", "NLE", "OAX", "PUE", "QUE", "ROO", "SLP", "SIN", "SON", "TAB", "TAM", "TLA", "VER", "YUC", "ZAC"};
        String name = "", code = "";
        // The scan stops at the first match; with no match, code stays empty and the fallback
        // below applies.
        for (int i = 0; i < listName.length; i++) {
            name = listName[i];
            if (name.toLowerCase().trim().equals(nameDesc_estado.toLowerCase().trim())) {
                code = listCode[i];
                break;
            }
        }
        // Matching ignores case and surrounding spaces, so " jalisco" gives "JAL". A name without
        // its accent does not match: "Nuevo Leon" falls back to "Nu". An estado shorter than two
        // characters is returned as it is.
        return code.equals("") ? (nameDesc_estado.length() < 2 ? nameDesc_estado : nameDesc_estado.substring(0, 2)) : code;
    }

    /**
     * dialog_colonias is kept in a field so the item-click listener, created before the dialog
     * exists, can close it.
     */
    private void showColonias(String title) throws JSONException {
        View viewLayout = getLayoutInflater().inflate(R.layout.dialog_like_list_phater, null);
        TextView select_title = viewLayout.findViewById(R.id.select_title);
        ListView listView = viewLayout.findViewById(R.id.listView);
        select_title.setText(title);
        List<ColorModel> list_colonias = createSelectColonias(array_colonias);
        ColorAdapter adapter = new ColorAdapter(this, R.layout.bottom_sheet_select_widget, list_colonias);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last position is always the "Agregar colonia" entry. With four real
                // colonias, positions 0 to 3 pick one and position 4 opens the input dialog.
                if (array_colonias.length() - 1 == position) {
                    //is last
                    dialogActive = 2;
                    dialog = myDialog.showDialog(
                            "",
                            "",
                            true,
                            "Introduce tu colonia",
                            true,
                            "Aplicar",
                            true,
                            "Cancelar");
                    // The list closes before the input dialog opens. dialogActive 2 tells
                    // clickPositive to store the typed text as colonia.
                    dialog_colonias.dismiss();
                    dialog.show();
                } else {
                    // The chosen entry's text becomes colonia directly, so getDataEd later reads
                    // it back from ed_s_colonia.
                    colonia = list_colonias.get(position).getColor();
                    ed_s_colonia.setText(colonia);
                    dialog_colonias.dismiss();
                }
            }
        });
        dialog_colonias = MyDialog.showDialogLikeList(viewLayout, this);
        dialog_colonias.show();
    }

    /**
     * One model per string, in array order, so list positions match array_colonias indices,
     * including the final appended entry.
     */
    private List<ColorModel> createSelectColonias(JSONArray array) throws JSONException {
        List<ColorModel> list_colonias = new ArrayList<>();
        String current = "";
        for (int i = 0; i < array.length(); i++) {
            current = array.getString(i);
            list_colonias.add(new ColorModel(current));
        }
        return list_colonias;
    }

    /*WS*/
    private void validateCp() {
        // change_cp is recorded when the request is sent, not when it succeeds. The CP goes in the
        // URL path, and the GET passes the current requestBody.
        serviceActive = 3;
        change_cp = codigoPostal;
        serviceApi = new ServiceApi(this, true, 5, "");
        serviceApi.startConnection("shipping/v1/zoning/"+codigoPostal,
                requestBody,
                "GET");
    }

    /**
     * Clearing onValidateCP sends the next submit into the full-validation branch, as long as the
     * CP is not edited again.
     */
    private void setCP(JSONObject objectWS) throws JSONException {
        onValidateCP = false;
        InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(this.getCurrentFocus()!=null){
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),0);
        }

        linear_hide.setVisibility(View.VISIBLE);
        array_colonias = objectWS.getJSONArray("colonias");
        // Appending at index length puts the sentinel last, which the picker's last-position check
        // depends on.
        array_colonias.put(array_colonias.length(), "Agregar colonia");
        ed_municipio.setText(objectWS.getString("municipio"));
        ed_estado.setText(objectWS.getString("estado"));
        ed_ciudad.setText(objectWS.getString("ciudad"));

        // Unless action is "edit_dir", the button reads "Agregar dirección".
        if (action.equals("edit_dir")) {
            btn_action.setText("Guardar");
        } else {
            btn_action.setText("Agregar dirección");
        }
    }

    /*DIALOG INTERFACE*/
    @Override
    public void clickPositive(Dialog dialog, String input_text) {
        // Only the typed-colonia dialog stores input. For the invalid-CP notice (dialogActive 1),
        // the button just closes the dialog.
        if (dialogActive == 2) {
            colonia = input_text;
            ed_s_colonia.setText(colonia);
            dialogActive = 0;
        }
        dialog.dismiss();
    }

    @Override
    public void clickNegative() {
        // Closes the dialog field, the one last returned by showDialog.
        dialog.dismiss();
    }

    /*RESPONSE*/
    @Override
    public void processFinish(int code, JSONObject objectWS) throws JSONException {
        // Each branch reads the answer of the request named by serviceActive. Most branches start
        // the next request, which sets serviceActive again.
        if (serviceActive == 1) {
            JSONObject jsonObject = objectWS.getJSONObject("data");
            clienteT1 = jsonObject.getString("clienteT1");
            createDir();

        } else if (serviceActive == 2) {
            // Last step: a non-empty data array opens the instalment list, and an empty one goes
            // straight to payment confirmation. The loading dialog from step 1 or 9 closes here.
            dialogLoading.dismiss();
            JSONArray jsonArray = objectWS.getJSONArray("data");
            if (jsonArray.length() > 0) {
                goListMensualidades();
            } else {
                goConfirmPago();
            }

        } else if (serviceActive == 3) {
            // A false status marks the CP invalid and leaves onValidateCP true, so the next submit
            // runs another lookup.
            if (objectWS.getBoolean("status")) {
                setCP(objectWS);
            } else {
                dialogActive = 1;
                txt_input_cp.setErrorEnabled(true);
                txt_input_cp.setError("Ingresa un código postal válido");
                dialog = myDialog.showDialog(
                        "",
                        "Código postal inválido",
                        false,
                        "",
                        true,
                        "Enterado",
                        false,
                        "");
                dialog.show();
            }

        } else if (serviceActive == 4) {
            // The status answer is not read; it only triggers the mensualidades request.
            getMensualidades();

        } else if (serviceActive == 5) {
            // On 200 the new card's token is kept for the next screens and the tarjeta object is
            // forwarded. On 409 the loading dialog closes and the server's error message is shown.
            if (code == 200) {
                JSONObject jsonObject = objectWS.getJSONObject("data");
                JSONObject tarjeta = jsonObject.getJSONObject("tarjeta");
                token_tc = tarjeta.getString("token");
                tarjetaPagos(tarjeta);
            } else if (code == 409) {
                dialogLoading.dismiss();
                myDialog.showSimpleDialog(
                        "",
                        objectWS.getJSONObject("error").getString("message"),
                        true,
                        "Enterado",
                        false,
                        "").show();
            }

        } else if (serviceActive == 7) {
            // Edit path: entries without a token are skipped, and if several tokens match, the
            // last one's id wins. id_tarjeta starting at 0 lets the check below detect that
            // nothing matched.
            if (view_coming == 5) {
                JSONArray jsonArray = objectWS.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject current = jsonArray.getJSONObject(i);
                    if (current.has("token")) {
                        if (token_tc.equals(current.getString("token"))) {
                            id_tarjeta = current.getInt("id");
                        }
                    }
                }
                if (id_tarjeta == 0) {
                    Toast.makeText(this, "Error obteniendo id de tarjeta", Toast.LENGTH_SHORT).show();
                } else {
                    setDirCaja();
                }
            } else {
                // New-card path: the tarjetaPagos answer carries the card id at the top level.
                id_tarjeta = objectWS.getInt("id");
                setDirCaja();
            }

        } else if (serviceActive == 8) {
            // Billing address saved; next comes the payment-method status.
            setFormadePagoTCID();
        } else if (serviceActive == 9) {
            // On 200 an edit moves to the card lookup. On 409 the server's message is shown, as in
            // step 5.
            if (code == 200) {
                if (view_coming == 5) {
                    linkCallT1();
                } else {
                    JSONObject jsonObject = objectWS.getJSONObject("data");
                    JSONObject tarjeta = jsonObject.getJSONObject("tarjeta");
                    tarjetaPagos(tarjeta);
                }
            } else if (code == 409) {
                dialogLoading.dismiss();
                myDialog.showSimpleDialog(
                        "",
                        objectWS.getJSONObject("error").getString("message"),
                        true,
                        "Enterado",
                        false,
                        "").show();
            }
        }
    }

    @Override
    public void onFail() throws JSONException {
    }
}
