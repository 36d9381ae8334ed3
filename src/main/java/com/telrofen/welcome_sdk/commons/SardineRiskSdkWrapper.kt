package com.telrofen.welcome_sdk.commons

/**
 * Hook for a device-risk service that the host app can hand to IncodeWelcome; the module's screens
 * read it through SardineRiskWrapperProvider.
 */
class SardineRiskSdkWrapper
