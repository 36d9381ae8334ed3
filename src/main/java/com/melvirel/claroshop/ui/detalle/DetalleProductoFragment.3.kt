package com.melvirel.claroshop.ui.detalle

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.melvirel.claroshop.databinding.FragmentDetalleProductoBinding
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.controlScrollChatButton.IControlScrollChatButton
import com.melvirel.claroshop.utils.emarsys.EmarsysLogics
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class DetalleProductoFragment : Fragment(), InterfaceItems, EmarsysLogics.EmarsysResponse,
    InterfaceDialog.InterfaceDialogSimple, InterfaceBottomSheetDialog, IControlScrollChatButton {

    companion object {
        @JvmStatic
        fun newInstance(idProducto: String, clickInterface: InterfaceItems): DetalleProductoFragment {
            val fragment = DetalleProductoFragment()
            val bundle = Bundle()
            // Kept in the arguments bundle so the id is restored when the system re-creates the
            // fragment.
            bundle.putString("idProducto", idProducto)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays 0 until a buy or add tap passes the selection check.
     */
    private var activeButtonComparAgregar = 0
    private lateinit var binding: FragmentDetalleProductoBinding
    private var isExpress = false
    private var colorSelected: String = ""
    private var tallaSelected: String = ""
    private var cantidad = 1
    private var reviewsModel: JSONObject = JSONObject()



    var listenerButtonCreditCs : View.OnClickListener? = null
    var listenerButtonCreditAcceptCs : View.OnClickListener? = null
    /**
     * A no-op default instead of null lets callers invoke it without a null check.
     */
    var listenerButtonLoginCredit : View.OnClickListener = View.OnClickListener { }
    /**
     * Only this class can replace it, but others may read it.
     */
    var listenerImgCloseCreditCs : View.OnClickListener? = null
        private set


    fun setClicks() {

        // Built once when setClicks runs, so sharing keeps the idProducto held at that moment even
        // if it changes later.
        val productUrl = "https://www.tienda.example/producto/${vmDetalle.idProducto}"
        binding.imgShare.setOnClickListener {
           Utils.goShare(requireContext(), productUrl)
        }

        binding.containerFactoresBanco.lyCreditoCsMeses.setOnClickListener {
            val promociones = vmDetalle.promocionesBancariasCredito.toTypedArray()
            Router.goPromocionesBancarias(requireActivity(), promociones, producto.sale_price.toDouble())
        }

        binding.containerFactoresBanco.lyTelmex.setOnClickListener {
            val promociones = vmDetalle.promocionesBancariasTelmex.toTypedArray()
            // Mode 4 carries the Telmex promotions, mode 2 below carries card promotions, and mode
            // 3 carries specifications.
            Router.goDetalleFormasPago(requireActivity(), 4, promocionesBancarias = promociones)
        }

        binding.containerFactoresBanco.lyTc.setOnClickListener {
            val promociones = vmDetalle.promocionesBancarias.toTypedArray()
            Router.goDetalleFormasPago(requireActivity(), 2, promocionesBancarias = promociones)
        }

        binding.btnVerEspecificaciones.setOnClickListener {
            Router.goDetalleFormasPago(requireActivity(), 3, especificaciones = vmDetalle.listEspecs)
        }

        // Opens the same specifications view as btnVerEspecificaciones.
        binding.lyEspecs.setOnClickListener {
            Router.goDetalleFormasPago(requireActivity(), 3, especificaciones = vmDetalle.listEspecs)
        }

        binding.lyStars.setOnClickListener {
            Router.goReviews(requireActivity(), producto, reviewsModel)
        }

        binding.lyServicioInstalacion.setOnClickListener {
            Router.goServicioInstalación(requireActivity())
        }

        binding.lyWarranty.setOnClickListener {
            // actionToShow picks the sheet content, 1 for warranty and 2 for secure purchase.
            showBottomSheetActionsDetail(actionToShow = 1)
        }

        binding.lyCompraSegura.setOnClickListener {
            showBottomSheetActionsDetail(actionToShow = 2)
        }

        // The size guide shown depends on the product's second category
        binding.lyGuiaTalla.setOnClickListener {
            // Needs at least two entries in producto.categories, or the index throws. An id
            // matching none of the four guide categories falls through silently and nothing opens.
            when (producto.categories[1].id) {
                tallas.guiaTallasCategoriaHijoCaballero -> {
                    if (!tallas.tallasHombre.isNullOrEmpty()) {
                        Router.goGuiaTallas(
                            requireActivity(),
                            tallas.tallasHombre,
                            "Caballero"
                        )
                    } else {

                        // With no sizes for this guide, nothing opens. The product id is recorded
                        // for later Crashlytics reports instead, and each case reuses the
                        // "general_error" key, so the most recent call overwrites earlier ones.
                        FirebaseCrashlytics.getInstance()
                            .setCustomKey("general_error", "TallaHombre: ${producto.id}")

                    }
                }

                tallas.guiaTallasCategoriaHijoDama -> {
                    if (!tallas.tallasMujer.isNullOrEmpty()) {
                        Router.goGuiaTallas(
                            requireActivity(),
                            tallas.tallasMujer,
                            "Dama"
                        )
                    } else {
                        FirebaseCrashlytics.getInstance()
                            .setCustomKey("general_error", "TallaMujer: ${producto.id}")
                    }
                }

                tallas.guiaTallasCategoriaHijoNino -> {
                    if (!tallas.tallasNino.isNullOrEmpty()) {
                        Router.goGuiaTallas(
                            requireActivity(),
                            tallas.tallasNino,
                            "Niño"
                        )
                    } else {
                        FirebaseCrashlytics.getInstance()
                            .setCustomKey("general_error", "TallaNino: ${producto.id}")
                    }
                }

                tallas.guiaTallasCategoriaHijoNina -> {
                    if (!tallas.tallasNina.isNullOrEmpty()) {
                        Router.goGuiaTallas(
                            requireActivity(),
                            tallas.tallasNina,
                            "Niña"
                        )
                    } else {
                        FirebaseCrashlytics.getInstance()
                            .setCustomKey("general_error", "TallaNina: ${producto.id}")
                    }
                }
            }

        }


        binding.lyColor.setOnClickListener { showDialogColor() }
        binding.lyCantidad.setOnClickListener { showDialogCantidad() }

        binding.containerFechaEnvio.imgExpress.setOnClickListener { showDialogProductExpress() }

        binding.containerFechaEnvio.lyFechaEntrega2.setOnClickListener {
            // The postal-code click is only forwarded when showLoadinSeleccionaPrimero() returns
            // false.
            if(!showLoadinSeleccionaPrimero())
                vm.mutableCpClick.value = true

        }

        binding.btnComprar.setOnClickListener {
            if(!showLoadinSeleccionaPrimero()) {
                // Set before validateLoginCart so the flow knows which button started it: 51 for
                // buy now, 52 for add to cart.
                activeButtonComparAgregar = 51
                TagueoKeys.tagueoClick(requireContext(), "buy_now_cs",
                    TagueoModel.tagueoCustomArray(
                        hashMapOf(
                            "id_producto" to producto.id,
                            "precio" to producto.sale_price,
                            "express" to isExpress.toString(),
                            "stock" to producto.stock.toString()
                        )
                    ))
                validateLoginCart()
            }
            // Sent on every tap, including taps stopped by the selection check above.
            TagueoModel.clicksEventsAlgolia(vmDetalle.idProducto, "Comprar ahora")
        }

        binding.btnAgregar.setOnClickListener {
            if(!showLoadinSeleccionaPrimero()) {
                activeButtonComparAgregar = 52
                TagueoKeys.tagueoClick(requireContext(), "add_cart_cs",
                    TagueoModel.tagueoCustomArray(
                        hashMapOf(
                            "id_producto" to producto.id,
                            "precio" to producto.sale_price,
                            "express" to isExpress.toString(),
                            "stock" to producto.stock.toString()
                        )
                    ))
                validateLoginCart()
            }
            TagueoModel.clicksEventsAlgolia(vmDetalle.idProducto, "Agregar a la bolsa")
        }

        binding.recogerTienda.setOnClickListener {
            if(!showLoadinSeleccionaPrimero()){
                // Passes the current selection, which is still "" for color and size and 1 for
                // quantity if the user chose nothing.
                Router.goRecogeTienda(requireActivity(), producto,
                    vmDetalle.childrenSku, colorSelected, tallaSelected, cantidad)
            }
            TagueoModel.clicksEventsAlgolia(vmDetalle.idProducto, "Recoger en tienda")
        }

        binding.imgvideo.setOnClickListener {
            Router.goVideoWebview(requireActivity(), vmDetalle.urlVideo)
        }

        binding.cardVenderEn.setOnClickListener {
            Router.goWebviewLanding(
                requireActivity(),
                "https://www.tienda.example/c/vender-en-internet/"
            )
        }

        binding.mesaRegalos.setOnClickListener {
            goAddProductMesaRegalos()
        }

        binding.chatClara.root.setOnClickListener{
            // Falls back to "" when there are no images, which avoids indexing an empty list.
            val image = if (vmDetalle.images.isNotEmpty()) vmDetalle.images[0].url else ""
            Router.goToWebChatClara(context = requireContext(),
                origin = 22,
                titleProduct = vmDetalle.titleProduct,
                srcProduct = image,
                idProduct = vmDetalle.idProducto
            )
        }

    }


}
