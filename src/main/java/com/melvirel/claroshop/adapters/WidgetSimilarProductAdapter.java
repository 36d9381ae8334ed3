/*
 * Loads each list entry's image into its own tile with Glide, one tile per entry; tapping a tile
 * does nothing.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.WidgetSimilarProductModel;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The images of a similar-products strip.
 */
public class WidgetSimilarProductAdapter extends RecyclerView.Adapter<WidgetSimilarProductAdapter.ViewHolder> {

    private Context context;
    private List<WidgetSimilarProductModel> model;

    public WidgetSimilarProductAdapter(Context context, List<WidgetSimilarProductModel> model) {
        this.context = context;
        this.model = model;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_detalle_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide ties the load to the stored context's lifecycle. Loading into a recycled ImageView
        // cancels the request it was given before, so a fast scroll does not show an image from an
        // earlier row.
        Glide.with(context).load(model.get(position).getImg()).into(holder.img);
    }

    @Override
    public int getItemCount() {
        // The list is shared by reference; its owner must notify the adapter after changing it.
        return model.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
        }
    }
}
