/*
 * Requests fine location and camera together when Continuar is tapped, then routes on the answer.
 * The launcher is created as a field, so it is registered before the activity starts, as the
 * activity result API requires. Its callback checks location first, then camera. Only when neither
 * is refused does it pass the code and endPhone read in onCreate to RouterCredito.goOtp.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import android.Manifest
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivityPermisosBinding
import com.melvirel.claroshop.router.RouterCredito
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks for the location and camera permissions that the ID scan needs. With both granted the
 * application goes on to the phone code (OTP); a refusal opens the screen that explains it.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PermisosActivity : Hilt_PermisosActivity() {

    private val binding by lazy { ActivityPermisosBinding.inflate(layoutInflater) }
    private var code = 0
    private var endPhone = ""

    private val requestPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            when {
                // "== false" matches only an explicit refusal; a permission missing from the
                // result map gives null and falls through. When both are refused, the location
                // screen opens because location is checked first.
                result[Manifest.permission.ACCESS_FINE_LOCATION] == false ->
                    RouterCredito.goToPermissionRejected(this, PERMISSION_LOCATION)
                result[Manifest.permission.CAMERA] == false ->
                    RouterCredito.goToPermissionRejected(this, PERMISSION_CAMERA)
                else -> RouterCredito.goOtp(this, code, endPhone = endPhone)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Falls back to 0 when the intent has no "code" extra, and endPhone falls back to "".
        code = intent.getIntExtra("code", 0)
        endPhone = intent.getStringExtra("endPhone").orEmpty()
        binding.toolbarPermission.imvBack.setOnClickListener { finish() }
        binding.btnContinuar.setOnClickListener {
            requestPermissions.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA))
        }
    }

    /**
     * Passed to goToPermissionRejected to say which permission was refused.
     */
    companion object {
        /** The typePermission values of PermisosRechazadosActivity. */
        const val PERMISSION_LOCATION = 0
        const val PERMISSION_CAMERA = 1
    }
}
