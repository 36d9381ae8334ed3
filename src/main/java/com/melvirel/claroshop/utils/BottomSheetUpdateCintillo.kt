/*
 * Shows an update prompt in a bottom sheet. The close icon and the reminder text only dismiss it,
 * while the update button dismisses it and then runs the updateNowAction callback.
 */
package com.melvirel.claroshop.utils

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.BottomSheetUpdateCintilloBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetUpdateCintillo  (private val activity: Activity, val updateNowAction:()->Unit) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyleSemiRounded)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = BottomSheetUpdateCintilloBinding.inflate(LayoutInflater.from(requireContext()))
        binding.imvClose.setOnClickListener { this.dismiss() }
        binding.tvRemember.setOnClickListener { this.dismiss() }
        binding.btnUpdate.setOnClickListener {
            // The sheet is dismissed first, so the callback runs while the sheet is already
            // closing.
            this.dismiss()
            updateNowAction.invoke()
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen closes the prompt, so it is not shown again when the user comes back.
        this.dismiss()
    }


}
