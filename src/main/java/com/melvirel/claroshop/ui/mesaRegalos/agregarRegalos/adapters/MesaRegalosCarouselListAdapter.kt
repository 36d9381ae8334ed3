/*
 * Fills a product card for a list layout from an ItemProductModel: image, title, rating, sale
 * price, an express badge and monthly payment offers. bind resets the price, express and
 * installment views before deciding what to show, since the holder is reused for other items.
 * Tapping the card opens the product detail through Router.goDetalle. Tapping the heart calls
 * listener.itemClick with "wishListProduct", passing the product id and the heart ImageView.
 */
package com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.adapters

import android.content.Context
import android.graphics.Paint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetMesaRegalosCarouselListBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.bumptech.glide.Glide

import org.json.JSONObject

class MesaRegalosCarouselListAdapter(
    private val context: Context,
    private val itemBinding: WidgetMesaRegalosCarouselListBinding,
    private val listener: InterfaceItems
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(
        position: Int,
        item: ItemProductModel,
        viewComing: Int = 0,
        nameList: String = "",
        idList: String = ""
    ) {
        itemBinding.product.apply {
            price.text = ""
            salePrice.text = ""
            price.visibility = View.GONE
            discount.visibility = View.GONE
            salePrice.visibility = View.GONE
            // The express and monthly-plan badges are reset first and turned on again only by the
            // checks further down.
            show(lyExpress,false)
            show(lyCsMensualidades, false)
            if (item.images.isNotEmpty())
                Glide.with(context).load(item.images[0].url)
                    .into(itemBinding.product.img)
            title.text = item.title

            if (item.reviews.score > 0) {
                lyRating.visibility = View.VISIBLE
                ratingBar.rating = item.reviews.score
                countReviews.text = "(${item.reviews.total_reviews})"
            } else {
                lyRating.visibility = View.GONE
            }

            // Amounts are formatted with numberFormat's second argument set to 0. As in the grid
            // card, an empty sale_price hides the whole price block.
            if (item.sale_price != "") {
                price.paintFlags =
                    itemBinding.product.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                price.text = "${Utils.numberFormat(item.price.toDouble(), 0)} MXN"
                discount.text = "${item.discount}%"
                salePrice.text = "${Utils.numberFormat(item.sale_price.toDouble(), 0)} MXN"
                salePrice.visibility = View.VISIBLE
                // price is never made visible in this file, so only salePrice shows, plus the
                // percent badge when discount is not "0".
                if (item.price == item.sale_price) {
                    price.visibility = View.GONE
                    discount.visibility = View.GONE
                } else if (item.discount != "0") {
                    discount.visibility = View.VISIBLE
                }
            } else {
                price.visibility = View.GONE
                discount.visibility = View.GONE
                salePrice.visibility = View.GONE
            }

            if(item.features.super_express){
                show(lyExpress)
            }

            // Each bind resets the heart to the plain icon with tag "noFavorito". Nothing in this
            // method marks an item as a favourite.
            val icCircleFav = context.getDrawable(R.drawable.ic_heart)
            imgHeart.setImageDrawable(icCircleFav)
            imgHeart.tag = "noFavorito"

            // Both installment rows are hidden before the loop, so items without a matching
            // payment method show neither.
            lyTcSears.visibility = View.GONE
            lyTc.visibility = View.GONE
            if (item.payment_methods.isNotEmpty()) {
                for (methods in item.payment_methods) {
                    for (promotion in methods.promotion) {
                        // Method id "4368" feeds lyTcSears and "4468" feeds lyTc. When several
                        // promotions match, the last one visited sets the text. For example,
                        // monthly_payments priced 500 then 250 gives "Desde" with the formatted
                        // 250 and "al mes".
                        if (methods.id == "4368" && promotion.monthly_payments.isNotEmpty()) {
                            //show Plazo mensajes Sears
                            lyTcSears.visibility = View.VISIBLE
                            // Uses the last entry of monthly_payments; the isNotEmpty check keeps
                            // this index in range.
                            val monthlyPayments =
                                promotion.monthly_payments[promotion.monthly_payments.size - 1]
                            tvTcSears.text = "Desde ${
                                Utils.numberFormat(
                                    monthlyPayments.price.toDouble(), 0
                                )
                            } al mes"
                        }

                        if (methods.id == "4468" && promotion.monthly_payments.isNotEmpty()) {
                            //show Plazo mensajes
                            lyTc.visibility = View.VISIBLE
                            val monthlyPayments =
                                promotion.monthly_payments[promotion.monthly_payments.size - 1]
                            tvTc.text = "Desde ${
                                Utils.numberFormat(
                                    monthlyPayments.price.toDouble(), 0
                                )
                            } al mes"
                        }
                    }
                }
            }
            // The payload carries the heart ImageView itself along with the product id.
            var json = JSONObject()
            json.put("idProducto", item.id)
            json.put("heart", imgHeart)

            // A card tap goes straight to the detail screen with item.id and does not pass through
            // the listener.
            itemBinding.cardView.setOnClickListener {
                Router.goDetalle(context, item.id)
            }
            imgHeart.setOnClickListener {
                listener.itemClick("wishListProduct", json)
            }
        }
    }
}
