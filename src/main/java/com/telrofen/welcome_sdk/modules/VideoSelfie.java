package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * Recorded video selfie; its face step compares the face with the selfie or with the ID.
 */
public final class VideoSelfie extends BaseModule {

    public enum SelfieMode {
        SELFIE_MATCH,
        FACE_MATCH
    }

    private final SelfieMode selfieMode;

    public VideoSelfie(SelfieMode selfieMode) {
        super(Modules.VIDEO_ONBOARDING);
        this.selfieMode = selfieMode;
    }

    public SelfieMode getSelfieMode() {
        return selfieMode;
    }

    @Override
    public void verifyConfiguration(List<Modules> moduleList) throws ModuleConfigurationException {
        verifyAddAndProcessDataNotAfterApprove(moduleList);
    }
}
