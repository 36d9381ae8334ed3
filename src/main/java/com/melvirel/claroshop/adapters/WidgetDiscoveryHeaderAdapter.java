/*
 * Renders a row of discovery header buttons. Each button shows its title split over two lines, and
 * its background, colour and typeface come from the item's selected flag. A click sends a JSON
 * object to the hosting context, which must implement EventosClick.ClickElementInterface. The
 * object holds the lower-cased title, the container and progress bar passed to the constructor,
 * and a shifted position.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.models.WidgetDicoveryHeaderModel;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetDiscoveryHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<WidgetDicoveryHeaderModel> model;
    LinearLayout contenedor;
    ProgressBar progressBar;

    EventosClick.ClickElementInterface clickElementInterface;

    public WidgetDiscoveryHeaderAdapter(Context context, List<WidgetDicoveryHeaderModel> model, LinearLayout contenedor, ProgressBar progressBar) {
        this.context = context;
        this.model = model;
        this.contenedor = contenedor;
        this.progressBar = progressBar;

        // The cast throws ClassCastException at construction when the context does not implement
        // the click interface.
        clickElementInterface = (EventosClick.ClickElementInterface) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_discovery_header, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final WidgetDicoveryHeaderModel elements = model.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        String _txt = toTwoLines(elements.getTitle());
        viewHolder.txt_name.setText(_txt);

        // A new payload is built on every bind and captured by that bind's click listener. A click
        // therefore reports the item bound last to this holder.
        final JSONObject obj = new JSONObject();
        try {
            // A null title throws here, and already in toTwoLines above.
            obj.put("title", elements.getTitle().toLowerCase());
            // JSONObject.put stores the view objects themselves rather than JSON text, so the
            // receiver can read them back with get.
            obj.put("contenedor", contenedor);
            obj.put("progressBar", progressBar);
            // Subtracts one from the model's position, so a position of 3 is sent as 2.
            obj.put("position", elements.getPosition() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both branches set background, text colour and typeface. A recycled holder therefore
        // never keeps the previous item's active or inactive styling.
        if (elements.getSelected()) {
            viewHolder.l_btn.setBackground(context.getDrawable(R.drawable.border_item_rounded_discovery_header_active));
            viewHolder.txt_name.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.txt_name.setTypeface(null, Typeface.BOLD);
        } else {
            viewHolder.l_btn.setBackground(context.getDrawable(R.drawable.border_item_discovery_header_inactive));
            viewHolder.txt_name.setTextColor(context.getResources().getColor(R.color.gray_2));
            viewHolder.txt_name.setTypeface(null, Typeface.NORMAL);
        }

        viewHolder.l_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    clickElementInterface.clickElementInterface("discovery_header", obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout l_btn;
        TextView txt_name;

        public ViewHolder(View itemView) {
            super(itemView);

            l_btn = itemView.findViewById(R.id.l_btn);
            txt_name = itemView.findViewById(R.id.txt_name);
        }
    }

    /**
     * Splits the title on single spaces and puts one newline after the first word past the middle.
     * Example: "Best Home Deals" has 3 words and middle 1. The break falls after word 2, giving
     * "Best Home\nDeals ". Titles of one or two words get no break. An empty title gives a single
     * space.
     */
    private String toTwoLines(String string) {
        List<String> _cadena = Arrays.asList(string.split(" "));
        // The middle uses integer division, so 4 words give 2 and the first line gets 3 words.
        Integer space = _cadena.size(), _middle = space / 2, cont = 0;
        String text = "";
        Boolean line = true;
        for (String t : _cadena) {
            cont++;
            // The line flag makes the break happen once. The size checks require at least three
            // words.
            if (cont > _middle && line && space > 1 && space > 2) {
                text += (t + "\n");
                line = false;
            } else
                text += (t + " ");
        }
        // The result keeps a trailing space, or a trailing newline if the break fell on the last
        // word.
        return text;
    }
}
