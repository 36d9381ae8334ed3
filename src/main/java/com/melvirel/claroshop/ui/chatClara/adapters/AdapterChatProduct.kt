/*
 * Shows chat product cards in a RecyclerView from a submitted list of ModelDataChatProduct.
 * ListAdapter diffs each new list with Diffcallback. onBindViewHolder hands each item to
 * ChatProductViewHolder.bind, which fills the title, both prices and the first photo, and wires
 * two click targets to one shared listener. The listener is read only when a tap happens, so it
 * can be set before or after a list is submitted.
 */
package com.melvirel.claroshop.ui.chatClara.adapters

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melvirel.claroshop.databinding.WidgetChatProductBinding
import com.melvirel.claroshop.models.ModelDataChatProduct
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.orZero

class AdapterChatProduct : ListAdapter<ModelDataChatProduct, AdapterChatProduct.ChatProductViewHolder>(
    Diffcallback) {

    companion object Diffcallback : DiffUtil.ItemCallback<ModelDataChatProduct>() {
        override fun areItemsTheSame(oldItem: ModelDataChatProduct, newItem: ModelDataChatProduct): Boolean {
            // Items match only when they are the same instance, so an equal object in a new list
            // counts as a different item, while areContentsTheSame compares by data equality.
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: ModelDataChatProduct, newItem: ModelDataChatProduct): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * One callback serves both click targets, and while it is null taps do nothing. The Boolean is
     * true for a tap on cvAddCar and false for a tap on lyRootProduct.
     */
    private var onItemClickListener:((ModelDataChatProduct, Boolean)->Unit)? = null

    fun setOnItemClickListener(onItemClickListener:(ModelDataChatProduct, Boolean)->Unit){
        this.onItemClickListener = onItemClickListener
    }

    inner class ChatProductViewHolder(private val binding: WidgetChatProductBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(product: ModelDataChatProduct){
            binding.run {
                tvTitleProduct.text = product.title
                // A null price is shown as zero through orZero, and the same applies to salePrice
                // below.
                tvPrice.text  = Utils.numberFormat(product.price.orZero(),0)
                // The strike-through flag is ORed in, so the paint flags already on tvPrice are
                // kept.
                tvPrice.paintFlags = tvPrice.paintFlags or STRIKE_THRU_TEXT_FLAG
                tvSalePrice.text = Utils.numberFormat(product.salePrice.orZero(),0)
                // Coil loads only the first photo, and with null or empty photos the image view is
                // left as it was.
                if(!product.photos.isNullOrEmpty()){
                    imvProduct.load(product.photos!![0].urlImage)
                }
                // Both click handlers are set again on every bind, so a recycled holder reports
                // the item it now shows.
                cvAddCar.setOnClickListener {
                    onItemClickListener?.invoke(product, true)
                }
                lyRootProduct.setOnClickListener{
                    onItemClickListener?.invoke(product, false)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatProductViewHolder {
        return ChatProductViewHolder(WidgetChatProductBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ChatProductViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
