/*
 * Supplies the Room database for the delayed onboarding data. It hands out one lazily created DAO
 * per DAO interface, builds the invalidation tracker over fifteen table names, runs fifteen
 * statements inside one transaction in clearAllTables, and tells Room which type converters the
 * DAOs need and that there are no auto migrations. The table names and SQL statements are not kept
 * as literals. Each is rebuilt at call time, either by decodeString from the static encodedChars
 * table or by decryptChars from int blocks mixed with decodeKeys. Both reach their helper steps
 * through reflective method lookups cached in int-keyed maps, and decryptBytes produces some of
 * those helper method names from encodedBytes. Many methods also advance shared static counters
 * modulo 128, and the parity of the new value selects between a normal return and a path that
 * throws.
 */
package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.a.b.DecodeCounter;
import com.a.b.ReflectionCache;
import com.a.b.ReflectionCache.Lookup;
import com.protection.runtime.CipherState;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao_Impl;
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

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The unchecked warning covers the raw map, list and set types built below; the deprecation
 * warning covers calls such as the String(byte[], int) constructor used in decryptBytes and the
 * static ViewConfiguration.getWindowTouchSlop.
 */
@SuppressWarnings({"unchecked" , "deprecation"})
public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
    // Byte table that decryptBytes reads as a chain of differences. It holds null from this
    // declaration until initStatics, which the static initializer calls, replaces it with an empty
    // array; nothing later in class initialization overwrites that array.
    public static byte[] encodedBytes = null;
    public static final int encodedBytesBase = 0;
    private static int charDecodeIndex;
    private static int charDecodeStep;
    // decodeIndex and decodeStep are the counter pair advanced by the static helper methods below.
    // Each update adds an odd constant to one of them and stores the sum modulo 128 in one of the
    // pair, so both stay within 0..127.
    private static int decodeIndex;
    private static int decodeStep;
    // Encoded character table read by decodeString.
    private static char[] encodedChars;
    // Holds eighteen key words for decryptChars. Each word passes through a reflectively found
    // helper to form roundKeys; entries 0 to 15 feed the sixteen rounds, and entries 16 and 17 are
    // mixed into the halves after the last round.
    private static int[] decodeKeys;
    // Starts at 0 from this declaration and is set to 49 by initStatics during class
    // initialization.
    public static int decodeKey = 0;
    // decodeCounterA and decodeCounterB are the counter pair that decryptChars advances while it
    // maps keys and runs rounds; the parity of each new value picks which branch of a loop body
    // runs.
    private static int decodeCounterB;
    private static int decodeCounterA;
    // decodeCounter and decodeSeed play the same role for decodeString, where the parity of
    // loopStep chooses which of two loop bodies handles the next table entry.
    private static int decodeCounter;
    private static int decodeSeed;
    // Only getAutoMigrations touches callCounter and callSeed, and it only ever writes callCounter
    // from the unchanged callSeed.
    private static int callCounter;
    private static int callSeed;
    // Counters that drive the branch checks at the end of the methods below.
    private static int branchSeed;
    private static int branchState;
    // Each of these fields holds one cached DAO, created on first request by the matching
    // accessor. Being volatile, the unlocked first read in each accessor sees a fully constructed
    // object once another thread has stored it.
    private volatile SessionConfigDao _sessionConfigDao;
    private volatile FlowConfigDao _flowConfigDao;
    private volatile DocumentScanDao _documentScanDao;
    private volatile FlowModulesDao _flowModulesDao;
    private volatile SelfieScanDao _selfieScanDao;
    private volatile FaceMatchDao _faceMatchDao;
    private volatile ProcessIdResultDao _processIdResultDao;
    private volatile IdScanResultDao _idScanResultDao;
    private volatile ProcessIdDao _processIdDao;
    private volatile FaceMatchResultDao _faceMatchResultDao;
    private volatile IdScanDao _idScanDao;
    private volatile SelfieScanResultDao _selfieScanResultDao;
    private volatile ModuleTypeDao _moduleTypeDao;
    private volatile DelayedOnboardingDao _delayedOnboardingDao;
    private volatile DocumentScanResultDao _documentScanResultDao;

    static {
        // initStatics() runs before the assignments below. Inside it the four counters read 0 and the two
        // arrays read null, and any value it stores in them is then overwritten. encodedBytes
        // already holds null from its declaration when init() starts.
        initStatics();
        charDecodeIndex = 0;
        charDecodeStep = 1;
        decodeIndex = 0;
        decodeStep = 1;
        // decodeString passes every entry through a cached helper before it reads any slice, so
        // these raw values never appear as text directly. Changing one entry changes every string
        // whose slice covers it.
        encodedChars = new char[]{'\u9385', '\u93ff', '\u93f8', '\u93fb', '\u93f9', '\u93fe', '\u9385', '\u93fd',
                '\u93fe', '\u9381', '\u9381', '\u9386', '\u93fe', '\u93d0', '\u93fb', '\u93fb', '\u93d0', '\u93d7',
                '\u93fa', '\u9381', '\u9380', '\u9381', '\u93f9', '\u93d0', '\u93d5', '\u93d5', '\u93fd', '\u9386',
                '\u93ff', '\u93ff', '\u9382', '\u9382', '\u9397', '\u93ef', '\u93c6', '\u93e9', '\u93f3', '\u93e9',
                '\u93c6', '\u93c7', '\u93c6', '\u93ed', '\u93f6', '\u93ef', '\u93e8', '\u93f0', '\u93f0', '\u93f6',
                '\u93f5', '\u93f7', '\u93f6', '\u93ed', '\u93c0', '\u93ee', '\u93f6', '\u93ef', '\u93ed', '\u93f6',
                '\u93ef', '\u93ee', '\u93f4', '\u93f6', '\u93e8', '\u93e9', '\u9387', '\u93dc', '\u93d3', '\u93de',
                '\u93da', '\u93dd', '\u93d5', '\u93d2', '\u93da', '\u93d8', '\u93da', '\u93c7', '\u93d8', '\u93d8',
                '\u9382', '\u93dd', '\u93d2', '\u93dc', '\u93d3', '\u93de', '\u93da', '\u93dd', '\u93d5', '\u93df',
                '\u93c7', '\u9334', '\u92b5', '\u9348', '\u934b', '\u92b7', '\u934f', '\u9341', '\u9348', '\u92bd',
                '\u92b3', '\u9349', '\u934b', '\u9387', '\u93dd', '\u93d9', '\u93c7', '\u93df', '\u93d2', '\u93da',
                '\u93dd', '\u93d8', '\u93c4', '\u93dc', '\u93d8', '\u93cd', '\u935a', '\u935a', '\u935e', '\u9353',
                '\u9353', '\u935e', '\u935b', '\u9353', '\u9353', '\u935b', '\u9353', '\u9353', '\u935d', '\u9354',
                '\u9351', '\u9350', '\u9352', '\u935d', '\u935e', '\u9355', '\u9359', '\u936b', '\u9351', '\u9357',
                '\u9355', '\u9352', '\u935c', '\u9357', '\u9340', '\u9387', '\u93d7', '\u93d6', '\u93d0', '\u93d6',
                '\u93d2', '\u93d3', '\u93de', '\u93df', '\u93d1', '\u93d7', '\u93dc', '\u93df', '\u93d8', '\u93c0',
                '\u93c4', '\u93c4', '\u9388', '\u9335', '\u933c', '\u9336', '\u9336', '\u9336', '\u9337', '\u9331',
                '\u9334', '\u9331', '\u9330', '\u93c9', '\u93d8', '\u93ea', '\u93d6', '\u93d6', '\u93d2', '\u93d2',
                '\u93f8', '\u93f9', '\u93d2', '\u93de', '\u93dc', '\u93e4', '\u93ee', '\u93c8', '\u93ca', '\u9336',
                '\u9334', '\u9333', '\u933d', '\u93ca', '\u9381', '\u93c6', '\u93c6', '\u93da', '\u93da', '\u93de',
                '\u93cc', '\u933d', '\u933a', '\u9339', '\u9324', '\u9320', '\u933b', '\u9333', '\u9325', '\u932d',
                '\u9327', '\u933b', '\u933d', '\u93d2', '\u93e8', '\u93c0', '\u93c2', '\u93c6', '\u93ed', '\u93d1',
                '\u937d', '\u9305', '\u930f', '\u936a', '\u9350', '\u935c', '\u935a', '\u9352', '\u9355', '\u935d',
                '\u9350', '\u9353', '\u935f', '\u9357', '\u9353', '\u9350', '\u9379', '\u930b', '\u9377', '\u9377',
                '\u9373', '\u9373', '\u9319', '\u931a', '\u9373', '\u938d', '\u93dd', '\u93d5', '\u93d2', '\u93d0',
                '\u93f4', '\u9382', '\u93fa', '\u93e4', '\u93f8', '\u9387', '\u9386', '\u93f8', '\u93f8', '\u93fc',
                '\u93fc', '\u93f0', '\u93e6', '\u93d3', '\u93d3', '\u93d6', '\u93df', '\u9363', '\u936f', '\u936f',
                '\u936b', '\u936b', '\u9371', '\u9372', '\u936b', '\u9357', '\u9355', '\u937d', '\u9367', '\u9343',
                '\u934d', '\u9340', '\u9348', '\u934a', '\u9341', '\u934e', '\u934d', '\u934f', '\u934a', '\u934b',
                '\u92b3', '\u92b7', '\u92b7', '\u9349', '\u9396', '\u93fc', '\u93fc', '\u93f0', '\u93e6', '\u93de',
                '\u93c4', '\u93c4', '\u93c0', '\u93d8', '\u93df', '\u93dc', '\u93d5', '\u93d2', '\u93d0', '\u93dd',
                '\u93c7', '\u93d8', '\u93d0', '\u93dd', '\u93c4', '\u93c5', '\u93dc', '\u93f4', '\u9382', '\u93fa',
                '\u93e4', '\u93f8', '\u9387', '\u9386', '\u93f8', '\u93f6', '\u9331', '\u933d', '\u933d', '\u9339',
                '\u9339', '\u93c7', '\u93c0', '\u9339', '\u9325', '\u933b', '\u93c3', '\u9335', '\u9317', '\u931e',
                '\u931e', '\u9319', '\u9306', '\u931e', '\u931e', '\u9306', '\u931e', '\u931e', '\u9318', '\u9317',
                '\u931c', '\u9313', '\u931d', '\u9318', '\u9319', '\u9301', '\u9305', '\u9305', '\u931f', '\u9358',
                '\u9348', '\u935c', '\u935a', '\u9346', '\u935b', '\u9341', '\u935a', '\u9348', '\u935d', '\u931d',
                '\u9362', '\u936c', '\u936f', '\u937b', '\u931d', '\u937a', '\u9369', '\u937a', '\u9361', '\u937a',
                '\u9379', '\u935d', '\u9343', '\u935e', '\u9331', '\u92ba', '\u92bb', '\u92a1', '\u92a0', '\u92a5',
                '\u92a4', '\u92b8', '\u92ba', '\u92b8', '\u92b9', '\u92b9', '\u935e', '\u9354', '\u934c', '\u934e',
                '\u9342', '\u9369', '\u9368', '\u9342', '\u9342', '\u9346', '\u9346', '\u935a', '\u936d', '\u9351',
                '\u936b', '\u936d', '\u935e', '\u935c', '\u9375', '\u9350', '\u9350', '\u9359', '\u936a', '\u9374',
                '\u92b8', '\u92b2', '\u92b5', '\u92b3', '\u92bc', '\u92b7', '\u934f', '\u9349', '\u92b4', '\u934f',
                '\u9343', '\u92b0', '\u934d', '\u92bb', '\u930c'};
        // The length of this array fixes roundKeys at eighteen entries. decryptChars reads
        // roundKeys[16] and roundKeys[17] after the rounds, so it relies on at least eighteen
        // words being here.
        decodeKeys = new int[]{1650710717, -1171551449, -1643456999, -1304253444, -652883759, 910843492,
                1804548839, 1007314403, -1810256499, -388589944, -1032707059, 707294567, 1221291869, 1846366377,
                1240102773, -36590694, -761024629, -978493917};
    }

    // The counter updates in the accessors below only churn obfuscation state; their results are unused.
    static List getCallbacks(DelayedOnboardingDatabase_Impl instance) {
        // Worked example with decodeIndex at 0: step is 43, so decodeStep becomes 43; loopStep is
        // then 43 + 93 = 136, so decodeIndex becomes 136 % 128 = 8.
        int step = decodeIndex + 43;
        decodeStep = step % 128;
        int modulo = step % 2;
        // Gives static code access to the protected RoomDatabase callbacks list. The same list
        // object is returned, so any change made through it affects this database's callbacks.
        List callbacks = instance.mCallbacks;

        int loopStep = decodeStep + 93;
        decodeIndex = loopStep % 128;
        int loopModulo = loopStep % 2;
        return callbacks;
    }

    static SupportSQLiteDatabase setDatabase(DelayedOnboardingDatabase_Impl instance, SupportSQLiteDatabase database) {
        int step = decodeStep + 69;
        decodeIndex = step % 128;
        int modulo = step % 2;
        // Stores the given database in the inherited mDatabase field, then returns the same object
        // so the caller can keep using it in one expression.
        instance.mDatabase = database;
        int loopStep = decodeIndex + 103;
        decodeStep = loopStep % 128;
        int loopModulo = loopStep % 2;
        return database;
    }

    static List getCallbacksForCreateCheck(DelayedOnboardingDatabase_Impl instance) {
        int step = decodeStep + 77;
        decodeIndex = step % 128;
        int modulo = step % 2 != 0 ? 1 : 0;
        List callbacks = instance.mCallbacks;
        // modulo is 0 only for an even step, which updates decodeStep and returns the list. An odd
        // step reaches the block below, where dereferencing null raises NullPointerException and
        // the catch rethrows it unchanged. For example, decodeStep 51 gives step 128, decodeIndex
        // 0 and an even result, so the list is returned.
        if (modulo == 0) {
            int loopStep = decodeIndex + 121;
            decodeStep = loopStep % 128;
            int loopModulo = loopStep % 2;
            return callbacks;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static List getCallbacksForCreateSize(DelayedOnboardingDatabase_Impl instance) {
        int step = decodeStep + 27;
        decodeIndex = step % 128;
        int modulo = step % 2 != 0 ? 0 : 1;
        List callbacks = instance.mCallbacks;
        // modulo is 1 only for an even step. An odd step reaches the integer division by zero, and
        // its ArithmeticException is rethrown as is.
        if (modulo != 1) {
            try {
                int trap = 16 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int loopStep = decodeStep + 73;
        decodeIndex = loopStep % 128;
        // An even loopStep selects 44 and returns the list; an odd one selects 78 and reaches a
        // second division by zero.
        if ((loopStep % 2 != 0 ? 78 : 44) != 78) {
            return callbacks;
        }
        try {
            int trap = 97 / 0;
            return callbacks;
        } catch (Throwable e) {
            throw e;
        }
    }

    static List getCallbacksForCreateEntry(DelayedOnboardingDatabase_Impl instance) {
        int step = decodeStep + 57;
        decodeIndex = step % 128;
        int modulo = step % 2;
        List callbacks = instance.mCallbacks;
        int loopStep = decodeIndex + 13;
        decodeStep = loopStep % 128;
        // An odd loopStep picks 35 and returns the list; an even one picks 20 and reaches the null
        // dereference.
        if ((loopStep % 2 == 0 ? 20 : 35) != 20) {
            return callbacks;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static List getCallbacksForMigrationCheck(DelayedOnboardingDatabase_Impl instance) {
        int step = decodeIndex + 11;
        decodeStep = step % 128;
        int modulo = step % 2 == 0 ? 0 : 1;
        List callbacks = instance.mCallbacks;
        // This check runs the other way from getCallbacksForCreateSize: an even step leaves modulo
        // at 0 and hits the division by zero, while an odd step continues on to the return.
        if (modulo != 1) {
            try {
                int trap = 34 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int loopStep = decodeIndex + 65;
        decodeStep = loopStep % 128;
        int loopModulo = loopStep % 2;
        return callbacks;
    }

    static List getCallbacksForMigrationSize(DelayedOnboardingDatabase_Impl instance) {
        int step = decodeStep + 103;
        decodeIndex = step % 128;
        int modulo = step % 2;
        List callbacks = instance.mCallbacks;
        // Both updates write decodeIndex from the unchanged decodeStep, so only the second value,
        // (decodeStep + 41) % 128, remains. This method has no throwing path.
        int loopStep = decodeStep + 41;
        decodeIndex = loopStep % 128;
        int loopModulo = loopStep % 2;
        return callbacks;
    }

    static List getCallbacksForMigrationEntry(DelayedOnboardingDatabase_Impl instance) {
        int step = decodeStep + 113;
        decodeIndex = step % 128;
        int modulo = step % 2 != 0 ? 1 : 0;
        List callbacks = instance.mCallbacks;
        // An odd step goes straight to the null dereference further down. An even step updates
        // decodeStep first, then returns for an odd loopStep (71) and throws NullPointerException
        // for an even one (82).
        if (modulo == 0) {
            int loopStep = decodeIndex + 35;
            decodeStep = loopStep % 128;
            if ((loopStep % 2 == 0 ? 82 : 71) != 82) {
                return callbacks;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static List getCallbacksForOpenCheck(DelayedOnboardingDatabase_Impl instance) {
        int step = decodeStep + 77;
        decodeIndex = step % 128;
        int modulo = step % 2;
        int zero = 0;
        int flag = modulo != 0 ? 1 : 0;
        List callbacks = instance.mCallbacks;
        // An odd step sets flag to 1 and reaches the null dereference below. Otherwise an odd
        // loopStep yields 66 and returns the list, and an even one yields zero and throws.
        if (flag != 1) {
            int loopStep = decodeIndex + 105;
            decodeStep = loopStep % 128;
            if ((loopStep % 2 != 0 ? 66 : zero) != 0) {
                return callbacks;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static void initInvalidationTracker(DelayedOnboardingDatabase_Impl instance, SupportSQLiteDatabase database) {
        int step = decodeStep + 69;
        decodeIndex = step % 128;
        int modulo = step % 2 != 0 ? 0 : 1;
        // The tracker is initialized on the given database before the parity check, so that work
        // is already done even when the method then throws. An even step returns; an odd one
        // dereferences null.
        instance.internalInitInvalidationTracker(database);
        if (modulo != 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static List getCallbacksForOpenSize(DelayedOnboardingDatabase_Impl instance) {
        int step = decodeStep + 53;
        decodeIndex = step % 128;
        int modulo = step % 2;
        List callbacks = instance.mCallbacks;
        // Like getCallbacks, this returns mCallbacks on every call and has no throwing path.
        int loopStep = decodeIndex + 111;
        decodeStep = loopStep % 128;
        int loopModulo = loopStep % 2;
        return callbacks;
    }

    @java.lang.Override()
    protected final androidx.room.InvalidationTracker createInvalidationTracker() {
        int zero = 0;
        // Both maps are empty, so the tracker gets no shadow tables and no views; only the names
        // collected in tableNames are observed.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        Object companion = InvalidationTracker.Companion;
        // The array has fifteen slots, filled in the order the names are decoded below. Each name
        // is interned, so equal names share one String instance.
        String[] tableNames = new String[15];
        int[] key0 = {};
        // decryptChars keeps only count0 characters of its output. With a touch slop below 256 the
        // shift gives 0, so count0 is 18.
        int count0 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 18;
        Object[] out0 = new Object[1];
        decryptChars(key0, count0, out0);
        tableNames[0] = ((String) out0[0]).intern();
        int[] key1 = {};
        Object[] out1 = new Object[1];
        // These names come from slices of encodedChars rather than from int blocks; the boolean
        // argument chooses whether the slice is reversed after unmasking.
        decodeString("", true, key1, out1);
        tableNames[1] = ((String) out1[0]).intern();
        int[] key2 = {};
        Object[] out2 = new Object[1];
        decodeString("", true, key2, out2);
        tableNames[2] = ((String) out2[0]).intern();
        int[] key3 = {};
        Object[] out3 = new Object[1];
        decodeString("", false, key3, out3);
        tableNames[3] = ((String) out3[0]).intern();
        int[] key4 = {};
        Object[] out4 = new Object[1];
        decodeString("", false, key4, out4);
        tableNames[4] = ((String) out4[0]).intern();
        int[] key5 = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The signum of the timeout is subtracted, so a positive timeout gives 7 and a zero
        // timeout gives 8.
        int count5 = 8 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] out5 = new Object[1];
        decryptChars(key5, count5, out5);
        tableNames[5] = ((String) out5[0]).intern();
        int[] key6 = {};
        // Thread priorities lie in -20..19, so priority + 20 is 0..39 and shifting that right by 6
        // gives 0, leaving 14.
        int count6 = 14 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] out6 = new Object[1];
        decryptChars(key6, count6, out6);
        tableNames[6] = ((String) out6[0]).intern();
        int[] key7 = {};
        float minVolume = AudioTrack.getMinVolume();
        // A minimum volume of 0.0 gives a signum of 0 and a count of 10; a positive minimum would
        // give 9.
        int count7 = 10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] out7 = new Object[1];
        decryptChars(key7, count7, out7);
        tableNames[7] = ((String) out7[0]).intern();
        int[] key8 = {};
        // combineMeasuredStates(0, 0) ORs two zero states, so count8 is 17.
        int count8 = 17 - View.combineMeasuredStates(0, 0);
        Object[] out8 = new Object[1];
        decryptChars(key8, count8, out8);
        tableNames[8] = ((String) out8[0]).intern();
        int[] key9 = {};
        // lastIndexOf finds no '0' in an empty string and returns -1, so count9 is 13.
        int count9 = TextUtils.lastIndexOf("", '0', 0, 0) + 14;
        Object[] out9 = new Object[1];
        decryptChars(key9, count9, out9);
        tableNames[9] = ((String) out9[0]).intern();
        int[] key10 = {};
        Object[] out10 = new Object[1];
        decodeString("", false, key10, out10);
        tableNames[10] = ((String) out10[0]).intern();
        int[] key11 = {};
        // The long-press timeout shifted right by 16 is 0 for any timeout under 65536 ms, so
        // count11 is 11.
        int count11 = 11 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] out11 = new Object[1];
        decryptChars(key11, count11, out11);
        tableNames[11] = ((String) out11[0]).intern();
        int[] key12 = {};
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the signum term is 0 and count12 is 18.
        int count12 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 18;
        Object[] out12 = new Object[1];
        decryptChars(key12, count12, out12);
        tableNames[12] = ((String) out12[0]).intern();
        int[] key13 = {};
        Object[] out13 = new Object[1];
        // decodeString accepts null for the flag string; with null it skips the per-character
        // unmask stage.
        decodeString(null, true, key13, out13);
        tableNames[13] = ((String) out13[0]).intern();
        int[] key14 = {};
        Object[] out14 = new Object[1];
        decodeString("", false, key14, out14);
        tableNames[14] = ((String) out14[0]).intern();
        // The tracker is built from this database and the fifteen names. The branch that follows
        // returns it when the new value is odd and throws NullPointerException when it is even.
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
        // Room's main-thread guard runs before getWritableDatabase, so a rejected call fails
        // before the database is touched.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All fifteen statements share one transaction. A failure in any of them skips
            // setTransactionSuccessful, so endTransaction in the catch rolls them all back
            // together.
            super.beginTransaction();
            int[] key0 = {};
            Object[] out0 = new Object[1];
            decodeString("", false, key0, out0);
            _db.execSQL(((String) out0[0]).intern());
            int[] key1 = {};
            // '0' has no mirror character, so getMirror returns it unchanged (48) and count1 is 76
            // - 48 = 28.
            int count1 = 76 - AndroidCharacter.getMirror('0');
            Object[] out1 = new Object[1];
            decryptChars(key1, count1, out1);
            _db.execSQL(((String) out1[0]).intern());
            int[] key2 = {};
            Object[] out2 = new Object[1];
            decodeString("", true, key2, out2);
            _db.execSQL(((String) out2[0]).intern());
            int[] key3 = {};
            // The long-press timeout shifted right by 16 is 0 below 65536 ms, giving a count of
            // 26.
            int count3 = (ViewConfiguration.getLongPressTimeout() >> 16) + 26;
            Object[] out3 = new Object[1];
            decryptChars(key3, count3, out3);
            _db.execSQL(((String) out3[0]).intern());
            int[] key4 = {};
            Object[] out4 = new Object[1];
            decodeString("", false, key4, out4);
            _db.execSQL(((String) out4[0]).intern());
            int[] key5 = {};
            Object[] out5 = new Object[1];
            decodeString("", true, key5, out5);
            _db.execSQL(((String) out5[0]).intern());
            int[] key6 = {};
            Object[] out6 = new Object[1];
            decodeString("", false, key6, out6);
            _db.execSQL(((String) out6[0]).intern());
            int[] key7 = {};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // Elapsed time since boot is positive on a running device, so the signum adds 1 and
            // count7 is 24.
            int count7 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 23;
            Object[] out7 = new Object[1];
            decryptChars(key7, count7, out7);
            _db.execSQL(((String) out7[0]).intern());
            int[] key8 = {};
            Object[] out8 = new Object[1];
            decodeString("", true, key8, out8);
            _db.execSQL(((String) out8[0]).intern());
            int[] key9 = {};
            // Thread ids below 2^22 shift to 0, leaving a count of 27.
            int count9 = (android.os.Process.myTid() >> 22) + 27;
            Object[] out9 = new Object[1];
            decryptChars(key9, count9, out9);
            _db.execSQL(((String) out9[0]).intern());
            int[] key10 = {};
            Object[] out10 = new Object[1];
            decodeString("", false, key10, out10);
            _db.execSQL(((String) out10[0]).intern());
            int[] key11 = {};
            Object[] out11 = new Object[1];
            decodeString(null, true, key11, out11);
            _db.execSQL(((String) out11[0]).intern());
            int[] key12 = {};
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // A positive CPU time gives 32; a zero reading would give 31.
            int count12 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 31;
            Object[] out12 = new Object[1];
            decryptChars(key12, count12, out12);
            _db.execSQL(((String) out12[0]).intern());
            int[] key13 = {};
            Object[] out13 = new Object[1];
            decodeString("", true, key13, out13);
            _db.execSQL(((String) out13[0]).intern());
            int[] key14 = {};
            // Packed position 0 has its type bit clear, so getPackedPositionType reports a group
            // (0) and count14 is 31.
            int count14 = ExpandableListView.getPackedPositionType(0L) + 31;
            Object[] out14 = new Object[1];
            decryptChars(key14, count14, out14);
            _db.execSQL(((String) out14[0]).intern());
            // Success is marked only after the last statement, so a partial clear is not
            // committed.
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            // The transaction is ended first, so the follow-up statements run outside it. The
            // decoded query's result is not read, so its cursor is closed at once.
            super.endTransaction();
            int[] queryKey = {};
            Object[] queryOut = new Object[1];
            decodeString(null, true, queryKey, queryOut);
            _db.query(((String) queryOut[0]).intern()).close();
            // The extra statement runs only when no enclosing transaction remains open on this
            // connection, for instance when clearAllTables was not itself called inside one.
            if (!_db.inTransaction()) {
                int[] cleanupKey = {};
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the count is
                // -16777210 + 16777216 = 6.
                int cleanupCount = -16777210 - Color.rgb(0, 0, 0);
                Object[] cleanupOut = new Object[1];
                decryptChars(cleanupKey, cleanupCount, cleanupOut);
                _db.execSQL(((String) cleanupOut[0]).intern());
            }
            // The original failure is rethrown after the cleanup, so callers still see why the
            // clear failed.
            throw e;
        }
        // The success path repeats the same follow-up: it ends the committed transaction, runs the
        // decoded query and then considers the extra statement.
        super.endTransaction();
        int[] queryKey = {};
        Object[] queryOut = new Object[1];
        decodeString(null, true, queryKey, queryOut);
        _db.query(((String) queryOut[0]).intern()).close();
        // The value 87 means no transaction is open, so the extra statement runs; 8 skips it and
        // the method returns without further work.
        if ((!_db.inTransaction() ? 87 : 8) != 8) {
            int branch = branchState + 23;
            branchSeed = branch % 128;
            Object cleanupSql;
            // An even branch value takes the first block, whose count getDeadChar(0, 0) + 6 is 6
            // when no dead-key composition exists, the same count as the failure path. An odd
            // value takes the second block.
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
            // An odd value returns normally; an even one reaches the null dereference even though
            // the statement has already run.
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
        // The keys are the DAO interfaces and the values are the converter classes each generated
        // implementation reports it needs. Room reads this map when it checks the converters
        // supplied for the DAOs.
        AbstractMap map = new HashMap<>();
        map.put(DelayedOnboardingDao.class, DelayedOnboardingDao_Impl.getRequiredConverters());
        map.put(FlowConfigDao.class, FlowConfigDao_Impl.getRequiredConverters());
        map.put(SessionConfigDao.class, SessionConfigDao_Impl.getRequiredConverters());
        map.put(ModuleTypeDao.class, ModuleTypeDao_Impl.getRequiredConverters());
        map.put(FlowModulesDao.class, FlowModulesDao_Impl.getRequiredConverters());
        map.put(IdScanDao.class, IdScanDao_Impl.getRequiredConverters());
        map.put(IdScanResultDao.class, IdScanResultDao_Impl.getRequiredConverters());
        map.put(ProcessIdDao.class, ProcessIdDao_Impl.getRequiredConverters());
        map.put(ProcessIdResultDao.class, ProcessIdResultDao_Impl.getRequiredConverters());
        map.put(DocumentScanDao.class, DocumentScanDao_Impl.getRequiredConverters());
        map.put(DocumentScanResultDao.class, DocumentScanResultDao_Impl.getRequiredConverters());
        map.put(SelfieScanDao.class, SelfieScanDao_Impl.getRequiredConverters());
        map.put(SelfieScanResultDao.class, SelfieScanResultDao_Impl.getRequiredConverters());
        map.put(FaceMatchDao.class, FaceMatchDao_Impl.getRequiredConverters());
        map.put(FaceMatchResultDao.class, FaceMatchResultDao_Impl.getRequiredConverters());
        // An odd branch value returns the map; an even one throws NullPointerException, so the
        // outcome also depends on branchSeed at call time.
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
        // No auto-migration specs are required, so the set stays empty; it is returned only when
        // the branch value is odd.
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

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The spec map argument is not read. Arrays.asList over an empty array gives a fixed-size
    // empty list, so adding to it throws UnsupportedOperationException.
    int step = callSeed + 63;
    callCounter = step % 128;
    List<Migration> migrations = Arrays.asList(new Migration[0]);
    step = callSeed + 109;
    callCounter = step % 128;
    return migrations;
  }

  @Override
  public final DelayedOnboardingDao delayedOnboardingDao() {
    // Double-checked locking: the unlocked read serves every call after the first, and the lock
    // serializes creation. The second null check inside the lock stops a thread that waited there
    // from replacing the DAO another thread has just built. The DAO receives this database, so its
    // queries run against it.
    if (_delayedOnboardingDao != null) {
      return _delayedOnboardingDao;
    } else {
      synchronized(this) {
        if(_delayedOnboardingDao == null) {
          _delayedOnboardingDao = new DelayedOnboardingDao_Impl(this);
        }
        return _delayedOnboardingDao;
      }
    }
  }

  @Override
  public final FlowConfigDao flowConfigDao() {
    // This accessor follows the same lazy pattern. The lock is this database object, shared by all
    // fifteen accessors, so creating one DAO briefly blocks the creation of any other.
    if (_flowConfigDao != null) {
      return _flowConfigDao;
    } else {
      synchronized(this) {
        if(_flowConfigDao == null) {
          _flowConfigDao = new FlowConfigDao_Impl(this);
        }
        return _flowConfigDao;
      }
    }
  }

  @Override
  public final SessionConfigDao sessionConfigDao() {
    // Once created, the same instance is returned on every call, so callers may keep the
    // reference.
    if (_sessionConfigDao != null) {
      return _sessionConfigDao;
    } else {
      synchronized(this) {
        if(_sessionConfigDao == null) {
          _sessionConfigDao = new SessionConfigDao_Impl(this);
        }
        return _sessionConfigDao;
      }
    }
  }

  @Override
  public final ModuleTypeDao moduleTypeDao() {
    if (_moduleTypeDao != null) {
      return _moduleTypeDao;
    } else {
      synchronized(this) {
        if(_moduleTypeDao == null) {
          _moduleTypeDao = new ModuleTypeDao_Impl(this);
        }
        return _moduleTypeDao;
      }
    }
  }

  @Override
  public final FlowModulesDao flowModuleDao() {
    // The accessor is named flowModuleDao but fills the _flowModulesDao field with a
    // FlowModulesDao_Impl.
    if (_flowModulesDao != null) {
      return _flowModulesDao;
    } else {
      synchronized(this) {
        if(_flowModulesDao == null) {
          _flowModulesDao = new FlowModulesDao_Impl(this);
        }
        return _flowModulesDao;
      }
    }
  }

  @Override
  public final IdScanDao idScanDao() {
    if (_idScanDao != null) {
      return _idScanDao;
    } else {
      synchronized(this) {
        if(_idScanDao == null) {
          _idScanDao = new IdScanDao_Impl(this);
        }
        return _idScanDao;
      }
    }
  }

  @Override
  public final IdScanResultDao idScanResultDao() {
    if (_idScanResultDao != null) {
      return _idScanResultDao;
    } else {
      synchronized(this) {
        if(_idScanResultDao == null) {
          _idScanResultDao = new IdScanResultDao_Impl(this);
        }
        return _idScanResultDao;
      }
    }
  }

  @Override
  public final ProcessIdDao processIdDao() {
    if (_processIdDao != null) {
      return _processIdDao;
    } else {
      synchronized(this) {
        if(_processIdDao == null) {
          _processIdDao = new ProcessIdDao_Impl(this);
        }
        return _processIdDao;
      }
    }
  }

  @Override
  public final ProcessIdResultDao processIdResultDao() {
    if (_processIdResultDao != null) {
      return _processIdResultDao;
    } else {
      synchronized(this) {
        if(_processIdResultDao == null) {
          _processIdResultDao = new ProcessIdResultDao_Impl(this);
        }
        return _processIdResultDao;
      }
    }
  }

  @Override
  public final DocumentScanDao documentScanDao() {
    if (_documentScanDao != null) {
      return _documentScanDao;
    } else {
      synchronized(this) {
        if(_documentScanDao == null) {
          _documentScanDao = new DocumentScanDao_Impl(this);
        }
        return _documentScanDao;
      }
    }
  }

  @Override
  public final DocumentScanResultDao documentScanResultDao() {
    if (_documentScanResultDao != null) {
      return _documentScanResultDao;
    } else {
      synchronized(this) {
        if(_documentScanResultDao == null) {
          _documentScanResultDao = new DocumentScanResultDao_Impl(this);
        }
        return _documentScanResultDao;
      }
    }
  }

  @Override
  public final SelfieScanDao selfieScanDao() {
    if (_selfieScanDao != null) {
      return _selfieScanDao;
    } else {
      synchronized(this) {
        if(_selfieScanDao == null) {
          _selfieScanDao = new SelfieScanDao_Impl(this);
        }
        return _selfieScanDao;
      }
    }
  }

  @Override
  public final SelfieScanResultDao selfieScanResultDao() {
    if (_selfieScanResultDao != null) {
      return _selfieScanResultDao;
    } else {
      synchronized(this) {
        if(_selfieScanResultDao == null) {
          _selfieScanResultDao = new SelfieScanResultDao_Impl(this);
        }
        return _selfieScanResultDao;
      }
    }
  }

  @Override
  public final FaceMatchDao faceMatchDao() {
    if (_faceMatchDao != null) {
      return _faceMatchDao;
    } else {
      synchronized(this) {
        if(_faceMatchDao == null) {
          _faceMatchDao = new FaceMatchDao_Impl(this);
        }
        return _faceMatchDao;
      }
    }
  }

  @Override
  public final FaceMatchResultDao faceMatchResultDao() {
    if (_faceMatchResultDao != null) {
      return _faceMatchResultDao;
    } else {
      synchronized(this) {
        if(_faceMatchResultDao == null) {
          _faceMatchResultDao = new FaceMatchResultDao_Impl(this);
        }
        return _faceMatchResultDao;
      }
    }
  }

  // Decodes a slice of the encoded character table and stores the text in out[0].
  private static void decodeString(String flags, boolean reverse, int[] params, Object[] out) {
    try {
      int step = decodeSeed + 87;
      decodeCounter = step % 128;
      // A non-null flag string becomes its ISO-8859-1 bytes, one per output character. With null,
      // the cast of null succeeds and flagBytes stays null, which skips the unmask stage below.
      byte[] flagBytes = (byte[]) ((flags != null ? 0 : 1) == 0 ? flags.getBytes("ISO-8859-1") : flags);
      DecodeCounter counter = new DecodeCounter();
      // params needs at least four entries: the start of the slice in the table, its length, a
      // value subtracted from every character, and a left rotation count.
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] table = DelayedOnboardingDatabase_Impl.encodedChars;
      // When the table is present, every entry is first mapped through the static helper method
      // "d"(int), which returns a Character. That helper is found by reflection and cached in
      // Lookup.methodCache under 1641158699.
      if ((table != null ? 12 : 55) != 55) {
        int tableLength = table.length;
        char[] decodedTable = new char[tableLength];
        int index = 0;
        while (index < tableLength) {
          int loopStep = decodeSeed + 117;
          decodeCounter = loopStep % 128;
          if ((loopStep % 2 != 0 ? 0 : 1) != 1) {
            char encoded = table[index];
            char decoded;
            try {
              Object[] args = {(int) encoded};
              Object method = Lookup.methodCache.get(1641158699);
              if (method == null) {
                // The class and method are resolved only on a cache miss; every later call reuses
                // the stored Method object.
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char classKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                int classLength = (byte) KeyEvent.getModifierMetaStateMask() + 28;
                float minVolume = AudioTrack.getMinVolume();
                method = ((Class) Lookup.loadClass(classKey, classLength,
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1378))
                    .getMethod("d", int.class);
                Lookup.methodCache.put(1641158699, method);
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // Method.invoke wraps anything the helper throws in an InvocationTargetException.
              // Rethrowing getCause surfaces the helper's own exception, while a failure with no
              // cause, such as a failed lookup, is rethrown as is.
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decodedTable[index] = decoded;
            index--;
          } else {
            char encoded = table[index];
            char decoded;
            try {
              Object[] args = {(int) encoded};
              Object method = Lookup.methodCache.get(1641158699);
              if (method == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                method = ((Class) Lookup.loadClass((char) (1
                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                    26 - TextUtils.lastIndexOf("", '0', 0), 1378 - KeyEvent.getDeadChar(0, 0)))
                    .getMethod("d", int.class);
                Lookup.methodCache.put(1641158699, method);
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decodedTable[index] = decoded;
            // This branch, taken for an even loopStep, decodes table[index] with the same cached
            // helper and advances to the next entry.
            index++;
          }
        }
        // The decoded copy replaces the raw table for this call only. encodedChars itself is left
        // unchanged, so every call repeats the full decode.
        table = decodedTable;
      }
      char[] chars = new char[length];
      // Copies the slice from offset to offset + length - 1; for example, offset 10 and length 5
      // take entries 10 through 14. A slice past the end of the table makes arraycopy throw.
      System.arraycopy(table, offset, chars, 0, length);
      // The unmask stage maps each character through one of two cached two-argument helpers. A
      // flag byte of 1 selects "b" and any other value selects "a". flagBytes must be at least
      // length long.
      if (flagBytes != null) {
        int flagStep = decodeSeed + 15;
        decodeCounter = flagStep % 128;
        char[] unmasked = new char[length];
        counter.position = 0;
        char previous = '\0';
        while (true) {
          if ((counter.position < length ? 12 : 32) != 12) {
            chars = unmasked;
            break;
          }
          int maskStep = decodeCounter + 95;
          decodeSeed = maskStep % 128;
          if (flagBytes[counter.position] == 1) {
            int position = counter.position;
            char current = chars[counter.position];
            char decoded;
            try {
              Object[] args = new Object[2];
              args[1] = (int) previous;
              // The helper gets the current character and the previously unmasked one, so each
              // output character depends on the one before it; the chain starts from '\0'.
              args[0] = (int) current;
              Object method = Lookup.methodCache.get(1351367547);
              if (method == null) {
                method = ((Class) Lookup.loadClass((char) (View.MeasureSpec.makeMeasureSpec(0, 0)
                    + 48301), KeyEvent.keyCodeFromString("") + 33,
                    1592 - Drawable.resolveOpacity(0, 0))).getMethod("b", int.class, int.class);
                Lookup.methodCache.put(1351367547, method);
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            unmasked[position] = decoded;
          } else {
            int position = counter.position;
            char current = chars[counter.position];
            char decoded;
            try {
              Object[] args = new Object[2];
              args[1] = (int) previous;
              args[0] = (int) current;
              Object method = Lookup.methodCache.get(1415100984);
              if (method == null) {
                char classKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                float pointLength = PointF.length(0.0F, 0.0F);
                method = ((Class) Lookup.loadClass(classKey,
                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 39,
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1440))
                    .getMethod("a", int.class, int.class);
                Lookup.methodCache.put(1415100984, method);
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            unmasked[position] = decoded;
          }
          // The unmasked value, not the raw one, is carried forward as previous.
          previous = unmasked[counter.position];
          try {
            Object[] args = new Object[2];
            // The loop ends only if this helper moves counter.position forward, since nothing else
            // in the loop changes it. The helper's method name comes from decryptBytes.
            args[1] = counter;
            args[0] = counter;
            Object method = Lookup.methodCache.get(169816153);
            if (method == null) {
              long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
              Class counterClass = (Class) Lookup.loadClass((char) (34851
                  - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                  (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 43,
                  (ViewConfiguration.getDoubleTapTimeout() >> 16) + 694);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              Object[] nameOut = new Object[1];
              decryptBytes(zero, zeroCopy, (byte) zeroCopy, nameOut);
              method = counterClass.getMethod((String) nameOut[0], Object.class, Object.class);
              Lookup.methodCache.put(169816153, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
      }
      // Left rotation by rotation places. For example, "abcde" with rotation 2 has head 3: "ab"
      // moves to positions 3 and 4 and "cde" to positions 0 to 2, giving "cdeab". rotation must
      // not exceed length.
      if ((rotation > 0 ? 31 : 26) != 26) {
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        int head = length - rotation;
        System.arraycopy(copy, 0, chars, head, rotation);
        System.arraycopy(copy, rotation, chars, 0, head);
      }
      // Reversal maps position i to length - 1 - i, so "abc" becomes "cba". It runs after rotation
      // and before the shift.
      if ((reverse ? 96 : 61) != 61) {
        int reverseStep = decodeCounter + 13;
        decodeSeed = reverseStep % 128;
        char[] reversed;
        if ((reverseStep % 2 == 0 ? 77 : 4) != 77) {
          reversed = new char[length];
          counter.position = 0;
        } else {
          reversed = new char[length];
          counter.position = 1;
        }
        while ((counter.position < length ? 1 : 0) == 1) {
          reversed[counter.position] = chars[length - counter.position - 1];
          counter.position++;
        }
        chars = reversed;
      }
      // The shift subtracts params[2] from each character code; for example 'e' (101) with a shift
      // of 2 becomes 'c' (99). A shift of zero or less leaves the characters unchanged.
      if (shift > 0) {
        int index = 0;
        while (true) {
          counter.position = index;
          if (counter.position >= length) {
            break;
          }
          chars[counter.position] = (char) (chars[counter.position] - params[2]);
          index = counter.position + 1;
        }
      }
      // The result is passed back through out[0]; every caller interns it before use.
      out[0] = new String(chars);
    } catch (Throwable error) {
      // Checked exceptions such as UnsupportedEncodingException, or anything the helpers throw,
      // leave this method unwrapped, even though it declares none.
      throw sneakyThrow(error);
    }
  }

    // Decodes a string packed as int pairs with a Feistel-style block cipher whose
    // helper steps are looked up reflectively and cached.
    private static void decryptChars(int[] data, int charCount, Object[] out) {
        try {
            // CipherState carries the block index and the left and right 32-bit halves from round
            // to round; it is handed to the reflective helpers together with the round values.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each input int yields two chars, so output holds data.length * 2 of them before it
            // is cut to charCount.
            char[] output = new char[data.length * 2];
            int[] keys = decodeKeys;
            // First pass over decodeKeys: each word is mapped through a reflectively found helper
            // into a fresh array, so decodeKeys keeps its raw values between calls.
            if (keys != null) {
                int keyCount = keys.length;
                int[] decoded = new int[keyCount];
                int i = 0;
                while (true) {
                    if (i >= keyCount) {
                        decodeCounterA = (decodeCounterB + 57) % 128;
                        keys = decoded;
                        break;
                    }
                    int key = keys[i];
                    int intValue;
                    try {
                        Object[] args = {key};
                        // Lookups go through ReflectionCache.methodCache keyed by a fixed int, so
                        // the class load and getMethod run only on the first miss.
                        Object method = ReflectionCache.methodCache.get(1723873356);
                        if (method == null) {
                            char c = (char) ExpandableListView.getPackedPositionGroup(0L);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class helperClass = (Class) ReflectionCache.loadClass(c,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 49,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 792);
                            // The helper's method name is built by decryptBytes rather than
                            // written out, then resolved once and cached together with the Method.
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 2);
                            Object[] name = new Object[1];
                            decryptBytes(b, b1, (byte) (b1 - 2), name);
                            method = helperClass.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(1723873356, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[i] = intValue;
                    i++;
                }
            }
            // roundKeys takes its size from the first mapped array and its contents from the
            // second pass over decodeKeys below. Both passes apply the same cached helper to the
            // same eighteen words.
            int keyLength = keys.length;
            int[] roundKeys = new int[keyLength];
            int[] sourceKeys = decodeKeys;
            if (sourceKeys != null) {
                int sourceLength = sourceKeys.length;
                int[] decoded = new int[sourceLength];
                int i = 0;
                while (i < sourceLength) {
                    int counter = decodeCounterB + 61;
                    decodeCounterA = counter % 128;
                    if (counter % 2 == 0) {
                        int key = sourceKeys[i];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methodCache.get(1723873356);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("", "", 0,
                                        0), Color.argb(0, 0, 0, 0) + 50,
                                        (byte) KeyEvent.getModifierMetaStateMask() + 793);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 2);
                                Object[] name = new Object[1];
                                decryptBytes(b, b1, (byte) (b1 - 2), name);
                                method = helperClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(1723873356, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[i] = intValue;
                        i >>>= 0;
                    } else {
                        int key = sourceKeys[i];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methodCache.get(1723873356);
                            if (method == null) {
                                char c = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                int classNameLength = KeyEvent.normalizeMetaState(0) + 50;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class helperClass = (Class) ReflectionCache.loadClass(c, classNameLength,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 791);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 2);
                                Object[] name = new Object[1];
                                decryptBytes(b, b1, (byte) (b1 - 2), name);
                                method = helperClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(1723873356, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[i] = intValue;
                        i++;
                    }
                }
                decodeCounterB = (decodeCounterA + 93) % 128;
                sourceKeys = decoded;
            }
            // Only keyLength entries are copied, so roundKeys ends up holding the eighteen mapped
            // words while decodeKeys stays as it was.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength);
            state.index = 0;
            // Blocks are read two ints at a time, so data needs an even number of entries or
            // data[index + 1] goes out of range.
            while (state.index < data.length) {
                // Each int is split into its high and low 16-bit halves as chars, and each pair is
                // joined back into a 32-bit half. For example, 0x12345678 gives the chars 0x1234
                // and 0x5678, which recombine to 0x12345678.
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // CipherState.permuteKeys is applied to roundKeys before the rounds and again
                // after the block is stored. Because roundKeys persists across blocks, its effect
                // carries from one block to the next.
                CipherState.permuteKeys(roundKeys);
                int round = 0;
                while (round < 16) {
                    int counter = decodeCounterA + 107;
                    decodeCounterB = counter % 128;
                    if (counter % 2 != 0) {
                        state.left &= roundKeys[round];
                        int mixed = CipherState.roundFunction(state.left);
                        int intValue;
                        try {
                            Object[] args = {state, mixed, state, state};
                            Object method = ReflectionCache.methodCache.get(-629051312);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) TextUtils.getTrimmedLength(""),
                                        35 - TextUtils.getOffsetAfter("", 0), 1405 - Color.alpha(0)))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(-629051312, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        state.left = state.right;
                        state.right = intValue;
                        round += 56;
                        continue;
                    }
                    // Each round XORs the left half with that round's key, mixes it with
                    // roundFunction, and combines the result with the state through the cached
                    // helper. The halves then shift, so the new value becomes the right half.
                    state.left ^= roundKeys[round];
                    int mixed = CipherState.roundFunction(state.left);
                    int intValue;
                    try {
                        Object[] args = {state, mixed, state, state};
                        Object method = ReflectionCache.methodCache.get(-629051312);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 35, 1405 - KeyEvent.normalizeMetaState(0)))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-629051312, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = intValue;
                    round++;
                }
                // The final swap reverses the exchange made by the last round. Keys 16 and 17 are
                // then XORed into the right and left halves.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                int leftOut = state.left;
                int rightOut = state.right;
                // The unsigned shifts and char casts split each half back into two 16-bit chars,
                // high part first.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                CipherState.permuteKeys(roundKeys);
                // Four chars per block are written starting at index * 2. If the index advances by
                // two per block, data[0..1] fills output[0..3] and data[2..3] fills output[4..7].
                output[state.index * 2] = block[0];
                output[state.index * 2 + 1] = block[1];
                output[state.index * 2 + 2] = block[2];
                output[state.index * 2 + 3] = block[3];
                try {
                    // The loop ends only if this helper moves state.index forward, because nothing
                    // else inside the loop changes it.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(1011421517);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass((char) (29755 - Color.blue(0)),
                                ExpandableListView.getPackedPositionChild(0L) + 38,
                                ImageFormat.getBitsPerPixel(0) + 287);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 5);
                        Object[] name = new Object[1];
                        decryptBytes(b, b1, (byte) (b1 - 5), name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1011421517, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first charCount characters are kept, dropping the rest of the last block.
            // For example, three blocks give twelve chars, and a charCount of 10 keeps ten of
            // them. charCount must not exceed data.length * 2.
            out[0] = new String(output, 0, charCount);
        } catch (Throwable undeclared) {
            // Anything thrown by the helpers or by array access leaves this method without
            // wrapping.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a short string from the encoded byte table by running differences.
    private static void decryptBytes(int halfLength, int seed, short offset, Object[] out) {
        // Reading starts four bytes into the table and moves two bytes per offset step; for
        // example, offset 3 starts at source[10].
        int position = offset * 2 + 4;
        // The result always has an odd length: a halfLength of 3 gives 7 bytes, and value then
        // marks the last index, 6.
        int length = halfLength * 2 + 1;
        byte[] source = encodedBytes;
        // The first byte is seed + 99, truncated to a byte when stored.
        int start = seed + 99;
        byte[] result = new byte[length];
        int value = length - 1;
        decode: {
            int delta;
            int nextIndex;
            int lastIndex;
            if (source == null) {
                delta = start;
                nextIndex = 0;
                lastIndex = value;
            } else {
                int index = 0;
                // With a table present, the first byte is written straight from start, and a
                // one-byte result stops here without reading the table.
                result[index] = (byte) start;
                nextIndex = index + 1;
                if (index == value) {
                    break decode;
                }
                // Each later byte is the previous one minus the next table entry, result[k] =
                // result[k-1] - source[offset * 2 + 4 + k - 1]. Because only the low eight bits
                // are stored, the arithmetic wraps.
                delta = source[position];
                lastIndex = value;
                value = start;
            }
            while (true) {
                position++;
                int index = nextIndex;
                value += -delta;
                result[index] = (byte) value;
                nextIndex = index + 1;
                if (index == lastIndex) {
                    break;
                }
                delta = source[position];
            }
        }
        // String(byte[], int) with 0 gives each char a zero high byte and the stored byte, read as
        // unsigned, as its low byte, so every char lies in 0..255.
        out[0] = new String(result, 0);
    }

    static void initStatics() {
        // The static initializer calls this first. Of these two values only encodedBytes and
        // decodeKey survive class initialization, because the counters and tables are reassigned
        // afterward.
        encodedBytes = new byte[]{};
        decodeKey = 49;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable propagates unchanged.
        // Declaring a RuntimeException return lets callers write throw sneakyThrow(e), which tells
        // the compiler the path ends there.
        throw (T) thrown;
    }
}
