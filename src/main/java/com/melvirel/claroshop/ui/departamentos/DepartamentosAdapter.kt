/*
 * Shows a list of departments, each row with a Glide-loaded icon and a name, and reports taps to
 * the InterfaceItems listener. The list starts empty and is replaced as a whole through
 * dataChange, after which RecyclerView creates and binds rows. Binding turns a relative icon path
 * into a full URL, shows a placeholder when loading fails, and attaches a JSON payload describing
 * the department to the row's click handler.
 */
package com.melvirel.claroshop.ui.departamentos

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetLikeListImgBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.DepartamentosModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import org.json.JSONObject
import java.util.Locale

class DepartamentosAdapter(
    val context: Context,
    private val listener: InterfaceItems): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are read from this list by position, and it stays empty until dataChange is called, so
     * getItemCount is zero before the first update.
     */
    private var models : List<DepartamentosModel>

    init{
        models = emptyList()
    }

    /**
     * viewType is not read, so every row uses the same layout and ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = WidgetLikeListImgBinding.inflate(LayoutInflater.from(parent.context),parent,false)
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
     * Swaps in the new list, and notifyDataSetChanged makes RecyclerView treat every row as
     * changed and rebind all the visible ones.
     */
    fun dataChange(list : List<DepartamentosModel>){
        this.models = list
        notifyDataSetChanged()
    }


    inner class ViewHolder(val itemBinding: WidgetLikeListImgBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int){
            val model = models[position]

            // When icon is null, toString gives the text "null", which the checks below leave
            // without a prefix.
            var imagen = model.icon.toString()

            // Relative icon paths are resolved against the resources host
            if (imagen.isNotEmpty()) {

                if (imagen.lowercase(Locale.ROOT) != "null") {
                    if (!imagen.startsWith("https") ) {
                        imagen = "https://resources.store.example$imagen"
                    }
                }
            }

            Glide
                .with(context)
                .load(imagen)
                .listener(object : RequestListener<Drawable>{
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        itemBinding.img.setImageDrawable(ResourcesCompat.getDrawable(context.resources,R.drawable.noimage,null))
                        // Returning true tells Glide the failure is handled here, so the noimage
                        // drawable set above stays in place.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the loaded drawable into img as usual.
                        return false
                    }

                })
                .into(itemBinding.img)

            itemBinding.name.text = model.name

            // The payload is built on each bind and captured by the click lambda, so a recycled
            // row always reports the department it was last bound to.
            val jsonObject = JSONObject()
            jsonObject.put("id",model.id)
            jsonObject.put("nameChild",model.name)
            jsonObject.put("model",model.subcat)

            itemBinding.root.setOnClickListener {
                listener.itemClick("departamentoSelected",jsonObject)
            }

        }
    }
}
