// Stand-in for the ThreatMetrix TrustDefender SDK (not served by any registry): device profiling; it collects and sends nothing, and each profiling ends at once under the session id the app gave.
package com.threatmetrix.TrustDefender;

import android.os.Handler;
import android.os.Looper;

public final class TrustDefender {

    private static final TrustDefender INSTANCE = new TrustDefender();

    private TrustDefender() {
    }

    public static TrustDefender getInstance() {
        return INSTANCE;
    }

    public THMStatusCode init(Config config) {
        return THMStatusCode.THM_OK;
    }

    /** The end is told on the main thread once the caller's code has gone on. */
    public THMStatusCode doProfileRequest(ProfilingOptions options, EndNotifier notifier) {
        Profile.Result result = new Profile.Result(options.sessionID, THMStatusCode.THM_OK);
        new Handler(Looper.getMainLooper()).post(() -> notifier.complete(result));
        return THMStatusCode.THM_OK;
    }

    public void doPackageScan() {
    }
}
