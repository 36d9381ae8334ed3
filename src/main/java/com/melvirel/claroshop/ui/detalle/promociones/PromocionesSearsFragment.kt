/*
 * Hosts a promotions view created by its caller. newInstance stores the view and a product id in
 * plain fields rather than arguments, and onViewCreated then reparents that view into
 * lyPromociones.
 */
package com.melvirel.claroshop.ui.detalle.promociones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import com.melvirel.claroshop.databinding.FragmentPromocionesSearsBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics

class PromocionesSearsFragment : Fragment() {
    private lateinit var binding: FragmentPromocionesSearsBinding
    private var viewPromotionSears: View? = null
    private var idProducto: String = ""

    companion object {
        @JvmStatic
        fun newInstance(viewPromotionSears: View, idProducto: String) =
            PromocionesSearsFragment().apply {
                this.idProducto = idProducto
                this.viewPromotionSears = viewPromotionSears
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPromocionesSearsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is first detached from any parent it already has, because addView throws on a
        // view that still has one. A null view instead logs the product id under a Crashlytics
        // custom key.
        viewPromotionSears?.apply {
            (parent as? ViewGroup)?.removeView(this)
            binding.lyPromociones.addView(this)
        } ?: FirebaseCrashlytics.getInstance().setCustomKey("general_error", "SANBORNS PROMOCIONES: $idProducto")
    }
}
