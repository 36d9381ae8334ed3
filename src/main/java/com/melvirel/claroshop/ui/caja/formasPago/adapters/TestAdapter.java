/*
 * Each row shows its item's text and a background chosen by comparing its position with
 * selectedIndex, so moving the highlight takes a single setSelectedIndex call.
 */
package com.melvirel.claroshop.ui.caja.formasPago.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melvirel.claroshop.R;

import java.util.List;

/**
 * The rows of a pick-one list dialog (month, year, payment type...). The row at selectedIndex is
 * highlighted; -1 highlights none.
 */
public class TestAdapter extends ArrayAdapter<String> {

    private int selectedIndex = -1;

    public TestAdapter(@NonNull Context context, @NonNull List<String> items) {
        super(context, R.layout.widget_list_item, items);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Makes the visible rows rebind through getView, so the old highlight clears and the new
        // one shows.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View rowView = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.widget_list_item, parent, false);
        TextView nombre = rowView.findViewById(R.id.nombre);
        LinearLayout root = rowView.findViewById(R.id.root);
        nombre.setText(getItem(position));
        // Both colours are set every time because a recycled row keeps the background of the
        // position it showed before. For example, with selectedIndex 2, the row reused for
        // position 5 turns white again.
        root.setBackgroundColor(ContextCompat.getColor(getContext(),
                position == selectedIndex ? R.color.gray_3 : R.color.white));
        return rowView;
    }
}
