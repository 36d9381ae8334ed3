/*
 * Handles text changes in the second NIP digit field in the same way as the first-digit handler. A
 * five-character field goes to the activity's paste logic. A single digit is stored in text2, then
 * focus moves right and validate() runs. Any other content is cut to its last character.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityCreaTuNipactivityBinding
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.toEditable

/**
 * Manejador de entrada para el segundo dígito.
 */

internal class SecondDigitInputHandler(
    val binding: ActivityCreaTuNipactivityBinding,
    private val activity: CreaTuNIPActivity
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        binding.tvMensajeError.visibility = View.GONE
        if (binding.tiet2.text.toString().trim().length == 5) {
            // Caso cuando se pega texto en el campo
            activity.pasteTextValidation1(it)
        } else {
            if (!TextUtils.isEmpty(binding.tiet2.text) && binding.tiet2.text.toString().length == 1) {
                // Enfoque automático al siguiente campo
                activity.text2 = binding.tiet2.text.toString().trim().takeLast(1)
                binding.tiet2.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                binding.til2.background = ContextCompat.getDrawable(activity.applicationContext, R.drawable.border_circle_normal)
                activity.validate()
            } else {
                // Conserva el último carácter o regresa al campo anterior si quedó vacío
                activity.text2 = binding.tiet2.text.toString().trim().takeLast(1)
                // For example, "58" becomes "8". When the field is cleared, text2 becomes empty
                // and focus goes back to the first field.
                if (activity.text2.trim().isNotEmpty()) {
                    binding.tiet2.setText(activity.text2.toEditable())
                } else {
                    binding.tiet1.requestFocus()
                    // Puts the cursor after the first field's content, and orZero turns a null
                    // text length into position 0.
                    binding.tiet1.setSelection(binding.tiet1.text?.length.orZero())
                }
            }
        }
    }
}
