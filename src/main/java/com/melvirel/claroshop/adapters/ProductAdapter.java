/*
 * Turns a list of ProductModel rows into a RecyclerView that mixes product cards with header rows.
 * getItemViewType reads each row's type number and onCreateViewHolder picks a layout and holder
 * class for it. onBindViewHolder fills each holder according to its class, and product rows go
 * through drawProductoDetalle. Every tap is passed on to a SimpleProductAdapter.ClickElement,
 * either as clickElement(id) or as clickOther(action, data). The favoritos set is shared between
 * binds and heart taps, so a heart keeps the state it was left in when its row is recycled and
 * bound again.
 */
package com.melvirel.claroshop.adapters;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.ProductModel;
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

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating nothing itself; it feeds Glide, drawable and animation loading, and the
     * preference reads for the shipping threshold and user token.
     */
    private Context context;
    /**
     * Backing list read by position in every callback; getItemCount is its size, so changes to it
     * must be followed by the matching notify call.
     */
    private List<ProductModel> dataModel;
    /**
     * Receiver of every tap handled by this adapter, either as clickElement(id) or as
     * clickOther(action, data) with an action string such as "go-home", "wish-add" or "add_cart".
     */
    private SimpleProductAdapter.ClickElement clickElement;
    /**
     * Ids of the products whose heart was filled here, so a row bound again shows its heart as it
     * was left.
     */
    private final Set<Integer> favoritos = new HashSet<>();

    //Constante para el switch de los layouts
    public static final int TYPE_LIST_DETALLE = 0;
    public static final int TYPE_GRID_DETALLE = 1;
    public static final int TYPE_LIST_DETALLE_EMARSYS = 2;
    public static final int HEADER_EMPTY_CART = 3;

    /**
     * Types 4, 5 and 6 share one layout and holder and differ only in the title text chosen in
     * onBindViewHolder.
     */
    public static final int TYPE_HEADER_TITLE_RECOMENDADOR = 4;
    public static final int TYPE_HEADER_TITLE_RECOMENDADOR_RELATED = 5;
    public static final int TYPE_HEADER_TITLE_OTHER_RELATED = 6;

    /**
     * Only this type uses the card layout that has an add-to-cart area, which ProductDetalleHolder
     * looks up only for it.
     */
    public static final int TYPE_GENERAL_PRODUCT = 7;
    /**
     * Header row that shows one product's summary next to cart totals and the free-shipping
     * message.
     */
    public static final int TYPE_HEADER = 8;

    /**
     * Holder for the three title rows; its text is set at bind time from the row's type.
     */
    private class HeaderTitleRecomendadorHolder extends RecyclerView.ViewHolder {

        private TextView txt_title;

        public HeaderTitleRecomendadorHolder(@NonNull View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
        }
    }

    /**
     * Holder for the empty-cart row: a button back to the home screen and a text that is shown
     * only when the list has more than this one row.
     */
    private class HeaderEmptyCartHolder extends RecyclerView.ViewHolder {

        private MaterialButton btn_seguir;
        private TextView tv;

        public HeaderEmptyCartHolder(@NonNull View itemView) {
            super(itemView);
            btn_seguir = itemView.findViewById(R.id.btn_seguir);
            tv = itemView.findViewById(R.id.tv);
        }
    }

    /**
     * Holder for the TYPE_HEADER row; its views are filled from a single ProductModel that also
     * carries the cart's total price and item count.
     */
    private class HeaderHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private LinearLayout ly_color;
        private TextView tv_title, tv_color, tv_talla, tv_price, tv_sale_price;
        private MaterialButton btn_seguir, btn_go_cart;
        private TextView tv_total_price, tv_envio, tv_envio_false;
        private LinearLayout linearLayoutIsDigital;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.img_product);
            ly_color = itemView.findViewById(R.id.ly_color);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_color = itemView.findViewById(R.id.tv_color);
            tv_talla = itemView.findViewById(R.id.tv_talla);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_sale_price = itemView.findViewById(R.id.tv_sale_price);
            btn_seguir = itemView.findViewById(R.id.btn_seguir);
            btn_go_cart = itemView.findViewById(R.id.btn_go_cart);
            tv_total_price = itemView.findViewById(R.id.tv_total_price);
            tv_envio = itemView.findViewById(R.id.tv_envio);
            tv_envio_false = itemView.findViewById(R.id.tv_envio_false);
            linearLayoutIsDigital = itemView.findViewById(R.id.linearLayoutIsDigital);
        }
    }

    /**
     * Holder shared by every product layout. The ids it looks up must exist in all four product
     * layouts, except the two that depend on viewType.
     */
    private class ProductDetalleHolder extends RecyclerView.ViewHolder {

        View linear_element;
        LinearLayout ly_rating, ly_add_cart;
        ImageView img;
        ImageView img_heart;
        TextView title;
        TextView tv_count_reviews;
        TextView price;
        TextView sale_price;
        TextView discount;
        RatingBar ratingBar;
        ImageView img_express_emarsys;
        View ly_envio_widget_part;
        LinearLayout ly_envio;
        View line, view_hide;
        LinearLayout ly_telmex;
        TextView tv_telmex;
        LinearLayout ly_msi;
        TextView tv_msi, tv_msi_o;

        /**
         * viewType decides two lookups: ly_add_cart is found only for TYPE_GENERAL_PRODUCT and
         * stays null otherwise, and the review count uses a different view id for type 2.
         */
        public ProductDetalleHolder(View itemView, int viewType) {
            super(itemView);

            linear_element = itemView.findViewById(R.id.linear_element);
            ly_rating = itemView.findViewById(R.id.ly_rating);
            if (viewType == TYPE_GENERAL_PRODUCT) {
                ly_add_cart = itemView.findViewById(R.id.ly_add_cart);
            }
            img = itemView.findViewById(R.id.img);
            img_heart = itemView.findViewById(R.id.img_heart);
            title = itemView.findViewById(R.id.title);
            if (viewType == TYPE_LIST_DETALLE_EMARSYS) {
                tv_count_reviews = itemView.findViewById(R.id.tv_count_starts);
            } else {
                tv_count_reviews = itemView.findViewById(R.id.tv_count_reviews);
            }
            price = itemView.findViewById(R.id.price);
            sale_price = itemView.findViewById(R.id.sale_price);
            discount = itemView.findViewById(R.id.discount);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            img_express_emarsys = itemView.findViewById(R.id.img_express);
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
     * Requires the context to implement SimpleProductAdapter.ClickElement; the cast throws
     * ClassCastException if it does not.
     */
    public ProductAdapter(Context context, List<ProductModel> dataModel) {
        this.context = context;
        this.dataModel = dataModel;
        clickElement = (SimpleProductAdapter.ClickElement) context;
    }

    /**
     * Use this form when the click receiver is not the context itself, for example a fragment.
     */
    public ProductAdapter(Context context, List<ProductModel> dataModel, SimpleProductAdapter.ClickElement clickElement) {
        this.context = context;
        this.dataModel = dataModel;
        this.clickElement = clickElement;
    }

    /**
     * The product layout is picked by the three ifs below, with the list layout as the default for
     * type 0 and any other type. The header cases of the switch return their own views, so
     * gridView is used only in the default branch.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View gridView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.widget_product_emarsys_list_detalle, viewGroup, false);
        if (viewType == TYPE_GENERAL_PRODUCT) {
            gridView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.widget_product_emarsys_card_general, viewGroup, false);
        }
        if (viewType == TYPE_LIST_DETALLE_EMARSYS) {
            gridView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.widget_list_products_msi, viewGroup, false);
        }
        if (viewType == TYPE_GRID_DETALLE) {
            gridView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.widget_product_emarsys_grid_detalle, viewGroup, false);
        }

        switch (viewType) {
            case TYPE_HEADER_TITLE_RECOMENDADOR:
            case TYPE_HEADER_TITLE_RECOMENDADOR_RELATED:
            case TYPE_HEADER_TITLE_OTHER_RELATED:
                View viewHeaderTitleRecomendador =
                        LayoutInflater.from(viewGroup.getContext())
                                .inflate(R.layout.layout_header_title_recomendador, viewGroup, false);
                return new HeaderTitleRecomendadorHolder(viewHeaderTitleRecomendador);
            case HEADER_EMPTY_CART:
                View viewHeaderEmptyCart =
                        LayoutInflater.from(viewGroup.getContext())
                                .inflate(R.layout.layout_header_empty_cart, viewGroup, false);
                return new HeaderEmptyCartHolder(viewHeaderEmptyCart);
            case TYPE_HEADER:
                View viewHeader =
                        LayoutInflater.from(viewGroup.getContext())
                                .inflate(R.layout.layout_header_add_product, viewGroup, false);
                return new HeaderHolder(viewHeader);
            default:
                return new ProductDetalleHolder(gridView, viewType);
        }
    }


    /**
     * Dispatches on the holder's class rather than on the row type, so each of the four instanceof
     * blocks below runs only for the holder class it matches.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {

        // Dibuja el titulo de productos relacionados
        if (holder_ instanceof HeaderTitleRecomendadorHolder) {
            HeaderTitleRecomendadorHolder holderTitle = (HeaderTitleRecomendadorHolder) holder_;

            // Picks the title text by the row's own type, since all three title types come through
            // the same holder.
            if (dataModel.get(position).getType() == TYPE_HEADER_TITLE_RECOMENDADOR) {
                holderTitle.txt_title.setText("Quienes compraron este producto también han comprado");
            } else if (dataModel.get(position).getType() == TYPE_HEADER_TITLE_RECOMENDADOR_RELATED) {
                holderTitle.txt_title.setText("Productos que te pueden interesar");
            } else if (dataModel.get(position).getType() == TYPE_HEADER_TITLE_OTHER_RELATED) {
                holderTitle.txt_title.setText("Támbien te puede interesar");
            }

        }

        // Dibuja los productos
        if (holder_ instanceof ProductDetalleHolder) {
            ProductDetalleHolder holder = (ProductDetalleHolder) holder_;
            drawProductoDetalle(holder, position);
        }

        // Dibuja el header del carrito vacío
        if (holder_ instanceof HeaderEmptyCartHolder) {
            HeaderEmptyCartHolder headerEmptyCartHolder = (HeaderEmptyCartHolder) holder_;

            // With one row the list holds only this header, so the extra text appears only when at
            // least one other row follows it.
            if (dataModel.size() > 1)
                headerEmptyCartHolder.tv.setVisibility(View.VISIBLE);

            headerEmptyCartHolder.btn_seguir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickElement.clickOther("go-home", new JSONObject());
                }
            });
        }

        // Dibuja el header del agregar producto
        if (holder_ instanceof HeaderHolder) {
            // The product fields and the cart totals are both read from this one model, so the
            // caller must fill in getTotal_price_carrito and getCantidad_productos_carrito on the
            // header row.
            ProductModel productModel = dataModel.get(position);

            String color = productModel.getColor();
            String talla = productModel.getTalla();
            String title = productModel.getTitle();
            String sale_price = productModel.getSale_price_format();
            String img = productModel.getImg();
            double total_price_carrito = productModel.getTotal_price_carrito();
            int cantidad_productos_carrito = productModel.getCantidad_productos_carrito();

            HeaderHolder headerHolder = (HeaderHolder) holder_;

            headerHolder.tv_title.setText(title);

            // The color and size block stays in its layout default unless a color is set; size is
            // shown only together with color.
            if (!color.equals("")) {
                headerHolder.ly_color.setVisibility(View.VISIBLE);
                headerHolder.tv_color.setText("Color: " + color);
                headerHolder.tv_talla.setText("Talla: " + talla);
            }

            // Shipping is free once the cart total reaches the stored minimum. Example: minimum
            // 599 and total 450 give free_shipping false, and the message asks for the remaining
            // 149.
            Double minPrice = MySettings.getDoublePrefVal(context, "min_shipping_price");
            Boolean free_shipping = !(total_price_carrito < minPrice);

            if (free_shipping) {
                headerHolder.tv_envio.setVisibility(View.VISIBLE);
                headerHolder.tv_envio_false.setVisibility(View.GONE);
            } else {

                headerHolder.tv_envio_false.setText(
                        Html.fromHtml("Te falta " +
                                        "<b><font size=20 color=000000>$" + MyHelper.formatNumber(minPrice - total_price_carrito) + "</font></b>" +
                                        " para que tu envío sea <b><font size=20 color='#368D30'>GRATIS</font></b>")
                                , TextView.BufferType.SPANNABLE
                );

                headerHolder.tv_envio.setVisibility(View.GONE);
                headerHolder.tv_envio_false.setVisibility(View.VISIBLE);
            }
            headerHolder.tv_sale_price.setText(sale_price);
            // The plural form is used only above one item; a count of 1 or 0 reads "producto".
            String nameProduct = cantidad_productos_carrito > 1 ? "productos" : "producto";
            headerHolder.tv_total_price.setText(
                    Html.fromHtml(
                            cantidad_productos_carrito + " " + nameProduct + " en tu carrito" + " <b><font size=20 color=000000>$" + MyHelper.formatNumber(total_price_carrito) + "</font></b>"
                    ));
            Glide.with(context).load(img).into(headerHolder.img);

            headerHolder.btn_seguir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickElement.clickOther("go-home", new JSONObject());
                }
            });

            headerHolder.btn_go_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickElement.clickOther("go-carrito", new JSONObject());
                }
            });

            if (productModel.isDigital())
                headerHolder.linearLayoutIsDigital.setVisibility(View.VISIBLE);
            else
                headerHolder.linearLayoutIsDigital.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    /**
     * Row types 0 to 8 map to the view type with the same number, and any other value falls back
     * to TYPE_LIST_DETALLE. Example: a row of type 9 or -1 is drawn as a plain list product.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataModel.get(position).getType() == 0) {
            return TYPE_LIST_DETALLE;
        } else if (dataModel.get(position).getType() == 1) {
            return TYPE_GRID_DETALLE;
        } else if (dataModel.get(position).getType() == 2) {
            return TYPE_LIST_DETALLE_EMARSYS;
        } else if (dataModel.get(position).getType() == 3) {
            return HEADER_EMPTY_CART;
        }

        // Muestra el título de productos relacionados
        else if (dataModel.get(position).getType() == TYPE_HEADER_TITLE_RECOMENDADOR) {
            return dataModel.get(position).getType();
        } else if (dataModel.get(position).getType() == TYPE_HEADER_TITLE_RECOMENDADOR_RELATED) {
            return dataModel.get(position).getType();
        } else if (dataModel.get(position).getType() == TYPE_HEADER_TITLE_OTHER_RELATED) {
            return dataModel.get(position).getType();
        }

        else if (dataModel.get(position).getType() == TYPE_GENERAL_PRODUCT) {
            return TYPE_GENERAL_PRODUCT;
        } else if (dataModel.get(position).getType() == TYPE_HEADER) {
            return TYPE_HEADER;
        } else {
            return TYPE_LIST_DETALLE;
        }
    }


    /**
     * Swaps a heart icon with a fade: the image fades out, the filled or outlined drawable is set
     * when the fade-out ends, and then it fades back in. Setting the drawable in onAnimationEnd
     * keeps the change hidden until the view is fully faded.
     */
    public void animate(final ImageView v, boolean isFill) {

        Animation anim_out = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        final Animation anim_in = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);

        final Drawable filled_ = context.getDrawable(R.drawable.ic_heart_fill);
        final Drawable outlined_ = context.getDrawable(R.drawable.ic_heart);

        Drawable image = isFill ? filled_ : outlined_;
        final Drawable mImage = image;

        anim_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setImageDrawable(mImage);
                anim_in.setAnimationListener(new Animation.AnimationListener() {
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
                v.startAnimation(anim_in);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(anim_out);
    }

    /**
     * Fills a product holder from the model at position. Each visibility is set in both branches
     * where the code allows, because holders are recycled and would otherwise keep another
     * product's state.
     */
    private void drawProductoDetalle(ProductDetalleHolder holder, int position) {

        ProductModel productModel = dataModel.get(position);
        int id_producto = productModel.getId();
        String img, name;
        img = productModel.getImg();
        name = productModel.getTitle();
        productModel.getTienda();
        double price = productModel.getPrice();

        double sale_price = productModel.getSale_price();
        String discount = productModel.getDiscount();
        double review = productModel.getReview();
        int totalReview = productModel.getTotalReview();
        boolean ff = productModel.getFf();
        String msiTelmex = productModel.getMsiTelmex();
        String msi = productModel.getMsi();

        String path_category = productModel.getPathCategory();
        String marca = productModel.getMarca();

        // The original price is always struck through; it is hidden below when it equals the sale
        // price.
        holder.price.setText("$" + MyHelper.formatNumber(price));
        holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Images are cached on disk in every form, loaded with high priority and resized to 380 by
        // 380 pixels.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .override(380, 380);
        Glide.with(context).load(img).apply(options).into(holder.img);

        holder.title.setText(name);

        if (price == sale_price) {
            holder.price.setVisibility(View.GONE);
            holder.discount.setVisibility(View.GONE);
        } else {
            holder.price.setVisibility(View.VISIBLE);
            holder.discount.setVisibility(View.VISIBLE);
        }
        // The parsed percent decides the discount's final visibility, overriding the price check
        // above. Example: "20" shows it, "5" hides it because it is under 10, and a non-numeric or
        // null value throws and also hides it.
        try {
            int discountX = Integer.parseInt(discount);
            int discountLimit = 10;
            if (discountX < discountLimit) {
                holder.discount.setVisibility(View.GONE);
            } else {
                holder.discount.setVisibility(View.VISIBLE);
            }
        } catch (Throwable ignored) {
            holder.discount.setVisibility(View.GONE);
        }
        // With no rating the bar and count are reset to zero as well as hidden, so a recycled row
        // never shows the previous product's stars.
        if (review > 0.0) {
            holder.ly_rating.setVisibility(View.VISIBLE);
            holder.ratingBar.setRating((float) review);
            holder.tv_count_reviews.setText("(" + totalReview + ")");
        } else {
            holder.ly_rating.setVisibility(View.GONE);
            holder.ratingBar.setRating((float) 0.0);
            holder.tv_count_reviews.setText("(0)");
        }

        if (ff) {
            holder.img_express_emarsys.setVisibility(View.VISIBLE);
        } else {
            holder.img_express_emarsys.setVisibility(View.GONE);
        }

        // An empty installment text hides its block; any other text is shown as is.
        if (msiTelmex.equals("")) {
            holder.ly_telmex.setVisibility(View.GONE);
        } else {
            holder.ly_telmex.setVisibility(View.VISIBLE);
            holder.tv_telmex.setText(msiTelmex);
        }

        if (msi.equals("")) {
            holder.ly_msi.setVisibility(View.GONE);
        } else {
            holder.ly_msi.setVisibility(View.VISIBLE);
            holder.tv_msi.setText(msi);
        }

        holder.sale_price.setText("$" + MyHelper.formatNumber(sale_price));
        holder.discount.setText("-" + discount + "%");

        // Here the threshold is compared with the product's sale price rather than a cart total,
        // so a product at or above the minimum shows the shipping label.
        double envio_gratis = MySettings.getDoublePrefVal(context, "min_shipping_price");
        Boolean free_shipping = !(sale_price < envio_gratis);

        // When shipping is free, the separator line appears only when the ff badge is also shown.
        // When it is not free, view_hide is shown for ff products and the shipping label is
        // hidden.
        if (free_shipping) {
            if (ff) {
                holder.line.setVisibility(View.VISIBLE);
            } else {
                holder.line.setVisibility(View.GONE);
                holder.view_hide.setVisibility(View.GONE);
            }
            holder.ly_envio.setVisibility(View.VISIBLE);
        } else {
            if (ff) {
                holder.view_hide.setVisibility(View.VISIBLE);
            }
            holder.line.setVisibility(View.GONE);
            holder.ly_envio.setVisibility(View.GONE);
        }

        // The shipping area is hidden only when neither free shipping nor the ff badge applies.
        // Example: sale price 300 under a minimum of 599, with ff false, hides it.
        if (free_shipping == false && ff == false) {
            holder.ly_envio_widget_part.setVisibility(View.GONE);
        } else {
            holder.ly_envio_widget_part.setVisibility(View.VISIBLE);
        }

        // The heart is set from favoritos on every bind, both the icon and the tag, so a row bound
        // again keeps the state that its heart was left in here.
        final Drawable icon = context.getDrawable(favoritos.contains(id_producto) ? R.drawable.ic_heart_fill : R.drawable.ic_heart);
        holder.img_heart.setImageDrawable(icon);
        holder.img_heart.setTag(favoritos.contains(id_producto) ? "favorito" : "noFavorito");
        // The heart's tag, not favoritos, decides what a tap does, so the tag must be kept in step
        // with the set.
        holder.img_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The data sent with a wish action carries the bind-time position and the heart
                // view itself, so the receiver can find the row and reach its icon.
                JSONObject d = new JSONObject();
                try {
                    d.put("id", id_producto);
                    d.put("position", position);
                    d.put("titulo", name);
                    d.put("sale_price", sale_price);
                    d.put("view", holder.img_heart);
                    d.put("path_category", path_category);
                    d.put("marca", marca);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Adding flips the heart and records the id only when a user token is stored;
                // "wish-add" is sent to the receiver either way. Removing always flips the heart
                // and sends "wish-remove".
                if (v.getTag().toString().equals("noFavorito")) {
                    if (!MySettings.getPrefVal(context, "token_user").equals("")) {
                        holder.img_heart.setTag("favorito");
                        favoritos.add(id_producto);
                        animate(holder.img_heart, true);
                    }
                    clickElement.clickOther("wish-add", d);
                } else {
                    holder.img_heart.setTag("noFavorito");
                    favoritos.remove(id_producto);
                    animate(holder.img_heart, false);
                    clickElement.clickOther("wish-remove", d);
                }
            }
        });

        // A tap anywhere on the element opens the product through clickElement with its id only.
        holder.linear_element.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickElement.clickElement(id_producto);
            }
        });

        // ly_add_cart is non-null only for TYPE_GENERAL_PRODUCT holders, so other layouts skip
        // this block.
        if (holder.ly_add_cart != null) {
            // Quick add to cart is offered only when the size field is "NO" in any letter case,
            // for products that need no size choice. Otherwise the area is hidden.
            if (productModel.getTalla().toUpperCase().equals("NO")) {
                holder.ly_add_cart.setVisibility(View.VISIBLE);
                holder.ly_add_cart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The add-to-cart data carries both prices and the size value, so the
                        // receiver can add the item without looking the product up again.
                        JSONObject data = new JSONObject();
                        try {
                            data.put("id", id_producto);
                            data.put("img", img);
                            data.put("title", name);
                            data.put("price", price);
                            data.put("sale_price", sale_price);
                            data.put("talla", productModel.getTalla());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        clickElement.clickOther("add_cart", data);
                    }
                });
            } else {
                holder.ly_add_cart.setVisibility(View.GONE);
            }
        }
    }
}
