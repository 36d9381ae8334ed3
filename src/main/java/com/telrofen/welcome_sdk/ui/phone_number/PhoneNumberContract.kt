/*
 * The view only adds a continue-button switch to BaseView.
 */
package com.telrofen.welcome_sdk.ui.phone_number

import com.telrofen.welcome_sdk.ui.BaseView

interface PhoneNumberContract {

    interface View : BaseView {
        fun enableContinueButton(enabled: Boolean)
    }
}
