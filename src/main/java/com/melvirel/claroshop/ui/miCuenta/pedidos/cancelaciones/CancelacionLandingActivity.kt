/*
 * Hosts a WebView page whose URL and goPedidos flag come from the launching Intent. The page loads
 * with JavaScript and DOM storage enabled. MyWebViewClient intercepts each navigation. tel,
 * whatsapp and mailto links open outside the app, a URL containing menu-mas closes the screen, and
 * everything else goes to RouterAction.validateUrl. Downloads are handed to ACTION_VIEW. Both the
 * toolbar arrow and system back go through one dispatcher callback, which chooses between routing
 * to Pedidos and finishing based on goPedidos. onCreate must call getExtras before initUi, because
 * initWebView reads url.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityCancelacionLandingBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterAction
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class CancelacionLandingActivity : Hilt_CancelacionLandingActivity() {

    /**
     * Stays false unless the Intent sets it, and in that case back simply finishes.
     */
    private var goPedidos: Boolean = false

    /**
     * Injected by Hilt during super.onCreate and passed on to validateUrl in MyWebViewClient.
     */
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    private val binding by lazy {
        ActivityCancelacionLandingBinding.inflate(layoutInflater)
    }

    /**
     * Filled by getExtras, and it must hold its value before initWebView calls loadUrl.
     */
    private var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        getExtras()
        initUi()
        initListeners()
    }

    private fun getExtras() {
        // On an exception the error is printed and recorded, and each field keeps whatever value
        // it had reached.
        try {
            url = intent.getStringExtra("url") ?: ""
            goPedidos = intent.getBooleanExtra("goPedidos", false)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun initUi() {
        initToolbar()
        initWebView()
    }

    private fun initToolbar() {
        with(binding) {
            toolbarCancelLanding.toolbar.title = "¿Cómo podemos ayudarte?"
            toolbarCancelLanding.toolbar.setTitleTextAppearance(
                this@CancelacionLandingActivity,
                R.style.Toolbar_TitleBold
            )
            // Routing the arrow through the dispatcher makes it run the same goPedidos logic as
            // system back.
            toolbarCancelLanding.toolbar.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    fun initWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // The client is set before loadUrl, so navigations from the first page already pass
        // through MyWebViewClient.
        binding.webView.webViewClient = MyWebViewClient()

        binding.webView.loadUrl(url)

        // Only the download URL is used, and it is opened by whichever app handles ACTION_VIEW for
        // it.
        binding.webView.setDownloadListener { downloadUrl: String, _, _, _, _ ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(downloadUrl)
            startActivity(intent)
        }
    }

    inner class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.startsWith("tel:") || url.startsWith("whatsapp:")) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            } else if (url.contains("mailto:")) {
                try {
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                    // A chooser lets the user pick a mail app, and any failure is recorded instead
                    // of propagating.
                    startActivity(Intent.createChooser(intent, "Selecciona el medio"))
                } catch (e: java.lang.Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            } else if (url.contains("menu-mas")) {
                // This closes the activity directly, skipping the goPedidos back logic.
                finish()
            } else {
                RouterAction.validateUrl(
                    this@CancelacionLandingActivity,
                    url,
                    view,
                    preferencesManager
                )
            }
            // Returning true for every URL stops the WebView from loading any link itself, so
            // further page changes are left to the branches above.
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // onPageStarted and onPageFinished both pass false to show for lyLoading, and the
            // WebView is shown when a page starts.
            binding.lyLoading.show(false)
            binding.webView.show()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding.lyLoading.show(false)
        }
    }

    private fun initListeners() {
        // The callback is enabled from creation and tied to this activity's lifecycle, so it
        // replaces the default back behaviour for the whole screen.
        onBackPressedDispatcher.addCallback(
            this@CancelacionLandingActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (goPedidos) {
                        // Router.goPedidos is called instead of finish, and this method does not
                        // finish the activity itself.
                        Router.goPedidos(this@CancelacionLandingActivity, true, true)
                    }
                    else {
                        finish()
                    }
                }
            })
    }


}
