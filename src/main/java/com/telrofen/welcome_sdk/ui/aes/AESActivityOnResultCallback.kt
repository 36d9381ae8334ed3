/*
 * Callback that passes each AES result it receives to the shared IncodeWelcome instance's aesBus.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.results.AESResult

internal class AESActivityOnResultCallback: (AESResult) -> Unit {

    override fun invoke(result: AESResult) {
        IncodeWelcome.getInstance().aesBus.onNext(result)
    }
}
