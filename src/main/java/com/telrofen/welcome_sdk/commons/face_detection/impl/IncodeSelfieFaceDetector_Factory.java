/*
 * Supplies IncodeSelfieFaceDetector objects to a Dagger graph by the same path as the ID detector
 * factory. create stores a RecogManager provider, and get delegates to getInstance. getInstance
 * fetches a RecogManager and hands it to newInstance, which builds a new detector on every call.
 * The counters are class-wide, so calls on any instance shift them and change which branch later
 * calls take.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncodeSelfieFaceDetector_Factory implements Factory {
    // Counters used by the opaque branch checks in the methods below.
    private static int secondaryCounter = 0;
    private static int primaryCounter = 1;
    private final Provider<RecogManager> recogManagerProvider;

    public IncodeSelfieFaceDetector_Factory(Provider<RecogManager> recogManagerProvider) {
        this.recogManagerProvider = recogManagerProvider;
    }

    public static IncodeSelfieFaceDetector_Factory create(Provider<RecogManager> provider) {
        IncodeSelfieFaceDetector_Factory incodeSelfieFaceDetector_Factory = new IncodeSelfieFaceDetector_Factory(provider);
        // With secondaryCounter 0, step is 33, which is odd, so the check fails and create returns
        // the factory directly, leaving primaryCounter at 33.
        int step = secondaryCounter + 33;
        primaryCounter = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 21 / 0;
                return incodeSelfieFaceDetector_Factory;
            } catch (Throwable e) {
                throw e;
            }
        }
        return incodeSelfieFaceDetector_Factory;
    }

    public static IncodeSelfieFaceDetector newInstance(RecogManager recogManager) {
        IncodeSelfieFaceDetector incodeSelfieFaceDetector = new IncodeSelfieFaceDetector(recogManager);
        int step = secondaryCounter + 121;
        primaryCounter = step % 128;
        int parity = step % 2;
        return incodeSelfieFaceDetector;
    }

    public final IncodeSelfieFaceDetector getInstance() {
        int step = primaryCounter + 35;
        secondaryCounter = step % 128;
        int parity = step % 2;
        IncodeSelfieFaceDetector incodeSelfieFaceDetector = newInstance(this.recogManagerProvider.get());
        // The sum is taken again from primaryCounter because newInstance has just rewritten it to
        // (secondaryCounter + 121) % 128. The detector is returned when this second sum is even.
        int nextStep = primaryCounter + 37;
        secondaryCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 97 : 44) == 44) {
            return incodeSelfieFaceDetector;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The counters are updated before and after getInstance, but get returns whatever
        // getInstance produced with no further check.
        int step = primaryCounter + 85;
        secondaryCounter = step % 128;
        int parity = step % 2;
        IncodeSelfieFaceDetector incodeSelfieFaceDetector = getInstance();
        int nextStep = primaryCounter + 3;
        secondaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return incodeSelfieFaceDetector;
    }
}
