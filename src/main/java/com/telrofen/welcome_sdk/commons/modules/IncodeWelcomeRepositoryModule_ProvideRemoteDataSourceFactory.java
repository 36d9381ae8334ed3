/*
 * Builds a RemoteDataSource for Dagger by routing through the module's provider method. It holds
 * the module and six providers: secured and unsecured variants of the SmileToOnboard, video
 * conference and library services. get() resolves all six, passes them with the module to the
 * static provideRemoteDataSource, and rejects a null result, so the module's logging flag reaches
 * the data source through the module instance. Two providers share each service type, so their
 * position in the constructor, in create(...) and in the get() call is all that separates the
 * secured variant from the unsecured one. The class caches nothing, so each get() builds a new
 * instance unless the caller applies scoping.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.LibraryService;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory implements Factory<RemoteDataSource> {
    /**
     * This provider and the two after it supply the secured variants.
     */
    private final Provider<SmileToOnboardService> smileToOnboardServiceProvider;

    private final Provider<VideoConferenceService> videoConferenceServiceProvider;

    private final Provider<LibraryService> libraryServiceProvider;

    /**
     * This provider and the two after it supply the unsecured variants, in the same type order as
     * the secured ones.
     */
    private final Provider<SmileToOnboardService> smileToOnboardServiceUnsecuredProvider;

    private final Provider<VideoConferenceService> videoConferenceServiceUnsecuredProvider;

    private final Provider<LibraryService> libraryServiceUnsecuredProvider;

    private final IncodeWelcomeRepositoryModule module;

    /**
     * Parameters arrive secured first, then unsecured. Passing two providers of the same type in
     * swapped positions compiles but exchanges the secured and unsecured service.
     */
    public IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory(IncodeWelcomeRepositoryModule module, Provider<SmileToOnboardService> smileToOnboardServiceProvider, Provider<VideoConferenceService> videoConferenceServiceProvider, Provider<LibraryService> libraryServiceProvider, Provider<SmileToOnboardService> smileToOnboardServiceUnsecuredProvider, Provider<VideoConferenceService> videoConferenceServiceUnsecuredProvider, Provider<LibraryService> libraryServiceUnsecuredProvider) {
        this.module = module;
        this.smileToOnboardServiceProvider = smileToOnboardServiceProvider;
        this.videoConferenceServiceProvider = videoConferenceServiceProvider;
        this.libraryServiceProvider = libraryServiceProvider;
        this.smileToOnboardServiceUnsecuredProvider = smileToOnboardServiceUnsecuredProvider;
        this.videoConferenceServiceUnsecuredProvider = videoConferenceServiceUnsecuredProvider;
        this.libraryServiceUnsecuredProvider = libraryServiceUnsecuredProvider;
    }

    @Override
    public RemoteDataSource get() {
        // Calls each of the six providers once per get(), in the order of the module method's
        // parameters.
        return provideRemoteDataSource(module, smileToOnboardServiceProvider.get(), videoConferenceServiceProvider.get(), libraryServiceProvider.get(), smileToOnboardServiceUnsecuredProvider.get(), videoConferenceServiceUnsecuredProvider.get(), libraryServiceUnsecuredProvider.get());
    }

    /**
     * Only forwards to the constructor, keeping the same secured-then-unsecured parameter order.
     */
    public static IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory create(IncodeWelcomeRepositoryModule module, Provider<SmileToOnboardService> smileToOnboardServiceProvider, Provider<VideoConferenceService> videoConferenceServiceProvider, Provider<LibraryService> libraryServiceProvider, Provider<SmileToOnboardService> smileToOnboardServiceUnsecuredProvider, Provider<VideoConferenceService> videoConferenceServiceUnsecuredProvider, Provider<LibraryService> libraryServiceUnsecuredProvider) {
        return new IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory(module, smileToOnboardServiceProvider, videoConferenceServiceProvider, libraryServiceProvider, smileToOnboardServiceUnsecuredProvider, videoConferenceServiceUnsecuredProvider, libraryServiceUnsecuredProvider);
    }

    /**
     * Static so the module call and null check can run without a factory instance.
     */
    public static RemoteDataSource provideRemoteDataSource(IncodeWelcomeRepositoryModule instance, SmileToOnboardService smileToOnboardService, VideoConferenceService videoConferenceService, LibraryService libraryService, SmileToOnboardService smileToOnboardServiceUnsecured, VideoConferenceService videoConferenceServiceUnsecured, LibraryService libraryServiceUnsecured) {
        // checkNotNullFromProvides throws when the module method returns null, so null never
        // enters the graph.
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteDataSource(smileToOnboardService, videoConferenceService, libraryService, smileToOnboardServiceUnsecured, videoConferenceServiceUnsecured, libraryServiceUnsecured));
    }
}
