/*
 * Supplies the activity's own ViewModelStore, so view models created through it share the
 * activity's lifetime.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StatusViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
