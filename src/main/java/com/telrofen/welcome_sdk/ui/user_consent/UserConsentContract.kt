package com.telrofen.welcome_sdk.ui.user_consent

import com.telrofen.welcome_sdk.ui.BaseView

interface UserConsentContract {

    interface View : BaseView {
        /** Asks the user whether they really decline the consent. */
        fun showCancelDialog()
    }

    interface Presenter {
        fun submitUserConsent(title: String, content: String, status: Boolean)

        fun onDestroy()
    }
}
