/*
 * Shows installment plans as rows with a radio button in a RecyclerView, fed by lists submitted to
 * ListAdapter and diffed by Diffcallback. Each bind sets the row text and takes the checked state
 * from the model's isSelected, so the adapter never toggles selection itself. A tap on the row or
 * on the radio button hands the bound item to onItemClickListener, which does nothing until it is
 * set.
 */
package com.melvirel.claroshop.ui.credito.checkout.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.databinding.WidgetPromotionsCheckoutBinding
import com.melvirel.claroshop.models.ModelDetailInstallments
import com.melvirel.claroshop.utils.UtilsFunctions.orZero

class AdapterInstallmentsCheckout : ListAdapter<ModelDetailInstallments, AdapterInstallmentsCheckout.InstallmentsViewHolder>(Diffcallback) {

    /**
     * The setter gets its own JVM name because otherwise it would have the same JVM signature as
     * setOnItemClickListener below, and the class would not compile.
     */
    @set:JvmName("setOnItemClickListener_2")
    var onItemClickListener: ((ModelDetailInstallments) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (ModelDetailInstallments) -> Unit){
        this.onItemClickListener = onItemClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallmentsViewHolder {
        // The row is inflated without a parent; RecyclerView attaches the returned view itself.
        val binding = WidgetPromotionsCheckoutBinding.inflate(LayoutInflater.from(parent.context))
        return InstallmentsViewHolder(binding)
    }

    override fun onBindViewHolder(installmentsViewHolder: InstallmentsViewHolder, position: Int) {
        val installments = getItem(position)
        installmentsViewHolder.bind(installments)
    }

    inner class InstallmentsViewHolder(private val binding: WidgetPromotionsCheckoutBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(installments: ModelDetailInstallments){
            // The states are matched in order: without state_checked the button is grey, and when
            // it is checked it is red.
            val colorStates = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                ),
                intArrayOf(
                    Color.GRAY,
                    Color.RED
                )
            )
            binding.rbPropotionSelected.buttonTintList = colorStates
            // With installment 1 this gives "1 mensualidad de X"; with 6 it gives "6 mensualidades
            // de X". A null count goes to the plural branch because orZero turns it into 0.
            binding.tvName.text = if(installments.installment.orZero() == 1) "1 mensualidad de ${installments.installmentAmountCurrency}" else "${installments.installment} mensualidades de ${installments.installmentAmountCurrency}"
            // A null isSelected shows as unchecked.
            binding.rbPropotionSelected.isChecked = installments.isSelected == true

            binding.lyRoot.setOnClickListener {
                onItemClickListener?.invoke(installments)
            }

            // The radio button handles its own clicks, so the root listener would not fire for it;
            // both send the same item.
            binding.rbPropotionSelected.setOnClickListener {
                onItemClickListener?.invoke(installments)
            }
        }
    }



    /**
     * Rows match only when they are the same object. Contents count as equal when only the
     * installment count matches, so a change to isSelected or the amount alone does not rebind a
     * row.
     */
    companion object Diffcallback : DiffUtil.ItemCallback<ModelDetailInstallments>(){
        override fun areItemsTheSame(oldItem: ModelDetailInstallments, newItem: ModelDetailInstallments): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: ModelDetailInstallments, newItem: ModelDetailInstallments): Boolean {
            return oldItem.installment == newItem.installment
        }
    }
}
