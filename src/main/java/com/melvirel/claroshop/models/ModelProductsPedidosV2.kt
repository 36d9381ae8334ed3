package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *Definición de objeto para el uso de productos de los pedidos versión dos
 *
 */
data class ModelProductsPedidosV2(
    @SerializedName("id") var id: String? = "",
    @SerializedName("id_producto_axii") var idProductoAxxi: String? = "",
    @SerializedName("sku") var sku: String? = "",
    @SerializedName("ean") var ean: String? = "",
    @SerializedName("id_relacion_pedidos") var idRelacionPedidos: String? = "",
    @SerializedName("sku_padre") var skuPadre: String? = "",
    @SerializedName("sku_hijo") var skuHijo: String? = "",
    @SerializedName("vinculado") var vinculado: Int? = 0,
    @SerializedName("nombreProducto") var nameProduct: String? = "",
    @SerializedName("cantidad") var cantidad: Int? = 0,
    @SerializedName("precio") var price: Double? = 0.0,
    @SerializedName("total") var total: Double? = 0.0,
    @SerializedName("metodoentrega") var metodoEntrega: String? = "",
    @SerializedName("tienda") var tienda: String? = "",
    @SerializedName("idTienda") var idTienda: String? = "",
    @SerializedName("guia") var guia: String? = "",
    @SerializedName("idCompania") var idCompania: String? = "",
    @SerializedName("url_traking") var urlTracking: String? = "",
    @SerializedName("t1envios") var t1envios: Int? = -1,
    @SerializedName("fecha_cliente") var fechaCliente: String? = "",
    @SerializedName("mensajeria") var mensajeria: String? = "",
    @SerializedName("EstatusProducto") var estatusProducto: String? = "",
    @SerializedName("IdEstatusProducto") var IdEstatusProducto: Int? = 0,
    @SerializedName("tipoServicioIvoy") var tipoServicioIvoy: String? = "",
    @SerializedName("FechaEstimadaEntregaMsj") var fechaEstimadaEntregaMsj: String? = "",
    @SerializedName("fecha_entrega") var fechaEntrega: String? = "",
    @SerializedName("FechaEstimadaEntrega") var fechaEstimadaEntrega: String? = "",
    @SerializedName("RangoFechaEstimadaEntrega") var rangoFechaEstimadaEntrega: String? = "",
    @SerializedName("confirmado_pot") var confirmadoPot: Int? = 0,
    @SerializedName("estatus_transferencia") var estatusTransferencia: String? = "",
    @SerializedName("tiene_transferencia") var tieneTranseferencia: Int? = 0,
    @SerializedName("EnlaceTrack") var enlaceTrack: String? = "",
    @SerializedName("url_imagen") var urlImage: String? = "",
    @SerializedName("nuevo_estatus") var nuevoStatus: String? = "",
    @SerializedName("motivo_cancelacion") var motivoProducto: String? = "",
    @SerializedName("historial_estatus") var historialStatus: ArrayList<ModelPedidosV2HistorialStatus> =
        arrayListOf(),
    @SerializedName("historial_devolucion") var historialDevolucion: ArrayList<ModelPedidosV2HistorialReturn> =
        arrayListOf(),
    @SerializedName("guia_devolucion") var returnGuide: String? = "",
    @SerializedName("url_guia_devolucion") var urlReturnGuide: String? = "",
    @SerializedName("fecha_limite_devolucion") var fechaLimieDevolucion: String? = "",
    @SerializedName("fecha_entrega_texto") var fechaEntregaTexto: String? = "",
    @SerializedName("fecha_estatus") var fechaEstatus: String? = "",
    @SerializedName("fecha_estatus_texto") var fechaEstatusString: String? = "",
    @SerializedName("categoria_admitida") var categoriaAdmitida: Int? = 0,
    @SerializedName("cliente_lista_blanca") var clienteListaBlanca: Int? = 0,
    @SerializedName("tipo_guia_envio") var tipoGuiaEnvio: String? = "",
    @SerializedName("tipo_producto") var tipoProducto: String? = "",
    @SerializedName("tienda_externa") var tiendExterna: String? = "",
    @SerializedName("cancelado_por") var canceladoPor: String? = "",
    @SerializedName("descuento") var descuento: String? = "0",
    @SerializedName("porecentaje_descuento") var porcentajeDescuento: Double? = 0.0,
    @SerializedName("evidencias_registradas") var evidenciasRegistradas: Int? = 0,
    @SerializedName("return_type") var returnType: String? = "0",
    @SerializedName("codigo_barras") var codigoBarrasReturn: String? = "",
    var showCounter: Boolean = true,
    var uploadedPhoto: Boolean? = false

) : Serializable
