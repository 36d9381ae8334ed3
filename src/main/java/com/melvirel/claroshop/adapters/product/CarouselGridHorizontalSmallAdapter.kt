/*
 * Binds one ItemProductModel into a small horizontal carousel card held by this RecyclerView view
 * holder. bind first clears the views a reused holder may still show. It then fills the image,
 * title, rating, price block, express badge, heart icon and monthly-payment badges from the model.
 * Tapping the card routes to the product detail by item.id. Tapping the heart sends
 * "wishListProduct" with a JSONObject payload to the InterfaceItems listener.
 */
package com.melvirel.claroshop.adapters.product

import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetCarouselGridHorizontalSmallBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.bumptech.glide.Glide
import org.json.JSONObject

/**
 * View holder around a WidgetCarouselGridHorizontalSmallBinding; context is used for Glide,
 * drawables and routing, and listener receives the heart taps.
 */
class CarouselGridHorizontalSmallAdapter(
    private val context: Context,
    private val itemBinding: WidgetCarouselGridHorizontalSmallBinding,
    private val listener: InterfaceItems
) : RecyclerView.ViewHolder(itemBinding.root) {


    fun bind(
        position: Int,
        item: ItemProductModel,
        viewComing: Int,
        nameList: String,
        idList: String,
    ) {
        // RecyclerView reuses holders, so prices, price visibilities and the express and
        // monthly-payment badges are cleared first; otherwise a row could keep the previous
        // product's values.
        itemBinding.product.price.text = ""
        itemBinding.product.salePrice.text = ""

        itemBinding.product.price.visibility = View.GONE
        itemBinding.product.discount.visibility = View.GONE
        itemBinding.product.salePrice.visibility = View.GONE
        UtilsFunctions.show(itemBinding.product.lyExpress, false)

        UtilsFunctions.show(itemBinding.product.lyCsMensualidades, false)

        // The image is loaded only when the list has at least one entry, and only the first
        // entry's url is used.
        if (!item.images.isNullOrEmpty())
            Glide.with(context)
                .load( item.images[0].url)
                .into(itemBinding.product.img)

        itemBinding.product.title.text = item.title
        // A score of 0 or below hides the whole rating row; otherwise the bar gets the score and
        // the count is wrapped in parentheses, e.g. total_reviews 12 gives "(12)".
        if (item.reviews.score > 0) {
            itemBinding.product.lyRating.visibility = View.VISIBLE
            itemBinding.product.ratingBar.rating = item.reviews.score
            itemBinding.product.countReviews.text = "("+item.reviews.total_reviews.toString()+")"
        } else {
            itemBinding.product.lyRating.visibility = View.GONE
        }

        if (item.sale_price != "") {
            itemBinding.product.price.paintFlags = itemBinding.product.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            itemBinding.product.price.text = Utils.numberFormat(item.price.toDouble(),0)+" MXN"
            itemBinding.product.discount.text = item.discount+"%"
            itemBinding.product.salePrice.text = Utils.numberFormat(item.sale_price.toDouble(),0)+" MXN"
            itemBinding.product.salePrice.visibility = View.VISIBLE
            // Prices are compared as text, so identical strings hide the struck-through price and
            // discount, leaving only the sale price.
            if (item.price==item.sale_price){
                itemBinding.product.price.visibility = View.GONE
                itemBinding.product.discount.visibility = View.GONE
            }
            else {
                itemBinding.product.price.visibility = View.VISIBLE
                // The discount badge appears only when the discount text is not exactly "0".
                if (item.discount!="0")
                itemBinding.product.discount.visibility = View.VISIBLE
            }
        } else {
            itemBinding.product.price.visibility = View.GONE
            itemBinding.product.discount.visibility = View.GONE
            itemBinding.product.salePrice.visibility = View.GONE
        }


        val features = item.features
        // The express badge, hidden during the reset, is shown for super_express items or when
        // fulfillment is non-empty.
        if(features.super_express){
            UtilsFunctions.show(itemBinding.product.lyExpress)
        }else{
            if (!features.fulfillment.isNullOrEmpty()){
                UtilsFunctions.show(itemBinding.product.lyExpress)
            }
        }

        // Every bind restores the default heart drawable and the "noFavorito" tag.
        val drawable = context.getDrawable(R.drawable.ic_heart)
        itemBinding.product.imgHeart.setImageDrawable(drawable)
        itemBinding.product.imgHeart.tag = "noFavorito"

        // Both badges start hidden; each matching promotion with monthly payments shows its badge
        // from the last monthly_payments entry, so the last matching promotion sets the text.
        // Example: prices "500", "250", "125" give "Desde ", then 125 formatted, then " al mes".
        itemBinding.product.lyTcSears.visibility = View.GONE
        itemBinding.product.lyTc.visibility = View.GONE
        if (item.payment_methods.isNotEmpty()){
            for(i in item.payment_methods){
                for(n in i.promotion){
                    if(i.id =="4368"){
                        if (n.monthly_payments.isNotEmpty()){
                            itemBinding.product.lyTcSears.visibility = View.VISIBLE
                            var s = n.monthly_payments[(n.monthly_payments.size)-1]
                            itemBinding.product.tvTcSears.setText("Desde "+Utils.numberFormat(s.price.toDouble(),0)+" al mes")
                        }
                    }
                    if(i.id =="4468"){
                        if (n.monthly_payments.isNotEmpty()){
                            itemBinding.product.lyTc.visibility = View.VISIBLE
                            var s = n.monthly_payments[(n.monthly_payments.size)-1]
                            itemBinding.product.tvTc.setText("Desde "+Utils.numberFormat(s.price.toDouble(),0)+" al mes")
                        }
                    }
                }
            }
        }

        // The payload carries the product id and the heart ImageView itself, and is captured by
        // the heart click handler below.
        val json = JSONObject()
        json.put("idProducto",item.id)
        json.put("heart",itemBinding.product.imgHeart)

        itemBinding.cardView.setOnClickListener {
            Router.goDetalle(context, item.id)
        }
        itemBinding.product.imgHeart.setOnClickListener() {
            listener.itemClick("wishListProduct",json)
        }
    }

}
