/*
 * Emits loading, then the outcome of the cancel-start call, into the scope's LiveData.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels

import androidx.lifecycle.LiveDataScope
import com.melvirel.claroshop.connectivity.api.NetworkResponse

internal suspend fun LiveDataScope<NetworkResponse<out okhttp3.ResponseBody?>>.initCancelEmit(model: Pedidosv2ViewModel,orderNumber: String, type: String, reasonSelected: Int, detailReason: String, relationId: String) {
    // Removes only the first pipe, matched as plain text: "|123" becomes "123", and "1|2|3"
    // becomes "12|3".
    var _relationId = relationId.replaceFirst("|","")

    this.emit(NetworkResponse.loading(null))

    try {

        // Arguments go in a different order from the parameters here: reason, cleaned relation id,
        // order number, detail, then type.
        this.emit(model.ayudaDinamicaImpl.initCancel(reasonSelected,_relationId,orderNumber,detailReason,type))

    } catch (e: Exception) {
        // On failure a generic error is emitted, and nothing after it
        this.emit(NetworkResponse.error(500, "", null, null))
    }

}
