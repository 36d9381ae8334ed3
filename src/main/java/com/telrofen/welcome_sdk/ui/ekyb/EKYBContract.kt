/*
 * Contract between the business-form screen and its presenter. The view toggles the form, a
 * processing state, a pass or fail result and the confirm button, and it shows which mandatory
 * field is empty. The presenter receives the nine fields, in the same order, to check and to
 * process.
 */
package com.telrofen.welcome_sdk.ui.ekyb

import com.telrofen.welcome_sdk.ui.BaseView

interface EKYBContract {

    interface View : BaseView {
        fun showForm()

        fun hideForm()

        fun showProcessing()

        fun hideProcessing()

        fun showResult(isSuccess: Boolean)

        fun hideResult()

        fun enableConfirm()

        fun disableConfirm()

        fun showError(errorType: EKYBErrorType)
    }

    interface Presenter {
        fun validateFields(
            businessName: String, houseNumber: String, street: String, addressLine2: String,
            country: String, city: String, state: String, zipCode: String, taxId: String
        )

        fun processFormFields(
            businessName: String, houseNumber: String, street: String, addressLine2: String,
            country: String, city: String, state: String, zipCode: String, taxId: String
        )

        fun onDestroy()
    }
}
