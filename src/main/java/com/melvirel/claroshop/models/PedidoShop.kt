/*
 * Mutable shop id and name nested inside each ordered product.
 */
package com.melvirel.claroshop.models

data class PedidoShop(
    var idTienda: String = "",
    var name: String = ""
)
