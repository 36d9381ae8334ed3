/*
 * Fills a product widget list whose layout comes from the widget string. "gridProducts" and
 * "listProducts" show product cards followed by a footer link. Any other value shows the cards,
 * then a cart-count row, then a footer with a cart button. getItemViewType maps each position to
 * item, count or footer, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills each row. Clicks on cards, the heart, the footer link and the cart button go to the
 * context, which must implement EventosClick.ClickElementInterface, each with an event name and a
 * JSON payload.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.models.WidgetProductModel;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetGridProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static String TAG = "consola";
    private Context context;
    /**
     * cart_total is the number printed by the cart-count row. id_widget is copied into the footer
     * payload.
     */
    private int id_widget, cart_total;
    private String action;
    private List<WidgetProductModel> model;
    /**
     * Selects the card layout, the row count and which footer control is shown. The code checks
     * for "gridProducts", "listProducts" and "leftCart".
     */
    private String widget;
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_COUNT = 1;
    private static final int TYPE_FOOTER = 2;

    private String link_name, link;

    //footer
    private JSONObject obj;

    /**
     * Set from the context in the constructor. Every click in this adapter is forwarded through
     * it.
     */
    private EventosClick.ClickElementInterface clickElementInterface;

    /**
     * Throws JSONException if building the footer payload fails. The cast below throws
     * ClassCastException when the context does not implement the click interface.
     */
    public WidgetGridProductsAdapter(Context context, int id_widget, String action, int cart_total, List<WidgetProductModel> model, String widget, String link_name, String link, int totalReviews) throws JSONException {
        this.context = context;
        this.id_widget = id_widget;
        this.action = action;
        this.cart_total = cart_total;
        this.model = model;
        this.widget = widget;
        this.link_name = link_name;
        this.link = link;

        clickElementInterface = (EventosClick.ClickElementInterface) context;

        // The footer payload is built once, because the id, action and link do not change per row.
        // The link and cart clicks both send it.
        obj = new JSONObject();
        obj.put("id", id_widget);
        obj.put("action", action);
        obj.put("link", link);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = null;

        // Only "gridProducts" selects the grid card, and only "listProducts" or "leftCart" select
        // the list card. Both card layouts share one ViewHolder.
        if (i == TYPE_ITEM) {
            if (widget.equals("gridProducts"))
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_grid_products_msi, viewGroup, false);
            if (widget.equals("listProducts") || widget.equals("leftCart"))
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_list_products_msi, viewGroup, false);
            return new ViewHolder(itemView);
        } else if (i == TYPE_COUNT) {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_cart_total, viewGroup, false);
            return new CountHolder(itemView);
        } else if (i == TYPE_FOOTER) {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_footer, viewGroup, false);
            return new FooterHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The checks are independent instanceof tests. Exactly one matches, because each view type
        // creates a different holder class.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final WidgetProductModel elements = model.get(i);
            String tienda = elements.getTienda(), discount = elements.getDiscount();

            String _msi_banco = elements.getMsiBanco();
            String _msi_telmex = elements.getMsiTelmex();

            // An empty installment text hides its whole block. Visibility is set in both branches,
            // so recycled cards do not keep the previous product's block.
            if (_msi_telmex.equals("")) {
                viewHolder.ly_telmex.setVisibility(View.GONE);
            } else {
                viewHolder.ly_telmex.setVisibility(View.VISIBLE);
                viewHolder.tv_telmex.setText(_msi_telmex);
            }

            if (_msi_banco.equals("")) {
                viewHolder.ly_msi.setVisibility(View.GONE);
            } else {
                viewHolder.ly_msi.setVisibility(View.VISIBLE);
                viewHolder.tv_msi.setText(_msi_banco);
            }

            Glide.with(context).load(elements.getImg())
                    .apply(new RequestOptions()
                            .fitCenter()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .override(Target.SIZE_ORIGINAL)
                    )
                    .into(viewHolder.img);
            viewHolder.title.setText(elements.getTitle());
            viewHolder.tienda.setText(tienda);
            // The original price is struck through. The flag is OR-ed into the existing paint
            // flags, so setting it again on a recycled view changes nothing.
            viewHolder.price.setText("$" + MyHelper.formatNumber(elements.getPrice()));
            viewHolder.price.setPaintFlags(viewHolder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.sale_price.setText("$" + MyHelper.formatNumber(elements.getSale_price()));
            viewHolder.discount.setText("-" + discount + "%");

            //tienda vacia? no mostrar
            if (tienda.equals(""))
                viewHolder.tienda.setVisibility(View.GONE);
            else
                viewHolder.tienda.setVisibility(View.VISIBLE);

            //descuento?
            if (elements.getPrice() > elements.getSale_price()) {
                // The original price and discount badge show only when the sale price is lower,
                // for example 500 against 399. The check below can hide the badge again.
                viewHolder.price.setVisibility(View.VISIBLE);
                viewHolder.discount.setVisibility(View.VISIBLE);
            } else {
                viewHolder.price.setVisibility(View.GONE);
                viewHolder.discount.setVisibility(View.GONE);
            }

            //envio gratis y express
            if (elements.getShipping()) {
                // img_express is null when the inflated layout has no such id, so it marks layouts
                // with an express badge. With free shipping plus express, the divider line shows.
                // With free shipping alone, both the line and view_hide are hidden.
                if (elements.getFf() && viewHolder.img_express != null) {
                    viewHolder.line.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.line.setVisibility(View.GONE);
                    viewHolder.view_hide.setVisibility(View.GONE);
                }
                viewHolder.ly_envio.setVisibility(View.VISIBLE);
            } else {
                // Without free shipping, view_hide is shown for express items, and the line and
                // shipping row are hidden.
                if (elements.getFf() && viewHolder.img_express != null) {
                    viewHolder.view_hide.setVisibility(View.VISIBLE);
                }
                viewHolder.line.setVisibility(View.GONE);
                viewHolder.ly_envio.setVisibility(View.GONE);
            }

            // The whole shipping area is hidden only when the item has neither free shipping nor
            // express delivery.
            if (!elements.getShipping() && !elements.getFf()) {
                viewHolder.ly_envio_widget_part.setVisibility(View.GONE);
            } else {
                viewHolder.ly_envio_widget_part.setVisibility(View.VISIBLE);
            }

            // Discounts under 10 percent hide the badge even when the prices differ, for example
            // price 100, sale 95, discount "5". Integer.parseInt throws NumberFormatException on
            // an empty or non-numeric discount.
            if (Integer.parseInt(discount) < 10)
                viewHolder.discount.setVisibility(View.GONE);
            else
                viewHolder.discount.setVisibility(View.VISIBLE);

            // The null checks let layouts without a rating block share this holder. The star count
            // comes from getReview and the number in brackets from getTotalReview.
            if (elements.getReview() > 0 && viewHolder.ly_rating != null) {
                viewHolder.ly_rating.setVisibility(View.VISIBLE);
                viewHolder.ratingBar.setRating((float) elements.getReview());
                viewHolder.tv_count_starts.setText("(" + elements.getTotalReview() + ")");
            } else if (viewHolder.ly_rating != null) {
                viewHolder.ly_rating.setVisibility(View.GONE);
            }

            if (elements.getFf() && viewHolder.img_express != null) {
                viewHolder.img_express.setVisibility(View.VISIBLE);
            } else if (viewHolder.img_express != null) {
                viewHolder.img_express.setVisibility(View.GONE);
            }

            // Every bind resets the heart to the empty icon with the "noFavorito" tag. A recycled
            // card therefore never shows the previous product's favourite state.
            Drawable drawable = context.getDrawable(R.drawable.ic_heart);
            viewHolder.img_heart.setImageDrawable(drawable);
            viewHolder.img_heart.setTag("noFavorito");
            // The view tag records the heart state between clicks.
            viewHolder.img_heart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("id", elements.getId());

                        // Adding flips the tag and animates only when a non-empty token_user
                        // preference is stored. The "wish-add" event is sent either way, with the
                        // heart view attached so the receiver can update it.
                        if (v.getTag().toString().equals("noFavorito")) {
                            if (!MySettings.getPrefVal(context, "token_user").equals("")) {
                                viewHolder.img_heart.setTag("favorito");
                                animate(viewHolder.img_heart, true);
                            }
                            obj.put("view", viewHolder.img_heart);
                            clickElementInterface.clickElementInterface("wish-add", obj);
                        } else {
                            // Removing always flips the tag back, animates to the empty heart and
                            // sends "wish-remove" with the product id.
                            viewHolder.img_heart.setTag("noFavorito");
                            animate(viewHolder.img_heart, false);
                            clickElementInterface.clickElementInterface("wish-remove", obj);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // A tap anywhere on the card sends the "product" event with the product id.
            viewHolder.linear_element.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("id", elements.getId());
                        clickElementInterface.clickElementInterface("product", obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        if (holder instanceof CountHolder) {
            final CountHolder countHolder = (CountHolder) holder;
            // Picks the singular word only when cart_total is 1 or less. For example, 3 gives " +
            // 3 productos" and 1 gives " + 1 producto".
            String _extra = cart_total > 1 ? " productos" : " producto";
            countHolder.count.setText(" + " + cart_total + _extra);
        }

        if (holder instanceof FooterHolder) {
            final FooterHolder footerHolder = (FooterHolder) holder;
            // Grid and list footers show only the link block, labelled with link_name.
            if (widget.equals("gridProducts") || widget.equals("listProducts")) {
                footerHolder.c_link.setVisibility(View.VISIBLE);
                footerHolder.txt_link.setText(link_name);
                footerHolder.c_link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            JSONObject obj = new JSONObject();
                            // The local obj shadows the field, so it holds only the link for the
                            // Firebase "ver_mas" tag. The click event then sends the field payload
                            // through the qualified name.
                            obj.put("enlace", link);
                            new TagueoFirebase().tagEvent(context, obj, "ver_mas");
                            clickElementInterface.clickElementInterface("link", WidgetGridProductsAdapter.this.obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // The leftCart footer shows the cart button. The obj used in its click is the field
            // payload with id, action and link.
            if (widget.equals("leftCart")) {
                footerHolder.c_button.setVisibility(View.VISIBLE);
                footerHolder.cart_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            clickElementInterface.clickElementInterface("cart", obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example with 6 products: grid and list have 7 rows (0–5 products, 6 footer). Other
        // widgets have 8 rows (6 is the count row, 7 the footer).
        if (widget.equals("gridProducts") || widget.equals("listProducts"))
            return model.size() + 1;
        else
            return model.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Must match getItemCount. Positions below model.size() are products, and the rest follow
        // in the order shown above.
        if (widget.equals("gridProducts") || widget.equals("listProducts")) {
            if (position <= model.size() - 1)
                return TYPE_ITEM;
            else
                return TYPE_FOOTER;
        }
        else {
            if (position <= model.size() - 1)
                return TYPE_ITEM;
            else if (position <= model.size())
                return TYPE_COUNT;
            else
                return TYPE_FOOTER;
        }
    }

    /**
     * One holder serves both the grid and list card layouts. findViewById returns null for ids a
     * layout lacks, which is why some fields are null-checked in onBindViewHolder.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_msi_o;
        public LinearLayout ly_rating, linear_element;
        public ImageView img, img_heart;
        public TextView title, tienda, price, sale_price, discount, msi, dot, tv_count_starts;
        RatingBar ratingBar;
        public ImageView img_express;
        View ly_envio_widget_part;
        LinearLayout ly_envio;
        View line, view_hide;
        LinearLayout ly_telmex, ly_msi;
        TextView tv_telmex, tv_msi;

        public ViewHolder(View itemView) {
            super(itemView);
            ly_rating = itemView.findViewById(R.id.ly_rating);
            linear_element = itemView.findViewById(R.id.linear_element);
            img = itemView.findViewById(R.id.img);
            img_heart = itemView.findViewById(R.id.img_heart);
            title = itemView.findViewById(R.id.title);
            tienda = itemView.findViewById(R.id.tienda);
            price = itemView.findViewById(R.id.price);
            sale_price = itemView.findViewById(R.id.sale_price);
            discount = itemView.findViewById(R.id.discount);
            msi = itemView.findViewById(R.id.msi);
            dot = itemView.findViewById(R.id.dot);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            tv_count_starts = itemView.findViewById(R.id.tv_count_starts);
            img_express = itemView.findViewById(R.id.img_express);
            ly_envio_widget_part = itemView.findViewById(R.id.ly_envio_widget_part);
            ly_envio = itemView.findViewById(R.id.ly_envio);
            line = itemView.findViewById(R.id.line);
            view_hide = itemView.findViewById(R.id.view_hide);
            ly_telmex = itemView.findViewById(R.id.ly_telmex);
            tv_telmex = itemView.findViewById(R.id.tv_telmex);
            ly_msi = itemView.findViewById(R.id.ly_msi);
            tv_msi = itemView.findViewById(R.id.tv_msi);
        }
    }

    /**
     * Holds the text view for the cart-count row.
     */
    private class CountHolder extends RecyclerView.ViewHolder {
        TextView count;

        public CountHolder(View itemView) {
            super(itemView);
            count = itemView.findViewById(R.id.count);
        }
    }

    /**
     * Holds both footer variants. onBindViewHolder makes one of them visible depending on the
     * widget.
     */
    private class FooterHolder extends RecyclerView.ViewHolder {
        ConstraintLayout c_link;
        TextView txt_link;
        ConstraintLayout c_button;
        MaterialButton cart_button;

        public FooterHolder(View itemView) {
            super(itemView);
            c_link = itemView.findViewById(R.id.c_link);
            txt_link = itemView.findViewById(R.id.txt_link);
            c_button = itemView.findViewById(R.id.c_button);
            cart_button = itemView.findViewById(R.id.cart_button);
        }
    }

    /**
     * Fades the heart out, swaps its drawable when the fade-out ends, then fades it back in.
     * isChange true gives the filled heart and false the empty one.
     */
    public void animate(final ImageView img, final boolean isChange) {
        final Animation out = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        final Animation in = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);

        final Drawable ic_heart_fill = context.getDrawable(R.drawable.ic_heart_fill);
        final Drawable ic_heart = context.getDrawable(R.drawable.ic_heart);
        final Drawable drawable = !isChange ? ic_heart : ic_heart_fill;

        out.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // swap the heart icon between fade out and fade in
                img.setImageDrawable(drawable);
                // The fade-in needs no end action, so its listener methods are empty.
                in.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                    }
                });
                img.startAnimation(in);
            }
        });
        // Starting the fade-out begins the chain. The swap and the fade-in run only from its end
        // callback.
        img.startAnimation(out);
    }

}
