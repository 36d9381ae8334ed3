package com.telrofen.welcome_sdk.data.local.repository

import java.io.File

/** Where a screen keeps the files of an onboarding that is stored to be sent later. */
interface LocalFileStorage {
    /** A new file for the given name in the storage's folder. */
    fun getFile(name: String): File
}
