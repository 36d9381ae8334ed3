package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * Processing of the scanned ID sides: reads the data of the document once its sides are uploaded.
 */
public final class ProcessId extends BaseModule {

    private ProcessId() {
        super(Modules.PROCESS_ID);
    }

    @Override
    public void verifyConfiguration(List<Modules> moduleList) throws ModuleConfigurationException {
        verifyAddAndProcessDataNotAfterApprove(moduleList);
    }

    public static final class Builder {
        public ProcessId build() {
            return new ProcessId();
        }
    }
}
