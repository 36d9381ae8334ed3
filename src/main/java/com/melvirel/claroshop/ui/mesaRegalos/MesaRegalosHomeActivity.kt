/*
 * Builds a screen with a toolbar, a bottom bar and two ViewPagers, and hands each user choice to
 * Router or RouterMesaRegalos. onCreate inflates the binding first, because initToolbar,
 * initSlider and initEventos all reach their views through it, and the Hilt-injected fields are
 * set only once super.onCreate has run. Each pager drives a row of dot indicators that is rebuilt
 * on every page change, and tapping a dot scrolls the pager, which rebuilds the row again.
 * Adapters call back through itemClick with a JSON position, and the cart badge is set when the
 * menu is created and refreshed in onResume.
 */
package com.melvirel.claroshop.ui.mesaRegalos

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ContainerHomeMesaRegalosBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.ActionBarCP
import com.melvirel.claroshop.functionsMain.CartCounter
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.models.WidgetMRComoFunciona
import com.melvirel.claroshop.models.WidgetMRHomeEventos
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterMesaRegalos
import com.melvirel.claroshop.ui.mesaRegalos.adapters.WidgetMesaRegalosComoFuncionaAdapter
import com.melvirel.claroshop.ui.mesaRegalos.adapters.WidgetMesaRegalosHomeEventosAdapter
import com.melvirel.claroshop.ui.miCuenta.MenuActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosHomeActivity : Hilt_MesaRegalosHomeActivity(), NavigationBarView.OnItemSelectedListener, InterfaceItems {
    private lateinit var binding: ContainerHomeMesaRegalosBinding
    private lateinit var toolbar: Toolbar
    /**
     * Holds the three slider dots; its size must match the loop bound in addDotsSlider and the
     * three pages built in initSlider, since pos indexes into it directly.
     */
    var dots = arrayOfNulls<TextView?>(3)
    /**
     * Holds the two event-page dots; its size must match the loop bound in addDotsEventos and the
     * two pages built in initEventos.
     */
    var dotsEventos = arrayOfNulls<TextView?>(2)

    /**
     * Injected by Hilt and passed to ActionBarCP, CartCounter and many routing calls, so it can be
     * read only after super.onCreate.
     */
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    @Inject
    lateinit var apiRepository: ApiRepository
    /**
     * Set in onCreateOptionsMenu and reused by onResume for the cart badge; stays null until the
     * menu has been created.
     */
    private var localLayerDrawable: LayerDrawable? = null
    private var bolsaItem: MenuItem? = null

    private lateinit var bottomNavigationView: BottomNavigationView
    private lateinit var actionBarCP: ActionBarCP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContainerHomeMesaRegalosBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initToolbar()
        initSlider()
        initEventos()
    }

    fun initToolbar() {
        toolbar = binding.lyReal.headerToolbar.header
        setSupportActionBar(toolbar)

        // Gets the tvDirCp label, the same view that validateToolbarCP refreshes in onResume and
        // that the cEnvio click below works with.
        actionBarCP = ActionBarCP(
            this,
            ActionBarCP.VIEW_COMING_CP_HOME,
            binding.lyReal.headerToolbar.toolbarEnvio.tvDirCp,
            preferencesManager,
            apiRepository
        )

        bottomNavigationView = binding.lyBottomMenu.bottomNavView
        // Selections from the bottom bar arrive in onNavigationItemSelected.
        bottomNavigationView.setOnItemSelectedListener(this)

        binding.lyReal.headerToolbar.imgHome.setOnClickListener {
            Router.goHome(context = this, true)
        }

        binding.lyReal.headerToolbar.toolbarEnvio.cEnvio.setOnClickListener {
            actionBarCP.showBottomDialogDirecciones()
        }

        MenuActivity.updateNavigationBarStateFalse(bottomNavigationView)
    }

    fun initSlider() {
        val lsItems = ArrayList<WidgetMRComoFunciona>()

        // Slider pages in display order, each with a title, an icon and a button label; their
        // count of three must match dots.
        lsItems.add(
            WidgetMRComoFunciona(
                "Elige un tipo de evento",
                R.drawable.ic_mr_paso_1,
                "Ver eventos"
            )
        )

        lsItems.add(
            WidgetMRComoFunciona(
                "Selecciona cómo recibir tus regalos",
                R.drawable.ic_mr_paso_2,
                "Ver planes"
            )
        )

        lsItems.add(
            WidgetMRComoFunciona(
                "Comparte tu mesa y disfruta",
                R.drawable.ic_mr_paso_3,
                "Crear mesa"
            )
        )

        val sliderAdapter = WidgetMesaRegalosComoFuncionaAdapter(context = this, lsItems, listener = this)
        binding.lyReal.slider.adapter = sliderAdapter
        // Only onPageSelected does work: it repaints the dots whenever a swipe or setCurrentItem
        // lands on a new page.
        binding.lyReal.slider.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
            }

            override fun onPageSelected(i: Int) {
                addDotsSlider(i)
            }

            override fun onPageScrollStateChanged(i: Int) {
            }
        })

        // ViewPager does not call onPageSelected for the starting page, so the dots are drawn once
        // here with page 0 highlighted.
        addDotsSlider(0)
    }

    fun initEventos() {
        val lsItems = ArrayList<WidgetMRHomeEventos>()
        // The first pager page gets six event types and the second gets four; each entry passes
        // the literal "id" as its first value.
        val lsEventosTipos1 = ArrayList<SimpleListModel>()
        val lsEventosTipos2 = ArrayList<SimpleListModel>()

        // third value is the event icon's drawable resource id as text
        lsEventosTipos1.add(
            SimpleListModel(
            "id",
            "Boda",
            "2131231211"
        )
        )

        lsEventosTipos1.add(
            SimpleListModel(
            "id",
            "Baby Shower",
            "2131231213"
        )
        )

        lsEventosTipos1.add(
            SimpleListModel(
            "id",
            "Bautizo",
            "2131231214"
        )
        )

        lsEventosTipos1.add(
            SimpleListModel(
            "id",
            "XV Años",
            "2131231210"
        )
        )

        lsEventosTipos1.add(
            SimpleListModel(
            "id",
            "Primera Comunión",
            "2131231215"
        )
        )

        lsEventosTipos1.add(
            SimpleListModel(
            "id",
            "Aniversario",
            "2131231212"
        )
        )

        lsEventosTipos2.add(
            SimpleListModel(
            "id",
            "Despedidas",
            "2131231218"
        )
        )

        lsEventosTipos2.add(
            SimpleListModel(
            "id",
            "Open House",
            "2131231219"
        )
        )

        lsEventosTipos2.add(
            SimpleListModel(
            "id",
            "Cumpleaños Adulto",
            "2131231216"
        )
        )

        lsEventosTipos2.add(
            SimpleListModel(
            "id",
            "Cumpleaños Niño",
            "2131231217"
        )
        )

        // Each WidgetMRHomeEventos becomes one page, so there are two pages here, matching
        // dotsEventos.
        lsItems.add(WidgetMRHomeEventos(lsEventosTipos1))
        lsItems.add(WidgetMRHomeEventos(lsEventosTipos2))

        val sliderAdapter = WidgetMesaRegalosHomeEventosAdapter(context = this, lsItems, listener = this)
        binding.lyReal.eventos.adapter = sliderAdapter
        binding.lyReal.eventos.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
            }

            override fun onPageSelected(i: Int) {
                addDotsEventos(i)
            }

            override fun onPageScrollStateChanged(i: Int) {
            }
        })

        // Draws the initial dots for page 0, as onPageSelected does not fire for it.
        addDotsEventos(0)
    }

    /**
     * Rebuilds the whole row: it removes the old views, creates three fresh gray TextViews and
     * then colors the one at pos with main. For pos = 1 the row shows gray, main, gray. A pos
     * outside 0..2 throws ArrayIndexOutOfBoundsException.
     */
    fun addDotsSlider(pos: Int) {
        binding.lyReal.dots.removeAllViews()
        for (i in 0 until 3) {
            dots[i] = TextView(this)
            dots[i]?.text = Html.fromHtml("&#8226;", Html.FROM_HTML_MODE_LEGACY)
            dots[i]?.textSize = 65f
            dots[i]?.setTextColor(ContextCompat.getColor(this, R.color.gray))
            // Tapping dot i smooth-scrolls the slider, and the onPageSelected that follows
            // rebuilds this row, so no color changes here.
            dots[i]?.setOnClickListener {
                setSelectedSlider(i)
            }

            binding.lyReal.dots.addView(dots[i])
        }

        if (dots.isNotEmpty()) {
            dots[pos]?.setTextColor(ContextCompat.getColor(this, R.color.main))
        }
    }

    /**
     * Follows the same scheme as addDotsSlider for the event pager; pos must be 0 or 1.
     */
    fun addDotsEventos(pos: Int) {
        binding.lyReal.dotsEventos.removeAllViews()
        for (i in 0 until 2) {
            dotsEventos[i] = TextView(this)
            dotsEventos[i]?.text = Html.fromHtml("&#8226;", Html.FROM_HTML_MODE_LEGACY)
            dotsEventos[i]?.textSize = 65f
            dotsEventos[i]?.setTextColor(ContextCompat.getColor(this, R.color.gray))
            dotsEventos[i]?.setOnClickListener {
                setSelectedSliderEventos(i)
            }

            binding.lyReal.dotsEventos.addView(dotsEventos[i])
        }

        if (dotsEventos.isNotEmpty()) {
            dotsEventos[pos]?.setTextColor(ContextCompat.getColor(this, R.color.main))
        }
    }

    fun setSelectedSlider(pos: Int) {
        binding.lyReal.slider.setCurrentItem(pos, true)
    }

    fun setSelectedSliderEventos(pos: Int) {
        binding.lyReal.eventos.setCurrentItem(pos, true)
    }

    /**
     * The View parameter fits the android:onClick handler signature and is not read.
     */
    fun crearMesa(view: View) {
        RouterMesaRegalos.goCrearMesa1(context = this, preferencesManager)
    }

    fun buscarMesa(view: View) {
        RouterMesaRegalos.goMesaBuscar(this, preferencesManager)
    }

    fun miMesa(view: View) {
        RouterMesaRegalos.goMesaMiddleware(context = this, preferencesManager)
    }

    fun goWebView(view: View) {
        Router.goWebviewLanding(this, "https://www.tienda.example/c/preguntas-frecuentes-mesa-regalos/index-prueba.html")
    }

    /**
     * Takes no View, so it is reached from code, here from itemClick.
     */
    fun goPlanes() {
        RouterMesaRegalos.goMesaRegalosPlanes(activity = this)
    }

    fun goOpiniones(view: View) {
        RouterMesaRegalos.goMesaRegalosReviews(context = this)
    }

    // InterfaceItems
    override fun itemClick(action: String, json: JSONObject) {
        // getInt throws JSONException if "position" is missing or not numeric; the action string
        // is not read.
        val position = json.getInt("position")
        // Only positions 2 and 3 navigate; any other value is ignored.
        when (position) {
            2 -> {
                goPlanes()
            }
            3 -> {
                // Same navigation as crearMesa, without needing a View.
                RouterMesaRegalos.goCrearMesa1(context = this, preferencesManager)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)

        // Reuses the shared toolbar menu, with search hidden on this screen.
        val item: MenuItem? = menu?.findItem(R.id.action_search)
        item?.isVisible = false

        bolsaItem = menu?.findItem(R.id.action_bolsa)
        // Kept in fields so onResume can build a new CartCounter on the same icon; getCartCounter
        // runs once here, when the menu is built.
        localLayerDrawable = bolsaItem?.icon as LayerDrawable
        CartCounter(this, preferencesManager, apiRepository, localLayerDrawable, bolsaItem).getCartCounter()

        // Returning true lets the menu be shown.
        return true
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // For BottomNavigationView, the returned Boolean decides whether the tapped item is
        // displayed as selected.
        return Router.actionMenu(this, item.itemId, preferencesManager = preferencesManager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handling is left wholly to Router; super is not called.
        return Router.actionMenuToolbar(this, item.itemId, preferencesManager)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the screen and uses the drawable and item stored by
        // onCreateOptionsMenu, or null if that has not run yet.
        CartCounter(this, preferencesManager, apiRepository, localLayerDrawable, bolsaItem).localCart()
        // Re-checks the tvDirCp label against preferencesManager on each resume; this is the same
        // view ActionBarCP was built with.
        ActionBarCP.validateToolbarCP(preferencesManager, binding.lyReal.headerToolbar.toolbarEnvio.tvDirCp)
    }
}
