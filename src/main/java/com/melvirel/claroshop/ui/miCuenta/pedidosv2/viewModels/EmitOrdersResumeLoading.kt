/*
 * Emits a loading response with no data into the LiveData scope that calls it.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels

import androidx.lifecycle.LiveDataScope
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import okhttp3.ResponseBody

internal suspend fun LiveDataScope<NetworkResponse<ResponseBody>>.emitOrdersResumeLoading(): Unit =
    emit(NetworkResponse.loading(null))
