/*
 * Turns an incoming link into navigation inside the app. validateUrl reads the first path segment,
 * lowercased, to choose a branch. It takes ids from later segments, from the query or from the
 * text after a fixed marker, and hands them to the Router helpers. Some branches store query
 * values in SharedPreferencesManager before they navigate. A missing id or a parse that throws
 * sends the user home. When a WebView is given, links with no matching screen load inside it
 * instead.
 */
package com.melvirel.claroshop.router

import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.WebView
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.ui.buscador.anteater.BuscadorActivity
import java.net.URL
import java.net.URLDecoder

class RouterAction {

    companion object {

        /**
         * webView and fromPopUp matter only in the "c", empty-path and fallback branches. Every
         * other branch starts a screen through context whether or not a WebView is given.
         */
        fun validateUrl(
            context: Context,
            url: String,
            webView: WebView? = null,
            preferencesManager: SharedPreferencesManager,
            fromPopUp: Boolean = false
        ) {
            val urlPart = Uri.parse(url).pathSegments.let {
                if (it.isNotEmpty()) it[0] else ""
            }
            // Only the empty-path branch reads host, to tell the store's own site from outside
            // links.
            val host = Uri.parse(url).host

            Log.d("datos", "RouterAction: $url")
            Log.d("datos", "RouterAction: $host")
            Log.d("datos","RouterAction: ${Uri.parse(url).pathSegments}")
            Log.d("datos", "RouterAction: $urlPart")

            // Lowercasing makes the first segment match in any case, so "Mesa-de-Regalos" reaches
            // "mesa-de-regalos". Second segments, as in "mi-cuenta", are compared
            // case-sensitively.
            when (urlPart?.lowercase()) {

                "authenticated" -> {
                    Router.goSSOLogin(context, false,url)
                }
                "tienda" -> {
                    val idTienda = Uri.parse(url).pathSegments.getOrNull(1)
                    // "/tienda" with no second segment has no store id and falls back to home.
                    if (idTienda != null) Router.goTienda(context, idTienda) else Router.goHome(context, true)
                }
                "afiliados" -> {
                    val idAfiliado = Uri.parse(url).pathSegments.getOrNull(1)
                    if (idAfiliado != null) Router.goAfiliadosMiddleware(context, idAfiliado, preferencesManager) else Router.goHome(context, true)
                }
                "cat" -> {
                    val urlCategoria = Uri.parse(url)
                    // The last path segment goes along as the category name, and the id comes from
                    // the query.
                    val pathSegment = Uri.parse(url).pathSegments.last()
                    // The raw query is split by hand and each part is decoded. "id=12&x=a%20b"
                    // becomes {id="12", x="a b"}. A part with no "=" maps to "", and for a
                    // repeated key associate keeps the last value. With no query, queryParams is
                    // null and the branch goes home.
                    val queryParams = urlCategoria.encodedQuery?.split("&")?.associate {
                        val parts = it.split("=")
                        URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
                    }
                    val idCategoria = queryParams?.get("id")
                    if (idCategoria.isNullOrEmpty()) {
                        Router.goHome(context, true)
                    } else {
                        Router.goBuscadorResultadosAnteaterUrl(
                            context,
                            "",
                            idCategoria.toString(),
                            pathSegment,
                            BuscadorActivity.VIEW_COMING_CATEGORY
                        )
                    }
                }
                "resultados" -> {
                    // Search results get the whole URL to parse themselves.
                    Router.goBuscadorResultadosAnteaterUrl(context, url)
                }
                "producto" -> {
                    val idProducto = Uri.parse(url).pathSegments.getOrNull(1)
                    if (idProducto != null) Router.goDetalle(context, idProducto) else Router.goHome(context, true)
                }
                "credito" -> {
                    Router.goWebviewLanding(context, url)
                }
                "livestream" -> {
                    try {
                        val cadena =
                            url.split("/livestream/") // separar cadena en "/livestream/"; el id queda en la posicion [1]
                        val idReferido = cadena[1].split("?") // se filtra con split por si existe algun parametro
                        Router.goLiveStreamMiddleware(context, idReferido[0], preferencesManager, 10)

                    } catch (e: Throwable) {
                        Router.goHome(context, true)
                    }

                }
                "referidos" -> {
                    try {
                        val cadena =
                            url.split("/referidos/") // separar cadena en "/referidos/"; el id queda en la posicion [1]
                        val idReferido = cadena[1].split("?")
                        // Same middleware as livestream, told apart only by passing 20 instead of
                        // 10.
                        Router.goLiveStreamMiddleware(context, idReferido[0], preferencesManager, 20)
                    } catch (e: Throwable) {
                        Router.goHome(context, true)
                    }
                }
                "carrito" -> {
                    Router.goCarrito(context, preferencesManager)
                }
                "mesa-de-regalos" -> {
                    // a registry's shared link (Mesa-de-Regalos/{id}/{name}): its owner or a guest
                    RouterMesaRegalos.goMesaMiddleware(context, preferencesManager, Uri.parse(url).pathSegments.getOrElse(1) { "" })
                }
                "checkout" -> {
                    val cutorPedido = url.substringAfterLast("/")
                    val orderId = if (cutorPedido.contains("?")) {
                        cutorPedido.substringBefore("?")
                    } else {
                        cutorPedido
                    }
                    val uri = Uri.parse(url)

                    if (uri.query != null) {
                        val tiendaReferida = uri.getQueryParameter("store_id")
                        preferencesManager.setStringPrefVal("codPromo", tiendaReferida ?: "")
                    }

                    // A logged-in user goes straight to the credit middleware with the order id.
                    // Otherwise SSO login opens with the same 17 and the order id as genericValue.
                    if (Router.stateLogin(preferencesManager)) {
                        RouterCredito.goCreditoMiddleware(
                            context,
                            false,
                            false,
                            17,
                            orderId
                        )
                    } else {
                        Router.goSSOLoginViewComing(context, 17, genericValue = orderId)
                    }

                }
                "mi-cuenta" -> {
                    // Only the second segment is checked. "listadeseos" opens the wish list,
                    // "mis-pedidos" needs isLogin or else opens login with 18, and anything else,
                    // or no second segment, opens the account screen.
                    if (Uri.parse(url).pathSegments.size > 1) {
                        when (Uri.parse(url).pathSegments[1]) {
                            "listadeseos" -> {
                                Router.goWishList(context, preferencesManager)
                                return
                            }
                            "mis-pedidos" -> {
                                if (preferencesManager.isLogin()) Router.goPedidos(context) else Router.goSSOLoginViewComing(
                                    context,
                                    18
                                )
                            }
                            else -> {
                                Router.goMiCuenta(context, preferencesManager)
                                return
                            }
                        }
                    } else {
                        Router.goMiCuenta(context, preferencesManager)
                    }

                }
                "credito-claroshop" -> {
                    val uri = Uri.parse(url)
                    // Values are stored only when a query exists. "codPromo" is overwritten, with
                    // "" if promo is absent, but "id_referido" is written only when present, so an
                    // earlier value survives otherwise.
                    if (uri.query != null) {
                        val codPromocode = uri.getQueryParameter("promo")
                        preferencesManager.setStringPrefVal("codPromo", codPromocode ?: "")
                        val idreferido = uri.getQueryParameter("id_referido")
                        idreferido?.let {
                            preferencesManager.setStringPrefVal("id_referido", it)
                        }
                    }

                    RouterCredito.validateStateCredito(context, preferencesManager)
                }
                "home" -> {
                    Router.goHome(context, true)
                }
                "c" -> {
                    val urlW =
                        if (Uri.parse(url).host == null) "https://www.tienda.example/$url" else url
                    if (webView == null) {
                        Router.goWebviewLanding(
                            context,
                            urlW
                        )
                    } else {
                        // With a WebView, only a popup link whose second segment is "livestream"
                        // leaves it for the landing screen. Both paths use the original url, not
                        // urlW.
                        if (fromPopUp && Uri.parse(url).pathSegments[1] == "livestream" ){
                            Router.goWebviewLanding(
                                context,
                                url
                            )
                        }else{
                            webView.loadUrl(url)
                        }
                    }
                }
                "" -> {
                    // A path-less link to the store's own host goes home, and any other host opens
                    // in the external browser. Inside a WebView the link simply loads there.
                    if (webView == null) {
                        if (host == "www.tienda.example") {
                            Router.goHome(context, true)
                        } else {
                            Router.goUrlBrowser(context, url)
                        }
                    } else {
                        webView.loadUrl(url)
                    }
                }

                else -> {
                    // Unrecognised first segments go home outside a WebView and load in place
                    // inside one.
                    if (webView == null) {
                        Router.goHome(context, true)
                    } else {
                        webView.loadUrl(url)
                    }
                }
            }
        }


    }
}
