/*
 * Reports whether Google Play services is usable on the device, answering false with a logged
 * stack trace instead of failing.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class GoogleServicesUtils {

    companion object GoogleServices {

        @JvmStatic
        fun isGoogleServicesAvailable(context: Context): Boolean {
            return try {
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
            } catch (e: Exception) {
                e.printStackTrace()
                false
            } catch (e: NoClassDefFoundError) {
                e.printStackTrace()
                false
            }
        }
    }
}
