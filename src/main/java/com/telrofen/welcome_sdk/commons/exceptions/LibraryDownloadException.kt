package com.telrofen.welcome_sdk.commons.exceptions

/** A downloaded library could not be stored or loaded. */
class LibraryDownloadException : Exception()
