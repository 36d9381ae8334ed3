/*
 * Shows wish-list products in a RecyclerView, one card per WishListModel, and passes taps on to
 * the hosting context. The constructor casts the context to ClickElement, so the host must
 * implement that interface. onBindViewHolder reads one model, fills the WishHolder's views and
 * shows or hides badge, stock, rating and price rows from the model's flags. It also builds one
 * JSONObject per bind, which all three click listeners share; the action string "detalle",
 * "carrito" or "eliminar" tells the host which control was tapped.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.WishListModel;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the caller's list by reference, so later changes to that list show up in the next
 * getItemCount and bind.
 */
public class WishListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<WishListModel> model;
    /**
     * Set once in the constructor from the context; every listener in onBindViewHolder calls it.
     */
    private ClickElement clickElement;

    /**
     * The payload holds the row's id, formatted sale price, prices, title, image url and digital
     * flag.
     */
    public  interface ClickElement {
        void clickElementWish(String action, JSONObject obj);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the layout's params are kept.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_product_wishlist, parent, false);
        return new WishHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final WishListModel model1 = model.get(position);
        // The cast holds because onCreateViewHolder creates only WishHolder instances.
        WishHolder holder1 = (WishHolder) holder;

        // A new object is made on every bind and captured by the listeners below, so a recycled
        // holder reports the row it shows now.
        JSONObject obj = new JSONObject();

        Double dPrice = model1.getPrice();
        Double dSalePrice = model1.getSale_price();
        String title = model1.getTitle();
        // Formatted once and used both for the payload and for the sale price label.
        String strSalePrice = "$" + MyHelper.formatNumber(dSalePrice);
        holder1.price.setText("$" + MyHelper.formatNumber(model1.getPrice()));
        // OR keeps the view's existing paint flags and adds strike-through, so the list price
        // appears crossed out.
        holder1.price.setPaintFlags(holder1.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        try {
            obj.put("id",model1.getId());
            obj.put("txt_sale_price",strSalePrice);
            obj.put("price",model1.getSale_price());
            obj.put("sale_price",model1.getSale_price());
            obj.put("title",title);
            obj.put("url",model1.getImg());
            obj.put("is_digital",model1.getDigital());

        } catch (JSONException e) {
            // A put that throws leaves the later keys unset, but binding goes on and the listeners
            // still get the partly filled object.
            e.printStackTrace();
        }

        holder1.fecha_add.setText("Agregado el: "+model1.getAddedAt());


        // Each flag sets visibility in both branches because holders are recycled; a view hidden
        // for one row would otherwise stay hidden for the next.
        if(model1.getDigital()){
            holder1.tv_digital.setVisibility(View.VISIBLE);
        }else{
        holder1.tv_digital.setVisibility(View.GONE);
        }

        // The sold-out label is hidden only when status is true and stock is zero or more; a false
        // status or a negative stock shows it.
        if(model1.getStatus() && model1.getStock() >= 0){
            holder1.tv_agotado.setVisibility(View.GONE);
        }else{
            holder1.tv_agotado.setVisibility(View.VISIBLE);
        }


        int stock = model1.getStock();

        // Worked cases: stock 1 shows "Queda 1 pieza", 7 shows "Últimas 7 piezas", 20 shows
        // "Últimas piezas", while 0 or 31 and above hide the label.
        if (stock >= 1 && model1.getStatus()) {

            if (stock == 1) {
                holder1.txt_stock.setVisibility(View.VISIBLE);
                holder1.txt_stock.setText("Queda 1 pieza");

            } else if (stock >= 2 && stock <= 14) {
                holder1.txt_stock.setVisibility(View.VISIBLE);
                holder1.txt_stock.setText("Últimas " + stock + " piezas");
            } else if (stock >= 15 && stock <= 30) {
                holder1.txt_stock.setVisibility(View.VISIBLE);
                holder1.txt_stock.setText("Últimas piezas");
            } else {
                holder1.txt_stock.setVisibility(View.GONE);
                // Clears the text too, so no count from an earlier row stays behind.
                holder1.txt_stock.setText("");
            }
        }else{
            holder1.txt_stock.setVisibility(View.GONE);
        }

        // The rating row appears only for a positive score; a review count of 12 shows as "(12)".
        if(model1.getCalif_review() > 0 ){
            holder1.ly_rating.setVisibility(View.VISIBLE);
            holder1.ratingBar.setRating((float) model1.getCalif_review());
            holder1.tv_count_starts.setText("("+model1.getNum_review()+")");
        }else{
            holder1.ly_rating.setVisibility(View.GONE);
        }

        if(model1.getShipping()){
            holder1.tv_envio.setVisibility(View.VISIBLE);
        }else{
            holder1.tv_envio.setVisibility(View.GONE);
        }


        // Both Doubles are auto-unboxed here, so a null price or sale price throws
        // NullPointerException.
        if(dPrice > dSalePrice){
            holder1.ly_price.setVisibility(View.VISIBLE);
            // The discount text is set only in this branch, but its visibility is decided below,
            // apart from the price check.
            holder1.txt_discount.setText("-"+model1.getDiscount()+"%");
        }else{
            holder1.ly_price.setVisibility(View.GONE);
        }

        // A discount of 8 hides the label even when the price row shows; 25 shows "-25%".
        if(model1.getDiscount() < 10){
            holder1.txt_discount.setVisibility(View.GONE);
        }else{
            holder1.txt_discount.setVisibility(View.VISIBLE);
        }

        if(model1.getShowCart()){
            holder1.ly_cart.setVisibility(View.VISIBLE);
        }else{
            holder1.ly_cart.setVisibility(View.GONE);
        }

        if(model1.getFf()){
            holder1.img_express.setVisibility(View.VISIBLE);
        }else{
            holder1.img_express.setVisibility(View.GONE);
        }

        // Glide loads the image asynchronously and ties the request to the context's lifecycle.
        Glide.with(context)
                .load(model1.getImg())
                .into(holder1.img);

        holder1.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickElement.clickElementWish("detalle",obj);
            }
        });

        holder1.title.setText(title);
        holder1.sale_price.setText(strSalePrice);

        SpannableString content = new SpannableString("Agregar a carrito");
        // The underline spans the whole text, from index 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, "Agregar a carrito".length(), 0);
        holder1.tv_carrito.setText(content);

        holder1.ly_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickElement.clickElementWish("carrito",obj);
            }
        });


        // A tap on the card menu icon is sent as the delete action.
        holder1.card_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickElement.clickElementWish("eliminar",obj);
            }
        });

    }

    @Override
    public int getItemCount() {
        return model.size();

    }

    public WishListAdapter(Context context,List<WishListModel> model) {
        this.context = context;
        this.model = model;
        // Throws ClassCastException at construction if the context does not implement
        // ClickElement.
        clickElement = (ClickElement) context;
    }

    /**
     * Looks up every child view once per holder, so binding does not search the layout again.
     */
    private class WishHolder extends RecyclerView.ViewHolder {

        ImageView img,card_menu,img_express;
        LinearLayout ly_cart,ly_sale_price,ly_rating,ly_price;
        RatingBar ratingBar;
        TextView  tv_count_starts,title,sale_price,price,tv_digital,tv_agotado,txt_stock,txt_discount,fecha_add,tv_envio,tv_carrito;

        public WishHolder(View itemView) {
            super(itemView);

            img = (ImageView) itemView.findViewById(R.id.img);
            card_menu = (ImageView) itemView.findViewById(R.id.card_menu);
            img_express = (ImageView) itemView.findViewById(R.id.img_express);
            ly_cart = (LinearLayout) itemView.findViewById(R.id.ly_cart);
            ly_sale_price = (LinearLayout) itemView.findViewById(R.id.ly_sale_price);
            ly_rating = (LinearLayout) itemView.findViewById(R.id.ly_rating);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
            tv_count_starts = (TextView) itemView.findViewById(R.id.tv_count_starts);


            tv_envio = (TextView) itemView.findViewById(R.id.tv_envio);
            fecha_add = (TextView) itemView.findViewById(R.id.fecha_add);
            title = (TextView) itemView.findViewById(R.id.title);
            ly_price = (LinearLayout) itemView.findViewById(R.id.ly_price);
            sale_price = (TextView) itemView.findViewById(R.id.sale_price);
            price = (TextView) itemView.findViewById(R.id.price);
            txt_discount = (TextView) itemView.findViewById(R.id.txt_discount);
            tv_digital = (TextView) itemView.findViewById(R.id.tv_digital);
            tv_agotado = (TextView) itemView.findViewById(R.id.tv_agotado);
            tv_carrito = (TextView) itemView.findViewById(R.id.tv_carrito);
            txt_stock = (TextView) itemView.findViewById(R.id.txt_stock);

        }

    }
}
