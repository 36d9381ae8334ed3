/*
 * Shows the page named by the "url" extra in a WebView with JavaScript turned on. Setting a plain
 * WebViewClient keeps link navigation inside the view instead of handing it to another app. A
 * missing extra is replaced by an empty string, which is what then gets loaded.
 */
package com.melvirel.claroshop.ui.actionsActivity

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivityVideosWebviewBinding

class VideosWebviewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVideosWebviewBinding
    private var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideosWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun init() {
        url = intent.getStringExtra("url").orEmpty()
        initWebView()


    }

    fun initWebView(){
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(url)
    }
}
