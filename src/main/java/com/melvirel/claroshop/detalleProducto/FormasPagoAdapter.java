/*
 * Binds a list of GenericModel entries to widget_forma_pago cells, loading each image URL into the
 * cell's ImageView with Glide and showing its title. The constructor keeps the given list itself,
 * so getItemCount follows that list's size.
 */
package com.melvirel.claroshop.detalleProducto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.GenericModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class FormasPagoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context context;
    private List<GenericModel> dataModel;

    public FormasPagoAdapter(Context context, List<GenericModel> dataModel)
    {
        this.context = context;
        this.dataModel = dataModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_forma_pago,parent,false);
        return new FormaPagoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Every holder comes from onCreateViewHolder, which only creates FormaPagoHolder, so this
        // cast holds.
        FormaPagoHolder formaPagoHolder = (FormaPagoHolder) holder;

        // Glide is bound to the context passed to the constructor, not to the parent view's
        // context.
        Glide.with(context)
                .load(dataModel.get(position).getImg())
                .into(formaPagoHolder.img);

        formaPagoHolder.tv_title.setText(dataModel.get(position).getTitle());
    }

    @Override
    public int getItemCount()
    {
        return dataModel.size();
    }

    /**
     * Finds the image and title views once per inflated cell, so binding does not search the
     * layout again.
     */
    private class FormaPagoHolder extends RecyclerView.ViewHolder
    {
        ImageView img;
        TextView tv_title;

        public FormaPagoHolder(View itemView)
        {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
