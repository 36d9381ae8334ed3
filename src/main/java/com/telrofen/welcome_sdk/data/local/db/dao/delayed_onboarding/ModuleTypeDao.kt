/*
 * Room access to module types: insertAll stores CommonConfig entities and replaces rows whose key
 * clashes, and getModuleTypeName emits a name only when module_type holds it.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CommonConfig
import io.reactivex.Maybe

@Dao
interface ModuleTypeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg entity: CommonConfig)

    @Query("SELECT name FROM module_type WHERE name = :entity")
    fun getModuleTypeName(entity: String): Maybe<String>
}
