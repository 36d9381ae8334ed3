/*
 * Feeds the top banner carousel by repeating the banner list twelve times and mapping each adapter
 * position back onto it with modulo. Each bound image is loaded with Glide. A tap builds a bundle
 * with TageoModel.tagueoBanners, passes it to TageoModel.tagueoAnalitycs under "select_promotion",
 * then sends the banner's id and link, tagged "link", to the hosting Context, which must implement
 * EventosClick.ClickElementInterface.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.models.WidgetSliderModel;
import com.melvirel.claroshop.myFunctions.TageoModel;
import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetPrincipalSliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    EventosClick.ClickElementInterface clickElementInterface;

    private int itemMargin = 0;//item's margin in pixels
    private int widthPixels;
    private int itemWidth = 0;//item width after margin treatment
    private Context context;
    private List<WidgetSliderModel> model;

    public WidgetPrincipalSliderAdapter(Context context,List<WidgetSliderModel> model, int widthPixels)
    {
        this.context = context;
        this.model = model;
        this.widthPixels = widthPixels;
        // The cast throws ClassCastException at construction when the Context does not implement
        // EventosClick.ClickElementInterface.
        this.clickElementInterface = (EventosClick.ClickElementInterface) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_principal_slider, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // With 3 banners the count is 36 and position 7 maps to index 1; an empty list gives a
        // count of 0, so RecyclerView never binds and the modulo never runs.
        int index = position % model.size();

        WidgetSliderModel element = model.get(index);

        ViewHolder viewHolder = (ViewHolder) holder;

        Glide.with(context).load(element.getImage()).into(viewHolder.img);

        viewHolder.img.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    JSONObject jsonObjectData = new JSONObject();

                    jsonObjectData.put("id", element.getId());
                    // Both action and link are filled from getLink.
                    jsonObjectData.put("action", element.getLink());
                    jsonObjectData.put("link", element.getLink());

                    // The reported promotion position is index + 1, a 1-based place within the
                    // banner list, so a banner reports the same position in every one of the
                    // twelve repetitions.
                    Bundle datosTageo = TageoModel.tagueoBanners(element.getName(), element.getLinkWeb(), "Home", String.valueOf(index + 1), "Baner Superior");
                    TageoModel.tagueoAnalitycs(context, "select_promotion", datosTageo);

                    element.getLink();
                    clickElementInterface.clickElementInterface("link", jsonObjectData);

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
        // Twelve copies of the list; the factor must stay in step with the modulo in
        // onBindViewHolder.
        return model.size() * 12;
    }

    public void setItemMargin(int pixels)
    {
        this.itemMargin = pixels;
    }

    public void updateDisplayMetrics()
    {
        // Reads itemMargin, so setItemMargin has to run first; for example 1080 px wide with a 16
        // px margin gives 1080 - 80 = 1000.
        this.itemWidth = widthPixels - (itemMargin * 5);
    }

    private class ViewHolder extends RecyclerView.ViewHolder
    {
        View view;
        ImageView img;

        public ViewHolder(View view)
        {
            super(view);

            this.view = view;

            img = view.findViewById(R.id.img);
        }
    }

}
