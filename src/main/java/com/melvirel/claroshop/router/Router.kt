/*
 * Central navigation helper for the app. Each go* method builds an explicit Intent for one screen,
 * stores its extras under string keys that the target screen must read back by the same names, and
 * starts it, optionally clearing the task or finishing the caller. Overloads that take a
 * SharedPreferencesManager first call stateLogin, which checks whether a non-empty access_token is
 * stored. When it is not, they open the SSO login screen with a numeric viewComing code instead.
 * actionMenu and actionMenuToolbar map menu item ids onto these routes and record analytics clicks
 * through TagueoKeys. The helper holds no mutable state; the only stored values it reads come from
 * the preferences manager passed in.
 */
package com.melvirel.claroshop.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.melvirel.claroshop.BaseApplication
import com.melvirel.claroshop.R
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.DepartamentosModel
import com.melvirel.claroshop.models.ItemDetalle
import com.melvirel.claroshop.models.ModelCreditCard
import com.melvirel.claroshop.models.ModelCreditoPayment
import com.melvirel.claroshop.models.PaymentMethods
import com.melvirel.claroshop.models.PaypalSelectedMesModel
import com.melvirel.claroshop.models.ProductSelectedTienda
import com.melvirel.claroshop.models.Promotion
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.models.TallaModel
import com.melvirel.claroshop.models.promocionHeader
import com.melvirel.claroshop.ui.actionsActivity.SolicitarLoginActivity
import com.melvirel.claroshop.ui.actionsActivity.VideosWebviewActivity
import com.melvirel.claroshop.ui.afiliados.AfiliadosMidlewareActivity
import com.melvirel.claroshop.ui.buscador.algolia.BuscadorAlgoliaActivity
import com.melvirel.claroshop.ui.buscador.algolia.BuscadorResultadosAlgoliaActivity
import com.melvirel.claroshop.ui.buscador.anteater.BuscadorActivity
import com.melvirel.claroshop.ui.buscador.anteater.BuscadorResultadosAnteaterActivity
import com.melvirel.claroshop.ui.caja.CajaConfirmarPagoActivity
import com.melvirel.claroshop.ui.caja.CajaSesionCloseActivity
import com.melvirel.claroshop.ui.caja.formasPago.CajaFormasPagoActivity
import com.melvirel.claroshop.ui.caja.formasPago.CajaFormasPagoGuardadasActivity
import com.melvirel.claroshop.ui.caja.formasPago.tarjetaSears.CajaTarjetaSearsAddActivity
import com.melvirel.claroshop.ui.caja.formasPago.tc.CajaMensualidadesActivity
import com.melvirel.claroshop.ui.caja.formasPago.tc.CajaTarjetaCreditoAddActivity
import com.melvirel.claroshop.ui.caja.formasPago.tc.CajaTarjetaCreditoDireccionActivity
import com.melvirel.claroshop.ui.caja.formasPago.tc.CajaTarjetaCreditoDireccionAddActivity
import com.melvirel.claroshop.ui.caja.formasPago.tc.CajaTarjetaCreditoEditarActivity
import com.melvirel.claroshop.ui.caja.paypal.CajaPaypalActivity
import com.melvirel.claroshop.ui.caja.paypal.CajaPaypalMesesActivity
import com.melvirel.claroshop.ui.caja.promocionesSears.CajaPromocionesSearsActivity
import com.melvirel.claroshop.ui.caja.recogeTienda.CajaRecogeTiendaActivity
import com.melvirel.claroshop.ui.carrito.CarritoActivity
import com.melvirel.claroshop.ui.chatClara.ChatClaraActivity
import com.melvirel.claroshop.ui.credito.checkout.CheckoutMensualidadesActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.EscanearID
import com.melvirel.claroshop.ui.departamentos.DepartamentosActivity
import com.melvirel.claroshop.ui.detalle.DetalleProductoActivity
import com.melvirel.claroshop.ui.detalle.DetalleRecogeTiendaActivity
import com.melvirel.claroshop.ui.detalle.productoAyudas.DetalleGarantiaActivity
import com.melvirel.claroshop.ui.detalle.productoAyudas.DetalleGuiaTallasActivity
import com.melvirel.claroshop.ui.detalle.productoAyudas.DetalleServicioInstalacionActivity
import com.melvirel.claroshop.ui.detalle.promociones.DetalleFormasPagoActivity
import com.melvirel.claroshop.ui.detalle.promociones.PromocionesActivity
import com.melvirel.claroshop.ui.detalle.reviews.DetalleReviewsActivity
import com.melvirel.claroshop.ui.errors.GeneralErrorActivity
import com.melvirel.claroshop.ui.home.HomeActivity
import com.melvirel.claroshop.ui.liveStream.LiveStreamMidlewareActivity
import com.melvirel.claroshop.ui.login.AuthenticatedActivity
import com.melvirel.claroshop.ui.mesaRegalos.MesaRegalosHomeActivity
import com.melvirel.claroshop.ui.mesaRegalos.MesaRegalosMiddlewareActivity
import com.melvirel.claroshop.ui.miCuenta.AjustesActivity
import com.melvirel.claroshop.ui.miCuenta.MenuActivity
import com.melvirel.claroshop.ui.miCuenta.MiCuentaActivity
import com.melvirel.claroshop.ui.miCuenta.WebActivity
import com.melvirel.claroshop.ui.miCuenta.direcciones.CrearDireccionActivity
import com.melvirel.claroshop.ui.miCuenta.direcciones.DireccionesEntregaActivity
import com.melvirel.claroshop.ui.miCuenta.eliminarCuenta.EliminarCuentaActivity
import com.melvirel.claroshop.ui.miCuenta.eliminarCuenta.EliminarCuentaSuccessActivity
import com.melvirel.claroshop.ui.miCuenta.historial.HistorialUltimoVistoActivity
import com.melvirel.claroshop.ui.miCuenta.localizadorTiendas.LocalizadorTiendasActivity
import com.melvirel.claroshop.ui.miCuenta.menuActivities.AcercaDeActivity
import com.melvirel.claroshop.ui.miCuenta.menuActivities.ContactoActivity
import com.melvirel.claroshop.ui.miCuenta.menuActivities.ServicioClienteActivity
import com.melvirel.claroshop.ui.miCuenta.menuActivities.TiendasActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.HomePedidosActivity
import com.melvirel.claroshop.ui.miCuenta.telmex.DatosTelmexActivity
import com.melvirel.claroshop.ui.miCuenta.wishlist.WishListActivity
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.security.SecureRandom
import org.json.JSONObject

/**
 * Router has no instance members. Every route is in its companion object, so callers use
 * Router.goX(...) without creating a Router.
 */
class Router {

    companion object {

        val VIEW_COMING_BUSCADOR_RESULTADOS_ANTEATER = 1001

        // Starts the activity in a new task, clearing the back stack
        fun Intent.clearStack() {

            // setFlags replaces any flags already on the intent instead of adding to them.
            // NEW_TASK together with CLEAR_TASK removes every activity from the target task before
            // the new one starts, so Back leaves the app instead of returning to earlier screens.
            // NEW_TASK also allows a plain non-Activity Context to start the intent.
            setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )

        }

        /**
         * The extension above compiles to a JVM method that takes an Intent, which is the same
         * signature as this function. The separate JVM name avoids that platform clash, and Kotlin
         * callers still write clearStack(intent).
         */
        @JvmName("clearStackOf")
        fun clearStack(intent: Intent) = intent.clearStack()

        /**
         * Finishes the caller only when finish is true; with false it does nothing. Routes that
         * receive a plain Context come through here.
         */
        fun validateFinish(context: Context, finish: Boolean = false) {
            if (finish) {
                // The cast fails when the context is not an Activity, for example an application
                // context. That throwable is reported to Crashlytics and swallowed, so the new
                // screen has already been started and only the finish is skipped.
                try {
                    (context as Activity).finish()
                } catch (throwable: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
            }
        }

        fun goHome(context: Context, clearStack : Boolean = false, finish : Boolean = false){

            // With clearStack set, home becomes the root of a fresh task. actionMenu and
            // goToCheckout call this as goHome(context, true, true), which clears the task and
            // also finishes the caller.
            val goHome = Intent(context, HomeActivity::class.java)

            if (clearStack){
                goHome.clearStack()
            }

            // The new screen is requested before the caller is finished, so the caller stays on
            // screen until the launch has been issued.
            context.startActivity(goHome)
            validateFinish(context, finish)

        }

        fun goDetalle(context: Context, idProducto : String, viewComing : Int = 0){

            // DetalleProductoActivity reads the product id under "idProducto" and the origin under
            // "viewComing". The origin defaults to 0 when the caller does not give one.
            val goDetalle = Intent(context, DetalleProductoActivity::class.java)
            goDetalle.putExtra("idProducto", idProducto)
            goDetalle.putExtra("viewComing", viewComing)

            context.startActivity(goDetalle)

        }

        fun goDetalleFormasPago(activity: Activity, viewComing: Int = 0, promocionesSears: Array<promocionHeader> = arrayOf(), promocionesBancarias: Array<Promotion> = arrayOf(), listEspecs: ArrayList<SimpleListModel> = arrayListOf(), formasPago: ArrayList<PaymentMethods> = arrayListOf()) {

            // Every collection parameter defaults to an empty array or list. As a result, all five
            // keys are always present in the extras, even when the caller has nothing to show for
            // some of them.
            val goFormaPago = Intent(activity, DetalleFormasPagoActivity::class.java)
            goFormaPago.putExtra("viewComing", viewComing)
            goFormaPago.putExtra("promocionesSears", promocionesSears)
            goFormaPago.putExtra("promocionesBancarias", promocionesBancarias)
            goFormaPago.putExtra("especificaciones", listEspecs)
            goFormaPago.putExtra("formasPago", formasPago)

            activity.startActivity(goFormaPago)

        }

        /**
         * productPrice has no default and must always be supplied. It travels beside the bank
         * promotions so the target screen can work with the product's price.
         */
        fun goPromocionesBancarias(context: Context, promocionesBancarias: Array<Promotion> = arrayOf(), productPrice : Double) {

            val goPromocionesBancarias = Intent(context, PromocionesActivity::class.java)
            goPromocionesBancarias.putExtra("promocionesBancarias", promocionesBancarias)
            goPromocionesBancarias.putExtra("productPrice", productPrice)

            context.startActivity(goPromocionesBancarias)

        }

        fun goRecogeTienda(
            activity: Activity,
            producto: ItemDetalle,
            sku: String,
            color: String = "",
            talla: String = "",
            cantidad: Int = 1
        ) {

            // color and talla default to empty strings and cantidad defaults to 1. A product
            // without variants still sends every key, with a quantity of one.
            val goRecogeTienda = Intent(activity, DetalleRecogeTiendaActivity::class.java)
            goRecogeTienda.putExtra("producto", producto)
            goRecogeTienda.putExtra("sku", sku)
            goRecogeTienda.putExtra("color", color)
            goRecogeTienda.putExtra("talla", talla)
            goRecogeTienda.putExtra("cantidad", cantidad)

            activity.startActivity(goRecogeTienda)

        }

        fun goVideoWebview(activity: Activity, url: String) {
            val goVideo = Intent(activity, VideosWebviewActivity::class.java)
            goVideo.putExtra("url", url)

            activity.startActivity(goVideo)
        }

        /**
         * A JSONObject cannot be put into an Intent directly, so the reviews travel as their JSON
         * text. DetalleReviewsActivity has to parse the "reviews" string back into an object.
         */
        fun goReviews(activty: Activity, producto: ItemDetalle, reviewsModel: JSONObject) {
            val goReviews = Intent(activty, DetalleReviewsActivity::class.java)
            goReviews.putExtra("producto", producto)
            goReviews.putExtra("reviews", reviewsModel.toString())

            activty.startActivity(goReviews)
        }

        fun goServicioInstalación(activty: Activity) {
            val goServicio = Intent(activty, DetalleServicioInstalacionActivity::class.java)
            activty.startActivity(goServicio)
        }

        fun goGuiaTallas(activty: Activity, listTalla: ArrayList<TallaModel>, title: String) {
            val goGuia = Intent(activty, DetalleGuiaTallasActivity::class.java)
            goGuia.putExtra("listTalla", if (listTalla.isEmpty()) arrayListOf() else listTalla)
            goGuia.putExtra("title", title)
            activty.startActivity(goGuia)
        }

        fun goGarantia(activty: Activity, timeSeller: String = "", timeProducer: String = "") {
            val goGarantia = Intent(activty, DetalleGarantiaActivity::class.java)
            goGarantia.putExtra("timeSeller", timeSeller)
            goGarantia.putExtra("timeProducer", timeProducer)

            activty.startActivity(goGarantia)
        }

        fun goBuscadorCategoria(context: Context, idCategory: String, nameCategoria: String, uri : String = "") {

            // Opens the Anteater results screen in category mode. The category id goes under the
            // shared "idComingView" key, and the optional uri defaults to an empty string.
            val goBuscador = Intent(context, BuscadorResultadosAnteaterActivity::class.java)
            goBuscador.putExtra("viewComing", BuscadorActivity.VIEW_COMING_CATEGORY)
            goBuscador.putExtra("idComingView", idCategory)
            goBuscador.putExtra("nameCategoria", nameCategoria)
            goBuscador.putExtra("uri", uri)

            context.startActivity(goBuscador)

        }

        fun goBuscadorResultadosAnteaterUrl(context: Context, uri: String = "", idComingView : String = "", nameView : String = "", viewComing : Int = BuscadorActivity.VIEW_COMING_URL, finish: Boolean = false){

            // Opens the Algolia results screen. viewComing defaults to
            // BuscadorActivity.VIEW_COMING_URL, and idComingView, nameView and uri default to
            // empty strings. The caller is finished through validateFinish only when finish is
            // true.
            val goBuscador = Intent(context, BuscadorResultadosAlgoliaActivity::class.java)
            goBuscador.putExtra("viewComing", viewComing)
            goBuscador.putExtra("idComingView", idComingView)
            goBuscador.putExtra("nameView", nameView)
            goBuscador.putExtra("uri", uri)

            context.startActivity(goBuscador)
            validateFinish(context, finish)

        }

        fun goBuscador(activity: Activity, finish: Boolean = false, viewComing: Int = 0, word: String = "") {
            // The search screen receives the origin code and an optional prefilled word. Because
            // the parameter is typed Activity, the caller is finished directly here rather than
            // through validateFinish.
            val goBuscador = Intent(activity, BuscadorAlgoliaActivity::class.java)
            goBuscador.putExtra("viewComing", viewComing)
            goBuscador.putExtra("word", word)

            activity.startActivity(goBuscador)
            if (finish) {
                activity.finish()
            }
        }

        fun goMenu(activity: Activity) {
            val goMenu = Intent(activity, MenuActivity::class.java)
            activity.startActivity(goMenu)
        }

        fun goAddDirecciones(
            activity: Activity,
            action: String = "",
            idDir: String = "",
            viewComing: Int = 0,
            finish: Boolean = false
        ) {
            // action and idDir both default to empty strings. CrearDireccionActivity reads them to
            // decide what to do with the address identified by idDir.
            val goAddDir = Intent(activity, CrearDireccionActivity::class.java)
            goAddDir.putExtra("action", action)
            goAddDir.putExtra("idDir", idDir)
            goAddDir.putExtra("viewComing", viewComing)

            activity.startActivity(goAddDir)

            validateFinish(activity, finish)

        }

        fun goWebviewLanding(
            context: Context,
            url: String,
            finish: Boolean = false,
            viewComing: Int = 0,
            titleWebview: String = "",
            hideToolbar: Boolean = false,
            showBottomMenu: Boolean = false
        ) {

            if (url.contains("/c/")) {
                val tagueoCustom = TagueoModel.tagueoCustomString(
                    "url",
                    url
                )

                TagueoKeys.tagueoClick(
                    context,
                    "landing_cs",
                    tagueoCustom
                )
            }

            // All display options are sent every time, with defaults of an empty title, toolbar
            // shown and bottom menu hidden. WebActivity therefore never falls back to its own
            // defaults for these keys.
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra("viewComing", viewComing)
                putExtra("url", url)
                putExtra("titleWebview", titleWebview)
                putExtra("hideToolbar", hideToolbar)
                putExtra("showBottomMenu", showBottomMenu)
            }
            context.startActivity(intent)
            validateFinish(context, finish)
        }

        fun goCajaMensualdiades(
            activity: Activity,
            viewComing: Int = 0,
            card: ModelCreditCard = ModelCreditCard(),
            viewComingCurretActivity: Int = 0
        ) {

            // If no card is supplied, a new empty ModelCreditCard() is sent. The "card" extra is
            // therefore always present for CajaMensualidadesActivity.
            val goCaja = Intent(activity, CajaMensualidadesActivity::class.java)
            goCaja.putExtra("viewComing", viewComing)
            goCaja.putExtra("viewComingCurretActivity", viewComingCurretActivity)
            goCaja.putExtra("card", card)

            activity.startActivity(goCaja)
        }

        fun goConfirmarPago(
            activity: Activity,
            viewComing: Int = 0,
            titleFormaPago: String = "",
            card: ModelCreditCard = ModelCreditCard(),
            isClickYRecoge: Boolean = false,
            monthlyPayment: PaypalSelectedMesModel = PaypalSelectedMesModel(),
            finish: Boolean = false
        ) {

            // Carries the payment label, the card, the click-and-pick flag and the chosen monthly
            // payment plan to the confirmation screen. Empty default models are sent when the
            // caller has none.
            val goCaja = Intent(activity, CajaConfirmarPagoActivity::class.java)
            goCaja.putExtra("viewComing", viewComing)
            goCaja.putExtra("titleFormaPago", titleFormaPago)
            goCaja.putExtra("isClickYRecoge", isClickYRecoge)
            goCaja.putExtra("card", card)
            goCaja.putExtra("monthlyPayment", monthlyPayment)

            activity.startActivity(goCaja)

            if (finish) {
                activity.finish()
            }
        }

        fun goCajaRecogeTienda(
            activity: Activity,
            productSelected: ProductSelectedTienda,
            preferencesManager: SharedPreferencesManager
        ) {
            // Login gate for store pickup. A logged-in user goes straight to the three-argument
            // overload. Otherwise the SSO login screen opens with viewComing 7, and the selected
            // product is handed to that screen.
            if (stateLogin(preferencesManager)) {
                goCajaRecogeTienda(activity, productSelected)
            } else {

                goSSOLoginViewComing(
                    context = activity,
                    viewComing = 7,
                    productSelected = productSelected
                )
            }
        }

        fun goCajaRecogeTienda(
            activity: Activity,
            productSelected: ProductSelectedTienda,
            finish: Boolean = false
        ) {

            // The pickup checkout needs only the selected product. Call this overload directly
            // only when the login check has already been made.
            val goCaja = Intent(activity, CajaRecogeTiendaActivity::class.java)
            goCaja.putExtra("productSelected", productSelected)

            activity.startActivity(goCaja)

            if (finish) {
                activity.finish()
            }
        }

        fun goCajaFormasPagoGuardadas(
            activity: Activity,
            viewComing: Int = 0,
            viewComingCurretActivity: Int = 0,
            card: ModelCreditCard = ModelCreditCard(),
            finish: Boolean = false,
            isClickYRecoge: Boolean = false
        ) {

            // Along with its origin codes, the saved-payment-methods screen receives the card and
            // the click-and-pick flag, so they are available further along the checkout steps.
            val goCaja = Intent(activity, CajaFormasPagoGuardadasActivity::class.java)
            goCaja.putExtra("viewComing", viewComing)
            goCaja.putExtra("viewComingCurretActivity", viewComingCurretActivity)
            goCaja.putExtra("isClickYRecoge", isClickYRecoge)
            goCaja.putExtra("card", card)

            activity.startActivity(goCaja)

            if (finish) {
                activity.finish()
            }
        }

        fun goCajaFormasPago(
            activity: Activity,
            viewComing: Int = 0,
            clearStack: Boolean = false,
            finish: Boolean = false
        ) {

            // clearStack is applied before startActivity, because the flags must be on the intent
            // when it is launched.
            val goCaja = Intent(activity, CajaFormasPagoActivity::class.java)
            goCaja.putExtra("viewComing", viewComing)

            if (clearStack) {
                goCaja.clearStack()
            }

            activity.startActivity(goCaja)

            if (finish) {
                activity.finish()
            }
        }

        fun goTarjetaCreditoAdd(
            activity: Activity,
            viewComing: Int = 0,
            payment: ModelCreditoPayment = ModelCreditoPayment(),
            finish: Boolean = false,
            viewComingCurretActivity: Int = 0
        ) {

            // The payment model defaults to a new empty ModelCreditoPayment(), so the add-card
            // screen always finds a "payment" extra.
            val goTarjeta = Intent(activity, CajaTarjetaCreditoAddActivity::class.java)
            goTarjeta.putExtra("viewComing", viewComing)
            goTarjeta.putExtra("viewComingCurretActivity", viewComingCurretActivity)
            goTarjeta.putExtra("payment", payment)

            activity.startActivity(goTarjeta)

            if (finish) activity.finish()
        }

        fun goTarjetaCreditoDireccion(
            activity: Activity,
            viewComing: Int = 0,
            card: ModelCreditCard,
            finish: Boolean = false
        ) {

            // card has no default here, unlike the neighbouring routes. The caller must always
            // pass the card whose address is being set.
            val goTarjeta = Intent(activity, CajaTarjetaCreditoDireccionActivity::class.java)
            goTarjeta.putExtra("viewComing", viewComing)
            goTarjeta.putExtra("card", card)

            activity.startActivity(goTarjeta)
            if (finish) activity.finish()
        }

        fun goTarjetaCreditoDireccionAdd(
            activity: Activity,
            viewComing: Int = 0,
            card: ModelCreditCard = ModelCreditCard(),
            payment: ModelCreditoPayment = ModelCreditoPayment(),
            finish: Boolean = false,
            viewComingCurretActivity: Int = 0
        ) {

            // Sends both the card and the payment model, using empty models for any the caller
            // leaves out.
            val goTarjeta = Intent(activity, CajaTarjetaCreditoDireccionAddActivity::class.java)
            goTarjeta.putExtra("viewComing", viewComing)
            goTarjeta.putExtra("viewComingCurretActivity", viewComingCurretActivity)
            goTarjeta.putExtra("card", card)
            goTarjeta.putExtra("payment", payment)

            activity.startActivity(goTarjeta)
            if (finish) activity.finish()
        }

        fun goTarjetaCreditoEditar(
            activity: Activity,
            tokenTc: String = "",
            finish: Boolean = false,
            viewComing: Int = 0
        ) {

            // The card to edit is identified only by its token string, which defaults to empty.
            val goTarjeta = Intent(activity, CajaTarjetaCreditoEditarActivity::class.java)
            goTarjeta.putExtra("viewComing", viewComing)
            goTarjeta.putExtra("tokenTc", tokenTc)

            activity.startActivity(goTarjeta)

            if (finish) activity.finish()
        }

        fun goAddTarjetaSears(
            activity: Activity,
            viewComing: Int = 0,
            tokenTc: String = "",
            finish: Boolean = false,
            viewComingCurretActivity: Int = 0
        ) {

            // Shares the "tokenTc" key with the credit card editor, but starts the Sears card add
            // screen instead.
            val goTarjeta = Intent(activity, CajaTarjetaSearsAddActivity::class.java)
            goTarjeta.putExtra("viewComing", viewComing)
            goTarjeta.putExtra("viewComingCurretActivity", viewComingCurretActivity)
            goTarjeta.putExtra("tokenTc", tokenTc)

            activity.startActivity(goTarjeta)

            if (finish) activity.finish()
        }

        fun goPaypalMeses(
            activity: Activity,
            viewComing: Int = 0,
            tokenAgreement: String,
            finish: Boolean = false,
            viewComingCurretActivity: Int = 0
        ) {

            // tokenAgreement is required. The PayPal months screen receives it with the usual pair
            // of origin codes.
            val goMeses = Intent(activity, CajaPaypalMesesActivity::class.java)
            goMeses.putExtra("viewComing", viewComing)
            goMeses.putExtra("viewComingCurretActivity", viewComingCurretActivity)
            goMeses.putExtra("tokenAgreement", tokenAgreement)

            activity.startActivity(goMeses)
            if (finish) activity.finish()
        }

        fun goPaypalAgreement(
            activity: Activity,
            viewComing: Int = 0,
            url: String,
            finish: Boolean = false,
            viewComingCurretActivity: Int = 0
        ) {

            // The PayPal agreement screen is given the URL to load. The url parameter has no
            // default.
            val goPaypal = Intent(activity, CajaPaypalActivity::class.java)
            goPaypal.putExtra("viewComing", viewComing)
            goPaypal.putExtra("viewComingCurretActivity", viewComingCurretActivity)
            goPaypal.putExtra("url", url)

            activity.startActivity(goPaypal)

            if (finish) activity.finish()
        }

        fun goCajaSesionClose(activity: Activity) {
            // Clearing the task removes every earlier checkout screen, so after the session-closed
            // screen opens, Back cannot return to them.
            val intent = Intent(activity, CajaSesionCloseActivity::class.java)
            intent.clearStack()

            activity.startActivity(intent)

        }

        fun goPromocionesSears(activity: Activity, viewComing: Int = 0, acceptCredit: Boolean = false, tcDepartamental: Boolean = false, finish: Boolean = false) {


            // The two boolean flags default to false and are sent to CajaPromocionesSearsActivity
            // unchanged.
            val intent = Intent(activity, CajaPromocionesSearsActivity::class.java)
            intent.putExtra("viewComing", viewComing)
            intent.putExtra("acceptCredit", acceptCredit)
            intent.putExtra("tcDepartamental", tcDepartamental)


            activity.startActivity(intent)

            if (finish) activity.finish()

        }

        fun goWishList(
            context: Context,
            preferencesManager: SharedPreferencesManager
        ) {
            // Login gate for the wishlist. Without a stored token, the SSO screen opens with
            // viewComing 4.
            if (stateLogin(preferencesManager)) {
                goWishList(context)
            } else {
                goSSOLoginViewComing(
                    context = context,
                    viewComing = 4
                )
            }
        }

        fun goWishList(context: Context, finish: Boolean = false) {
            // Unconditional wishlist route. Callers that have not checked login should use the
            // overload that takes the preferences manager.
            val goDeseos = Intent(context, WishListActivity::class.java)
            context.startActivity(goDeseos)

            validateFinish(context, finish)
        }

        fun goPedidos(context: Context, finish: Boolean = false, clearStack: Boolean = false) {
            // Orders list. It is optionally opened as the root of a fresh task, and the caller is
            // optionally finished.
            val goPedidos = Intent(context, HomePedidosActivity::class.java)

            if (clearStack) {
                goPedidos.clearStack()
            }

            context.startActivity(goPedidos)
            validateFinish(context, finish)
        }

        fun goPedidos(context: Context, preferencesManager: SharedPreferencesManager) {
            // Login gate for orders. Without a token, the SSO screen opens with viewComing 18.
            if (stateLogin(preferencesManager)) {
                goPedidos(context)
            } else {
                goSSOLoginViewComing(
                    context = context,
                    viewComing = 18
                )
            }
        }

        fun goPedidoDetalle(context: Context, orderNumber: String) {
            // Reuses the orders screen and adds only "orderNumber", so HomePedidosActivity itself
            // decides how to open that order.
            val goPedidos = Intent(context, HomePedidosActivity::class.java)
            goPedidos.putExtra("orderNumber", orderNumber)

            context.startActivity(goPedidos)
        }

        fun goAfiliadosMiddleware(context: Context, hash: String, preferencesManager: SharedPreferencesManager) {
            // Login gate for the affiliates middleware. When logged out, the hash is sent to the
            // login screen in the sku field of a new ProductSelectedTienda, together with
            // viewComing 8.
            if (stateLogin(preferencesManager)) {
                goAfiliadosMiddleware(context, hash)
            } else {
                goSSOLoginViewComing(
                    context = context,
                    viewComing = 8,
                    productSelected = ProductSelectedTienda(sku = hash)
                )
            }
        }

        fun goAfiliadosMiddleware(context: Context, hash: String, clearStack: Boolean = false, finish: Boolean = false) {
            // The middleware screen receives the hash. clearStack and finish work the same way as
            // in the other routes.
            val intent = Intent(context, AfiliadosMidlewareActivity::class.java)
            intent.putExtra("hash", hash)

            if (clearStack) {
                intent.clearStack()
            }

            context.startActivity(intent)

            validateFinish(context, finish)
        }

        fun goLiveStreamMiddleware(context: Context, hash: String, preferencesManager: SharedPreferencesManager, viewComing: Int = -1) {

            // When logged out, this route opens SolicitarLoginActivity directly with the hash and
            // origin, rather than the SSO screen used by the other gates.
            if (stateLogin(preferencesManager)) {
                goLiveStreamMiddleware(context, hash, viewComing = viewComing)
            } else {
                val intent = Intent(context, SolicitarLoginActivity::class.java)
                intent.putExtra("hash", hash)
                intent.putExtra("viewComing", viewComing)
                context.startActivity(intent)
            }

        }

        fun goLiveStreamMiddleware(context: Context, hash: String,
                                   clearStack: Boolean = false,
                                   finish: Boolean = false, viewComing : Int = -1) {
            // viewComing defaults to -1 here, not the 0 used by most routes. The value is
            // forwarded unchanged.
            val intent = Intent(context, LiveStreamMidlewareActivity::class.java)
            intent.putExtra("hash", hash)
            intent.putExtra("viewComing", viewComing)

            if (clearStack) {
                intent.clearStack()
            }

            context.startActivity(intent)

            validateFinish(context, finish)
        }

        fun goHistorialUltimoVisto(context: Context) {
            context.startActivity(Intent(context, HistorialUltimoVistoActivity::class.java))
        }

        fun goGeneralError(activity: Activity, doNotClearStack: Boolean = false, finish: Boolean = false) {
            // The error screen reads the doNotClearStack value under the key "condition".
            val intent = Intent(activity, GeneralErrorActivity::class.java)
            intent.putExtra("condition", doNotClearStack)
            activity.startActivity(intent)

            if (finish) activity.finish()

        }

        fun goCarrito(context: Context, preferencesManager: SharedPreferencesManager) {
            // Login gate for the cart. Without a token, the SSO screen opens with viewComing 5.
            if (stateLogin(preferencesManager)) {
                goCarrito(context)
            } else {
                goSSOLoginViewComing(
                    context = context,
                    viewComing = 5
                )
            }
        }

        fun goDireccionesCaja(
            activity: Activity,
            viewComing: Int = 1,
            viewComingCurretActivity: Int = 0,
            card: ModelCreditCard = ModelCreditCard(),
            totalPrice: Double = 0.0,
            finish: Boolean = false
        ) {

            // viewComing defaults to 1 here. The address list also receives a card and a total
            // price for use in checkout.
            val goDir = Intent(activity, DireccionesEntregaActivity::class.java)
            goDir.putExtra("viewComing", viewComing)
            goDir.putExtra("viewComingCurretActivity", viewComingCurretActivity)
            goDir.putExtra("card", card)
            goDir.putExtra("totalPrice", totalPrice)

            activity.startActivity(goDir)

            if (finish) activity.finish()
        }

        fun goCarrito(context: Context, finish: Boolean = false) {
            // Unconditional cart route. The login check lives in the overload above, which ends up
            // here.
            context.startActivity(Intent(context, CarritoActivity::class.java))

            validateFinish(context, finish)
        }

        fun goDepartamentos(context: Context) {
            val intent = Intent(context, DepartamentosActivity::class.java)
            context.startActivity(intent)
        }

        fun goTienda(context: Context, idTienda: String) {
            // Store results use the Algolia screen in store mode, with the store id under
            // "idComingView".
            val goBuscador = Intent(context, BuscadorResultadosAlgoliaActivity::class.java)
            goBuscador.putExtra("viewComing", BuscadorActivity.VIEW_COMING_STORE)
            goBuscador.putExtra("idComingView", idTienda)

            context.startActivity(goBuscador)

        }

        fun goToWebChatClara(context: Context, viewComing: Int = -1, titleWebView: String = "Asistente: Clara", imageProduct: String = "", idProduct: String = "") {
            // Default title is "Asistente: Clara". The product image and id are optional and
            // default to empty strings.
            val intent = Intent(context, ChatClaraActivity::class.java)
            intent.putExtra("viewComing", viewComing)
            intent.putExtra("titleToolbar", titleWebView)
            intent.putExtra("imageProducto", imageProduct)
            intent.putExtra("idProduct", idProduct)
            context.startActivity(intent)
        }

        fun goDepartamentos(activity: Activity, nameChild: String, childs: ArrayList<DepartamentosModel>) {
            val intent = Intent(activity, DepartamentosActivity::class.java)
            // Sets viewComing 1 and passes the child departments to show under nameChild. The
            // one-argument overload opens the same screen with no extras.
            intent.putExtra("viewComing", 1)
            intent.putExtra("nameChild", nameChild)
            intent.putExtra("childs", childs)
            activity.startActivity(intent)
        }

        fun goLocalizadorTiendas(activity: Activity) {
            activity.startActivity(Intent(activity, LocalizadorTiendasActivity::class.java))
        }

        fun goMesaRegalos(activity: Activity, finish: Boolean = false, preferencesManager: SharedPreferencesManager) {
            val middleware = Intent(activity, MesaRegalosMiddlewareActivity::class.java)
            val home = Intent(activity, MesaRegalosHomeActivity::class.java)

            // Both intents are built, but only one is started. Logged-in users get the middleware
            // screen and everyone else gets the gift registry home.
            val intent = if (stateLogin(preferencesManager)) middleware else home
            activity.startActivity(intent)

            if (finish) activity.finish()
        }

        fun goAcercaDe(activity: Activity) {
            activity.startActivity(Intent(activity, AcercaDeActivity::class.java))
        }

        fun goMiCuenta(context: Context) {
            context.startActivity(Intent(context, MiCuentaActivity::class.java))
        }

        fun goMiCuenta(context: Context, preferencesManager: SharedPreferencesManager) {
            // Login gate for the account screen. Without a token, the SSO screen opens with
            // viewComing 19.
            if (stateLogin(preferencesManager)) {
                goMiCuenta(context)
            } else {
                goSSOLoginViewComing(
                    context = context,
                    viewComing = 19
                )
            }
        }

        fun goAjustes(activity: Activity) {
            activity.startActivity(Intent(activity, AjustesActivity::class.java))
        }

        fun goEliminarCuenta(activity: Activity) {
            activity.startActivity(Intent(activity, EliminarCuentaActivity::class.java))
        }

        fun goEliminarCuentaSuccess(activity: Activity, message: String = "") {
            // The success screen is given an optional message, which defaults to empty.
            val intent = Intent(activity, EliminarCuentaSuccessActivity::class.java)
            intent.putExtra("message", message)
            activity.startActivity(intent)
        }

        fun returnSsoUrl(): String {
            // A new SecureRandom is created on every call, so each login URL carries a fresh state
            // value.
            val random = SecureRandom()
            // state is the current time in whole seconds followed by 16 random decimal digits. A
            // 10-digit seconds value gives a 26-character state, and the nonce adds "1000" to make
            // 30 characters.
            val time = ((System.currentTimeMillis() / 1000).toString()) +
                    (1..16).joinToString("") { random.nextInt(10).toString() }

            return "https://login.shop.example/auth/realms/shop/protocol/openid-connect/auth?client_id=YOUR_CLIENT_ID&redirect_uri=shopapp://www.shop.example/authenticated&response_mode=fragment&response_type=code&scope=openid&state=$time&nonce=${time}1000"
        }

        fun goSSOLogin(
            context: Context,
            clearStack: Boolean = false,
            deepLink : String = "",
            goHome: Boolean = false
        ) {
            // A fresh SSO URL is built for each launch, so no two login attempts reuse the same
            // state and nonce.
            val url = returnSsoUrl()

            val intent = Intent(context, AuthenticatedActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("deepLink", deepLink)

            // viewComing 0 is added only when goHome is true. Otherwise the key is absent, and
            // AuthenticatedActivity uses whatever default it applies when reading it.
            if (goHome) {
                intent.putExtra("viewComing", 0)
            }

            if (clearStack) {
                intent.clearStack()
            }

            context.startActivity(intent)
        }

        fun goSSOLoginViewComing(
            context: Context,
            viewComing: Int,
            productSelected: ProductSelectedTienda = ProductSelectedTienda(),
            genericValue: String = ""
        ) {
            // All login gates funnel through here. Each one puts its viewComing code, an optional
            // product (empty by default) and an optional generic string beside the URL.
            val url = returnSsoUrl()

            val intent = Intent(context, AuthenticatedActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("viewComing", viewComing)
            intent.putExtra("productSelected", productSelected)
            intent.putExtra("genericValue", genericValue)

            context.startActivity(intent)
        }

        fun goSSOLoginViewComingResultActivity(
            activity: Activity,
            result: ActivityResultLauncher<Intent>,
            viewComingOnResult: Int
        ) {
            // Persisted SSO navigation is cleared before the launch, and this step comes before
            // the intent is built.
            BaseApplication.clearSsoNavigationPersist()

            val url = returnSsoUrl()

            val intent = Intent(activity, AuthenticatedActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("onResult", true)
            intent.putExtra("viewComingOnResult", viewComingOnResult)
            // setFlags replaces every flag already on the intent rather than adding to it.
            // MULTIPLE_TASK has no effect without NEW_TASK, so the login screen opens in the
            // caller's task and can return its result to the launcher.
            intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)

            // Launching through the ActivityResultLauncher sends the login result back to the
            // callback the caller registered. It does not return through startActivity.
            result.launch(intent)
        }

        fun goUrlBrowser(context: Context, url: String) {
            // Any scheme Android can resolve is accepted. Nothing here catches a failure to find a
            // handler, unlike openBrowser below.
            val urlAction = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(urlAction)
        }

        fun actionMenu(
            activity: Activity,
            menuId: Int,
            currentMenu: Int = -1,
            preferencesManager: SharedPreferencesManager,
            isMenuLateral: Boolean = false
        ): Boolean {

            // Tapping the menu item that is already current does nothing, records no analytics and
            // still reports the tap as handled.
            if (menuId == currentMenu) return true

            // Each branch records its analytics click(s) before navigating. An id with no matching
            // branch falls through to the final return without any effect.
            when (menuId) {

                R.id.menu_home -> {
                    TagueoKeys.tagueoClick(activity, "hm_cs_inicio")

                    // Home clears the task and finishes the current screen, so it becomes the only
                    // screen left.
                    goHome(activity, true, true)
                }

                R.id.menu_departamentos -> {
                    TagueoKeys.tagueoClick(activity, "hm_cs_cat")

                    goDepartamentos(activity)
                }

                R.id.menu_ofertas -> {

                    TagueoKeys.tagueoClick(activity, "hm_cs_ofertas")
                    if (isMenuLateral)
                        tagueoMenu(activity, "ofertas")

                    // The !! below throws if the stored offers value is null. A missing preference
                    // must come back non-null for this branch to run.
                    val ofertaUrl = preferencesManager.getStringPrefVal("url_oferta")
                    if (ofertaUrl!!.isNotEmpty() && !ofertaUrl.contains("www")) {

                        val urlBase = "https://www.shop.example/${ofertaUrl}"

                        val tagueoCustom = TagueoModel.tagueoCustomString(
                            "url",
                            urlBase
                        )

                        TagueoKeys.tagueoClick(
                            activity,
                            "ofertas_cs",
                            tagueoCustom
                        )

                        goWebviewLanding(activity, urlBase, titleWebview = "Ofertas")
                        // Returns early so the relative path is not also opened as a raw URL by
                        // the code below.
                        return true
                    }

                    // This point is reached when the value is empty or already contains "www", and
                    // it is used exactly as stored. An empty value is passed to the webview as an
                    // empty URL.
                    val tagueoCustom = TagueoModel.tagueoCustomString(
                        "url",
                        ofertaUrl
                    )

                    TagueoKeys.tagueoClick(
                        activity,
                        "ofertas_cs",
                        tagueoCustom
                    )
                    goWebviewLanding(
                        activity,
                        ofertaUrl!!,
                        titleWebview = "Ofertas"
                    )
                }

                R.id.menu_mas -> {
                    TagueoKeys.tagueoClick(activity, "hm_cs_menu")

                    goMenu(activity)
                }

                R.id.menu_carrito -> {
                    // The cart goes through the login-gated overload, so a logged-out user lands
                    // on SSO login with viewComing 5.
                    goCarrito(activity, preferencesManager)
                }

                R.id.menu_ajustes -> {
                    tagueoMenu(activity, "ajustes")
                    TagueoKeys.tagueoClick(activity, "ajuste_cs")
                    goAjustes(activity)
                }

                R.id.menu_blog -> {

                    // blogUrl is used as stored, with no prefixing. The !! further down throws if
                    // the preference is null.
                    val blogUrl = preferencesManager.getStringPrefVal("url_blog")

                    tagueoMenu(activity, "blog")
                    val tagueoCustom = TagueoModel.tagueoCustomString(
                        "url",
                        blogUrl
                    )

                    TagueoKeys.tagueoClick(
                        activity,
                        "blog_cs",
                        tagueoCustom
                    )

                    goWebviewLanding(activity, blogUrl!!, titleWebview = "Blog")
                }

                R.id.menu_credito_sears -> {
                    TagueoKeys.tagueoClick(activity, "sccs_0_2")
                    // Both credit menu entries differ only in their analytics tags. Each delegates
                    // to RouterCredito to decide which credit screen to show.
                    RouterCredito.validateStateCredito(activity, preferencesManager)
                }

                R.id.menu_credito_cs -> {
                    tagueoMenu(activity, "mi crédito claro shop")
                    TagueoKeys.tagueoClick(activity, "sccs_0_3")
                    RouterCredito.validateStateCredito(activity, preferencesManager)
                }
                R.id.menu_deseos -> {
                    tagueoMenu(activity, "wishlist")
                    goWishList(activity, preferencesManager)
                }
                R.id.menu_promociones -> {
                    TagueoKeys.tagueoClick(activity, "promociones_cs")
                    // Opens outside the app through openBrowser, which ignores any launch failure.
                    openBrowser(
                        activity,
                        "https://www.shop.example/c/promociones"
                    )
                }
                R.id.menu_politicas -> {

                    TagueoKeys.tagueoClick(activity, "promociones_cs")
                    goToClientService(activity)
                }

                R.id.menu_direcciones -> {
                    tagueoMenu(activity, "mis direcciones")
                    // viewComing is 0 here instead of the route's default of 1, and the positional
                    // 0 fills viewComingCurretActivity.
                    goDireccionesCaja(activity, viewComing = 0, 0)
                }

                R.id.menu_facturacion -> {

                    TagueoKeys.tagueoClick(activity, "facturacion_cs")
                    // Invoicing also opens in the external browser, and failures to launch are
                    // ignored.
                    openBrowser(activity, "http://facturacion.shop.example/")

                }

                R.id.menu_vender -> {

                    // The URL contains "/c/", so goWebviewLanding records a landing_cs click for
                    // it. No title is passed.
                    goWebviewLanding(
                        activity,
                        "https://www.shop.example/c/" + "vender-en-internet/"
                    )
                }

                R.id.menu_tiendas -> {
                    TagueoKeys.tagueoClick(activity, "menu_cs_tiendas")

                    goToStores(activity)
                }

                R.id.menu_mi_cuenta -> {
                    // The account entry calls the ungated overload, so no login check happens on
                    // this path.
                    goMiCuenta(activity)
                }

                R.id.menu_ayuda -> {
                    TagueoKeys.tagueoClick(activity, "contactanos_cs")
                    goToContact(activity)
                }

                // Both order menu entries open the same list, without a login check.
                R.id.menu_pedidos, R.id.menu_ver_todos_pedidos -> {
                    tagueoMenu(activity, "mis pedidos")
                    goPedidos(activity)
                }
                // All three last-viewed entries open the same history screen.
                R.id.menu_ultimos_visto, R.id.menu_secundario_ultmimos_visto, R.id.menu_ver_todos_ultimos_visto -> {
                    goHistorialUltimoVisto(activity)
                }

            }

            // Every path that reaches here reports true, whether or not a branch matched.
            return true

        }

        fun openBrowser(activity: Activity, url: String) {

            // Any exception from parsing or launching, such as no app being able to open the URL,
            // is caught and dropped, so the caller keeps running.
            try {

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

                activity.startActivity(intent)

            } catch (exception: Exception) {
                // Failures to open the browser are ignored
            }
        }

        /**
         * Records a single "menu_cs" click with the menu name as a custom "menu" value. The
         * actionMenu branches use it to tag entries in the lateral menu.
         */
        private fun tagueoMenu(activity: Activity, menu: String) = TagueoKeys.tagueoClick(
            activity,
            "menu_cs",
            TagueoModel.tagueoCustomString("menu", menu)
        )

        fun goToStores(context: Context) {

            val intent = Intent(context, TiendasActivity::class.java)
            context.startActivity(intent)

        }

        fun goToContact(context: Context) {
            context.startActivity(Intent(context, ContactoActivity::class.java))
        }

        fun goToClientService(context: Context) {
            context.startActivity(Intent(context, ServicioClienteActivity::class.java))
        }

        fun actionMenuToolbar(
            activity: Activity,
            menuId: Int,
            preferencesManager: SharedPreferencesManager,
            conditionCarrito: Boolean = false,
            conditionBuscador: Boolean = false
        ): Boolean {

            // Toolbar actions use the same routes as the menus. Ids that do not match do nothing,
            // and the method still returns true.
            when (menuId) {
                R.id.action_bolsa -> {
                    // When conditionCarrito is true, the cart is not opened.
                    if (!conditionCarrito) goCarrito(activity, preferencesManager)
                }
                R.id.action_wish -> {
                    goWishList(activity, preferencesManager)
                }
                R.id.action_search -> {

                    // conditionBuscador becomes the finish flag, so when it is true the current
                    // screen closes after the search screen opens.
                    goBuscador(activity, conditionBuscador, 0, "")

                }

            }

            return true

        }

        fun updateNavigationBarState(
            bottomNavigationView: BottomNavigationView,
            actionId: Int
        ) {
            // Walks the menu in order and checks the first item whose id matches. If no item
            // matches, nothing is changed.
            for (i in 0 until bottomNavigationView.menu.size()) {
                val menuItem = bottomNavigationView.menu.getItem(i)

                if (menuItem.itemId == actionId) {
                    menuItem.isChecked = true
                    break
                }
            }
        }

        /**
         * The user counts as logged in whenever the stored access_token is anything other than the
         * empty string. The token is not validated or checked for expiry here.
         */
        fun stateLogin(preferencesManager: SharedPreferencesManager): Boolean {

            var state = false

            if (preferencesManager.getStringPrefVal("access_token") != "") {
                state = true
            }

            return state
        }

        fun goToGoogleMaps(context: Context, lat: String, lng: String) {
            // Builds a turn-by-turn navigation URI from the raw lat and lng strings, as in
            // "google.navigation:q=19.4,-99.1".
            val gmmIntentUri = Uri.parse("google.navigation:q=${lat},${lng}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // With the package set, only the Maps app may handle the intent. If it is absent,
            // startActivity throws ActivityNotFoundException to the caller.
            mapIntent.setPackage("com.google.android.apps.maps")
            context.startActivity(mapIntent)
        }

        fun goToActionDial(context: Context, phone: String) {

            // ACTION_DIAL only fills in the number in the dialer and does not place the call, so
            // no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:${phone}")

            context.startActivity(intent)
        }

        fun goFormulario(context: Context, mobile: String, telmex: Boolean) {
            val intent = Intent(context, EscanearID::class.java)
            // The ID-scanning screen receives the phone number and the telmex flag.
            intent.putExtra("telefono", mobile)
            intent.putExtra("telmex", telmex)
            context.startActivity(intent)

            // The caller is always finished after the scanner starts. For a non-Activity context,
            // the failed cast is reported and ignored.
            validateFinish(context, true)
        }

        fun goCreditoTelmex(context: Context, preferencesManager: SharedPreferencesManager) {

            // Only a stored true "telmex" flag opens the Telmex data screen. Otherwise the user
            // goes home without clearing the stack.
            if (preferencesManager.getBooleanPrefVal("telmex")) {
                val intent = Intent(context, DatosTelmexActivity::class.java).apply {
                    // NEW_TASK allows starting from a non-Activity context. The origin uses the
                    // key "view_coming", so DatosTelmexActivity must read that name, not
                    // "viewComing".
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("view_coming", 4)
                }
                context.startActivity(intent)
            } else {
                goHome(context)
            }
        }

        fun goToCheckout(context: Context, finish: Boolean = false, tokenCheckout: String) {

            // An empty checkout token sends the user home with a cleared task. goHome is passed
            // finish=true, so the caller is finished whatever this method's finish flag says.
            if (tokenCheckout.isEmpty()) {
                goHome(context, true, true)
                validateFinish(context, finish)
            } else {
                // A non-empty token is passed to the installments checkout, and the caller is
                // finished only if requested.
                val intent = Intent(context, CheckoutMensualidadesActivity::class.java)
                intent.putExtra("tokenCheckout", tokenCheckout)
                context.startActivity(intent)
                validateFinish(context, finish)
            }

        }
    }

}
