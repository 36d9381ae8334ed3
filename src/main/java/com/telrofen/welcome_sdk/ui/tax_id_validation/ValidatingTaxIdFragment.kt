/*
 * Shows a spinning status icon while a tax ID check runs, then swaps it for a success or failure
 * icon and message. onCreateView inflates the binding and starts the rotation at once.
 * updateUiState reads the lateinit binding, so it may only be called once the view has been
 * created.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.binding.ValidatingTaxIdBinding
import com.telrofen.welcome_sdk.commons.ui.BaseFragment

class ValidatingTaxIdFragment : BaseFragment<Unit>() {

    private lateinit var binding: ValidatingTaxIdBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ValidatingTaxIdBinding.inflate(inflater, container)
        startRotation()
        return binding.root
    }

    private fun startRotation() {
        val rotate = AnimationUtils.loadAnimation(context, R.anim.onboard_sdk_rotate)
        // fillAfter keeps the icon at its final rotated angle when the animation ends, instead of
        // snapping back.
        rotate.fillAfter = true
        rotate.interpolator = LinearInterpolator()
        binding.statusIcon.startAnimation(rotate)
    }

    fun updateUiState(success: Boolean) {
        // The spinner is stopped first so the result icon is not left rotating.
        binding.statusIcon.clearAnimation()

        binding.statusIcon.setImageResource(
            if (success) R.drawable.onboard_sdk_ic_success else R.drawable.onboard_sdk_ic_failure
        )
        binding.statusText.setText(
            if (success) R.string.onboard_sdk_tax_id_verified else R.string.onboard_sdk_tax_id_not_verified
        )
    }

    companion object {
        fun newInstance(): ValidatingTaxIdFragment {
            return ValidatingTaxIdFragment()
        }
    }
}
