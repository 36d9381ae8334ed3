/*
 * Handles edits in the sixth code field. A six-character trimmed value triggers the activity's
 * paste handling, and one character attempts to move focus right. Other content is cut to its last
 * character in text6, or focus returns to the fifth field when empty. Every path ends with
 * checkCode.
 */
package com.melvirel.claroshop.ui.otp

import android.text.TextUtils
import android.view.View
import com.melvirel.claroshop.databinding.ActivityOtpCodeConfirmationBinding
import com.melvirel.claroshop.utils.UtilsFunctions

private class OtpDigit6InputHandler(
    private val binding: ActivityOtpCodeConfirmationBinding,
    private val activity: OtpCodeConfirmationActivity
) : (String) -> Unit {
    override fun invoke(value: String) {
        when {
            binding.etDigit6.text.toString().trim().length == 6 -> activity.pasteTextValidation1(value)
            !TextUtils.isEmpty(binding.etDigit6.text) && binding.etDigit6.text.toString().length == 1 -> {
                // If focusSearch finds no view to the right it returns null, and the safe call
                // leaves focus unchanged.
                binding.etDigit6.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                binding.etDigit6.setSelection(UtilsFunctions.orZero(binding.etDigit6.text?.length))
            }

            else -> {
                // Example: "08" keeps "8", and text6 becomes "" when only spaces were entered.
                activity.text6 = binding.etDigit6.text.toString().trim().takeLast(1)
                if (activity.text6.trim().isNotEmpty()) {
                    binding.etDigit6.setText(UtilsFunctions.toEditable(activity.text6))
                } else {
                    binding.etDigit5.requestFocus()
                    binding.etDigit5.setSelection(UtilsFunctions.orZero(binding.etDigit5.text?.length))
                }
            }
        }
        activity.checkCode()
    }
}
