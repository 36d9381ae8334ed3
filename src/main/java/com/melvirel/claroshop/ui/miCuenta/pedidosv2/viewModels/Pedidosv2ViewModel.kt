package com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.peticionesAsyncronas.PeticionesAsyncronas
import com.melvirel.claroshop.models.ModelAyudaDinamicaDatosInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaUploadImages
import com.melvirel.claroshop.models.ModelPedidosV2ArrayFilters
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment.PendientePagoPedidosActivity
import com.melvirel.claroshop.utils.ayudaDinamica.IAyudaDinamica

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

@HiltViewModel
class Pedidosv2ViewModel @Inject constructor(
    val api: ApiRepository,
    private val handleState: SavedStateHandle,
    val preference: SharedPreferencesManager,
    //Logica y conexion para Ayuda Dinamica
    val ayudaDinamicaImpl: IAyudaDinamica,
) : ViewModel() {

    //Job de la consulta de pedidos en curso
    private var ongoingJob: Job? = null

    // Cancelar o detener llamada de api
    fun cancelAllRequests() {
        // The safe call makes this a no-op when no orders query has started, and cancelling a job
        // that already finished has no effect.
        ongoingJob?.cancel()
    }

    //Variable para almacenar filtros globales
    var filters: ModelPedidosV2ArrayFilters = ModelPedidosV2ArrayFilters()

    //variable para establecer el minimo importe para multipedidos
    val minPriceRequired = MutableLiveData(200)

    //Funcion para obtener los filtros de fechas y estados existentes para consulta
    val filters_2 get() = dataAccess(
        networkCall = {
            api.getPedidosv2Resume(
                "https://api.shop.example/pcl/order-data/filters-by-client/${
                    preference.getStringPrefVal(
                        "email"
                    ).trim()
                }",
                "Bearer ${preference.getStringPrefVal("access_token")}"
            )
        }
    )

    //Funcion para traer pedidos de acuerdo a paginador
    fun getOrdersResume(
        page: Int = 1,
        orderNumber: Long = 0,
        searchBar: String = "",
        status: String = "all",
        statusAccepted: String = "Nota:all,pending,transit,delivered,return,canceled",
        startDate: String = "",
        endDate: String = ""
    ): LiveData<NetworkResponse<ResponseBody>> {
        val objPedidos =
            PeticionesAsyncronas.createObjectPedidos(page, orderNumber, searchBar, status, statusAccepted, startDate, endDate)
        // An empty liveData block emits nothing, so until the launched block assigns
        // the orders resume LiveData, callers hold a LiveData that never produces a value.
        var returnValue: LiveData<NetworkResponse<ResponseBody>> = liveData { }
        // Each call replaces the stored job, so cancelAllRequests and onCleared only reach the
        // most recent orders query; earlier launches stay on viewModelScope until it is cleared.
        ongoingJob = viewModelScope.launch {
            returnValue = Ref.ObjectRef<LiveData<NetworkResponse<ResponseBody>>>().also { getOrdersResume(objPedidos, it) }.element
        }
        return returnValue
    }

    //Funcion para obtener resumen o detalle de un pedido por su ID
    fun getOrderDetail(
        orderNumber: Long,
        orderProductId: Long = 0
    ): LiveData<NetworkResponse<ResponseBody>> {
        // The body is built once, when this function is called, not when the request runs. With
        // the default orderProductId of 0 the filter still sends that 0; status and tracking
        // filters are always empty strings.
        val jsonRequest = JSONObject().apply {
            put("filter_by", JSONObject().apply {
                put("order_product_id", orderProductId)
                put("product_status_id", "")
                put("tracking_number", "")
            })
            // Always sends 1 for product_image.
            put("product_image", 1)
        }
        return dataAccess(
            networkCall = {
                api.postPedidosv2Resume(
                    "https://api.shop.example/pcl/order-summary/$orderNumber",
                    jsonRequest.createRequestBody(),
                    "Bearer ${preference.getStringPrefVal("access_token")}"
                )
            }
        )
    }

    //Funcion para obtener el seguimiento de una guia en especifico
    fun trackOrder(guide: String): LiveData<NetworkResponse<ResponseBody>> {
        // This request sends no Authorization header; the guide is placed in the path exactly as
        // given.
        return dataAccess(
            networkCall = {
                api.simpleGet("https://api.shipping.example/webhook-maestro/query/detail-guia/$guide")
            }
        )
    }

    //Funcion para obtener los productos requeridos a agregar al carrito
    fun getProductsToAddCar(jsonDatasToSend: String): LiveData<NetworkResponse<ResponseBody>> {
        // The caller's string is sent as-is as the JSON body, encoded as UTF-8.
        val MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
        val requestBody = jsonDatasToSend.toRequestBody(MEDIA_TYPE)
        return dataAccess(
            networkCall = {
                api.post(
                    url = "https://api.shop.example/products/v1/all",
                    requestBody = requestBody,
                    accessToken = "Bearer ${preference.getStringPrefVal("access_token")}"
                )
            }
        )
    }

    //Funcion para agregar los productos al carrito
    fun addToCart(obj: JSONObject): LiveData<NetworkResponse<ResponseBody>> {
        // A relative path, unlike the absolute URLs used elsewhere in this class.
        val urlCarrito = "cart/api/v1?hidrate=true"
        return dataAccess(networkCall = {
            api.post(
                url = urlCarrito,
                requestBody = obj.createRequestBody(),
                accessToken = "Bearer ${preference.getStringPrefVal("access_token")}"
            )
        })
    }

    // Validación del método de pago
    fun verifyCashPay(idFormaPago: Int) =
        !(PendientePagoPedidosActivity.FORMA_PAGO_TCD.contains(idFormaPago)
                || PendientePagoPedidosActivity.FORMA_PAGO_TIENDA_DEPARTAMENTAL_SEARS.contains(idFormaPago)
                || PendientePagoPedidosActivity.FORMA_PAGO_CREDITO_CLAROSHOP.contains(idFormaPago)
                || PendientePagoPedidosActivity.FORMA_PAGO_TELMEX.contains(idFormaPago)
                || PendientePagoPedidosActivity.FORMA_PAGO_PAYPAL.contains(idFormaPago)
                || PendientePagoPedidosActivity.FORMA_PAGO_TIENDA_DEPARTAMENTAL_SANBORNS.contains(idFormaPago))

    /**Implementación de métodos para Ayuda Dinámica
    /----------------------------------------------
     */
    //Funcion para obtener los motivos de cancelacion
    fun getReasonCancellation(): LiveData<NetworkResponse<out ResponseBody?>> = liveData(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        // The loading value goes out first so the observer can show progress before the call on
        // the IO dispatcher returns.
        emit(NetworkResponse.loading(null))
        try {
            emit(ayudaDinamicaImpl.getReasonCancellation())
        } catch (ex: Exception) {
            // Any exception is reported as a fixed 500 with an empty message and no body, whatever
            // the real cause was.
            emit(NetworkResponse.error(500, "", null, null))
        }
        // The observer's latest value is the result or the error once the call has ended.
    }


    //Funcion para obtener la lista de Bancos disponibles para devolucion o reembolso
    val banksInformation: LiveData<NetworkResponse<out ResponseBody?>> get() = liveData(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        emit(NetworkResponse.loading(null))
        try {
            emit(ayudaDinamicaImpl.getBanksInfo())
        } catch (ex: Exception) {
            emit(NetworkResponse.error(500, "", null, null))
        }
    }

    //Funcion para obtener la configuracion de ayuda dinamica
    val settingsApp: LiveData<NetworkResponse<out ResponseBody?>> get() = liveData(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        emit(NetworkResponse.loading(null))
        try {
            emit(ayudaDinamicaImpl.getSettings())
        } catch (ex: Exception) {
            emit(NetworkResponse.error(500, "", null, null))
        }
    }


    //Funcion para obtener los motivos de devolucion
    val reasonsReturn: LiveData<NetworkResponse<out ResponseBody?>> get() = liveData(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        emit(NetworkResponse.loading(null))
        try {
            emit(ayudaDinamicaImpl.getReasonsReturn())
        } catch (ex: Exception) {
            emit(NetworkResponse.error(500, "", null, null))
        }
    }

    //Funcion para subir imagenes de tipo fotografia dentro del apartado de Ayuda Dinamica -> Initialize
    fun uploadArrayImages(
        arrayListImageProduct: ArrayList<ModelAyudaDinamicaUploadImages>,
        relationId: String
    ): LiveData<NetworkResponse<ArrayList<ModelAyudaDinamicaUploadImages>>> = liveData(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        emit(NetworkResponse.loading(null))
        try {
            // The LiveData is typed, so success carries the list
            // returned by the upload helper with a fixed 200.
            emit(NetworkResponse.success(200, uploadImageHelperDeferred(arrayListImageProduct, relationId), null))
        } catch (ex: Exception) {
            emit(NetworkResponse.error(500, "", null, null))
        }
    }

    //Funcion thread
    private suspend fun uploadImageHelperDeferred(
        arrayListImageProduct: ArrayList<ModelAyudaDinamicaUploadImages>,
        relationId: String
    ): ArrayList<ModelAyudaDinamicaUploadImages> = withContext(
        Dispatchers.IO
    ) {
        // The helper receives this view model so it can reach its members; the result list is what
        // gets wrapped in success.
        uploadImageHelperDeferredBody(arrayListImageProduct, this@Pedidosv2ViewModel, relationId)
    }

    // Inicialización del proceso de devolución en la sección de Ayuda dinámica
    fun initCancel(
        reasonSelected: Int,
        relationId: String,
        orderNumber: String,
        detailReason: String,
        type: String
    ): LiveData<NetworkResponse<out ResponseBody?>> = liveData(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        // All emissions come from initCancelEmit. This function adds no loading or error
        // of its own.
        initCancelEmit(
            relationId = relationId,
            model = this@Pedidosv2ViewModel,
            reasonSelected = reasonSelected,
            orderNumber = orderNumber,
            detailReason = detailReason,
            type = type
        )
    }

    //Actualizar el registro de la devolución
    fun updateCancel(
        arrayListToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel>,
        newReason: Int,
        newReasonDetail: String
    ): LiveData<NetworkResponse<ArrayList<ModelAyudaDinamicaDatosInitCancel>>> = liveData(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        emit(NetworkResponse.loading(null))
        try {
            val x = updateCancelDeffered(arrayListToUpdate, newReason, newReasonDetail)
            // Success is reported with a fixed 200 and the list returned by the helper, not a
            // server status.
            emit(NetworkResponse.success(200, x, null))
        } catch (ex: Exception) {
            emit(NetworkResponse.error(500, "", null, null))
        }
    }

    //Funcion thread para actualizar el registro de la devolución
    private suspend fun updateCancelDeffered(
        arrayListImageProduct: ArrayList<ModelAyudaDinamicaDatosInitCancel>,
        newReason: Int,
        newReasonDetail: String
    ): ArrayList<ModelAyudaDinamicaDatosInitCancel> = withContext(
        Dispatchers.IO
    ) {
        // Runs the update body with the new reason id and detail applied to the given list.
        updateCancelDefferedBody(arrayListImageProduct, newReason, newReasonDetail)
    }


    //Funcion para establecer el tipo de devolución
    fun checkReturnType(
        typeSelected: Int,
        relationId: String,
        orderNumber: String,
        externalStore: String,
        physicalStore: String,
        idCourier: Int
    ): LiveData<NetworkResponse<out ResponseBody?>> {
        // liveData runs its block on IO and only while observed; a new LiveData is created on
        // every call.
        return liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(NetworkResponse.loading(null))
            try {
                val response = ayudaDinamicaImpl.checkReturnType(
                    typeSelected,
                    relationId,
                    orderNumber,
                    externalStore,
                    physicalStore,
                    idCourier
                )
                emit(response)
            } catch (ex: Exception) {
                emit(NetworkResponse.error(500, "", null, null))
            }
            // Emitted even when checkReturnType threw, after the error value.
        }
    }

    // Enviar servicios de post-venta para un solo pedido -> Flujo Rendiment
    fun sendRefund(
        orderNumber: String,
        relationId: String,
        reasonCancellation: Int,
        reasonReturn: String
    ): LiveData<NetworkResponse<out ResponseBody?>> {
        return liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(NetworkResponse.loading(null))
            try {
                val response = ayudaDinamicaImpl.sendRefound(
                    orderNumber,
                    relationId,
                    reasonCancellation,
                    reasonReturn
                )
                emit(response)
            } catch (ex: Exception) {
                emit(NetworkResponse.error(500, "", null, null))
            }
        }
    }

    //Funcion para obtener los paquetes -> Paquetes dentro del pedido pendiente de pago
    val packages: LiveData<NetworkResponse<out ResponseBody?>> get() {
        return liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            // Packages are requested without arguments, so whatever selects the order lives in the
            // implementation.
            emit(NetworkResponse.loading(null))
            try {
                emit(ayudaDinamicaImpl.getPackages())
            } catch (ex: Exception) {
                emit(NetworkResponse.error(500, "", null, null))
            }
        }
    }

    //Funcion para cancelar pedido
    fun cancelOrderComplet(
        reasonCancellation: Int,
        cancelDetail: String,
        orderNumber: String
    ): LiveData<NetworkResponse<out ResponseBody?>> {
        return liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            // Loading is emitted before the cancellation request, then the response or the error.
            emit(NetworkResponse.loading(null))
            try {
                emit(
                    ayudaDinamicaImpl.sendCancelComplet(
                        reasonCancellation,
                        cancelDetail,
                        orderNumber
                    )
                )
            } catch (ex: Exception) {
                emit(NetworkResponse.error(500, "", null, null))
            }
        }
    }

    //Funcion para cancelar pedido -> Caso Multiples Pedidos
    fun cancelOrderSingle(
        reasonCancellation: Int,
        cancelDetail: String,
        orderNumber: String,
        relationId: String
    ): LiveData<NetworkResponse<out ResponseBody?>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        // Same sequence as the full cancellation: loading, then the response or a 500 error.
        emit(NetworkResponse.loading(null))
        try {
            emit(
                ayudaDinamicaImpl.sendCancelSingle(
                    reasonCancellation,
                    cancelDetail,
                    orderNumber,
                    relationId
                )
            )
        } catch (ex: Exception) {
            emit(NetworkResponse.error(500, "", null, null))
        }
    }

    //Funcion para enviar la informaacion sobre el reembolso y obtener el id de la instruccion
    fun sendInfoRefound(
        relationId: String,
        fullname: String,
        clabe: String,
        bankName: String,
        rfc: String,
        curp: String
    ): LiveData<NetworkResponse<out ResponseBody?>> {
        return liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            // The CLABE, RFC and CURP are passed through unchanged; any check on them happens
            // outside this function.
            emit(NetworkResponse.loading(null))
            try {
                emit(
                    ayudaDinamicaImpl.sendInfoRefound(
                        relationId,
                        fullname,
                        clabe,
                        bankName,
                        rfc,
                        curp
                    )
                )
            } catch (ex: Exception) {
                emit(NetworkResponse.error(500, "", null, null))
            }
        }
    }

    //Funcion para obtener el texto correcto referente al proceso de devolución
    fun getTimeReturnText(idFormaPago:Int): String {
        // Branches are tested in order and the first list holding the id wins. Ids in no list fall
        // to the last text. Each text starts with a space because it is appended to a preceding
        // sentence.
        return when {
            PendientePagoPedidosActivity.FORMA_PAGO_TCD.contains(idFormaPago) -> " en 3 a 10 días hábiles después de ser procesado"
            PendientePagoPedidosActivity.FORMA_PAGO_PAYPAL.contains(idFormaPago) -> " en minutos después de ser procesado"
            PendientePagoPedidosActivity.FORMA_PAGO_CREDITO_CLAROSHOP.contains(idFormaPago) -> " en un máximo de 24 horas después de ser procesado"
            PendientePagoPedidosActivity.FORMA_PAGO_TELMEX.contains(idFormaPago) -> " hasta 2 ciclos de facturación después de tu fecha de corte"
            PendientePagoPedidosActivity.FORMA_PAGO_TIENDA_DEPARTAMENTAL_SEARS.contains(idFormaPago) || PendientePagoPedidosActivity.FORMA_PAGO_TIENDA_DEPARTAMENTAL_SANBORNS.contains(
                idFormaPago
            ) -> " hasta 72 horas hábiles después de ser procesado"
            else -> " hasta 48 horas después de validar tus datos"
        }
    }

    //Ayuda Dinamica | Logica para obtener tracking
    fun getTrackingManual(mensajeriaID: String, guia:String) = dataAccess(
        networkCall = {
            api.simpleGet("https://api.shop.example/pcl/tracking_interno/$mensajeriaID/$guia")
        }
    )

    /**
     * viewModelScope is cancelled on clear anyway; this also cancels the tracked orders job
     * explicitly.
     */
    override fun onCleared() {
        super.onCleared()
        cancelAllRequests()
    }
}
