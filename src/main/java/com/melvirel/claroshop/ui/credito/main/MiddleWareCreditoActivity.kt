/*
 * Opens the credit section: it refreshes the SSO session, loads the user's credit data, and routes
 * the user on from the result. onCreate reads the intent extras, and init shows a loading dialog
 * and starts the refresh. On a successful refresh, getListCredito fetches the credit list.
 * handleResponseCode saves the fields of a 200 reply to preferences and navigates, and hands any
 * other reply's error object to redirectCodeMen. A failed refresh is retried, then ends in logout
 * or a general error screen. All paths share the loading dialog and the viewComing and
 * tokenCheckout values.
 */
package com.melvirel.claroshop.ui.credito.main

import android.app.Dialog
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ActivityMiddleWareCreditoBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.ProductSelectedTienda
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.router.RouterLogin
import com.melvirel.claroshop.ui.login.viewModels.LoginViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils
import com.melvirel.claroshop.utils.sso.SSOUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class MiddleWareCreditoActivity : Hilt_MiddleWareCreditoActivity(), SSOUtils.SsoRefreshViewAction,
    InterfaceDialog.InterfaceDialogSimple {

    @Inject
    lateinit var apiRepository: ApiRepository

    private lateinit var ssoUtils: SSOUtils

    /**
     * Counts refresh retries. Retries happen while the count is below 3, so there are at most four
     * refresh attempts: the first one plus three retries.
     */
    private var countErrorRefreshToken = 0

    /**
     * Created in init. Every later method shows or dismisses it, so init must run first.
     */
    private lateinit var loading: Dialog

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    @Inject
    lateinit var creditUtils: ICreditUtils

    private val vmLogin: LoginViewModel by viewModels()

    private val binding: ActivityMiddleWareCreditoBinding by lazy {
        ActivityMiddleWareCreditoBinding.inflate(layoutInflater)
    }

    /**
     * Keeps 20 when the extra is absent. Only 17 selects the checkout routes in handleResponseCode
     * and clearSharedData.
     */
    private var viewComing = 20
    private var tokenCheckout = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getExtras()
        init()
    }

    private fun getExtras() {
        try {
            viewComing = intent.getIntExtra("viewComing", 20)
            // An absent extra gives null here, and Kotlin's nullable toString turns it into the
            // text "null".
            tokenCheckout = intent.getStringExtra("tokenCheckout").toString()
        }catch (e: Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    fun init() {
        // Built before the refresh starts, because the refresh callbacks dismiss it or call
        // methods that use it.
        loading = Dialogos.showLoadingCredit(this)
        ssoUtils = SSOUtils(this, preferencesManager, apiRepository)
        ssoUtils.ssoRefresh(this)
        loading.show()
    }

    fun getListCredito() {
        // Only SUCCESS and ERROR are handled. Other states leave the dialog that init showed on
        // screen.
        creditUtils.getListCredit().observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    handleResponseCode(it)
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    handleResponseCode(it)
                }
                else -> {}
            }
        }
    }

    fun handleResponseCode(response: NetworkResponse<ResponseBody>) {
        // Only a 200 reply reads the body. Any other code uses response.error.
        if (response.code == 200) {
            response.data?.let { body ->
                try {
                    // getString throws if a key is missing. The catch below then records the
                    // error, and no navigation happens.
                    val obj = body.string().convertToObject()
                    // For example, "1234567890" gives "7890". A value shorter than four characters
                    // is kept whole.
                    val cardEnding = obj.getString("cta_nva").takeLast(4)
                    val secretCode = obj.getString("noInternet")
                    val tipe = obj.getString("tipo")
                    // For example, " 2 " becomes "2" and then 2. A non-numeric value throws at
                    // toInt after card_ending and no_internet are already saved.
                    val tipeValue = tipe.trim().toString()
                    val cupon = obj.getString("cupon")
                    preferencesManager.setStringPrefVal("card_ending", cardEnding)
                    preferencesManager.setStringPrefVal("no_internet", secretCode)
                    preferencesManager.setIntPrefVal(
                        "tipe_available",
                        tipeValue.toInt()
                    )
                    preferencesManager.setStringPrefVal(
                        "cupon_credito",
                        cupon
                    )
                    // Origin 17 means the user came from checkout
                    if (viewComing == 17) {
                        Router.goToCheckout(this, true, tokenCheckout)
                    } else {
                        RouterCredito.goCreditoHome(this, viewComing)
                    }
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
        } else {
            response.error?.let { error ->
                redirectCodeMen(error)
            }
        }
    }

    fun redirectCodeMen(obj: JSONObject) {
        // Runs on every error object, before codMen is checked.
        creditUtils.setValuesForWidgetHome(obj)
        if (obj.has("codMen")) {
            val codeMessage = obj.get("codMen") as String
            // Matches ERR003 anywhere in the code text, not only as an exact value.
            if (codeMessage.contains("ERR003")) {
                RouterCredito.validateStatusCredit(this, true)
            } else {
                // Passes this activity as the listener, so clickViewDialog handles the dialog's
                // button.
                Dialogos.showGeneralDialog(
                    this, "", "Código de error: $codeMessage",
                    false, "Enterado", "", 0, this, JSONObject()
                )
            }
        } else Router.goGeneralError(this)
    }

    /**
     * Any click dismisses the dialog and returns home with the back stack cleared. The other
     * parameters are ignored.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialog.dismiss()
        Router.goHome(this, clearStack = true)
    }

    fun logOut() {
        // Success and error both reach clearSharedData, so the local logout runs whatever the
        // server replies.
        vmLogin.ssoLogOut().observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> clearSharedData()
                NetworkResponse.Status.ERROR -> clearSharedData()
                else -> {}
            }
        }
    }

    fun clearSharedData() {
        loading.dismiss()
        if (viewComing == 17) {
            // Keeps origin 17 and the checkout token when it sends the user to SSO login.
            Router.goSSOLoginViewComing(this, 17, ProductSelectedTienda(), tokenCheckout)
        } else {
            RouterLogin.clearDataAndGoLogin(this, preferencesManager, false)
        }
    }

    override fun onSuccesSsoRefreshViewAction() {
        getListCredito()
    }

    /**
     * With the count below 3, it retries. After that, 400 leads to logout and any other code to
     * the general error screen.
     */
    override fun onFailSsoRefreshViewAction(code: Int) {
        if (countErrorRefreshToken < 3) {
            ++countErrorRefreshToken
            ssoUtils.ssoRefresh(this)
        } else {
            loading.dismiss()
            if (code == 400) logOut()
            else Router.goGeneralError(this)
        }
    }

    /**
     * A 401 logs out at once, with no retries.
     */
    override fun on401SsoRefreshViewAction() {
        logOut()
    }
}
