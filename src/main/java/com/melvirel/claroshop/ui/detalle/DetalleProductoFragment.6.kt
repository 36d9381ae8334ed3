package com.melvirel.claroshop.ui.detalle

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.FragmentDetalleProductoBinding
import com.melvirel.claroshop.databinding.WidgetDetalleImageBinding
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.controlScrollChatButton.IControlScrollChatButton
import com.melvirel.claroshop.utils.emarsys.EmarsysLogics
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import java.util.Locale

// This excerpt shows the image gallery, the delivery-date lookup and the
// shipping and postal-code text of the product detail screen. The rest of
// the class is declared in other parts. Members used here but declared
// elsewhere:
//   val preferencesManager: SharedPreferencesManager
//   val vmDetalle: DetalleViewModel
//   fun goZoomActivity()
@AndroidEntryPoint
class DetalleProductoFragment : Fragment(), InterfaceItems, EmarsysLogics.EmarsysResponse,
    InterfaceDialog.InterfaceDialogSimple, InterfaceBottomSheetDialog, IControlScrollChatButton {
    private lateinit var binding: FragmentDetalleProductoBinding

    private lateinit var loading: AlertDialog

    private var showLoadingTalla = false
    private var tallaSelected = ""

    fun drawImages() {
        // The header toggles the thumbnail row and its button together. The arrow is turned 180°
        // while the row is collapsed.
        binding.lyImagesAnction.setOnClickListener { view ->

            if (binding.lyImagenes.visibility == View.VISIBLE) {
                binding.arrowUp.rotation = 180f
                with(UtilsFunctions) {
                    binding.lyImagenes.show(false)
                    binding.btnVerImagenes.show(false)
                }
            } else {
                binding.arrowUp.rotation = 0f
                with(UtilsFunctions) {
                    binding.lyImagenes.show()
                    binding.btnVerImagenes.show()
                }
            }
        }
        // With zero or one image the thumbnail strip is not shown or refilled here.
        if (vmDetalle.images.size > 1) {
            with(UtilsFunctions) {
                binding.lyContainerImages.show()
            }
            // Clearing the row first keeps repeated calls from stacking duplicate thumbnails.
            binding.lyImagenes.removeAllViews()
            // At most the first four images are shown
            for (model in vmDetalle.images.toList().subList(
                0,
                if (vmDetalle.images.size <= 4) vmDetalle.images.size else 4
            )) {
                val layoutBinding =
                    WidgetDetalleImageBinding.inflate(LayoutInflater.from(requireContext()))
                Glide.with(this).load(model.url).into(layoutBinding.img)
                binding.lyImagenes.addView(layoutBinding.root)
            }

            binding.btnVerImagenes.setOnClickListener {
                goZoomActivity()
            }
        }
    }

    fun valdiateGetDeliveryDate() {
        // While the size row is visible, no lookup starts here. With no size chosen, a prompt
        // replaces the second line.
        if (binding.lyTalla.isVisible) {
            if (tallaSelected == "") {
                binding.containerFechaEnvio.tvFechaEntrega2.text =
                    "Seleccionar color/talla para conocer cuándo te llega"
            }
        } else {
            getDeliveryDate()
        }
    }

    fun getDeliveryDate() {
        val code = preferencesManager.getStringPrefVal("cp")
        // Without a stored postal code no request is made and the shipping text stays as it was.
        if (code != "") {
            val observer = vmDetalle.getDeliveryDate(code)
            // The observer is tied to the view lifecycle, so updates stop when the view is
            // destroyed.
            observer.observe(viewLifecycleOwner) { networkResponse ->
                when (networkResponse.status) {
                    NetworkResponse.Status.LOADING -> {
                        // The dialog only appears for lookups that follow a size choice.
                        // Dismissing it below has no effect when it was never shown.
                        if (showLoadingTalla)
                            loading.show()
                    }
                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        // A null body or a response without "shipping" leaves the screen
                        // unchanged.
                        val json = networkResponse.data?.string()
                        json?.let {
                            val obj = json.convertToObject()
                            if (obj.has("shipping")) {
                                val deliveryDate = obj.getJSONObject("shipping")
                                setFechaEnvio(deliveryDate)
                            }
                        }
                    }
                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        // On failure the date line is hidden and cleared so a stale date does not
                        // remain.
                        binding.containerFechaEnvio.tvFechaEntrega.visibility = View.GONE
                        binding.containerFechaEnvio.tvFechaEntrega.text = ""
                    }
                    else -> {}
                }
            }
        }
    }

    fun setFechaEnvio(deliveryDate: JSONObject) {
        if (deliveryDate.has("date_text")) {
            val deliveryDateString = deliveryDate.getString("date_text")
            // The color is reset to black first, so an earlier green "gratis" color does not carry
            // over.
            binding.containerFechaEnvio.tvFechaEntrega.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            // Locale.ROOT keeps the case mapping independent of the device language.
            if (deliveryDateString.lowercase(Locale.ROOT).contains("gratis")) {
                with(UtilsFunctions) {
                    binding.containerFechaEnvio.tvEnvioGratis.show(false)
                }
                binding.containerFechaEnvio.tvFechaEntrega.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green_2
                    )
                )
            }
            binding.containerFechaEnvio.tvFechaEntrega.visibility = View.VISIBLE
            // date_text may carry HTML markup, so it is rendered rather than shown raw.
            binding.containerFechaEnvio.tvFechaEntrega.text =
                Html.fromHtml(deliveryDateString, Html.FROM_HTML_MODE_LEGACY)
        }
        if (deliveryDate.has("type")) {
            if (deliveryDate.getString("type") == "super_express") {
                // The express icon is only ever made visible here, never hidden.
                binding.containerFechaEnvio.imgExpress.visibility = View.VISIBLE
            }
        }

        // This runs whether or not date_text was present.
        validateLoginCp()
    }

    fun validateLoginCp() {
        val preCode = preferencesManager.getStringPrefVal("cp")
        val direction = preferencesManager.getStringPrefVal("direccionPredeterminada")
        // Logged-out users see their postal code. Logged-in users see their saved default address.
        if (!Router.stateLogin(preferencesManager)) {
            binding.containerFechaEnvio.tvFechaEntrega2.text = "Enviar a C.P $preCode"
        } else
            binding.containerFechaEnvio.tvFechaEntrega2.text = direction
    }

}
