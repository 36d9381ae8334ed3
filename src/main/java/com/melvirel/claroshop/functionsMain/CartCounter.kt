/*
 * Keeps the shopping-bag badge in step with the server's cart count. getCartCounter requests the
 * count for the cart id stored under "idCarrito". On success it passes cart.total_items to
 * setCartCounter, which saves it under "cartCounter" and redraws the badge through
 * Utils.setBadgeCount. localCart redraws from that saved value without a request. The badge
 * targets are the optional LayerDrawable and MenuItem given to the constructor.
 */
package com.melvirel.claroshop.functionsMain

import android.app.Activity
import android.graphics.drawable.LayerDrawable
import android.view.MenuItem

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics

/***
 *
 * Conteo del carrito de compras
 *
 */

class CartCounter(val activity: Activity, val preferencesManager: SharedPreferencesManager, val api: ApiRepository, val localLayerDrawable: LayerDrawable?=null, val bolsaItem:MenuItem?=null, val fromHome:Boolean=false) {

    //***** MI CARRITO *****
    fun getCartCounter(){
        val idCarrito = preferencesManager.getStringPrefVal("idCarrito")
        // With no cart id stored, no request is made and the badge keeps its last value.
        if(idCarrito!=""){
            dataAccess { api.simpleGet("app/v1/cart-counter/$idCarrito") }.observe(MyLifecycleOwner()) { response ->
                when (response.status) {
                    NetworkResponse.Status.SUCCESS -> {
                        val res = convertToObject(response.data?.string())
                        val data = res.getJSONObject("data")

                        // A success without a cart object changes nothing. Error and loading
                        // states are ignored too, so a failed call leaves the stored count as it
                        // was.
                        if (data.has("cart")) {
                            // A missing total_items makes getString throw a JSONException, which
                            // is printed and recorded in Crashlytics.
                            try {
                                setCartCounter((data.getJSONObject("cart")).getString("total_items"))
                            } catch (t: Throwable) {
                                t.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(t)
                            }
                        }
                    }
                    NetworkResponse.Status.ERROR -> { }
                    NetworkResponse.Status.LOADING -> {}
                }
            }
        }
    }

    fun localCart(){
        val cartCounter = preferencesManager.getStringPrefVal("cartCounter")
        // A stored "0" skips the call, so the badge keeps whatever it last showed. Unlike
        // setCartCounter, this path passes fromHome on.
        if(cartCounter!="0"){
            Utils.setBadgeCount(activity, localLayerDrawable,bolsaItem,cartCounter,fromHome)
        }
    }

    private fun setCartCounter(data:String){
        // A total of "0" is saved and shown too (the badge draws no number for it), so an emptied
        // cart clears the stored counter and the badge.
        preferencesManager.setStringPrefVal("cartCounter", data)
        Utils.setBadgeCount(activity, localLayerDrawable,bolsaItem,data)
    }
}
