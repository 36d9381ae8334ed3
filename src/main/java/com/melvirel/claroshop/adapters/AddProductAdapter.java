/*
 * Fills a RecyclerView with several kinds of row: a header for one product with a cart summary, an
 * empty-cart header, title rows for groups of recommended products, and product cards in a
 * one-column list or a two-column grid. getItemViewType turns each SimpleProductModel's type into
 * a view type, onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills
 * the holder it gets back. Each tap is passed to the hosting Context, which must implement
 * SimpleProductAdapter.ClickElement, as an action string plus a JSONObject. Heart state is kept in
 * a per-adapter set of product ids, while grid_columns and show_ly_add_cart are static and shared
 * by every instance.
 */
package com.melvirel.claroshop.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.SimpleProductModel;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AddProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SimpleProductModel> model;
    /**
     * Set by casting the constructor's Context, so constructing the adapter from a Context that
     * does not implement ClickElement throws ClassCastException.
     */
    private SimpleProductAdapter.ClickElement clickElement;
    private Double costo_envio;
    /**
     * Ids of the products whose heart was filled here, so a row bound again shows its heart as it
     * was left.
     */
    private final Set<Integer> favoritos = new HashSet<>();
    /**
     * Static and shared by all instances; TYPE_GENERAL rows get the list layout when it is 1 and
     * the grid layout when it is 2, and it is read only when a holder is created.
     */
    public static int grid_columns = 1;
    /**
     * Static switch read on every product bind: when true, the add-to-cart button shows only for
     * products whose talla is "NO" in any case; when false it is always hidden.
     */
    public static boolean show_ly_add_cart = false;
    /**
     * These values equal the model type numbers that getItemViewType passes through unchanged, so
     * model types and view types share one numbering.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_GENERAL = 1;
    public static final int TYPE_HEADER_EMPTY_CART = 2;
    public static final int TYPE_HEADER_TITLE_RECOMENDADOR = 3;
    public static final int TYPE_HEADER_EMPTY_CART_NO_EMARSYS = 4;
    public static final int TYPE_HEADER_TITLE_RECOMENDADOR_RELATED = 5;
    public static final int TYPE_HEADER_TITLE_OTHER_RELATED = 6;

    /**
     * The list is kept by reference, so rows reflect later changes to it once the adapter is
     * notified; the minimum shipping price is read from preferences here.
     */
    public AddProductAdapter(Context context, List<SimpleProductModel> model) {
        this.context = context;
        this.model = model;
        this.clickElement = ((SimpleProductAdapter.ClickElement) context);
        this.costo_envio = MySettings.getDoublePrefVal(context, "min_shipping_price");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_header_add_product, parent, false);
            return new HeaderHolder(view);
        }
        if (viewType == TYPE_HEADER_EMPTY_CART || viewType == TYPE_HEADER_EMPTY_CART_NO_EMARSYS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_header_empty_cart, parent, false);
            return new HeaderEmptyCartHolder(view);
        }
        if (viewType == TYPE_HEADER_TITLE_RECOMENDADOR || viewType == TYPE_HEADER_TITLE_RECOMENDADOR_RELATED || viewType == TYPE_HEADER_TITLE_OTHER_RELATED) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_header_title_recomendador, parent, false);
            return new HeaderTitleRecomendadorHolder(view);
        }
        if (viewType == TYPE_GENERAL && grid_columns == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_list_products_recomendacion, parent, false);
            return new ViewHolder(view);
        }
        if (viewType == TYPE_GENERAL && grid_columns == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_simple_product_grid_recomendacion, parent, false);
            return new ViewHolder(view);
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, @SuppressLint("RecyclerView") int position) {
        SimpleProductModel obj_model = model.get(position);
        // The id is read for every row, headers included, and the heart click handler captures it.
        int id_producto = model.get(position).getId();
        String img = obj_model.getImg();

        if (_holder instanceof HeaderTitleRecomendadorHolder) {
            HeaderTitleRecomendadorHolder headerTitleHolder = (HeaderTitleRecomendadorHolder) _holder;
            // The title text is chosen from the model type, which is 3, 5 or 6 for this holder.
            if (model.get(position).getType() == TYPE_HEADER_TITLE_RECOMENDADOR) {
                headerTitleHolder.txt_title.setText("Quienes compraron este producto también han comprado");
            } else if (model.get(position).getType() == TYPE_HEADER_TITLE_RECOMENDADOR_RELATED) {
                headerTitleHolder.txt_title.setText("Productos que te pueden interesar");
            }else if (model.get(position).getType() == TYPE_HEADER_TITLE_OTHER_RELATED) {
                headerTitleHolder.txt_title.setText("Támbien te puede interesar");
            }
        }

        if (_holder instanceof HeaderEmptyCartHolder) {
            HeaderEmptyCartHolder holder = (HeaderEmptyCartHolder) _holder;
            // The extra text is made visible only when the list holds more than this header, for
            // example when recommendation rows follow it.
            if (model.size() > 1) {
                holder.tv.setVisibility(View.VISIBLE);
            }
            holder.btn_seguir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // "go-home" with an empty JSONObject leaves the navigation to the host.
                    clickElement.clickOther("go-home", new JSONObject());
                }
            });
        }
        if (_holder instanceof HeaderHolder) {
            String color = obj_model.getColor();
            String talla = obj_model.getTalla();
            String title = obj_model.getTitle();
            obj_model.getS_price();
            String sale_price = obj_model.getS_sale_price();
            double importe_total = obj_model.getTotalPriceCarrito();
            int cantidadProductos = obj_model.getCantidadProductosCarrito();
            HeaderHolder holder = (HeaderHolder) _holder;
            holder.tv_title.setText(title);
            // An empty color leaves the color and size row as the layout has it; size is filled
            // only together with color.
            if (!color.equals("")) {
                holder.ly_color.setVisibility(View.VISIBLE);
                holder.tv_color.setText("Color: " + color);
                holder.tv_talla.setText("Talla: " + talla);
            }
            // The threshold is read from preferences again on each bind instead of from the field,
            // so a changed setting shows up on the next bind.
            Double costo_envio = MySettings.getDoublePrefVal(context, "min_shipping_price");
            // Shipping is free when the cart total is at least the threshold. For example, with a
            // threshold of 299 and a total of 250 the else branch says 49 is still missing, while
            // a total of exactly 299 counts as free.
            Boolean envio_gratis = !(importe_total < costo_envio);
            if (envio_gratis) {
                holder.tv_envio.setVisibility(View.VISIBLE);
                holder.tv_envio_false.setVisibility(View.GONE);
            } else {
                // Html.fromHtml renders the bold and font tags, and the missing amount is
                // formatted by MyHelper.formatNumber.
                String text = "Te falta <b><font size=20 color=000000>$" +
                        MyHelper.formatNumber(costo_envio - importe_total) + "</font></b>" +
                        " para que tu envío sea <b><font size=20 color='#368D30'>GRATIS</font></b>";
                holder.tv_envio_false.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
                holder.tv_envio.setVisibility(View.GONE);
                holder.tv_envio_false.setVisibility(View.VISIBLE);
            }

            holder.tv_sale_price.setText(sale_price);
            String producto_text = "producto";
            // Only counts above 1 take the plural, so 0 and 1 both read "producto".
            if (cantidadProductos > 1) {
                producto_text = "productos";
            }
            // The summary line joins the product count with the cart total, for example "3
            // productos en tu carrito" followed by the bold formatted total.
            holder.tv_total_price.setText(Html.fromHtml(cantidadProductos + " " + producto_text + " en tu carrito <b>" +
                    "<font size=20 color=000000>" + "$" +
                    MyHelper.formatNumber(importe_total) + "</font></b>"));
            Glide.with(context).load(img).into(holder.img);
            holder.btn_seguir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickElement.clickOther("go-home", new JSONObject());
                }
            });
            holder.btn_go_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickElement.clickOther("go-carrito", new JSONObject());
                }
            });
            // Both branches set the digital block's visibility, so a reused holder never keeps the
            // previous product's state.
            if (obj_model.isDigital()) {
                holder.linearLayoutIsDigital.setVisibility(View.VISIBLE);
            } else {
                holder.linearLayoutIsDigital.setVisibility(View.GONE);
            }
        }

        if (_holder instanceof ViewHolder) {
            String title = obj_model.getTitle();
            String nombre_tienda = obj_model.getTienda();
            double price = obj_model.getPrice();
            double sale_price = obj_model.getSale_price();
            String discount = obj_model.getDiscount();
            double rating = obj_model.getReview();
            int cantidadReviewes = obj_model.getReviewsCantidad();
            boolean express = obj_model.getFf();
            ViewHolder holder = (ViewHolder) _holder;

            // The host is recognised by the simple class name of the Context, so renaming that
            // activity changes this check.
            String sourceClass = context.getClass().getSimpleName();
            //ocultar el boton de agregar al carrito cuando se muestra dentro de CarritoActivity
            if (sourceClass.equals("CarritoActivity")) {
                holder.ly_add_cart.setVisibility(View.GONE);
            }

            // Caches both source and resized images on disk, loads them at high priority and
            // scales them to 380 by 380 pixels.
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH).override(380, 380);
            Glide.with(context).load(img).apply(requestOptions).into(holder.img);
            holder.title.setText(title);
            holder.tienda.setText("Vendido por: " + nombre_tienda);
            // Equal prices hide the struck-through original price and the discount badge, since
            // there is no markdown to show.
            if (price == sale_price) {
                holder.price.setVisibility(View.GONE);
                holder.discount.setVisibility(View.GONE);
            } else {
                holder.price.setVisibility(View.VISIBLE);
                holder.discount.setVisibility(View.VISIBLE);
            }

            // This check runs after the price comparison and sets the badge's visibility on its
            // own: a discount of "5" hides it, "25" shows it, and a value that cannot be parsed as
            // an integer hides it.
            try {
                if (Integer.parseInt(discount) < 10) {
                    holder.discount.setVisibility(View.GONE);
                } else {
                    holder.discount.setVisibility(View.VISIBLE);
                }
            } catch (Throwable th) {
                holder.discount.setVisibility(View.GONE);
            }


            // A rating of zero or below hides the rating block and resets the bar and count, so a
            // reused holder shows nothing from an earlier product.
            if (rating > 0.0) {
                holder.ly_rating.setVisibility(View.VISIBLE);
                holder.ratingBar.setRating((float) rating);
                holder.tv_count_reviews.setText("(" + cantidadReviewes + ")");
            } else {
                holder.ly_rating.setVisibility(View.GONE);
                holder.ratingBar.setRating(0);
                holder.tv_count_reviews.setText("(0)");
            }
            if (express) {
                holder.img_express_emarsys.setVisibility(View.VISIBLE);
            } else {
                holder.img_express_emarsys.setVisibility(View.GONE);
            }
            holder.price.setText("$" + MyHelper.formatNumber(price)); // agregamos el formato al precio
            // The strike-through flag is added to the existing paint flags; it stays on whether or
            // not the price is visible.
            holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.sale_price.setText("$" + MyHelper.formatNumber(sale_price));
            // The raw discount string is shown as given, for example "25" becomes "-25%".
            holder.discount.setText("-" + discount + "%");

            // The free-shipping label uses the same rule as the header, applied to this product's
            // sale price alone.
            if(!(sale_price < MySettings.getDoublePrefVal(context, "min_shipping_price"))){
                holder.text_envio.setVisibility(View.VISIBLE);
            }else{
                holder.text_envio.setVisibility(View.GONE);
            }

            // The heart is set from favoritos on each bind, so a row bound again keeps the state
            // its heart was left in here; the tag is what the click handler toggles on.
            Drawable drawable = context.getDrawable(favoritos.contains(id_producto) ? R.drawable.ic_heart_fill : R.drawable.ic_heart);
            holder.img_heart.setImageDrawable(drawable);
            holder.img_heart.setTag(favoritos.contains(id_producto) ? "favorito" : "noFavorito");

            // The tag set during bind decides the direction of the toggle. Adding fills the heart
            // and stores the id only when token_user is not empty, but "wish-add" is sent in
            // either case so the host can handle a user who is not signed in; removing always
            // clears the heart and sends "wish-remove".
            holder.img_heart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("id", id_producto);
                        // position is the value captured when the row was bound, not looked up at
                        // click time.
                        jsonObject.put("position", position);
                        jsonObject.put("titulo", title);
                        jsonObject.put("sale_price", sale_price);
                        jsonObject.put("path_category", obj_model.getCategoriaPath());
                        jsonObject.put("marca", obj_model.getMarca());
                        // The heart view itself goes into the JSON so the host can reach the view
                        // that was tapped.
                        jsonObject.put("view", holder.img_heart);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (view.getTag().toString().equals("noFavorito")) {
                        if (!MySettings.getPrefVal(context, "token_user").equals("")) {
                            holder.img_heart.setTag("favorito");
                            favoritos.add(id_producto);
                            animate(holder.img_heart, true);
                        }
                        clickElement.clickOther("wish-add", jsonObject);
                    } else {
                        holder.img_heart.setTag("noFavorito");
                        favoritos.remove(id_producto);
                        animate(holder.img_heart, false);
                        clickElement.clickOther("wish-remove", jsonObject);
                    }
                }
            });

            // Tapping the card sends "detalle"; the call sits inside the try, so it is skipped if
            // building the JSON throws.
            holder.linear_element.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("id", id_producto);
                        jsonObject.put("titulo", title);
                        jsonObject.put("sale_price", sale_price);
                        jsonObject.put("path_category", obj_model.getCategoriaPath());
                        jsonObject.put("marca", obj_model.getMarca());
                        clickElement.clickOther("detalle", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Sends "add_cart" with the fields needed to add the item, including talla.
            holder.ly_add_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("id", id_producto);
                        jsonObject.put("img", img);
                        jsonObject.put("title", title);
                        jsonObject.put("price", price);
                        jsonObject.put("sale_price", sale_price);
                        jsonObject.put("talla", obj_model.getTalla());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    clickElement.clickOther("add_cart", jsonObject);
                }
            });

            // This block runs last and sets the button's visibility on every branch, so its result
            // replaces the earlier hide for CarritoActivity.
            if(show_ly_add_cart){
                if(obj_model.getTalla().toUpperCase().equals("NO")){
                    holder.ly_add_cart.setVisibility(View.VISIBLE);
                }else{
                    holder.ly_add_cart.setVisibility(View.GONE);
                }

            }else{
                holder.ly_add_cart.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Fades the heart out, swaps in the filled or outline drawable when the fade-out ends, then
     * fades it back in; it changes neither the tag nor the favoritos set, which the caller
     * updates.
     */
    public void animate(ImageView imageView, boolean favoritoAnimation) {
        Animation animOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        Animation animIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        Drawable svgFavorito = context.getDrawable(R.drawable.ic_heart_fill);
        Drawable svg = context.getDrawable(R.drawable.ic_heart);
        Drawable source = (!favoritoAnimation ? svg : svgFavorito);
        animOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.setImageDrawable(source);
                animIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                imageView.startAnimation(animIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imageView.startAnimation(animOut);
    }


    @Override
    public int getItemCount() {
        return model.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (this.model.get(position).getType() == 0) {
            return TYPE_HEADER;
        }

        if (model.get(position).getType() == 2 || model.get(position).getType() == 4) {
            return model.get(position).getType();
        }

        if (model.get(position).getType() == 3 || model.get(position).getType() == 5 || model.get(position).getType() == 6) {
            return model.get(position).getType();
        }

        return TYPE_GENERAL;

    }

    /**
     * Used for both the list and the grid layout, so both must define these ids;
     * img_express_emarsys is looked up under R.id.img_express.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear_element, ly_rating, ly_add_cart;
        ImageView img, img_heart, img_express_emarsys;
        TextView title, tienda, tv_count_reviews, price, sale_price, discount, text_envio;
        RatingBar ratingBar;

        public ViewHolder(View itemView) {
            super(itemView);
            linear_element = itemView.findViewById(R.id.linear_element);
            ly_rating = itemView.findViewById(R.id.ly_rating);
            ly_add_cart = itemView.findViewById(R.id.ly_add_cart);
            img = itemView.findViewById(R.id.img);
            img_heart = itemView.findViewById(R.id.img_heart);
            title = itemView.findViewById(R.id.title);
            tienda = itemView.findViewById(R.id.tienda);
            tv_count_reviews = itemView.findViewById(R.id.tv_count_reviews);
            price = itemView.findViewById(R.id.price);
            sale_price = itemView.findViewById(R.id.sale_price);
            discount = itemView.findViewById(R.id.discount);
            text_envio = itemView.findViewById(R.id.text_envio);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            img_express_emarsys = itemView.findViewById(R.id.img_express);
        }
    }

    /**
     * Holds the product header's views: the added product, its color and size, the cart summary,
     * the shipping message, the digital-product block and the two navigation buttons.
     */
    private class HeaderHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private LinearLayout ly_color;
        private TextView tv_title, tv_color, tv_talla, tv_price, tv_sale_price;
        private MaterialButton btn_seguir, btn_go_cart;
        private TextView tv_total_price, tv_envio, tv_envio_false;
        private LinearLayout linearLayoutIsDigital;

        public HeaderHolder(View v) {
            super(v);
            img = v.findViewById(R.id.img_product);
            ly_color = v.findViewById(R.id.ly_color);
            tv_title = v.findViewById(R.id.tv_title);
            tv_color = v.findViewById(R.id.tv_color);
            tv_talla = v.findViewById(R.id.tv_talla);
            tv_price = v.findViewById(R.id.tv_price);
            tv_sale_price = v.findViewById(R.id.tv_sale_price);
            btn_seguir = v.findViewById(R.id.btn_seguir);
            btn_go_cart = v.findViewById(R.id.btn_go_cart);
            tv_total_price = v.findViewById(R.id.tv_total_price);
            tv_envio = v.findViewById(R.id.tv_envio);
            tv_envio_false = v.findViewById(R.id.tv_envio_false);
            linearLayoutIsDigital = v.findViewById(R.id.linearLayoutIsDigital);
        }
    }

    /**
     * Shared by view types 2 and 4; it holds the continue-shopping button and the text that bind
     * shows when more rows follow.
     */
    private class HeaderEmptyCartHolder extends RecyclerView.ViewHolder {
        private TextView tv;
        private MaterialButton btn_seguir;

        public HeaderEmptyCartHolder(View v) {
            super(v);
            btn_seguir = v.findViewById(R.id.btn_seguir);
            tv = v.findViewById(R.id.tv);
        }
    }

    /**
     * Shared by view types 3, 5 and 6, whose title text is chosen during bind.
     */
    private class HeaderTitleRecomendadorHolder extends RecyclerView.ViewHolder {
        private TextView txt_title;

        public HeaderTitleRecomendadorHolder(View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
        }
    }
}
