package com.telrofen.welcome_sdk.commons.exceptions

import java.io.FileNotFoundException

/** A file that a stored delayed onboarding refers to is no longer on the device. */
class MissingFileException(path: String? = null) : FileNotFoundException(path)
