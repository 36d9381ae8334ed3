/*
 * Renders wishlist products in a RecyclerView from a list that dataChange replaces wholesale. For
 * each row, bind first hides or clears the optional views, then turns parts back on from the
 * model: image, rating, prices, shipping and express badges, monthly payment offers, digital tag,
 * stock state and a low-stock label. It then builds a small JSON payload for the row. That payload
 * goes, with an action name, to the InterfaceItems listener when the card, the add area or the
 * delete control is tapped.
 */
package com.melvirel.claroshop.ui.miCuenta.wishlist

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.databinding.WidgetProductWishListBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.FeaturesModel
import com.melvirel.claroshop.models.MonthlyPayments
import com.melvirel.claroshop.models.PaymentMethods
import com.melvirel.claroshop.models.Promotion
import com.melvirel.claroshop.models.ShippingModel
import com.melvirel.claroshop.models.WishListModel
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.bumptech.glide.Glide

import org.json.JSONObject

class WishListAdapter(private val context: Context, private val listener:InterfaceItems):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until dataChange is called; bind indexes into this list
     * by adapter position.
     */
    private var models = listOf<WishListModel>()

    inner class ViewHolder(private val itemBinding: WidgetProductWishListBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {
            val model = models[position]

            itemBinding.tvAddAt.text = "Agregado el: ${model.addedAt}"

            // Rows are recycled, so the price texts and visibility are cleared here before the
            // branches below set them; otherwise a row could keep the previous product's prices.
            itemBinding.price.text = ""

            itemBinding.salePrice.text = ""
            itemBinding.price.visibility=View.GONE
            itemBinding.discount.visibility=View.GONE
            itemBinding.salePrice.visibility=View.GONE

            if(!model.images.isNullOrEmpty()){
                Glide.with(context)
                    .load(model.images[0].url)
                    .into(itemBinding.img)
            } else {
                // Clearing the Glide request and the drawable keeps a recycled row from showing
                // the former product's image when this product has none.
                Glide.with(context).clear(itemBinding.img)
                itemBinding.img.setImageDrawable(null)
            }
            itemBinding.title.text = model.title

            // The rating block shows only for a positive score; a score of 0 hides it even when
            // total_reviews is non-zero.
            if (model.reviews.score>0.0f) {
                itemBinding.lyRating.visibility=View.VISIBLE
                itemBinding.ratingBar.rating = model.reviews.score
                itemBinding.countReviews.text = "(${model.reviews.total_reviews})"
            }
            else itemBinding.lyRating.visibility=View.GONE

            if(model.sale_price!=""){
                itemBinding.price.paintFlags = itemBinding.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                itemBinding.price.text = "${Utils.numberFormat(model.price.toDouble(),0)} MXN"
                itemBinding.discount.text = "${model.discount}%"
                itemBinding.salePrice.text = "${Utils.numberFormat(model.sale_price.toDouble(),0)} MXN"

                itemBinding.salePrice.visibility=View.VISIBLE

                // The raw strings are compared. Price 800 with sale_price 800 hides the struck
                // price and the discount, leaving only the sale price, while 800 and 800.0 count
                // as different.
                if(model.price==model.sale_price){
                    itemBinding.price.visibility=View.GONE
                    itemBinding.discount.visibility=View.GONE
                }
                else{
                    itemBinding.price.visibility=View.VISIBLE
                    itemBinding.discount.visibility=View.VISIBLE
                }
            }
            else{
                itemBinding.price.visibility=View.GONE
                itemBinding.discount.visibility=View.GONE
                itemBinding.salePrice.visibility=View.GONE
            }

            // All shipping badges start hidden. lyTienda and lineTienda are never turned back on
            // by this method.
            itemBinding.lyTienda.visibility=View.GONE
            itemBinding.lyEnvio.visibility=View.GONE
            itemBinding.imgExpress.visibility=View.GONE

            itemBinding.lineTienda.visibility=View.GONE
            itemBinding.lineEnvio.visibility=View.GONE
            itemBinding.lineExpress.visibility=View.GONE

            val features: FeaturesModel = model.features
            val shipping: ShippingModel = model.shipping

            if(shipping.is_free){
                itemBinding.lyEnvio.visibility=View.VISIBLE
            }

            // A product counts as express whenever features.fulfillment is non-null, and the flag
            // is also sent in the click payload. With express and free shipping, the shipping line
            // shows. With express, no cyr and no free shipping, the express line shows instead.
            val express = features.fulfillment!=null
            if (express) {
                if(shipping.is_free)
                    itemBinding.lineEnvio.visibility = View.VISIBLE

                if (!features.cyr && !shipping.is_free)
                    itemBinding.lineExpress.visibility = View.VISIBLE

                itemBinding.imgExpress.visibility = View.VISIBLE
            }

            itemBinding.imgHeart.visibility=View.GONE

            itemBinding.lyTcSears.visibility=View.GONE
            itemBinding.lyTc.visibility=View.GONE

            // Monthly payment offer per card payment method, showing the last plan
            if(!model.payment_methods.isNullOrEmpty()){
                for (methods:PaymentMethods in model.payment_methods) {
                    // Every promotion of a matching method is visited, so when several promotions
                    // carry plans, the text from the last one wins.
                    for (promotion: Promotion in methods.promotion) {

                        if(methods.id=="4368"){

                            if(!promotion.monthly_payments.isNullOrEmpty()) {
                                itemBinding.lyTcSears.visibility = View.VISIBLE

                                val monthlyPayments: ArrayList<MonthlyPayments> = promotion.monthly_payments

                                // Takes the last entry of the plan list. With entries priced 500,
                                // 300 and 200 in that order, the label is built from the 200
                                // entry.
                                val v = monthlyPayments[monthlyPayments.size-1]
                                itemBinding.tvTcSears.text="Desde ${Utils.numberFormat(v.price.toDouble(),0)} al mes"
                            }
                        }

                        if(methods.id=="4468"){

                            if(!promotion.monthly_payments.isNullOrEmpty()) {
                                itemBinding.lyTc.visibility = View.VISIBLE

                                val monthlyPayments: ArrayList<MonthlyPayments> = promotion.monthly_payments

                                val v = monthlyPayments[monthlyPayments.size-1]
                                itemBinding.tvTc.text="Desde ${Utils.numberFormat(v.price.toDouble(), 0)} al mes"
                            }
                        }
                    }
                }
            }

            if(model.features.digital){
                itemBinding.lyDigital.visibility=View.VISIBLE
            }else{
                itemBinding.lyDigital.visibility=View.GONE
            }

            // status and stock together choose between the add button and the sold-out block, so
            // status false shows sold-out even when stock is positive.
            if(model.status && model.stock>0){
                itemBinding.lyAdd.visibility=View.VISIBLE
                itemBinding.lyAgotado.visibility=View.GONE
            }else{
                itemBinding.lyAdd.visibility=View.GONE
                itemBinding.lyAgotado.visibility=View.VISIBLE
            }

            UtilsFunctions.show(itemBinding.stock, false)
            itemBinding.stock.text = ""

            // Worked values: stock 1 shows the single-piece text, 7 shows "Últimas 7 piezas", and
            // 20 shows the generic text. A stock of 31 or more leaves the label hidden.
            if (model.status && model.stock >= 1) {
                val totalStock = model.stock
                if (totalStock == 1) {
                    UtilsFunctions.show(itemBinding.stock, true)
                    itemBinding.stock.text = "Queda 1 pieza"
                } else if (totalStock in 2..14) {
                    UtilsFunctions.show(itemBinding.stock, true)
                    itemBinding.stock.text = "Últimas $totalStock piezas"
                }else  if (totalStock in 15..30) {
                    UtilsFunctions.show(itemBinding.stock, true)
                    itemBinding.stock.text = "Últimas piezas"
                }
            }

            val hasSizeColor = model.sizeColor!=null && model.sizeColor.isNotEmpty()

            // The payload is built on each bind and captured by the listeners below. Those
            // listeners are replaced on every bind, so a recycled row reports its current product.
            // precio carries sale_price as the raw string, which may be empty.
            val obj = JSONObject().apply {
                put("idProducto", model.id)
                put("precio", model.sale_price)
                put("stock", model.stock)
                put("express", express)
                put("sizeColor",hasSizeColor)
            }



            itemBinding.cardView.setOnClickListener {
                listener.itemClick("producto",obj)
            }
            itemBinding.lyAdd.setOnClickListener {
                listener.itemClick("add",obj)
            }
            itemBinding.eliminar.setOnClickListener {
                listener.itemClick("eliminar",obj)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = WidgetProductWishListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound; onCreateViewHolder only ever creates this
        // ViewHolder.
        if (holder is ViewHolder) holder.bind(position)
    }

    override fun getItemCount(): Int = models.size

    /**
     * Stores the given list reference as it is and redraws every row with notifyDataSetChanged,
     * since no per-item change is computed.
     */
    fun dataChange(list:List<WishListModel>){
        models=list
        notifyDataSetChanged()
    }

}
