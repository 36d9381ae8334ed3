/*
 * Collects product filter choices on one screen and hands them back to the caller together with
 * the product list as reshaped by those choices. The launching intent supplies the current
 * selections, the product list and JSON option arrays for categories, brands and discounts.
 * Tapping a row opens a dialog of radio buttons built from the matching array. A choice updates
 * the shared selection fields, the active-filter count and the row label, then immediately sorts
 * or narrows the in-memory list. The field type_btn is set when a dialog opens and is read by the
 * choice listener and by filter(), so the order of those steps matters. Applying returns the list,
 * the count, the order, the category and the discount as a RESULT_OK intent.
 */
package com.melvirel.claroshop.buscador;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.SimpleProductModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;

public class FiltrosActivity extends AppCompatActivity {

    /**
     * Product list received from the intent; filter() sorts it in place or swaps in a narrowed
     * copy, and it is returned under the "model" extra.
     */
    private ArrayList<SimpleProductModel> model;
    /**
     * Option lists for three of the dialogs, parsed from JSON text extras; an empty array hides
     * its row in onCreate.
     */
    private JSONArray array_categorias, array_marcas, array_descuento;

    /**
     * Which dialog was opened last (0 before any); written by showDialogMRadioButton and read
     * later by the radio listener and by filter().
     */
    private int type_btn = 0;
    /**
     * The four dialog kinds, told apart only by comparing these values with ==.
     */
    private static int BTN_MARCAS = 1;
    private static int BTN_CATEGORIAS = 2;
    private static int BTN_ORDENAR = 3;
    private static int BTN_DESCUENTO = 4;

    private TextView txt_ordenar, txt_categoria, txt_marca, txt_descuento;
    private EditText ed_minimo, ed_maximo;
    private LinearLayout linear_categoria, linear_marca, linear_descuento, linear_ordenar;

    /**
     * Counts criteria that went from empty to set; values already preset in the intent are counted
     * in onCreate, and restablecer sets it back to 0.
     */
    private int num_filtros = 0;

    //Variables que contienen los datos a filtrar...
    private String
            id_categoria = "", nombre_categoria = "",
            marca = "",
            order = "",
            minimo = "", maximo = "",
            descuento = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtros);

        // An empty string means "no selection"; equals is called on order, nombre_categoria and
        // descuento below, so the caller must put these extras.
        order = getIntent().getStringExtra("order");
        id_categoria = getIntent().getStringExtra("id_categoria");
        nombre_categoria = getIntent().getStringExtra("nombre_categoria");
        descuento = getIntent().getStringExtra("descuento");

        try {
            // The three arrays arrive as JSON text; a JSONException is only printed, so any array
            // after the failing one keeps its default value.
            model = (ArrayList<SimpleProductModel>) getIntent().getSerializableExtra("model");
            array_categorias = new JSONArray(getIntent().getStringExtra("array_categorias"));
            array_marcas = new JSONArray(getIntent().getStringExtra("array_marcas"));
            array_descuento = new JSONArray(getIntent().getStringExtra("array_descuento"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        txt_ordenar = findViewById(R.id.txt_ordenar);
        txt_categoria = findViewById(R.id.txt_categoria);
        txt_marca = findViewById(R.id.txt_marca);
        txt_descuento = findViewById(R.id.txt_descuento);
        ed_minimo = findViewById(R.id.ed_minimo);
        ed_maximo = findViewById(R.id.ed_maximo);
        linear_categoria = findViewById(R.id.linear_categoria);
        linear_marca = findViewById(R.id.linear_marca);
        linear_descuento = findViewById(R.id.linear_descuento);
        linear_ordenar = findViewById(R.id.linear_ordenar);


        // Rows whose option list is empty are hidden, so no dialog can open with nothing to pick.
        if(array_categorias.length() == 0){
            linear_categoria.setVisibility(View.GONE);
        }

        if(array_marcas.length() == 0){
            linear_marca.setVisibility(View.GONE);
        }

        if(array_descuento.length() == 0){
            linear_descuento.setVisibility(View.GONE);
        }

        // A preset sort order is shown and counted; any value other than "mayor_precio" shows the
        // ascending label, e.g. "menor_precio" shows "De menor a mayor".
        if(!order.equals("")) {
            num_filtros++;

            String t = "De menor a mayor";
            if(order.equals("mayor_precio")){
                t = "De mayor a menor";
            }

            txt_ordenar.setText(t);
            txt_ordenar.setTextColor(getResources().getColor(R.color.green));
        }

        if(!nombre_categoria.equals("")){
            num_filtros++;

            txt_categoria.setText(nombre_categoria);
            txt_categoria.setTextColor(getResources().getColor(R.color.green));
        }

        if(!descuento.equals("")){
            num_filtros++;

            // A preset discount of "20" reads "20% o más", the same label the discount dialog
            // builds.
            txt_descuento.setText(descuento+"% o más");
            txt_descuento.setTextColor(getResources().getColor(R.color.green));
        }

        // All four rows go through one dialog method; only the title and the type constant differ.
        linear_ordenar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogMRadioButton("Ordenar", BTN_ORDENAR);
            }
        });

        linear_categoria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogMRadioButton("Categorias", BTN_CATEGORIAS);
            }
        });

        linear_marca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogMRadioButton("Marcas", BTN_MARCAS);
            }
        });

        linear_descuento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogMRadioButton("Descuento", BTN_DESCUENTO);
            }
        });
    }

    /**
     * Two fixed sort options come from an inline JSON array; org.json's tokenizer accepts the
     * single-quoted strings. The tag keeps the id that the listener stores in order and that the
     * comparator tests.
     */
    private void setOrder(RadioGroup group) throws JSONException {
        String arr = "[{'id':'mayor_precio','name':'De mayor a menor'},{'id':'menor_precio','name':'De menor a mayor'}]";
        JSONArray array = new JSONArray(arr);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        // One params object is shared by every button in the group; setMargins takes pixels, so
        // this is a 19 px gap under each option.
        params.setMargins(0, 0, 0, 19);

        for(int i = 0; i < array.length(); i++) {
            String id = array.getJSONObject(i).getString("id");
            String name = array.getJSONObject(i).getString("name");

            RadioButton rdbtn = new RadioButton(this);
            rdbtn.setButtonTintList(getResources().getColorStateList(R.color.primary));
            rdbtn.setText(name);
            rdbtn.setTag(id);
            rdbtn.setLayoutParams(params);
            // Right-to-left layout mirrors the button, so the radio circle is drawn on the right
            // of the text.
            rdbtn.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

            // Pre-checks the saved choice so the dialog opens showing the current selection.
            if(order.equals(id)){
                rdbtn.setChecked(true);
            }

            group.addView(rdbtn);
        }
    }

    /**
     * Each category object needs "id" and "nombre"; a missing key throws JSONException, which
     * stops the loop, and the caller only prints it. The string id goes in the tag for the
     * listener.
     */
    private void setCategorias(RadioGroup group) throws JSONException {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 19);

        for(int i = 0; i < array_categorias.length(); i++) {
            String id = array_categorias.getJSONObject(i).getString("id");
            String nombre = array_categorias.getJSONObject(i).getString("nombre");

            RadioButton rdbtn = new RadioButton(this);
            rdbtn.setButtonTintList(getResources().getColorStateList(R.color.primary));
            rdbtn.setText(nombre);
            rdbtn.setTag(id);
            rdbtn.setLayoutParams(params);
            rdbtn.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

            if(id.equals(id_categoria)){
                rdbtn.setChecked(true);
            }

            group.addView(rdbtn);
        }
    }

    /**
     * Brand buttons carry no tag; the visible name is the value, which the listener copies into
     * marca and filter() compares with each product's brand.
     */
    private void setMarcas(RadioGroup group) throws JSONException {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 19);

        for(int i = 0; i < array_marcas.length(); i++) {
            String nombre = array_marcas.getJSONObject(i).getString("nombre");

            RadioButton rdbtn = new RadioButton(this);
            rdbtn.setButtonTintList(getResources().getColorStateList(R.color.primary));
            rdbtn.setText(nombre);
            rdbtn.setLayoutParams(params);
            rdbtn.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

            if(nombre.equals(marca)){
                rdbtn.setChecked(true);
            }

            group.addView(rdbtn);
        }
    }

    /**
     * The "value" string is both label and tag: value "30" gives the label "30% o más" and the tag
     * "30", which becomes descuento when chosen.
     */
    private void setDescuento(RadioGroup group) throws JSONException {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 19);

        for(int i = 0; i < array_descuento.length(); i++) {
            String value = array_descuento.getJSONObject(i).getString("value");

            RadioButton rdbtn = new RadioButton(this);
            rdbtn.setButtonTintList(getResources().getColorStateList(R.color.primary));
            rdbtn.setText(value+"% o más");
            rdbtn.setTag(value);
            rdbtn.setLayoutParams(params);
            rdbtn.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

            if(descuento.equals(value)){
                rdbtn.setChecked(true);
            }

            group.addView(rdbtn);
        }
    }

    /**
     * Builds a fresh dialog on every tap. The parameter shadows the field, so it is copied to
     * this.type_btn for the listener and filter() to read after the dialog closes.
     */
    private void showDialogMRadioButton(String title, int type_btn){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_filter_radio_button);

        TextView txt_title = dialog.findViewById(R.id.txt_title);
        RadioGroup radio_group = dialog.findViewById(R.id.radio_group);

        txt_title.setText(title);

        this.type_btn = type_btn;

        try {
            if(type_btn == BTN_CATEGORIAS){
                setCategorias(radio_group);
            }else if(type_btn == BTN_MARCAS){
                setMarcas(radio_group);
            }else if(type_btn == BTN_ORDENAR){
                setOrder(radio_group);
            }else if(type_btn == BTN_DESCUENTO){
                setDescuento(radio_group);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The listener is attached after the buttons are added and pre-checked, so the pre-check
        // does not fire it; only a user choice does.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the id of the chosen button inside the dialog's group, so the
                // lookup goes through the dialog view.
                RadioButton rb = (RadioButton) dialog.findViewById(checkedId);

                if(FiltrosActivity.this.type_btn == BTN_CATEGORIAS){
                    // Counts the criterion only on its first selection; picking a different
                    // category later replaces the value without adding to num_filtros.
                    if(id_categoria.equals("")){
                        num_filtros += 1;
                    }

                    // The tag set in setCategorias holds the category id as a String.
                    id_categoria = (String) rb.getTag();
                    nombre_categoria = rb.getText().toString();

                    txt_categoria.setText(nombre_categoria);
                    txt_categoria.setTextColor(getResources().getColor(R.color.green));
                }else if(FiltrosActivity.this.type_btn == BTN_MARCAS){
                    if(marca.equals("")){
                        num_filtros += 1;
                    }

                    marca = rb.getText().toString();

                    txt_marca.setText(marca);
                    txt_marca.setTextColor(getResources().getColor(R.color.green));
                }else if(FiltrosActivity.this.type_btn == BTN_ORDENAR){
                    if(order.equals("")){
                        num_filtros += 1;
                    }

                    order = (String) rb.getTag();

                    txt_ordenar.setText(rb.getText());
                    txt_ordenar.setTextColor(getResources().getColor(R.color.green));
                }else if(FiltrosActivity.this.type_btn == BTN_DESCUENTO){
                    if(descuento.equals("")){
                        num_filtros += 1;
                    }

                    descuento = (String) rb.getTag();

                    txt_descuento.setText(rb.getText());
                    txt_descuento.setTextColor(getResources().getColor(R.color.green));
                }

                // The chosen criterion is applied to model at once, on top of any earlier sorting
                // or narrowing, and then the dialog closes.
                filter();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void filter(){

        if(type_btn == BTN_ORDENAR){
            // Local comparator that reads order on each comparison; negating compareTo gives
            // descending order, so sale prices 100 and 250 sort as 250, 100 for "mayor_precio" and
            // as 100, 250 otherwise.
            class SalePriceComparator implements Comparator<SimpleProductModel> {
                @Override
                public int compare(SimpleProductModel p1, SimpleProductModel p2) {
                    if(order.equals("mayor_precio")) {
                        return -p1.getSale_price().compareTo(p2.getSale_price());
                    }else {
                        return p1.getSale_price().compareTo(p2.getSale_price());
                    }
                }
            }

            Collections.sort(model, new SalePriceComparator());
        }else{
            // Only products that match the current criterion are copied, then the copy replaces
            // model; products that fail are dropped from the list.
            ArrayList<SimpleProductModel> new_model = new ArrayList<>();

            for(SimpleProductModel m : model){
                if(type_btn == BTN_CATEGORIAS){
                    // The category id is parsed from its String tag each time, e.g. "12" keeps
                    // products whose getIdCategoria() is 12.
                    if(m.getIdCategoria() == Integer.parseInt(id_categoria)){
                        new_model.add(m);
                    }
                }

                if(type_btn == BTN_MARCAS){
                    // Calling equals on marca means a product with a null brand simply does not
                    // match.
                    if(marca.equals(m.getMarca())){
                        new_model.add(m);
                    }
                }

                if(type_btn == BTN_DESCUENTO){
                    // Both sides are parsed as ints: a product with discount "35" stays when
                    // descuento is "30", since 35 >= 30.
                    if(Integer.parseInt(m.getDiscount()) >= Integer.parseInt(descuento)){
                        new_model.add(m);
                    }
                }
            }
            model = new_model;
        }

    }

    /**
     * Closes without calling setResult, so the caller gets RESULT_CANCELED and no extras.
     */
    public void goBack(View view) {
        finish();
    }

    /**
     * Packs the list, the count and the selections into the result; the list goes through the
     * Serializable overload of putExtra.
     */
    private void goBackResult(){
        Intent i = new Intent();

        i.putExtra("model", model);
        i.putExtra("num_filtros", num_filtros);

        i.putExtra("order", order);
        i.putExtra("id_categoria", id_categoria);
        i.putExtra("nombre_categoria", nombre_categoria);
        i.putExtra("descuento", descuento);

        setResult(Activity.RESULT_OK, i);
        finish();
    }

    /**
     * Clears every label, selection field and the count; model is left as it is.
     */
    public void restablecer(View view) {
        num_filtros = 0;

        clearOrdenar();
        clearCategoria();
        clearMarca();
        clearPrecio();
        clearDescuento();
    }

    /**
     * Public and taking a View, the form of a handler wired from a layout's onClick attribute.
     */
    public void aplicarFiltro(View view) {
        goBackResult();
    }

    /**
     * Each clear helper restores the placeholder label in blue and empties its field, so the next
     * choice in that dialog counts toward num_filtros again.
     */
    private void clearOrdenar(){
        txt_ordenar.setText("Selecciona...");
        txt_ordenar.setTextColor(getResources().getColor(R.color.blue));

        order = "";
    }

    private void clearCategoria(){
        txt_categoria.setText("Selecciona...");
        txt_categoria.setTextColor(getResources().getColor(R.color.blue));

        id_categoria = "";
        nombre_categoria = "";
    }

    private void clearMarca(){
        txt_marca.setText("Selecciona...");
        txt_marca.setTextColor(getResources().getColor(R.color.blue));

        marca = "";
    }

    /**
     * Empties both price boxes and the strings that mirror them.
     */
    private void clearPrecio(){
        ed_minimo.setText("");
        ed_maximo.setText("");

        minimo = "";
        maximo = "";
    }

    private void clearDescuento(){
        txt_descuento.setText("Selecciona...");
        txt_descuento.setTextColor(getResources().getColor(R.color.blue));

        descuento = "";
    }
}
