/*
 * Seeds the delayed-onboarding config rows when Room first creates the database. onCreate builds
 * one CommonConfig per module type and hands the array to the repository's insertCommonConfigs on
 * an io-scheduler thread. Completion is ignored and any error is only logged through Timber, so
 * onCreate returns without waiting for the insert.
 */
package com.telrofen.welcome_sdk.data.local.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CommonConfig
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleType
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class DelayedOnboardingDbCallback : RoomDatabase.Callback() {

    /**
     * Room calls this only when the database file is first created, not on every open, so the
     * default rows are written once per fresh database.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        enqueueConfigs()
    }

    companion object {
        private fun enqueueConfigs() {
            // Each entry is keyed only by its module's typeName, one row for each of the five
            // listed module types.
            val configs = arrayOf(
                CommonConfig(ModuleType.ID_SCAN.typeName),
                CommonConfig(ModuleType.PROCESS_ID.typeName),
                CommonConfig(ModuleType.DOCUMENT_SCAN.typeName),
                CommonConfig(ModuleType.SELFIE_SCAN.typeName),
                CommonConfig(ModuleType.FACE_MATCH.typeName)
            )
            // RxJava Completable для выполнения операции вставки в фоновом потоке
            Completable.fromAction { saveConfigs(configs) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { Timber.e(it) })
        }

        /**
         * Reaches the repository through the IncodeWelcome singleton instead of the db passed to
         * onCreate, so that instance and its repository component must already exist when Room
         * creates the database.
         */
        private fun saveConfigs(configs: Array<CommonConfig>) {
            IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.delayedOnboardingRepository.insertCommonConfigs(configs)
        }
    }
}
