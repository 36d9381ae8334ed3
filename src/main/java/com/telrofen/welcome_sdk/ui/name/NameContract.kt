/*
 * Pairs the name screen, which can switch its continue button, with a presenter that submits the
 * name and publishes a NameResult.
 */
package com.telrofen.welcome_sdk.ui.name

import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.ui.BaseView

interface NameContract {

    interface View : BaseView {
        fun enableContinueButton(enabled: Boolean)
    }

    interface Presenter {
        fun submitName(name: String)

        fun publishResult(result: NameResult)

        fun onDestroy()
    }
}
