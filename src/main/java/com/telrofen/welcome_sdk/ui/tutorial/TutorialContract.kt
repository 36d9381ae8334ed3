package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.ui.BaseView

interface TutorialContract {

    interface View : BaseView

    interface Presenter {
        /** The user left the tutorial: the ID scan ends as cancelled. */
        fun submitCancelledResult()
    }
}
