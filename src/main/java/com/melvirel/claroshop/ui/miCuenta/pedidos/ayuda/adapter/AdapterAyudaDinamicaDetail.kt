/*
 * Shows a list of ModelAyudaDinamicaDetailValue entries in a RecyclerView, one text row per entry.
 * ListAdapter diffs each submitted list with the companion callback. Object identity decides
 * whether two entries are the same row, and textString decides whether that row must be rebound.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder passes the entry at a position
 * to its holder, which writes textString into tvTexto.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.databinding.ItemRecomendationHelpBinding
import com.melvirel.claroshop.models.ModelAyudaDinamicaDetailValue

class AdapterAyudaDinamicaDetail :
    ListAdapter<ModelAyudaDinamicaDetailValue, AdapterAyudaDinamicaDetail.RecomendationViewHolder>(
        Diffcallback
    ) {

    /**
     * Because items match only by reference, submitting a new list of equal copies counts as
     * all-new rows. For example, replacing [a] with a copy a2 whose textString is the same gives
     * one removal and one insertion, not a rebind.
     */
    companion object Diffcallback : DiffUtil.ItemCallback<ModelAyudaDinamicaDetailValue>() {
        override fun areItemsTheSame(
            oldItem: ModelAyudaDinamicaDetailValue,
            newItem: ModelAyudaDinamicaDetailValue
        ): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: ModelAyudaDinamicaDetailValue,
            newItem: ModelAyudaDinamicaDetailValue
        ): Boolean {
            // textString is the only field compared because it is the only field the row displays.
            // A change in any other field leaves an existing row as it is.
            return oldItem.textString == newItem.textString
        }
    }

    private var onItemClickListener: ((ModelAyudaDinamicaDetailValue) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (ModelAyudaDinamicaDetailValue) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecomendationViewHolder {
        val binding = ItemRecomendationHelpBinding.inflate(LayoutInflater.from(parent.context))
        return RecomendationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecomendationViewHolder, position: Int) {
        // getItem reads from the list most recently submitted and diffed by ListAdapter.
        val article = getItem(position)
        holder.bind(article)
    }


    inner class RecomendationViewHolder(private val binding: ItemRecomendationHelpBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(recomendation: ModelAyudaDinamicaDetailValue) {
            with(binding) {
                // Rows are bound by text only, and no click handling is attached here.
                tvTexto.text = recomendation.textString
            }
        }
    }
}
