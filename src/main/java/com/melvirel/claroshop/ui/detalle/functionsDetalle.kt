/*
 * Appends the payment-promotion rows of a product detail to a LinearLayout that the caller
 * supplies. Each helper inflates its own title, row and divider bindings and adds them in call
 * order. None of them clears parent, so calling a helper twice draws its block twice. The fontSize
 * flag makes the title 17sp bold and rows 16sp, wherever a helper applies it.
 */
package com.melvirel.claroshop.ui.detalle

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.melvirel.claroshop.databinding.WidgetSubTitlePromotionBinding
import com.melvirel.claroshop.databinding.WidgetTitlePromotionBinding
import com.melvirel.claroshop.databinding.WidgetViewLineBinding
import com.melvirel.claroshop.utils.Utils
import org.json.JSONArray
import org.json.JSONException

/**
 * The helpers live in the companion object, so they are called on the class name without an
 * instance.
 */
class functionsDetalle {
    companion object {
        /**
         * Draws a title, one row per plan and a divider. Every element of bestPlan needs an int
         * "months" and a number "monthly_payments"; otherwise getInt or getDouble throws
         * JSONException to the caller, after the title and any earlier rows are already added. An
         * empty array draws only the title and the divider.
         */
        @SuppressLint("SetTextI18n")
        @Throws(JSONException::class)
        fun drawMejorPlan(
            context: Context,
            parent: LinearLayout,
            title: String,
            bestPlan: JSONArray,
            fontSize: Boolean = false
        ) {
            // Inflated with no parent, so the root's layout_* attributes are dropped and parent
            // applies its default layout params in addView.
            val itemMainBinding = WidgetTitlePromotionBinding.inflate(
                LayoutInflater.from(context), null, false
            )
            itemMainBinding.tvTitle.setText(title)
            if (fontSize) {
                itemMainBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                itemMainBinding.tvTitle.setTypeface(
                    itemMainBinding.tvTitle.typeface, Typeface.BOLD
                )
            }
            parent.addView(itemMainBinding.root)
            val countMejorPlan = bestPlan.length()
            for (i in 0..<countMejorPlan) {
                val item = bestPlan.getJSONObject(i)
                val itemSubBinding = WidgetSubTitlePromotionBinding.inflate(
                    LayoutInflater.from(context), null, false
                )
                val months = item.getInt("months")
                val monthly_payments = item.getDouble("monthly_payments")
                // A plan with months 12 and monthly_payments 1500.0 reads "12 mensualidades fijas
                // de " followed by Utils.numberFormat(1500.0).
                itemSubBinding.tvTitle.setText(
                    months.toString()
                            + " mensualidades fijas de " + Utils.numberFormat(monthly_payments)
                )
                if (fontSize) {
                    itemSubBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                }
                parent.addView(itemSubBinding.root)
            }
            // The divider closes the block, so blocks drawn one after another stay visually
            // separated.
            val viewLineBinding = WidgetViewLineBinding.inflate(
                LayoutInflater.from(context), null, false
            )
            parent.addView(viewLineBinding.root)
        }

        /**
         * Uses the same title, row and divider layout but with a single fixed subtitle. Here
         * fontSize changes only the title; the subtitle keeps its layout size.
         */
        fun drawCreditoRevolvente(
            context: Context,
            parent: LinearLayout,
            title: String,
            subTitle: String,
            fontSize: Boolean = false
        ) {
            val itemMainBinding = WidgetTitlePromotionBinding.inflate(
                LayoutInflater.from(context), null, false
            )
            itemMainBinding.tvTitle.setText(title)
            if (fontSize) {
                itemMainBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                itemMainBinding.tvTitle.setTypeface(
                    itemMainBinding.tvTitle.typeface, Typeface.BOLD
                )
            }
            parent.addView(itemMainBinding.root)
            val itemSubBinding = WidgetSubTitlePromotionBinding.inflate(
                LayoutInflater.from(context), null, false
            )
            itemSubBinding.tvTitle.setText(subTitle)
            parent.addView(itemSubBinding.root)
            val viewLineBinding = WidgetViewLineBinding.inflate(
                LayoutInflater.from(context), null, false
            )
            parent.addView(viewLineBinding.root)
        }

        /**
         * Adds just one subtitle row, with no title and no divider before or after it.
         */
        fun drawMSISears(
            context: Context,
            parent: LinearLayout,
            subTitle: String,
            fontSize: Boolean = false
        ) {
            val itemSubBinding = WidgetSubTitlePromotionBinding.inflate(
                LayoutInflater.from(context), null, false
            )
            itemSubBinding.tvTitle.setText(subTitle)
            // 16sp matches the plan rows that drawMejorPlan draws when fontSize is set.
            if (fontSize) {
                itemSubBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            }
            parent.addView(itemSubBinding.root)
        }
    }
}
