/*
 * Shows a bottom sheet about a product that did not arrive, with a sentence whose trailing phrase
 * is a tappable link. setclickImportante builds that sentence as a SpannableString and applies
 * both a click span and a color span to the same range. The click dismisses the sheet before
 * running the comunicateAction supplied by the caller. onPause also dismisses the sheet.
 */
package com.melvirel.claroshop.utils

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.BottomSheetNotReceiveProductBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetNotReceiveProduct(
    @get:JvmName("getActivity_2") val activity: Activity,
    val comunicateAction: () -> Unit,
) : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyleSemiRounded)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomSheetNotReceiveProductBinding.inflate(LayoutInflater.from(requireContext()))

        setclickImportante(binding, comunicateAction)

        binding.imvClose.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    private fun setclickImportante(binding: BottomSheetNotReceiveProductBinding, comunicateAction: () -> Unit) {
        val spanClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                dismiss()
                comunicateAction()
            }
        }

        val spannableModel =
            SpannableString("Si ya has verificado estos puntos por favor comun\u00edcate con nosotros")
        // Offsets 44 to 67 cover "comunícate con nosotros", which is 23 characters with the
        // accented í counted as one char. 67 is also the string's length, so the span runs to the
        // end, and any edit to the sentence means recomputing both numbers in both setSpan calls.
        spannableModel.setSpan(spanClick, 44, 67, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableModel.setSpan(
            ForegroundColorSpan(
                ResourcesCompat.getColor(
                    resources,
                    R.color.primary,
                    null
                )
            ), 44, 67, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvComunicate.text = spannableModel
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, and
        // the link would do nothing.
        binding.tvComunicate.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun onPause() {
        super.onPause()
        dismiss()
    }

}
