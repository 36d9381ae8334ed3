/*
 * Pages through groups of events, each page holding a grid of that group's items. Every page
 * builds its own grid adapter over the model's items and passes it the shared listener. The root
 * view is added to the container and returned as the page key. destroyItem removes it, and
 * isViewFromObject matches it by equality.
 */
package com.melvirel.claroshop.ui.mesaRegalos.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.melvirel.claroshop.databinding.WidgetMrHomeEventosBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.WidgetMRHomeEventos

class WidgetMesaRegalosHomeEventosAdapter(
    val context: Context,
    val models : ArrayList<WidgetMRHomeEventos>,
    val listener: InterfaceItems
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val eventos = models[position]
        val binding = WidgetMrHomeEventosBinding.inflate(LayoutInflater.from(context), container, false)
        // A new grid adapter is created on each instantiation, so a recreated page does not reuse
        // the old grid state.
        val adapter = WidgteMesaRegalosHomeGridEventosAdapter(context, eventos.items, listener)
        binding.grid.adapter = adapter
        container.addView(binding.root)
        return binding.root
    }

    override fun getCount(): Int {
        return models.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view==obj
    }
}
