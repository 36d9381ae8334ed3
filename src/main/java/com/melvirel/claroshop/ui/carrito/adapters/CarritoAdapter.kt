/*
 * Renders cart items in a RecyclerView and turns the user's actions on each row into JSON events
 * for an InterfaceItems listener. dataChange swaps in the item list, and ViewHolder.bind fills one
 * row from its CarritoModel, covering image, prices, discount badge, stock message, size, color,
 * delivery time and sold-out styling. The delete button, the plus and minus buttons, the quantity
 * dialog and the image tap all act on the model captured at bind time. Deletes and quantity
 * changes go to the listener as "eliminar" or "cantidad" together with a payload from
 * createObjectToInterface, while an image tap opens the product detail through Router.
 */
package com.melvirel.claroshop.ui.carrito.adapters

import android.app.Dialog
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetProductCarritoBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.CarritoModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.bumptech.glide.Glide
import com.google.gson.Gson

import org.json.JSONArray
import org.json.JSONObject

class CarritoAdapter(
    context: Context,
    listener: InterfaceItems
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays empty until dataChange is called, so getItemCount returns 0 and no rows are bound
     * before then.
     */
    private var models: List<CarritoModel> = emptyList()
    private val context: Context
    private val listener: InterfaceItems

    init {
        this.context = context
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = WidgetProductCarritoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ViewHolder instances, so this check passes for every row
        // this adapter makes.
        if (holder is ViewHolder) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    /**
     * The list reference is stored as given and every row is rebound. Nothing is diffed, so any
     * change, even to one item, redraws the whole list.
     */
    fun dataChange(list: List<CarritoModel>) {
        models = list
        this.notifyDataSetChanged()
    }

    inner class ViewHolder(private val itemBinding: WidgetProductCarritoBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * These are captured when the holder is created, before any bind has greyed the texts. A
         * recycled holder that once showed a sold-out item can then get its original colors back.
         */
        private val defaultTitleColors = itemBinding.title.textColors
        private val defaultColorColors = itemBinding.color.textColors
        private val defaultTallaColors = itemBinding.talla.textColors
        /**
         * The constant state is kept rather than the drawable, because the plus button's
         * background is replaced by setBackgroundColor when the 99 cap is hit. bind calls
         * newDrawable to give each row a fresh copy of the original.
         */
        private val defaultMasBackground = itemBinding.tvMas.background?.constantState
        fun bind(i: Int) {
            val modelData = models[i]
            // Holders are recycled, so every view that a previous item could have changed is reset
            // here before the current item's values are applied.
            itemBinding.lyDigital.visibility = View.GONE
            UtilsFunctions.show(itemBinding.lyCantidad)
            itemBinding.talla.text = ""
            itemBinding.talla.visibility = View.GONE
            itemBinding.color.text = ""
            itemBinding.color.visibility = View.GONE
            itemBinding.txtFechaEntrega.text = ""
            itemBinding.tvCodigoRojo.visibility = View.GONE
            itemBinding.tvMas.isEnabled = true
            itemBinding.tvMas.background = defaultMasBackground?.newDrawable()

            if (modelData.isDigital) {
                itemBinding.lyDigital.visibility = View.VISIBLE
                itemBinding.lyDigital.visibility = View.VISIBLE
                itemBinding.tiempoEntregaLink.visibility = View.GONE
            }

            Glide.with(context).load(modelData.img)
                .into(itemBinding.img)
            itemBinding.title.text = modelData.title
            itemBinding.salePrice.text = Utils.numberFormat(modelData.salePrice, 0)
            itemBinding.price.text = Utils.numberFormat(modelData.price, 0)
            // The original price is struck through. OR-ing the flag leaves it unchanged on
            // repeated binds.
            itemBinding.price.paintFlags = itemBinding.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            val id = modelData.id
            val price = modelData.price
            val salePrice = modelData.salePrice
            val talla = modelData.talla
            val color = modelData.color
            val stock = modelData.stock
            itemBinding.txtStock.visibility = View.GONE
            itemBinding.txtStock.text = ""
            // The stock message follows thresholds. Stock 1 shows "Queda 1 pieza", 7 shows
            // "Últimas 7 piezas" and 20 shows "Últimas piezas", while 0, negatives and anything
            // above 30 leave it hidden.
            if (stock == 1) {
                itemBinding.txtStock.visibility = View.VISIBLE
                itemBinding.txtStock.text = "Queda 1 pieza"
            } else if (stock >= 2 && stock <= 14) {
                itemBinding.txtStock.visibility = View.VISIBLE
                itemBinding.txtStock.text = "Últimas $stock piezas"
            } else if (stock in 15..30) {
                itemBinding.txtStock.visibility = View.VISIBLE
                itemBinding.txtStock.text = "Últimas piezas"
            }
            if (talla != "") {
                itemBinding.talla.text = "Talla: $talla"
                itemBinding.talla.visibility = View.VISIBLE
            }
            if (color != "") {
                itemBinding.color.text = "Color: $color"
                itemBinding.color.visibility = View.VISIBLE
            }
            // Items without the ff flag show the delivery time whenever it is non-empty. Items
            // with the flag show it only when they have no size.
            if (!modelData.ff) {
                if (modelData.tiempoEntrega != "") {
                    validateTiempoEntrega(itemBinding, modelData)
                }
            } else {
                if (talla == "") {
                    if (modelData.tiempoEntrega != "") {
                        validateTiempoEntrega(itemBinding, modelData)
                    }
                }
            }
            // The price block appears only when the sale price is lower, and the discount text is
            // set only in that case. The badge is then hidden for discounts under 10, so a 5%
            // discount shows the struck price without a badge.
            if (price > salePrice) {
                itemBinding.lyPrice.visibility = View.VISIBLE
                itemBinding.txtDiscount.text = "-" + modelData.discount + "%"
            } else {
                itemBinding.lyPrice.visibility = View.GONE
            }
            if (modelData.discount < 10) {
                itemBinding.txtDiscount.visibility = View.GONE
            } else {
                itemBinding.txtDiscount.visibility = View.VISIBLE
            }
            // A row counts as available only when status is true and stock is above 0. Otherwise
            // the image is desaturated to greyscale with alpha 90 of 255, the texts turn
            // brown_grey, and the quantity controls and delivery link are hidden.
            if (modelData.status && stock > 0) {
                UtilsFunctions.show(itemBinding.lyAgotado, false)
                itemBinding.img.colorFilter = null
                itemBinding.img.imageAlpha = 255
                itemBinding.title.setTextColor(defaultTitleColors)
                itemBinding.color.setTextColor(defaultColorColors)
                itemBinding.talla.setTextColor(defaultTallaColors)
            } else {
                itemBinding.lyAgotado.visibility = View.VISIBLE
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                val filter = ColorMatrixColorFilter(matrix)
                itemBinding.img.colorFilter = filter
                itemBinding.img.imageAlpha = 90
                itemBinding.title.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.brown_grey
                    )
                )
                itemBinding.color.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.brown_grey
                    )
                )
                itemBinding.talla.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.brown_grey
                    )
                )
                itemBinding.lyCantidad.visibility = View.GONE
                itemBinding.tiempoEntregaLink.visibility = View.GONE
            }
            if (modelData.ff) {
                itemBinding.imgExpress.visibility = View.VISIBLE
            } else {
                itemBinding.imgExpress.visibility = View.GONE
            }
            // The plus and minus buttons read the current quantity back from this field, so it
            // must hold a plain integer.
            itemBinding.edCantidad.setText("" + modelData.quantity)
            itemBinding.lyEliminar.setOnClickListener {
                // Delete sends quantity 1 in the product entry. The deleteAF part still carries
                // the model's own quantity.
                val json = createObjectToInterface(modelData, 1)
                listener.itemClick("eliminar", json)
            }

            itemBinding.edCantidad.setOnClickListener {
                showDialogCantidad(
                    itemBinding,
                    stock,
                    modelData
                )
            }
            // One listener serves both buttons and tells them apart by view id. Plus stops at 99,
            // where it disables itself and turns grey, and it also disables itself once quantity
            // reaches stock, so with stock 3 a press at 3 only disables it. Minus never goes below
            // 1 and re-enables plus when quantity drops under stock, but the grey background is
            // not restored here; bind does that.
            val btnClickListener = View.OnClickListener { view: View ->
                var cantidad = itemBinding.edCantidad.text.toString().toInt()
                    when (view.id) {
                        R.id.tv_mas -> if (cantidad != 99) {
                            if (cantidad < stock) {
                                cantidad += 1
                                itemBinding.edCantidad.setText("" + cantidad)
                                val json = createObjectToInterface(modelData, cantidad)
                                listener.itemClick("cantidad", json)
                                view.isEnabled = true
                            } else {
                                view.isEnabled = false
                            }
                        } else {
                            view.isEnabled = false
                            view.setBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.disable
                                )
                            )
                        }

                        R.id.tv_menos -> if (cantidad > 1) {
                            cantidad -= 1
                            itemBinding.edCantidad.setText("" + cantidad)
                            val json = createObjectToInterface(modelData, cantidad)
                            listener.itemClick("cantidad", json)
                            if (cantidad < stock) {
                                itemBinding.tvMas.isEnabled = true
                            }
                        }
                    }

            }
            itemBinding.tvMenos.setOnClickListener(btnClickListener)
            itemBinding.tvMas.setOnClickListener(btnClickListener)
            // The product id from the model bound to this row is passed to the detail screen.
            itemBinding.img.setOnClickListener { Router.goDetalle(context, modelData.id) }
        }
    }

    /**
     * Shows the delivery text and the red-code marker. deliveryDate is serialized with Gson and
     * parsed as a JSONObject to read the optional boolean fullfilment_red_code. A missing key
     * counts as false, which hides the marker.
     */
    private fun validateTiempoEntrega(
        itemBinding: WidgetProductCarritoBinding,
        modelData: CarritoModel
    ) {
        itemBinding.txtFechaEntrega.text = modelData.tiempoEntrega
        val gson = Gson()
        val objectDeliveryDate =
            JSONObject(gson.toJson(modelData.deliveryDate))
        var codigoRojo = false
        if (objectDeliveryDate.has("fullfilment_red_code")) {
            codigoRojo = objectDeliveryDate.getBoolean("fullfilment_red_code")
        }
        if (codigoRojo) {
            itemBinding.tvCodigoRojo.visibility = View.VISIBLE
        } else {
            itemBinding.tvCodigoRojo.visibility = View.GONE
        }
    }

    /**
     * The dialog is not cancelable, so only its two buttons close it. On accept, blank input
     * becomes 1, 0 becomes 1 and values above stock are cut to stock, so with stock 5 an input of
     * 8 sends 5. The row's quantity field is updated and a "cantidad" event is sent.
     */
    private fun showDialogCantidad(
        productHolder: WidgetProductCarritoBinding,
        stock: Int,
        modelData: CarritoModel
    ) {
        val dialog = Dialog(
            context
        )
        // Sin titulo
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Contenido del dialog
        dialog.setContentView(R.layout.dialog_cantidad_carrito)
        dialog.setCancelable(false)
        val title = dialog.findViewById<TextView>(R.id.txt_title)
        // findViewById is typed as TextView here, so the result is cast to reach the EditText.
        val edCantidad = dialog.findViewById<TextView>(R.id.ed_cantidad) as EditText
        val btnAceptar = dialog.findViewById<TextView>(R.id.btn_aceptar)
        val btnCancelar = dialog.findViewById<TextView>(R.id.btn_cancelar)
        title.text = "Ingresa la cantidad"
        edCantidad.setText("" + modelData.quantity)
        btnAceptar.text = "Aceptar"
        btnAceptar.setOnClickListener { view: View? ->
            dialog.dismiss()
            var cantidad = 1
            // The trim lambda removes every character up to the space code point, which covers
            // spaces and control characters.
            if (edCantidad.text.toString().trim { it <= ' ' } == "") {
                productHolder.edCantidad.setText("1")
                val json = createObjectToInterface(modelData, 1)
                listener.itemClick("cantidad", json)
            } else {
                cantidad = edCantidad.text.toString().trim { it <= ' ' }.toInt()
                if (cantidad == 0) {
                    cantidad = 1
                }
                if (cantidad > stock) {
                    cantidad = stock
                }
                productHolder.edCantidad.setText("" + cantidad)
                val json = createObjectToInterface(modelData, cantidad)
                listener.itemClick("cantidad", json)
            }
        }
        btnCancelar.setOnClickListener { view: View? -> dialog.dismiss() }
        dialog.show()
    }

    /**
     * Builds the payload {"product":[{"csId","childrenSku","quantity"}],"deleteAF":{...}}. The
     * first part carries the requested quantity and the second carries the product's analytics
     * fields.
     */
    private fun createObjectToInterface(modelData: CarritoModel, cantidad: Int): JSONObject {
        val objectData = JSONObject()
        var objectDataModel: JSONObject
        val arrayProductos = JSONArray()
        objectDataModel = JSONObject()
        objectDataModel.put("csId", modelData.id)
        // A childrenSku of "0" is written as the number 0, and any other value is written as it
        // stands.
        if (modelData.childrenSku == "0") objectDataModel.put("childrenSku", 0) else objectDataModel.put(
            "childrenSku",
            modelData.childrenSku
        )
        // The quantity key is left out when cantidad is 0. The callers in this adapter pass 1 or a
        // value already checked.
        if (cantidad != 0) {
            objectDataModel.put("quantity", cantidad)
        }
        arrayProductos.put(objectDataModel)
        objectData.put("product", arrayProductos)
        // The variable is reused for the second object. The first one is already stored in the
        // array, so reassigning it does not affect the payload.
        objectDataModel = JSONObject()
        objectDataModel.put("id", modelData.id)
        objectDataModel.put("title", modelData.title)
        objectDataModel.put("price", modelData.price)
        objectDataModel.put("salePrice", modelData.salePrice)
        // This is the model's quantity from bind time, not the new cantidad, so it can differ from
        // the product entry after a change.
        objectDataModel.put("quantity", modelData.quantity)
        objectDataModel.put("brand", modelData.brand)
        objectDataModel.put("category", modelData.category)
        objectData.put("deleteAF", objectDataModel)
        return objectData
    }
}
