/*
 * Drives a store slider of image banners over a fixed count of 100 positions, cycling through the
 * list by modulo. Each row's container gets a width of itemWidth and 10 px side margins, so
 * setItemMargin and updateDisplayMetrics must run before the first bind; until then itemWidth is 0
 * and rows get a width of 0 px. A tap on the image sends only the element's id, tagged "store", to
 * the hosting Context, which must implement EventosClick.ClickElementInterface.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.models.WidgetSliderModel;
import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetSliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private static final String TAG = "consola";

    EventosClick.ClickElementInterface clickElementInterface;
    private int itemMargin = 0;//item's margin in pixels
    private int itemWidth = 0;//item width after margin treatment
    Context context;
    List<WidgetSliderModel> model;
    int widthPixels;

    public WidgetSliderAdapter(Context context,List<WidgetSliderModel> model, int widthPixels)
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_slider, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // The count is fixed at 100 whatever the list size, so the list must be non-empty or the
        // modulo throws ArithmeticException; with 4 banners, position 49 maps to index 1.
        int index = position % model.size();

        WidgetSliderModel element = model.get(index);

        ViewHolder viewHolder = (ViewHolder) holder;

        // A new LayoutParams object is made on each bind; its MATCH_PARENT width is replaced by
        // itemWidth, and setMargins takes raw pixels, not dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        if(position == 49) {
            layoutParams.width = itemWidth;
            layoutParams.setMargins(10,0,10,0);
            viewHolder.linearLayout.setLayoutParams(layoutParams);
        }else{
            layoutParams.width = itemWidth;
            layoutParams.setMargins(10,0,10,0);
            viewHolder.linearLayout.setLayoutParams(layoutParams);
        }

        Glide.with(context).load(element.getImage()).into(viewHolder.img);

        viewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    JSONObject jsonObjectData = new JSONObject();

                    // Only the id is sent; the receiver gets no name or link from this adapter.
                    jsonObjectData.put("id", element.getId());

                    clickElementInterface.clickElementInterface("store", jsonObjectData);

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });

    }

    public void setItemMargin(int pixels) {
        this.itemMargin = pixels;
    }

    public void updateDisplayMetrics() {
        // Reads itemMargin, so setItemMargin has to run first; for example 720 px wide with a 12
        // px margin gives 720 - 60 = 660.
        this.itemWidth = widthPixels - (itemMargin * 5);
    }

    @Override
    public int getItemCount()
    {
        // Fixed at 100, independent of the list size, and used with the modulo in
        // onBindViewHolder.
        return 100;
    }

    private class ViewHolder extends RecyclerView.ViewHolder
    {
        View view;
        ImageView img;
        LinearLayout linearLayout;

        public ViewHolder(View view)
        {
            super(view);

            this.view = view;

            linearLayout = view.findViewById(R.id.linearLayout);
            img = view.findViewById(R.id.img);
        }
    }

}
