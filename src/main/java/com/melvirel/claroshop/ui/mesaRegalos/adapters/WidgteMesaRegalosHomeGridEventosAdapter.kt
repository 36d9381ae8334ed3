/*
 * Fills a grid with event tiles, one per SimpleListModel, each showing an image and a title.
 * getItem returns null and getItemId returns 0 for every position. Only getCount and getView
 * expose model data.
 */
package com.melvirel.claroshop.ui.mesaRegalos.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.melvirel.claroshop.databinding.WidgetMrEventoItemBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.SimpleListModel

class WidgteMesaRegalosHomeGridEventosAdapter(
    val context: Context,
    val models : ArrayList<SimpleListModel>,
    val listener: InterfaceItems
) : BaseAdapter() {
    override fun getCount(): Int {
        return models.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val model = models[position]
        // A new binding is inflated on every call; convertView is not reused.
        val binding = WidgetMrEventoItemBinding.inflate(LayoutInflater.from(context), parent, false)
        // model.img is converted with toInt() and used as a drawable resource id.
        binding.img.setImageResource(model.img.toInt())
        binding.title.text=model.title
        return binding.root
    }
}
