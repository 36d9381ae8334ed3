/*
 * Yields the activity's ViewModelStore as a no-argument function, so ViewModels obtained through
 * it are kept in that activity's store.
 */
package com.melvirel.claroshop.ui.mesaRegalos.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProducerB(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // Read on each call, not when the object is built.
        return activity.viewModelStore
    }
}
