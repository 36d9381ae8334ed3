/*
 * Loads a saved card by its token, shows its masked number, holder name and expiry in a form, and
 * checks that the expiry has not passed before moving on to the address screen. onCreate binds the
 * views and sends a GET request, and the response comes back through processFinish, which fills
 * the form and only then builds the month and year pickers. Until then the picker dialogs stay
 * null and mes and anio stay empty. validate reads the form and, when it passes, nextActivity
 * hands the token, holder name and expiry strings to CajaTCDireccionActivity.
 */
package com.melvirel.claroshop.caja.tcytd;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.rest.ServiceApi;
import com.melvirel.claroshop.ui.caja.formasPago.adapters.TestAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CajaTCEditarActivity  extends AppCompatActivity implements ServiceApi.ResponseHttp {

    /**
     * Null until card data arrives; openFecha checks for that before showing either dialog.
     */
    private Dialog dialog_mes;
    private Dialog dialog_anio;

    private TextInputLayout txt_input_num_tarjeta;
    private TextInputLayout txt_input_nombre;
    private TextInputLayout txt_input_mes;
    private TextInputLayout txt_input_anio;

    private TextInputEditText ed_nombre;
    private TextInputEditText ed_num_tarjeta;
    private TextInputEditText ed_mes;
    private TextInputEditText ed_anio;

    private String _card_number;
    private String _card_name;

    private TextView tv_title;

    private ServiceApi serviceApi ;
    private RequestBody requestBody = null;

    /**
     * Expiry kept as text: mes is the two-digit prefix of a month label, and anio is either the
     * year as loaded or a four-digit year from the picker.
     */
    private String mes = "";
    private String anio = "";

    /**
     * _mes is the zero-based month index and _anio the year exactly as the service returned it;
     * both are used only to preselect picker rows.
     */
    private int _mes;
    private int _anio;

    private String url_forma_pago;
    private String title_forma_pago;
    private String token_tc = "";
    private int id_forma_pago = 0;

    /**
     * Tells processFinish which request a response belongs to; 1 is the card lookup.
     */
    private int serviceActive = 0;
    private Boolean onError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caja_t_c_editar);

        id_forma_pago = getIntent().getIntExtra("id_forma_pago",0);
        title_forma_pago =getIntent().getStringExtra("title_forma_pago");
        url_forma_pago = getIntent().getStringExtra("url_forma_pago");
        token_tc = getIntent().getStringExtra("token_tc");

        tv_title= findViewById(R.id.tv_title);
        tv_title.setText("Editar tarjeta");

        txt_input_num_tarjeta = findViewById(R.id.txt_input_num_tarjeta);
        txt_input_nombre = findViewById(R.id.txt_input_nombre);
        txt_input_mes = findViewById(R.id.txt_input_mes);
        txt_input_anio = findViewById(R.id.txt_input_anio);

        ed_nombre = findViewById(R.id.ed_nombre);
        ed_num_tarjeta = findViewById(R.id.ed_num_tarjeta);
        ed_mes = findViewById(R.id.ed_mes);
        ed_anio = findViewById(R.id.ed_anio);

        try {
            // The request goes out last, because its response writes straight into the views bound
            // above.
            getDatostarjeta();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void goBack(View view) {
        finish();
    }

    public void validate(View view) {
        onError = false;

        _card_number = ed_num_tarjeta.getText().toString().trim();
        _card_name = ed_nombre.getText().toString().trim();

        String[] groupEditText = {_card_number,_card_name,mes,anio};
        TextInputLayout[] groupTexInputLayout = {txt_input_num_tarjeta,txt_input_nombre,txt_input_mes,txt_input_anio};
        // The return value decides whether the expiry check runs; mes and anio are passed as
        // strings, so they stay empty until the card loads or a picker choice is made.
        onError = MyHelper.validateEmptyTextInputEditText(groupEditText,groupTexInputLayout,onError);

        if(onError==false){
            int _mes_actual = Calendar.getInstance().get(Calendar.MONTH);
            // mes holds a prefix such as "05", so this gives 1 to 12.
            int mes_introducido = Integer.parseInt(mes);

            int _anio_actual = Calendar.getInstance().get(Calendar.YEAR);
            int anio_introducido = Integer.parseInt(anio);
            // The stored card keeps its year in two digits ("29"); the picker gives four.
            if (anio_introducido < 100) anio_introducido += 2000;

            // Calendar.MONTH is zero-based, the selected month is not
            if( ((mes_introducido<(_mes_actual+1)) &&  (anio_introducido==_anio_actual)) || (anio_introducido<_anio_actual) ){
                // Example: with today in March 2025, MONTH gives 2, so month 02 of 2025 fails (2 <
                // 3) while 03 passes, and any year before 2025 fails whatever the month.
                onError = true;
                txt_input_mes.setErrorEnabled(true);
                txt_input_mes.setError("El mes es incorrecto");
            }else{
                txt_input_mes.setErrorEnabled(false);
                txt_input_mes.setError(null);
            }

            // Navigation happens only when both the empty check and the expiry check passed.
            if(!onError){ nextActivity(); }
        }
    }

    private void nextActivity() {
        // Only the name and expiry strings go forward, not the masked number; the title is sent
        // blank and view_coming is fixed at 5.
        Intent intent = new Intent(this, CajaTCDireccionActivity.class);
        intent.putExtra("id_forma_pago",id_forma_pago);
        intent.putExtra("title_forma_pago","");
        intent.putExtra("url_forma_pago",url_forma_pago);
        intent.putExtra("card_name",_card_name);
        intent.putExtra("mes",mes);
        intent.putExtra("anio",anio);
        intent.putExtra("token_tc",token_tc);
        intent.putExtra("view_coming",5);
        startActivity(intent);
    }

    private void getDatostarjeta() throws JSONException {

        // Set before the call so the response is routed to setDatosTarjeta.
        serviceActive = 1;
        serviceApi = new ServiceApi(this,true,8,"");
        serviceApi.startConnection("v1/tarjeta/"+token_tc,requestBody,"GET-T1-KEY");
    }

    private void setDatosTarjeta(JSONObject data) throws JSONException {
        // zero-based index into the month list
        _mes = Integer.parseInt(data.getString("expiracion_mes")) - 1;
        _anio = Integer.parseInt(data.getString("expiracion_anio"));
        anio = _anio+"";
        String _numero_tarjeta = data.getString("terminacion");
        _numero_tarjeta = "**** **** **** "+_numero_tarjeta;
        String _nombre_tarjeta = data.getString("nombre");
        ed_num_tarjeta.setText(_numero_tarjeta);
        ed_nombre.setText(_nombre_tarjeta);
        ed_anio.setText(_anio+"");
        // The dialogs are built here, after _mes and _anio are known, because each preselects its
        // row from them.
        dialogMes();
        dialogAnio();
    }

    private void dialogMes(){
        final ArrayList<String> list_meses = new ArrayList<String>();
        list_meses.add("01 - Enero");
        list_meses.add("02 - Febrero");
        list_meses.add("03 - Marzo");
        list_meses.add("04 - Abril");
        list_meses.add("05 - Mayo");
        list_meses.add("06 - Junio");
        list_meses.add("07 - Julio");
        list_meses.add("08 - Agosto");
        list_meses.add("09 - Septiembre");
        list_meses.add("10 - Octubre");
        list_meses.add("11 - Noviembre");
        list_meses.add("12 - Diciembre");

        // Example: an index of 4 gives "05 - Mayo", so mes becomes "05" and the field shows the
        // full label.
        String __mes= list_meses.get(_mes);
        String[] splitData = __mes.split(" ");
        mes = splitData[0];
        ed_mes.setText(__mes);
        final Context context = this;
        // The dialog is only built here; openFecha shows it when the month field is tapped.
        dialog_mes = new Dialog(context);
        dialog_mes.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_mes.setContentView(R.layout.dialog_filter_like_list_new_header);
        TextView tv_title = dialog_mes.findViewById(R.id.tv_title);
        tv_title.setText("Mes");
        ListView listView = dialog_mes.findViewById(R.id.listView);
        final TestAdapter adapter = new TestAdapter(context, list_meses);
        listView.setAdapter(adapter);

        adapter.setSelectedIndex(_mes);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap updates the highlight, closes the dialog and replaces both mes and the
                // shown label with the chosen month.
                adapter.setSelectedIndex(position);
                dialog_mes.dismiss();
                String dat = list_meses.get(position);
                String[] splitData = dat.split(" ");
                mes = splitData[0];
                ed_mes.setText(dat);
            }
        });

    }

    private void dialogAnio(){
        // Offers the current year and the ten after it, eleven entries in all.
        final ArrayList<String> list_anios = new ArrayList<String>();
        int _anio_actual = Calendar.getInstance().get(Calendar.YEAR);
        list_anios.add(_anio_actual+"");
        int position_anio = 0;
        for(int i = 1 ; i<=10; i++){
            int mas_anios = _anio_actual + i;
            list_anios.add(mas_anios+"");
            // position_anio stays 0, the current year, when _anio matches none of the later years;
            // that includes _anio being the current year itself and any year not written in four
            // digits.
            if(mas_anios==_anio){position_anio = i;}
        }

        final Context context = this;
        dialog_anio = new Dialog(context);
        dialog_anio.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_anio.setContentView(R.layout.dialog_filter_like_list_new_header);
        TextView tv_title = dialog_anio.findViewById(R.id.tv_title);
        tv_title.setText("Año");
        ListView listView = dialog_anio.findViewById(R.id.listView);
        final TestAdapter adapter = new TestAdapter(context, list_anios);
        listView.setAdapter(adapter);

        adapter.setSelectedIndex(position_anio);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedIndex(position);
                dialog_anio.dismiss();
                // A choice here replaces anio with a four-digit year.
                anio = list_anios.get(position);
                anio = String.valueOf(anio);
                ed_anio.setText(anio);
            }
        });

    }

    /**
     * Shared click handler for both expiry fields, picking the dialog by the id of the tapped
     * view.
     */
    public void openFecha(View view) {
        switch (view.getId()){
            case R.id.ed_mes:
                if (dialog_mes != null) { dialog_mes.show(); }
                break;
            case R.id.ed_anio:
                if (dialog_anio != null) { dialog_anio.show(); }
                break;
        }
    }

    @Override
    public void processFinish(int method, JSONObject response) throws JSONException {
        // Only the card lookup is handled; responses arriving with any other serviceActive value
        // are ignored.
        switch (serviceActive){
            case 1:
                // The card object is expected under data.tarjeta; a missing key throws
                // JSONException out of this method.
                setDatosTarjeta(response.getJSONObject("data").getJSONObject("tarjeta"));
                break;
        }
    }

    @Override
    public void onFail() throws JSONException {

    }
}
