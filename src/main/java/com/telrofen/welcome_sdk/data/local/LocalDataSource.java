package com.telrofen.welcome_sdk.data.local;

import android.content.SharedPreferences;

import java.io.File;

/** Where the module keeps its files and settings on the device. */
public interface LocalDataSource {

    /** Folder of the images the screens capture and receive. */
    File getImagesDirectory();

    /** Folder of the videos the screens record. */
    File getVideosDirectory();

    /** Folder the results screen saves the session's reports to. */
    File getDownloadsDirectory();

    /** Folder the recognition libraries are downloaded to. */
    File getLibrariesDirectory();

    SharedPreferences getPreferences();

    /** Version of the downloaded library of that name, null when it was never downloaded. */
    String getLibraryVersion(String name);

    void setLibraryVersion(String name, String version);
}
