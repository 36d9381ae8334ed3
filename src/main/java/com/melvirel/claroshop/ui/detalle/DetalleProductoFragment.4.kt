package com.melvirel.claroshop.ui.detalle

import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.DialogFilterLikeListBinding
import com.melvirel.claroshop.databinding.DialogProductoExpressBinding
import com.melvirel.claroshop.databinding.FragmentDetalleProductoBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.CarritoModel
import com.melvirel.claroshop.models.ProductSelectedTienda
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.router.RouterMesaRegalos
import com.melvirel.claroshop.ui.miCuenta.telmex.DatosTelmexActivity
import com.melvirel.claroshop.utils.BottomSheetActionDetail
import com.melvirel.claroshop.utils.BottomSheetAddCar
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.controlScrollChatButton.IControlScrollChatButton
import com.melvirel.claroshop.utils.emarsys.EmarsysLogics
import com.melvirel.claroshop.utils.emarsys.adapters.EmarsysProductAdapter
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.emarsys.predict.api.model.RecommendationLogic
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import javax.inject.Inject

// Members used here and declared elsewhere in the class:
//   private val vm: MainViewModel
//   val vmDetalle: DetalleViewModel
//   val producto: ItemDetalle
//   private fun setColor(position: Int)
@AndroidEntryPoint
class DetalleProductoFragment : Hilt_DetalleProductoFragment(), InterfaceItems,
    EmarsysLogics.EmarsysResponse,
    InterfaceDialog.InterfaceDialogSimple,
    InterfaceBottomSheetDialog, IControlScrollChatButton {
    private lateinit var binding: FragmentDetalleProductoBinding
    private var cantidadProductosCarrito = 0
    private var totalPriceCarrito = 0.0
    var stockProduct: Int = 0
    private var stockProductGeneral: Int = 0
    private var cantidad: Int = 0
    private var timeSeller = ""
    private var timeProducer = ""
    private var heartActive = false
    var positionImg = 1
    private lateinit var bottomSheetActionsDetail: BottomSheetActionDetail
    private lateinit var bottomSheetProductAddCar: BottomSheetAddCar

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    private var tallaSelected: String = ""
    private var colorSelected: String = ""
    private lateinit var emarsysLogics: EmarsysLogics
    private lateinit var emarsysSimilaresAdapter: EmarsysProductAdapter
    private lateinit var emarsysPersonalAdapter: EmarsysProductAdapter
    lateinit var listenerImgCloseCreditCs: View.OnClickListener


    private fun goLogin() {
        Router.goSSOLoginViewComing(requireContext(), 6)
    }

    private fun goMainCreditoCS() {
        TagueoKeys.tagueoClick(requireContext(), "sccs_0_1")
        RouterCredito.goCreditoMiddleware(requireContext(), requestCodeCredito = 21)
    }

    private fun goAccepCreditoCS() {
        RouterCredito.goAceptarCredito(requireActivity(), 20)
    }

    private fun goTelmex() {
        startActivity(Intent(requireContext(), DatosTelmexActivity::class.java))
    }

    private fun goLanding() {
        TagueoKeys.tagueoClick(requireContext(), "sccs_0_1")
        RouterCredito.validateStateCredito(requireContext(), preferencesManager)
    }

    fun goAddProductMesaRegalos() {
        if (!showLoadinSeleccionaPrimero()) {
            val productSelected = ProductSelectedTienda(
                vmDetalle.idProducto,
                producto.sku, img = null, cantidad,
                producto.ean, vmDetalle.childrenSku,  vmDetalle.childrenSku,
            )
            // A user who is not logged in is sent to SSO login with the selected product, so it
            // can be added after login.
            if (Router.stateLogin(preferencesManager)) {
                RouterMesaRegalos.goMesaRegalosAddFromDetalleProducto(requireActivity(), productSelected, false)
            } else {
                Router.goSSOLoginViewComing(requireActivity(), 13, productSelected)
            }
        }
    }

    fun goZoomActivity() {
        val intent = Intent(requireActivity(), DetalleZoomActivity::class.java)
        intent.putExtra("idProducto", vmDetalle.idProducto)
        // The cast throws ClassCastException if the images list type is not Serializable.
        intent.putExtra("images", vmDetalle.images as Serializable)
        intent.putExtra("positionImg", positionImg)
        intent.putExtra("heartActive", heartActive)
        requireActivity().startActivity(intent)
    }

    @Throws(JSONException::class)
    fun goDetalleAgregarACarrito(obj: JSONObject) {
        if (obj.has("data")) {
            val respuesta = obj.getJSONObject("data")
            // Acts only when both keys are present. totalPrice is read without a check, so a
            // missing value throws JSONException to the caller.
            if (respuesta.has("products")
                && respuesta.has("totalItems")
            ) {
                val productoss = respuesta.getJSONArray("products")
                val cantidadProductos = respuesta.getString("totalItems")
                // totalItems is stored and published as the raw string. cantidadProductosCarrito
                // counts entries in the products array, which can differ from totalItems.
                preferencesManager.setStringPrefVal("cartCounter", cantidadProductos)
                vm.changeCartCounter.value = cantidadProductos
                cantidadProductosCarrito = productoss.length()
                totalPriceCarrito = respuesta.getDouble("totalPrice")
                val productAdd = CarritoModel(
                    vmDetalle.idProducto,
                    producto.title,
                    tallaSelected,
                    colorSelected,
                    producto.price.toDouble(),
                    producto.sale_price.toDouble(),
                    cantidadProductos = cantidadProductosCarrito,
                    totalCarts = totalPriceCarrito,
                    productImage = if (producto.images?.isNotEmpty() == true) producto.images!![0].url else "",
                )
                showBottomSheetAddCar(productAdd)
            }
        }
    }

    fun showBottomSheetAddCar(productAdd: CarritoModel) {
        // A new sheet is created on each call, replacing the previous reference.
        bottomSheetProductAddCar = BottomSheetAddCar(productAdd, preferencesManager)
        bottomSheetProductAddCar.show(childFragmentManager, "BOTTOM_ADD_CAR")
    }

    fun showBottomSheetActionsDetail(actionToShow: Int) {
        bottomSheetActionsDetail = BottomSheetActionDetail(actionToShow, timeSeller, timeProducer)
        bottomSheetActionsDetail.show(childFragmentManager, "BOTTOM_ACTION_SHOW")
    }

    /**
     * Returns true after showing a prompt when the size row is visible and no size is chosen.
     * Callers must stop on true. With the size row hidden it always returns false.
     */
    fun showLoadinSeleccionaPrimero(): Boolean {
        if (tallaSelected == "") {
            if (binding.lyTalla.isVisible) {
                val textShow = if (colorSelected == "") {
                    if (binding.lyTalla.isGone) {
                        "Primero selecciona un color"
                    } else {
                        "Primero selecciona una talla"
                    }
                } else {
                    "Primero selecciona una talla"
                }
                Dialogos.showGeneralDialog(requireContext(), "", textShow, false, "Aceptar", null, 0, this)
                return true
            }
        }
        return false
    }

    /**
     * Both adapters are attached before the recommendation requests start, so responses always
     * have a target.
     */
    fun initRecyclersEmarsys() {
        emarsysLogics = EmarsysLogics(requireContext(), preferencesManager, this)
        emarsysSimilaresAdapter = EmarsysProductAdapter(requireContext(), this, null, null, 21)
        binding.lyProductosSimilares.recyclerView.adapter = emarsysSimilaresAdapter
        emarsysPersonalAdapter = EmarsysProductAdapter(requireContext(), this, null, null, 21)
        binding.lyProductosPersonal.recyclerView.adapter = emarsysPersonalAdapter
        initLogicEmersysRelated()
        initLogicEmersysPersonal()
    }

    fun initLogicEmersysRelated() {
        binding.lyProductosSimilares.title.text = "Productos similares"
        emarsysLogics.setEmarsysLogic(RecommendationLogic.related(vmDetalle.idProducto),
            24, 3, 16)

    }

    fun initLogicEmersysPersonal() {
        binding.lyProductosPersonal.title.text = "Para ti"
        emarsysLogics.setEmarsysLogic(RecommendationLogic.personal(),
            24, 5, 16)
    }

    /**
     * Builds the quantity list from stockProduct. Up to 7 in stock lists one entry per unit; above
     * that it lists 1 to 7 and adds a final "Más de 7 unidades" entry that opens free input.
     */
    fun showDialogCantidad() {
        var maxRange = 0
        var showOver = false
        if (stockProduct <= 7) {
            maxRange = stockProduct
        } else {
            maxRange = 8
            showOver = true
        }
        // Zero stock is reported to Crashlytics with the product id, and one entry is still shown,
        // because arrayOfNulls(0) would make quantities[0] fail.
        if (stockProduct == 0) {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("general_error", "Detalle: " + vmDetalle.idProducto)
            maxRange = 1
        }
        val quantities: Array<CharSequence?> = arrayOfNulls(maxRange)
        quantities[0] = "1 unidad"
        var i = 1
        // With stock 12: maxRange is 8, the loop fills indexes 1 to 6 ("2" to "7 unidades"),
        // leaves i at 7, and index 7 becomes "Más de 7 unidades".
        while (i < maxRange - (if (showOver) 1 else 0)) {
            quantities[i] = "" + (i + 1).toString() + " unidades"
            i++
        }
        if (showOver) {
            quantities[i] = "Más de " + i + " unidades"
        }
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.quantity)
            .setItems(quantities) { dialog, which ->
                val idx = which + 1
                // Index 7 exists only when showOver is true, so this is the "Más de" entry. Any
                // other entry sets cantidad to its position plus one.
                if (which == 7 && showOver) {
                    showDialogInputQuantity()
                } else {
                    cantidad = idx
                    binding.tvUnidades.text = "" + idx
                }
            }
        builder.create()
        builder.show()
    }

    private fun showDialogColor() {
        val dialog = Dialog(requireContext())
        val bindingDialog = DialogFilterLikeListBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(bindingDialog.root)
        bindingDialog.txtTitle.text = "Color"
        val adaptador = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            android.R.id.text1,
            vmDetalle.arrayColores!!
        )
        bindingDialog.listView.setAdapter(adaptador)
        // Restores the general stock before applying the chosen color, so a limit from an earlier
        // choice is not carried over.
        bindingDialog.listView.onItemClickListener = OnItemClickListener { adapterView, view, i, l ->
            stockProduct = stockProductGeneral
            setColor(i)
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showDialogInputQuantity() {
        val myDialog = Dialog(requireContext())
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val textFieldproductQuantity: TextView
        val mbutttonContinueQuantity: MaterialButton
        myDialog.setContentView(R.layout.dialog_cantidad_detalle)
        myDialog.show()
        textFieldproductQuantity =
            myDialog.findViewById(R.id.text_input_quantity) // aqui ingresa la cantidad
        // Limita la cantidad capturada al stock disponible
        textFieldproductQuantity.addTextChangedListener(object : TextWatcher {
            private var num = 0
            var amount = 0
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // num is kept between calls, so text that does not parse (including an empty field)
            // leaves the last parsed value in place.
            override fun afterTextChanged(s: Editable) {
                try {
                    num = textFieldproductQuantity.text.toString().toInt()
                } catch (ex: NumberFormatException) {
                    ex.printStackTrace()
                }
                // Writing the stock value back fires afterTextChanged again. On that second pass
                // num equals stockProduct, so it does not write again.
                if (num > stockProduct) {
                    amount = stockProduct
                    textFieldproductQuantity.setText(java.lang.String.valueOf(amount))
                }
            }
        })
        mbutttonContinueQuantity = myDialog.findViewById(R.id.material_button_apply)
        mbutttonContinueQuantity.setOnClickListener {
            // Text that does not parse leaves quantity at 0, which keeps the dialog open and
            // cantidad unchanged.
            var quantity = 0
            try {
                quantity = textFieldproductQuantity.text.toString().toInt()
            } catch (error: NumberFormatException) {
                error.printStackTrace()
            }
            if (quantity > 0) {
                myDialog.dismiss()
                // Clamped again because the watcher only limits values that parse, and stock may
                // have changed since.
                cantidad = if (quantity > stockProduct) {
                    stockProduct
                } else {
                    quantity
                }
                binding.tvUnidades.text = "" + cantidad
            }
        }
    }

    fun showDialogProductExpress() {
        // This local binding shadows the fragment's binding inside this method.
        val binding: DialogProductoExpressBinding =
            DialogProductoExpressBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = Dialog(requireContext(), R.style.WideDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        binding.icClose.setOnClickListener { dialog.dismiss() }
        binding.btnOk.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

}
