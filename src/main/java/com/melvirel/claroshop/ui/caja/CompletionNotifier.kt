/*
 * Receives the end of a TrustDefender profiling run. It starts a package scan on every completion,
 * then hands the session id to the supplied callback only when the status is THM_OK, so failed
 * runs never reach the callback.
 */
package com.melvirel.claroshop.ui.caja

import com.threatmetrix.TrustDefender.EndNotifier
import com.threatmetrix.TrustDefender.Profile
import com.threatmetrix.TrustDefender.THMStatusCode
import com.threatmetrix.TrustDefender.TrustDefender

class CompletionNotifier(private val onFinishCallDeviceFingerPrint: OnFinishCallDeviceFingerPrint) :
    EndNotifier {

    override fun complete(result: Profile.Result) {
        val pm = TrustDefender.getInstance()
        pm.doPackageScan()
        if (result.status == THMStatusCode.THM_OK) {
            val sessionID = result.sessionID
            onFinishCallDeviceFingerPrint.onFinishCallDeviceFingerPrint(sessionID)
        }
    }

    interface OnFinishCallDeviceFingerPrint {
        fun onFinishCallDeviceFingerPrint(token: String)
    }
}
