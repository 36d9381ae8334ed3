/*
 * Decides when to show a live stream pop-up and builds it as a dialog hosting a WebView.
 * isTimeToShow works only while the "status_livestream" preference is true. It shows the dialog
 * when the stored timestamp is 0, or when Utils.difareceBetweenDate reports a gap greater than 1
 * since that timestamp, and it saves the current time after each showing. Inside the dialog, the
 * close icon dismisses it, and a touch on the WebView while it lacks focus opens the landing page
 * stored under "url_livestream". Links tapped in the page go through MyWebViewClient, which sends
 * "tel:" and "whatsapp:" links to other apps and all other links to RouterAction.
 */
package com.melvirel.claroshop.ui.home.liveStream

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.DialogLiveStreamSimpleBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterAction
import com.melvirel.claroshop.utils.Utils

class LiveStreamConfigHome(
    private val activity: Activity,
    private val preferencesManager: SharedPreferencesManager
) {

//DIALOG LIVE STREAM

    fun isTimeToShow() {
        if (preferencesManager.getBooleanPrefVal("status_livestream")) {
            val timeLimit = preferencesManager.getLongPrefVal("time_live_stream_condition")
            val currentTime = Utils.getTime()
            when {
                // A stored 0 is treated as "never shown", so the first eligible call always shows
                // the dialog.
                timeLimit == 0L -> {
                    showDialogLiveStream()
                    // Saving the current time after showing makes the next call compare against
                    // this showing. Any other result of the gap check leaves both the dialog and
                    // the timestamp unchanged.
                    preferencesManager.setLongPrefVal("time_live_stream_condition", currentTime)
                }
                Utils.difareceBetweenDate(timeLimit, currentTime) > 1 -> {
                    showDialogLiveStream()
                    preferencesManager.setLongPrefVal("time_live_stream_condition", currentTime)
                }
            }
        }
    }


    /**
     * This method does not check the preference flag or the time, so callers that use it directly
     * always get the dialog.
     */
    fun showDialogLiveStream() {
        val binding = DialogLiveStreamSimpleBinding.inflate(LayoutInflater.from(activity))
        val liveStreamDialog = Dialog(activity, R.style.WideDialog)
        liveStreamDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        liveStreamDialog.setContentView(binding.root)
        binding.webView.loadUrl("https://www.claroshop.com/c/pop-up/")

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.isFocusable = true
        binding.webView.isFocusableInTouchMode = true
        // Without this client, link taps inside the pop-up would load in the WebView instead of
        // being handed to the app or the router.
        binding.webView.webViewClient = MyWebViewClient()


        binding.icClose.setOnClickListener {
            liveStreamDialog.dismiss()

        }

        // A touch on the unfocused web content opens the live stream landing instead
        binding.webView.setOnTouchListener { view, motionEvent ->
            if (motionEvent?.action == MotionEvent.ACTION_DOWN || motionEvent?.action == MotionEvent.ACTION_UP) {
                if (view != null) {
                    // Only a touch while the WebView lacks focus opens the landing page and
                    // dismisses the dialog.
                    if (!view.hasFocus()) {
                        Router.goWebviewLanding(
                            activity, preferencesManager.getStringPrefVal("url_livestream"),
                            false,
                            0,
                            "Live Stream",
                            hideToolbar = true,
                            showBottomMenu = true
                        )
                        liveStreamDialog.dismiss()
                    }
                }
            }
            // Returning false lets the WebView still handle the touch itself.
            return@setOnTouchListener false
        }
        liveStreamDialog.show()

    }


    inner class MyWebViewClient :
        WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            // This is always true, which tells the WebView never to load the tapped address
            // itself. Every link is handled by the code below.
            val isRealodUrl = true
            if (url.startsWith("tel:") || url.startsWith("whatsapp:")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No installed app handles this link, so it is ignored.
                }
            } else {
                // The WebView and a true flag are passed here, unlike the adapter's call, which
                // passes null and false.
                RouterAction.validateUrl(
                    activity,
                    url,
                    view,
                    preferencesManager,
                    true
                )
            }
            return isRealodUrl
        }

        /**
         * This and onPageFinished only call the base class and add no behavior of their own.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }
    }


}
