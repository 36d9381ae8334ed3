/*
 * Orders products by price from highest to lowest, by comparing b's price before a's.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2

import com.melvirel.claroshop.models.ModelProductsPedidosV2

import java.util.Comparator

class PriceDescendingComparator: Comparator<ModelProductsPedidosV2> {
    override fun compare(a: ModelProductsPedidosV2, b: ModelProductsPedidosV2) = compareValues(b.price, a.price)
}
