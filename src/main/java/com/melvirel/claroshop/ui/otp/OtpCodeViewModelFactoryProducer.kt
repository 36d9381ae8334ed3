/*
 * Hands out the activity's default ViewModel factory, read from the activity at the moment the
 * producer is invoked.
 */
package com.melvirel.claroshop.ui.otp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class OtpCodeViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
