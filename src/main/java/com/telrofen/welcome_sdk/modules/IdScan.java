/*
 * Describes an ID scan step as fixed settings. A Builder gathers the document type, the sides to
 * scan, the tutorial switches, the ID category and the front-shown-as-back check, and build()
 * copies them into an IdScan registered as Modules.ID. Its flow check only forbids USER_APPROVAL
 * from coming earlier in the module list. AutocaptureUXMode is a separate Parcelable that writes
 * and reads a single int, the countdown length.
 */
package com.telrofen.welcome_sdk.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * Scan of an identity document: one side, the other, or both, of an ID card or a passport.
 */
public final class IdScan extends BaseModule {

    public enum IdType {
        ID,
        PASSPORT
    }

    public enum ScanStep {
        FRONT,
        BACK,
        BOTH
    }

    /**
     * How the auto-capture shows itself: the seconds of the countdown before the picture is taken.
     */
    public static final class AutocaptureUXMode implements Parcelable {
        private final int duration;

        public AutocaptureUXMode(int duration) {
            this.duration = duration;
        }

        public int getDuration() {
            return duration;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the duration is written. createFromParcel reads it back in the same order, so a
            // new field must be added to both methods in the same position.
            dest.writeInt(duration);
        }

        /**
         * Android looks up a public static field named CREATOR to rebuild the object from a
         * Parcel. Renaming it or making it non-static breaks unparceling.
         */
        public static final Creator<AutocaptureUXMode> CREATOR = new Creator<AutocaptureUXMode>() {
            @Override
            public AutocaptureUXMode createFromParcel(Parcel source) {
                return new AutocaptureUXMode(source.readInt());
            }

            @Override
            public AutocaptureUXMode[] newArray(int size) {
                return new AutocaptureUXMode[size];
            }
        };
    }

    /**
     * Can be null: the builder gives idType no default, so a module built without setIdType
     * carries null here.
     */
    private final IdType idType;
    private final ScanStep scanStep;
    private final boolean showIdTutorials;
    private final boolean waitForTutorials;
    private final IdCategory idCategory;
    private final boolean enableFrontShownAsBackCheck;

    /**
     * Reads each value from the builder once. Later setter calls on the same builder do not change
     * an IdScan already built.
     */
    private IdScan(Builder builder) {
        super(Modules.ID);
        this.idType = builder.idType;
        this.scanStep = builder.scanStep;
        this.showIdTutorials = builder.showIdTutorials;
        this.waitForTutorials = builder.waitForTutorials;
        this.idCategory = builder.idCategory;
        this.enableFrontShownAsBackCheck = builder.enableFrontShownAsBackCheck;
    }

    public IdType getIdType() {
        return idType;
    }

    public ScanStep getScanStep() {
        return scanStep;
    }

    public boolean isShowIdTutorials() {
        return showIdTutorials;
    }

    public boolean isWaitForTutorials() {
        return waitForTutorials;
    }

    public IdCategory getIdCategory() {
        return idCategory;
    }

    public boolean isEnableFrontShownAsBackCheck() {
        return enableFrontShownAsBackCheck;
    }

    @Override
    public void verifyConfiguration(List<Modules> moduleList) throws ModuleConfigurationException {
        // [ID, USER_APPROVAL] passes, while [USER_APPROVAL, ID] throws
        // InvalidModuleOrderException. A flow without USER_APPROVAL always passes.
        verifyAddAndProcessDataNotAfterApprove(moduleList);
    }

    /**
     * Defaults are both sides scanned, tutorials shown, no waiting for tutorials, category FIRST
     * and the front-shown-as-back check off. idType has no default. Each setter returns the
     * builder so calls chain.
     */
    public static final class Builder {
        private IdType idType;
        private ScanStep scanStep = ScanStep.BOTH;
        private boolean showIdTutorials = true;
        private boolean waitForTutorials;
        private IdCategory idCategory = IdCategory.FIRST;
        private boolean enableFrontShownAsBackCheck;

        public Builder setIdType(IdType idType) {
            this.idType = idType;
            return this;
        }

        public Builder setScanStep(ScanStep scanStep) {
            this.scanStep = scanStep;
            return this;
        }

        public Builder setShowIdTutorials(boolean showIdTutorials) {
            this.showIdTutorials = showIdTutorials;
            return this;
        }

        public Builder setWaitForTutorials(boolean waitForTutorials) {
            this.waitForTutorials = waitForTutorials;
            return this;
        }

        public Builder setIdCategory(IdCategory idCategory) {
            this.idCategory = idCategory;
            return this;
        }

        public Builder setEnableFrontShownAsBackCheck(boolean enableFrontShownAsBackCheck) {
            this.enableFrontShownAsBackCheck = enableFrontShownAsBackCheck;
            return this;
        }

        /**
         * No checks run here. A null idType, or a null passed to any enum setter, goes into the
         * module as it is.
         */
        public IdScan build() {
            return new IdScan(this);
        }
    }
}
