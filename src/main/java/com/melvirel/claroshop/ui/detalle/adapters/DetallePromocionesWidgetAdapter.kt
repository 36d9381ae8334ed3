/*
 * Feeds a ViewPager2 with promotion fragments for one product. The number of pages is the size of
 * pages, but its values are never read.
 */
package com.melvirel.claroshop.ui.detalle.adapters

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melvirel.claroshop.ui.detalle.promociones.PromocionesMsiFragment
import com.melvirel.claroshop.ui.detalle.promociones.PromocionesSearsFragment

import java.util.ArrayList

class DetallePromocionesWidgetAdapter(
    fragment: FragmentActivity,
    private val pages: ArrayList<Int>,
    private val viewPromotionSears: View?,
    private val viewPromotionMsi: View?,
    private val idProducto: String
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment {

        // The Sears promotion appears only at position 0 and only when its view was passed.
        // Otherwise, for instance when the Sears view is null, position 0 shows the bank
        // installments fragment, as every other position does.
        if (position == 0 && viewPromotionSears != null) return fragmentSears()

        return fragmentBancarias()
    }

    private fun fragmentSears(): Fragment {
        return  PromocionesSearsFragment.newInstance(viewPromotionSears!!, idProducto)
    }

    private fun fragmentBancarias(): Fragment {
        return PromocionesMsiFragment.newInstance(viewPromotionMsi!!, idProducto)
    }
}
