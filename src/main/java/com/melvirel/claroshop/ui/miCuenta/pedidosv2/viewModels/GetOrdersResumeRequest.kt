/*
 * Posts the orders-resume JSON for the account whose email and access token are stored in
 * preferences.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

internal suspend fun Pedidosv2ViewModel.getOrdersResumeRequest(
    jsonRequest: JSONObject
): NetworkResponse<ResponseBody> {
    // Only the email is trimmed, so stray whitespace stays out of the URL path.
    return api.postPedidosv2Resume(
        "https://api.store.example/pcl/order-data/${preference.getStringPrefVal("email").trim()}",
        jsonRequest.createRequestBody(),
        "Bearer ${preference.getStringPrefVal("access_token")}"
    )
}
