/*
 * Room access to the flow_config table through RxJava types, which lets callers insert a config,
 * clear the table, load a config with its steps, or check that an id exists.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfig
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigWithSteps
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface FlowConfigDao {

    /**
     * The Single emits the row id of the inserted config.
     */
    @Insert
    fun insert(entity: FlowConfig): Single<Long>

    @Query("DELETE FROM flow_config")
    fun deleteAll(): Completable

    /**
     * Transaction keeps the config row and its step rows in one consistent read, and Maybe
     * completes empty when no id matches.
     */
    @Transaction
    @Query("SELECT * FROM flow_config WHERE id = :flowId")
    fun getFlowConfigById(flowId: Long): Maybe<FlowConfigWithSteps>

    /** Fails with EmptyResultSetException when no flow config has this id. */
    @Query("SELECT id FROM flow_config WHERE id = :flowConfigId")
    fun getFlowConfigId(flowConfigId: Long): Single<Long>
}
