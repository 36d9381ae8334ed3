/*
 * Lists the user's credit account statements and opens the credit summary for the one tapped. The
 * credit model comes from the "creditInfo" intent extra. Statement data arrives through the
 * injected CreditoViewModel's accounStatements LiveData, and a successful body is parsed as JSON
 * into ModelAccountStatements entries shown by AccountStatementsAdapter. Errors, non-200 codes and
 * empty lists replace the months card with an empty panel, which shows the invoice date when the
 * model has one. onCreate reads the extras and creates the loading dialog before it starts
 * observing, because the observer path uses both.
 */
package com.melvirel.claroshop.ui.credito.usuarioConCredito.resumen

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityAccountStatementsBinding
import com.melvirel.claroshop.models.ModelAccountStatements
import com.melvirel.claroshop.models.ModelCreditUtils
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.credito.usuarioConCredito.resumen.adapter.AccountStatementsAdapter
import com.melvirel.claroshop.ui.credito.viewModels.CreditoViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class AccountStatementsActivity : Hilt_AccountStatementsActivity() {

    // Initialized on onCreate
    private lateinit var loading: Dialog

    // Initialized after intent
    private var modelCredit: ModelCreditUtils? = null

    /**
     * handleResponseStatements fills this list, and it is handed unchanged to the adapter; a
     * tapped item's position in it decides the last routing argument.
     */
    private var listDatas: ArrayList<ModelAccountStatements> = arrayListOf()
    private var accountStatusAdapter: AccountStatementsAdapter? = null

    private val vmCredito: CreditoViewModel by viewModels()
    private val binding by lazy { ActivityAccountStatementsBinding.inflate(this.layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        TagueoKeys.tagueoScreen(this, "ec_ccs_4")
        // The extras must be read before observing, because showEmptyMessage relies on modelCredit
        // to build the invoice-date text.
        getExtras()
        // This must run before initObservers, because loading is lateinit and the observer calls
        // show or dismiss on it.
        initUi()
        initObservers()
        // At this point accountStatusAdapter is still null, so this call sets nothing; initAdapter
        // calls it again once the adapter exists.
        initListeners()
    }

    private fun getExtras() {
        try {
            // API 33 and later use the typed overload. On older versions a missing extra makes the
            // cast throw, which is caught, leaving modelCredit null; that disables item clicks and
            // the invoice-date message.
            modelCredit = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("creditInfo", ModelCreditUtils::class.java)
            } else {
                intent.getSerializableExtra("creditInfo") as ModelCreditUtils
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun initUi() {
        loading = Dialogos.showLoadingCredit(this)
        initToolbar()
    }

    private fun initToolbar() {
        with(binding) {
            toolbarStatements.toolbar.title = "Estados de cuenta"
            toolbarStatements.toolbar.setTitleTextAppearance(this@AccountStatementsActivity, R.style.Toolbar_TitleBold)
            toolbarStatements.toolbar.setNavigationOnClickListener {
                TagueoKeys.tagueoClick(this@AccountStatementsActivity, "ec_ccs_4_1")
                finish()
            }
        }
    }

    private fun initObservers() {
        vmCredito.accounStatements.observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        // A parse failure here goes to handleResponseException, which shows an
                        // error dialog instead of the empty panel.
                        val response = it.data?.string().convertToObject()
                        handleResponseStatements(it.code, response)
                    } catch (e: Exception) {
                        handleResponseException(e)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // A network error shows the empty panel rather than an error dialog.
                    showEmptyMessage(true)
                }
            }
        }
    }

    private fun handleResponseStatements(code: Int, response: JSONObject) {
        try {
            // Both the HTTP code and the JSON "CodMen" string must equal 200 before any months are
            // read.
            if (code == 200) {
                val jcmd = response.getString("CodMen")
                if (jcmd == "200") {
                    // Keys Mes1 to Mes12 are optional and are read in order. Each value is split
                    // on "-", taking the first part as the year and the second as the numeric
                    // month. For example, Mes3 with a second part of 04 yields index 2 and the
                    // label getMonthString(4, true) followed by the first part.
                    for (i in 1..12) {
                        if (response.has("Mes$i")) {
                            val fechaDeCorte = response.getString("Mes$i")
                            val parts = fechaDeCorte.split("-")
                            val month = parts[1].toInt()
                            val dateCut = "${Utils.getMonthString(month, true)} ${parts[0]}"
                            listDatas.add(ModelAccountStatements(i - 1, dateCut, parts[1], parts[0]))
                        }
                    }
                    if(listDatas.isEmpty())
                        showEmptyMessage(true)
                    else
                        initAdapter()
                } else
                    showEmptyMessage(true)
            } else
                showEmptyMessage(true)
        } catch (e: Exception) {
            handleResponseException(e)
        }
    }

    private fun initAdapter() {
        showEmptyMessage(false)
        accountStatusAdapter = AccountStatementsAdapter()
        accountStatusAdapter?.submitList(listDatas)
        binding.rvDatas.adapter = accountStatusAdapter
        initListeners()
    }

    private fun initListeners() {
        with(binding) {
            accountStatusAdapter?.setOnItemClickListener {
                modelCredit?.let { model ->
                    TagueoKeys.tagueoClick(this@AccountStatementsActivity, "ec_ccs_4_2")
                    // This runs only when modelCredit is non-null. The last argument is true only
                    // for the entry at index 0 of listDatas, which is the lowest-numbered Mes key
                    // in the response.
                    RouterCredito.goToReumenCredito(this@AccountStatementsActivity, RouterCredito.VIEW_COMING_ESTADO_CUENTA, it.monthName.toString(), it.monthValue.toString(), it.year.toString(), model, listDatas.indexOf(it).orZero() == 0)
                }
            }
        }
    }

    private fun showEmptyMessage(showMessage: Boolean) {
        with(binding) {
            // The invoice-date text is refreshed only when the empty panel is shown; the months
            // card and the empty layout always take opposite visibility.
            if (showMessage) showDateInvocie()
            cvMonths.show(!showMessage)
            lyStatementsEmpty.show(showMessage)
        }
    }

    private fun showDateInvocie(){
        // At least six characters are needed. The last six are cut into three two-character pieces
        // and joined in reverse order, so "aabbcc" becomes "cc-bb-aa" before converDateFormat. The
        // output is shown as third part, "de", month name of the second part, then first part.
        // Shorter values leave the panel's text untouched.
        if(modelCredit?.realDateInvoice?.length.orZero() >= 6){
            val realDate = modelCredit?.realDateInvoice?.takeLast(6)?.chunked(2)
            val dateInvoice = Utils.converDateFormat("${realDate?.get(2)}-${realDate?.get(1)}-${realDate?.get(0)}").toString().split("-")
            val dateInvoiceFormat = "${dateInvoice[2]} de ${Utils.getMonthString(dateInvoice[1].toInt().orZero(), true)} ${dateInvoice[0]}"
            binding.tvMessageStatementsEmty.text = Html.fromHtml("Se generará hasta tu fecha de facturación:<br><b> $dateInvoiceFormat", Html.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * Prints the exception, records it to Crashlytics and shows an error dialog with the default
     * retry message unless another is given.
     */
    private fun handleResponseException(e: java.lang.Exception, msg: String = "Inténtalo más tarde") {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
        Dialogos.showError(this, msg)
    }
}
