/*
 * Shows the items inside a department as name-and-icon cells, loading each icon with Glide and
 * showing a placeholder image when loading fails. Data arrives through dataChange, which replaces
 * the whole list and rebinds it. Each tap on a cell's container reports the item's id and name to
 * the InterfaceItems listener, under an event name separate from the department-level one.
 */
package com.melvirel.claroshop.ui.departamentos.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetCategoriaItemBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.DepartamentosModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import org.json.JSONObject
import java.util.Locale

class DepartamentosItemsAdapter(
    val context: Context,
    private val listener: InterfaceItems
    ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is empty until dataChange is called, so no cells are shown before the first update.
     */
    private var models : List<DepartamentosModel>

    init{
        models = emptyList()
    }

    /**
     * There is only one view type, and viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = WidgetCategoriaItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    /**
     * Holders of other types are skipped, but onCreateViewHolder only ever creates this
     * ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ViewHolder -> holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    fun dataChange(list : List<DepartamentosModel>){
        this.models = list
        notifyDataSetChanged()
    }


    inner class ViewHolder(val itemBinding: WidgetCategoriaItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int){
            val model = models[position]

            itemBinding.name.text = model.name

            // A null icon becomes the text "null" here. That text and an empty string reach Glide
            // unchanged, and only other values get the host prefix.
            var imagen = model.icon.toString()

            // Relative icon paths are resolved against the resources host
            if (imagen.isNotEmpty()) {

                if (imagen.lowercase(Locale.ROOT) != "null") {
                    if (!imagen.startsWith("https")  ) {
                        imagen = "https://resources.store.example$imagen"
                    }
                }
            }

            Glide
                .with(context)
                .load(imagen)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        itemBinding.img.setImageDrawable(ResourcesCompat.getDrawable(context.resources,R.drawable.noimage,null))
                        // Returning true marks the failure as handled, so the noimage drawable set
                        // just above stays in place.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves it to Glide to show the loaded drawable in img.
                        return false
                    }

                })
                .into(itemBinding.img)


            // The payload is built on each bind and captured by the click lambda, so a recycled
            // cell always reports the item it was last bound to.
            val jsonObject = JSONObject()
            jsonObject.put("id",model.id)
            jsonObject.put("nameChild",model.name)

            // The listener is attached to lyContainer rather than the row root, so only taps on
            // that container are reported.
            itemBinding.lyContainer.setOnClickListener {
                listener.itemClick("departamentoItemSelected",jsonObject)
            }

        }
    }
}
