/*
 * Declares the Retrofit endpoints the app calls, and Retrofit builds their implementation at
 * runtime. Every method takes its target in a @Url argument, so the Retrofit base URL only matters
 * when that value is a relative path. Most methods return Response<ResponseBody> and leave parsing
 * of the raw body to the caller, while the shop, checkout and credit lookups return model types
 * decoded by the converter the Retrofit instance was built with. Headers come from two places:
 * fixed ones in @Headers, such as the isApp tag most calls carry, and per-call values such as
 * authorization, csc-key, Api-Token and UserId passed as arguments. Because results are wrapped in
 * Response, an HTTP error status does not throw and callers must check it themselves, while
 * transport failures still surface as exceptions from the suspend call.
 */
package com.melvirel.claroshop.connectivity.api

import com.melvirel.claroshop.models.CajaDatosTarjetaModel
import com.melvirel.claroshop.models.CajaDetalleCompraModel
import com.melvirel.claroshop.models.CajaDireccionModel
import com.melvirel.claroshop.models.CajaMultipedidoModel
import com.melvirel.claroshop.models.CpZoningResponse
import com.melvirel.claroshop.models.CreditCardModel
import com.melvirel.claroshop.models.DetallePromociones
import com.melvirel.claroshop.models.DetalleTallasResponse
import com.melvirel.claroshop.models.HomeResponse
import com.melvirel.claroshop.models.ModelCardNumber
import com.melvirel.claroshop.models.ModelCardSwitch
import com.melvirel.claroshop.models.ModelCreditClient
import com.melvirel.claroshop.models.ModelCreditStatusResponse
import com.melvirel.claroshop.models.ModelCreditUtils
import com.melvirel.claroshop.models.ModelCreditoEDC
import com.melvirel.claroshop.models.ModelCreditoEDCOptionsResponse
import com.melvirel.claroshop.models.ModelCreditoEstadoDeCuentaResponse
import com.melvirel.claroshop.models.ModelCreditoFormulario
import com.melvirel.claroshop.models.ModelCreditoIdUserResponse
import com.melvirel.claroshop.models.ModelCreditoMovimientosResponse
import com.melvirel.claroshop.models.ModelCreditoPeriodoED
import com.melvirel.claroshop.models.ModelDetalle
import com.melvirel.claroshop.models.ModelInfoAsociarTarjeta
import com.melvirel.claroshop.models.ModelLoginAccount
import com.melvirel.claroshop.models.ModelPlanesPago
import com.melvirel.claroshop.models.ModelResumenCredito
import com.melvirel.claroshop.models.NewCarritoItems
import com.melvirel.claroshop.models.ResponseNewApiProduct
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface ConnectionModel {

    @HTTP(method = "DELETE", hasBody = true)
    @Headers("Content-Type: application/json; charset=UTF-8", "isApp:android|14.6")
    suspend fun delete(
        @Url url: String,
        @Body body: RequestBody,
        @Header("authorization") auth: String
    ): Response<ResponseBody>

    /**
     * The delete overloads are told apart by their arguments: this one sends the authorization
     * header with no body, and the one below sends only the isApp header.
     */
    @HTTP(method = "DELETE")
    @Headers("isApp:android|14.6")
    suspend fun delete(@Url url: String, @Header("authorization") auth: String): Response<ResponseBody>

    @HTTP(method = "DELETE")
    @Headers("isApp:android|14.6")
    suspend fun delete(@Url url: String): Response<ResponseBody>

    /**
     * post, patch, get and the three-argument put set no Content-Type, so the request carries the
     * media type the caller built into the RequestBody.
     */
    @Headers("isApp:android|14.6")
    @POST
    suspend fun post(
        @Url url: String,
        @Body body: RequestBody,
        @Header("authorization") auth: String
    ): Response<ResponseBody>

    @PATCH
    @Headers("isApp:android|14.6")
    suspend fun patch(
        @Url url: String,
        @Body body: RequestBody,
        @Header("authorization") auth: String
    ): Response<ResponseBody>

    @Headers("isApp:android|14.6")
    @GET
    suspend fun get(
        @Url url: String,
        @Header("authorization") auth: String
    ): Response<ResponseBody>

    @Headers("isApp:android|14.6")
    @PUT
    suspend fun put(
        @Url url: String,
        @Body body: RequestBody,
        @Header("authorization") auth: String
    ): Response<ResponseBody>

    /**
     * Differs from the put above by sending no authorization header and by forcing a JSON
     * Content-Type over the body's own media type.
     */
    @Headers("Content-Type: application/json; charset=UTF-8", "isApp:android|14.6")
    @PUT
    suspend fun put(
        @Url url: String,
        @Body body: RequestBody
    ): Response<ResponseBody>

    //----------------------------------------------------------------------------------------------
    //Shop requests
    @Headers("Content-Type: application/json; charset=UTF-8")
    @GET
    suspend fun getHome(@Url url: String): Response<HomeResponse>

    /**
     * Like getHome, this shop lookup sends neither authorization nor isApp and hands the body
     * straight to the converter to build the model.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @GET
    suspend fun getProductsNewApi(@Url url: String): Response<ResponseNewApiProduct>

    /**
     * The cart is passed as a typed list, so the converter serializes it into the body as one
     * array instead of the caller building a RequestBody.
     */
    @Headers("Content-Type: application/json; charset=UTF-8", "isApp:android|14.6")
    @POST
    suspend fun postCarrito(
        @Url url: String,
        @Body body: List<NewCarritoItems>,
        @Header("authorization") auth: String
    ): Response<ResponseBody>

    /**
     * The csc-key calls take two adjacent String headers, csc-key first and authorization last;
     * since both are plain Strings, swapping the arguments still compiles and sends each value
     * under the other header.
     */
    @Headers("isApp:android|14.6")
    @GET
    suspend fun getCscKey(
        @Url url: String,
        @Header("csc-key") token: String,
        @Header("authorization") auth: String
    ): Response<ResponseBody>

    @Headers("isApp:android|14.6")
    @PUT
    suspend fun putCscKey(
        @Url url: String,
        @Body body: RequestBody,
        @Header("csc-key") token: String,
        @Header("authorization") auth: String
    ): Response<ResponseBody>

    @Headers("isApp:android|14.6")
    @POST
    suspend fun postCscKey(
        @Url url: String,
        @Body body: RequestBody,
        @Header("csc-key") token: String,
        @Header("authorization") auth: String
    ): Response<ResponseBody>

    @Headers("isApp:android|14.6")
    @DELETE
    suspend fun deleteCscKey(
        @Url url: String,
        @Header("csc-key") token: String,
        @Header("authorization") auth: String
    ): Response<ResponseBody>

    @HTTP(method = "DELETE", hasBody = true)
    @Headers("Content-Type: application/json; charset=UTF-8", "isApp:android|14.6")
    suspend fun simpleDelete(
        @Url url: String,
        @Body body: RequestBody,
    ): Response<ResponseBody>

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST
    suspend fun simplePost(
        @Url url: String,
        @Body body: RequestBody,
    ): Response<ResponseBody>

    @GET
    @Headers("Content-Type: application/json; charset=UTF-8")
    suspend fun simpleGet(
        @Url url: String,
    ): Response<ResponseBody>

    /**
     * Same request as get but without the fixed isApp header, so only the authorization value is
     * added.
     */
    @GET
    suspend fun getNoHeaderIsApp(
        @Url url: String,
        @Header("authorization") auth: String
    ): Response<ResponseBody>

    //Endpoint for Direction Facturation
    @Headers("isApp:android|14.6")
    @GET
    suspend fun getCajaDireccion(
        @Url url: String,
        @Header("csc-key") token: String,
        @Header("authorization") auth: String
    ): Response<CajaDireccionModel>

    /**
     * Sends a CajaDireccionModel, the type getCajaDireccion decodes, serialized by the converter,
     * and returns the raw response body.
     */
    @Headers("isApp:android|14.6")
    @POST
    suspend fun setDirCajaFacturacion(
        @Url url: String,
        @Body body: CajaDireccionModel,
        @Header("csc-key") token: String,
        @Header("authorization") auth: String
    ): Response<ResponseBody>

    //Endpoint for Tarjeta Facturation
    @Headers("isApp:android|14.6")
    @GET
    suspend fun getCajaDatosTarjeta(
        @Url url: String,
        @Header("csc-key") token: String,
        @Header("authorization") auth: String
    ): Response<CajaDatosTarjetaModel>

    /**
     * The card goes out as a CreditCardModel serialized by the converter, and both csc-key and
     * authorization must be supplied.
     */
    @Headers("isApp:android|14.6")
    @POST
    suspend fun addTarjetaToCaja(
        @Url url: String,
        @Body tc: CreditCardModel,
        @Header("csc-key") token: String,
        @Header("authorization") auth: String
    ): Response<ResponseBody>

    /**
     * getCajaMultiPedido and getCajaDetalleCompra follow the same csc-key plus authorization
     * pattern and decode straight into checkout models.
     */
    @Headers("isApp:android|14.6")
    @GET
    suspend fun getCajaMultiPedido(
        @Url url: String,
        @Header("csc-key") token: String,
        @Header("authorization") auth: String
    ): Response<CajaMultipedidoModel>

    @Headers("isApp:android|14.6")
    @GET
    suspend fun getCajaDetalleCompra(
        @Url url: String,
        @Header("csc-key") token: String,
        @Header("authorization") auth: String
    ): Response<CajaDetalleCompraModel>

    /**
     * Sends no credentials at all, only a JSON Content-Type header.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @GET
    suspend fun getCpZoning(
        @Url url: String
    ): Response<CpZoningResponse>

    /**
     * Needs three per-call headers besides isApp, namely authorization, Api-Token and UserId;
     * getPedidosv2Resume below sends the same set without a body.
     */
    @Headers("Content-Type: application/json; charset=UTF-8", "isApp:android|14.6")
    @POST
    suspend fun postPedidosv2Resume(
        @Url url: String,
        @Body requestBody: RequestBody,
        @Header("authorization") auth: String,
        @Header("Api-Token") accessToken: String,
        @Header("UserId") uid: String
    ): Response<ResponseBody>

    @GET
    @Headers("Content-Type: application/json; charset=UTF-8","isApp:android|14.6")
    suspend fun getPedidosv2Resume(
        @Url url: String,
        @Header("authorization") auth: String,
        @Header("Api-Token") accessToken: String,
        @Header("UserId") uid: String
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST
    suspend fun postGetTokenRefreshSSO(
        @Url url: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") refreshGrantType: String,
        @Field("client_id") clientId: String,
        @Field("redirect_uri") redirectURI: String,
    ): Response<ResponseBody>

    /**
     * Sends an authorization code in the code field instead of a refresh token, and grant_type is
     * again supplied by the caller.
     */
    @FormUrlEncoded
    @POST
    suspend fun postGetTokensSSO(
        @Url url: String,
        @Field("code") code: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("redirect_uri") redirectURI: String,
    ): Response<ResponseBody>

    /**
     * Logout needs both the refresh_token as a form field and a current authorization header
     * value.
     */
    @FormUrlEncoded
    @POST
    suspend fun logOutSSO(
        @Url url: String,
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("redirect_uri") redirectURI: String,
        @Header("authorization") auth: String
    ): Response<ResponseBody>

    /**
     * Sends client_id and client_secret as form fields, with no redirect_uri and no authorization
     * header.
     */
    @FormUrlEncoded
    @POST
    suspend fun postGetTokensDinamicHelp(
        @Url url: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientS: String
    ): Response<ResponseBody>

    //Credito permisions
    @Headers("isApp:android|14.6")
    @GET
    suspend fun getCreditStatus(
        @Url url: String,
        @Header("authorization") token: String
    ): Response<ModelCreditStatusResponse>

    /**
     * In the credit calls the argument named token is the authorization header value, not the
     * csc-key.
     */
    @Headers("isApp:android|14.6")
    @GET
    suspend fun checkIfExistUserT1(
        @Url url: String,
        @Header("authorization") token: String
    ): Response<ModelCreditoIdUserResponse>

    /**
     * createUserT1 and postDeleteAccount decode into the same ModelCreditoIdUserResponse as
     * checkIfExistUserT1, so all three results are read through one model type.
     */
    @Headers("isApp:android|14.6")
    @POST
    suspend fun createUserT1(
        @Url url: String,
        @Body requestBody: ModelCreditClient,
        @Header("authorization") token: String
    ): Response<ModelCreditoIdUserResponse>

    @Headers("isApp:android|14.6")
    @POST
    suspend fun postDeleteAccount(
        @Url url: String,
        @Body requestBody: ModelLoginAccount,
        @Header("authorization") token: String
    ): Response<ModelCreditoIdUserResponse>


    /**
     * The body is decoded into a List, so the response must hold an array for the converter to
     * fill it.
     */
    @Headers("isApp:android|14.6")
    @GET
    suspend fun getCreditoResumeUtils(
        @Url url: String,
        @Header("authorization") token: String
    ): Response<List<ModelCreditUtils>>

    /**
     * getDetalle, getTallas and getPromociones are product lookups with no authorization and no
     * isApp header, sending only a JSON Content-Type.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @GET
    suspend fun getDetalle(@Url url: String): Response<ModelDetalle>

    @GET
    @Headers("Content-Type: application/json; charset=UTF-8")
    suspend fun getTallas(
        @Url url: String,
    ): Response<List<DetalleTallasResponse>>

    @GET
    @Headers("Content-Type: application/json; charset=UTF-8")
    suspend fun getPromociones(@Url url: String): Response<DetallePromociones>

    @Headers("isApp:android|14.6")
    @PUT
    suspend fun putCreditoFormulario(
        @Url url: String,
        @Body requestBody: ModelCreditoFormulario,
        @Header("authorization") token: String
    ): Response<ResponseBody>

    /**
     * Decodes into the same List<ModelResumenCredito> that getCreditoResumen returns.
     */
    @Headers("isApp:android|14.6")
    @POST
    suspend fun postCreditoConsultarTarjetaPagoEx(
        @Url url: String,
        @Body requestBody: ModelCardNumber,
        @Header("authorization") token: String
    ): Response<List<ModelResumenCredito>>

    @Headers("isApp:android|14.6")
    @POST
    suspend fun postCreditoAsociarTarjeta(
        @Url url: String,
        @Body requestBody: ModelInfoAsociarTarjeta,
        @Header("authorization") token: String
    ): Response<ResponseBody>

    @Headers("isApp:android|14.6")
    @POST
    suspend fun postCreditoApagarTarjeta(
        @Url url: String,
        @Body requestBody: ModelCardSwitch,
        @Header("authorization") token: String
    ): Response<ResponseBody>

    @Headers("isApp:android|14.6")
    @GET
    suspend fun getCreditoCuentaOptions(
        @Url url: String,
        @Header("authorization") token: String
    ): Response<ModelCreditoEDCOptionsResponse>

    /**
     * Posts the chosen ModelCreditoEDC and decodes the reply into the same options model that
     * getCreditoCuentaOptions returns.
     */
    @Headers("isApp:android|14.6")
    @POST
    suspend fun postCreditoChangeEDC(
        @Url url: String,
        @Body requestBody: ModelCreditoEDC,
        @Header("authorization") token: String
    ): Response<ModelCreditoEDCOptionsResponse>


    /**
     * The only credit call here that also needs csc-key, which is passed before authorization.
     */
    @Headers("isApp:android|14.6")
    @POST
    suspend fun postCreditoEstadoDeCuentaCscKey(
        @Url url: String,
        @Body requestBody: ModelCreditoPeriodoED,
        @Header("csc-key") cscKey: String,
        @Header("authorization") token: String
    ): Response<ModelCreditoEstadoDeCuentaResponse>


    /**
     * getCreditoPlanesPago and getCreditoMovimientos are authorized GETs, each decoded into its
     * own response model.
     */
    @Headers("isApp:android|14.6")
    @GET
    suspend fun getCreditoPlanesPago(
        @Url url: String,
        @Header("authorization") token: String
    ): Response<ModelPlanesPago>

    @Headers("isApp:android|14.6")
    @GET
    suspend fun getCreditoMovimientos(
        @Url url: String,
        @Header("authorization") token: String
    ): Response<ModelCreditoMovimientosResponse>

    @Headers("isApp:android|14.6")
    @GET
    suspend fun getCreditoResumen(
        @Url url: String,
        @Header("authorization") token: String
    ): Response<List<ModelResumenCredito>>
}
