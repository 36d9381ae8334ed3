/*
 * Binds search suggestions to a RecyclerView, where each BuscadorModel is either a section header
 * or a tappable result in the same widget_buscador layout. onBindViewHolder switches between the
 * two by toggling visibility. It wires taps to the ClickBuscador callback given by the caller:
 * tapping the row sends the entry's own action, and tapping the arrow icon sends "ir". Both send
 * the parsed numeric id and the title.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.BuscadorModel;

import java.util.List;

public class BuscadorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<BuscadorModel> model;

    ClickBuscador clickBuscador;

    public BuscadorAdapter(Context context, List<BuscadorModel> model, ClickBuscador clickBuscador){
        this.context = context;
        this.model = model;
        this.clickBuscador = clickBuscador;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_buscador, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The id is parsed before the header check, so header entries also need a numeric id
        // string. Anything else throws NumberFormatException during binding.
        final int id = Integer.parseInt(model.get(position).getId());
        final String title = model.get(position).getTitle();
        final String action = model.get(position).getAction();
        // Both branches set the visibility of both views, because holders are recycled between
        // header and result rows.
        if(model.get(position).isHeader()) {
            viewHolder.txt_header.setVisibility(View.VISIBLE);
            viewHolder.constraintLayout.setVisibility(View.GONE);
            viewHolder.txt_header.setText(model.get(position).getHeaderTitle());
        }else{
            viewHolder.txt_title.setText(title);
            viewHolder.txt_header.setVisibility(View.GONE);
            viewHolder.constraintLayout.setVisibility(View.VISIBLE);
        }

        // Reset to visible first, so a recycled holder that last showed a "store_item" entry gets
        // its arrow back. action must be non-null, since equals is called on it.
        viewHolder.img_ir.setVisibility(View.VISIBLE);
        if(action.equals("store_item")) {
            viewHolder.img_ir.setVisibility(View.GONE);
        }

        // The listeners capture the final locals of this bind and are replaced on every rebind, so
        // a recycled holder reports its current entry.
        viewHolder.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBuscador.clickBuscador(action, id, title);
            }
        });

        viewHolder.img_ir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBuscador.clickBuscador("ir", id, title);
            }
        });
    }

    @Override
    public int getItemCount() {
        return model.size();
    }


    private class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout constraintLayout;
        TextView txt_header;
        TextView txt_title;
        ImageView img_ir;

        public ViewHolder(View v) {
            super(v);
            constraintLayout = (ConstraintLayout) v.findViewById(R.id.constraintLayout);
            txt_header = (TextView) v.findViewById(R.id.txt_header);
            txt_title = (TextView) v.findViewById(R.id.txt_title);
            img_ir = (ImageView) v.findViewById(R.id.img_ir);
        }
    }

    /**
     * Receives either the entry's action or the literal "ir", together with the parsed id and the
     * title.
     */
    public interface ClickBuscador {
        void clickBuscador(String action, int id, String title);
    }
}
