/*
 * Lets the user pick a return reason in a bottom sheet and returns that choice as a JSONObject.
 * The adapter's click listener writes optionSelected and reasonComments and enables or disables
 * Next. The Next handler reads those two fields, so a result can only be produced after at least
 * one click has set a selection. With a selection, Next sends idSelection and the trimmed comments
 * to nextAction.
 */
package com.melvirel.claroshop.utils

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.BottomSheetReturnReasonBinding
import com.melvirel.claroshop.models.ModelAyudaDinamicaReasonSonV2
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters.AdapterAyudaDinamicaReasonBottom
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.json.JSONObject

class BottomSheetReturnProductReason(
    val hostActivity: Activity,
    val title:String,
    val arrayReasons:ArrayList<ModelAyudaDinamicaReasonSonV2>,
    val nextAction:(JSONObject)->Unit
) : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyleSemiRounded)
    }

    /**
     * -1 means no reason has been chosen yet; it holds a list index, not an id from the model.
     */
    private var optionSelected = -1
    private var reasonComments = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = BottomSheetReturnReasonBinding.inflate(LayoutInflater.from(requireContext()))
        .apply {
            initAdapter(arrayReasons)
            tvTitleBottom.text = title
            imvClose.setOnClickListener {
                dismiss()
            }

            btnNext.setOnClickListener {
                dismiss()
               // Without a selection, Next just closes the sheet and nextAction is never called.
               if(optionSelected < 0){
                   dismiss()
               }else{
                   // Example: choosing the third reason with detail " caja rota " sends
                   // {"idSelection": 2, "comments": "caja rota"}.
                   JSONObject().apply {
                       put("idSelection", optionSelected)
                       put("comments", reasonComments.trim())
                   nextAction(this)
                   }
               }
            }
        }.root

    private fun BottomSheetReturnReasonBinding.initAdapter(
        arrayConsiderations: ArrayList<ModelAyudaDinamicaReasonSonV2>
    ){
        val buildAdapterBottomSheet = AdapterAyudaDinamicaReasonBottom()

        rvReasons.adapter = buildAdapterBottomSheet.apply {
            submitList(arrayConsiderations)
        }

        // reasonComments is overwritten on every callback, whether or not the selection changes,
        // so the latest detail text is what Next sends.
        buildAdapterBottomSheet.setOnItemClickListener { typeReason,detailReason,isSelectionOpen,requiredDetailDescription  ->
            reasonComments = detailReason
            // Only callbacks with isSelectionOpen false change the selection: the other items are
            // unchecked, the index is stored, and the whole list is redrawn.
            if(!isSelectionOpen) {
                reasonComments = detailReason
                // Keep only the chosen reason checked
                arrayConsiderations.forEach {
                    if (it != typeReason) {
                        it.isCheck = false
                    }
                }
                // indexOf uses equals; an item not found in the list gives -1, which makes Next
                // skip the callback.
                optionSelected = arrayConsiderations.indexOf(typeReason)
                buildAdapterBottomSheet.notifyDataSetChanged()
            }
            // && binds tighter than ||, so Next is enabled when no detail is required, or when it
            // is required and non-empty. Required but empty disables it.
            if (detailReason.isNotEmpty() && requiredDetailDescription || !requiredDetailDescription) {
                btnNext.isEnabled = true
            } else {
                btnNext.isEnabled = false
            }
        }
    }

    /**
     * Pausing dismisses the sheet, which drops any selection that was in progress.
     */
    override fun onPause() {
        super.onPause()
        this@BottomSheetReturnProductReason.dismiss()
    }
}
