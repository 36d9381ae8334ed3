package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.InvalidModuleOrderException;
import com.telrofen.welcome_sdk.modules.exceptions.MissingModuleException;
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * A step of an onboarding flow. Each module checks its place among the other modules of the flow.
 */
public abstract class BaseModule {

    private final Modules module;

    protected BaseModule(Modules module) {
        this.module = module;
    }

    public Modules getModule() {
        return module;
    }

    /**
     * Checks this module against the ordered list of the flow's modules.
     */
    public abstract void verifyConfiguration(List<Modules> moduleList) throws ModuleConfigurationException;

    /**
     * {@code other} must be in the flow, before this module.
     */
    protected final void verifyIfAfter(List<Modules> moduleList, Modules other) throws ModuleConfigurationException {
        int otherIndex = moduleList.indexOf(other);
        if (otherIndex < 0) {
            throw new MissingModuleException(module + " needs " + other);
        }
        if (otherIndex > moduleList.indexOf(module)) {
            throw new InvalidModuleOrderException(module + " must come after " + other);
        }
    }

    /**
     * At least one of {@code first} and {@code second} must be in the flow before this module.
     */
    protected final void verifyIfAfterEither(List<Modules> moduleList, Modules first, Modules second)
            throws ModuleConfigurationException {
        int ownIndex = moduleList.indexOf(module);
        int firstIndex = moduleList.indexOf(first);
        int secondIndex = moduleList.indexOf(second);
        if (firstIndex < 0 && secondIndex < 0) {
            throw new MissingModuleException(module + " needs " + first + " or " + second);
        }
        boolean firstBefore = firstIndex >= 0 && firstIndex < ownIndex;
        boolean secondBefore = secondIndex >= 0 && secondIndex < ownIndex;
        if (!firstBefore && !secondBefore) {
            throw new InvalidModuleOrderException(module + " must come after " + first + " or " + second);
        }
    }

    /**
     * {@code other} may be in the flow, but not before this module.
     */
    protected final void verifyNotAfter(List<Modules> moduleList, Modules other) throws ModuleConfigurationException {
        int otherIndex = moduleList.indexOf(other);
        if (otherIndex >= 0 && otherIndex < moduleList.indexOf(module)) {
            throw new InvalidModuleOrderException(module + " must not come after " + other);
        }
    }

    /**
     * This module and {@code other} can't be in the same flow.
     */
    protected final void verifyNotTogether(List<Modules> moduleList, Modules other) throws ModuleConfigurationException {
        if (moduleList.contains(other)) {
            throw new InvalidModuleOrderException(module + " can't be used together with " + other);
        }
    }

    /**
     * Modules that add or process data must run before the user approval.
     */
    protected final void verifyAddAndProcessDataNotAfterApprove(List<Modules> moduleList) throws ModuleConfigurationException {
        verifyNotAfter(moduleList, Modules.USER_APPROVAL);
    }
}
