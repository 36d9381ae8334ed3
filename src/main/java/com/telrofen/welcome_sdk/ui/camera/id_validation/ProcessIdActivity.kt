package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

/**
 * Shows a progress screen while the server reads the scanned ID, then hands the result on; a failed
 * ID first goes to the ID summary screen.
 */
class ProcessIdActivity : BaseActivity(), ProcessIdContract.View {

    lateinit var presenter: ProcessIdPresenter

    override val screenName: ScreenName = ScreenName.PROCESS_ID

    override val module: Modules = Modules.PROCESS_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboard_sdk_activity_process_id)
        presenter = ProcessIdPresenter(repo, this)
        presenter.processId(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The ID summary screen was confirmed: the result goes on
        if (resultCode == Activity.RESULT_OK) {
            presenter.publishResult()
        }
    }

    override fun onBackPressed() {
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
