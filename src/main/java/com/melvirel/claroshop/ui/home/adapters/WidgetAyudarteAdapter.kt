/*
 * Shows a list of WidgetSliderModel entries as cards built from the WidgetAyudaBinding layout, one
 * card per array element. RecyclerView creates a ViewHolder for each visible slot and
 * onBindViewHolder passes it the position. The holder's bind then loads the model's image with
 * Glide and writes the model's name as the title.
 */
package com.melvirel.claroshop.ui.home.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.databinding.WidgetAyudaBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.WidgetSliderModel
import com.bumptech.glide.Glide

class WidgetAyudarteAdapter(private val context: Context, private val models: Array<WidgetSliderModel>, private val listener: InterfaceItems) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val binding = WidgetAyudaBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        // The type check lets bind be called on the inner ViewHolder, which is the only holder
        // type that onCreateViewHolder returns.
        if(holder is ViewHolder)
        {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int
    {
        return models.size
    }

    inner class ViewHolder(private val itemBinding:WidgetAyudaBinding) : RecyclerView.ViewHolder(itemBinding.root){
        fun bind(position:Int){
            val model=models[position]
            val imageVector500:String=model.image

            Glide.with(context).load(imageVector500).into(itemBinding.img)
            itemBinding.title.text=model.name
        }
    }
}
