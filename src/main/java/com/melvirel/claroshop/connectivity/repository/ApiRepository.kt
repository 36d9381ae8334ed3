/*
 * Exposes each remote call of ConnectionModel as a suspend function that hands the call, as a
 * lambda, to getResult inherited from ApiResponse, so every request comes back through one result
 * path. Each function forwards its parameters unchanged and in the same order to the
 * ConnectionModel method of the same name. The repository keeps no state beyond the injected
 * ConnectionModel. The groups cover plain GET and POST, single sign-on token exchange and logout,
 * generic verbs with an access token, credit account calls, calls that need both a CSC token and
 * an access token, and cart and order calls.
 */
package com.melvirel.claroshop.connectivity.repository

import com.melvirel.claroshop.connectivity.api.ApiResponse
import com.melvirel.claroshop.connectivity.api.ConnectionModel
import com.melvirel.claroshop.models.CajaDireccionModel
import com.melvirel.claroshop.models.CreditCardModel
import com.melvirel.claroshop.models.ModelCardNumber
import com.melvirel.claroshop.models.ModelCardSwitch
import com.melvirel.claroshop.models.ModelCreditClient
import com.melvirel.claroshop.models.ModelCreditoEDC
import com.melvirel.claroshop.models.ModelCreditoFormulario
import com.melvirel.claroshop.models.ModelCreditoPeriodoED
import com.melvirel.claroshop.models.ModelInfoAsociarTarjeta
import com.melvirel.claroshop.models.ModelLoginAccount
import com.melvirel.claroshop.models.NewCarritoItems

import javax.inject.Inject

import okhttp3.RequestBody

/**
 * ConnectionModel is supplied by constructor injection, and extending ApiResponse is what makes
 * getResult available to every function here.
 */
class ApiRepository @Inject constructor(private val connectionModel: ConnectionModel) :
    ApiResponse() {


    /**
     * Unlike get further down, this takes no access token; the return type of this and every other
     * function here is inferred from getResult, so changing getResult's signature changes them
     * all.
     */
    suspend fun simpleGet(url:String) =
        getResult { connectionModel.simpleGet(url) }

    /**
     * Sends the caller-built RequestBody as it is, with no access token.
     */
    suspend fun simplePost(url:String,requestBody: RequestBody) =
        getResult { connectionModel.simplePost(url,requestBody) }



    /**
     * getHome, getCpZoning, getDetalle, getPromociones and getTallas each take only a URL, so any
     * request detail not added by ConnectionModel must already be in that URL.
     */
    suspend fun getHome(url:String) =
      getResult { connectionModel.getHome(url) }

    suspend fun getCpZoning(
        url:String
    ) = getResult { connectionModel.getCpZoning(url) }

    suspend fun getDetalle(
        url:String
    ) = getResult { connectionModel.getDetalle(url) }

    suspend fun getPromociones(
        url:String
    ) = getResult { connectionModel.getPromociones(url) }

    suspend fun getTallas(
        url:String
    ) = getResult { connectionModel.getTallas(url) }

    /**
     * Passes code, grantType, clientId and redirectUri through to the token exchange; all are
     * Strings, so swapping two of them still compiles and fails only at the server.
     */
    suspend fun postGetTokensSSO(
        url: String,
        code: String,
        grantType: String,
        clientId: String,
        redirectUri: String
    ) = getResult { connectionModel.postGetTokensSSO(url,code,grantType,clientId,redirectUri) }

    /**
     * Same argument shape as postGetTokensSSO, but the first value after the URL is a refresh
     * token instead of a code.
     */
    suspend fun postGetTokenRefreshSSO(
        url: String,
        refreshToken: String,
        grantType: String,
        clientId: String,
        redirectUri: String
    ) = getResult { connectionModel.postGetTokenRefreshSSO(url,refreshToken,grantType,clientId,redirectUri) }

    /**
     * Takes the refresh token plus a separate authorization string; the order refreshToken,
     * clientId, redirectUri, authorization must match ConnectionModel.logOutSSO exactly.
     */
    suspend fun logOutSSO(
        url: String,
        refreshToken: String,
        clientId: String,
        redirectUri: String,
        authorization: String

    )= getResult { connectionModel.logOutSSO(url,refreshToken,clientId,redirectUri,authorization)}

    /**
     * Like postGetTokensSSO, but sends neither a code nor a refresh token.
     */
    suspend fun postGetTokensDinamicHelp(
        url: String,
        grantType: String,
        clientId: String,
        redirectUri: String
    ) = getResult { connectionModel.postGetTokensDinamicHelp(url,grantType,clientId,redirectUri) }

    /**
     * Takes an access token like get, but goes to a distinct ConnectionModel method; any
     * difference from get is decided inside ConnectionModel.
     */
    suspend fun getNoHeaderIsApp(
        url: String,
        accessToken:String
    ) = getResult { connectionModel.getNoHeaderIsApp(url,accessToken) }

    /**
     * get, put, patch, post and delete are the generic verbs; each puts the access token last and
     * leaves building the RequestBody to the caller.
     */
    suspend fun get(url:String,accessToken: String)=
        getResult { connectionModel.get(url,accessToken) }

    suspend fun put(
        url: String,
        requestBody: RequestBody,
        accessToken: String
    ) = getResult { connectionModel.put(url,requestBody,accessToken) }

    suspend fun patch(
        url: String,
        requestBody: RequestBody,
        accessToken: String
    ) = getResult { connectionModel.patch(url,requestBody,accessToken) }

    suspend fun post(
        url: String,
        requestBody: RequestBody,
        accessToken: String
    ) = getResult { connectionModel.post(url,requestBody,accessToken) }

    /**
     * Unlike post, the body here is a ModelLoginAccount object rather than a RequestBody, so
     * turning it into request content is left to ConnectionModel's side.
     */
    suspend fun postDeleteAccount(
        url: String,
        requestBody: ModelLoginAccount,
        accessToken: String
    ) =  getResult { connectionModel.postDeleteAccount(url,requestBody, accessToken) }

    suspend fun delete(
        url: String,
        requestBody: RequestBody,
        accessToken: String
    ) = getResult { connectionModel.delete(url,requestBody,accessToken) }

    /**
     * The three delete overloads are picked by argument list: body and token, token only, or URL
     * only, and the URL-only form sends no access token.
     */
    suspend fun delete(url: String, accessToken: String) =
        getResult { connectionModel.delete(url, accessToken) }

    suspend fun delete(url: String) = getResult { connectionModel.delete(url) }

    /**
     * The credit functions from here to createUserT1 take a typed model body or none, with the
     * access token last.
     */
    suspend fun putCreditoFormulario(
        url: String,
        requestBody: ModelCreditoFormulario,
        accessToken: String
    ) = getResult { connectionModel.putCreditoFormulario(url, requestBody, accessToken) }

    suspend fun getCreditoResumen(
        url: String,
        accessToken: String
    ) = getResult { connectionModel.getCreditoResumen(url, accessToken)}

    suspend fun getCreditoResumeUtils(
        url: String,
        accessToken: String
    ) = getResult { connectionModel.getCreditoResumeUtils(url, accessToken)}

    suspend fun getCreditoPlanesPago(
        url: String,
        accessToken: String
    ) = getResult { connectionModel.getCreditoPlanesPago(url, accessToken) }

    suspend fun getCreditoMovimientos(
        url: String,
        accessToken: String
    ) = getResult { connectionModel.getCreditoMovimientos(url, accessToken) }

    /**
     * For example, postCreditoApagarTarjeta(url, switchModel, token) reaches
     * connectionModel.postCreditoApagarTarjeta(url, switchModel, token) with nothing added or
     * changed.
     */
    suspend fun postCreditoApagarTarjeta(
        url: String,
        requestBody: ModelCardSwitch,
        accessToken: String
    ) = getResult { connectionModel.postCreditoApagarTarjeta(url,requestBody, accessToken) }

    suspend fun postCreditoAsociarTarjeta(
        url: String,
        requestBody: ModelInfoAsociarTarjeta,
        accessToken: String
    ) = getResult { connectionModel.postCreditoAsociarTarjeta(url,requestBody, accessToken) }

    suspend fun postCreditoConsultarTarjetaPagoEx(
        url: String,
        requestBody: ModelCardNumber,
        accessToken: String
    ) = getResult { connectionModel.postCreditoConsultarTarjetaPagoEx(url,requestBody, accessToken) }

    suspend fun postCreditoChangeEDC(
        url: String,
        requestBody: ModelCreditoEDC,
        accessToken: String
    ) = getResult { connectionModel.postCreditoChangeEDC(url,requestBody,accessToken) }

    suspend fun getCreditoCuentaOptions(
        url: String,
        accessToken: String
    )= getResult { connectionModel.getCreditoCuentaOptions(url,accessToken) }

    suspend fun getCreditStatus(
        url: String, accessToken: String
    ) = getResult { connectionModel.getCreditStatus(url, accessToken) }

    suspend fun checkIfExistUserT1(
        url: String,
        accessToken: String
    ) = getResult { connectionModel.checkIfExistUserT1(url,accessToken) }

    suspend fun createUserT1(
        url: String,
        requestBody: ModelCreditClient,
        accessToken: String
    ) = getResult { connectionModel.createUserT1(url,requestBody,accessToken) }


    /**
     * From here to addTarjetaToCaja, tokenCsc always comes before accessToken; both are Strings,
     * so passing them the other way round still compiles.
     */
    suspend fun postCreditoEstadoDeCuentaCscKey(
        url: String,
        requestBody: ModelCreditoPeriodoED,
        tokenCsc: String,
        accessToken: String
    ) = getResult { connectionModel.postCreditoEstadoDeCuentaCscKey(url,requestBody,tokenCsc,accessToken) }

    /**
     * getCscKey, deleteCscKey, putCscKey and postCscKey differ only in the ConnectionModel method
     * called and in whether a RequestBody is sent.
     */
    suspend fun getCscKey(
        url: String,
        tokenCsc: String,
        accessToken: String
    ) = getResult { connectionModel.getCscKey(url,tokenCsc,accessToken) }

    suspend fun deleteCscKey(
        url: String,
        tokenCsc: String,
        accessToken: String
    ) = getResult { connectionModel.deleteCscKey(url,tokenCsc,accessToken) }

    suspend fun putCscKey(
        url: String,
        requestBody: RequestBody,
        tokenCsc: String,
        accessToken: String
    ) = getResult { connectionModel.putCscKey(url,requestBody,tokenCsc,accessToken) }

    suspend fun postCscKey(
        url: String,
        requestBody: RequestBody,
        tokenCsc: String,
        accessToken: String
    ) = getResult { connectionModel.postCscKey(url,requestBody,tokenCsc,accessToken) }

    /**
     * The Caja reads take no body; setDirCajaFacturacion and addTarjetaToCaja further down add a
     * typed model ahead of the two tokens.
     */
    suspend fun getCajaDetalleCompra(
        url: String,
        tokenCsc: String,
        accessToken: String
    ) =  getResult { connectionModel.getCajaDetalleCompra(url,tokenCsc,accessToken) }


    suspend fun getCajaMultiPedido(
        url: String,
        tokenCsc: String,
        accessToken: String
    ) =  getResult { connectionModel.getCajaMultiPedido(url,tokenCsc,accessToken) }

    suspend fun getCajaDatosTarjeta(
        url: String,
        tokenCsc: String,
        accessToken: String
    ) =  getResult { connectionModel.getCajaDatosTarjeta(url,tokenCsc,accessToken) }

    suspend fun getCajaDireccion(
        url: String,
        tokenCsc: String,
        accessToken: String
    ) =  getResult { connectionModel.getCajaDireccion(url,tokenCsc,accessToken) }

    suspend fun setDirCajaFacturacion(
        url: String,
        dir: CajaDireccionModel,
        tokenCsc: String,
        accessToken: String
    ) =  getResult { connectionModel.setDirCajaFacturacion(url,dir,tokenCsc,accessToken) }

    suspend fun addTarjetaToCaja(
        url: String,
        tc: CreditCardModel,
        tokenCsc: String,
        accessToken: String
    ) =  getResult { connectionModel.addTarjetaToCaja(url,tc,tokenCsc,accessToken) }

    /**
     * Takes only a URL and no token, unlike postCarrito right after it.
     */
    suspend fun getProductsNewApi( url: String) =
        getResult{connectionModel.getProductsNewApi(url)}
    /**
     * Passes the item list itself rather than a RequestBody; an empty list is forwarded unchanged.
     */
    suspend fun postCarrito(
        url: String,
        products: List<NewCarritoItems>,
        accessToken: String
    ) = getResult { connectionModel.postCarrito(url,products,accessToken) }

    /**
     * Besides the caller's arguments, this appends two fixed string literals as the last two
     * arguments, so callers cannot choose those values.
     */
    suspend fun postPedidosv2Resume(
        url: String,
        requestBody: RequestBody,
        accessToken: String
    ) = getResult { connectionModel.postPedidosv2Resume(url,requestBody,accessToken,"YOUR_API_KEY", "YOUR_AUTH_ID") }

    /**
     * Uses the same two fixed literals as postPedidosv2Resume; changing one without the other
     * makes the resume write and read send different values.
     */
    suspend fun getPedidosv2Resume(
        url: String,
        accessToken: String
    ) = getResult { connectionModel.getPedidosv2Resume(url,accessToken,"YOUR_API_KEY", "YOUR_AUTH_ID") }

}
