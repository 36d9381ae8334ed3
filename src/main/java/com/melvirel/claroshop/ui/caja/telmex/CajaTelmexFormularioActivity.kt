/*
 * Collects a delivery address on a security form, checks its postal code against a zoning service,
 * and submits the address to create it. After onCreate reads the intent extras and wires the
 * listeners, typing five postal-code digits fires validateCp, and a valid answer fills municipio,
 * estado and ciudad and loads the colonia list. The action button runs validateForm, which copies
 * every field into the private vars, checks them, and calls createDir; a response with a true
 * status opens the mensualidades screen. Because createObjDir builds its JSON from those vars,
 * getDataEd must run before it.
 */
package com.melvirel.claroshop.ui.caja.telmex

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityCajaTelmexFormularioBinding
import com.melvirel.claroshop.databinding.DialogFilterLikeListBinding
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.CpZoningResponse
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.miCuenta.direcciones.viewModels.DireccionesViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class CajaTelmexFormularioActivity : Hilt_CajaTelmexFormularioActivity(), InterfaceDialog.InterfaceDialogSimple {
    private lateinit var loading: AlertDialog
    private val vmDirecciones: DireccionesViewModel by viewModels()
    private val vm: CajaTelmexViewModel by viewModels()
    private val binding: ActivityCajaTelmexFormularioBinding by lazy { ActivityCajaTelmexFormularioBinding.inflate(layoutInflater) }

    /**
     * Read from the intent, defaulting to 0; only forwarded unchanged to
     * Router.goCajaMensualdiades.
     */
    private var viewComing = 0
    /**
     * Comes only from the intent, with "" when absent; it has no input field but is sent in the
     * create request.
     */
    private var telefono = ""

    //Dir
    private var nombre = ""
    private var estado = ""
    private var ciudad = ""
    private var colonia = ""
    private var calle = ""
    private var codigoPostal = ""
    private var numeroExterior = ""
    private var numeroInterior = ""
    private var municipio = ""

    /**
     * showErrorInvalidCp sets this and only setCP clears it, so an invalid code keeps blocking
     * validateForm until a later lookup succeeds, even after the text is edited.
     */
    private var errorCP = false

    /**
     * Empty until setCP fills it with the service's colonias plus a trailing "Agregar colonia"
     * entry, which showColonias treats as manual entry.
     */
    private var arrayColonias = ArrayList<String>()
    /**
     * Only the postal-code watcher reads it: when false, one text change is skipped and the flag
     * is set back to true.
     */
    private var justOneTimeCp = true

    private lateinit var customSnack: CustomSnack

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getExtras()
        initUi()
    }

    private fun getExtras() {
        viewComing = intent.getIntExtra("viewComing", 0)
        telefono = intent.getStringExtra("telefono") ?: ""
    }

    fun initUi() {
        initToolbar()
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)
        initListenersView()
    }

    private fun initToolbar() {
        binding.toolbar.tvTitle.text = "Formulario de seguridad"
        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }
    }

    fun initListenersView() {
        // Example: "0620" shows the missing-digits error, resets colonia and hides the address
        // section; "06200" stores the code and starts a lookup. Each change that leaves five or
        // more characters sends a new request.
        binding.edCp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (justOneTimeCp) {
                    if (s.length < 5) {
                        if (s.isEmpty()) {
                            binding.txtInputCp.isErrorEnabled = false
                            binding.txtInputCp.error = null

                        } else {
                            binding.txtInputCp.isErrorEnabled = true
                            binding.txtInputCp.error = "Faltan d\u00edgitos. El c\u00f3digo postal debe tener cinco d\u00edgitos"

                        }

                        // The placeholder is later turned back into "" by getDataEd, so
                        // validateForm treats this state as no colonia chosen.
                        colonia = "Selecciona una colonia"
                        binding.edSColonia.setText(colonia)
                        // Hides the section that setCP makes visible, so the details of an old
                        // code stay hidden until a new code is valid.
                        binding.linearHide.visibility = View.GONE
                    } else {
                        codigoPostal = s.toString()
                        binding.txtInputCp.isErrorEnabled = false
                        binding.txtInputCp.error = null
                        validateCp()
                    }
                } else {
                    justOneTimeCp = true
                }
            }
        })
        binding.edSColonia.setOnClickListener {
            showColonias("Elige tu colonia")
        }

    }

    /**
     * Takes a View so it can serve as a layout click handler; the view is ignored.
     */
    fun action(view: View) {
        validateForm()
    }

    /**
     * Any failure while building or showing the list dialog is caught and printed, so the tap just
     * does nothing.
     */
    fun showColonias(title: String) {
        try {
            val dialog = Dialog(this)
            val binding = DialogFilterLikeListBinding.inflate(LayoutInflater.from(this), null, false)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)

            binding.txtTitle.text = title

            val arrayAdapter: ArrayAdapter<*>
            arrayAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, arrayColonias)

            binding.listView.adapter = arrayAdapter
            binding.listView.isVerticalScrollBarEnabled = false
            binding.listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                // The last entry lets the user type a colonia that is not listed
                if (arrayColonias.size - 1 == position) {
                    // Passes type 2 and this activity as callback; clickViewDialog uses type 2 to
                    // store the typed value as colonia.
                    Dialogos.showEditTexDialog(this, "", "", "Introduce tu colonia", false, "Aplicar", "Cancelar", 2, this)
                } else {
                    colonia = arrayColonias[position]
                    this@CajaTelmexFormularioActivity.binding.edSColonia.setText(colonia)
                }
                dialog.dismiss()
            }
            dialog.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Checks every rule before deciding, so all errors show at once; the helper's result seeds
     * any, and each later check can only set it to true.
     */
    fun validateForm() {
        Utils.hideKeyBoard(this, binding.root)
        getDataEd()
        var any = Utils.validateEmptyTextInputEditTextScrollToView(
            arrayOf(nombre, calle, numeroExterior),
            arrayOf(binding.txtInputNombre, binding.txtInputCalle, binding.txtInputNumeroExterior), false, binding.scrollView
        )
        if (codigoPostal.length < 5) {
            binding.txtInputCp.isErrorEnabled = true
            binding.txtInputCp.error = "Faltan d\u00edgitos. El c\u00f3digo postal debe tener cinco d\u00edgitos"
            any = true
        } else {
            binding.txtInputCp.isErrorEnabled = false
            binding.txtInputCp.error = ""
        }
        // Holds the result of the last lookup, so a five-digit code that the service rejected
        // still blocks submission.
        if (errorCP) {
            showErrorInvalidCp()
            any = true
        }
        // Also catches the placeholder text, which getDataEd has already mapped to "".
        if (colonia == "") {
            binding.errorColonia.visibility = View.VISIBLE
            any = true
        } else {
            binding.errorColonia.visibility = View.GONE
        }
        if (!any) {
            createDir()
        }
    }

    /**
     * Overwrites every address var from the views, so a colonia picked in a dialog is re-read from
     * edSColonia's text here.
     */
    fun getDataEd() {
        nombre = binding.edNombre.text.toString().trim()
        estado = binding.edEstado.text.toString().trim()
        ciudad = binding.edCiudad.text.toString().trim()
        colonia = binding.edSColonia.text.toString().trim()
        if (colonia == "Selecciona una colonia")
            colonia = ""
        calle = binding.edCalle.text.toString().trim()
        codigoPostal = binding.edCp.text.toString().trim()
        numeroExterior = binding.edNumeroExterior.text.toString().trim()
        numeroInterior = binding.edNumeroInterior.text.toString().trim()
        municipio = binding.edMunicipio.text.toString().trim()
    }

    /**
     * Each call adds a new observer to the returned LiveData. On LOADING the spinner is shown. A
     * 401 error leads to session close, and any other error, or any success code other than 200,
     * leads to the general error screen.
     */
    fun createDir() {
        vm.crearDireccionTelmex(createObjDir()).observe(this, Observer {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    when (it.code) {
                        401 -> Router.goCajaSesionClose(this)
                        else -> Router.goGeneralError(this, true, true)
                    }
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    when (it.code) {
                        // When the body is null, the spinner is dismissed and nothing else
                        // happens.
                        200 -> it.data?.let { val1 -> validateResponse(convertToObject(val1.string())) }
                        else -> Router.goGeneralError(this, true, true)
                    }
                }
            }
        })
    }

    /**
     * Expects a boolean "status"; when it is false, the "error" text is shown with type 0. Per
     * clickViewDialog, a view-1 click on that dialog goes to formas de pago.
     */
    private fun validateResponse(responseCreateDir: JSONObject) {
        if (responseCreateDir.getBoolean("status"))
            goTelmexMensualidades()
        else
            Dialogos.showGeneralDialog(this, "", responseCreateDir.getString("error"), false, "Enterado", "", 0, this)

    }

    private fun goTelmexMensualidades() {
        Router.goCajaMensualdiades(this, viewComing)
    }

    /**
     * calle is sent under "direccion" and "action" is always 2. Example: calle "Reforma 10" yields
     * "direccion":"Reforma 10".
     */
    fun createObjDir(): JSONObject {
        val obj = JSONObject()
        obj.put("nombre", nombre)
        obj.put("estado", estado)
        obj.put("ciudad", ciudad)
        obj.put("colonia", colonia)
        obj.put("codigoPostal", codigoPostal)
        obj.put("numeroExterior", numeroExterior)
        obj.put("numeroInterior", numeroInterior)
        obj.put("telefono", telefono)
        obj.put("municipio", municipio)
        obj.put("direccion", calle)
        obj.put("action", 2)
        return obj
    }


    /**
     * A 404 marks the code invalid without a dialog, a 401 goes to session close, and other errors
     * show a snack through showError.
     */
    fun validateCp() {
        vmDirecciones.validateCp(codigoPostal).observe(this, Observer {
            when (it.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.ERROR -> {
                    when (it.code) {
                        401 -> Router.goCajaSesionClose(this)
                        404 -> {
                            loading.dismiss()
                            showErrorInvalidCp()
                        }
                        else -> showError()
                    }
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    it.data?.let { data -> validateCp(data) }
                }
            }
        })
    }

    /**
     * Handles a lookup that reached the service: a false status marks the code invalid and, unlike
     * a 404, also shows a dialog.
     */
    fun validateCp(response: CpZoningResponse) {
        if (response.status)
            setCP(response)
        else
            showErrorInvalidCp(showDialog = true)
    }

    /**
     * Sets errorCP so validateForm also rejects the form; the dialog appears only when the caller
     * asks for it.
     */
    fun showErrorInvalidCp(showDialog: Boolean = false) {
        errorCP = true
        binding.txtInputCp.isErrorEnabled = true
        binding.txtInputCp.error = "Ingresa un c\u00f3digo postal v\u00e1lido"
        Utils.hideKeyBoard(this, binding.root)
        if (showDialog)
            Dialogos.showGeneralDialog(this, "", "C\u00f3digo postal inv\u00e1lido", false, "Enterado", "", 0, this)
    }

    /**
     * Marks the code valid, shows the address section, fills the derived fields and changes the
     * button label.
     */
    fun setCP(response: CpZoningResponse) {
        errorCP = false
        binding.txtInputCp.isErrorEnabled = false
        binding.txtInputCp.error = ""
        Utils.hideKeyBoard(this, binding.root)
        binding.linearHide.visibility = View.VISIBLE
        // The cast does not copy, so the add below also changes the list held by the response.
        arrayColonias = response.colonias as ArrayList<String>
        arrayColonias.add("Agregar colonia")
        binding.edMunicipio.setText(response.municipio)
        binding.edEstado.setText(response.estado)
        binding.edCiudad.setText(response.ciudad)
        binding.btnAction.setText("Agregar direcci\u00f3n")

    }

    /**
     * Dismisses the spinner here because validateCp's generic error branch does not.
     */
    fun showError() {
        loading.dismiss()
        customSnack.showMessage("Int\u00e9ntalo m\u00e1s tarde", 0)
    }


    /**
     * Shared callback for the manual-colonia dialog (type 2) and the general dialogs (type 0). It
     * only acts when view is 1; any other view just closes the dialog. Any other type opens formas
     * de pago and clears the stack.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialog.dismiss()
        if (view == 1) {
            if (type == 2) {
                colonia = obj.getString("val")
                binding.edSColonia.setText(colonia)
                binding.edCp.clearFocus()
            } else {
                Router.goCajaFormasPago(this, clearStack = true)
            }
        }
    }
}
