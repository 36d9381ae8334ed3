/*
 * Shows discount thresholds as a single-choice list and returns the chosen one to the calling
 * screen. onCreate reads the current threshold and a JSON array of discount values from the
 * Intent, groups the values into tens-based buckets with createArray, sorts the buckets with sort,
 * and builds one radio button per bucket in setDescuento. Picking a button or pressing reset sets
 * the threshold and filter count, and goFilters returns them with RESULT_OK and closes the screen.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FiltroDescuentoAnteaterActivity extends AppCompatActivity {

    private String descuento = "";
    private JSONArray descuentos;
    /**
     * One {"val": bucket} object per distinct bucket that createArray found.
     */
    private JSONArray array_descuentos = new JSONArray();
    /**
     * Bucket strings already added, so createArray can skip repeats.
     */
    private JSONArray contains = new JSONArray();
    private RadioGroup radio_group;
    private String url_discount = "";
    private int num_filtros = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtro_descuento_anteater);

        descuento = getIntent().getStringExtra("descuento");
        try {
            descuentos = new JSONArray(getIntent().getStringExtra("descuentos"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        radio_group = findViewById(R.id.radio_group);
        try {
            createArray();
            // descuentos is replaced by the sorted buckets; the button tags are indexes into this
            // sorted array, so it must not change after setDescuento runs.
            descuentos = sort(array_descuentos, "val", true);

            setDescuento(radio_group);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void goBack(View view) {
        finish();
    }

    /**
     * Reset sends back an empty threshold and a count of 0.
     */
    public void restablecer(View view){
        num_filtros = 0;
        descuento = "";
        goFilters();
    }

    private void goFilters(){
        final Intent intent = new Intent();
        intent.putExtra("descuento",descuento);
        intent.putExtra("num_filtros",num_filtros);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Takes the first character of each "V" value and appends "0", e.g. "35" and "38" both give
     * bucket "30", which is added once.
     */
    private void createArray() throws JSONException {
        for (int i = 0; i < descuentos.length(); i++) {
            String discount = descuentos.getJSONObject(i).getString("V");
            JSONObject json_obj = new JSONObject();
            boolean exists = false;
            // The value "0" and any one-character value are skipped, so "5" produces no bucket.
            if (!discount.equals("0")) {
                if (discount.length() > 1) {
                    String val_discount = discount.substring(0,1);
                    for (int d = 0; d < contains.length(); d++) {
                        if (contains.getString(d).equals(val_discount + "0")) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        contains.put(val_discount + "0");
                        json_obj.put("val", val_discount + "0");
                        array_descuentos.put(json_obj);
                    }
                }
            }
        }
    }

    private void setDescuento(RadioGroup radio_group) throws JSONException {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 60);
        Typeface typeface = ResourcesCompat.getFont(this,R.font.font_semi_bold);

        for (int i = 0; i < descuentos.length(); i++) {
            String discount = descuentos.getJSONObject(i).getString("val");
            RadioButton radio_btn = new RadioButton(this);
            radio_btn.setButtonTintList(getResources().getColorStateList(R.color.primary));
            // Label reads like "Descuento del 30% o más", using the bucket as the percentage.
            radio_btn.setText("Descuento del " + discount + "% o más");
            radio_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            radio_btn.setTypeface(typeface);
            // The tag is the position in descuentos; the listener uses it to read the bucket value
            // back.
            radio_btn.setTag(i);
            radio_btn.setLayoutParams(params);
            radio_btn.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            // The bucket equal to the threshold received from the Intent starts checked.
            if (descuento.equals(discount)){
                radio_btn.setChecked(true);
            }
            // A bucket of "0" gets a button built but never added to the group.
            if (!discount.equals("0")){
                radio_group.addView(radio_btn);
            }

        }

        // Attached after the loop, so pre-checking the current threshold does not close the
        // screen; each selection counts as one filter and returns at once.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = radio_group.findViewById(checkedId);
                int id_radio_btn = (int) radioButton.getTag();
                try {
                    descuento = descuentos.getJSONObject(id_radio_btn).getString("val");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                num_filtros++;
                goFilters();
            }
        });
    }

    /**
     * Copies the objects into a list, sorts them by the string under KEY_NAME (ascending when
     * order is true, descending otherwise) and returns a new array in that order.
     */
    private JSONArray sort(JSONArray jsArr, final String KEY_NAME, final Boolean order) throws JSONException {
        JSONArray sortedJsonArray = new JSONArray();
        List<JSONObject> jsonValues = new ArrayList<JSONObject>();
        for (int i = 0; i < jsArr.length(); i++) {
            jsonValues.add(jsArr.getJSONObject(i));
        }
        class JsonKeyComparator implements java.util.Comparator<JSONObject> {
            public int compare(JSONObject a, JSONObject b) {
                String valA = new String();
                String valB = new String();
                // If a key is missing both values stay empty strings, so that pair compares equal
                // and keeps its relative order.
                try {
                    valA = (String) a.get(KEY_NAME);
                    valB = (String) b.get(KEY_NAME);
                } catch (JSONException jsonException) {
                }
                if (order) {
                    // This is a string comparison, so "10" < "20" < "90"; it follows numeric order
                    // only while all buckets have the same number of characters.
                    return valA.compareTo(valB);
                } else {
                    return -valA.compareTo(valB);
                }
            }
        }
        Collections.sort(jsonValues, new JsonKeyComparator());
        for (int i = 0; i < jsArr.length(); i++) {
            sortedJsonArray.put(jsonValues.get(i));
        }
        return sortedJsonArray;
    }
}
