/*
 * Shows the shopper's saved payment methods during checkout and lets them pick one, mark one
 * active or default, edit or delete a card, and add or remove a coupon, with the purchase totals
 * shown below the list. Each onResume reads the stored coupon and calls getFormasPago. On success,
 * loadFormasPago builds the list in vmFormas.formasPago, appends an "add" entry, refreshes the
 * adapter and then calls detalleCompra to fill the totals. Adapter actions arrive in itemClick.
 * Deleting a card or making it the default ends by calling getFormasPago again, sometimes after
 * linkT1ToCaja, so the list and totals are reloaded. The loading dialog, the card model and the
 * coupon code are shared across these steps.
 */
package com.melvirel.claroshop.ui.caja.formasPago

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityCajaFormasPagoGuardadasBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.CajaDetalleCompraModel
import com.melvirel.claroshop.models.ModelCreditCard
import com.melvirel.claroshop.models.PaypalSelectedMesModel
import com.melvirel.claroshop.models.TarjetasCreditoModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.caja.formasPago.adapters.CajaTarjetasCreditoAdapter
import com.melvirel.claroshop.ui.caja.formasPago.cupon.CajaCuponActivity
import com.melvirel.claroshop.ui.caja.formasPago.viewModels.CajaFormasPagoGuardadasViewModel
import com.melvirel.claroshop.ui.caja.viewModels.CajaMainViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hilt injects preferencesManager during super.onCreate, so it cannot be read before that call.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CajaFormasPagoGuardadasActivity : Hilt_CajaFormasPagoGuardadasActivity(), InterfaceItems,
    InterfaceDialog.InterfaceDialogSimple {

    private lateinit var binding: ActivityCajaFormasPagoGuardadasBinding

    private val vmCajaMain: CajaMainViewModel by viewModels()
    private val vmFormas: CajaFormasPagoGuardadasViewModel by viewModels()
    /**
     * The loading dialog is created in init(). Every network observer shows or dismisses it, so
     * init() must run before onResume starts any request.
     */
    private lateinit var loading: AlertDialog

    private lateinit var tarjetasCreditoAdapter: CajaTarjetasCreditoAdapter
    /**
     * Read from the intent. A value of 2 sends back navigation to the payment confirmation screen.
     * A value of 10 (or isClickYRecoge) is passed on as 10 to the screens opened from here.
     */
    private var viewComing = 0
    private var viewComingCurretActivity = 0
    private var isClickYRecoge = false

    /**
     * Coupon code copied from preferences on every onResume. It is used to redraw the coupon label
     * after the totals reload.
     */
    private var cupon = ""
    /**
     * Lets clickViewDialog tell the coupon-removal dialog apart from the card-deletion dialog.
     */
    private val DIALOG_DELETE_CUPON = 1


    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    /**
     * Skips the loading dialog on the first onResume only. Later resumes show it until the reload
     * finishes.
     */
    private var firstCall = true

    /**
     * Set just before a default-card request. scrollToTop reads it once after the list reloads.
     */
    private var isPredeterminada = false
    private var titleFormaPago = ""
    /**
     * Replaced by the intent extra. setFormadePagoCaja stores the chosen token in it before it is
     * passed to the installments and confirmation screens.
     */
    private var card: ModelCreditCard = ModelCreditCard()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCajaFormasPagoGuardadasBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Intent data, the loading dialog and the adapter all have to exist before onResume,
        // because getFormasPago and loadFormasPago use them.
        getDataIntent()
        init()
        initRecyclerView()

    }


    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. A returned non-empty "cupon" extra switches the label to
     * its removable form.
     */
    private val getResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val value = it.data?.getStringExtra("cupon")
                if (!value.isNullOrEmpty()) {
                    setCupon(value)
                }
            }
        }


    fun getDataIntent() {
        viewComing = intent.getIntExtra("viewComing", 0)
        viewComingCurretActivity = intent.getIntExtra("viewComingCurretActivity", 0)
        isClickYRecoge = intent.getBooleanExtra("isClickYRecoge", false)
        // The card extra is required. If it is absent, the non-null cast fails and onCreate
        // throws.
        card = intent.getSerializableExtra("card") as ModelCreditCard
    }


    fun init() {
        binding.toolbar.tvTitle.text = "Elige una forma de pago"
        loading = Dialogos.showLoading(this)
        binding.toolbar.imgBack.setOnClickListener {
            // Same navigation as onBackPressed. Coming from confirmation, back reopens that screen
            // with the current card instead of just finishing.
            if (viewComing == 2) {
                Router.goConfirmarPago(
                    this,
                    viewComingCurretActivity,
                    "",
                    card,
                    isClickYRecoge,
                    PaypalSelectedMesModel(),
                    true
                )
            } else {
                finish()
            }
        }
        setLabelCuponListener()
    }

    /**
     * Plain underlined label that opens the coupon screen. setCupon removes this listener, so this
     * method is called again whenever the coupon is removed or the totals show no discount.
     */
    private fun setLabelCuponListener() {
        val text = "Tengo un cupón:"
        val spannableString = SpannableString(text)
        spannableString.setSpan(UnderlineSpan(), 0, text.length, 0)
        binding.tvCuponLabel.text = spannableString
        binding.tvCuponLabel.setOnClickListener {
            goToCupon()
        }
    }


    fun initRecyclerView() {
        tarjetasCreditoAdapter = CajaTarjetasCreditoAdapter(this, this)
        binding.recyclerView.adapter = tarjetasCreditoAdapter
    }


    fun getFormasPago() {
        // The list is emptied before each request, so entries from the previous load, including
        // the trailing "add" entry, are gone before the new response is parsed.
        vmFormas.formasPago = ArrayList()
        vmFormas.getFormasPago_2().observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                }

                NetworkResponse.Status.SUCCESS -> {
                    // Only HTTP 200 is parsed. Any other code reported as success goes to the
                    // general error screen.
                    if (response.code == 200) {
                        if (loading.isShowing) {
                            loading.dismiss()
                        }

                        response.data?.let {
                            val response: JSONObject = it.string().convertToObject()
                            // If the body has no "data" array, the list is not reloaded and the
                            // totals are not refreshed.
                            if (response.has("data")) {
                                val data: JSONArray = response.getJSONArray("data")
                                loadFormasPago(data)
                            }
                        }

                    } else {
                        Router.goGeneralError(this, true, true)
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // A 401 ends the checkout session. Every other error goes to the general error
                    // screen.
                    if (response.code == 401) {
                        Router.goCajaSesionClose(this)
                    } else {
                        Router.goGeneralError(this, true, true)
                    }
                }
            }

        }
    }


    /**
     * One-shot: after a default-card change, the reloaded list scrolls to its first item and the
     * flag is cleared.
     */
    fun scrollToTop() {
        if (isPredeterminada) {
            binding.recyclerView.smoothScrollToPosition(0)
            isPredeterminada = false
        }
    }

    fun detalleCompra() {
        vmCajaMain.detalleCompra().observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()

                    if (response.code == 200) {
                        response.data?.let {
                            setViewDetalleCompra(it)
                        }
                    } else {
                        Router.goGeneralError(this, true, true)
                    }
                }

                // A failed summary request is silent, so the totals keep their previous values.
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                }
            }
        }
    }

    fun setViewDetalleCompra(model: CajaDetalleCompraModel) {
        val subTotal: Double = model.subtotal
        val costoEnvio: Double = model.costoEnvio
        val total: Double = model.total
        val size = model.productos.size
        // The label text starts with a space, so 3 products render as "Total (3  productos):" and
        // 1 as "Total (1  producto):".
        val textProducto = if (size > 1) " productos):" else " producto):"
        binding.tvSubTotal.text = Utils.numberFormat(subTotal)
        // A shipping cost of zero or less shows "GRATIS" in the success colour instead of an
        // amount.
        if (costoEnvio > 0.0) {
            binding.tvCostoEnvio.text = Utils.numberFormat(costoEnvio)
        } else {
            setEnvioGratis()
        }
        binding.tvTotalProductos.text = "Total (" + size + " " + textProducto
        binding.tvTotal.text = Utils.numberFormat(total)

        // With a discount, the amount is shown and the removable coupon label is redrawn from the
        // stored code. Without one, the amount resets to "-$0.00" and the plain label returns.
        if (model.descuentoCupon > 0) {
            binding.tvCupon.text = Utils.numberFormat(model.descuentoCupon)
            if (cupon != "") {
                setCupon(cupon)
            }
        } else {
            binding.tvCupon.text = "-$0.00"
            setLabelCuponListener()
        }
    }

    private fun setEnvioGratis() {
        binding.tvCostoEnvio.setTextColor(
            AppCompatResources.getColorStateList(
                binding.root.context,
                R.color.success
            )
        )
        binding.tvCostoEnvio.typeface = Typeface.DEFAULT_BOLD
        binding.tvCostoEnvio.text = "GRATIS"
    }

    private fun loadFormasPago(data: JSONArray) {
        // The view model fills vmFormas.formasPago from the JSON array. The checks below read that
        // list.
        vmFormas.createFormasPagoModel(data)
        if (vmFormas.formasPago.isNotEmpty()) {
            binding.lyLoading.visibility = View.GONE
            binding.lyContainer.visibility = View.VISIBLE
            // Trailing entry that lets the user add a new card
            vmFormas.formasPago.add(
                TarjetasCreditoModel(
                    "",
                    "",
                    0,
                    0,
                    "",
                    "",
                    "",
                    "",
                    false,
                    false,
                    "add"
                )
            )
            // The adapter gets the list including the "add" entry. The summary is requested only
            // after the list is shown, so every reload also refreshes the totals.
            tarjetasCreditoAdapter.dataChange(vmFormas.formasPago)
            scrollToTop()
            detalleCompra()
        } else {
            // With no saved methods, this screen is replaced by the general payment-methods screen
            // and the back stack is cleared.
            Router.goCajaFormasPago(this, viewComing, clearStack = true)
        }
    }


    fun setActiveTc(obj: JSONObject) {
        val position = obj.getInt("position")
        // Only the item at "position" ends up active and all others are switched off. A position
        // outside the list deactivates every item. The cast assumes every entry is a
        // TarjetasCreditoModel, which the "add" entry also is.
        for (x in vmFormas.formasPago.indices) {
            val pActivate = x == position
            (vmFormas.formasPago[x] as TarjetasCreditoModel).activate = pActivate
        }
        tarjetasCreditoAdapter.dataChange(vmFormas.formasPago)
    }

    fun goTarjetaCreditoEditar(obj: JSONObject) {
        val idTc = obj.getString("idTc")
        val tipo = obj.getString("tipo")
        val tokenTC = obj.getString("tokenTc")
        val viewComingTC = validateViewComing()
        // Store cards ("sears", "sanborns") open the store-card form using their idTc. Other cards
        // open the card editor using their token.
        if (tipo == "sears" || tipo == "sanborns") {
            Router.goAddTarjetaSears(
                this,
                7,
                idTc,
                false,
                viewComingTC
            )
        } else {
            Router.goTarjetaCreditoEditar(this, tokenTC, false, viewComingTC)
        }
    }

    fun validateViewComing(): Int {
        // Example: viewComing 2 without the flag gives 0, and viewComing 10 gives 10.
        return if (isClickYRecoge || viewComing == 10) {
            10
        } else {
            0
        }

    }


    fun eliminarTc(obj: JSONObject) {
        // clickViewDialog handles the answer. Any dialog type other than DIALOG_DELETE_CUPON
        // deletes the card described by obj when view is 1.
        Dialogos.showGeneralDialog(
            this,
            "",
            "¿Estas seguro que deseas eliminar esta tarjeta?",
            false,
            "Si, eliminar",
            "No",
            0,
            this,
            obj
        )
    }

    fun deleteTC(obj: JSONObject) {
        val idTc = obj.getString("idTc")
        val tipo = obj.getString("tipo")
        val tokenTc = obj.getString("tokenTc")

        // Store cards are deleted by idTc and the list reloads straight away. Other cards are
        // deleted by token, then linkT1ToCaja runs before the reload.
        if (tipo == "sears" || tipo == "sanborns") {
            vmFormas.deleteTCSears(idTc).observe(this) { response ->
                when (response.status) {
                    NetworkResponse.Status.SUCCESS -> {
                        getFormasPago()
                    }

                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }

                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        if (response.code == 401) {
                            Router.goCajaSesionClose(this)
                        } else {
                            Router.goGeneralError(this, true, false)
                        }
                    }
                }
            }
        } else {
            vmFormas.deleteTC(tokenTc).observe(this) { response ->
                when (response.status) {

                    NetworkResponse.Status.SUCCESS -> {
                        linkT1ToCaja()
                    }

                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }

                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        if (response.code == 401) {
                            Router.goCajaSesionClose(this)
                        } else {
                            Router.goGeneralError(this, true, false)
                        }
                    }
                }
            }
        }
    }


    /**
     * Runs after a non-store card is deleted or made default. On success the list reloads. LOADING
     * does nothing here because the calling request already showed the dialog.
     */
    fun linkT1ToCaja() {
        vmFormas.linkT1ToCaja().observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.SUCCESS -> {
                    getFormasPago()
                }

                NetworkResponse.Status.LOADING -> {
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    if (response.code == 401) {
                        Router.goCajaSesionClose(this)
                    } else {
                        Router.goGeneralError(this, true, false)
                    }
                }
            }

        }
    }

    /**
     * Handles "send": keeps the chosen type and token in the card, records the click with its
     * payment-method id, and then selects the method with action 2.
     */
    fun setFormadePagoCaja(json: JSONObject) {
        val tipo = json.getString("tipo")
        titleFormaPago = tipo
        val tokenTc = json.getString("tokenTc")
        card.tokenTC = tokenTc
        val idFormaPago = json.getString("idFormaPago")
        TagueoKeys.tagueoClick(
            this,
            "pago_cs",
            TagueoModel.tagueoCustomString("id_forma_pago", idFormaPago)
        )
        setFormadePagoCaja(json, 2)
    }


    fun setFormadePagoCaja(json: JSONObject, action: Int) {
        val idTc = json.getString("idTc")
        val idFormaPago = json.getString("idFormaPago")
        val formaPagoObj = vmFormas.createObjectSetFormaPago(idTc, idFormaPago)
        vmFormas.setFormadePagoCaja(formaPagoObj, action).observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.SUCCESS -> {
                    // Action 2 selects a method and moves on to the next checkout step. Any other
                    // action (1 comes from setFavorireSears) reloads the list instead.
                    if (action == 2) {
                        loading.dismiss()
                        routerSetFormaPago()
                    } else {
                        getFormasPago()
                    }
                }

                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    if (response.code == 401) {
                        Router.goCajaSesionClose(this)
                    } else {
                        Router.goGeneralError(this, true, false)
                    }
                }
            }
        }
    }

    fun routerSetFormaPago() {
        val viewComing = validateViewComing()
        // Only these three ids navigate. Any other selected id leaves the user on this screen with
        // the loading dialog dismissed.
        when (vmFormas.idFormaPagoSelected) {
            "3912" -> Router.goPromocionesSears(this, viewComing, true, true, false)
            "4478" -> Router.goPromocionesSears(this, viewComing, false, false, false)
            "4468" -> Router.goCajaMensualdiades(this, viewComing, card)
        }
    }

    fun setTcFavorite(json: JSONObject) {
        val tipo = json.getString("tipo")
        // Set before the request so the reloaded list scrolls to its top.
        isPredeterminada = true
        // Only "sanborns" is made default through the payment-method call. "sears" and all other
        // types go through the token-based setFavoriteTC.
        if (tipo == "sanborns") {
            setFavorireSears(json)
        } else {
            setFavoriteTC(json)
        }
    }

    fun setFavorireSears(json: JSONObject) {
        setFormadePagoCaja(json, 1)
    }

    fun setFavoriteTC(json: JSONObject) {
        val tokenTc = json.getString("tokenTc")
        // The default is set by token, then linkT1ToCaja runs, which reloads the list when it
        // succeeds.
        vmFormas.setPredetermiandaTC(tokenTc).observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.SUCCESS -> {
                    linkT1ToCaja()
                }

                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    if (response.code == 401) {
                        Router.goCajaSesionClose(this)
                    } else {
                        Router.goGeneralError(this, true, false)
                    }
                }
            }
        }
    }

    //<editor-fold desc="Interface del adapater">
    override fun itemClick(action: String, json: JSONObject) {
        // Routes the adapter's actions. An unknown action string is ignored.
        when (action) {
            "activate" -> setActiveTc(json)
            "formasPago" -> {
                val viewComingTc = validateViewComing()
                // Opens the full payment-methods screen without clearing the stack, so back
                // returns here.
                Router.goCajaFormasPago(this, viewComingTc)
            }

            "editTc" -> goTarjetaCreditoEditar(json)
            "predeterminada" -> setTcFavorite(json)
            "eliminar" -> eliminarTc(json)
            "send" -> setFormadePagoCaja(json)
        }
    }
    //</editor-fold>

    //<editor-fold desc="Cupon">
    private fun setCupon(cupon: String) {
        // The whole label stops opening the coupon screen. From now on, only the "Eliminar" span
        // reacts to taps.
        binding.tvCuponLabel.setOnClickListener(null)
        // Up to the first six characters of the coupon are shown.
        val text = cupon.take(6)
        val textFull = "Cupón: $text...  Eliminar"
        // Example: coupon "ABCDEFGH" gives "Cupón: ABCDEF...  Eliminar", which is 26 characters,
        // so the span starts at 18.
        val eliminarStart = textFull.length - 8
        val spannable = SpannableString(textFull)
        val clickSpanFirst: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The confirmation uses type DIALOG_DELETE_CUPON and an empty object, so
                // clickViewDialog takes the coupon branch.
                Dialogos.showDialogCupon(
                    this@CajaFormasPagoGuardadasActivity,
                    "",
                    "¿Estas seguro que deseas eliminar este cupón?",
                    "Si, eliminar",
                    true,
                    "No",
                    DIALOG_DELETE_CUPON,
                    JSONObject(),
                    this@CajaFormasPagoGuardadasActivity
                )
            }
        }

        // The clickable and coloured range covers exactly "Eliminar", the last 8 characters.
        spannable.setSpan(clickSpanFirst, eliminarStart, textFull.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.bluish, null)),
            eliminarStart,
            textFull.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvCuponLabel.text = spannable
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        binding.tvCuponLabel.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun deleteCupon() {

        // The code is read from preferences, not from the field. If it is empty, no request is
        // made and the label is left as it is.
        val coupon = preferencesManager.getStringPrefVal("cupon")
        if (coupon.isNotEmpty()) {
            vmCajaMain.deleteCupon(coupon).observe(this) { response ->
                when (response.status) {
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }

                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()

                        // Clears the stored code, restores the plain label and reloads the totals
                        // so the discount disappears.
                        preferencesManager.setStringPrefVal("cupon", "")
                        setLabelCuponListener()
                        detalleCompra()
                    }

                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        Dialogos.showError(this, "No fue posible eliminar el cupón.")
                    }
                }
            }
        }
    }

    private fun goToCupon() {
        val intent = Intent(this, CajaCuponActivity::class.java)
        // Launched through getResult so the coupon returned by the screen is applied.
        getResult.launch(intent)
    }

    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        // The dialog is dismissed before any request starts. For the coupon dialog, "No" redraws
        // the removable label from the stored code.
        dialog.dismiss()
        if (type == DIALOG_DELETE_CUPON) {
            if (view == 1) {
                deleteCupon()
            } else {
                setCupon(cupon)
            }
        } else {
            if (view == 1) {
                deleteTC(obj)
            }
        }
    }

    //</editor-fold>


    override fun onResume() {
        super.onResume()
        // Every resume after the first shows the loading dialog, refreshes the stored coupon and
        // reloads the list. That reload chains the totals, so changes made on screens opened from
        // here appear on return.
        if (!firstCall) {
            loading.show()
        } else {
            firstCall = false
        }
        cupon = preferencesManager.getStringPrefVal("cupon")
        getFormasPago()
    }

    override fun onBackPressed() {
        // Mirrors the toolbar back button. When arriving from confirmation, back reopens
        // confirmation instead of the default behaviour.
        if (viewComing == 2) {
            Router.goConfirmarPago(
                this,
                viewComingCurretActivity,
                "",
                card,
                isClickYRecoge,
                PaypalSelectedMesModel(),
                true
            )
        } else {
            super.onBackPressed()
        }
    }
}
