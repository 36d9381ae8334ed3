// Stand-in for the Akamai BotManager SDK (not served by any registry): anti-bot sensor; it watches and sends nothing.
package com.akamai.botman;

import android.app.Application;

public final class CYFMonitor {

    private CYFMonitor() {
    }

    public static void initialize(Application application) {
    }
}
