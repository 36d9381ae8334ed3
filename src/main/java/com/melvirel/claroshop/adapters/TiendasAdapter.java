/*
 * Lists stores in a RecyclerView that starts with a header row. getItemViewType treats a model
 * type of 0 as the header, which shows only a name; every other type becomes a store row showing a
 * name and a Glide-loaded image. Tapping a store row passes its id and name to the ClickItem
 * callback supplied by the host.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.TiendasModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class TiendasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TiendasModel> model;
    private ClickItem clickItem;

    /**
     * These are compared with TiendasModel.getType(), and every type other than 0 is shown as a
     * store.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_STORE = 1;

    public interface ClickItem {
        void clickItem(int id, String name);
    }

    public TiendasAdapter(Context context, List<TiendasModel> model, ClickItem clickItem) {
        this.context = context;
        this.model = model;
        this.clickItem = clickItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_icon_header_tiendas, parent, false);
            return new HeaderHolder(view);
        } else if (viewType == TYPE_STORE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tiendas, parent, false);
            return new StoreHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All three values are read for header rows too, although header rows use only the name.
        final int id = model.get(position).getId();
        final String name = model.get(position).getName();
        final String img = model.get(position).getImg();

        if (holder instanceof HeaderHolder) {
            HeaderHolder mHolder = (HeaderHolder) holder;
            mHolder.name.setText(name);
        }

        if (holder instanceof StoreHolder) {
            StoreHolder mHolder = (StoreHolder) holder;
            mHolder.name.setText(name);
            Glide.with(context).load(img).into(mHolder.img);

            // The listener captures this bind's id and name. It is replaced on every rebind, so a
            // recycled row reports the store it currently shows.
            mHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItem.clickItem(id, name);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (model.get(position).getType() == TYPE_HEADER) return TYPE_HEADER;
        return TYPE_STORE;
    }

    private class HeaderHolder extends RecyclerView.ViewHolder {
        TextView name;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

    private class StoreHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        ImageView img;
        TextView name;

        public StoreHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
        }
    }
}
