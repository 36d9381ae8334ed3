/*
 * Turns a JSON selection into a reason id and an optional comment, then shows a cancel dialog
 * whose action carries both into CancelReasonAction.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2

import com.melvirel.claroshop.models.ModelAyudaDinamicaReasonSonV2
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.utils.Dialogos

import kotlin.jvm.internal.Ref

import org.json.JSONObject

internal class CancelReasonSelectionListener(
    private val arrayListReason: ArrayList<ModelAyudaDinamicaReasonSonV2>,
    private val activity: HomePedidosActivity,
    private val orderSelected: ModelPedidosV2,
) : (JSONObject) -> Unit {

    override fun invoke(jsonSelection: JSONObject) {
        val idReasonCancel = Ref.IntRef()
        // -1 marks that nothing was selected, and it stays -1 only when idSelection is absent.
        idReasonCancel.element = -1
        val cancelDetail = Ref.ObjectRef<String>()
        cancelDetail.element = ""

        if (jsonSelection.has("idSelection")) {
            val index = jsonSelection.getInt("idSelection")
            // idSelection is used as a position in arrayListReason; a null id there becomes 0,
            // which still passes the check below.
            idReasonCancel.element = arrayListReason[index].id ?: 0
            if (jsonSelection.has("comments")) {
                cancelDetail.element = jsonSelection.getString("comments")
            }
        }

        // Without idSelection no dialog is shown, and a comments entry on its own is ignored.
        if (idReasonCancel.element < 0) {
            return
        }

        Dialogos.showDialogCancel(
            activity,
            CancelReasonAction(
                activity,
                idReasonCancel,
                cancelDetail,
                orderSelected,
            ),
        )
    }
}
