/*
 * Shows each picked photo as a bitmap tile. When a tile's remove icon is tapped, it sends the
 * action "remove", with a JSON object holding that tile's current position, to the context's
 * callback.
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
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.models.AddPicModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tiles of the photos picked for a help request. Tapping a tile's remove icon reports "remove"
 * with its position to the context, which must implement EventosClick.ClickElementInterface.
 */
public class AddPicAdapter extends RecyclerView.Adapter<AddPicAdapter.ViewHolder> {

    private List<AddPicModel> model;
    private EventosClick.ClickElementInterface clickElementInterface;

    public AddPicAdapter(Context context, List<AddPicModel> model) {
        this.model = model;
        // The context must implement EventosClick.ClickElementInterface; any other context fails
        // here with a ClassCastException when the adapter is built.
        this.clickElementInterface = (EventosClick.ClickElementInterface) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_add_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.img.setImageBitmap(model.get(position).getBitmap());
        holder.img_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The position is read when the icon is tapped, not taken from the bind
                    // argument, so it stays correct after earlier tiles are removed. It is
                    // RecyclerView.NO_POSITION (-1) while the holder has no adapter position.
                    jsonObject.put("position", holder.getAdapterPosition());
                    clickElementInterface.clickElementInterface("remove", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so after the caller changes it the adapter must be
        // notified before the count and bindings match.
        return model.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img, img_remove;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            img_remove = view.findViewById(R.id.img_remove);
        }
    }
}
