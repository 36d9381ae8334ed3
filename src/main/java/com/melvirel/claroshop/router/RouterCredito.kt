/*
 * Centralizes navigation for the credit section: every function except validateStateCredito builds
 * an explicit Intent for one screen, attaches its arguments as extras under fixed string keys, and
 * starts it from the given Context or Activity. An integer viewComing extra tells the target
 * screen where it was opened from, either one of the constants declared here or a caller-supplied
 * value. Some functions also end the caller, directly through Activity.finish or by passing a flag
 * to Router.validateFinish, and some pass the intent to Router.clearStack first. The credit
 * application form steps pass one JSONObject forward as a string, so each screen must parse it
 * back.
 */
package com.melvirel.claroshop.router

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelCardsCredit
import com.melvirel.claroshop.models.ModelCreditCard
import com.melvirel.claroshop.models.ModelCreditUtils
import com.melvirel.claroshop.models.ModelCreditoPayment
import com.melvirel.claroshop.ui.credito.aceptarCredito.AceptarCreditoCSActivity
import com.melvirel.claroshop.ui.credito.main.MiddleWareCreditoActivity
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.CreditoTarjetasCreditoActivity
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.tc.creditoAgregarTarjetas.CreditoDireccionesListActivity
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.tc.creditoPagarConTarjetas.PagarTarjetaCreditoActivity
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.tc.creditoPagarConTarjetas.PagoExitosoActivity
import com.melvirel.claroshop.ui.credito.pagarCredito.seleccionarMonto.SeleccionarFormaPagoActivity
import com.melvirel.claroshop.ui.credito.pagarCredito.seleccionarMonto.SeleccionarMontoPagarActivity
import com.melvirel.claroshop.ui.credito.solicitudcredito.LandingSolicitudCreditoActivity
import com.melvirel.claroshop.ui.credito.usuarioConCredito.CreditoActivity
import com.melvirel.claroshop.ui.credito.usuarioConCredito.resumen.AccountStatementsActivity
import com.melvirel.claroshop.ui.credito.usuarioConCredito.resumen.ResumeCreditActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.CreditoValidateStatusActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.AntesDeEmpezarctivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.CreaTuNIPActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.FormularioAcercaDeActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.FormularioDireccionActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.FormularioEnterasteActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.FormularioIngresoActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.FormularioOcupacionActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.MisDatosTelmexActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.PermisosActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.PermisosRechazadosActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.SolicitudCredito3Activity
import com.melvirel.claroshop.ui.otp.OtpCodeConfirmationActivity

import org.json.JSONArray
import org.json.JSONObject

/**
 * Has no instance state: all routing lives in the companion object, so callers use
 * RouterCredito.goX without creating an instance.
 */
class RouterCredito {

    companion object {
        //constantes para constterctores route
        val CREDITO_VIEW_COMING_SOLICITUD_CREDITO = 17

        //credito
        val VIEW_COMING_MOVIMIENTOS = 18

        /**
         * These markers are plain Int vals rather than const, and each receiving screen compares
         * them against the viewComing extra it reads.
         */
        val VIEW_COMING_ESTADO_CUENTA = 19

        /**
         * Its value 20 also appears as the literal default viewComing of goCreditoHome and
         * goCreditoMiddleware, so changing this constant does not change those defaults.
         */
        val VIEW_COMING_AMOUNT_TO_PAY = 20

        val VIEW_COMING_ADD_CARD = 21

        val VIEW_COMING_EXPIRED_CREDIT = 22

        val VIEW_COMING_ESTATEMENTS_ACCOUNT = 23

        val VIEW_COMING_VALIDATE_STATUS = 24

        /**
         * Always calls finish on the calling activity after startActivity, so the caller is not
         * returned to with Back.
         */
        fun goCreditoHome(activity: Activity, viewComing: Int = 20) {
            val intent = Intent(activity, CreditoActivity::class.java)
            intent.putExtra("viewComing", viewComing)
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * tokenCheckout is always put, even when empty, so the middleware receives the key on
         * every call. clearStack only alters the intent when true, and finish goes to
         * Router.validateFinish unchanged after the start.
         */
        fun goCreditoMiddleware(context: Context,clearStack: Boolean = false,finish: Boolean = false ,viewComing: Int = 20, tokenCheckout: String = "") {
            val intent = Intent(context, MiddleWareCreditoActivity::class.java)
            intent.putExtra("viewComing", viewComing)
            intent.putExtra("tokenCheckout", tokenCheckout)
            if (clearStack) Router.clearStack(intent)
            context.startActivity(intent)
            Router.validateFinish(context, finish)
        }

        /**
         * Starts the status screen with no extras at all, and ends the caller only when finish is
         * true.
         */
        fun validateStatusCredit(activity: Activity, finish: Boolean = false) {
            activity.startActivity(Intent(activity, CreditoValidateStatusActivity::class.java))
            if (finish) {
                activity.finish()
            }
        }

        /**
         * Chooses by Router.stateLogin: when true it opens the middleware with all defaults
         * (viewComing 20, no stack clearing, no finish, empty tokenCheckout), otherwise the
         * landing with code -1, an empty phone ending and viewComing -1.
         */
        fun validateStateCredito(context: Context, preferencesManager: SharedPreferencesManager) {
            if (Router.stateLogin(preferencesManager)) {
                goCreditoMiddleware(context)
            } else {
                goToLandingSolicitudCredito(context)
            }
        }

        /**
         * All three extras are always written, so the landing cannot tell an omitted argument from
         * its default of -1 or an empty string by checking for the key.
         */
        fun goToLandingSolicitudCredito(
            context: Context,
            code: Int = -1,
            telefonoTerminacion: String = "",
            viewComing: Int = -1
        ) {
            val intent = Intent(context, LandingSolicitudCreditoActivity::class.java)
            intent.putExtra("code", code)
            intent.putExtra("telefonoTerminacion", telefonoTerminacion)
            intent.putExtra("viewComing", viewComing)
            context.startActivity(intent)
        }

        /**
         * totalCompra travels as a Double extra. The default 0 for viewComing is distinct from the
         * -1 used by the landing defaults.
         */
        fun goAceptarCredito(
            activity: Activity,
            viewComing: Int = 0,
            totalCompra: Double = 0.0,
            finish: Boolean = false
        ) {
            val intent = Intent(activity, AceptarCreditoCSActivity::class.java)
            intent.putExtra("viewComing", viewComing)
            intent.putExtra("totalCompra", totalCompra)
            activity.startActivity(intent)
            if (finish) {
                activity.finish()
            }
        }


        /**
         * Uses the same "code" and "telefonoTerminacion" keys as the landing, so both screens can
         * share the values a caller already holds. Neither argument has a default here.
         */
        fun goToSinCreditoInicio(context: Context, code: Int, telefonoTerminacion: String) {
            val intent = Intent(context, AntesDeEmpezarctivity::class.java)
            intent.putExtra("code", code)
            intent.putExtra("telefonoTerminacion", telefonoTerminacion)
            context.startActivity(intent)
        }

        //otp  otp otp otp
        fun goOtp(
            context: Context,
            code: Int = 0,
            viewComing: Int = CREDITO_VIEW_COMING_SOLICITUD_CREDITO,
            endPhone: String = "",
            acceptCredit: Boolean = false,
            telmex: Boolean = false,
            titleFormaPago: String = "",
            clearStack: Boolean = false,
            finish : Boolean = false
        ) {
            // The phone ending goes under "endPhone" here, not "telefonoTerminacion" as for the
            // landing, so a value forwarded between these screens must be re-keyed. The default
            // viewComing is CREDITO_VIEW_COMING_SOLICITUD_CREDITO (17).
            val intent = Intent(context, OtpCodeConfirmationActivity::class.java)
            intent.putExtra("code", code)
            intent.putExtra("endPhone", endPhone)
            intent.putExtra("viewComing", viewComing)
            intent.putExtra("telmex", telmex)
            intent.putExtra("titleFormaPago", titleFormaPago)
            intent.putExtra("acceptCredit", acceptCredit)
            if (clearStack) Router.clearStack(intent)
            context.startActivity(intent)
            Router.validateFinish(context, finish)
        }

        //credito get dadta para ver en otras views
        fun goToReumenCredito(
            context: Context,
            viewComing: Int = VIEW_COMING_MOVIMIENTOS,
            monthName: String = "",
            month: String = "",
            year: String = "",
            modelCreditUtils: ModelCreditUtils,
            showPayButton: Boolean = false
        ) {
            // The credit model goes under "creditInfo", the same key goToAccountStatements uses,
            // so ResumeCreditActivity and AccountStatementsActivity read it the same way. For
            // putExtra to accept ModelCreditUtils, it must be Parcelable or Serializable.
            val intent = Intent(context, ResumeCreditActivity::class.java)
            intent.putExtra("viewComing", viewComing)
            intent.putExtra("monthName", monthName)
            intent.putExtra("month", month)
            intent.putExtra("year", year)
            intent.putExtra("creditInfo", modelCreditUtils)
            intent.putExtra("showPayButton", showPayButton)
            context.startActivity(intent)
        }

        fun goToAccountStatements(
            context: Context,
            viewComing: Int,
            modelCreditUtils: ModelCreditUtils
        ) {
            // Unlike goToReumenCredito, viewComing has no default here, so every caller must pick
            // an origin value.
            val intent = Intent(context, AccountStatementsActivity::class.java)
            intent.putExtra("viewComing", viewComing)
            intent.putExtra("creditInfo", modelCreditUtils)
            context.startActivity(intent)
        }

        fun goSeleccionarMontoPagar(
            context: Context, modelCreditResume: ModelCreditUtils, advancePayment: Boolean = false
        ) {
            // The same ModelCreditUtils type is stored under "creditResume" here rather than
            // "creditInfo", so the receiving screen must use this key.
            val intent = Intent(context, SeleccionarMontoPagarActivity::class.java)
            intent.putExtra("creditResume", modelCreditResume)
            intent.putExtra("advancePayment", advancePayment)
            context.startActivity(intent)
        }

        fun goToSeleccionarFormaPago(
            context: Context,
            tokenT1User: String,
            modelPaymentCredit: ModelCreditoPayment,
            hasCards: Boolean
        ) {
            val intent = Intent(context, SeleccionarFormaPagoActivity::class.java)
            intent.putExtra("tokenT1User", tokenT1User)
            intent.putExtra("modelPaymentCredit", modelPaymentCredit)
            intent.putExtra("hasCards", hasCards)
            context.startActivity(intent)
            // The finish flag is the inverse of hasCards: with hasCards false, true is passed to
            // Router.validateFinish; with hasCards true, false is passed.
            Router.validateFinish(context, hasCards.not())
        }

        fun goToPayCreditCard(
            context: Context,
            cardInfo: ModelCardsCredit,
            modelPaymentCredit: ModelCreditoPayment
        ) {
            // The calling screen is not finished, so it stays below the payment screen in the
            // task.
            val intent = Intent(context, PagarTarjetaCreditoActivity::class.java)
            intent.putExtra("cardInfo", cardInfo)
            intent.putExtra("modelPaymentCredit", modelPaymentCredit)
            context.startActivity(intent)

        }

        fun goToSuccessPay(context: Context, codePay: String) {
            // codePay is a String extra, and PagoExitosoActivity is started without any stack or
            // finish handling.
            val intent = Intent(context, PagoExitosoActivity::class.java)
            intent.putExtra("codePay", codePay)
            context.startActivity(intent)
        }

        fun goToListAddress(
            context: Context,
            addressArray: JSONArray,
            card: ModelCreditCard,
            modelPaymentCredit: ModelCreditoPayment
        ) {
            val intent = Intent(context, CreditoDireccionesListActivity::class.java)
            // The JSONArray is sent as its toString() text because putExtra has no JSONArray
            // overload, so the address list screen must parse the string again.
            intent.putExtra("addressArray", addressArray.toString())
            intent.putExtra("card", card)
            intent.putExtra("modelPaymentCredit", modelPaymentCredit)
            context.startActivity(intent)
        }

        //agregar tarjeta
        fun goToCreditoTarjetas(context: Context, viewComing: Int = VIEW_COMING_AMOUNT_TO_PAY, modelPaymentCredit: ModelCreditoPayment) {
            // viewComing defaults to VIEW_COMING_AMOUNT_TO_PAY, so callers coming from the amount
            // screen can omit it.
            val intent = Intent(context, CreditoTarjetasCreditoActivity::class.java)
            intent.putExtra("viewComing", viewComing)
            intent.putExtra("modelPaymentCredit", modelPaymentCredit)
            context.startActivity(intent)
        }

        //permissiones Formulario
        fun goToPermission(context: Context, code: Int, endPhone: String) {
            // apply fills in the extras on the new Intent, and run then starts it with this bound
            // to that Intent. The form-step functions below all follow the same pattern.
            Intent(context, PermisosActivity::class.java).apply {
                putExtra("code", code)
                putExtra("endPhone", endPhone)
            }.run { context.startActivity(this) }
        }
        /**
         * Sends the same "code" and "endPhone" pair as goToPermission, so a caller can pass
         * identical values to either screen.
         */
        fun goToDatosTelmex(context: Context, code: Int, endPhone: String) {
            Intent(context, MisDatosTelmexActivity::class.java).apply {
                putExtra("code", code)
                putExtra("endPhone", endPhone)
            }.run { context.startActivity(this) }
        }
        /**
         * typePermission is forwarded as an Int unchanged, and its meaning is set by the caller
         * and the rejected-permissions screen.
         */
        fun goToPermissionRejected(context: Context,typePermission: Int) {
            Intent(context, PermisosRechazadosActivity::class.java).apply {
                putExtra("typePermission",typePermission)
            }.run { context.startActivity(this) }
        }

        /**
         * The postal code and street travel as separate strings next to the serialized form, and
         * telmex is forwarded so later steps keep the same flag.
         */
        fun goToEnterasteForm(context:Context,formulario: JSONObject,cp: String,calle:String,telmex:Boolean){
            Intent(context,FormularioEnterasteActivity::class.java).apply {
               putExtra("formulario",formulario.toString())
                putExtra("cp",cp)
                putExtra("calle",calle)
                putExtra("telmex",telmex)
            }.run { context.startActivity(this) }
        }

        /**
         * Puts the same four extras under the same keys as goToEnterasteForm and differs only in
         * the target activity.
         */
        fun goToFormulario(context:Context,formulario: JSONObject,cp: String,calle:String,telmex:Boolean){
            Intent(context,FormularioDireccionActivity::class.java).apply {
                putExtra("formulario",formulario.toString())
                putExtra("cp",cp)
                putExtra("calle",calle)
                putExtra("telmex",telmex)
            }.run { context.startActivity(this) }
        }

        /**
         * Only the form and the telmex flag are sent, without cp or calle, so any address data
         * must already be inside the form JSON.
         */
        fun goToAcercaDe(context: Context, formulario: JSONObject, telmex: Boolean){
            Intent(context,FormularioAcercaDeActivity::class.java).apply {
                putExtra("formulario",formulario.toString())
                putExtra("telmex",telmex)
            }.run { context.startActivity(this) }
        }
        /**
         * Same shape as goToAcercaDe: the serialized form plus telmex, sent to the occupation
         * step.
         */
        fun goToOcupacion(context: Context, formulario: JSONObject, telmex: Boolean){
            Intent(context,FormularioOcupacionActivity::class.java).apply {
                putExtra("formulario",formulario.toString())
                putExtra("telmex",telmex)
            }.run { context.startActivity(this) }
        }

        /**
         * Same shape as goToOcupacion, sent to the income step.
         */
        fun goToIngresos(context: Context,formulario:JSONObject, telmex: Boolean){
            Intent(context,FormularioIngresoActivity::class.java).apply {
                putExtra("formulario",formulario.toString())
                putExtra("telmex",telmex)
            }.run { context.startActivity(this) }
        }

        /**
         * Only the form is sent. Unlike the earlier steps, no telmex extra is put, so the target
         * gets its default for that key.
         */
        fun goToHistorialCrediticio(context: Context,formulario:JSONObject){
            Intent(context,SolicitudCredito3Activity::class.java).apply {
                putExtra("formulario",formulario.toString())
            }.run { context.startActivity(this) }
        }

        /**
         * The minutos argument is stored under the key "min", not "minutos", and the NIP string
         * travels in plain text alongside the form.
         */
        fun goToCrearNip(context: Context,formulario: JSONObject,nip:String,minutos:Int){
            Intent(context,CreaTuNIPActivity::class.java).apply {
                putExtra("formulario",formulario.toString())
                putExtra("nip",nip)
                putExtra("min",minutos)
            }.run { context.startActivity(this) }
        }



    }
}
