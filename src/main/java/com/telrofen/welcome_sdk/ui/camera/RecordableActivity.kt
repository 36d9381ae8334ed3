/*
 * Runs the screen-recording consent flow for an activity: a runtime permission request first, then
 * the system screen-capture prompt, then a call into IncodeWelcome to start recording. Subclasses
 * call startSessionScreenRecording, and the two platform callbacks re-enter the flow when the user
 * answers, matched by request codes 1014 and 1005. The capture prompt's Intent and result code are
 * kept in the shared IncodeWelcome.recordingPermissionData, which decides whether the prompt is
 * shown again. Permission, service and tag strings are rebuilt at runtime by the companion's
 * decodeString, which calls static methods found by reflection and cached in ReflectionCache.
 */
package com.telrofen.welcome_sdk.ui.camera

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.projection.MediaProjectionManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.exceptions.PermissionDeniedException
import com.telrofen.welcome_sdk.modules.RecordModule
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.permissions_dialog.PermissionsMandatoryDialog
import com.a.b.DecodeState
import com.a.b.ReflectionCache
import java.lang.reflect.Method

abstract class RecordableActivity : BaseActivity() {

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 1014 is the code sent by requestAudioPermission; a grant continues the chain through
        // startScreenCapture, and a refusal shows the mandatory dialog instead.
        if (requestCode == 1014) {
            if (hasAudioPermission()) startScreenCapture() else showMicDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1005 is the code sent by requestProjection.
        if (requestCode == 1005) {
            // Stored whatever the outcome, so a cancelled prompt is remembered and
            // startScreenCapture will not prompt again until the module is
            // RESET_PERMISSION_MODULE.
            IncodeWelcome.recordingPermissionData = IncodeWelcome.RecordingPermissionData(data, resultCode)

            if (resultCode == Activity.RESULT_OK) {

                if (IncodeWelcome.getInstance().internalConfig.isRecordSession()) {
                    IncodeWelcome.getInstance().startScreenRecording()
                }
            } else {
                // A refusal ends the activity only when recording is mandatory; otherwise the flow
                // continues without recording.
                if (IncodeWelcome.getInstance().internalConfig.isRecordSessionMandatory()) {
                    IncodeWelcome.getInstance().onError(PermissionDeniedException())
                    finish()
                }
            }
        }
    }


    fun startSessionScreenRecording() {
        // Does nothing when no record module is set or a recording is already running, so repeated
        // calls cannot start a second recording.
        if (IncodeWelcome.getInstance().currentRecordModule != null && !IncodeWelcome.getInstance().isRecording) {
            if (isRecordModuleUnset()) {
                startScreenCapture()
            }
        }
    }

    private fun startScreenCapture() {
        // Clearing the stored result here lets the reset module ask for capture again, even after
        // an earlier refusal.
        if (IncodeWelcome.getInstance().currentRecordModule == RecordModule.RESET_PERMISSION_MODULE) {
            IncodeWelcome.recordingPermissionData = null
        }

        // A refused screen capture is not asked for again
        if (IncodeWelcome.recordingPermissionData != null && IncodeWelcome.recordingPermissionData.resultCode == Activity.RESULT_CANCELED) {
            return
        }

        // The order is fixed: the permission first, then the capture prompt, then recording; each
        // callback calls back into this method, so one step runs per pass.
        if (!hasAudioPermission()) {
            requestAudioPermission()
        } else if (!hasPermissionData()) {
            requestProjection()
        } else {
            IncodeWelcome.getInstance().startScreenRecording()
        }
    }

    private fun hasAudioPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            decodeString(447145886, "", "\u0000\u0000\u0000\u0000", "", 37435.toChar()).intern()
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Only checks that a capture result was stored, not whether it was accepted; cancelled results
     * are filtered out earlier in startScreenCapture.
     */
    private fun hasPermissionData(): Boolean {
        return IncodeWelcome.recordingPermissionData != null
    }

    private fun requestProjection() {
        val mng = getSystemService(
            decodeString(0, "", "\u0000\u0000\u0000\u0000", "", 9706.toChar()).intern()
        ) as MediaProjectionManager
        // The answer arrives in onActivityResult under the same code 1005.
        startActivityForResult(mng.createScreenCaptureIntent(), 1005)
    }

    private fun requestAudioPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf<String>(decodeString(447145886, "", "\u0000\u0000\u0000\u0000", "", 37435.toChar()).intern()),
            1014
        )
    }

    private fun showMicDialog() {
        // Show Mandatory dialog
        PermissionsMandatoryDialog.newInstance(
            R.drawable.onboard_sdk_microphone_permission_image,
            R.string.onboard_sdk_dialog_microphone_permissions_mandatory_title,
            R.string.onboard_sdk_dialog_microphone_permissions_mandatory_subtitle
        )
            .show(
                supportFragmentManager,
                decodeString(0, "", "\u0000\u0000\u0000\u0000", "", 0.toChar()).intern()
            )
    }

    /**
     * True when the current module is any one of the three listed modules, and false for a null or
     * any other module.
     */
    private fun isRecordModuleUnset(): Boolean {
        return (IncodeWelcome.getInstance().currentRecordModule == RecordModule.RESET_PERMISSION_MODULE
                || IncodeWelcome.getInstance().currentRecordModule == RecordModule.RECORDING_MODULE
                || IncodeWelcome.getInstance().currentRecordModule == RecordModule.ALTERNATE_RECORDING_MODULE)
    }

    companion object {
        /**
         * JvmField exposes this as a plain static field; decodeMethodName reads it as its byte
         * source.
         */
        @JvmField
        var nameBytes: ByteArray? = byteArrayOf()

        @JvmField
        var nameSeed: Int = 1

        /**
         * These four constants are each XORed with KEY_MASK and folded into every output char in
         * decodeString.
         */
        private const val KEY_INT = 343741288
        private const val KEY_LONG = -6503645603329928344L
        private const val KEY_CHAR = '\uB0CB'
        private const val KEY_MASK = -0x5A419737EB82EC98L

        // Rebuilds a protected string literal at runtime
        private fun decodeString(offset: Int, encoded: String, table: String, block: String, mask: Char): String {
            // Builds one output char per char of encoded; the three reflective calls on each pass
            // return indices and a char, which update tableChars and blockChars before the XOR.
            val state = DecodeState()
            val blockChars = block.toCharArray()
            val tableChars = table.toCharArray()
            blockChars[0] = (blockChars[0].code xor mask.code).toChar()
            tableChars[2] = tableChars[2] + offset
            val encodedChars = encoded.toCharArray()
            val output = CharArray(encodedChars.size)
            state.index = 0
            while (state.index < encodedChars.size) {
                // Each invokeCached key is resolved once, and later passes reuse the cached
                // Method.
                val first = invokeCached(1316517256, {
                    (ReflectionCache.resolveClass(0.toChar(), 34, 1516) as Class<*>)
                        .getMethod("", Any::class.java)
                }, state) as Int
                val second = invokeCached(1642433185, {
                    val seed = nameSeed.toByte()
                    val length = (seed - 1).toByte()
                    (ReflectionCache.resolveClass(31960.toChar(), 32, 184) as Class<*>)
                        .getMethod(decodeMethodName(seed.toInt(), length.toInt(), length.toInt()), Any::class.java)
                }, state) as Int
                invokeCached(1306760380, {
                    val seed = (nameSeed - 1).toByte()
                    (ReflectionCache.resolveClass(29755.toChar(), 37, 286) as Class<*>)
                        .getMethod(
                            decodeMethodName(seed.toInt(), seed.toInt(), seed.toInt()),
                            Any::class.java, Int::class.java, Int::class.java
                        )
                }, state, blockChars[state.index % 4].code * 32718, tableChars[first].code)
                val mixed = invokeCached(2118546050, {
                    (ReflectionCache.resolveClass(0.toChar(), 42, 1550) as Class<*>)
                        .getMethod("", Int::class.java, Int::class.java)
                }, blockChars[second].code * 32718, tableChars[first].code) as Char
                // Writing back into the working copies makes each char depend on the ones before
                // it.
                tableChars[second] = mixed
                blockChars[second] = state.nextChar
                val current = encodedChars[state.index]
                // The XOR is done on Long, and the final toInt().toChar() keeps only the low 16
                // bits as the char.
                output[state.index] = ((blockChars[second].code xor current.code).toLong()
                        xor (KEY_LONG xor KEY_MASK)
                        xor (KEY_INT.toLong() xor KEY_MASK).toInt().toLong()
                        xor (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            return String(output)
        }

        // Looks up a cached static method, resolving it on first use, and rethrows the cause of a failed call
        private fun invokeCached(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
            try {
                var method = ReflectionCache.methods.get(key)
                if (method == null) {
                    method = lookup()
                    ReflectionCache.methods.put(key, method)
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target, so the cause is rethrown to
                // show callers the original exception.
                throw e.cause ?: e
            }
        }

        private fun decodeMethodName(seed: Int, length: Int, start: Int): String {
            val source = nameBytes
            // Produces length * 2 + 1 bytes; for example, length 3 gives 7, where each byte after
            // the first is the previous one plus the next entry of nameBytes from position.
            val size = length * 2 + 1
            var value = seed * 2 + 103
            var position = 4 - start * 2
            val bytes = ByteArray(size)
            var count = 0
            if (source == null) {
                value += position
                position++
            }
            while (true) {
                bytes[count++] = value.toByte()
                if (count == size) {
                    // Masking with 0xff maps each byte to a char from 0 to 255 instead of
                    // sign-extending negative bytes.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += source!![position]
                position++
            }
        }
    }

}
