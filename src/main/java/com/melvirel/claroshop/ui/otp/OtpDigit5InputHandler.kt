/*
 * Handles edits in the fifth code field with the same rules as the other digit fields: a
 * six-character paste is handed to the activity, and a single digit advances focus. Other content
 * is trimmed to its last character in text5, and an emptied field sends focus back to the fourth.
 * checkCode always follows.
 */
package com.melvirel.claroshop.ui.otp

import android.text.TextUtils
import android.view.View
import com.melvirel.claroshop.databinding.ActivityOtpCodeConfirmationBinding
import com.melvirel.claroshop.utils.UtilsFunctions

private class OtpDigit5InputHandler(
    private val binding: ActivityOtpCodeConfirmationBinding,
    private val activity: OtpCodeConfirmationActivity
) : (String) -> Unit {
    override fun invoke(value: String) {
        when {
            binding.etDigit5.text.toString().trim().length == 6 -> activity.pasteTextValidation1(value)
            !TextUtils.isEmpty(binding.etDigit5.text) && binding.etDigit5.text.toString().length == 1 -> {
                binding.etDigit5.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                binding.etDigit5.setSelection(UtilsFunctions.orZero(binding.etDigit5.text?.length))
            }

            else -> {
                // A field holding "91" keeps "1" and is rewritten to it. text5 is assigned even
                // when the result is empty.
                activity.text5 = binding.etDigit5.text.toString().trim().takeLast(1)
                if (activity.text5.trim().isNotEmpty()) {
                    binding.etDigit5.setText(UtilsFunctions.toEditable(activity.text5))
                } else {
                    binding.etDigit4.requestFocus()
                    binding.etDigit4.setSelection(UtilsFunctions.orZero(binding.etDigit4.text?.length))
                }
            }
        }
        activity.checkCode()
    }
}
