/*
 * Room access to the face_match table, which holds the result-package FaceMatchResult.
 * insertFaceMatch emits the new row id, and the lookup by id completes empty when nothing matches.
 * updateFaceMatch rewrites the row by primary key, and deleteAll clears the table.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.result.FaceMatchResult
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface FaceMatchDao {

    @Insert
    fun insertFaceMatch(faceMatch: FaceMatchResult): Single<Long>

    @Query("SELECT * FROM face_match WHERE id = :id")
    fun getFaceMatchById(id: Long): Maybe<FaceMatchResult>

    @Update
    fun updateFaceMatch(faceMatch: FaceMatchResult): Completable

    @Query("DELETE FROM face_match")
    fun deleteAll(): Completable
}
