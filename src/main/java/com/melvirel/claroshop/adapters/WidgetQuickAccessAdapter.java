/*
 * Shows quick-access shortcuts, one row per element with an image and a name. Images load through
 * Glide with the noimage placeholder while loading. A tap on the image logs a promotion by passing
 * a TageoModel.tagueoBanners bundle to TageoModel.tagueoAnalitycs under "select_promotion", then
 * sends the element's name and link, tagged "quick_access", to the hosting Context, which must
 * implement EventosClick.ClickElementInterface.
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
import com.melvirel.claroshop.models.WidgetQuickAccessModel;
import com.melvirel.claroshop.myFunctions.TageoModel;
import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetQuickAccessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    EventosClick.ClickElementInterface clickElementInterface;
    Context context;
    List<WidgetQuickAccessModel> model;

    public WidgetQuickAccessAdapter(Context context, List<WidgetQuickAccessModel> model)
    {
        this.context = context;
        this.model = model;
        // The cast throws ClassCastException at construction when the Context does not implement
        // EventosClick.ClickElementInterface.
        this.clickElementInterface = (EventosClick.ClickElementInterface) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_quick_access, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        WidgetQuickAccessModel elements = model.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;

        Glide.with(context).load(elements.getImg()).placeholder(R.drawable.noimage).into(viewHolder.img);
        viewHolder.txt_name.setText(elements.getName());

        // Only the image takes taps; the name text has no listener.
        viewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    JSONObject jsonObjectData = new JSONObject();

                    jsonObjectData.put("name", elements.getName());
                    jsonObjectData.put("link", elements.getLink());

                    // The position string comes from the element's own getPosition, not from the
                    // adapter position, so it stays fixed however the list scrolls or is
                    // reordered.
                    Bundle datosTageo = TageoModel.tagueoBanners(elements.getName(), elements.getLink(), "Home", String.valueOf(elements.getPosition()), "Quick Access");
                    TageoModel.tagueoAnalitycs(context, "select_promotion", datosTageo);

                    // The tag "quick_access" tells the receiver that the payload holds only name
                    // and link.
                    clickElementInterface.clickElementInterface("quick_access", jsonObjectData);

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // One row per element with no repetition, so an empty list simply shows nothing.
        return model.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView img;
        TextView txt_name;

        public ViewHolder(View view)
        {
            super(view);
            img = view.findViewById(R.id.img);
            txt_name = view.findViewById(R.id.txt_name);

        }
    }
}
