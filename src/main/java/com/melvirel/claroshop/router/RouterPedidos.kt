/*
 * Navigation helpers for the order screens: each function builds an explicit Intent for one
 * Activity, packs its arguments as extras under fixed string keys, and starts it from the given
 * Context. Order-carrying calls cast ModelPedidosV2 to Serializable and store it under "order", so
 * receiving screens must read the same keys and types. No state is kept between calls. Only
 * goToTrackShipmentPedidos chooses between two targets, and goToHomePedidos, plus goToDetailOrder
 * when asked, also close the calling screen.
 */
package com.melvirel.claroshop.router

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.melvirel.claroshop.models.ModelAyudaDinamicaReturnType
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.models.ModelPedidosV2ArrayFilters
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.HomePedidosActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.SearchPedidosActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2.FinishReturnProcessCodeStoreActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2.FinishReturnProcessGuideActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2.LandingHelpActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2.RefundDetailActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2.RefundInformationActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2.ReturnOptionsActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2.SendEvidenceActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2.StoresLocationActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.detailPedidos.DetailPedidosActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.detailPedidos.ListProductsPedidosActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.repurchase.RepurchaseActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.StatusPedidosActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.delivered.DeliveredPedidosActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment.PendientePagoPedidosActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.refundReturn.RefundPedidosActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.track.TrackShipmentT1PedidosActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.track.TrackStatusActivity

import java.io.Serializable

class RouterPedidos {
    /**
     * Holding every function in the companion object lets callers write RouterPedidos.goToX(...)
     * without an instance, and no fields exist to share state.
     */
    companion object {

    /**
     * Starts the orders home with the intent passed through Router.clearStack, then finishes the
     * caller. The context must be an Activity: otherwise the cast throws ClassCastException after
     * startActivity has already run.
     */
    fun goToHomePedidos(context: Context) {
        with(context) {
            val intent = Intent(this, HomePedidosActivity::class.java)
            Router.clearStack(intent)
            startActivity(intent)
            (this as Activity).finish()
        }
    }

    fun goToSearchPedidos(context: Context, modelFilter: ModelPedidosV2ArrayFilters){
        with(context){
            val intent = Intent(this, SearchPedidosActivity::class.java)
            // The Serializable cast selects the Serializable putExtra overload; it fails at
            // runtime with ClassCastException if the filters model does not implement
            // Serializable.
            intent.putExtra("filtersModel", modelFilter as Serializable)
            startActivity(intent)
        }
    }

    fun goToPaymentPayPedidos(context: Context, modelPedidosV2: ModelPedidosV2){
        with(context){
            val intent = Intent(this, PendientePagoPedidosActivity::class.java)
            intent.putExtra("order", modelPedidosV2 as Serializable)
            startActivity(intent)
        }
    }

    /**
     * When no filter is given, the status screen receives "all" under "currentFilter".
     */
    fun goToStatusPedidos(context: Context, modelPedidosV2: ModelPedidosV2, currentFilter: String = "all"){
        with(context){
            val intent = Intent(this, StatusPedidosActivity::class.java)
            intent.putExtra("order", modelPedidosV2 as Serializable)
            intent.putExtra("currentFilter", currentFilter)
            startActivity(intent)
        }
    }

    fun goToTrackShipmentPedidos(context: Context, modelPedidosV2: ModelPedidosV2){
        with(context){
            /*
            * Si el nuevo estatus es "preparando tu producto" no abre
            * la nueva pagina de rastreo de envios, sino la anterior*/
            val isPreparing = (modelPedidosV2.productoSingle?.nuevoStatus.toString()
                    .lowercase()) == "preparando tu producto"
            /*
            * Con t1envios == 1 se muestra la nueva pantalla de rastreo de envios*/
            if (!isPreparing && (modelPedidosV2.productoSingle?.t1envios) == 1){
                val intent = Intent(this, TrackShipmentT1PedidosActivity::class.java)
                intent.putExtra("order", modelPedidosV2 as Serializable)
                startActivity(intent)
            }else{
                val intent = Intent(this, TrackStatusActivity::class.java)
                intent.putExtra("order", modelPedidosV2 as Serializable)
                startActivity(intent)
            }
        }
    }

    /**
     * Opens order detail either from a full model or from an id alone, optionally finishing the
     * caller, which then has to be an Activity.
     */
    fun goToDetailOrder(context: Context, modelPedidosV2: ModelPedidosV2?, orderID: String = "", finish: Boolean = false){
        with(context){
            val intent = Intent(this, DetailPedidosActivity::class.java)
            // With a null model the "order" key is left out entirely, so the detail screen must
            // fall back to "orderID".
            if (modelPedidosV2 != null){
                intent.putExtra("order", modelPedidosV2 as Serializable)
            }
            // orderID is always written, even as the default empty text, so the key is present on
            // every call.
            intent.putExtra("orderID", orderID)
            startActivity(intent)
            if (finish){
                (this as Activity).finish()
            }
        }
    }

    fun goToListProducts(context: Context, modelPedidosV2: ModelPedidosV2){
        with(context){
            val intent = Intent(this, ListProductsPedidosActivity::class.java)
            intent.putExtra("order", modelPedidosV2 as Serializable)
            startActivity(intent)
        }
    }

    fun goToDeliveredProducts(context: Context, modelPedidosV2: ModelPedidosV2){
        with(context){
            val intent = Intent(this, DeliveredPedidosActivity::class.java)
            intent.putExtra("order", modelPedidosV2 as Serializable)
            startActivity(intent)
        }
    }

    fun goToRefund(context: Context, modelPedidosV2: ModelPedidosV2){
        with(context){
            val intent = Intent(this, RefundPedidosActivity::class.java)
            intent.putExtra("order", modelPedidosV2 as Serializable)
            startActivity(intent)
        }
    }

    fun goToRepurchase(context: Context, modelPedidosV2: ModelPedidosV2){
        with(context){
            val intent = Intent(this, RepurchaseActivity::class.java)
            intent.putExtra("order", modelPedidosV2 as Serializable)
            startActivity(intent)
        }
    }

    /**
     * typeReturn defaults to -1 when the caller has no return type. namePackage is stored under
     * "packageName", not under its parameter name.
     */
    fun goToRefundInformation(context: Context, modelPedidosV2: ModelPedidosV2, idReason: Int, detailReason: String, typeReturn: Int = -1, modelReturnType: ModelAyudaDinamicaReturnType? = null, namePackage: String = "", typeInitCancel: String){
        with(context){
            val intent = Intent(this, RefundInformationActivity::class.java)
            intent.putExtra("order", modelPedidosV2 as Serializable)
            intent.putExtra("idReason", idReason)
            intent.putExtra("detailReason", detailReason)
            intent.putExtra("typeReturn", typeReturn)
            // The nullable cast keeps the Serializable overload, so a null modelReturnType is
            // still written as a "returnTypeData" entry with no value. The finish screens use the
            // key "returnType" for the same model type instead.
            intent.putExtra("returnTypeData", modelReturnType as Serializable?)
            intent.putExtra("packageName", namePackage)
            intent.putExtra("typeInitCancel", typeInitCancel)
            startActivity(intent)
        }
    }

    /**
     * bankName defaults to empty text and is always sent under "bankName".
     */
    fun goToRefundDetail(context: Context, modelPedidosV2: ModelPedidosV2, bankName: String = ""){
        with(context){
            val intent = Intent(this, RefundDetailActivity::class.java)
            intent.putExtra("order", modelPedidosV2 as Serializable)
            intent.putExtra("bankName", bankName)
            startActivity(intent)
        }
    }

    /**
     * The flag parameter isReasonEmty is written under the key "reasonEmpty".
     */
    fun goToSendEvidence(context: Context, modelPedidosV2: ModelPedidosV2, idReason: Int, detailReason: String, isReasonEmty: Boolean = false){
        with(context){
            val intent = Intent(this, SendEvidenceActivity::class.java)
            intent.putExtra("order", modelPedidosV2 as Serializable)
            intent.putExtra("idReason", idReason)
            intent.putExtra("detailReason", detailReason)
            intent.putExtra("reasonEmpty", isReasonEmty)
            startActivity(intent)
        }
    }

    /**
     * packageNecessary has a default but comes before required parameters, so callers that omit it
     * must pass idReason and detailReason by name.
     */
    fun goToReturnOptions(context: Context, modelPedidosV2: ModelPedidosV2, packageNecessary: Boolean = false, idReason: Int, detailReason: String){
        with(context){
            val intent = Intent(this, ReturnOptionsActivity::class.java)
            intent.putExtra("order", modelPedidosV2 as Serializable)
            intent.putExtra("packageNecessary", packageNecessary)
            intent.putExtra("idReason", idReason)
            intent.putExtra("detailReason", detailReason)
            startActivity(intent)
        }
    }

    /**
     * Unlike goToRefundInformation, the return type here is non-null and goes under "returnType",
     * together with the package name.
     */
    fun goToFinishProcessGuide(context: Context, modelPedidosV2: ModelPedidosV2, packageName: String, modelReturnType: ModelAyudaDinamicaReturnType){
        with(context){
            val intent = Intent(this, FinishReturnProcessGuideActivity::class.java)
            intent.putExtra("order", modelPedidosV2 as Serializable)
            intent.putExtra("packageName", packageName)
            intent.putExtra("returnType", modelReturnType as Serializable)
            startActivity(intent)
        }
    }

    /**
     * Same as goToFinishProcessGuide but without a package name; the order and return type are the
     * only extras.
     */
    fun goToFinishProcessCodeStore(context: Context, modelPedidosV2: ModelPedidosV2, modelReturnType: ModelAyudaDinamicaReturnType){
        with(context){
            val intent = Intent(this, FinishReturnProcessCodeStoreActivity::class.java)
            intent.putExtra("order", modelPedidosV2 as Serializable)
            intent.putExtra("returnType", modelReturnType as Serializable)
            startActivity(intent)
        }
    }

    /**
     * Sends only the store id; no order model travels to the stores screen.
     */
    fun goToStoresLocation(context: Context, idStore: String) {
        with(context){
            val intent = Intent(this, StoresLocationActivity::class.java)
            intent.putExtra("idStore", idStore)
            startActivity(intent)
        }
    }

    fun goLandingHelp(context: Context, url: String, goPedidos: Boolean = false) {
        with(context){
            // apply puts both extras on the new intent before startActivity; goPedidos is false
            // unless the caller sets it.
            val intent = Intent(this, LandingHelpActivity::class.java).apply {
                putExtra("url", url)
                putExtra("goPedidos", goPedidos)
            }
            startActivity(intent)
        }
    }
    }
}
