/*
 * Collects a new card's number, holder name, expiry month and year, and CVV, and mirrors each
 * entry live on a drawn card preview whose brand, colours and CVV length follow the leading
 * digits. onCreate reads the intent extras, builds the loading dialog and the month and year
 * picker dialogs, then wires the text and focus listeners. Typing the number sets typeTc, which
 * the focus listener, the CVV watcher and validate read later. When validate passes, the values
 * are copied into card, and an address observer on DireccionesViewModel picks the next screen from
 * the viewComing route.
 */
package com.melvirel.claroshop.ui.caja.formasPago.tc

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityCajaTarjetaCreditoAddBinding
import com.melvirel.claroshop.databinding.DialogFilterLikeListNewHeaderBinding
import com.melvirel.claroshop.models.ModelCreditCard
import com.melvirel.claroshop.models.ModelCreditoPayment
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.caja.formasPago.adapters.TestAdapter
import com.melvirel.claroshop.ui.miCuenta.direcciones.viewModels.DireccionesViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint(AppCompatActivity::class)
class CajaTarjetaCreditoAddActivity : Hilt_CajaTarjetaCreditoAddActivity() {
    private lateinit var binding: ActivityCajaTarjetaCreditoAddBinding
    private lateinit var dialogMes: Dialog
    private lateinit var dialogAnio: Dialog
    private lateinit var loading: AlertDialog
    private lateinit var customSnack: CustomSnack
    /**
     * Route code from the "viewComing" extra: 0 enables screen and click tagging and leads to
     * getDireccionesMiCuenta, 6 leads to getDirecciones, and any nonzero value shows imgStatus.
     */
    private var viewComing = 0
    /**
     * From the "viewComingCurretActivity" extra; the value 10 sets isClickYRecoge, and
     * getDirecciones forwards it to the add-address route.
     */
    private var viewComingCurretActivity = 0
    /**
     * Read only after a route passes validation, by getDireccionesMiCuenta or getDirecciones.
     */
    private val vmDirecciones: DireccionesViewModel by viewModels()
    /**
     * Taken from the "payment" extra; every router call that needs it runs inside payment?.let, so
     * a null payment skips that navigation.
     */
    private var payment : ModelCreditoPayment? = ModelCreditoPayment()
    /**
     * Filled by nextActivity just before navigation and handed to the router as the entered card.
     */
    private var card = ModelCreditCard()
    /**
     * Two-digit month text from the month dialog, for example "03" from "03 - Marzo"; validate
     * parses it with toInt.
     */
    private var mes = ""
    /**
     * Four-digit year text from the year dialog; stays empty until a year is tapped, even though
     * the first row is highlighted.
     */
    private var anio = ""
    /**
     * Brand key: the matched prefix string after validateTCPrefix, "0" after noValidTC, and empty
     * before any typing. Only AMEX_PREFIX changes the CVV length, label and face.
     */
    private var typeTc = ""
    private var cvv = ""
    private var cardNumber = ""
    private var cardName = ""
    private var titleFormaPago = "tc"
    private var isClickYRecoge = false

    /**
     * Prefixes are tested against the start of the typed number in the order Visa, Mastercard,
     * Amex, Carnet.
     */
    companion object {
        const val CARNET_PREFIX = "636318"
        const val AMEX_PREFIX = "3"
        const val MASTERCARD_PREFIX = "5"
        const val VISA_PREFIX = "4"
        const val VIEW_COMING_CREDITO_ACTIVITY = 0
        const val VIEW_COMING_TARJETA_CREDITO_EDIT_ACTIVITY = 1
    }


    /**
     * getDataIntent runs before init, so viewComing is already set when tagging and the back
     * button first use it. listeners runs last, after the views they touch are configured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCajaTarjetaCreditoAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getDataIntent()
        init()
        listeners()
    }

    fun getDataIntent(){
        viewComing = intent.getIntExtra("viewComing",0)
        if(viewComing == 0){
            TagueoKeys.tagueoScreen(binding.root.context, "ec_ccs_14")
        }
        viewComingCurretActivity = intent.getIntExtra("viewComingCurretActivity",0)
        // API 33 and later use the typed overload. Older versions cast the untyped result to a
        // non-null type, so the "payment" extra must be present there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            payment = intent.getSerializableExtra("payment", ModelCreditoPayment::class.java)
        }else{
            payment = intent.getSerializableExtra("payment") as ModelCreditoPayment
        }
        if(viewComing != 0){
            binding.imgStatus.visibility = View.VISIBLE
        }
        if(viewComingCurretActivity == 10){
            isClickYRecoge = true
        }

    }
    fun init(){
        binding.toolbar.tvTitle.text = "Agregar tarjeta"
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)
        binding.toolbar.imgBack.setOnClickListener {
            if(viewComing == 0){
                TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_14_2")
            }
            finish()
        }
        // Both picker dialogs are built once here; openFecha only shows them.
        dialogMesDialog()
        dialogAnioDialog()
    }
    fun listeners(){
        listenerCVV()
        // Every change to the number field re-brands the preview and then redraws the printed
        // number.
        Utils.afterTextChanged(binding.edNumTarjeta) { text ->
            val tam = text.length
           when{
               (tam == 0) -> {
                 noValidTC()
                 binding.cardNumber.text = "XXXX  XXXX  XXXX  XXXX"
               }
               (tam >= 1) ->{
                   when{
                       // Only the leading characters decide the brand. Amex gets a 15-character
                       // limit; the other brands keep the default 16.
                       text.startsWith(VISA_PREFIX) -> validateTCPrefix(prefix = VISA_PREFIX)
                       text.startsWith(MASTERCARD_PREFIX) -> validateTCPrefix(prefix = MASTERCARD_PREFIX)
                       text.startsWith(AMEX_PREFIX) -> validateTCPrefix(15, AMEX_PREFIX)
                       text.startsWith(CARNET_PREFIX) -> validateTCPrefix(prefix = CARNET_PREFIX)
                       else -> {
                           noValidTC()
                       }
                    }
               }
           }
            // Inserts a space after every fourth digit. count starts at 1, so a space follows
            // indexes 3, 7 and 11: "41112222" is shown as "4111 2222 ". The preview is reassigned
            // on each pass, so it ends with the full string.
            var carNumber = ""
            var i = 0
            var count = 1
            while (i < tam) {
                carNumber += if ((count % 4 == 0)) {
                    "${text[i]} "
                } else {
                    text[i].toString()
                }
                binding.cardNumber.text = carNumber
                count++
                i++
            }
        }

        // The preview shows the name trimmed; validate trims it again on its own.
        Utils.afterTextChanged(binding.edNombre) { text ->
            val name = text.trim()
            binding.cardName.text = name
        }
        // Pressing the IME Go action on the CVV field runs validate; returning true marks the
        // action as handled.
        binding.edCvv.setOnEditorActionListener { textView, actionID, _ ->
            if (actionID == EditorInfo.IME_ACTION_GO) {
               validate(textView)
                true
            } else false
        }
    }
    fun listenerCVV(){
        // One listener is shared by all three fields and branches on the focused view's id. typeTc
        // is read at focus time, so the CVV rules follow the number typed before.
        val listenerFocus = OnFocusChangeListener { view, hasFocus ->
            when{
                hasFocus-> {
                    when(view.id){
                      R.id.ed_cvv -> {
                          when(typeTc){
                              AMEX_PREFIX -> {
                                  // Amex: four digits, shown on the front label tvCvvAmex, and the
                                  // card stays on its front face.
                                  binding.edCvv.filters = arrayOf<InputFilter>(LengthFilter(4))
                                  binding.txtInputCvv.isHelperTextEnabled = true
                                  binding.txtInputCvv.helperText = "El CVV son 4 números que se localizan en la parte frontal de la tarjeta"
                                  binding.tvCvvAmex.visibility = View.VISIBLE
                              }
                              else -> {
                                  // Other brands: three digits, and the preview flips to its back
                                  // face.
                                  binding.edCvv.filters = arrayOf<InputFilter>(LengthFilter(3))
                                  binding.txtInputCvv.isHelperTextEnabled = true
                                  binding.txtInputCvv.helperText = "El CVV son 3 números y se localizan en la parte posterior de la tarjeta"
                                  showBack()
                              }
                          }
                      }
                      else -> {
                          // Focusing the name or number field flips back to the front only when
                          // the front is hidden, so a visible front is not animated again.
                          if (binding.cardFront.visibility == View.GONE) {
                             showfront()
                          }
                      }
                  }
                }
                else -> {
                    // Any field losing focus clears the CVV helper text, including the name and
                    // number fields.
                    binding.txtInputCvv.isHelperTextEnabled = false
                    binding.txtInputCvv.helperText = null
                }
            }
        }
        binding.edNombre.onFocusChangeListener = listenerFocus
        binding.edNumTarjeta.onFocusChangeListener = listenerFocus
        binding.edCvv.onFocusChangeListener = listenerFocus
        // Stores the CVV and mirrors it on the face the current brand uses.
        Utils.afterTextChanged(binding.edCvv) { text ->
            cvv = text
            when(typeTc){
                AMEX_PREFIX -> binding.tvCvvAmex.text = cvv
                else -> binding.tvCvv.text = cvv
            }
        }
    }
    /**
     * Fades the front out over 150 ms, then hides it and fades the back in from alpha 0. The whole
     * flip takes 300 ms.
     */
    private fun showBack() {
        binding.cardFront.animate()
            .alpha(0f)
            .setDuration(150)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.cardFront.visibility = View.GONE
                    binding.cardBack.alpha = 0f
                    binding.cardBack.visibility = View.VISIBLE
                    // Each view keeps the same animator, and showfront leaves an end listener on
                    // cardBack's. setListener(null) stops that listener from hiding the back again
                    // when this fade-in ends.
                    binding.cardBack.animate()
                        .alpha(1f)
                        .setDuration(150)
                        .setListener(null)
                }
            })
    }
    /**
     * Mirror of showBack: fades the back out, then fades the front in.
     */
    private fun showfront(){
        binding.cardBack.animate()
            .alpha(0f)
            .setDuration(150)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.cardBack.visibility = View.GONE
                    binding.cardFront.alpha = 0f
                    binding.cardFront.visibility = View.VISIBLE
                    // As in showBack, the listener is cleared so the fade-in does not re-run
                    // showBack's end handler on cardFront.
                    binding.cardFront.animate()
                        .alpha(1f)
                        .setDuration(150)
                        .setListener(null)
                }
            })

    }
    /**
     * Resets the preview to the unbranded state: typeTc becomes "0", the CVV field and labels are
     * cleared, and the default icon, gradient and tint are applied. The number field's length
     * filter stays as last set.
     */
    fun noValidTC(){
        titleFormaPago = "tc"
        typeTc = "0"
        binding.tvCvvAmex.visibility = View.GONE
        binding.tvCvvAmex.text = ""
        binding.edCvv.setText("")
        binding.tvCvv.text = "CVV"
        binding.icBanco.setImageResource(R.drawable.ic_tdc_default)
        binding.icBancoBack.setImageResource(R.drawable.ic_tdc_default)
        binding.cCardFront.background =
            ContextCompat.getDrawable(this, R.drawable.gradient_default)
        binding.cCardBack.background =
            ContextCompat.getDrawable(this, R.drawable.gradient_default)
        binding.tvDecoration.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.default_tc_color))
    }
    /**
     * Called on every keystroke while a prefix matches. It sets the number's maximum length, picks
     * an icon, gradient and tint per brand, and records typeTc. The else branch serves
     * VISA_PREFIX, the only other value passed in.
     */
    fun validateTCPrefix(length:Int = 16, prefix: String) {
        val filterArray = arrayOf<InputFilter>(LengthFilter(length))
        binding.edNumTarjeta.filters = filterArray
        val (icon,background,color) = when(prefix){
            AMEX_PREFIX -> {
                titleFormaPago = "amex"
                Triple(R.drawable.ic_american, R.drawable.gradient_tc_amex, R.color.default_tc_color)
            }
            MASTERCARD_PREFIX -> {
                titleFormaPago = "mastercard"
                Triple(R.drawable.ic_master_white, R.drawable.gradient_tc_mastercard, R.color.mastercard_color)
            }
            CARNET_PREFIX ->  {
                titleFormaPago = "carnet"
                Triple(R.drawable.ic_carnet, R.drawable.gradient_carnet, R.color.carnet_color)
            }
            else -> {
                titleFormaPago = "visa"
                Triple(R.drawable.ic_visa, R.drawable.gradient_tc_visa, R.color.visa_color)
            }

        }
        typeTc = prefix
        binding.icBanco.setImageResource(icon)
        binding.icBancoBack.setImageResource(icon)
        binding.cCardFront.background =
            ContextCompat.getDrawable(this, background)
        binding.cCardBack.background =
            ContextCompat.getDrawable(this, background)
        binding.tvDecoration.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, color))
    }
    /**
     * Chooses the picker by the clicked view's id; the isInitialized guards skip the call if init
     * has not built the dialog yet.
     */
    fun openFecha(view: View){
        when(view.id){
            R.id.ed_anio -> if (::dialogAnio.isInitialized) dialogAnio.show()
            R.id.ed_mes ->  if (::dialogMes.isInitialized) dialogMes.show()
        }
    }
    /**
     * Runs the checks in order: empty fields, full name, number length, then, only if all of those
     * pass, expiry and CVV. Each failing field shows its own error, and navigation follows only
     * when none fail.
     */
    fun validate(view: View){
        cardNumber = binding.edNumTarjeta.text.toString().trim()
        cardName = binding.edNombre.text.toString().trim()
        val dataValidate = arrayOf(cardNumber, cardName,mes,anio,cvv)
        val dataValidateInput = arrayOf(
            binding.txtInputNumTarjeta,
            binding.txtInputNombre,
            binding.txtInputMes,
            binding.txtInputAnio,
            binding.txtInputCvv
        )
        // The result seeds error; later checks can only set it to true, never clear it.
        var error = Utils.validateEmptyTextInputEditText(this,dataValidate,dataValidateInput,false)
        val filterArray =  arrayOf<InputFilter>(LengthFilter(16))
        var msj = "El número de tarjeta debe contener 16 dígitos"
        var length = 16
       // validamos que se completo el nombre
        if(cardName.split(" ").size < 2){
            error = true
            binding.txtInputNombre.isErrorEnabled = true
            binding.txtInputNombre.error = "El nombre completo debe tener al menos un nombre y 1 apellido"
        }

        // "3" equals AMEX_PREFIX; for Amex, the required length and message change to 15 digits.
        if(typeTc == "3"){
            binding.edNumTarjeta.filters = filterArray
            msj = "El número de tarjeta debe contener 15 dígitos"
            length = 15
        }

        //validamos número de tarjeta
        if(cardNumber.length < length ){
            error = true
            binding.txtInputNumTarjeta.isErrorEnabled = true
            binding.txtInputNumTarjeta.error = msj
        }else{
            binding.txtInputNumTarjeta.isErrorEnabled = false
            binding.txtInputNumTarjeta.error = null
        }
        // Date and CVV are checked only after the earlier checks pass, so mes and anio hold picker
        // values when they are parsed.
        if (!error) {
            //Validamos la fecha de vencimiento inválida
            val calendar: Calendar = Calendar.getInstance()
            // Calendar.MONTH counts from zero, hence the +1. In April, currentMonth is 3, so
            // months 01 to 03 of the current year are rejected and 04 is accepted. Earlier years
            // cannot be picked, because the year list starts at the current year.
            val currentMonth = calendar.get(Calendar.MONTH)
            val mesInt = mes.toInt()
            val calendarAño: Calendar = Calendar.getInstance()
            val currentYear = calendarAño.get(Calendar.YEAR)
            val anioInt = anio.toInt()
            if(mesInt < (currentMonth + 1) && anioInt == currentYear){
                error = true
                binding.txtInputMes.isErrorEnabled = true
                binding.txtInputMes.error = "El mes es incorrecto"
            }else{
                binding.txtInputMes.isErrorEnabled = false
                binding.txtInputMes.error = null
            }
            // tarjeta AMEX
            if(typeTc == AMEX_PREFIX){

                //Validamos el cvv
                if (cvv.length < 4){
                    // Amex needs 4 CVV digits; other brands need 3.
                    error = true
                    binding.txtInputCvv.isErrorEnabled = true
                    binding.txtInputCvv.error = "El cvv debe de contener 4 dígitos"
                }else{
                    binding.txtInputCvv.isErrorEnabled = false
                    binding.txtInputCvv.error = null
                }
            }else{
                //Validamos el cvv
                if (cvv.length < 3){
                    error = true
                    binding.txtInputCvv.isErrorEnabled = true
                    binding.txtInputCvv.error = "El cvv debe de contener 3 dígitos"
                }else{
                    binding.txtInputCvv.isErrorEnabled = false
                    binding.txtInputCvv.error = null
                }
            }

        }
        // Click tagging and navigation run only when every check has passed.
        if(!error){
            //Tagueo
            if(viewComing == 0){
                TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_14_1")
            }
            validateTarjeta()
       }
    }
    fun validateTarjeta(){
        nextActivity()
    }
    /**
     * Copies the validated fields into card, then routes by viewComing: 0 uses the account's
     * address list and 6 uses getDirecciones. Any other value stops after the copy.
     */
    fun nextActivity(){
        card.pan = cardNumber
        card.nombre = cardName
        card.expiracion_mes = mes
        card.expiracion_anio = anio
        card.cvv2 = cvv
        when (viewComing) {
            0 -> getDireccionesMiCuenta()
            6 -> validateDirecciones()
        }
    }
    private fun getDireccionesMiCuenta() {
        // Observes the account-address LiveData, which shows loading while pending and parses the
        // body on HTTP 200. A non-empty "address" array opens the address list with it; an empty
        // array opens the add-address screen. Non-200 success and ERROR both go to the general
        // error screen.
        vmDirecciones.direccionesMiCuenta.observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    if (response.code == 200) {
                        loading.dismiss()
                        response.data?.let { it ->
                            val json = convertToObject(it.string())
                            if (json.has("data")) {
                                // Assumes that when "data" exists, it holds an "address" array.
                                val _adress = json.getJSONObject("data").getJSONArray("address")
                                if (_adress.length() > 0){
                                    payment?.let {
                                        RouterCredito.goToListAddress(
                                            this@CajaTarjetaCreditoAddActivity,
                                            _adress,
                                            card,
                                            it
                                        )
                                    }
                                }else{
                                    payment?.let {
                                        Router.goTarjetaCreditoDireccionAdd(
                                            this@CajaTarjetaCreditoAddActivity,
                                            viewComing,
                                            card,
                                            it
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        Router.goGeneralError(this, true, true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this, true, true)
                }
            }
        }
    }
    fun validateDirecciones(){
            getDirecciones()
    }

    fun getDirecciones(){
        // Like getDireccionesMiCuenta, but with existing addresses it routes by isClickYRecoge.
        // When that is true, it goes straight to add-address with viewComingCurretActivity;
        // otherwise it opens the address screen without payment. With no addresses, it always goes
        // to add-address.
        vmDirecciones.direcciones_2.observe(this){ response ->
            when(response.status){
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    if(response.code == 200) {
                        loading.dismiss()
                        response.data?.let {
                            val json = convertToObject(it.string())
                            if (json.has("data")) {
                                val _adress = json.getJSONObject("data").getJSONArray("address")
                                if (_adress.length() > 0){
                                    if(isClickYRecoge){
                                        payment?.let { it1 ->
                                            Router.goTarjetaCreditoDireccionAdd(
                                                this@CajaTarjetaCreditoAddActivity,
                                                viewComing,
                                                card,
                                                it1,
                                                false,
                                                viewComingCurretActivity
                                            )
                                        }
                                    }else{
                                        Router.goTarjetaCreditoDireccion(
                                            this@CajaTarjetaCreditoAddActivity,
                                            viewComing,
                                            card
                                        )
                                    }
                                }else{
                                    payment?.let { it1 ->
                                        Router.goTarjetaCreditoDireccionAdd(
                                            this@CajaTarjetaCreditoAddActivity,viewComing, card, it1, false,
                                            viewComingCurretActivity
                                        )
                                    }
                                }
                            }
                        }
                    }else{
                        Router.goGeneralError(this, true, true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // A 401 goes to the session-closed screen instead of the general error.
                    if(response.code == 401){
                        Router.goCajaSesionClose(this)
                    }else {
                        Router.goGeneralError(this, true, true)
                    }

                }
            }
        }
    }
    /**
     * Builds the month picker. Each entry reads "MM - Name", and a tap stores the first token as
     * mes, puts the full label in the field, and shows the first two characters on the preview.
     * For example, "09 - Septiembre" gives mes "09".
     */
    private fun dialogMesDialog() {
        val array : ArrayList<String> = arrayListOf("01 - Enero","02 - Febrero","03 - Marzo","04 - Abril","05 - Mayo","06 - Junio","07 - Julio",
        "08 - Agosto","09 - Septiembre","10 - Octubre","11 - Noviembre","12 - Diciembre")
        dialogMes = Dialog(this)
        dialogMes.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val bindingDialog = DialogFilterLikeListNewHeaderBinding.inflate(LayoutInflater.from(this))
        dialogMes.setContentView(bindingDialog.root)
        bindingDialog.tvTitle.text = "Mes"
        val adapter = TestAdapter(this, array)
        bindingDialog.listView.adapter = adapter
        bindingDialog.listView.onItemClickListener= AdapterView.OnItemClickListener { parent, arg1, position, arg3 ->
            adapter.setSelectedIndex(position)
            dialogMes.dismiss()
            val selectMes = array[position]
            mes = selectMes.split(" ")[0]
            binding.edMes.setText(selectMes)
            binding.tvMes.text = selectMes.substring(0,2)
        }
    }
    /**
     * Builds the year picker with the current year Y and the ten after it, Y to Y+10, 11 entries
     * in all. The first row is highlighted, but anio is set only on tap; the preview shows the
     * last two digits through substring(2, 4).
     */
    private fun dialogAnioDialog() {
        val array: ArrayList<String> = arrayListOf()
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        array.add(currentYear.toString())
        for (i in 1..10) {
            val year = currentYear + i
            array.add("" + year)
        }
        dialogAnio = Dialog(this)
        dialogAnio.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val bindingDialog = DialogFilterLikeListNewHeaderBinding.inflate(LayoutInflater.from(this))
        dialogAnio.setContentView(bindingDialog.root)
        bindingDialog.tvTitle.text = "Año"
        val adapter = TestAdapter(this, array)
        bindingDialog.listView.adapter = adapter
        adapter.setSelectedIndex(0)
        bindingDialog.listView.onItemClickListener= AdapterView.OnItemClickListener { parent, arg1, position, arg3 ->
            adapter.setSelectedIndex(position)
            dialogAnio.dismiss()
            anio = array[position]
            binding.edAnio.setText(anio)
            binding.tvAnio.text = anio.substring(2, 4)
        }
    }


}
