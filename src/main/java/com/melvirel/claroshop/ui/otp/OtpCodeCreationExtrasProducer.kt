/*
 * Supplies ViewModel creation extras, preferring the caller's producer and falling back to the
 * activity's defaults when that producer is absent or returns null.
 */
package com.melvirel.claroshop.ui.otp

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class OtpCodeCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
