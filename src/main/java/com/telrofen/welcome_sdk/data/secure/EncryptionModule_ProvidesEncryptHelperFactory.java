/*
 * Supplies an EncryptHelper to Dagger by delegating to EncryptionModule.providesEncryptHelper and
 * rejecting a null result through Preconditions. get() passes through createEncryptHelper to the
 * static providesEncryptHelper. Two static counters, shared by every instance, are rewritten
 * modulo 128 along the way, and their parity steers which branch each step takes.
 */
package com.telrofen.welcome_sdk.data.secure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EncryptionModule_ProvidesEncryptHelperFactory implements Factory<EncryptHelper> {
    // Opaque control-flow counters
    private static int counter = 1;
    private static int lastValue;

    private final EncryptionModule module;

    public EncryptionModule_ProvidesEncryptHelperFactory(EncryptionModule module) {
        this.module = module;
    }

    @Override
    public EncryptHelper get() {
        // Traced from the initial state (counter 1, lastValue 0): counter becomes 105, and
        // createEncryptHelper sets lastValue to 18 and takes its even branch.
        // providesEncryptHelper then sets lastValue to 74, next is 112, and the even path returns
        // the helper.
        int parity = lastValue;
        counter = (parity + 105) % 128;
        int parity2 = (parity + 105) % 2;
        EncryptHelper result = createEncryptHelper();
        int next = counter + 7;
        lastValue = next % 128;
        if (next % 2 != 0) {
            int parity3 = 64 / 0;
            return result;
        }
        return result;
    }

    public final EncryptHelper createEncryptHelper() {
        int parity = counter;
        lastValue = (parity + 41) % 128;
        if ((parity + 41) % 2 == 0) {
            return providesEncryptHelper(module);
        }
        providesEncryptHelper(module);
        throw null;
    }

    public static EncryptionModule_ProvidesEncryptHelperFactory create(EncryptionModule module) {
        int parity = lastValue + 95;
        counter = parity % 128;
        int parity2 = parity % 2;
        return new EncryptionModule_ProvidesEncryptHelperFactory(module);
    }

    public static EncryptHelper providesEncryptHelper(EncryptionModule module) {
        lastValue = (counter + 97) % 128;
        int parity = (counter + 97) % 2;
        EncryptHelper result = Preconditions.checkNotNullFromProvides(module.providesEncryptHelper());
        lastValue = (counter + 97) % 128;
        int parity2 = (counter + 97) % 2;
        return result;
    }
}
