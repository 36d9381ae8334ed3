/*
 * Shows the Algolia search results for the word held in an activity-scoped view model, with a
 * toolbar showing the search box, hit count, filter count and an express-filter switch.
 * onViewCreated sets up the toolbar, then the menu, then the header, then the result list and
 * stats connection, then observers and listeners. Each stats update writes the hit-count text and,
 * on page 0, switches between the result list and an empty state with links to categories and
 * stores. Tapping the search box or close icon reopens the search screen, and the filter bar
 * navigates to the filters fragment through the same view model.
 */
package com.melvirel.claroshop.ui.buscador.algolia.fragmentos

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.algolia.instantsearch.android.item.StatsTextView
import com.algolia.instantsearch.android.list.autoScrollToStart
import com.algolia.instantsearch.stats.connectView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.FragmentResultadosAlgoliaBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.ActionBarCP
import com.melvirel.claroshop.functionsMain.ActionBarCP.Companion.VIEW_COMING_CP_HOME
import com.melvirel.claroshop.functionsMain.ActionBarCP.Companion.validateToolbarCP
import com.melvirel.claroshop.router.Router.Companion.VIEW_COMING_BUSCADOR_RESULTADOS_ANTEATER
import com.melvirel.claroshop.router.Router.Companion.actionMenuToolbar
import com.melvirel.claroshop.router.Router.Companion.goBuscador
import com.melvirel.claroshop.router.Router.Companion.goDepartamentos
import com.melvirel.claroshop.router.Router.Companion.goHome
import com.melvirel.claroshop.router.Router.Companion.goToStores
import com.melvirel.claroshop.ui.buscador.algolia.viewModels.BuscadorResultadosAlgoliaViewModel
import com.melvirel.claroshop.ui.buscador.anteater.BuscadorActivity.Companion.VIEW_COMING_CATEGORY
import com.melvirel.claroshop.utils.Utils.Companion.numberFormatEspecial
import com.melvirel.claroshop.utils.UtilsFunctions.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ResultadosAlgoliaFragment : Hilt_ResultadosAlgoliaFragment() {

    /**
     * The binding is created on first access and kept for the fragment instance, so every
     * onCreateView returns the same view hierarchy.
     */
    private val binding by lazy { FragmentResultadosAlgoliaBinding.inflate(layoutInflater) }
    /**
     * Scoped to the activity, so the word, adapter, stats and connection handler are shared with
     * the filters fragment and survive navigating between them.
     */
    private val vmBuscador by activityViewModels<BuscadorResultadosAlgoliaViewModel>()
    @Inject
    lateinit var preferencesManager : SharedPreferencesManager
    @Inject
    lateinit var apiRepository: ApiRepository
    private lateinit var toolbar: Toolbar
    private lateinit var actionBarCP: ActionBarCP
    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        return binding.root
    }

    /**
     * initToolbar must run before setupMenu, because the menu is drawn in the support action bar
     * set there.
     */
    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        setupMenu()
        showPalabraBuscada()
        setUpView()
        initObservers()
        initListeners()
    }

    fun initToolbar() {
        toolbar = binding.headerToolbar.header
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        // The shipping bar starts hidden, but its click listener below is still attached.
        show(binding.headerToolbar.toolbarEnvio.root, false)
        actionBarCP = ActionBarCP(
            requireActivity(), VIEW_COMING_CP_HOME, binding.headerToolbar.toolbarEnvio.tvDirCp,
            preferencesManager, apiRepository
        )
        // imgHome is hidden by showPalabraBuscada and only made visible again by
        // hidePalabraBuscada for category results.
        binding.headerToolbar.imgHome.setOnClickListener { goHome(requireContext(), clearStack = true) }
        binding.headerToolbar.toolbarEnvio.cEnvio.setOnClickListener {
            actionBarCP.showBottomDialogDirecciones()
        }
    }

    /**
     * Tied to viewLifecycleOwner with RESUMED, the provider is added when the view resumes and
     * removed when it drops below that state, so recreated views do not stack menus.
     */
    private fun setupMenu() {
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onPrepareMenu(menu: Menu) {
                // The search item stays visible only when the results came from a category; this
                // relies on toolbar_menu containing action_search.
                if(vmBuscador.viewComing != VIEW_COMING_CATEGORY) {
                    menu.findItem(R.id.action_search).isVisible = false
                }
            }
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
            }
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return actionMenuToolbar( requireActivity(), menuItem.itemId, preferencesManager, false, true )
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    fun showPalabraBuscada() {
        binding.headerToolbar.apply {
            tvSearch.setText(vmBuscador.word)
            imgHome.visibility = View.GONE
            cSearch.visibility = View.VISIBLE
        }
    }

    fun setUpView() {
        binding.recyclerView.apply {
            // No item animator, so a refreshed result set replaces rows without change animations.
            itemAnimator = null
            adapter = vmBuscador.adapterResultados
            layoutManager = LinearLayoutManager(requireContext())
            // Scrolls the list back to the top when the adapter inserts items at the start, so a
            // new result set is not shown mid-list.
            autoScrollToStart(vmBuscador.adapterResultados)
        }
        // The returned connection is added to the view model's handler, which owns its lifetime.
        // The lambda's string becomes the counter text; for example 1500 hits gives "+" plus the
        // formatted 1500, 5000 gives "+" plus the formatted 2000, and 999 gives no prefix.
        vmBuscador.connection += vmBuscador.stats.connectView(StatsTextView(binding.headerToolbar.txtNumResultados)) { stats ->
            var nbHits = stats?.nbHits ?: 0
            val hits = if(nbHits >= 1000) "+" else ""
            if(nbHits > 0){
                // El contador mostrado se limita a 2000
                if(nbHits >2000) nbHits = 2000
                show(binding.headerToolbar.txtNumResultados)
            }
            // Runs whenever page 0 comes back, so the empty state is shown for zero hits and hidden
            // otherwise. Null stats never reach it because pageOrNull
            // is then null.
            if(stats?.pageOrNull == 0)  validateShowEmtyResults(nbHits)
            "$hits${numberFormatEspecial(nbHits)} resultados"
        }
    }

    /**
     * Any positive count shows the list and filter bar; zero shows the empty state.
     */
    private fun validateShowEmtyResults(results: Int){
        if(results > 0) showEmptySearch(false) else showEmptySearch(true)

    }

    fun initObservers() {
        // Observers use viewLifecycleOwner and first fire once the view is started, after
        // initListeners has attached the switch listener.
        vmBuscador.isCategory.observe(viewLifecycleOwner) {
            if (it) hidePalabraBuscada()
        }
        vmBuscador.setFiltrosNumber.observe(viewLifecycleOwner) {
            binding.headerToolbar.txtNumFiltros.text = it
        }
        vmBuscador.visibleExpress.observe(viewLifecycleOwner) {
            if (it)
                binding.headerToolbar.lyFiltroExpress.visibility = View.VISIBLE
            else
                binding.headerToolbar.lyFiltroExpress.visibility = View.GONE
        }
        // Setting isChecked to a new value also fires the checked-change listener, so
        // actionFiltroExpress and setNumFiltros run again.
        vmBuscador.switchExpress.observe(viewLifecycleOwner) {
            binding.headerToolbar.switchExpress.isChecked = it
        }
    }

    fun hidePalabraBuscada() {
        binding.headerToolbar.apply {
            imgHome.visibility = View.VISIBLE
            cSearch.visibility = View.GONE
        }
    }

    fun initListeners() {
        // One listener serves both views. The close icon clears the word first so the search
        // screen opens empty, while the search box passes the current word back.
        val listener = View.OnClickListener {
            if (it.id == R.id.img_close) vmBuscador.word = ""
            goBuscador(
                requireActivity(), finish = true,
                VIEW_COMING_BUSCADOR_RESULTADOS_ANTEATER, vmBuscador.word
            )
        }
        binding.headerToolbar.apply {
            cSearch.setOnClickListener(listener)
            imgClose.setOnClickListener(listener)
            switchExpress.setOnCheckedChangeListener { _, isChecked ->
                vmBuscador.actionFiltroExpress(isChecked)
                vmBuscador.setNumFiltros()
            }
            // Filters are edited in another fragment that shares vmBuscador, so the results here
            // react to its changes.
            lyFiltros.setOnClickListener {
                findNavController().navigate(
                    ResultadosAlgoliaFragmentDirections.actionResultadosAlgoliaFragmentToFiltrosAlgoliaFragment()
                )
            }
        }

    }

    private fun showEmptySearch(show: Boolean) {
        show(binding.lyRecycler, !show)
        show(binding.headerToolbar.lyFiltros, !show)
        show(binding.lyEmptySearch, show)
        if (!vmBuscador.word.isNullOrEmpty()) {
            // The word is HTML-escaped before it goes into markup, so a query such as a<b is shown
            // literally instead of being read as a tag.
            val text = "<br>No se encontraron resultados para <font color=#cc0000>\"" + TextUtils.htmlEncode(vmBuscador.word) + "\"</font></br>"
            binding.tvHeaderEmpty.text = Html.fromHtml(text,Html.FROM_HTML_MODE_LEGACY)
        } else{ show(binding.tvHeaderEmpty, false) }
        // The clickable text is rebuilt on every call, including when the empty state is being
        // hidden.
        setClickCategories()
        setClickStores()
    }


    private fun setClickCategories() {
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                goDepartamentos(requireContext())
            }
        }
        val spannableStringBuilder = SpannableString("Buscar por categorías.")
        // Offsets 11 to 21 cover exactly "categorías", so the indices must change with the text.
        spannableStringBuilder.setSpan(clickableSpan1, 11, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.bluish, null)), 11, 21,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvGoCategories.text = spannableStringBuilder
        // LinkMovementMethod lets the TextView pass taps to the ClickableSpan.
        binding.tvGoCategories.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setClickStores() {
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                goToStores(requireContext() )
            }
        }
        val spannableStringBuilder = SpannableString("Explorar nuestras tiendas oficiales.")
        // Offsets 18 to 35 cover exactly "tiendas oficiales", leaving the final period unstyled.
        spannableStringBuilder.setSpan(clickableSpan1, 18, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.bluish, null)), 18, 35,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvGoStores.text = spannableStringBuilder
        binding.tvGoStores.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the postal-code label is checked again each time the user
        // returns to this screen.
        validateToolbarCP(preferencesManager, binding.headerToolbar.toolbarEnvio.tvDirCp)
    }
}
