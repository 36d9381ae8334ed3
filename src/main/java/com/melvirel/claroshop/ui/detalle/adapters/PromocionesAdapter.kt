/*
 * Shows monthly-payment options in a RecyclerView through ListAdapter, which diffs each submitted
 * list against the old one using Diffcallback and then binds only the changed rows. Each row turns
 * one MonthlyPayments into a single line of text.
 */
package com.melvirel.claroshop.ui.detalle.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.databinding.WidgetPromocionesItemBinding
import com.melvirel.claroshop.models.MonthlyPayments
import com.melvirel.claroshop.utils.Utils

class PromocionesAdapter :
    ListAdapter<MonthlyPayments, PromocionesAdapter.PromocionesViewHolder>(Diffcallback) {

    private var onItemClickListener: ((MonthlyPayments) -> Unit)? = null

    companion object Diffcallback : DiffUtil.ItemCallback<MonthlyPayments>() {

        /**
         * Identity comparison means rows match only when the same object is submitted again. A
         * list of freshly built objects is treated as entirely new rows.
         */
        override fun areItemsTheSame(
            oldItem: MonthlyPayments,
            newItem: MonthlyPayments
        ): Boolean =
            oldItem === newItem

        /**
         * Contents count as unchanged whenever months match, so a changed price alone does not
         * trigger a rebind of the row.
         */
        override fun areContentsTheSame(
            oldItem: MonthlyPayments,
            newItem: MonthlyPayments
        ): Boolean =
            oldItem.months == newItem.months
    }

    fun setOnItemClickListener(onItemClickListener: (MonthlyPayments) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PromocionesAdapter.PromocionesViewHolder {
        val binding = WidgetPromocionesItemBinding.inflate(LayoutInflater.from(parent.context))
        return PromocionesViewHolder(binding)
    }

    override fun onBindViewHolder(
        promocionesViewHolder: PromocionesAdapter.PromocionesViewHolder,
        position: Int
    ) {
        val promos = getItem(position)
        promocionesViewHolder.bind(promos)
    }

    inner class PromocionesViewHolder(private val binding: WidgetPromocionesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(monthlyPayments: MonthlyPayments) {

            // For example, months "1" yields "Un solo pago" and months "6" yields "6 pagos
            // mensuales". Either text is followed by " de ", the price formatted with 0 as the
            // second argument, and an asterisk.
            var monthly = if (monthlyPayments.months == "1") "Un solo pago" else "${monthlyPayments.months} pagos mensuales"
            binding.tvMonthlyRow.text =
                "$monthly" + " de ${Utils.numberFormat(monthlyPayments.price.toDouble(), 0)}*"
        }

    }

}
