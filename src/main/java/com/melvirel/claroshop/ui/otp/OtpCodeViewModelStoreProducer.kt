/*
 * Returns the activity's ViewModelStore on each call, so the ViewModel is kept in that activity's
 * store.
 */
package com.melvirel.claroshop.ui.otp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OtpCodeViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
