package com.telrofen.welcome_sdk.data.local.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The version of a downloaded recognition library. */
@Entity(tableName = "library_version")
data class LibraryVersion(
    @PrimaryKey
    val name: String,
    val version: String?
)
