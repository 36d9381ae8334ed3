package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.BaseView

interface IDTypeChooserContract {

    interface View : BaseView

    interface Presenter {
        /** The user chose the type of the ID to scan. */
        fun onIdTypeChosen(idType: IdScan.IdType)

        fun onCancelled()
    }
}
