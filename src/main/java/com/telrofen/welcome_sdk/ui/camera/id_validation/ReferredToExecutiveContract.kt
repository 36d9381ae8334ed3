package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.BaseView

interface ReferredToExecutiveContract {

    interface View : BaseView {
        /** Shows the scanned sides of the ID and how each went. */
        fun showResults(idType: IdScan.IdType)
    }
}
