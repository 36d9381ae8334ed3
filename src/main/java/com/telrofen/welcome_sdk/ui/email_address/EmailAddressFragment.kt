package com.telrofen.welcome_sdk.ui.email_address

import com.telrofen.welcome_sdk.ui.BaseFragment

/**
 * The email address screen's fragment: what its host does when the server asks to confirm the
 * address with a one-time code.
 */
class EmailAddressFragment : BaseFragment() {

    interface Listener {
        fun onEmailProvidedOtpRequired(email: String)
    }
}
