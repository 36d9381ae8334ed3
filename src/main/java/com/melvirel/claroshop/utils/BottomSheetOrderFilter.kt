/*
 * Lets the user pick one date filter and one status filter from chip groups in a bottom sheet and
 * reports the pair to setFiltersAction. Each non-empty list becomes chips inflated from
 * WidgetTallaBinding and added to its flex container in list order, so a chip's child index equals
 * its list index. A chip tap clears the highlight of every chip in its group, highlights itself
 * and stores its item in filterDateSelected or filterStatusSelected. Apply sends the stored pair.
 * Reset sends the first item of each list, or a default-constructed model when that list is empty.
 */
package com.melvirel.claroshop.utils

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.BottomSheetFiltersBinding
import com.melvirel.claroshop.databinding.WidgetTallaBinding
import com.melvirel.claroshop.models.ModelPedidosV2ArrayFiltersDate
import com.melvirel.claroshop.models.ModelPedidosV2ArrayFiltersStatus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetOrderFilter(
    @get:JvmName("getActivity_2") val activity: Activity,
    val titleDates: String,
    val arrayListDates: ArrayList<ModelPedidosV2ArrayFiltersDate>,
    val titleStatus: String,
    val arrayListStatus: ArrayList<ModelPedidosV2ArrayFiltersStatus>,
    val filterDate: ModelPedidosV2ArrayFiltersDate,
    val filterStatus: ModelPedidosV2ArrayFiltersStatus,
    val setFiltersAction: (ModelPedidosV2ArrayFiltersDate, ModelPedidosV2ArrayFiltersStatus) -> Unit,
) : BottomSheetDialogFragment() {
    /**
     * Stays null until initFilterDates runs, and remains null when arrayListDates is empty.
     */
    private var filterDateSelected: ModelPedidosV2ArrayFiltersDate? = null
    private var filterStatusSelected: ModelPedidosV2ArrayFiltersStatus? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyleSemiRounded)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomSheetFiltersBinding.inflate(LayoutInflater.from(requireContext()))


        binding.tvTitleDates.text = titleDates
        binding.tvTitleStatus.text = titleStatus
        // The init methods index both list[tagActivo] and getChildAt(tagActivo), so they are only
        // called when the list has at least one item.
        if(arrayListDates.size > 0) {
            initFilterDates(binding)
        }

        if(arrayListStatus.size > 0) {
            initFilterStatus(binding)
        }


        binding.imvClose.setOnClickListener {
            dismiss()
        }

        binding.btnApplyFilter.setOnClickListener {
            dismiss()
            // The callback fires only when both groups have a selection. If either list was empty,
            // its field is still null and the tap just closes the sheet.
            if(filterDateSelected != null && filterStatusSelected != null) {
                setFiltersAction(filterDateSelected!!, filterStatusSelected!!)
            }
        }


        binding.tvResetFilters.setOnClickListener {
            dismiss()

            // Reset ignores both the chips' current highlight and the incoming
            // filterDate/filterStatus and reports the first entries. For example, 3 dates and 0
            // statuses give arrayListDates[0] plus a new default status model.
            filterDateSelected = if (arrayListDates.size > 0) {
                arrayListDates[0]
            } else {
                ModelPedidosV2ArrayFiltersDate()
            }

            filterStatusSelected = if (arrayListStatus.size > 0) {
                arrayListStatus[0]
            } else {
                ModelPedidosV2ArrayFiltersStatus()
            }

            if(filterDateSelected != null && filterStatusSelected != null) {
                setFiltersAction(filterDateSelected!!, filterStatusSelected!!)
            }
        }


        return binding.root
    }




    private fun initFilterDates(binding: BottomSheetFiltersBinding) {
        var tagActivo = 0
        arrayListDates.forEachIndexed { index, _ ->
            val bin = WidgetTallaBinding.inflate(LayoutInflater.from(requireContext()), null, false)

            bin.tvTalla.text = arrayListDates[index].name
            bin.tvTalla.tag = index

            // Matching uses ==, so the model's equals decides it. With no match, tagActivo stays 0
            // and the first chip is preselected; with several matches, the last one wins.
            if(filterDate == arrayListDates[index]) {
                tagActivo = index
            }

            // The listener is on lyContainer, so view is that container, and findViewById with its
            // own id returns the view itself.
            bin.lyContainer.setOnClickListener { view ->
                removeSelectFilterDate(binding)
                val tag = view.findViewById<LinearLayout>(R.id.ly_container)
                tag.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_view_black)
                val tagLabel  = view.findViewById<TextView>(R.id.tv_talla)
                tagLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                // index is captured per iteration, so each chip stores its own list entry.
                filterDateSelected = arrayListDates[index]
            }

            binding.flexDates.addView(bin.root)
        }

        // Highlights the preselected chip the same way a tap does and seeds filterDateSelected, so
        // Apply works without any tap.
        filterDateSelected = arrayListDates[tagActivo]
        binding.flexDates.getChildAt(tagActivo).findViewById<LinearLayout>(R.id.ly_container).background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_view_black)
        binding.flexDates.getChildAt(tagActivo).findViewById<TextView>(R.id.tv_talla).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }


    private fun initFilterStatus(binding: BottomSheetFiltersBinding) {
        var tagActivo = 0
        arrayListStatus.forEachIndexed { index, _ ->
            val bin = WidgetTallaBinding.inflate(LayoutInflater.from(requireContext()), null, false)

            bin.tvTalla.text = arrayListStatus[index].name
            bin.tvTalla.tag = index

            if(filterStatus == arrayListStatus[index]) {
                tagActivo = index
            }

            bin.lyContainer.setOnClickListener { view ->
                removeSelectFilterStatus(binding)
                val tag = view.findViewById<LinearLayout>(R.id.ly_container)
                tag.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_view_black)
                val tagLabel  = view.findViewById<TextView>(R.id.tv_talla)
                tagLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                filterStatusSelected = arrayListStatus[index]
            }

            binding.flexStatus.addView(bin.root)
        }

        // Same preselection as for dates, so Apply can send the incoming status unchanged.
        filterStatusSelected = arrayListStatus[tagActivo]
        binding.flexStatus.getChildAt(tagActivo).findViewById<LinearLayout>(R.id.ly_container).background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_view_black)
        binding.flexStatus.getChildAt(tagActivo).findViewById<TextView>(R.id.tv_talla).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }



    /**
     * Resets every chip in the date group to rounded_view and the text color. It runs before a
     * chip is highlighted, so only one date chip looks selected.
     */
    private fun removeSelectFilterDate(binding: BottomSheetFiltersBinding) {
        for (index in 0 until binding.flexDates.childCount) {
            val tagBackground = binding.flexDates.getChildAt(index).findViewById<LinearLayout>(R.id.ly_container)
            tagBackground.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_view)
            val tagLabel = binding.flexDates.getChildAt(index).findViewById<TextView>(R.id.tv_talla)
            tagLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.text))
        }
    }


    private fun removeSelectFilterStatus(binding: BottomSheetFiltersBinding) {
        for (index in 0 until binding.flexStatus.childCount) {
            val tagBackground = binding.flexStatus.getChildAt(index).findViewById<LinearLayout>(R.id.ly_container)
            tagBackground.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_view)
            val tagLabel = binding.flexStatus.getChildAt(index).findViewById<TextView>(R.id.tv_talla)
            tagLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.text))
        }
    }




    /**
     * Dismissing on pause drops any chip selection that was not applied.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }
}
