/*
 * Shows the amount to pay by SPEI bank transfer and the account number to pay into, which comes
 * from CreditoPagarViewModel. The amount and a user token arrive in the launching intent, and the
 * token is stored on the view model. A loading dialog stays up until the view model's cuenta data
 * reports success or error. On success, the data.account field of the JSON body fills the clabe
 * view, which copiar copies to the clipboard.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.pagos

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ActivityCreditoPagoSpeiBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.credito.pagarCredito.viewModels.CreditoPagarViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class CreditoPagoSpeiActivity : Hilt_CreditoPagoSpeiActivity() {

    private val binding: ActivityCreditoPagoSpeiBinding by lazy {
        ActivityCreditoPagoSpeiBinding.inflate(layoutInflater)
    }

    /** Variables **/
    private var amountToPay = 0.0

    /** Componentes ui **/
    private lateinit var loading: Dialog

    /** External interfaces */
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    @Inject
    lateinit var apiRepository: ApiRepository
    private val vm: CreditoPagarViewModel by viewModels()


    /**
     * getExtras must run before initUi, because it fills amountToPay, which initUi formats into
     * the monto view, and it sets the view model's token before cuenta is observed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        TagueoKeys.tagueoScreen(binding.root.context, "ec_ccs_9")
        getExtras()
        initUi()
    }

    private fun getExtras() {
        intent.also {
            // A missing amountToPay extra leaves the amount at 0.0, and that value is shown as the
            // amount to pay.
            amountToPay = it.getDoubleExtra("amountToPay", 0.0)
            vm.tokenT1User = it.getStringExtra("tokenT1User").toString()
        }
    }

    fun initUi() {
        initToolbar()

        // The dialog is assigned before getCuenta registers its observer because both the success
        // and error branches dismiss it, and reading the lateinit field earlier would throw.
        loading = Dialogos.showLoadingCredit(this)
        loading.show()

        binding.monto.text = Utils.numberFormat(amountToPay)

        getCuenta()
    }

    private fun initToolbar() {
        binding.toolbarPaySpei.title.text = Html.fromHtml("<b>Pago con SPEI</b>", Html.FROM_HTML_MODE_LEGACY);
        binding.toolbarPaySpei.close.setOnClickListener {
            TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_9_2")
            finish()
        }
    }

    private fun getCuenta(){

        // The activity is the lifecycle owner, so updates arrive only while it is started.
        // Statuses other than SUCCESS and ERROR leave the dialog showing.
        vm.cuenta.observe(this) {
            when (it.status){
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // A null body skips the update and leaves the clabe view unchanged.
                    val json = it.data?.string()?.convertToObject()
                    json?.getJSONObject("data")?.getString("account")?.let {
                        setClabe(it)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this, true, true)
                }
                else -> {}
            }
        }

    }

    private fun setClabe(clabe: String) {
        binding.clabe.text = clabe
    }

    fun copiar(view: View) {
        TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_9_1");
        // Copies whatever text the clabe view holds at the moment of the click.
        Utils.copyText(this, "Clabe copiada", binding.clabe.text.toString());
    }


}
