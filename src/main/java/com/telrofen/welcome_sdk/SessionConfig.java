/*
 * Holds the settings an onboarding session is opened with in one object that has no setters: only
 * the nested Builder can create it, and each field is read back through a plain getter. A caller
 * sets any subset of the seven values on the builder and calls build, which copies them into a new
 * SessionConfig. Nothing is checked on the way, so any value left unset is simply null.
 */
package com.telrofen.welcome_sdk;

import java.util.List;

/**
 * What an onboarding session is opened with: the region, the server configuration, the user's own
 * token or id, and the checks to run.
 */
public final class SessionConfig {

    private final String interviewId;
    private final String configurationId;
    private final List<OnboardingValidationModule> validationModuleList;
    private final String regionIsoCode;
    private final String queueName;
    private final String externalId;
    private final String externalToken;

    /**
     * Private, so Builder.build is the only way in; it copies each builder field once, and a later
     * setter call on the builder does not change this instance.
     */
    private SessionConfig(Builder builder) {
        this.interviewId = builder.interviewId;
        this.configurationId = builder.configurationId;
        this.validationModuleList = builder.validationModuleList;
        this.regionIsoCode = builder.regionIsoCode;
        this.queueName = builder.queueName;
        this.externalId = builder.externalId;
        this.externalToken = builder.externalToken;
    }

    public String getInterviewId() {
        return interviewId;
    }

    public String getConfigurationId() {
        return configurationId;
    }

    /**
     * Returns the very list object passed to setValidationModuleList, not a copy, so a caller that
     * changes that list later changes what this getter returns; it is null if the setter was never
     * called.
     */
    public List<OnboardingValidationModule> getValidationModuleList() {
        return validationModuleList;
    }

    public String getRegionIsoCode() {
        return regionIsoCode;
    }

    public String getQueueName() {
        return queueName;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getExternalToken() {
        return externalToken;
    }

    /**
     * Each field starts as null, and each setter overwrites its field and returns the same builder
     * so calls can be chained; calling a setter twice keeps the last value.
     */
    public static final class Builder {
        private String interviewId;
        private String configurationId;
        private List<OnboardingValidationModule> validationModuleList;
        private String regionIsoCode;
        private String queueName;
        private String externalId;
        private String externalToken;

        public Builder setInterviewId(String interviewId) {
            this.interviewId = interviewId;
            return this;
        }

        public Builder setConfigurationId(String configurationId) {
            this.configurationId = configurationId;
            return this;
        }

        public Builder setValidationModuleList(List<OnboardingValidationModule> validationModuleList) {
            this.validationModuleList = validationModuleList;
            return this;
        }

        public Builder setRegionIsoCode(String regionIsoCode) {
            this.regionIsoCode = regionIsoCode;
            return this;
        }

        public Builder setQueueName(String queueName) {
            this.queueName = queueName;
            return this;
        }

        public Builder setExternalId(String externalId) {
            this.externalId = externalId;
            return this;
        }

        public Builder setExternalToken(String externalToken) {
            this.externalToken = externalToken;
            return this;
        }

        /**
         * Makes a new SessionConfig from the current values each time and leaves the builder as it
         * is, so one builder can be edited further and built again.
         */
        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }
}
