/*
 * Shows one of several credit-application result screens, chosen from a ModelDataErrorDialog
 * passed in the launching intent under "dataError". onCreate reads that extra, then initUi uses
 * its idShow to pick a panel: the pending-validation panel (vInfo), the shared error panel
 * (vError) filled with text for that case, or the generic error panel. Every home button goes
 * through invokeAction, which sends a click tag keyed by the same idShow and then calls
 * Router.goHome. modelDataError is the only shared state; it is set once in getExtras and read by
 * every display method.
 */
package com.melvirel.claroshop.ui.credito.notificaciones

import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivityNotificacionesCreditoBinding
import com.melvirel.claroshop.models.ModelDataErrorDialog
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.tagueo.TagueoKeys

class NotificacionesCreditoActivity : AppCompatActivity() {

    /**
     * Lazy, so the binding is first inflated by setContentView in onCreate and every later access
     * reuses that same view tree.
     */
    private val binding by lazy { ActivityNotificacionesCreditoBinding.inflate(layoutInflater) }
    /**
     * Stays null when the extra is absent or cannot be read; display methods use safe calls, so a
     * field may be interpolated as the text "null".
     */
    private var modelDataError: ModelDataErrorDialog? = null

    /**
     * These idShow values select both the layout in initUi and the tag in invokeAction; any other
     * value leads to the generic error screen.
     */
    companion object {
        val DIALOG_ERROR_PROCESS_VALIDATE = 1
        val DIALOG_ERROR_ATTEMPTS_EXCEEDED = 2
        val DIALOG_ERROR_NOT_ACCEPTED = 3
        val DIALOG_ERROR_CREDIT_NOT_ELEGIBLE = 4
        val DIALOG_ERROR_REJECTED = 5
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // getExtras must run before initUi, which reads modelDataError, and after setContentView,
        // because its catch block already changes views.
        this.getExtras()
        this.initUi()
        this.initListeners()
    }

    private fun getExtras() {
        try {
            this.modelDataError =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Uses the typed overload on API 33+; on older versions, a missing extra is cast
                // from null to a non-null type, which throws and lands in the catch.
                this.intent.getSerializableExtra("dataError", ModelDataErrorDialog::class.java)
            } else {
                this.intent.getSerializableExtra("dataError") as ModelDataErrorDialog
            }
        } catch (e: Exception) {
            // initUi runs after this with a null model, so it reaches showGenericError again and
            // shows the same panel.
            showGenericError()
        }
    }

    private fun initUi() {
        val id = this.modelDataError?.idShow

        // A null model also makes id null, so this check sends it to the generic screen instead of
        // the when.
        if (this.modelDataError != null) {
            when (id) {
                DIALOG_ERROR_PROCESS_VALIDATE -> {
                    this.showValidateLayout()
                }
                DIALOG_ERROR_ATTEMPTS_EXCEEDED -> {
                    this.showNumberAttemps()
                }
                DIALOG_ERROR_NOT_ACCEPTED -> {
                    this.showNotAccepted()
                }
                DIALOG_ERROR_CREDIT_NOT_ELEGIBLE -> {
                    this.showNotEligible()
                }
                DIALOG_ERROR_REJECTED -> {
                    this.showRejected()
                }
                else -> {
                    this.showGenericError()
                }
            }

        } else {
            this.showGenericError()
        }
    }

    private fun initListeners() {
        // Back navigation is disabled on this screen
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // The callback is registered as enabled, so this empty body consumes every back
                // press and the user can leave only through a home button.
                override fun handleOnBackPressed() {
                }
            }
        )
        // All three panels' home buttons share invokeAction, so whichever panel is visible behaves
        // the same.
        this.binding.vInfo.btnHome.setOnClickListener {
            this.invokeAction()
        }

        this.binding.vError.btnHome.setOnClickListener {
            this.invokeAction()
        }

        this.binding.vErrorGeneric.btnHome.setOnClickListener {
            this.invokeAction()
        }
    }

    private fun invokeAction() {
        // For example, idShow 3 logs "sccs_26"; a null or unlisted id matches no branch, so no tag
        // is sent, but goHome still runs.
        when (this.modelDataError?.idShow) {
            DIALOG_ERROR_PROCESS_VALIDATE -> {
                TagueoKeys.tagueoClick(binding.root.context, "sccs_22")
            }
            DIALOG_ERROR_ATTEMPTS_EXCEEDED -> {
                TagueoKeys.tagueoClick(binding.root.context, "sccs_23")
            }
            DIALOG_ERROR_NOT_ACCEPTED -> {
                TagueoKeys.tagueoClick(binding.root.context, "sccs_26")
            }
            DIALOG_ERROR_CREDIT_NOT_ELEGIBLE -> {
                TagueoKeys.tagueoClick(binding.root.context, "sccs_24")
            }
            DIALOG_ERROR_REJECTED -> {
                TagueoKeys.tagueoClick(binding.root.context, "sccs_27")
            }
        }
        Router.goHome(this, true, true)
    }

    /**
     * mensaje1 is shown as the waiting time before another attempt; ly2 and ly3 are hidden so only
     * the single tip in ly1 remains.
     */
    private fun showNumberAttemps() {
        this.binding.vInfo.root.show(false)
        this.binding.vError.root.show(true)

        this.binding.vError.tvSubtitle.text = Utils.toHtmlSpan("<font color=#4a4a4a > Has llegado al límite de intentos para escanear tus documentos. Pero puedes intentarlo nuevamente en <b>${this.modelDataError?.mensaje1}.</b> </font>")
        this.binding.vError.ly1.tvTexto.text = Utils.toHtmlSpan("<font color=#4a4a4a >Una buena iluminación y una superficie firme para documentos nítidos.</font>")

        this.binding.vError.ly2.root.show(false)
        this.binding.vError.ly3.root.show(false)
    }

    private fun showNotEligible() {
        this.binding.vInfo.root.show(false)
        this.binding.vError.root.show(true)

        // This case keeps all three tip rows visible and hides the subtitle.
        this.binding.vError.tvTitle.text = "Lamentablemente, no eres elegible para Crédito Claro Shop"
        this.binding.vError.tvSubtitle.show(false)
        this.binding.vError.tvRecommend.text = "Te sugerimos:"

        this.binding.vError.ly1.tvTexto.text = Utils.toHtmlSpan("<font color=#4a4a4a >Aprovechar tu <b>cuenta Claro Shop</b> para todas tus compras.</font>")
        this.binding.vError.ly2.tvTexto.text = Utils.toHtmlSpan("<font color=#4a4a4a ><b>Elevar tu calificación</b> en el Buró de crédito.</font>")
        this.binding.vError.ly3.tvTexto.text = Utils.toHtmlSpan("<font color=#4a4a4a >¡Inténtalo de nuevo más adelante!</font>")
    }

    private fun showNotAccepted() {
        this.binding.vInfo.root.show(false)
        this.binding.vError.root.show(true)

        this.binding.vError.tvTitle.text = "Tu solicitud de crédito no fue aprobada."
        this.binding.vError.tvSubtitle.text = Utils.toHtmlSpan("No te desanimes, puedes volver a intentarlo dentro de <b>${this.modelDataError?.mensaje1}.</b>")
        this.binding.vError.tvRecommend.text = "Utiliza este tiempo para:"

        // Swaps the action image for its rejected variant and reveals the bottom recommendation
        // text.
        this.binding.vError.tvRecommendBottom.show()
        this.binding.vError.imvShowAction.show(false)
        this.binding.vError.imvShowActionRejected.show()
        this.binding.vError.tvRecommendBottom.show()

        this.binding.vError.ly1.tvTexto.text = Utils.toHtmlSpan("<font color=#4a4a4a >Trabaja en <b>mejorar tu calificación</b> en Buró de crédito.</font>")

        this.binding.vError.ly2.root.show(false)
        this.binding.vError.ly3.root.show(false)
    }

    /**
     * Shows two tips and hides the third row and the subtitle.
     */
    private fun showRejected() {
        this.binding.vInfo.root.show(false)
        this.binding.vError.root.show(true)

        this.binding.vError.tvTitle.text = "Tu solicitud de crédito no fue aprobada."

        this.binding.vError.tvSubtitle.show(false)
        this.binding.vError.tvRecommend.text = "Te sugerimos:"

        this.binding.vError.ly1.tvTexto.text = Utils.toHtmlSpan("<font color=#4a4a4a >Asegúrate que los documentos que nos proporcionaste sean <b>consistentes y correctos.</b></font>")
        this.binding.vError.ly2.tvTexto.text = Utils.toHtmlSpan("<font color=#4a4a4a >Revisar tu <b>historial crediticio</b> para futuras solicitudes.</font>")

        this.binding.vError.ly3.root.show(false)
    }

    private fun showValidateLayout() {
        // mensaje1 is shown as a folio number prefixed with "#", and mensaje2 is shown as the
        // maximum hours before notification.
        this.binding.vInfo.tvFolioUser.text = "#${this.modelDataError?.mensaje1}"

        this.binding.vInfo.root.show(true)
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY.
        this.binding.vInfo.tvTimeValidate.text = Html.fromHtml("<font color=#4a4a4a > Te notificaremos si tu solicitud es aceptada dentro de máximo <b>${this.modelDataError?.mensaje2} hrs.</b> </font>", 0)
    }

    private fun showGenericError() {
        this.binding.vInfo.root.show(false)
        this.binding.vError.root.show(false)
        this.binding.vErrorGeneric.root.show()

        // toString on a null model or null field gives "null", so the lowercase comparison skips
        // missing values. For example, a null mensaje1 leaves the layout's default title in place.
        if (this.modelDataError?.mensaje1.toString().isNotEmpty()) {
            if (this.modelDataError?.mensaje1.toString().lowercase() != "null") {
                this.binding.vErrorGeneric.tvTitle.text = this.modelDataError?.mensaje1.toString()
            }
        }

        if (this.modelDataError?.mensaje2.toString().isNotEmpty()) {
            if (this.modelDataError?.mensaje2.toString().lowercase() != "null") {
                // mensaje2 is wrapped in the same gray font markup used by the other screens
                // before being parsed as HTML.
                this.binding.vErrorGeneric.tvSubtitle.text = Html.fromHtml("<font color=#4a4a4a > ${this.modelDataError?.mensaje2}</b> </font>", 0)
            }
        }
    }
}
