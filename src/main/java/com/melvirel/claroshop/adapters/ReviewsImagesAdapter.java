/*
 * Shows one review's photos as thumbnails loaded with Glide, one per entry in the TiendasModel
 * list. It keeps the array of original-image links from ReviewsAdapter so that a tap can pass the
 * whole set to the hosting Context. That Context must implement
 * EventosClick.ClickElementInterface.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.models.TiendasModel;
import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewsImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TiendasModel> model;
    private Context context;
    /**
     * Runs parallel to model: entry i is an object with the key "link" for the full image of
     * thumbnail i.
     */
    private JSONArray images;

    EventosClick.ClickElementInterface clickElementInterface;

    public ReviewsImagesAdapter(Context context, List<TiendasModel> model, JSONArray imagenes) {
        this.context = context;
        this.model = model;
        this.images = imagenes;
        // The cast fails at construction if the Context does not implement the interface.
        clickElementInterface = (EventosClick.ClickElementInterface) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_reviews_images, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        drawImg((ImageHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    private void drawImg(ImageHolder holder, int position) {

        String img = model.get(position).getImg();

        // Glide loads the thumbnail URL asynchronously and binds the request to this Context.
        Glide.with(context)
                .load(img)
                .into(holder.img);


        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                JSONObject images_pos = new JSONObject();
                try {
                    images_pos.put("images",images);
                    // The position is reported as 1-based, so a tap on the first thumbnail sends
                    // 1.
                    images_pos.put("position",position+1);
                    // Every tap sends the full link array, not just the tapped image, tagged
                    // "image_review".
                    clickElementInterface.clickElementInterface("image_review", images_pos);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private class ImageHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayout;
        ImageView img;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
            img = (ImageView) itemView.findViewById(R.id.img);

        }
    }
}
