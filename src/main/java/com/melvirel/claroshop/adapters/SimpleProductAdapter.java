/*
 * Feeds a RecyclerView of search or store results, where each SimpleProductModel's type picks one
 * of six row kinds: a store header, a product card, a horizontal strip of similar products, a
 * did-you-mean suggestion, or one of two ad banners. getItemViewType maps the model's type to a
 * constant, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the
 * holder. Product cards take list or grid form from
 * BusquedaResultadosAnteaterActivity.grid_columns. Taps are not handled here; each is passed to
 * the ClickElement callback as a type string plus a JSONObject. The favoritos set lasts as long as
 * the adapter and keeps each heart showing the state it was left in when its row is recycled.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.buscador.BusquedaResultadosAnteaterActivity;
import com.melvirel.claroshop.models.SimpleProductModel;
import com.melvirel.claroshop.models.WidgetSimilarProductModel;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SimpleProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SimpleProductModel> model;
    private ClickElement clickElement;
    private Double costo_envio;
    private Boolean typeView = false;
    /**
     * Ids of the products whose heart was filled here, so a row bound again shows its heart as it
     * was left.
     */
    private final Set<Integer> favoritos = new HashSet<>();

    /**
     * These values are compared with SimpleProductModel.getType() and also returned as view types.
     * Any model type not listed here falls through to TYPE_GENERAL.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_GENERAL = 1;
    public static final int TYPE_SIMILAR = 2;
    public static final int TYPE_SUGGESTIONS = 3;
    public static final int TYPE_BANNER_CATEGORY = 4;
    public static final int TYPE_BANNER_BUSCADOR = 5;

    /**
     * The hosting screen implements this callback. clickOther receives one of 'share-tienda',
     * 'wish-add', 'wish-remove' or 'detalle', together with a JSON payload built at click time.
     */
    public interface ClickElement {
        void clickElement(int position);

        void clickOther(String type, JSONObject jsonObject);
    }

    public SimpleProductAdapter(Context context, List<SimpleProductModel> model, ClickElement clickElement) {
        this.context = context;
        this.model = model;
        this.clickElement = clickElement;
        costo_envio = MySettings.getDoublePrefVal(context, "min_shipping_price");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_header_tienda_resultado_busqueda, parent, false);
            return new HeaderHolder(view);
        } else if (viewType == TYPE_GENERAL && BusquedaResultadosAnteaterActivity.grid_columns == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_simple_product, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_GENERAL && BusquedaResultadosAnteaterActivity.grid_columns == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_simple_product_grid, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_SIMILAR) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_similar_product_horizontal, parent, false);
            return new ViewHolderSimilarProduct(view);
        } else if (viewType == TYPE_SUGGESTIONS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_suggestions_buscador_resultados, parent, false);
            return new ViewHolderSuggestions(view);
        } else if (viewType == TYPE_BANNER_CATEGORY || viewType == TYPE_BANNER_BUSCADOR) {
            View view;
            if (viewType == TYPE_BANNER_BUSCADOR)
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.google_ad_buscador, parent, false);
            else 
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.google_ad_buscador_categoria, parent, false);

            return new ViewHolderGoogleAd(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        // The model is fetched before dispatching for every row type. Suggestion and ad rows then
        // read it again inside their own draw methods.
        final SimpleProductModel obj_model = model.get(position);

        if (mHolder instanceof ViewHolderSuggestions) {
            drawSuggestions((ViewHolderSuggestions) mHolder, position);
        } else if (mHolder instanceof ViewHolderGoogleAd) {
            drawGoogleAdBuscador((ViewHolderGoogleAd) mHolder);
        } else {
            // These values are read for header, product and similar rows alike, but only the
            // product branch uses all of them.
            final int id = model.get(position).getId();
            String img = obj_model.getImg();
            final String name = obj_model.getTitle();
            String tienda = obj_model.getTienda();
            double price = obj_model.getPrice();
            final double sale_price = obj_model.getSale_price();
            String discount = obj_model.getDiscount();
            double review = obj_model.getReview();

            // Header rows show the model's image and name. The share tap sends 'share-tienda' with
            // an id fixed at 0, not the item's id.
            if (mHolder instanceof HeaderHolder) {
                HeaderHolder holder = (HeaderHolder) mHolder;
                Glide.with(context).load(img).into(holder.img);
                holder.name.setText(name);

                holder.img_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("id", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        clickElement.clickOther("share-tienda", jsonObject);
                    }
                });
            }

            if (mHolder instanceof ViewHolder) {
                String msi = obj_model.getMsi(); //Meses sin intereses
                final String msiTelmex = obj_model.getMsiTelmex(); //Meses sin intereses
                final int reviewsCantidad = obj_model.getReviewsCantidad();
                final int id_producto = id;

                final ViewHolder holder = (ViewHolder) mHolder;
                // Images are cached on disk in both original and resized form, fetched at high
                // priority and scaled to 380x380 pixels.
                RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .override(380, 380);

                Glide.with(context).load(img).apply(options).into(holder.img);
                holder.title.setText(name);
                holder.tienda.setText("Vendido por: "+tienda);
                // Equal prices mean there is no markdown, so the struck-through original price is
                // hidden. The discount check below runs after this one and alone decides whether
                // the badge is finally shown.
                if (price == sale_price) {
                    holder.price.setVisibility(View.GONE);
                    holder.discount.setVisibility(View.GONE);
                }
                else {
                    holder.price.setVisibility(View.VISIBLE);
                    holder.discount.setVisibility(View.VISIBLE);
                }

                // discount must be an integer string. Values below 10 hide the badge: '8' hides
                // it, while '15' shows '-15%'.
                if(Integer.parseInt(discount) < 10)
                    holder.discount.setVisibility(View.GONE);
                else
                    holder.discount.setVisibility(View.VISIBLE);

                holder.price.setText("$"+ MyHelper.formatNumber(price));
                // OR-ing in the strike-through flag keeps any paint flags already set on the view.
                holder.price.setPaintFlags(holder.price.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
                holder.sale_price.setText("$"+MyHelper.formatNumber(sale_price)+" MXN");
                holder.discount.setText("-"+discount+"%");

                // A shipping price of 1 shows the shipping block, and the ff flag then decides
                // whether the divider line shows. With any other shipping value, the line and the
                // shipping block are hidden, and ff rows reveal view_hide instead.
                if (obj_model.getShippingPrice() == 1) {
                    if (obj_model.getFf()) {
                        holder.line.setVisibility(View.VISIBLE);
                    } else {
                        holder.line.setVisibility(View.GONE);
                        holder.view_hide.setVisibility(View.GONE);
                    }
                    holder.ly_envio.setVisibility(View.VISIBLE);
                } else {
                    if (obj_model.getFf()) {
                        holder.view_hide.setVisibility(View.VISIBLE);
                    }
                    holder.line.setVisibility(View.GONE);
                    holder.ly_envio.setVisibility(View.GONE);
                }

                // A rating above zero shows the bar with the count in parentheses: a rating of 4.5
                // with 12 reviews gives 4.5 stars and '(12)'. Otherwise the block is hidden and
                // reset to zero.
                if (review > 0) {
                    holder.ly_rating.setVisibility(View.VISIBLE);
                    holder.ratingBar.setRating((float) review);
                    holder.tv_count_reviews.setText("("+reviewsCantidad+")");
                } else {
                    holder.ly_rating.setVisibility(View.GONE);
                    holder.ratingBar.setRating(0);
                    holder.tv_count_reviews.setText("(0)");
                }

                // Whether the count is visible depends only on reviewsCantidad, not on the rating.
                if (reviewsCantidad > 0) {
                    holder.tv_count_reviews.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_count_reviews.setVisibility(View.GONE);
                }

                if (obj_model.getFf()) {
                    holder.img_express.setVisibility(View.VISIBLE);
                } else {
                    holder.img_express.setVisibility(View.GONE);
                }

                // An empty Telmex string hides its block, and msi below follows the same rule.
                // Neither string may be null, since equals is called on it directly.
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


                // The whole shipping section is hidden only when the shipping price is not 1 and
                // the ff flag is also false.
                if (obj_model.getShippingPrice() != 1 && !obj_model.getFf()) {
                    holder.ly_envio_widget_part.setVisibility(View.GONE);
                } else {
                    holder.ly_envio_widget_part.setVisibility(View.VISIBLE);
                }


                // Every bind sets the heart, both the drawable and the tag, from favoritos, because
                // recycled holders keep the previous product's state. The tag selects the branch
                // taken on click.
                Drawable img_1 = context.getDrawable(favoritos.contains(id_producto) ? R.drawable.ic_heart_fill : R.drawable.ic_heart);
                holder.img_heart.setImageDrawable(img_1);
                holder.img_heart.setTag(favoritos.contains(id_producto) ? "favorito" : "noFavorito");
                holder.img_heart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("id", id_producto);
                            jsonObject.put("position", position);

                            jsonObject.put("titulo", name);
                            jsonObject.put("sale_price", sale_price);
                            jsonObject.put("path_category", obj_model.getCategoriaPath());
                            jsonObject.put("marca", obj_model.getMarca());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The tag, not the drawable, holds the current state. Adding fills the
                        // heart only when a non-empty token_user preference exists, but 'wish-add'
                        // is sent either way; when logged out, the host still receives the event
                        // while the heart stays empty. Removing clears the state without any login
                        // check.
                        if(v.getTag().toString().equals("noFavorito")) {
                            String isLogin = MySettings.getPrefVal(context, "token_user");
                            if (!isLogin.equals("")) {
                                holder.img_heart.setTag("favorito");
                                // Recording the id in favoritos makes a later bind of this product
                                // show a filled heart.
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

                // Tapping the card sends 'detalle' with the same fields as the heart payload, plus
                // isOdd.
                holder.linear_element.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("id", id_producto);
                            jsonObject.put("titulo", name);
                            jsonObject.put("sale_price", sale_price);
                            jsonObject.put("path_category", obj_model.getCategoriaPath());
                            jsonObject.put("marca", obj_model.getMarca());
                            jsonObject.put("position", position);
                            jsonObject.put("isOdd", obj_model.isOdd());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        clickElement.clickOther("detalle", jsonObject);
                    }
                });
            }

            // A similar-products row carries its product list encoded in the title. If parsing
            // throws a JSONException, it is printed and the strip's adapter is not replaced.
            if (mHolder instanceof ViewHolderSimilarProduct) {
                final ViewHolderSimilarProduct holder = (ViewHolderSimilarProduct) mHolder;
                try {
                    setAdapterSimilarProduct(holder, position);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Swaps the heart icon with a two-step fade. fade_out runs first; its end listener sets the
     * filled or empty heart chosen by importantToUser, and then fade_in shows the new icon.
     * Because the drawable changes only after the first animation ends, the icon is never swapped
     * while still fully visible.
     */
    public void animate(final ImageView view, final boolean importantToUser) {
        final Animation animation1 = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        final Animation animation2 = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        final Drawable favDrawable = context.getDrawable( R.drawable.ic_heart_fill);
        final Drawable noFavDrawable = context.getDrawable( R.drawable.ic_heart);
        final Drawable icon = importantToUser ? favDrawable : noFavDrawable;
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                view.setImageDrawable(icon);
                animation2.setAnimationListener(new Animation.AnimationListener() {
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
                view.startAnimation(animation2);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation1);
    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    /**
     * Any model type other than the five listed, such as 1, maps to TYPE_GENERAL.
     */
    @Override
    public int getItemViewType(int position) {
        if (model.get(position).getType() == TYPE_HEADER)        return TYPE_HEADER;
        else if (model.get(position).getType() == TYPE_SIMILAR)     return TYPE_SIMILAR;
        else if (model.get(position).getType() == TYPE_SUGGESTIONS) return TYPE_SUGGESTIONS;
        else if (model.get(position).getType() == TYPE_BANNER_CATEGORY) return TYPE_BANNER_CATEGORY;
        else if (model.get(position).getType() == TYPE_BANNER_BUSCADOR) return TYPE_BANNER_BUSCADOR;
        else  return TYPE_GENERAL;
    }

    //Similar Product
    private class ViewHolderSimilarProduct extends RecyclerView.ViewHolder {
        RecyclerView recyclerViewSimilarProduct;

        /**
         * The horizontal layout manager is set once, when the holder is created, and stays for the
         * holder's lifetime; each bind only swaps the adapter.
         */
        public ViewHolderSimilarProduct(View itemView) {
            super(itemView);
            recyclerViewSimilarProduct = itemView.findViewById(R.id.recyclerViewSimilarProduct);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerViewSimilarProduct.setLayoutManager(linearLayoutManager);
        }
    }

    // The title of a similar-products item holds a JSON array of {id, img}
    private void setAdapterSimilarProduct(final ViewHolderSimilarProduct holder, final int position) throws JSONException {
        // A title of [{"id":5,"img":"a.jpg"}] yields one WidgetSimilarProductModel with id 5,
        // image a.jpg and index 0. Every element must contain both id and img, or getInt or
        // getString throws.
        String response = model.get(position).getTitle();

        JSONArray array = new JSONArray(response);

        ArrayList<WidgetSimilarProductModel> similarProduct = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);

            int id = obj.getInt("id");
            String img = obj.getString("img");

            similarProduct.add(new WidgetSimilarProductModel(
                    id,
                    img,
                    i
            ));

        }

        // A new adapter is built and set on every bind of this row.
        WidgetSimilarProductAdapter adapter = new WidgetSimilarProductAdapter(context, similarProduct);
        holder.recyclerViewSimilarProduct.setAdapter(adapter);
    }

    //Suggestions
    private class ViewHolderSuggestions extends RecyclerView.ViewHolder {
        TextView textViewMaybe;
        TextView textViewMaybeResult;

        public ViewHolderSuggestions(@NonNull View itemView) {
            super(itemView);
            textViewMaybe = itemView.findViewById(R.id.textViewMaybe);
            textViewMaybeResult = itemView.findViewById(R.id.textViewMaybeResult);
        }
    }

    private void drawSuggestions(final ViewHolderSuggestions holder, final int position) {

        SimpleProductModel obj_model = model.get(position);

        // With new text 'laptop' and old text 'laptpo', the first line reads 'Tal vez quisiste
        // decir laptop en lugar de laptpo', with laptop in bold green and laptpo in bold italic.
        // The second line reads 'Resultados para laptop: '.
        String s = obj_model.getNewText();
        String maybe = "Tal vez quisiste decir <b><font color=#009966>" + s
                    + "</font></b> en lugar de <b><i>" + obj_model.getOldText() + "</i></b>";
        String maybeResult = "Resultados para " + s + ": ";

        holder.textViewMaybe.setText(Html.fromHtml(maybe));
        holder.textViewMaybeResult.setText(maybeResult);
    }


    private class HeaderHolder extends RecyclerView.ViewHolder {
        ImageView img, img_share;
        TextView name;

        public HeaderHolder(@NonNull View view) {
            super(view);
            img = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            img_share = view.findViewById(R.id.img_share);
        }
    }

    private class ViewHolderGoogleAd extends RecyclerView.ViewHolder {
        AdManagerAdView mAdManagerAdView;

        public ViewHolderGoogleAd(@NonNull View itemView) {
            super(itemView);
            mAdManagerAdView = itemView.findViewById(R.id.ad_buscador);
        }
    }

    /**
     * Each bind builds a plain request and loads it, so a banner row requests a new ad every time
     * it is bound.
     */
    private void drawGoogleAdBuscador(final ViewHolderGoogleAd holder) {
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                .build();


        holder.mAdManagerAdView.loadAd(adRequest);
    }

    /**
     * Holds the product card's views. Both the list and the grid layout must define every id
     * looked up here.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, tienda, price, sale_price, discount, tv_count_reviews, tv_telmex, tv_msi, tv_msi_o;
        LinearLayout linear_element, ly_rating, ly_envio, ly_telmex, ly_msi;
        ImageView img, img_heart, img_express;
        RatingBar ratingBar;
        View ly_envio_widget_part, line, view_hide;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            linear_element = itemView.findViewById(R.id.linear_element);
            img = itemView.findViewById(R.id.img);
            img_heart = itemView.findViewById(R.id.img_heart);
            img_express = itemView.findViewById(R.id.img_express);
            title = itemView.findViewById(R.id.title);
            tienda = itemView.findViewById(R.id.tienda);
            price = itemView.findViewById(R.id.price);
            sale_price = itemView.findViewById(R.id.sale_price);
            discount = itemView.findViewById(R.id.discount);
            ly_rating = itemView.findViewById(R.id.ly_rating);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            tv_count_reviews = itemView.findViewById(R.id.tv_count_reviews);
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
}
