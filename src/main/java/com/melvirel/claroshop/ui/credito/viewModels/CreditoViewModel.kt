/*
 * Wraps credit-card, statement, card-vault and client calls for the UI, turning each repository
 * call into a LiveData stream by passing it to dataAccess. No state is kept here. Nearly every
 * method reads tokens and identifiers from SharedPreferencesManager at call time and builds the
 * URL, headers and body from them, so values saved later are used by the next call. Requests go to
 * either ApiRepository or ApiT1Repository. The bearer token comes from getTokenT1() or from the
 * "access_token" preference, depending on the method.
 */
package com.melvirel.claroshop.ui.credito.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.connectivity.repository.ApiT1Repository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelCardCvv
import com.melvirel.claroshop.models.ModelCardNumber
import com.melvirel.claroshop.models.ModelCardSwitch
import com.melvirel.claroshop.models.ModelCreditCard
import com.melvirel.claroshop.models.ModelCreditClient
import com.melvirel.claroshop.models.ModelCreditoEDC
import com.melvirel.claroshop.models.ModelCreditoEditCard
import com.melvirel.claroshop.models.ModelCreditoPayment
import com.melvirel.claroshop.models.ModelCreditoPeriodoED
import com.melvirel.claroshop.models.ModelInfoAsociarTarjeta

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * Hilt injects both repositories and the preferences manager. The class holds no other fields, so
 * each call builds a new dataAccess block and returns a new LiveData.
 */
@HiltViewModel
class CreditoViewModel @Inject constructor(
    private val api: ApiRepository,
    private val apiT1: ApiT1Repository,
    private val sharedPreferencesManager: SharedPreferencesManager
): ViewModel() {

    /**
     * The postal code goes into the path unchanged. This is the only call here that sends no
     * Authorization header.
     */
    fun getColoniasByCp( cp: String ) = dataAccess { api.getCpZoning("shipping/v1/zoning/$cp") }

    /**
     * Because this is declared with get(), each read of the property builds a new request using
     * the current no_internet and access_token values. Nothing is cached between reads.
     */
    val accounStatements get() = dataAccess { api.get("https://api.tienda.example/sol-claro/solicitudes-claro/v1/Fecha-Facturacion?NoInternet=${sharedPreferencesManager.getStringPrefVal("no_internet")}",
        "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}") }

    /**
     * The JSON body pairs a fixed CompanyCode with the year and month strings exactly as passed.
     * The card ending is taken from preferences, whereas getEstadoDeCuentaCredito takes it as an
     * argument for the same download-statement endpoint.
     */
    fun downloadStatements(year: String, month: String): LiveData<NetworkResponse<ResponseBody>> {
        val jsonObject = JSONObject()
        jsonObject.put("CompanyCode", "076")
        jsonObject.put("Year", year)
        jsonObject.put("Month", month)
        // The token is read as soon as this method is called. The card_ending, no_internet and
        // csc-key values are read inside the block, so they are taken whenever dataAccess runs it.
        val token = sharedPreferencesManager.getStringPrefVal("access_token")
        return dataAccess {
            api.postCscKey(
                "https://api.tienda.example/credito-sears/v1/cards/${sharedPreferencesManager.getStringPrefVal("card_ending")}/download-statement?NoInternet=${sharedPreferencesManager.getStringPrefVal("no_internet")}",
                jsonObject.createRequestBody(),
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer $token"
            )
        }
    }

    /**
     * This hits the same movements endpoint as getMovimientosCredito. It takes the card and
     * NoInternet values from preferences, sends no Periodo, and adds the csc-key header.
     */
    val accountMovements: LiveData<NetworkResponse<ResponseBody>> get() {
        val token = sharedPreferencesManager.getStringPrefVal("access_token")
        return dataAccess {
            api.getCscKey(
                "https://api.tienda.example/credito-sears/v1/cards/${sharedPreferencesManager.getStringPrefVal("card_ending")}/movements?NoInternet=${sharedPreferencesManager.getStringPrefVal("no_internet")}",
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer $token"
            )
        }
    }

    /**
     * The authorization uses getTokenT1() rather than the access_token preference, as do the other
     * relative v1/tarjeta calls below.
     */
    fun createCardT1(
        requestBody: ModelCreditCard
    ) = dataAccess{ apiT1.createCardT1("v1/tarjeta",requestBody,"Bearer ${sharedPreferencesManager.getTokenT1()}") }

    /**
     * tokenTc picks the card in the path. getInfoCardCredito and deleteCardCredito use the same
     * path and differ only in the repository method and body.
     */
    fun putCreditoEditCardT1(
        tokenTc: String,
        requestBody: ModelCreditoEditCard
    ) = dataAccess{ apiT1.putCreditoEditCardT1("v1/tarjeta/${tokenTc}",requestBody,"Bearer ${sharedPreferencesManager.getTokenT1()}") }

    /**
     * Although this goes through apiT1, it passes a full URL with the csc-key header and the
     * access_token preference instead of getTokenT1().
     */
    fun postCreditoPaymentT1(
        requestBody: ModelCreditoPayment
    ) = dataAccess{
        apiT1.postCreditoPaymentT1(
            "https://api.tienda.example/t1pagos/v2/cards/payments",
            requestBody,
            sharedPreferencesManager.getStringPrefVal("csc-key"),
            "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
        )
    }

    /**
     * Despite the name, this sends the CVV model as the body of putCreditoInfoCardT1.
     */
    fun getInfoCardCredito(
        tokenTc: String,requestBody: ModelCardCvv
    ) = dataAccess{ apiT1.putCreditoInfoCardT1("v1/tarjeta/${tokenTc}",requestBody,"Bearer ${sharedPreferencesManager.getTokenT1()}") }

    fun deleteCardCredito(
        tokenTc: String
    ) = dataAccess{ apiT1.deleteT1("v1/tarjeta/${tokenTc}","Bearer ${sharedPreferencesManager.getTokenT1()}") }

    /**
     * idCard is placed in the clients path. This call uses the access_token preference even though
     * it goes through apiT1.
     */
    fun getListCardsCredito(
        idCard: String
    ) = dataAccess{ apiT1.getCreditoListCards("https://api.tienda.example/t1pagos/v2/clients/$idCard/cards",
        "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}") }

    /**
     * Client creation and lookup go through api rather than apiT1, but they share the
     * t1pagos/v2/clients relative path.
     */
    fun createUserT1(
        requestBody: ModelCreditClient
    ) = dataAccess{ api.createUserT1("t1pagos/v2/clients", requestBody, "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}") }

    fun checkIfExistUserT1(
        idClient: String
    ) = dataAccess{ api.checkIfExistUserT1("t1pagos/v2/clients/${idClient}","Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}") }

    /**
     * The folio is appended as the Folio query parameter exactly as given.
     */
    fun getCreditoEstatusSolicitud(folio: String) = dataAccess{
        api.getCreditStatus("https://api.tienda.example/credito-sears/v1/requests/status?Folio=$folio",
            "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}")
    }

    fun getCreditoCuentaOptions(cardNumber: String) = dataAccess {
        api.getCreditoCuentaOptions("https://api.tienda.example/credito-sears/v1/requests/options?cardnumber=$cardNumber",
            "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}")    }

    fun postCreditoChangeEDC(edc: ModelCreditoEDC) = dataAccess{
        api.postCreditoChangeEDC("https://api.tienda.example/credito-sears/v1/requests/validate",
            edc,"Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}")    }

    /**
     * Unlike downloadStatements, the card ending and NoInternet come from the arguments and the
     * body is the period model. The csc-key header is still read from preferences.
     */
    fun getEstadoDeCuentaCredito(cardEnding: String, noInternet: String, periodo: ModelCreditoPeriodoED) = dataAccess{
        api.postCreditoEstadoDeCuentaCscKey("https://api.tienda.example/credito-sears/v1/cards/${cardEnding}/download-statement?NoInternet=$noInternet",
            periodo,
            sharedPreferencesManager.getStringPrefVal("csc-key"),"Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}")    }

    /**
     * periodo becomes the Periodo query parameter. No csc-key header is sent here, unlike
     * accountMovements.
     */
    fun getMovimientosCredito(cardEnding: String, noInternet: String, periodo: String) = dataAccess{
        api.getCreditoMovimientos("https://api.tienda.example/credito-sears/v1/cards/${cardEnding}/movements?NoInternet=${noInternet}&Periodo=${periodo}",
            "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}")
    }

    fun getPlanesPagoCredito(cardEnding: String, noInternet: String) = dataAccess{
        api.getCreditoPlanesPago("https://api.tienda.example/credito-sears/v1/cards/${cardEnding}/statement?NoInternet=$noInternet",
            "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}")    }

    /**
     * The card-number model is posted as the body, with only the access_token bearer header.
     */
    fun postConsultarTarjetaPagoEx(cardNumber: ModelCardNumber) = dataAccess{
        api.postCreditoConsultarTarjetaPagoEx(
            "https://api.tienda.example/credito-sears/v1/other-cards/get",
            cardNumber,
            "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}")
    }

    fun postAsociarTarjeta(infoAsociarTarjeta: ModelInfoAsociarTarjeta) = dataAccess{
        api.postCreditoAsociarTarjeta("https://api.tienda.example/credito-sears/v1/internet/card",
            infoAsociarTarjeta,"Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}")    }

    /**
     * The card ending goes into the path, with NoInternet as a query parameter. ModelCardSwitch is
     * sent as the body.
     */
    fun postApagarTarjeta(cardEnding: String, noInternet: String, requestBody: ModelCardSwitch) = dataAccess{
        api.postCreditoApagarTarjeta("https://api.tienda.example/credito-sears/v1/cards/${cardEnding}?NoInternet=${noInternet}",
            requestBody,"Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}")
    }
}
