/*
 * Hosts a view that was built elsewhere. newInstance keeps the view and a product id in plain
 * fields, and onViewCreated then moves that view into lyPromociones.
 */
package com.melvirel.claroshop.ui.detalle.promociones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import com.melvirel.claroshop.databinding.FragmentPromocionesMsiBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics

class PromocionesMsiFragment : Fragment() {
    private lateinit var binding: FragmentPromocionesMsiBinding
    private var viewPromotionMsi: View? = null
    private var idProducto: String = ""

    companion object {
        @JvmStatic
        fun newInstance(viewPromotionMsi: View, idProducto: String) =
            PromocionesMsiFragment().apply {
                this.idProducto = idProducto
                this.viewPromotionMsi = viewPromotionMsi
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPromocionesMsiBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view can have only one parent, so it is removed from any current parent before being
        // added, or addView would throw. A null view instead records the product id as a
        // Crashlytics custom key.
        viewPromotionMsi?.apply {
            (parent as? ViewGroup)?.removeView(this)
            binding.lyPromociones.addView(this)
        } ?: FirebaseCrashlytics.getInstance().setCustomKey("general_error", "MSI PROMOCIONES: $idProducto")
    }
}
