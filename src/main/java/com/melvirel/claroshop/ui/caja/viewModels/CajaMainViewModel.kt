/*
 * Gives the checkout screens one LiveData per backend request. Each member hands a repository call
 * to dataAccess and returns the LiveData it produces, so callers observe NetworkResponse values
 * instead of calling the repositories themselves. Every call except datosTarjetaT1 goes through
 * ApiRepository and sends the stored csc-key plus a Bearer access_token. datosTarjetaT1 uses
 * ApiT1Repository with only the T1 token. The preferences are read inside the dataAccess block,
 * and no state is kept between calls, so each call starts a new request with its own LiveData.
 */
package com.melvirel.claroshop.ui.caja.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.connectivity.repository.ApiT1Repository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.CajaDatosTarjetaModel
import com.melvirel.claroshop.models.CajaDetalleCompraModel
import com.melvirel.claroshop.models.CajaDireccionModel
import com.melvirel.claroshop.models.CajaMultipedidoModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONObject

@HiltViewModel
class CajaMainViewModel @Inject constructor(
    private val api: ApiRepository,
    private val apiT1: ApiT1Repository,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    /**
     * Returns a parsed CajaDetalleCompraModel. Only this method and multipedido, datosTarjetaSears
     * and datosDireccion get typed models; the rest hand back a raw ResponseBody that the caller
     * must parse.
     */
    fun detalleCompra(): LiveData<NetworkResponse<CajaDetalleCompraModel>> {
        return dataAccess {
            api.getCajaDetalleCompra("caja/api/detalle-compra",
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }

    fun multipedido(): LiveData<NetworkResponse<CajaMultipedidoModel>> {
        return dataAccess {
            api.getCajaMultiPedido("caja/api/multipedido",
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }

    /**
     * Posts the caller's JSONObject unchanged to the same path that multipedido reads with a GET,
     * so the request body must already be in the shape the server expects.
     */
    fun setMultipedido(obj: JSONObject): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            api.postCscKey("caja/api/multipedido", obj.createRequestBody(),
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }

    /**
     * The id is placed into the path as given, so "12" becomes "caja/api/tarjetas/12".
     */
    fun datosTarjetaSears(id: String): LiveData<NetworkResponse<CajaDatosTarjetaModel>> {
        return dataAccess {
            api.getCajaDatosTarjeta("caja/api/tarjetas/$id",
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }

    fun datosDireccion(idDir: String): LiveData<NetworkResponse<CajaDireccionModel>> {
        return dataAccess {
            api.getCajaDireccion("caja/api/direcciones/$idDir",
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }

    /**
     * Uses the same path pattern as datosDireccion but under sucursales, and returns the raw body
     * instead of CajaDireccionModel.
     */
    fun datosDireccionSucursal(idDir: String): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            api.getCscKey("caja/api/sucursales/$idDir",
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }

    /**
     * Unlike the other calls, this one sends no csc-key and authorises with getTokenT1 rather than
     * access_token, so it depends on the T1 token having been stored beforehand.
     */
    fun datosTarjetaT1(tokenTC: String): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            apiT1.getT1("v1/tarjeta/$tokenTC",
                "Bearer ${sharedPreferencesManager.getTokenT1()}"
            )
        }
    }

    /**
     * This is a getter, not a stored value. Each read calls dataAccess again and starts a new
     * request, so an observer should keep the LiveData from a single read.
     */
    val paypalBillingAgreement: LiveData<NetworkResponse<ResponseBody>> get() {
        return dataAccess {
            api.getCscKey("caja/api/paypal/billing-agreement",
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }

    fun setPaypalBillingAgreement(tokenAgreement: String): LiveData<NetworkResponse<ResponseBody>> {
        // The body is built before dataAccess is called. For example, a token "ABC" gives the body
        // {"token_id":"ABC"}.
        val obj = JSONObject()
        obj.put("token_id", tokenAgreement)

        return dataAccess {
            api.postCscKey("caja/api/paypal/billing-agreement",
                obj.createRequestBody(),
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }

    /**
     * Here the agreement token goes in the path, whereas setPaypalBillingAgreement sends it in a
     * JSON body.
     */
    fun getMensualidadesPaypal(tokenAgreement: String): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            api.getCscKey("caja/api/paypal/monthly-payment/$tokenAgreement",
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }

    /**
     * Posts the caller's JSONObject to monthly-payment, the counterpart of the GET in
     * getMensualidadesPaypal, which adds the token to the path.
     */
    fun setMensualidadesPaypal(obj: JSONObject): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            api.postCscKey("caja/api/paypal/monthly-payment",
                obj.createRequestBody(),
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }

    /**
     * Takes no argument, so the request relies only on the stored csc-key and access_token.
     */
    fun getMensualidadesTelmex(): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            api.getCscKey("caja/api/telmex-mensualidades",
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }

    /**
     * A coupon is applied with a GET on caja/api/cupon/{cupon}. For example, "DESC10" requests
     * "caja/api/cupon/DESC10".
     */
    fun setCupon(cupon: String): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            api.getCscKey("caja/api/cupon/$cupon",
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }

    /**
     * Sends a DELETE to the same path that setCupon reads, so both calls must be given the same
     * coupon string.
     */
    fun deleteCupon(cupon:String): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            api.deleteCscKey("caja/api/cupon/$cupon",
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }
}
