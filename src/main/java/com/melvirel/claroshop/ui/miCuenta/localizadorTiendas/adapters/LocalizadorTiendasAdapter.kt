/*
 * Supplies fragments to a ViewPager2 from two parallel lists. addFragment appends a page and its
 * tab title at the same index, so getTabTitle(i) names the page that createFragment(i) returns.
 */
package com.melvirel.claroshop.ui.miCuenta.localizadorTiendas.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The store locator's pages, one fragment per tab, in the order they are added.
 */
class LocalizadorTiendasAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    /**
     * A position past the last added page throws IndexOutOfBoundsException, both here and in
     * createFragment.
     */
    fun getTabTitle(position: Int): String = titles[position]

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
