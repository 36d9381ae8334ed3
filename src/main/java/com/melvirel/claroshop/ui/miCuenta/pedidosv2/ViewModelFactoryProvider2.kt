/*
 * No-argument supplier that reads and returns the activity's defaultViewModelProviderFactory each
 * time it is called.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2

class ViewModelFactoryProvider2(private val activity: androidx.activity.ComponentActivity) :
    () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
