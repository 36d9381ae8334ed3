/*
 * Room access to face_match_result rows of the facematch-package FaceMatchResult. The insert emits
 * the new row id and deleteAll empties the table. No query that reads these rows is declared.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.facematch.FaceMatchResult
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface FaceMatchResultDao {

    @Insert
    fun insertFaceMatchResult(faceMatchResult: FaceMatchResult): Single<Long>

    @Query("DELETE FROM face_match_result")
    fun deleteAll(): Completable
}
