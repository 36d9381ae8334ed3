package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

/**
 * Hands on the type of ID the user chose, for an ID scan whose type the app left open.
 */
class IDTypeChooserPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: IDTypeChooserContract.View
) : BaseModulePresenter(view), IDTypeChooserContract.Presenter {

    override fun onIdTypeChosen(idType: IdScan.IdType) {
        IncodeWelcome.getInstance().idTypeChooserBus.onNext(idType)
        view.closeScreen()
    }

    override fun onCancelled() {
        publishIdScanResult(IncodeWelcome.getInstance().frontIdScanBus, IdScanResult(ResultCode.USER_CANCELLED))
    }
}
