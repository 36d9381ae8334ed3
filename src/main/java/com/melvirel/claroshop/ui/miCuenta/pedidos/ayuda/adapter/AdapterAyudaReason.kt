/*
 * Shows ModelAyudaDinamicaReasonSon entries as tappable rows and reports the tapped entry to a
 * callback supplied by the caller. Submitted lists are diffed with the companion callback. Each
 * holder writes reason into tvReason and sets a click on lyRoot that forwards that same entry.
 * Taps do nothing until setOnItemClickListener has been called.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.databinding.ItemReasonHelpBinding
import com.melvirel.claroshop.models.ModelAyudaDinamicaReasonSon

class AdapterAyudaReason :
    ListAdapter<ModelAyudaDinamicaReasonSon, AdapterAyudaReason.ReasonViewHolder>(
        Diffcallback
    ) {

    companion object Diffcallback : DiffUtil.ItemCallback<ModelAyudaDinamicaReasonSon>() {
        override fun areItemsTheSame(
            oldItem: ModelAyudaDinamicaReasonSon,
            newItem: ModelAyudaDinamicaReasonSon
        ): Boolean {
            // Matching is by reference, so a freshly built list of equal objects replaces every
            // row instead of rebinding them.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: ModelAyudaDinamicaReasonSon,
            newItem: ModelAyudaDinamicaReasonSon
        ): Boolean {
            // Only id is compared, and this check runs only for pairs that areItemsTheSame has
            // already accepted.
            return oldItem.id == newItem.id
        }
    }

    /**
     * The click lambda reads this field when the row is tapped, not when it is bound. A listener
     * set after rows are displayed therefore still receives taps.
     */
    private var onItemClickListener: ((ModelAyudaDinamicaReasonSon) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (ModelAyudaDinamicaReasonSon) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val binding = ItemReasonHelpBinding.inflate(LayoutInflater.from(parent.context))
        return ReasonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val article = getItem(position)
        holder.bind(article)
    }


    inner class ReasonViewHolder(private val binding: ItemReasonHelpBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(reason: ModelAyudaDinamicaReasonSon) {
            with(binding) {
                tvReason.text = reason.reason

                // The listener is set again on every bind, so a recycled holder reports the entry
                // it currently shows rather than an earlier one.
                lyRoot.setOnClickListener {
                    onItemClickListener?.invoke(reason)
                }
            }
        }
    }
}
