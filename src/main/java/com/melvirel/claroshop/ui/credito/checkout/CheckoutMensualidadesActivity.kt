/*
 * Runs a monthly-installment credit checkout for an order whose token arrives in the launching
 * Intent. onCreate reads the token, and initObservers fetches the order. Only a parsed order with
 * data triggers getInstallments, so the two requests run one after the other. setDatas fills the
 * user, store, order and footer views. handleInstallmentsResponse and the adapter click handler
 * keep installments, creditSufficient and the shown amount matched to the chosen plan. The pay
 * button forwards those shared fields to CheckoutCodeConfirmationActivity, while dialog results
 * and back presses lead home, to the store URL or to the other-payments URL.
 */
package com.melvirel.claroshop.ui.credito.checkout

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityCheckoutMensualidadesBinding
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.ModelCheckout
import com.melvirel.claroshop.models.ModelDataInstallments
import com.melvirel.claroshop.models.ModelDetailInstallments
import com.melvirel.claroshop.models.ModelInstallments
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.credito.checkout.adapters.AdapterInstallmentsCheckout
import com.melvirel.claroshop.ui.credito.checkout.otpCheckout.CheckoutCodeConfirmationActivity
import com.melvirel.claroshop.ui.credito.checkout.viewModels.CheckoutViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * The class extends the generated Hilt_ base named in the annotation, which is what lets
 * viewModels() supply the injected CheckoutViewModel.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CheckoutMensualidadesActivity : Hilt_CheckoutMensualidadesActivity(),
    InterfaceDialog.InterfaceDialogSimple {

    /**
     * Its getOrderCheckout and getInstallmentsCheckout return LiveData of NetworkResponse, which
     * is observed against this activity's lifecycle.
     */
    private val vmCheckout : CheckoutViewModel by viewModels()
    /**
     * Assigned in initUi, which onCreate runs before initObservers, so every observer can show or
     * dismiss it.
     */
    private lateinit var loading : Dialog
    private val binding : ActivityCheckoutMensualidadesBinding by lazy {
        ActivityCheckoutMensualidadesBinding.inflate(layoutInflater)
    }
    /**
     * These dialog type codes go to showGeneralDialog and come back in clickViewDialog. The 400
     * and go-home codes both lead home, and the credit code 0 leads to paymentOptions.
     */
    private val DIALOG_ERROR_400 = 1
    private val DIALOG_ERROR_GO_HOME = 2
    private var DIALOG_ERROR_CREDIT_AVAILABLE = 0
    /**
     * When this is empty, initObservers and getInstallments finish the activity instead of making
     * a request.
     */
    private var tokenCheckout = ""
    /**
     * Stays -1 until the installments load. It then holds the selected plan's installment, or 0
     * when that is null via orZero, and is sent as the "installment" extra.
     */
    private var installments = -1
    /**
     * Copied from the first creditInstallments entry. Items are mutated in place through
     * isSelected to mark the chosen plan.
     */
    private var promociones : ArrayList<ModelDetailInstallments> = ArrayList()
    private var promocionesAdapter : AdapterInstallmentsCheckout? = null
    private var paymentOptions = ""
    /**
     * Stays false until a selected plan carries a non-null creditAvailable, and it decides whether
     * paying proceeds or shows the insufficient-credit dialog.
     */
    private var creditSufficient = false
    /**
     * Both links are pulled from footer markdown by getTextMarkdown. While a link is empty, its
     * span click only records the tag.
     */
    private var linkTerminos = ""
    private var linkPrivacidad = ""
    // Obtener la url del store
    private var linkStore = ""
    /**
     * Normalized by refactorName and sent as the "comercio" value in every tag call.
     */
    private var nameStore = ""

    /**
     * The order matters: getExtras sets the token and initUi creates the loading dialog before
     * initObservers uses either.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getExtras()
        initUi()
        initListeners()
        initObservers()
    }

    private fun getExtras() {
        try {
            tokenCheckout = intent.getStringExtra("tokenCheckout").toString()
        } catch (e : Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun initUi() {
        loading = Dialogos.showLoadingCredit(this)
        initToolbar()
    }

    /**
     * The navigation icon goes through the dispatcher, so the back callback from initListeners
     * decides between the store URL and finish.
     */
    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // Tagueo
            TagueoKeys.tagueoClick(this, "cccs_terceros_1_4", TagueoModel.tagueoCustomString("comercio", nameStore))
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun initListeners() {
        binding.btnPayNow.setOnClickListener {
            // Tagueo
            TagueoKeys.tagueoClick(this, "cccs_terceros_mensualidades", TagueoModel.tagueoCustomArray(hashMapOf("comercio" to nameStore, "mensualidades" to installments.toString())))
            TagueoKeys.tagueoClick(this, "cccs_terceros_1_1", TagueoModel.tagueoCustomString("comercio", nameStore))
            // Reads the flag left by the most recent plan selection, either the preselected first
            // plan or the last tapped one.
            if(creditSufficient) {
                val goCheckoutCodeConfirmationActivity = Intent(this, CheckoutCodeConfirmationActivity::class.java)
                goCheckoutCodeConfirmationActivity.putExtra("installment", installments)
                goCheckoutCodeConfirmationActivity.putExtra("tokenCheckout", tokenCheckout)
                goCheckoutCodeConfirmationActivity.putExtra("paymentOptions", paymentOptions)
                goCheckoutCodeConfirmationActivity.putExtra("nameStore", nameStore)
                startActivity(goCheckoutCodeConfirmationActivity)
                // Finishing removes this screen, so back from the confirmation screen does not
                // return here.
                finish()
            } else {
                Dialogos.showGeneralDialog(this, "" ,"Crédito insuficiente, por favor elige otra forma de pago.", false, "Enterado", "", DIALOG_ERROR_CREDIT_AVAILABLE, this)
            }
        }

        // Registered as enabled, so it replaces default back handling: it opens the store URL in a
        // browser and finishes, or just finishes when there is no URL.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(linkStore.isNotEmpty()) {
                    openUrlInBrowser(linkStore)
                } else {
                    finish()
                }
            }

        })

    }

    private fun initObservers() {
        if(tokenCheckout.isNotEmpty()) {
            vmCheckout.getOrderCheckout(tokenCheckout).observe(this) {
                when(it.status) {
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }
                    NetworkResponse.Status.SUCCESS -> {
                        try {
                            val gson = Gson()
                            // The raw response body is parsed by Gson. A parse failure falls to
                            // the catch, which reports to Crashlytics and offers the go-home
                            // dialog.
                            val orderCheckout = gson.fromJson(it.data?.string(), ModelCheckout::class.java)
                            if(orderCheckout.data != null) {
                                setDatas(orderCheckout)
                                // Installments are requested only here, so the loading dialog from
                                // LOADING stays up until that second response dismisses it.
                                getInstallments()
                            } else {
                                loading.dismiss()
                                Dialogos.showGeneralDialog(this, "Error","Inténtalo más tarde.", false, "Enterado", "", DIALOG_ERROR_GO_HOME, this)
                            }
                        } catch (e : Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            e.printStackTrace()
                            Dialogos.showGeneralDialog(this, "Error","Inténtalo más tarde.", false, "Enterado", "", DIALOG_ERROR_GO_HOME, this)
                        }
                    }
                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        if(it.code == 400) {
                            // Uses data.message from the 400 error JSON when present, otherwise
                            // the fixed fallback text.
                            val msgError = if (it.error?.has("data") == true && (it.error?.getJSONObject("data")) != null && (it.error?.getJSONObject("data")?.has("message") == true)) {
                                it.error?.getJSONObject("data")?.getString("message").toString()
                            } else {
                                "Pedido ya procesado"
                            }
                            Dialogos.showGeneralDialog(this, "" ,msgError, false, "Enterado", "", DIALOG_ERROR_400, this)
                        } else {
                            Dialogos.showGeneralDialog(this, "Error","Inténtalo más tarde.", false, "Enterado", "", DIALOG_ERROR_GO_HOME, this)
                        }
                    }
                    else -> {}
                }
            }
        } else {
            finish()
        }
    }

    private fun getInstallments() {
        if(tokenCheckout.isNotEmpty()) {
            vmCheckout.getInstallmentsCheckout(tokenCheckout).observe(this) {
                when(it.status) {
                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        try {
                            val gson = Gson()
                            val modelInstallments = gson.fromJson(it.data?.string(), ModelInstallments::class.java)
                            // Requires data, at least one creditInstallments entry and at least
                            // one detail in it. Otherwise the loading dialog is gone, no plan is
                            // listed and creditSufficient stays false.
                            if(modelInstallments.data != null && modelInstallments.data!!.creditInstallments.size > 0 && modelInstallments.data!!.creditInstallments[0].details.size > 0) {
                                handleInstallmentsResponse(modelInstallments.data!!)
                            }
                        } catch (e : Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            e.printStackTrace()
                            Dialogos.showGeneralDialog(this, "Error","Inténtalo más tarde.", false, "Enterado", "", DIALOG_ERROR_GO_HOME, this)
                        }
                    }
                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        Dialogos.showGeneralDialog(this, "Error","Inténtalo más tarde.", false, "Enterado", "", DIALOG_ERROR_GO_HOME, this)
                    }
                    else -> {}
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Preselects the first plan. If its installment is 3, totalAmount is 1200.5 and
     * creditAvailable is true, the amount shows with 2 decimals, installments becomes 3 and paying
     * is allowed.
     */
    private fun handleInstallmentsResponse(data: ModelDataInstallments) {
        promociones = ArrayList(data.creditInstallments[0].details)
        promociones[0].isSelected = true
        // This replaces the order total that setDatas wrote into the same view.
        binding.tvAmountToPay.text = promociones[0].totalAmount?.let { Utils.numberFormat(it, 2) }
        // A null creditAvailable leaves the previous value in place.
        promociones[0].creditAvailable?.let { creditSufficient = it }
        installments = UtilsFunctions.orZero(promociones[0].installment)
        initRecyclerView()
    }

    private fun setDatas(orderCheckout : ModelCheckout) {
        // User
        orderCheckout.data?.userCheckout?.let {
            binding.tvNameUserCheckout.text = it.firstName + " " + it.lastName
        }
        // Store
        orderCheckout.data?.storeCheckout?.let {
            // Guardar el nombre para Tagueo
            this.nameStore = it.name.toString()
            // Normalized before tagging so the tag gets the normalized name, while tvNameStore
            // below still shows the raw name.
            refactorName()
            // Tagueo
            TagueoKeys.tagueoClick(this, "sccs_terceros_1", TagueoModel.tagueoCustomString("comercio", nameStore))
            binding.tvNameStore.text = it.name
            // Buscar si el logo es SVG
            if(it.logo.toString().substringAfterLast(".") == "svg") {
                // A fresh Coil loader is built per call with SvgDecoder registered, since the
                // loader only decodes SVG with that component.
                val imageLoader = ImageLoader.Builder(this)
                    .componentRegistry {
                        add(SvgDecoder(this@CheckoutMensualidadesActivity))
                    }
                    .build()
                val request = ImageRequest.Builder(binding.simvLogoStore.context)
                    .data(it.logo)
                    .target(binding.simvLogoStore)
                    .build()
                imageLoader.enqueue(request)
            } else {
                Glide.with(this).load(it.logo).into(binding.simvLogoStore)
            }

            // Null becomes empty, which is the value clickViewDialog checks before opening a
            // browser.
            this.paymentOptions = it.otherPaymentsOptions?.toString() ?: ""
            // An empty value makes the back callback finish instead of opening a browser.
            linkStore = it.url?.toString() ?: ""
        }
        // Order
        orderCheckout.data?.order?.let {
            // Uses the singular label only when totalProducts is exactly 1.
            binding.tvTotalProducts.text = if(it.totalProducts != null && it.totalProducts == 1) {
                "Total (1 producto)"
            } else {
                "Total (${it.totalProducts} productos)"
            }
            binding.tvAmountToPay.text = it.totalAmount?.let { it1 -> Utils.numberFormat(it1, 2) }
        }
        // Footer
        orderCheckout.data?.footer?.let {
            // Keeps the target of the first parenthesized part of the footer markdown text.
            linkTerminos = getTextMarkdown(it.termsAndContiions.toString()).toString()
            linkPrivacidad = getTextMarkdown(it.privacyPolicy.toString()).toString()
        }
        setclickTerminos()
        setclickPrivacidad()
        // The root view is shown only after the order data has been bound.
        with(UtilsFunctions) { binding.root.show() }
    }

    /**
     * For example, "Mi Tienda.MX" becomes "mi_tienda_mx".
     */
    private fun refactorName() {
        this.nameStore = this.nameStore.replace(".", "_")
        this.nameStore = this.nameStore.replace(" ", "_")
        this.nameStore = this.nameStore.lowercase()
    }

    private fun setclickTerminos() {
        val spannableString = SpannableString("Al realizar tu pago, aceptas los Términos y Condiciones")
        val terminosUso: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Tagueo
                TagueoKeys.tagueoClick(this@CheckoutMensualidadesActivity, "cccs_terceros_1_2", TagueoModel.tagueoCustomString("comercio", nameStore))
                if(linkTerminos.isNotEmpty()) {
                    Router.goWebviewLanding(this@CheckoutMensualidadesActivity, linkTerminos, titleWebview = "Términos y Condiciones")
                }
            }
        }
        // Indices 33 to 55 cover "Términos y Condiciones", the last 22 characters of the text, so
        // editing the sentence means recomputing both spans.
        spannableString.setSpan(terminosUso, 33, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.bluish, null)),
            33,
            55,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTerminos.text = spannableString
        binding.tvTerminos.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setclickPrivacidad() {
        // The click span only routes when linkPrivacidad is non-empty. The tag call runs either
        // way.
        val spannableString = SpannableString("y el Aviso de Privacidad de tienda.example")
        val terminosUso: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Tagueo
                TagueoKeys.tagueoClick(this@CheckoutMensualidadesActivity, "cccs_terceros_1_3", TagueoModel.tagueoCustomString("comercio", nameStore))
                if(linkPrivacidad.isNotEmpty()) {
                    Router.goWebviewLanding(this@CheckoutMensualidadesActivity, linkPrivacidad, titleWebview = "Aviso de Privacidad")
                }
            }
        }
        // Indices 5 to 24 cover "Aviso de Privacidad", right after "y el ", so these must move if
        // the text changes.
        spannableString.setSpan(terminosUso, 5, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.bluish, null)),
            5,
            24,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvPrivacity.text = spannableString
        binding.tvPrivacity.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The adapter receives the same promociones list, so the isSelected changes made on click are
     * seen on the next rebind.
     */
    fun initRecyclerView(){
        promocionesAdapter = AdapterInstallmentsCheckout()
        promocionesAdapter?.submitList(promociones)
        binding.recyclerView.adapter = promocionesAdapter
        // Clears every flag, marks the tapped plan and redraws all rows, because the items change
        // in place rather than being replaced. It then copies that plan's installment, amount and
        // credit flag into the shared fields.
        promocionesAdapter?.onItemClickListener = {
            resetChecked()
            it.isSelected = true
            promocionesAdapter?.notifyDataSetChanged()
            installments = UtilsFunctions.orZero(it.installment)
            binding.tvAmountToPay.text = it.totalAmount?.let { it1 -> Utils.numberFormat(it1, 2) }
            it.creditAvailable?.let { available -> creditSufficient = available }
        }
    }

    private fun resetChecked() {
        for(promocion in promociones) {
            promocion.isSelected = false
        }
    }

    /**
     * Opens the URL with ACTION_VIEW and then finishes, so returning from the browser does not
     * show this checkout again.
     */
    private fun openUrlInBrowser(url: String) {
        val webpage: Uri = Uri.parse(url)
        startActivity(Intent(Intent.ACTION_VIEW, webpage))
        finish()
    }

    /**
     * Returns the first group between parentheses, for example "[texto](destino)" gives "destino".
     * Input with no parentheses returns null.
     */
    fun getTextMarkdown(input: String): String? {
        val regex = Regex("\\(([^)]+)\\)")
        val matchResult = regex.find(input)
        return matchResult?.groupValues?.getOrNull(1) // Return the content within the parentheses
    }

    /**
     * Dismisses first, then routes by the type code that was given when the dialog was shown.
     */
    override fun clickViewDialog(dialog : Dialog, obj : JSONObject, type : Int, view : Int) {
        dialog.dismiss()
        when(type) {
            DIALOG_ERROR_CREDIT_AVAILABLE -> {
                // With no other-payments URL, closing the insufficient-credit dialog leaves the
                // user on this screen to pick another plan.
                if(paymentOptions.isNotEmpty()) openUrlInBrowser(paymentOptions)
            }
            DIALOG_ERROR_400, DIALOG_ERROR_GO_HOME -> Router.goHome(this, true, true)
        }
    }
}
