/*
 * Produces a DocumentScanModuleRepository for a Dagger graph from a
 * DelayedOnboardingRepositoryModule and a DelayedOnboardingDatabase provider. get delegates to
 * getInstance, which pulls one database from the provider on each call and passes it, with the
 * module, to the static providesDocumentScanModuleRepository. That method calls the module's
 * provider method and throws NullPointerException through Preconditions.checkNotNullFromProvides
 * if the result is null. Only create has a parity branch; the other methods just update the
 * counters around their work.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory implements Factory {
    // Counters used by the opaque branch checks in the methods below.
    private static int secondaryCounter = 0;
    private static int primaryCounter = 1;
    /**
     * Consulted anew in each getInstance call, so how long a database lives is decided by whatever
     * supplies this provider.
     */
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private final DelayedOnboardingRepositoryModule module;

    public DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, Provider<DelayedOnboardingDatabase> provider) {
        this.module = delayedOnboardingRepositoryModule;
        this.dbProvider = provider;
    }

    public final DocumentScanModuleRepository getInstance() {
        int step = secondaryCounter + 121;
        primaryCounter = step % 128;
        int parity = step % 2;
        DocumentScanModuleRepository documentScanModuleRepository = providesDocumentScanModuleRepository(this.module, this.dbProvider.get());
        // nextStep reads secondaryCounter after providesDocumentScanModuleRepository has rewritten
        // it, so the value stored in primaryCounter depends on that call.
        int nextStep = secondaryCounter + 99;
        primaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return documentScanModuleRepository;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory create(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, Provider<DelayedOnboardingDatabase> provider) {
        DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory delayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory = new DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory(delayedOnboardingRepositoryModule, provider);
        // From primaryCounter 1, step is 80, which is even, so the ternary gives 15 and the new
        // factory is returned.
        int step = primaryCounter + 79;
        secondaryCounter = step % 128;
        if ((step % 2 != 0 ? 62 : 15) != 62) {
            return delayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static DocumentScanModuleRepository providesDocumentScanModuleRepository(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, DelayedOnboardingDatabase delayedOnboardingDatabase) {
        int step = primaryCounter + 23;
        secondaryCounter = step % 128;
        int parity = step % 2;
        // The module decides how the database becomes a repository; this method adds only the null
        // check on the module's result.
        DocumentScanModuleRepository documentScanModuleRepository = Preconditions.checkNotNullFromProvides(delayedOnboardingRepositoryModule.providesDocumentScanModuleRepository(delayedOnboardingDatabase));
        int nextStep = secondaryCounter + 97;
        primaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return documentScanModuleRepository;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // No branch depends on parity here, so get returns getInstance's repository unchanged.
        int step = secondaryCounter + 73;
        primaryCounter = step % 128;
        int parity = step % 2;
        DocumentScanModuleRepository documentScanModuleRepository = getInstance();
        int nextStep = primaryCounter + 53;
        secondaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return documentScanModuleRepository;
    }
}
