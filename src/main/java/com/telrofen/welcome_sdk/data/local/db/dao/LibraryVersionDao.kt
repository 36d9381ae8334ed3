/*
 * Room access to library_version rows: a lookup of one library's version by name, and an insert
 * that replaces any row with the same name.
 */
package com.telrofen.welcome_sdk.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telrofen.welcome_sdk.data.local.db.LibraryVersion

@Dao
interface LibraryVersionDao {

    @Query("SELECT version FROM library_version WHERE name = :name")
    fun getVersion(name: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setVersion(libraryVersion: LibraryVersion)
}
