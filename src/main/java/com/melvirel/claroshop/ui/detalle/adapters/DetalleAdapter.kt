/*
 * Builds the product detail tab pages from the product id. Only the size of pages is read, so its
 * contents never pick a fragment. Position 1 gives the similar-products fragment, and any other
 * position gives the summary fragment, which also receives the listener.
 */
package com.melvirel.claroshop.ui.detalle.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.ui.detalle.DetalleProductoFragment
import com.melvirel.claroshop.ui.detalle.DetalleSimilaresFragment

import java.util.ArrayList

class DetalleAdapter(
    fragmentManager: FragmentManager,
    val pages: ArrayList<Int>,
    val idProducto: String,
    val listener: InterfaceItems
) : FragmentStatePagerAdapter(fragmentManager){

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment {

        if (position == 1){
            return fragmentSimilares()
        }else{
            return fragmentDetalle()
        }

    }

    override fun getPageTitle(position: Int): CharSequence? = if (position == 0) "Resumen" else "Similares"

    private fun fragmentDetalle(): Fragment {
        return DetalleProductoFragment.newInstance(idProducto, listener)
    }

    private fun fragmentSimilares(): Fragment {
        return DetalleSimilaresFragment.newInstance(idProducto)
    }

    /**
     * POSITION_NONE makes every page count as removed on notifyDataSetChanged, so the pager
     * recreates all its fragments.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }



}
