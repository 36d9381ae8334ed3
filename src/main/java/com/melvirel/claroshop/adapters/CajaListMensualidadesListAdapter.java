/*
 * Renders installment plans as single-line list rows. Each GenericModel becomes a bold "<count>x",
 * then the payment amount formatted with two decimals, then a small "MXN" suffix, at 15sp. A new
 * row is inflated on every getView call.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.GenericModel;
import com.melvirel.claroshop.myFunctions.MyHelper;

import java.util.ArrayList;

public class CajaListMensualidadesListAdapter extends ArrayAdapter<GenericModel> {
    public CajaListMensualidadesListAdapter(Context context, ArrayList<GenericModel> list) {
        super(context, R.layout.list_layout_atributes, list);
    }

    private static class ViewHolder {
        public ConstraintLayout contraint;
        public TextView nombre;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        GenericModel item = getItem(position);
        // The holder is only a local used for the lookup and is not stored on the row as a tag.
        ViewHolder holder = new ViewHolder();

        final View result;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        result = inflater.inflate(R.layout.list_layout_atributes, parent, false);

        int mensualidades = item.getMensualidad();
        String pago = MyHelper.formatNumber(item.getPago(), 2);

        holder.nombre = (TextView) result.findViewById(R.id.nombre);
        // Example: mensualidad 12 gives the markup "<b>12x</b> $" plus the formatted amount plus
        // "<small>MXN</small>". It shows as a bold "12x", then the amount, then a smaller currency
        // code.
        holder.nombre.setText(Html.fromHtml("<b>"+mensualidades+"x</b> $"+pago+"<small>MXN</small>"));
        holder.nombre.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        return result;
    }


}
