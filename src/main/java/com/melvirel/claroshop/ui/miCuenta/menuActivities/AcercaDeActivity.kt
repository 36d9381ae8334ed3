/*
 * Shows a screen of legal and informational links and opens the one the user picks inside the app.
 * onCreate inflates the view binding and sets it as content, then init sets the toolbar title and
 * makes the back image close the screen. goLink maps the clicked view's id to a URL and a toolbar
 * title, taken either from the companion constants or from string literals, and hands both to
 * Router.goWebviewLanding.
 */
package com.melvirel.claroshop.ui.miCuenta.menuActivities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityAcercaDeBinding
import com.melvirel.claroshop.router.Router

class AcercaDeActivity: AppCompatActivity() {
    /**
     * Assigned in onCreate before init runs; reading it any earlier throws, because it is
     * lateinit.
     */
    private lateinit var binding: ActivityAcercaDeBinding

    /**
     * URLs kept as compile-time constants; each one ends with the isNativeApp=true query
     * parameter, like the literal URLs in goLink.
     */
    companion object{
        const val AVISO_PRIVACIDAD = "https://www.claroshop.com/aviso-privacidad?isNativeApp=true"
        const val AVISO_PRIVACIDAD_PROSPECTOS = "https://www.sanborns.com.mx/aviso-privacidad?isNativeApp=true"
        const val TERMINOS_CONDICIONES = "https://www.sanborns.com.mx/terminos-condiciones?isNativeApp=true"
        const val TERMINOS_CONDICIONES_MARKETPLACE = "https://www.claroshop.com/terminos-y-condiciones/?t=74&isNativeApp=true"
        const val CONTRATO_CREDITO = "https://resources.claroshop.com/medios-plazavip/swift/v1/claroshop/credito/contrato_apertura_credito_claroshop_entidad_comercial_marzo23.pdf?isNativeApp=true"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  ActivityAcercaDeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()

    }

    /**
     * Called from onCreate after setContentView, so both toolbar views already exist.
     */
    fun init(){
        binding.toolbar.tvTitle.text = getString(R.string.toolbar_acerca_de)
        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }
    }


    /**
     * Takes the clicked View and branches on its id. urlLink and toolbarText start empty and keep
     * those values if no branch matches. Each branch sets both the URL and its matching title, so
     * a new entry needs its own id case here.
     */
    fun goLink(view: View){
        var urlLink = ""
        var toolbarText = ""
        when(view.id){

            R.id.c_privacidad_autocenter -> {
                urlLink = "https://www.sears.com.mx/aviso-privacidad-auto-center?isNativeApp=true"
                toolbarText = "Aviso de Privacidad AutoCenter"
            }

            R.id.c_privacidad_clientes -> {

                urlLink = AVISO_PRIVACIDAD
                toolbarText = "Aviso de privacidad Clientes"
            }

            R.id.c_privacidad_prospectos -> {

                urlLink = AVISO_PRIVACIDAD_PROSPECTOS
                toolbarText = "Aviso de Privacidad Prospectos"
            }

            R.id.c_privacidad_tarjeta_magica -> {

                urlLink = "https://www.sears.com.mx/tarjeta-magica?isNativeApp=true"
                toolbarText = "Aviso de Privacidad Tarjeta Mágica Sears"
            }

            R.id.c_condiciones_paperless -> {
                urlLink = TERMINOS_CONDICIONES
                toolbarText = "Términos y Condiciones Paperless"
            }

            R.id.c_condiciones_marketplace -> {

                urlLink = TERMINOS_CONDICIONES_MARKETPLACE
                toolbarText = "Términos y Condiciones Market Place"
            }

            R.id.c_acera_de -> {
                urlLink = "https://www.sears.com.mx/acerca-nosotros?isNativeApp=true"
                toolbarText = "Acerca de Nosotros"
            }
        }
        Router.goWebviewLanding(this, urlLink, titleWebview = toolbarText)
    }
}
