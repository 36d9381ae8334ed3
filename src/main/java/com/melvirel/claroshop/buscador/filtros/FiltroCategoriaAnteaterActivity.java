/*
 * Shows a single-choice list of product categories and returns the one the user picks to the
 * calling screen. onCreate reads the current category id, an origin code and a JSON array of
 * categories from the launching Intent, removes entries with repeated ids, then builds one radio
 * button per remaining category. Picking a button or pressing reset fills the id, name and
 * filter-count fields and hands them to goFilters, which sets RESULT_OK with those extras and
 * closes the screen.
 */
package com.melvirel.claroshop.buscador.filtros;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.melvirel.claroshop.R;

import org.json.JSONArray;
import org.json.JSONException;

public class FiltroCategoriaAnteaterActivity extends AppCompatActivity {

    private RadioGroup radio_group;

    /**
     * Origin code from the Intent (0 when absent); when it equals COOMING_VIEW_CATEGORIAS_TYPE,
     * restablecer keeps the current category id instead of blanking it.
     */
    private int comming_view = 0;
    private String id_categoria = "";
    private static final int COOMING_VIEW_CATEGORIAS_TYPE = 1;
    private JSONArray categorias;
    /**
     * Categories with repeated ids removed, in first-seen order; setCategorias builds its buttons
     * from this array, not from categorias.
     */
    private JSONArray categorias_clear = new JSONArray();
    /**
     * Number of active filters sent back; it starts at 0 and the screen closes on the first
     * selection, so it is returned as 0 or 1.
     */
    private int num_filtros = 0;
    private String nombre_categoria = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtro_categoria_anteater);

        comming_view = getIntent().getIntExtra("comming_view", 0);
        id_categoria = getIntent().getStringExtra("id_categoria");
        try {
            categorias = new JSONArray(getIntent().getStringExtra("categorias"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        radio_group = findViewById(R.id.radio_group);
        try {
            // With more than one entry the list is de-duplicated; a single entry is copied as is.
            // An empty array makes getJSONObject(0) throw, which is caught below, so no buttons
            // are shown.
            if (categorias.length() > 1) {
                clearArray();
            } else {
                categorias_clear.put(categorias.getJSONObject(0));
            }
            setCategorias(radio_group);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void goBack(View view) {
        finish();
    }

    /**
     * Reset returns an empty name and a count of 0, and an empty id unless the screen was opened
     * from the category origin.
     */
    public void restablecer(View view) {
        num_filtros = 0;
        if (comming_view != COOMING_VIEW_CATEGORIAS_TYPE){
            id_categoria = "";
        }
        nombre_categoria = "";
        goFilters();
    }

    /**
     * Every exit that reports a choice goes through here, so the caller always gets all three
     * extras together.
     */
    private void goFilters(){
        final Intent intent = new Intent();
        intent.putExtra("id_categoria",id_categoria);
        intent.putExtra("nombre_categoria",nombre_categoria);
        intent.putExtra("num_filtros",num_filtros);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Keeps the first entry for each "id", e.g. ids [5, 7, 5] become [5, 7]; an entry with no "id"
     * key throws JSONException.
     */
    private void clearArray() throws JSONException {
        for (int i = 0; i < categorias.length(); i++) {
            boolean is_exists = false;
            String id = categorias.getJSONObject(i).getString("id");
            // Seeds the result with the first entry; the inner loop then finds that same id, so it
            // is not added a second time.
            if (categorias_clear.length() == 0) {
                categorias_clear.put(categorias.getJSONObject(i));
            }
            for (int ii = 0; ii < categorias_clear.length(); ii++) {
                if (categorias_clear.getJSONObject(ii).getString("id").equals(id)) {
                    is_exists = true;
                }
            }
            if (!is_exists) {
                categorias_clear.put(categorias.getJSONObject(i));
            }
        }
    }

    private void setCategorias(RadioGroup radio_group) throws JSONException {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 60);
        Typeface typeface = ResourcesCompat.getFont(this,R.font.font_semi_bold);

        for (int i = 0; i < categorias_clear.length(); i++) {

            String id_categoria = categorias_clear.getJSONObject(i).getString("id");
            String nombre_categoria = categorias_clear.getJSONObject(i).getString("name");
            String padre;
            // A parent stored as the text "null" counts as no parent; otherwise the label becomes
            // "Parent - Name", e.g. "Electronics - TV".
            if (categorias_clear.getJSONObject(i).getString("padre").equals("null")){
                padre = "";
            }else {
                padre = categorias_clear.getJSONObject(i).getString("padre");
            }

            RadioButton radio_btn = new RadioButton(this);
            radio_btn.setButtonTintList(getResources().getColorStateList(R.color.primary));
            if (!padre.equals("")){
                nombre_categoria = padre + " - " + nombre_categoria;
            }
            radio_btn.setText(nombre_categoria);
            // The tag carries the category id, which the listener reads back instead of the label.
            radio_btn.setTag(id_categoria);
            radio_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            radio_btn.setTypeface(typeface);
            radio_btn.setLayoutParams(params);
            radio_btn.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            // The local id_categoria hides the field, so this.id_categoria is the id received from
            // the Intent; the matching button starts checked.
            if (id_categoria.equals(this.id_categoria)){
                radio_btn.setChecked(true);
            }
            radio_group.addView(radio_btn);
        }

        // The listener is attached only after the loop, so the setChecked call for the current
        // category does not trigger it and close the screen.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = radio_group.findViewById(checkedId);
                num_filtros++;
                // The name sent back is the full label, including any parent prefix.
                id_categoria = (String) radioButton.getTag();
                nombre_categoria = radioButton.getText().toString();
                goFilters();
            }
        });
    }
}
