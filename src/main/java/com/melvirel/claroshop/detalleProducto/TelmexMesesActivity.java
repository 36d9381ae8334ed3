/*
 * Shows a list of monthly installment offers, passed in as a JSON string extra, as a table with
 * one row per entry, under a title that falls back to "Promociones Telmex". The boolean extra
 * "showTC" chooses between two layouts: the bank-card block with a shipping-cost note, or the
 * Telmex text plus an info block that appears only when the "telmex" preference is true. onCreate
 * sets these visibilities first, then parses "array_Data" and calls createTable, which appends
 * rows to the table field. The public methods that take a View have the onClick handler signature
 * and close the screen or open the guidelines, credit form and video screens.
 */
package com.melvirel.claroshop.detalleProducto;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.miCuenta.WebActivity;
import com.melvirel.claroshop.miCuenta.telmex.DatosTelmexActivity;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.melvirel.claroshop.ui.actionsActivity.VideosWebviewActivity;

public class TelmexMesesActivity extends AppCompatActivity {

    private TableLayout table;
    private TextView tv_title, tv_telmex, tv_costo_envio;
    private LinearLayout ly_tc, ly_info_telmex, ly_costo_envio;
    private JSONArray array_Data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telmex_meses);
        tv_title = findViewById(R.id.tv_title);
        table = findViewById(R.id.table);

        // The extra is null only when the caller did not send it, and then the default title is
        // used.
        String title = getIntent().getStringExtra("title_meses") != null ?
                getIntent().getStringExtra("title_meses") : "Promociones Telmex";
        boolean show_credito_bancario = getIntent().getBooleanExtra("showTC", false);
        tv_title.setText(title);

        ly_tc = findViewById(R.id.ly_tc);
        ly_costo_envio = findViewById(R.id.ly_costo_envio);
        tv_telmex = findViewById(R.id.tv_telmex);
        tv_costo_envio = findViewById(R.id.tv_costo_envio);
        ly_info_telmex = findViewById(R.id.ly_info_telmex);

        if (show_credito_bancario) {
            ly_tc.setVisibility(View.VISIBLE);
            ly_costo_envio.setVisibility(View.VISIBLE);
            tv_telmex.setVisibility(View.GONE);
            // The threshold comes from the stored "min_shipping_price" preference and is formatted
            // to two decimals.
            tv_costo_envio.setText("*Más costos de envío en pedidos menores a $" + MyHelper.formatNumber(MySettings.getDoublePrefVal(this, "min_shipping_price"), 2));
        } else {
            ly_tc.setVisibility(View.GONE);
            ly_costo_envio.setVisibility(View.GONE);
            tv_telmex.setVisibility(View.VISIBLE);
            // When the preference is false, ly_info_telmex is not touched here and keeps the
            // visibility set in the layout.
            if (MySettings.getBooleanPrefVal(this, "telmex")) {
                ly_info_telmex.setVisibility(View.VISIBLE);
            }
        }

        try {
            // If the extra is not valid JSON array text, the exception is caught and logged, and
            // the table stays empty.
            array_Data = new JSONArray(getIntent().getStringExtra("array_Data"));
            createTable();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void goBack(View view) {
        finish();
    }

    @SuppressLint("SetTextI18n")
    public void clickLineamientos(View view) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://www.tienda.example/c/promo");
        intent.putExtra("view_comming", 0);
        startActivity(intent);
    }

    @SuppressLint("ResourceAsColor")
    private void createTable() throws JSONException {
        for (int i = 0; i < array_Data.length(); i++) {
            JSONObject credit = array_Data.getJSONObject(i);
            // Entries may use either "months" or "month". An entry with neither makes getString
            // throw, and the rows already added stay.
            String months = credit.has("months") ? "months" : "month";
            String month = credit.getString(months);
            // org.json getDouble also accepts numeric strings. For {"months":"12","price":1500}
            // the row reads "12 Meses de $" plus 1500 formatted to two decimals and "*".
            Double price = credit.getDouble("price");

            TableRow row = new TableRow(this);
            TableRow.LayoutParams lp = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Padding values are raw pixels, so the spacing differs across screen densities.
            row.setPadding(62, 48, 48, 24);
            row.setLayoutParams(lp);

            // Rows at index 0, 2, 4 and so on get the tinted background; odd rows keep the
            // default, which gives alternating stripes.
            if (i % 2 == 0) row.setBackgroundColor(getResources().getColor(R.color.very_light_pink));

            TextView tv_month_price = new TextView(this);
            tv_month_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_month_price.setText(month + " Meses de $" + MyHelper.formatNumber(price, 2) + "*");

            row.addView(tv_month_price);
            // Inserting at index i puts the generated rows, in order, before any children the
            // table already has from the layout.
            table.addView(row, i);

        }
    }

    public void gocreditoTelmex(View view) {

        // Without the "telmex" preference the tap does nothing.
        if (MySettings.getBooleanPrefVal(this, "telmex")) {
            startActivity(new Intent(this, DatosTelmexActivity.class));
        }

    }

    public void goVideoTelmex(View view) {

        Intent intent = new Intent(this, VideosWebviewActivity.class);
        intent.putExtra("url", MySettings.getPrefVal(this, "video_telmex"));
        startActivity(intent);
    }
}
