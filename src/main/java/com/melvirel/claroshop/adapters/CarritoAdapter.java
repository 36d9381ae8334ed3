/*
 * Renders the shopping-cart rows of a RecyclerView from JsonModel entries whose JSON object holds
 * a CarritoModel under "model" and a "widget" type string. onBindViewHolder first resets state a
 * recycled row may carry, then fills prices, stock, size, color and delivery texts, greys out
 * unavailable items and wires the click listeners. Each user action goes to the hosting context
 * through ClickElemetCarrito as an action name ("producto", "delivery", "eliminar" or "cantidad")
 * plus a JSONObject payload, and deletions and quantity changes build that payload with
 * createObjectToInterface. The +/- buttons and the quantity dialog both keep the quantity within
 * stock and 99 before reporting it.
 */
package com.melvirel.claroshop.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.CarritoModel;
import com.melvirel.claroshop.models.JsonModel;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarritoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<JsonModel> model;
    private static final String TAG = "consola";
    /**
     * The single row type; getItemViewType returns it for every position, whatever the "widget"
     * value is.
     */
    private static final int TYPE_PRODUCT = 0;

    /**
     * accion names the event and object carries its data; the receiver tells the events apart by
     * the action string.
     */
    public interface ClickElemetCarrito{
        void clickElemetCarrito(String accion, JSONObject object);
    }

    ClickElemetCarrito clickElement;

    public CarritoAdapter(Context context, List<JsonModel> model){
        this.context = context;
        this.model = model;
        // Precondition: the context passed in must implement ClickElemetCarrito, because this cast
        // runs once at construction and throws ClassCastException otherwise.
        clickElement = (ClickElemetCarrito) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Only TYPE_PRODUCT inflates a layout, and it is the only type getItemViewType produces.
        if (viewType == TYPE_PRODUCT){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_product_carrito, parent, false);
            return new ProductHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if(holder instanceof ProductHolder){
            CarritoModel model = null;
            try {
                // Each entry keeps its CarritoModel under the "model" key of its JSON object; a
                // JSONException here is only logged.
                model = (CarritoModel)this.model.get(position).getObject().get("model");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final ProductHolder productHolder = (ProductHolder)holder;
            // A recycled row may still show the last item's delivery date, red code or disabled +.
            productHolder.txt_fecha_entrega.setText("");
            productHolder.tv_codigo_rojo.setVisibility(View.GONE);
            productHolder.tv_mas.setEnabled(true);
            // Rebuilds the + button's original background from the ConstantState saved in the
            // holder, since reaching 99 replaces it with a flat disable color; newDrawable gives
            // this row its own drawable instance.
            productHolder.tv_mas.setBackground(productHolder.mas_background == null ? null : productHolder.mas_background.newDrawable());

            // Digital items show the digital badge and label and hide the delivery-time link.
            if (model.isDigital()){
                productHolder.ly_digital.setVisibility(View.VISIBLE);
                productHolder.tv_digital.setVisibility(View.VISIBLE);
                productHolder.tiempo_entrega_link.setVisibility(View.GONE);
            }

            Glide.with(context).load(model.getImg()).into(productHolder.img);

            productHolder.title.setText(model.getTitle());
            productHolder.sale_price.setText("$" + MyHelper.formatNumber(model.getSalePrice()));
            productHolder.price.setText("$" + MyHelper.formatNumber(model.getPrice()));

            // OR-ing in the strike-through flag keeps the text view's other paint flags.
            productHolder.price.setPaintFlags(productHolder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The id is parsed to int once and captured by the image and delivery listeners below.
            final int id_producto = Integer.parseInt(model.getId());
            Double price = model.getPrice();
            Double sale_price = model.getSalePrice();
            String talla = model.getTalla();
            String color = model.getColor();
            final int stock_product = model.getStock();

            // Stock message tiers: 1 shows "Queda 1 pieza", 2 to 14 shows the count (stock 7 gives
            // "Últimas 7 piezas"), 15 to 30 shows "Últimas piezas"; for any other stock txt_stock
            // keeps whatever it already had.
            if(stock_product == 1){
                productHolder.txt_stock.setVisibility(View.VISIBLE);
                productHolder.txt_stock.setText("Queda 1 pieza");

            }else if(stock_product >= 2 && stock_product <= 14){
                productHolder.txt_stock.setVisibility(View.VISIBLE);
                productHolder.txt_stock.setText("Últimas " + stock_product + " piezas");

            }else if(stock_product >= 15 && stock_product <= 30){
                productHolder.txt_stock.setVisibility(View.VISIBLE);
                productHolder.txt_stock.setText("Últimas piezas");
            }

            // Size and color lines are shown only when their strings are non-empty.
            if(!talla.equals("")){
                productHolder.talla.setText("Talla: " + talla);
                productHolder.talla.setVisibility(View.VISIBLE);
            }

            if(!color.equals("")){
                productHolder.color.setText("Color: " + color);
                productHolder.color.setVisibility(View.VISIBLE);
            }

            if (model.getFf() == false){ // Sin ff se muestra el tiempo de entrega si existe
                if (!model.getTiempoEntrega().equals("")){
                    productHolder.txt_fecha_entrega.setText(model.getTiempoEntrega());
                    JSONObject delivery = new JSONObject(model.getDeliveryDate());
                    try{
                        // fullfilment_red_code is optional in the delivery-date JSON; a missing
                        // key counts as false and hides the red-code label.
                        boolean is_codigo_rojo = delivery.has("fullfilment_red_code") == true ? delivery.getBoolean("fullfilment_red_code") : false;
                        if (is_codigo_rojo){
                            productHolder.tv_codigo_rojo.setVisibility(View.VISIBLE);
                        }else{
                            productHolder.tv_codigo_rojo.setVisibility(View.GONE);
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }else{
                if (talla.equals("")){ //Solo ingreso si talla está vacío, si no esta vacío no se muestra el tiempo de entrega
                    if (!model.getTiempoEntrega().equals("")){
                        productHolder.txt_fecha_entrega.setText(model.getTiempoEntrega());
                        JSONObject delivery = new JSONObject(model.getDeliveryDate());
                        try{
                            boolean is_codigo_rojo = delivery.has("fullfilment_red_code") == true ? delivery.getBoolean("fullfilment_red_code") : false;
                            if (is_codigo_rojo){
                                productHolder.tv_codigo_rojo.setVisibility(View.VISIBLE);
                            }else{
                                productHolder.tv_codigo_rojo.setVisibility(View.GONE);
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                }

            }

            // The original-price block appears only when price exceeds sale price, e.g. price 500
            // and sale price 400 show the struck 500 and "-" plus getDiscount plus "%".
            if(price > sale_price){
                productHolder.ly_price.setVisibility(View.VISIBLE);
                productHolder.txt_discount.setText("-" + model.getDiscount() + "%");
            }else{
                productHolder.ly_price.setVisibility(View.GONE);
            }

            // Discounts under 10 are hidden even when the price block is visible, e.g. a discount
            // of 8 shows the old price but no percentage.
            if (model.getDiscount() < 10){
                productHolder.txt_discount.setVisibility(View.GONE);
            }else{
                productHolder.txt_discount.setVisibility(View.VISIBLE);
            }

            // An item with status false or stock at or below 0 is shown as sold out: zero
            // saturation turns the image grey, alpha 90 of 255 fades it, texts turn brown_grey,
            // and the price, sale-price, quantity and delivery blocks are hidden, overriding the
            // price decision made above.
            if (model.getStatus() == false || model.getStock() <= 0){

                productHolder.ly_agotado.setVisibility(View.VISIBLE);

                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);

                productHolder.img.setColorFilter(filter);
                productHolder.img.setImageAlpha(90);
                productHolder.title.setTextColor(context.getResources().getColor(R.color.brown_grey));
                productHolder.color.setTextColor(context.getResources().getColor(R.color.brown_grey));
                productHolder.talla.setTextColor(context.getResources().getColor(R.color.brown_grey));
                productHolder.ly_price.setVisibility(View.GONE);
                productHolder.ly_sale_price.setVisibility(View.GONE);
                productHolder.ly_cantidad.setVisibility(View.GONE);
                productHolder.tiempo_entrega_link.setVisibility(View.GONE);

            }else{
                // Each change of the sold-out branch is undone here so a recycled row that once
                // showed a sold-out item does not stay grey.
                productHolder.ly_agotado.setVisibility(View.GONE);
                productHolder.img.clearColorFilter();
                productHolder.img.setImageAlpha(255);
                // These are the original text colors captured in the ProductHolder constructor.
                productHolder.title.setTextColor(productHolder.title_colors);
                productHolder.color.setTextColor(productHolder.color_colors);
                productHolder.talla.setTextColor(productHolder.talla_colors);
                productHolder.ly_sale_price.setVisibility(View.VISIBLE);
                productHolder.ly_cantidad.setVisibility(View.VISIBLE);
                // Digital items keep the delivery link hidden even when available, matching the
                // digital branch near the top.
                productHolder.tiempo_entrega_link.setVisibility(model.isDigital() ? View.GONE : View.VISIBLE);
            }

            if (model.getFf() == true){
                productHolder.img_express.setVisibility(View.VISIBLE);
            }else{
                productHolder.img_express.setVisibility(View.GONE);
            }

            // An image tap reports "producto" with only the numeric product id.
            productHolder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    JSONObject jsonObject = new JSONObject();
                    try{
                        jsonObject.put("id_producto", id_producto);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    clickElement.clickElemetCarrito("producto", jsonObject);

                }
            });
            // Final copy of the model so the anonymous listeners below can capture it.
            final CarritoModel modelData = model;
            productHolder.tiempo_entrega_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    JSONObject jsonObject = new JSONObject();
                    try{
                        jsonObject.put("id_producto", id_producto);
                        jsonObject.put("children_sku", modelData.getChildrenSku());
                        // The tapped view is stored as a plain object inside the payload, so the
                        // receiver gets the view together with the ids.
                        jsonObject.put("view", view);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    clickElement.clickElemetCarrito("delivery", jsonObject);

                }
            });

            productHolder.ly_eliminar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passing 0 makes createObjectToInterface leave out "quantity", so the delete
                    // payload carries only the ids and the deleteAF block.
                    JSONObject jsonObject = createObjectToInterface(modelData, 0);
                    clickElement.clickElemetCarrito("eliminar", jsonObject);
                }
            });

            // The text in ed_cantidad is what the +/- buttons parse back, so it must always hold a
            // plain integer.
            productHolder.ed_cantidad.setText( model.getQuantity() + "");

            // Long press is turned off on the field; a tap opens showDialogCantidad, which writes
            // the new value back into it.
            productHolder.ed_cantidad.setLongClickable(false);
            productHolder.ed_cantidad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialogCantidad(productHolder, stock_product, modelData);
                }
            });

            // One listener serves both + and -, telling them apart by view id.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The current count is read from the field, so values set by the dialog or by
                    // earlier taps are taken into account.
                    int cantidad_actual = Integer.parseInt(productHolder.ed_cantidad.getText().toString());
                    
                    switch (view.getId()){
                        case R.id.tv_mas:

                            // 99 is the upper cap: at 99 the + is disabled and painted with the
                            // disable color without reporting anything; the next bind restores its
                            // background.
                            if (cantidad_actual == 99){ //Si está en el máximo
                                // Inhabilito el +
                                view.setEnabled(false);
                                view.setBackgroundColor(context.getResources().getColor(R.color.disable));
                                return;
                            }

                            // Increments only below stock: with stock 3 and the field at 2, + sets
                            // 3 and reports "cantidad"; at 3 it just disables the + button.
                            if (cantidad_actual < stock_product){

                                view.setEnabled(true);

                                int nuevo_stock = cantidad_actual + 1;
                                productHolder.ed_cantidad.setText(nuevo_stock+"");

                                JSONObject jsonObjectProduct = createObjectToInterface(modelData, nuevo_stock);
                                clickElement.clickElemetCarrito("cantidad", jsonObjectProduct);

                            }else{
                                //Deshabilitar.
                                view.setEnabled(false);
                            }
                            break;

                        case R.id.tv_menos:
                            // 1 is the minimum; a decrement below stock re-enables + because there
                            // is room to grow again.
                            if(cantidad_actual > 1){

                                int nuevo_stock = cantidad_actual - 1;
                                productHolder.tv_mas.setEnabled(true);
                                productHolder.ed_cantidad.setText(nuevo_stock+"");

                                JSONObject jsonObjectProduct = createObjectToInterface(modelData, nuevo_stock);
                                clickElement.clickElemetCarrito("cantidad", jsonObjectProduct);

                            }
                            break;
                    }

                }
            };

            productHolder.tv_menos.setOnClickListener(onClickListener);
            productHolder.tv_mas.setOnClickListener(onClickListener);

        }

    }

    /**
     * Opens a modal dialog that cannot be dismissed by back or outside taps, prefilled with the
     * model's stored quantity rather than the row's current text.
     */
    private void showDialogCantidad(final ProductHolder productHolder, final int stock, final CarritoModel modelData) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_cantidad_carrito);
        dialog.setCancelable(false);

        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        final EditText ed_cantidad = (EditText)dialog.findViewById(R.id.ed_cantidad);
        TextView btn_aceptar = (TextView)dialog.findViewById(R.id.btn_aceptar);
        TextView btn_cancelar = (TextView)dialog.findViewById(R.id.btn_cancelar);

        txt_title.setText("Ingresa la cantidad");
        ed_cantidad.setText("" + modelData.getQuantity());
        btn_aceptar.setText("Aceptar");

        btn_aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog closes first; empty input then leaves the quantity unchanged and
                // reports nothing.
                dialog.dismiss();

                if (!ed_cantidad.getText().toString().trim().equals("")){
                    int cant = Integer.parseInt(ed_cantidad.getText().toString().trim());
                    // Clamps in order stock, 99, then 1: input 150 with stock 200 gives 99, input
                    // 0 gives 1, and stock 0 with input 5 goes to 0 and then up to 1.
                    if (cant > stock){
                        cant = stock;
                    }
                    if (cant > 99){
                        cant = 99;
                    }
                    if (cant < 1){
                        cant = 1;
                    }
                    productHolder.ed_cantidad.setText(cant + "");
                    JSONObject jsonObjectProduct = createObjectToInterface(modelData, cant);
                    clickElement.clickElemetCarrito("cantidad", jsonObjectProduct);

                }

            }
        });

        btn_cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Builds {"product":[{"id_cs","children_sku","quantity"}],"deleteAF":{"id","title"}} for the
     * "eliminar" and "cantidad" callbacks; a JSONException is only logged and the partly filled
     * object is still returned.
     */
    private JSONObject createObjectToInterface(CarritoModel model, int cantidad) {

        JSONObject data = new JSONObject();

        JSONObject objectProduct = new JSONObject();

        JSONArray jsonArrayProduct = new JSONArray();

        try{

            objectProduct.put("id_cs", model.getId());

            // A children_sku of "0" is sent as the number 0; any other value stays a string.
            if(model.getChildrenSku().equals("0")){
                objectProduct.put("children_sku", 0);

            }else{
                objectProduct.put("children_sku", model.getChildrenSku());

            }

            // A quantity of 0 means a deletion, so the key is left out rather than sent as 0.
            if (cantidad != 0){
                objectProduct.put("quantity", cantidad);
            }


            jsonArrayProduct.put(objectProduct);
            data.put("product", jsonArrayProduct);

            //Para el eliminarAF
            JSONObject objectAF= new JSONObject();
            objectAF.put("id", model.getId());
            objectAF.put("title", model.getTitle());

            data.put("deleteAF", objectAF);

        }catch (JSONException e){
            e.printStackTrace();
        }

        return data;
    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    @Override
    public int getItemViewType(int position) {

        String tipo_elemento = null;
        try {
            // The "widget" string is read from the entry's JSON; "product" and every other value
            // map to TYPE_PRODUCT.
            tipo_elemento = this.model.get(position).getObject().getString("widget");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        switch (tipo_elemento){
            case "product":
                return TYPE_PRODUCT;
        }

        return TYPE_PRODUCT;
    }

    /**
     * Caches the row's views plus the initial text colors and + background, so binding can restore
     * them after greying or disabling.
     */
    private class ProductHolder extends RecyclerView.ViewHolder{

        ImageView img, img_express;
        LinearLayout ly_agotado, ly_digital, ly_eliminar, ly_sale_price, ly_cantidad, ly_price;
        TextView title, talla, color, txt_discount, price, sale_price, tv_digital;
        TextView txt_fecha_entrega, txt_stock, tv_codigo_rojo;
        ConstraintLayout tiempo_entrega_link;

        EditText ed_cantidad;
        TextView tv_menos, tv_mas;
        ColorStateList title_colors, talla_colors, color_colors;
        Drawable.ConstantState mas_background;

        public ProductHolder(@NonNull View itemView) {
            super(itemView);

            img = (ImageView) itemView.findViewById(R.id.img);
            img_express = (ImageView) itemView.findViewById(R.id.img_express);
            ly_agotado = (LinearLayout) itemView.findViewById(R.id.ly_agotado);
            ly_digital = (LinearLayout) itemView.findViewById(R.id.ly_digital);
            ly_eliminar = (LinearLayout) itemView.findViewById(R.id.ly_eliminar);
            ly_sale_price = (LinearLayout) itemView.findViewById(R.id.ly_sale_price);
            ly_cantidad = (LinearLayout) itemView.findViewById(R.id.ly_cantidad);
            title = (TextView) itemView.findViewById(R.id.title);
            talla = (TextView) itemView.findViewById(R.id.talla);
            color = (TextView) itemView.findViewById(R.id.color);
            ly_price = (LinearLayout) itemView.findViewById(R.id.ly_price);
            sale_price = (TextView) itemView.findViewById(R.id.sale_price);
            price = (TextView) itemView.findViewById(R.id.price);
            txt_discount = (TextView) itemView.findViewById(R.id.txt_discount);
            tv_digital = (TextView) itemView.findViewById(R.id.tv_digital);
            tiempo_entrega_link = (ConstraintLayout) itemView.findViewById(R.id.tiempo_entrega_link);
            txt_fecha_entrega = (TextView) itemView.findViewById(R.id.txt_fecha_entrega);
            tv_codigo_rojo = (TextView) itemView.findViewById(R.id.tv_codigo_rojo);
            txt_stock = (TextView) itemView.findViewById(R.id.txt_stock);

            ed_cantidad = (EditText) itemView.findViewById(R.id.ed_cantidad);
            tv_menos = (TextView) itemView.findViewById(R.id.tv_menos);
            tv_mas = (TextView) itemView.findViewById(R.id.tv_mas);

            title_colors = title.getTextColors();
            talla_colors = talla.getTextColors();
            color_colors = color.getTextColors();
            // The ConstantState is stored instead of the drawable so each bind can build a fresh
            // drawable from it; it is null when the button has no background.
            mas_background = tv_mas.getBackground() == null ? null : tv_mas.getBackground().getConstantState();
        }
    }

}
