package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.ui.BaseView

interface ProcessIdContract {

    interface View : BaseView

    interface Presenter {
        /** Whether a failed ID goes to the summary screen before its result is published. */
        fun setEnableIdSummaryScreen(enableIdSummaryScreen: Boolean)

        fun processId(isSecondId: Boolean)

        fun publishResult()

        fun onDestroy()
    }
}
