/*
 * Draws each installment plan as a tappable row and reports a tap to the InterfaceItems listener,
 * passing that row's selection model. The list is empty until dataChange swaps in new plans and
 * redraws every row.
 */
package com.melvirel.claroshop.ui.caja.paypal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.databinding.WidgetPaypalMesesBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.PaypalMesesModel
import com.melvirel.claroshop.utils.Utils
import org.json.JSONObject

class CajaPaypalMesesAdapter(private val context: Context, private val listener: InterfaceItems) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var models: List<PaypalMesesModel> = emptyList()

    inner class PaypaylMesesHolder(private val itemBinding: WidgetPaypalMesesBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {
            val model = models[position]

            // For example, months 6 gives "6 Pagos mensuales de" plus the formatted payment, while
            // months 1 or 0 gives "Un solo pago de".
            itemBinding.tvName.text = if (model.months > 1) "${model.months} Pagos mensuales de ${Utils.numberFormat(model.payment)}" else "Un solo pago de ${Utils.numberFormat(model.payment)}"

            // The text is shown only if both the discount amount and the percentage are above
            // zero. Otherwise it is hidden, which also clears state left by a recycled row.
            if (model.discount > 0.0 && model.discountPercentage > 0.0) {
                itemBinding.tvPromotion.visibility = View.VISIBLE
                itemBinding.tvPromotion.text = "Con un ${model.discountPercentage}% de descuento por pagar con PayPal"
            } else {
                itemBinding.tvPromotion.visibility = View.GONE
            }

            // The object is stored as a reference, not as JSON text, so the activity can cast it
            // back to PaypalSelectedMesModel.
            val obj = JSONObject()
            obj.put("model", model.model)

            itemBinding.lRoot.setOnClickListener {
                listener.itemClick("setMensualidadPaypal", obj)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = WidgetPaypalMesesBinding.inflate(inflater, parent, false)
        return PaypaylMesesHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // There is only one holder type, so every row goes through bind.
        when (holder) {
            is PaypaylMesesHolder -> holder.bind(position)
        }
    }

    override fun getItemCount(): Int = models.size

    /**
     * Replaces the list reference instead of merging. Duplicates are kept as they are, and every
     * row is rebound.
     */
    fun dataChange(list: List<PaypalMesesModel>) {
        models = list
        notifyDataSetChanged()
    }

}
