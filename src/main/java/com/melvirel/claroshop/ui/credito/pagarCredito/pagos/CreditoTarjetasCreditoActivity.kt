/*
 * Shows the user's saved cards as a swipeable carousel for paying a credit balance, then sends the
 * chosen card on to the card payment screen or falls back to choosing another payment method.
 * Startup reads the payment model from the intent, shows a loading dialog and the amount due, and
 * then chains requests: get the T1 token (registering the user on a 404), store the returned id as
 * client_id, then load the card list. An empty list or any parse failure opens the payment method
 * selector. Otherwise a new-card slide is added to the end, and the page callback keeps
 * cardInfoToSend, token_card and the continue button in step with the visible page.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.pagos

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityCreditoTarjetasCreditoBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ModelCardsCredit
import com.melvirel.claroshop.models.ModelCreditoPayment
import com.melvirel.claroshop.models.ModelDataCardsCredit
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.animations.SliderEffect
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.adapter.TarjetasAdapter
import com.melvirel.claroshop.ui.credito.pagarCredito.viewModels.CreditoPagarViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class CreditoTarjetasCreditoActivity : Hilt_CreditoTarjetasCreditoActivity(),
    InterfaceItems {

    companion object {
        const val VISA_PREFIX = "4"
        const val MASTERCARD_PREFIX = "5"
        const val AMEX_PREFIX = "3"
        const val CARNET_PREFIX = "636318"
    }

    /**
     * The view model also holds tokenT1User, which getDataT1 writes and goToSeleccionarFormaPago
     * later reads.
     */
    private val vm: CreditoPagarViewModel by viewModels()
    private val binding by lazy { ActivityCreditoTarjetasCreditoBinding.inflate(layoutInflater) }

    /**
     * Assigned in initUi before any request starts, because every observer path calls show or
     * dismiss on it.
     */
    private lateinit var loading: Dialog
    /**
     * Only decides what back does: finish when it equals VIEW_COMING_AMOUNT_TO_PAY, otherwise go
     * to the credit home.
     */
    private var viewComing: Int = RouterCredito.VIEW_COMING_AMOUNT_TO_PAY
    /**
     * Stays null if the extra is missing or of another type, and the many ?. calls on it then
     * silently skip their work, including every navigation.
     */
    private var modelPaymentCredit: ModelCreditoPayment? = null
    private var cardsAdapter: TarjetasAdapter? = null
    /**
     * Replaced on each successful list load, and the page callback indexes it by position, so it
     * must be the same list instance the adapter was given.
     */
    private var listCardsCredit: ArrayList<ModelCardsCredit> = ArrayList()
    /**
     * Null whenever the new-card slide is selected, which makes continuar do nothing beyond
     * tagging.
     */
    private var cardInfoToSend: ModelCardsCredit? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        TagueoKeys.tagueoScreen(binding.root.context, "ec_ccs_11")

        getExtras()
        initUi()
    }

    /**
     * Any failure is recorded to Crashlytics, leaving viewComing and modelPaymentCredit at
     * whatever they held. Below Tiramisu a missing extra fails the non-null cast and lands in the
     * catch.
     */
    private fun getExtras() {
        try {
            viewComing = intent.getIntExtra(
                "viewComing",
                RouterCredito.VIEW_COMING_AMOUNT_TO_PAY
            )

            // API 33 and above use the typed overload, which returns null instead of casting.
            modelPaymentCredit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "modelPaymentCredit",
                    ModelCreditoPayment::class.java
                )
            } else {
                intent.getSerializableExtra("modelPaymentCredit") as ModelCreditoPayment
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun initUi() {
        initToolbar()

        loading = Dialogos.showLoadingCredit(this)
        loading.show()

        setDatas()
        getToken()

        // Bound to this activity's lifecycle, and the toolbar's navigation click routes through
        // the same dispatcher, so both exits share this rule.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewComing == RouterCredito.VIEW_COMING_AMOUNT_TO_PAY) {
                    finish()
                } else {
                    RouterCredito.goCreditoHome(this@CreditoTarjetasCreditoActivity)
                }
            }
        })
    }

    private fun initToolbar() {
        binding.apply {
            toolbarCards.toolbar.title = "Elige una forma de pago"

            toolbarCards.toolbar.setNavigationOnClickListener {
                TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_11_3")
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun setDatas() {
        // The amount comes from the first payment plan, and any null along the chain shows 0,
        // formatted with two decimals.
        binding.tvAmountToPay.text = Html.fromHtml(
            "Total a pagar: <font color=#000000><b>" +
                    Utils.numberFormat(
                        modelPaymentCredit?.account_data?.payment_plans?.get(0)?.amount.orZero(),
                        2
                    ) + "</b></font>",
            Html.FROM_HTML_MODE_LEGACY
        )
    }

    private fun getToken() {
        // LOADING shows the dialog again, SUCCESS turns the body into a JSONObject and continues
        // the chain, and ERROR branches on the HTTP code.
        vm.getToken().observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    it.data?.let { data ->
                        getDataT1(data.string().convertToObject())
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    // 404 means the user isn't registered yet
                    if (it.code == 404) {
                        registrarUsuarioT1()
                    } else {
                        loadComplete()
                        Router.goGeneralError(this, true, true)
                    }
                }
            }
        }
    }

    private fun registrarUsuarioT1() {
        // Success feeds the same getDataT1 as a found token, so both paths join before the card
        // list is loaded.
        vm.registrarUsuarioT1().observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    it.data?.let { data ->
                        getDataT1(data.string().convertToObject())
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loadComplete()
                    Router.goGeneralError(this, true, true)
                }

                else -> {}
            }
        }
    }

    private fun getDataT1(dataT1: JSONObject) {
        // Expects a body shaped like {"data":{"id":...}}, and getJSONObject or getString throws if
        // either key is absent.
        vm.tokenT1User = dataT1.getJSONObject("data").getString("id")
        // Set before the card list loads so the model passed to later screens carries the client
        // id.
        modelPaymentCredit?.client_id = vm.tokenT1User
        getListaCards()
    }

    private fun getListaCards() {
        vm.getListaCards().observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    it.data?.let { data ->
                        try {
                            listCardsCredit.clear()
                            // createCards runs inside this try, so an exception from the Gson
                            // parse or from building the carousel lands in the catch and opens the
                            // selector with isFromCards false.
                            listCardsCredit =
                                Gson().fromJson(data.string(), ModelDataCardsCredit::class.java)
                                    .listCards

                            createCards()

                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            e.printStackTrace()
                            loading.dismiss()
                            goToSeleccionarFormaPago(false)
                        }
                    }
                }

                // Only the dialog is dismissed here, and parentCards stays hidden because the
                // error screen replaces this one.
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this, true, true)
                }

                else -> {}
            }
        }
    }

    /**
     * With cards present, a sentinel is appended. For example, two saved cards give three pages,
     * and page index 2 is the add-card slide. With no cards, the user goes straight to the
     * selector.
     */
    private fun createCards() {
        binding.apply {
            if (listCardsCredit.isNotEmpty()) {
                loadComplete()
                // Extra slide at the end for adding a new card
                val cardEmpty = ModelCardsCredit(
                    isNewCard = true
                )
                listCardsCredit.add(cardEmpty)

                cardsAdapter = TarjetasAdapter(this@CreditoTarjetasCreditoActivity, listCardsCredit)
                cardsAdapter?.apply {

                    setItemMargin(resources.getDimension(R.dimen.slider_padding).toInt())
                    updateDisplayMetrics()
                    // Turning off clipping and keeping three pages offscreen lets the neighbouring
                    // cards stay drawn beside the current one while SliderEffect offsets them.
                    viewpager.clipToPadding = false
                    viewpager.clipChildren = false
                    viewpager.offscreenPageLimit = 3
                    val pageMargin =
                        resources.getDimensionPixelOffset(R.dimen.pageMargin_principal_slider)
                    val pageOffset =
                        resources.getDimensionPixelOffset(R.dimen.offset_principal_slider)
                    viewpager.setPageTransformer(SliderEffect(pageMargin, pageOffset))
                    viewpager.adapter = cardsAdapter

                    // The empty configurer leaves tabs without text, so the tab row acts only as a
                    // page indicator.
                    TabLayoutMediator(tabLayout, viewpager) { tab, position ->
                    }.attach()

                    // Opens the add-card screen with the payment model, but only when that model
                    // is non-null.
                    setOnItemClickListener {
                        modelPaymentCredit?.run {
                            // Tagueo EC
                            TagueoKeys.tagueoClick(root.context, "ec_ccs_13_2")
                            Router.goTarjetaCreditoAdd(this@CreditoTarjetasCreditoActivity, 0, this)
                        }
                    }

                    viewpager.registerOnPageChangeCallback(viewPagerCallback)
                }

            } else {
                loading.dismiss()
                goToSeleccionarFormaPago(false)
            }
        }
    }

    private val viewPagerCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Null counts as a new card too, so only an explicit false makes a page selectable
                // and enables the button.
                if (listCardsCredit[position].isNewCard != false) {
                    cardInfoToSend = null
                    // Blanked so a token from the previously selected card does not stay on the
                    // model.
                    modelPaymentCredit?.token_card = ""
                    binding.btnComenzar.isEnabled = false
                } else {
                    cardInfoToSend = listCardsCredit[position]
                    // toString on a null token gives the text "null", not an empty string.
                    modelPaymentCredit?.token_card = listCardsCredit[position].token.toString()
                    binding.btnComenzar.isEnabled = true
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        }

    fun continuar(view: View) {
        // Tagueo EC
        TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_11_1")

        // Needs both a selected card and a payment model, otherwise only the tag is sent.
        cardInfoToSend?.let { cardInfoToSend ->
            modelPaymentCredit?.let { modelPaymentCredit ->
                RouterCredito.goToPayCreditCard(this, cardInfoToSend, modelPaymentCredit)
            }
        }
    }

    fun otra(view: View) {
        // Tagueo EC
        TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_11_2")

        // true marks a deliberate choice of another method, unlike the false passed when there are
        // no usable cards.
        goToSeleccionarFormaPago(true)
    }

    private fun goToSeleccionarFormaPago(isFromCards: Boolean) {
        modelPaymentCredit?.let {
            RouterCredito.goToSeleccionarFormaPago(
                this,
                vm.tokenT1User,
                it,
                isFromCards,
            )
        }
    }

    /**
     * Reveals the card content that stays hidden until a non-empty list or an error needs it.
     */
    private fun loadComplete() {
        loading.dismiss()
        binding.parentCards.show()
    }

    override fun itemClick(action: String, json: JSONObject) {
    }
}
