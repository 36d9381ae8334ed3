/*
 * Dagger module that builds the id and selfie face detectors, each around the RecogManager the
 * graph provides. The providers carry no scope annotation, so each injection builds a new detector
 * instead of sharing one.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/** Builds a face detector around the loaded recognition kits each time one is asked for. */
@Module
@DisableInstallInCheck
public class FaceDetectorModule {

    @Provides
    IncodeIdFaceDetector provideIdFaceDetector(Application application, RecogManager recogManager) {
        return new IncodeIdFaceDetector(recogManager);
    }

    /**
     * Mirrors the id provider above; the two differ only in the detector class they build.
     */
    @Provides
    IncodeSelfieFaceDetector provideSelfieFaceDetector(Application application, RecogManager recogManager) {
        return new IncodeSelfieFaceDetector(recogManager);
    }
}
