/*
 * Shows a rounded bottom sheet with credit-availability info whose only wired control is the close
 * icon. Tapping it sends a click tag through TagueoKeys, using the sheet's context, and then
 * dismisses the sheet. The style is applied in onCreate before the view is built. onPause
 * dismisses the sheet, so it never stays open once the host is paused.
 */
package com.melvirel.claroshop.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.BottomSheetCreditAvailableInfoBinding
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.json.JSONObject

class BottomSheetInfoCredit(
    val interfaceBottomSheetDialog: InterfaceBottomSheetDialog,
    val datasInfoCredit: JSONObject
) :
    BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyleRounded)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            BottomSheetCreditAvailableInfoBinding.inflate(LayoutInflater.from(requireContext()))

        binding.imvClose.setOnClickListener {
            // The tag is sent before dismiss, so the tap is recorded even though the sheet closes
            // on that same tap.
            TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_18_1")
            dismiss()
        }

        return binding.root
    }


    override fun onPause() {
        super.onPause()
        dismiss()
    }


}
