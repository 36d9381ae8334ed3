package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.data.remote.api.LibraryService;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

/** The module's API services, over the pinned client when pins are set and the plain one otherwise. */
public interface RemoteDataSource {

    SmileToOnboardService getSmileToOnboardService();

    VideoConferenceService getVideoConferenceService();

    LibraryService getLibraryService();

    boolean isLoggingEnabled();
}
