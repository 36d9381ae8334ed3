/*
 * Shows a fixed array of labels as a checkbox list and keeps each row's checked state in a
 * parallel boolean array owned by the adapter. The state is stored there rather than in the views
 * because rows are recycled. A row click goes first to the holder, then to an inner listener
 * created by the adapter, which flips the stored state and forwards the click to the caller's
 * listener. Binding copies the stored state back onto whichever view is reused for that position.
 */
package com.telrofen.welcome_sdk.commons.ui.checkbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrofen.welcome_sdk.R;

public class CheckboxRecyclerViewAdapter extends RecyclerView.Adapter {
    private final CheckboxRecyclerViewClickListener listener;
    /**
     * One flag per item, indexed like items; all start false.
     */
    private final boolean[] checked;
    private final String[] items;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindView((MyViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // The length is fixed at construction, so the checked array and items stay the same size.
        return items.length;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public int position;
        public CheckBox checkBox;
        public TextView label;
        private final CheckboxRecyclerViewClickListener listener;

        public MyViewHolder(View itemView, CheckboxRecyclerViewClickListener listener) {
            super(itemView);

            label = itemView.findViewById(R.id.text);
            checkBox = itemView.findViewById(R.id.checkbox);
            this.listener = listener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The stored state is flipped through the inner listener before the visible checkbox
            // toggles, so the two stay in step.
            listener.onClick(v, position);
            checkBox.toggle();
        }
    }

    public CheckboxRecyclerViewAdapter(String[] items, CheckboxRecyclerViewClickListener listener) {
        this.items = items;
        this.listener = listener;
        // Sized from items; a later change to the items array's contents is not reflected here.
        this.checked = new boolean[items.length];
    }

    private MyViewHolder createHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.onboard_sdk_checkbox_list_item, parent, false);
        // Wraps the caller's listener so that every click updates checked[position] before the
        // caller is notified.
        return new MyViewHolder(itemView, (view, position) -> {
            checked[position] = !checked[position];
            listener.onClick(view, position);
        });
    }

    private void bindView(MyViewHolder holder, int position) {
        holder.label.setText(items[position]);
        // Restores the state of a recycled view from the array; without this, a reused row would
        // show the previous item's tick.
        holder.checkBox.setChecked(checked[position]);
        // Records the bound position so a later click reports the item currently shown, not the
        // one the view was created for.
        holder.position = position;
    }
}
