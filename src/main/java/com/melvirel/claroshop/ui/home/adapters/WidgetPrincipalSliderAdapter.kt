/*
 * Shows a banner slider that appears endless: it reports twelve times as many items as there are
 * models and maps each adapter position back onto the list with a modulo. Binding loads the banner
 * image with Glide. A tap sends a select_promotion analytics event and a tagueo click, both
 * numbered by the model's one-based index. It then routes the model's link through
 * RouterAction.validateUrl with the shared preferences manager.
 */
package com.melvirel.claroshop.ui.home.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.databinding.WidgetPrincipalSliderBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.WidgetSliderModel
import com.melvirel.claroshop.router.RouterAction
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.bumptech.glide.Glide
import java.util.ArrayList

class WidgetPrincipalSliderAdapter(private val context: Context,
                                   private val models: ArrayList<WidgetSliderModel>,
                                   private val listener: InterfaceItems,
                                   private val preferencesManager: SharedPreferencesManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var  widthPixels = 0
    private var  itemWidth   = 0
    private var  itemMargin  = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = WidgetPrincipalSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ViewHolder)
        {
            holder.bind(position)
        }
    }

    // The items are repeated so the slider can keep scrolling
    override fun getItemCount(): Int {
        // With 3 models this reports 36 positions. An empty list reports 0, so bind, which divides
        // by models.size, is never reached.
        return models.size * 12
    }

    fun setItemMargin(px: Int) {
        itemMargin =px
    }

    fun updateDisplayMetrics() {
        itemWidth = widthPixels -(itemMargin * 5)
    }

    inner class ViewHolder(private val itemBinding: WidgetPrincipalSliderBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(index: Int) {
            // The modulo folds repeated positions onto the real list. For example, with 3 models,
            // index 7 gives 1, which is the second model, and the events report it as 2.
            val auxI = index % models.size
            val model = models[auxI]

            val imgVector500 = models[auxI].image

            Glide.with(context).load(imgVector500).into(itemBinding.img)

            itemBinding.img.setOnClickListener {
                TagueoModel.tagueoAnalitycs(itemBinding.root.context, "select_promotion",
                    TagueoModel.tagueoPromotion(model.name, model.link, "Home","${auxI+1}","Banner superior"))

                // The tagueo click gets a fixed site origin prefixed to model.link, while the
                // promotion event above receives model.link without a prefix.
                TagueoKeys.tagueoClick(context, "hm_cs_slider_principal", TagueoModel.tagueoHome(auxI+1, "https://www.claroshop.com" +model.link))

                RouterAction.validateUrl(context, models[auxI].link, preferencesManager = preferencesManager)

            }
        }
    }
}
