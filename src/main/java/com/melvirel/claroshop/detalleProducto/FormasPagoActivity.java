/*
 * Shows the payment methods from the "payment_methods" JSON array extra as a three-column grid of
 * logos and names, leaving out the entry whose id is 3912.
 */
package com.melvirel.claroshop.detalleProducto;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.GenericModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormasPagoActivity extends AppCompatActivity
{
    RecyclerView recyclerView;
    private JSONArray payment_methods = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formas_pago);

        try
        {
            // If the extra is not valid JSON, payment_methods stays the empty array it was
            // initialised with, and the grid is empty.
            payment_methods = new JSONArray(getIntent().getStringExtra("payment_methods"));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        List<GenericModel> pagos_array = new ArrayList<>();
        try
        {
            // Each entry needs url_logo, name and id. A missing key throws and ends the loop, but
            // entries already added are kept.
            for (int i = 0; i < payment_methods.length(); i++)
            {
                JSONObject pm = payment_methods.getJSONObject(i);
                GenericModel genericModel = new GenericModel(pm.getString("url_logo"),pm.getString("name"));
                if(pm.getInt("id") != 3912) pagos_array.add(genericModel);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }


        // Three columns; each cell is a widget_forma_pago view built by FormasPagoAdapter.
        GridLayoutManager layoutManager=new GridLayoutManager(this,3);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new FormasPagoAdapter(this, pagos_array));
    }

    public void goBack(View view)
    {
        finish();
    }
}
