/*
 * Shows the customer-service menu: a contact entry plus six policy documents. onCreate sets the
 * lazily inflated layout and a toolbar whose navigation icon closes the screen. goContacto and
 * goLink first record a click event through TagueoKeys.tagueoClick with a key for each item, then
 * navigate through Router, either to the contact screen or to a web view with the chosen URL and
 * title.
 */
package com.melvirel.claroshop.ui.miCuenta.menuActivities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivityServicioClienteBinding
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class ServicioClienteActivity : Hilt_ServicioClienteActivity() {
    
    private val binding by lazy {
        ActivityServicioClienteBinding.inflate(layoutInflater)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initUi()
    }
    
    private fun initUi() {
        initToolbar()
    }
    
    private fun initToolbar() {
        binding.toolbarServicioCliente.toolbar.title ="Políticas y legales"
        binding.toolbarServicioCliente.toolbar.setNavigationOnClickListener {
            finish()
        }
    }
    
    /**
     * Tags the click with the key contactanos_cs before Router.goToContact opens the contact
     * screen; the View argument is not read.
     */
    fun goContacto(view: View) {
        TagueoKeys.tagueoClick(this@ServicioClienteActivity, "contactanos_cs" )
        Router.goToContact(this@ServicioClienteActivity)
    }
    
    /**
     * Compares the clicked id with ids read from the binding; a Kotlin when accepts non-constant
     * branch values, which is what allows these expressions as cases.
     */
    fun goLink(view: View) {
        val jsonInfo = JSONObject()
        var urlLink = ""
        var toolbarText = ""
        var action:String? = null
        when (view.id) {
            
            binding.cTerminos.id -> {
                // The tag is sent before any navigation, so the click is recorded even though the
                // screen then hands off to the web view.
                TagueoKeys.tagueoClick(this@ServicioClienteActivity, "tyc_cs" )
                urlLink = "https://www.claroshop.com/terminos-y-condiciones/?t=74"
                toolbarText = "Terminos y condiciones"
                action = "terminos_y_condiciones"
            }
            
            binding.cPrivacidad.id -> {
                TagueoKeys.tagueoClick(this@ServicioClienteActivity, "privacidad_cs" )
                urlLink = "https://www.claroshop.com/aviso-privacidad/"
                toolbarText = "Aviso de privacidad"
                action = "aviso_de_privacidad"
            }
            
            binding.cGarantia.id -> {
                TagueoKeys.tagueoClick(this@ServicioClienteActivity, "garantia_cs" )
                urlLink = "https://www.claroshop.com/politica-garantia/"
                toolbarText = "Garantía de productos"
                action = "garantia_de_productos"
            }
            
            binding.cDevoluciones.id -> {
                TagueoKeys.tagueoClick(this@ServicioClienteActivity, "devoluciones_cs" )
                urlLink = "https://www.claroshop.com/politica-devoluciones/"
                toolbarText = "Política de devoluciones"
                action = "politica_de_devoluciones"
            }
            
            binding.cCredito.id -> {
                TagueoKeys.tagueoClick(this@ServicioClienteActivity, "contrato_ccs_cs" )
                urlLink = "https://www.claroshop.com/contrato-credito/"
                toolbarText = "Contrato de crédito"
                action = "contrato_de_credito"
            }
            
            binding.cReembolso.id -> {
                TagueoKeys.tagueoClick(this@ServicioClienteActivity, "reembolso_cs" )
                urlLink = "https://www.claroshop.com/politica-reembolso/"
                toolbarText = "Política de reembolso"
                action = "politica_de_reembolso"
            }
        }
        
        
        action?.let {
            try {
                jsonInfo.put("action", it)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // An empty urlLink means no branch matched. For example, a view whose id is none of the
        // six leaves both strings empty, so nothing is opened and the method simply returns.
        if(urlLink != ""){
            Router.goWebviewLanding(this@ServicioClienteActivity, urlLink, titleWebview = toolbarText)
            
        }
        
        
    }
    
}
