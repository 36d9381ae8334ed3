/*
 * Wires up a five-tab bottom bar held in ly. init gives every tab a click handler that passes the
 * tapped tab's id and the current tab's id to Router.actionMenu. It then highlights the current
 * tab and fills the cart badge from the stored "cartCounter" preference. menuSelected is the
 * current tab's number. setMenuSelected compares that number with each child's position in ly, so
 * the children's order must match the numbering.
 */
package com.melvirel.claroshop.functionsMain

import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.melvirel.claroshop.R
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.router.Router

class BottomBarAction(
    val activity: Activity,
    val menuSelected: Int,
    val ly: LinearLayout,
    val preferencesManager: SharedPreferencesManager
) {

        fun init() {

            val homeMenu = ly.findViewById<LinearLayout>(R.id.menu_home)
            val ofertasMenu = ly.findViewById<LinearLayout>(R.id.menu_ofertas)
            val creditoMenu = ly.findViewById<LinearLayout>(R.id.menu_credito_cs)
            val carritoMenu = ly.findViewById<LinearLayout>(R.id.menu_carrito)
            val masMenu = ly.findViewById<LinearLayout>(R.id.menu_mas)

            //***** TABS DEL FOOTER *****
            var idSelected = -2
            // Maps the tab number to the view id handed over as the current tab. 1 to 4 pick
            // ofertas, crédito, carrito and más, and any other value, 0 included, leaves the
            // placeholder -2.
            when(menuSelected){
                1 ->{ idSelected = ofertasMenu.id }
                2 ->{ idSelected = creditoMenu.id }
                3 ->{ idSelected = carritoMenu.id }
                4 ->{ idSelected = masMenu.id }
            }

            // All five handlers are the same; only it.id, the tapped tab's id, differs between
            // them. idSelected is captured as the when above left it.
            homeMenu.setOnClickListener { Router.actionMenu(activity, it.id, idSelected,preferencesManager) }
            ofertasMenu.setOnClickListener { Router.actionMenu(activity, it.id, idSelected,preferencesManager) }
            creditoMenu.setOnClickListener { Router.actionMenu(activity, it.id, idSelected,preferencesManager) }
            carritoMenu.setOnClickListener { Router.actionMenu(activity, it.id, idSelected,preferencesManager) }
            masMenu.setOnClickListener { Router.actionMenu(activity, it.id, idSelected,preferencesManager) }

            //***** LOCAL CART CONTENT *****
            setMenuSelected()
            localCart()
        }

        fun setMenuSelected(){
            val childCount = ly.childCount
            (0 until childCount).forEach{
                // Every child of ly is cast to LinearLayout, with child 0 taken as the indicator.
                // Outside the cart tab, children 1 and 2 are taken as the icon and the label.
                val ll = ly.getChildAt(it) as LinearLayout
                val indicator = ll.getChildAt(0)

                // Every tab but the cart is first reset to black_3. The one whose index equals
                // menuSelected then gets the main color and a visible indicator, so menuSelected 1
                // highlights child 1.
                if(ll.id!=R.id.menu_carrito){
                    val img = ll.getChildAt(1) as ImageView
                    val txt = ll.getChildAt(2) as TextView
                    img.imageTintList =  ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.black_3))
                    txt.setTextColor(ContextCompat.getColor(activity,R.color.black_3))

                    if(it==menuSelected){
                        indicator.visibility = View.VISIBLE
                        img.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.main))
                        txt.setTextColor(ContextCompat.getColor(activity,R.color.main))
                    } else {
                        indicator.visibility = View.INVISIBLE
                    }
                } else {
                    // The cart tab nests its icon and count in a ConstraintLayout at child 1. Its
                    // colors change to main only when menuSelected is 3, and its indicator is
                    // never touched here.
                    if(menuSelected==3){
                        val layBadge = ll.getChildAt(1) as ConstraintLayout
                        val txt = ll.getChildAt(2) as TextView
                        val txtNumber = layBadge.getChildAt(0) as TextView
                        val img = layBadge.getChildAt(1) as ImageView

                        img.imageTintList =  ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.main))
                        txt.setTextColor(ContextCompat.getColor(activity,R.color.main))
                        txtNumber.setTextColor(ContextCompat.getColor(activity,R.color.main))
                    }
                }
            }
        }

        fun localCart(){
            val cartNumber = ly.findViewById<TextView>(R.id.cartNumber)
            val cartCounter = preferencesManager.getStringPrefVal("cartCounter")
            // "0" clears the badge, and so does any value that fails to parse. A missing value
            // also clears it, since !! throws a NullPointerException that the catch below handles.
            // "5" shows 5 and "12" shows "+9".
            if(cartCounter!="0"){
                try {
                    if(cartCounter!!.toInt()>9){ cartNumber.text = "+9" } else { cartNumber.text = cartCounter }
                } catch (e: Exception){ cartNumber.text = "" }
            } else { cartNumber.text = "" }
        }
    }
