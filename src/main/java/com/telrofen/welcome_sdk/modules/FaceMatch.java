package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * Compares the selfie with the photo of the ID, of the NFC chip, or of both.
 */
public final class FaceMatch extends BaseModule {

    public enum MatchType {
        ID,
        NFC,
        ID_AND_NFC;

        /**
         * The type named by a module setting; an unknown or empty name gives {@link #ID}.
         */
        public static MatchType fromString(String value) {
            for (MatchType type : values()) {
                if (type.name().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return ID;
        }
    }

    private final MatchType matchType;

    private FaceMatch(MatchType matchType) {
        super(Modules.FACE_MATCH);
        this.matchType = matchType;
    }

    public MatchType getMatchType() {
        return matchType;
    }

    @Override
    public void verifyConfiguration(List<Modules> moduleList) throws ModuleConfigurationException {
        verifyAddAndProcessDataNotAfterApprove(moduleList);
    }

    public static final class Builder {
        private MatchType matchType = MatchType.ID;

        public Builder setMatchType(MatchType matchType) {
            this.matchType = matchType;
            return this;
        }

        public FaceMatch build() {
            return new FaceMatch(matchType);
        }
    }
}
