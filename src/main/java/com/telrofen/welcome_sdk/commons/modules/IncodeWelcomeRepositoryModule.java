/*
 * Dagger module that supplies the remote and local data sources at application scope. The remote
 * source gets six named services (secured and unsecured variants of three service types) plus the
 * logging flag passed to this module's constructor. The local source wraps the Application, the
 * SharedPreferences and the database. Dagger cannot create a module whose only constructor takes
 * an argument, so an instance must be handed to the component. @DisableInstallInCheck lets Hilt
 * accept the module without @InstallIn.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.local.LocalDataSourceImpl;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSourceImpl;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.LibraryService;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Named;

@Module
@DisableInstallInCheck
public class IncodeWelcomeRepositoryModule {

    /**
     * Set once by the constructor and read only when the remote data source is built.
     */
    boolean enableLogging;

    public IncodeWelcomeRepositoryModule(boolean enableLogging) {
        this.enableLogging = enableLogging;
    }

    @Provides
    @ApplicationScope
    public RemoteDataSource provideRemoteDataSource(
            @Named("smileToOnboardServiceSecured") SmileToOnboardService smileToOnboardService,
            @Named("videoConferenceServiceSecured") VideoConferenceService videoConferenceService,
            @Named("libraryServiceSecured") LibraryService libraryService,
            @Named("smileToOnboardServiceUnsecured") SmileToOnboardService unsecuredSmileToOnboardService,
            @Named("videoConferenceServiceUnsecured") VideoConferenceService unsecuredVideoConferenceService,
            @Named("libraryServiceUnsecured") LibraryService unsecuredLibraryService) {
        // The argument order must match the RemoteDataSourceImpl constructor: the three secured services
        // first, then the unsecured three in the same order. Swapping two arguments of the same
        // type still compiles but mixes the two sets.
        return new RemoteDataSourceImpl(smileToOnboardService, videoConferenceService, libraryService, unsecuredSmileToOnboardService, unsecuredVideoConferenceService, unsecuredLibraryService, enableLogging);
    }

    /**
     * Scoped like the remote source, so the Application, preferences and database are passed in
     * once per scoped component.
     */
    @Provides
    @ApplicationScope
    public LocalDataSource provideLocalDataSource(Application application, SharedPreferences sharedPreferences, WelcomeDatabase db) {
        return new LocalDataSourceImpl(application, sharedPreferences, db);
    }
}
