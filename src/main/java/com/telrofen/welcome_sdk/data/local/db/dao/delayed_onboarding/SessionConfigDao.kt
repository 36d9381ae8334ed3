/*
 * Room access to the session_config table; insert reports the new row id through a Single, while
 * update and delete run as Completables.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface SessionConfigDao {

    @Insert
    fun insert(sessionConfig: SessionConfigEntity): Single<Long>

    @Update
    fun updateSessionConfig(sessionConfig: SessionConfigEntity): Completable

    @Query("DELETE FROM session_config")
    fun deleteAll(): Completable
}
