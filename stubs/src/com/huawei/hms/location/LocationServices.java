// Stand-in for Huawei HMS location (not served by any registry): gives the fused location client.
package com.huawei.hms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient();
    }
}
