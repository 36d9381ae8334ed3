/*
 * Builds the app's modal dialogs through helpers on one companion object that holds only
 * constants, so no state is shared between calls and each call creates fresh views. Most helpers
 * inflate a layout, place it in a Dialog with no title bar, fill text and visibility from the
 * arguments, wire the clicks and then show it. The loading, list and star-filter helpers return
 * the dialog, or the dialog with its binding, without showing it, so the caller controls when it
 * appears and when it closes. Clicks go back through
 * InterfaceDialog.InterfaceDialogSimple.clickViewDialog with the dialog, an optional JSONObject
 * payload, the caller's type code and a button code. Other helpers go instead to Router, to
 * NotificacionesCreditoActivity, or to DialogFragments shown under fixed tags.
 */
package com.melvirel.claroshop.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.DialogCalificaBinding
import com.melvirel.claroshop.databinding.DialogCancelConfirmBinding
import com.melvirel.claroshop.databinding.DialogCreditSupportBinding
import com.melvirel.claroshop.databinding.DialogCreditoSimpleErrorBinding
import com.melvirel.claroshop.databinding.DialogEdittextBinding
import com.melvirel.claroshop.databinding.DialogFilterLikeListBinding
import com.melvirel.claroshop.databinding.DialogFilterStarRadioButtonBinding
import com.melvirel.claroshop.databinding.DialogGeneralBinding
import com.melvirel.claroshop.databinding.DialogLoadingCreditBinding
import com.melvirel.claroshop.databinding.DialogLoadingHomeBinding
import com.melvirel.claroshop.databinding.DialogLoginBinding
import com.melvirel.claroshop.databinding.DialogPrimerCompraCreditoBinding
import com.melvirel.claroshop.databinding.DialogSimpleBinding
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.ModelDataDialogAyuda
import com.melvirel.claroshop.models.ModelDataErrorDialog
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.chatClara.DialogTutorialChatFragment
import com.melvirel.claroshop.ui.credito.notificaciones.NotificacionesCreditoActivity
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.dialogClases.SolicitarCreditoDialogFragment
import com.melvirel.claroshop.utils.dialogError.DialogAyudaDinamicaFragment
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import org.json.JSONObject

class Dialogos {
    companion object {
        const val DIALOG_SIMPLE = 0
        /**
         * The Int login codes 50 to 52 are meant to be passed on as the `type` argument, which the
         * listener receives back unchanged. The String conditions are what showDialogLogin matches
         * to choose its image and text.
         */
        const val DIALOG_LOGIN_WISH = 50
        const val DIALOG_LOGIN_WISH_CONDITION = "wishlist"

        const val DIALOG_LOGIN_CARRITO_COMPRAR = 51
        const val DIALOG_LOGIN_CARRITO_AGREGAR = 52
        const val DIALOG_LOGIN_CARRITO_CONDITION = "carrito"
        /**
         * Fragment tags registered with the supportFragmentManager, so an open instance can later
         * be looked up under the same name.
         */
        const val TAG_SOLICITAR_CREDITO_DIALOG = "SOLICITAR_CREDITO_DIALOG"
        const val TAG_ERROR_DIALOG = "ERROR_DIALOG"
        const val TAG_AYUDA_DIALOG = "AYUDA_DINAMICA_DIALOG"




        /**
         * Values for the viewComing argument of showDialogCreditoErrorSimple, which pick how its
         * two legends are placed.
         */
        const val VIEW_COMING_REQUEST_SHORT = 53
        const val VIEW_COMING_CLAROSCORE = 54

        /**
         * Passed as the `view` argument of clickViewDialog, so one listener can tell the positive
         * button from the negative one.
         */
        const val BTN_ACCEPT = 1
        const val BTN_CANCEL = 2

        //Modal loading (Progress Dialog)
        fun showLoading(context: Context): AlertDialog {
            // Returns the dialog without showing it. Because it is not cancelable, back presses
            // and outside touches cannot close it, and the caller must call show() and then
            // dismiss() itself. The transparent window background leaves only the inflated spinner
            // layout visible.
            val builder = AlertDialog.Builder(context)
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            builder.setView(inflater.inflate(R.layout.dialog_loading, null))
            val dialog = builder.create()
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return dialog
        }

        /**
         * A full-screen variant of the loader whose animation is an animated GIF. The dialog is
         * returned without being shown, and the caller must dismiss it because it cannot be
         * cancelled.
         */
        fun showLoadingCredit(context: Context): Dialog {
            val binding = DialogLoadingCreditBinding.inflate(LayoutInflater.from(context))
            val dialog = Dialog(context, R.style.DialogThemeFull)
            // Android requires the title feature to be requested before setContentView, so these
            // two lines must stay in this order.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            dialog.setCancelable(false)

            // Glide decodes the resource as an animated GIF and binds the load to the given
            // context, so the animation plays while the dialog is on screen.
            Glide.with(context)
                .asGif()
                .load(R.drawable.ic_loading_credito)
                .into(binding.imvLoading)

            return dialog
        }

        /**
         * Builds the same kind of full-screen loader as showLoadingCredit, but with a transparent
         * window and no image loading. It is returned without being shown.
         */
        fun showLoadingDialog(context: Context): Dialog {
            val binding = DialogLoadingHomeBinding.inflate(LayoutInflater.from(context))
            val dialog = Dialog(context, R.style.DialogThemeFull)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            dialog.setCancelable(false)

            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return dialog
        }

        fun showDialogLogin(
            context: Context,
            condition: String,
            type: Int = 0,
            listener: InterfaceDialog.InterfaceDialogSimple
        ) {
            // Asks the user to log in before a wishlist or cart action and shows the dialog
            // immediately. The condition string picks the content, and any other value leaves the
            // image null and the title empty, so the image view is cleared and the text is blank.
            val binding = DialogLoginBinding.inflate(LayoutInflater.from(context))
            val dialog = Dialog(context, R.style.WideDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)

            var image: Drawable? = null
            var title = ""

            when (condition) {
                DIALOG_LOGIN_WISH_CONDITION -> {
                    image = context.getDrawable(R.drawable.ic_login_listadeseos)
                    // The title is parsed as legacy HTML further down, so the <b> tag shows as
                    // bold text rather than literally.
                    title = "Inicia sesión para agregar productos a tu <b>lista de deseos.</b>"
                }

                DIALOG_LOGIN_CARRITO_CONDITION -> {
                    image = context.getDrawable(R.drawable.ic_login_carrito)
                    title = "Es necesario iniciar sesión para agregar productos a tu carrito."
                }
            }

            binding.img.setImageDrawable(image)

            binding.tvTitle.text = (Html.fromHtml(title, FROM_HTML_MODE_LEGACY))

            // Closing dismisses here and never reaches the listener. The login and registration
            // paths below leave dismissal to the listener.
            binding.icClose.setOnClickListener {
                dialog.dismiss()

            }

            binding.btnLogin.setOnClickListener {
                listener.clickViewDialog(dialog, type = type)
            }

            // Registration sends exactly the same arguments as login, the dialog plus the caller's
            // type, so the listener handles both buttons alike.
            binding.btnRegistro.setOnClickListener {

                listener.clickViewDialog(dialog, type = type)
            }

            dialog.show()
        }

        fun showDialogSimple(
            context: Context,
            title: String = "",
            msg: String,
            cancelable: Boolean = false
        ) {
            // Always hides the title view and the cancel button, so only the message and an
            // "Enterado" button are shown.
            val binding = DialogSimpleBinding.inflate(LayoutInflater.from(context))
            val dialog = Dialog(context, R.style.WideDialog)

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            dialog.setCancelable(cancelable)


            binding.txtTitle.visibility = View.GONE
            binding.txtMessage.text = msg
            binding.btnAceptar.text = "Enterado"
            binding.btnCancelar.visibility = View.GONE

            // When the dialog is not cancelable this button is its only exit, and it also sends
            // the user home through Router.goHome(context, true). When it is cancelable, the
            // button only dismisses.
            binding.btnAceptar.setOnClickListener {

                dialog.dismiss()
                if (!cancelable) {
                    Router.goHome(context, true)
                }
            }


            dialog.show()
        }

        fun showDialogCreditoErrorSimple(
            context: Context,
            leyenda1: String,
            leyenda2: String,
            tipo: Int,
            viewComing: Int
        ) {
            // The dialog cannot be cancelled, so the "Entendido" button, which always dismisses
            // and goes home, is the only way to leave it.
            val binding = DialogCreditoSimpleErrorBinding.inflate(LayoutInflater.from(context))
            val dialog = Dialog(context, R.style.WideDialog)

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            dialog.setCancelable(false)

            when (viewComing) {
                // Example: with viewComing 53 and tipo 1, the recommendations block appears and
                // only leyenda1 is set. With any other tipo, both legends are filled.
                VIEW_COMING_REQUEST_SHORT -> {
                    if (tipo == 1) {
                        binding.lyRecomendaciones.visibility = View.VISIBLE
                        binding.tvLeyenda1.text = (leyenda1)
                    } else {
                        binding.tvLeyenda1.text = (leyenda1)
                        binding.tvLeyenda2.text = (leyenda2)
                    }
                }

                VIEW_COMING_CLAROSCORE -> {
                    // For this screen the first argument becomes the heading and the second
                    // argument fills the first legend. A tipo other than 0, 1 or 2 keeps the icon
                    // that the layout defines.
                    binding.tvLoSentimos.text = (leyenda1)
                    binding.tvLeyenda1.text = (leyenda2)
                    when (tipo) {
                        0 -> {
                            binding.iconAlert.setImageResource(R.drawable.ic_paloma_aprobado)
                        }
                        1 -> {
                            binding.iconAlert.setImageResource(R.drawable.ic_group_2)
                        }
                        2 -> {
                            binding.iconAlert.setImageResource(R.drawable.ic_group)
                        }
                    }
                }
                else -> {
                    // Any unknown viewComing, including DIALOG_SIMPLE, falls back to filling both
                    // legends as given.
                    binding.tvLeyenda1.text = (leyenda1)
                    binding.tvLeyenda2.text = (leyenda2)
                }
            }

            binding.btnEntendido.setOnClickListener {
                dialog.dismiss()
                Router.goHome(context, true)
            }

            dialog.show()
        }

        //Simple modal
        fun showGeneralDialog(
            context: Context,
            title: String = "",
            message: String = "",
            cancelable: Boolean = true,
            btn_positive: String = "",
            btn_negative: String = "",
            type: Int = 0,
            listener: InterfaceDialog.InterfaceDialogSimple,
            obj: JSONObject = JSONObject()
        ) {
            // A general two-button dialog in which each empty string hides its view. Example: with
            // title "" and btn_negative "", only the message and the accept button remain. Neither
            // button dismisses the dialog, so the listener must call dismiss when it receives the
            // click.
            val binding = DialogGeneralBinding.inflate(LayoutInflater.from(context))
            val dialog = Dialog(context, R.style.WideDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            binding.tvTitle.text = (title)
            binding.tvMessage.text = (message)
            binding.btnAceptar.text = (btn_positive)
            binding.btnCancelar.text = (btn_negative)

            if (title == "") {
                binding.tvTitle.visibility = View.GONE
            }
            if (message == "") {
                binding.tvMessage.visibility = View.GONE
            }
            if (btn_positive == "") {
                binding.btnAceptar.visibility = View.GONE
            }
            if (btn_negative == "") {
                binding.btnCancelar.visibility = View.GONE
            }
            dialog.setCancelable(cancelable)
            binding.btnAceptar.setOnClickListener {
                // Only the accept path sends obj. The cancel path leaves the payload to the
                // listener's default and reports BTN_CANCEL instead of BTN_ACCEPT.
                listener.clickViewDialog(dialog, obj, type, BTN_ACCEPT)
            }
            binding.btnCancelar.setOnClickListener {

                listener.clickViewDialog(dialog, type = type, view = BTN_CANCEL)
            }
            dialog.show()
        }

        fun showErrorlog(
            activity: Activity,
            error: String
        ) {
            // Reuses the general layout to show an error text with the title hidden. No click
            // handlers are attached, and the Dialog keeps Android's default of being cancelable,
            // so back or an outside touch closes it.
            val binding = DialogGeneralBinding.inflate(LayoutInflater.from(activity))
            val dialog = Dialog(activity, R.style.WideDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            binding.tvTitle.visibility = View.GONE
            binding.tvMessage.text = (error)

            dialog.show()
        }

        fun showEditTexDialog(
            context: Context,
            title: String = "",
            message: String = "",
            hintEt: String = "",
            cancelable: Boolean = false,
            btn_positive: String = "",
            btn_negative: String = "",
            type: Int = 0,
            listener: InterfaceDialog.InterfaceDialogSimple,
            obj: JSONObject = JSONObject()
        ) {

            // Works like showGeneralDialog with an extra input field whose hint is hintEt. Empty
            // title, message or button labels hide their views in the same way.
            val binding = DialogEdittextBinding.inflate(LayoutInflater.from(context))
            val dialog = Dialog(context, R.style.WideDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            binding.tvTitle.text = (title)
            binding.tvMessage.text = (message)
            binding.btnAceptar.text = (btn_positive)
            binding.btnCancelar.text = (btn_negative)
            binding.edField.hint = (hintEt)


            if (title == "") {
                binding.tvTitle.visibility = View.GONE
            }
            if (message == "") {
                binding.tvMessage.visibility = View.GONE
            }
            if (btn_positive == "") {
                binding.btnAceptar.visibility = View.GONE
            }
            if (btn_negative == "") {
                binding.btnCancelar.visibility = View.GONE
            }

            if (cancelable) {
                dialog.setCancelable(cancelable)
            }

            binding.btnAceptar.setOnClickListener {
                // Example: the input "  1234 " is trimmed to "1234" and sent as {"val":"1234"}
                // with BTN_ACCEPT. Whitespace-only input trims to "", shows "Campo obligatorio" on
                // the input layout and does not call the listener.
                val text = binding.edField.text.toString().trim()
                val obj = JSONObject()
                obj.put("val", text)

                if (text == "") {
                    binding.txtInputField.error = "Campo obligatorio"
                } else {
                    listener.clickViewDialog(dialog, obj, type, BTN_ACCEPT)
                }
            }

            // Cancel never checks the field. Like accept, it leaves dismissal to the listener.
            binding.btnCancelar.setOnClickListener {
                listener.clickViewDialog(dialog, type = type, view = BTN_CANCEL)
            }

            dialog.show()
        }

        fun showDialogLikeList(context: Context): Pair<Dialog, DialogFilterLikeListBinding> {
            // Returns the dialog and its binding without showing the dialog, so the caller can
            // fill the list views through the binding before calling show(). It uses the default
            // Dialog theme rather than WideDialog.
            val binding = DialogFilterLikeListBinding.inflate(LayoutInflater.from(context), null, false)

            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            return Pair(dialog, binding)

        }

        /**
         * Shows a support menu anchored to the top end corner of the screen. None of the three
         * options dismisses the menu.
         */
        fun showCreditSupportDialog(context: Context, numberWhats: String) {

            val binding = DialogCreditSupportBinding.inflate(LayoutInflater.from(context))

            val dialog = Dialog(context).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(binding.root)
            }

            dialog.window?.setBackgroundDrawableResource(R.color.transparent) // Hace el fondo transparente
            dialog.window?.setGravity(Gravity.TOP or Gravity.END)

            // The cast means this dialog must be opened with an Activity context; any other
            // Context throws ClassCastException when the option is tapped.
            binding.lyLineaCredito.setOnClickListener {
                Router.goWebviewLanding(
                    context as Activity,
                    "https://soporte-chat.example:10440/clicktointeract/chat.aspx?oneContactInstance=tienda&motive=Credito",
                    titleWebview = "Linea de Crédito"
                )
            }

            binding.lyQuejasSugerencias.setOnClickListener {
                // Passes numberWhats with an empty product name to Utils.showWhat, which builds
                // the contact from them.
                Utils.showWhat(
                    context,
                    number = numberWhats,
                    productName = ""
                )
            }

            binding.lyDirectoriosCobranza.setOnClickListener {

                // The download goes through the WebView that is embedded in the dialog's own
                // layout, so that view must exist for this option to work.
                val webView = binding.webview
                val url = "https://tienda.example/Credito/downloads/DIRECTORIO_DE_AGENCIAS_EXTERNAS_Y_NEGOCIADORES_DE_COBRANZA.pdf"
                Utils.downloadPDF(webView, url)
            }

            dialog.show()
        }

        /**
         * Sets a plain layout by resource ID and looks its views up with findViewById, so the
         * tv_descuento, ic_close and btn_enterado IDs must exist in that layout. Both buttons only
         * dismiss the dialog.
         */
        fun dialogTelmexPrimerCompra(context: Context, percent: Int) {
            val dialog = Dialog(context).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.dialog_primer_compra_telmex)
            }

            val txtDescuento = dialog.findViewById<TextView>(R.id.tv_descuento)
            // Example: a percent of 15 builds the text "...un descuento de <b>15%</b>", which
            // shows "15%" in bold.
            txtDescuento.text = (Html.fromHtml("Por ser tu primer compra con recibo Telmex agregamos un descuento de <b>$percent%</b>", FROM_HTML_MODE_LEGACY))

            val closeButton = dialog.findViewById<ImageView>(R.id.ic_close)
            val enterado = dialog.findViewById<MaterialButton>(R.id.btn_enterado)

            closeButton.setOnClickListener { dialog.dismiss() }
            enterado.setOnClickListener { dialog.dismiss() }

            dialog.show()
        }

        fun showDialogStarRadioButton(
            context: Context,
            title: String,
            btn_acept: Boolean,
            st_btn_acept: String,
            st_btn_cancel: String,
            type: Int = 0,
            listener: InterfaceDialog.InterfaceDialogSimple
        ): Pair<Dialog, DialogFilterStarRadioButtonBinding> {

            // Returns the dialog and its binding without showing the dialog, so the caller fills
            // the star options and then shows it.
            val dialog = Dialog(context)
            val binding : DialogFilterStarRadioButtonBinding =
                DialogFilterStarRadioButtonBinding.inflate(LayoutInflater.from(context))

            dialog.apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(binding.root)
            }

            binding.txtTitle.text = title
            binding.btnCancelar.text = st_btn_cancel
            binding.btnAceptar.text = st_btn_acept

            // The button row is made visible only when btn_acept is true. Otherwise it keeps
            // whatever visibility the layout sets.
            if (btn_acept) binding.linearButtons.visibility = View.VISIBLE


            binding.btnAceptar.setOnClickListener {
                // Accept always sends a fresh empty JSONObject, so any selection must be read by
                // the caller from the returned binding.
                listener.clickViewDialog(dialog, JSONObject(), type, BTN_ACCEPT)
            }

            binding.btnCancelar.setOnClickListener {
                listener.clickViewDialog(dialog, type = type, view = BTN_CANCEL)
            }

            return Pair(dialog, binding)
        }

        fun showDialogCalifica(context: Context,name:String, listener: InterfaceDialog.InterfaceDialogSimple) {
            // Asks the user for a rating and cannot be cancelled, so one of its three controls
            // must be used. Example: a name "X" is shown as "X,".
            val binding = DialogCalificaBinding.inflate(LayoutInflater.from(context))
            val dialog = Dialog(context).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(binding.root)
                setCancelable(false)
            }
            binding.tvName.text = "$name,"

            // Close omits `view`, so the listener's default applies. Calificar sends 1 and Después
            // sends 2, the same numbers as BTN_ACCEPT and BTN_CANCEL. None of these dismisses the
            // dialog, so the listener must do it.
            binding.icClose.setOnClickListener {
                listener.clickViewDialog(dialog)
            }
            binding.btnCalificar.setOnClickListener {
                listener.clickViewDialog(dialog, view = 1)
            }
            binding.btnDespues.setOnClickListener {
                listener.clickViewDialog(dialog, view = 2)
            }

            dialog.show()
        }

        fun showError(context: Context, error: String) {
            // Fills the simple layout through findViewById with the fixed title "Error". Because
            // it cannot be cancelled, the "Enterado" button, which only dismisses, is the only way
            // out.
            val dialog = Dialog(context).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.dialog_simple)
                setCancelable(false)
            }

            val txtTitle = dialog.findViewById<TextView>(R.id.txt_title)
            val txtMessage = dialog.findViewById<TextView>(R.id.txt_message)
            val btnAceptar = dialog.findViewById<TextView>(R.id.btn_aceptar)
            val btnCancelar = dialog.findViewById<TextView>(R.id.btn_cancelar)
            txtTitle.text = ("Error")
            txtTitle.visibility = View.VISIBLE
            txtMessage.text = (error)
            btnAceptar.text = ("Enterado")
            btnCancelar.visibility = View.GONE

            btnAceptar.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }

        /**
         * Wraps a view the caller built into an unshown dialog with no title bar. Android's
         * setContentView throws if the view is already attached to another parent, so a fresh view
         * must be passed each time.
         */
        fun showDialogLikeList(
            view: View,
            context: Context
        ): Dialog {

            val dialog = Dialog(context)
            dialog.apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(view)
            }

            return dialog
        }

        fun dialogCSPrimerCompra(context: Context, percent:String) {
            // Example: percent "10" is rendered as "...un descuento de 10%", with "10%" in bold.
            // The string is inserted as given, so it should not already contain a % sign.
            val binding = DialogPrimerCompraCreditoBinding.inflate(LayoutInflater.from(context))

            val dialog = Dialog(context).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(binding.root)
            }
            binding.tvDescuento.text = (Html.fromHtml("Por ser tu primer compra con Crédito Claroshop agregamos un descuento de <b>$percent%</b>", FROM_HTML_MODE_LEGACY))

            binding.icClose.setOnClickListener { dialog.dismiss() }
            binding.btnEnterado.setOnClickListener { dialog.dismiss() }

            dialog.show()
        }

        fun showDialogExpress(context: Context) {

            // Looks its views up by ID in the same way as the first-purchase dialog above, and
            // both the close control and "Enterado" only dismiss.
            val dialog = Dialog(context).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.dialog_express)
            }

            val closeButton = dialog.findViewById<ImageView>(R.id.ic_close)
            val enterado = dialog.findViewById<MaterialButton>(R.id.btn_enterado)

            closeButton.setOnClickListener { dialog.dismiss() }
            enterado.setOnClickListener { dialog.dismiss() }

            dialog.show()
        }

        /**
         * Modal de descuento por CrediShop para Home.
         * Se puede cancelable simple
         * @param context
         * @param popCshop Porciento de descuento
         *
         */
        fun dialogCSPrimerCompraHome(context: Context, popCshop: String) {
            // Example: popCshop "5" shows "5%" in bold green, followed by the rest of the
            // sentence. Both controls only dismiss.
            val dialog = Dialog(context,R.style.WideDialog).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.dialog_primer_compra_cs_home)
            }

            val desc = dialog.findViewById<TextView>(R.id.desc)
            desc.text = (Html.fromHtml("<b><font color='#51AF70'>$popCshop%</font></b> de descuento en tu <b>primer compra</b> con Crédito Claroshop", FROM_HTML_MODE_LEGACY))

            val closeButton = dialog.findViewById<ImageView>(R.id.ic_close)
            val enterado = dialog.findViewById<MaterialButton>(R.id.btn_enterado)

            closeButton.setOnClickListener { dialog.dismiss() }
            enterado.setOnClickListener { dialog.dismiss() }

            dialog.show()
        }


        fun showDialogErrorFull(
            activity: AppCompatActivity,
            actionToShow: String = "",
            mensaje1:String,
            mensaje2:String
        ) {
            try {
                // Opens NotificacionesCreditoActivity with the error data under the "dataError"
                // extra instead of showing a dialog. Example: actionToShow "3" becomes action 3.
                // The default "" or any text that is not a number makes toInt throw, and the catch
                // block then sends -1 with the same two messages.
                val data = ModelDataErrorDialog(actionToShow.toInt(), mensaje1, mensaje2)
                val intent = Intent(activity, NotificacionesCreditoActivity::class.java)
                intent.putExtra("dataError", data)
                activity.startActivity(intent)
            } catch (e: Exception) {
                val data = ModelDataErrorDialog(-1, mensaje1, mensaje2)
                val intent = Intent(activity, NotificacionesCreditoActivity::class.java)
                intent.putExtra("dataError", data)
                activity.startActivity(intent)
            }
        }

        fun showDialogCupon(
            context: Context,
            title: String,
            message: String,
            st_btn_acept: String?,
            btn_cancel: Boolean?,
            st_btn_cancel: String?,
            type: Int,
            obj: JSONObject = JSONObject(),
            listener: InterfaceDialog.InterfaceDialogSimple
        ) {
            // Unlike showGeneralDialog, empty title and message views are hidden here with the
            // `show` extension. Button labels may be null, and a null or true btn_cancel keeps the
            // cancel button visible, so only an explicit false hides it.
            val binding = DialogSimpleBinding.inflate(LayoutInflater.from(context))
            val dialog = Dialog(context).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(binding.root)
                setCancelable(false)
            }

            // Oculta título y mensaje si vienen vacíos
            if (title == "") binding.txtTitle.show(false)
            if (message == "") binding.txtMessage.show(false)

            //Carga los datos por si llegan a ser vacios, si vienen con datos se agregaran correctamente
            binding.txtTitle.text = title
            binding.txtMessage.text = message
            binding.btnAceptar.text = st_btn_acept
            binding.btnCancelar.text = st_btn_cancel

            // Si se desea que se muestre o no el botón de cancelar, lo controlas activando o desactivando la opción:
            if (btn_cancel == false) {
                binding.btnCancelar.show(false)
            }

            binding.btnAceptar.setOnClickListener {
                listener.clickViewDialog(dialog, obj, type, BTN_ACCEPT)
            }

            binding.btnCancelar.setOnClickListener {
                listener.clickViewDialog(dialog, type = type, view = BTN_CANCEL)
            }

            // A cancel also reports BTN_CANCEL. A dismiss the listener makes after handling
            // BTN_ACCEPT or BTN_CANCEL reports nothing more.
            dialog.setOnCancelListener {
                // Because setCancelable(false) blocks back presses and outside touches, this
                // callback runs only when code calls cancel() on the dialog.
                listener.clickViewDialog(dialog, type = type, view = BTN_CANCEL)
            }

            dialog.show()
        }

        fun showDialogAyudaDinamica(
            activity: AppCompatActivity,
            actionToShow: Int,
            title: String,
            body: String,
            buttonText: String,
            onButtonAction: () -> Unit,
            onBackAction: () -> Unit,
            centerText: Boolean = false
        ) {
            // Wraps the texts in ModelDataDialogAyuda and shows DialogAyudaDinamicaFragment under
            // TAG_AYUDA_DIALOG. The fragment receives both callbacks for its button and back
            // actions.
            try {
                val ayudaData = ModelDataDialogAyuda(actionToShow, title, body, buttonText,centerText)
                val dialogAyuda = DialogAyudaDinamicaFragment(onButtonAction, onBackAction, ayudaData)
                dialogAyuda.show(activity.supportFragmentManager, TAG_AYUDA_DIALOG)
            } catch (e: Exception) {
                // If anything in the attempt throws, the same fragment is shown again with action
                // -1, empty texts and no centering, and it keeps the caller's two callbacks.
                val ayudaData = ModelDataDialogAyuda(-1, "", "", "",false)
                val dialogAyuda = DialogAyudaDinamicaFragment(onButtonAction, onBackAction, ayudaData)
                dialogAyuda.show(activity.supportFragmentManager, TAG_AYUDA_DIALOG)
            }
        }

        //CREDITO
        fun showDialogSolicitarCredito(
            activity: AppCompatActivity
        ) {
            // Needs an AppCompatActivity because the fragment is shown through its
            // supportFragmentManager under TAG_SOLICITAR_CREDITO_DIALOG.
            val dialog = SolicitarCreditoDialogFragment()
            dialog.show(activity.supportFragmentManager, TAG_SOLICITAR_CREDITO_DIALOG)
        }

        fun showDialogCancel(
            context: Context,
            acceptAction: () -> Unit ) {

            // Confirms a cancellation. Close and No only dismiss, while Yes dismisses first and
            // then runs acceptAction, so the action runs after the dialog has closed. The dialog
            // stays cancelable by default.
            val binding = DialogCancelConfirmBinding.inflate(LayoutInflater.from(context))
            val dialog = Dialog(context, R.style.WideDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)

            binding.icClose.setOnClickListener {
                dialog.dismiss() // sale del mensaje y te quedas en la misma pantalla.
            }

            binding.btnCancelYes.setOnClickListener {
                dialog.dismiss()
                acceptAction()
            }

            binding.btnCancelNo.setOnClickListener {
                dialog.dismiss() // sale del mensaje.
            }

            dialog.show()
        }

        fun showDialogFullChatMessage(
            activity: AppCompatActivity
        ) {
            // Shows the chat tutorial fragment under a literal tag that is not among the companion
            // constants.
            val dialog = DialogTutorialChatFragment()
            dialog.show(activity.supportFragmentManager, "DIALOG_TUTORIAL_CHAT")
        }

    }
}
