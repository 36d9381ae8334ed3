/*
 * Binds an ItemProductModel into a list-style carousel card held by this RecyclerView view holder.
 * It fills the image, title, add-to-cart button, rating row, prices, express badge, heart and
 * monthly-payment badges. Unlike CarouselGridHorizontalSmallAdapter, prices have no " MXN" suffix,
 * and the rating row is only shown or hidden. A sizeColor flag is also computed and sent to the
 * listener. One JSONObject built per bind is shared by the heart and add-to-cart handlers, which
 * send "wishListProduct" and "addCartProduct" to InterfaceItems. A card tap logs a tagging event
 * with the one-based position, then opens the product detail.
 */
package com.melvirel.claroshop.adapters.product

import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetCarouselListBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONObject

class CarouselListAdapter(private val context: Context,
                          private val itemBinding: WidgetCarouselListBinding, private val listener: InterfaceItems) : RecyclerView.ViewHolder(itemBinding.root) {
    /**
     * The defaults let callers pass only position and item.
     */
    fun bind(
        position: Int,
        item: ItemProductModel,
        viewComing: Int = 0,
        nameList: String = "",
        idList: String = "",
    ) {
        // Holders are reused, so prices, price visibilities and the express and monthly-payment
        // badges are cleared before being set again.
        itemBinding.product.price.text = ""
        itemBinding.product.salePrice.text = ""

        itemBinding.product.price.visibility = View.GONE
        itemBinding.product.discount.visibility = View.GONE
        itemBinding.product.salePrice.visibility = View.GONE
        UtilsFunctions.show(itemBinding.product.lyExpress, false)

        UtilsFunctions.show(itemBinding.product.lyCsMensualidades, false)

        // Only the first image is loaded, and only when the list is non-empty.
        if ( item.images.isNotEmpty())
            Glide.with(context)
                .load( item.images[0].url)
                .into(itemBinding.product.img)

        itemBinding.product.title.text = item.title

        // The add-to-cart button is shown or hidden on every bind, following item.addToCart.
        if(item.addToCart) UtilsFunctions.show(itemBinding.product.lyAdd) else UtilsFunctions.show(itemBinding.product.lyAdd, false)

        // A score of 0 or below hides the rating row; the bar value and review count are not
        // written here.
        if (!(item.reviews.score > 0)) {
            itemBinding.product.lyRating.visibility = View.GONE
        } else {
            itemBinding.product.lyRating.visibility = View.VISIBLE
        }

        if (item.sale_price != "") {
            itemBinding.product.price.paintFlags = itemBinding.product.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            itemBinding.product.price.text = Utils.numberFormat(item.price.toDouble(),0)
            itemBinding.product.discount.text = item.discount+"%"
            itemBinding.product.salePrice.text = Utils.numberFormat(item.sale_price.toDouble(),0)
            itemBinding.product.salePrice.visibility = View.VISIBLE
            // Prices are compared as text, so identical strings show the sale price alone.
            if (item.price==item.sale_price){
                itemBinding.product.price.visibility = View.GONE
                itemBinding.product.discount.visibility = View.GONE
            }
            else {
                itemBinding.product.price.visibility = View.VISIBLE
                if (item.discount!="0")
                itemBinding.product.discount.visibility = View.VISIBLE
            }
        } else {
            itemBinding.product.price.visibility = View.GONE
            itemBinding.product.discount.visibility = View.GONE
            itemBinding.product.salePrice.visibility = View.GONE
        }


        val features = item.features
        // Express badge: shown when super_express is set or fulfillment is non-empty, otherwise
        // left hidden from the reset.
        if(features.super_express){
            UtilsFunctions.show(itemBinding.product.lyExpress)
        }else{
            if (!features.fulfillment.isNullOrEmpty()){
                UtilsFunctions.show(itemBinding.product.lyExpress)
            }
        }

        // Each bind restores the default heart drawable and the "noFavorito" tag.
        val drawable = context.getDrawable(R.drawable.ic_heart)
        itemBinding.product.imgHeart.setImageDrawable(drawable)
        itemBinding.product.imgHeart.tag = "noFavorito"

        // Badges start hidden, then each matching promotion with monthly payments shows one using
        // its last monthly_payments entry; a later match overwrites the text.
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

        // sizeColor is true only when item.sizeColor is non-null and non-empty.
        var sizeColor = false
        try {
            if (item.sizeColor!= null) {
                val sizeColorsJson = item.sizeColor
                sizeColor = sizeColorsJson.isNotEmpty()
            }

        }catch (e: Throwable){
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }

        // The payload holds the product id, the heart ImageView and the sizeColor flag.
        val json = JSONObject()
        json.put("idProducto",item.id)
        json.put("heart",itemBinding.product.imgHeart)
        json.put("sizeColor",sizeColor)

        itemBinding.cardView.setOnClickListener {
            // position is zero-based, so the first card is tagged as 1, with a product URL built
            // from item.id.
            TagueoKeys.tagueoClick(itemBinding.root.context,
                "hm_cs_product_carousel",
                TagueoModel.tagueoHome(position + 1,"https://www.store.example/producto/${item.id}" ))
            Router.goDetalle(context, item.id)
        }
        itemBinding.product.imgHeart.setOnClickListener() {
            listener.itemClick("wishListProduct",json)
        }
        // The add-to-cart tap sends the same payload object as the heart tap.
        itemBinding.product.lyAdd.setOnClickListener() {
            listener.itemClick("addCartProduct",json)
        }

    }

}
