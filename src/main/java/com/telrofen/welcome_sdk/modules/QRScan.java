/*
 * Defines the QR-scan step of a module flow and holds whether leaving it asks for confirmation,
 * which is true unless the boolean constructor says otherwise. Its configuration check runs the
 * shared add-and-process-data rule and rejects a list where it comes after INE validation.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

public final class QRScan extends BaseModule{
    private boolean exitConfirmation;

    public  QRScan(){
        super(Modules.QR_SCAN);
        exitConfirmation=true;
    }
    public  QRScan(boolean ExitConfirmation){
        super(Modules.QR_SCAN);
        exitConfirmation=ExitConfirmation;
    }
    public final boolean isExitConfirmation() {
        return exitConfirmation;
    }
    @Override
    public final void verifyConfiguration(List<Modules> moduleList) throws ModuleConfigurationException {
        verifyAddAndProcessDataNotAfterApprove(moduleList);
        verifyNotAfter(moduleList,Modules.INE_VALIDATION);
    }
}
