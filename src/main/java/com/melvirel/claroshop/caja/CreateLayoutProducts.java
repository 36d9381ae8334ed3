/*
 * Builds the confirm-purchase product list by inflating one row per cart item and appending it to
 * the given LinearLayout in list order. Each row shows the image, title, size, color, prices,
 * quantity and delivery time. Rows whose status is false or whose stock is zero or below are
 * greyed out and have their prices hidden. createView never clears the layout, so calling it twice
 * duplicates every row.
 */
package com.melvirel.claroshop.caja;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.CarritoModel;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.bumptech.glide.Glide;

import java.util.List;

public class CreateLayoutProducts {

    private Context context;
    private List<CarritoModel> model_Data;
    private LinearLayout ly_productos;

    /**
     * Only stores references; the list is read when createView runs, so later changes to it show
     * up.
     */
    public CreateLayoutProducts(Context context, LinearLayout ly_productos, List<CarritoModel> model_Data) {
        this.context = context;
        this.ly_productos = ly_productos;
        this.model_Data = model_Data;
    }

    public void createView() {

        for (int i = 0; i < model_Data.size(); i++) {

            View view = LayoutInflater.from(context).inflate(R.layout.widget_product_confirmar_compra, null, false);
            CarritoModel item = model_Data.get(i);
            ImageView img = (ImageView) view.findViewById(R.id.img);

            //Vistas para validar stock o producto digital
            LinearLayout ly_agotado = (LinearLayout) view.findViewById(R.id.ly_agotado);
            LinearLayout ly_digital = (LinearLayout) view.findViewById(R.id.ly_digital);
            LinearLayout ly_sale_price = (LinearLayout) view.findViewById(R.id.ly_sale_price);

            TextView title = (TextView) view.findViewById(R.id.title);
            TextView txt_talla = (TextView) view.findViewById(R.id.talla);
            TextView txt_color = (TextView) view.findViewById(R.id.color);
            LinearLayout ly_price = (LinearLayout) view.findViewById(R.id.ly_price);
            TextView sale_price = (TextView) view.findViewById(R.id.sale_price);
            TextView price = (TextView) view.findViewById(R.id.price);
            TextView txt_discount = (TextView) view.findViewById(R.id.txt_discount);
            TextView txt_digital = (TextView) view.findViewById(R.id.tv_digital);
            TextView txt_cantidad = (TextView) view.findViewById(R.id.tv_cantidad);

            LinearLayout tiempo_entrega_link = (LinearLayout) view.findViewById(R.id.tiempo_entrega_link);
            TextView txt_fecha_entrega = (TextView) view.findViewById(R.id.txt_fecha_entrega);

            // Visibility is only switched on here. For non-digital items, the layout's own default
            // visibility stays in force.
            if(item.isDigital()){
                ly_digital.setVisibility(View.VISIBLE);
                txt_digital.setVisibility(View.VISIBLE);
            }

            Glide.with(context).load(item.getImg()).into(img);
            title.setText(item.getTitle());
            // Both prices are always filled in, and the price block's visibility decides whether
            // the struck-through original is seen.
            sale_price.setText("$" + MyHelper.formatNumber(item.getSalePrice()));
            price.setText("$" + MyHelper.formatNumber(item.getPrice()));
            price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            item.getId();
            Double price_item = item.getPrice();
            Double sale_price_item = item.getSalePrice();
            String talla = item.getTalla();
            String color = item.getColor();
            int stock = item.getStock();

            // talla, color and tiempo_entrega must be non-null, since equals is called on them. An
            // empty string leaves the view in its layout default.
            if (!talla.equals("")) {
                txt_talla.setText("Talla: " + talla);
                txt_talla.setVisibility(View.VISIBLE);
            }

            if (!color.equals("")) {
                txt_color.setText("Color: " + color);
                txt_color.setVisibility(View.VISIBLE);
            }

            // For example, a price of 500 and a sale price of 400 show the price block. The
            // discount text comes from getDiscount, not from the two prices, and is hidden when it
            // is 0 or below.
            if (price_item > sale_price_item) {
                ly_price.setVisibility(View.VISIBLE);

                int discount = item.getDiscount();
                txt_discount.setText("-" + item.getDiscount() + "%");
                if (discount > 0)
                    txt_discount.setVisibility(View.VISIBLE);
                else
                    txt_discount.setVisibility(View.GONE);
            }

            // Runs after the price block, so an unavailable item hides ly_price even if it was
            // just made visible.
            if (!item.getStatus() || stock <= 0) {

                ly_agotado.setVisibility(View.VISIBLE);

                ColorMatrix matrix = new ColorMatrix();
                // A saturation of 0 renders the image in grayscale, and an alpha of 90 out of 255
                // dims it further.
                matrix.setSaturation(0);
                img.setColorFilter(new ColorMatrixColorFilter(matrix));
                img.setImageAlpha(90);
                title.setTextColor(context.getResources().getColor(R.color.brown_grey));
                txt_color.setTextColor(context.getResources().getColor(R.color.brown_grey));
                txt_talla.setTextColor(context.getResources().getColor(R.color.brown_grey));

                ly_price.setVisibility(View.GONE);
                ly_sale_price.setVisibility(View.GONE);

            }

            // The empty-string prefix turns the quantity into text before it is set on the view.
            txt_cantidad.setText(""+item.getQuantity());

            String tiempo_entrega = item.getTiempoEntrega();
            if(!tiempo_entrega.equals("")){
                tiempo_entrega_link.setVisibility(View.VISIBLE);
                txt_fecha_entrega.setText(tiempo_entrega);
            }

            // Appended after any children the layout already has.
            ly_productos.addView(view);
        }
    }
}
