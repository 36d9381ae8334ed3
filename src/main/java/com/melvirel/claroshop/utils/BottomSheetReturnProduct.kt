/*
 * Shows a titled bottom sheet that lists the considerations passed to the constructor, through
 * AdapterAyudaDinamicaDetail, before a return goes ahead. Next dismisses the sheet and then calls
 * nextAction, close only dismisses, and pausing the fragment also dismisses it.
 */
package com.melvirel.claroshop.utils

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.BottomSheetReturnBinding
import com.melvirel.claroshop.models.ModelAyudaDinamicaDetailValue
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.adapter.AdapterAyudaDinamicaDetail
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetReturnProduct(
    val hostActivity: Activity,
    val title:String,
    val arrayConsiderations:ArrayList<ModelAyudaDinamicaDetailValue>,
    val nextAction:()->Unit
) : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyleSemiRounded)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = BottomSheetReturnBinding.inflate(LayoutInflater.from(requireContext()))
        .apply {
            // The list is bound once, when the view is created; the sheet never changes it
            // afterwards.
            initAdapter(arrayConsiderations)
            tvTitleBottom.text = title
            imvClose.setOnClickListener {
                dismiss()
            }

            // Dismissing first means nextAction runs after the sheet has closed, with no data
            // handed back.
            btnNext.setOnClickListener {
                dismiss()
                nextAction()
            }
        }.root

    private fun BottomSheetReturnBinding.initAdapter(
        arrayConsiderations: ArrayList<ModelAyudaDinamicaDetailValue>
    ){
        rvRecomendation.adapter = AdapterAyudaDinamicaDetail().apply {
            submitList(arrayConsiderations)
        }
    }

    /**
     * Any pause closes the sheet, so it does not reappear when the host resumes.
     */
    override fun onPause() {
        super.onPause()
        this@BottomSheetReturnProduct.dismiss()
    }
}
