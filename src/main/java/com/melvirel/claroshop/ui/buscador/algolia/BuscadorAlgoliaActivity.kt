/*
 * Runs a search screen. Text typed into the edit field is copied into an InstantSearch search box,
 * and the searcher's hits are decoded as BuscadorAlgoliaSuggestion and shown through a recycler
 * adapter. While the field is empty, a history list is shown instead, built from a JSON array
 * string stored under the "historial" preference. Adapter taps come back through itemClick and are
 * sent to validateAction, eliminar or ir. Running a search saves the word to history and opens the
 * results activity with viewComing, idComingView, nameView and word, then closes this screen.
 */
package com.melvirel.claroshop.ui.buscador.algolia

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.algolia.instantsearch.android.searchbox.SearchBoxViewAppCompat
import com.algolia.instantsearch.core.connection.ConnectionHandler
import com.algolia.instantsearch.core.hits.connectHitsView
import com.algolia.instantsearch.core.searchbox.SearchBoxView
import com.algolia.instantsearch.searchbox.connectView
import com.algolia.search.helper.deserialize
import com.melvirel.claroshop.databinding.ActivityBuscadorAlgoliaBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.buscador.algolia.adapters.BuscadorAlgoliaAdapter
import com.melvirel.claroshop.ui.buscador.anteater.BuscadorActivity
import com.melvirel.claroshop.ui.buscador.anteater.adapters.BuscadorHistorialAdapter
import com.melvirel.claroshop.ui.buscador.anteater.viewModels.BuscadorViewModel
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import javax.inject.Inject
import kotlin.concurrent.schedule
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class BuscadorAlgoliaActivity : Hilt_BuscadorAlgoliaActivity(), InterfaceItems {
    private val vmBuscador: BuscadorViewModel by viewModels()

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    private lateinit var binding: ActivityBuscadorAlgoliaBinding
    lateinit var searchView: SearchBoxView

    /**
     * Defaults to 0 when the intent has no extra. validateAction can overwrite it for store or
     * category items, and goResultadosAnteater always passes it on.
     */
    private var viewComing = 0
    private var idComingView = ""
    private var nameView = ""


    /**
     * Holds the current search text. The text watcher, validateAction and ir all write it, and
     * search, tracking and navigation all read it.
     */
    private var word = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuscadorAlgoliaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // INTENTS
        viewComing = intent.getIntExtra("viewComing",0)
        // initAdapter must run before validateViewComing. Prefilling the field fires the watcher
        // registered in init, which calls search() on the lateinit searchView; if searchView were
        // not set yet, this would fail.
        initAdapter()
        init()

        validateViewComing()
        initListeners()
    }

    fun initAdapter() {
        val adapter = BuscadorAlgoliaAdapter(this)
        binding.recyclerView.apply {
            itemAnimator = null
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this@BuscadorAlgoliaActivity)
        }
        // Each response's hits are decoded into BuscadorAlgoliaSuggestion before they reach the
        // adapter.
        connection += vmBuscador.searcher.connectHitsView(adapter) { response ->
            response.hits.deserialize(BuscadorAlgoliaSuggestion.serializer())
        }
        // This SearchView is not added to any layout here. It only gives search() a view to set
        // text on, and the search box connector passes that text to the searcher.
        searchView = SearchBoxViewAppCompat(SearchView(this))
        connection += vmBuscador.searchBox.connectView(searchView)
    }

    /**
     * Holds the hits and search box connections so that onDestroy can disconnect them together.
     */
    private val connection = ConnectionHandler()

    fun validateViewComing() {
        // When arriving from the results screen, the previous word is put back in the field, and
        // the watcher starts a search for it. Any other origin shows the history.
        if (viewComing == Router.VIEW_COMING_BUSCADOR_RESULTADOS_ANTEATER) {
            word = intent.getStringExtra("word") ?: ""
            binding.edBuscador.apply {
                // Cuando la pantalla entra al buscador se agrega la palabra que se busco
                setText(word)
                // Esto es para que cuando se tenga que borrar, puedas borrar desde cualquier parte y no que tengas que borra solo de una par
                setSelection(word.length)
            }
        } else {
            crearHistorial()
        }
    }

    private fun initListeners() {
        binding.apply {


        }
    }

    fun init() {
        actionsBuscador()
        actionsBarcode()

    }


    fun goBack(view: View) {
        Utils.hideKeyBoard(this, view)
        finish()
    }

    fun limpiar(view: View) {
        // Stores an empty string, which crearHistorial reads as an empty array, so every history
        // view is hidden.
        preferencesManager.setStringPrefVal("historial", "")
        crearHistorial()
    }

    fun actionsBuscador() {
        // Waits 200 ms on a timer thread, then focuses the field and opens the keyboard on the
        // main thread through runOnUiThread.
        Timer("Buscador", false).schedule(200) {
            runOnUiThread {
                binding.edBuscador.apply {
                    requestFocus()
                    Utils.showKeyBoard(this@BuscadorAlgoliaActivity, this)
                }
            }
        }

        val texto = SpannableString("Borrar historial")
        // The end index 16 equals the length of "Borrar historial". If the text changes, this
        // index must change too, or setSpan will be out of range.
        texto.setSpan(UnderlineSpan(), 0, 16, 0)
        binding.tvLimpiar.text = texto

        binding.edBuscador.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                word = s.toString()
                binding.imgIcon.visibility = View.VISIBLE

                // Non-empty text hides the history views, shows the hits list and starts a search.
                // Empty text falls back to the history view.
                if (word.isNotEmpty()) {
                    UtilsFunctions.show(binding.vHelpWhats.root, false)
                    binding.limpiar.visibility = View.GONE
                    binding.line.visibility = View.GONE
                    binding.recyclerViewHistorial.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    search()

                } else {
                    crearHistorial()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Only the keyboard's search action is handled. Returning true consumes it; other actions
        // return false and keep their default behavior.
        binding.edBuscador.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                vmBuscador.ordenarHistorial(word)
                goResultadosAnteater()
                true
            } else {
                false
            }
        }

        binding.imgIcon.setOnClickListener {
            // Setting empty text triggers the watcher's empty branch, so the history is rebuilt.
            binding.edBuscador.setText("") // Borrar texto al hacer clic en el icono
        }
    }

    fun actionsBarcode() {
        binding.barcode.setOnClickListener { Utils.hideKeyBoard(this, binding.root) }
    }

    fun crearHistorial() {
        val getHistorial = preferencesManager.getStringPrefVal("historial")
        // An empty stored value gives an empty array. Any other value must parse as a JSON array,
        // or JSONArray throws JSONException.
        val historialData = if (getHistorial == "") JSONArray() else JSONArray(getHistorial)

        val size = historialData.length()

        // With entries, the history list and clear link are shown and the hits list and clear icon
        // are hidden. With none, both lists are hidden.
        if (size > 0) {
            binding.limpiar.visibility = View.VISIBLE
            binding.line.visibility = View.VISIBLE
            binding.recyclerViewHistorial.visibility = View.VISIBLE
            binding.imgIcon.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            UtilsFunctions.show(binding.vHelpWhats.root, false)
            val listHistorial =
                vmBuscador.createModelHistorial(arrayListOf(), historialData)
            val adapter = BuscadorHistorialAdapter(this, listHistorial, this)

            binding.recyclerViewHistorial.adapter = adapter
        } else {
            binding.limpiar.visibility = View.GONE
            binding.line.visibility = View.GONE
            binding.imgIcon.visibility = View.GONE
            binding.recyclerViewHistorial.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        }
    }

    fun search() {
        trackSearch()
        // Setting text on searchView passes the word through the search box connection to the
        // searcher, which refreshes the hits list.
        if (word != "") searchView.setText(word)
    }

    fun trackSearch() {
        TagueoModel.emarsysSearch(word)
    }

    fun goResultadosAnteater() {
        TagueoKeys.tagueoClick(this, "buscador_cs", TagueoModel.tagueoCustomString("busqueda", word))
        Utils.hideKeyBoard(this, binding.root)

        val goDetalles = Intent(this, BuscadorResultadosAlgoliaActivity::class.java)
        goDetalles.putExtra("viewComing", viewComing)
        goDetalles.putExtra("idComingView", idComingView)
        goDetalles.putExtra("nameView", nameView)
        goDetalles.putExtra("word", word)
        startActivity(goDetalles)
        // Finishing means that pressing back on the results screen skips this screen.
        finish()
    }

    /**
     * The object needs "title", and also "id" when it has "action". For example,
     * {"title":"Tenis","action":"store_item","id":"12"} sets viewComing to VIEW_COMING_STORE,
     * idComingView to "12" and nameView to "Tenis". Without "action", action stays "", so neither
     * branch runs and viewComing keeps the value it had.
     */
    fun validateAction(obj: JSONObject) {
        word = obj.getString("title")

        var idStore = ""
        var action = ""
        var nameStore = word

        if (obj.has("action")) {
            idStore = obj.getString("id")
            action = obj.getString("action")
            nameStore = word
        }

        when (action) {
            "store_item" -> {
                viewComing = BuscadorActivity.VIEW_COMING_STORE
                idComingView = idStore
                nameView = nameStore
            }

            "category_item" -> {
                viewComing = BuscadorActivity.VIEW_COMING_CATEGORY
                idComingView = idStore
                nameView = nameStore
            }
        }
        vmBuscador.ordenarHistorial(word)
        goResultadosAnteater()
    }

    fun eliminar(obj: JSONObject) {
        // The view model returns the list without the entry at "position", and a new adapter
        // replaces the old one.
        val historialModel = vmBuscador.eliminarHisotiral(obj.getInt("position"))

        val adapter =
            BuscadorHistorialAdapter(
                this,
                historialModel, this
            )
        binding.recyclerViewHistorial.adapter = adapter
    }

    fun ir(obj: JSONObject) {
        word = obj.getString("title")
        binding.edBuscador.apply {
            // setText fires the watcher synchronously, so word becomes the trimmed title and a
            // search starts before the cursor is placed.
            setText(word.trim())
            // Deja el cursor al final del texto
            setSelection(word.length)
        }
        Utils.hideKeyBoard(this, binding.root)
    }

    /**
     * Action names other than these three are ignored.
     */
    override fun itemClick(action: String, json: JSONObject) {
        when (action) {
            "goResultadosAnteater" -> {
                validateAction(json)
            }

            "eliminar" -> {
                eliminar(json)
            }

            "ir" -> {
                ir(json)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnects the searcher and search box from this activity's views.
        connection.clear()
    }
}
