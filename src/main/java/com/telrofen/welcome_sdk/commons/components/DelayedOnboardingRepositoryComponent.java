/*
 * Dagger graph for keeping an onboarding on the device so it can be sent later. It exposes the
 * overall delayed-onboarding repository plus one repository per step: selfie scan, ID scan, ID
 * processing, document scan and face match. Everything else comes from BaseComponent, so a
 * BaseComponent must be built first and passed to this component's builder. Its scope differs from
 * @Singleton because Dagger rejects a dependent component that reuses its dependency's scope.
 */
package com.telrofen.welcome_sdk.commons.components;

import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

import dagger.Component;

/** The repositories that store an onboarding on the device to send it later. */
@ApplicationScope
@Component(modules = DelayedOnboardingRepositoryModule.class, dependencies = BaseComponent.class)
public interface DelayedOnboardingRepositoryComponent {

    DelayedOnboardingRepository getDelayedOnboardingRepository();

    SelfieScanModuleRepository getSelfieScanModuleRepository();

    IdScanModuleRepository getIdScanModuleRepository();

    ProcessIdModuleRepository getProcessIdModuleRepository();

    DocumentScanModuleRepository getDocumentScanModuleRepository();

    FaceMatchModuleRepository getFaceMatchModuleRepository();
}
