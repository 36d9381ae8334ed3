/*
 * Holds three display switches for a business-data form, set once in the constructor and read
 * through getters. It also checks its place in a flow: the only rule is that USER_APPROVAL must
 * not come before it.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * Know-your-business check: the form shows the business name, address and tax id fields as set.
 */
public final class EKYB extends BaseModule {

    private final boolean showName;
    private final boolean showAddress;
    private final boolean showTaxId;

    public EKYB(boolean showName, boolean showAddress, boolean showTaxId) {
        super(Modules.EKYB);
        this.showName = showName;
        this.showAddress = showAddress;
        this.showTaxId = showTaxId;
    }

    public boolean isShowName() {
        return showName;
    }

    public boolean isShowAddress() {
        return showAddress;
    }

    public boolean isShowTaxId() {
        return showTaxId;
    }

    @Override
    public void verifyConfiguration(List<Modules> moduleList) throws ModuleConfigurationException {
        // Throws InvalidModuleOrderException only when USER_APPROVAL is found at a lower index.
        // For example, [USER_APPROVAL, EKYB] gives 0 < 1 and fails. A list without USER_APPROVAL,
        // or without EKYB itself (its index is -1), passes.
        verifyAddAndProcessDataNotAfterApprove(moduleList);
    }
}
