/*
 * Picks the location backend for the app: providesILocationFetcher checks Google services first
 * and Huawei services second, and providesGeolocationManager builds the manager from whichever
 * fetcher that step produced.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.GoogleServicesUtils;
import com.telrofen.welcome_sdk.commons.utils.HuaweiServicesUtils;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.ILocationFetcher;
import com.telrofen.welcome_sdk.ui.geolocation.impl.GoogleLocationFetcherImpl;
import com.telrofen.welcome_sdk.ui.geolocation.impl.HuaweiLocationFetcherImpl;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class GeolocationModule {

    @ApplicationScope
    @Provides
    ILocationFetcher providesILocationFetcher(Application application) {
        // Google is tested first, so on a device offering both services the Google fetcher is
        // chosen and the Huawei check never runs.
        if (GoogleServicesUtils.isGoogleServicesAvailable(application)) {
            return new GoogleLocationFetcherImpl(application);
        }
        if (HuaweiServicesUtils.isHuaweiServicesAvailable(application)) {
            return new HuaweiLocationFetcherImpl(application);
        }
        // No supported location service on this device
        return null;
    }

    @ApplicationScope
    @Provides
    GeolocationManager providesGeolocationManager(Application application, ILocationFetcher iLocationFetch) {
        return new GeolocationManager(application, iLocationFetch);
    }
}
