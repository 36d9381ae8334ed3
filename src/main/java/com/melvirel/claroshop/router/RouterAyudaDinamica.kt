/*
 * Starts the screens of the order help and cancellation flows by packing arguments into Intent
 * extras under string keys that the target activities must read back. The product model travels as
 * one extra named "product", so the putExtra overload used requires it to be Parcelable or
 * Serializable. verifyCashPay runs on its own and classifies a product's payment method against a
 * fixed set of codes. No method keeps state; each call builds a fresh Intent and starts it at
 * once.
 */
package com.melvirel.claroshop.router

import android.content.Context
import android.content.Intent
import com.melvirel.claroshop.models.ModelAyudaDinamicaProducts
import com.melvirel.claroshop.models.ModelAyudaDinamicaReturnType
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.AyudaDinamicaFinishActivity
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.AyudaDinamicaPhotosActivity
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.AyudaDinamicaRefoundOptionsActivity
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.AyudaDinamicaRefundsActivity
import com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones.CancelacionLandingActivity
import com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones.CancelacionReasonActivity
import com.melvirel.claroshop.utils.UtilsFunctions

class RouterAyudaDinamica {
    companion object {
        /**
         * Returns true only when UtilsFunctions.orZero(paymentMethod) equals 4, 4550 or 4465.
         * orZero is called again for each comparison, and any other result gives false.
         */
        fun verifyCashPay(modelProduct: ModelAyudaDinamicaProducts): Boolean {
            return (UtilsFunctions.orZero(modelProduct.paymentMethod) == 4 || UtilsFunctions.orZero(
                modelProduct.paymentMethod
            ) == 4550 || UtilsFunctions.orZero(
                modelProduct.paymentMethod
            ) == 4465)
        }

        fun goToUploadPhoto(context: Context, modelProduct: ModelAyudaDinamicaProducts) {
            val intent = Intent(context, AyudaDinamicaPhotosActivity::class.java)
            // The photo, refund and refund-options screens all get the same single "product"
            // extra.
            intent.putExtra("product", modelProduct)
            context.startActivity(intent)
        }

        fun goToRefound(context: Context, modelProduct: ModelAyudaDinamicaProducts) {
            val intent = Intent(context, AyudaDinamicaRefundsActivity::class.java)
            intent.putExtra("product", modelProduct)
            context.startActivity(intent)
        }

        fun goToRefoundOptions(context: Context, modelProduct: ModelAyudaDinamicaProducts) {
            val intent = Intent(context, AyudaDinamicaRefoundOptionsActivity::class.java)
            intent.putExtra("product", modelProduct)
            context.startActivity(intent)
        }

        fun goToFinishDinamicHelp(
            context: Context,
            modelProduct: ModelAyudaDinamicaProducts,
            modelReturnType: ModelAyudaDinamicaReturnType
        ) {
            val intent = Intent(context, AyudaDinamicaFinishActivity::class.java)
            intent.putExtra("product", modelProduct)
            // The finish screen is the only one that also gets the chosen return type, under
            // "returnType".
            intent.putExtra("returnType", modelReturnType)
            context.startActivity(intent)
        }

        /**
         * Opens the same activity and keys as RouterCancelacion.goLandingCancel. goPedidos
         * defaults to false when the caller omits it.
         */
        fun goLandingAyuda(context: Context, url: String, goPedidos: Boolean = false) {
            val intent = Intent(context, CancelacionLandingActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("goPedidos", goPedidos)
            context.startActivity(intent)
        }

        fun goToCancelacion(
            context: Context,
            orderNumber: String,
            orderStatus: String,
            idRelationProduct: String,
            paymentMethod: Int,
            urlImageProduct: String,
            nameProduct: String,
            hasGuide: Boolean,
        ) {
            // The single relation id is wrapped in an ArrayList so the reason screen receives
            // "listIdProducts" as a list. The payment method goes under the key "pyamentMethod",
            // spelled as written.
            val list: ArrayList<String> = arrayListOf()
            list.add(idRelationProduct)

            val intent = Intent(context, CancelacionReasonActivity::class.java)
            intent.putExtra("orderNumber", orderNumber)
            intent.putExtra("orderStatus", orderStatus)
            intent.putExtra("pyamentMethod", paymentMethod)
            intent.putExtra("nameProduct", nameProduct)
            intent.putExtra("urlImageProduct", urlImageProduct)
            intent.putExtra("listIdProducts", list)
            intent.putExtra("hasGuide",hasGuide)
            context.startActivity(intent)
        }
    }
}
