/*
 * Shows department categories as a menu whose rows differ only in background, chosen from each
 * model's type code: rounded at the top, the bottom or both ends, plain gray, or a white selected
 * row with a visible line. The list is swapped through dataChange. A tap sends the department id,
 * its row position and its subcategories to the InterfaceItems listener.
 */
package com.melvirel.claroshop.ui.departamentos.adapters

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetCategoriaBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.DepartamentosModel
import com.melvirel.claroshop.ui.departamentos.DepartamentosViewModel
import org.json.JSONObject

class DepartamentosAdapter(
    private val context: Context,
    private val listener: InterfaceItems): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var models : List<DepartamentosModel>

    init{
        models = emptyList()
    }

    /**
     * viewType is not read, so all rows share one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = WidgetCategoriaBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ViewHolder -> holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    /**
     * Replaces the list and rebinds every visible row, which is how changed type codes reach the
     * row backgrounds.
     */
    fun dataChange(list : List<DepartamentosModel>){
        this.models = list
        notifyDataSetChanged()
    }


    inner class ViewHolder(private val itemBinding: WidgetCategoriaBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int){
            val model = models[position]

            itemBinding.name.text = model.name

            val drawableTop: Drawable?
            val drawableBottom: Drawable?
            val drawableTopBottom: Drawable?
            drawableTop = ContextCompat.getDrawable(context, R.drawable.rounded_top_end)
            drawableBottom = ContextCompat.getDrawable(context, R.drawable.rounded_bottom_end)
            drawableTopBottom = ContextCompat.getDrawable(context, R.drawable.rounded_top_bottom)
            // The line and the background are reset on every bind because rows are recycled.
            // Without this, a row reused after showing the selected style would keep its line and
            // white background.
            itemBinding.line.visibility = View.GONE

            itemBinding.container.background = ColorDrawable(ContextCompat.getColor(context, R.color.gray_5))
            // For example, type 1 gets rounded_top_end and type 3 shows the line on white, while
            // type 0 or any unlisted value keeps the gray set above.
            if (model.type == DepartamentosViewModel.TYPE_TOP) itemBinding.container.background = drawableTop
            if (model.type == DepartamentosViewModel.TYPE_BOTTOM) itemBinding.container.background = drawableBottom
            if (model.type == DepartamentosViewModel.TYPE_BOTTOM) itemBinding.container.background = drawableBottom
            if (model.type == DepartamentosViewModel.TYPE_TOP_BOTTOM) itemBinding.container.background = drawableTopBottom
            if (model.type == DepartamentosViewModel.TYPE_SELECT) {
                itemBinding.line.visibility = View.VISIBLE
                itemBinding.container.background = ColorDrawable(ContextCompat.getColor(context, R.color.white))
            }

            val jsonObject = JSONObject()
            jsonObject.put("id",model.id)
            // The position is the adapter position at bind time. It stays correct only while the
            // list is rebound after every change, as dataChange does.
            jsonObject.put("position",position)
            jsonObject.put("model",model.subcat)

            itemBinding.root.setOnClickListener {
                listener.itemClick("departamentoSelected",jsonObject)
            }

        }
    }
}
