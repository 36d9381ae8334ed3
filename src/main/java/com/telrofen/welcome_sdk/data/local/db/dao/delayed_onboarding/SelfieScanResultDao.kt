/*
 * Declares Room writes to the selfie_scan_result table, which stores SelfieScanModels.CameraFacing
 * rows: insert emits the new row id, and deleteAll removes every row.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SelfieScanModels
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface SelfieScanResultDao {

    @Insert
    fun insertSelfieScanResult(selfieScanResult: SelfieScanModels.CameraFacing): Single<Long>

    @Query("DELETE FROM selfie_scan_result")
    fun deleteAll(): Completable
}
