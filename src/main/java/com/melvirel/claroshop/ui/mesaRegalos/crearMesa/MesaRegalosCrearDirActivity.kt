/*
 * Collects a delivery address in a form, checks its postal code with a remote lookup, and submits
 * it through DireccionesViewModel before closing. Typing a fifth postal code digit triggers
 * validateCp, whose successful lookup fills municipality, state and city, reveals the rest of the
 * form and loads the colonia choices that showColonias lists. On submit, getDataEd copies every
 * field into the activity's string properties and validateForm checks them. Only a form that
 * passes every check reaches createDir, which builds the JSON body in createObjDir, adds the
 * stored access token and finishes the activity on success. The errorCP flag carries the lookup
 * outcome from the postal code path to validateForm.
 */
package com.melvirel.claroshop.ui.mesaRegalos.crearMesa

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
import com.melvirel.claroshop.databinding.ActivityMesaRegalosCrearDirBinding
import com.melvirel.claroshop.databinding.DialogFilterLikeListBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.CpZoningResponse
import com.melvirel.claroshop.models.CrearMesaRegalos
import com.melvirel.claroshop.ui.miCuenta.direcciones.viewModels.DireccionesViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosCrearDirActivity : Hilt_MesaRegalosCrearDirActivity(),InterfaceDialog.InterfaceDialogSimple {
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    private lateinit var binding: ActivityMesaRegalosCrearDirBinding
    private val vmDirecciones: DireccionesViewModel by viewModels()
    private lateinit var loading:AlertDialog
    private lateinit var customSnack:CustomSnack
    private lateinit var mesa: CrearMesaRegalos
    /**
     * Set by showErrorInvalidCp and cleared only by setCP, so a rejected postal code keeps
     * blocking submission until a later lookup succeeds.
     */
    private var errorCP = false
    /**
     * These strings hold the form values copied by getDataEd just before validation; createObjDir
     * reads them, so it sends current values only after getDataEd has run.
     */
    private var nombre=""
    private var estado=""
    private var ciudad=""
    private var colonia=""
    private var calle=""
    private var codigoPostal=""
    private var numeroExterior=""
    private var numeroInterior=""
    private var telefono=""
    private var entreCalles=""
    private var referencias=""
    private var municipio=""
    private var justOneTimeCp: Boolean = true
    /**
     * Colonia options from the last successful lookup, plus one extra final entry that
     * showColonias treats as manual entry; empty until setCP runs.
     */
    private var arrayColonias: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosCrearDirBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getDataIntent()
        init()
    }

    fun getDataIntent(){
        // The launching intent must carry a CrearMesaRegalos under "mesa"; a missing extra makes
        // this non-null cast throw.
        mesa = intent.getSerializableExtra("mesa") as CrearMesaRegalos

    }
    fun init(){
        binding.toolbar.tvTitle.text = "Crear mesa"
        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }
        // The loading dialog is created once here and shown or dismissed by the observers in
        // validateCp and createDir, so init must run before either.
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this,binding.root)
        initListenersView()

    }



    fun initListenersView(){
        binding.formDir.edCp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (justOneTimeCp) {
                    // With fewer than five characters, an empty field clears the error and a
                    // partial one shows it. In both cases the colonia resets to the placeholder
                    // and the dependent section hides, since the earlier lookup no longer applies.
                    if (s.length < 5) {
                        if (s.isEmpty()) {
                            binding.formDir.txtInputCp.isErrorEnabled = false
                            binding.formDir.txtInputCp.error = null
                        } else {
                            binding.formDir.txtInputCp.isErrorEnabled = true
                            binding.formDir.txtInputCp.error =
                                "Faltan dígitos. El código postal debe tener cinco dígitos"
                        }
                        colonia = "Selecciona una colonia"
                        binding.formDir.edSColonia.setText(colonia)
                        binding.formDir.linearHide.visibility = View.GONE
                    } else {
                        codigoPostal = s.toString()
                        binding.formDir.txtInputCp.isErrorEnabled = false
                        binding.formDir.txtInputCp.error = null
                        validateCp()
                    }
                }else{
                    justOneTimeCp = true
                }
            }
        })

        binding.formDir.edSColonia.setOnClickListener {
            showColonias("Elige tu colonia")
        }

    }
    fun action(view:View){
        validateForm()
    }
    fun validateCp() {
        // Each call observes a fresh LiveData from the view model, with this activity as lifecycle
        // owner.
        val data = vmDirecciones.validateCp(codigoPostal)
        data.observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    it.data?.let { data -> validateCp(data) }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // A 404 marks the code invalid inline without a dialog; any other failure only
                    // shows a retry snack and leaves errorCP unchanged.
                    if (it.code == 404)
                        showErrorInvalidCp()
                    else
                        showError()
                }
            }
        }
    }
    fun showError() {
        customSnack.showMessage("Inténtalo más tarde",0)
    }
    fun showColonias(title: String) {
        try {
            val bottomSheetDialog = Dialog(this)
            val binding = DialogFilterLikeListBinding.inflate(
                LayoutInflater.from(this), null, false
            )
            bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            bottomSheetDialog.setContentView(binding.root)
            binding.txtTitle.text = title
            val adapter = ArrayAdapter(
                this,
                android.R.layout.simple_list_item_1,
                android.R.id.text1,
                arrayColonias
            )
            binding.listView.adapter = adapter
            binding.listView.isVerticalScrollBarEnabled = false
            // The position check relies on setCP appending the manual-entry item last. With two
            // lookup results, position 2 opens the text dialog, while positions 0 and 1 copy that
            // name into the field.
            binding.listView.setOnItemClickListener { parent, view, position, id ->
                // The last entry lets the user type a colonia by hand
                if (arrayColonias.size - 1 == position) {
                    // Passing type 2 and this activity as callback routes the dialog's buttons to
                    // clickViewDialog.
                    Dialogos.showEditTexDialog(
                        this,
                        "",
                        "",
                        "Introduce tu colonia",
                        false,
                        "Aplicar",
                        "Cancelar",
                        2,
                        this
                    )
                } else {
                    colonia = arrayColonias[position]
                    this@MesaRegalosCrearDirActivity.binding.formDir.edSColonia.setText(colonia)
                }
                // The list dialog closes after either kind of choice.
                bottomSheetDialog.dismiss()
            }
            bottomSheetDialog.show()
        } catch (e: Throwable) {
            // Any failure while building or showing the picker is printed and otherwise ignored,
            // so the picker simply does not appear.
            e.printStackTrace()
        }
    }

    fun validateCp(data: CpZoningResponse) {
        // A reply with status false counts as an invalid code and, unlike the 404 path, also shows
        // a dialog.
        if (data.status) {
            setCP(data)
        } else {
            showErrorInvalidCp(true)
        }
    }
    fun setCP(data: CpZoningResponse) {
        errorCP = false
        binding.formDir.txtInputCp.isErrorEnabled = false
        binding.formDir.txtInputCp.error = ""
        Utils.hideKeyBoard(this, binding.formDir.root)
        binding.formDir.linearHide.visibility = View.VISIBLE
        // The returned list is cast and then extended in place with the manual-entry item that
        // showColonias expects at the end.
        arrayColonias = data.colonias as ArrayList<String>
        arrayColonias.add("Agregar colonia")
        binding.formDir.edMunicipio.setText(data.municipio)
        binding.formDir.edEstado.setText(data.estado)
        binding.formDir.edCiudad.setText(data.ciudad)
        // The action button label changes once a valid lookup has revealed the full form.
        binding.formDir.btnAction.text="Siguiente"
    }
    fun validateForm(){
        Utils.hideKeyBoard(this, binding.root)
        // Fields are re-read first so the checks below and createObjDir see the current text, not
        // values left from earlier typing.
        getDataEd()
        // The helper checks name, street and exterior number against their input layouts and the
        // scroll view; its result must be false for submission to proceed.
        val notEmpty = Utils.validateEmptyTextInputEditTextScrollToView(arrayOf(nombre,calle,numeroExterior),arrayOf(binding.formDir.txtInputNombre,binding.formDir.txtInputCalle,binding.formDir.txtInputNumeroExterior ),false,binding.scrollView)
        // Each flag below turns true on a failed check; every check still runs, so all errors show
        // at once.
        var validateCp = false
        var notEmptyTelefono = false
        if (codigoPostal.length < 5) {
            binding.formDir.txtInputCp.isErrorEnabled = true
            binding.formDir.txtInputCp.error = "Faltan dígitos. El código postal debe tener cinco dígitos"
            validateCp = true
        } else {
            binding.formDir.txtInputCp.isErrorEnabled = false
            binding.formDir.txtInputCp.error = ""
        }
        if(errorCP){
            showErrorInvalidCp()
            validateCp = true
        }else{
            binding.formDir.txtInputCp.isErrorEnabled = false
            binding.formDir.txtInputCp.error = ""
        }
        // getDataEd turns the placeholder text into an empty string, so an unchosen colonia is
        // caught here.
        if (colonia == "") {
            binding.formDir.errorColonia.visibility = View.VISIBLE
            validateCp = true
        } else {
            binding.formDir.errorColonia.visibility = View.GONE
        }
        // Only length is checked: "55123" has five characters and is rejected, while any ten
        // characters pass.
        if (telefono.length < 10) {
            binding.formDir.txtInputTelefono.isErrorEnabled = true
            binding.formDir.txtInputTelefono.error = "Faltan dígitos. El teléfono debe tener diez dígitos"
            binding.formDir.txtInputTelefono.requestFocus()
            notEmptyTelefono = true
        } else {
            binding.formDir.txtInputTelefono.isErrorEnabled = false
            binding.formDir.txtInputTelefono.error = ""
        }
        if(!notEmpty && !validateCp && !notEmptyTelefono){
            createDir()
        }
    }


    fun getDataEd(){
        nombre = binding.formDir.edNombre.text.toString().trim()
        estado=binding.formDir.edEstado.text.toString().trim()
        ciudad=binding.formDir.edCiudad.text.toString().trim()
        colonia=binding.formDir.edSColonia.text.toString().trim()
        // The placeholder written by the postal code watcher is not a real colonia, so it is
        // stored as empty.
        colonia = if(colonia=="Selecciona una colonia") "" else colonia
        calle=binding.formDir.edCalle.text.toString().trim()
        codigoPostal=binding.formDir.edCp.text.toString().trim()
        numeroExterior=binding.formDir.edNumeroExterior.text.toString().trim()
        numeroInterior=binding.formDir.edNumeroInterior.text.toString().trim()
        telefono=binding.formDir.edTelefono.text.toString().trim()
        entreCalles=binding.formDir.edEntrecalles.text.toString().trim()
        referencias=binding.formDir.edReferencias.text.toString().trim()
        municipio=binding.formDir.edMunicipio.text.toString().trim()
    }

    fun showErrorInvalidCp(showDialog:Boolean = false){
        // errorCP stays true until setCP runs after a successful lookup, and validateForm reads it
        // to block submission.
        errorCP = true
        binding.formDir.txtInputCp.isErrorEnabled = true
        binding.formDir.txtInputCp.error = "Ingresa un código postal válido"
        Utils.hideKeyBoard(this,binding.root)
        // Only the status false reply passes true here; the 404 path and validateForm show the
        // inline error alone.
        if(showDialog)
            Dialogos.showGeneralDialog(this,"","Código postal inválido",false,"Enterado","",0,this)
    }

    fun createDir(){
        val obj = createObjDir()
        // The stored access token is added to the body alongside the address fields.
        obj.put("token",preferencesManager.getStringPrefVal("access_token"))
        val data = vmDirecciones.createDireccion(obj)
        data.observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING->{
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS->{
                    loading.dismiss()
                    // Success closes this screen without setting a result.
                    finish()
                }
                NetworkResponse.Status.ERROR->{
                    loading.dismiss()
                    showError()
                }
            }
        }
    }

    fun createObjDir() : JSONObject {
        val obj = JSONObject()
        obj.apply {
            put("nombre",nombre)
            put("estado",estado)
            put("ciudad",ciudad)
            // Country and accessibility are fixed values rather than form input, and "direccion"
            // repeats the street value.
            put("pais","México")
            put("colonia",colonia)
            put("calle",calle)
            put("codigoPostal",codigoPostal)
            put("numeroExterior",numeroExterior)
            put("numeroInterior",numeroInterior)
            put("telefono",telefono)
            put("entreCalles",entreCalles)
            put("referencias",referencias)
            put("municipio",municipio)
            put("accesibilidad",1)
            put("direccion",calle)
        }
        return obj
    }

    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        // Both the invalid postal code dialog and the manual colonia dialog call back here; the
        // dialog is dismissed whatever the type or payload.
        dialog.dismiss()
    }
}
