/*
 * Hosts a web page in a help screen, loading the URL passed in the launch intent and sending link
 * taps to dialers, messaging apps, mail choosers or the app's router. onCreate reads the extras
 * before building the UI, because initWebView loads the url field at once. Back presses from the
 * toolbar and from the system both go through one dispatcher callback whose result depends on the
 * goPedidos extra. The inner client returns true for every link, and it hides the loading layer as
 * soon as a page begins.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityDevolucionesLandingBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterAction
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class DevolucionesLandingActivity : Hilt_DevolucionesLandingActivity() {

    /**
     * Injected by Hilt, and passed only to RouterAction.validateUrl for links that the client does
     * not handle itself.
     */
    @Inject lateinit var preferencesManager: SharedPreferencesManager

    private val binding: ActivityDevolucionesLandingBinding by lazy {
        ActivityDevolucionesLandingBinding.inflate(layoutInflater)
    }

    /**
     * Stays empty when the "url" extra is missing, and in that case the WebView is asked to load
     * an empty string.
     */
    private var url: String = ""
    /**
     * When true, going back opens the orders screen with a cleared stack instead of just
     * finishing.
     */
    private var goPedidos: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        getExtras()

        initUi()
        initListeners()
    }

    /**
     * Both extras fall back to defaults when absent, and an exception while reading them is logged
     * to Crashlytics and leaves those defaults in place.
     */
    private fun getExtras() {
        try {
            url = intent.getStringExtra("url") ?: ""
            goPedidos = intent.getBooleanExtra("goPedidos", false)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun initUi() {
        initToolbar()

        initWebView()
    }

    private fun initToolbar() = with(binding) {
        toolbarAyudaLanding.toolbar.title = "¿Cómo podemos ayudarte?"
        toolbarAyudaLanding.toolbar.setTitleTextAppearance(
            this@DevolucionesLandingActivity,
            R.style.Toolbar_TitleBold
        )
        // Sent through the dispatcher rather than finish(), so the toolbar arrow follows the same
        // goPedidos rule as the system back gesture.
        toolbarAyudaLanding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() = with(binding.webView) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = MyWebViewClient()
        loadUrl(url)
        // The WebView does not save downloads itself; the link is handed to whichever app handles
        // ACTION_VIEW for it.
        setDownloadListener { url, _, _, _, _ ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    private fun initListeners() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (goPedidos) {
                    Router.goPedidos(
                        this@DevolucionesLandingActivity,
                        finish = true,
                        clearStack = true
                    )
                } else {
                    finish()
                }
            }
        })
    }

    inner class MyWebViewClient : WebViewClient() {

        /**
         * Returning true for every URL stops the WebView from following links on its own after the
         * first load, so each branch below decides what a tap does.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The tel and whatsapp schemes match only at the start of the URL, while mailto and
            // menu-mas match anywhere in it, so any URL containing "menu-mas" closes this screen.
            if (url.startsWith("tel:") || url.startsWith("whatsapp:")) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            } else if (url.contains("mailto:")) {
                try {
                    val email = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                    startActivity(Intent.createChooser(email, "Selecciona el medio"))
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            } else if (url.contains("menu-mas")) {
                finish()
            } else {
                RouterAction.validateUrl(this@DevolucionesLandingActivity, url, view,
                    preferencesManager)
            }
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            // The loading layer is hidden when a page starts rather than when it finishes, so the
            // WebView shows while content is still arriving.
            binding.lyLoading.show(false)
            binding.webView.show()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            binding.lyLoading.show(false)
        }
    }
}
