/*
 * Runs a barcode scanning screen whose code goes back to the calling activity, either from the
 * scanner or typed by hand in a bottom sheet. onCreate binds the views, hides the flash button on
 * devices without a flash, then builds a CaptureManager from the launching intent and starts
 * decoding. onResume, onPause and onDestroy pass through to that same manager, so it must be
 * created in onCreate before any of them run. A typed code returns RESULT_OK under
 * Intents.Scan.RESULT, the extra key used for scan results, so the caller reads both sources the
 * same way.
 */
package com.melvirel.claroshop.ui.mesaRegalos.actions.barcode

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityMesaRegalosBarcodeBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.ViewfinderView

class MesaRegalosBarcodeActivity: AppCompatActivity(), DecoratedBarcodeView.TorchListener {

    private lateinit var binding: ActivityMesaRegalosBarcodeBinding
    lateinit var capture: CaptureManager
    /**
     * Holds whether the torch was last turned on through switchFlashlight; it starts false and
     * only that method flips it, because the torch callbacks below are empty.
     */
    private var luces = false

    lateinit var viewfinderView: ViewfinderView
    lateinit var barcodeScannerView: DecoratedBarcodeView
    lateinit var switchFlashlightButton: ImageView

    lateinit var bottomSheetDialog: BottomSheetDialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosBarcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        barcodeScannerView = binding.zxingBarcodeScanner
        // The viewfinder is looked up by id on the whole hierarchy rather than through the
        // binding, so the layout must contain a view with this id.
        viewfinderView = binding.root.findViewById(R.id.zxing_viewfinder_view)
        switchFlashlightButton = binding.switchFlashlight

        barcodeScannerView.setTorchListener(this)

        if (!hasFlash()) {
            switchFlashlightButton.visibility = View.GONE
        }

        capture = CaptureManager(this, barcodeScannerView)
        capture!!.initializeFromIntent(getIntent(), savedInstanceState)
        // Turns off the CaptureManager dialog for a missing camera permission.
        capture!!.setShowMissingCameraPermissionDialog(false)
        // Starts decoding; CaptureManager then handles any decoded result.
        capture!!.decode()

        changeLaserVisibility(true)

        binding.back.setOnClickListener {
            finish()
        }

        binding.code.setOnClickListener {
            showDialog()
        }

    }

    /**
     * Chooses the torch call from the tracked flag, not from the torch's real state: with luces
     * false it calls setTorchOn and luces becomes true.
     */
    fun switchFlashlight(view: View) {
        if (luces) {
            barcodeScannerView.setTorchOff()
        } else {
            barcodeScannerView.setTorchOn()
        }
        luces = !luces
    }

    /**
     * Each call builds a new dialog and overwrites the field, so the field refers only to the
     * latest sheet.
     */
    fun showDialog(){
        bottomSheetDialog = BottomSheetDialog(this@MesaRegalosBarcodeActivity)
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_barcode)
        val code = bottomSheetDialog.findViewById<TextInputEditText>(R.id.ed_code)
        bottomSheetDialog.findViewById<View>(R.id.btn)!!.setOnClickListener {
            // The text is trimmed, so a blank or spaces-only entry counts as empty; the toast
            // shows and the sheet stays open.
            val codigo = code!!.text.toString().trim()
            if (codigo =="") {
                Toast.makeText(this, "El código es necesario", Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent()
                intent.putExtra(Intents.Scan.RESULT, codigo)
                // Sets the result and finishes the activity, which closes the scanner without
                // waiting for a decode.
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        bottomSheetDialog.show()
    }

    private fun hasFlash(): Boolean {
        // Asks the package manager for the camera flash system feature.
        return  applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    fun changeLaserVisibility(visible: Boolean) {
        viewfinderView!!.setLaserVisibility(visible)
    }

    override fun onResume() {
        super.onResume()
        // capture is initialized in onCreate, which always runs before these lifecycle callbacks.
        capture!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture!!.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture!!.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view handles the key first; only keys it does not consume go to the default
        // handling.
        return barcodeScannerView!!.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    /**
     * Left empty, so torch changes made outside switchFlashlight are not reflected in luces.
     */
    override fun onTorchOn() {

    }

    override fun onTorchOff() {

    }


}
