/*
 * Shows store cards at a width fixed by the caller, one card per element. Each inflated card has
 * its width forced to that value; each bind loads the image with Glide and sets the title. Only
 * the card's button reacts to taps: it logs a promotion through TageoModel under
 * "select_promotion" and sends the store's id and name, tagged "store", to the hosting Context,
 * which must implement EventosClick.ClickElementInterface.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.models.WidgetProductModel;
import com.melvirel.claroshop.myFunctions.TageoModel;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    EventosClick.ClickElementInterface clickElementInterface;
    Context context;
    List<WidgetProductModel> model;
    /**
     * Card width in pixels, applied to every card in onCreateViewHolder.
     */
    int width;

    public WidgetStoreAdapter(Context context, List<WidgetProductModel> model, int width)
    {
        this.context = context;
        this.model = model;
        this.width = width;
        // The cast throws ClassCastException at construction when the Context does not implement
        // EventosClick.ClickElementInterface.
        this.clickElementInterface = (EventosClick.ClickElementInterface) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_stores, parent, false);

        // Inflating with parent gives the root layout params from the parent; the width is
        // overridden once per holder, so it holds through every later bind of a recycled card.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);

        return new WidgetStoreAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ViewHolder viewHolder = (ViewHolder) holder;

        WidgetProductModel elements = model.get(position);

        // No placeholder is set here, so a card shows no image until Glide finishes loading.
        Glide.with(context).load(elements.getImg()).into(viewHolder.img);
        viewHolder.txt_name.setText(elements.getTitle());

        // Taps register on the button only, not on the image or the title.
        viewHolder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    JSONObject jsonObjectData = new JSONObject();

                    jsonObjectData.put("id", elements.getId());
                    jsonObjectData.put("name", elements.getTitle());

                    // The path argument is built as "/Tienda/" plus the store id, and the position
                    // comes from the model's getPosition rather than the adapter position.
                    Bundle datosTageo = TageoModel.tagueoBanners(elements.getTitle(), "Home", "/Tienda/" + elements.getId(), String.valueOf(elements.getPosition()), "Tiendas Oficiales");
                    TageoModel.tagueoAnalitycs(context, "select_promotion", datosTageo);

                    // The payload carries both id and name, tagged "store".
                    clickElementInterface.clickElementInterface("store", jsonObjectData);

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView img;
        TextView txt_name;
        MaterialButton btn;

        public ViewHolder(View view) {
            super(view);

            img = view.findViewById(R.id.img);
            txt_name = view.findViewById(R.id.txt_name);
            btn = view.findViewById(R.id.btn);
        }
    }
}
