/*
 * Collects a new card's number, holder name, expiry month and year, and CVV, and mirrors them live
 * onto a drawn card preview. On submit it checks them and passes them to CajaTCDireccionActivity.
 * onCreate binds the views, then wires several listeners: text watchers that detect the brand from
 * the number's leading digits and restyle the preview, a shared focus listener that flips the
 * preview to its back for the CVV, and two list dialogs that fill mes and anio. validate reads
 * those fields and the dialog results, runs length, expiry and CVV checks, then the Luhn checksum,
 * and only then starts the next screen with every value as an extra. The brand code kept in
 * type_tc is the shared state that decides number length, CVV size and which side of the preview
 * is used.
 */
package com.melvirel.claroshop.caja.tcytd;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.myFunctions.CustomSnack;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.ui.caja.formasPago.adapters.TestAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;

public class CajaTarjetaCreditoCrearActivity extends AppCompatActivity {

    private TextInputLayout txt_input_num_tarjeta, txt_input_nombre, txt_input_mes, txt_input_anio, txt_input_cvv;
    private int id_forma_pago;
    private String title_forma_pago;
    private String url_forma_pago;
    private TextView tv_title, tv_cvv_amex, tv_cvv, tv_mes, tv_anio, tv_decoration, card_number, card_name;
    private TextInputEditText ed_nombre, ed_num_tarjeta, ed_mes, ed_anio, ed_cvv;
    private View view;

    /**
     * Brand code set by the number watcher: "4", "5", "3" or "636318" for a recognised prefix, "0"
     * after an unrecognised or emptied number, and "" before any typing. Both validate and the CVV
     * listeners compare it against "3" to switch to 15-digit numbers and 4-digit CVVs.
     */
    private String type_tc = "";

    private ImageView ic_banco, ic_banco_back;

    private CardView card_front, card_back;

    private Dialog dialog_mes, dialog_anio;
    /**
     * Filled only by the month and year dialogs and the CVV watcher, not read back from the edit
     * texts, so validate sees "" until the user picks or types a value; mes keeps its leading
     * zero, such as "03".
     */
    private String mes = "", anio = "", cvv = "";
    /**
     * Trimmed copies taken by validate and reused by validateTarjeta and nextActivity, so those
     * two must run only after validate has set them.
     */
    private String _card_name, _card_number;

    private ConstraintLayout c_card_front, c_card_back;

    /**
     * Leading-digit patterns checked with startsWith in this order, both in the number watcher and
     * in nextActivity; CARNET_PREFIX matches only once all six digits are typed, so shorter inputs
     * beginning with 6 fall to the unrecognised branch.
     */
    private static final String VISA_PREFIX = "4";
    private static final String MASTERCARD_PREFIX = "5";
    private static final String AMEX_PREFIX = "3";
    private static final String CARNET_PREFIX = "636318";

    private CustomSnack customSnack;

    /**
     * Accumulates failures across the checks in validate and is reset at the start of each call.
     */
    private Boolean onError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caja_t_c_crear);

        id_forma_pago = getIntent().getIntExtra("id_forma_pago", 0);
        title_forma_pago = getIntent().getStringExtra("title_forma_pago");
        url_forma_pago = getIntent().getStringExtra("url_forma_pago");

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Agregar tarjeta");

        card_number = findViewById(R.id.card_number);
        card_name = findViewById(R.id.card_name);

        txt_input_num_tarjeta = findViewById(R.id.txt_input_num_tarjeta);
        txt_input_nombre = findViewById(R.id.txt_input_nombre);
        txt_input_mes = findViewById(R.id.txt_input_mes);
        txt_input_anio = findViewById(R.id.txt_input_anio);
        txt_input_cvv = findViewById(R.id.txt_input_cvv);

        ed_nombre = findViewById(R.id.ed_nombre);
        ed_num_tarjeta = findViewById(R.id.ed_num_tarjeta);
        ed_mes = findViewById(R.id.ed_mes);
        ed_anio = findViewById(R.id.ed_anio);
        ed_cvv = findViewById(R.id.ed_cvv);

        card_front = findViewById(R.id.card_front);
        card_back = findViewById(R.id.card_back);
        c_card_front = findViewById(R.id.c_card_front);
        c_card_back = findViewById(R.id.c_card_back);
        ic_banco = findViewById(R.id.ic_banco);
        ic_banco_back = findViewById(R.id.ic_banco_back);
        tv_cvv = findViewById(R.id.tv_cvv);
        tv_cvv_amex = findViewById(R.id.tv_cvv_amex);
        tv_mes = findViewById(R.id.tv_mes);
        tv_anio = findViewById(R.id.tv_anio);
        tv_decoration = findViewById(R.id.tv_decoration);

        // The activity's content view anchors CustomSnack messages and is the view handed to
        // validate from the keyboard action.
        view = getWindow().getDecorView().findViewById(android.R.id.content);
        customSnack = new CustomSnack(this,view);

        ed_cvv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing the keyboard's go action on the CVV field submits the form; returning
                // false lets the editor's default handling for the action still run.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    validate(view);
                }
                return false;
            }
        });

        // Watchers and dialogs are set up after every findViewById call because their listeners
        // use the bound fields.
        listenersTarjeta();
        listenerCVV();
        dialogMes();
        dialogAnio();

    }

    public void goBack(View view) {
        finish();
    }

    public void validate(View v) {
        onError = false;

        _card_number = ed_num_tarjeta.getText().toString().trim();
        _card_name = ed_nombre.getText().toString().trim();

        // Values and layouts are listed in the same order, so entry i of one goes with entry i of
        // the other; the helper's result replaces onError.
        String[] inputEditTextsStr = new String[]{_card_number, _card_name, mes, anio, cvv};
        TextInputLayout[] textInputLayout = new TextInputLayout[]{txt_input_num_tarjeta, txt_input_nombre, txt_input_mes, txt_input_anio, txt_input_cvv};

        onError = MyHelper.validateEmptyTextInputEditText(inputEditTextsStr, textInputLayout, onError);

        //minimo de caracteres en el numero de la tarjeta
        int _lengt = 16;
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(16);
        // A type_tc of "3" lowers the required length to 15; every other brand code, including "0"
        // and "", requires 16 digits.
        if (type_tc.equals("3")) {
            _lengt = 15;
            ed_num_tarjeta.setFilters(filterArray);
        }
        // Example: with type_tc "3", 14 digits fails with the 15-digit message, while 15 digits
        // clears the error.
        if (_card_number.length() < _lengt) {
            onError = true;
            txt_input_num_tarjeta.setErrorEnabled(true);
            txt_input_num_tarjeta.setError("El número de tarjeta debe contener " + _lengt + " dígitos");
        } else {
            txt_input_num_tarjeta.setErrorEnabled(false);
            txt_input_num_tarjeta.setError(null);
        }

        //fecha
        if (!onError) {
            // Calendar.MONTH counts from 0, hence the + 1 below. If the current month index is 4,
            // months 01 to 04 of the current year are rejected, while any month of a later year
            // passes.
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
            // Integer.parseInt throws NumberFormatException on an empty string, so this block
            // depends on the earlier checks having set onError whenever mes or anio is still
            // unpicked; "03" parses to 3.
            int expiryMonth = Integer.parseInt(mes);
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            int expiryYear = Integer.parseInt(anio);
            if (expiryMonth < currentMonth + 1 && expiryYear == currentYear) {
                onError = true;
                txt_input_mes.setErrorEnabled(true);
                txt_input_mes.setError("El mes es incorrecto");
            } else {
                txt_input_mes.setErrorEnabled(false);
                txt_input_mes.setError(null);
            }
            //mincial de caracteres del cvv
            if (type_tc.equals("3")) {
                // Required CVV length follows the brand: 4 digits for type_tc "3", 3 otherwise,
                // matching the length caps set in the focus listener.
                if (cvv.length() < 4) {
                    onError = true;
                    txt_input_cvv.setErrorEnabled(true);
                    txt_input_cvv.setError("El cvv debe de contener 4 dígitos");
                } else {
                    txt_input_cvv.setErrorEnabled(false);
                    txt_input_cvv.setError(null);
                }
            } else {
                if (cvv.length() < 3) {
                    onError = true;
                    txt_input_cvv.setErrorEnabled(true);
                    txt_input_cvv.setError("El cvv debe de contener 3 dígitos");
                } else {
                    txt_input_cvv.setErrorEnabled(false);
                    txt_input_cvv.setError(null);
                }
            }
        }


        // The Luhn check runs only when every field check passed, so the invalid-card snack never
        // appears alongside field errors.
        if (!onError) {
            validateTarjeta();
        }
    }

    /**
     * Runs checkLuhn on the number stored by validate; passing opens the address screen, while
     * failing shows an error snack and stays.
     */
    private void validateTarjeta() {
        if (checkLuhn(_card_number)) {
            nextActivity();
        } else {
            customSnack.showMessage("Tarjeta inválida", "error", false);
        }
    }

    /**
     * Recomputes the brand from _card_number with the same prefix order as the watcher and
     * overwrites the url_forma_pago received in the intent; title_forma_pago is sent empty.
     * Example: a number starting 636318 skips the first three branches and sends "carnet".
     */
    private void nextActivity(){
        Intent i = new Intent(this, CajaTCDireccionActivity.class);
        if (_card_number.startsWith(VISA_PREFIX)) {
            url_forma_pago = "visa";
        } else if (_card_number.startsWith(MASTERCARD_PREFIX)) {
            url_forma_pago = "mastercard";
        } else if (_card_number.startsWith(AMEX_PREFIX)) {
            url_forma_pago = "amex";
        } else if (_card_number.startsWith(CARNET_PREFIX)) {
            url_forma_pago = "carnet";
        } else {
            url_forma_pago = "default";
        }
        i.putExtra("id_forma_pago",id_forma_pago);
        i.putExtra("title_forma_pago","");
        i.putExtra("url_forma_pago",url_forma_pago);
        i.putExtra("card_number",_card_number);
        i.putExtra("card_name",_card_name);
        i.putExtra("mes",mes);
        i.putExtra("anio",anio);
        i.putExtra("cvv",cvv);
        startActivity(i);
    }


    public void openFecha(View v) {
        // Dispatches on the clicked view's id, and any other view does nothing. Both dialogs exist
        // only after onCreate has called dialogMes and dialogAnio.
        switch (v.getId()) {
            case R.id.ed_mes:
                dialog_mes.show();
                break;
            case R.id.ed_anio:
                dialog_anio.show();
                break;
        }
    }

    private void dialogMes() {
        // Labels use the form "NN - Name", and the click handler keeps the text before the first
        // space, so this format decides the value of mes.
        final ArrayList<String> list_meses = new ArrayList<>();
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

        dialog_mes = new Dialog(this);
        dialog_mes.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_mes.setContentView(R.layout.dialog_filter_like_list_new_header);
        TextView _tv_title = dialog_mes.findViewById(R.id.tv_title);
        _tv_title.setText("Mes");
        ListView mListView = dialog_mes.findViewById(R.id.listView);
        final TestAdapter adapter = new TestAdapter(CajaTarjetaCreditoCrearActivity.this, list_meses);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Records the position in the adapter before closing the dialog; the same dialog
                // and adapter are reused on every open.
                adapter.setSelectedIndex(position);
                dialog_mes.dismiss();
                String itemSelected = list_meses.get(position);
                String[] itemSelected_array = itemSelected.split(" ");

                // For "03 - Marzo", mes becomes "03", the field shows the full label and the
                // preview shows "03".
                mes = itemSelected_array[0];
                ed_mes.setText(itemSelected);
                tv_mes.setText(mes);
            }
        });
    }

    private void dialogAnio() {
        final ArrayList<String> list_anios = new ArrayList<>();
        // Offers the current year and the next ten, eleven entries in all, computed once when the
        // activity is created.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        list_anios.add("" + currentYear);
        for (int i = 1; i <= 10; i++) {
            list_anios.add("" + (currentYear + i));
        }
        dialog_anio = new Dialog(this);
        dialog_anio.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_anio.setContentView(R.layout.dialog_filter_like_list_new_header);
        TextView _tv_title = dialog_anio.findViewById(R.id.tv_title);
        _tv_title.setText("Año");

        ListView mListView = dialog_anio.findViewById(R.id.listView);
        final TestAdapter adapter = new TestAdapter(CajaTarjetaCreditoCrearActivity.this, list_anios);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                adapter.setSelectedIndex(position);
                dialog_anio.dismiss();
                anio = list_anios.get(position);
                ed_anio.setText(anio);
                // Characters 2 and 3 of a four-digit year are its last two digits for the preview;
                // this relies on every entry in list_anios having four digits.
                tv_anio.setText("" + anio.charAt(2) + anio.charAt(3));
            }
        });
    }

    private void listenersTarjeta() {
        ed_num_tarjeta.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit and re-detects the brand from the whole text each time, so
                // deleting the leading digit restyles or resets the preview.
                String _numTarjeta = editable.toString();
                int _slongitudeString = _numTarjeta.length();
                //validación de tipo de tarjeta
                if (_slongitudeString == 0) {
                    // An empty field resets the brand and puts the masked placeholder on the
                    // preview; the loop below then runs zero times, so the placeholder stays.
                    noValidTC();
                    card_number.setText("XXXX  XXXX  XXXX  XXXX");
                } else if (_slongitudeString >= 1) {
                    if (_numTarjeta.startsWith(VISA_PREFIX)) {
                        isVisa();
                    } else if (_numTarjeta.startsWith(MASTERCARD_PREFIX)) {
                        isMasterCard();
                    } else if (_numTarjeta.startsWith(AMEX_PREFIX)) {
                        isAmex();
                    } else if (_numTarjeta.startsWith(CARNET_PREFIX)) {
                        isCarnet();
                    } else {
                        // Any text matching no prefix, including the first five digits of a 636318
                        // number, calls noValidTC, which also clears the CVV field.
                        noValidTC();
                    }
                }
                // Show the number on the card grouped in blocks of four digits
                String _t = "";
                // independentIndex counts characters from 1, so a space follows every fourth one:
                // "123456" becomes "1234 56". The preview is set inside the loop, and its last
                // assignment holds the full grouped text.
                int independentIndex = 1;
                for (int index = 0; index < _slongitudeString; index++) {
                    String _char = String.valueOf(_numTarjeta.charAt(index));
                    if (independentIndex % 4 == 0) {
                        _t = _t + _char + " ";
                    } else {
                        _t = _t + _char;
                    }
                    card_number.setText(_t);
                    independentIndex++;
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
            public void afterTextChanged(Editable editable) {
                // Mirrors the trimmed name onto the preview on each edit; validate trims again on
                // submit.
                String _txt = editable.toString().trim();
                card_name.setText(_txt);
            }
        });
    }

    private void listenerCVV() {

        // One listener is shared by the name, number and CVV fields. Focus on the CVV field
        // prepares it for the current brand, and focus on either other field brings the front of
        // the preview back. Any loss of focus hides the CVV helper text.
        View.OnFocusChangeListener listener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (view.getId() == R.id.ed_cvv) {
                        // For brands other than "3", the CVV is capped at 3 characters and the
                        // preview flips to its back. For "3", it is capped at 4 and shown on the
                        // front in tv_cvv_amex without flipping.
                        if (!type_tc.equals("3")) {
                            InputFilter[] filterArray = new InputFilter[1];
                            filterArray[0] = new InputFilter.LengthFilter(3);
                            ed_cvv.setFilters(filterArray);
                            txt_input_cvv.setHelperTextEnabled(true);
                            txt_input_cvv.setHelperText("El CVV son 3 números y se localizan en la parte posterior de la tarjeta");
                            showBack();
                        } else {
                            InputFilter[] filterArray = new InputFilter[1];
                            filterArray[0] = new InputFilter.LengthFilter(4);
                            ed_cvv.setFilters(filterArray);
                            txt_input_cvv.setHelperTextEnabled(true);
                            txt_input_cvv.setHelperText("El CVV son 4 números que se localizan en la parte frontal de la tarjeta");
                            tv_cvv_amex.setVisibility(View.VISIBLE);

                        }
                    } else {
                        // The front is restored only if showBack has hidden it, so moving between
                        // name and number causes no animation.
                        if (card_front.getVisibility() == View.GONE) {
                            showfront();
                        }
                    }
                } else {
                    // Runs when any of the three fields loses focus, not only the CVV field, and
                    // clears the CVV helper either way.
                    txt_input_cvv.setHelperTextEnabled(false);
                    txt_input_cvv.setHelperText(null);
                }
            }
        };
        ed_nombre.setOnFocusChangeListener(listener);
        ed_num_tarjeta.setOnFocusChangeListener(listener);
        ed_cvv.setOnFocusChangeListener(listener);

        //Lógica del texto en el CVV -> cambio en el textView del CVV
        ed_cvv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String _txt = editable.toString().trim();
                // cvv is the value validate checks and nextActivity sends; the watcher writes it
                // to whichever preview label the current brand uses.
                cvv = _txt;
                //si el texto es amex cambia directamente el textView de la tarjeta american
                //de lo contrario cambia el de la tarjeta por defecto
                if (type_tc.equals("3")) {
                    tv_cvv_amex.setText(_txt);
                } else {
                    tv_cvv.setText(_txt);
                }
            }
        });
    }

    private void showBack() {
        // Fades the front out over 150 ms, then hides it and fades the back in from alpha 0 over
        // another 150 ms. Clearing the listener on the second animation matters because a view's
        // animator keeps its listener between animate() calls. Without it, the listener left on
        // card_back by showfront would hide the back again when this fade-in ends.
        card_front.animate().alpha(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                card_front.setVisibility(View.GONE);
                card_back.setAlpha(0f);
                card_back.setVisibility(View.VISIBLE);
                card_back.animate().alpha(1f).setDuration(150).setListener(null);
            }
        });
    }

    private void showfront() {
        // Mirror of showBack with the two sides swapped; setListener(null) likewise stops the
        // listener left on card_front by showBack from hiding the front after it fades in.
        card_back.animate().alpha(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                card_back.setVisibility(View.GONE);
                card_front.setAlpha(0f);
                card_front.setVisibility(View.VISIBLE);
                card_front.animate().alpha(1f).setDuration(150).setListener(null);
            }
        });
    }

    private void isVisa() {
        // Each brand method caps the number field with a LengthFilter, records the brand code in
        // type_tc and restyles both faces of the preview; this one allows 16 digits.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(16);
        ed_num_tarjeta.setFilters(filterArray);
        type_tc = "4";
        ic_banco.setImageResource(R.drawable.ic_visa);
        ic_banco_back.setImageResource(R.drawable.ic_visa);
        c_card_front.setBackground(getResources().getDrawable(R.drawable.gradient_tc_visa));
        c_card_back.setBackground(getResources().getDrawable(R.drawable.gradient_tc_visa));
        tv_decoration.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.visa_color)));
    }

    private void isMasterCard() {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(16);
        ed_num_tarjeta.setFilters(filterArray);
        type_tc = "5";
        ic_banco.setImageResource(R.drawable.ic_master_white);
        ic_banco_back.setImageResource(R.drawable.ic_master_white);
        c_card_front.setBackground(getResources().getDrawable(R.drawable.gradient_tc_mastercard));
        c_card_back.setBackground(getResources().getDrawable(R.drawable.gradient_tc_mastercard));
        tv_decoration.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.mastercard_color)));
    }

    private void isAmex() {
        InputFilter[] filterArray = new InputFilter[1];
        // Allows 15 digits and sets type_tc to "3", the code validate and the CVV listeners test
        // for the four-digit CVV; unlike the other brand methods, it leaves the tv_decoration tint
        // unchanged.
        filterArray[0] = new InputFilter.LengthFilter(15);
        ed_num_tarjeta.setFilters(filterArray);
        type_tc = "3";
        ic_banco.setImageResource(R.drawable.ic_american);
        ic_banco_back.setImageResource(R.drawable.ic_american);
        c_card_front.setBackground(getResources().getDrawable(R.drawable.gradient_tc_amex));
        c_card_back.setBackground(getResources().getDrawable(R.drawable.gradient_tc_amex));
    }

    private void isCarnet() {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(16);
        ed_num_tarjeta.setFilters(filterArray);
        type_tc = "636318";
        ic_banco.setImageResource(R.drawable.ic_carnet);
        ic_banco_back.setImageResource(R.drawable.ic_carnet);
        c_card_front.setBackground(getResources().getDrawable(R.drawable.gradient_carnet));
        c_card_back.setBackground(getResources().getDrawable(R.drawable.gradient_carnet));
        tv_decoration.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.carnet_color)));
    }

    /**
     * Resets to code "0" and default styling. It clears ed_cvv before writing "CVV" into tv_cvv
     * because clearing fires the CVV watcher, which writes an empty string there; this order
     * leaves the placeholder showing. No length filter is set here, so the number field keeps the
     * cap from the last recognised brand.
     */
    private void noValidTC() {
        type_tc = "0";
        tv_cvv_amex.setVisibility(View.GONE);
        tv_cvv_amex.setText("");
        ed_cvv.setText("");
        tv_cvv.setText("CVV");
        ic_banco.setImageResource(R.drawable.ic_tdc_default);
        ic_banco_back.setImageResource(R.drawable.ic_tdc_default);
        c_card_front.setBackground(getResources().getDrawable(R.drawable.gradient_default));
        c_card_back.setBackground(getResources().getDrawable(R.drawable.gradient_default));
        tv_decoration.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.default_tc_color)));
    }


    /**
     * Luhn checksum: walking from the rightmost digit, every second digit is doubled, the digits
     * of each value are summed, and the number passes when the total is a multiple of 10. Example
     * "59": 9 adds 9, then 5 doubles to 10, adding 10/10 = 1 and 10%10 = 0, for a total of 10, so
     * it passes. An empty string gives a sum of 0 and returns true.
     */
    static boolean checkLuhn(String cardNo) {
        int nDigits = cardNo.length();
        int nSum = 0;
        boolean isSecond = false;
        for (int i = nDigits - 1; i >= 0; i--) {
            int d = cardNo.charAt(i) - '0';
            if (isSecond == true)
                d = d * 2;
            // We add two digits to handle
            // cases that make two digits after
            // doubling
            nSum += d / 10;
            nSum += d % 10;
            isSecond = !isSecond;
        }
        return (nSum % 10 == 0);
    }
}
