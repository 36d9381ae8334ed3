/*
 * Shows a list of account statements, one row per ModelAccountStatements, and sets each row's text
 * from the statement's monthName. Callers pass lists to the ListAdapter's submitList, and the
 * Diffcallback companion decides how old and new lists are matched. A click on a row's lyRoot
 * passes that row's statement to the lambda given to setOnItemClickListener, if one was set.
 */
package com.melvirel.claroshop.ui.credito.usuarioConCredito.resumen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.databinding.WidgetItemStatusAccountBinding
import com.melvirel.claroshop.models.ModelAccountStatements

class AccountStatementsAdapter() :
    ListAdapter<ModelAccountStatements, AccountStatementsAdapter.AccountStatusViewHolder>(
        Diffcallback
    ) {

    /**
     * The row's click handler reads this field when the click happens, not when the row is bound,
     * so a listener set after rows are bound still gets their clicks. While it is null, clicks do
     * nothing.
     */
    private var onItemClickListener: ((ModelAccountStatements) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (ModelAccountStatements) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountStatusViewHolder {
        val binding = WidgetItemStatusAccountBinding.inflate(LayoutInflater.from(parent.context))
        return AccountStatusViewHolder(binding)
    }

    override fun onBindViewHolder(accountStatusViewHolder: AccountStatusViewHolder, position: Int) {
        val accountStatus = getItem(position)
        accountStatusViewHolder.bind(accountStatus)
    }

    /**
     * The companion object is itself the callback instance passed to the ListAdapter constructor.
     * Two items match only when both lists hold the very same instance, so a list of freshly built
     * objects is diffed as all-new rows.
     */
    companion object Diffcallback : DiffUtil.ItemCallback<ModelAccountStatements>() {
        override fun areItemsTheSame(
            oldItem: ModelAccountStatements,
            newItem: ModelAccountStatements
        ): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: ModelAccountStatements,
            newItem: ModelAccountStatements
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }

    inner class AccountStatusViewHolder(private val binding: WidgetItemStatusAccountBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(statementsAccount: ModelAccountStatements) {
            binding.apply {
                tvName.text = statementsAccount.monthName
                lyRoot.setOnClickListener {
                    onItemClickListener?.invoke(statementsAccount)
                }
            }
        }
    }
}
