// Stand-in for Huawei Mobile Services (not served by any registry): this device has no Huawei Mobile Services.
package com.huawei.hms.api;

import android.content.Context;

public final class HuaweiMobileServicesUtil {

    /** The code for "services missing"; 0 would mean available. */
    public static final int SERVICE_MISSING = 1;

    private HuaweiMobileServicesUtil() {
    }

    public static int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
