/*
 * Returns the activity's viewModelStore whenever invoked, as a store supplier for ViewModel
 * lookup.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2

class ViewModelStoreProvider1(private val activity: androidx.activity.ComponentActivity) :
    () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return activity.viewModelStore
    }
}
