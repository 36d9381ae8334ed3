/*
 * Screen where the user picks between an ID card and a passport. onCreate inflates the layout,
 * builds the screen's Dagger graph with this activity as the view, and only then wires the two
 * buttons. Each button hands its IdScan.IdType to the presenter.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.os.Bundle
import android.widget.Button
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

/**
 * Lets the user choose whether they scan an ID card or a passport.
 */
class IDTypeChooserActivity : BaseActivity(), IDTypeChooserContract.View {

    @Inject
    lateinit var mPresenter: IDTypeChooserPresenter

    override val screenName: ScreenName = ScreenName.ID_TYPE_CHOOSER

    override val module: Modules = Modules.ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboard_sdk_activity_id_type_chooser)
        // Injection has to finish before any click, because mPresenter is lateinit and reading it
        // before inject would throw.
        DaggerIDTypeChooserComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .iDTypeChooserPresenterModule(IDTypeChooserPresenterModule(this))
            .build()
            .inject(this)
        findViewById<Button>(R.id.idButton).setOnClickListener { mPresenter.onIdTypeChosen(IdScan.IdType.ID) }
        findViewById<Button>(R.id.passportButton).setOnClickListener { mPresenter.onIdTypeChosen(IdScan.IdType.PASSPORT) }
    }

    override fun onBackPressed() {
        // Both arguments that handleExit passes are ignored, and the presenter reports the
        // cancellation itself.
        handleExit { _, _ -> mPresenter.onCancelled() }
    }
}
