/*
 * Converts a JSON selection into a checkDescicionToGo call, resolving the list index to that
 * entry's reason id.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.delivered

import com.melvirel.claroshop.models.ModelAyudaDinamicaReasonSonV2
import com.melvirel.claroshop.utils.UtilsFunctions
import org.json.JSONObject

// Maps the selected return reason to its id; -1 means nothing was selected.
internal class ReturnReasonSelectionListener(
    private val arrayListReasonReturn: ArrayList<ModelAyudaDinamicaReasonSonV2>,
    private val activity: DeliveredPedidosActivity
) : (JSONObject) -> Unit {
    override fun invoke(jsonSelection: JSONObject) {
        var idSelection = -1
        var comments = ""
        // idSelection is an index into arrayListReasonReturn, so 2 selects the third entry;
        // comments are read only when idSelection is present.
        if (jsonSelection.has("idSelection")) {
            idSelection = UtilsFunctions.orZero(
                arrayListReasonReturn[jsonSelection.getInt("idSelection")].id
            )
            if (jsonSelection.has("comments")) {
                comments = jsonSelection.getString("comments")
            }
        }
        // Without an idSelection key the value stays -1, so the activity is never called.
        if (idSelection >= 0) {
            activity.checkDescicionToGo(idSelection, comments, comments)
        }
    }
}
