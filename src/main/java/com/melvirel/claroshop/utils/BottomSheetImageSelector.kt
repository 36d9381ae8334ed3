/*
 * Offers two image sources in a bottom sheet. The take-photo option and the gallery option each
 * dismiss the sheet, then run the matching callback passed in by the caller. The close icon only
 * dismisses, and pausing the fragment also dismisses it.
 */
package com.melvirel.claroshop.utils

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.BottomsheetImageSelectorBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetImageSelector(
    val activity: Activity,
    val nameImage: String,
    val takePhotoInvoke: () -> Unit,
    val openGallery: () -> Unit
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyleSemiRounded)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomsheetImageSelectorBinding.inflate(LayoutInflater.from(requireContext()))

        // This follows the same order as the gallery option: the sheet is dismissed first, then
        // the caller's action runs.
        binding.tvTakePhoto.setOnClickListener {
            dismiss()

            takePhotoInvoke()
        }

        binding.tvGallery.setOnClickListener {
            dismiss()
            openGallery()
        }

        binding.imvClose.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }
}
