/*
 * Room access to the delayed_onboarding table. insert emits the new row id, and the lookup by id
 * completes empty when no row matches. update rewrites the row with the same primary key, and
 * deleteAll empties the table. Each operation runs only when its Rx type is subscribed to.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboarding
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface DelayedOnboardingDao {

    @Insert
    fun insert(delayedOnboarding: DelayedOnboarding): Single<Long>

    @Query("SELECT * FROM delayed_onboarding WHERE id = :id")
    fun getDelayedOnboardingById(id: Long): Maybe<DelayedOnboarding>

    @Update
    fun updateDelayedOnboarding(delayedOnboarding: DelayedOnboarding): Completable

    @Query("DELETE FROM delayed_onboarding")
    fun deleteAll(): Completable
}
