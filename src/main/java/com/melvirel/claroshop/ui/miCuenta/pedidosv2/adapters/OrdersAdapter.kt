/*
 * Renders a list of orders in which each entry is either a date header or an order card, chosen by
 * the entry's typeItem. ListAdapter computes list changes with MyItemDiffCallback, and
 * onBindViewHolder hands each entry to the holder type that getItemViewType picked. ItemViewHolder
 * reads the lower-cased status text to pick the status color, the date and message lines, the
 * labels and visibility of the two action buttons, and the product thumbnails. A click on the card
 * or on a button is turned into an action code from HomePedidosActivity (or -1) and sent to the
 * single listener stored by setOnItemClickListener. The status handled in bind and the action sent
 * by clickActionButtons are matched on the same lower-cased strings, so both must change together.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ItemHeaderOrdersBinding
import com.melvirel.claroshop.databinding.ItemOrderBinding
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.HomePedidosActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment.PendientePagoPedidosActivity
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Date
import java.util.Locale

class OrdersAdapter : ListAdapter<ModelPedidosV2, RecyclerView.ViewHolder>(MyItemDiffCallback()) {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder. Header is
     * 0 so that it lines up with typeItem == 0 in the model.
     */
    private val VIEW_TYPE_ITEM = 1
    private var VIEW_TYPE_HEADER = 0

    /**
     * Internal codes telling clickActionButtons which of the two buttons was pressed. They are
     * never passed to the listener; only the resolved HomePedidosActivity code (or -1) is.
     */
    private val primaryAction: Int = 0
    private val secondaryAction: Int = 1

    /**
     * Stays null until setOnItemClickListener runs. Every call site uses ?.invoke, so clicks
     * before that are silently ignored.
     */
    private var onItemClickListener: ((ModelPedidosV2, Int) -> Unit)? = null

    /**
     * Stores the single callback that receives an order and an action code. A later call replaces
     * the previous callback; it does not add a second one.
     */
    fun setOnItemClickListener(onItemClickListener: (ModelPedidosV2, Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Only typeItem == 0 yields a header. Any other value, for example 2 or -1, is treated as an
     * order card.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).typeItem == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    /**
     * getItemViewType only ever returns 0 or 1, so the else branch is reached only if a new view
     * type is added there without a matching branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ItemHeaderOrdersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            VIEW_TYPE_ITEM -> {
                val binding = ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type. A holder of any other class
     * would simply be left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(getItem(position))
            is ItemViewHolder -> holder.bind(getItem(position))
        }
    }

    /**
     * Header row that shows one date built from the entry's dateShort.
     */
    inner class HeaderViewHolder(private val headerBinding: ItemHeaderOrdersBinding) : RecyclerView.ViewHolder(headerBinding.root) {
        /**
         * dateShort is split on "-" and read as year-month-day: piece 2 becomes the day, piece 1
         * is parsed to an Int and passed to Utils.getMonthString, and piece 0 becomes the year.
         * Fewer than three pieces, or a non-numeric month, throws; the catch turns that into an
         * empty title instead of failing the bind.
         */
        fun bind(order: ModelPedidosV2) {
            headerBinding.apply {
                val result = try {
                    val date = order.dateShort.split("-")
                    "${date[2]} de ${Utils.getMonthString(date[1].toInt(), true)} de ${date[0]}"
                } catch (e: Exception) {
                    ""
                }
                tvTitleHeader.text = result
            }
        }
    }

    /**
     * Order card whose layout is fully reset and rebuilt on each bind, because RecyclerView reuses
     * holders across orders with different statuses.
     */
    inner class ItemViewHolder(private val itemBinding: ItemOrderBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Any exception inside this block, such as indexing an empty product list, is caught at
         * the end and hides the whole card rather than crashing the list.
         */
        fun bind(order: ModelPedidosV2) {
            try {
                // Must run first. A reused holder may have been hidden by the catch during an
                // earlier failed bind and would otherwise stay hidden for a valid order.
                show(itemBinding.root)
                // Computed once here because both the "en proceso de envío" and "entregado"
                // branches may show it.
                val textReTime = validateReturnTime(order)
                // Color selection only. toString() turns a null status into "null", which falls
                // through to the default text color. Statuses are compared after trim and
                // lowercase, so "  EN CAMINO" matches "en camino".
                when(order.nuevoEstatus.toString().trim().lowercase()){
                    "entregado", "reembolsado enviado", "reembolsado envíado", "reembolso iniciado", "reembolso aplicado", "reembolso enviado", "devolución iniciada", "listo para recoger", "preparando tu producto", "pagar y recoger en tienda", "en camino", "pendiente de recolección" -> {
                        itemBinding.tvStatusOrder.setTextColor(AppCompatResources.getColorStateList(itemBinding.root.context, R.color.success))
                    }

                    "devolución rechazada" -> {
                        itemBinding.tvStatusOrder.setTextColor(AppCompatResources.getColorStateList(itemBinding.root.context, R.color.yellow))
                    }

                    "pendiente de pago" -> {
                        itemBinding.tvStatusOrder.setTextColor(AppCompatResources.getColorStateList(itemBinding.root.context, R.color.main))
                    }

                    else -> {
                        itemBinding.tvStatusOrder.setTextColor(AppCompatResources.getColorStateList(itemBinding.root.context, R.color.text))
                    }

                }
                // Writes the normalized status back into the model object held by the list, for
                // example " EN CAMINO " becomes "En camino". Later reads, including
                // clickActionButtons, lower-case it again, so matching still works after this
                // rewrite.
                order.nuevoEstatus = order.nuevoEstatus.toString().trim().lowercase().replaceFirstChar { it.uppercase() }
                itemBinding.tvStatusOrder.text = order.nuevoEstatus.toString()
                // Layout selection. Each branch begins with resetViews(), so a branch only has to
                // turn on or relabel what it needs and hide the defaults it does not want.
                when(order.nuevoEstatus.toString().trim().lowercase()){
                    "pendiente de autorizar", "por autorizar" -> {
                        resetViews()
                        itemBinding.tvLabelDatePay.setText("Estamos validando tu pago")
                        show(itemBinding.tvLabelDatePay)
                        // btnPrimary is made INVISIBLE directly instead of going through show(...,
                        // false). The secondary button keeps its visible state from resetViews and
                        // is relabeled here.
                        itemBinding.btnPrimary.visibility = View.INVISIBLE
                        itemBinding.btnSecondary.text = "Cancelar pedido"
                    }
                    "en proceso de envío" -> {
                        resetViews()
                        // The arrival line is built from productoSingle.fechaEstatus through
                        // Utils.convertDateFormat. The first character of the result is
                        // upper-cased before "Llega el" is prepended.
                        val dateForText = if (order.productoSingle?.fechaEstatus.toString().isNotEmpty()) {
                            var dateFormat = Utils.convertDateFormat(order.productoSingle?.fechaEstatus.toString(), false)
                            if (dateFormat.isNotEmpty()) {
                                dateFormat = dateFormat[0].uppercase() + dateFormat.substring(1)
                            }
                            "Llega el $dateFormat"
                        } else {
                            ""
                        }
                        if (dateForText.isNotEmpty()) {
                            itemBinding.tvPayDateLimit.setText(Utils.toHtmlSpan(dateForText))
                        }
                        // The return-deadline subtitle appears only when validateReturnTime found
                        // a limit that is still in the future.
                        if(textReTime.isEmpty()){
                            show(itemBinding.tvLabelSubtitle, false)
                        }else{
                            itemBinding.tvLabelSubtitle.setText(textReTime)
                            show(itemBinding.tvLabelSubtitle)
                        }
                        show(itemBinding.tvPayDateLimit)
                        show(itemBinding.tvCountProducts)
                        // This status has no case in clickActionButtons, so the whole button row
                        // is hidden.
                        show(itemBinding.lyButtonActionsOrders, false)
                    }

                    "listo para recoger", "pagar y recoger en tienda" -> {
                        resetViews()
                        show(itemBinding.tvPayDateLimit)
                        // The store name comes from productoSingle. When productoSingle is null,
                        // toString() yields "null" inside the sentence.
                        itemBinding.tvPayDateLimit.setText("Ya puedes recoger tu producto en ${order.productoSingle?.tienda.toString()}")
                        show(itemBinding.lyButtonActionsOrders, false)
                    }

                    "reembolso envíado", "reembolsado envíado", "reembolso aplicado" -> {
                        resetViews()
                        itemBinding.tvLabelDatePay.setText("Fecha de reembolso:")
                        show(itemBinding.tvLabelDatePay)
                        // Both checks are needed because toString() on a null field gives the
                        // literal "null". That string is non-empty, so only the second check
                        // filters it out.
                        if (order.productoSingle?.fechaEstatusString.toString().isNotEmpty() && order.productoSingle?.fechaEstatusString.toString().lowercase() !="null") {
                            itemBinding.tvPayDateLimit.setText(Utils.toHtmlSpan(order.productoSingle?.fechaEstatusString.toString()))
                            show(itemBinding.tvPayDateLimit)
                        }
                        show(itemBinding.lyButtonActionsOrders, false)
                    }

                    "reembolso iniciado" -> {
                        resetViews()
                        itemBinding.tvLabelDatePay.setText("Fecha solicitud")
                        show(itemBinding.tvLabelDatePay)
                        if (order.productoSingle?.fechaEstatusString.toString().isNotEmpty() && order.productoSingle?.fechaEstatusString.toString().lowercase() !="null") {
                            itemBinding.tvPayDateLimit.setText(Utils.toHtmlSpan(order.productoSingle?.fechaEstatusString.toString()))
                            show(itemBinding.tvPayDateLimit)
                        }
                        // orZero() maps a null payment id to 0, which falls to the last branch and
                        // hides the message. For a positive id, verifyCashPay decides between the
                        // 48-hour text and the 5-minute text.
                        if (order.idFormaPago.orZero() > 0 && verifyCashPay(order.idFormaPago.orZero())) {
                            itemBinding.tvMessageReturn.setText(Utils.toHtmlSpan("Puede tardar hasta <b>48 horas</b>, te notificaremos cuando se procese"))
                            show(itemBinding.tvMessageReturn)
                        } else if (order.idFormaPago.orZero() > 0) {
                            itemBinding.tvMessageReturn.setText(Utils.toHtmlSpan("Puede tardar hasta <b>5 minutos</b>, te notificaremos cuando se procese"))
                            show(itemBinding.tvMessageReturn)
                        } else {
                            show(itemBinding.tvMessageReturn, false)
                        }
                        show(itemBinding.lyButtonActionsOrders, false)
                    }

                    "cancelado" -> {
                        resetViews()
                        // The expired-payment message is shown only when canceladoTiempoExcedido
                        // is exactly the string "1". Any other value, including null, hides the
                        // label.
                        if (order.canceladoTiempoExcedido.toString().isNotEmpty() && order.canceladoTiempoExcedido.toString().lowercase() !="null" && order.canceladoTiempoExcedido == "1") {
                            itemBinding.tvLabelDatePay.setText("Venció el plazo para pagar tu compra")
                            show(itemBinding.tvLabelDatePay)
                        }else{
                            show(itemBinding.tvLabelDatePay, false)
                        }
                        show(itemBinding.tvPayDateLimit, false)
                        // The secondary button is relabeled to buy again. clickActionButtons maps
                        // that press to VOLVER_COMPRAR for both "cancelado" and "pago rechazado".
                        itemBinding.btnPrimary.visibility = View.INVISIBLE
                        itemBinding.btnSecondary.text = "Volver a comprar"
                    }
                    "pago rechazado" -> {
                        resetViews()
                        itemBinding.tvLabelDatePay.setText("Tu pedido no fue autorizado, intenta con otra forma de pago.")
                        show(itemBinding.tvLabelDatePay)
                        itemBinding.btnPrimary.visibility = View.INVISIBLE
                        itemBinding.btnSecondary.text = "Volver a comprar"

                    }

                    "preparando tu producto", "pendiente de recolección" ->{
                        resetViews()
                        // The delivery text comes from the first entry of productos. An empty list
                        // throws here and, through the outer catch, hides the card.
                        val dateForText = processDateEstimatedDelivery(order.productos[0].fechaEstimadaEntrega.toString())
                        if (dateForText.isNotEmpty()) {
                            itemBinding.tvPayDateLimit.setText(Utils.toHtmlSpan(dateForText))
                            show(itemBinding.tvPayDateLimit)
                            show(itemBinding.tvCountProducts)
                        }
                        itemBinding.btnPrimary.visibility = View.INVISIBLE
                        // Tracking is offered only when the first group has a guia. t1envios == 1
                        // always shows the button. t1envios == 0 (or null, via orZero) shows it
                        // only when productoSingle has an idCompania and the group's idCompania is
                        // "1" or "14". Every other combination hides both buttons.
                        if(order.productGroupingBy.size > 0 && order.productGroupingBy[0].guia.toString().isNotEmpty()) {
                            itemBinding.btnSecondary.text = "Rastrear envío"
                            if(order.productGroupingBy[0].t1envios.orZero() == 0 && (order.productoSingle?.idCompania.toString().lowercase() != "null" && (order.productGroupingBy[0].idCompania == "1" || order.productGroupingBy[0].idCompania == "14"))) {
                                show(itemBinding.btnSecondary)
                            }else if (order.productGroupingBy[0].t1envios.orZero() == 1) {
                                show(itemBinding.btnSecondary)
                            } else {
                                show(itemBinding.btnSecondary, false)
                                show(itemBinding.btnPrimary, false)
                            }
                        } else {
                            show(itemBinding.btnSecondary, false)
                            show(itemBinding.btnPrimary, false)
                        }
                    }

                    "devolución iniciada" -> {
                        resetViews()
                        itemBinding.tvLabelDatePay.setText("Fecha de solicitud:")
                        show(itemBinding.tvLabelDatePay)
                        if (order.productoSingle?.fechaEstatusString.toString().isNotEmpty() && order.productoSingle?.fechaEstatusString.toString().lowercase() !="null") {
                            itemBinding.tvPayDateLimit.setText(Utils.toHtmlSpan(order.productoSingle?.fechaEstatusString.toString()))
                            show(itemBinding.tvPayDateLimit)
                        }
                        itemBinding.btnPrimary.visibility = View.INVISIBLE
                        // returnType "0" offers the downloadable guide when urlReturnGuide is
                        // present. "1" offers the return barcode when codigoBarrasReturn is
                        // present. Any other value, or a missing productoSingle, hides both
                        // buttons.
                        if(order.productoSingle?.returnType == "0"){
                            if(order.productoSingle != null && order.productoSingle?.urlReturnGuide.toString().isNotEmpty() && order.productoSingle?.urlReturnGuide.toString() !="null"){
                                itemBinding.btnSecondary.text = "Descargar guía"
                                show(itemBinding.btnSecondary)
                            } else {
                                show(itemBinding.btnSecondary, false)
                                show(itemBinding.btnPrimary, false)
                            }
                        }else if(order.productoSingle?.returnType == "1"){
                            if(order.productoSingle != null && order.productoSingle?.codigoBarrasReturn.toString().isNotEmpty() && order.productoSingle?.codigoBarrasReturn.toString() !="null"){
                                itemBinding.btnSecondary.text = "Código de devolución"
                                show(itemBinding.btnSecondary)
                            } else {
                                show(itemBinding.btnSecondary, false)
                                show(itemBinding.btnPrimary, false)
                            }
                        }else{
                            show(itemBinding.btnSecondary, false)
                            show(itemBinding.btnPrimary, false)
                        }
                    }

                    "en camino" -> {
                        resetViews()
                        // Unlike the branches that read productoSingle.fechaEstatusString, this
                        // one shows fechaEstimadaEntrega unchanged, without a prefix or
                        // reformatting.
                        if (order.productoSingle?.fechaEstimadaEntrega.toString().isNotEmpty() && order.productoSingle?.fechaEstimadaEntrega.toString().lowercase() !="null") {
                            itemBinding.tvPayDateLimit.setText(Utils.toHtmlSpan(order.productoSingle?.fechaEstimadaEntrega.toString()))
                            show(itemBinding.tvPayDateLimit)
                        }
                        itemBinding.btnPrimary.visibility = View.INVISIBLE
                        // Uses the same tracking-button rules as "preparando tu producto". Keep
                        // both copies in sync when changing them.
                        if (order.productGroupingBy.size > 0 && order.productGroupingBy[0].guia.toString().isNotEmpty()) {
                            itemBinding.btnSecondary.text = "Rastrear envío"
                            if (order.productGroupingBy[0].t1envios.orZero() == 0 && (order.productoSingle?.idCompania.toString().lowercase() != "null" && (order.productGroupingBy[0].idCompania == "1" || order.productGroupingBy[0].idCompania == "14"))) {
                                show(itemBinding.btnSecondary)
                            } else if (order.productGroupingBy[0].t1envios.orZero() == 1) {
                                show(itemBinding.btnSecondary)
                            } else {
                                show(itemBinding.btnSecondary, false)
                                show(itemBinding.btnPrimary, false)
                            }
                        } else {
                            show(itemBinding.btnSecondary, false)
                            show(itemBinding.btnPrimary, false)
                        }
                    }

                    "entregado" -> {
                        resetViews()
                        // The old text is cleared first because tvPayDateLimit is made visible
                        // further down even when no delivery text is available.
                        itemBinding.tvPayDateLimit.text = ""
                        if (order.productoSingle?.fechaEntregaTexto.toString().isNotEmpty() && order.productoSingle?.fechaEntregaTexto.toString().lowercase() !="null") {
                            itemBinding.tvPayDateLimit.setText(Utils.toHtmlSpan("Llegó el ${order.productoSingle?.fechaEntregaTexto.toString()}"))
                            show(itemBinding.tvPayDateLimit)
                        }
                        // The return-deadline subtitle is allowed only when categoriaAdmitida is
                        // positive. Null counts as 0 through orZero, which hides the subtitle.
                        if(order.productoSingle?.categoriaAdmitida.orZero() > 0) {
                            if(textReTime.isNotEmpty()) {
                                itemBinding.tvLabelSubtitle.setText(textReTime)
                                show(itemBinding.tvLabelSubtitle)
                            } else {
                                show(itemBinding.tvLabelSubtitle, false)
                            }
                        } else {
                            show(itemBinding.tvLabelSubtitle, false)
                        }
                        show(itemBinding.tvPayDateLimit)
                        show(itemBinding.lyButtonActionsOrders, false)
                    }

                    "devolución rechazada" -> {
                        resetViews()
                        itemBinding.tvLabelDatePay.setText("Fecha de rechazo:")
                        show(itemBinding.tvLabelDatePay)
                        if (order.productoSingle?.fechaEstatusString.toString().isNotEmpty() && order.productoSingle?.fechaEstatusString.toString().lowercase() !="null") {
                            itemBinding.tvPayDateLimit.setText(Utils.toHtmlSpan(order.productoSingle?.fechaEstatusString.toString()))
                            show(itemBinding.tvPayDateLimit)
                        }
                        show(itemBinding.lyButtonActionsOrders, false)
                    }

                    "pendiente de pago" -> {
                        resetViews()
                        itemBinding.tvLabelDatePay.setText("Fecha límite de pago:")
                        show(itemBinding.tvLabelDatePay)
                        // Only the part of fechaLimitePago before the first space is kept, which
                        // drops any trailing time, and then it is formatted and capitalized. A
                        // null fechaLimitePago leaves date null, so tvPayDateLimit is not
                        // overwritten.
                        val date = order.fechaLimitePago?.let { date ->
                            val dateOnly = date.trim().substringBefore(" ")
                            val textDate = Utils.convertDateFormat(dateOnly)
                            if (textDate.isNotEmpty()) {
                                textDate[0].uppercase() + textDate.substring(1)
                            } else {
                                ""
                            }

                        }
                        if (date != null) {
                            itemBinding.tvPayDateLimit.text = date
                        }
                        show(itemBinding.tvPayDateLimit)
                        // In this status the primary button is visible and cancels the order. The
                        // secondary button shows the payment code only when referenciaPago is
                        // present and is not the string "null".
                        itemBinding.btnPrimary.text = "Cancelar pedido"

                        if (order.referenciaPago.toString().isNotEmpty() && order.referenciaPago.toString() !="null") {
                            itemBinding.btnSecondary.text = "Código de pago"
                            show(itemBinding.btnSecondary)
                        } else {
                            show(itemBinding.btnSecondary, false)
                        }
                    }
                    else -> {
                        // Unknown statuses get the reset layout with no action row.
                        resetViews()
                        show(itemBinding.lyButtonActionsOrders, false)
                    }
                }
                // A non-null productoSingle takes priority over the productos list and always uses
                // the single-image layout, with its own cantidad.
                if (order.productoSingle != null) {
                    show(itemBinding.lyMultiProduct, false)
                    show(itemBinding.clSingleImage)
                    show(itemBinding.imvProduct)
                    Glide.with(itemBinding.root.context)
                        .load(order.productoSingle?.urlImage)
                        .into(itemBinding.imvProduct)
                    itemBinding.tvCountProducts.text = order.productoSingle?.cantidad.toString()
                }else{
                    // The thumbnail grid depends on productos.size: 1 uses the single image, 2
                    // fills slots 1 and 4, 3 fills slots 1 to 3, 4 fills all four slots, and
                    // anything else falls to the last branch. Size 0 also falls there;
                    // productos[0] then throws and the catch hides the card.
                    if(order.productos.size == 1){
                        show(itemBinding.lyMultiProduct, false)
                        show(itemBinding.clSingleImage)
                        show(itemBinding.imvProduct)
                        Glide.with(itemBinding.root.context)
                            .load(order.productos[0].urlImage)
                            .into(itemBinding.imvProduct)
                        itemBinding.tvCountProducts.text = order.productos[0].cantidad.toString()
                    } else if (order.productos.size == 2){
                        show(itemBinding.clSingleImage, false)
                        show(itemBinding.lyMultiProduct)
                        show(itemBinding.imvProduct1)
                        show(itemBinding.imvProduct4)
                        Glide.with(itemBinding.root.context)
                            .load(order.productos[0].urlImage)
                            .into(itemBinding.imvProduct1)
                        Glide.with(itemBinding.root.context)
                            .load(order.productos[1].urlImage)
                            .into(itemBinding.imvProduct4)
                        // Slots 2 and 3 are set INVISIBLE, not hidden through show, so they keep
                        // their space in the grid while empty.
                        itemBinding.imvProduct2.visibility = View.INVISIBLE
                        itemBinding.imvProduct3.visibility = View.INVISIBLE
                    } else if (order.productos.size == 3){
                        show(itemBinding.clSingleImage, false)
                        show(itemBinding.lyMultiProduct)
                        show(itemBinding.imvProduct1)
                        show(itemBinding.imvProduct2)
                        show(itemBinding.imvProduct3)
                        Glide.with(itemBinding.root.context)
                            .load(order.productos[0].urlImage)
                            .into(itemBinding.imvProduct1)
                        Glide.with(itemBinding.root.context)
                            .load(order.productos[1].urlImage)
                            .into(itemBinding.imvProduct2)
                        Glide.with(itemBinding.root.context)
                            .load(order.productos[2].urlImage)
                            .into(itemBinding.imvProduct3)
                        itemBinding.imvProduct4.visibility = View.INVISIBLE
                    } else if (order.productos.size == 4){
                        show(itemBinding.clSingleImage, false)
                        show(itemBinding.lyMultiProduct)
                        show(itemBinding.imvProduct1)
                        show(itemBinding.imvProduct2)
                        show(itemBinding.imvProduct3)
                        show(itemBinding.imvProduct4)
                        Glide.with(itemBinding.root.context)
                            .load(order.productos[0].urlImage)
                            .into(itemBinding.imvProduct1)
                        Glide.with(itemBinding.root.context)
                            .load(order.productos[1].urlImage)
                            .into(itemBinding.imvProduct2)
                        Glide.with(itemBinding.root.context)
                            .load(order.productos[2].urlImage)
                            .into(itemBinding.imvProduct3)
                        Glide.with(itemBinding.root.context)
                            .load(order.productos[3].urlImage)
                            .into(itemBinding.imvProduct4)
                    } else {
                        show(itemBinding.clSingleImage, false)
                        show(itemBinding.lyMultiProduct)
                        show(itemBinding.imvProduct1)
                        show(itemBinding.imvProduct2)
                        show(itemBinding.imvProduct3)
                        show(itemBinding.imvProduct4, false)
                        Glide.with(itemBinding.root.context)
                            .load(order.productos[0].urlImage)
                            .into(itemBinding.imvProduct1)
                        Glide.with(itemBinding.root.context)
                            .load(order.productos[1].urlImage)
                            .into(itemBinding.imvProduct2)
                        Glide.with(itemBinding.root.context)
                            .load(order.productos[2].urlImage)
                            .into(itemBinding.imvProduct3)
                        show(itemBinding.lyMoreImages)
                        itemBinding.tvMoreImages.text = "+${order.totalProducts.orZero() - 3}"
                    }
                }

                // Listeners are reassigned on every bind so that the lambdas capture the order
                // currently shown. Otherwise a reused holder would report the order it showed
                // before.
                itemBinding.cvOrder.setOnClickListener {
                    onItemClickListener?.invoke(order, HomePedidosActivity.DETAIL)
                }

                itemBinding.btnPrimary.setOnClickListener {
                    clickActionButtons(order, primaryAction)
                }

                itemBinding.btnSecondary.setOnClickListener {
                    clickActionButtons(order, secondaryAction)
                }

            } catch (e: Exception) {
                show(itemBinding.root, false)
            }
        }

        /**
         * Returns the sentence about the return deadline, or "" when there is none.
         * fechaLimieDevolucion must be "dd-MM-yyyy". It is parsed as midnight in the default time
         * zone and compared with the current moment. On the deadline day itself, that midnight is
         * already past, so no text is produced. Parse failures are reported to Crashlytics and
         * also yield "".
         */
        private fun validateReturnTime(order: ModelPedidosV2): String {
            return try {
                var textR = ""
                if(!order.productoSingle?.fechaLimieDevolucion.isNullOrEmpty() && order.productoSingle?.fechaLimieDevolucion.toString().lowercase() !="null") {
                    val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    val returnLimitDate: Date = dateFormat.parse(order.productoSingle?.fechaLimieDevolucion.toString())
                    val currentDate = Date()
                    if (returnLimitDate.after(currentDate)) {
                        val localDate = returnLimitDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                        // The month name from Utils.getMonthString is lower-cased here, while the
                        // header row uses it as returned.
                        textR = "Puedes devolverlo hasta el ${localDate.dayOfMonth} de ${Utils.getMonthString(localDate.monthValue, true).lowercase()} de ${localDate.year}."
                    }
                }
                textR
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
                ""
            }
        }

        /**
         * Returns the card to a baseline state: every optional text line and both image layouts
         * are hidden, the four grid slots and the "+N" badge are set INVISIBLE, and the button row
         * and both buttons are shown. Branches in bind build on this baseline, so anything added
         * to the card needs a reset line here.
         */
        private fun resetViews() {
            show(itemBinding.tvLabelDatePay, false)
            show(itemBinding.tvPayDateLimit, false)
            show(itemBinding.tvCountProducts, false)
            show(itemBinding.tvLabelSubtitle, false)
            show(itemBinding.tvMessageReturn, false)
            show(itemBinding.lyMultiProduct, false)
            show(itemBinding.clSingleImage, false)
            itemBinding.imvProduct1.visibility = View.INVISIBLE
            itemBinding.imvProduct2.visibility = View.INVISIBLE
            itemBinding.imvProduct3.visibility = View.INVISIBLE
            itemBinding.imvProduct4.visibility = View.INVISIBLE
            itemBinding.lyMoreImages.visibility = View.INVISIBLE
            show(itemBinding.lyButtonActionsOrders)
            show(itemBinding.btnPrimary)
            show(itemBinding.btnSecondary)
        }

        /**
         * Turns a button press into the code sent to the listener, using the same lower-cased
         * status strings as bind. The primary button sends -1 everywhere except "pendiente de
         * pago", where it sends CANCELAR_PEDIDO. Statuses without a case here send nothing.
         */
        private fun clickActionButtons(order: ModelPedidosV2, actionButton: Int) {
            when(order.nuevoEstatus.toString().trim().lowercase()){
                "pendiente de autorizar", "por autorizar" -> {
                    if (actionButton == primaryAction) {
                        onItemClickListener?.invoke(order, -1)
                    } else {
                        onItemClickListener?.invoke(order, HomePedidosActivity.CANCELAR_PEDIDO)
                    }
                }

                "preparando tu producto", "pendiente de recolección" -> {
                    if (actionButton == primaryAction) {
                        onItemClickListener?.invoke(order, -1)
                    } else {
                        onItemClickListener?.invoke(order, HomePedidosActivity.RASTREAR_ENVIO)
                    }
                }

                "cancelado", "pago rechazado" -> {
                    if (actionButton == primaryAction) {
                        onItemClickListener?.invoke(order, -1)
                    } else {
                        onItemClickListener?.invoke(order, HomePedidosActivity.VOLVER_COMPRAR)
                    }
                }

                "en camino" -> {
                    if (actionButton == primaryAction) {
                        onItemClickListener?.invoke(order, -1)
                    } else {
                        onItemClickListener?.invoke(order, HomePedidosActivity.RASTREAR_ENVIO)
                    }
                }

                "devolución iniciada" -> {
                    if (actionButton == primaryAction) {
                        onItemClickListener?.invoke(order, -1)
                    } else {

                        // Matches the labels set in bind: returnType "1" (barcode) opens the order
                        // detail. Every other returnType, including the guide case "0", sends
                        // GUARDAR_GUIA.
                        if(order.productoSingle?.returnType == "1"){
                            onItemClickListener?.invoke(order, HomePedidosActivity.DETAIL)
                        } else {
                            onItemClickListener?.invoke(order, HomePedidosActivity.GUARDAR_GUIA)
                        }
                    }
                }

                "pendiente de pago" -> {
                    if (actionButton == primaryAction) {
                        onItemClickListener?.invoke(order, HomePedidosActivity.CANCELAR_PEDIDO)
                    } else {
                        onItemClickListener?.invoke(order, HomePedidosActivity.CODIGO_PAGO)
                    }
                }
            }
        }

        /**
         * Keeps only the text between the first and second ":" of fechaCliente. If that text lacks
         * the phrase "te llega entre", the phrase is prepended, so "Estimado: lunes y martes"
         * becomes "Te llega entre lunes y martes". If it already contains the phrase, the text is
         * lower-cased and its first letter upper-cased, so "Estimado: TE LLEGA ENTRE lunes"
         * becomes "Te llega entre lunes". Input without a ":" throws on index 1 and returns "".
         */
        private fun processDateEstimatedDelivery(fechaCliente: String): String{
            return try {
                val splitFecha = fechaCliente.split(":")
                if (!splitFecha[1].lowercase().contains("te llega entre")) {
                    "Te llega entre ${splitFecha[1].trim()}"
                } else{
                    splitFecha[1].trim().lowercase().replaceFirstChar { it.uppercase() }
                }
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Returns true only when idFormaPago is in none of the six payment-method groups defined
         * on PendientePagoPedidosActivity. That true result selects the 48-hour refund message in
         * bind.
         */
        private fun verifyCashPay(idFormaPago: Int): Boolean {
            return !(PendientePagoPedidosActivity.FORMA_PAGO_TCD.contains(idFormaPago) ||
                    PendientePagoPedidosActivity.FORMA_PAGO_TIENDA_DEPARTAMENTAL_SEARS.contains(idFormaPago) ||
                    PendientePagoPedidosActivity.FORMA_PAGO_CREDITO_CLAROSHOP.contains(idFormaPago) ||
                    PendientePagoPedidosActivity.FORMA_PAGO_TELMEX.contains(idFormaPago) ||
                    PendientePagoPedidosActivity.FORMA_PAGO_PAYPAL.contains(idFormaPago) ||
                    PendientePagoPedidosActivity.FORMA_PAGO_TIENDA_DEPARTAMENTAL_SANBORNS.contains(idFormaPago))
        }
    }

    /**
     * Two entries count as the same order when their numPedido values match. Their contents count
     * as unchanged when they are equal under ModelPedidosV2's equals, and only then is a rebind
     * skipped.
     */
    class MyItemDiffCallback : DiffUtil.ItemCallback<ModelPedidosV2>() {
        override fun areItemsTheSame(oldItem: ModelPedidosV2, newItem: ModelPedidosV2): Boolean {
            return oldItem.numPedido == newItem.numPedido
        }

        override fun areContentsTheSame(oldItem: ModelPedidosV2, newItem: ModelPedidosV2): Boolean {
            return oldItem == newItem
        }
    }
}
