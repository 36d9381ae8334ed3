/*
 * Binds each CategoriasModel to a row with its name and its image, loaded by Glide with the
 * noimage drawable shown while loading. Taps on a row go to the ClickItem callback given at
 * construction, with the category id, name and subcategory JSONArray captured at bind time, so the
 * receiver can open the children without looking the list up again.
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
import com.melvirel.claroshop.models.CategoriasModel;
import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONArray;

public class CategoriasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    private Context context;
    private List<CategoriasModel> model;
    private ClickItem clickItem;

    public interface ClickItem{
        void clickItem(int id, String name, JSONArray childs);
    }

    public CategoriasAdapter(Context context, List<CategoriasModel> model, ClickItem clickItem){
        this.context = context;
        this.model = model;
        this.clickItem = clickItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_categorias, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final int id = model.get(position).getId();
        final String name = model.get(position).getName();
        String img = model.get(position).getImg();
        // The subcategory array is passed through as is; the adapter never reads it.
        final JSONArray childs = model.get(position).getSubCategorias();

        ViewHolder details = (ViewHolder)holder;

        details.name.setText(name);
        Glide.with(context)
                .load(img)
                .placeholder(R.drawable.noimage)
                .into(details.img);

        // The listener sits on the whole root layout and is replaced on every bind, so a recycled
        // row always reports the values of its current position.
        details.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                clickItem.clickItem(id, name, childs);

            }
        });

    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout root;
        ImageView img;
        TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.root);
            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }

}
