/*
 * Suspending extension that passes an order list and the activity's preferencesManager to
 * PeticionesAsyncronas.createObjectPedidos.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2

import com.melvirel.claroshop.functionsMain.peticionesAsyncronas.PeticionesAsyncronas
import com.melvirel.claroshop.models.ModelPedidosV2

internal suspend fun HomePedidosActivity.saveInLocal(respuesta: ArrayList<ModelPedidosV2>) {
    PeticionesAsyncronas.createObjectPedidos(respuesta, preferencesManager)
}
