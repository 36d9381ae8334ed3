/*
 * Reacts to the user's choice of a cancellation reason for the order shown in
 * StatusPedidosActivity. It turns the JSON selection into a reason id and an optional comment,
 * then branches on the order's status. Orders pending authorization go straight to a cancel
 * confirmation. Authorized or in-preparation orders first go through refund handling, either by
 * the cash-pay route or through a refund bottom sheet. Any other status does nothing.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos

import com.melvirel.claroshop.models.ModelAyudaDinamicaReasonSonV2
import com.melvirel.claroshop.router.RouterPedidos
import com.melvirel.claroshop.utils.BottomSheetRefundBottom
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import org.json.JSONObject

internal class ReasonCancelSelectionHandler(
    private val arrayListReason: ArrayList<ModelAyudaDinamicaReasonSonV2>,
    private val activity: StatusPedidosActivity
) : Function1<JSONObject, Unit> {
    override fun invoke(jsonSelection: JSONObject) {

        // -1 marks that no reason was picked; the confirmation dialogs below only open when the id
        // is 0 or more.
        var idReasonCancel = -1
        var cancelDetail = ""

        if (jsonSelection.has("idSelection")){

            val idSelection = jsonSelection.getInt("idSelection")

            // idSelection is a position in arrayListReason and must be in range, or the lookup
            // throws. A null id becomes 0 through orZero and still counts as chosen.
            idReasonCancel =
                arrayListReason[idSelection].id.orZero()

            if (jsonSelection.has("comments"))
                cancelDetail = jsonSelection.getString("comments")

        }

        // Matched in lowercase; a null order gives the text "null", which matches no branch, so
        // nothing happens.
        when(
            activity.modelOrder?.nuevoEstatus.toString().lowercase()
        ){
            "pendiente de autorizar",
            "por autorizar" -> {

                if (idReasonCancel >= 0)
                    Dialogos.showDialogCancel(activity) {
                        activity.initCancel(idReasonCancel, cancelDetail, true, cancelDetail, "cancel")
                    }
            }
            "preparando tu producto",
            "autorizado" -> {

                // Cash-paid orders skip the confirmation dialog and open refund information
                // directly, passing the reason id even when it is still -1.
                if (activity.vmPedidosv2.verifyCashPay(
                        activity.modelOrder?.idFormaPago.orZero()
                )){

                    activity.modelOrder?.let { pedido ->
                        RouterPedidos.goToRefundInformation(
                            activity,
                            pedido,
                            idReasonCancel,
                            cancelDetail,
                            0,
                            null,
                            "",
                            "cancel"
                        )
                    }
                }else{

                    activity.modelOrder?.let {
                        // Without productoSingle nothing is shown, since the bottom sheet needs
                        // the product's price.
                        it.productoSingle?.let { product ->

                            activity.bottomSheetRefundPayment =
                                BottomSheetRefundBottom(
                                    activity,
                                    activity.modelOrder?.idFormaPago.orZero(),
                                    activity.modelOrder?.imagenMetodoPago.toString(),
                                    activity.modelOrder?.formaDePago.toString(),
                                    product.price.orZero(), false, ""
                                ){

                                    // Runs when the bottom sheet calls back; the cancel is
                                    // confirmed only if a reason was chosen.
                                    if (idReasonCancel >= 0){
                                        Dialogos.showDialogCancel(activity) {
                                            activity.initCancel(idReasonCancel, cancelDetail, false, cancelDetail, "cancel")
                                        }
                                    }

                                }

                            activity.bottomSheetRefundPayment?.show(
                                activity.supportFragmentManager,
                                "BOTTOM_REFUND_BOTTOM"
                            )

                        }
                    }
                }
            }
        }

    }
}
