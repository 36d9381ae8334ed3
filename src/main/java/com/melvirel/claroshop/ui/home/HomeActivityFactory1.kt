/*
 * Returns the activity's default ViewModelProvider.Factory when invoked, reading it at call time
 * rather than at construction.
 */
package com.melvirel.claroshop.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class HomeActivityFactory1 (
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
