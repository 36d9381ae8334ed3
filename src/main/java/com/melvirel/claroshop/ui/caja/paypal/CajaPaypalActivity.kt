/*
 * Shows the PayPal approval page in a WebView and turns the shop's return redirect into a billing
 * agreement. onCreate reads the view codes and start URL from the Intent. init then sets up the
 * toolbar, loading dialog and event logger, and finally loads the page. MyWebViewClient keeps
 * non-shop links inside the WebView and hands shop URLs to setAgreement. setAgreement extracts the
 * token, posts it through CajaMainViewModel and routes the user by the result.
 */
package com.melvirel.claroshop.ui.caja.paypal

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.activity.viewModels

import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityCajaPaypalBinding
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.caja.viewModels.CajaMainViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.facebook.appevents.AppEventsLogger

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class CajaPaypalActivity : Hilt_CajaPaypalActivity() {

    private lateinit var binding : ActivityCajaPaypalBinding

    private lateinit var loading: AlertDialog
    /**
     * These two codes default to 0 when the extra is missing. They are only forwarded to
     * Router.goPaypalMeses after a successful agreement.
     */
    private var viewComing = 0
    private var viewComingCurretActivity = 0
    private val vmCajaMain: CajaMainViewModel by viewModels()
    private var url = ""

    lateinit var logger: AppEventsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCajaPaypalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getDataIntent must run before init, because initWebView loads url. A missing extra
        // leaves url empty rather than null.
        getDataIntent()
        init()
    }

    fun getDataIntent(){
        viewComing = intent.getIntExtra("viewComing", 0)
        viewComingCurretActivity = intent.getIntExtra("viewComingCurretActivity", 0)
        url = intent.getStringExtra("url") ?: ""
    }

    fun init(){
        binding.toolbar.tvTitle.text = "PAYPAL"
        // setAgreement dismisses this dialog, so init must run before any redirect is handled.
        // Otherwise the lateinit field throws.
        loading = Dialogos.showLoading(this)
        logger = AppEventsLogger.newLogger(this)
        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }
        initWebView()
    }

    fun initWebView(){
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = MyWebViewClient()
        binding.webView.loadUrl(url)

        // Any download the page starts is handed to an ACTION_VIEW Intent for the download URL
        // instead of being saved by the WebView. startActivity throws if no app can open it.
        binding.webView.setDownloadListener(DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        })

    }

    inner class MyWebViewClient : WebViewClient(){
        // A redirect back to the shop carries the billing agreement token
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (isShopUrl(url)){
                setAgreement(url)
            }else{
                view.loadUrl(url)
            }
            // Returning true in both branches means the WebView never navigates by itself.
            // Non-shop URLs are reloaded explicitly, and shop URLs are never loaded at all.
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The loading layout is hidden as soon as any page begins to load, including the first
            // one.
            binding.lyLoading.visibility = View.GONE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        private fun isShopUrl(url: String): Boolean {
            // A URL with no host, such as about:blank, counts as non-shop and stays in the
            // WebView. The leading dot stops a host like notshop.example from matching.
            val host = Uri.parse(url).host ?: return false
            return host.equals("shop.example", ignoreCase = true) ||
                host.endsWith(".shop.example", ignoreCase = true)
        }

    }

    private fun setAgreement(url: String){
        // For "...?ba_token=AB12&x=1", token[1] is "AB12&x=1": everything after the first
        // "_token=". The token is cut at the first "&", so it is "AB12".
        val token = url.split("_token=")
        if (token.size > 1){
            val urlToken = token[1].substringBefore("&")
            // The WebView is hidden and the loading layout shown while the agreement request runs.
            binding.lyWebView.visibility = View.GONE
            binding.lyLoading.visibility = View.VISIBLE
            val data = vmCajaMain.setPaypalBillingAgreement(urlToken)
            // The observer is bound to this activity's lifecycle. Each shop redirect that reaches
            // this point registers another observer.
            data.observe(this@CajaPaypalActivity){
                when(it.status){
                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        it.data?.let { set ->
                            val s = convertToObject(set.string())
                            // A reply whose status is false is logged as a failed payment and
                            // leads to the general error screen, just like a network error.
                            if ( s.getBoolean("status")){
                                TagueoModel.tagueoFacebookAddPayment(logger, "fb_mobile_add_payment_info", true)
                                val data = s.getJSONObject("data")

                                val idBillingAgreement = data.getString("id_billing_agreement")
                                Router.goPaypalMeses(this@CajaPaypalActivity, viewComing, idBillingAgreement, true, viewComingCurretActivity)
                            }else{
                                TagueoModel.tagueoFacebookAddPayment(logger, "fb_mobile_add_payment_info", false)
                                Router.goGeneralError(this@CajaPaypalActivity, true, true)
                            }
                        }
                    }
                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        TagueoModel.tagueoFacebookAddPayment(logger, "fb_mobile_add_payment_info", false)
                        // A 401 reply is treated as an expired session and sends the user to the
                        // session-closed screen. Any other error code goes to the general error
                        // screen.
                        if (it.code == 401){
                            Router.goCajaSesionClose(this@CajaPaypalActivity)
                        }else{
                            Router.goGeneralError(this@CajaPaypalActivity, true, true)
                        }
                    }
                    else -> {}
                }
            }
        }else{
            // A shop URL without "_token=" splits into a single element, so no request is made and
            // the user goes straight to the general error screen.
            Router.goGeneralError(this@CajaPaypalActivity, true, true)
        }
    }

}
