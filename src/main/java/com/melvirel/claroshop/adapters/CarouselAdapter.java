/*
 * Shows carousel cards with an image loaded by Glide and a title, each sized to a width chosen by
 * the caller. The click receiver is passed in explicitly rather than taken from the context. Each
 * tap sends the action name "carousel" with the item's action and id as JSON. The model list is
 * held by reference and owned by the caller.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.CarouselModel;
import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<CarouselModel> model;
    private int width;
    private ClickElementCarousel clickElementCarousel;

    public interface ClickElementCarousel{
        public void clickElementCarousel(String action, JSONObject object) throws JSONException;
    }

    /**
     * width is a pixel value for LayoutParams and is applied to every item view when it is
     * created.
     */
    public CarouselAdapter(Context applicationContext, List<CarouselModel> model, int width, ClickElementCarousel clickElementCarousel) {
        context = applicationContext;
        this.model = model;
        this.width = width;
        this.clickElementCarousel = clickElementCarousel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.widget_carousel, parent, false);

        // Because inflate was given the parent, the view already carries layout params from it;
        // only their width is overwritten, so every card gets the same width.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder0 = (ViewHolder) holder;

        CarouselModel carouselModel = model.get(position);

        // Glide is tied to the adapter's context and loads into the reused ImageView, replacing
        // whatever a recycled holder showed.
        Glide.with(context)
                .load(carouselModel.getImg())
                .into(holder0.img);

        holder0.txt_title.setText(carouselModel.getTile());

        // Built on each bind so the listener sends this item's action and id. A failed put is
        // printed, and the object is sent as far as it was filled.
        final JSONObject obj = new JSONObject();

        try {
            obj.put("action", carouselModel.getAction());
            obj.put("id",carouselModel.getId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        holder0.carousel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    clickElementCarousel.clickElementCarousel("carousel", obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder{

        CardView carousel;
        ImageView img;
        TextView txt_title;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            carousel = itemView.findViewById(R.id.carousel);
            img = itemView.findViewById(R.id.img);
            txt_title = itemView.findViewById(R.id.txt_title);
        }
    }
}
