/*
 * Runs a form for creating or editing a shipping address. A five-digit postal code is looked up
 * through DireccionesViewModel to fill in municipio, estado, ciudad and the list of colonias. On
 * submit, validateForm copies the inputs into fields with getDataEd and checks them. If they pass,
 * it sends a JSON body built by createObjDir to either the checkout ("Caja") endpoints or the
 * account endpoints, depending on the viewComing extra. In edit mode the saved address is loaded
 * first and written into the inputs. Every network call is a LiveData observed on this activity,
 * whose LOADING, SUCCESS and ERROR states drive the shared loading dialog and the error snack.
 */
package com.melvirel.claroshop.ui.miCuenta.direcciones

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityCrearDireccionBinding
import com.melvirel.claroshop.databinding.DialogFilterLikeListBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.CpZoningResponse
import com.melvirel.claroshop.models.ModelCreditCard
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.miCuenta.direcciones.viewModels.DireccionesViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class CrearDireccionActivity : Hilt_CrearDireccionActivity(), InterfaceDialog.InterfaceDialogSimple {
    private lateinit var binding: ActivityCrearDireccionBinding
    /**
     * Built in init; showError relies on it, so init must run before any network call.
     */
    private lateinit var customSnack: CustomSnack
    private val vmDirecciones: DireccionesViewModel by viewModels()

    /**
     * Set by showErrorInvalidCp and cleared only by setCP. validateForm blocks submission while it
     * is true, even if the field now holds five digits.
     */
    private var errorCP = false

    /**
     * 1 or 2 routes every request to the Caja endpoints, sends no token and shows imgStatus. Any
     * other value, including the default 0, uses the account endpoints with the stored access
     * token.
     */
    var viewComing = 0
    /**
     * Only "editDir" is checked. It selects updateDir over createDir and triggers loading the
     * saved address.
     */
    var action = ""
    /**
     * The empty default makes getDir return without loading anything.
     */
    var idDir = ""

    //Imputs data
    private var nombre = ""
    private var estado = ""
    private var ciudad = ""
    private var colonia = ""
    private var calle = ""
    private var codigoPostal = ""
    private var numeroExterior = ""
    private var numeroInterior = ""
    private var telefono = ""
    private var entreCalles = ""
    private var referencias = ""
    private var municipio = ""

    /**
     * One dialog is shared by all requests: LOADING shows it, and SUCCESS or showError dismisses
     * it.
     */
    private lateinit var loading: AlertDialog
    /**
     * Its last item is always the "Agregar colonia" entry appended by setCP or setDir.
     * showColonias treats that last position as manual entry.
     */
    private var arrayColonias = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCrearDireccionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come before viewComingCondition, which branches on the extras read here. init must
        // also precede it, because getDir uses loading.
        getDataIntent()
        init()
        viewComingCondition()
        initListenersView()
    }

    /**
     * Missing extras fall back to 0 and "", which means create mode on the account endpoints.
     */
    fun getDataIntent() {
        viewComing = intent.getIntExtra("viewComing", 0)
        action = intent.getStringExtra("action") ?: ""
        idDir = intent.getStringExtra("idDir") ?: ""
    }

    fun viewComingCondition() {
        if (viewComing == 1 || viewComing == 2)
            binding.imgStatus.visibility = View.VISIBLE

        if (action == "editDir") {
            // The loaded address writes the postal code into edCp. Clearing the flag makes the
            // watcher skip that one change, so the saved colonia is not reset and no lookup runs.
            justOneTimeCp = false
            binding.linearHide.visibility = View.VISIBLE
            binding.btnAction.text = "Guardar"
            getDir()
        }
    }

    fun init() {
        binding.toolbar.tvTitle.text = "Dirección de envío"
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)
        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Stays true after one skipped change, so every later edit to the postal code is handled
     * normally.
     */
    private var justOneTimeCp = true

    fun initListenersView() {
        // LiveData delivers nothing before the activity is started, so this watcher is in place
        // before getDir's result can set edCp.
        binding.edCp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Consumes the single skip armed in edit mode and rearms normal handling.
                if (!justOneTimeCp) {
                    justOneTimeCp = true
                    return
                }

                // Example: "0640" shows the missing-digits error, "" clears the error. Both reset
                // colonia to the placeholder and hide the dependent fields, because the old lookup
                // no longer applies.
                if (s.length < 5) {
                    if (s.isEmpty()) {
                        binding.txtInputCp.isErrorEnabled = false
                        binding.txtInputCp.error = null
                    } else {
                        binding.txtInputCp.isErrorEnabled = true
                        binding.txtInputCp.error =
                                "Faltan dígitos. El código postal debe tener cinco dígitos"
                    }
                    colonia = "Selecciona una colonia"
                    binding.edSColonia.setText(colonia)
                    binding.linearHide.visibility = View.GONE
                } else {
                    codigoPostal = s.toString()

                    binding.txtInputCp.isErrorEnabled = false
                    binding.txtInputCp.error = null

                    validateCp()
                }

            }
        })

        binding.edSColonia.setOnClickListener {
            showColonias("Elige tu colonia")
        }
    }

    /**
     * Click handler for the submit button; the view argument is unused.
     */
    fun action(view: View) {
        validateForm()
    }

    /**
     * Errors while building the dialog are printed and swallowed, so the picker simply does not
     * appear.
     */
    fun showColonias(title: String) {
        try {
            val dialog = Dialog(this)
            val dialogBinding = DialogFilterLikeListBinding.inflate(LayoutInflater.from(this), null, false)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(dialogBinding.root)
            dialogBinding.txtTitle.text = title

            val adapter = ArrayAdapter(
                this,
                android.R.layout.simple_list_item_1,
                android.R.id.text1,
                arrayColonias
            )

            dialogBinding.listView.adapter = adapter
            dialogBinding.listView.isVerticalScrollBarEnabled = false
            dialogBinding.listView.setOnItemClickListener { parent, view, position, id ->
                if ((arrayColonias.size - 1) == position)
                    Dialogos.showEditTexDialog(
                        this@CrearDireccionActivity,
                        "",
                        "",
                        "Introduce tu colonia",
                        false,
                        "Aplicar",
                        "Cancelar",
                        2,
                        this@CrearDireccionActivity,
                        JSONObject()
                    )
                else {
                    colonia = arrayColonias[position]
                    binding.edSColonia.setText(colonia)
                }
                dialog.dismiss()
            }

            dialog.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Every check runs even after one fails, so all invalid fields are marked at once. Only a
     * fully clean pass sends anything.
     */
    fun validateForm() {
        Utils.hideKeyBoard(this, binding.root)

        // Refreshes the fields from the inputs; the checks below and createObjDir read only the
        // fields.
        getDataEd()
        var errores = false

        val ids = arrayOf(
            nombre,
            calle,
            numeroExterior
        )
        val editText = arrayOf(
            binding.txtInputNombre,
            binding.txtInputCalle,
            binding.txtInputNumeroExterior
        )

        val error = Utils.validateEmptyTextInputEditTextScrollToView(ids, editText, false, binding.scrollView)
        if (error)
            errores = error

        // Checks only the length. Whether the code exists is tracked separately by errorCP.
        if (codigoPostal.length < 5) {
            binding.txtInputCp.isErrorEnabled = true
            binding.txtInputCp.error = "Faltan dígitos. El código postal debe tener cinco dígitos"
            errores = true
        } else {
            binding.txtInputCp.isErrorEnabled = false
            binding.txtInputCp.error = ""
        }

        if (errorCP) {
            // The default false shows only the inline error, not the dialog seen during lookup.
            showErrorInvalidCp()
            errores = true
        }

        // getDataEd turns the placeholder text into "", so an untouched picker fails here.
        if (colonia == "") {
            errores = true
            binding.errorColonia.visibility = View.VISIBLE
        } else {
            binding.errorColonia.visibility = View.GONE
        }

        // Example: "55123" has 5 characters and fails; "5512345678" passes. Only the length is
        // checked.
        if (telefono.length < 10) {
            errores = true
            binding.txtInputTelefono.isErrorEnabled = true
            binding.txtInputTelefono.error = "Faltan dígitos. El teléfono debe tener diez dígitos"
            binding.txtInputTelefono.requestFocus()
        } else {
            binding.txtInputTelefono.isErrorEnabled = false
            binding.txtInputTelefono.error = ""
        }


        if (!errores) {
            if (action == "editDir") {
                updateDir()
            } else {
                createDir()
            }
        }
    }

    fun getDataEd() {
        nombre = binding.edNombre.text.toString().trim()
        estado = binding.edEstado.text.toString().trim()
        ciudad = binding.edCiudad.text.toString().trim()
        colonia = binding.edSColonia.text.toString().trim()
        // Must match the placeholder written by the postal code watcher exactly, or the
        // placeholder would be saved as a colonia.
        colonia = if (colonia == "Selecciona una colonia") "" else colonia
        calle = binding.edCalle.text.toString().trim()
        codigoPostal = binding.edCp.text.toString().trim()
        numeroExterior = binding.edNumeroExterior.text.toString().trim()
        numeroInterior = binding.edNumeroInterior.text.toString().trim()
        telefono = binding.edTelefono.text.toString().trim()
        entreCalles = binding.edEntrecalles.text.toString().trim()
        referencias = binding.edReferencias.text.toString().trim()
        municipio = binding.edMunicipio.text.toString().trim()
    }

    /**
     * Both branches finish the activity on success. They differ only in endpoint and in whether
     * the body carries the stored token.
     */
    fun updateDir() {

        if (viewComing == 1 || viewComing == 2)
            vmDirecciones.updateDireccionCaja(idDir, createObjDir())
                .observe(this@CrearDireccionActivity) { responseApi ->
                    when (responseApi.status) {
                        NetworkResponse.Status.LOADING -> {
                            loading.show()
                        }
                        NetworkResponse.Status.SUCCESS -> {
                            loading.dismiss()
                            finish()
                        }
                        NetworkResponse.Status.ERROR -> {
                            showError()
                        }
                        else -> {
                        }
                    }
                }
        else {
            val jsonCordenadas = createObjDir()
            // The account endpoints receive the token inside the JSON body rather than from this
            // activity's headers.
            jsonCordenadas.put("token", preferencesManager.getStringPrefVal("access_token"))
            vmDirecciones.updateDireccion(idDir, jsonCordenadas)
                .observe(this@CrearDireccionActivity) { responseApi ->
                    when (responseApi.status) {
                        NetworkResponse.Status.LOADING -> {
                            loading.show()
                        }
                        NetworkResponse.Status.SUCCESS -> {
                            loading.dismiss()
                            finish()
                        }
                        NetworkResponse.Status.ERROR -> {
                            showError()
                        }
                        else -> {
                        }
                    }
                }
        }
    }

    /**
     * On the Caja branch, success does not finish the activity. It chains into setDirEntrega with
     * the id of the new address.
     */
    fun createDir() {

        if (viewComing == 1 || viewComing == 2)
            vmDirecciones.createDireccionCaja(createObjDir())
                .observe(this@CrearDireccionActivity) { responseApi ->
                    when (responseApi.status) {
                        NetworkResponse.Status.LOADING -> {
                            loading.show()
                        }
                        NetworkResponse.Status.SUCCESS -> {
                            loading.dismiss()
                            responseApi.data?.let {
                                // getString throws if the response lacks "id", and nothing here
                                // catches it.
                                val obj = convertToObject(it.string())
                                val id = obj.getString("id")
                                setDirEntrega(id)
                            }
                        }
                        NetworkResponse.Status.ERROR -> {
                            showError()
                        }
                        else -> {
                        }
                    }
                }
        else {
            val jsonCordenadas = createObjDir()
            jsonCordenadas.put("token", preferencesManager.getStringPrefVal("access_token"))
            vmDirecciones.createDireccion(jsonCordenadas)
                .observe(this@CrearDireccionActivity) { responseApi ->
                    when (responseApi.status) {
                        NetworkResponse.Status.LOADING -> {
                            loading.show()
                        }
                        NetworkResponse.Status.SUCCESS -> {
                            loading.dismiss()
                            finish()
                        }
                        NetworkResponse.Status.ERROR -> {
                            showError()
                        }
                        else -> {
                        }
                    }
                }
        }
    }

    /**
     * Marks the new address as the delivery address. On success it moves on to saved payment
     * forms, passing zeros, an empty card model and two flags.
     */
    fun setDirEntrega(idDir: String) {
        val json = JSONObject()
        json.put("id", idDir)
        vmDirecciones.setDirEntrega(json)
            .observe(this@CrearDireccionActivity) { responseApi ->
                when (responseApi.status) {
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }
                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        Router.goCajaFormasPagoGuardadas(
                            this@CrearDireccionActivity,
                            0,
                            0,
                            ModelCreditCard(),
                            true,
                            false
                        )
                    }
                    NetworkResponse.Status.ERROR -> {
                        showError()
                    }
                    else -> {
                    }
                }
            }
    }

    /**
     * Reads only the fields, so getDataEd must run first. "pais" and "accesibilidad" are fixed,
     * and "direccion" repeats calle.
     */
    fun createObjDir(): JSONObject {
        val obj = JSONObject()
        obj.put("nombre", nombre)
        obj.put("estado", estado)
        obj.put("ciudad", ciudad)
        obj.put("pais", "México")
        obj.put("colonia", colonia)
        obj.put("calle", calle)
        obj.put("codigoPostal", codigoPostal)
        obj.put("numeroExterior", numeroExterior)
        obj.put("numeroInterior", numeroInterior)
        obj.put("telefono", telefono)
        obj.put("entreCalles", entreCalles)
        obj.put("referencias", referencias)
        obj.put("municipio", municipio)
        obj.put("accesibilidad", 1)
        obj.put("direccion", calle)
        return obj
    }

    /**
     * Named like the overload below. That overload takes the parsed response and decides between
     * setCP and the invalid-code path.
     */
    fun validateCp() {
        vmDirecciones.validateCp(codigoPostal).observe(this@CrearDireccionActivity) { responseApi ->
            when (responseApi.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    responseApi.data?.let { validateCp(it) }
                }
                NetworkResponse.Status.ERROR -> {
                    // A 404 means the code is unknown, shown as the invalid-code dialog. Any other
                    // failure gets the generic retry snack.
                    if (responseApi.code == 404) {
                        loading.dismiss()
                        showErrorInvalidCp(true)
                    } else {
                        showError()
                    }
                }
                else -> {
                }
            }
        }
    }

    fun validateCp(response: CpZoningResponse) {
        // A successful call can still reject the code through its status flag; that takes the same
        // path as a 404.
        if (response.status) {
            setCP(response)
        } else
            showErrorInvalidCp(true)
    }

    /**
     * Sets errorCP, which keeps the form blocked until a later lookup succeeds.
     */
    fun showErrorInvalidCp(showDialog: Boolean = false) {
        errorCP = true
        binding.txtInputCp.isErrorEnabled = true
        binding.txtInputCp.error = "Ingresa un código postal válido"

        Utils.hideKeyBoard(this, binding.root)
        if (showDialog)
            // Type 0 has no handling in clickViewDialog beyond dismissing the dialog.
            Dialogos.showGeneralDialog(this, "", "Código postal inválido", false,"Enterado", "", 0, this, JSONObject())
    }

    fun setCP(response: CpZoningResponse) {
        errorCP = false
        binding.txtInputCp.isErrorEnabled = false
        binding.txtInputCp.error = ""

        Utils.hideKeyBoard(this, binding.root)
        binding.linearHide.visibility = View.VISIBLE

        // The cast gives the response's own list. Appending adds the manual-entry option as the
        // last item, which showColonias depends on.
        arrayColonias = response.colonias as ArrayList<String>
        arrayColonias.add("Agregar colonia")
        binding.edMunicipio.setText(response.municipio)
        binding.edEstado.setText(response.estado)
        binding.edCiudad.setText(response.ciudad)

        if (action == "editDir") {

            binding.btnAction.text = "Guardar"
        } else {
            binding.btnAction.text = "Agregar dirección"
        }
    }

    /**
     * With idDir empty, edit mode shows the form empty, with linearHide visible and "Guardar" on
     * the button.
     */
    fun getDir() {
        if (idDir == "")
            return
        if (viewComing == 1 || viewComing == 2)
            vmDirecciones.getDireccionCaja(idDir)
                .observe(this@CrearDireccionActivity) { responseApi ->
                    when (responseApi.status) {
                        NetworkResponse.Status.LOADING -> {
                            loading.show()
                        }
                        NetworkResponse.Status.SUCCESS -> {
                            // A SUCCESS status with any code other than 200 is still shown as an
                            // error.
                            if (responseApi.code == 200) {
                                responseApi.data?.let {
                                    loading.dismiss()
                                    // The Caja endpoint returns the address object directly, while
                                    // the account endpoint nests it under data.address.
                                    val response = convertToObject(it.string())
                                    setDir(response)
                                }
                            } else
                                showError()
                        }
                        NetworkResponse.Status.ERROR -> {
                            showError()
                        }
                        else -> {
                        }
                    }
                }
        else
            vmDirecciones.getDireccion(idDir).observe(this@CrearDireccionActivity) { responseApi ->
                when (responseApi.status) {
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }
                    NetworkResponse.Status.SUCCESS -> {
                        if (responseApi.code == 200) {
                            responseApi.data?.let {
                                loading.dismiss()
                                val response = convertToObject(it.string())
                                val obj = response.getJSONObject("data").getJSONObject("address")
                                setDir(obj)
                            }
                        } else
                            showError()
                    }
                    NetworkResponse.Status.ERROR -> {
                        showError()
                    }
                    else -> {
                    }
                }
            }
    }

    /**
     * All keys are read before any input is written. A missing key throws before the form is
     * touched, and the exception is only printed.
     */
    fun setDir(obj: JSONObject) {
        try {
            // These locals shadow the fields, so only codigoPostal is stored here. The other
            // fields are filled from the inputs by getDataEd on submit.
            val nombre = obj.getString("nombre")
            val estado = obj.getString("estado")
            val ciudad = obj.getString("ciudad")
            val colonia = obj.getString("colonia")
            var calle = obj.getString("calle")
            val codigoPostal = obj.getString("codigoPostal")
            val numeroExterior = obj.getString("numeroExterior")
            val numeroInterior = obj.getString("numeroInterior")
            val telefono = obj.getString("telefono")
            val entreCalles = obj.getString("entreCalles")
            val referencias = obj.getString("referencias")
            val municipio = obj.getString("municipio")

            val direccion = obj.getString("direccion")
            // An empty calle falls back to the saved "direccion" value.
            if (calle == "")
                calle = direccion


            binding.edNombre.setText(nombre)
            binding.edTelefono.setText(telefono)
            binding.edCalle.setText(calle)
            binding.edNumeroExterior.setText(numeroExterior)
            binding.edNumeroInterior.setText(numeroInterior)
            binding.edCp.setText(codigoPostal)
            binding.edSColonia.setText(colonia)
            binding.edMunicipio.setText(municipio)

            binding.edEstado.setText(estado)
            binding.edCiudad.setText(ciudad)
            binding.edEntrecalles.setText(entreCalles)
            binding.edReferencias.setText(referencias)
            // No lookup runs in edit mode, so the picker offers only the saved colonia plus manual
            // entry until the postal code changes.
            arrayColonias = ArrayList()
            arrayColonias.add(colonia)
            arrayColonias.add("Agregar colonia")
            this.codigoPostal = codigoPostal

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Used for every failure, so the user sees the same retry message whatever went wrong.
     */
    fun showError() {
        loading.dismiss()
        customSnack.showMessage("Inténtalo más tarde", 0)
    }

    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        // Only the manual colonia dialog, opened with type 2, is acted on, and only when view is
        // 1. Every other callback just closes its dialog.
        if (view == 1 && type == 2) {
            val colonia = obj.getString("val")
            this.colonia = colonia
            binding.edSColonia.setText(this.colonia)
            binding.edCp.clearFocus()
        }

        dialog.dismiss()
    }

    /**
     * Filled by Hilt during onCreate, before any request reads the access token from it.
     */
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
}
