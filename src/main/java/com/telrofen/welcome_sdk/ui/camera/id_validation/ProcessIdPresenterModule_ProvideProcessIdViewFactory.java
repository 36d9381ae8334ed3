/*
 * Dagger factory that supplies ProcessIdContract.View from a ProcessIdPresenterModule. get and
 * getProvidedView both route to the static provideProcessIdView, which asks the module for its
 * view and rejects a null result.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProcessIdPresenterModule_ProvideProcessIdViewFactory implements Factory {
    // Counters that only steer the opaque branches below.
    private static int counterA = 1;
    private static int counterB;
    /**
     * Kept by reference, and the module is asked again on each get, so no view is cached here.
     */
    private final ProcessIdPresenterModule module;

    @Override
    public final Object get() {
        int i = counterB + 77;
        counterA = i % 128;
        int i2 = i % 2;
        ProcessIdContract.View view = getProvidedView();
        int i3 = counterA + 23;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        return view;
    }

    public ProcessIdPresenterModule_ProvideProcessIdViewFactory(ProcessIdPresenterModule processIdPresenterModule) {
        this.module = processIdPresenterModule;
    }

    public final ProcessIdContract.View getProvidedView() {
        int i = counterB + 89;
        counterA = i % 128;
        int i2 = i % 2;
        // Goes through the static method, so the instance path gets the same null check as direct
        // static callers.
        ProcessIdContract.View provideProcessIdView = provideProcessIdView(this.module);
        int i3 = counterA + 55;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        return provideProcessIdView;
    }

    /**
     * Builds a factory around the given module; a null module fails only later, when get calls
     * into it.
     */
    public static ProcessIdPresenterModule_ProvideProcessIdViewFactory create(ProcessIdPresenterModule processIdPresenterModule) {
        ProcessIdPresenterModule_ProvideProcessIdViewFactory processIdPresenterModule_ProvideProcessIdViewFactory = new ProcessIdPresenterModule_ProvideProcessIdViewFactory(processIdPresenterModule);
        int i = counterA + 123;
        counterB = i % 128;
        int i2 = i % 2;
        return processIdPresenterModule_ProvideProcessIdViewFactory;
    }

    public static ProcessIdContract.View provideProcessIdView(ProcessIdPresenterModule processIdPresenterModule) {
        int i2 = counterB + 65;
        counterA = i2 % 128;
        int branch = i2 % 2 == 0 ? 37 : 33;
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
        // returned view is never null.
        ProcessIdContract.View view = Preconditions.checkNotNullFromProvides(processIdPresenterModule.provideProcessIdView());
        if (branch == 33) {
            return view;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }
}
