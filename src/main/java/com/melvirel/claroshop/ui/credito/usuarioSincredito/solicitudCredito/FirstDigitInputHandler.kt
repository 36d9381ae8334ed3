/*
 * Handles text changes in the first NIP digit field. It hides the error message, then does one of
 * three things: it hands a five-character field to the activity's paste logic, or it accepts a
 * single digit and moves focus on, or it cuts the field back to its last character. The chosen
 * digit goes into the activity's text1, which validate() reads.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityCreaTuNipactivityBinding
import com.melvirel.claroshop.utils.UtilsFunctions.toEditable

/**
 * Manejador de entrada para el primer dígito.
 */

internal class FirstDigitInputHandler(
    val binding: ActivityCreaTuNipactivityBinding,
    private val activity: CreaTuNIPActivity
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        binding.tvMensajeError.visibility = View.GONE
        // Only exactly five trimmed characters count as a paste, and the raw argument is forwarded
        // rather than the field text.
        if (binding.tiet1.text.toString().trim().length == 5) {
            // Caso cuando se pega texto en el campo
            activity.pasteTextValidation1(it)
        } else {
            if (!TextUtils.isEmpty(binding.tiet1.text) && binding.tiet1.text.toString().length == 1) {
                // Enfoque automático al siguiente campo
                activity.text1 = binding.tiet1.text.toString().trim().takeLast(1)
                binding.tiet1.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                binding.til1.background = ContextCompat.getDrawable(activity.applicationContext, R.drawable.border_circle_normal)
                activity.validate()
            } else {
                // Conserva solo el último carácter escrito en el campo
                activity.text1 = binding.tiet1.text.toString().trim().takeLast(1)
                // For example, typing into a field holding "4" gives "47", which is reset to "7".
                // An empty field leaves text1 empty and the field untouched.
                if (activity.text1.trim().isNotEmpty()) {
                    binding.tiet1.setText(activity.text1.toEditable())
                }
            }
        }
    }
}
