/*
 * Shows a bottom sheet where the user picks a color, a size and a quantity for a product being
 * bought again, then writes that choice back into the product. A single working selection object
 * is created in onCreateView and shared by every click listener and helper. createColors builds
 * and preselects the color chips, createTallas builds the size chips for one color, and
 * ultimasPiezasSet updates the low-stock label. The product is changed, and the callback is run,
 * only when the confirm button is pressed with both a color and a size chosen.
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
import coil.load
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.BottomSheetSizeColorBinding
import com.melvirel.claroshop.databinding.WidgetTallaBinding
import com.melvirel.claroshop.models.ModelPedidosV2ProductsRepurchase
import com.melvirel.claroshop.models.ModelPedidosV2SizeColor
import com.melvirel.claroshop.models.ModelPedidosV2Sizes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The confirm button's text comes from titleButton. modelProduct may be null, and every access to
 * it is null-safe. selecctionAction runs only after the product has been updated with a complete
 * selection.
 */
class BottomSheetSizeColor(private val activity: Activity, val modelProduct: ModelPedidosV2ProductsRepurchase?, var titleButton: String, val selecctionAction:()->Unit) : BottomSheetDialogFragment() {

    /**
     * setStyle has to be called here, before the dialog is created, so that the rounded sheet
     * style is applied.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetStyleSemiRounded)
    }

    /**
     * The quantity in progress is kept in a field rather than read back from the text field. It is
     * reset to 1 whenever a new color is picked, or when a size is picked whose stock is lower
     * than the current quantity.
     */
    var qtyTemp = 1
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = BottomSheetSizeColorBinding.inflate(LayoutInflater.from(requireContext()))
        // This object holds the color and size being chosen. It is captured by the listeners and
        // passed by reference to the helpers, which all change it in place.
        var sizeColorTemp = ModelPedidosV2SizeColor()

        binding.btnSelectSizeColor.setText(titleButton)

        binding.imvClose.setOnClickListener {
            this.dismiss()
        }

        binding.tvNameProduct.setText(modelProduct?.name)
        binding.tvPriceProduct.setText(Utils.numberFormat(UtilsFunctions.orZero(modelProduct?.price),2))


        binding.imvProduct.load(modelProduct?.urlImage)


        binding.btnSelectSizeColor.setOnClickListener {

            // Confirm applies only if a color is set and a size entry exists. sizes holds at most
            // the one chosen size, so index 0 is the selected size.
            if (!sizeColorTemp.color.isNullOrEmpty() && sizeColorTemp.sizes.size > 0) {
                modelProduct?.qty = qtyTemp
                modelProduct?.stock = sizeColorTemp.sizes[0].stock
                modelProduct?.sizeColorSelected = sizeColorTemp

                selecctionAction()
            }

            // The sheet closes even when nothing was applied.
            this.dismiss()
        }

        binding.tvMas.setOnClickListener {

            // The quantity can only go up to the stock of the selected size. For example, with
            // stock 3 and qty 3, the next value would be 4, which is more than 3, so nothing
            // changes.
            if (sizeColorTemp.sizes.size > 0 && (UtilsFunctions.orZero(qtyTemp)+1 <= UtilsFunctions.orZero(sizeColorTemp.sizes[0].stock))) {
                qtyTemp = UtilsFunctions.orZero(qtyTemp) + 1
                binding.edCantidad.setText(UtilsFunctions.toEditable(qtyTemp.toString()))
            }

        }

        binding.tvMenos.setOnClickListener {

            // The quantity never drops below 1. With qty 1, the next value would be 0, which fails
            // the check.
            if (sizeColorTemp.sizes.size > 0 && (UtilsFunctions.orZero(qtyTemp)-1 > 0)) {
                qtyTemp = UtilsFunctions.orZero(qtyTemp) - 1
                binding.edCantidad.setText(UtilsFunctions.toEditable(qtyTemp.toString()))
            }

        }


        // Chips are built only when the product has at least one color entry. createColors already
        // marks the first color as selected, so the sizes shown at first belong to that color.
        if (UtilsFunctions.orZero(modelProduct?.sizeColor?.size) > 0) {
            createColors(binding, modelProduct, sizeColorTemp)

            if (modelProduct?.sizeColor?.get(0)?.color.toString().isNotEmpty()) {
                createTallas(binding, modelProduct, modelProduct?.sizeColor?.get(0)?.color.toString(), sizeColorTemp)
            }

        }

        return binding.root
    }


    //FUNCIONES
    private fun createColors(binding: BottomSheetSizeColorBinding, modelProduct: ModelPedidosV2ProductsRepurchase?, sizeColorTemp: ModelPedidosV2SizeColor) {

        // Removing the old chips first stops a rebuild from adding duplicate chips.
        binding.flexColores.removeAllViews()

        for (i in 0 until UtilsFunctions.orZero(modelProduct?.sizeColor?.size)) {

            val _binding = WidgetTallaBinding.inflate(LayoutInflater.from(requireContext()), null, false)
            _binding.tvTalla.setText(modelProduct?.sizeColor?.get(i)?.color)
            // The tag is the color's index in the product's list.
            _binding.tvTalla.tag = i


            _binding.lyContainer.setOnClickListener{
                removeSelectColor(binding)
                it.findViewById<LinearLayout>(R.id.ly_container).background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_view_black)
                it.findViewById<TextView>(R.id.tv_talla).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                binding.edCantidad.setText(UtilsFunctions.toEditable("1"))
                qtyTemp = 1

                // The sizes list is cleared so that createTallas treats it as empty and preselects
                // the first in-stock size of the new color.
                sizeColorTemp.color = modelProduct?.sizeColor?.get(i)?.color
                sizeColorTemp.sizes = arrayListOf()

                createTallas(binding, modelProduct, sizeColorTemp.color.toString(), sizeColorTemp)

            }

            binding.flexColores.addView(_binding.root)
        }

        //Selecionas el primer color en el BS
        if (binding.flexColores.childCount>=1) {
            binding.flexColores.getChildAt(0).findViewById<LinearLayout>(R.id.ly_container).background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_view_black)
            binding.flexColores.getChildAt(0).findViewById<TextView>(R.id.tv_talla).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            sizeColorTemp.color = modelProduct?.sizeColor?.get(0)?.color

        }

    }

    private fun createTallas(binding: BottomSheetSizeColorBinding, modelProduct: ModelPedidosV2ProductsRepurchase?, color: String?, sizeColorTemp: ModelPedidosV2SizeColor) {
        // Only the first entry whose color matches is used. All size data below comes from
        // sizeColor[0].
        val sizeColor = modelProduct?.sizeColor?.filter { it.color == color }

        binding.flexTallas.removeAllViews()

        // Sizes with no stock get no chip, so a chip's position can differ from its tag, which is
        // the index in the full sizes list.
        for (i in 0 until UtilsFunctions.orZero(sizeColor?.get(0)?.sizes?.size)) {
            if (UtilsFunctions.orZero(sizeColor?.get(0)?.sizes?.get(i)?.stock)>0) {

                val _binding = WidgetTallaBinding.inflate(LayoutInflater.from(requireContext()), null, false)
                _binding.tvTalla.setText(sizeColor?.get(0)?.sizes?.get(i)?.size)
                _binding.tvTalla.tag = i


                _binding.lyContainer.setOnClickListener {
                    removeSelectTalla(binding)
                    it.findViewById<LinearLayout>(R.id.ly_container).background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_view_black)
                    it.findViewById<TextView>(R.id.tv_talla).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                    // The quantity is read from the text field. If it is more than this size's
                    // stock it goes back to 1. For example, qty 5 on a size with stock 3 becomes
                    // 1.
                    var cantidad = binding.edCantidad.text.toString().toInt()
                    if (cantidad > UtilsFunctions.orZero(sizeColor?.get(0)?.sizes?.get(i)?.stock)) {
                        binding.edCantidad.setText(UtilsFunctions.toEditable("1"))
                        qtyTemp = 1
                    }

                    // The chosen size is copied into a new one-element list, which replaces any
                    // earlier choice.
                    sizeColorTemp.sizes = arrayListOf(ModelPedidosV2Sizes(
                        sizeColor?.get(0)?.sizes?.get(i)?.size,
                        sizeColor?.get(0)?.sizes?.get(i)?.stock,
                        sizeColor?.get(0)?.sizes?.get(i)?.sku,
                        sizeColor?.get(0)?.sizes?.get(i)?.status
                    ))

                    ultimasPiezasSet(binding, sizeColorTemp)
                }

                // Only the first in-stock size fills an empty selection. That size is also the
                // first chip, which is the one highlighted below, so the highlight and the stored
                // choice agree.
                if (sizeColorTemp.sizes.isEmpty()) {
                    sizeColorTemp.sizes = arrayListOf(ModelPedidosV2Sizes(
                        sizeColor?.get(0)?.sizes?.get(i)?.size,
                        sizeColor?.get(0)?.sizes?.get(i)?.stock,
                        sizeColor?.get(0)?.sizes?.get(i)?.sku,
                        sizeColor?.get(0)?.sizes?.get(i)?.status
                    ))
                }

                binding.flexTallas.addView(_binding.root)

            }
        }

        //Selecionas la primera talla en el BS
        if (binding.flexTallas.childCount>=1) {
            binding.flexTallas.getChildAt(0).findViewById<LinearLayout>(R.id.ly_container).background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_view_black)
            binding.flexTallas.getChildAt(0).findViewById<TextView>(R.id.tv_talla).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            ultimasPiezasSet(binding, sizeColorTemp)
        }

    }

    /**
     * The label is left unchanged if no size is selected.
     */
    private fun ultimasPiezasSet(binding: BottomSheetSizeColorBinding, sizeColorTemp: ModelPedidosV2SizeColor) {

        if (sizeColorTemp.sizes.size >0) {
            //Si existen ultimas piezas
            val stock = sizeColorTemp.sizes[0].stock
            // The stock bands are: 16–30 shows a generic message, 2–14 shows the count (stock 7
            // gives "Últimas 7 piezas"), and 1 shows a single-piece message. Anything else,
            // including 15, 0, more than 30 or null, hides the label.
            if (stock != null && stock in 16..30) {
                UtilsFunctions.show(binding.tvUltimasPiezas)
                binding.tvUltimasPiezas.setText("Últimas piezas")
            }else if (stock != null && stock in 2..14) {
                UtilsFunctions.show(binding.tvUltimasPiezas)
                binding.tvUltimasPiezas.setText("Últimas ${sizeColorTemp.sizes[0].stock} piezas")
            } else if (stock != null && stock == 1)   {
                UtilsFunctions.show(binding.tvUltimasPiezas)
                binding.tvUltimasPiezas.setText("Queda una pieza")
            }else {
                binding.tvUltimasPiezas.visibility = View.GONE
                binding.tvUltimasPiezas.setText("")
            }
        }

    }


    /**
     * Every color chip goes back to the unselected style before the tapped chip is highlighted, so
     * only one chip stays marked.
     */
    private fun removeSelectColor(binding: BottomSheetSizeColorBinding) {
        for (i in 0 until binding.flexColores.childCount) {
            val child = binding.flexColores.getChildAt(i)
            child.findViewById<LinearLayout>(R.id.ly_container).background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_view)
            child.findViewById<TextView>(R.id.tv_talla).setTextColor(ContextCompat.getColor(requireContext(), R.color.text))
        }
    }

    /**
     * This works the same way as removeSelectColor, but for the size chips.
     */
    private fun removeSelectTalla(binding: BottomSheetSizeColorBinding) {
        for (i in 0 until binding.flexTallas.childCount) {
            val child = binding.flexTallas.getChildAt(i)
            child.findViewById<LinearLayout>(R.id.ly_container).background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_view)
            child.findViewById<TextView>(R.id.tv_talla).setTextColor(ContextCompat.getColor(requireContext(), R.color.text))
        }
    }

    /**
     * The sheet closes whenever the fragment pauses, so a half-made selection is dropped and the
     * product is left as it was.
     */
    override fun onPause() {
        super.onPause()

        this.dismiss()
    }


}
