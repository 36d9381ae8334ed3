package com.telrofen.welcome_sdk.commons.exceptions

import java.io.IOException

/** Thrown by the connectivity interceptor when the device has no network to send a request on. */
class NoConnectivityException : IOException()
