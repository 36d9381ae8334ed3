/*
 * Sends wish-list additions and removals to the API and builds the JSON bodies for wish-list and
 * cart requests. getObjProductWishList builds the kind of body the add and delete calls send. Each
 * call adds the stored access token as a Bearer header and watches the response through a new
 * MyLifecycleOwner. A snackbar appears on success only when condition is true, and loading and
 * error statuses do nothing.
 */
package com.melvirel.claroshop.functionsMain

import android.content.Context
import android.view.View
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.utils.CustomSnack
import org.json.JSONArray
import org.json.JSONObject

class MainFunctions {

    companion object{

        /**
         * When condition is false the request still runs, but the user gets no feedback on success
         * or failure.
         */
        fun addProductToWishListSnack(
            obj:JSONObject,
            context:Context,
            view:View,
            listener:InterfaceItems,
            preferencesManager:SharedPreferencesManager,
            api:ApiRepository,
            condition:Boolean = false
        ){
            dataAccess {
                api.post(
                    "app/v1/wish-list",
                    createRequestBody(obj),
                    "Bearer " + preferencesManager.getStringPrefVal("access_token")
                )
            }
                .observe(MyLifecycleOwner()){
                    // The new owner is already STARTED, so this observer gets status updates at
                    // once without being tied to a screen.
                    when(it.status){
                        NetworkResponse.Status.LOADING->{
                        }
                        NetworkResponse.Status.ERROR->{
                        }
                        NetworkResponse.Status.SUCCESS->{
                            if (condition){
                                // The last argument, 2, goes to CustomSnack unchanged; the delete
                                // path passes 3 with the same action label.
                                CustomSnack(context,view,listener)
                                    .showMessageAction(
                                        "Ver lista de deseos",
                                        "\u00a1Agregado a tu lista de deseos!",
                                        2
                                    )
                            }
                        }
                    }
                }
        }


        /**
         * Does the same as the add path but sends obj as a DELETE to the same endpoint, with the
         * same header and the same success-only snackbar.
         */
        fun deleteProductWishListSnack(
            obj:JSONObject,
            context:Context,
            view:View,
            listener:InterfaceItems,
            preferencesManager:SharedPreferencesManager,
            api:ApiRepository,
            condition:Boolean = false
        ){
            dataAccess {
                api.delete(
                    "app/v1/wish-list",
                    createRequestBody(obj),
                    "Bearer " + preferencesManager.getStringPrefVal("access_token")
                )
            }
                .observe(MyLifecycleOwner())
                {
                    when(it.status){
                        NetworkResponse.Status.ERROR->{

                        }
                        NetworkResponse.Status.LOADING->{
                        }
                        NetworkResponse.Status.SUCCESS->{
                            if (condition){
                                CustomSnack(context,view,listener)
                                    .showMessageAction(
                                        "Ver lista de deseos",
                                        "\u00a1Eliminado de tu lista de deseos!",
                                        3
                                    )
                            }
                        }
                    }
                }
        }




        /**
         * Wraps one product id in a one-element products array, so "123" gives
         * {"products":["123"],"token":<stored access_token>}; the token travels in the body as
         * well as in the Bearer header.
         */
        fun getObjProductWishList(
            idProducto:String,
            preferencesManager: SharedPreferencesManager
        ):JSONObject{
            val obj = JSONObject()
            val arreglo = JSONArray().put(idProducto)
            obj.put("products",arreglo)
            obj.put("token",preferencesManager.getStringPrefVal("access_token"))
            return obj
        }

        /**
         * Builds the cart-add body for a single line item; with the defaults, "55" gives
         * {"products":[{"csId":"55","childrenSku":"0","quantity":1}],"owner":<stored idCarrito>}.
         * preferencesManager comes last and has no default, so a call that skips childrenSku or
         * quantity must pass it by name.
         */
        fun getObjectCarritoAdd(
            idProducto:String,
            childrenSku:String = "0",
            quantity:Int = 1,
            preferencesManager: SharedPreferencesManager
        ):JSONObject{
            val obj = JSONObject()
            val productos = JSONObject()
            productos.put("csId",idProducto)
            productos.put("childrenSku",childrenSku)
            productos.put("quantity",quantity)
            val arreglo = JSONArray().put(productos)
            obj.put("products",arreglo)
            obj.put("owner",preferencesManager.getStringPrefVal("idCarrito"))
            return obj
        }
    }

}
