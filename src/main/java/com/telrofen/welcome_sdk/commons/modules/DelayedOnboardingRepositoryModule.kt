/*
 * Supplies Dagger with the delayed-onboarding repositories, each built around the
 * DelayedOnboardingDatabase that the graph provides. Methods marked @Provides and
 * @ApplicationScope yield one instance per scoped component, so every consumer of a given
 * repository shares its state. @DisableInstallInCheck lets Hilt accept the module without
 * @InstallIn, so a component must list it explicitly in its modules.
 */
package com.telrofen.welcome_sdk.commons.modules

import android.app.Application

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

@Module
@DisableInstallInCheck
class DelayedOnboardingRepositoryModule {

    /**
     * This is the only repository here that also receives the Application, alongside the database.
     */
    @Provides
    @ApplicationScope
    fun providesDelayedOnboardingRepository(
        database: DelayedOnboardingDatabase,
        application: Application
    ): DelayedOnboardingRepository {
        return DelayedOnboardingRepository(database, application)
    }

    @Provides
    @ApplicationScope
    fun providesSelfieScanModuleRepository(database: DelayedOnboardingDatabase) =
        SelfieScanModuleRepository(database)

    @Provides
    @ApplicationScope
    fun providesIdScanModuleRepository(database: DelayedOnboardingDatabase) =
        IdScanModuleRepository(database)

    @Provides
    @ApplicationScope
    fun providesProcessIdModuleRepository(database: DelayedOnboardingDatabase) =
        ProcessIdModuleRepository(database)

    @Provides
    @ApplicationScope
    fun providesDocumentScanModuleRepository(database: DelayedOnboardingDatabase) =
        DocumentScanModuleRepository(database)

    /**
     * Builds a FaceMatchModuleRepository over the same database, returning a new instance on each
     * direct call.
     */
    fun providesFaceMatchModuleRepository(database: DelayedOnboardingDatabase) =
        FaceMatchModuleRepository(database)
}
