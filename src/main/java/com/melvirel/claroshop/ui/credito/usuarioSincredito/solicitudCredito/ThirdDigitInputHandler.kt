/*
 * Handles text changes in the third NIP digit field with the same three cases as the other digit
 * handlers. Five characters trigger the activity's paste logic. One digit is stored in text3,
 * focus moves right and validate() runs. Anything else is cut to its last character, or, when the
 * field is empty, focus goes back to the second field.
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
 * Manejador de entrada para el tercer dígito.
 */

internal class ThirdDigitInputHandler(
    val binding: ActivityCreaTuNipactivityBinding,
    private val activity: CreaTuNIPActivity
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        binding.tvMensajeError.visibility = View.GONE
        if (binding.tiet3.text.toString().trim().length == 5) {
            // Caso cuando se pega texto en el campo
            activity.pasteTextValidation1(it)
        } else {
            if (!TextUtils.isEmpty(binding.tiet3.text) && binding.tiet3.text.toString().length == 1) {
                // Enfoque automático al siguiente campo
                binding.tiet3.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                activity.text3 = binding.tiet3.text.toString().trim().takeLast(1)
                binding.til3.background = ContextCompat.getDrawable(activity.applicationContext, R.drawable.border_circle_normal)
                activity.validate()
            } else {
                // Conserva el último carácter o regresa al campo anterior si quedó vacío
                activity.text3 = binding.tiet3.text.toString().trim().takeLast(1)
                if (activity.text3.trim().isNotEmpty()) {
                    binding.tiet3.setText(activity.text3.toEditable())
                } else {
                    binding.tiet2.requestFocus()
                    // Puts the cursor after the second field's content, and a null length becomes
                    // 0 through orZero.
                    binding.tiet2.setSelection(binding.tiet2.text?.length.orZero())
                }
            }
        }
    }
}
