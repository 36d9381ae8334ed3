/*
 * Converts dp values into pixels through the context's display metrics.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.util.TypedValue

class Utils {
    companion object {
        fun dpToPx(context: Context, dp: Float): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

        /**
         * toInt() truncates toward zero: 3 dp at density 1.5 gives 4.5 px, which becomes 4.
         */
        fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat()).toInt()

        fun dpToPxFromInt(context: Context, dp: Int): Float = dpToPx(context, dp.toFloat())
    }
}
