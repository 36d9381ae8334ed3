/*
 * Sends analytics events to the Singular SDK, to TagueoModel and to Facebook App Events, and holds
 * the event-name strings that callers pass in. tagueoClick and tagueoScreen follow the same path:
 * the name goes to Singular, then to TagueoModel.tagueoAnalitycs, then to a debug log. They differ
 * only in the optional Bundle and the log tag. tagueoFacebook skips Singular and tagueoAnalitycs
 * entirely and hands a freshly built AppEventsLogger to TagueoModel.tagueoFacebookCustom. The
 * constants are grouped by their header comments into screen, cart-selection, credit-scoring,
 * identity and third-party purchase events.
 */
package com.melvirel.claroshop.utils.tagueo

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.facebook.appevents.AppEventsLogger
import com.singular.sdk.Singular

/**
 * Because this is a Kotlin object, there is one instance per process, so the logger field is
 * shared by every caller.
 */
object TagueoKeys {
    /**
     * Only tagueoFacebook writes or reads this field. Each call replaces it, so it always holds
     * the logger from the most recent Facebook event, or null before the first one.
     */
    private var logger: AppEventsLogger? = null
    /**
     * The bundle defaults to null, so callers that have no parameters can pass just the context
     * and the event name.
     */
    fun tagueoClick(context: Context, event:String, bundle: Bundle? = null){
        // Singular receives only the event name. Any bundle parameters reach TagueoModel alone.
        Singular.event(event)
        TagueoModel.tagueoAnalitycs(context, event, bundle)
        // A null bundle is concatenated as the text null. For example, tagueoClick(ctx,
        // ADD_CART_CS) logs "add_cart_cs - null" under the tag TAGUEO_C.
        Log.d("TAGUEO_C",event+" - "+bundle)
    }
    /**
     * This is the same flow as tagueoClick but without parameters. It uses the two-argument
     * tagueoAnalitycs call and logs under TAGUEO_S.
     */
    fun tagueoScreen(context: Context, event:String){
        Singular.event(event)
        TagueoModel.tagueoAnalitycs(context,event)
        Log.d("TAGUEO_S",event)
    }
    /**
     * Facebook is the only destination here. An event sent through this method is not recorded by
     * Singular or by tagueoAnalitycs unless the caller also invokes one of the other methods.
     */
    fun tagueoFacebook(context: Context, event:String){
        // A new logger is built from the given context on every call rather than being reused from
        // the field.
        logger = AppEventsLogger.newLogger(context)
        // The let block forwards the event only when the logger is non-null. If it is null,
        // nothing is sent and nothing is logged.
        logger?.let {
            TagueoModel.tagueoFacebookCustom(it, event)
        }
    }


    /**
     * The string value, not the constant name, is what reaches the analytics services. For
     * example, PROVACIDAD_CS sends privacidad_cs. Renaming a constant is therefore invisible to
     * reports, but editing its value changes the event name that is recorded.
     */
    const val HOME_CS = "home_cs"
    const val AJUSTE_CS = "ajuste_cs"
    const val BLOG_CS = "blog_cs"
    const val CAT_CS = "cat_cs"
    const val CALIFICACION_CS = "calificacion_cs"
    const val AYUDA_CS = "ayuda_cs"
    const val PROVACIDAD_CS = "privacidad_cs"
    const val TYC_CS = "tyc_cs"
    const val MENU_CS = "menu_cs"
    const val CERRAR_SESION_CS = "cerrar_sesion_cs"
    const val ENVIO_CS = "envio_cs"
    const val DEVOLUCIONES_CS = "devoluciones_cs"
    const val REEMBOLSO_CS = "reembolso_cs"
    const val GARANTIA_CS = "garantia_cs"
    const val FACTURACION_CS = "facturacion_cs"
    const val TYP_CS = "typ_cs"
    const val WISH_LIST_CS = "wish_list_cs"
    const val OFERTAS_CS = "ofertas_cs"
    /**
     * Each name in this group extends the hm_cs value of HM_CS with a suffix, for example hm_cs
     * plus _carrito gives hm_cs_carrito.
     */
    const val HM_CS = "hm_cs"
    const val LANDING_CS = "landing_cs"
    const val HM_CS_INICIO = "hm_cs_inicio"
    const val HM_CS_CARRITO = "hm_cs_carrito"
    const val HM_CS_MENU = "hm_cs_menu"
    const val HM_CS_OFERTAS = "hm_cs_ofertas"
    const val HM_CS_BUSCADOR = "hm_cs_buscador"
    const val HM_CS_CAT = "hm_cs_cat"
    const val HM_CS_WL = "hm_cs_wl"
    const val HM_CS_IS = "hm_cs_is"
    const val HM_CS_DIRECCION = "hm_cs_direccion"
    const val HM_CS_QUICK_ACCESS_PRINCIPAL = "hm_cs_quick_access_principal"
    const val HM_CS_SLIDER_PRINCIPAL = "hm_cs_slider_principal"
    const val HM_CS_VERMAS = "hm_cs_vermas"
    const val HM_CS_PRODUCT_CAROUSEL = "hm_cs_product_carousel"
    const val HM_CS_RECOMENDACION = "hm_cs_recomendacion"
    const val HM_CS_PROD_RECOMENDACION = "hm_cs_prod_recomendacion"
    const val HM_CS_PROD_BOMBA = "hm_cs_prod_bomba"
    /**
     * Each name here pairs a screen prefix with a section suffix, in the same way as the hm_cs
     * group.
     */
    const val MENU_CS_TIENDAS = "menu_cs_tiendas"
    const val BUSCADOR_CS = "buscador_cs"
    const val CONTACTANOS_CS = "contactanos_cs"
    const val CARRITO_CS = "carrito_cs"
    const val PAGO_CS = "pago_cs"
    const val PROMOCIONES_CS = "promociones_cs"
    const val PUSH_NOTIFICATION_CS = "push_notification_cs"
    const val ELIMINAR_CUENTA_CS = "eliminiar_cuenta_cs"
    const val DPROD_CS = "dprod_cs"

    /**
     * These names are sent when a caller reports a purchase or cart action. Any detail about the
     * product would travel in the tagueoClick bundle.
     */
    const val BUY_NOW_CS = "buy_now_cs"
    const val ADD_CART_CS = "add_cart_cs"
    const val ADD_CART_WL_CS = "add_cart_wl_cs"
    const val CONFIRMARP_CS = "confirmarp_cs"
    /**
     * Here the value and the constant name differ: CS_DEEPLINKS_REFERIDOS sends cs_whatsapp, so a
     * report search must use that value.
     */
    const val CS_DEEPLINKS_REFERIDOS = "cs_whatsapp"

    const val ABANDONO_CARRITO_CS = "abandono_carrito_cs"

    // CCCCs Eventos
    const val CONTRATO_CS = "contrato_ccs_cs"

    // UNICO SELECCION CARRITO
    const val EC_CCS_1 = "ec_ccs_1"
    /**
     * Each value in this group is the constant name in lowercase, following the pattern
     * ec_ccs_<n>.
     */
    const val EC_CCS_2 = "ec_ccs_2"
    const val EC_CCS_3 = "ec_ccs_3"
    const val EC_CCS_4 = "ec_ccs_4"
    const val EC_CCS_5 = "ec_ccs_5"
    const val EC_CCS_6 = "ec_ccs_6"
    const val EC_CCS_7 = "ec_ccs_7"
    const val EC_CCS_8 = "ec_ccs_8"
    const val EC_CCS_9 = "ec_ccs_9"
    const val EC_CCS_10 = "ec_ccs_10"
    const val EC_CCS_11 = "ec_ccs_11"
    const val EC_CCS_12 = "ec_ccs_12"
    const val EC_CCS_14 = "ec_ccs_14"
    const val EC_CCS_15 = "ec_ccs_15"
    const val EC_CCS_16 = "ec_ccs_16"
    const val EC_CCS_17 = "ec_ccs_17"
    const val EC_CCS_18_1 = "ec_ccs_18_1"

    // SELECCCION CARRITO
    const val EC_CCS_1_2 = "ec_ccs_1_2"
    /**
     * These values follow the two-level pattern ec_ccs_<n>_<m>, again equal to the lowercased
     * constant name.
     */
    const val EC_CCS_1_3 = "ec_ccs_1_3"
    const val EC_CCS_1_4 = "ec_ccs_1_4"
    const val EC_CCS_2_1 = "ec_ccs_2_1"
    const val EC_CCS_2_2 = "ec_ccs_2_2"
    const val EC_CCS_2_3 = "ec_ccs_2_3"
    const val EC_CCS_2_4 = "ec_ccs_2_4"
    const val EC_CCS_2_5 = "ec_ccs_2_5"
    const val EC_CCS_2_6 = "ec_ccs_2_6"
    const val EC_CCS_2_7 = "ec_ccs_2_7"
    const val EC_CCS_2_8 = "ec_ccs_2_8"
    const val EC_CCS_3_1 = "ec_ccs_3_1"
    const val EC_CCS_4_1 = "ec_ccs_4_1"
    const val EC_CCS_4_2 = "ec_ccs_4_2"
    const val EC_CCS_5_1 = "ec_ccs_5_1"
    const val EC_CCS_5_2 = "ec_ccs_5_2"
    const val EC_CCS_5_3 = "ec_ccs_5_3"
    const val EC_CCS_6_1 = "ec_ccs_6_1"
    const val EC_CCS_6_2 = "ec_ccs_6_2"
    const val EC_CCS_7_1 = "ec_ccs_7_1"
    const val EC_CCS_7_2 = "ec_ccs_7_2"
    const val EC_CCS_7_3 = "ec_ccs_7_3"
    const val EC_CCS_7_4 = "ec_ccs_7_4"
    const val EC_CCS_7_5 = "ec_ccs_7_5"
    const val EC_CCS_7_6 = "ec_ccs_7_6"
    const val EC_CCS_8_1 = "ec_ccs_8_1"
    const val EC_CCS_8_2 = "ec_ccs_8_2"
    const val EC_CCS_8_3 = "ec_ccs_8_3"
    const val EC_CCS_8_4 = "ec_ccs_8_4"
    const val EC_CCS_9_1 = "ec_ccs_9_1"
    const val EC_CCS_9_2 = "ec_ccs_9_2"
    const val EC_CCS_10_1 = "ec_ccs_10_1"
    const val EC_CCS_10_2 = "ec_ccs_10_2"
    const val EC_CCS_11_1 = "ec_ccs_11_1"
    const val EC_CCS_11_2 = "ec_ccs_11_2"
    const val EC_CCS_11_3 = "ec_ccs_11_3"
    const val EC_CCS_12_1 = "ec_ccs_12_1"
    const val EC_CCS_12_2 = "ec_ccs_12_2"
    const val EC_CCS_13_2 = "ec_ccs_13_2"
    const val EC_CCS_14_1 = "ec_ccs_14_1"
    const val EC_CCS_14_2 = "ec_ccs_14_2"
    const val EC_CCS_15_1 = "ec_ccs_15_1"
    const val EC_CCS_15_2 = "ec_ccs_15_2"
    const val EC_CCS_15_3 = "ec_ccs_15_3"
    const val EC_CCS_16_1 = "ec_ccs_16_1"
    const val EC_CCS_16_2 = "ec_ccs_16_2"
    const val EC_CCS_17_1 = "ec_ccs_17_1"

    // TERCEROS: opcion de compra en CCCS itinio 1
    const val SCCS_TERCEROS_NAME_1 = "sccs_terceros_1"

    /**
     * The value omits the NAME part of the constant: SCCS_TERCEROS_NAME_2 sends sccs_terceros_2.
     */
    const val SCCS_TERCEROS_NAME_2 = "sccs_terceros_2"

    const val SCCS_TERCEROS_NAME_3 = "sccs_terceros_3"

    // UNICO SELECCION SCORING DE CRÉDITOS
    const val SCCS_0 = "sccs_0"
    /**
     * Single-level scoring names follow sccs_<n>, and each value matches its lowercased constant
     * name.
     */
    const val SCCS_2 = "sccs_2"
    const val SCCS_3 = "sccs_3"
    const val SCCS_4 = "sccs_4"
    const val SCCS_5 = "sccs_5"
    const val SCCS_7 = "sccs_7"
    const val SCCS_8 = "sccs_8"
    const val SCCS_9 = "sccs_9"
    const val SCCS_10 = "sccs_10"
    const val SCCS_11 = "sccs_11"
    const val SCCS_12 = "sccs_12"
    const val SCCS_13 = "sccs_13"
    const val SCCS_14 = "sccs_14"
    const val SCCS_15 = "sccs_15"
    const val SCCS_16 = "sccs_16"
    const val SCCS_17 = "sccs_17"
    const val SCCS_18 = "sccs_18"
    const val SCCS_19 = "sccs_19"
    const val SCCS_20 = "sccs_20"
    const val SCCS_21 = "sccs_21"
    const val SCCS_22 = "sccs_22"
    const val SCCS_23 = "sccs_23"
    const val SCCS_24 = "sccs_24"
    const val SCCS_25 = "sccs_25"
    const val SCCS_26 = "sccs_26"
    const val SCCS_27 = "sccs_27"

    // SELECCION SCORING DE CRÉDITOS
    const val SCCS_0_1 = "sccs_0_1"
    /**
     * Two-level scoring names follow sccs_<n>_<m>. For example, SCCS_20_3 sends sccs_20_3.
     */
    const val SCCS_0_2 = "sccs_0_2"
    const val SCCS_0_3 = "sccs_0_3"
    const val SCCS_2_1 = "sccs_2_1"
    const val SCCS_2_2 = "sccs_2_2"
    const val SCCS_2_3 = "sccs_2_3"
    const val SCCS_2_4 = "sccs_2_4"
    const val SCCS_3_1 = "sccs_3_1"
    const val SCCS_3_2 = "sccs_3_2"
    const val SCCS_3_3 = "sccs_3_3"
    const val SCCS_4_1 = "sccs_4_1"
    const val SCCS_4_2 = "sccs_4_2"
    const val SCCS_5_1 = "sccs_5_1"
    const val SCCS_5_2 = "sccs_5_2"
    const val SCCS_5_3 = "sccs_5_3"
    const val SCCS_7_1 = "sccs_7_1"
    const val SCCS_7_2 = "sccs_7_2"
    const val SCCS_7_3 = "sccs_7_3"
    const val SCCS_7_4 = "sccs_7_4"
    const val SCCS_7_5 = "sccs_7_5"
    const val SCCS_8_1 = "sccs_8_1"
    const val SCCS_8_2 = "sccs_8_2"
    const val SCCS_9_1 = "sccs_9_1"
    const val SCCS_10_1 = "sccs_10_1"
    const val SCCS_10_2 = "sccs_10_2"
    const val SCCS_11_1 = "sccs_11_1"
    const val SCCS_11_2 = "sccs_11_2"
    const val SCCS_12_1 = "sccs_12_1"
    const val SCCS_12_2 = "sccs_12_2"
    const val SCCS_13_1 = "sccs_13_1"
    const val SCCS_14_1 = "sccs_14_1"
    const val SCCS_15_1 = "sccs_15_1"
    const val SCCS_16_1 = "sccs_16_1"
    const val SCCS_17_1 = "sccs_17_1"
    const val SCCS_17_2 = "sccs_17_2"
    const val SCCS_18_1 = "sccs_18_1"
    const val SCCS_18_2 = "sccs_18_2"
    const val SCCS_19_1 = "sccs_19_1"
    const val SCCS_19_2 = "sccs_19_2"
    const val SCCS_20_1 = "sccs_20_1"
    const val SCCS_20_2 = "sccs_20_2"
    const val SCCS_20_3 = "sccs_20_3"
    const val SCCS_21_1 = "sccs_21_1"
    const val SCCS_21_2 = "sccs_21_2"
    const val SCCS_21_3 = "sccs_21_3"
    const val SCCS_21_4 = "sccs_21_4"
    const val SCCS_25_1 = "sccs_25_1"

    // CONFIRMACION DE IDENTIDAD
    const val SCCS_CODIGO_VERIFICACION = "sccs_codigo_verificacion"
    /**
     * These names end in a word describing the step rather than a number, while keeping the sccs
     * prefix of the scoring group.
     */
    const val SCCS_INFO_PERSONAL = "sccs_info_personal"
    const val SCCS_INFO_HISTORIAL_CREDITO = "sccs_info_historial_credito"
    const val SCCS_SELFIE = "sccs_selfie"
    const val SCCS_REGISTRO_CREDITO = "sccs_registro_credito"
    const val SCCS_COMENZAR_SOLICITUD = "sccs_comenzar_solicitud"

    //    TERCERO: Cancelar Compra de TDC en Pagar Servicios CCCS
    const val CCCS_TERCEROS_NAME_MENSAUALIDAD = "cccs_terceros_mensualidades"

    //    TERCEROS: Comprar Terminal Recomendada en Pagar Servicios CCCS
    const val CCCS_TERCEROS_NAME_1_1 = "cccs_terceros_1_1"
    /**
     * The value drops NAME from the constant: CCCS_TERCEROS_NAME_1_2 sends cccs_terceros_1_2.
     */
    const val CCCS_TERCEROS_NAME_1_2 = "cccs_terceros_1_2"
    const val CCCS_TERCEROS_NAME_1_3 = "cccs_terceros_1_3"
    const val CCCS_TERCEROS_NAME_1_4 = "cccs_terceros_1_4"

    //   TERCEROS: Terminales Regalo en Pagar Servicios CCCS
    const val CCCS_TERCEROS_NAME_2_1 = "cccs_terceros_2_1"
    /**
     * This group uses the same cccs_terceros_<n>_<m> pattern, with 2 as the first number.
     */
    const val CCCS_TERCEROS_NAME_2_2 = "cccs_terceros_2_2"
    const val CCCS_TERCEROS_NAME_2_3 = "cccs_terceros_2_3"
    const val CCCS_TERCEROS_NAME_2_4 = "cccs_terceros_2_4"

    //   TERCEROS: Terminales 0 Enganche en Pagar Servicios CCCS
    const val CCCS_TERCEROS_NAME_3_1 = "cccs_terceros_3_1"
    /**
     * This group has the first number 3 and defines only two entries, cccs_terceros_3_1 and
     * cccs_terceros_3_2.
     */
    const val CCCS_TERCEROS_NAME_3_2 = "cccs_terceros_3_2"
}
