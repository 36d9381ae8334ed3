/*
 * Supplies IncodeIdFaceDetector objects to a Dagger graph. create wraps a RecogManager provider in
 * a factory. get and getInstance pull a fresh RecogManager on every call and pass it to
 * newInstance, which constructs a new detector, so nothing is cached and each call yields a
 * separate instance. The two static counters are shared by every factory object of this class.
 * Each method adds a constant to one counter, stores the sum modulo 128 in the other, and the
 * parity of that sum picks the branch taken.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncodeIdFaceDetector_Factory implements Factory {
    // Counters used by the opaque branch checks in the methods below.
    private static int primaryCounter = 1;
    private static int secondaryCounter = 0;
    /**
     * Queried once per getInstance call; the factory holds no RecogManager of its own.
     */
    private final Provider<RecogManager> recogManagerProvider;

    public IncodeIdFaceDetector_Factory(Provider<RecogManager> recogManagerProvider) {
        this.recogManagerProvider = recogManagerProvider;
    }

    public final IncodeIdFaceDetector getInstance() {
        // Starting from primaryCounter 1, step is 94, which is even, so the first branch runs and
        // just returns the new detector.
        int step = primaryCounter + 93;
        secondaryCounter = step % 128;
        IncodeIdFaceDetector incodeIdFaceDetector;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            incodeIdFaceDetector = newInstance(this.recogManagerProvider.get());
        } else {
            incodeIdFaceDetector = newInstance(this.recogManagerProvider.get());
            try {
                int trap = 1 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return incodeIdFaceDetector;
    }

    public static IncodeIdFaceDetector_Factory create(Provider<RecogManager> provider) {
        IncodeIdFaceDetector_Factory incodeIdFaceDetector_Factory = new IncodeIdFaceDetector_Factory(provider);
        int step = primaryCounter + 9;
        secondaryCounter = step % 128;
        int parity = step % 2;
        return incodeIdFaceDetector_Factory;
    }

    public static IncodeIdFaceDetector newInstance(RecogManager recogManager) {
        IncodeIdFaceDetector incodeIdFaceDetector = new IncodeIdFaceDetector(recogManager);
        int step = secondaryCounter + 119;
        primaryCounter = step % 128;
        int parity = step % 2;
        return incodeIdFaceDetector;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int step = primaryCounter + 121;
        secondaryCounter = step % 128;
        if ((step % 2 != 0 ? 86 : 39) == 39) {
            return getInstance();
        }
        getInstance();
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
