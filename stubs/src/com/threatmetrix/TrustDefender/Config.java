// Stand-in for the ThreatMetrix TrustDefender SDK (not served by any registry): the settings given to TrustDefender.init.
package com.threatmetrix.TrustDefender;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class Config {

    public Config setOrgId(String orgId) {
        return this;
    }

    public Config setFPServer(String fpServer) {
        return this;
    }

    public Config setContext(Context context) {
        return this;
    }

    public Config setTimeout(int timeout, TimeUnit unit) {
        return this;
    }

    public Config setRegisterForLocationServices(boolean register) {
        return this;
    }

    public Config setRegisterForPush(boolean register) {
        return this;
    }
}
