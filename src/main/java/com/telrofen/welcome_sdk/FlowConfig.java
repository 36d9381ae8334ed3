/*
 * Collects the modules of one onboarding section through a fluent Builder, keeping them in the
 * order the add methods are called, then freezes them with a flow tag into an immutable
 * FlowConfig. build first lists every module's kind in order, then asks each module to verify
 * itself against that whole list, and only then copies the modules into the result. Geolocation
 * and CURP validation carry no settings of their own, so the Builder wraps them in PlainModule;
 * the other kinds are objects the caller builds and passes in. Because build copies the list,
 * later add calls on the same Builder don't change a FlowConfig that was already built.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.modules.BaseModule;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.ProcessId;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The modules of one section of an onboarding, run in the order they were added, and the tag the
 * section is reported under when it completes.
 */
public final class FlowConfig {

    private final String flowTag;
    private final List<BaseModule> modules;

    private FlowConfig(String flowTag, List<BaseModule> modules) {
        this.flowTag = flowTag;
        // Wraps the copy made in build in a read-only view, so a caller of getModules that tries
        // to add or remove a module gets an UnsupportedOperationException.
        this.modules = Collections.unmodifiableList(modules);
    }

    public String getFlowTag() {
        return flowTag;
    }

    public List<BaseModule> getModules() {
        return modules;
    }

    /**
     * A module that has no settings of its own.
     */
    private static final class PlainModule extends BaseModule {
        PlainModule(Modules module) {
            super(module);
        }

        @Override
        public void verifyConfiguration(List<Modules> moduleList) throws ModuleConfigurationException {
            // Delegates to the shared check in BaseModule and passes it the order of the whole
            // section, not only the modules before this one.
            verifyAddAndProcessDataNotAfterApprove(moduleList);
        }
    }

    public static final class Builder {
        private String flowTag;
        private final List<BaseModule> modules = new ArrayList<>();

        /**
         * Nothing requires a tag: if this is never called, build still succeeds and the section
         * later reports a null tag when it completes.
         */
        public Builder setFlowTag(String flowTag) {
            this.flowTag = flowTag;
            return this;
        }

        public Builder addGeolocation() {
            modules.add(new PlainModule(Modules.GEOLOCATION));
            return this;
        }

        public Builder addID(IdScan idScan) {
            modules.add(idScan);
            return this;
        }

        public Builder addProcessId(ProcessId processId) {
            modules.add(processId);
            return this;
        }

        public Builder addSelfieScan(SelfieScan selfieScan) {
            modules.add(selfieScan);
            return this;
        }

        public Builder addFaceMatch(FaceMatch faceMatch) {
            modules.add(faceMatch);
            return this;
        }

        public Builder addCurpValidation() {
            modules.add(new PlainModule(Modules.CURP_VALIDATION));
            return this;
        }

        /**
         * Checks every module against the order of the section, then builds it.
         */
        public FlowConfig build() throws ModuleConfigurationException {
            // The whole order is collected before any check runs, so every module can look at
            // modules placed after it; for geolocation, ID and selfie, each of the three receives
            // [GEOLOCATION, ID, SELFIE]. The first module that throws stops build, and no
            // FlowConfig is made. A null passed to addID or another add method fails here with a
            // NullPointerException.
            List<Modules> order = new ArrayList<>();
            for (BaseModule module : modules) {
                order.add(module.getModule());
            }
            for (BaseModule module : modules) {
                module.verifyConfiguration(order);
            }
            return new FlowConfig(flowTag, new ArrayList<>(modules));
        }
    }
}
