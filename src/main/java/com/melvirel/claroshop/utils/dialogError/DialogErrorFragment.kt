/*
 * Shows a full-screen, non-cancelable credit-application outcome dialog; the screen is picked by
 * dataError.idShow and filled with mensaje1 and mensaje2. onCreateView returns the lazily inflated
 * binding root. onViewCreated then runs setupView, which calls one show* method to toggle the
 * three included layouts (vInfo, vError, vErrorGeneric), and then initListeners. Every home button
 * goes through invokeAction, which logs a click tag for the current idShow and then calls
 * onCloseAction. The dialog also dismisses itself when paused.
 */
package com.melvirel.claroshop.utils.dialogError

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.FragmentDialogErrorBinding
import com.melvirel.claroshop.models.ModelDataErrorDialog
import com.melvirel.claroshop.utils.Utils.Companion.toHtmlSpan
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import dagger.hilt.android.AndroidEntryPoint

/**
 * The close callback and the error data come in through the constructor and are read by setupView
 * and invokeAction.
 */
@AndroidEntryPoint(DialogFragment::class)
class DialogErrorFragment(
    private val onCloseAction: () -> Unit,
    private val dataError:ModelDataErrorDialog,
) : Hilt_DialogErrorFragment() {


    /**
     * Inflated on first access with the fragment's layoutInflater, so onCreateView and every show*
     * method work on the same view tree.
     */
    private val  binding by lazy { FragmentDialogErrorBinding.inflate(layoutInflater) }
    /**
     * These ids are matched against dataError.idShow in both setupView and invokeAction. Any other
     * value takes the generic-error screen and logs no tag.
     */
    companion object{
        val DIALOG_ERROR_PROCESS_VALIDATE = 1
        val DIALOG_ERROR_ATTEMPTS_EXCEEDED = 2
        val DIALOG_ERROR_NOT_ACCEPTED = 3
        val DIALOG_ERROR_CREDIT_NOT_ELEGIBLE = 4
        val DIALOG_ERROR_REJECTED = 5
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With cancel disabled, back presses and outside touches do not close the dialog, so the
        // home buttons and onPause are the only ways out.
        isCancelable = false
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        initListeners()
    }
    private  fun setupView() =  with(binding) {

        // Exactly one branch runs. For example, idShow 3 calls showNotAccepted, and idShow 0 or 9
        // falls to showGenericError.
        when(dataError.idShow){
            DIALOG_ERROR_PROCESS_VALIDATE -> { showValidateLayout()}
            DIALOG_ERROR_ATTEMPTS_EXCEEDED -> { showNumberAttemps() }
            DIALOG_ERROR_NOT_ACCEPTED -> { showNotAccepted() }
            DIALOG_ERROR_CREDIT_NOT_ELEGIBLE -> { showNotEligible()  }
            DIALOG_ERROR_REJECTED ->{ showRejected() }
            else -> { showGenericError()}
        }



    }
    /**
     * Listeners are attached to all three layouts whatever the screen, and all three lead to the
     * same invokeAction.
     */
    private fun initListeners() = with(binding) {
        vInfo.btnHome.setOnClickListener {
            invokeAction()
        }
        vError.btnHome.setOnClickListener {
            invokeAction()
        }
        vErrorGeneric.btnHome.setOnClickListener {
            invokeAction()
        }
    }
    private  fun invokeAction(){

        // There is no else branch, so the generic-error screen closes without sending a tag.
        when(dataError.idShow) {
            DIALOG_ERROR_PROCESS_VALIDATE -> {
                TagueoKeys.tagueoClick(binding.root.context,"sccs_22")
            }
            DIALOG_ERROR_ATTEMPTS_EXCEEDED -> {
                TagueoKeys.tagueoClick(binding.root.context,"sccs_23")
            }
            DIALOG_ERROR_NOT_ACCEPTED -> {
                TagueoKeys.tagueoClick(binding.root.context,"sccs_26")
            }
            DIALOG_ERROR_CREDIT_NOT_ELEGIBLE -> {
                TagueoKeys.tagueoClick(binding.root.context,"sccs_24")
            }
            DIALOG_ERROR_REJECTED -> {
                TagueoKeys.tagueoClick(binding.root.context,"sccs_27")
            }
        }
        // Runs after the tag for every idShow, including unmatched ones.
        onCloseAction()
    }

    /**
     * mensaje1 is put inside the bold wait-time text. Only the first tip row stays visible.
     */
    private  fun showNumberAttemps(){
        with(binding) {
            vInfo.root.show(false)
            vError.root.show(true)
            vError.tvSubtitle.text = ("<font color=#4a4a4a > Has llegado al límite de intentos para escanear tus documentos. Pero puedes intentarlo" +
                    " nuevamente en <b>${dataError.mensaje1}.</b> </font>").toHtmlSpan()
            vError.ly1.tvTexto.text = "<font color=#4a4a4a >Una buena iluminación y una superficie firme para documentos nítidos.</font>".toHtmlSpan()
            vError.ly2.root.show(false)
            vError.ly3.root.show(false)
        }
    }
    /**
     * No value from dataError is used here. The subtitle is hidden and all three tip rows are
     * filled.
     */
    private  fun showNotEligible(){

        with(binding) {
            vInfo.root.show(false)
            vError.root.show(true)
            vError.tvTitle.text = "Lamentablemente, no eres elegible para Crédito Claro Shop"
            vError.tvSubtitle.show(false)
            vError.tvRecommend.text =  "Te sugerimos:"
            vError.ly1.tvTexto.text = "<font color=#4a4a4a >Aprovechar tu <b>cuenta Claro Shop</b> para todas tus compras.</font>".toHtmlSpan()
            vError.ly2.tvTexto.text = "<font color=#4a4a4a ><b>Elevar tu calificación</b> en el Buró de crédito.</font>".toHtmlSpan()
            vError.ly3.tvTexto.text = "<font color=#4a4a4a >¡Inténtalo de nuevo más adelante!</font>".toHtmlSpan()
        }

    }
    /**
     * mensaje1 is the wait period before retrying. The default action image is swapped for the
     * rejected one, and a bottom recommendation is shown.
     */
    private fun showNotAccepted(){

        with(binding) {
            vInfo.root.show(false)
            vError.root.show(true)
            vError.tvTitle.text = "Tu solicitud de crédito no fue aprobada."
            vError.tvSubtitle.text = "No te desanimes, puedes volver a intentarlo dentro de <b>${dataError.mensaje1}.</b>".toHtmlSpan()
            vError.tvRecommend.text =  "Utiliza este tiempo para:"

            vError.tvRecommendBottom.show()
            vError.imvShowAction.show(false)
            vError.imvShowActionRejected.show()
            vError.tvRecommendBottom.show()
            vError.ly1.tvTexto.text = "<font color=#4a4a4a >Trabaja en <b>mejorar tu calificación</b> en Buró de crédito.</font>".toHtmlSpan()
            vError.ly2.root.show(false)
            vError.ly3.root.show(false)


        }
    }
    /**
     * Uses no dataError values. It fills two tip rows and hides the third.
     */
    private fun showRejected(){

        with(binding) {
            vInfo.root.show(false)
            vError.root.show(true)
            vError.tvTitle.text = "Tu solicitud de crédito no fue aprobada."
            vError.tvSubtitle.show(false)
            vError.tvRecommend.text =  "Te sugerimos:"
            vError.ly1.tvTexto.text = "<font color=#4a4a4a >Asegúrate que los documentos que nos proporcionaste sean <b>consistentes y correctos.</b></font>".toHtmlSpan()
            vError.ly2.tvTexto.text = "<font color=#4a4a4a >Revisar tu <b>historial crediticio</b> para futuras solicitudes.</font>".toHtmlSpan()
            vError.ly3.root.show(false)
        }
    }

    /**
     * Only vInfo is shown here, and vError and vErrorGeneric keep their layout visibility.
     * mensaje1 becomes the folio prefixed with '#', and mensaje2 is the maximum number of hours.
     */
    private  fun showValidateLayout() {
        with(binding) {
            vInfo.tvFolioUser.text = "#${dataError.mensaje1}"
            vInfo.root.show(true)
            vInfo.tvTimeValidate.text = Html.fromHtml("<font color=#4a4a4a > Te notificaremos si tu solicitud es aceptada dentro de máximo <b>${dataError.mensaje2} hrs.</b> </font>", Html.FROM_HTML_MODE_LEGACY)

        }
    }


    /**
     * Hides both specific layouts and shows the generic one.
     */
    private fun showGenericError() {
        with(binding) {
            vInfo.root.show(false)
            vError.root.show(false)
            vErrorGeneric.root.show()
            // Each message is compared by its text. An empty value, or one whose text is "null" in
            // any letter case, leaves the layout's default title or subtitle in place. For
            // example, a mensaje1 that prints as "NULL" keeps the default title.
            if(dataError.mensaje1.toString().isNotEmpty()){
                if(dataError.mensaje1.toString().lowercase() != "null") {
                    vErrorGeneric.tvTitle.text = dataError.mensaje1.toString()
                }
            }
            if(dataError.mensaje2.toString().isNotEmpty()){
                if(dataError.mensaje2.toString().lowercase() != "null") {
                    vErrorGeneric.tvSubtitle.text = Html.fromHtml("<font color=#4a4a4a > ${dataError.mensaje2}</b> </font>", Html.FROM_HTML_MODE_LEGACY)
                }
            }

        }
    }


    /**
     * The dialog window uses the DialogThemeFull style instead of the default dialog theme.
     */
    override fun getTheme(): Int {
       return  R.style.DialogThemeFull
    }

    override fun onPause() {
        super.onPause()
        // Closing on pause skips invokeAction, so onCloseAction is not called and no tag is
        // logged.
        dismiss()
    }

}
