/*
 * Pairs the consent screen with its presenter. The presenter fetches the consent text for a
 * regulation type, language and type, submits whether the consent was signed, and publishes the
 * result.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.ui.BaseView

interface MachineLearningConsentContract {

    interface View : BaseView {
        /** Shows the consent text, in HTML. */
        fun showConsent(consent: String)
    }

    interface Presenter {
        fun getConsent(regulationType: String, language: String, type: String)

        fun submitConsent(isSigned: Boolean)

        fun publishResult(machineLearningConsentResult: MachineLearningConsentResult)

        fun onDestroy()
    }
}
