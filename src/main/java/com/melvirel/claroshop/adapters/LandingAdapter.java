/*
 * Fills a RecyclerView from a JSONArray in which each entry's "widget" string picks the row kind:
 * an image banner, or a product card drawn from the WidgetProductModel kept under "model".
 * getItemViewType maps that string to a type number, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder sends each holder to its draw method by holder class. Clicks on a
 * card or its heart go to the hosting context as an event name plus a JSONObject. The favoritos
 * set is shared by every bind and heart click, so heart state follows product ids rather than
 * recycled views.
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

import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.models.WidgetProductModel;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LandingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Each entry is a JSONObject with a "widget" key; product entries also hold a
     * WidgetProductModel object under "model", and banners hold an image URL under "img".
     */
    private JSONArray models;
    private EventosClick.ClickElementInterface clickElementInterface; // método interface para clicks
    /**
     * Ids of the products whose heart was filled here, so a row bound again shows its heart as it
     * was left.
     */
    private final Set<Integer> favoritos = new HashSet<>();

    /**
     * Row types returned by getItemViewType; 0 stands for any other name or an unreadable entry.
     */
    private static final int TYPE_SIMPLE_BANNER=1;
    private static final int TYPE_SLIDER=2;
    private static final int TYPE_GRID_PRODUCTS=3;

    public LandingAdapter(Context context, JSONArray models) {
        this.context=context;
        this.models = models;
        // The cast throws ClassCastException at construction if the context does not implement the
        // click interface, so the click handlers below call it without a check.
        clickElementInterface=(EventosClick.ClickElementInterface)context; // cast a método interface para clicks
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==TYPE_SIMPLE_BANNER){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_simple_banner_no_margin,parent, false);
            return new LandingAdapter.SimpleBannerNoMarginHolder(view);
        }
        else if(viewType==TYPE_SLIDER){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_big_card,parent, false);
            // A "slider" entry inflates the big-card layout but reuses GridProductsHolder, so it
            // is bound by setAdapterGridProducts exactly like a grid card.
            return new LandingAdapter.GridProductsHolder(view);
        }
        else if(viewType==TYPE_GRID_PRODUCTS){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_grid_products,parent, false);
            return new LandingAdapter.GridProductsHolder(view);
        }
        // Type 0 gets an empty View; onBindViewHolder matches neither holder class for it, so the
        // row stays blank.
        return new RecyclerView.ViewHolder(new View(parent.getContext())){};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not view type, so slider and grid rows both reach
        // setAdapterGridProducts. A JSONException is only printed, leaving the holder showing
        // whatever was already set on it.
        if(holder instanceof SimpleBannerNoMarginHolder){
            SimpleBannerNoMarginHolder simple_banner_holder=(SimpleBannerNoMarginHolder) holder;
            try {
                drawSipleBannerNoMargin(simple_banner_holder,position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if(holder instanceof GridProductsHolder){
            GridProductsHolder recommended_products_holder=(GridProductsHolder) holder;
            try {
                setAdapterGridProducts(recommended_products_holder,position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per array entry, whatever its type; entries typed 0 still take a blank row.
        return models.length();
    }

    @Override
    public int getItemViewType(int position) {
        try {
            JSONObject jsonObject= models.getJSONObject(position);
            // getString throws for an entry without "widget", which lands in the catch and yields
            // type 0, the same as an unmatched name.
            if(jsonObject.getString("widget").equals("simpleBanner")){
                return TYPE_SIMPLE_BANNER;
            }
            else if(jsonObject.getString("widget").equals("slider")){
                return TYPE_SLIDER;
            }
            else if(jsonObject.getString("widget").equals("gridProducts")){
                return TYPE_GRID_PRODUCTS;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    // simple banner con imagen
    private class SimpleBannerNoMarginHolder extends RecyclerView.ViewHolder{
        ImageView img;

        public SimpleBannerNoMarginHolder(View itemView) {
            super(itemView);
            img=itemView.findViewById(R.id.img);
        }
    }
    // funcion get data para simple banner
    private void drawSipleBannerNoMargin(final SimpleBannerNoMarginHolder holder, final int position) throws JSONException {
        String widget=models.getJSONObject(position).getString("widget");
        // Loads the entry's "img" value into the banner, replacing whatever the recycled holder
        // showed.
        Glide.with(context).load(models.getJSONObject(position).getString("img")).into(holder.img);
    }
    // holder para las cards de productos
    private class GridProductsHolder extends RecyclerView.ViewHolder{
        public LinearLayout linear_element;
        public ImageView img, img_heart,img_express;
        public TextView title,price,sale_price,discount,tienda, text_envio, tv_count_starts;
        public LinearLayout ly_rating;
        public RatingBar ratingBar;

        public GridProductsHolder(View itemView) {
            super(itemView);
            linear_element=itemView.findViewById(R.id.linear_element);
            img=itemView.findViewById(R.id.img);
            img_heart=itemView.findViewById(R.id.img_heart);
            img_express=itemView.findViewById(R.id.img_express);
            title=itemView.findViewById(R.id.title);
            tienda=itemView.findViewById(R.id.tienda);
            price=itemView.findViewById(R.id.price);
            sale_price=itemView.findViewById(R.id.sale_price);
            discount=itemView.findViewById(R.id.discount);
            text_envio=itemView.findViewById(R.id.text_envio);
            ly_rating=itemView.findViewById(R.id.ly_rating);
            ratingBar=itemView.findViewById(R.id.ratingBar);
            tv_count_starts=itemView.findViewById(R.id.tv_count_starts);
        }
    }
    // adaptador de RecyclerView con productos
    private void setAdapterGridProducts(final GridProductsHolder holder, final int position) throws JSONException {
        // The cast needs a WidgetProductModel object stored under "model", not nested JSON; any
        // other value there throws ClassCastException.
        final WidgetProductModel elements=(WidgetProductModel) models.getJSONObject(position).get("model");
        String tienda=elements.getTienda();
        final double review  = elements.getReview();
        // Glide caches both the original and the resized image on disk, fetches at high priority
        // and resizes to 450 by 450 pixels.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .override(450, 450);
        Glide.with(context).load(elements.getImg()).apply(requestOptions).into(holder.img);
        holder.title.setText(elements.getTitle());
        holder.tienda.setText(tienda);
        holder.price.setText("$"+MyHelper.formatNumber(elements.getPrice()));
        // The original price is struck through on every bind; the OR keeps the view's other paint
        // flags.
        holder.price.setPaintFlags( holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.sale_price.setText("$"+MyHelper.formatNumber (elements.getSale_price()));
        holder.discount.setText("-"+elements.getDiscount()+"%");

        // getTienda must not return null, since equals is called on it; an empty store name hides
        // the view.
        if(tienda.equals("")){
            holder.tienda.setVisibility(View.GONE);
        }
        else{
            holder.tienda.setVisibility(View.VISIBLE);
        }

        // The struck price shows only when it exceeds the sale price, and the discount badge only
        // when the discount is also at least 10: price 500, sale 400, discount "20" shows both,
        // while discount "5" shows just the struck price. getDiscount is parsed as a double here,
        // so it has to be a numeric string.
        if(elements.getPrice()>elements.getSale_price()){
            holder.price.setVisibility(View.VISIBLE);
            if(Double.parseDouble(elements.getDiscount())>=10){
                holder.discount.setVisibility(View.VISIBLE);
            }else{
                holder.discount.setVisibility(View.GONE);
            }
        }
        else{
            holder.price.setVisibility(View.GONE);
            holder.discount.setVisibility(View.GONE);
        }

        if (elements.getShipping()){
            holder.text_envio.setVisibility(View.VISIBLE);
        }
        else {
            holder.text_envio.setVisibility(View.GONE);
        }

        // A review of 0 or less hides the rating block; the bar is still reset to 4 and the count
        // cleared, so the hidden views keep no earlier product's values.
        if(review>0){
            holder.ly_rating.setVisibility(View.VISIBLE);
            holder.ratingBar.setRating((float) review);
            holder.tv_count_starts.setText("("+elements.getTotalReview()+")");
        }
        else {
            holder.ly_rating.setVisibility(View.GONE);
            holder.ratingBar.setRating(Float.parseFloat("4"));
            holder.tv_count_starts.setText("");
        }

        if(elements.getFf()){
            holder.img_express.setVisibility(View.VISIBLE);
        }else{
            holder.img_express.setVisibility(View.GONE);
        }

        // Every bind sets the heart and its tag from favoritos, because holders are recycled, so a
        // row bound again keeps the state its heart was left in here.
        final Drawable drawable=context.getDrawable(favoritos.contains(elements.getId()) ? R.drawable.ic_heart_fill : R.drawable.ic_heart);
        holder.img_heart.setImageDrawable(drawable);
        holder.img_heart.setTag(favoritos.contains(elements.getId()) ? "favorito" : "noFavorito");
        // The listener captures this bind's model, holder and position; each bind sets a new
        // listener, so a click refers to the product now shown and sends the position from this
        // bind.
        holder.img_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject object=new JSONObject();
                    object.put("id",elements.getId());
                    object.put("position",position);
                    object.put("view",holder.img_heart);
                    // The tag, not the drawable, decides the direction. Adding marks and animates
                    // the heart only when the stored "token_user" preference is non-empty, yet
                    // "wish-add" is sent either way, so without a token the heart stays empty
                    // while the receiver still gets the event. Removing clears the tag, the set
                    // entry and the heart before sending "wish-remove".
                    if (v.getTag().toString().equals("noFavorito")){
                        if(!MySettings.getPrefVal(context,"token_user").equals("")){
                            holder.img_heart.setTag("favorito");
                            favoritos.add(elements.getId());
                            animate(holder.img_heart,true); //true favorito
                        }
                        clickElementInterface.clickElementInterface("wish-add",object);
                    }else {
                        holder.img_heart.setTag("noFavorito");
                        favoritos.remove(elements.getId());
                        animate(holder.img_heart,false);
                        clickElementInterface.clickElementInterface("wish-remove",object);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // clic en la card para redirigir al producto
        holder.linear_element.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject object=new JSONObject();
                    object.put("id",elements.getId());
                    clickElementInterface.clickElementInterface("product",object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    // método animar favoritos
    public void animate(final ImageView view, final boolean isFavorite){
        // fade_in y fade_out son nativas de android
        final Animation anim_out = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        final Animation anim_in  = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        // Picks the drawable for the new state: filled heart when isFavorite is true, outline
        // otherwise.
        final Drawable drawable1=context.getDrawable(R.drawable.ic_heart_fill);
        final Drawable drawable2=context.getDrawable(R.drawable.ic_heart);
        final Drawable drawable=(isFavorite)?drawable1:drawable2;

        // The drawable swap happens in fade_out's end callback, so the old heart fades away, the
        // new one is set, then fade_in brings it back; swapping first would show the new heart
        // fading out.
        anim_out.setAnimationListener(new Animation.AnimationListener()
        {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation)
            {
                view.setImageDrawable(drawable);
                anim_in.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override public void onAnimationStart(Animation animation) {}
                    @Override public void onAnimationRepeat(Animation animation) {}
                    @Override public void onAnimationEnd(Animation animation) {}
                });
                view.startAnimation(anim_in);
            }
        });
        // Starting fade_out begins the chain; the tag and favoritos were already updated by the
        // caller before this runs.
        view.startAnimation(anim_out);
    }

}
