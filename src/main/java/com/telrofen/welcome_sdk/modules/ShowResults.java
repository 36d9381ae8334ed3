package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * This module displays the results. It needs to be after the {@link QRScan} module
 * or the {@link ID} module and after the {@link Selfie} module.
 */
public final class ShowResults extends BaseModule {

    /**
     * Defines the mode for fetching the ID results.
     */
    private IncodeWelcome.IDResultsFetchMode mode = IncodeWelcome.IDResultsFetchMode.ACCURATE;

    public ShowResults() {
        super(Modules.SHOW_RESULTS);
    }

    /**
     * Creates the module with the given results fetch mode.
     */
    public ShowResults(IncodeWelcome.IDResultsFetchMode mode) {
        super(Modules.SHOW_RESULTS);
        this.mode = mode;
    }

    @Override
    public final void verifyConfiguration(List<Modules> moduleList) throws ModuleConfigurationException {
        verifyIfAfterEither(moduleList, Modules.ID, Modules.QR_SCAN);
        verifyIfAfter(moduleList, Modules.SELFIE);
    }

    public final IncodeWelcome.IDResultsFetchMode getFetchMode() {
        return mode;
    }
}
