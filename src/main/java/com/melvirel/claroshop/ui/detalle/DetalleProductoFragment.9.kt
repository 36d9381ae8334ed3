package com.melvirel.claroshop.ui.detalle

import android.graphics.Paint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.melvirel.claroshop.databinding.FragmentDetalleProductoBinding
import com.melvirel.claroshop.databinding.WidgetTitlePromotionBinding
import com.melvirel.claroshop.databinding.WidgetViewLineBinding
import com.melvirel.claroshop.functionsMain.MainFunctions
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.DetallePromociones
import com.melvirel.claroshop.models.MonthlyPayment
import com.melvirel.claroshop.models.promocionHeader
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.detalle.adapters.DetallePromocionesWidgetAdapter
import com.melvirel.claroshop.utils.BottomSheetAddToCart
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.controlScrollChatButton.IControlScrollChatButton
import com.melvirel.claroshop.utils.emarsys.EmarsysLogics
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

/**
 * Product detail screen. It implements the dialog, bottom-sheet, item and scroll callbacks so that
 * it can pass itself as the listener to login, wish-list and cart helpers.
 */
@AndroidEntryPoint
class DetalleProductoFragment : Fragment(), InterfaceItems, EmarsysLogics.EmarsysResponse,
    InterfaceDialog.InterfaceDialogSimple,
    InterfaceBottomSheetDialog,
    IControlScrollChatButton {
    private lateinit var binding: FragmentDetalleProductoBinding

    private var stockProductGeneral: Int = 0
    private var heartActive = false
    private var viewPromotionSears: View? = null
    private var viewPromotionMsi: View? = null

    private lateinit var adapter: DetallePromocionesWidgetAdapter
    private var statusProduct: Boolean = false

    private val pages = ArrayList<Int>()

    /**
     * Runs only when the "credito_cs" preference is true. It reads element 0 of
     * promocionesBancariasCredito, so that list needs at least one entry. The model text is
     * rendered as HTML.
     */
    private fun factoresClaroshop(mensualidades: ArrayList<MonthlyPayment>) {
        if (preferencesManager.getBooleanPrefVal("credito_cs")) {
            val model = vmDetalle.createModelFactorBanco(mensualidades, 1)
            if (vmDetalle.promocionesBancariasCredito[0].monthly_payments.isNotEmpty()) {
                // ORs in the underline flag so the existing paint flags are kept.
                binding.containerFactoresBanco.verMensualidades.paintFlags =
                    binding.containerFactoresBanco.verMensualidades.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.containerFactoresBanco.lyCreditoCsMeses.visibility = View.VISIBLE
                binding.containerFactoresBanco.tvCreditoCsMeses.text =
                    Html.fromHtml(
                        model,
                        Html.FROM_HTML_MODE_LEGACY
                    )
            }
        }
    }

    /**
     * Unlike the credit variant, the text is set as plain text and there is no preference check.
     */
    private fun factoresTelmex(mensualidades: ArrayList<MonthlyPayment>) {
        val model = vmDetalle.createModelFactorBanco(mensualidades, 4)
        if (vmDetalle.promocionesBancariasTelmex[0].monthly_payments.isNotEmpty()) {
            binding.containerFactoresBanco.lyTelmex.visibility = View.VISIBLE
            binding.containerFactoresBanco.tvTelmex.text = model
        }
    }

    private fun factoresMSI() {
        // Fills promocionesBancarias, which the next line tests, so it must run first.
        vmDetalle.getPromotionsMSI(producto.payment_methods)
        if (vmDetalle.promocionesBancarias.isNotEmpty()) {
            binding.containerFactoresBanco.lyTc.visibility = View.VISIBLE
            val model = vmDetalle.createModelFactorBancoMSI()
            binding.containerFactoresBanco.tvTc.text =
                model
        }
    }


    /**
     * Builds the store-card promotions view. The order is fixed: revolving credit entries first,
     * then the interest-free group under one header with a trailing separator, then best-plan
     * entries.
     */
    private fun createPromociones(result: DetallePromociones) {
        val json: Gson = Gson()
        // This expects the entry under idProducto to be a list of maps. Gson round-trips it into
        // promocionHeader objects, and each object is turned back into a JSONObject below.
        val listaProductos: List<HashMap<String, Any>> =
            result.data[vmDetalle.idProducto] as List<HashMap<String, Any>>
        vmDetalle.promocionesSears =
            json.fromJson(
                json.toJson(listaProductos).toString(),
                Array<promocionHeader>::class.java
            )


        val container = LinearLayout(requireContext())
        container.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        container.orientation = LinearLayout.VERTICAL

        var promotionsFromSears = JSONArray()
        val mejorPlanFromSears = JSONArray()
        val promotionsFromRevolvente = JSONArray()

        // When this is null, no store-card view is built and createPromocionesWidget is not called
        // from here.
        if (vmDetalle.promocionesSears != null) {
            binding.lyPromocionSears.visibility = View.VISIBLE
            for (item in vmDetalle.promocionesSears!!) {
                val dataJson = JSONObject(json.toJson(item).toString())
                if (dataJson.has("promotion")) {
                    val detallesItem = dataJson.getJSONObject("promotion")
                    if (detallesItem.has("payment_method")) {
                        // Items are grouped by payment_method code. Items with other codes, or
                        // without "promotion" or "payment_method", are left out of every section.
                        when (detallesItem.getInt("payment_method")) {
                            // Create structure sanborns mesesSinIntereses
                            4369 -> {
                                promotionsFromSears.put(dataJson)
                            }
                            // Create structure SearsMejorPlan
                            4368 -> {
                                // Only entries with a non-empty best_plan are kept, so the
                                // getJSONArray("best_plan") call further down always finds the
                                // key.
                                if (detallesItem.has("best_plan")) {
                                    val bestPlanSears =
                                        detallesItem.getJSONArray("best_plan")
                                    if (bestPlanSears.length() > 0) {
                                        mejorPlanFromSears.put(dataJson)
                                    }
                                }
                            }
                            // Create structure Sanborns Revolvente
                            4379 -> {
                                promotionsFromRevolvente.put(dataJson)
                            }
                        }
                    }
                }
            }
            if (promotionsFromRevolvente.length() > 0) {
                for (i in 0 until promotionsFromRevolvente.length()) {
                    val detallesItem =
                        promotionsFromRevolvente.getJSONObject(i).getJSONObject("promotion")
                    functionsDetalle.drawCreditoRevolvente(
                        requireContext(),
                        container,
                        titulo = "Crédito Revolvente Sanborns",
                        subTitle = detallesItem.getString("name")
                    )
                }
            }
            if (promotionsFromSears.length() > 0) {
                var headerEncabezado: Int = 0
                for (i in 0 until promotionsFromSears.length()) {
                    val detallesItem =
                        promotionsFromSears.getJSONObject(i).getJSONObject("promotion")

                    // The flag makes the header appear once, above the first interest-free entry,
                    // however many entries follow.
                    if (headerEncabezado == 0) {
                        val headerPromotion =
                            WidgetTitlePromotionBinding.inflate(
                                LayoutInflater.from(
                                    requireContext()
                                ),
                                null,
                                false
                            )
                        headerPromotion.tvTitle.text = "Meses sin intereses Sanborns"
                        container.addView(headerPromotion.root)

                        headerEncabezado = 1
                    }
                    functionsDetalle.drawMSISears(
                        requireContext(),
                        container,
                        subTitle = detallesItem.getString("name")
                    )
                }
                // Linea delimitadora entre secciones
                val lineView =
                    WidgetViewLineBinding.inflate(
                        LayoutInflater.from(
                            requireContext()
                        ),
                        null,
                        false
                    )
                container.addView(lineView.root)
            }

            if (mejorPlanFromSears.length() > 0) {
                for (i in 0 until mejorPlanFromSears.length()) {
                    val detallesItem =
                        mejorPlanFromSears.getJSONObject(i).getJSONObject("promotion")
                    val bestPlanSears = detallesItem.getJSONArray("best_plan")
                    functionsDetalle.drawMejorPlan(
                        requireContext(),
                        container,
                        detallesItem.getString("name"),
                        bestPlanSears
                    )
                }
            }

            // Must be set before createPromocionesWidget, which builds the first tab from this
            // view.
            viewPromotionSears = container

            createPromocionesWidget()
        }
    }

    /**
     * Page 1 is always appended. Page 2 is appended only when an MSI view exists and
     * validatePromotionSears is false. The pages list is appended to on each call and is never
     * cleared here.
     */
    private fun createPromocionesWidget(validatePromotionSears: Boolean = false) {
        pages.add(1)

        if (viewPromotionMsi != null && !validatePromotionSears) {
            pages.add(2)
        }
        try {
            if (viewPromotionSears != null || viewPromotionMsi != null) {
                binding.lyPromociones.visibility = View.VISIBLE
                adapter = DetallePromocionesWidgetAdapter(
                    requireActivity(),
                    pages,
                    viewPromotionSears,
                    viewPromotionMsi,
                    vmDetalle.idProducto
                )
                binding.pager.adapter = adapter


                // Position 0 gets the store-card title only when viewPromotionSears exists. Every
                // other tab, and position 0 when only bank promotions exist, is titled as bank
                // cards.
                TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                    if (position == 0 && viewPromotionSears != null) {
                        tab.text = "Tarjeta Sanborns"
                    } else {
                        tab.text = "Tarjetas bancarias"
                    }
                }.attach()
            }

        } catch (t: Throwable) {
            // Any failure while building the pager hides the whole promotions block. The error is
            // recorded with the product id as a custom key.
            binding.lyPromociones.visibility = View.GONE
            FirebaseCrashlytics.getInstance().recordException(t)
            FirebaseCrashlytics.getInstance()
                .setCustomKey("general_error", "Detalle promociones: ${vmDetalle.idProducto}")
        }
    }

    /**
     * A statusProduct of false means sold out. In that case the price, buttons, size/colour and
     * last-pieces rows are hidden and the sold-out banner is shown. The three local values always
     * change together.
     */
    private fun validateAgotado() {
        var statusP = statusProduct

        var valuePrice = View.VISIBLE
        var valueTally = View.VISIBLE
        var valuePiezas = View.VISIBLE

        if (!statusP) {
            binding.tvAgotado.text = "¡Producto Agotado!"
            binding.tvUltimasPiezas.text = ""
            valuePrice = View.GONE
            valueTally = View.GONE
            valuePiezas = View.GONE
        }

        binding.tvUltimasPiezas.visibility = valuePiezas
        binding.lyBotones.visibility = valuePrice
        binding.lyPrice.visibility = valueTally
        binding.lyTallasColores.visibility = valuePiezas
        binding.lyAgotado.visibility = if (statusP) View.GONE else View.VISIBLE
    }


    /*ADD TO CART*/
    private fun validateLoginCart() {
        // Logged-in users add straight to the cart. Everyone else gets the add-to-cart bottom
        // sheet, with this fragment as its listener.
        when (Router.stateLogin(preferencesManager)) {
            true -> {
                addToCart()
            }
            false -> {
                val bottomSheetCart = BottomSheetAddToCart(this)
                val manager = requireActivity().supportFragmentManager
                bottomSheetCart.show(manager, "bottom_add_to_cart")
            }
        }
    }


    private fun validateLoginWish(imageWishList: ImageView, idProduct: String) {
        // Stored before the login check, so the image and id are kept even when the login dialog
        // is shown instead.
        vmDetalle.imageViewWishListSelected = imageWishList
        vmDetalle.idProductWishListSelected = idProduct
        when (Router.stateLogin(preferencesManager)) {
            true -> {
                // The image tag is the wish-list state. Only "noFavorito" leads to an add, and any
                // other tag leads to a removal.
                if (imageWishList.tag.toString() == "noFavorito") {
                    // Analytics events are sent only when adding, never when removing.
                    tagueoWish()
                    heartActive = true
                    addProductToWish(
                        imageWishList,
                        idProduct,
                        vmDetalle.wishListCondition
                    )
                } else {
                    heartActive = false
                    deleteProductToWish(
                        imageWishList,
                        idProduct,
                        vmDetalle.wishListCondition
                    )
                }
            }
            false -> {
                Dialogos.showDialogLogin(
                    requireContext(),
                    "wishlist",
                    50,
                    this
                )
            }
        }
    }

    /*
   WISH LIST FUNCTIONS
    -----------------------------------*/
    fun tagueoWish() {
        // Sends the same add-to-wishlist action to three trackers: the singularWishList event, the
        // Facebook "fb_mobile_add_to_wishlist" event and the analytics "add_to_wishlist" event,
        // whose item is built from producto.
        TagueoModel.singularWishList(
            vmDetalle.titleProduct,
            vmDetalle.salePrice,
            vmDetalle.idProducto,
            vmDetalle.stBrand,
            vmDetalle.stCategory
        )
        TagueoModel.tagueoFacebookContentView(
            logger,
            vmDetalle.idProducto,
            "fb_mobile_add_to_wishlist",
            vmDetalle.salePrice
        )
        TagueoModel.tagueoAnalitycs(
            requireContext(),
            "add_to_wishlist",
            TagueoModel.tagueoCart(
                vmDetalle.salePrice,
                arrayOf(TagueoModel.tagueoItem(producto, vmDetalle.stCategory))
            )
        )
    }

    fun addProductToWish(imageView: ImageView, idProducto: String, condition: Boolean = false) {
        // The tag is flipped before the request, so the next tap takes the opposite branch in
        // validateLoginWish.
        imageView.tag = "favorito"

        Utils.animate(requireContext(), imageView, true)
        val productWishList = MainFunctions.getObjProductWishList(idProducto, preferencesManager)
        MainFunctions.addProductToWishListSnack(
            productWishList,
            requireContext(),
            binding.root,
            this,
            preferencesManager,
            apiRepository,
            condition
        )
    }

    fun deleteProductToWish(
        imageView: ImageView,
        idProducto: String,
        condition: Boolean = false
    ) {
        // This resets the state that validateLoginWish checks, so the next tap adds the product
        // again.
        imageView.tag = "noFavorito"

        Utils.animate(requireContext(), imageView, false)
        val productWishList = MainFunctions.getObjProductWishList(idProducto, preferencesManager)
        MainFunctions.deleteProductWishListSnack(
            productWishList,
            requireContext(),
            binding.root,
            this,
            preferencesManager,
            apiRepository,
            condition
        )
    }
}
