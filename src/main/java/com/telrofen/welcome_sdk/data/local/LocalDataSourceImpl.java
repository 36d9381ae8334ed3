/*
 * Maps the image, video, download and library folders to subfolders of the app's private files
 * directory, creating each one when it is requested, and returns the injected preferences
 * unchanged. Library versions are read and written through the database's LibraryVersionDao, and
 * each of those calls waits for the database work to finish before it returns.
 */
package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.data.local.db.LibraryVersion;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import java.io.File;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

/**
 * LocalDataSource in the app's files folder, its preferences and the module's database. The
 * database is read and written on the io scheduler, so callers may be on any thread.
 */
public class LocalDataSourceImpl implements LocalDataSource {

    private static final String IMAGES_FOLDER = "onboard_images";
    private static final String VIDEOS_FOLDER = "onboard_videos";
    private static final String LIBRARIES_FOLDER = "onboard_libraries";
    private static final String DOWNLOADS_FOLDER = "onboard_downloads";

    private final Application application;
    private final SharedPreferences sharedPreferences;
    private final WelcomeDatabase db;

    public LocalDataSourceImpl(Application application, SharedPreferences sharedPreferences, WelcomeDatabase db) {
        this.application = application;
        this.sharedPreferences = sharedPreferences;
        this.db = db;
    }

    @Override
    public File getImagesDirectory() {
        return folder(IMAGES_FOLDER);
    }

    @Override
    public File getVideosDirectory() {
        return folder(VIDEOS_FOLDER);
    }

    @Override
    public File getDownloadsDirectory() {
        return folder(DOWNLOADS_FOLDER);
    }

    @Override
    public File getLibrariesDirectory() {
        return folder(LIBRARIES_FOLDER);
    }

    @Override
    public SharedPreferences getPreferences() {
        return sharedPreferences;
    }

    @Override
    public String getLibraryVersion(String name) {
        // Maybe.fromCallable completes empty when the DAO returns null, and blockingGet then
        // returns null, so a name with no row gives null rather than an error.
        return Maybe.fromCallable(() -> db.libraryVersionDao().getVersion(name))
                .subscribeOn(Schedulers.io())
                .blockingGet();
    }

    @Override
    public void setLibraryVersion(String name, String version) {
        // The DAO inserts with REPLACE, so saving a version for a name that is already stored
        // overwrites that row.
        Completable.fromAction(() -> db.libraryVersionDao().setVersion(new LibraryVersion(name, version)))
                .subscribeOn(Schedulers.io())
                .blockingAwait();
    }

    /**
     * Every directory getter goes through here, so a folder that is removed while the app runs is
     * made again on the next request.
     */
    private File folder(String name) {
        File dir = new File(application.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
