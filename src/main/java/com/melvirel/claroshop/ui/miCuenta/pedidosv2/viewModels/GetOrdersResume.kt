/*
 * Wraps the orders-resume request in dataAccess and hands the resulting LiveData back to the
 * caller through a Ref holder.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels

import androidx.lifecycle.LiveData
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.dataAccess
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import org.json.JSONObject

internal fun Pedidosv2ViewModel.getOrdersResume(
    jsonRequest: JSONObject,
    returnValue: Ref.ObjectRef<LiveData<NetworkResponse<ResponseBody>>>
) {
    // Callers read returnValue.element after this returns.
    returnValue.element = dataAccess { getOrdersResumeRequest(jsonRequest) }
}
