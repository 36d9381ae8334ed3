/*
 * Room access to the document_scan table. insertDocumentScan emits the new row id, and
 * getDocumentScanById completes empty when the id is absent. update rewrites the matching row by
 * primary key, and deleteAll removes every row. Each operation runs when it is subscribed to.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document.DocumentScan
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface DocumentScanDao {

    @Insert
    fun insertDocumentScan(documentScan: DocumentScan): Single<Long>

    @Query("SELECT * FROM document_scan WHERE id = :id")
    fun getDocumentScanById(id: Long): Maybe<DocumentScan>

    @Update
    fun update(documentScan: DocumentScan): Completable

    @Query("DELETE FROM document_scan")
    fun deleteAll(): Completable
}
