/*
 * The view only adds a continue-button switch to BaseView.
 */
package com.telrofen.welcome_sdk.ui.email_address

import com.telrofen.welcome_sdk.ui.BaseView

interface EmailAddressContract {

    interface View : BaseView {
        fun enableContinueButton(enabled: Boolean)
    }
}
