/*
 * Supplies an IncodeIdFaceDetector through FaceDetectorModule rather than by direct construction.
 * The factory keeps the module plus Application and RecogManager providers, and get calls
 * getInstance. getInstance fetches the Application first and the RecogManager second, then passes
 * both, with the module, to the static provideIdFaceDetector. That method asks the module for the
 * detector and throws NullPointerException through Preconditions.checkNotNullFromProvides on a
 * null result. Each get call queries both providers and the module again. Every method rewrites
 * the class-wide counters, and their parity drives the branches in provideIdFaceDetector, create
 * and get.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceDetectorModule_ProvideIdFaceDetectorFactory implements Factory {
    // Counters used by the opaque branch checks in the methods below.
    private static int secondaryCounter = 0;
    private static int primaryCounter = 1;
    private final Provider<Application> applicationProvider;
    private final FaceDetectorModule module;
    private final Provider<RecogManager> recogManagerProvider;

    public FaceDetectorModule_ProvideIdFaceDetectorFactory(FaceDetectorModule faceDetectorModule, Provider<Application> provider, Provider<RecogManager> provider2) {
        this.module = faceDetectorModule;
        this.applicationProvider = provider;
        this.recogManagerProvider = provider2;
    }

    public static IncodeIdFaceDetector provideIdFaceDetector(FaceDetectorModule faceDetectorModule, Application application, RecogManager recogManager) {
        int step = primaryCounter + 47;
        secondaryCounter = step % 128;
        // marker is fixed from the parity before the module call and tested after it, so the
        // module's method runs on both paths. The detector is returned when step is even, which
        // gives marker 94.
        int marker = step % 2 != 0 ? 58 : 94;
        IncodeIdFaceDetector incodeIdFaceDetector = Preconditions.checkNotNullFromProvides(faceDetectorModule.provideIdFaceDetector(application, recogManager));
        if (marker != 58) {
            return incodeIdFaceDetector;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static FaceDetectorModule_ProvideIdFaceDetectorFactory create(FaceDetectorModule faceDetectorModule, Provider<Application> provider, Provider<RecogManager> provider2) {
        FaceDetectorModule_ProvideIdFaceDetectorFactory faceDetectorModule_ProvideIdFaceDetectorFactory = new FaceDetectorModule_ProvideIdFaceDetectorFactory(faceDetectorModule, provider, provider2);
        // From secondaryCounter 0, step is 101, which is odd, so the ternary gives 18 and the
        // factory is returned by the final statement.
        int step = secondaryCounter + 101;
        primaryCounter = step % 128;
        if ((step % 2 == 0 ? 92 : 18) != 18) {
            try {
                int trap = 88 / 0;
                return faceDetectorModule_ProvideIdFaceDetectorFactory;
            } catch (Throwable e) {
                throw e;
            }
        }
        return faceDetectorModule_ProvideIdFaceDetectorFactory;
    }

    public final IncodeIdFaceDetector getInstance() {
        int step = secondaryCounter + 121;
        primaryCounter = step % 128;
        int parity = step % 2;
        IncodeIdFaceDetector incodeIdFaceDetector = provideIdFaceDetector(this.module, this.applicationProvider.get(), this.recogManagerProvider.get());
        // Both sums read secondaryCounter, but provideIdFaceDetector rewrote it during the call
        // above. So primaryCounter ends at that new value plus 119, modulo 128.
        int nextStep = secondaryCounter + 119;
        primaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return incodeIdFaceDetector;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int step = secondaryCounter + 41;
        primaryCounter = step % 128;
        int parity = step % 2;
        // fallback is what the second ternary yields for an even nextStep, and that is the case in
        // which get returns the detector.
        int fallback = 1;
        IncodeIdFaceDetector incodeIdFaceDetector;
        // The branch that only calls getInstance runs when step is odd. For example,
        // secondaryCounter 0 gives step 41.
        if ((parity == 0 ? 0 : 1) != 0) {
            incodeIdFaceDetector = getInstance();
        } else {
            incodeIdFaceDetector = getInstance();
            try {
                int trap = 78 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // nextStep reads primaryCounter as getInstance left it, not the value written at the top
        // of get.
        int nextStep = primaryCounter + 87;
        secondaryCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : fallback) != 0) {
            return incodeIdFaceDetector;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
