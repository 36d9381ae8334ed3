/*
 * Handles edits in the second one-digit code field. Six trimmed characters go to the activity as a
 * pasted code, and a single character moves focus right. Other content keeps only its last
 * character in text2. If nothing is left, focus returns to the first field with the cursor after
 * its text. checkCode then re-evaluates the fields.
 */
package com.melvirel.claroshop.ui.otp

import android.text.TextUtils
import android.view.View
import com.melvirel.claroshop.databinding.ActivityOtpCodeConfirmationBinding
import com.melvirel.claroshop.utils.UtilsFunctions

private class OtpDigit2InputHandler(
    private val binding: ActivityOtpCodeConfirmationBinding,
    private val activity: OtpCodeConfirmationActivity
) : (String) -> Unit {
    override fun invoke(value: String) {
        when {
            // Only this branch uses value; every test reads the field's current text instead.
            binding.etDigit2.text.toString().trim().length == 6 -> activity.pasteTextValidation1(value)
            !TextUtils.isEmpty(binding.etDigit2.text) && binding.etDigit2.text.toString().length == 1 -> {
                binding.etDigit2.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                binding.etDigit2.setSelection(UtilsFunctions.orZero(binding.etDigit2.text?.length))
            }

            else -> {
                activity.text2 = binding.etDigit2.text.toString().trim().takeLast(1)
                if (activity.text2.trim().isNotEmpty()) {
                    binding.etDigit2.setText(UtilsFunctions.toEditable(activity.text2))
                } else {
                    binding.etDigit1.requestFocus()
                    binding.etDigit1.setSelection(UtilsFunctions.orZero(binding.etDigit1.text?.length))
                }
            }
        }
        activity.checkCode()
    }
}
