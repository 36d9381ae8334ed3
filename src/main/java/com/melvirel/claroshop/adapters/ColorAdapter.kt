package com.melvirel.claroshop.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.models.ColorModel

/**
 * Spinner adapter that shows each ColorModel's color text. The resource layout must contain a
 * TextView with id nombre.
 */
class ColorAdapter @JvmOverloads constructor(context: Context, var resource: Int, modelData: MutableList<ColorModel> , var itemSelected:Int=-1) :
    ArrayAdapter<ColorModel>(context, resource, modelData) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return viewHolder(position, convertView, parent)
    }

    /**
     * Uses the same layout as getView, so the dropdown rows match the selected row.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return viewHolder (position, convertView, parent)
    }

    private fun viewHolder(position: Int, view: View?, parent: ViewGroup): View {
        // Get the item at this position
        val user = getItem(position)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(resource, parent, false)
        // Set the name text
        val textView = itemView.findViewById<View>(R.id.nombre) as TextView
        // A null item leaves the text empty.
        textView.text = user?.color
        // Return the view
        return itemView
    }

}
