package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

/**
 * Presenter of the tutorials shown before the scan of an ID's front or of a passport.
 */
class TutorialFrontPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    view: TutorialContract.View
) : BaseModulePresenter(view), TutorialContract.Presenter {

    override fun submitCancelledResult() {
        publishIdScanResult(IncodeWelcome.getInstance().frontIdScanBus, IdScanResult(ResultCode.USER_CANCELLED))
    }
}
