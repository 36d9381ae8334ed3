/*
 * Shows a bottom sheet that explains one purchase benefit, picked by actionToShow: 1 shows the
 * warranty block and 2 shows the secure-purchase block. Each branch shows its own layout and hides
 * the other. The policies link and the close icon both dismiss the sheet, and the link then opens
 * the returns-policy page through Router. The sheet also closes itself when paused.
 */
package com.melvirel.claroshop.utils

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.BottomSheetDetalleActionsBinding
import com.melvirel.claroshop.router.Router
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetActionDetail(
    val actionToShow: Int,
    val timeSeller: String,
    val timeProducer: String
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyleRounded)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetDetalleActionsBinding.inflate(LayoutInflater.from(requireContext()))
        // Any other value sets no title and leaves both blocks in their inflated state.
        when(actionToShow){
            1->{
                binding.tvTitle.setText("Garantía")
                UtilsFunctions.show(binding.lyGarantia)
                UtilsFunctions.show(binding.lyCompraSegura, false)
                // The seller and producer warranty lines are each hidden when their duration
                // string is empty. Their text is still set below even when hidden.
                binding.tvSeller.setVisibility(if (timeSeller.isNotEmpty()) View.VISIBLE else View.GONE )
                binding.tvProducer.setVisibility(if (timeProducer.isNotEmpty()) View.VISIBLE else View.GONE )
                binding.tvSeller.setText(Html.fromHtml("<b>Garantía con Vendedor: </b>$timeSeller",Html.FROM_HTML_MODE_LEGACY))
                binding.tvProducer.setText(Html.fromHtml("<b>Garantía con Fabricante: </b>$timeProducer",Html.FROM_HTML_MODE_LEGACY))
            }
            2->{
                binding.tvTitle.setText("Compra segura")
                UtilsFunctions.show(binding.lyGarantia, false)
                UtilsFunctions.show(binding.lyCompraSegura)
            }
        }
        binding.tvPliticas.setOnClickListener {
            // The sheet is dismissed first, and the web landing is then opened with the root
            // view's context.
            dismiss()
            Router.goWebviewLanding(binding.root.context,"https://www.tienda.example/politica-devoluciones/",false,0,"Terminos y condiciones",false,false)
        }
        binding.imvClose.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause keeps the sheet from reappearing after the user returns from the
        // webview or another screen.
        dismiss()
    }


}
