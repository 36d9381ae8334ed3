/*
 * Sends the user to the right screen after login, based on an integer code for where they came
 * from, and resets the stored session on logout. validateTogo maps each code to one navigation
 * call, and most of those calls clear the back stack. clearDataAndGoLogin runs
 * validatePreferenceBeforeClear, then opens either SSO login or home.
 * validatePreferenceBeforeClear works in a fixed order: it reads a set of preferences, wipes
 * storage, writes those values back, detaches Emarsys, and saves a new chat UUID.
 */
package com.melvirel.claroshop.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.ActionBarCP
import com.melvirel.claroshop.models.ProductSelectedTienda
import com.melvirel.claroshop.ui.home.HomeActivity
import com.emarsys.Emarsys
import java.util.UUID

class RouterLogin {


    companion object {

        /**
         * The branches are checked from top to bottom, so the first code that matches wins.
         * productSelected is used only by the recoge-tienda, afiliados (its sku) and
         * product-to-mesa branches, and genericValue only by livestream, referidos, mesa
         * middleware and checkout. For example, code 22 (VIEW_COMING_DETALLE_PRODUCTO) matches no
         * branch and falls through to goHome.
         */
        public fun validateTogo(activity: Activity, viewComing: Int, productSelected: ProductSelectedTienda, genericValue: String = "") {

            if (viewComing == ActionBarCP.VIEW_COMING_CP_HOME) {
                // Both ActionBarCP codes open HomeActivity and pass the code along as an extra.
                // Only the home code clears the stack; the search code uses goCpAction's default
                // of false.
                goCpAction(activity, ActionBarCP.VIEW_COMING_CP_HOME, HomeActivity::class.java, true)
            } else if (viewComing == ActionBarCP.VIEW_COMING_CP_BUSCADOR) {
                goCpAction(activity, ActionBarCP.VIEW_COMING_CP_BUSCADOR, HomeActivity::class.java)
            } else if (viewComing == VIEW_COMING_MI_CUENTA) {
                Router.goMiCuenta(activity)
            } else if (viewComing == VIEW_COMING_PEDIDOS) {
                Router.goPedidos(activity, true)
            } else if (viewComing == VIEW_COMING_WISH_LIST) {
                Router.goWishList(activity, true)
            } else if (viewComing == VIEW_COMING_CARRITO) {
                Router.goCarrito(activity, true)
            } else if (viewComing == VIEW_COMING_CREDITO_MIDDLEWARE) {
                RouterCredito.goCreditoMiddleware(activity, clearStack = true)
            } else if (viewComing == VIEW_COMING_DETALLE_RECOGE_TIENDA) {
                Router.goCajaRecogeTienda(activity, productSelected, true)
            } else if(viewComing == VIEW_COMING_MESA_REGALOS_CREAR){
                RouterMesaRegalos.goCrearMesa1(activity, true)
            }else if(viewComing == VIEW_COMING_AFILIADOS){
                Router.goAfiliadosMiddleware(activity, productSelected.sku, clearStack = true)
            }else if(viewComing == VIEW_COMING_LIVESTREAM){
                Router.goLiveStreamMiddleware(activity, genericValue, clearStack = true)
            }else if(viewComing == VIEW_COMING_REFERIDOS){
                // Referidos goes through the same livestream middleware, told apart only by the
                // literal 20, which equals VIEW_COMING_REFERIDOS.
                Router.goLiveStreamMiddleware(activity, genericValue, clearStack = true, viewComing = 20)
            }else if (viewComing == VIEW_COMING_BUSCAR_MESA){
                RouterMesaRegalos.goMesaBuscar(activity, true)
            }else if (viewComing == VIEW_COMING_DETALLE_PRODUCT_TO_MESA){
                RouterMesaRegalos.goMesaRegalosAddFromDetalleProducto(activity, productSelected, true)
            }else if (viewComing == VIEW_COMING_MIDDLEWARE_MESA){
                RouterMesaRegalos.goMesaMiddleware(activity, true, genericValue)
            }else if (viewComing == VIEW_COMING_CHECKOUT){
                // For checkout, genericValue carries the checkout token into the credit
                // middleware.
                RouterCredito.goCreditoMiddleware(activity, clearStack = true, viewComing = VIEW_COMING_CHECKOUT, tokenCheckout = genericValue)
            }else if(viewComing == VIEW_COMING_CHAT_CLARA){
                // Chat returns the user by closing this activity, so whatever screen lies below it
                // in the back stack shows again, and no new screen starts.
                activity.finish()
            }else{
                // Any code not listed above, including unknown values, ends at home.
                Router.goHome(activity, true, true)
            }


        }

        /**
         * Puts viewComing into the extra "viewComing" for the target activity to read, starts that
         * activity, then finishes the current one so it leaves the back stack.
         */
        private fun goCpAction(activity: Activity, viewComing: Int, nameClass: Class<*>, clearStack: Boolean = false) {
            val itemHome = Intent(activity, nameClass)
            itemHome.putExtra("viewComing", viewComing)
            // Router.clearStack has to act on the intent before startActivity, because launch
            // flags are read when the activity starts.
            if (clearStack) Router.clearStack(itemHome)
            activity.startActivity(itemHome)
            activity.finish()
        }


        /**
         * The preference reset always happens first, so both SSO login and home open with a
         * session that is already cleared.
         */
        fun clearDataAndGoLogin(context: Context, preferencesManager: SharedPreferencesManager, goLogin: Boolean = true) {
            // clearSession
            validatePreferenceBeforeClear(preferencesManager)
            if (goLogin) {
                Router.goSSOLogin(context, true)
            } else {
                Router.goHome(context, true)
            }
        }

        // Wipes stored data but keeps these app-level preferences across the wipe
        fun validatePreferenceBeforeClear(preferencesManager: SharedPreferencesManager) {
            // Each value must be read before clearData runs on the wipe below, or it would be
            // lost. Keeping another key means adding both a read here and a matching typed write
            // after the wipe.
            val minShippingPrice = preferencesManager.getDoublePrefVal("min_shipping_price")
            val firstInitEmarsys = preferencesManager.getBooleanPrefVal("firstInitEmarsys")
            val emarsysOn = preferencesManager.getBooleanPrefVal("emarsysOn")
            val versionMigracion = preferencesManager.getIntPrefVal("appVersionCode")
            val telmex = preferencesManager.getBooleanPrefVal("telmex")
            val creditoCS = preferencesManager.getBooleanPrefVal("credito_cs")
            val minCS = preferencesManager.getDoublePrefVal("min_cs")
            val firsTimeShowDialogExpress = preferencesManager.getBooleanPrefVal("first_time_dialog_express")
            val urlOfertas = preferencesManager.getStringPrefVal("url_oferta")
            val correoCryOperaciones = preferencesManager.getStringPrefVal("contacto_mail")
            val whatsApp = preferencesManager.getStringPrefVal("contacto_whats")
            val horarioFondoSOporte = preferencesManager.getStringPrefVal("contacto_hour")
            val callCRyOperaciones = preferencesManager.getStringPrefVal("contacto_call_center")
            val phoneInternalRepublic = preferencesManager.getStringPrefVal("contacto_interior_republic")
            val showBlog = preferencesManager.getBooleanPrefVal("blog_active")
            val linkBlog = preferencesManager.getStringPrefVal("url_blog")
            val isT1Boolean = preferencesManager.getStringPrefVal("t1_android")
            val viewFullWidget = preferencesManager.getLongPrefVal("showFullCreditWidget")
            val deviceId = preferencesManager.getStringPrefVal("advertisingID")
            val show_chat = preferencesManager.getBooleanPrefVal("clara")
            val textClara = preferencesManager.getStringPrefVal("textClara")
            val resetIntroChatHistoriChat =preferencesManager.getBooleanPrefVal("tutorialChatVisto")
            // This erases every stored key. Anything not read above, such as session data, is gone
            // after this line.
            preferencesManager.clearData()
            // Each saved value is written back under the same key and with the same type used to
            // read it, so for example min_shipping_price stays a double.
            preferencesManager.setDoublePrefVal("min_shipping_price", minShippingPrice)
            preferencesManager.setBooleanPrefVal("firstInitEmarsys", firstInitEmarsys)
            preferencesManager.setBooleanPrefVal("emarsysOn", emarsysOn)
            preferencesManager.setIntPrefVal("appVersionCode", versionMigracion)
            preferencesManager.setBooleanPrefVal("telmex", telmex)
            preferencesManager.setBooleanPrefVal("credito_cs", creditoCS)
            preferencesManager.setDoublePrefVal("min_cs", minCS)
            preferencesManager.setBooleanPrefVal("first_time_dialog_express", firsTimeShowDialogExpress)
            preferencesManager.setStringPrefVal("contacto_mail", correoCryOperaciones)
            preferencesManager.setStringPrefVal("contacto_whats", whatsApp)
            preferencesManager.setStringPrefVal("contacto_hour", horarioFondoSOporte)
            preferencesManager.setStringPrefVal("contacto_call_center", callCRyOperaciones)
            preferencesManager.setStringPrefVal("contacto_interior_republic", phoneInternalRepublic)
            preferencesManager.setBooleanPrefVal("blog_active", showBlog)
            preferencesManager.setStringPrefVal("url_blog", linkBlog)
            preferencesManager.setStringPrefVal("url_oferta", urlOfertas)
            preferencesManager.setStringPrefVal("t1_android", isT1Boolean)
            preferencesManager.setLongPrefVal("showFullCreditWidget", viewFullWidget)
            preferencesManager.setStringPrefVal("advertisingID", deviceId)
            preferencesManager.setBooleanPrefVal("clara", show_chat)
            preferencesManager.setStringPrefVal("textClara", textClara)
            preferencesManager.setBooleanPrefVal("tutorialChatVisto", resetIntroChatHistoriChat)

            // These calls drop the device's push token and the current contact in Emarsys, so
            // later pushes are not tied to the user who logged out.
            Emarsys.push.clearPushToken()
            Emarsys.clearContact()

            // This runs after the wipe and the restore, so the new chat identity stays in storage.
            setUUIDChatLogout(preferencesManager)

        }

        /**
         * Saves a random UUID as uuid_user together with the current epoch time in milliseconds as
         * timestamp_uuid, so the chat sees a new anonymous user after logout.
         */
        private fun setUUIDChatLogout( preferencesManager: SharedPreferencesManager){
            val uuid = UUID.randomUUID().toString()
            preferencesManager.setStringPrefVal("uuid_user", uuid)
            preferencesManager.setLongPrefVal("timestamp_uuid", System.currentTimeMillis())
        }

        /**
         * These codes are not consecutive and must not equal each other or the ActionBarCP codes
         * checked first in validateTogo. If two matched, the earlier branch would always win.
         * VIEW_COMING_DETALLE_PRODUCTO has no branch in validateTogo.
         */
        const val VIEW_COMING_DETALLE_RECOGE_TIENDA = 7
        const val VIEW_COMING_MESA_REGALOS_CREAR = 9
        const val VIEW_COMING_AFILIADOS = 8
        const val VIEW_COMING_WISH_LIST = 4
        const val VIEW_COMING_CARRITO = 5
        const val VIEW_COMING_CREDITO_MIDDLEWARE = 6
        const val VIEW_COMING_MI_CUENTA = 19
        const val VIEW_COMING_PEDIDOS = 18
        const val VIEW_COMING_LIVESTREAM = 10
        const val VIEW_COMING_REFERIDOS = 20
        const val VIEW_COMING_BUSCAR_MESA = 11
        const val VIEW_COMING_DETALLE_PRODUCT_TO_MESA = 13
        const val VIEW_COMING_MIDDLEWARE_MESA = 16
        const val VIEW_COMING_CHECKOUT = 17
        const val VIEW_COMING_CHAT_CLARA = 21
        const val VIEW_COMING_DETALLE_PRODUCTO = 22


    }

}
