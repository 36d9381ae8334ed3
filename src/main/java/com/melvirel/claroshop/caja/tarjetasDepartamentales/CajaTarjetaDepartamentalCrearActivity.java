/*
 * Form for adding a department-store card, with a live card preview. As the number is typed, the
 * first two digits choose the Sears or Sanborns style and maximum length, and the preview shows
 * the digits in groups of four. validate checks the fields, and crearTarjeta then POSTs the card.
 * The id in the reply feeds setFormadePagoTCID, which posts a status change for that card. Only
 * after that second reply does nextActivity open the months screen. serviceActive tells
 * processFinish which of the two calls answered, and one loading dialog covers both.
 */
package com.melvirel.claroshop.caja.tarjetasDepartamentales;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.myDialogs.DialogLoading;
import com.melvirel.claroshop.myFunctions.CustomSnack;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.rest.ServiceApi;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CajaTarjetaDepartamentalCrearActivity extends AppCompatActivity implements ServiceApi.ResponseHttp {

    private TextView card_name, card_number, tv_title;
    private CardView card_front;
    private ConstraintLayout c_card_front;
    private String _card_name, _card_number;
    private ImageView ic_banco;
    /**
     * From the intent, 0 when absent; sent as idFormaPago in the status request.
     */
    private int id_forma_pago;
    private int id_tarjeta;
    private RequestBody requestBody = null;
    /**
     * type_tc gets a prefix string from isSears, isSanborns or noValidTC. url_forma_pago gets
     * "sears" or "sanborns" in crearTarjeta and is forwarded to the months screen.
     */
    private String type_tc = "", url_forma_pago;
    /**
     * 1 for the card-creation POST and 2 for the status POST.
     */
    private int serviceActive = 1;
    private ServiceApi serviceApi;
    private static final String SEARS_PREFIX = "6";
    private static final String SANBORNS_PREFIX = "3";
    private TextInputLayout txt_input_num_tarjeta, txt_input_nombre;
    private TextInputEditText ed_nombre, ed_num_tarjeta;
    private Boolean onError = false;
    private AlertDialog dialogLoading;
    private CustomSnack customSnack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caja_tarjeta_departamental_crear);

        id_forma_pago = getIntent().getIntExtra("id_forma_pago", 0);

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Agregar tarjeta");


        card_number = findViewById(R.id.card_number);
        card_name = findViewById(R.id.card_name);

        txt_input_num_tarjeta = findViewById(R.id.txt_input_num_tarjeta);
        txt_input_nombre = findViewById(R.id.txt_input_nombre);
        ed_nombre = findViewById(R.id.ed_nombre);
        ed_num_tarjeta = findViewById(R.id.ed_num_tarjeta);

        card_front = findViewById(R.id.card_front);
        c_card_front = findViewById(R.id.c_card_front);

        ic_banco = findViewById(R.id.ic_banco);

        // Built once here, then shown in crearTarjeta and dismissed in nextActivity, onFail, or
        // the invalid-type return.
        dialogLoading = DialogLoading.cretaeDialogLoading(CajaTarjetaDepartamentalCrearActivity.this);
        customSnack = new CustomSnack(this, getWindow().getDecorView().findViewById(android.R.id.content));

        listenersTarjeta();


    }

    public void goBack(View v)
    {
        finish();
    }

    public void validate(View view)
    {
        onError = false;
        _card_number = ed_num_tarjeta.getText().toString().trim();
        _card_name = ed_nombre.getText().toString().trim();

        // The number field's own check follows, and its message or cleared state replaces what
        // this helper set on that field.
        onError = MyHelper.validateEmptyTextInputEditText(new String[]{_card_number, _card_name}, new TextInputLayout[]{txt_input_num_tarjeta, txt_input_nombre}, onError);

        // Twelve characters is the minimum, so "123456789012" passes; the text watcher's length
        // filter caps input at 12 or 13.
        if (_card_number.length() < 12)
        {
            onError = true;
            txt_input_num_tarjeta.setErrorEnabled(true);
            txt_input_num_tarjeta.setError("El n\u00famero de tarjeta es inv\u00e1lido");
        }
        else
        {
            txt_input_num_tarjeta.setErrorEnabled(false);
            txt_input_num_tarjeta.setError(null);
        }

        if (!onError)
        {
            validateTarjeta();
        }

    }

    private void nextActivity()
    {
        // The loading dialog shown in crearTarjeta stays up through both requests and is dismissed
        // here once they succeed.
        dialogLoading.dismiss();
        Intent i = new Intent(CajaTarjetaDepartamentalCrearActivity.this, CajaTarjetaDepartamentalMesesActivity.class);

        i.putExtra("title_forma_pago", "");
        i.putExtra("url_forma_pago", url_forma_pago);

        startActivity(i);
    }


    private void crearTarjeta()
    {
        // The dialog is shown before the type check, which is why the invalid-type return must
        // dismiss it.
        dialogLoading.show();
        serviceActive = 1;
        JSONObject toSend = new JSONObject();

        // validate has already required 12 or more characters, so the two-character substring in
        // checkType cannot fail here.
        String type = checkType(_card_number);

        if(type.equals("")){dialogLoading.dismiss(); Toast.makeText(this,"Tarjeta inv\u00e1lida", Toast.LENGTH_SHORT).show(); return;}

        url_forma_pago = type;


        try {
            toSend.put("nombre", _card_name);
            toSend.put("numero", _card_number);
            toSend.put("tipo", url_forma_pago);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        boolean showProgressBar = false;
        // No ServiceApi progress bar, because dialogLoading already covers this request and the
        // next.
        int time_out_cunnection_type = 3;
        serviceApi = new ServiceApi(this, showProgressBar, time_out_cunnection_type, "");
        requestBody = serviceApi.makeRequestBody(toSend);
        serviceApi.startConnection("caja/api/tarjetas", requestBody, "POST-CSC-KEY");
    }


    private void setFormadePagoTCID() throws JSONException
    {
        serviceActive = 2;
        boolean showProgressBar = false;
        int time_out_cunnection_type = 3;
        serviceApi = new ServiceApi(this, showProgressBar, time_out_cunnection_type, "");
        JSONObject toSend = new JSONObject();
        // id_tarjeta comes from the creation reply read in processFinish, so this request cannot
        // run before that reply.
        toSend.put("id", id_tarjeta);
        toSend.put("idFormaPago", id_forma_pago);
        toSend.put("action", 2);
        requestBody = serviceApi.makeRequestBody(toSend);
        serviceApi.startConnection("caja/api/tarjetas/estatus", requestBody, "POST-CSC-KEY");
    }



    private void validateTarjeta()
    {
        crearTarjeta();
    }

    private String checkType(String num)
    {
        // Looks only at the first two characters and throws for shorter input. The Sears list is
        // checked first, and the two lists share no entry, so "05…" gives "sears", "11…" gives
        // "sanborns" and "03…" gives "".
        String single = num.substring(0, 2);

        String[] arrSears = {"01", "02", "05", "06", "07", "09", "10", "12", "13", "16", "17", "18", "21",
                "23", "24", "25", "26", "27", "30", "31", "33", "35", "37", "39", "40", "43", "44", "45", "46", "49", "50",
                "51", "53", "56", "59", "60", "62", "63", "66", "68", "70", "71", "73", "74", "78", "79", "80", "81", "85",
                "86", "87", "89", "90", "92", "94", "95", "96", "98"};

        String[] arrsanborns = {"11", "14", "29", "34", "42", "47", "72", "83", "93", "97"};

        for (int i = 0; i < arrSears.length; i++)
        {
            if (arrSears[i].equals(single))
            {
                return "sears";
            }
        }

        for (int i = 0; i < arrsanborns.length; i++)
        {
            if (arrsanborns[i].equals(single))
            {
                return "sanborns";
            }
        }

        return "";
    }

    private void listenersTarjeta()
    {
        ed_num_tarjeta.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String num = s.toString();

                int size = num.length();

                // When the field is empty, the preview shows the placeholder. With one digit the
                // placeholder is set, and then the loop below overwrites it with that digit.
                if (size < 2)
                {
                    noValidTC();
                    card_number.setText("XXXX  XXXX  XXXX  XXXX");
                }

                if (size > 1)
                {

                    String type = checkType(num);
                    if (type.equals("sears"))
                    {
                        // Setting filters replaces any earlier one, so the cap is 13 for a Sears
                        // prefix and 12 for Sanborns. noValidTC does not change it, so the last
                        // cap stays in place.
                        ed_num_tarjeta.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                        isSears();
                    }
                    else if (type.equals("sanborns"))
                    {
                        ed_num_tarjeta.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                        isSanborns();
                    }
                    else
                    {
                        noValidTC();
                    }
                }

                // g counts typed characters, and after every fourth one a space is added.
                // "1234567890123" shows as "1234 5678 9012 3", and "12345678" ends with a trailing
                // space. The text is set on every pass, so the last pass wins.
                int g = 0;

                String temp = "";
                for (int i = 0; i < size; i++)
                {
                    g++;
                    String single = String.valueOf(num.charAt(i));

                    if (g % 4 == 0)
                    {
                        temp += single + " ";
                    }
                    else
                    {
                        temp += single;
                    }


                    card_number.setText(temp);
                }

            }
        });

        ed_nombre.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The preview shows the name without leading or trailing spaces.
                String name = s.toString().trim();
                card_name.setText(name);
            }
        });

    }

    private void isSears()
    {
        type_tc = SEARS_PREFIX;
        ic_banco.setImageResource(R.drawable.ic_sears);
        c_card_front.setBackground(getResources().getDrawable(R.drawable.gradient_td_sears));
    }

    private void isSanborns()
    {
        type_tc = SANBORNS_PREFIX;
        ic_banco.setImageResource(R.drawable.ic_sanborns);
        c_card_front.setBackground(getResources().getDrawable(R.drawable.gradient_td_sanborns));
    }

    private void noValidTC()
    {
        // "0" marks no recognised card type, with no logo and a plain grey card.
        type_tc = "0";
        ic_banco.setImageResource(android.R.color.transparent);
        c_card_front.setBackgroundColor(getResources().getColor(R.color.brown_grey));
    }


    static boolean checkLuhn(String cardNo)
    {
        int nDigits = cardNo.length();

        int nSum = 0;
        boolean isSecond = false;

        // Walks from the last digit leftward and doubles every second digit. A doubled value over
        // 9 adds its two digits, so 7 becomes 14, which counts as 5. For "18", 8 is kept and 1
        // becomes 2, giving 10, which passes. An empty string sums to 0 and also passes.
        for (int i = nDigits - 1; i >= 0; i--)
        {

            int d = cardNo.charAt(i) - '0';

            if (isSecond == true)
                d = d * 2;

            // We add two digits to handle
            // cases that make two digits
            // after doubling
            nSum += d / 10;
            nSum += d % 10;

            isSecond = !isSecond;
        }
        return (nSum % 10 == 0);
    }

    @Override
    public void processFinish(int statusCode, JSONObject response) throws JSONException {
        switch (serviceActive) {
            case 1:
                // The creation reply must hold an integer "id", or JSONException is thrown and the
                // status request is never sent.
                id_tarjeta = response.getInt("id");
                setFormadePagoTCID();
                break;

            case 2:
                nextActivity();
                break;
        }
    }

    @Override
    public void onFail() throws JSONException
    {
        // Dismissing the dialog returns control to the form. serviceActive keeps its value, and
        // the next validate resets it to 1.
        dialogLoading.dismiss();
    }
}
