/*
 * Holds one order as read from JSON by Gson, with each @SerializedName key mapped to a Kotlin
 * property and the order's line items in productos. Because every constructor parameter has a
 * default, Kotlin generates a no-argument constructor; Gson can then start from these defaults, so
 * an absent key keeps its default while an explicit JSON null still sets null. Money amounts are
 * kept as strings defaulting to "0.0", and counts and ids as nullable Ints defaulting to 0. The
 * last four properties have no annotation, so Gson matches them by their own names and they
 * otherwise keep their defaults. The class implements java.io.Serializable, so productos and
 * productoSingle must hold Serializable values too.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because this is a data class, equals, hashCode and copy cover all the constructor properties,
 * including the unannotated ones at the end.
 */
data class ModelPedidosV2(
    @SerializedName("num_pedido")
    var numPedido: String? = "",
    @SerializedName("countPedidos")
    var countPedidos: String? = "",
    @SerializedName("fechaCompra")
    var fechaCompra: String? = "",
    @SerializedName("meses")
    var meses: Int? = 0,
    @SerializedName("idEestatusAxii")
    var idEestatusAxii: Int? = 0,
    @SerializedName("estatus_axii")
    var estatusAxii: String? = "",
    @SerializedName("idFamilia")
    var idFamilia: Int? = 0,
    @SerializedName("familia")
    var familia: String? = "",
    @SerializedName("idEstatus")
    var idEstatus: Int? = 0,
    @SerializedName("entregar")
    var entregar: String? = "",
    @SerializedName("direccion")
    var direccion: String? = "",
    @SerializedName("telefono")
    var telefono: String? = "",
    @SerializedName("formaDePago")
    var formaDePago: String? = "",
    @SerializedName("idFormaPago")
    var idFormaPago: Int? = 0,
    @SerializedName("descuento")
    var descuento: String? = "0.0",
    @SerializedName("cupon")
    var cupon: String? = "0.0",
    @SerializedName("subtotal")
    var subtotal: String? = "0.0",
    @SerializedName("total_envio")
    var totalEnvio: String? = "0.0",
    @SerializedName("total")
    var total: String? = "0.0",
    @SerializedName("referencia_pago")
    var referenciaPago: String? = "",
    @SerializedName("fecha_limite_pago")
    var fechaLimitePago: String? = "",
    @SerializedName("total_productos")
    var totalProducts: Int? = 0,
    @SerializedName("banco")
    var banco: String? = "",
    @SerializedName("estatus_texto")
    var estatusTexto: String? = "",
    @SerializedName("imagen_metodo_pago")
    var imagenMetodoPago: String? = "",
    @SerializedName("nuevo_estatus")
    var nuevoEstatus: String? = "",
    @SerializedName("productos")
    var productos: ArrayList<ModelProductsPedidosV2> = arrayListOf(),
    @SerializedName("motivo_pedido")
    var motivoPedido: String? = "",
    @SerializedName("monto_mensual")
    var montoMes: Double? = 0.0,
    @SerializedName("tarjeta_terminacion")
    var tarjetaTerminacion: String? = "",
    @SerializedName("cancelado_por")
    var canceladoPor: String? = "",
    @SerializedName("pagado")
    var pagado: Int? = 0,
    @SerializedName("cancelado_mismo_dia")
    var canceladoMismoDia: Boolean? = false,
    @SerializedName("rechazado_mismo_dia")
    var rechazadoMismoDia: Int? = 0,
    @SerializedName("cancelado_tiempo_excedido")
    var canceladoTiempoExcedido: String? = "",
    var fechasStatus: String? = "",
    var typeItem: Int = 1,
    var productoSingle: ModelProductsPedidosV2? = null,
    var productGroupingBy: ArrayList<ModelProductsPedidosV2> = ArrayList()
) : Serializable {
    // Date part of fechaCompra, i.e. the text before the first space
    val dateShort: String get() {
        // Trimming first keeps a leading space from giving an empty result: " ab cd " becomes "ab
        // cd", then "ab". Text with no space is returned whole after trimming.
        return fechaCompra?.trim()?.substringBefore(" ").toString()
    }
}
