/*
 * Supplies a FieldEncryptor to Dagger, built by EncryptionModule.providesFieldEncryptor from the
 * Application and the EncryptHelper obtained from the two injected providers. get() calls
 * createFieldEncryptor, which resolves both providers and hands them to the static
 * providesFieldEncryptor, where Preconditions rejects a null result. The static counter and
 * lastValue fields are shared across instances and rewritten modulo 128 at each step, and their
 * parity picks the branch taken.
 */
package com.telrofen.welcome_sdk.data.secure;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionModule_ProvidesFieldEncryptorFactory implements Factory<FieldEncryptor> {
    // Opaque control-flow counters
    private static int counter = 1;
    private static int lastValue;

    private final EncryptionModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<EncryptHelper> encryptHelperProvider;

    public EncryptionModule_ProvidesFieldEncryptorFactory(EncryptionModule module,
                                                          Provider<Application> applicationProvider,
                                                          Provider<EncryptHelper> encryptHelperProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.encryptHelperProvider = encryptHelperProvider;
    }

    @Override
    public FieldEncryptor get() {
        // From the initial state (counter 1, lastValue 0): counter becomes 111, and
        // createFieldEncryptor leaves lastValue at 124. nextCheck is then 229, and its odd value
        // returns the encryptor.
        int parity = lastValue;
        counter = (parity + 111) % 128;
        int parity2 = (parity + 111) % 2;
        FieldEncryptor result = createFieldEncryptor();
        int nextCheck = lastValue + 105;
        counter = nextCheck % 128;
        if ((nextCheck % 2) == 0) {
            Object ignored = null;
            ignored.hashCode();
            throw null;
        }
        return result;
    }

    public final FieldEncryptor createFieldEncryptor() {
        int parity = lastValue;
        counter = (parity + 47) % 128;
        int parity2 = (parity + 47) % 2;
        // Arguments are evaluated left to right, so the Application provider is queried before the
        // EncryptHelper provider, and both before the module method runs.
        FieldEncryptor result = providesFieldEncryptor(
                module,
                applicationProvider.get(),
                encryptHelperProvider.get()
        );
        counter = (lastValue + 77) % 128;
        int parity3 = (lastValue + 77) % 2;
        return result;
    }

    public static EncryptionModule_ProvidesFieldEncryptorFactory create(EncryptionModule module,
                                                                        Provider<Application> applicationProvider,
                                                                        Provider<EncryptHelper> encryptHelperProvider) {
        int parity = counter + 69;
        lastValue = parity % 128;
        int parity2 = parity % 2;
        return new EncryptionModule_ProvidesFieldEncryptorFactory(module, applicationProvider, encryptHelperProvider);
    }

    public static FieldEncryptor providesFieldEncryptor(EncryptionModule module,
                                                        Application application,
                                                        EncryptHelper helper) {
        // With counter 47, lastValue becomes 8 here and then 124 at the check, whose even value
        // returns the result.
        lastValue = (counter + 89) % 128;
        int parity = (counter + 89) % 2;
        FieldEncryptor result = Preconditions.checkNotNullFromProvides(module.providesFieldEncryptor(application, helper));
        lastValue = (counter + 77) % 128;
        if ((counter + 77) % 2 == 0) {
            return result;
        }
        throw null;
    }
}
