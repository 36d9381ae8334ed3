package com.telrofen.welcome_sdk.commons.modules

import android.app.Application

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanRepository

import dagger.Module
import dagger.Provides

@Module
class DelayedOnboardingRepositoryModule {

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
        SelfieScanRepository(database)

    @Provides
    @ApplicationScope
    fun providesIdScanModuleRepository(database: DelayedOnboardingDatabase) =
        IdScanRepository(database)

    @Provides
    @ApplicationScope
    fun providesProcessIdModuleRepository(database: DelayedOnboardingDatabase) =
        ProcessIdRepository(database)

    @Provides
    @ApplicationScope
    fun providesDocumentScanModuleRepository(database: DelayedOnboardingDatabase) =
        DocumentScanRepository(database)

    fun providesFaceMatchModuleRepository(database: DelayedOnboardingDatabase) =
        FaceMatchRepository(database)
}
