/*
 * Builds explicit Intents for each gift-table screen, attaches the extras that screen is given
 * under fixed string keys, and starts it from the caller's context. Several destinations come in
 * pairs of overloads. The variant that takes a SharedPreferencesManager checks Router.stateLogin.
 * If that passes, it forwards to the plain overload with finish set to false; otherwise it opens
 * the SSO login with a numeric origin code. The creation wizard hands the same CrearMesaRegalos
 * object from step to step as a Serializable "mesa" extra.
 */
package com.melvirel.claroshop.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.CrearMesaRegalos
import com.melvirel.claroshop.models.ProductSelectedTienda
import com.melvirel.claroshop.models.WidgetBuscadorMesa
import com.melvirel.claroshop.ui.mesaRegalos.MesaRegalosMiddlewareActivity
import com.melvirel.claroshop.ui.mesaRegalos.actions.MesaRegalosCreateReviewActivity
import com.melvirel.claroshop.ui.mesaRegalos.actions.MesaRegalosPlanesActivity
import com.melvirel.claroshop.ui.mesaRegalos.actions.MesaRegalosReviewsActivity
import com.melvirel.claroshop.ui.mesaRegalos.actions.buscarMesa.MesaRegalosBuscadorActivity
import com.melvirel.claroshop.ui.mesaRegalos.actions.buscarMesa.MesaRegalosBusquedaResultadosActivity
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.MesaRegalosAddFromDetalleProductActivity
import com.melvirel.claroshop.ui.mesaRegalos.carrito.MesaRegalosInvitadoActivity
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.MesaRegalosCrear1Activity
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.MesaRegalosCrear2Activity
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.MesaRegalosCrear3Activity
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.MesaRegalosCrear4Activity
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.MesaRegalosCrear5Activity
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.MesaRegalosCrear6Activity
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.MesaRegalosCrearDirActivity
import com.melvirel.claroshop.ui.mesaRegalos.home.MesaRegalosHomeMesasActivity
import com.melvirel.claroshop.ui.mesaRegalos.home.misRegalos.MesaRegalosMisRegalosActivity
import com.melvirel.claroshop.ui.mesaRegalos.misMesas.MesaRegalosMisMesasActivity
import com.melvirel.claroshop.ui.mesaRegalos.misMesas.regalosRecibidos.MesaRegalosRegalosRecibidosActivity
import java.io.Serializable

/**
 * Routes live in the companion object, so callers invoke them on the class without creating an
 * instance.
 */
class RouterMesaRegalos {
    companion object {

        fun goMesaRegalosPlanes(activity: Activity) {
            activity.startActivity(Intent(activity, MesaRegalosPlanesActivity::class.java))
        }

        /**
         * Because idMesa defaults to an empty string, the "idMesa" extra is always put on the
         * intent, even when no table is given.
         */
        fun goHomeMesas(context: Context, clearStack: Boolean = false, finish: Boolean = false, idMesa: String = "") {
            val intent = Intent(context, MesaRegalosHomeMesasActivity::class.java)
            intent.putExtra("idMesa", idMesa)
            // Router.clearStack gets the intent before startActivity, so whatever it changes on
            // the intent applies to this launch.
            if (clearStack) Router.clearStack(intent)
            context.startActivity(intent)
            // Router.validateFinish runs after startActivity, so the next screen is already
            // requested before the caller may be closed.
            Router.validateFinish(context, finish)
        }

        /**
         * With a single context argument, goCrearMesa1(context) resolves to the Boolean overload
         * below, which skips the login check.
         */
        fun goCrearMesa1(context: Context, preferencesManager: SharedPreferencesManager) {
            if (Router.stateLogin(preferencesManager)) {
                // The explicit false keeps the calling screen open when the user is already logged
                // in.
                goCrearMesa1(context, false)
            } else {
                // 9: login origin code for creating a gift table
                Router.goSSOLoginViewComing(context, 9)
            }
        }

        fun goCrearMesa1(context: Context, finish: Boolean = false) {
            context.startActivity(Intent(context, MesaRegalosCrear1Activity::class.java))
            Router.validateFinish(context, finish)
        }

        /**
         * Steps 2 to 4 take no finish flag, so each caller stays on the back stack behind the next
         * step.
         */
        fun goCrearMesa2(context: Context, mesa: CrearMesaRegalos) {
            val intent = Intent(context, MesaRegalosCrear2Activity::class.java)
            // The cast selects the Serializable overload of putExtra and throws ClassCastException
            // at runtime if CrearMesaRegalos is not Serializable.
            intent.putExtra("mesa", mesa as Serializable)
            context.startActivity(intent)
        }

        fun goCrearMesa3(context: Context, mesa: CrearMesaRegalos) {
            val intent = Intent(context, MesaRegalosCrear3Activity::class.java)
            intent.putExtra("mesa", mesa as Serializable)
            context.startActivity(intent)
        }

        fun goCrearMesa4(context: Context, mesa: CrearMesaRegalos) {
            val intent = Intent(context, MesaRegalosCrear4Activity::class.java)
            intent.putExtra("mesa", mesa as Serializable)
            context.startActivity(intent)
        }

        /**
         * Unlike the numbered steps, the address step can close its caller through the finish
         * flag.
         */
        fun goCrearDir(context: Context, mesa: CrearMesaRegalos, finish: Boolean = false) {
            val intent = Intent(context, MesaRegalosCrearDirActivity::class.java)
            intent.putExtra("mesa", mesa as Serializable)
            context.startActivity(intent)
            Router.validateFinish(context, finish)
        }

        /**
         * The "textCount" extra carries the step label, "5 de 6" unless the caller passes a
         * different string.
         */
        fun goCrearMesa5(context: Context, mesa: CrearMesaRegalos, textCount: String = "5 de 6") {
            val intent = Intent(context, MesaRegalosCrear5Activity::class.java)
            intent.putExtra("mesa", mesa as Serializable)
            intent.putExtra("textCount", textCount)
            context.startActivity(intent)
        }

        fun goCrearMesa6(context: Context, mesa: CrearMesaRegalos, textCount: String = "6 de 6") {
            val intent = Intent(context, MesaRegalosCrear6Activity::class.java)
            intent.putExtra("mesa", mesa as Serializable)
            intent.putExtra("textCount", textCount)
            context.startActivity(intent)
        }

        fun goMesaRegalosReviews(context: Context, enableCrear: Boolean = false) {
            val intent = Intent(context, MesaRegalosReviewsActivity::class.java)
            intent.putExtra("enableCrear", enableCrear)
            context.startActivity(intent)
        }

        fun goMesaRegalosCreateReview(context: Context) {
            context.startActivity(Intent(context, MesaRegalosCreateReviewActivity::class.java))
        }

        /**
         * genericValue is passed on both branches, so it also reaches the login screen when the
         * user is not logged in.
         */
        fun goMesaMiddleware(context: Context, preferencesManager: SharedPreferencesManager, genericValue: String = "") {
            if (Router.stateLogin(preferencesManager)) {
                goMesaMiddleware(context, false, genericValue)
            } else {
                // 16: login origin code for the gift table middleware
                Router.goSSOLoginViewComing(context, 16, genericValue = genericValue)
            }
        }

        /**
         * The "genericValue" extra is always present; it is an empty string when the caller
         * supplies none.
         */
        fun goMesaMiddleware(context: Context, finish: Boolean = false, genericValue: String = "") {
            val intent = Intent(context, MesaRegalosMiddlewareActivity::class.java)
            intent.putExtra("genericValue", genericValue)
            context.startActivity(intent)
            Router.validateFinish(context, finish)
        }

        /**
         * idMesa has no default and comes after the defaulted finish, so a caller that omits
         * finish must name it, for example goMesaInvitado(ctx, idMesa = "x").
         */
        fun goMesaInvitado(context: Context, finish: Boolean = false, idMesa: String) {
            val intent = Intent(context, MesaRegalosInvitadoActivity::class.java)
            intent.putExtra("idMesa", idMesa)
            context.startActivity(intent)
            Router.validateFinish(context, finish)
        }

        /**
         * The logged-in branch forwards to the Boolean goMesaBuscar overload below with finish set
         * to false.
         */
        fun goMesaBuscar(context: Context, preferencesManager: SharedPreferencesManager) {
            if (Router.stateLogin(preferencesManager)) {
                goMesaBuscar(context, false)
            } else {
                // 11: login origin code for the gift table search
                Router.goSSOLoginViewComing(context, 11)
            }
        }

        /**
         * Unlike goCrearMesa1 and goMesaBuscar, this route takes no preferences manager and does
         * no login check before launching.
         */
        fun goMisMesas(context: Context, finish: Boolean = false) {
            context.startActivity(Intent(context, MesaRegalosMisMesasActivity::class.java))
            Router.validateFinish(context, finish)
        }

        fun goRegalosRecibidos(context: Context, finish: Boolean = false) {
            context.startActivity(Intent(context, MesaRegalosRegalosRecibidosActivity::class.java))
            Router.validateFinish(context, finish)
        }

        fun goMesaBuscar(context: Context, finish: Boolean = false) {
            context.startActivity(Intent(context, MesaRegalosBuscadorActivity::class.java))
            Router.validateFinish(context, finish)
        }

        /**
         * ArrayList is Serializable, so the cast always succeeds, but writing the extra still
         * requires every WidgetBuscadorMesa element to be serializable.
         */
        fun goMesaBuscarResultados(activity: Activity, mesas: ArrayList<WidgetBuscadorMesa>) {
            val intent = Intent(activity, MesaRegalosBusquedaResultadosActivity::class.java)
            intent.putExtra("mesas", mesas as Serializable)
            activity.startActivity(intent)
        }

        /**
         * Only an Activity is accepted here and nothing is finished, so the caller stays beneath
         * the gift list.
         */
        fun goMisRegalos(activity: Activity, idMesa: String) {
            val intent = Intent(activity, MesaRegalosMisRegalosActivity::class.java)
            intent.putExtra("idMesa", idMesa)
            activity.startActivity(intent)
        }

        /**
         * The product is sent under the key "model" rather than "mesa", which the target screen
         * must read back.
         */
        fun goMesaRegalosAddFromDetalleProducto(activity: Activity, productSelected: ProductSelectedTienda, finish: Boolean = false) {
            val intent = Intent(activity, MesaRegalosAddFromDetalleProductActivity::class.java)
            intent.putExtra("model", productSelected as Serializable)
            activity.startActivity(intent)
            // This route closes the caller itself with activity.finish() instead of
            // Router.validateFinish, after the new screen has been started.
            if (finish)
                activity.finish()
        }
    }
}
