/*
 * Pairs a view that adds nothing to BaseView with a presenter that publishes a FaceMatchResult and
 * is told when the screen is destroyed.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.ui.BaseView

interface FaceMatchContract {

    interface View : BaseView

    interface Presenter {
        fun publishResult(faceMatchResult: FaceMatchResult)

        fun onDestroy()
    }
}
