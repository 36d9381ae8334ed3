/*
 * Runs a two-step code screen for a credit application. The server issues a five-character code,
 * or one arrives as the "nip" extra. The user types it into five single-character boxes and then
 * types it again into a second row of five to confirm. A full first row sends REGISTRO. A 200 sets
 * validado and unlocks the confirm row. The validate button then sends VALIDAR only when the
 * confirm row equals nip. A 200 from VALIDAR chains into aceptarCredito, which posts the caller's
 * form with user and device fields and opens the success screen. Each request goes through
 * vmCredito as an observed stream that toggles the shared loading dialog, and a countdown timer
 * clears and locks all ten boxes when the code expires.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityCreaTuNipactivityBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.ui.credito.usuarioSincredito.CreditoValidateStatusViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.UtilsFunctions.toEditable
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.singular.sdk.Singular
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

/**
 * Hilt entry point; the generated Hilt_CreaTuNIPActivity base is the superclass, so
 * preferencesManager is filled in during super.onCreate, before the rest of onCreate reads
 * anything.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CreaTuNIPActivity : Hilt_CreaTuNIPActivity() {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate; every later
     * binding use shares this one instance.
     */
    private val binding by lazy { ActivityCreaTuNipactivityBinding.inflate(layoutInflater) }
    /**
     * Supplies the user id and stored device identifiers that aceptarCredito adds to formulario.
     */
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    /**
     * Scoped to this activity; each validateNip or aceptarCredito call returns a new stream that
     * is observed with this activity as owner.
     */
    private val vmCredito: CreditoValidateStatusViewModel by viewModels()
    private var countDownTimer: CountDownTimer? = null
    /**
     * Form data from the caller; aceptarCredito adds user and device keys to this same object
     * before sending it.
     */
    private var formulario = JSONObject()
    /**
     * The expected code: taken from the "nip" extra, or replaced by the "nip" of each successful
     * GENERAR. The confirm row must equal it before VALIDAR is sent, and an empty value at start
     * makes initUi request a new code.
     */
    private var nip = ""
    /**
     * text1 to text10 each hold at most one character, the last one typed into the matching box;
     * validate joins text1..text5 and isEmptyCode joins text6..text10.
     */
    var text1 = ""
    var text2 = ""
    var text3 = ""
    private var text4 = ""
    private var text5 = ""
    private var text6 = ""
    private var text7 = ""
    private var text8 = ""
    private var text9 = ""
    private var text10 = ""
    /**
     * counter and minutero are the seconds and minutes stepped by the timer's onTick;
     * newCountDownTimer resets both.
     */
    private var counter = 60
    /**
     * Whether the terms text is currently expanded; flipped by the tvLeerMas click.
     */
    private var leer_mas = false
    private var minutero = 0
    /**
     * True only after a REGISTRO request returns 200, until the next generar. It gates the
     * confirm-row checks in isEmptyCode and whether the button is re-enabled there.
     */
    private var validado = false
    /**
     * All ten boxes in screen order, filled at the end of initInputsText; used to enable, lock or
     * clear both rows at once.
     */
    private var arrayInputs = ArrayList<TextInputEditText>()
    /**
     * Passed unchanged as the last argument of Dialogos.showDialogCreditoErrorSimple in
     * showGenericError.
     */
    private var VIEW_COMING_REQUEST_SHORT = 53
    /**
     * Created in initUi before any request can run; every request's LOADING state shows it, and
     * its SUCCESS, ERROR and catch paths dismiss it.
     */
    private lateinit var loading: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        TagueoKeys.tagueoScreen(this, "sccs_21")
        // getExtras must run before initUi, because initUi branches on nip and reads the "min"
        // extra for the timer.
        getExtras()
        initUi()
        initListeners()
    }

    private fun getExtras() {
        // Parses the "formulario" extra into the form object that aceptarCredito later sends; nip
        // keeps the given value until a GENERAR response replaces it.
        formulario = JSONObject(intent.getStringExtra("formulario").toString())
        nip = intent.getStringExtra("nip").toString()
    }

    /**
     * Builds the screen and decides where the code comes from. loading must exist before generar,
     * which shows it on LOADING. initInputsText must run before either branch so that arrayInputs
     * is filled by the time the GENERAR response or the timer's onFinish enables, locks or clears
     * it.
     */
    private fun initUi() {
        loading = Dialogos.showLoadingCredit(this)
        initToolbar()
        initInputsText()
        // No code from the caller means the server is asked for one. Otherwise the given code is
        // shown and the timer runs from the "min" extra in minutes, 2 when absent; no GENERAR is
        // sent in that case.
        if (nip.isEmpty()) {
            generar()
        } else {
            binding.tvCodigo.text =
                Html.fromHtml("<b><big>" + intent.getStringExtra("nip") + "</font></b></big>", Html.FROM_HTML_MODE_LEGACY)
            newCountDownTimer(intent.getIntExtra("min", 2))
        }
    }

    /**
     * Wires the validate button, the resend link, the terms toggle and tap-to-copy on the shown
     * code.
     */
    private fun initListeners() {
        binding.apply {
            btnValidar.setOnClickListener {
                try {
                    // Disabled at once so repeated taps cannot start two requests. isEmptyCode
                    // turns it back on for every path that sends no request, and the VALIDAR and
                    // acceptance handlers re-enable it on their error paths.
                    btnValidar.isEnabled = false
                    isEmptyCode()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // A new code replaces the old one; generar also clears validado, so the first row has
            // to be registered again.
            tvGenerarNuevoCodigo.setOnClickListener {
                TagueoKeys.tagueoClick(this@CreaTuNIPActivity, "sccs_21_4")
                generar()
            }

            tvLeerMas.setOnClickListener {
                TagueoKeys.tagueoClick(this@CreaTuNIPActivity, "sccs_21_2")
                // Swaps tvTerminos between the shortened and the full terms text and flips the
                // link label; leer_mas records which one is shown.
                if (leer_mas) {
                    leer_mas = false
                    tvLeerMas.text = "Leer más"
                    tvTerminos.text =
                        "Al ingresar el código, autorizo expresamente a Tienda Ejemplo, S. A. de C. V. para realizar las investigaciones sobre mi comportamiento crediticio …"
                } else {
                    leer_mas = true
                    tvLeerMas.text = "Leer menos"
                    tvTerminos.text =
                        "Al ingresar el código, autorizo expresamente a Tienda Ejemplo, S. A. de C. V. para realizar las investigaciones " +
                                "sobre mi comportamiento crediticio en las Sociedades de Información Crediticia (SIC) que considere oportunas. " +
                                "Conozco la naturaleza y el alcance de la información que se solicitará, el uso que se le dará y que se pueden hacer " +
                                "consultas periódicas de mi historial crediticio. Estoy de acuerdo en que esta autorización será válida por 3 años a partir de hoy, " +
                                "y es apropiada siempre que mantengamos una relación legal. Acepto que este documento sigue siendo propiedad de Tienda Ejemplo, " +
                                "S. A. de C. V. para efectos de control y cumplimiento del artículo 28 de la LRSIC."
                }
            }

            // Tapping the shown code copies it to the clipboard, from where a paste into any box
            // is spread over its row.
            tvCodigo.setOnClickListener {
                this@CreaTuNIPActivity.copyCode()
            }
        }
    }

    /**
     * Sets up the ten single-character boxes: tiet1..tiet5 form the entry row and tiet6..tiet10
     * the confirm row. Key listeners handle backspace on an empty box. onChange handlers keep one
     * character per box, move focus forward and detect a five-character paste. The confirm row
     * starts locked until REGISTRO succeeds.
     */
    private fun initInputsText() {
        binding.apply {
            // On delete in an empty box, focus moves to the previous box with the cursor at its
            // end. tiet1 and tiet6 are the first of their rows, so they refocus themselves.
            // Returning false leaves the key event unconsumed, so the box still handles the
            // delete.
            tiet1.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (tiet1.text.toString().trim().isEmpty()) {
                        tiet1.requestFocus()
                        tiet1.setSelection(tiet1.text?.length.orZero())
                    }
                }
                false
            }
            tiet2.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (tiet2.text.toString().trim().isEmpty()) {
                        tiet1.requestFocus()
                        tiet1.setSelection(tiet1.text?.length.orZero())
                    }
                }
                false
            }
            tiet3.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (tiet3.text.toString().trim().isEmpty()) {
                        tiet2.requestFocus()
                        tiet2.setSelection(tiet2.text?.length.orZero())
                    }
                }
                false
            }
            tiet4.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (tiet4.text.toString().trim().isEmpty()) {
                        tiet3.requestFocus()
                        tiet3.setSelection(tiet3.text?.length.orZero())
                    }
                }
                false
            }
            tiet5.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (tiet5.text.toString().trim().isEmpty()) {
                        tiet4.requestFocus()
                        tiet4.setSelection(tiet4.text?.length.orZero())
                    }
                }
                false
            }
            // Each onChange handler follows one pattern. A trimmed length of 5 is treated as a
            // paste and spread over the row. Exactly one character is stored in the text variable
            // and focus moves on; in the entry row validate is then called. Any other length keeps
            // only the last character: typing 7 into a box holding 3 gives "37", which is
            // rewritten to "7".
            UtilsFunctions.onChange(tiet1) {
                // Only the first three boxes reset their own background here. tiet4, tiet5 and the
                // confirm row reset their til container on a single character and hide
                // tv_mensaje_error instead.
                tiet1.background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_normal)
                if (tiet1.text.toString().trim().length == 5) {
                    pasteTextValidation1(it)
                } else {
                    // The length check runs on the untrimmed text, so a lone space passes it while
                    // trim stores "" in text1; validate then sees a joined code shorter than 5 and
                    // sends nothing.
                    if (!TextUtils.isEmpty(tiet1.text) && tiet1.text.toString().length == 1) {
                        text1 = tiet1.text.toString().trim { it <= ' ' }
                        tiet2.requestFocus()
                        validate()
                    } else {
                        text1 = tiet1.text.toString().trim().takeLast(1)
                        if (text1.trim().isNotEmpty()) {
                            tiet1.text = text1.toEditable()
                        }
                    }
                }
            }
            UtilsFunctions.onChange(tiet2) {
                tiet2.background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_normal)

                if (tiet2.text.toString().trim().length == 5) {
                    pasteTextValidation1(it)
                } else {
                    if (!TextUtils.isEmpty(tiet2.text) && tiet2.text.toString().length == 1) {
                        text2 = tiet2.text.toString().trim().takeLast(1)
                        tiet3.requestFocus()
                        validate()
                    } else {
                        text2 = tiet2.text.toString().trim().takeLast(1)
                        if (text2.trim().isNotEmpty()) {
                            tiet2.text = text2.toEditable()
                        } else {
                            // An emptied box, from backspace, sends focus back to the previous box
                            // with the cursor at its end so deleting can continue leftwards.
                            tiet1.requestFocus()
                            tiet1.setSelection(tiet1.text?.length.orZero())
                        }
                    }
                }
            }
            UtilsFunctions.onChange(tiet3) {
                tiet3.background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_normal)

                if (tiet3.text.toString().trim().length == 5) {
                    pasteTextValidation1(it)
                } else {
                    if (!TextUtils.isEmpty(tiet3.text) && tiet3.text.toString().length == 1) {
                        text3 = tiet3.text.toString().trim().takeLast(1)
                        tiet4.requestFocus()
                        validate()
                    } else {
                        text3 = tiet3.text.toString().trim().takeLast(1)
                        if (text3.trim().isNotEmpty()) {
                            tiet3.text = text3.toEditable()
                        } else {
                            tiet2.requestFocus()
                            tiet2.setSelection(tiet2.text?.length.orZero())
                        }
                    }
                }
            }
            UtilsFunctions.onChange(tiet4) {
                // By view binding naming this is the view bound as tvMensajeError. Note that the
                // confirm-row handlers also hide this entry-row message rather than
                // tvMensajeError2.
                findViewById<View>(R.id.tv_mensaje_error).visibility = View.GONE
                if (tiet4.text.toString().trim().length == 5) {
                    pasteTextValidation1(it)
                } else {
                    if (!TextUtils.isEmpty(tiet4.text) && tiet4.text.toString().length == 1) {
                        text4 = tiet4.text.toString().trim().takeLast(1)
                        // focusSearch finds the next focusable view to the right in the layout
                        // instead of naming tiet5; the ?. call skips the move when none is found.
                        tiet4.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                        til4.background = ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.border_circle_normal
                        )
                        validate()
                    } else {
                        text4 = tiet4.text.toString().trim().takeLast(1)
                        if (text4.trim().isNotEmpty()) {
                            tiet4.text = text4.toEditable()
                        } else {
                            tiet3.requestFocus()
                            tiet3.setSelection(tiet3.text?.length.orZero())
                        }
                    }
                }
            }
            UtilsFunctions.onChange(tiet5) {
                findViewById<View>(R.id.tv_mensaje_error).visibility = View.GONE
                if (tiet5.text.toString().trim().length == 5) {
                    pasteTextValidation1(it)
                } else {
                    // The last box of the entry row moves focus nowhere; validate starts REGISTRO
                    // once all five variables hold one character.
                    if (!TextUtils.isEmpty(tiet5.text) && tiet5.text.toString().length == 1) {
                        text5 = tiet5.text.toString().trim().takeLast(1)
                        til5.background = ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.border_circle_normal
                        )
                        validate()
                    } else {
                        text5 = tiet5.text.toString().trim().takeLast(1)
                        if (text5.trim().isNotEmpty()) {
                            tiet5.text = text5.toEditable()
                        } else {
                            tiet4.requestFocus()
                            tiet4.setSelection(tiet4.text?.length.orZero())
                        }
                    }
                }
            }

            tiet6.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (tiet6.text.toString().trim().isEmpty()) {
                        tiet6.requestFocus()
                        tiet6.setSelection(tiet6.text?.length.orZero())
                    }
                }
                false
            }
            tiet7.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (tiet7.text.toString().trim().isEmpty()) {
                        tiet6.requestFocus()
                        tiet6.setSelection(tiet6.text?.length.orZero())
                    }
                }
                false
            }
            tiet8.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (tiet8.text.toString().trim().isEmpty()) {
                        tiet7.requestFocus()
                        tiet7.setSelection(tiet7.text?.length.orZero())
                    }
                }
                false
            }
            tiet9.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (tiet9.text.toString().trim().isEmpty()) {
                        tiet8.requestFocus()
                        tiet8.setSelection(tiet8.text?.length.orZero())
                    }
                }
                false
            }
            tiet10.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (tiet10.text.toString().trim().isEmpty()) {
                        tiet9.requestFocus()
                        tiet9.setSelection(tiet9.text?.length.orZero())
                    }
                }
                false
            }
            // Confirm-row handlers never call validate: the confirm code is only checked when
            // btnValidar is pressed. A five-character paste fills tiet6..tiet10 through
            // pasteTextValidation2.
            UtilsFunctions.onChange(tiet6) {
                findViewById<View>(R.id.tv_mensaje_error).visibility = View.GONE
                if (tiet6.text.toString().trim().length == 5) {
                    pasteTextValidation2(it)
                } else {
                    if (!TextUtils.isEmpty(tiet6.text) && tiet6.text.toString().length == 1) {
                        text6 = tiet6.text.toString().trim { it <= ' ' }
                        tiet7.requestFocus()
                        til6.background = ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.border_circle_normal
                        )
                    } else {
                        text6 = tiet6.text.toString().trim().takeLast(1)
                        if (text6.trim().isNotEmpty()) {
                            tiet6.text = text6.toEditable()
                        }
                    }
                }
            }
            UtilsFunctions.onChange(tiet7) {
                findViewById<View>(R.id.tv_mensaje_error).visibility = View.GONE

                if (tiet7.text.toString().trim().length == 5) {
                    pasteTextValidation2(it)
                } else {
                    if (!TextUtils.isEmpty(tiet7.text) && tiet7.text.toString().length == 1) {
                        tiet8.requestFocus()
                        text7 = tiet7.text.toString().trim { it <= ' ' }
                        til7.background = ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.border_circle_normal
                        )
                    } else {
                        text7 = tiet7.text.toString().trim().takeLast(1)
                        if (text7.trim().isNotEmpty()) {
                            tiet7.text = text7.toEditable()
                        } else {
                            tiet6.requestFocus()
                            tiet6.setSelection(tiet6.text?.length.orZero())
                        }
                    }
                }
            }
            UtilsFunctions.onChange(tiet8) {
                findViewById<View>(R.id.tv_mensaje_error).visibility = View.GONE

                if (tiet8.text.toString().trim().length == 5) {
                    pasteTextValidation2(it)
                } else {
                    if (!TextUtils.isEmpty(tiet8.text) && tiet8.text.toString().length == 1) {
                        text8 = tiet8.text.toString().trim { it <= ' ' }
                        tiet9.requestFocus()
                        til8.background = ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.border_circle_normal
                        )
                    } else {
                        text8 = tiet8.text.toString().trim().takeLast(1)
                        if (text8.trim().isNotEmpty()) {
                            tiet8.text = text8.toEditable()
                        } else {
                            tiet7.requestFocus()
                            tiet7.setSelection(tiet7.text?.length.orZero())
                        }
                    }
                }
            }
            UtilsFunctions.onChange(tiet9) {
                findViewById<View>(R.id.tv_mensaje_error).visibility = View.GONE

                if (tiet9.text.toString().trim().length == 5) {
                    pasteTextValidation2(it)
                } else {
                    if (!TextUtils.isEmpty(tiet9.text) && tiet9.text.toString().length == 1) {
                        text9 = tiet9.text.toString().trim { it <= ' ' }
                        tiet10.requestFocus()
                        til9.background = ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.border_circle_normal
                        )
                    } else {
                        text9 = tiet9.text.toString().trim().takeLast(1)
                        if (text9.trim().isNotEmpty()) {
                            tiet9.text = text9.toEditable()
                        } else {
                            tiet8.requestFocus()
                            tiet8.setSelection(tiet8.text?.length.orZero())
                        }
                    }
                }
            }
            UtilsFunctions.onChange(tiet10) {
                findViewById<View>(R.id.tv_mensaje_error).visibility = View.GONE
                if (tiet10.text.toString().trim().length == 5) {
                    pasteTextValidation2(it)
                } else {
                    // tiet10 is the last box, so no focus move follows a single character.
                    if (!TextUtils.isEmpty(tiet10.text) && tiet10.text.toString().length == 1) {
                        text10 = tiet10.text.toString().trim { it <= ' ' }
                        til10.background = ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.border_circle_normal
                        )
                    } else {
                        text10 = tiet10.text.toString().trim().takeLast(1)
                        if (text10.trim().isNotEmpty()) {
                            tiet10.text = text10.toEditable()
                        } else {
                            tiet9.requestFocus()
                            tiet9.setSelection(tiet9.text?.length.orZero())
                        }
                    }
                }
            }

            // Built after the listeners; GENERAR and REGISTRO responses and the timer's onFinish
            // act on this list.
            arrayInputs = arrayListOf(
                tiet1,
                tiet2,
                tiet3,
                tiet4,
                tiet5,
                tiet6,
                tiet7,
                tiet8,
                tiet9,
                tiet10
            )
            // The confirm row stays locked until handleResponseRegistro enables it.
            disable(arrayListOf(tiet6, tiet7, tiet8, tiet9, tiet10), false)
        }
    }

    /**
     * Spreads the first five characters of a paste over tiet1..tiet5; for example "48213" puts 4
     * in tiet1 through 3 in tiet5. Clearing all five first means the row reads as complete only
     * once tiet5 is written. A value shorter than five characters makes substring throw, and the
     * empty catch leaves the row as far as it was written.
     */
    fun pasteTextValidation1(textPaste: String) {
        try {
            if (textPaste.isNotEmpty()) {
                binding.tiet1.text = "".toEditable()
                binding.tiet2.text = "".toEditable()
                binding.tiet3.text = "".toEditable()
                binding.tiet4.text = "".toEditable()
                binding.tiet5.text = "".toEditable()

                binding.tiet1.text = textPaste.substring(0, 1).toEditable()
                binding.tiet2.text = textPaste.substring(1, 2).toEditable()
                binding.tiet3.text = textPaste.substring(2, 3).toEditable()
                binding.tiet4.text = textPaste.substring(3, 4).toEditable()
                binding.tiet5.text = textPaste.substring(4, 5).toEditable()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Confirm-row counterpart of pasteTextValidation1 for tiet6..tiet10; it sends nothing itself,
     * so the pasted code is checked only when btnValidar is pressed.
     */
    private fun pasteTextValidation2(textPaste: String) {
        try {
            if (textPaste.isNotEmpty()) {
                binding.tiet6.text = "".toEditable()
                binding.tiet7.text = "".toEditable()
                binding.tiet8.text = "".toEditable()
                binding.tiet9.text = "".toEditable()
                binding.tiet10.text = "".toEditable()

                binding.tiet6.text = textPaste.substring(0, 1).toEditable()
                binding.tiet7.text = textPaste.substring(1, 2).toEditable()
                binding.tiet8.text = textPaste.substring(2, 3).toEditable()
                binding.tiet9.text = textPaste.substring(3, 4).toEditable()
                binding.tiet10.text = textPaste.substring(4, 5).toEditable()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * The progress bar is fixed at 100; the navigation button tags the click and closes the
     * screen.
     */
    private fun initToolbar() {
        binding.toolbarNipGenerate.apply {
            determinateBar.progress = 100
            toolbar.setNavigationOnClickListener {
                TagueoKeys.tagueoClick(this@CreaTuNIPActivity, "sccs_21_3")
                finish()
            }
        }
    }

    /**
     * Called from each entry-row box after a single character is entered. It sends REGISTRO only
     * when all five boxes are non-empty and text1..text5 join to exactly five characters, so a box
     * whose stored value is "" blocks the request.
     */
    internal fun validate() {
        binding.tvMensajeError.visibility = View.GONE
        if (!TextUtils.isEmpty(binding.tiet1.text) && !TextUtils.isEmpty(binding.tiet2.text)
            && !TextUtils.isEmpty(binding.tiet3.text) && !TextUtils.isEmpty(binding.tiet4.text)
            && !TextUtils.isEmpty(binding.tiet5.text)
        ) {
            // Example: boxes 4, 8, 2, 1, 3 give "48213", length 5, so registro("48213") runs. Any
            // edit that leaves the row full sends another REGISTRO, until a 200 locks the row.
            val newNip = text1 + text2 + text3 + text4 + text5
            if (newNip.length == 5) {
                registro(newNip)
                Utils.hideKeyboard(this)
            }
        }
    }

    /**
     * Runs when btnValidar is pressed. If the first row is incomplete, that row is marked in
     * error. If the first row is complete, the confirm row is checked only after REGISTRO has
     * succeeded (validado). A full confirm row is sent as VALIDAR only when it equals nip, the
     * code from the "nip" extra or the one generated last.
     */
    @Throws(JSONException::class)
    private fun isEmptyCode() {
        // Only the confirm-row message is hidden here; the entry-row message is set in the
        // branches below.
        binding.tvMensajeError2.visibility = View.GONE
        if (!TextUtils.isEmpty(binding.tiet1.text) && !TextUtils.isEmpty(binding.tiet2.text)
            && !TextUtils.isEmpty(binding.tiet3.text) && !TextUtils.isEmpty(binding.tiet4.text)
            && !TextUtils.isEmpty(binding.tiet5.text)
        ) {
            // Before REGISTRO succeeds, a tap with a full entry row only re-enables the button;
            // the confirm row is still locked and nothing is sent.
            if (!validado) binding.btnValidar.isEnabled = true
            if (TextUtils.isEmpty(binding.tiet6.text) || TextUtils.isEmpty(binding.tiet7.text)
                || TextUtils.isEmpty(binding.tiet8.text) || TextUtils.isEmpty(binding.tiet9.text)
                || TextUtils.isEmpty(binding.tiet10.text)
            ) {
                // An incomplete confirm row before validado produces no message, since that row is
                // still locked.
                if (validado) {
                    binding.tvMensajeError2.text = "Campos vacios"
                    binding.tvMensajeError2.visibility = View.VISIBLE
                    binding.btnValidar.isEnabled = true
                    setError2()
                }
            } else {
                if (validado) {
                    // The check is local. Only a match with nip sends VALIDAR, for example nip
                    // "48213" and boxes 4, 8, 2, 1, 3. The button stays disabled while that
                    // request runs.
                    val newCode = text6 + text7 + text8 + text9 + text10
                    if (newCode.length == 5 && (newCode == nip)) {
                        TagueoKeys.tagueoClick(this, "sccs_21_1")
                        validar(newCode)
                        Utils.hideKeyboard(this)
                    } else {
                        binding.tvMensajeError2.setTextColor(Color.RED)
                        binding.tvMensajeError2.visibility = View.VISIBLE
                        binding.tvMensajeError2.text = "Los valores no coinciden"
                        binding.btnValidar.isEnabled = true
                        setError2()

                    }
                }
            }
        } else {
            // Entry row incomplete: a message shows under it, the button is re-enabled and all
            // five boxes get red borders.
            binding.tvMensajeError.text = "Campos vacios"
            binding.tvMensajeError.visibility = View.VISIBLE
            binding.btnValidar.isEnabled = true
            setError1()
        }
    }


    /**
     * Requests a new code with tipo GENERAR. validado is cleared first, so an earlier REGISTRO no
     * longer unlocks the confirm row. LOADING shows the dialog. SUCCESS parses the body, and ERROR
     * passes the error body, when present, to the same handler with the response code. The outer
     * catch covers exceptions raised while building or subscribing, not ones raised later inside
     * the observer.
     */
    fun generar() {
        validado = false
        try {
            val data = JSONObject()
            data.put("tipo", "GENERAR")

            vmCredito.validateNip(data).observe(this) {
                it.let { response ->
                    when (response.status) {
                        NetworkResponse.Status.LOADING -> {
                            loading.show()
                        }

                        NetworkResponse.Status.SUCCESS -> {
                            loading.dismiss()
                            try {
                                val jsonObject = convertToObject(response.data?.string())
                                handleResponseGenerar(response.code, jsonObject)
                            } catch (e: Exception) {
                                // A body that fails to parse is only printed and recorded; no
                                // dialog is shown.
                                handleResponseException(e)
                            }
                        }

                        NetworkResponse.Status.ERROR -> {
                            loading.dismiss()
                            if (response.error != null) {
                                handleResponseGenerar(response.code, response.error)
                            } else {
                                // ERROR without an error body gets a generic retry dialog.
                                Dialogos.showError(this, "Inténtalo más tarde")
                            }
                        }

                        else -> {}
                    }
                }
            }
        } catch (_: Exception) {
            loading.dismiss()
        }
    }

    /**
     * 200: nip takes the new code, the code is shown, all boxes are enabled and cleared, and then
     * the confirm row is locked again, leaving only the entry row open. timeRefresh is the timer
     * length in minutes. 400 with codMen shows the message and locks all ten boxes. A missing key
     * throws JSONException, which the SUCCESS path logs through handleResponseException.
     */
    private fun handleResponseGenerar(code: Int, jsonObject: JSONObject) {
        when (code) {
            200 -> {
                nip = jsonObject.getString("nip")
                binding.tvCodigo.text =
                    Html.fromHtml("<b><big>" + jsonObject.getString("nip") + "</font></b></big>", Html.FROM_HTML_MODE_LEGACY)
                // Enabling all boxes must come before locking the confirm row; reversing the two
                // calls would leave all ten open.
                disable(arrayInputs, true)
                setEmpty(arrayInputs)
                disable(arrayListOf(binding.tiet6, binding.tiet7, binding.tiet8, binding.tiet9, binding.tiet10), false)
                newCountDownTimer(jsonObject.getInt("timeRefresh"))
            }

            400 -> {
                if (jsonObject.has("codMen")) {
                    val msj = jsonObject.getString("codMen")
                    Dialogos.showError(this, msj)
                    disable(arrayInputs, false)
                } else {
                    Dialogos.showError(this, "Algo ocurrio, Inténtalo más tarde")
                }
            }

            else -> {
                Dialogos.showError(this, "Inténtalo más tarde")
            }
        }
    }


    /**
     * Sends the user's entry-row code with tipo REGISTRO. The parameter nip shadows the field, so
     * the field keeps the server's code. Status handling follows the same pattern as generar.
     */
    fun registro(nip: String) {
        try {
            val data = JSONObject()
            data.put("NIP", nip)
            data.put("tipo", "REGISTRO")
            vmCredito.validateNip(data).observe(this) {
                it.let { response ->
                    when (response.status) {
                        NetworkResponse.Status.LOADING -> loading.show()
                        NetworkResponse.Status.SUCCESS -> {
                            loading.dismiss()
                            try {
                                val jsonObject = convertToObject(response.data?.string())
                                handleResponseRegistro(response.code, jsonObject)
                            } catch (e: Exception) {
                                handleResponseException(e)
                            }
                        }

                        NetworkResponse.Status.ERROR -> {
                            loading.dismiss()
                            if (response.error != null) {
                                handleResponseRegistro(response.code, response.error)
                            } else {
                                Dialogos.showError(this, "Inténtalo más tarde")
                            }
                        }

                        else -> {}
                    }
                }
            }
        } catch (_: Exception) {
            loading.dismiss()
        }
    }

    /**
     * 200 sets validado and flips the rows: all boxes are enabled, then the entry row is locked,
     * so only the confirm row takes input. The entry row gets success borders and tvMensajeError a
     * new text color. A 400 whose codMen is exactly "Los Nips no coinciden" is shown inline under
     * the entry row with red borders; any other codMen opens a dialog.
     */
    private fun handleResponseRegistro(code: Int, jsonObject: JSONObject) {
        when (code) {
            200 -> {
                validado = true
                val enc = arrayListOf(binding.tiet1, binding.tiet2, binding.tiet3, binding.tiet4, binding.tiet5)
                disable(arrayInputs, true)
                disable(enc, false)
                binding.tvMensajeError.setTextColor(Color.parseColor("#368D30"))
                setSuccess1()
            }

            400 -> {
                if (jsonObject.has("codMen")) {
                    val msj = jsonObject.getString("codMen")
                    if (msj == "Los Nips no coinciden") {
                        binding.tvMensajeError.setTextColor(Color.RED)
                        binding.tvMensajeError.visibility = View.VISIBLE
                        binding.tvMensajeError.text = "Los valores no coinciden"
                        setError1()
                    } else {
                        Dialogos.showError(this, msj)
                    }
                } else {
                    Dialogos.showError(this, "Algo ocurrio, Inténtalo más tarde")
                }
            }

            else -> {
                Dialogos.showError(this, "Algo ocurrio, Inténtalo más tarde")
            }
        }
    }


    /**
     * Sends the confirmed code with tipo VALIDAR. Unlike generar and registro, the ERROR and
     * parse-failure paths re-enable btnValidar, since isEmptyCode left it disabled for this
     * request.
     */
    fun validar(nip: String) {
        try {
            val data = JSONObject()
            data.put("NIP", nip)
            data.put("tipo", "VALIDAR")
            vmCredito.validateNip(data).observe(this) {
                it.let { response ->
                    when (response.status) {
                        NetworkResponse.Status.LOADING -> {
                            loading.show()
                        }

                        NetworkResponse.Status.SUCCESS -> {
                            loading.dismiss()
                            try {
                                val jsonObject = convertToObject(response.data?.string())
                                handleResponseValidar(response.code, jsonObject)
                            } catch (e: Exception) {
                                binding.btnValidar.isEnabled = true
                                handleResponseException(e)
                            }
                        }

                        NetworkResponse.Status.ERROR -> {
                            loading.dismiss()
                            binding.btnValidar.isEnabled = true
                            if (response.error != null) {
                                handleResponseValidar(response.code, response.error)
                            } else {
                                Dialogos.showError(this, "Inténtalo más tarde")
                            }
                        }

                        else -> {}
                    }
                }
            }
        } catch (_: Exception) {
            loading.dismiss()
        }
    }

    /**
     * 200 moves straight on to aceptarCredito and leaves the button disabled. 400 and other codes
     * re-enable it. A "Los Nips no coinciden" codMen is shown inline under the confirm row with
     * red borders; other messages appear in a dialog.
     */
    private fun handleResponseValidar(code: Int, jsonObject: JSONObject) {
        when (code) {
            200 -> {
                aceptarCredito()
            }

            400 -> {
                binding.btnValidar.isEnabled = true
                if (jsonObject.has("codMen")) {
                    val msj = jsonObject.getString("codMen")
                    if (msj == "Los Nips no coinciden") {
                        binding.tvMensajeError2.setTextColor(Color.RED)
                        binding.tvMensajeError2.visibility = View.VISIBLE
                        binding.tvMensajeError2.text = "Los valores no coinciden"
                        setError2()
                    } else {
                        Dialogos.showError(this, msj)
                    }
                } else {
                    Dialogos.showError(this, "Algo ocurrio, Inténtalo más tarde")
                }
            }

            else -> {
                binding.btnValidar.isEnabled = true
                Dialogos.showError(this, "Algo ocurrio, Inténtalo más tarde")
            }
        }
    }


    /**
     * Adds User_id, App_instance, ip, Dispositivo_Ori, Reference and Aifa to formulario, the
     * stored values coming from preferencesManager. It then posts the form only if the stored user
     * id is non-empty. JSONObject.put replaces existing keys, so a repeated call does not
     * duplicate fields. The catch dismisses the dialog and re-enables the button.
     */
    fun aceptarCredito() {
        try {
            formulario.put("User_id", preferencesManager.idUser)
            formulario.put(
                "App_instance",
                preferencesManager.getStringPrefVal("firebaseInstanceId")
            )
            formulario.put("ip", "0.0.0.0")
            formulario.put("Dispositivo_Ori", "Android")
            formulario.put("Reference", preferencesManager.getStringPrefVal("id_referido"))
            formulario.put("Aifa", preferencesManager.getStringPrefVal("advertisingID"))
            val idUser = preferencesManager.idUser
            // The keys are written before this check, so formulario is changed even when no
            // request is sent.
            if (!idUser.isNullOrEmpty()) {
                vmCredito.aceptarCredito(formulario).observe(this) {
                    it.let { response ->
                        when (response.status) {
                            NetworkResponse.Status.LOADING -> {
                                loading.show()
                            }

                            NetworkResponse.Status.SUCCESS -> {
                                loading.dismiss()
                                try {
                                    val jsonObject = convertToObject(response.data?.string())
                                    handleResponseAceptarCredito(response.code, jsonObject)
                                } catch (e: Exception) {
                                    binding.btnValidar.isEnabled = true
                                    handleResponseException(e)
                                }
                            }

                            NetworkResponse.Status.ERROR -> {
                                loading.dismiss()
                                binding.btnValidar.isEnabled = true
                                if (response.error != null) {
                                    handleResponseAceptarCredito(response.code, response.error)
                                } else {
                                    Dialogos.showError(this, "Inténtalo más tarde")
                                }
                            }

                            else -> {}
                        }
                    }
                }
            } else {
                // With no user id, the id and stored name are joined with a colon for the
                // Crashlytics log, an exception is recorded and a dialog asks the user to sign in
                // again.
                val valores = """${preferencesManager.idUser}:${
                    preferencesManager.getStringPrefVal("name")
                }"""
                FirebaseCrashlytics.getInstance()
                    .log("Parametros requestshort en CreaTuNip vacios $valores")
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Algunos valores para evalucación requestshort en CreaTuNip vacios"))
                Dialogos.showDialogSimple(
                    this,
                    "",
                    "Datos incorrectos, si el error persiste vuelva a iniciar sesión.",
                    false
                )
            }
        } catch (_: Exception) {
            loading.dismiss()
            binding.btnValidar.isEnabled = true
        }
    }

    /**
     * 200 with tipo "0" counts as accepted. With notificacion, mensaje1 and mensaje2 go to
     * goSuccess. Otherwise folio goes with an empty second value. With neither key nothing further
     * happens. getString throws on a missing tipo, and the SUCCESS path's catch re-enables the
     * button and logs it.
     */
    private fun handleResponseAceptarCredito(code: Int, jsonObject: JSONObject) {
        when (code) {
            200 -> {
                val tipo = jsonObject.getString("tipo")
                if (tipo == "0") {
                    if (jsonObject.has("notificacion")) {
                        val msj1 = jsonObject.getString("mensaje1")
                        val msj2 = jsonObject.getString("mensaje2")
                        // tagueo runs before navigating, on both success branches.
                        tagueo()
                        goSuccess(msj1, msj2)
                    } else {
                        if (jsonObject.has("folio")) {
                            tagueo()
                            val folio = jsonObject.getString("folio")
                            goSuccess(folio, "")
                        }
                    }
                } else {
                    // Any tipo other than "0" re-enables the button and hands the whole body to
                    // showDialogErrorNotification.
                    binding.btnValidar.isEnabled = true
                    showDialogErrorNotification(jsonObject)
                }
            }

            400 -> {
                binding.btnValidar.isEnabled = true
                if (jsonObject.has("codMen")) {
                    val msj = jsonObject.getString("codMen")
                    Dialogos.showError(this, msj)
                } else {
                    Dialogos.showError(this, "Algo ocurrio, Inténtalo más tarde")
                }
            }

            else -> {
                binding.btnValidar.isEnabled = true
                Dialogos.showError(this, "Algo ocurrio, Inténtalo más tarde")
            }
        }
    }


    /**
     * valor is assigned straight to isEnabled, so disable(list, true) enables the boxes and
     * disable(list, false) locks them.
     */
    private fun disable(inputs: ArrayList<TextInputEditText>, valor: Boolean) {
        for (editText in inputs) {
            editText.isEnabled = valor
        }
    }

    private fun setEmpty(inputs: ArrayList<TextInputEditText>) {
        for (editText in inputs) {
            editText.setText("")
        }
    }


    /**
     * Opens the success screen with "folio" and "tiempo" extras; the notificacion branch passes
     * mensaje1 and mensaje2 in these two extras. The button is re-enabled first, and this activity
     * is not finished.
     */
    private fun goSuccess(folio: String, tiempo: String) {
        binding.btnValidar.isEnabled = true
        val intent = Intent(this, SolicitudCreditoSuccessActivity::class.java).apply {
            putExtra("folio", folio)
            putExtra("tiempo", tiempo)
        }
        startActivity(intent)
    }

    /**
     * Starts a timer of minutos minutes that ticks every second; minutos = 2 gives 120000 ms and
     * 120 ticks. It first hides both messages, shows the code card and hides the expired layout
     * and resend card.
     */
    private fun newCountDownTimer(minutos: Int) {
        binding.tvMensajeError.visibility = View.GONE
        binding.tvMensajeError2.visibility = View.GONE
        counter = 60
        countDownTimer = null
        minutero = minutos - 1
        binding.cvResendCode.show(false)
        binding.lyCodigoVencido.visibility = View.GONE
        binding.cvCodigo.show()
        countDownTimer = object : CountDownTimer((minutos * 60000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // counter counts down from 60 on each tick. Each time it reaches 0, minutero drops
                // by one and counter restarts; with minutos = 2, minutero starts at 1 and reaches
                // 0 after 60 ticks. Nothing here updates the screen.
                counter--
                if (minutos > 0) {
                    if (counter == 0) {
                        minutero--
                        counter = 60
                    }
                }
            }

            // On expiry the code card is replaced by the expired layout and resend card, all ten
            // boxes are locked and emptied, and both rows' borders and messages are reset. nip and
            // validado keep their values; only generar replaces them.
            override fun onFinish() {
                binding.lyCodigoVencido.visibility = View.VISIBLE
                binding.cvCodigo.show(false)
                binding.cvResendCode.show()
                disable(arrayInputs, false)
                setEmpty(arrayInputs)
                resetError1()
                resetError2()
            }
        }.start()
    }

    private fun tagueo() {
        // Reports the completed registration to Singular and to analytics under the same event
        // name; it is called from both accepted branches of handleResponseAceptarCredito.
        Singular.event("registro_credito")
        val bundle = Bundle()
        bundle.putInt("registro_credito", 1)
        TagueoModel.tagueoAnalitycs(this, "registro_credito", bundle)
    }

    @Throws(JSONException::class)
    private fun showDialogErrorNotification(data: JSONObject) {
        // Shows the full error dialog when notificacion exists and otherwise falls back to
        // showGenericError. A missing mensaje1 or mensaje2 throws inside the try, which records
        // the exception and also falls back. A JSONException raised by showGenericError in the
        // catch leaves this method.
        try {
            if (data.has("notificacion")) {
                val notificacion = data.getString("notificacion")
                val leyenda1 = data.getString("mensaje1")
                val leyenda2 = data.getString("mensaje2")
                Dialogos.showDialogErrorFull(this, notificacion, leyenda1, leyenda2)
            } else {
                showGenericError(data)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            showGenericError(data)
        }
    }

    private fun copyCode() {
        // Copies tvCodigo's text, the code rendered from HTML, to the clipboard as plain text
        // under the description "label" and confirms with a toast.
        val clipboard: ClipboardManager =
            binding.root.context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(
            "label",
            binding.tvCodigo.text
        )
        clipboard.setPrimaryClip(clip)
        Toast.makeText(binding.root.context, "Código copiado", Toast.LENGTH_SHORT).show()
    }

    /**
     *
     *********************************************FUNCIONES PARA RESETEAR COLOR BORDES*************************************
     *
     ***/
    private fun setError1() {
        // Red borders on the entry-row containers, used for the empty and mismatch cases; the
        // message text and visibility are set by the caller.
        binding.til1.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_red)
        binding.til2.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_red)
        binding.til3.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_red)
        binding.til4.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_red)
        binding.til5.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_red)
    }

    private fun setError2() {
        // Confirm-row counterpart of setError1, used by isEmptyCode and the VALIDAR mismatch.
        binding.til6.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_red)
        binding.til7.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_red)
        binding.til8.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_red)
        binding.til9.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_red)
        binding.til10.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_red)
    }

    private fun resetError1() {
        // Restores normal borders on the entry row and hides its message; the timer's onFinish is
        // the only caller.
        binding.til1.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_normal)
        binding.til2.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_normal)
        binding.til3.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_normal)
        binding.til4.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_normal)
        binding.til5.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_normal)
        binding.tvMensajeError.show(false)
    }

    private fun resetError2() {
        // Confirm-row counterpart of resetError1, also called only from the timer's onFinish.
        binding.til6.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_normal)
        binding.til7.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_normal)
        binding.til8.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_normal)
        binding.til9.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_normal)
        binding.til10.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_normal)
        binding.tvMensajeError2.show(false)
    }

    private fun setSuccess1() {
        // Only the entry row has a success state, set after REGISTRO returns 200.
        binding.til1.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_success)
        binding.til2.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_success)
        binding.til3.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_success)
        binding.til4.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_success)
        binding.til5.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.border_circle_success)
    }

    @Throws(JSONException::class)
    private fun showGenericError(data: JSONObject) {
        // Needs leyenda1, leyenda2 and tipo in data; a missing key throws JSONException to the
        // caller. tipo is read as an Int here, while handleResponseAceptarCredito reads the same
        // key as a String.
        val leyenda1 = data.getString("leyenda1")
        val leyenda2 = data.getString("leyenda2")
        Dialogos.showDialogCreditoErrorSimple(
            this,
            leyenda1,
            leyenda2,
            data.getInt("tipo"),
            VIEW_COMING_REQUEST_SHORT
        )
    }


    private fun handleResponseException(exception: Exception, mensaje: String = "") {
        // Prints the exception and records it to Crashlytics; a dialog appears only for a
        // non-empty mensaje. Every call in this class passes only the exception, so parse failures
        // are logged without a dialog.
        exception.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(exception)
        if (mensaje.isNotEmpty()) {
            Dialogos.showError(this, mensaje)
        }
    }

    fun goBack(view: View) {
        // Closes the screen without the click tag that the toolbar's navigation sends; it takes a
        // View as click handlers do.
        finish()
    }
}
