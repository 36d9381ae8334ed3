/*
 * Displays tag categories as tappable chips and passes each tap to the listener. The list starts
 * empty, so no rows appear until dataChange supplies models; dataChange replaces the whole list
 * and redraws every row. Each bind styles the chip by its nivel and builds a JSON payload from
 * that row's id, title and nivel. The click handler sends this payload to itemClick under the key
 * "tagCategory".
 */
package com.melvirel.claroshop.ui.buscador.anteater.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetBuscadorTagCategoryBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.BuscadorTagsCategoryModel
import org.json.JSONObject

class BuscadorTagsCategoriasAdapter (private val context: Context, private val listener: InterfaceItems) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var models = listOf<BuscadorTagsCategoryModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = WidgetBuscadorTagCategoryBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ViewHolder -> holder.bind(position)
        }
    }

    override fun getItemCount(): Int = models.size

    inner class ViewHolder(private val itemBinding: WidgetBuscadorTagCategoryBinding) : RecyclerView.ViewHolder(itemBinding.root){
        fun bind(position: Int){
            val currentModel = models[position]
            // Inside this block, models refers to the current row's model, not to the adapter's
            // list.
            currentModel.let { models ->
                val pId = models.id
                val pTitle = models.title
                val pNivel = models.nivel

                itemBinding.txtName.text = models.title

                // Only nivel 1 gets the red border with white bold text; every other value,
                // including 0, gets the gray style. Both branches set all three properties, so a
                // recycled row never keeps the previous row's look.
                if (pNivel == 1){
                    itemBinding.lBtn.background = context.getDrawable(R.drawable.border_item_rounded_red)
                    itemBinding.txtName.setTextColor(ContextCompat.getColor(itemBinding.txtName.context,R.color.white))
                    itemBinding.txtName.typeface = Typeface.DEFAULT_BOLD
                }else{
                    itemBinding.lBtn.background = context.getDrawable(R.drawable.border_item_rounded)
                    itemBinding.txtName.setTextColor(ContextCompat.getColor(itemBinding.txtName.context,R.color.gray_2))
                    itemBinding.txtName.typeface = Typeface.DEFAULT
                }

                // A new object is built on every bind and captured by the click lambda, so a tap
                // reports the values of the model that was bound most recently.
                val strJsonObject = JSONObject()

                strJsonObject.put("id",pId)
                strJsonObject.put("title",pTitle)
                strJsonObject.put("nivel",pNivel)

                itemBinding.lBtn.setOnClickListener {
                    listener.itemClick("tagCategory",strJsonObject)
                }
            }
        }
    }
    fun dataChange(list: List<BuscadorTagsCategoryModel>){
        models = list
        notifyDataSetChanged()
    }
}
