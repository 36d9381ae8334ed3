/*
 * Dagger factory for the BarcodeDetector binding. create stores the module and an Application
 * provider; get forwards to the static createBarcodeDetector, which calls the module method and
 * rejects a null result through Preconditions.checkNotNullFromProvides. The factory holds no
 * instance, so each call asks the provider for the Application and builds a new detector.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.google.android.gms.vision.barcode.BarcodeDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalModule_CreateBarcodeDetectorFactory implements Factory {
    /**
     * Static counters, rewritten modulo 128 on calls and shared by every instance of this factory.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private final Provider<Application> applicationProvider;
    private final LocalModule module;

    public static LocalModule_CreateBarcodeDetectorFactory create(LocalModule localModule, Provider<Application> provider) {
        LocalModule_CreateBarcodeDetectorFactory localModule_CreateBarcodeDetectorFactory = new LocalModule_CreateBarcodeDetectorFactory(localModule, provider);
        int i = stateA + 3;
        stateB = i % 128;
        if (!(i % 2 == 0)) {
            return localModule_CreateBarcodeDetectorFactory;
        }
        throw null;
    }

    /**
     * Usable without a factory instance; checkNotNullFromProvides throws NullPointerException if
     * the module method returns null.
     */
    public static BarcodeDetector createBarcodeDetector(LocalModule localModule, Application application) {
        int i = stateB + 103;
        stateA = i % 128;
        int i2 = i % 2;
        BarcodeDetector checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(localModule.createBarcodeDetector(application));
        int i3 = stateB + 31;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return checkNotNullFromProvides;
    }

    public LocalModule_CreateBarcodeDetectorFactory(LocalModule localModule, Provider<Application> provider) {
        this.module = localModule;
        this.applicationProvider = provider;
    }

    /**
     * The Application is taken from the provider at call time, not when the factory is
     * constructed.
     */
    public final BarcodeDetector getDetector() {
        int i = stateA + 9;
        stateB = i % 128;
        if (i % 2 != 0) {
            return createBarcodeDetector(this.module, this.applicationProvider.get());
        }
        createBarcodeDetector(this.module, this.applicationProvider.get());
        throw null;
    }

    @Override
    public final Object get() {
        int i = stateA + 11;
        stateB = i % 128;
        if (i % 2 != 0) {
            return getDetector();
        }
        getDetector();
        Object obj = null;
        obj.hashCode();
        return obj;
    }
}
