/*
 * Adapts a list of CollectionsModel to an ArrayAdapter view, showing each entry as a Glide-loaded
 * image plus a title. getView and getDropDownView both delegate to one builder, so the closed view
 * and the dropdown rows look alike.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.CollectionsModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class CollectionsAdapter extends ArrayAdapter<CollectionsModel> {

    private List<CollectionsModel> modelData;
    private Context context;
    private int resource;

    public CollectionsAdapter(@NonNull Context context, int resource, @NonNull List<CollectionsModel> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
        this.modelData = objects;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return viewHolder(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return viewHolder(position, convertView, parent);
    }

    private View viewHolder(int position, View convertView, ViewGroup parent){
        // getItem reads from the list handed to the ArrayAdapter constructor.
        CollectionsModel data = getItem(position);
        // A new view is inflated from the constructor's layout resource on every call, ignoring
        // convertView, so each call also starts its own Glide load.
        View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(resource, parent, false);

        // The layout resource must contain views with ids img and title.
        ImageView img = (ImageView) view.findViewById(R.id.img);
        TextView title = (TextView) view.findViewById(R.id.title);

        Glide.with(context)
                .load(data.getImg())
                .into(img);

        title.setText(data.getTitle());
        return view;
    }

}
