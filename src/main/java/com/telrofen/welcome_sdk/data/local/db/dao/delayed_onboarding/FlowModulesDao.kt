/*
 * Room access to the flow_module table through RxJava: store one module row, look up a moduleId by
 * configId and module type name, or clear every row.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModule
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface FlowModulesDao {

    @Insert
    fun setFlowModules(flowModule: FlowModule): Completable

    /**
     * The Maybe completes empty when no row matches.
     */
    @Query("SELECT moduleId FROM flow_module WHERE configId = :configId AND moduleTypeName = :moduleTypeName")
    fun getModuleIdByConfigId(configId: Long, moduleTypeName: String): Maybe<Long>

    @Query("DELETE FROM flow_module")
    fun deleteAll(): Completable
}
