package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * This module represents the INE (Instituto Nacional Electoral)/ IFE (Instituto Federal Electoral) Validation step.
 * It needs to be after the {@link ID} or {@link QRScan} module and after the {@link Selfie} module.
 */
public final class IneValidation extends BaseModule {
    public IneValidation() {
        super(Modules.INE_VALIDATION);
    }

    @Override
    public final void verifyConfiguration(List<Modules> moduleList) throws ModuleConfigurationException {
        verifyAddAndProcessDataNotAfterApprove(moduleList);
        verifyIfAfter(moduleList, Modules.SELFIE);
        // must come after either the ID or the QR scan module
        verifyIfAfterEither(moduleList, Modules.ID, Modules.QR_SCAN);
    }
}
