/*
 * Dagger module that is built with the host application and returns that same instance as the
 * component's Application binding, rather than creating one.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/** Hands the host application to the module's components. */
@Module
@DisableInstallInCheck
public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return application;
    }
}
