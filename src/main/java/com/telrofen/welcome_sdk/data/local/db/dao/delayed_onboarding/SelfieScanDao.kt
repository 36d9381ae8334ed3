/*
 * Declares Room access to the selfie_scan table through RxJava types. Insert emits the new row id,
 * lookup by id emits zero or one SelfieScan, and update and deleteAll complete without a value.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScan
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface SelfieScanDao {

    @Insert
    fun insertSelfieScan(selfieScan: SelfieScan): Single<Long>

    @Query("SELECT * FROM selfie_scan WHERE id = :id")
    fun getSelfieScanById(id: Long): Maybe<SelfieScan>

    @Update
    fun update(selfieScan: SelfieScan): Completable

    @Query("DELETE FROM selfie_scan")
    fun deleteAll(): Completable
}
