/*
 * Binds one product card in the search results from a BuscadorAlgolia hit. bind first resets the
 * price, discount and express views, then fills in the photo, title, rating and price section. It
 * then shows the express badges, resets the heart to the unfavorited icon and wires both clicks to
 * the listener. Each click sends a JSON payload holding the product id and the heart view.
 */
package com.melvirel.claroshop.ui.buscador.algolia.viewHolders

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetCarouselListAlgoliaBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.ui.buscador.algolia.BuscadorAlgolia
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.bumptech.glide.Glide

import org.json.JSONObject

class BuscadorItemAlgoliaViewHolder(
    private val context: Context,
    private val itemBinding: WidgetCarouselListAlgoliaBinding,
    private val listener: InterfaceItems
) : RecyclerView.ViewHolder(itemBinding.root) {
    
    fun bind(item: BuscadorAlgolia) {
        itemBinding.product.apply {
            // Every price and badge view is hidden first, because a recycled holder may still show
            // the previous product; the later branches only turn some of them back on.
            price.text = ""
            salePrice.text = ""
            salePrice.visibility = View.GONE
            price.visibility = View.GONE
            discount.visibility = View.GONE
            with(UtilsFunctions) { lineExpress.show(false) }
            with(UtilsFunctions) { lyExpress.show(false) }
            with(UtilsFunctions) { lyCsMensualidades.show(false) }
        }

        if (item.photos.isNotEmpty()) {
            Glide.with(context).load(item.photos[0].source).into(itemBinding.product.img)
        } else {
            // Clearing cancels any pending load from an earlier bind and leaves the image empty
            // when the product has no photos.
            Glide.with(context).clear(itemBinding.product.img)
        }

        itemBinding.product.apply {

            title.text = item.title

            // The rating row shows only for a positive rating; for example, 4.5 with 12 reviews
            // shows the stars and "(12)".
            if (item.review_rating > 0f) {
                lyRating.visibility = View.VISIBLE
                ratingBar.rating = item.review_rating.toFloat()
                countReviews.text = "(" + item.total_reviews + ")"
            } else {
                lyRating.visibility = View.GONE
            }

            // A sale_price of exactly 0.0 hides the whole price section; any other value always
            // shows the sale price.
            if(item.sale_price != 0.0) {
                price.paintFlags = price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                price.text = Utils.numberFormat(item.price, 0)
                discount.text = item.percent_off.toString() + "%"
                salePrice.text = Utils.numberFormat(item.sale_price, 0)
                salePrice.visibility = View.VISIBLE
                // When price and sale_price are equal, for example 499.0 and 499.0, the
                // struck-through price and discount stay hidden. They appear only when the prices
                // differ and percent_off is non-zero.
                if(item.price == item.sale_price){
                    with(UtilsFunctions) { lineExpress.show(false) }
                    price.visibility = View.GONE
                    discount.visibility = View.GONE
                } else {
                    if(item.percent_off != 0 ) {
                        with(UtilsFunctions) { lineExpress.show() }
                        price.visibility = View.VISIBLE
                        discount.visibility = View.VISIBLE
                    }
                }
            }else{
                price.visibility = View.GONE
                discount.visibility = View.GONE
                salePrice.visibility = View.GONE
            }

            // Super express or fulfillment items show the express layout, and they add the express
            // line only when the discount is visible.
            if (item.super_express || item.fulfillment) {
                if (discount.visibility == View.VISIBLE)
                    with(UtilsFunctions) { lineExpress.show() }
                with(UtilsFunctions) { lyExpress.show() }
            }

            // The heart is reset to the empty icon tagged "noFavorito" on each bind, and the
            // item's favorite state is not read here.
            val drawable: Drawable? = context.getDrawable(R.drawable.ic_heart)
            imgHeart.setImageDrawable(drawable)
            imgHeart.tag = "noFavorito"

            lyTcSears.visibility = View.GONE
            lyTc.visibility = View.GONE
        }
        
        // Construir JSON para los listeners
        val json = JSONObject().apply {
            put("idProducto", item.objectID)
            // The heart view itself goes into the payload, not a value, so whatever receives
            // "wishListProduct" gets that exact view.
            put("heart", itemBinding.product.imgHeart)
        }
        
        // Configurar listeners
        itemBinding.cardView.setOnClickListener {
            listener.itemClick("product", json)
        }
        
        itemBinding.product.imgHeart.setOnClickListener {
            listener.itemClick("wishListProduct", json)
        }
    }
}
