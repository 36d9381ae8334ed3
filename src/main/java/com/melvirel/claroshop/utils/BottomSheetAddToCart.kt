/*
 * Asks the user to log in before adding products to the cart, using a title with a bold prefix, an
 * underlined "Crear cuenta" link and a close icon. Both the login button and the link pass this
 * fragment to listener.bottomSheetClick, so the caller decides what each leads to and when to
 * dismiss. Only the close icon dismisses the sheet here.
 */
package com.melvirel.claroshop.utils

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.BottomSheetAddToCartBinding
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetAddToCart(val listener: InterfaceBottomSheetDialog) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyleSemiRounded)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomSheetAddToCartBinding.inflate( LayoutInflater.from(context) )

        // Flag 0 is the legacy HTML mode, so the bold tag renders as a bold span.
        binding.tvTitle.text = Html.fromHtml("<b>Inicia sesión</b> para agregar productos a tu carrito", 0)

        val spanString = SpannableString("Crear cuenta")  //make a span
        spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0) //make it underlined
        binding.tvCrearCuenta.text = spanString

        binding.btnInicarSesion.setOnClickListener {
            listener.bottomSheetClick(this)
        }

        binding.tvCrearCuenta.setOnClickListener {
            listener.bottomSheetClick(this)
        }

        binding.imvClose.setOnClickListener {
            dismiss()
        }

        return binding.root
    }
}
