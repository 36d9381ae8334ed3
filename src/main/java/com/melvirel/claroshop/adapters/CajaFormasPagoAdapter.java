/*
 * Lists payment methods in a RecyclerView, each as a name and an icon in the layout_categorias
 * layout. Glide loads the icons from the model's image URL, except for id 1389, which uses a
 * bundled drawable. A tap sends the method's id and a JSONObject with its name and image URL to
 * the ClickItem callback. That callback is the Context passed in, so the Context must implement
 * ClickItem or the constructor throws ClassCastException.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.CajaFormasPagoModel;
import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CajaFormasPagoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ClickItem clickItem;
    private Context context;
    private List<CajaFormasPagoModel> model;

    public CajaFormasPagoAdapter(Context context, List<CajaFormasPagoModel> model) {
        this.clickItem = (ClickItem) context;
        this.context = context;
        this.model = model;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_categorias, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int id = model.get(position).getId();
        final String name = model.get(position).getName();
        String img = model.get(position).getImg();

        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.name.setText(name);
        // Only this id takes the local drawable, and its img value is never loaded.
        if(id == 1389) {
            viewHolder.img.setImageDrawable(context.getDrawable(R.drawable.ic_oxxo));
        }else{
            Glide.with(context).load(img).into(viewHolder.img);
        }

        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name and image are read from the list at tap time, at the position captured
                // during binding, while id was already captured during binding. A JSON failure is
                // only printed, and the callback still runs with whatever was put.
                JSONObject object = new JSONObject();
                try {
                    object.put("title_forma_pago", model.get(position).getName());
                    object.put("url_forma_pago", model.get(position).getImg());
                }catch (JSONException j){
                    j.printStackTrace();
                }
                clickItem.clickItem(id, object);
            }
        });

    }

    @Override
    public int getItemCount() {
        return model.size();
    }


    private class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        ImageView img;
        TextView name;

        public ViewHolder(View v) {
            super(v);
            root = (LinearLayout) v.findViewById(R.id.root);
            img = (ImageView) v.findViewById(R.id.img);
            name = (TextView) v.findViewById(R.id.name);
        }
    }

    public interface ClickItem {
        void clickItem(int id, JSONObject object);
    }
}
