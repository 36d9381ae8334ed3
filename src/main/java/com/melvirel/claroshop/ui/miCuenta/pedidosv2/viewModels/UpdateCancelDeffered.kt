/*
 * Re-sends each cancellation item with a new reason and detail, one request at a time, and
 * returns, in input order, the items the server reported as updated.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.models.ModelAyudaDinamicaDatosInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaGenericResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import okhttp3.ResponseBody

// Keeps only the items whose update the server confirmed as successful
internal suspend fun Pedidosv2ViewModel.updateCancelDefferedBody(
    arrayListImageProduct: ArrayList<ModelAyudaDinamicaDatosInitCancel>,
    newReason: Int,
    newReasonDetail: String
): ArrayList<ModelAyudaDinamicaDatosInitCancel> =
    ArrayList<ModelAyudaDinamicaDatosInitCancel>().apply {
        // A non-success status or an unreadable body skips only that item.
        arrayListImageProduct.forEach {
            val response = (ayudaDinamicaImpl.sendDataToUpdate(
                it,
                newReason,
                newReasonDetail
            ) as NetworkResponse<*>)
            if (response.status === NetworkResponse.Status.SUCCESS) {
                try {
                    val gson = Gson()
                    // string() consumes the OkHttp body, so it can be read only this once.
                    val res = gson.fromJson(
                        (response.data as ResponseBody?)?.string(),
                        ModelAyudaDinamicaGenericResponse::class.java
                    )
                    // Comparing with true also treats a null success flag as not updated.
                    if (res.success == true) {
                        add(it)
                    }
                } catch (e: java.lang.Exception) {
                    // Parse errors are logged and reported to Crashlytics, and the item is left
                    // out.
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }
