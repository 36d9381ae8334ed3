/*
 * Builds one row per monthly installment option in the shared attribute list layout, showing the
 * installment count and the formatted amount as styled HTML.
 */
package com.melvirel.claroshop.ui.caja.formasPago.adapters

import android.content.Context
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.models.MesualidadesModel
import com.melvirel.claroshop.utils.Utils

/**
 * List adapter for the monthly payment options.
 */
class CajaListMensualidadesListAdapter(
    context: Context,
    model: ArrayList<MesualidadesModel>
) : ArrayAdapter<MesualidadesModel>(context, R.layout.list_layout_atributes, model) {

    private class ViewHolder {
        var nombre: TextView? = null
    }

    /**
     * convertView is ignored and the holder is never stored, so every call inflates the row and
     * looks up its view again.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val holder = ViewHolder()
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.list_layout_atributes, parent, false)
        val mensualidad = item?.mensualidad ?: ""
        // A null item yields an empty count and a fixed fallback amount rather than an error.
        val pago = item?.pago ?: 10000000.0
        holder.nombre = v.findViewById(R.id.nombre)
        // For mensualidad "6" the row reads a bold "6x", then the formatted pago, then a small MXN
        // suffix.
        holder.nombre?.text = Html.fromHtml("<b>$mensualidad" + "x" + "</b> " + Utils.numberFormat(pago) + "<small>MXN</small>", 0)
        holder.nombre?.setTextSize(TypedValue.COMPLEX_UNIT_SP,15f)
        return v
    }
}
