/*
 * Hands out the activity's default ViewModelProvider.Factory as a no-argument function used when
 * obtaining ViewModels.
 */
package com.melvirel.claroshop.ui.mesaRegalos.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProducer(private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Read on each call rather than stored when the object is built.
        return activity.defaultViewModelProviderFactory
    }
}
