/*
 * Runs a search screen: while the field has text it shows live suggestions, and when it is empty
 * it rebuilds a history list from a JSON array stored in shared preferences under "historial".
 * Each text change sets `word` and pushes it into `vmBuscador.buscador`, and the
 * `responseBuscador` observer turns the "suggestions" array of a successful body into a
 * BuscadorAdapter list. Both adapters report taps back through itemClick, which fills the field,
 * removes a history row or opens the results screen. Opening results passes the word to
 * ordenarHistorial, forwards the context fields as extras and finishes this activity.
 */
package com.melvirel.claroshop.ui.buscador.anteater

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
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityBuscadorBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.buscador.anteater.adapters.BuscadorAdapter
import com.melvirel.claroshop.ui.buscador.anteater.adapters.BuscadorHistorialAdapter
import com.melvirel.claroshop.ui.buscador.anteater.viewModels.BuscadorViewModel
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class BuscadorActivity : Hilt_BuscadorActivity(), InterfaceItems {
    /**
     * Current search text, set by afterTextChanged, validateViewComing, ir and validateAction. The
     * observer ignores responses while it is empty.
     */
    private var word: String = ""
    /**
     * Starts from the intent extra. validateAction overwrites it for store or category
     * suggestions, and goResultadosAnteater forwards it together with idComingView and nameView,
     * which stay empty unless validateAction sets them.
     */
    private var viewComing: Int = 0
    private var idComingView: String = ""
    private var nameView: String = ""

    private val vmBuscador: BuscadorViewModel by viewModels()
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    companion object {
        /**
         * Values for viewComing: validateAction assigns CATEGORY (1) or STORE (2) when a
         * suggestion's action matches.
         */
        val VIEW_COMING_BUSCADOR: Int = 0
        val VIEW_COMING_CATEGORY: Int = 1
        val VIEW_COMING_STORE: Int = 2
        val VIEW_COMING_URL: Int = 3
    }

    private lateinit var binding: ActivityBuscadorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuscadorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra yields 0.
        viewComing = intent.getIntExtra("viewComing", 0)
        initObservers()
        // init must run before validateViewComing, so the TextWatcher already exists when a
        // prefilled word is set and a suggestion search starts.
        init()
        validateViewComing()
    }

    fun validateViewComing() {
        // When coming from the results screen, the previous word is restored with the cursor at
        // its end. Otherwise the history is shown.
        if (viewComing == Router.VIEW_COMING_BUSCADOR_RESULTADOS_ANTEATER) {
            word = intent.getStringExtra("word") ?: ""
            binding.edBuscador.setText(word)
            binding.edBuscador.setSelection(word.length)
        } else{
            crearHistorial()
        }
    }

    fun init(){
        actionsBuscador()
        actionsBarcode()
    }


    fun initObservers(){
        vmBuscador.responseBuscador.observe(this){
            when(it.status){
                NetworkResponse.Status.SUCCESS -> {
                    // Drops responses that arrive after the field was cleared, so stale
                    // suggestions do not replace the history list.
                    if (word != ""){
                        it.data?.let { value ->
                            val jsonObject = value.string().convertToObject()
                            // A body without "suggestions" leaves the current list unchanged.
                            if (jsonObject.has("suggestions")){
                                val data = jsonObject.getJSONArray("suggestions")
                                createDataBuscador(data)
                            }
                        }
                    }
                }
                else -> { }
            }
        }
    }

    fun goBack(view: View) {
        Utils.hideKeyBoard(this, view)
        finish()
    }

    fun limpiar(view: View){
        // With the stored value cleared, crearHistorial builds an empty array and hides the
        // history views.
        preferencesManager.setStringPrefVal("historial", "")
        crearHistorial()
    }



    fun actionsBuscador() {
        binding.edBuscador.requestFocus()
        Utils.showKeyBoard(this)
        val content = SpannableString("Borrar historial")
        // The span ends at 16, the exact length of "Borrar historial". Changing the text requires
        // changing this index.
        content.setSpan(UnderlineSpan(), 0, 16, 0)
        binding.tvLimpiar.text = content
        binding.edBuscador.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                word = s.toString()
                binding.imgIcon.visibility = View.VISIBLE
                if (word.isNotEmpty()){
                    binding.limpiar.visibility = View.GONE
                    binding.line.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    // Every non-empty edit records a tracking event and sends a new query.
                    search()
                }
                else{
                    crearHistorial()
                }
            }

        })
        binding.edBuscador.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                vmBuscador.ordenarHistorial(word)
                goResultadosAnteater()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.imgIcon.setOnClickListener {
            // Clearing the text fires afterTextChanged with an empty string, which brings the
            // history back.
            binding.edBuscador.setText("")
        }
    }

    fun actionsBarcode(){
        binding.barcode.setOnClickListener {
            Utils.hideKeyBoard(this, binding.root)
        }
    }

    fun crearHistorial(){
        // Detached first so suggestions do not stay visible when the history is empty.
        binding.recyclerView.adapter = null
        val encuesta = preferencesManager.getStringPrefVal("historial")
        // An empty stored value gives an empty array. Any other value is parsed, and malformed
        // JSON makes JSONArray throw JSONException.
        val data = if (encuesta == ""){
            JSONArray()
        } else {
            JSONArray(encuesta)
        }
        if (data.length() > 0){
            binding.limpiar.visibility = View.VISIBLE
            binding.line.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            val create = vmBuscador.createModelHistorial(arrayListOf(), data)
            binding.recyclerView.adapter = BuscadorHistorialAdapter(this, create,this)
        }
        else{
            binding.limpiar.visibility = View.GONE
            binding.line.visibility = View.GONE
            binding.imgIcon.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        }
    }

    fun search(){
        trackSearch()
        // The result comes back through the responseBuscador observer set up in initObservers.
        vmBuscador.buscador.value = word
    }

    fun trackSearch() {
        TagueoModel.emarsysSearch(word)
    }

    fun goResultadosAnteater(){
        Utils.hideKeyBoard(this, binding.root)
        val intent = Intent(this, BuscadorResultadosAnteaterActivity::class.java)
        intent.putExtra("viewComing", viewComing)
        intent.putExtra("idComingView", idComingView)
        intent.putExtra("nameView", nameView)
        intent.putExtra("word", word)
        // finish() after starting results removes this screen from the back stack.
        startActivity(intent)
        finish()
    }

    @Throws(JSONException::class)
    fun createDataBuscador(data: JSONArray){
        val create = vmBuscador.createModelData(data)
        val buscadorAdapter = BuscadorAdapter(this, create, this)
        binding.recyclerView.adapter = buscadorAdapter
    }


    /**
     * Requires "title" (getString throws if it is absent). For example,
     * {"title":"tv","action":"store_item","id":"5"} sets viewComing 2, idComingView "5" and
     * nameView "tv". Without "action", or with any other action, viewComing keeps its current
     * value.
     */
    fun validateAction(data: JSONObject){
        word = data.getString("title")
        val id:String
        val action:String
        val title:String
        if (data.has("action")){
            id = data.getString("id")
            action = data.getString("action")
            title = word
        }
        else{
            id= ""
            action = ""
            title = ""
        }
        if (action == "store_item"){
            viewComing = VIEW_COMING_STORE
            idComingView = id
            nameView = title
        }
        else if (action == "category_item"){
            viewComing = VIEW_COMING_CATEGORY
            idComingView = id
            nameView = title
        }
        vmBuscador.ordenarHistorial(word)
        goResultadosAnteater()
    }

    fun eliminar(data: JSONObject){
        // The row index comes from the item's "position". The list returned by the view model is
        // rebound through a new adapter.
        val create = vmBuscador.eliminarHisotiral(data.getInt("position"))
        binding.recyclerView.adapter = null
        binding.recyclerView.adapter = BuscadorHistorialAdapter(this, create,this)
    }


    fun ir(data: JSONObject){
        word = data.getString("title")
        // setText runs afterTextChanged synchronously, which resets word to the trimmed text and
        // starts a search, so the selection below uses the trimmed length.
        binding.edBuscador.setText(word.trim())
        binding.edBuscador.setSelection(word.length)
        Utils.hideKeyBoard(this, binding.root)
    }


    /**
     * Unrecognised action strings are ignored.
     */
    override fun itemClick(action: String, json: JSONObject) {
        when(action){
            "ir" -> ir(json)
            "eliminar" -> eliminar(json)
            "goResultadosAnteater" -> validateAction(json)
        }
    }

}
