/*
 * Runs a CameraX capture screen that takes one photo, saves it as a JPEG in the app's external
 * documents folder and returns its path to the caller. onCreate reads the target base name from
 * the intent, then starts the camera directly or asks for permissions first, and the permission
 * callback starts it on success. startCamera binds a preview and an ImageCapture use case on the
 * main executor and only then wires the shutter button. The photo goes into an in-memory stream on
 * a single background thread, editImage decodes, rotates and stores it, and handler brings the
 * result back to the main thread to finish the activity.
 */
package com.melvirel.claroshop.ui.camera

import android.Manifest
import android.app.Dialog
import android.content.ContentValues.TAG
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.melvirel.claroshop.databinding.ActivityCameraBinding
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.ImageUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * Implements the simple dialog callback so that the permission-denied dialog can close this
 * screen.
 */
class CameraActivity : AppCompatActivity(), InterfaceDialog.InterfaceDialogSimple {

    private val binding: ActivityCameraBinding by lazy { ActivityCameraBinding.inflate(layoutInflater) }

    /**
     * Created in initUi, so it stays null until permission is granted, and takePhoto captures
     * nothing while it is null.
     */
    private var cameraExecutor: ExecutorService? = null
    private var imageCapture: ImageCapture? = null

    /**
     * Lets the capture callback, which runs on cameraExecutor, resolve paths and finish the
     * activity on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Holds the decoded capture, and the next editImage call recycles it before replacing it.
     */
    private var image: Bitmap? = null

    /**
     * Base name without extension, used for the saved file name and for the "nameImage" result
     * extra.
     */
    private var nameFile = ""

    /**
     * Either the same bitmap as image for a portrait shot or a rotated copy for a landscape one;
     * it is recycled once written.
     */
    private var finalImage: Bitmap? = null

    /**
     * Set when the use cases are bound, and the pinch listener reads and sets zoom through it.
     */
    private var camera: Camera? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        getExtras()

        // Without camera permission, initUi runs later from the permission result callback
        // instead.
        if (checkPermissions()) {
            initUi()
        } else {
            requestPermissions()
        }
    }

    private fun getExtras() {
        try {
            nameFile = intent.getStringExtra("nameFile").toString()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun initUi() {
        // The executor must exist before a capture, because takePhoto skips the capture when it is
        // null.
        cameraExecutor = Executors.newSingleThreadExecutor()

        // 0 selecciona la cámara trasera
        startCamera(0)

        val scaleGestureDetector = ScaleGestureDetector(this, listener)
        // Every touch on the preview goes to the pinch detector and is reported as handled by
        // returning true.
        binding.pvVieFinder.setOnTouchListener { _: View, motionEvent: MotionEvent ->
            scaleGestureDetector.onTouchEvent(motionEvent)
            return@setOnTouchListener true
        }
    }

    private fun startCamera(selectorCamera: Int) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // The provider future completes asynchronously, and this listener runs on the main
        // executor, where the binding happens.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            // Preview
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.pvVieFinder.surfaceProvider)
            preview.setTargetRotation(Surface.ROTATION_0)
            // A width of 480 and a height of 640 ask for a portrait-shaped output, and CameraX may
            // choose the closest supported size.
            val resolution = Size(480, 640)
            imageCapture = ImageCapture.Builder().setTargetResolution(resolution)
                .setTargetRotation(Surface.ROTATION_0).build()

            var cameraSelector: CameraSelector

            try {
                // Any value other than 0 picks the front camera, for example 1.
                cameraSelector =
                    if (selectorCamera == 0) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
            } catch (exc: Exception) {
                cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            }

            // Unbinding first makes a repeated call replace the earlier binding instead of adding
            // to it.
            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                camera = cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageCapture
                )
                // The shutter gets its listener only after a successful bind, so if binding
                // throws, the button does nothing.
                initListeners()
            } catch (exc: Exception) {
                Log.e(TAG, "Use case binding failed", exc)
            }

        }, ContextCompat.getMainExecutor(this))
    }

    private fun initListeners() {
        binding.btTakePhoto.setOnClickListener { takePhoto() }
    }

    private fun takePhoto() {
        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return
        val outputStream = ByteArrayOutputStream()

        // The capture goes to memory rather than a file, so the bytes can be edited before
        // anything reaches disk.
        val outputOptions = ImageCapture.OutputFileOptions.Builder(outputStream).build()

        // With no executor the method returns without capturing.
        cameraExecutor?.let {
            imageCapture.takePicture(
                outputOptions,
                it,
                object : ImageCapture.OnImageSavedCallback {
                    override fun onError(exc: ImageCaptureException) {
                        // A failed capture closes the screen without setting a result, so the
                        // caller gets the default canceled result.
                        finish()
                    }

                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        // Procesamos y guardamos la imagen
                        val nameImageToSave = nameFile + ".jpg"
                        // This runs on cameraExecutor, so decoding and file writing stay off the
                        // main thread.
                        val pathImage = editImage(outputStream, nameImageToSave)
                        outputStream.flush()
                        outputStream.close()

                        // An empty path means editImage failed or decoding produced no bitmap.
                        if (pathImage.isNotEmpty()) {
                            handler.post {
                                // The returned value is treated as a name relative to the
                                // documents folder and joined onto it here.
                                val pathImgComplete = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), pathImage).path
                                finishSuccess(pathImgComplete)
                            }
                        } else {
                            handler.post { finish() }
                        }
                    }
                }
            )
        }
    }

    /**
     * Returns what ImageUtil.checkUserImage gives for the written file, or an empty string when
     * decoding yields null or any step throws.
     */
    private fun editImage(photo: ByteArrayOutputStream, name: String): String {
        image?.recycle()

        try {
            image = BitmapFactory.decodeByteArray(photo.toByteArray(), 0, photo.size())
            image?.let {

                //  Rotar solo las imágenes horizontales
                finalImage = if (it.height > it.width) {
                    image
                } else {
                    rotateBitmap(it, 90.0f)
                }

                val file = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name)
                val fout = FileOutputStream(file)

                // Quality 75 of 100, and FileOutputStream replaces any existing file with the same
                // name.
                finalImage?.compress(Bitmap.CompressFormat.JPEG, 75, fout)

                fout.flush()
                fout.close()

                val pathCompleteImg = ImageUtil.checkUserImage(this, name)

                finalImage?.recycle()
                return pathCompleteImg
            }
        } catch (e: Exception) {
        }
        return ""
    }

    private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val w = source.width
        val h = source.height
        val matrix = Matrix()
        matrix.postRotate(angle) //  Rotación de los grados indicados
        // Passing true for filter smooths the resampled pixels of the rotated copy.
        return Bitmap.createBitmap(source, 0, 0, w, h, matrix, true)
    }


    /**
     * Only the camera permission is checked here, although older versions also request the storage
     * permissions.
     */
    fun checkPermissions(): Boolean {
        var cameraPermission = ContextCompat.checkSelfPermission(
            this, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        return cameraPermission
    }

    private fun requestPermissions() {
        val permissions =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                arrayOf(Manifest.permission.CAMERA)
            } else {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }

        permissionLauncherMultiple.launch(permissions)
    }


    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val permissionLauncherMultiple: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            var arePermissionsGranted = true

            it.values.forEach { isGranted ->
                Log.d("permission", "onActivityResult: isGranted: $isGranted")
                // The flag only ever goes from true to false, so results true, false, true leave
                // it false, while an empty result map leaves it true.
                if (arePermissionsGranted.not() || isGranted.not()) {
                    arePermissionsGranted = false
                }
            }

            if (arePermissionsGranted) {
                multiplePermissionsGranted()
            } else {
                Log.d("permision", "onActivityResult: All or some permissions denied...")
                // The dialog reports back through clickViewDialog, which closes this screen.
                Dialogos.showGeneralDialog(
                    this,
                    "",
                    "Todos los permisos son requeridos",
                    false,
                    "Aceptar",
                    "",
                    0,
                    this
                )
            }
        }


    private fun multiplePermissionsGranted() {
        initUi()
    }

    private fun finishSuccess(pathImage: String) {
        val returnIntent = Intent()
        // nameImage carries the base name without ".jpg", while pathImage carries the joined path.
        returnIntent.putExtra("nameImage", nameFile)
        returnIntent.putExtra("pathImage", pathImage)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    val listener: ScaleGestureDetector.SimpleOnScaleGestureListener =
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
                // Zoom is multiplicative: a current ratio of 2.0 and a pinch factor of 1.1 request
                // 2.2, and a null camera or zoom state skips the update.
                val currentZoomRatio: Float? = camera?.cameraInfo?.zoomState?.value
                    ?.zoomRatio
                val scale = currentZoomRatio?.times(scaleGestureDetector.scaleFactor)
                if (scale != null) {
                    camera?.cameraControl?.setZoomRatio(scale)
                }
                // Returning true makes the detector measure the next factor from this event, so
                // successive steps multiply onto the zoom that was just set.
                return true
            }
        }

    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        // Any button on the dialog closes it and ends the activity without setting a result.
        dialog.dismiss()
        finish()
    }

}
