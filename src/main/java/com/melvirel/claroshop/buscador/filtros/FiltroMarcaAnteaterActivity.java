/*
 * Shows brands as a multi-choice checkbox list and returns the checked ones to the calling screen.
 * onCreate reads the current selection (a JSON array as text) and a JSON array of brand entries
 * from the Intent. clearArray removes brands that differ only in case or surrounding spaces, and
 * setMarcas builds one checkbox per brand, pre-checking those in the current selection. Apply
 * collects the checked labels and reset clears them; both pass the result to goFilters, which sets
 * RESULT_OK and closes the screen.
 */
package com.melvirel.claroshop.buscador.filtros;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.melvirel.claroshop.R;

import org.json.JSONArray;
import org.json.JSONException;

public class FiltroMarcaAnteaterActivity extends AppCompatActivity {

    /**
     * Selected brands stored as JSON array text such as ["Sony","LG"]; an empty string means none.
     */
    private String marca = "";
    private JSONArray marcas;
    /**
     * Brand entries with repeats removed, in first-seen order; the checkboxes are built from this
     * array.
     */
    private JSONArray marcas_clear = new JSONArray();
    private LinearLayout layout_checkbox;
    private String url_marcas = "";
    private int num_filtros = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtro_marca_anteater);

        marca = getIntent().getStringExtra("marca");
        try {
            marcas = new JSONArray(getIntent().getStringExtra("marcas"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        layout_checkbox = findViewById(R.id.layout_checkbox);

        try {
            clearArray();
            setMarcas(layout_checkbox);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void goBack(View view) {
        finish();
    }

    /**
     * Apply reads the checkbox states at that moment, so it must run after setMarcas has filled
     * the layout.
     */
    public void aplicarFiltro(View view){
        getValueCheckBox(layout_checkbox);
    }

    /**
     * Reset returns an empty selection and a count of 0.
     */
    public void restablecer(View view){
        num_filtros = 0;
        marca = "";
        url_marcas = "";
        goFilters();
    }

    private void goFilters(){
        final Intent intent = new Intent();
        intent.putExtra("url_marcas",url_marcas);
        intent.putExtra("marca",marca);
        intent.putExtra("num_filtros",num_filtros);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Compares "V" values after trim and lower-casing, so " Sony" and "sony" count as one brand
     * and the first entry's original text is kept.
     */
    private void clearArray() throws JSONException {
        for (int i = 0; i < marcas.length(); i++) {
            boolean is_exists = false;
            String marca = marcas.getJSONObject(i).getString("V").trim().toLowerCase();
            if (marcas_clear.length() == 0) {
                marcas_clear.put(marcas.getJSONObject(i));
            }
            for (int ii = 0; ii < marcas_clear.length(); ii++) {
                if (marcas_clear.getJSONObject(ii).getString("V").trim().toLowerCase().equals(marca)) {
                    is_exists = true;
                }
            }
            if (!is_exists) {
                marcas_clear.put(marcas.getJSONObject(i));
            }
        }
    }

    private void setMarcas(LinearLayout layout_checkbox) throws JSONException {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 60);
        Typeface typeface = ResourcesCompat.getFont(this,R.font.font_semi_bold);

        // An empty selection is parsed as "[]"; any other text must be a valid JSON array, or the
        // JSONException stops the checkbox list from being built.
        JSONArray selected_marca = new JSONArray(marca.equals("") ? "[]" : marca);

        for (int i = 0; i < marcas_clear.length(); i++) {

            String marca = marcas_clear.getJSONObject(i).getString("V");

            CheckBox checkBox = new CheckBox(this);
            checkBox.setButtonTintList(getResources().getColorStateList(R.color.primary));
            checkBox.setText(marca);
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            checkBox.setTypeface(typeface);
            checkBox.setLayoutParams(params);
            checkBox.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            for (int im = 0; im < selected_marca.length(); im++) {
                // A match must equal the label exactly, with the same case and spacing as the
                // first kept entry.
                if (selected_marca.get(im).equals(marca)){
                    checkBox.setChecked(true);
                }
            }
            layout_checkbox.addView(checkBox);
        }
    }

    /**
     * Collects the text of each checked box into a JSON array, stores its text form in marca and
     * counts the whole brand selection as one filter.
     */
    private void getValueCheckBox(LinearLayout layout_checkbox) {
        JSONArray selected_marcas = new JSONArray();
                int childCount = layout_checkbox.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = layout_checkbox.getChildAt(i);
                    if (view instanceof CheckBox) {
                        CheckBox checkBox = (CheckBox) view;
                        if (checkBox.isChecked()) {
                            selected_marcas.put(checkBox.getText());
                        }
                    }
                }
                // When nothing is checked no result is set and the screen stays open; clearing a
                // selection goes through restablecer instead.
                if (selected_marcas.length() > 0){
                    marca = selected_marcas.toString();
                    num_filtros++;
                    goFilters();
        }
    }
}
