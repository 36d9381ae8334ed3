/*
 * Exposes the Application held by an ApplicationModule as a Dagger binding. get calls getInstance,
 * which passes the stored module to providesApplication. That static method asks the module for
 * its Application and rejects a null result through Preconditions.checkNotNullFromProvides, which
 * throws NullPointerException. No Provider is involved, since the value comes straight from the
 * module. The static counters are shared across instances and feed the parity checks in
 * getInstance and providesApplication.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesApplicationFactory implements Factory {
    // Counters used by the opaque branch checks in the methods below.
    private static int secondaryCounter = 0;
    private static int primaryCounter = 1;
    private final ApplicationModule module;

    public ApplicationModule_ProvidesApplicationFactory(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    public final Application getInstance() {
        // From secondaryCounter 0, step is 25, which is odd, so the ternary yields 0 and the first
        // return is taken.
        int step = secondaryCounter + 25;
        primaryCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return providesApplication(this.module);
        }
        providesApplication(this.module);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static ApplicationModule_ProvidesApplicationFactory create(ApplicationModule applicationModule) {
        ApplicationModule_ProvidesApplicationFactory applicationModule_ProvidesApplicationFactory = new ApplicationModule_ProvidesApplicationFactory(applicationModule);
        int step = secondaryCounter + 59;
        primaryCounter = step % 128;
        int parity = step % 2;
        return applicationModule_ProvidesApplicationFactory;
    }

    public static Application providesApplication(ApplicationModule applicationModule) {
        int step = secondaryCounter + 31;
        primaryCounter = step % 128;
        int parity = step % 2;
        Application application = Preconditions.checkNotNullFromProvides(applicationModule.providesApplication());
        // The second sum reads the primaryCounter written just above. If this method is entered
        // with secondaryCounter 0, primaryCounter becomes 31 and nextStep 62, which is even, so
        // the application is returned.
        int nextStep = primaryCounter + 31;
        secondaryCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return application;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int step = primaryCounter + 33;
        secondaryCounter = step % 128;
        int parity = step % 2;
        Application application = getInstance();
        int nextStep = primaryCounter + 3;
        secondaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return application;
    }
}
