/*
 * Shows a web page inside a screen with a toolbar and bottom navigation bar, both set up from
 * intent extras. onCreate first reads the extras into fields, then initUi uses them to hide or
 * show the toolbar and bottom bar, set the title and load the URL into the WebView. Links tapped
 * in the page go through MyWebViewClient. It hands phone, WhatsApp and mail links to other apps,
 * closes the screen on links containing "menu-mas", and passes every other link to
 * RouterAction.validateUrl. The options menu hides icons according to viewComing and starts the
 * cart counter on the bag icon, and back steps through the WebView's history before leaving.
 */
package com.melvirel.claroshop.ui.miCuenta

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ActivityWebBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.CartCounter
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterAction
import com.melvirel.claroshop.utils.UtilsFunctions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Hilt generates Hilt_WebActivity as the superclass extending MenuActivity, which is where
 * preferencesManager and the overridden initBottomMenu come from.
 */
@AndroidEntryPoint(MenuActivity::class)
class WebActivity : Hilt_WebActivity(), NavigationBarView.OnItemSelectedListener {

    companion object {
        /**
         * Values of the viewComing extra, checked in onCreateOptionsMenu; any other value leaves
         * every toolbar icon visible.
         */
        const val HEADER_EMPTY = 0
        const val HEADER_CART_WISH = 1
    }

    /**
     * Injected during super.onCreate, before onCreateOptionsMenu passes it to CartCounter.
     */
    @Inject
    lateinit var apiRepository: ApiRepository

    // Lazy: MenuActivity's onCreate already calls initBottomMenu, before this class's onCreate goes on.
    private val binding: ActivityWebBinding by lazy { ActivityWebBinding.inflate(layoutInflater) }

    /**
     * Filled by validateDataComing from intent extras; these initial values are overwritten there
     * with the extras' defaults.
     */
    private var hideToolbar = false
    private var showBottomMenu = false
    private var titleWebview = ""
    private var url = ""
    private var viewComing = 0

    // Menu var
    private var bolsaItem: MenuItem? = null
    /**
     * Never changes; onResume passes it to Router.updateNavigationBarState each time the screen
     * resumes.
     */
    private val currentMenu = R.id.menu_home
    /**
     * Assigned in onCreateOptionsMenu from the bag icon.
     */
    private lateinit var localLayerDrawable: LayerDrawable
    /**
     * Assigned in initBottomMenu during onCreate, so it is set before onResume reads it.
     */
    private lateinit var bottomNavigationView: BottomNavigationView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before initUi, which reads every field set here.
        validateDataComing()
        initUi()
    }

    fun validateDataComing() {
        hideToolbar = intent.getBooleanExtra("hideToolbar",false)
        titleWebview = intent.getStringExtra("titleWebview") ?: ""
        url = intent.getStringExtra("url")?:""
        url = url.replace("//c/","/c/")
        viewComing = intent.getIntExtra("viewComing",0)
        // The bottom menu defaults to shown, while the toolbar defaults to visible because
        // hideToolbar defaults to false.
        showBottomMenu = intent.getBooleanExtra("showBottomMenu",true)
    }

    fun initUi() {

        initBottomMenu()

        if (hideToolbar) {
            binding.toolbar.toolbar.visibility = View.GONE
        }

        if (showBottomMenu) {
            with(UtilsFunctions) { binding.lyBottomMenu.root.show() }
        }
        else {
            with(UtilsFunctions) { binding.lyBottomMenu.root.show(false) }
        }

        binding.toolbar.imgBack.setOnClickListener {
            // If this activity is alone in its task, finishing would leave the app, so it routes
            // home with a cleared stack instead.
            if (isTaskRoot) {
                Router.goHome(this, clearStack = true)
            } else {
                finish()
            }
        }

        initWebView()
    }

    override fun initBottomMenu() {
        bottomNavigationView = binding.lyBottomMenu.bottomNavView
        bottomNavigationView.setOnItemSelectedListener(this)
        MenuActivity.updateNavigationBarStateFalse(bottomNavigationView)
    }

    fun initWebView() {

        val uri: Uri = Uri.parse(url)
        val pathSegments = uri.pathSegments

        // Title
        if (titleWebview == "") {
            val textTitle = if (pathSegments.size > 1) {
                val spanishRegex = "[-,_]".toRegex()
                spanishRegex.replace(pathSegments[1], " ")
            } else {
                ""
            }
            binding.toolbar.tvTitle.text = textTitle
        } else {
            binding.toolbar.tvTitle.text = titleWebview
        }

        // WebViewClient
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Set before loadUrl so that the first page's onPageStarted already runs in
        // MyWebViewClient.
        binding.webView.webViewClient = MyWebViewClient()
        binding.webView.loadUrl(url)

        //to download
        binding.webView.setDownloadListener { uri, _, _, _, _ ->
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(uri)
            try {
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        bolsaItem = menu?.findItem(R.id.action_bolsa)

        // HEADER_EMPTY hides search, wish and bag, and HEADER_CART_WISH hides only search.
        when (viewComing) {
            HEADER_EMPTY -> {
                menu?.findItem(R.id.action_search)?.isVisible = false
                menu?.findItem(R.id.action_wish)?.isVisible = false
                bolsaItem?.isVisible = false
            }
            HEADER_CART_WISH -> {
                menu?.findItem(R.id.action_search)?.isVisible = false
            }
        }

        // Requires the inflated menu to contain action_bolsa with a LayerDrawable icon, otherwise
        // the cast throws.
        localLayerDrawable = bolsaItem?.icon as LayerDrawable
        CartCounter(this,preferencesManager, apiRepository,localLayerDrawable,bolsaItem).localCart()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return Router.actionMenuToolbar(this@WebActivity, item.itemId,preferencesManager)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first walks the WebView's history, and only from its first page does it leave,
        // using the same task-root rule as the toolbar back button.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            if (isTaskRoot) {
                Router.goHome(this, clearStack = true)
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Router.updateNavigationBarState(bottomNavigationView, currentMenu)
    }

    // Listener Menu BottomBar
    override fun onNavigationItemSelected(item: MenuItem) = Router.actionMenu(this@WebActivity, item.itemId, preferencesManager = preferencesManager)

    inner class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Every branch returns true, so the WebView never loads a tapped link itself.
            // Navigation happens only through intents, finish or RouterAction.
            return if (url.startsWith("tel:") || url.startsWith("whatsapp:")) {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                try {
                    startActivity(i)
                } catch (e: ActivityNotFoundException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                true
            } else if (url.contains("mailto:")) {
                try {
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                    startActivity(Intent.createChooser(intent, "Selecciona el medio"))
                    true
                } catch (e : Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                    true
                }
            } else if (url.contains("menu-mas")) {
                finish()
                true
            } else {
                // All remaining links go, together with the WebView, to RouterAction.validateUrl.
                RouterAction.validateUrl(this@WebActivity,url, view,preferencesManager)
                true
            }
        }

        // The loading layout is hidden and the content shown as soon as a page starts, not when it
        // finishes.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            with(UtilsFunctions) { binding.lyLoading.show(false) }
            with(UtilsFunctions) { binding.clContent.show() }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }
    }
}
