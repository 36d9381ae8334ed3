/*
 * Room data-access interface for the process_id table, exposing insert, lookup by id, update and
 * delete-all as RxJava types that Room implements.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ProcessIdModels
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface ProcessIdDao {

    @Insert
    fun insertProcessId(processId: ProcessIdModels): Single<Long>

    /**
     * The Maybe completes empty, with no value, when no row has the given id.
     */
    @Query("SELECT * FROM process_id WHERE id = :id")
    fun getProcessId(id: Long): Maybe<ProcessIdModels>

    @Update
    fun updateProcessId(processId: ProcessIdModels): Completable

    @Query("DELETE FROM process_id")
    fun deleteAll(): Completable
}
