/*
 * Shows a caller-supplied title and message in a bottom sheet that closes from the close icon or
 * the accept button. A help link dismisses the sheet before running helpAction.
 */
package com.melvirel.claroshop.utils

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.BottomSheetCancelRejectedBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetCancelRejected(
    val activity: Activity,
    val title: String,
    val bodyMessage: String,
    val helpAction: () -> Unit
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyleSemiRounded)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetCancelRejectedBinding.inflate(LayoutInflater.from(requireContext()))

        binding.tvTitleBottom.text = title
        binding.tvMessageCancel.text = bodyMessage

        binding.imvClose.setOnClickListener {
            dismiss()
        }

        binding.btnAccept.setOnClickListener {
            dismiss()
        }

        // Dismissing first means the help action runs with the sheet already closing.
        binding.tvHelp.setOnClickListener {
            dismiss()
            helpAction()
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Like the other sheets, it closes when paused rather than staying up across
        // backgrounding.
        dismiss()
    }
}
