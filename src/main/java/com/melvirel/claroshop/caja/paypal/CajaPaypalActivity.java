/*
 * Shows a PayPal page in a WebView behind a loading dialog that cannot be cancelled, and waits for
 * the page to navigate to a claroshop.com address. When it does, the token in that address is
 * handed back to the calling activity as the result, and this screen closes. showLoading builds
 * the dialog, and onCreate shows it before the first load starts. CustomWebViewClient dismisses
 * the dialog once a page finishes, and it routes every navigation either to setAgreement or back
 * into the same WebView.
 */
package com.melvirel.claroshop.caja.paypal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;

import java.util.Locale;

public class CajaPaypalActivity extends AppCompatActivity
{
    /**
     * Assigned only by showLoading, so onCreate must call showLoading before dialog.show() or
     * dialog is still null.
     */
    private AlertDialog dialog;
    private String url;
    private TextView tv_title;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caja_paypal);
        url = getIntent().getStringExtra("url");
        showLoading();
        dialog.show();
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Paypal");
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new CustomWebViewClient());
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    public void goBack(View view)
    {
        finish();
    }

    private class CustomWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Both branches return true, so the WebView never navigates by itself: a claroshop
            // host ends the activity through setAgreement, and any other URL is loaded explicitly
            // into the same view.
            if(isClaroshopHost(url))
            {
                setAgreement(url);
                return true;
            }
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            // The dialog is shown only once in onCreate, so only the first finished page hides it;
            // later pages load with no dialog.
            dialog.dismiss();
            super.onPageFinished(view, url);
        }
    }

    private boolean isClaroshopHost(String url)
    {
        String host = Uri.parse(url).getHost();
        if(host == null) return false;
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("claroshop.com") || host.endsWith(".claroshop.com");
    }

    private void setAgreement(String url)
    {
        // Takes the text after the first "_token=" up to any second one or the next "&". For
        // example, "...?x_token=abc" and "...?x_token=abc&y=1" give "abc".
        String[] parts = url.split("_token=");
        // With no "_token=" in the URL the split yields one part, so the caller gets
        // RESULT_CANCELED with no data.
        if(parts.length < 2)
        {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String token_agreement = parts[1].split("&")[0];
        Intent i = new Intent();
        i.putExtra("token_agreement",token_agreement);
        setResult(RESULT_OK,i);
        finish();
    }

    private void showLoading()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final LayoutInflater inflater = (LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_loading, null);
        builder.setView(v);
        dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        // The transparent window background leaves only the inflated dialog_loading layout
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
