/*
 * Room database of the onboardings stored on the device, with their session, flow, step, module,
 * scan, process-id, selfie and face match rows. Two classes named FaceMatchResult are both
 * registered as entities, one from the result package and one from the facematch package. Each has
 * its own table and its own DAO: face_match and face_match_result. FloatMapConverter and
 * ValidationModuleListConverter let entity fields of those kinds be stored in columns. The schema
 * is at version 1, and Room writes no schema file for it.
 */
package com.telrofen.welcome_sdk.data.local.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CommonConfig;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboarding;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FloatMapConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfig;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModule;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowStep;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ProcessIdModels;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SelfieScanModels;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ValidationModuleListConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document.DocumentScan;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.idscan.IdScanEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.result.FaceMatchResult;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScan;

/** Onboardings stored on the device, with the flow and module rows they were made of. */
@Database(entities = {DelayedOnboarding.class, SessionConfigEntity.class, FlowConfig.class, FlowStep.class,
        CommonConfig.class, FlowModule.class, IdScanEntity.class, ProcessIdModels.class,
        ProcessIdModels.ProcessIdResult.class, DocumentScan.class, SelfieScan.class,
        SelfieScanModels.CameraFacing.class, FaceMatchResult.class,
        com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.facematch.FaceMatchResult.class},
        version = 1, exportSchema = false)
@TypeConverters({FloatMapConverter.class, ValidationModuleListConverter.class})
public abstract class DelayedOnboardingDatabase extends RoomDatabase {

    // Room's generated subclass implements each of these accessors and returns the DAO bound to
    // this database instance.
    public abstract SessionConfigDao sessionConfigDao();

    public abstract FlowConfigDao flowConfigDao();

    public abstract ModuleTypeDao moduleTypeDao();

    public abstract FlowModulesDao flowModuleDao();

    public abstract IdScanDao idScanDao();

    public abstract IdScanResultDao idScanResultDao();

    public abstract ProcessIdDao processIdDao();

    public abstract ProcessIdResultDao processIdResultDao();

    // Inserts, reads by id, updates and clears rows of the document_scan table.
    public abstract DocumentScanDao documentScanDao();

    // Declares no queries, so it gives no access to any table.
    public abstract DocumentScanResultDao documentScanResultDao();

    public abstract SelfieScanDao selfieScanDao();

    public abstract SelfieScanResultDao selfieScanResultDao();

    // Works on the result-package FaceMatchResult in the face_match table: insert, read by id,
    // update and clear.
    public abstract FaceMatchDao faceMatchDao();

    // Works on the facematch-package FaceMatchResult in the face_match_result table: insert and
    // clear only, with no read.
    public abstract FaceMatchResultDao faceMatchResultDao();

    // Inserts, reads by id, updates and clears rows of delayed_onboarding, the table of the
    // DelayedOnboarding entity.
    public abstract DelayedOnboardingDao delayedOnboardingDao();
}
