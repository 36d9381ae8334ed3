package com.telrofen.welcome_sdk.ui.tax_id_validation

import com.telrofen.welcome_sdk.ui.BaseView

interface ValidatingTaxIdContract {

    interface ValidatingTaxIdView : BaseView {
        /** Shows whether the registry accepted the tax id. */
        fun updateUiState(success: Boolean)

        /** The tax id was rejected and can still be entered again. */
        fun goBackToTaxInputFragment()
    }
}
