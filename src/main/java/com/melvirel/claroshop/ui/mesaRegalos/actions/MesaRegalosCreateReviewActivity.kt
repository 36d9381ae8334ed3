/*
 * Collects a customer review made of a title, a description, a star rating and a recommendation
 * picked from ten tappable labels, then submits it through the view model. The labels act as a
 * single-choice group whose chosen text is kept in recomendado. The enviar handler checks the
 * inputs, has the view model build a JSON payload and send it, and observes the returned LiveData.
 * While loading it shows a dialog, it closes the screen on success and shows a snack on error.
 * init must run before enviar or sendReview because loading and customSnack are lateinit and are
 * assigned there.
 */
package com.melvirel.claroshop.ui.mesaRegalos.actions

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityMesaRegalosCreateReviewBinding
import com.melvirel.claroshop.ui.mesaRegalos.actions.viewModels.MesaRegalosOpinionesViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosCreateReviewActivity : Hilt_MesaRegalosCreateReviewActivity() {

    private val vm: MesaRegalosOpinionesViewModel by viewModels()
    private lateinit var binding: ActivityMesaRegalosCreateReviewBinding
    private lateinit var customSnack: CustomSnack
    private lateinit var loading: AlertDialog
    /**
     * "0" means that no label has been chosen yet; enviar refuses to submit while it holds that
     * value, and setActive replaces it with the tapped label's text.
     */
    var recomendado: String = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMesaRegalosCreateReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    fun init() {
        binding.toolbar.tvTitle.text = "Opiniones de los clientes"
        binding.toolbar.imgBack.setOnClickListener { finish() }

        // The dialog is built once here and then shown and dismissed repeatedly by sendReview as
        // the request status changes.
        loading = Dialogos.showLoading(this)

        customSnack = CustomSnack(this, binding.root)

        setActvivateRecomendar()
    }

    fun setActvivateRecomendar() {
        val ids =
            intArrayOf(
                R.id.tv_1,
                R.id.tv_2,
                R.id.tv_3,
                R.id.tv_4,
                R.id.tv_5,
                R.id.tv_6,
                R.id.tv_7,
                R.id.tv_8,
                R.id.tv_9,
                R.id.tv_10
            )
        // Every label gets the full id array so that setActive can reset all of them, not just the
        // tapped one.
        for (id in ids) {
            findViewById<TextView>(id).setOnClickListener {
                setActive(it as TextView, ids)
            }
        }
    }

    /**
     * Greys every label and then tints only the selected one, so exactly one label stays
     * highlighted; for example, tapping "7" after "3" leaves only "7" tinted and sets recomendado
     * to "7".
     */
    fun setActive(selected: TextView, textViews: IntArray) {
        for (id in textViews) {
            findViewById<TextView>(id).backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.gray_4
                )
            )
        }
        selected.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                R.color.main
            )
        )
        recomendado = selected.text as String
    }

    fun enviar(view: View) {
        val titulo = binding.edTitulo.text.toString().trim()
        val desc = binding.edDesc.text.toString().trim()
        val calificacion = binding.rating.rating

        var fields: Array<String> = arrayOf(titulo, desc)
        var inputs: Array<TextInputLayout> = arrayOf(binding.txtInputTitulo, binding.txtInputDesc)

        // Stops here when the utility reports a failed check on the title or description field.
        if (Utils.validateEmptyTextInputEditTextScrollToView(
                fields,
                inputs,
                false,
                binding.scrollView
            )
        ) return

        // A rating of zero stars blocks submission.
        if (calificacion <= 0) {
            customSnack.showMessage("Seleccione si nos recomendarías", Snackbar.LENGTH_LONG)
            return
        }

        if (recomendado == "0") {
            customSnack.showMessage("Seleccione si nos recomendarías", Snackbar.LENGTH_LONG)
            return
        }

        // The float rating is truncated, so 3.5 stars would be sent as 3.
        val obj = vm.createObjectSendReview(titulo, desc, calificacion.toInt(), recomendado)
        sendReview(obj)
    }

    /**
     * Only SUCCESS closes the screen; ERROR keeps the form filled so that the user can try again.
     */
    fun sendReview(obj: JSONObject) {
        val data = vm.addReview(obj)
        data.observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    finish()
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }
            }
        }
    }

    fun showError() {
        customSnack.showMessage("Inténtalo más tarde", Snackbar.LENGTH_LONG)
    }


}
