/*
 * Collects a coupon code from a text field, submits it through CajaMainViewModel, and hands it
 * back to the calling screen only once the server accepts it. A change listener keeps the cupon
 * field in step with the input, validate rejects an empty value, and setCupon observes the request
 * and drives the loading dialog. The JSON reply leads either to an error on the input or to a
 * confirmation dialog. That dialog's button returns through clickViewDialog, which saves the code
 * and finishes with RESULT_OK, while back navigation finishes with RESULT_CANCELED.
 */
package com.melvirel.claroshop.ui.caja.formasPago.cupon

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityCajaCuponBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.ui.caja.viewModels.CajaMainViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class CajaCuponActivity : Hilt_CajaCuponActivity(), InterfaceDialog.InterfaceDialogSimple {

    private val binding by lazy {
        ActivityCajaCuponBinding.inflate(layoutInflater)
    }
    private val vmCajaMain: CajaMainViewModel by viewModels()
    /**
     * Holds the latest text typed into txtInputCupon, updated on each change, and stays empty
     * until the user types.
     */
    private var cupon = "";
    /**
     * Created in initUi before any request, because setCupon shows it on LOADING and dismisses it
     * on SUCCESS or ERROR.
     */
    private lateinit var loading: AlertDialog

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initUi();
        initListeners();
    }

    private fun initUi() {
        loading = Dialogos.showLoading(this)
        initToolbar();
    }

    private fun initToolbar() {
        binding.apply {
            toolbar.toolbar.title = "Ingresa tu cupón"
            toolbar.toolbar.setNavigationOnClickListener { finish() }
        }
    }

    private fun initListeners() {
        binding.txtInputCupon.editText?.let { editText ->
            UtilsFunctions.onChange(editText) {
                cupon = it
            }
        }

        // Tied to this activity's lifecycle, so a back press reports RESULT_CANCELED with an empty
        // Intent instead of only closing.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val i = Intent()
                    setResult(RESULT_CANCELED, i)
                    finish()
                }
            })
    }

    fun validate(view: View) {
        // Only an empty string is rejected, so a code made of spaces is still sent.
        if (cupon.isNotEmpty()) {
            binding.txtInputCupon.isErrorEnabled = false
            binding.txtInputCupon.error = null
            setCupon();
        } else {
            binding.txtInputCupon.isErrorEnabled = true
            binding.txtInputCupon.error = "Campo obligatorio"
        }
    }

    private fun setCupon() {
        // Statuses other than LOADING, SUCCESS and ERROR fall into the empty else branch and are
        // ignored.
        vmCajaMain.setCupon(cupon).observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    handleResponseCupon(response.data);
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showErrorCupon()
                }
                else -> {}
            }
        }
    }

    private fun handleResponseCupon(data: ResponseBody?) {
        val message: String
        try {
            // A reply such as {"status":true,"importe":150.5} opens the dialog with 150.5
            // formatted to two decimals. A missing key throws a JSONException, which the outer
            // catch turns into the generic error dialog.
            val response = data?.string().convertToObject()
            val status = response.getBoolean("status")
            if (status) {
                showDialog(response.getDouble("importe"))
            } else {
                // When status is false, the server's message is shown as the error on the input
                // field.
                message = response.getString("message")
                try {
                    binding.txtInputCupon.isErrorEnabled = true
                    binding.txtInputCupon.error = message
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    showErrorCupon(message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            showErrorCupon("Inténtalo más tarde")
        }
    }

    /**
     * With no argument, Dialogos.showError is called with an empty message.
     */
    private fun showErrorCupon(message: String = "") {
        Dialogos.showError(this, message)
    }

    private fun showDialog(importe: Double) {
        // This activity is passed as the listener with type 1, so the button press comes back to
        // clickViewDialog.
        Dialogos.showDialogCupon(
            this,
            "¡Cupón válido!",
            "Este cupón es valido por " + Utils.numberFormat(importe, 2),
            "Enterado",
            false,
            "",
            1,
            JSONObject(),
            this
        )
    }

    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialog.dismiss()
        // Only view 1 accepts the coupon. Any other value goes through the back dispatcher, which
        // runs the callback above and ends with RESULT_CANCELED.
        if (view == 1) {
            // The code is stored in preferences under "cupon" and is also returned as an extra
            // with the same key.
            preferencesManager.setStringPrefVal("cupon", cupon)
            val i = Intent()
            i.putExtra("cupon", cupon)
            setResult(RESULT_OK, i)
            finish()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
