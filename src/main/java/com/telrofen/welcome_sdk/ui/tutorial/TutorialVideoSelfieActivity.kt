/*
 * Shows the video selfie tutorial, reports that it was shown, and reveals a Continue button either
 * at once or only after the Lottie animation ends, depending on a config flag. Continue sends an
 * event and publishes true on the tips bus. Back goes through handleExit and publishes false. Both
 * paths then close the activity.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.binding.TutorialVideoSelfieBinding
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

class TutorialVideoSelfieActivity : BaseActivity() {
    override val screenName = ScreenName.VIDEO_SELFIE_TUTORIAL

    override val module = Modules.VIDEO_ONBOARDING

    private lateinit var binding: TutorialVideoSelfieBinding
    private lateinit var slideUpAnimation: Animation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TutorialVideoSelfieBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventUtils.sendTutorialShownEvent(repo, this)

        slideUpAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.onboard_sdk_slide_up)
        // When the flag is set, the button stays hidden until the animation's end listener fires.
        if (IncodeWelcome.getInstance().internalConfig.isWaitForVideoSelfieTutorials) {
            binding.animationView.setOnLottieAnimationEndListener { showContinueButton() }
        } else showContinueButton()
        binding.continueButton.setOnClickListener { onContinueClicked() }
    }

    private fun showContinueButton() {
        binding.continueButton.run {
            // The visibility check keeps the slide-up from replaying if this runs again.
            if (visibility != View.VISIBLE) {
                startAnimation(slideUpAnimation)
                visibility = View.VISIBLE
            }
        }
    }

    private fun onContinueClicked() {
        // Disabling first stops a second tap from sending another event and bus value.
        binding.continueButton.isEnabled = false

        EventUtils.sendContinueEvent(repo, this)

        finishTutorial(true)
    }

    override fun onBackPressed() = handleExit { _, _ -> finishTutorial(false) }

    private fun finishTutorial(send: Boolean) {
        IncodeWelcome.getInstance().videoSelfieTipsBus.onNext(send)
        finish()
    }
}
