/*
 * Feeds an ArrayAdapter-backed list or spinner with SimpleListModel titles. getView and
 * getDropDownView share one row builder, which paints the row at itemSelected gray_3 and every
 * other row white.
 */
package com.melvirel.claroshop.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.models.SimpleListModel

class SimpleListAdapter(
    context: Context,
    var resource: Int,
    modelData: ArrayList<SimpleListModel>,
    var itemSelected: Int = -1
) :
    ArrayAdapter<SimpleListModel>(context, resource, modelData) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return viewHolder(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return viewHolder(position, convertView, parent)
    }

    /**
     * convertView is never reused, so a fresh row is inflated on every call.
     */
    private fun viewHolder(position: Int, convertView: View?, parent: ViewGroup): View {
        // The !! throws if getItem returns null for this position.
        val oModel = getItem(position)!!
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowView: View = inflater.inflate(resource, parent, false)
        val nombre: TextView = rowView.findViewById(R.id.nombre)
        val root: LinearLayout = rowView.findViewById(R.id.root)
        nombre.text = oModel.title
        val color =  ContextCompat.getColor(context, R.color.white)
        root.setBackgroundColor(
            if(itemSelected == position) {
                ContextCompat.getColor(context, R.color.gray_3)
            } else {
                color
            }
        )
        return rowView
    }
}
