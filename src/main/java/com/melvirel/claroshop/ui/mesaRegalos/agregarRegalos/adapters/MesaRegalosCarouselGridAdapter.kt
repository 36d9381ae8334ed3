/*
 * Fills one product card from an ItemProductModel: image, title, rating, price block and quantity.
 * It then decides which single action control to show. bind first clears the prices and hides
 * every action view, and only after that do validateActionCondition and validateViewAction turn on
 * what applies. That order matters because the holder is reused for other items. Each button calls
 * listener.itemClick with an action string and one shared JSONObject holding the product id, the
 * binding, the model and the position.
 */
package com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.adapters

import android.content.Context
import android.graphics.Paint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.databinding.WidgetMesaRegalosCarouselGridBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.utils.Utils
import com.bumptech.glide.Glide

import org.json.JSONObject

class MesaRegalosCarouselGridAdapter(
    private val context: Context,
    private val itemBinding: WidgetMesaRegalosCarouselGridBinding,
    private val listener: InterfaceItems,
    private val validateStock: Boolean = false
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(position: Int, item: ItemProductModel) {
        itemBinding.product.apply {
            // Cleared on each bind so a recycled card never keeps the previous item's prices.
            price.text = ""
            salePrice.text = ""
            price.visibility = View.GONE
            discount.visibility = View.GONE
            salePrice.visibility = View.GONE

            if (item.images.isNotEmpty())
                Glide.with(context).load(item.images[0].url)
                    .into(itemBinding.product.img)
            title.text = item.title

            // The rating row appears only for a positive score. For example, score 4.5 with
            // total_reviews 12 shows 4.5 stars and "(12)".
            if (item.reviews.score > 0) {
                lyRating.visibility = View.VISIBLE
                ratingBar.rating = item.reviews.score
                countReviews.text = "(${item.reviews.total_reviews})"
            } else {
                lyRating.visibility = View.GONE
            }

            if (item.sale_price != "") {
                price.paintFlags = itemBinding.product.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                price.text = "${Utils.numberFormat(item.price.toDouble())} MXN"
                discount.text = "${item.discount}%"
                salePrice.text = "${Utils.numberFormat(item.sale_price.toDouble())} MXN"
                salePrice.visibility = View.VISIBLE
                // Prices are compared as strings. With price "1200", sale_price "999" and discount
                // "17", the card shows 1200 struck through, 17% and 999. Equal strings show only
                // salePrice, and a discount of "0" keeps the percent badge hidden.
                if (item.price == item.sale_price) {
                    price.visibility = View.GONE
                    discount.visibility = View.GONE
                } else {
                    price.visibility = View.VISIBLE

                    if (item.discount != "0") {
                        discount.visibility = View.VISIBLE
                    }

                }
            } else {
                price.visibility = View.GONE
                discount.visibility = View.GONE
                salePrice.visibility = View.GONE
            }

            tvUnidades.text = item.quantity.toString()

            // All action controls start hidden here, and validateActionCondition below re-shows
            // only the ones the item's state allows.
            add.visibility = View.GONE
            lyRegalo.visibility = View.GONE
            imgEdit.visibility = View.GONE
            lyAgotado.visibility = View.GONE

            validateActionCondition(item)

            // The payload holds the binding object and the model themselves, so a listener can act
            // on this card's views directly. All five click handlers share this one object.
            var json = JSONObject()
            json.put("idProducto", item.id)
            json.put("view", itemBinding)
            json.put("model", item)
            json.put("position", position)

            add.setOnClickListener {
                listener.itemClick("add", json)
            }

            imgEdit.setOnClickListener {
                listener.itemClick("edit", json)
            }

            eliminar.setOnClickListener {
                listener.itemClick("eliminar", json)
            }

            // Both delete controls send the same "eliminar" action.
            eliminarRegalo.setOnClickListener {
                listener.itemClick("eliminar", json)
            }

            cardCantidad.setOnClickListener {
                listener.itemClick("addCount", json)
            }
        }
    }

    /**
     * With validateStock on, a stock of zero or less shows the sold-out layer and the edit icon
     * instead of the type-based control. For example, stock 0 with typeWidgetRegalo 1 leaves the
     * add button hidden.
     */
    fun validateActionCondition(item: ItemProductModel) {
        if (validateStock) {
            if (item.stock <= 0) {
                itemBinding.product.lyAgotado.visibility = View.VISIBLE
                itemBinding.product.imgEdit.visibility = View.VISIBLE
            } else {
                validateViewAction(item)
            }
        } else {
            validateViewAction(item)
        }
    }

    /**
     * Maps typeWidgetRegalo to one control: 1 shows add, 2 shows lyRegalo, 3 shows edit, 4 shows
     * add relabelled "Regalar", and 5 shows lyEliminar. Any other value leaves the controls as
     * bind hid them.
     */
    fun validateViewAction(item: ItemProductModel) {
        if (item.typeWidgetRegalo == 1) {
            itemBinding.product.add.visibility = View.VISIBLE
        } //AGREGAR de PRODUCTOS
        else if (item.typeWidgetRegalo == 2) {
            itemBinding.product.lyRegalo.visibility = View.VISIBLE
        }  //PRODUCTOS COMPRADOS
        else if (item.typeWidgetRegalo == 3) {
            itemBinding.product.imgEdit.visibility = View.VISIBLE
        }  //PRODCTOS CON CANTIDAD MAYOR A 1
        else if (item.typeWidgetRegalo == 4) {
            itemBinding.product.add.visibility = View.VISIBLE
            itemBinding.product.add.text = "Regalar"
        }//VISTA PARA PRODUCTOS QUE SE PUEDEN REGALAR
        else if (item.typeWidgetRegalo == 5) {
            itemBinding.product.add.visibility = View.GONE
            itemBinding.product.lyEliminar.visibility = View.VISIBLE
        } //Productos Seccion ELIMINAR
    }
}
