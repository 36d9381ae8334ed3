package com.telrofen.welcome_sdk.ui.phone_number

import com.telrofen.welcome_sdk.ui.BaseFragment

/**
 * The phone number screen's fragment: what its host does when the server asks to confirm the
 * number with a one-time code.
 */
class PhoneNumberFragment : BaseFragment() {

    interface Listener {
        fun onPhoneNumberProvidedOtpRequired(phone: String)
    }
}
