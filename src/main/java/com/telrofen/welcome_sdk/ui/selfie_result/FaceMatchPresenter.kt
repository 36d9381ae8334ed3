/*
 * Presenter that takes a FaceMatchResult and passes it, along with the faceMatchBus from the
 * IncodeWelcome singleton, to a two-argument publishResult.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class FaceMatchPresenter @Inject
constructor(private val view: FaceMatchContract.View)
    : BaseModulePresenter(view), FaceMatchContract.Presenter {

    override fun publishResult(faceMatchResult: FaceMatchResult) {
        val faceMatchBus: PublishSubject<FaceMatchResult> = IncodeWelcome.getInstance().faceMatchBus
        publishResult(faceMatchBus, faceMatchResult)
    }

    // Left empty, so destroying the presenter releases nothing and leaves the bus as it is.
    override fun onDestroy() {
    }
}
