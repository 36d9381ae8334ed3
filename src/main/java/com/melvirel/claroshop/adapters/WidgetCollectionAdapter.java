/*
 * Shows a list of product images in a RecyclerView, one image per row. Each row is inflated from
 * the widget_collection layout. onCreateViewHolder builds a holder that finds the image view once,
 * and onBindViewHolder loads the item's image into it with Glide.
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
import com.melvirel.claroshop.models.WidgetProductModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class WidgetCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<WidgetProductModel> model;

    /**
     * The list is kept by reference, not copied. Changes made to it later appear only after the
     * caller notifies the adapter.
     */
    public WidgetCollectionAdapter(Context context, List<WidgetProductModel> model) {
        this.context = context;
        this.model = model;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_collection, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final WidgetProductModel elements = model.get(position);

        // Target.SIZE_ORIGINAL makes Glide decode at the image's own pixel size instead of the
        // view's, and ARGB_8888 keeps full colour depth, so each bitmap uses more memory.
        // fitCenter then scales it to fit the view.
        Glide.with(context).load(elements.getImg())
                .apply(new RequestOptions()
                        .fitCenter()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .override(Target.SIZE_ORIGINAL)
                )
                .into(viewHolder.img);
    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    /**
     * Looks up the image view once per holder, so each bind avoids a findViewById call.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }
}
