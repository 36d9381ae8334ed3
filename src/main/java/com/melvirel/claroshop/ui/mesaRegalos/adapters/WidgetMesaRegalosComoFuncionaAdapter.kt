/*
 * Pages through "how it works" steps, inflating one page per model with a 1-based number, title,
 * image and button. A button tap reports "funciona" and a JSON payload with that number to the
 * listener. Each page's root view is added to the container and used as the page key. destroyItem
 * and isViewFromObject depend on that key.
 */
package com.melvirel.claroshop.ui.mesaRegalos.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.melvirel.claroshop.databinding.WidgetMesaregalosComoFuncionaBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.WidgetMRComoFunciona

import org.json.JSONObject

class WidgetMesaRegalosComoFuncionaAdapter(
    val context: Context,
    val models : ArrayList<WidgetMRComoFunciona>,
    val listener: InterfaceItems
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = WidgetMesaregalosComoFuncionaBinding.inflate(LayoutInflater.from(context), container,false)
        val model = models[position]
        // The shown number is the position plus one: position 0 shows "1.", and position 2 shows
        // "3." and sends {"position":3}.
        val pos = position+1
        binding.position.text = "$pos."
        binding.title.text = model.title
        binding.img.setImageResource(model.img)
        binding.btn.text=model.btn
        // The first page's button is hidden, so only the second and later pages can fire
        // itemClick.
        if (position==0)
            binding.btn.visibility = View.GONE
        val obj = JSONObject().apply {
            put("position", pos)
        }
        binding.btn.setOnClickListener {
            listener.itemClick("funciona", obj)
        }
        container.addView(binding.root)
        // The returned root is the key that destroyItem casts back to View and removes.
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
