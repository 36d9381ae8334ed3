package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Clase para mostrar y controlar las validaciones de los productos dentro del rv
 * @param relationId id de relación padre e hijo para crear solicitud
 * @param name Nombre del producto
 * @param originStore si pertenece a la tienda 0 no, si 1 si
 * @param externalStore si pertenece a la tienda 0 no, si 1 si
 * @param shipmentLabel ID de compra
 * @param courier  string que indica la plataforma de donde sale el envío
 * @param shipmentStatus string con que se indica el estatus del envío
 * @param elapsedTime Numero de días de devolución
 * @param validations Objeto con las validaciones que se tienen que hacer en busca de obtener dinamicas disponibles
 * @param price valor del monto del producto
 * @param paymentMethod Variables destinadas a modificar por el uso App
 * @param uploadedPhoto Variables destinadas a modificar por el uso App
 * @param reasonCancelattionID Variables destinadas a modificar por el uso App
 * @param orderNumber Variables destinadas a modificar por el uso App
 */
data class ModelAyudaDinamicaProducts(
    @SerializedName("relationId")
    val relationId: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("originStore")
    val originStore: Int? = 0,
    @SerializedName("externalStore")
    val externalStore: Int? = 0,
    @SerializedName("shipmentLabel")
    val shipmentLabel: String? = "",
    @SerializedName("courier")
    val courier: String? = "",
    @SerializedName("shipmentStatus")
    val shipmentStatus: String? = "",
    @SerializedName("elapsedTime")
    val elapsedTime: Int? = -1,
    @SerializedName("validations")
    val validations: ModelAyudaDinamicaValidation? = null,
    //Variables destinadas a modificar por el uso App
    var price: Double? = 0.00,
    var paymentMethod: Int? = -1,
    var uploadedPhoto: Boolean? = false,
    var reasonCancelattionID: Int? = -1,
    var orderNumber: String? = ""
) : Serializable
