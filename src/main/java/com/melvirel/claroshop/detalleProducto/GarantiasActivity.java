/*
 * Shows warranty details from the intent extras: a seller line and a manufacturer line, each shown
 * only when its value is non-empty and with that value in bold. Three fixed return conditions
 * follow as bullet rows built in code. politicas opens the returns policy page in
 * VideosWebviewActivity, and goBack closes the screen.
 */
package com.melvirel.claroshop.detalleProducto;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.myFunctions.DeviceUtils;

import java.util.ArrayList;
import com.melvirel.claroshop.ui.actionsActivity.VideosWebviewActivity;

public class GarantiasActivity extends AppCompatActivity
{
    private TextView tv_title;
    private TextView tv_garantia_vendedor;
    private TextView tv_garantia_fabricante;

    private String garantia_vendedor = "";
    private String garantia_fabricante = "";

    private LinearLayout ly_texto;

    /**
     * Return conditions, one bullet row each. onCreate fills the list before crerateText reads it.
     */
    private ArrayList<String> array_text = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garantias);

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Garantía");

        // Both extras must be present as strings, since the checks below call equals on them.
        garantia_vendedor = getIntent().getStringExtra("garantia_vendedor");
        garantia_fabricante = getIntent().getStringExtra("garantia_fabricante");

        tv_garantia_vendedor = (TextView) findViewById(R.id.tv_garantia_vendedor);
        tv_garantia_fabricante = (TextView) findViewById(R.id.tv_garantia_fabricante);

        ly_texto = findViewById(R.id.ly_texto);

        array_text.add("El producto no debe presentar golpes o alteraciones de ningún tipo.");
        array_text.add("El producto debe ser devuelto en el mismo estado en que lo recibiste.");
        array_text.add("Empaca tu devolución de forma segura.");

        String soc;

        // A line's TextView is only filled and shown when its text is non-empty; for example, an
        // empty seller warranty leaves tv_garantia_vendedor as the layout defines it.
        if(!garantia_vendedor.equals(""))
        {
            soc =  "Garantía con vendedor: <b>"+ garantia_vendedor +"</b> ";
            // Html.fromHtml turns the <b> tags into a bold span, so only the warranty value is
            // bold.
            tv_garantia_vendedor.setText(Html.fromHtml(soc));
            tv_garantia_vendedor.setVisibility(View.VISIBLE);
        }

        if(!garantia_fabricante.equals(""))
        {
            soc =  "Garantía con fabricante: <b>"+ garantia_fabricante +"</b> ";
            tv_garantia_fabricante.setText(Html.fromHtml(soc));
            tv_garantia_fabricante.setVisibility(View.VISIBLE);
        }

        // Must run after array_text is filled; called earlier, it would add no rows.
        crerateText();
    }

    public void goBack(View view)
    {
        finish();
    }

    /**
     * Builds one horizontal row per entry and appends it to ly_texto in list order.
     */
    private void crerateText()
    {
        for (int i = 0; i < array_text.size(); i++)
        {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            // The params set just above are read back as LinearLayout.LayoutParams to add a 16dp
            // top gap between rows, converted to pixels for the screen density.
            LinearLayout.LayoutParams margins = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            margins.setMargins(0,(int) DeviceUtils.convertDpToPixel(16, this),0, 0);
            linearLayout.setLayoutParams(margins);

            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.ic_bullet_point);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams margins2 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            margins2.setMargins(0,(int) DeviceUtils.convertDpToPixel(8, this),0, 0);
            // The row centres its children vertically, but the bullet is pinned to the top with an
            // 8dp offset, so beside multi-line text it stays near the first line instead of the
            // middle.
            margins2.gravity = Gravity.TOP;
            imageView.setLayoutParams(margins2);
            linearLayout.addView(imageView);

            TextView textView1 = new TextView(this);
            textView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams margins3 = (LinearLayout.LayoutParams) textView1.getLayoutParams();
            // Leaves a 5dp gap between the bullet and its text.
            margins3.setMargins((int) DeviceUtils.convertDpToPixel(5, this),0,0, 0);
            textView1.setLayoutParams(margins3);
            textView1.setText(array_text.get(i));
            linearLayout.addView(textView1);

            ly_texto.addView(linearLayout);
        }
    }

    /**
     * Opens the returns policy page by passing its address to VideosWebviewActivity under the
     * "url" extra.
     */
    public void politicas(View view)
    {
        Intent intent = new Intent(this, VideosWebviewActivity.class);
        intent.putExtra("url", "https://www.tienda.example/politica-devoluciones/");
        startActivity(intent);
    }
}
