/*
 * Lists payment options where each SimpleListModel picks its layout through its widget field. A
 * "credito_cs" row shows the credit amount passed to the constructor, and every other row shows an
 * image and a title. getItemViewType and onCreateViewHolder agree on view type 2 for the credit
 * layout, and onBindViewHolder dispatches by holder class. Every row reports "itemSelected" with a
 * JSONObject whose "model" key holds the tapped item.
 */
package com.melvirel.claroshop.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetFormaPagoCreditoCsBinding
import com.melvirel.claroshop.databinding.WidgetLikeListImgBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.utils.Utils
import com.bumptech.glide.Glide
import org.json.JSONObject

class SimpleListImgAdapter(
    private val context: Context,
    private val listener: InterfaceItems,
    private val creditVailable: Double = 0.0
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var models = listOf<SimpleListModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 2 is the code getItemViewType returns for "credito_cs", and any other code gets the
        // image row.
        if(viewType == 2){
            val view = WidgetFormaPagoCreditoCsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CreditCSHolder(view)
        }else{
            val view = WidgetLikeListImgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ViewHolder) {
            holder.bind(position)
        }else if(holder is CreditCSHolder) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    fun dataChange(list: List<SimpleListModel>) {
        models = list
        notifyDataSetChanged()
    }


    /**
     * For example, widget "credito_cs" gives 2 and a CreditCSHolder, while "" or any other value
     * gives 0 and a ViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (models[position].widget == "credito_cs") {
            2
        } else {
            0
        }
    }

    inner class CreditCSHolder(private val itemBinding: WidgetFormaPagoCreditoCsBinding): RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {

            val oItem = models[position]
            val oData = JSONObject()
            oData.put("model", oItem)
            // The constructor amount is formatted through Utils.numberFormat with 0 as the second
            // argument, and nothing from oItem is used for this text.
            itemBinding.tvCredito.text = Utils.numberFormat(creditVailable, 0)
            itemBinding.root.setOnClickListener {
                listener.itemClick("itemSelected", oData)
            }
        }
    }

    inner class ViewHolder(private val itemBinding: WidgetLikeListImgBinding): RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            val oItem = models[position]

            // An id that does not parse, such as "abc", becomes -1, so that row always takes the
            // Glide branch.
            val iData = try {
                oItem.id.toInt()
            }catch (e: Exception){
                -1
            }

            // Id 1389 shows the bundled OXXO icon instead of a remote image
            if(iData == 1389){
                itemBinding.img.setImageDrawable(
                    ResourcesCompat.getDrawable(context.resources, R.drawable.ic_oxxo, null)
                )
            }else {
                // Glide loads oItem.img into the row's ImageView, using this adapter's context.
                Glide.with(context).load(oItem.img).into(itemBinding.img)
            }

            itemBinding.name.text = oItem.title

            // The payload key "model" matches the credit row's payload, so the listener handles
            // both row types the same way.
            val oData = JSONObject()
            oData.put("model", oItem)
            itemBinding.root.setOnClickListener {
                listener.itemClick("itemSelected", oData)
            }
        }
    }
}
