/*
 * Renders a home feed from a JSONArray in which each entry names its row kind in a "widget"
 * string, and each row kind maps to one of fifteen view types. getItemViewType turns that string
 * into a type id, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * checks the holder's class and calls a draw or setAdapter method that reads the same entry again.
 * Entries hold plain JSON values as well as Java objects put there by the caller, under keys such
 * as "model", "view" and "viewSticky", which the bind methods cast back. Rows with nested lists
 * get a new child adapter on each bind. Clicks go to the hosting Context through
 * EventosClick.ClickElementInterface as an action string plus an optional JSON payload.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.animaciones.SliderEffect;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.models.WidgetProductModel;
import com.melvirel.claroshop.myFunctions.DeviceUtils;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.melvirel.claroshop.myFunctions.widget.LinearLayoutManagerWithSmoothScroller;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter keeps the caller's array rather than a copy. getItemCount and every bind read it
 * live, so whoever changes the array must also send the matching RecyclerView notify call.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private JSONArray models;
    /**
     * Every click in the feed goes through this single callback. Its method takes an action string
     * and a JSONObject, which may be null, and can throw JSONException, so each listener wraps the
     * call in try/catch.
     */
    private EventosClick.ClickElementInterface clickElementInterface;

    /**
     * These view type ids are returned by getItemViewType and matched in onCreateViewHolder; the
     * ints only need to be distinct. Several widget strings share one id: "bigCard" and "cart"
     * both give 0, and "smallBanner", "regularBanner" and "bigBanner" all give 1.
     */
    private static final int TYPE_BIGCARD = 0;
    private static final int TYPE_SIMPLE_BANNER = 1;
    private static final int TYPE_COLLECTION = 2;
    private static final int TYPE_GRID_PRODUCTS = 3;
    private static final int TYPE_STORES = 4;
    private static final int TYPE_SLIDER = 5;
    private static final int TYPE_SECONDARY_SLIDER = 6;
    private static final int TYPE_PRINCIPAL_SLIDER = 7;
    private static final int TYPE_PRINCIPAL_QUICK_ACCESS = 8;
    private static final int TYPE_PROMOTION_PRODUCT = 9;
    private static final int TYPE_PROMOTION_ANNOUNCENT = 10;
    /**
     * Unlike ids 0 to 10, these four are public, so other classes can compare them with
     * getItemViewType results.
     */
    public static final int TYPE_DISCOVERY_HEADER = 11;
    public static final int TYPE_TELMEX = 12;
    public static final int TYPE_TELMEX_LOGIN = 13;
    public static final int TYPE_LOGIN = 14;

    /**
     * The cast requires the passed Context to implement EventosClick.ClickElementInterface; any
     * other Context makes construction fail with ClassCastException. The same context is used
     * later for Glide, resources and preferences on every bind.
     */
    public HomeAdapter(Context context, JSONArray models) {
        this.context = context;
        this.models = models;
        this.clickElementInterface = (EventosClick.ClickElementInterface)context;
    }

    /**
     * Each layout is inflated with attachToRoot false because RecyclerView attaches holder views
     * itself. Every id from 0 to 14 that getItemViewType can return has its own branch below.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_BIGCARD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_big_card, parent, false);
            return new BigCardHolder(view);
        }
        if (viewType == TYPE_GRID_PRODUCTS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_parent_grid_products, parent, false);
            return new GridProductsHolder(view);
        }
        if (viewType == TYPE_COLLECTION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_parent_collection, parent, false);
            return new CollectionHolder(view);
        }

        if (viewType == TYPE_STORES) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_parent_stores, parent, false);

            // Store cards take the list's measured width divided by 1.2, truncated to int, so a
            // card is narrower than the list. For a list 1080 px wide this gives 900 px. The value
            // is fixed when the holder is created and is 0 if the parent has not been measured
            // yet.
            int width = (int)(parent.getMeasuredWidth() / 1.2);
            return new StoreHolder(view, width);
        }

        if (viewType == TYPE_PRINCIPAL_QUICK_ACCESS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_parent_quick_access, parent, false);
            return new QuickAccessHolder(view);
        }

        if (viewType == TYPE_DISCOVERY_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_parent_discovery_header, parent, false);
            return new DiscoveryHeaderHolder(view);
        }

        if (viewType == TYPE_SIMPLE_BANNER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_simple_banner, parent, false);
            return new SimpleBannerHolder(view);
        }

        if (viewType == TYPE_SLIDER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_parent_slider, parent, false);
            return new SliderHolder(view);
        }

        if (viewType == TYPE_SECONDARY_SLIDER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_parent_secondary_slider, parent, false);
            return new SecondarySliderHolder(view);
        }

        if (viewType == TYPE_PRINCIPAL_SLIDER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_parent_principal_slider, parent, false);
            return new PrincipalSliderHolder(view);
        }

        if (viewType == TYPE_PROMOTION_PRODUCT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_promotion_product, parent, false);
            return new PromotionProductHolder(view);
        }

        if (viewType == TYPE_PROMOTION_ANNOUNCENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_simple_banner_no_margin, parent, false);
            return new SimpleBannerNoMarginHolder(view);
        }

        if (viewType == TYPE_TELMEX) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_telmex, parent, false);
            return new TelmexHolder(view);
        }

        if (viewType == TYPE_TELMEX_LOGIN) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_telmex_login, parent, false);
            return new TelmexLoginHolder(view);
        }

        if (viewType == TYPE_LOGIN) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_login, parent, false);
            return new LoginHolder(view);
        }

        return null;
    }

    /**
     * Binding dispatches on the holder's class, not on the view type. A JSONException from a
     * missing or mistyped key is printed, and the row keeps any views set before the failing key
     * plus whatever the holder showed on its previous bind.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof BigCardHolder) {
            BigCardHolder bigCardHolder = (BigCardHolder)holder;
            try {
                drawSipleProduct(bigCardHolder, position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (holder instanceof GridProductsHolder) {
            GridProductsHolder gridProductsHolder = (GridProductsHolder)holder;
            try {
                setAdapterGridProducts(gridProductsHolder, position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (holder instanceof CollectionHolder) {
            CollectionHolder collectionHolder = (CollectionHolder)holder;
            try {
                setAdapterCollection(collectionHolder, position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (holder instanceof StoreHolder) {
            StoreHolder storeHolder = (StoreHolder)holder;
            try {
                setAdapterStores(storeHolder, position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (holder instanceof QuickAccessHolder) {
            QuickAccessHolder quickAccessHolder = (QuickAccessHolder)holder;
            try {
                setAdapterQuickAccess(quickAccessHolder, position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (holder instanceof DiscoveryHeaderHolder) {
            DiscoveryHeaderHolder discoveryHeaderHolder = (DiscoveryHeaderHolder)holder;
            try {
                setAdapterDicoveryHeader(discoveryHeaderHolder, position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (holder instanceof PromotionProductHolder) {
            PromotionProductHolder promotionProductHolder = (PromotionProductHolder)holder;
            try {
                drawPromotionProduct(promotionProductHolder, position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // drawTelmex and drawTelmexLogin handle their own JSON errors, so these two calls need no
        // try block.
        if (holder instanceof TelmexHolder) {
            TelmexHolder telmexHolder = (TelmexHolder)holder;
            drawTelmex(telmexHolder, position);
        }

        if (holder instanceof TelmexLoginHolder) {
            TelmexLoginHolder telmexLoginHolder = (TelmexLoginHolder)holder;
            drawTelmexLogin(telmexLoginHolder, position);
        }

        if (holder instanceof SimpleBannerHolder) {
            SimpleBannerHolder simpleBannerHolder = (SimpleBannerHolder)holder;
            try {
                drawSipleBanner(simpleBannerHolder, position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (holder instanceof SimpleBannerNoMarginHolder) {
            SimpleBannerNoMarginHolder simpleBannerNoMarginHolder = (SimpleBannerNoMarginHolder)holder;
            try {
                drawSipleBannerNoMargin(simpleBannerNoMarginHolder, position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (holder instanceof SliderHolder) {
            SliderHolder sliderHolder = (SliderHolder)holder;
            try {
                setAdapterSlider(sliderHolder, position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (holder instanceof SecondarySliderHolder) {
            SecondarySliderHolder secondarySliderHolder = (SecondarySliderHolder)holder;
            try {
                setAdapterSecondarySlider(secondarySliderHolder, position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (holder instanceof PrincipalSliderHolder) {
            PrincipalSliderHolder principalSliderHolder = (PrincipalSliderHolder)holder;
            try {
                setAdapterPrincipalSlider(principalSliderHolder, position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (holder instanceof PrincipalSliderHolder) {
            PrincipalSliderHolder principalSliderHolder = (PrincipalSliderHolder)holder;
            try {
                setAdapterPrincipalSlider(principalSliderHolder, position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (holder instanceof LoginHolder) {
            LoginHolder loginHolder = (LoginHolder)holder;
            drawLogin(loginHolder, position);
        }
    }

    /**
     * One row per array entry; an empty array gives an empty feed.
     */
    @Override
    public int getItemCount() {
        return models.length();
    }

    /**
     * Reads the entry's "widget" string and maps it to a type id. The key is read again for each
     * comparison, so the first match wins. For example, "listProducts" fails the first test and
     * matches the second, returning 3.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            JSONObject jsonObject = models.getJSONObject(position);
            if (jsonObject.getString("widget").equals("bigCard") || jsonObject.getString("widget").equals("cart")) {
                return TYPE_BIGCARD;
            }
            else if (jsonObject.getString("widget").equals("gridProducts") || jsonObject.getString("widget").equals("listProducts") || jsonObject.getString("widget").equals("leftCart")) {
                return TYPE_GRID_PRODUCTS;
            }
            else if (jsonObject.getString("widget").equals("collection")) {
                return TYPE_COLLECTION;
            }
            else if (jsonObject.getString("widget").equals("stores")) {
                return TYPE_STORES;
            }
            else if (jsonObject.getString("widget").equals("smallBanner") || jsonObject.getString("widget").equals("regularBanner") || jsonObject.getString("widget").equals("bigBanner")) {
                return TYPE_SIMPLE_BANNER;
            }
            else if (jsonObject.getString("widget").equals("slider")) {
                return TYPE_SLIDER;
            }
            else if (jsonObject.getString("widget").equals("secondarySlider")) {
                return TYPE_SECONDARY_SLIDER;
            }
            else if (jsonObject.getString("widget").equals("principalSlider")) {
                return TYPE_PRINCIPAL_SLIDER;
            }
            else if (jsonObject.getString("widget").equals("quickAccess")) {
                return TYPE_PRINCIPAL_QUICK_ACCESS;
            }
            else if (jsonObject.getString("widget").equals("promotionProduct")) {
                return TYPE_PROMOTION_PRODUCT;
            }
            else if (jsonObject.getString("widget").equals("promotionAnnouncement")) {
                return TYPE_PROMOTION_ANNOUNCENT;
            }
            else if (jsonObject.getString("widget").equals("discoveryHeader")) {
                return TYPE_DISCOVERY_HEADER;
            }
            else if (jsonObject.getString("widget").equals("telmex")) {
                return TYPE_TELMEX;
            }
            else if (jsonObject.getString("widget").equals("telmex_login")) {
                return TYPE_TELMEX_LOGIN;
            }
            else if (jsonObject.getString("widget").equals("login")) {
                return TYPE_LOGIN;
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached for any widget string not listed above, a missing "widget" key, or an index that
        // holds no JSONObject. Such rows become big cards and are then drawn by drawSipleProduct,
        // which needs "title" and a "model" list.
        return TYPE_BIGCARD;
    }

    /**
     * One layout holds both the big card section c_bigcard and the cart section c_cart.
     * drawSipleProduct makes one of them visible depending on whether the widget is "bigCard" or
     * "cart".
     */
    private class BigCardHolder extends RecyclerView.ViewHolder {
        TextView card_title, title, price, sale_price, discount, msi, dot;
        ImageView img;
        LinearLayout shipping;
        ConstraintLayout c_bigcard, c_cart;
        MaterialButton cart_button;

        public BigCardHolder(@NonNull View v) {
            super(v);
            card_title = v.findViewById(R.id.card_title);
            img = v.findViewById(R.id.img);
            title = v.findViewById(R.id.title);
            price = v.findViewById(R.id.price);
            sale_price = v.findViewById(R.id.sale_price);
            discount = v.findViewById(R.id.discount);
            msi = v.findViewById(R.id.msi);
            dot = v.findViewById(R.id.dot);
            shipping = v.findViewById(R.id.shipping);
            c_bigcard = v.findViewById(R.id.c_bigcard);
            c_cart = v.findViewById(R.id.c_cart);
            cart_button = v.findViewById(R.id.cart_button);
        }
    }

    /**
     * Reads title, price, sale_price, fulfillment, reviews, image and product_id directly from the
     * entry's JSON. A missing key throws to onBindViewHolder, leaving the later views of this card
     * unset for that bind.
     */
    private void drawPromotionProduct(final PromotionProductHolder holder, int position) throws JSONException {
        final JSONObject product = models.getJSONObject(position);

        holder.tv_name.setText(product.getString("title"));
        holder.tv_price.setText("$" + MyHelper.formatNumber(product.getDouble("price")));
        // The strike-through flag is ORed into the current flags, so any other paint flags already
        // on the view are kept.
        holder.tv_price.setPaintFlags(holder.tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.tv_sale_price.setText("$" + MyHelper.formatNumber(product.getDouble("sale_price")));
        // A sale price that is not below the list price means there is no discount. The
        // struck-through original is hidden, and the discount label is left as it was.
        if (product.getDouble("price") <= product.getDouble("sale_price")) {
            holder.tv_price.setVisibility(View.GONE);
        }
        else {

            // The integer percentage off is 100 minus the sale price as a percentage of the list
            // price, truncated. With price 200 and sale_price 150: 150*100/200 = 75, giving 25 and
            // the text "25%". With price 200 and sale_price 185 the result is 7.5, which truncates
            // to 7.
            int percentage = (int)(100 - (product.getDouble("sale_price") * 100) / product.getDouble("price"));
            // Discounts under 10 percent are hidden, but the text is still set, so the label is
            // correct if a later bind shows it again.
            if (percentage < 10) {
                holder.discount.setVisibility(View.GONE);
            }
            else {
                holder.discount.setVisibility(View.VISIBLE);
            }
            holder.discount.setText(percentage + "%");
        }

        // The fulfillment flag controls the express badge both ways, so a recycled card never
        // keeps the previous product's badge.
        if (product.getBoolean("fulfillment")) {
            holder.img_express.setVisibility(View.VISIBLE);
        }
        else {
            holder.img_express.setVisibility(View.GONE);
        }

        // When reviews is true, the entry must also carry "score" (a double read as a float
        // rating) and "total_reviews" (shown as "(n)"). When it is false, those keys are not read.
        if (product.getBoolean("reviews")) {
            holder.ly_rating.setVisibility(View.VISIBLE);
            holder.ratingBar.setRating((float)product.getDouble("score"));
            holder.tv_count_reviews.setText("(" + product.getInt("total_reviews") + ")");
        }
        else {
            holder.ly_rating.setVisibility(View.GONE);
        }


        // The listener captures this bind's product object. It first records a tagging event named
        // "oferta_dia" with the id under "producto", then asks the host to open "product" with the
        // same id under "id". A JSONException in either step skips the host call.
        View.OnClickListener itemOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    JSONObject object = new JSONObject();
                    object.put("id", product.getInt("product_id"));

                    JSONObject parameter = new JSONObject();
                    parameter.put("producto", product.getInt("product_id"));
                    TagueoFirebase.tagEvent(context, parameter, "oferta_dia");
                    clickElementInterface.clickElementInterface("product", object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        // Only the card view receives the click; the image and texts inside it rely on the card's
        // listener.
        holder.cardView.setOnClickListener(itemOnClick);

        // This load uses Glide's default options, unlike the banner and big card loads, which
        // request fitCenter at source size.
        Glide.with(context)
                .load(product.getString("image"))
                .into(holder.img);


    }

    /**
     * Caches the child views of widget_promotion_product, looked up once per holder and reused on
     * every drawPromotionProduct bind.
     */
    private class PromotionProductHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView img, img_express;
        TextView tv_name, tv_price, tv_sale_price, discount, tv_count_reviews;
        LinearLayout ly_rating;
        RatingBar ratingBar;

        public PromotionProductHolder(@NonNull View v) {
            super(v);
            cardView = v.findViewById(R.id.cardView);
            img = v.findViewById(R.id.img);
            tv_name = v.findViewById(R.id.tv_name);
            tv_price = v.findViewById(R.id.tv_price);
            tv_sale_price = v.findViewById(R.id.tv_sale_price);
            discount = v.findViewById(R.id.discount);
            img_express = v.findViewById(R.id.img_express);
            ly_rating = v.findViewById(R.id.ly_rating);
            ratingBar = v.findViewById(R.id.ratingBar);
            tv_count_reviews = v.findViewById(R.id.tv_count_reviews);
        }
    }

    /**
     * Shows the entry's "credito_disponible" string exactly as given. A JSON error only skips that
     * text; the click listeners below are still attached.
     */
    private void drawTelmex(final TelmexHolder holder, final int position) {

        MySettings.getBooleanPrefVal(context, "telmex_position");

        try {
            JSONObject jsonObject = models.getJSONObject(position);
            holder.tv_credito.setText(jsonObject.getString("credito_disponible"));
        } catch (JSONException e) {
            e.printStackTrace();
        }



        // Tapping anywhere on the card sends its action with a null payload, so the host needs
        // nothing from this row to react.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    clickElementInterface.clickElementInterface("telmex", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // The close payload carries the adapter position captured at bind time. The host receives
        // the index this row had when it was bound, not the index at the moment of the click.
        holder.img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    JSONObject object = new JSONObject();
                    object.put("position", position);
                    clickElementInterface.clickElementInterface("telmex_cerrar", object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Only root, tv_credito and img_close are looked up; drawTelmex uses just these three.
     */
    private class TelmexHolder extends RecyclerView.ViewHolder {
        ImageView img_right, img_right_center, img_close;
        TextView tv_credito;
        CardView root;

        public TelmexHolder(@NonNull View v) {
            super(v);
            root = v.findViewById(R.id.root);
            tv_credito = v.findViewById(R.id.tv_credito);
            img_close = v.findViewById(R.id.img_close);
        }
    }

    /**
     * A true "telmex_position" preference hides the close button; false or absent shows it. The
     * visibility is set both ways, so a recycled holder always matches the current preference.
     */
    private void drawTelmexLogin(final TelmexLoginHolder holder, final int position) {

        boolean isTelmexGold = MySettings.getBooleanPrefVal(context, "telmex_position");
        if (isTelmexGold) {
            holder.img_close.setVisibility(View.GONE);
        }
        else {
            holder.img_close.setVisibility(View.VISIBLE);
        }

        // The card body sends the same action string as the card in drawTelmex, while the button
        // below sends a separate login action.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    clickElementInterface.clickElementInterface("telmex", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        holder.btn_consultar_credito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    clickElementInterface.clickElementInterface("telmex_login", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // One listener is shared by both close views, so either sends the same action string with
        // the row's bound position.
        View.OnClickListener event_close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("position", position);
                    clickElementInterface.clickElementInterface("telmex_cerrar", object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        holder.img_close.setOnClickListener(event_close);
        holder.img_close_2.setOnClickListener(event_close);

    }

    private class TelmexLoginHolder extends RecyclerView.ViewHolder {
        ImageView img_right, img_right_center, img_right_2, img_right_center_2, img_close, img_close_2;
        MaterialButton btn_consultar_credito;
        CardView root;
        LinearLayout ly_info_telmex;

        public TelmexLoginHolder(@NonNull View v) {
            super(v);
            root = v.findViewById(R.id.root);
            ly_info_telmex = v.findViewById(R.id.ly_info_telmex);
            img_close = v.findViewById(R.id.img_close);
            img_close_2 = v.findViewById(R.id.img_close);
            btn_consultar_credito = v.findViewById(R.id.btn_consultar_credito);
        }
    }

    /**
     * Html.fromHtml renders the fixed title, where <br> becomes a line break and <b> sets the
     * second part in bold. The card body and btn_login send the same "login" action, tv_registro
     * sends "login_registro", and close sends "login_cerrar" with the bound position.
     */
    private void drawLogin(final LoginHolder holder, final int position) {

        holder.textViewHomeLoginTitle.setText(Html.fromHtml("¡Inicia Sesión y disfruta de una <br><b>mejor experiencia</b>!"));

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    clickElementInterface.clickElementInterface("login", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        holder.btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    clickElementInterface.clickElementInterface("login", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        holder.tv_registro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    clickElementInterface.clickElementInterface("login_registro", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        View.OnClickListener event_close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("position", position);
                    clickElementInterface.clickElementInterface("login_cerrar", object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        holder.img_close.setOnClickListener(event_close);

    }

    private class LoginHolder extends RecyclerView.ViewHolder {
        TextView textViewHomeLoginTitle, tv_registro;
        ImageView img_close;
        MaterialButton btn_login;
        CardView root;

        public LoginHolder(@NonNull View v) {
            super(v);
            root = v.findViewById(R.id.root);
            textViewHomeLoginTitle = v.findViewById(R.id.textViewHomeLoginTitle);
            img_close = v.findViewById(R.id.img_close);
            btn_login = v.findViewById(R.id.btn_login);
            tv_registro = v.findViewById(R.id.tv_registro);
        }
    }


    /**
     * The caller must store under "model" an ArrayList of WidgetProductModel with at least one
     * element; only element 0 is shown. An empty list or a different type raises an exception that
     * the JSONException handler in onBindViewHolder does not catch.
     */
    private void drawSipleProduct(BigCardHolder holder, final int position) throws JSONException {
        final String widget = models.getJSONObject(position).getString("widget");
        holder.card_title.setText(models.getJSONObject(position).getString("title"));
        ArrayList<WidgetProductModel> arrayList = (ArrayList<WidgetProductModel>) models.getJSONObject(position).get("model");
        WidgetProductModel productModel = arrayList.get(0);

        // fitCenter scales the whole image inside the view. PREFER_ARGB_8888 asks for full-color
        // decoding, and SIZE_ORIGINAL loads at the image's own pixel size rather than the view's
        // size.
        Glide.with(context).load(productModel.getImg())
                .apply(new RequestOptions()
                        .fitCenter()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .override(Target.SIZE_ORIGINAL))
                .into(holder.img);

        holder.title.setText(productModel.getTitle());
        holder.price.setText("$" + MyHelper.formatNumber(productModel.getPrice()));
        holder.sale_price.setText("$" + MyHelper.formatNumber(productModel.getSale_price()));
        // The discount comes from the model rather than being computed from the two prices as in
        // drawPromotionProduct. A value of 30 shows as "-30%".
        holder.discount.setText("-" + productModel.getDiscount() + "%");

        // The msi text and its separator dot are shown together, and shipping only when its flag
        // is true. These calls only ever make them visible; their hidden state comes from the
        // layout.
        if (productModel.getMsi()) {
            holder.msi.setVisibility(View.VISIBLE);
            holder.dot.setVisibility(View.VISIBLE);
        }

        if (productModel.getShipping()) {
            holder.shipping.setVisibility(View.VISIBLE);
        }

        // Only one of the two sections is shown per entry, chosen by the same widget string that
        // made getItemViewType return TYPE_BIGCARD.
        if (widget.equals("bigCard")) {
            holder.c_bigcard.setVisibility(View.VISIBLE);
            holder.c_bigcard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        if (widget.equals("cart")) {
            holder.c_cart.setVisibility(View.VISIBLE);
            holder.cart_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }

    /**
     * Loads the entry's "img" with Glide defaults. A missing "link" or "img" key throws before the
     * click listener is attached.
     */
    private void drawSipleBannerNoMargin(SimpleBannerNoMarginHolder holder, final int position) throws JSONException {
        String link = models.getJSONObject(position).getString("link");

        Glide.with(context)
                .load(models.getJSONObject(position).getString("img"))
                .into(holder.img);

        // The click re-reads models at this position when it fires, so the host receives whatever
        // entry the array holds at that index at click time, with all its keys.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    clickElementInterface.clickElementInterface("promotionAnnouncement", models.getJSONObject(position));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Holds only the image view of widget_simple_banner_no_margin; the whole banner is that image.
     */
    private class SimpleBannerNoMarginHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public SimpleBannerNoMarginHolder(@NonNull View v) {
            super(v);
            img = v.findViewById(R.id.img);
        }
    }

    /**
     * Sets the image height from a dimension resource matching the banner size, then loads the
     * image. This method is only reached for the three strings mapped to TYPE_SIMPLE_BANNER, so
     * one branch always applies.
     */
    private void drawSipleBanner(SimpleBannerHolder holder, final int position) throws JSONException {

        String widget = models.getJSONObject(position).getString("widget");

        Resources resources = context.getResources();
        if (widget.equals("smallBanner")) {
            // getDimension returns pixels as a float, truncated here. The existing LayoutParams
            // object is changed in place, and because holders are reused across sizes, each bind
            // sets the height again.
            holder.img.getLayoutParams().height = (int) resources.getDimension(R.dimen.small_banner);
        }
        if (widget.equals("regularBanner")) {
            holder.img.getLayoutParams().height = (int) resources.getDimension(R.dimen.regular_banner);
        }
        if (widget.equals("bigBanner")) {
            holder.img.getLayoutParams().height = (int) resources.getDimension(R.dimen.big_banner);
        }

        Glide.with(context)
                .load(models.getJSONObject(position).getString("img"))
                .apply(new RequestOptions()
                        .fitCenter()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .override(Target.SIZE_ORIGINAL))
                .into(holder.img);
    }

    /**
     * Holds only the image view of widget_simple_banner, whose height drawSipleBanner sets on each
     * bind.
     */
    private class SimpleBannerHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public SimpleBannerHolder(@NonNull View v) {
            super(v);
            img = v.findViewById(R.id.img);
        }
    }

    /**
     * Each holder owns a two-span GridLayoutManager. setAdapterGridProducts replaces its span
     * lookup on every bind to switch between grid and list layouts.
     */
    private class GridProductsHolder extends RecyclerView.ViewHolder {
        TextView card_title;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        RecyclerView recycler_grid;
        ConstraintLayout c_title;

        public GridProductsHolder(View view) {
            super(view);
            c_title = view.findViewById(R.id.c_title);
            card_title = view.findViewById(R.id.card_title);
            recycler_grid = view.findViewById(R.id.recycler_grid);
            // setHasFixedSize tells RecyclerView that adapter content changes do not change this
            // inner list's own size.
            recycler_grid.setHasFixedSize(true);
            recycler_grid.setLayoutManager(gridLayoutManager);
        }
    }

    /**
     * Shows a header image above a horizontal list; setAdapterCollection fills both on each bind.
     */
    private class CollectionHolder extends RecyclerView.ViewHolder {
        CardView card_collection;
        ImageView img;
        RecyclerView recycler_collection;

        public CollectionHolder(View view) {
            super(view);
            card_collection = view.findViewById(R.id.card_collection);
            img = view.findViewById(R.id.img);
            recycler_collection = view.findViewById(R.id.recycler_collection);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recycler_collection.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * width is the card width computed in onCreateViewHolder. It is passed unchanged to every
     * WidgetStoreAdapter built for this holder.
     */
    private class StoreHolder extends RecyclerView.ViewHolder {
        RecyclerView recycler_stores;
        int width;

        public StoreHolder(View view, int width) {
            super(view);
            this.width = width;
            recycler_stores = view.findViewById(R.id.recycler_stores);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recycler_stores.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * A horizontal list whose items come from a fresh WidgetQuickAccessAdapter on each bind.
     */
    private class QuickAccessHolder extends RecyclerView.ViewHolder {
        RecyclerView recycler_quick_access;

        public QuickAccessHolder(View view) {
            super(view);
            recycler_quick_access = view.findViewById(R.id.recycler_quick_access);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recycler_quick_access.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * ly_recomendaciones receives a view supplied by the entry, and progressBar is handed to the
     * child adapter. c_link is the "see more" tap area.
     */
    private class DiscoveryHeaderHolder extends RecyclerView.ViewHolder {
        RecyclerView recycler_discovery_header;
        LinearLayout ly_recomendaciones;
        ProgressBar progressBar;
        ConstraintLayout c_link;

        public DiscoveryHeaderHolder(View view) {
            super(view);
            recycler_discovery_header = view.findViewById(R.id.recycler_discovery_header);
            ly_recomendaciones = view.findViewById(R.id.ly_recomendaciones);
            progressBar = view.findViewById(R.id.progressBar);
            c_link = view.findViewById(R.id.c_link);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recycler_discovery_header.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * PagerSnapHelper makes a fling stop with one item snapped to the center, so the horizontal
     * list moves one page at a time.
     */
    private class SliderHolder extends RecyclerView.ViewHolder {
        RecyclerView slider;
        LinearLayoutManagerWithSmoothScroller linearLayoutManager;

        public SliderHolder(View view) {
            super(view);
            slider = view.findViewById(R.id.slider);

            linearLayoutManager = new LinearLayoutManagerWithSmoothScroller(
                    view.getContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
            );
            slider.setLayoutManager(linearLayoutManager);

            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(slider);

        }
    }

    /**
     * Built like SliderHolder, with the same snapping. It differs only in how
     * setAdapterSecondarySlider sets the margin and the starting scroll.
     */
    private class SecondarySliderHolder extends RecyclerView.ViewHolder {
        RecyclerView slider;
        LinearLayoutManagerWithSmoothScroller linearLayoutManager;

        public SecondarySliderHolder(View view) {
            super(view);
            slider = view.findViewById(R.id.slider);

            linearLayoutManager = new LinearLayoutManagerWithSmoothScroller(
                    view.getContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
            );
            slider.setLayoutManager(linearLayoutManager);

            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(slider);

        }
    }

    /**
     * The offscreen limit of 10 set here is replaced by 3 in setAdapterPrincipalSlider on every
     * bind.
     */
    private class PrincipalSliderHolder extends RecyclerView.ViewHolder {
        ViewPager2 slider;
        LinearLayout ly_dots;
        Field mFlingDistance;

        public PrincipalSliderHolder(View view) {
            super(view);
            slider = view.findViewById(R.id.slider);
            ly_dots = view.findViewById(R.id.ly_dots);
            slider.setOffscreenPageLimit(10);
        }
    }

    /**
     * The entry must carry widget, link_name, link, title, model, id, action, cart_total and
     * indice_array. The first missing key stops the bind before the adapter is attached.
     */
    private void setAdapterGridProducts(final GridProductsHolder holder, int position) throws JSONException {
        final String widget = models.getJSONObject(position).getString("widget");
        final String link_name = models.getJSONObject(position).getString("link_name");
        final String link = models.getJSONObject(position).getString("link");
        holder.card_title.setText(models.getJSONObject(position).getString("title"));
        ArrayList arrayList = (ArrayList) models.getJSONObject(position).get("model");
        // The payload for a title tap is built once per bind from the entry's id, action and link,
        // and is captured by the listener below.
        JSONObject clickElement = new JSONObject();
        clickElement.put("id", models.getJSONObject(position).getInt("id"));
        clickElement.put("action", models.getJSONObject(position).getString("action"));
        clickElement.put("link", link);

        final WidgetGridProductsAdapter widgetGridProductsAdapter = new WidgetGridProductsAdapter(
                context,
                models.getJSONObject(position).getInt("id"),
                models.getJSONObject(position).getString("action"),
                models.getJSONObject(position).getInt("cart_total"),
                arrayList,
                widget,
                link_name,
                link,
                models.getJSONObject(position).getInt("indice_array")
        );

        holder.recycler_grid.setAdapter(widgetGridProductsAdapter);

        // In "gridProducts", child items of type 0 take one of the two spans, so two sit side by
        // side; any other child type spans the full width. For child types 0, 0, 1 this gives one
        // row of two, then one full-width row.
        if (widget.equals("gridProducts")) {
            holder.gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (widgetGridProductsAdapter.getItemViewType(position) != 0 ? 2: 1);
                }
            });
        }

        // For "listProducts" and "leftCart", every child spans both columns, so the grid behaves
        // like a single-column list.
        if (widget.equals("listProducts") || widget.equals("leftCart")) {
            holder.gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position2) {
                    return 2;
                }
            });
        }

        holder.c_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    clickElementInterface.clickElementInterface("link", clickElement);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Needs "img" for the header image and an ArrayList under "model" for the horizontal list. A
     * new WidgetCollectionAdapter is built on each bind.
     */
    private void setAdapterCollection(final CollectionHolder holder, int position) throws JSONException {
        String img = models.getJSONObject(position).getString("img");
        ArrayList arrayList = (ArrayList) models.getJSONObject(position).get("model");

        final WidgetCollectionAdapter widgetCollectionAdapter = new WidgetCollectionAdapter(
                context,
                arrayList
        );

        holder.recycler_collection.setAdapter(widgetCollectionAdapter);

        Glide.with(context)
                .load(img)
                .apply(new RequestOptions()
                        .fitCenter()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .override(Target.SIZE_ORIGINAL))
                .into(holder.img);
    }

    /**
     * Builds the store list from the entry's "model" list and the card width the holder got at
     * creation.
     */
    private void setAdapterStores(final StoreHolder holder, int position) throws JSONException {
        ArrayList arrayList = (ArrayList) models.getJSONObject(position).get("model");

        final WidgetStoreAdapter widgetStoreAdapter = new WidgetStoreAdapter(
                context,
                arrayList,
                holder.width
        );

        holder.recycler_stores.setAdapter(widgetStoreAdapter);
    }

    /**
     * Attaches a new WidgetQuickAccessAdapter over the entry's "model" list on each bind.
     */
    private void setAdapterQuickAccess(final QuickAccessHolder holder, int position) throws JSONException {
        ArrayList arrayList = (ArrayList) models.getJSONObject(position).get("model");

        final WidgetQuickAccessAdapter widgetQuickAccessAdapter = new WidgetQuickAccessAdapter(
                context,
                arrayList
        );

        holder.recycler_quick_access.setAdapter(widgetQuickAccessAdapter);
    }

    /**
     * "view" is a View object placed in the entry by the caller. addView throws
     * IllegalStateException if a child already has a parent, so the old parent is emptied first.
     * removeAllViews clears every child of that parent, not only this view.
     */
    private void setAdapterDicoveryHeader(final DiscoveryHeaderHolder holder, int position) throws JSONException {
        View view = (View)models.getJSONObject(position).get("view");
        if (view.getParent() != null) {
            ((ViewGroup)view.getParent()).removeAllViews();
        }
        holder.ly_recomendaciones.addView(view);

        ArrayList arrayList = (ArrayList) models.getJSONObject(position).get("model");


        // The adapter receives the recommendations container and the progress bar, so it can
        // change them itself.
        final WidgetDiscoveryHeaderAdapter widgetDiscoveryHeaderAdapter = new WidgetDiscoveryHeaderAdapter(
                context,
                arrayList,
                holder.ly_recomendaciones,
                holder.progressBar
        );

        holder.recycler_discovery_header.setAdapter(widgetDiscoveryHeaderAdapter);

        // "viewSticky" is a RecyclerView supplied in the entry. Each bind gives it a new
        // horizontal layout manager and the same adapter instance as the inline list, so both
        // lists show the same items.
        final RecyclerView recyclerViewSticky = (RecyclerView) models.getJSONObject(position).get("viewSticky");
        recyclerViewSticky.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
        recyclerViewSticky.setAdapter(widgetDiscoveryHeaderAdapter);

        // Each list reports its horizontal scroll delta to the host only while the other list is
        // idle. When the host scrolls one list to follow the other, the follower's movement is not
        // reported back while the leading list is still moving.
        holder.recycler_discovery_header.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    if (recyclerViewSticky.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        JSONObject object = new JSONObject();
                        object.put("x", dx);
                        clickElementInterface.clickElementInterface("scroll_discovery_header", object);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        recyclerViewSticky.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    if (holder.recycler_discovery_header.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        JSONObject object = new JSONObject();
                        object.put("x", dx);
                        clickElementInterface.clickElementInterface("scroll_discovery_header_sticky", object);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // The "see more" area sends its action with no payload.
        holder.c_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    clickElementInterface.clickElementInterface("ver_mas_discovery", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Builds a WidgetSliderAdapter sized to the screen width, sets the item margin from
     * slider_padding, then attaches it and jumps to a start index.
     */
    private void setAdapterSlider(final SliderHolder holder, int position) throws JSONException {
        ArrayList arrayList = (ArrayList) models.getJSONObject(position).get("model");

        WidgetSliderAdapter widgetSliderAdapter = new WidgetSliderAdapter(
                context,
                arrayList,
                DeviceUtils.getScreenWidth(context)
        );


        widgetSliderAdapter.setItemMargin(
                (int) context.getResources().getDimension(R.dimen.slider_padding)
        );


        widgetSliderAdapter.updateDisplayMetrics();

        holder.slider.setAdapter(widgetSliderAdapter);

        // The start index is 50 for an even item count and 49 for an odd one. With 4 items it is
        // 50; with 5 items it is 49.
        int position_scroll = 50 - (arrayList.size() % 2);

        holder.linearLayoutManager.scrollToPosition(position_scroll);


    }

    /**
     * Same as setAdapterSlider, but the margin comes from slider_secondary_padding and the start
     * is placed with an offset.
     */
    private void setAdapterSecondarySlider(final SecondarySliderHolder holder, int position) throws JSONException {
        ArrayList arrayList = (ArrayList) models.getJSONObject(position).get("model");

        WidgetSliderAdapter widgetSliderAdapter = new WidgetSliderAdapter(
                context,
                arrayList,
                DeviceUtils.getScreenWidth(context)
        );


        widgetSliderAdapter.setItemMargin(
                (int) context.getResources().getDimension(R.dimen.slider_secondary_padding)
        );


        widgetSliderAdapter.updateDisplayMetrics();

        holder.slider.setAdapter(widgetSliderAdapter);

        int position_scroll = 50 - (arrayList.size() % 2);


        // The same number serves as both the item index and the pixel offset of that item from the
        // list's start edge. With 4 items, item 50 is placed 50 px in.
        holder.linearLayoutManager.scrollToPositionWithOffset(position_scroll, position_scroll);

    }

    /**
     * Builds a WidgetPrincipalSliderAdapter sized to the screen width, configures the pager to
     * show neighboring pages, attaches a SliderEffect page transformer, and jumps to a middle
     * index without animation.
     */
    private void setAdapterPrincipalSlider(final PrincipalSliderHolder holder, int position) throws JSONException {
        ArrayList arrayList = (ArrayList) models.getJSONObject(position).get("model");

        WidgetPrincipalSliderAdapter widgetPrincipalSliderAdapter = new WidgetPrincipalSliderAdapter(
                context,
                arrayList,
                DeviceUtils.getScreenWidth(context)
        );

        holder.slider.setAdapter(widgetPrincipalSliderAdapter);


        widgetPrincipalSliderAdapter.setItemMargin(
                (int) context.getResources().getDimension(R.dimen.slider_padding)
        );


        widgetPrincipalSliderAdapter.updateDisplayMetrics();

        holder.slider.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Turning off clipping lets neighboring pages show in the pager's padding instead of being
        // cut at its edges.
        holder.slider.setClipToPadding(false);
        holder.slider.setClipChildren(false);
        // This limit of 3 replaces the 10 set in the holder constructor.
        holder.slider.setOffscreenPageLimit(3);

        int pageMarginPx = context.getResources().getDimensionPixelOffset(R.dimen.pageMargin_principal_slider);
        int offsetPx = context.getResources().getDimensionPixelOffset(R.dimen.offset_principal_slider);
        // SliderEffect receives the page margin and offset in whole pixels from dimension
        // resources, along with the pager and adapter it works on.
        SliderEffect sliderEffect = new SliderEffect(holder.slider, pageMarginPx, offsetPx, widgetPrincipalSliderAdapter);
        holder.slider.setPageTransformer(sliderEffect);

        holder.slider.setAdapter(widgetPrincipalSliderAdapter);


        // The start item is the item count times 12, halved, which is count times 6. With 5 items
        // the pager opens at index 30; with an empty list it opens at 0.
        int auto_scroll_position = ((arrayList.size() * 12) / 2);

        holder.slider.setCurrentItem(auto_scroll_position, false);

    }

    /**
     * Rebuilds the dot row from scratch and fills the caller's array with new TextViews. The
     * active dot is the page position modulo the dot count, so with 3 dots position 7 marks dot 1.
     */
    private void setDots(LinearLayout ly_dots, int position, TextView[] dots) {

        int pos = position % dots.length;
        ly_dots.removeAllViews();

        // A single LayoutParams instance is shared by every dot: 35 by 35 raw pixels with 7 px
        // margins on each side, not scaled by screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(35, 35);
        layoutParams.setMargins(7,7,7,7);

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(ly_dots.getContext());
            dots[i].setLayoutParams(layoutParams);
            dots[i].setElevation(6);
            dots[i].setBackground(context.getDrawable(R.drawable.dot_slider));
            ly_dots.addView(dots[i]);
        }


        // Only the dot at the computed index gets the active drawable; all others keep the default
        // one set in the loop.
        if (dots.length > 0) {
            dots[pos].setBackground(context.getDrawable(R.drawable.dot_slider_active));
        }
    }
}
