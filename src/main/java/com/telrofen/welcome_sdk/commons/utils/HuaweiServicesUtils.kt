/*
 * Reports whether Huawei Mobile Services can be used on this device; any exception, or HMS classes
 * missing at runtime, counts as unavailable.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import com.huawei.hms.api.HuaweiMobileServicesUtil

class HuaweiServicesUtils {

    companion object HuaweiServices {

        @JvmStatic
        fun isHuaweiServicesAvailable(context: Context): Boolean {
            return try {
                // 0 means the Huawei Mobile Services are available
                HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context) == 0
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
