/*
 * Fills one recycled product card from an ItemProductModel: image, title, rating, prices and the
 * express badge. It then wires a tap on the card to open the product detail, and the heart and add
 * buttons to the listener. bind must run each time the holder is reused, because it first hides
 * every optional view and then shows only what this item needs.
 */
package com.melvirel.claroshop.adapters.product

import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetCarouselListAlgoliaBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.bumptech.glide.Glide
import org.json.JSONObject

/**
 * Binds a recommended product as a row of the search results list (rating, prices, express badge),
 * with the carousel's clicks: detail, wish list and add to cart.
 */
class CarouselListLikeAlgoliaAdapter(private val context: Context,
                                     private val itemBinding: WidgetCarouselListAlgoliaBinding,
                                     private val listener: InterfaceItems) : RecyclerView.ViewHolder(itemBinding.root) {
    fun bind(
        position: Int,
        item: ItemProductModel,
        viewComing: Int = 0,
        nameList: String = "",
        idList: String = "",
    ) {
        itemBinding.product.apply {
            // Reset first, since the holder may still show the previous item's prices and badges.
            price.text = ""
            salePrice.text = ""
            price.visibility = View.GONE
            discount.visibility = View.GONE
            salePrice.visibility = View.GONE
            UtilsFunctions.show(lineExpress, false)
            UtilsFunctions.show(lyExpress, false)
            UtilsFunctions.show(lyCsMensualidades, false)

            if (item.images.isNotEmpty()) {
                Glide.with(context).load(item.images[0].url).into(img)
            }
            title.text = item.title

            if (item.reviews.score > 0f) {
                lyRating.visibility = View.VISIBLE
                ratingBar.rating = item.reviews.score
                countReviews.text = "(" + item.reviews.total_reviews + ")"
            } else {
                lyRating.visibility = View.GONE
            }

            if (item.sale_price != "") {
                price.paintFlags = price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                price.text = Utils.numberFormat(item.price.toDouble(), 0)
                discount.text = item.discount + "%"
                salePrice.text = Utils.numberFormat(item.sale_price.toDouble(), 0)
                salePrice.visibility = View.VISIBLE
                if (item.price != item.sale_price && item.discount != "0") {
                    UtilsFunctions.show(lineExpress)
                    price.visibility = View.VISIBLE
                    discount.visibility = View.VISIBLE
                }
            }

            if (item.super_express || item.features.super_express || !item.features.fulfillment.isNullOrEmpty()) {
                // The line next to the badge appears only when a discount is shown beside it.
                if (discount.visibility == View.VISIBLE) UtilsFunctions.show(lineExpress)
                UtilsFunctions.show(lyExpress)
            }

            imgHeart.setImageDrawable(context.getDrawable(R.drawable.ic_heart))
            // Every bind starts the heart as not favorite, with the tag "noFavorito".
            imgHeart.tag = "noFavorito"
            lyTcSears.visibility = View.GONE
            lyTc.visibility = View.GONE
            if (item.addToCart) UtilsFunctions.show(lyAdd) else UtilsFunctions.show(lyAdd, false)
        }

        val json = JSONObject()
        json.put("idProducto", item.id)
        // The heart view itself goes into the JSON, so the listener receives the view it may
        // redraw.
        json.put("heart", itemBinding.product.imgHeart)
        json.put("sizeColor", !item.sizeColor.isNullOrEmpty())

        itemBinding.cardView.setOnClickListener {
            // The tag takes a 1-based slot, so the first card reports 1.
            TagueoKeys.tagueoClick(itemBinding.root.context,
                "hm_cs_product_carousel",
                TagueoModel.tagueoHome(position + 1, "https://www.store.example/producto/${item.id}"))
            Router.goDetalle(context, item.id)
        }
        itemBinding.product.imgHeart.setOnClickListener {
            // The heart and add buttons send the same JSON and are told apart only by the action
            // name.
            listener.itemClick("wishListProduct", json)
        }
        itemBinding.product.lyAdd.setOnClickListener {
            listener.itemClick("addCartProduct", json)
        }
    }
}
