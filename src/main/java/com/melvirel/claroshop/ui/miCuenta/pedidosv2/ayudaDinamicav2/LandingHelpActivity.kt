/*
 * Shows a help page in a WebView. It reads a URL and a goPedidos flag from the intent, loads the
 * URL with JavaScript and DOM storage on, and sends every link through MyWebViewClient. The client
 * hands tel, whatsapp and mailto links to other apps, closes the screen on "menu-mas" links, and
 * passes the rest to RouterAction.validateUrl together with the WebView and the injected
 * preferences. getExtras must run before initUi, because initWebView loads url. Back behaviour
 * depends on goPedidos.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityLandingHelpBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.router.RouterAction
import com.melvirel.claroshop.router.RouterPedidos
import com.melvirel.claroshop.utils.UtilsFunctions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class LandingHelpActivity : Hilt_LandingHelpActivity() {

    private val binding by lazy { ActivityLandingHelpBinding.inflate(layoutInflater) }

    private var url = ""
    /**
     * Defaults to false when the extra is absent, so back then just closes the screen.
     */
    private var goPedidos = false

    /**
     * Filled by Hilt; here it is only passed on to RouterAction.validateUrl.
     */
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        getExtras()
        initUi()
        initListeners()


    }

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

    private fun initToolbar() {
        binding.toolbarLandingHelp.toolbar.title = "¿Cómo podemos ayudarte?"
        binding.toolbarLandingHelp.toolbar.setTitleTextAppearance(
            this,
            R.style.Toolbar_TitleBold
        )

        // Goes through the dispatcher so the toolbar arrow follows the same goPedidos rule as
        // system back.
        binding.toolbarLandingHelp.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    fun initWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true


        // The client is set before loadUrl so the first page's start and finish events already
        // reach it.
        binding.webView.webViewClient = MyWebViewClient()

        binding.webView.loadUrl(url)

        // Downloads are handed to any app that handles ACTION_VIEW for the link; the other
        // listener parameters are unused.
        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    private fun initListeners() {

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When set, back opens the orders home; otherwise the activity simply finishes.
                if (goPedidos) {
                    RouterPedidos.goToHomePedidos(this@LandingHelpActivity)
                } else {

                    finish()
                }
            }
        })

    }


    inner class MyWebViewClient : WebViewClient() {
        /**
         * Returning true for every URL stops the WebView from following links by itself; each case
         * below decides what happens instead.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // tel and whatsapp are matched by prefix, while mailto and menu-mas are matched
            // anywhere in the URL, and the checks are tried in this order.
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
                    // The chooser lets the user pick which mail app opens the mailto link.
                    startActivity(Intent.createChooser(email, "Selecciona el medio"))
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            } else if (url.contains("menu-mas")) {
                finish()
            } else {
                // Validate URL
                RouterAction.validateUrl(
                    this@LandingHelpActivity,
                    url,
                    view,
                    preferencesManager
                )
            }
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // with brings UtilsFunctions into scope so its show extension can be called on the
            // views.
            with(UtilsFunctions) {
                binding.lyLoading.show(false)
                binding.webView.show()
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Both page callbacks call show(false) on the loading layout, so it ends in the same
            // state however the load goes.
            with(UtilsFunctions) {
                binding.lyLoading.show(false)
            }
        }
    }

}
