/*
 * Shows a row of tappable category tags, one per BuscadorTagsCategoryModel, each styled as
 * selected or unselected from its nivel value. A tap calls InterfaceItems.itemClick with the tag
 * "header" and a JSONObject holding the item's id and the position it was bound at. dataChange
 * swaps in a new list and redraws every tag, so the styling changes only when the caller passes
 * updated nivel values.
 */
package com.melvirel.claroshop.ui.mesaRegalos.crearMesa.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetMrCrearMesaEventosHeaderBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.BuscadorTagsCategoryModel
import org.json.JSONObject

class WidgetMesaRegalosEventosHeaderAdapter(private val context: Context, private val listener: InterfaceItems):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var models = listOf<BuscadorTagsCategoryModel>()

    inner class  ViewHolder(private val itemBinding: WidgetMrCrearMesaEventosHeaderBinding): RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            val item = models[position]
            val id = item.id
            val title = item.title
            val nivel = item.nivel

            itemBinding.tv.text = title
            // nivel 0 draws the tag as unselected, and any other value draws it as selected.
            if(nivel == 0){
                setInactive(itemBinding.tv)
            }else{
                setActive(itemBinding.tv)
            }


            val json = JSONObject()
            json.put("id", id)
            // The position recorded is the one at bind time, which lets the listener find the
            // tapped tag in its own list.
            json.put("position", position)

            itemBinding.tv.setOnClickListener{
                listener.itemClick("header", json)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(WidgetMrCrearMesaEventosHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates this holder type, so this check always passes.
        if (holder is ViewHolder) {
            holder.bind(position)
        }
    }

  override fun getItemCount(): Int {
    return models.size
    }

    fun dataChange(list: List<BuscadorTagsCategoryModel>) {
        this.models = list
        notifyDataSetChanged()
    }

    /**
     * Both helpers set the background, text color and weight together, so each bind fully
     * overwrites styling left over from a recycled row.
     */
    fun setInactive(tv: TextView){
        tv.background = context.getDrawable(R.drawable.border_item_rounded_main)
        tv.setTextColor(ContextCompat.getColor(context, R.color.main))
        tv.setTypeface(null, Typeface.NORMAL)
    }

    fun setActive(tv: TextView){
        tv.background = context.getDrawable(R.drawable.border_item_rounded_red)
        tv.setTextColor(ContextCompat.getColor(context, R.color.white))
        tv.setTypeface(null, Typeface.BOLD)
    }
}
