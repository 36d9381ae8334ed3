/*
 * Room access to the id_scan table through RxJava: insertIdScan emits the new row id, which
 * getIdScanById reads back and update rewrites.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.idscan.IdScanEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface IdScanDao {

    /**
     * Under Room's default abort strategy, a clashing key fails the Single.
     */
    @Insert
    fun insertIdScan(idScan: IdScanEntity): Single<Long>

    @Update
    fun update(idScan: IdScanEntity): Completable

    @Query("SELECT * FROM id_scan WHERE id = :id")
    fun getIdScanById(id: Long): Maybe<IdScanEntity>

    @Query("DELETE FROM id_scan")
    fun deleteAll(): Completable
}
