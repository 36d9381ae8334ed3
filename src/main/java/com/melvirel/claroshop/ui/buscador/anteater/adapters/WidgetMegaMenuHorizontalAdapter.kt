/*
 * Shows mega menu categories as a horizontal strip of icon-and-name items and reports taps to the
 * listener. Rows appear only after dataChange replaces the list, which also redraws all rows. Each
 * bind loads the icon through Glide and styles the item from the model's selected flag. It also
 * packs the category's fields into a JSON object, which the click handler sends to itemClick under
 * "category_mega_menu".
 */
package com.melvirel.claroshop.ui.buscador.anteater.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetMegaMenuBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.WidgetMegaMenuModel
import com.melvirel.claroshop.utils.Utils
import com.bumptech.glide.Glide
import org.json.JSONObject

class WidgetMegaMenuHorizontalAdapter (private val context: Context, private val listener: InterfaceItems) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var models = listOf<WidgetMegaMenuModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = WidgetMegaMenuBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ViewHolder -> holder.bind(position)
        }
    }

    override fun getItemCount(): Int = models.size

    inner class ViewHolder(private val itemBinding: WidgetMegaMenuBinding) : RecyclerView.ViewHolder(itemBinding.root){
        fun bind(position: Int){
            val currentModel = models[position]
            currentModel.let { models ->

                val nombreCategoria = Utils.toTwoLines(models.name)

                itemBinding.textViewName.text = nombreCategoria

                // The noimage drawable is shown while the icon loads, and the load is tied to the
                // adapter's context rather than to the item view.
                Glide.with(context).load(models.icon).placeholder(R.drawable.noimage).into(itemBinding.imageViewThumb)

                // Keys differ from the model field names: external_id comes from idCategory,
                // position from levelHeader, children from childrensJSONArray and brothers from
                // jsonCategoryAllChildren. Receivers must read these keys, not the model names.
                val strJsonObject = JSONObject()

                strJsonObject.put("external_id",models.idCategory)
                strJsonObject.put("position",models.levelHeader)
                strJsonObject.put("name",models.name)
                strJsonObject.put("level",models.level)
                strJsonObject.put("icon",models.icon)
                strJsonObject.put("children",models.childrensJSONArray)
                strJsonObject.put("brothers",models.jsonCategoryAllChildren)

                // The adapter never changes selected itself, so to move the highlight the caller
                // must pass updated models through dataChange. Both branches reset background,
                // color and weight, so recycled rows never carry over the highlight.
                if(models.selected){
                    itemBinding.linearLayoutImageView.background = context.getDrawable(R.drawable.border_item_rounded_algae)
                    itemBinding.textViewName.setTextColor(ContextCompat.getColor(context, R.color.algae))
                    itemBinding.textViewName.setTypeface(null, Typeface.BOLD)
                }else{
                    itemBinding.linearLayoutImageView.background = context.getDrawable(R.drawable.border_item_rounded)
                    itemBinding.textViewName.setTextColor(ContextCompat.getColor(context, R.color.gray_2))
                    itemBinding.textViewName.setTypeface(null, Typeface.NORMAL)
                }

                itemBinding.linearLayoutItemCategory.setOnClickListener {
                    listener.itemClick("category_mega_menu",strJsonObject)
                }
            }
        }
    }
    fun dataChange(list: List<WidgetMegaMenuModel>){
        models = list
        notifyDataSetChanged()
    }
}
