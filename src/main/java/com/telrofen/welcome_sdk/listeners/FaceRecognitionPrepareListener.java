package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.commons.exceptions.LibraryDownloadError;

/** Follows the download of the face recognition libraries. */
public interface FaceRecognitionPrepareListener {

    /** Percent of the libraries downloaded so far. */
    void onPrepareProgressUpdate(int progress);

    void onFaceRecognitionReady();

    void onPrepareError(LibraryDownloadError error);
}
