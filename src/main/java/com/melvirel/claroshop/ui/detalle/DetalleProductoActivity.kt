/*
 * Shows a product's detail screen. It reads the product id from the launching intent, wires the
 * header, bottom bar and postal-code bar, reports the item to tracking, then fills a tabbed pager.
 * Page values live in a list handed to the adapter. MainViewModel LiveData drives the loading
 * dialog, the progress bar, the address dialog and the cart counter. initObservers runs before
 * init creates the loading dialog; this works because LiveData delivers values only once the
 * activity is started, after onCreate has finished.
 */
package com.melvirel.claroshop.ui.detalle

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.melvirel.claroshop.BaseApplication
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ContainerDetalleBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.ActionBarCP
import com.melvirel.claroshop.functionsMain.BottomBarAction
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.detalle.adapters.DetalleAdapter
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.melvirel.claroshop.viewModels.MainViewModel
import com.instana.android.Instana
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class DetalleProductoActivity : Hilt_DetalleProductoActivity(), InterfaceItems {

    /**
     * Injected by Hilt during super.onCreate, so it is usable from initToolbar onward.
     */
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    @Inject
    lateinit var apiRepository: ApiRepository

    private lateinit var binding: ContainerDetalleBinding
    private lateinit var adapter: DetalleAdapter
    private val vm: MainViewModel by viewModels()
    private lateinit var loading: AlertDialog
    /**
     * Handed to DetalleAdapter as its page list. init adds the value 1 and hidePagerRelated
     * removes it again.
     */
    private val pages: ArrayList<Int> = ArrayList()
    private var idProducto = ""

    private lateinit var toolbar: Toolbar
    private lateinit var bottomBarAction: BottomBarAction
    private lateinit var actionBarCP: ActionBarCP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContainerDetalleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getStringExtra gives null when the extra is absent, and toString turns that into the
        // text "null" rather than an empty string.
        idProducto = this.intent.getStringExtra("idProducto").toString()

        initToolbar()
        initObservers()
        trackItem()
        init()
    }

    fun initToolbar() {
        toolbar = binding.lyReal.headerToolbar.header
        setSupportActionBar(toolbar)

        val menuLy = binding.lyBottomMenu.menuLy
        bottomBarAction = BottomBarAction(this, 0, menuLy, preferencesManager).also { it.init() }
        // resultLoginActionCP is declared further down but is a property initializer. It is
        // therefore registered while the activity is constructed, before this runs, as
        // registerForActivityResult requires.
        actionBarCP = ActionBarCP(
            this, ActionBarCP.VIEW_COMING_CP_DETALLE, TextView(this), preferencesManager, apiRepository, this, true, resultLoginActionCP
        )

        binding.lyReal.headerToolbar.imgHome.setOnClickListener {
            finish()
        }

        binding.lyReal.headerToolbar.cardBuscador.setOnClickListener { Router.goBuscador(this) }
    }

    fun trackItem() {
        TagueoModel.initAlgolia(this, preferencesManager)
        TagueoModel.emarsysItem(idProducto)
    }

    fun init() {
        initProgressHorizontal()
        // Created here, so it exists before the loadingShow observer first fires.
        loading = Dialogos.showLoading(this)
        pages.add(1)
        adapter = DetalleAdapter(supportFragmentManager, pages, idProducto, this)
        binding.lyReal.pager.adapter = adapter
        // Tabs are generated from the pager's pages, so they follow any change to the adapter's
        // count.
        binding.lyReal.tabLayout.setupWithViewPager(binding.lyReal.pager)
    }

    private fun initProgressHorizontal() {
        val starLineColor = Color.parseColor("#EF3F3F")
        val middleColor = Color.parseColor("#FF9D64")
        val endLineColor = Color.parseColor("#EF3F3F")
        val pbLoadColors = intArrayOf(starLineColor, middleColor, endLineColor)
        binding.lyReal.pbLoad.setGradientColors(pbLoadColors)
    }

    fun initObservers() {
        vm.loadingShow.observe(this) { isLoading: Boolean ->
            if (isLoading) loading.show() else loading.dismiss()
        }
        vm.loadingShowDetalle.observe(this) { isLoading: Boolean ->
            with(UtilsFunctions) {
                if (isLoading) binding.lyReal.pbLoad.show() else binding.lyReal.pbLoad.show(false)
            }
        }
        // The emitted value is ignored; every emission, including null, opens the address dialog.
        vm.cpClick.observe(
            this
        ) { _: Boolean? -> actionBarCP.showBottomDialogDirecciones() }
        // Null values are skipped. Any non-null string makes the bottom bar refresh its cart
        // through localCart; the string itself is unused.
        vm.changeCartCounter.observe(this) { value: String? -> value?.let { bottomBarAction.localCart() } }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        menu?.findItem(R.id.action_search)?.isVisible = false
        menu?.findItem(R.id.action_bolsa)?.isVisible = false
        // Returning true still shows the menu's remaining entries.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = Router.actionMenuToolbar(this, item.itemId, preferencesManager)

    override fun itemClick(action: String, json: JSONObject) {
        // Both delivery actions set the same flag; every other action and its JSON payload are
        // ignored.
        if (action == "changeDelivery" || action == "changeDeliveryCp") vm.mutableCpChange.value = true
    }

    // Hides the tab strip and drops the second page from the pager
    fun hidePagerRelated() {
        // Posted to the UI thread so callers on any thread can use it; view and adapter changes
        // must happen there.
        this.runOnUiThread {
            binding.lyReal.containerTab.visibility = View.GONE
            // Kotlin's remove takes an element here (removeAt takes an index), so this drops the
            // value 1 that init added.
            pages.remove(1)
            // Makes the pager re-read the adapter's count after the list shrank.
            adapter.notifyDataSetChanged()
        }
    }

    // Returns here after the login flow started from the postal code bar
    var resultLoginActionCP: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { validateIfIsLoginChromeCustomCP() }

    fun validateIfIsLoginChromeCustomCP() {
        // Reacts only when login succeeded and the flow was started with this screen's
        // VIEW_COMING_CP_DETALLE tag; other results do nothing.
        if (BaseApplication.onResultSuccess && BaseApplication.viewComingOnResult == ActionBarCP.VIEW_COMING_CP_DETALLE) {
            BaseApplication.clearSsoNavigationPersist()
            actionBarCP.showBottomDialogDirecciones()
        }
    }

    override fun onResume() {
        super.onResume()
        // Names this screen "Detalle" in Instana monitoring each time it resumes.
        Instana.setView("Detalle")
    }

    override fun onBackPressed() {
        // When this is the task's only activity, back opens the home screen instead of closing the
        // app.
        if (isTaskRoot) Router.goHome(this, false, true) else super.onBackPressed()
    }
}
