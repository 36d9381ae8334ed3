/*
 * Handles edits in the third code field. It treats six trimmed characters as a paste and moves
 * right on one character. It otherwise keeps the last character in text3, or steps back to the
 * second field when nothing remains, then calls checkCode.
 */
package com.melvirel.claroshop.ui.otp

import android.text.TextUtils
import android.view.View
import com.melvirel.claroshop.databinding.ActivityOtpCodeConfirmationBinding
import com.melvirel.claroshop.utils.UtilsFunctions

private class OtpDigit3InputHandler(
    private val binding: ActivityOtpCodeConfirmationBinding,
    private val activity: OtpCodeConfirmationActivity
) : (String) -> Unit {
    override fun invoke(value: String) {
        when {
            binding.etDigit3.text.toString().trim().length == 6 -> activity.pasteTextValidation1(value)
            !TextUtils.isEmpty(binding.etDigit3.text) && binding.etDigit3.text.toString().length == 1 -> {
                binding.etDigit3.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                binding.etDigit3.setSelection(UtilsFunctions.orZero(binding.etDigit3.text?.length))
            }

            else -> {
                // Example: "3 " has untrimmed length 2, so it lands here and "3" is kept. An
                // all-space field trims to "", so focus goes back to the second field.
                activity.text3 = binding.etDigit3.text.toString().trim().takeLast(1)
                if (activity.text3.trim().isNotEmpty()) {
                    binding.etDigit3.setText(UtilsFunctions.toEditable(activity.text3))
                } else {
                    binding.etDigit2.requestFocus()
                    binding.etDigit2.setSelection(UtilsFunctions.orZero(binding.etDigit2.text?.length))
                }
            }
        }
        activity.checkCode()
    }
}
