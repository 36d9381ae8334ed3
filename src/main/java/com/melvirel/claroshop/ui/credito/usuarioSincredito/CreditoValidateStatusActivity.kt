/*
 * Shows a loading animation while it checks whether the user's credit request was accepted, then
 * asks for the user's score and either opens the credit application landing screen or shows a
 * notification or error dialog. initView starts the chain. getCodeValidate stores the response
 * code and phone ending in activity fields, then calls getClaroScore, whose parsed result goes to
 * validateClaroScore. goSolicitudCredito reads those stored fields, so the validation response
 * must be handled before routing. Server errors of 500 or more in the first call go straight to
 * the general error screen.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityCreditoValidateStatusBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.singular.sdk.Singular
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class CreditoValidateStatusActivity: Hilt_CreditoValidateStatusActivity() {
    private val vm: CreditoValidateStatusViewModel by viewModels()

    @Inject
    lateinit var creditUtils: ICreditUtils
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    private val binding by lazy { ActivityCreditoValidateStatusBinding.inflate(layoutInflater) }

    /**
     * Phone ending passed to the landing screen; it stays empty if neither response supplies it.
     */
    private var telefonoTerminacion = ""
    /**
     * Stays -1 unless a validation response sets it, and is forwarded to the landing screen as is.
     */
    private var code = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initView()
    }

    fun initView() {
        // The drawable is looked up by name at runtime and loaded through Glide so an animated
        // resource can play.
        val resID = resources.getIdentifier("ic_loading_credito", "drawable", packageName)
        Glide.with(this)
            .load(resID)
            .into(binding.imgGift)

        getCodeValidate()
    }

    fun getCodeValidate() {
        // LOADING is ignored, so the loading image stays visible until SUCCESS or ERROR arrives.
        creditUtils.getValidateCreditAccept().observe(this){
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    // A parse failure is only recorded; getClaroScore still runs with whatever
                    // code and phone were set before the exception.
                    try {
                        it.data?.let { body->
                            val obj = convertToObject(body.string())
                            code = it.code
                            telefonoTerminacion = obj.getJSONObject("data").getString("mobile")
                            // Removes a literal "null" text, so a JSON null phone becomes an empty
                            // string.
                            telefonoTerminacion = telefonoTerminacion.lowercase().replace("null", "")
                        }

                    } catch (err:Exception){
                            FirebaseCrashlytics.getInstance().recordException(err)
                            err.printStackTrace()
                    }
                    getClaroScore()
                }
                NetworkResponse.Status.ERROR -> {
                    code = it.code
                    // Client errors still continue to the score check with the code kept; only 412
                    // also carries the phone ending in its error body, and that value is not
                    // stripped of "null".
                    if (it.code < 500) {
                        vm.setStatusCode(it.code)
                        if (it.code == 412){
                            it.error?.let { error ->
                                telefonoTerminacion = error.getJSONObject("data").getString("mobile")
                            }
                        }
                        getClaroScore()
                    } else {
                        Router.goGeneralError(this, true)
                    }
                }
                NetworkResponse.Status.LOADING -> {
                }
            }
        }
    }

    fun getClaroScore() {
        // The score request needs a stored user id. Without one, the id and name are logged and
        // the user is asked to sign in again.
        if(!preferencesManager.getStringPrefVal("idUser").isNullOrEmpty() ){
            creditUtils.getClaroScore("0",1).observe(this){
                when (it.status) {
                    NetworkResponse.Status.SUCCESS -> {
                        val obj = convertToObject(it.data?.string())
                        validateClaroScore(obj)
                    }
                    NetworkResponse.Status.ERROR -> {
                        // Only 400 error bodies are shown to the user as a message; any other
                        // error code opens the general error screen.
                        if (it.code == 400){
                            it.error?.let { data ->
                                validateError(data)
                            }
                        } else {
                            Router.goGeneralError(this, true, true)
                        }
                    }
                    NetworkResponse.Status.LOADING -> {
                    }
                }
            }
        } else {
            val msg = "${preferencesManager.getStringPrefVal("idUser")}" +
                    ":${preferencesManager.getStringPrefVal("name")}"
            FirebaseCrashlytics.getInstance().log("Parametros claroscore(1) en CreditoValidateStatus vacios $msg")

            val exception = Exception("Algunos valores para evalucación claroscore(1) en CreditoValidateStatus vacios")
            FirebaseCrashlytics.getInstance().recordException(exception)

            Dialogos.showDialogSimple(this, "", "Datos incorrectos, si el error persiste vuelva a iniciar sesión.", false)
        }
    }

    fun validateClaroScore(data: JSONObject) {
        val pTieneCredito = data.getString("tieneCredito")
        val pTipo = data.getInt("tipo")

        // Example: tieneCredito "No" with tipo 3 opens the application. "NO" with tipo 1 or 2, or
        // any value other than "no", shows the dialog instead.
        if ((pTieneCredito.lowercase()) == "no") {
            if(listOf(1,2).contains(pTipo)){
                showDialogErrorNotification(data)
            }else{
                goSolicitudCredito()
            }
        } else {
            showDialogErrorNotification(data)
        }
    }

    private fun showDialogErrorNotification(data:JSONObject){
        // Uses the notificacion, mensaje1 and mensaje2 keys when notificacion exists, otherwise
        // leyenda1 and leyenda2 with an empty title. getString throws if a key is absent.
        if(data.has("notificacion")) {
            val pNotificacion = data.getString("notificacion")
            val msg1 = data.getString("mensaje1")
            val msg2 = data.getString("mensaje2")
            Dialogos.showDialogErrorFull(this, pNotificacion, msg1, msg2)
        }else{
            val msg1 = data.getString("leyenda1")
            val msg2 = data.getString("leyenda2")
            Dialogos.showDialogErrorFull(this, "", msg1, msg2)
        }
    }

    fun validateError(data: JSONObject) {
        var mensaje = "Ha ocurrido un error al realizar la solicitud, favor de intentar más tarde"
        // codMen wins over sMensaje; the generic text stays if neither key exists.
        if(data.has("codMen")) {
            mensaje = data.getString("codMen")
        }else if(data.has("sMensaje")){
            mensaje = data.getString("sMensaje")
        }
        Dialogos.showDialogSimple(this, "", mensaje, false)
    }

    fun goSolicitudCredito() {
        // Relies on code and telefonoTerminacion having been filled by getCodeValidate.
        RouterCredito.goToLandingSolicitudCredito(this, code, telefonoTerminacion, RouterCredito.VIEW_COMING_VALIDATE_STATUS )
    }

    fun tagueo() {
        // Sends the same event name to Singular and to the analytics helper, with a value of 1 in
        // the bundle.
        Singular.event("registro_solicitar_credito")
        val bundle = Bundle()
        bundle.putInt("registro_solicitar_credito", 1)
        TagueoModel.tagueoAnalitycs(this, "registro_solicitar_credito", bundle)
    }
}
