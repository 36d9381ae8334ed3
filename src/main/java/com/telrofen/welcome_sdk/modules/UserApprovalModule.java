/*
 * Configures the USER_APPROVAL module with three flags (QR, face, INE) and checks its place among
 * the other configured modules. The getters return the flags while rewriting the shared static
 * counters state and seed modulo 128. verifyConfiguration always calls verifyIfAfter with SELFIE.
 * It then picks further checks by whether QR_SCAN and ID are both, one or neither in the list and
 * by faceEnabled. When faceEnabled is set, it finally calls verifyNotTogether with FACE_MATCH.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * Module for the user approval step.
 */
public final class UserApprovalModule extends BaseModule {
    private static int state = 1;
    private boolean qrEnabled;
    private boolean faceEnabled;
    private boolean ineEnabled;
    private static int seed;

    public UserApprovalModule() {
        super(Modules.USER_APPROVAL);
    }

    /**
     * Arguments map in order to qrEnabled, faceEnabled and ineEnabled; the no-argument constructor
     * leaves all three false.
     */
    public UserApprovalModule(boolean z, boolean z2, boolean z3) {
        super(Modules.USER_APPROVAL);
        this.qrEnabled = z;
        this.faceEnabled = z2;
        this.ineEnabled = z3;
    }

    public final boolean isQrEnabled() {
        int start = state;
        int i = start + 45;
        seed = i % 128;
        int i2 = i % 2;
        boolean z = this.qrEnabled;
        int i3 = start + 23;
        seed = i3 % 128;
        int i4 = i3 % 2;
        return z;
    }

    public final boolean isFaceEnabled() {
        int i = seed + 117;
        state = i % 128;
        if (i % 2 != 0) {
            boolean z = this.faceEnabled;
            seed = (state + 31) % 128;
            return z;
        }
        throw null;
    }

    public final boolean isIneEnabled() {
        int i = seed + 63;
        int i2 = i % 128;
        state = i2;
        boolean z = this.ineEnabled;
        if (i % 2 == 0) {
            int i3 = 44 / 0;
        }
        i2 += 19;
        seed = i2 % 128;
        if (i2 % 2 == 0) {
            return z;
        }
        throw null;
    }

    /**
     * Checks the position of this module against the other configured modules.
     */
    @Override
    public final void verifyConfiguration(List<Modules> list) throws ModuleConfigurationException {
        // Presence of QR_SCAN and ID selects the rules; for example, a list holding both with
        // faceEnabled false is checked by verifyIfAfterEither against FACE_MATCH or
        // INE_VALIDATION.
        boolean contains = list.contains(Modules.QR_SCAN);
        boolean contains2 = list.contains(Modules.ID);
        boolean both = contains && contains2;
        // Runs first for every list, whatever the flags or the presence checks.
        verifyIfAfter(list, Modules.SELFIE);
        if (both) {
            if (!this.faceEnabled) {
                int i = seed + 55;
                state = i % 128;
                if (i % 2 == 0) {
                    verifyIfAfterEither(list, Modules.FACE_MATCH, Modules.INE_VALIDATION);
                    throw null;
                }
                verifyIfAfterEither(list, Modules.FACE_MATCH, Modules.INE_VALIDATION);
            } else {
                verifyIfAfter(list, Modules.INE_VALIDATION);
            }
        } else if (!contains2) {
            if (contains) {
                int i = state + 5;
                seed = i % 128;
                if (i % 2 != 0) {
                    verifyIfAfter(list, Modules.INE_VALIDATION);
                    ((Object) null).hashCode();
                    throw null;
                }
                verifyIfAfter(list, Modules.INE_VALIDATION);
            } else {
                verifyIfAfterEither(list, Modules.ID, Modules.QR_SCAN);
            }
        } else if (!this.faceEnabled) {
            int i = state + 53;
            seed = i % 128;
            if (i % 2 != 0) {
                verifyIfAfter(list, Modules.FACE_MATCH);
                ((Object) null).hashCode();
                throw null;
            }
            verifyIfAfter(list, Modules.FACE_MATCH);
        }
        // Applies after whichever branch ran, on top of its checks, whenever faceEnabled is set.
        if (this.faceEnabled) {
            verifyNotTogether(list, Modules.FACE_MATCH);
        }
    }
}
