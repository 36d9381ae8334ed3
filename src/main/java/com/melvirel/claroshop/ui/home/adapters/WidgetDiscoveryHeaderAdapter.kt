/*
 * Renders a row of discovery header buttons from a list of WidgetDicoveryHeaderModel, styling each
 * one as active or inactive by its selected flag. Each bound button carries a JSONObject holding
 * the lowercased title, a zero-based position, and the container and progress bar given to the
 * adapter. A tap records a tagueo click and then hands that object to the listener under the key
 * discovery_header. The adapter only reads the selected flag from the models and never changes it.
 */
package com.melvirel.claroshop.ui.home.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetDiscoveryHeaderBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.WidgetDicoveryHeaderModel
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import org.json.JSONObject
import java.util.Locale

class WidgetDiscoveryHeaderAdapter (private val context: Context,
                                    private val models: List<WidgetDicoveryHeaderModel>,
                                    private val contenedor: LinearLayout,
                                    private val progressBar: ProgressBar,
                                    private val listener: InterfaceItems) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = WidgetDiscoveryHeaderBinding.inflate(LayoutInflater.from(parent.context),parent,false)

        return  ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ViewHolder){
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }


    inner class ViewHolder(private val itemBinding: WidgetDiscoveryHeaderBinding):RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position:Int){
            val model =models[position]

            itemBinding.txtName.setText(Utils.toTwoLines(model.title))

            // Both branches set the background, text colour and typeface, so a recycled holder
            // never keeps the styling of the model it showed before.
            if(model.selected)
            {
                itemBinding.lBtn.background =context.getDrawable(R.drawable.border_item_rounded_discovery_header_active)
                itemBinding.txtName.setTextColor(ContextCompat.getColor(context, R.color.white))
                itemBinding.txtName.setTypeface(null, Typeface.BOLD)
            }
            else
            {
                itemBinding.lBtn.background = context.getDrawable(R.drawable.border_item_discovery_header_inactive)
                itemBinding.txtName.setTextColor(ContextCompat.getColor(context, R.color.gray_2))
                itemBinding.txtName.setTypeface(null, Typeface.NORMAL)
            }

            val item = JSONObject()
            item.put("title", model.title.lowercase(Locale.ROOT))
            // The container and progress bar are stored as object values, so the listener receives
            // the same view instances the adapter was built with.
            item.put("contenedor", contenedor)
            item.put("progressBar", progressBar)
            // Model positions are treated as one-based: for example, a model.position of 3 is sent
            // as 2.
            item.put("position", model.position - 1)

            itemBinding.lBtn.setOnClickListener{
                // The tagueo index is the adapter position plus one, captured at bind time, so the
                // first button reports 1 whatever its model.position is.
                TagueoKeys.tagueoClick(itemBinding.root.context, "hm_cs_recomendacion", TagueoModel.tagueoHome(position+1))
                listener.itemClick("discovery_header", item)
            }
        }
    }
}
