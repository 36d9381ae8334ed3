/*
 * Shows a single web page: onCreate reads the "url" string extra from the launching intent, finds
 * the layout's WebView, turns on JavaScript and loads that address.
 */
package com.melvirel.claroshop.detalleProducto;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;

public class VidepsWebviewActivity extends AppCompatActivity {
    private String url = "";
    WebView webview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videps_webview);

        // The caller must put the address under the "url" key, and the url field keeps the value
        // read here.
        url = getIntent().getStringExtra("url");

        webview = findViewById(R.id.webView);

        // Enable JavaScript
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Load the URL
        webview.loadUrl(url);

    }
}
