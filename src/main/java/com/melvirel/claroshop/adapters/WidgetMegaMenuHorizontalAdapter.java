/*
 * Shows mega-menu categories as a horizontal list of icon-and-name tiles. For each bound row it
 * splits the name over two lines with toTwoLines, loads the icon through Glide, styles the tile by
 * the element's selected flag and packs the category's fields into a JSONObject. A tap hands that
 * object, tagged "category_mega_menu", to the hosting Context, which must implement
 * EventosClick.ClickElementInterface.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.models.WidgetMegaMenuModel;
import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetMegaMenuHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    EventosClick.ClickElementInterface clickElementInterface;

    Context context;
    List<WidgetMegaMenuModel> model;

    public WidgetMegaMenuHorizontalAdapter(Context context, List<WidgetMegaMenuModel> model)
    {
        this.context = context;
        this.model = model;
        // The cast throws ClassCastException at construction when the Context does not implement
        // EventosClick.ClickElementInterface, so the click listeners bound later always have a
        // receiver.
        this.clickElementInterface = (EventosClick.ClickElementInterface) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflating against parent without attaching gives the tile the parent's layout params,
        // and RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_mega_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        WidgetMegaMenuModel element = model.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        String name = toTwoLines(element.getName());
        viewHolder.textViewName.setText(name);

        Glide.with(context).load(element.getIcon()).placeholder(R.drawable.noimage).into(viewHolder.imageViewThumb);

        // A new object is built on each bind and captured by the click listener below, so a tap
        // sends the data of the element bound at that moment, not of whatever this recycled holder
        // showed before.
        JSONObject jsonObjectData = new JSONObject();

        try
        {
            jsonObjectData.put("external_id",element.getIdCategory());
            // The position key takes getLevelHeader, not the adapter position; children and
            // brothers carry the element's own JSON data as given by the model.
            jsonObjectData.put("position",element.getLevelHeader());
            jsonObjectData.put("name",element.getName());
            jsonObjectData.put("level",element.getLevel());
            jsonObjectData.put("icon",element.getIcon());
            jsonObjectData.put("children",element.getChildrensJSONArray());
            jsonObjectData.put("brothers",element.getJsonCategoryAllChildren());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        // Both branches set border, text color and typeface, because holders are recycled and a
        // tile that was selected before would otherwise keep its algae styling.
        if(element.getSelected())
        {
            viewHolder.linearLayoutImageView.setBackground(context.getDrawable(R.drawable.border_item_rounded_algae));
            viewHolder.textViewName.setTextColor(context.getResources().getColor(R.color.algae));
            viewHolder.textViewName.setTypeface(null, Typeface.BOLD);
        }
        else
        {
            viewHolder.linearLayoutImageView.setBackground(context.getDrawable(R.drawable.border_item_rounded));
            viewHolder.textViewName.setTextColor(context.getResources().getColor(R.color.gray_2));
            viewHolder.textViewName.setTypeface(null, Typeface.NORMAL);
        }

        viewHolder.linearLayoutItemCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The interface method declares JSONException, which is why the call sits
                    // inside a try.
                    clickElementInterface.clickElementInterface("category_mega_menu",  jsonObjectData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getItemCount() { return model.size(); }

    /**
     * Holds the four views found once per inflation, so each bind works on cached references
     * instead of calling findViewById again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout linearLayoutImageView;
        LinearLayout linearLayoutItemCategory;
        ImageView imageViewThumb;
        TextView textViewName;

        public ViewHolder(View view)
        {
            super(view);
            linearLayoutImageView = view.findViewById(R.id.linearLayoutImageView);
            linearLayoutItemCategory = view.findViewById(R.id.linearLayoutItemCategory);
            imageViewThumb = view.findViewById(R.id.imageViewThumb);
            textViewName = view.findViewById(R.id.textViewName);
        }
    }

    // Breaks names of more than two words into two lines after the middle word
    private String toTwoLines(String word)
    {
        // The name is split on single spaces; middle is the integer half of the word count, and
        // the first word whose 1-based count exceeds it gets a newline instead of a space. For
        // "Hogar y Cocina Moderna" (4 words, middle 2) the third word breaks, giving "Hogar y
        // Cocina\nModerna ". With three words (middle 1) the break follows the second word. Names
        // of one or two words stay on one line with a space after every word; an empty name yields
        // " " and a null name throws at split.
        List<String> listWord = Arrays.asList(word.split(" "));

        Integer countWord = listWord.size();
        Integer accountWord = 0;
        Boolean acepted = true;
        Integer middle = countWord/2;

        String formatedWords = "";

        for(String wordSep : listWord)
        {
            accountWord++;

            if(accountWord > middle && acepted && countWord > 1 && countWord > 2)
            {
                formatedWords += wordSep + "\n";
                // Clearing the flag after the first break means at most one newline is inserted,
                // whatever the word count.
                acepted = false;
            }
            else
            {
                formatedWords += wordSep + " ";
            }
        }

        return formatedWords;
    }

}
