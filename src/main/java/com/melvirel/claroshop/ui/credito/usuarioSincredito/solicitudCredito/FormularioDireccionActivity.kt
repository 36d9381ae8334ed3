/*
 * Runs the address step of a credit application. It takes the in-progress form as a JSON string
 * from the launching intent and lets the user enter a street and a postal code. Once the code has
 * five digits, a ViewModel lookup fills municipality, state, city and the neighborhood list.
 * Pickers for years (1 to 99) and months (1 to 11) of residence write into plain string fields,
 * and getDataEd copies the text boxes into the same kind of fields. next runs tagging and then
 * validateForm, which calls siguiente only when every check passes; siguiente writes the address
 * keys into the shared formulario object and routes onward with it and the telmex flag.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ActivityFormularioDireccionBinding
import com.melvirel.claroshop.adapters.SimpleListAdapter
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.CpZoningResponse
import com.melvirel.claroshop.models.ModelColor
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.credito.viewModels.CreditoViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.toEditable
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.singular.sdk.Singular
import dagger.hilt.android.AndroidEntryPoint
import java.nio.charset.Charset
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements InterfaceDialogSimple so the free-text neighborhood dialog opened from showColonias
 * can report back through clickViewDialog.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class FormularioDireccionActivity : Hilt_FormularioDireccionActivity(), InterfaceDialog.InterfaceDialogSimple {
    @Inject
    lateinit var apiRepository: ApiRepository

    /**
     * Read from the intent with a default of false and forwarded unchanged to every route this
     * screen opens.
     */
    private var telmex = false
    private lateinit var customSnack: CustomSnack
    private lateinit var loading: Dialog
    private val binding by lazy { ActivityFormularioDireccionBinding.inflate(layoutInflater) }
    private val vmCredito: CreditoViewModel by viewModels()
    /**
     * Form accumulated across steps: getExtras replaces it from the "formulario" extra, and
     * siguiente adds the address keys before passing it on.
     */
    private var formulario = JSONObject()
    /**
     * These fields hold trimmed copies of the inputs that getDataEd makes. validateForm and
     * siguiente read these fields, not the views, so getDataEd must run first.
     */
    private var estado = ""
    private var ciudad = ""
    private var colonia = ""
    private var calle = ""
    private var codigoPostal = ""
    private var municipio = ""

    private var dialogActive = 0
    /**
     * Shown by showColonias and empty until a lookup succeeds. Each success rebuilds it with the
     * "Agregar colonia" entry last.
     */
    private var arrayColonias = ArrayList<SimpleListModel>()
    /**
     * While false, the next postal-code change is ignored and the flag goes back to true, so only
     * one change skips the lookup.
     */
    private var justOneTime = true
    private var anosResidir = ""
    /**
     * Starts at "0" and is reset to "0" whenever years are picked, so the month value can be 0 to
     * 11.
     */
    private var mesesesResidir = "0"

    /**
     * Filled only by the JSONObject overload of setCP.
     */
    private var array_colonias:JSONArray?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())
        // getExtras runs before init, so a prefilled postal code starts its lookup before the
        // listeners are attached.
        TagueoKeys.tagueoScreen(this, "sccs_17")
        getExtras()
        init()
        getCatalogosJSON()
    }


    private fun getExtras() {
        // Street and postal code are prefilled only when a "cp" extra exists, and a non-empty code
        // is looked up at once.
        formulario = JSONObject(intent.getStringExtra("formulario").toString())
        telmex = intent.getBooleanExtra("telmex", false)
        if (intent.hasExtra("cp")) {
            codigoPostal = intent.getStringExtra("cp").toString()
            calle = intent.getStringExtra("calle").toString()
            binding.edCalle.setText(calle)
            binding.edCp.setText(codigoPostal)
            if (!codigoPostal.isEmpty()) validateCp(codigoPostal)
        }
    }

    private fun init() {
        loading = Dialogos.showLoadingCredit(this)
        initToolbar()
        customSnack = CustomSnack(this, binding.getRoot())
        // With fewer than five characters, the watcher shows an error unless the field is empty,
        // puts the placeholder back in the neighborhood box and hides the section holding
        // municipality, state and city. For example, "0640" shows the error and "06400" is stored
        // and looked up.
        UtilsFunctions.onChange(binding.edCp,{
            if (justOneTime) {
                if (it.length < 5) {
                    if (it.isEmpty()) {
                        binding.txtInputCp.isErrorEnabled = false
                        binding.txtInputCp.error = null
                    } else {
                        binding.txtInputCp.isErrorEnabled = true
                        binding.txtInputCp.error =
                            "Faltan dígitos. El código postal debe tener cinco dígitos"
                    }
                    colonia = "Selecciona una colonia"
                    binding.edSColonia.setText(colonia)
                    binding.linearHide.setVisibility(View.GONE)
                } else {
                    codigoPostal = it
                    binding.txtInputCp.isErrorEnabled = false
                    binding.txtInputCp.error = null
                    validateCp(it)
                }
            }
            else {
                justOneTime = true
            }
        })
        // Each picker catches JSONException from building its list, so a failure only prints a
        // trace.
        binding.edSColonia.setOnClickListener(View.OnClickListener {
            try {
                showColonias("Elige tu colonia")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        })

        binding.edResidirAno.setOnClickListener(View.OnClickListener {
            try {
                showAnosResidir("Elige los años")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        })

        binding.edResidirMes.setOnClickListener(View.OnClickListener {
            try {
                showMesesResidir("Elige los meses")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        })
    }

    private fun initToolbar() {
        binding.toolbarCreditDir.toolbar.setNavigationOnClickListener(View.OnClickListener {
            TagueoKeys.tagueoClick(this, "sccs_17_2")
            finish()
        })
        // The progress bar shows 25 on this step.
        binding.toolbarCreditDir.determinateBar.progress = 25
    }

    /**
     * Each call observes a fresh LiveData for that code. LOADING shows the loading dialog, ERROR
     * goes through showError, which dismisses it, and SUCCESS dismisses it and applies the data
     * only when it is non-null.
     */
    private fun validateCp(cp: String) {
        vmCredito.getColoniasByCp(cp).observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.ERROR -> {
                    showError()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    it.data?.let { response ->
                        setCP(response)
                    }
                }
                else -> {}
            }
        }
    }

    private fun setCP(data: CpZoningResponse) {
        // Hides the keyboard before the section with the looked-up fields appears.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null) imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        binding.linearHide.setVisibility(View.VISIBLE)
        // Replaces any earlier list. The appended entry has both values set to "Agregar colonia",
        // which is what showColonias tests the id against.
        arrayColonias = Utils.getListSimpleFromArray(data.colonias)
        arrayColonias.add(SimpleListModel("Agregar colonia", "Agregar colonia"))
        binding.edMunicipio.setText(data.municipio)
        binding.edEstado.setText(data.estado)
        binding.edCiudad.setText(data.ciudad)
    }

    /**
     * Same steps as the other overload, but it keeps the neighborhoods as a JSONArray and appends
     * the literal at index length, the end. getJSONArray and getString throw JSONException if a
     * key is missing.
     */
    private fun setCP(data: JSONObject) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null) imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        binding.linearHide.setVisibility(View.VISIBLE)
        array_colonias = data.getJSONArray("colonias")
        array_colonias?.put(array_colonias?.length().orZero(), "Agregar colonia")
        binding.edMunicipio.setText(data.getString("municipio"))
        binding.edEstado.setText(data.getString("estado"))
        binding.edCiudad.setText(data.getString("ciudad"))
    }

    /**
     * Tapping the "Agregar colonia" entry closes the list and opens a text-input dialog that calls
     * back into this activity. Any other entry writes its title into the neighborhood box. The
     * colonia field itself changes only when getDataEd reads that box.
     */
    private fun showColonias(title: String) {
        val (dialog, binding) = Dialogos.showDialogLikeList(this)
        binding.txtTitle.text = title
        binding.listView.adapter = SimpleListAdapter(
            binding.root.context,
            R.layout.widget_list_item,
            arrayColonias
        )
        binding.listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                if (arrayColonias[position].id == "Agregar colonia") {
                    dialogActive = 2
                    dialog.dismiss()
                    Dialogos.showEditTexDialog(
                        this,
                        "",
                        "",
                        "Introduce tu colonia",
                        false,
                        "Aplicar",
                        "Cancelar",
                        0,
                        this
                    )
                } else {
                    val model = arrayColonias[position]
                    this@FormularioDireccionActivity.binding.edSColonia.setText(model.title)
                    dialog.dismiss()
                }
            }
        dialog.show()
    }

    @Throws(JSONException::class)
    private fun showAnosResidir(title: String) {
        val tittle =
            layoutInflater.inflate(R.layout.dialog_like_list_scroll, null)
                .findViewById<TextView>(R.id.select_title)
        tittle.text = title
        // Builds items whose id and value are both 1 to 99, then turns them into list models.
        // Picking position 4 stores "5".
        val array = JSONArray()
        for (i in 1..99) {
            val item = JSONObject()
            item.put("id", i)
            item.put("value", i)
            array.put(item)
        }

        val list = simpleListModels(array)
        val (dialog, binding) = Dialogos.showDialogLikeList(this)
        binding.txtTitle.text = title
        binding.listView.adapter = SimpleListAdapter(
            binding.root.context,
            R.layout.widget_list_item,
            list
        )
        binding.listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                anosResidir = list[position].id
                this@FormularioDireccionActivity.binding.edResidirAno.setText(list[position].title)
                // A new year choice always clears the month picked earlier.
                mesesesResidir = "0"
                this@FormularioDireccionActivity.binding.edResidirMes.text = "0".toEditable()
                dialog.dismiss()
            }
        dialog.show()
    }

    @Throws(JSONException::class)
    private fun showMesesResidir(title: String) {
        val tittle =
            layoutInflater.inflate(R.layout.dialog_like_list_scroll, null)
                .findViewById<TextView>(R.id.select_title)
        tittle.text = title
        val array = JSONArray()
        // Months run 1 to 11; the 0 comes only from the default or a year change.
        for (i in 1..11) {
            val item = JSONObject()
            item.put("id", i)
            item.put("value", i)
            array.put(item)
        }

        val list = simpleListModels(array)
        val (dialog, binding) = Dialogos.showDialogLikeList(this)
        binding.txtTitle.text = title
        binding.listView.adapter = SimpleListAdapter(
            binding.root.context,
            R.layout.widget_list_item,
            list
        )
        binding.listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                mesesesResidir = list[position].id
                this@FormularioDireccionActivity.binding.edResidirMes.setText(list[position].title)
                dialog.dismiss()
            }
        dialog.show()
    }

    /**
     * getString turns the integer values into text, so ids come out as "1", "2" and so on. A
     * missing key throws JSONException.
     */
    @Throws(JSONException::class)
    private fun simpleListModels(array: JSONArray): ArrayList<SimpleListModel> {
        val list = ArrayList<SimpleListModel>()
        for (i in 0 until array.length()) {
            val `object` = array.getJSONObject(i)
            val id = `object`.getString("id")
            val value = `object`.getString("value")
            list.add(SimpleListModel(id, value))
        }
        return list
    }

    /**
     * Wraps each string element in a ModelColor; a null array gives an empty list.
     */
    @Throws(JSONException::class)
    private fun createSimpleModel(array: JSONArray?): List<ModelColor> {
        val list: MutableList<ModelColor> = ArrayList()
        if (array != null) {
            for (i in 0 until array.length()) {
                val id = array.getString(i)
                list.add(ModelColor(id))
            }
        }
        return list
    }

    @Throws(JSONException::class)
    fun goBack(view: View) {
        // getString throws JSONException if the form lacks "Telefono", which is why the method
        // declares it.
        Router.goFormulario(this, formulario.getString("Telefono"), telmex)
    }

    override fun onBackPressed() {
        // The default back handling runs first, and then the earlier form step is opened with the
        // phone number and the telmex flag.
        super.onBackPressed()
        Router.goFormulario(this, formulario.getString("Telefono"), telmex)
    }

    fun next(view: View) {
        tagueo()
        TagueoKeys.tagueoFacebook(this, "sccs_info_personal")
        validateForm()
    }

    /**
     * Checks run in order: street and code are not empty, the code has five characters, the lookup
     * section is visible, a neighborhood is chosen, and years and months are set. siguiente runs
     * only if none of these failed.
     */
    private fun validateForm() {
        Utils.hideKeyboard(this)
        getDataEd()
        // The helper's result is used as the cancel flag, so true stops the submit.
        var cancel =
            Utils.validateEmptyTextInputEditTextScrollToView(
                arrayOf(calle, codigoPostal),
                arrayOf(
                    binding.txtInputCalle,
                    binding.txtInputCp
                ),
                false, binding.scrollView
            )
        if (!cancel) {
            if (codigoPostal.orEmpty().length < 5) {
                cancel = true
                binding.txtInputCp.isErrorEnabled = true
                binding.txtInputCp.error = "Faltan dígitos. El código postal debe tener cinco dígitos"
            } else {
                binding.txtInputCp.isErrorEnabled = false
                binding.txtInputCp.error = null
            }
            // A hidden section with a non-empty code means no lookup result was applied. The
            // branch shows the error and scrolls to it, leaving cancel unchanged, but siguiente
            // cannot be reached from this branch.
            if (binding.linearHide.getVisibility() == View.GONE && codigoPostal != "") {
                binding.txtInputCp.error = "Borra tu cp y vuelvelo a escribir"
                Utils.focusOnView(binding.scrollView, binding.txtInputCp)
            } else {
                // The placeholder text also counts as empty, because getDataEd maps it to "".
                if (colonia == "") {
                    cancel = true
                    binding.errorColonia.visibility = View.VISIBLE
                }
                else {
                    binding.errorColonia.visibility = View.GONE
                }
                if (!cancel) {
                    // Reached only when nothing above cancelled; siguiente runs when the residence
                    // check returns false.
                    if (!Utils.validateEmptyTextInputEditText(
                            arrayOf(anosResidir, mesesesResidir),
                            arrayOf(
                                binding.txtInputResidirAno,
                                binding.txtInputResidirMes
                            ), cancel
                        )
                    ) siguiente()
                }
            }
        }
    }

    private var catalogos: JSONObject? = null

    /**
     * Reads the whole raw resource, using available() as the buffer size, and decodes it as UTF-8.
     * Any failure leaves catalogos null.
     */
    private fun getCatalogosJSON() {
        try {
            val `is` = resources.openRawResource(R.raw.creditocatalogos)
            val buffer = ByteArray(`is`.available())
            `is`.read(buffer)
            `is`.close()
            val json = String(buffer, Charset.forName("UTF-8"))
            catalogos = JSONObject(json)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun siguiente() {
        TagueoKeys.tagueoClick(this, "sccs_17_1")
        try {
            // A JSONException stops the remaining puts, but navigation to the next step still
            // happens with what was written.
            formulario.put("Tienda", "00576")
            formulario.put(
                "Domicilio",
                Utils.removeSpecialCaracteresAndAccents(calle)
            )
            formulario.put("CP", codigoPostal)
            formulario.put("Colonia", colonia)
            formulario.put("Ciudad", ciudad)
            formulario.put("Municipio", municipio)
            // When the catalog is null the value is null, and org.json's put with a null value
            // removes the "Estado" key instead of storing it.
            formulario.put(
                "Estado",
                catalogos?.getJSONArray("estadosAbreviacion")?.let { Utils.getEstado(it, estado) }
            )
            formulario.put("TiempoResAnio", anosResidir)
            formulario.put("TiempoResMes", mesesesResidir)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        RouterCredito.goToAcercaDe(this, formulario, telmex)
    }

    /**
     * The trim predicate strips spaces and control characters from both ends of each value.
     */
    private fun getDataEd() {
        estado = binding.edEstado.text.toString().trim { it <= ' ' }
        ciudad = binding.edCiudad.text.toString().trim { it <= ' ' }
        colonia =
            binding.edSColonia.text.toString().trim { it <= ' ' }
        if (colonia == "Selecciona una colonia") colonia = ""
        calle = binding.edCalle.text.toString().trim { it <= ' ' }
        codigoPostal = binding.edCp.text.toString().trim { it <= ' ' }
        municipio = binding.edMunicipio.text.toString().trim { it <= ' ' }
    }

    private fun tagueo() {
        // Sends the same event name to Singular and to analytics, with a bundle whose count is 1.
        Singular.event("registro_datos_personales")
        val bundle = Bundle()
        bundle.putInt("registro_datos_personales", 1)
        TagueoModel.tagueoAnalitycs(this, "registro_datos_personales", bundle)
    }

    fun showError() {
        // Dismisses the loading dialog before showing the retry message, so a failed lookup leaves
        // no spinner on screen.
        loading.dismiss()
        customSnack.showMessage("Inténtalo más tarde", 0)
    }

    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        // The dialog is always dismissed, and only view 1 writes the entered "val" into the
        // neighborhood box; other values do nothing.
        dialog.dismiss()
        when (view) {
            1 -> binding.edSColonia.setText(obj.getString("val").toString())
        }
    }
}
