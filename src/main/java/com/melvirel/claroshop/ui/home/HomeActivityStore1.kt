/*
 * Returns the activity's ViewModelStore each time it is invoked, read at call time.
 */
package com.melvirel.claroshop.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class HomeActivityStore1 (
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
