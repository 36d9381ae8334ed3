/*
 * Shows a RecyclerView of ItemProductModel rows, where each model's typeView picks the layout and
 * the holder class created for it. The data comes from the constructor's items when that is not
 * null, and otherwise from models, which dataChange replaces. Carousel holders receive the
 * adapter's context and listener. The header holders read productSelectedCart and the optional
 * shipping threshold, and send clicks either to Router or to listener as named actions.
 * onCreateViewHolder and onBindViewHolder must cover the same view types, because binding
 * dispatches on holder class rather than on view type.
 */
package com.melvirel.claroshop.utils.emarsys.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.adapters.product.CarouselGridAdapter
import com.melvirel.claroshop.adapters.product.CarouselGridHorizontalAdapter
import com.melvirel.claroshop.adapters.product.CarouselGridHorizontalSmallAdapter
import com.melvirel.claroshop.adapters.product.CarouselListAdapter
import com.melvirel.claroshop.adapters.product.CarouselListLikeAlgoliaAdapter
import com.melvirel.claroshop.databinding.LayoutHeaderEmptyCartBinding
import com.melvirel.claroshop.databinding.WidgetCarouselGridBinding
import com.melvirel.claroshop.databinding.WidgetCarouselGridHorizontalBinding
import com.melvirel.claroshop.databinding.WidgetCarouselGridHorizontalSmallBinding
import com.melvirel.claroshop.databinding.WidgetCarouselListAlgoliaBinding
import com.melvirel.claroshop.databinding.WidgetCarouselListBinding
import com.melvirel.claroshop.databinding.WidgetEmptyBinding
import com.melvirel.claroshop.databinding.WidgetHeaderAddProductToCartBinding
import com.melvirel.claroshop.databinding.WidgetSimpleTitleBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.Utils
import com.bumptech.glide.Glide
import org.json.JSONObject

/**
 * items, when not null, is the fixed data source and takes priority over models for counting, view
 * types and binding. viewComing, nameList and idList are passed unchanged to four of the carousel
 * holders. Leaving preferencesManager null makes the shipping threshold 0.0.
 */
class EmarsysProductAdapter(
    private val context: Context,
    private val listener: InterfaceItems,
    private val preferencesManager: SharedPreferencesManager? = null,
    private val items: List<ItemProductModel>? = null,
    private val viewComing: Int = 0,
    private val nameList:String = "",
    private val idList:String = "") : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used only when items is null. It starts empty and is replaced by dataChange.
     */
    private var models: List<ItemProductModel> = listOf()

    /**
     * These values are matched against ItemProductModel.typeView and must stay distinct from each
     * other. The VIEW_COMING_ constants are not matched in onCreateViewHolder.
     */
    companion object {

        const val TYPE_HEADER_EMPTY_CART: Int = 4
        const val TYPE_HEADER_ADD_CART: Int = 5
        const val TYPE_CAROUSEL_LIST_AlGOLIA: Int = 6
        const val TYPE_CAROUSEL_LIST: Int = 7
        const val TYPE_CAROUSEL_GRID: Int = 8
        const val TYPE_SIMPLE_TITLE: Int = 9
        const val TYPE_CAROUSEL_GRID_HORIZONTAL: Int = 16
        const val TYPE_CAROUSEL_GRID_HORIZONTAL_SMALL: Int = 17
        const val VIEW_COMING_HOME: Int = 20
        const val VIEW_COMING_DETAIL: Int = 21
        const val VIEW_COMING_SEARCH: Int = 22
    }

    /**
     * Each case inflates its own binding with attachToParent set to false, because RecyclerView
     * attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        when (viewType) {
            TYPE_SIMPLE_TITLE -> {
                val binding = WidgetSimpleTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return SimpleTitleHolder(binding)
            }
            TYPE_CAROUSEL_LIST -> {
                val binding = WidgetCarouselListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CarouselListAdapter(context, binding, listener)
            }
            TYPE_CAROUSEL_GRID -> {
                val binding = WidgetCarouselGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CarouselGridAdapter(context, binding, listener)
            }
            TYPE_CAROUSEL_GRID_HORIZONTAL -> {
                val binding = WidgetCarouselGridHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CarouselGridHorizontalAdapter(context, binding, listener)
            }
            TYPE_HEADER_EMPTY_CART -> {
                val binding = LayoutHeaderEmptyCartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HeaderEmptyCartHolder(binding)
            }
            TYPE_HEADER_ADD_CART -> {
                val binding = WidgetHeaderAddProductToCartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HeaderAddToCartHolder(binding)
            }
            TYPE_CAROUSEL_LIST_AlGOLIA -> {
                val binding = WidgetCarouselListAlgoliaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CarouselListLikeAlgoliaAdapter(context, binding, listener)
            }
            TYPE_CAROUSEL_GRID_HORIZONTAL_SMALL -> {
                val binding = WidgetCarouselGridHorizontalSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CarouselGridHorizontalSmallAdapter(context, binding, listener)
            }
            else -> {
                val binding = WidgetEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return EmptyHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, so it has to stay in step with onCreateViewHolder. A holder
        // created there but missing here would never be bound. CarouselGridAdapter is the only
        // carousel bound without viewComing, nameList and idList.
        when (holder) {
            is EmptyHolder -> {
                holder.bind(position)
            }
            is SimpleTitleHolder -> {
                holder.bind(position)
            }
            is CarouselListAdapter -> {
                holder.bind(position, (items ?: models)[position], viewComing, nameList, idList)
            }
            is CarouselGridAdapter -> {
                holder.bind(position, (items ?: models)[position])
            }
            is CarouselGridHorizontalAdapter -> {
                holder.bind(position, (items ?: models)[position], viewComing, nameList, idList)
            }
            is HeaderEmptyCartHolder -> {
                holder.bind(position)
            }
            is HeaderAddToCartHolder -> {
                holder.bind(position)
            }
            is CarouselListLikeAlgoliaAdapter -> {
                holder.bind(position, (items ?: models)[position], viewComing, nameList, idList)
            }
            is CarouselGridHorizontalSmallAdapter -> {
                holder.bind(position, (items ?: models)[position], viewComing, nameList, idList)
            }
        }
    }

    /**
     * Count, view type and binding all read the same source, items ?: models. Once items is given,
     * dataChange still notifies the view, but the displayed data does not change.
     */
    override fun getItemCount(): Int = (items ?: models).size

    /**
     * RecyclerView only asks for positions below getItemCount, so the index is in range as long as
     * the list is never changed without a notify call.
     */
    override fun getItemViewType(position: Int): Int =
        (items ?: models)[position].typeView

    inner class EmptyHolder(private val itemBinding: WidgetEmptyBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {

        }
    }

    inner class SimpleTitleHolder(private val itemBinding: WidgetSimpleTitleBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {

            val model = (items ?: models)[position]

            itemBinding.tv.text = model.title
        }
    }

    inner class HeaderEmptyCartHolder(private val itemBinding: LayoutHeaderEmptyCartBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {

            // The click only navigates home, using the adapter's context rather than the view's.
            itemBinding.btnSeguir.setOnClickListener {
                Router.goHome(context, false, true)
            }

        }
    }

    inner class HeaderAddToCartHolder(private val itemBinding: WidgetHeaderAddProductToCartBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {

            // A model whose typeView is TYPE_HEADER_ADD_CART must carry productSelectedCart. A
            // null value throws at the first !!.
            val carritoAdd = (items ?: models)[position].productSelectedCart

            val color = carritoAdd!!.color
            val talla = carritoAdd!!.talla

            itemBinding.tvTitle.text = carritoAdd!!.title
            // The color row is shown only when color is non-empty, and talla is set only inside
            // that branch. A size without a color is therefore never displayed.
            if (color != "") {
                itemBinding.lyColor.visibility = View.VISIBLE
                itemBinding.tvColor.text = "Color: $color"
                if (talla != "") {
                    itemBinding.tvTalla.text = "Talla: $talla"
                }
            }
            // Without a preferences manager the threshold is 0.0, so any non-negative cart total
            // shows the free-shipping line.
            val min_shipping_price = preferencesManager?.getDoublePrefVal("min_shipping_price") ?: 0.0
            if (carritoAdd!!.totalPriceCarrito >= min_shipping_price) {
                itemBinding.tvEnvio.visibility = View.VISIBLE
                itemBinding.tvEnvioFalse.visibility = View.GONE
            } else {
                val shippingPrice = "<b><font size=20 color=000000>" + "${Utils.numberFormat(min_shipping_price - carritoAdd!!.totalPriceCarrito)}" + "</font></b>"
                // FROM_HTML_MODE_LEGACY turns the b and font tags into styled spans.
                itemBinding.tvEnvioFalse.setText(Html.fromHtml(
                        "Te falta " + shippingPrice + " para que tu envío sea <b><font size=20 color='#368D30'>GRATIS</font></b>",
                        Html.FROM_HTML_MODE_LEGACY
                    ), TextView.BufferType.SPANNABLE)
                itemBinding.tvEnvio.visibility = View.GONE
                itemBinding.tvEnvioFalse.visibility = View.VISIBLE
            }
            itemBinding.tvSalePrice.text = "${Utils.numberFormat(carritoAdd!!.salePrice)}"
            // The plural word is used only for counts above 1, so both 0 and 1 use "producto".
            val word = if (carritoAdd!!.cantidadProductosCarrito > 1) "productos" else "producto"
            val price = "<b><font size=20 color=000000>${Utils.numberFormat(carritoAdd!!.totalPriceCarrito)}</font></b>"
            itemBinding.tvTotalPrice.text = Html.fromHtml("${carritoAdd!!.cantidadProductosCarrito} $word en tu carrito $price", Html.FROM_HTML_MODE_LEGACY)
            Glide.with(context).load(carritoAdd!!.img).into(itemBinding.imgProduct)

            // Both buttons report to listener with an action string and an empty JSONObject, and
            // the receiver decides what goCarrito and initCaja do.
            itemBinding.btnGoCart.setOnClickListener {
                listener.itemClick("goCarrito", JSONObject())
            }

            itemBinding.btnSeguir.setOnClickListener {
                listener.itemClick("initCaja", JSONObject())
            }


        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, since no per-item difference is worked out.
     */
    fun dataChange(list: List<ItemProductModel>) {
            models = list
            notifyDataSetChanged()

    }

}
