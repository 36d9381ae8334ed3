/*
 * Supplies the Sardine risk SDK wrapper held by the IncodeWelcome singleton, or null when it holds
 * none.
 */
package com.telrofen.welcome_sdk.ui

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.SardineRiskSdkWrapper

internal object SardineRiskWrapperProvider : () -> SardineRiskSdkWrapper? {
    override fun invoke(): SardineRiskSdkWrapper? = IncodeWelcome.getInstance().sardineRiskSdkWrapper
}
