/*
 * Shows search-history entries in a RecyclerView as tappable titles, each with a delete icon and a
 * go icon. On every bind it packs the row's position and title into a JSONObject. It hands that
 * object to the ClickHistorial callback with "goView" for the title, "eliminar" for the delete
 * icon and "ir" for the arrow. The callback is the Context itself, so the Context passed in must
 * implement ClickHistorial or the constructor throws ClassCastException.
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

import org.json.JSONException;
import org.json.JSONObject;

public class BuscadorHistorialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<BuscadorModel> model;

    ClickHistorial clickHistorial;

    public BuscadorHistorialAdapter(Context context, List<BuscadorModel> model){
        this.context = context;
        this.model = model;
        this.clickHistorial = (ClickHistorial) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_buscador_historial, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        model.get(position).getId();
        final String title = model.get(position).getTitle();
        // Built once per bind and shared by all three listeners. "position" is the adapter index
        // at bind time, which identifies the entry in the list the receiver holds.
        JSONObject object = new JSONObject();
        try {
            object.put("position", position);
            object.put("title", title);
        }catch(JSONException j) {
            j.printStackTrace();
        }

        viewHolder.txt_title.setText(title);
        viewHolder.constraintLayout.setVisibility(View.VISIBLE);

        viewHolder.txt_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHistorial.clickHistorial("goView", object);
            }
        });

        viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHistorial.clickHistorial("eliminar", object);
            }
        });

        viewHolder.img_ir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHistorial.clickHistorial("ir", object);
            }
        });
    }

    @Override
    public int getItemCount() {
        return model.size();
    }


    private class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout constraintLayout;
        TextView txt_title;
        ImageView img_delete;
        ImageView img_ir;

        public ViewHolder(View v) {
            super(v);
            constraintLayout = (ConstraintLayout) v.findViewById(R.id.constraintLayout);
            txt_title = (TextView) v.findViewById(R.id.txt_title);
            img_delete = (ImageView) v.findViewById(R.id.img_delete);
            img_ir = (ImageView) v.findViewById(R.id.img_ir);
        }
    }

    /**
     * action is "goView", "eliminar" or "ir", and object carries "position" as an int and "title".
     */
    public interface ClickHistorial {
        void clickHistorial(String action, JSONObject object);
    }
}
