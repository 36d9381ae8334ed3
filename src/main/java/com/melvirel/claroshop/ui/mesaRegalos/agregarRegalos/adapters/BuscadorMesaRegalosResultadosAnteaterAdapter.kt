/*
 * Displays a list of ItemProductModel entries in a RecyclerView, where each row's layout comes
 * from the item's own typeView. dataChange swaps in a new list and redraws it. getItemViewType,
 * onCreateViewHolder and onBindViewHolder then read that same modelList by position. Type 0
 * inflates a header row, and type 1 inflates a product card handled by
 * MesaRegalosCarouselGridAdapter, which reports button taps to the listener. Every other type gets
 * an empty row.
 */
package com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.databinding.WidgetEmptyBinding
import com.melvirel.claroshop.databinding.WidgetMesaRegalosCarouselGridBinding
import com.melvirel.claroshop.databinding.WidgetMesaRegalosHeaderMesaBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemProductModel

class BuscadorMesaRegalosResultadosAnteaterAdapter(
    private val context: Context,
    private val listener: InterfaceItems,
    private val validateStock: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Starts empty, so nothing is shown until dataChange runs. Only dataChange reassigns it, and
     * it replaces the whole list rather than editing it.
     */
    private var modelList = listOf<ItemProductModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any typeView other than TYPE_HEADER or TYPE_CAROUSEL_LIST, including TYPE_CAROUSEL_GRID
        // (6), falls through to an EmptyHolder.
        return if (viewType == TYPE_HEADER) {
            MesaHeaderHolder(
                WidgetMesaRegalosHeaderMesaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        } else if (viewType == TYPE_CAROUSEL_LIST) {
            // The listener is passed on so the card's buttons reach the same InterfaceItems.
            // validateStock is not forwarded, so the card uses its default of false.
            MesaRegalosCarouselGridAdapter(
                context,
                WidgetMesaRegalosCarouselGridBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ),
                listener

            )
        } else {
            return EmptyHolder(
                WidgetEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
    }

    /**
     * Dispatches on the holder's runtime class, and product holders get the model at the same
     * position that chose their type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyHolder) {
            holder.bind(position)
        } else if (holder is MesaRegalosCarouselListAdapter) {
            holder.bind(position, modelList[position])
        }else if(holder is MesaRegalosCarouselGridAdapter){
            holder.bind(position, modelList[position])
        } else if (holder is MesaHeaderHolder){
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return modelList.size
    }

    /**
     * The model's typeView is used as is, with no mapping. For example, typeView 0 gives a header
     * row and 6 gives an empty row.
     */
    override fun getItemViewType(position: Int): Int {
        var value = modelList[position].typeView
        return value
    }

    inner class EmptyHolder(
        private val itemBinding: WidgetEmptyBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {

        }
    }

    inner class MesaHeaderHolder(
        private val itemBinding: WidgetMesaRegalosHeaderMesaBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            // Reads modelList at bind time, putting the item's id into nameEvent and its title
            // into dateEvent.
            itemBinding.nameEvent.text = modelList[position].id
            itemBinding.dateEvent.text = modelList[position].title
        }
    }

    companion object {
        val TYPE_HEADER = 0
        val TYPE_CAROUSEL_LIST = 1

        val TYPE_CAROUSEL_GRID = 6
    }

    fun dataChange(list: List<ItemProductModel>) {
        modelList = list
        // Rebinds every row, because no per-item difference is computed.
        notifyDataSetChanged()
    }
}
