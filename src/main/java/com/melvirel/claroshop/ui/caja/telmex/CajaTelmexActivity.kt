/*
 * Runs a two-step Mi Telmex account check before paying Telmex installments. The first validate
 * press sends only the phone number. A "tipo" of 1 in the reply sets isValidate and shows lyHide,
 * so the next press sends the phone and the password; any other tipo opens the Telmex form screen.
 * A good credential check logs a purchase and routes to the monthly payments screen, while a
 * rejection shows a dialog that leads back to payment methods. Both calls share the one loading
 * dialog made in initUi; a 401 opens the session-closed screen and other failures open the general
 * error screen.
 */
package com.melvirel.claroshop.ui.caja.telmex

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse.Status
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityCajaTelmexBinding
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.singular.sdk.Singular
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.net.HttpURLConnection

@AndroidEntryPoint(AppCompatActivity::class)
class CajaTelmexActivity : Hilt_CajaTelmexActivity(), InterfaceDialog.InterfaceDialogSimple {

    /**
     * Stays false until a phone check returns tipo 1. It then makes validate() also check the
     * password and call checkValidate instead of checkPhone.
     */
    private var isValidate: Boolean = false
    /**
     * Read from the intent extra, defaulting to 0, and passed on unchanged to the form screen and
     * the monthly payments route.
     */
    private var viewComing: Int = 0
    /**
     * Created in initUi. Both network observers call show and dismiss on it, so no request may
     * start before initUi has run.
     */
    private lateinit var loading: AlertDialog
    private val vm: CajaTelmexViewModel by viewModels()
    /**
     * Holds the last trimmed phone number from validate(); goFormularioTelmex sends it as the
     * "telefono" extra.
     */
    private var telefono = ""
    private val binding by lazy { ActivityCajaTelmexBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here inflates the lazy layout, so every later binding access finds the
        // same views.
        setContentView(binding.root)
        getExtras()
        initUi()
    }

    private fun getExtras() {
        viewComing = intent.getIntExtra("viewComing", 0)
    }

    fun initUi() {


        initToolbar()
        loading = Dialogos.showLoading(this)
        setclickImportante()

    }


    private fun initToolbar() {
        binding.toolbar.tvTitle.text = "Ingresa tus datos Mi Telmex"
        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }

    }

    /**
     * Opens the Telmex login page in the in-app webview; the view argument is not used.
     */
    fun restablecer(view: View) {
        Router.goWebviewLanding(
            this,
            "https://loginsso.telmex.com/nidp/idff/sso?id=custom-telmex&sid=1&option=credential&sid=1&target=https%3A%2F%2Fmitelmex.telmex.com%2Fweb%2Fmitelmex-hogar%2Fhome",
            titleWebview = "Telmex"
        )
    }

    fun validate(view: View) {


        var hasErrors = false
        // trim only removes spaces at the ends, so inner spaces count toward the length:
        // "5512345678" passes, while "551234567" (9 characters) fails.
        telefono = binding.edTelefono.text.toString().trim()
        val pass = binding.edPassword.text.toString().trim()


        //validar número telefónico
        if (telefono.length < 10) {
            binding.txtInputTelefono.isErrorEnabled = true
            binding.txtInputTelefono.error = "Faltan dígitos. El teléfono debe tener diez dígitos."
            hasErrors = true
        } else {
            binding.txtInputTelefono.isErrorEnabled = false
            binding.txtInputTelefono.error = ""
        }

        // Checked only after the phone step. An empty password gets "Campo obligatorio.", 1 to 7
        // characters get the minimum-length error, and 8 or more clear the error. Phone and
        // password errors can both show at once.
        if (isValidate) {
            //Validar contraseña
            if (pass == "") {
                binding.txtInputPassword.isErrorEnabled = true
                binding.txtInputPassword.error = "Campo obligatorio."
                hasErrors = true
            } else if (pass.length < 8) {
                binding.txtInputPassword.isErrorEnabled = true
                binding.txtInputPassword.error = "Mínimo 8 caracteres."
                hasErrors = true
            } else {
                binding.txtInputPassword.isErrorEnabled = false
                binding.txtInputPassword.error = ""
            }
        }

        if (!hasErrors) {
            if (!isValidate) {
                // Locks the number while it is checked. Only validatePhone's non-1 branch unlocks
                // it again, so after tipo 1 it stays locked for the password step.
                binding.edTelefono.isEnabled = false
                checkPhone(telefono)
            } else {
                checkValidate(telefono, pass)
            }
        }
    }


    /*
        * EndPoint
        * */
    private fun checkPhone(telefono: String) {

        val phoneResponse = vm.checkPhone(telefono)
        // Reacts to each status the view model emits, tied to this activity's lifecycle. Every
        // validate press in the phone step makes a new call and registers a new observer.
        phoneResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> loading.show()
                Status.SUCCESS -> {
                    loading.dismiss()
                    // A SUCCESS with any code other than 200 is treated like a failure: the
                    // general error screen opens and this activity finishes. A null body only
                    // dismisses the loader.
                    if (it.code == HttpURLConnection.HTTP_OK) {
                        it.data.let { body ->
                            body?.let {
                                val json = convertToObject(body.string())
                                validatePhone(json)
                            }
                        }
                    } else {
                        Router.goGeneralError(this, doNotClearStack = true, finish = true)

                    }
                }
                Status.ERROR -> {
                    loading.dismiss()
                    // 401 means the session is no longer valid, so the session-closed screen opens
                    // instead of the generic error.
                    if (it.code == 401) {
                        Router.goCajaSesionClose(this)
                    } else {
                        Router.goGeneralError(this, doNotClearStack = true, finish = true)
                    }
                }
            }
        }
    }

    private fun validatePhone(data: JSONObject) {
        // org.json's getInt throws JSONException when "tipo" is missing or not numeric, and
        // nothing here catches it.
        if (data.getInt("tipo") == 1) {
            this.isValidate = true
            val lyHide = binding.lyHide
            // After this, the next validate press also checks the password and sends both values.
            lyHide.show()


        } else {
            binding.edTelefono.isEnabled = true
            // The field is unlocked before leaving, so the number can be edited on return.
            goFormularioTelmex()
        }
    }

    private fun goFormularioTelmex() {
        val exInt = Intent(this, CajaTelmexFormularioActivity::class.java)
        exInt.putExtra("telefono", telefono)
        exInt.putExtra("viewComing", viewComing)
        startActivity(exInt)
    }


    /**
     * Same status handling as checkPhone, but the 200 body goes to validatePhonePass.
     */
    private fun checkValidate(telefono: String, pass: String) {
        val validate = vm.checkValidate(telefono, pass)
        validate.observe(this) {
            when (it.status) {
                Status.LOADING -> loading.show()
                Status.SUCCESS -> {
                    loading.dismiss()
                    if (it.code == HttpURLConnection.HTTP_OK) {
                        it.data?.let { body ->
                            val json = convertToObject(body.string())
                            validatePhonePass(json)
                        }

                    } else {
                        Router.goGeneralError(this, doNotClearStack = true, finish = true)

                    }
                }
                Status.ERROR -> {
                    loading.dismiss()
                    if (it.code == 401) {
                        Router.goCajaSesionClose(this)
                    } else {
                        Router.goGeneralError(this, doNotClearStack = true, finish = true)
                    }
                }
            }
        }
    }


    private fun validatePhonePass(data: JSONObject) {

        // getBoolean and getString throw JSONException if "status" or "error" is missing.
        if (data.getBoolean("status")) {
            tagueo()
            goTelmexMensualidades()
        } else {
            val errorMsg = data.getString("error")
            // Only messages containing the literal "(19)" get the detailed Telmex dialog built
            // from "error_detail". Any other message gets the general dialog, whose button calls
            // clickViewDialog through listener = this.
            if (errorMsg.contains("(19)")) {
                val mData = data.getJSONObject("error_detail")
                showDialogErrorTelmex(errorMsg, mData)
            } else {
                Dialogos.showGeneralDialog(
                    this,
                    message = errorMsg,
                    cancelable = false,
                    btn_positive = "Enterado",
                    listener = this
                )

            }

        }
    }

    private fun goTelmexMensualidades() {
        Router.goCajaMensualdiades(this, this.viewComing)
    }


    /**
     * Records a "compra" event with Singular and sends an analytics event with a "pago_telmex"
     * value.
     */
    private fun tagueo() {
        Singular.event("compra")
        TagueoModel.tagueoAnalitycs(
            this,
            "compra",
            Bundle().also { item -> item.putString("pago_telmex", "telmex") })
    }


    /**
     * Reads the three strings first, so a missing "title_apps", "message" or "ack" throws before
     * any dialog is built. The link text shows the detail "message", while the title slot gets the
     * server error text.
     */
    private fun showDialogErrorTelmex(msgError: String, mData: JSONObject) {
        val title = mData.getString("title_apps")
        val message = mData.getString("message")
        val ack = mData.getString("ack")

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_simple_telmex)
        val txt_title = dialog.findViewById(R.id.txt_title) as TextView
        val txt_message = dialog.findViewById(R.id.txt_message) as TextView
        val tv_link = dialog.findViewById(R.id.tv_link) as TextView
        val btn_aceptar = dialog.findViewById(R.id.btn_aceptar) as TextView
        txt_title.text = title
        txt_message.text = msgError
        tv_link.text = message
        btn_aceptar.text = ack
        dialog.show()
        // A missing "bullets" array is caught and printed, so the tap only closes this dialog and
        // nothing else opens.
        tv_link.setOnClickListener {
            try {
                dialog.dismiss()
                val bullets: JSONArray = mData.getJSONArray("bullets")
                showDialogLineamientos(bullets)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        btn_aceptar.setOnClickListener {
            dialog.dismiss()
            // Leaving by the button returns to payment methods with the back stack cleared.
            Router.goCajaFormasPago(this, clearStack = true)
        }
    }

    private fun showDialogLineamientos(bullets: JSONArray) {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_lienamientos)
        val img_close = dialog.findViewById(R.id.img_close) as ImageView
        val lyTexto = dialog.findViewById(R.id.ly_texto) as LinearLayout
        // The dialog is shown before its rows are added. If crerateText throws, the rows added so
        // far stay visible and the rest are skipped.
        dialog.show()
        try {
            crerateText(lyTexto, bullets)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        img_close.setOnClickListener {
            dialog.dismiss()
            Router.goCajaFormasPago(this, clearStack = true)
        }

    }

    /**
     * Adds one horizontal row per array entry: a bullet image pinned to the top with a 25 px top
     * margin, then the text with a 20 px left margin. Each row has a 55 px top margin. An empty
     * array adds nothing.
     */
    private fun crerateText(lyTexto: LinearLayout, arrayText: JSONArray) {
        var ly: LinearLayout
        var img: ImageView
        var txt: TextView
        val count = arrayText.length()

        for (i in 0 until count) {
            ly = LinearLayout(this)
            ly.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            ly.orientation = LinearLayout.HORIZONTAL
            ly.gravity = Gravity.CENTER_VERTICAL
            // The cast works only because LinearLayout.LayoutParams was just assigned; the margins
            // take effect once the params are set back on the view.
            var layoutParams = ly.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(0, 55, 0, 0)
            ly.layoutParams = layoutParams
            img = ImageView(this)
            img.setImageResource(R.drawable.ic_bullet_point)
            img.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            layoutParams = img?.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(0, 25, 0, 0)
            layoutParams.gravity = Gravity.TOP
            img.layoutParams = layoutParams
            ly.addView(img)
            txt = TextView(this)
            txt.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            layoutParams = txt?.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(20, 0, 0, 0)
            txt.layoutParams = layoutParams
            txt.text = arrayText.getString(i)
            ly.addView(txt)
            lyTexto.addView(ly)
        }
    }


    /**
     * Button callback of the general error dialog; it always goes to payment methods with the back
     * stack cleared.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialog.dismiss()
        Router.goCajaFormasPago(this, clearStack = true)

    }

    private fun setclickImportante() {
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.goWebviewLanding(
                    this@CajaTelmexActivity,
                    "https://mitelmex.telmex.com/web/mitelmex-hogar/registro",
                    titleWebview = "Telmex"
                )
            }
        }
        val spannable = SpannableString("Importante: Para continuar con esta forma de pago es necesario tener una cuenta Mi Telmex. ¿Aún no la tienes? click aquí para crearla")
        val boldSpan = StyleSpan(Typeface.BOLD)
        // The indices are counted by hand: "click" starts at character 110, and "click aquí para
        // crearla" is 23 characters long, ending at the string's length of 133. Any change to the
        // text needs them recounted.
        spannable.setSpan(clickableSpan, 110, 133, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.bluish)),
            110,
            133,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Characters 0 to 11 cover exactly "Importante:".
        spannable.setSpan(boldSpan, 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        binding.tvImportante.text = spannable
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.tvImportante.movementMethod = LinkMovementMethod.getInstance()
    }



}
