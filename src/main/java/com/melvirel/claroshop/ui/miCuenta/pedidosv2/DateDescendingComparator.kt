/*
 * Sorts orders newest first by parsing dateShort; passing b before a to compareValues reverses the
 * natural ascending date order.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2

import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.utils.Utils

import java.util.Comparator

class DateDescendingComparator: Comparator<ModelPedidosV2> {
    override fun compare(a: ModelPedidosV2, b: ModelPedidosV2) = compareValues(Utils.getDateFromString(b.dateShort), Utils.getDateFromString(a.dateShort))
}
