package com.telrofen.welcome_sdk.ui.government_validation

import com.telrofen.welcome_sdk.ui.BaseView

interface GovernmentValidationContract {

    interface View : BaseView {
        fun onIdentityVerified()

        fun onIdentityNotVerified()

        fun onGovernmentValidationError(code: Int)

        /** The validation is over; success tells whether the registry confirmed the identity. */
        fun showNextScreen(success: Boolean)

        fun onError(throwable: Throwable)
    }

    interface Presenter {
        fun validate()

        fun onDestroy()
    }
}
