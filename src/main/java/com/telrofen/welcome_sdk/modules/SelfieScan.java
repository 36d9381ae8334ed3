/*
 * Holds the settings of a selfie capture step. A Builder collects the mask and lens check switches
 * and the tutorial switches, and build() copies them into a fixed SelfieScan registered as
 * Modules.SELFIE. Its flow check only forbids USER_APPROVAL from appearing earlier in the module
 * list.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * Capture of the user's face, with the checks for a mask and for lenses.
 */
public final class SelfieScan extends BaseModule {

    private final boolean maskCheckEnabled;
    private final boolean lensesCheckEnabled;
    private final boolean showTutorials;
    private final boolean waitForTutorials;

    /**
     * Copies every field from the builder when build() runs. Changing the builder afterwards
     * leaves this module as it was.
     */
    private SelfieScan(Builder builder) {
        super(Modules.SELFIE);
        this.maskCheckEnabled = builder.maskCheckEnabled;
        this.lensesCheckEnabled = builder.lensesCheckEnabled;
        this.showTutorials = builder.showTutorials;
        this.waitForTutorials = builder.waitForTutorials;
    }

    public boolean isMaskCheckEnabled() {
        return maskCheckEnabled;
    }

    public boolean isLensesCheckEnabled() {
        return lensesCheckEnabled;
    }

    public boolean isShowTutorials() {
        return showTutorials;
    }

    public boolean isWaitForTutorials() {
        return waitForTutorials;
    }

    @Override
    public void verifyConfiguration(List<Modules> moduleList) throws ModuleConfigurationException {
        // A flow missing SELFIE or USER_APPROVAL passes, because verifyNotAfter throws only when
        // both are present and approval has the lower index, as in [USER_APPROVAL, SELFIE].
        verifyAddAndProcessDataNotAfterApprove(moduleList);
    }

    /**
     * Defaults are both checks off, tutorials shown and no waiting for them.
     */
    public static final class Builder {
        private boolean maskCheckEnabled;
        private boolean lensesCheckEnabled;
        private boolean showTutorials = true;
        private boolean waitForTutorials;

        public Builder setMaskCheckEnabled(boolean maskCheckEnabled) {
            this.maskCheckEnabled = maskCheckEnabled;
            return this;
        }

        public Builder setLensesCheckEnabled(boolean lensesCheckEnabled) {
            this.lensesCheckEnabled = lensesCheckEnabled;
            return this;
        }

        public Builder setShowTutorials(boolean showTutorials) {
            this.showTutorials = showTutorials;
            return this;
        }

        public Builder setWaitForTutorials(boolean waitForTutorials) {
            this.waitForTutorials = waitForTutorials;
            return this;
        }

        /**
         * The builder can be reused, and each call makes a new SelfieScan from its current values.
         */
        public SelfieScan build() {
            return new SelfieScan(this);
        }
    }
}
