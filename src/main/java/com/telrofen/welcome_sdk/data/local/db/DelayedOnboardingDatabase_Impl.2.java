package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CameraFacing;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CommonConfig;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao_Impl;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {

    // Counters that drive the branch checks at the end of the methods below.
    private static int branchSeed;

    private static int branchState;

    @java.lang.Override()
    protected final androidx.room.InvalidationTracker createInvalidationTracker() {
        int zero = 0;
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        Object companion = InvalidationTracker.Companion;
        String[] tableNames = new String[15];
        int[] key0 = {};
        int count0 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 18;
        Object[] out0 = new Object[1];
        decryptChars(key0, count0, out0);
        tableNames[0] = ((String) out0[0]).intern();
        int[] key1 = {};
        Object[] out1 = new Object[1];
        decodeText("", true, key1, out1);
        tableNames[1] = ((String) out1[0]).intern();
        int[] key2 = {};
        Object[] out2 = new Object[1];
        decodeText("", true, key2, out2);
        tableNames[2] = ((String) out2[0]).intern();
        int[] key3 = {};
        Object[] out3 = new Object[1];
        decodeText("", false, key3, out3);
        tableNames[3] = ((String) out3[0]).intern();
        int[] key4 = {};
        Object[] out4 = new Object[1];
        decodeText("", false, key4, out4);
        tableNames[4] = ((String) out4[0]).intern();
        int[] key5 = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int count5 = 8 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] out5 = new Object[1];
        decryptChars(key5, count5, out5);
        tableNames[5] = ((String) out5[0]).intern();
        int[] key6 = {};
        int count6 = 14 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] out6 = new Object[1];
        decryptChars(key6, count6, out6);
        tableNames[6] = ((String) out6[0]).intern();
        int[] key7 = {};
        float minVolume = AudioTrack.getMinVolume();
        int count7 = 10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] out7 = new Object[1];
        decryptChars(key7, count7, out7);
        tableNames[7] = ((String) out7[0]).intern();
        int[] key8 = {};
        int count8 = 17 - View.combineMeasuredStates(0, 0);
        Object[] out8 = new Object[1];
        decryptChars(key8, count8, out8);
        tableNames[8] = ((String) out8[0]).intern();
        int[] key9 = {};
        int count9 = TextUtils.lastIndexOf("", '0', 0, 0) + 14;
        Object[] out9 = new Object[1];
        decryptChars(key9, count9, out9);
        tableNames[9] = ((String) out9[0]).intern();
        int[] key10 = {};
        Object[] out10 = new Object[1];
        decodeText("", false, key10, out10);
        tableNames[10] = ((String) out10[0]).intern();
        int[] key11 = {};
        int count11 = 11 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] out11 = new Object[1];
        decryptChars(key11, count11, out11);
        tableNames[11] = ((String) out11[0]).intern();
        int[] key12 = {};
        float length = PointF.length(0.0F, 0.0F);
        int count12 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 18;
        Object[] out12 = new Object[1];
        decryptChars(key12, count12, out12);
        tableNames[12] = ((String) out12[0]).intern();
        int[] key13 = {};
        Object[] out13 = new Object[1];
        decodeText(null, true, key13, out13);
        tableNames[13] = ((String) out13[0]).intern();
        int[] key14 = {};
        Object[] out14 = new Object[1];
        decodeText("", false, key14, out14);
        tableNames[14] = ((String) out14[0]).intern();
        InvalidationTracker tracker = new InvalidationTracker(this, shadowTablesMap, viewTables, tableNames);
        int branch = branchSeed + 71;
        branchState = branch % 128;
        if ((branch % 2 != 0 ? 1 : zero) != 0) {
            return tracker;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @java.lang.Override()
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            int[] key0 = {};
            Object[] out0 = new Object[1];
            decodeText("", false, key0, out0);
            _db.execSQL(((String) out0[0]).intern());
            int[] key1 = {};
            int count1 = 76 - AndroidCharacter.getMirror('0');
            Object[] out1 = new Object[1];
            decryptChars(key1, count1, out1);
            _db.execSQL(((String) out1[0]).intern());
            int[] key2 = {};
            Object[] out2 = new Object[1];
            decodeText("", true, key2, out2);
            _db.execSQL(((String) out2[0]).intern());
            int[] key3 = {};
            int count3 = (ViewConfiguration.getLongPressTimeout() >> 16) + 26;
            Object[] out3 = new Object[1];
            decryptChars(key3, count3, out3);
            _db.execSQL(((String) out3[0]).intern());
            int[] key4 = {};
            Object[] out4 = new Object[1];
            decodeText("", false, key4, out4);
            _db.execSQL(((String) out4[0]).intern());
            int[] key5 = {};
            Object[] out5 = new Object[1];
            decodeText("", true, key5, out5);
            _db.execSQL(((String) out5[0]).intern());
            int[] key6 = {};
            Object[] out6 = new Object[1];
            decodeText("", false, key6, out6);
            _db.execSQL(((String) out6[0]).intern());
            int[] key7 = {};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int count7 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 23;
            Object[] out7 = new Object[1];
            decryptChars(key7, count7, out7);
            _db.execSQL(((String) out7[0]).intern());
            int[] key8 = {};
            Object[] out8 = new Object[1];
            decodeText("", true, key8, out8);
            _db.execSQL(((String) out8[0]).intern());
            int[] key9 = {};
            int count9 = (android.os.Process.myTid() >> 22) + 27;
            Object[] out9 = new Object[1];
            decryptChars(key9, count9, out9);
            _db.execSQL(((String) out9[0]).intern());
            int[] key10 = {};
            Object[] out10 = new Object[1];
            decodeText("", false, key10, out10);
            _db.execSQL(((String) out10[0]).intern());
            int[] key11 = {};
            Object[] out11 = new Object[1];
            decodeText(null, true, key11, out11);
            _db.execSQL(((String) out11[0]).intern());
            int[] key12 = {};
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int count12 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 31;
            Object[] out12 = new Object[1];
            decryptChars(key12, count12, out12);
            _db.execSQL(((String) out12[0]).intern());
            int[] key13 = {};
            Object[] out13 = new Object[1];
            decodeText("", true, key13, out13);
            _db.execSQL(((String) out13[0]).intern());
            int[] key14 = {};
            int count14 = ExpandableListView.getPackedPositionType(0L) + 31;
            Object[] out14 = new Object[1];
            decryptChars(key14, count14, out14);
            _db.execSQL(((String) out14[0]).intern());
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            super.endTransaction();
            int[] queryKey = {};
            Object[] queryOut = new Object[1];
            decodeText(null, true, queryKey, queryOut);
            _db.query(((String) queryOut[0]).intern()).close();
            if (!_db.inTransaction()) {
                int[] cleanupKey = {};
                int cleanupCount = -16777210 - Color.rgb(0, 0, 0);
                Object[] cleanupOut = new Object[1];
                decryptChars(cleanupKey, cleanupCount, cleanupOut);
                _db.execSQL(((String) cleanupOut[0]).intern());
            }
            throw e;
        }
        super.endTransaction();
        int[] queryKey = {};
        Object[] queryOut = new Object[1];
        decodeText(null, true, queryKey, queryOut);
        _db.query(((String) queryOut[0]).intern()).close();
        if ((!_db.inTransaction() ? 87 : 8) != 8) {
            int branch = branchState + 23;
            branchSeed = branch % 128;
            Object cleanupSql;
            if ((branch % 2 != 0 ? 56 : 99) != 56) {
                int[] cleanupKey = {};
                int cleanupCount = KeyEvent.getDeadChar(0, 0) + 6;
                Object[] cleanupOut = new Object[1];
                decryptChars(cleanupKey, cleanupCount, cleanupOut);
                cleanupSql = cleanupOut[0];
            } else {
                int[] cleanupKey = {};
                int cleanupCount = KeyEvent.getDeadChar(1, 0) + 28;
                Object[] cleanupOut = new Object[1];
                decryptChars(cleanupKey, cleanupCount, cleanupOut);
                cleanupSql = cleanupOut[0];
            }
            _db.execSQL(((String) cleanupSql).intern());
            int nextBranch = branchSeed + 19;
            branchState = nextBranch % 128;
            if (nextBranch % 2 != 0) {
                return;
            }
            try {
                ((Object) null).hashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @java.lang.Override()
    protected final java.util.Map<java.lang.Class<?>, java.util.List<java.lang.Class<?>>> getRequiredTypeConverters() {
        AbstractMap map = new HashMap<>();
        map.put(DelayedOnboardingDao.class, DelayedOnboardingDao_Impl.getRequiredConverters());
        map.put(FlowConfigDao.class, FlowConfigDao_Impl.getRequiredConverters());
        map.put(SessionConfigDao.class, SessionConfigDao_Impl.getRequiredConverters());
        map.put(ModuleTypeDao.class, ModuleTypeDao_Impl.getRequiredConverters());
        map.put(FlowModulesDao.class, CommonConfig.getRequiredConverters());
        map.put(IdScanDao.class, IdScanDao_Impl.getRequiredConverters());
        map.put(IdScanResultDao.class, IdScanResultDao_Impl.getRequiredConverters());
        map.put(ProcessIdDao.class, ProcessIdDao_Impl.getRequiredConverters());
        map.put(ProcessIdResultDao.class, ProcessIdResultDao_Impl.getRequiredConverters());
        map.put(DocumentScanDao.class, CameraFacing.getRequiredConverters());
        map.put(DocumentScanResultDao.class, DocumentScanResultDao_Impl.getRequiredConverters());
        map.put(SelfieScanDao.class, SelfieScanDao_Impl.getRequiredConverters());
        map.put(SelfieScanResultDao.class, SelfieScanResultDao_Impl.getRequiredConverters());
        map.put(FaceMatchDao.class, FaceMatchDao_Impl.getRequiredConverters());
        map.put(FaceMatchResultDao.class, FaceMatchResultDao_Impl.getRequiredConverters());
        int branch = branchSeed + 113;
        branchState = branch % 128;
        if ((branch % 2 == 0 ? 0 : 1) == 1) {
            return map;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @java.lang.Override()
    public final java.util.Set<java.lang.Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet set = new HashSet<>();
        int branch = branchSeed + 59;
        branchState = branch % 128;
        if ((branch % 2 == 0 ? 0 : 1) != 0) {
            return set;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
