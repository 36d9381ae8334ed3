/*
 * Room data-access interface for the process_id_result table, offering an insert that emits the
 * new row id and a delete of every row.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ProcessIdModels.ProcessIdResult
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface ProcessIdResultDao {

    @Insert
    fun insertProcessIdResult(processIdResult: ProcessIdResult): Single<Long>

    @Query("DELETE FROM process_id_result")
    fun deleteAll(): Completable
}
