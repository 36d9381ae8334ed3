/*
 * Lists credit movements, one row per ModelMovements, and fills in each row's description, amount,
 * installment count, date and a style picked from the first icon code. Lists arrive through the
 * ListAdapter's submitList and are matched by the Diffcallback companion. Each bind rewrites a
 * reused row's views from a single item, so any view that bind leaves untouched keeps whatever an
 * earlier item put there.
 */
package com.melvirel.claroshop.ui.credito.usuarioConCredito.resumen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetItemCustomCreditBinding
import com.melvirel.claroshop.models.ModelMovements
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions

class CustomCreditAdapter() :
    ListAdapter<ModelMovements, CustomCreditAdapter.CustomCreditViewHolder>(Diffcallback) {

    private var onItemClickListener: ((ModelMovements) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (ModelMovements) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomCreditViewHolder {
        // Each new holder gets a fresh binding. RecyclerView then reuses holders across positions,
        // which is why bind has to overwrite every view it relies on.
        val binding = WidgetItemCustomCreditBinding.inflate(LayoutInflater.from(parent.context))
        return CustomCreditViewHolder(binding)
    }

    override fun onBindViewHolder(customCreditViewHolder: CustomCreditViewHolder, position: Int) {
        val customCredit = getItem(position)
        customCreditViewHolder.bind(customCredit)
    }

    inner class CustomCreditViewHolder(private val binding: WidgetItemCustomCreditBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every call sets the title, amount and subtitle. The date, icon and colors are set only
         * when their input passes the checks below, so they can carry over from an earlier bind of
         * the same holder.
         */
        fun bind(customCredit: ModelMovements) {
            binding.apply {
                tvTitle.text = customCredit.transactionDescription
                tvAmount.text = customCredit.importe?.let { Utils.numberFormat(it, 2) }.toString()
                // More than one installment takes the plural word: 3 gives "3 mensualidades",
                // while 1 gives "1 mensualidad".
                if (UtilsFunctions.orZero(customCredit.mensualidades) > 1) {
                    tvSubtitle.text = "${customCredit.mensualidades} mensualidades"
                } else {
                    tvSubtitle.text = "${customCredit.mensualidades} mensualidad"
                }

                // dateActivity ends in yyMMdd; reorder it as dd-MM-yy before formatting
                if (UtilsFunctions.orZero(customCredit.dateActivity?.length) >= 6) {
                    // Example: "240315" is split into ["24", "03", "15"] and passed on as
                    // "15-03-24". A value shorter than six characters skips this block, so tvDate
                    // keeps what the recycled holder last showed.
                    val list = customCredit.dateActivity?.takeLast(6)?.chunked(2)
                    if (UtilsFunctions.orZero(list?.size) >= 3) {
                        val date =
                            Utils.converDateFormat("${list?.get(2)}-${list?.get(1)}-${list?.get(0)}")
                                .toString()
                        // The converted text must split into at least three dash-separated parts.
                        // Part 1 must parse as an integer month number for getMonthString, and
                        // parts 2 and 0 are shown before and after the month.
                        val splitDate = date.split("-")
                        tvDate.text =
                            "${splitDate[2]} ${Utils.getMonthString(splitDate[1].toInt(), true)} ${splitDate[0]}"
                    }
                }

                // Only the first icon picks the style, and an empty list counts as null. A
                // null or any value outside 1–4 sets no drawable or colors, so a recycled holder
                // keeps the previous item's look.
                when (customCredit.iconos?.firstOrNull()?.icon) {
                    // Style 1 uses the text color for both the title and the amount, while style 2
                    // switches both to the success color.
                    1 -> {
                        // abonos
                        imvIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                binding.root.resources,
                                R.drawable.ic_abono,
                                null
                            )
                        )
                        tvTitle.setTextColor(
                            AppCompatResources.getColorStateList(
                                binding.root.context, R.color.text
                            )
                        )
                        tvAmount.setTextColor(
                            AppCompatResources.getColorStateList(
                                binding.root.context, R.color.text
                            )
                        )
                    }

                    2 -> {
                        // compras
                        imvIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                binding.root.resources,
                                R.drawable.ic_compra,
                                null
                            )
                        )
                        tvTitle.setTextColor(
                            AppCompatResources.getColorStateList(
                                binding.root.context, R.color.success
                            )
                        )
                        tvAmount.setTextColor(
                            AppCompatResources.getColorStateList(
                                binding.root.context, R.color.success
                            )
                        )
                    }

                    // Style 3 is the only mixed case: the title keeps the text color and only the
                    // amount turns to success.
                    3 -> {
                        // reembolso
                        imvIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                binding.root.resources,
                                R.drawable.ic_reembolso,
                                null
                            )
                        )
                        tvTitle.setTextColor(
                            AppCompatResources.getColorStateList(
                                binding.root.context, R.color.text
                            )
                        )
                        tvAmount.setTextColor(
                            AppCompatResources.getColorStateList(
                                binding.root.context, R.color.success
                            )
                        )
                    }

                    // Style 4 has the same colors as style 1 and differs only in its drawable.
                    4 -> {
                        // cargos financieros
                        imvIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                binding.root.resources,
                                R.drawable.ic_cargo_financiero,
                                null
                            )
                        )
                        tvTitle.setTextColor(
                            AppCompatResources.getColorStateList(
                                binding.root.context, R.color.text
                            )
                        )
                        tvAmount.setTextColor(
                            AppCompatResources.getColorStateList(
                                binding.root.context, R.color.text
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Two items match only when the same instance appears in both lists. Contents are compared by
     * dateActivity alone, so a change to any other field of a matched item is not treated as a
     * content change and does not rebind that row.
     */
    companion object Diffcallback : DiffUtil.ItemCallback<ModelMovements>() {
        override fun areItemsTheSame(
            oldItem: ModelMovements,
            newItem: ModelMovements
        ): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: ModelMovements,
            newItem: ModelMovements
        ): Boolean {
            return oldItem.dateActivity == newItem.dateActivity
        }
    }
}
