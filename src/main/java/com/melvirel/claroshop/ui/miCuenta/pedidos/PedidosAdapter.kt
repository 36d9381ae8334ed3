/*
 * Turns a flat list of order rows into the order-list and order-detail screens, picking one row
 * layout per item from its typeWidget value. getItemViewType reads that value, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder hands the position to that holder's bind,
 * which reads the same shared models list. The list is swapped only through dataChange, so every
 * holder sees whatever list was passed last. Clicks go out through Router, Utils.copyText or
 * activity intents; the product holders share setColorTvStatus for status coloring and the
 * tracking and delivery-date rules.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Html
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetEmptyBinding
import com.melvirel.claroshop.databinding.WidgetLoadingSimpleBinding
import com.melvirel.claroshop.databinding.WidgetPedidoDetalleEnvioBinding
import com.melvirel.claroshop.databinding.WidgetPedidoDetalleHeaderBinding
import com.melvirel.claroshop.databinding.WidgetPedidoDetallePagoBinding
import com.melvirel.claroshop.databinding.WidgetPedidosFooterBinding
import com.melvirel.claroshop.databinding.WidgetPedidosHeaderBinding
import com.melvirel.claroshop.databinding.WidgetPedidosProductBinding
import com.melvirel.claroshop.databinding.WidgetPedidosProductDetalleBinding
import com.melvirel.claroshop.databinding.WidgetSimpleTitleSmallBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.PedidoTrackingModel
import com.melvirel.claroshop.models.PedidosModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.AyudaDinamicaReasonActivity
import com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones.CancelacionReasonActivity
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.bumptech.glide.Glide

import java.io.Serializable

/**
 * The listener is stored but not read by any member here; context is used for Glide, Router,
 * clipboard copies and starting activities, while the help intents use the item view's own
 * context.
 */
class PedidosAdapter(val context: Context,
                     private val listener: InterfaceItems
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty so getItemCount returns 0 and nothing binds until dataChange supplies rows.
     */
    private var models: List<PedidosModel> = emptyList()

    /**
     * View-type codes that a model's typeWidget must carry to get a given layout; 6 is declared
     * out of numeric order, and codes are matched by value, not by order.
     */
    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_PRODUCT = 2
        const val TYPE_PRODUCT_DETALLE = 3
        const val TYPE_FOOTER = 4
        const val TYPE_DETALLE_HEADER = 5
        const val TYPE_DETALLE_PAGO = 7
        const val TYPE_DETALLE_ENVIO = 8
        const val TYPE_SIMPLE_TITLE_SMALL = 6
    }

    /**
     * Maps each view-type code to a binding and its holder; any code not listed, including ones a
     * model sets by mistake, falls to the empty widget rather than throwing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_SIMPLE_TITLE_SMALL -> {
                val binding = WidgetSimpleTitleSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SimpleTitleSmallHolder(binding)
            }
            TYPE_HEADER -> {
                val binding = WidgetPedidosHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderHolder(binding)
            }
            TYPE_DETALLE_HEADER -> {
                val binding = WidgetPedidoDetalleHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DetalleHeaderHolder(binding)
            }
            TYPE_PRODUCT -> {
                val binding = WidgetPedidosProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductHolder(binding)
            }
            TYPE_PRODUCT_DETALLE -> {
                val binding = WidgetPedidosProductDetalleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductDetalleHolder(binding)
            }
            TYPE_DETALLE_PAGO -> {
                val binding = WidgetPedidoDetallePagoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DetallePagoHolder(binding)
            }
            TYPE_DETALLE_ENVIO -> {
                val binding = WidgetPedidoDetalleEnvioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DetalleEnvioHolder(binding)
            }
            TYPE_FOOTER -> {
                val binding = WidgetPedidosFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FooterHolder(binding)
            }
            // loading
            80 -> {
                val binding = WidgetLoadingSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LoadingSimpleHolder(binding)
            }
            else -> {
                val binding = WidgetEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmptyHolder(binding)
            }
        }
    }

    /**
     * Dispatches on the holder's class rather than on viewType, so the holder created in
     * onCreateViewHolder decides which bind runs; an unmatched holder class would simply bind
     * nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EmptyHolder -> holder.bind(position)
            is SimpleTitleSmallHolder -> holder.bind(position)
            is DetalleHeaderHolder -> holder.bind(position)
            is HeaderHolder -> holder.bind(position)
            is ProductHolder -> holder.bind(position)
            is ProductDetalleHolder -> holder.bind(position)
            is DetallePagoHolder -> holder.bind(position)
            is DetalleEnvioHolder -> holder.bind(position)
            is FooterHolder -> holder.bind(position)
            is LoadingSimpleHolder -> holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    /**
     * The row's own typeWidget decides its layout, so the models list carries headers, products,
     * footers and detail rows side by side in display order.
     */
    override fun getItemViewType(position: Int): Int {
        return models[position].typeWidget
    }

    /**
     * Keeps the given list itself and redraws every row; changing that list from outside without
     * calling this again leaves the screen out of step with it.
     */
    fun dataChange(list: List<PedidosModel>) {
        this.models = list
        notifyDataSetChanged()
    }

    /**
     * Fallback row for unknown view types; binding does nothing.
     */
    inner class EmptyHolder(private val itemBinding: WidgetEmptyBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {

        }
    }

    /**
     * Reads its model but sets no views, so the loading layout shows as inflated.
     */
    inner class LoadingSimpleHolder(private val itemBinding: WidgetLoadingSimpleBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            val model = models[position]
        }
    }

    /**
     * Order-number header; the underline spans the whole number, and tapping the number opens that
     * order's detail while the copy icon puts the same number on the clipboard.
     */
    inner class HeaderHolder(private val itemBinding: WidgetPedidosHeaderBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            val model = models[position]
            val orderNumber = model.orderNumber
            val content = SpannableString(orderNumber)
            content.setSpan(UnderlineSpan(), 0, orderNumber.length, 0)
            itemBinding.tvNumPedido.text = content
            itemBinding.tvNumPedido.setOnClickListener { goPedidoDetalle(orderNumber) }
            itemBinding.imgCopiar.setOnClickListener { Utils.copyText(context, "Num. de pedido copiado", orderNumber) }
        }
    }

    /**
     * Summary block for an order detail. The label is plural only above one item: countProducts 1
     * gives "(1 artículo)", 3 gives "(3 artículos)".
     */
    inner class DetalleHeaderHolder(private val itemBinding: WidgetPedidoDetalleHeaderBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            val model = models[position]
            val s = if (model.countProducts > 1) "artículos" else "artículo"
            itemBinding.tvFecha.text = model.buyDate
            itemBinding.tvProducto.text = Utils.numberFormat(model.subTotal.toDouble())
            // renderiza el costo de envio
            if (model.shipping.toDouble() > 0) {
                itemBinding.tvEnvio.text = Utils.numberFormat(model.shipping.toDouble())
            } else {
                itemBinding.tvEnvio.setTextColor(AppCompatResources.getColorStateList(itemBinding.root.context, R.color.success))
                itemBinding.tvEnvio.typeface = Typeface.DEFAULT_BOLD
                itemBinding.tvEnvio.text = "GRATIS"
            }
            itemBinding.tvTotal.text = "${Utils.numberFormat(model.total.toDouble())} (${model.countProducts} $s)"
        }
    }

    /**
     * Payment row: shows the order total formatted and puts the model's orderNumber text into the
     * method field.
     */
    inner class DetallePagoHolder(private val itemBinding: WidgetPedidoDetallePagoBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            val model = models[position]
            itemBinding.tvPrice.text = Utils.numberFormat(model.total.toDouble())
            itemBinding.tvMetodo.text = model.orderNumber
        }
    }

    /**
     * Shipping row: fills the name field from buyDate and the address field from orderNumber.
     */
    inner class DetalleEnvioHolder(private val itemBinding: WidgetPedidoDetalleEnvioBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            val model = models[position]
            itemBinding.tvName.text = model.buyDate
            itemBinding.tvDir.text = model.orderNumber
        }
    }

    /**
     * Reads its model but sets no views.
     */
    inner class FooterHolder(private val itemBinding: WidgetPedidosFooterBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            val model = models[position]

        }
    }

    /**
     * Product row in the order list, with tracking, estimated date, seller link and the help
     * button.
     */
    inner class ProductHolder(private val itemBinding: WidgetPedidosProductBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            val model = models[position]
            val orderNumber = model.orderNumber

            // Holders are recycled, so every visibility is reset first; otherwise a row could keep
            // the hidden or shown state of the product bound before it.
            itemBinding.imgTooltipQuestion.visibility = View.GONE
            itemBinding.lyFechaEstima.visibility = View.GONE
            itemBinding.tvFechaEntrega.visibility = View.GONE
            itemBinding.lyTracking.visibility = View.VISIBLE
            itemBinding.tvNumGuia.visibility = View.VISIBLE
            itemBinding.tvPaqueteria.visibility = View.VISIBLE

            itemBinding.cDetalle.show(false)
            itemBinding.lyAyuda.show(false)
            // The detail button and the help button stay hidden unless the product allows help;
            // only then is the detail button shown and the help rules below checked.
            if (model.product.showAyuda) {
                itemBinding.cDetalle.show()

                // Status names, compared in lower case, that block the help button when they match
                // the order status or the product status.
                val arrayStatusProductWithConditions = arrayOf(
                    "pedido de prueba",
                    "solicita reembolso",
                    "reembolso realizado",
                    "reembolso autorizado",
                    "en proceso de reembolso",
                    "reembolsado",
                    "devolución iniciada",
                    "devolución en proceso",
                    "en espera del retorno del producto",
                    "no autorizado",
                    "solicita cancelación",
                    "solicita cancelacion",
                    "en espera del retorno del producto",
                    "cancelado",
                    "no pagado"
                )
                val arrayStatusIdProductToNotShowAyuda = arrayOf("0", "71", "76")

                val name = model.status.name.lowercase()

                // True means the help button stays hidden. It becomes true if the order status
                // name is in the list; if the status id is blank it is always true; otherwise it
                // is true when the product status is in the list; and it is also true for the
                // three listed ids. For example, order and product status "en camino" with an id
                // outside the three listed leaves it false, so help shows if timeValidDinamicHelp
                // is true.
                var isActionConditionStatus = false
                if (arrayStatusProductWithConditions.contains(name)) isActionConditionStatus = true
                if (model.status.id != "") {
                    val nameStatusProduct = model.product.status.lowercase()
                    if (arrayStatusProductWithConditions.contains(nameStatusProduct)) {
                        isActionConditionStatus = true
                    }
                } else {
                    isActionConditionStatus = true
                }

                if (arrayStatusIdProductToNotShowAyuda.contains(model.status.id)) {
                    isActionConditionStatus = true
                }

                // Help needs both no blocking condition and the product's time flag.
                if (!isActionConditionStatus && model.product.timeValidDinamicHelp) {
                    // muestra boton de ayuda
                    itemBinding.lyAyuda.show()
                } else {
                    itemBinding.lyAyuda.show(false)
                }
            }
            // The status text gets a fixed default color here, which setColorTvStatus may replace
            // further down for known statuses.
            val status = model.product.status
            Glide.with(context).load(model.product.img).into(itemBinding.img)
            itemBinding.tvName.text = Html.fromHtml(model.product.name, Html.FROM_HTML_MODE_LEGACY)
            itemBinding.tvStatus.text = status
            itemBinding.tvStatus.setTextColor(Color.parseColor("#f5a623"))

            // tracking
            val tracking = model.product.tracking
            if (tracking.tracking_link == "") {
                itemBinding.lyTracking.visibility = View.GONE
            } else if (tracking.company_name.lowercase() == "transporte sears"
                || tracking.company_name == "entrega express") {
                itemBinding.lyTracking.visibility = View.GONE
                itemBinding.tvNumGuia.visibility = View.GONE
                itemBinding.tvPaqueteria.visibility = View.GONE
            } else {
                itemBinding.lyTracking.visibility = View.VISIBLE
                itemBinding.tvNumGuia.text = Html.fromHtml("Guía: <b>${tracking.code}</b>", Html.FROM_HTML_MODE_LEGACY)
                itemBinding.tvPaqueteria.text = "Paquetería ${tracking.company_name}"
            }

            // fecha estimada
            val estimated_delivery_date = model.product.deliveryDate.estimated_delivery_date
            // The estimated date shows only when it is non-empty and the product status is not
            // "reembolsado"; every other case hides the block.
            if (estimated_delivery_date != "") {
                val nameStatusProduct = status.lowercase()
                if (nameStatusProduct != "reembolsado") {
                    itemBinding.lyFechaEstima.visibility = View.VISIBLE
                    itemBinding.tvFechaEstimada.text = estimated_delivery_date
                } else {
                    itemBinding.lyFechaEstima.visibility = View.GONE
                }
            } else {
                itemBinding.lyFechaEstima.visibility = View.GONE
            }

            // tienda - vendedor
            itemBinding.tvTienda.show(false)
            itemBinding.tvTienda.text = ""
            val tienda = model.product.shop.name
            val idTienda = model.product.shop.idTienda
            if (tienda != "") {
                val text = "Enviado por: $tienda"
                itemBinding.tvTienda.show(true)
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Router.goTienda(context, idTienda)
                    }
                }
                val spannableString = SpannableString(text)
                // Offset 13 is the length of "Enviado por: ", so the clickable colored span covers
                // only the shop name: for a shop "Nube" it runs from 13 to 17. Tapping it opens
                // the shop via its idTienda.
                spannableString.setSpan(clickableSpan, 13, 13 + tienda.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.bluish)), 13, 13 + tienda.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE)
                itemBinding.tvTienda.setText(spannableString)
                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan.
                itemBinding.tvTienda.movementMethod = LinkMovementMethod.getInstance()
            }

            // color del status
            setColorTvStatus(status.lowercase(), itemBinding.tvStatus, itemBinding.tvFechaEntrega, "")
            // Product image opens the product page; the tracking button opens tracking_link in an
            // external viewer with ACTION_VIEW, using the link captured at bind time.
            itemBinding.img.setOnClickListener { Router.goDetalle(context, model.product.idProducto) }
            itemBinding.tvRastrear.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(tracking.tracking_link))
                context.startActivity(intent)
            }
            itemBinding.imgCopiar.setOnClickListener { Utils.copyText(context, "Num. de guía copiado", tracking.code) }
            itemBinding.cDetalle.setOnClickListener { goPedidoDetalle(orderNumber) }
            // Orders still pending payment or authorization go to the cancellation reason screen
            // with order-level extras; every other order status goes to the dynamic help screen
            // with product-level extras. Extra keys, including "pyamentMethod", must match what
            // the target activities read.
            itemBinding.lyAyuda.setOnClickListener {
                if (model.status.name.lowercase() != "pendiente de pago" &&
                    model.status.name.lowercase() != "pendiente de autorizar") {
                    val intent = Intent(this.itemBinding.root.context, AyudaDinamicaReasonActivity::class.java)
                    intent.putExtra("nameProduct", model.product.name)
                    intent.putExtra("urlImageProduct", model.product.img)
                    intent.putExtra("orderStatus", model.product.status)
                    intent.putExtra("orderNumber", model.orderNumber)
                    intent.putExtra("idProduct", model.product.idRelatedProduct)
                    intent.putExtra("price", model.product.price)
                    intent.putExtra("pyamentMethod", model.paymentMethod.id)
                    this.itemBinding.root.context.startActivity(intent)
                } else {
                    val intent = Intent(this.itemBinding.root.context, CancelacionReasonActivity::class.java)
                    intent.putExtra("orderNumber", model.orderNumber)
                    intent.putExtra("orderStatus", model.status.name)
                    intent.putExtra("pyamentMethod", model.paymentMethod.id)
                    intent.putExtra("nameProduct", model.product.name)
                    intent.putExtra("urlImageProduct", model.product.img)
                    // The cast throws ClassCastException if the products list at runtime is not
                    // Serializable.
                    intent.putExtra("listIdProducts", model.products as Serializable)
                    this.itemBinding.root.context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Product row in the order detail; same visibility reset, tracking, estimated date and status
     * coloring as ProductHolder, plus price and quantity, but with no seller link, detail button
     * or help button.
     */
    inner class ProductDetalleHolder(private val itemBinding: WidgetPedidosProductDetalleBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            val model = models[position]
            val tracking: PedidoTrackingModel = model.product.tracking
            val status = model.product.status

            // Reset because recycled holders keep the visibility from their last bind.
            itemBinding.imgTooltipQuestion.visibility = View.GONE
            itemBinding.lyFechaEstima.visibility = View.GONE
            itemBinding.tvFechaEntrega.visibility = View.GONE
            itemBinding.lyTracking.visibility = View.VISIBLE
            itemBinding.tvNumGuia.visibility = View.VISIBLE
            itemBinding.tvPaqueteria.visibility = View.VISIBLE

            Glide.with(context).load(model.product.img).into(itemBinding.img)
            itemBinding.tvName.text = Html.fromHtml(model.product.name, Html.FROM_HTML_MODE_LEGACY)
            // Price comes from the product's own total, not the order total.
            itemBinding.tvPrecio.text = Utils.numberFormat(model.product.total.toDouble())
            itemBinding.tvCantidad.text = "Cantidad: ${model.product.quantity}"
            itemBinding.tvStatus.text = status
            itemBinding.tvStatus.setTextColor(Color.parseColor("#f5a623"))

            // tracking
            if (tracking.tracking_link == "") {
                itemBinding.lyTracking.visibility = View.GONE
            } else if (tracking.company_name.lowercase() == "transporte sears"
                    || tracking.company_name == "entrega express") {
                itemBinding.lyTracking.visibility = View.GONE
                itemBinding.tvNumGuia.visibility = View.GONE
                itemBinding.tvPaqueteria.visibility = View.GONE
            } else {
                itemBinding.lyTracking.visibility = View.VISIBLE
                itemBinding.tvNumGuia.text = Html.fromHtml("Guía: <b>${tracking.code}</b>", Html.FROM_HTML_MODE_LEGACY)
                itemBinding.tvPaqueteria.text = "Paquetería ${tracking.company_name}"
            }

            // Shown only when present and the product is not "reembolsado".
            val estimated_delivery_date = model.product.deliveryDate.estimated_delivery_date
            if (estimated_delivery_date != "") {
                val nameStatusProduct = status.lowercase()
                if (nameStatusProduct != "reembolsado") {
                    itemBinding.lyFechaEstima.visibility = View.VISIBLE
                    itemBinding.tvFechaEstimada.text = estimated_delivery_date
                } else {
                    itemBinding.lyFechaEstima.visibility = View.GONE
                }
            } else {
                itemBinding.lyFechaEstima.visibility = View.GONE
            }
            // color del status
            setColorTvStatus(status.lowercase(), itemBinding.tvStatus, itemBinding.tvFechaEntrega, "")
            // Image and tracking clicks match ProductHolder; the copy icon copies the guide code.
            itemBinding.img.setOnClickListener { Router.goDetalle(context, model.product.idProducto) }
            itemBinding.tvRastrear.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(tracking.tracking_link))
                context.startActivity(intent)
            }
            itemBinding.imgCopiar.setOnClickListener { Utils.copyText(context, "Num. de guía copiado", tracking.code) }
        }
    }

    /**
     * Small title row whose text is taken from the model's orderNumber field.
     */
    inner class SimpleTitleSmallHolder(private val itemBinding: WidgetSimpleTitleSmallBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            val model = models[position]
            itemBinding.tv.text = model.orderNumber
        }
    }

    /**
     * Expects the status already in lower case. Each listed status, "entregado" included, sets the
     * same success color; any other status keeps whatever color the caller set. For "entregado", a
     * non-empty deliveryDate also shows the delivery line, such as "el 12/03"; an empty one leaves
     * that line as the caller set it.
     */
    fun setColorTvStatus(status: String, tvStatus: TextView, tvFechaEntrega: TextView, deliveryDate: String) {
        if (status == "autorizado") {
            tvStatus.setTextColor(Color.parseColor("#009966"))
        }
        if (status == "listo para recoger" || status == "listo para recoger y pagar") {
            tvStatus.setTextColor(Color.parseColor("#009966"))
        }
        if (status == "en proceso de recolección") {
            tvStatus.setTextColor(Color.parseColor("#009966"))
        }
        if (status == "en camino") {
            tvStatus.setTextColor(Color.parseColor("#009966"))
        }
        if (status == "en proceso de reembolso") {
            tvStatus.setTextColor(Color.parseColor("#009966"))
        }
        if (status == "preparando tu producto") {
            tvStatus.setTextColor(Color.parseColor("#009966"))
        }
        if (status == "entregado") {
            tvStatus.setTextColor(Color.parseColor("#009966"))
            if (deliveryDate != "") {
                tvFechaEntrega.visibility = View.VISIBLE
                tvFechaEntrega.text = "el $deliveryDate"
            }
        }
        if (status == "reembolsado") {
            tvStatus.setTextColor(Color.parseColor("#009966"))
        }
    }

    /**
     * Both the header number and the product detail button open order detail through this one
     * call.
     */
    fun goPedidoDetalle(orderNumber: String) {
        Router.goPedidoDetalle(context, orderNumber)
    }
}
