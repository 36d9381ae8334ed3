/*
 * Binds one product card in a horizontal grid carousel from an ItemProductModel, using the same
 * steps as the vertical grid holder. Every bind starts by clearing prices and hiding the discount,
 * express and instalment views. It then shows only what the item's reviews, prices, features and
 * payment_methods support. The card opens the detail screen through Router. The heart sends the
 * product id and heart view to the InterfaceItems listener under the action "wishListProduct".
 */
package com.melvirel.claroshop.adapters.product

import android.content.Context
import android.graphics.Paint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetCarouselGridHorizontalBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.FeaturesModel
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.bumptech.glide.Glide

import org.json.JSONObject

class CarouselGridHorizontalAdapter(
    private val context: Context,
    private val itemBinding: WidgetCarouselGridHorizontalBinding,
    private val listener: InterfaceItems,
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(position: Int, item: ItemProductModel, viewComing: Int, nameList: String, idList: String) {
        // These views are cleared first because a recycled holder still carries the previous
        // product's text and visibility.
        itemBinding.product.price.text = ""
        itemBinding.product.salePrice.text = ""
        itemBinding.product.price.visibility = View.GONE
        itemBinding.product.discount.visibility = View.GONE
        itemBinding.product.salePrice.visibility = View.GONE
        itemBinding.product.lyExpress.show(false)
        itemBinding.product.lyCsMensualidades.show(false)

        // Set primary image of the product
        if (item.images.isNotEmpty()) {
            // The card shows the first entry of images when the list has any.
            Glide.with(context)
                .load(item.images[0].url)
                .into(itemBinding.product.img)
        }

        // Establecemos el nombre del producto
        itemBinding.product.title.text = item.title

        // Calcula el rating y el contador de reviews
        if (item.reviews.score > 0) {
            // A score of zero or less hides the whole rating row; a positive score fills the stars
            // and the bracketed review count, such as "(8)".
            itemBinding.product.lyRating.visibility = View.VISIBLE
            itemBinding.product.ratingBar.rating = item.reviews.score.toFloat()
            itemBinding.product.countReviews.text = "(" + item.reviews.total_reviews + ")"
        } else {
            itemBinding.product.lyRating.visibility = View.GONE
        }

        // Establecemos el precio, la etiqueta de descuento y el precio de oferta
        if (item.sale_price != "") { // Existe precio de venta
            // OR-ing Paint.STRIKE_THRU_TEXT_FLAG keeps any flags the layout already set on the
            // price view.
            itemBinding.product.price.paintFlags =
                itemBinding.product.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            itemBinding.product.price.text =
                Utils.numberFormat(item.price.toDouble(), 0) + " MXN" // Establecemos el texto del precio
            itemBinding.product.discount.text =
                item.discount + "%" // Establecemos el texto del descuento
            itemBinding.product.salePrice.text =
                Utils.numberFormat(item.sale_price.toDouble(), 0) + " MXN" // Establecemos el texto del precio
            itemBinding.product.salePrice.visibility = View.VISIBLE
            // This is a plain string comparison: "499" and "499" hide the list price and discount,
            // while "499" and "499.0" show both prices.
            if (item.price == item.sale_price) {
                itemBinding.product.price.visibility = View.GONE
                itemBinding.product.discount.visibility = View.GONE
            } else {
                itemBinding.product.price.visibility = View.VISIBLE
                // The discount badge needs a price different from the sale price and a discount
                // string other than "0".
                if (item.discount != "0") {
                    itemBinding.product.discount.visibility = View.VISIBLE
                }
            }
        } else {
            itemBinding.product.price.visibility = View.GONE
            itemBinding.product.discount.visibility = View.GONE
            itemBinding.product.salePrice.visibility = View.GONE
        }

        // Validación para mostrar express
        val features: FeaturesModel = item.features
        // The express badge is shown when super_express is exactly true, or otherwise when
        // fulfillment is neither null nor empty.
        if (features.super_express == true) {
            itemBinding.product.lyExpress.show()
        } else if (!features.fulfillment.isNullOrEmpty()) {
            itemBinding.product.lyExpress.show()
        }

        // Ícono del corazón de favoritos por defecto
        itemBinding.product.imgHeart.setImageDrawable(context.getDrawable(R.drawable.ic_heart))
        // The tag is set to "noFavorito" along with the default heart drawable, so both start in
        // the same state on every bind.
        itemBinding.product.imgHeart.tag = "noFavorito"

        // Configuración de plazos
        // Se ocultan por defecto
        itemBinding.product.lyTcSears.visibility = View.GONE
        itemBinding.product.lyTc.visibility = View.GONE
        // Mostrar según la configuración
        if (!item.payment_methods.isEmpty()) {
            for (items in item.payment_methods) {
                val promotion = items.promotion
                for (promo in promotion) {
                    // For each promotion of the method with id "4368", the last monthly_payments
                    // entry gives the "Desde … al mes" amount; with entries for 3, 6 and 12
                    // payments, the 12-payment entry is used.
                    if (items.id == "4368" && !promo.monthly_payments
                            .isEmpty()
                    ) {                          // TC CREDITO SEARS
                        itemBinding.product.lyTcSears.visibility = View.VISIBLE
                        val monthlyPayment =
                            promo.monthly_payments[promo.monthly_payments.size - 1]
                        itemBinding.product.tvTcSears.text =
                            "Desde " + Utils.numberFormat(monthlyPayment.price.toDouble(), 0) +
                                    " al mes"
                    }
                    // The same rule fills the other card row for method id "4468"; a later
                    // matching promotion overwrites an earlier one's text.
                    if (items.id == "4468" && !promo.monthly_payments
                            .isEmpty()
                    ) {
                        itemBinding.product.lyTc.visibility = View.VISIBLE
                        val monthlyPayment =
                            promo.monthly_payments[promo.monthly_payments.size - 1]
                        itemBinding.product.tvTc.text =
                            "Desde " + Utils.numberFormat(monthlyPayment.price.toDouble(), 0) +
                                    " al mes"
                    }
                }
            }
        }
        // Enviar info del del producto para agregar a favoritos
        val json = JSONObject()
        json.put("idProducto", item.id)
        // Passing the ImageView itself lets the listener update the heart after handling the
        // wishlist action.
        json.put("heart", itemBinding.product.imgHeart)

        itemBinding.cardView.setOnClickListener {
            // The detail screen is opened with this item's id.
            Router.goDetalle(context, item.id)
        }

        // Botón de agregar a favoritos
        itemBinding.product.imgHeart.setOnClickListener {
            // Each tap sends the JSON built during this bind, tied to the item bound at that time.
            listener.itemClick("wishListProduct", json)
        }
    }
}
