/*
 * Starts the cancellation screens, passing order data and the selected relation ids as Intent
 * extras. Relation ids travel as one String, "idsRelationToSend", not as a list. verifyCashPay
 * repeats the payment-code check of RouterAyudaDinamica for a plain Int.
 */
package com.melvirel.claroshop.router

import android.content.Context
import android.content.Intent
import com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones.CancelacionFormActivity
import com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones.CancelacionLandingActivity
import com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones.CancelacionReasonDetailActivity
import com.melvirel.claroshop.utils.UtilsFunctions

class RouterCancelacion {
    companion object{
        /**
         * True only for 4, 4550 or 4465 after UtilsFunctions.orZero, the same codes
         * RouterAyudaDinamica checks.
         */
        fun verifyCashPay(paymentMethod: Int): Boolean{
            return (UtilsFunctions.orZero(paymentMethod) == 4 || UtilsFunctions.orZero(paymentMethod) == 4550 || UtilsFunctions.orZero(paymentMethod) == 4465)
        }

        fun goToReasonDetail(context: Context, orderNumber: String, orderStatus: String, paymentMethod: Int, idsRelationToSend:String){
            val intent = Intent(context, CancelacionReasonDetailActivity::class.java)
            intent.putExtra("orderNumber",orderNumber)
            intent.putExtra("orderStatus",orderStatus)
            // Uses the same "pyamentMethod" key as RouterAyudaDinamica.goToCancelacion, so the
            // receiving screens read one spelling.
            intent.putExtra("pyamentMethod",paymentMethod)
            intent.putExtra("idsRelationToSend",idsRelationToSend)
            context.startActivity(intent)
        }

        fun goToRefound(context: Context,idsRelationToSend:String){
            val intent = Intent(context, CancelacionFormActivity::class.java)
            intent.putExtra("idsRelationToSend",idsRelationToSend)
            context.startActivity(intent)
        }

        /**
         * Same target and extras as RouterAyudaDinamica.goLandingAyuda; goPedidos defaults to
         * false.
         */
        fun goLandingCancel(context: Context, url:String, goPedidos:Boolean = false){
            val intent = Intent(context, CancelacionLandingActivity::class.java)
            intent.putExtra("url",url)
            intent.putExtra("goPedidos",goPedidos)
            context.startActivity(intent)
        }
    }
}
