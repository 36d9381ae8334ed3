/*
 * Dagger component for one screen scope: combines the repository component with
 * QRCodeScanPresenterModule to inject QRCodeScanActivity's presenter.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.ui.ScreenScope
import dagger.Component

@ScreenScope
@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [QRCodeScanPresenterModule::class])
interface QRCodeScanComponent {
    fun inject(activity: QRCodeScanActivity)
}
