package com.telrofen.welcome_sdk.commons.exceptions

import java.io.IOException

/** Thrown by the header interceptor when the server answers that the API key was rotated. */
class ApiKeyRotationException : IOException()
