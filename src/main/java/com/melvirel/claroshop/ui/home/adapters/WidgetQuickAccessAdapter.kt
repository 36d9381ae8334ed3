/*
 * Shows quick access cards, one per WidgetSliderModel, each with an image loaded by Glide and the
 * model's name. A tap on a card first sends a select_promotion analytics event tagged quickAccess.
 * It then sends a tagueo click with a fixed site origin prefixed to the link. Finally it opens the
 * link through RouterAction.validateUrl with the shared preferences manager. Both events number
 * the card by its one-based adapter position.
 */
package com.melvirel.claroshop.ui.home.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.databinding.WidgetQuickAccessBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.WidgetSliderModel
import com.melvirel.claroshop.router.RouterAction
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.bumptech.glide.Glide
import java.util.ArrayList

class WidgetQuickAccessAdapter(private val context: Context, private val models: ArrayList<WidgetSliderModel>, private val listener: InterfaceItems, private val preferencesManager: SharedPreferencesManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val binding = WidgetQuickAccessBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        if(holder is ViewHolder)
        {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int
    {
        return models.size
    }

    inner class ViewHolder(private val itemBinding: WidgetQuickAccessBinding) : RecyclerView.ViewHolder(itemBinding.root)
    {
        fun bind(position: Int)
        {
            val model                    = models[position]
            val imageVector200: String   = model.image

            Glide.with(context).load(imageVector200).into(itemBinding.img)
            itemBinding.tvTitle.text = model.name

            // The listener captures the model and position from this bind call. A rebind replaces
            // the listener, so a recycled card reports its current item rather than the one it
            // showed before.
            itemBinding.cardView.setOnClickListener {

                TagueoModel.tagueoAnalitycs(itemBinding.root.context, "select_promotion",
                                            TagueoModel.tagueoPromotion(model.name, model.link, "Home","${position+1}","quickAccess"))

                // For example, the card at adapter position 2 reports index 3 in both this tagueo
                // click and the promotion event above.
                TagueoKeys.tagueoClick(context, "hm_cs_quick_access_principal", TagueoModel.tagueoHome(position+1, "https://www.claroshop.com" +model.link))

                RouterAction.validateUrl(context, model.link, preferencesManager = preferencesManager)
            }
        }
    }
}
