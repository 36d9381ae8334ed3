/*
 * Handles edits in the first of six one-digit code fields. A trimmed length of 6 counts as a
 * pasted code for the activity, and one character sends focus right. Other content is cut to its
 * last character, kept in text1 and written back. checkCode runs after every branch.
 */
package com.melvirel.claroshop.ui.otp

import android.text.TextUtils
import android.view.View
import com.melvirel.claroshop.databinding.ActivityOtpCodeConfirmationBinding
import com.melvirel.claroshop.utils.UtilsFunctions

private class OtpDigit1InputHandler(
    private val binding: ActivityOtpCodeConfirmationBinding,
    private val activity: OtpCodeConfirmationActivity
) : (String) -> Unit {
    override fun invoke(value: String) {
        when {
            binding.etDigit1.text.toString().trim().length == 6 -> activity.pasteTextValidation1(value)
            !TextUtils.isEmpty(binding.etDigit1.text) && binding.etDigit1.text.toString().length == 1 -> {
                binding.etDigit1.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                binding.etDigit1.setSelection(UtilsFunctions.orZero(binding.etDigit1.text?.length))
            }

            else -> {
                // Example: "47" becomes "7", while an empty field gives "" and is not rewritten.
                activity.text1 = binding.etDigit1.text.toString().trim().takeLast(1)
                if (activity.text1.trim().isNotEmpty())
                    binding.etDigit1.setText(UtilsFunctions.toEditable(activity.text1))
            }
        }
        activity.checkCode()
    }
}
