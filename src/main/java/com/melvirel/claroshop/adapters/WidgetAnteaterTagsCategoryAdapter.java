/*
 * Shows category tags as rounded buttons in a RecyclerView. Each tag's nivel picks its style, and
 * a tap reports the tag's id, nivel and title to the host as the event 'tag_anteater'. The host is
 * the Context passed to the constructor, which must implement EventosClick.ClickElementInterface.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.models.WidgetAnteaterTagsCategoryModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetAnteaterTagsCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<WidgetAnteaterTagsCategoryModel> model;
    EventosClick.ClickElementInterface clickElementInterface;

    public WidgetAnteaterTagsCategoryAdapter(Context context, List<WidgetAnteaterTagsCategoryModel> model) {
        this.context = context;
        this.model = model;
        // The cast runs at construction, so a context that does not implement the interface throws
        // ClassCastException here rather than on the first tap.
        clickElementInterface = (EventosClick.ClickElementInterface) context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name;
        LinearLayout l_btn;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            l_btn = (LinearLayout) itemView.findViewById(R.id.l_btn);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_anteater_tag_category, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final WidgetAnteaterTagsCategoryModel elements = model.get(position);

        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.txt_name.setText(elements.getTitle());

        // Nivel 1 marks the highlighted tag, with a red rounded background and bold white text;
        // every other value gets the plain gray style. Both branches set the background, color and
        // typeface, so a recycled holder never keeps the other style.
        if (elements.getNivel() == 1) {
            mHolder.l_btn.setBackground(context.getDrawable(R.drawable.border_item_rounded_red));
            mHolder.txt_name.setTextColor(context.getResources().getColor(R.color.white));
            mHolder.txt_name.setTypeface(null, Typeface.BOLD);
        } else {
            mHolder.l_btn.setBackground(context.getDrawable(R.drawable.border_item_rounded));
            mHolder.txt_name.setTextColor(context.getResources().getColor(R.color.gray_2));
            mHolder.txt_name.setTypeface(null, Typeface.NORMAL);
        }

        mHolder.l_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback sits inside the try, so it runs only after all three fields have
                // been put.
                JSONObject account = new JSONObject();
                try {
                    account.put("id", elements.getId());
                    account.put("nivel", elements.getNivel());
                    account.put("title", elements.getTitle());

                    clickElementInterface.clickElementInterface("tag_anteater", account);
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
}
