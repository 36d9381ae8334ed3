package com.telrofen.welcome_sdk.data.local.db;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao;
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
import java.util.List;

/**
 * Generated database implementation. Its static helpers read or write the inherited mCallbacks and
 * mDatabase fields and move two static counters, decodeIndex and decodeStep. Every update reduces
 * a counter modulo 128, so both stay in 0..127 and never overflow.
 */
public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
    public static byte[] encodedBytes = null;
    public static final int encodedBytesBase = 0;
    private static int charDecodeIndex;
    private static int charDecodeStep;
    private static int decodeIndex;
    private static int decodeStep;
    private static char[] encodedChars;
    private static int[] decodeKeys;
    /**
     * Volatile, so a DAO instance written by one thread is seen fully built by any other thread
     * that reads the field.
     */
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

    static {
        // init() runs before the assignments below. Inside it the four counters read 0 and the two
        // arrays read null, and any value it stores in them is then overwritten. encodedBytes
        // already holds null from its declaration when init() starts.
        init();
        // Starting state is decodeIndex even (0) and decodeStep odd (1). Each helper below leaves
        // the counters in that same state, and the helpers that can throw return normally only in
        // that state.
        charDecodeIndex = 0;
        charDecodeStep = 1;
        decodeIndex = 0;
        decodeStep = 1;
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
        decodeKeys = new int[]{1650710717, -1171551449, -1643456999, -1304253444, -652883759, 910843492,
                1804548839, 1007314403, -1810256499, -388589944, -1032707059, 707294567, 1221291869, 1846366377,
                1240102773, -36590694, -761024629, -978493917};
    }

    // The counter updates in the accessors below only churn obfuscation state; their results are unused.
    static List getCallbacks(DelayedOnboardingDatabase_Impl instance) {
        // From the start state: step = 0 + 43 = 43, so decodeStep becomes 43, which is odd. Then
        // decodeIndex = (43 + 93) % 128 = 8, which is even.
        int step = decodeIndex + 43;
        decodeStep = step % 128;
        int modulo = step % 2;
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
        // Stores the handle on the instance and returns the same object, so a caller can assign
        // and use it in one expression.
        instance.mDatabase = database;
        int loopStep = decodeIndex + 103;
        decodeStep = loopStep % 128;
        int loopModulo = loopStep % 2;
        return database;
    }

    static List getCallbacksForCreateCheck(DelayedOnboardingDatabase_Impl instance) {
        // Returns only when decodeStep is odd, which makes step even. An even decodeStep makes
        // step odd, and then this helper throws NullPointerException.
        int step = decodeStep + 77;
        decodeIndex = step % 128;
        int modulo = step % 2 != 0 ? 1 : 0;
        List callbacks = instance.mCallbacks;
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
        // When decodeStep is odd, step is even and the division at 151 is skipped. loopStep =
        // decodeStep + 73 is then even, so the helper returns. When decodeStep is even, 16 / 0
        // throws ArithmeticException first.
        int step = decodeStep + 27;
        decodeIndex = step % 128;
        int modulo = step % 2 != 0 ? 0 : 1;
        List callbacks = instance.mCallbacks;
        if (modulo != 1) {
            try {
                int trap = 16 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int loopStep = decodeStep + 73;
        decodeIndex = loopStep % 128;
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
        // loopStep has the same parity as decodeStep + 57 + 13, so it is odd exactly when
        // decodeStep is odd, and then the helper returns. Otherwise it throws
        // NullPointerException.
        int step = decodeStep + 57;
        decodeIndex = step % 128;
        int modulo = step % 2;
        List callbacks = instance.mCallbacks;
        int loopStep = decodeIndex + 13;
        decodeStep = loopStep % 128;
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
        // This helper is gated on decodeIndex, not decodeStep. An odd decodeIndex makes step even,
        // and 34 / 0 throws. With decodeIndex even, decodeStep ends odd, for example 0 + 65 = 65.
        int step = decodeIndex + 11;
        decodeStep = step % 128;
        int modulo = step % 2 == 0 ? 0 : 1;
        List callbacks = instance.mCallbacks;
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
        // Writes only decodeIndex, each time from decodeStep plus an odd constant, so an odd
        // decodeStep leaves decodeIndex even.
        int step = decodeStep + 103;
        decodeIndex = step % 128;
        int modulo = step % 2;
        List callbacks = instance.mCallbacks;
        int loopStep = decodeStep + 41;
        decodeIndex = loopStep % 128;
        int loopModulo = loopStep % 2;
        return callbacks;
    }

    static List getCallbacksForMigrationEntry(DelayedOnboardingDatabase_Impl instance) {
        // With decodeStep odd, step is even. loopStep then has the parity of decodeStep + 148,
        // which is odd, so the helper returns and the throw at 228 is not reached. An even
        // decodeStep throws NullPointerException.
        int step = decodeStep + 113;
        decodeIndex = step % 128;
        int modulo = step % 2 != 0 ? 1 : 0;
        List callbacks = instance.mCallbacks;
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
        // Same gate as the create check. With decodeStep odd, loopStep has the parity of
        // decodeStep + 182 and is odd, so the helper returns.
        int step = decodeStep + 77;
        decodeIndex = step % 128;
        int modulo = step % 2;
        int zero = 0;
        int flag = modulo != 0 ? 1 : 0;
        List callbacks = instance.mCallbacks;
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
        // The tracker is set up before the parity test. If the helper then throws because
        // decodeStep was even, this call has still already run.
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
        // For example, with decodeStep = 1, decodeIndex = 54 and decodeStep = (54 + 111) % 128 =
        // 37. Both keep their required parity, and this helper always returns.
        int step = decodeStep + 53;
        decodeIndex = step % 128;
        int modulo = step % 2;
        List callbacks = instance.mCallbacks;
        int loopStep = decodeIndex + 111;
        decodeStep = loopStep % 128;
        int loopModulo = loopStep % 2;
        return callbacks;
    }
}
