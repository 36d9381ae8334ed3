/*
 * Shows the selfie capture tutorial, reports the user's choice on the SDK's selfie tips bus, and
 * then closes. onCreate inflates the layout and sends a tutorial-shown event. It then reveals the
 * continue button either at once or after the Lottie animation ends, depending on the internal
 * config. Continue publishes true on the bus. Back goes through handleExit and publishes false
 * only if its callback runs.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.binding.TutorialSelfieBinding
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

class TutorialSelfieActivity : BaseActivity() {
    private lateinit var builder: TutorialSelfieBinding
    private lateinit var slideUp: Animation

    override val screenName: ScreenName = ScreenName.SELFIE_CAPTURE_TUTORIAL
    override val module: Modules = Modules.SELFIE

    override val isDelayedOnboardingSupported: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        builder =
            TutorialSelfieBinding.inflate(layoutInflater)
        setContentView(builder.root)
        EventUtils.sendTutorialShownEvent(repo, this)
        slideUp = AnimationUtils.loadAnimation(applicationContext, R.anim.onboard_sdk_slide_up)
        if (IncodeWelcome.getInstance().getInternalConfig().isWaitForSelfieTutorials) {
            builder.animationView.setOnLottieAnimationEndListener(this::showContinueButton)
        } else {
            showContinueButton()
        }
        builder.continueButton.setOnClickListener { v -> continueTutorial() }
    }

    private fun showContinueButton() {
        // The visibility check keeps the slide-up animation from replaying if the button is
        // already shown.
        if (builder.continueButton.visibility != View.VISIBLE) {
            builder.continueButton.startAnimation(slideUp)
            builder.continueButton.visibility = View.VISIBLE
        }
    }

    private fun continueTutorial() {
        // Disabling the button first stops a second tap from sending another continue event and
        // publishing twice.
        builder.continueButton.isEnabled = false
        EventUtils.sendContinueEvent(repo, this)
        finishTutorial(true)
    }

    override fun onBackPressed() {
        handleExit { dialogInterface, which ->
            finishTutorial(false)
        }
    }


    /**
     * The result goes on the bus before finish(), so listeners receive it while this screen
     * closes.
     */
    private fun finishTutorial(isSelfieCaptureEnabled: Boolean) {
        IncodeWelcome.getInstance().selfieTipsBus.onNext(isSelfieCaptureEnabled)
        finish()
    }
}
