// Stand-in for Huawei HMS location (not served by any registry): told of new locations.
package com.huawei.hms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
