package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * Asks the user's consent to the use of their data for machine learning.
 */
public final class MachineLearningConsent extends BaseModule {

    public enum ConsentType {
        GLOBAL,
        US;

        /**
         * The type named by a module setting; an unknown or empty name gives {@link #GLOBAL}.
         */
        public static ConsentType fromString(String value) {
            for (ConsentType type : values()) {
                if (type.name().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return GLOBAL;
        }

        /** The regulation type the consent text is asked for under. */
        public String getType() {
            return name();
        }
    }

    private final ConsentType type;

    public MachineLearningConsent(ConsentType type) {
        super(Modules.ML_CONSENT);
        this.type = type;
    }

    public ConsentType getType() {
        return type;
    }

    @Override
    public void verifyConfiguration(List<Modules> moduleList) throws ModuleConfigurationException {
        verifyAddAndProcessDataNotAfterApprove(moduleList);
    }
}
