/*
 * Presents one of two invoice layouts in a semi-rounded bottom sheet and hands control back to the
 * caller through invoiceAction. typeInvoice picks the layout when the view is created. Both
 * request buttons dismiss first and then run the same callback, so the caller's code runs while
 * the sheet is closing. Like the other sheets, it dismisses itself in onPause.
 */
package com.melvirel.claroshop.utils

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.BottomSheetInvoiceBinding
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetInvoice(
    @get:JvmName("getActivity_2") val activity: Activity,
    val typeInvoice: Int,
    val invoiceAction: () -> Unit,
    val otherOptionAction: () -> Unit,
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
        val binding = BottomSheetInvoiceBinding.inflate(LayoutInflater.from(requireContext()))

        // Only 0 selects the marketplace layout; every other value, negative ones included, takes
        // the else branch. That branch calls show() on the other layout and show(false) on the
        // marketplace one.
        when(typeInvoice) {
            0 -> {
                binding.lyInvoiceMarketplace.show()
                binding.lyInvoiceSerasSanborns.show(false)
            }
            else -> {
                binding.lyInvoiceMarketplace.show(false)
                binding.lyInvoiceSerasSanborns.show()
            }
        }


        binding.imvClose.setOnClickListener {
            dismiss()
        }

        binding.btnRequestInvoice.setOnClickListener {
            dismiss()
            invoiceAction()
        }

        binding.btnRequestInvoiceWhatsappMarketplace.setOnClickListener {
            dismiss()
            invoiceAction()
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        dismiss()

    }

}
