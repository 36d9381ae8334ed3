/*
 * Renders search results as rows of four shapes: a store header, a carousel list cell, a carousel
 * grid cell or an empty placeholder. getItemViewType picks the shape, forcing grid cells whenever
 * BuscadorResultadosAnteaterViewModel.gridColumn is 2 and otherwise using each model's typeView;
 * onCreateViewHolder inflates the matching binding and onBindViewHolder dispatches on the holder's
 * class. Data arrives only through dataChange, which swaps the whole list and redraws every row.
 * The activity's span lookup also reads getItemViewType, so grid cells take one span and other
 * rows a full row.
 */
package com.melvirel.claroshop.ui.buscador.anteater.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.adapters.product.CarouselGridAdapter
import com.melvirel.claroshop.adapters.product.CarouselListAdapter
import com.melvirel.claroshop.databinding.WidgetCarouselGridBinding
import com.melvirel.claroshop.databinding.WidgetCarouselListBinding
import com.melvirel.claroshop.databinding.WidgetEmptyBinding
import com.melvirel.claroshop.databinding.WidgetHeaderStoreResultadosBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.ui.buscador.anteater.viewModels.BuscadorResultadosAnteaterViewModel
import com.melvirel.claroshop.utils.Utils
import com.bumptech.glide.Glide

/**
 * viewComing, nameList and titleTag reach only carousel list cells at bind time; grid cells,
 * headers and placeholders ignore them.
 */
class BuscadorResultadosAnteaterAdapter(
    private val context: Context,
    private val listener: InterfaceItems,
    private val viewComing: Int = 0,
    private val nameList: String = "",
    private val titleTag: String = ""
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A model's typeView is matched against these; any other value, such as 3, gets the empty
     * placeholder.
     */
    companion object {
        val TYPE_HEADER_STORE = 0
        val TYPE_CAROUSEL_LIST = 1
        val TYPE_CAROUSEL_GRID = 6
    }

    /**
     * Starts empty, so no rows show until dataChange is called.
     */
    private var models: List<ItemProductModel> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == TYPE_HEADER_STORE -> {
                val binding = WidgetHeaderStoreResultadosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                StoreHeaderHolder(binding)
            }
            // CarouselListAdapter and CarouselGridAdapter serve as view holders here, and
            // onBindViewHolder recognises them by class.
            viewType == TYPE_CAROUSEL_LIST -> {
                val binding = WidgetCarouselListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CarouselListAdapter(context, binding, listener)
            }
            viewType == TYPE_CAROUSEL_GRID -> {
                val binding = WidgetCarouselGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CarouselGridAdapter(context, binding, listener)
            }
            else -> {
                // Unknown view types get an empty placeholder instead of failing.
                val binding = WidgetEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmptyHolder(binding)
            }
        }
    }

    /**
     * Header and empty holders read models themselves by position; carousel holders receive the
     * model as an argument.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyHolder) {
            holder.bind(position)
        } else if (holder is StoreHeaderHolder) {
            holder.bind(position)
        } else if (holder is CarouselListAdapter) {
            holder.bind(position, models[position], viewComing, titleTag, nameList)
        } else if (holder is CarouselGridAdapter) {
            holder.bind(position, models[position])
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun getItemViewType(position: Int): Int {
        // With gridColumn 2 every position returns TYPE_CAROUSEL_GRID (6), whatever its typeView;
        // with any other gridColumn a model whose typeView is 1 becomes a list cell. Existing
        // holders only switch type after a full rebind such as dataChange.
        return if (BuscadorResultadosAnteaterViewModel.gridColumn == 2)
            TYPE_CAROUSEL_GRID
        else
            models[position].typeView
    }

    @SuppressLint("NotifyDataSetChanged")
    fun dataChange(list: List<ItemProductModel>) {
        // Keeps the given list by reference; notifyDataSetChanged rebinds every row without item
        // change animations.
        models = list
        notifyDataSetChanged()
    }

    inner class StoreHeaderHolder(private val itemBinding: WidgetHeaderStoreResultadosBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            val model = models[position]

            // Uses only the first image, so a header model with an empty images list throws here.
            Glide.with(context)
                .load(model.images[0].url)
                .into(itemBinding.img)

            // The share link is built from the model's id and handed to Utils.goShare when
            // imgShare is tapped.
            val link = "https://www.store.example/tienda/${model.id}"
            itemBinding.name.text = model.title

            itemBinding.imgShare.setOnClickListener {
                Utils.goShare(context, link)
            }
        }
    }

    inner class EmptyHolder(private val itemBinding: WidgetEmptyBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Nothing to bind; the placeholder is shown as inflated.
         */
        fun bind(position: Int) {
            //No aplica
        }
    }
}
