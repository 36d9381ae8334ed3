/*
 * Holds two sets of the same three API services and chooses between them on every getter call, so
 * the choice follows NetworkUtils.hasToUseSecuredNetwork() at the moment of the call, not at
 * construction. The first three constructor arguments are returned when that check is true, and
 * the unsecured three when it is false. The logging flag is returned exactly as given.
 */
package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.data.remote.api.LibraryService;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

/**
 * RemoteDataSource over the secured services (the client with certificate pinning) when the API
 * host has pins, and over the unsecured ones otherwise.
 */
public class RemoteDataSourceImpl implements RemoteDataSource {

    private final SmileToOnboardService smileToOnboardService;
    private final VideoConferenceService videoConferenceService;
    private final LibraryService libraryService;
    private final SmileToOnboardService unsecuredSmileToOnboardService;
    private final VideoConferenceService unsecuredVideoConferenceService;
    private final LibraryService unsecuredLibraryService;
    private final boolean enableLogging;

    /**
     * All six services are stored as given and none is checked for null, so a null argument comes
     * back as null whenever its branch is chosen.
     */
    public RemoteDataSourceImpl(SmileToOnboardService smileToOnboardService,
                        VideoConferenceService videoConferenceService,
                        LibraryService libraryService,
                        SmileToOnboardService unsecuredSmileToOnboardService,
                        VideoConferenceService unsecuredVideoConferenceService,
                        LibraryService unsecuredLibraryService,
                        boolean enableLogging) {
        this.smileToOnboardService = smileToOnboardService;
        this.videoConferenceService = videoConferenceService;
        this.libraryService = libraryService;
        this.unsecuredSmileToOnboardService = unsecuredSmileToOnboardService;
        this.unsecuredVideoConferenceService = unsecuredVideoConferenceService;
        this.unsecuredLibraryService = unsecuredLibraryService;
        this.enableLogging = enableLogging;
    }

    @Override
    public SmileToOnboardService getSmileToOnboardService() {
        // The check runs again on each call. A caller that keeps the returned service keeps the
        // choice made then, even if the check would answer differently later.
        return NetworkUtils.hasToUseSecuredNetwork() ? smileToOnboardService : unsecuredSmileToOnboardService;
    }

    @Override
    public VideoConferenceService getVideoConferenceService() {
        return NetworkUtils.hasToUseSecuredNetwork() ? videoConferenceService : unsecuredVideoConferenceService;
    }

    @Override
    public LibraryService getLibraryService() {
        return NetworkUtils.hasToUseSecuredNetwork() ? libraryService : unsecuredLibraryService;
    }

    @Override
    public boolean isLoggingEnabled() {
        return enableLogging;
    }
}
