/*
 * Shows the screen a user lands on after denying a permission during the credit application, and
 * offers a button to open this app's system settings page. The launching intent's "typePermission"
 * extra chooses the content: 0 shows location text and image, and 1 shows camera text and image
 * and makes the toolbar visible. onCreate reads the extra first, then fills the UI from it, then
 * attaches the button listener, so `typePermission` is already set when initUi branches on it.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityPermisosRechazadosBinding
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class PermisosRechazadosActivity : Hilt_PermisosRechazadosActivity() {
    //region [ Constantes ]
    // Constantes
    private var PERMISSION_LOCATION = 0
    private val PERMISSION_CAMERA = 1
    //endregion

    //region [ Atributos ]
    private var typePermission = 0
    //endregion

    //region [ Binding ]
    private val binding: ActivityPermisosRechazadosBinding by lazy { ActivityPermisosRechazadosBinding.inflate(layoutInflater) }
    //endregion

    //region [ Estado del activity ]
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getExtras()
        initUi()
        initListeners()
    }
    //endregion

    //region [ Datos recibidos ]
    private fun getExtras() {
        try {
            // A missing key returns the default 0 rather than throwing, which selects the location
            // case.
            typePermission = intent.getIntExtra("typePermission", 0)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    //endregion

    //region [ Datos por defecto ]
    private fun initUi() {
        initToolbar()
        // A value other than 0 or 1 matches no branch, so the title, image and note keep whatever
        // the inflated layout defines.
        when (typePermission) {
            PERMISSION_LOCATION -> {
                binding.tvTitlePermission.text =
                    Utils.toHtmlSpan("Para continuar, necesitamos acceso a tu <b>ubicación</b>")
                binding.imvPermission.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.image_location_rejected,
                        null
                    )
                )
                binding.tvNotePermission.text = "No podemos continuar tu solicitud sin los permisos de ubicación."
            }
            PERMISSION_CAMERA -> {
                binding.tvTitlePermission.text =
                    Utils.toHtmlSpan("Para continuar, necesitamos acceso a tu <b>cámara</b>")
                binding.imvPermission.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.image_camera_rejected,
                        null
                    )
                )
                binding.tvNotePermission.text = "No podemos continuar tu solicitud sin los permisos de cámara."
                // Only the camera case makes the toolbar visible; `show` is an extension brought
                // into scope by `with(UtilsFunctions)`.
                with(UtilsFunctions) { binding.toolbarPermissionRejected.root.show() }
            }
        }
    }
    //endregion

    //region [ Toolbar ]
    private fun initToolbar() {
        // The back arrow just closes this screen and returns to the previous activity in the
        // stack.
        binding.toolbarPermissionRejected.toolbar.setNavigationOnClickListener {
            finish()
        }
    }
    //endregion

    /*** Listeners ***/
    private fun initListeners() {
        binding.btnSettings.setOnClickListener {
            // Abre la pantalla de ajustes de la aplicación
            val packageName = packageName
            val intent = Intent()
            // ACTION_APPLICATION_DETAILS_SETTINGS needs a "package" URI naming the app, built here
            // from this app's own package name, so the user can grant the permission there.
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }
    }
}
