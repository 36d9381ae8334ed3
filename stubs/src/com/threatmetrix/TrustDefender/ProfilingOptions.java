// Stand-in for the ThreatMetrix TrustDefender SDK (not served by any registry): the options of one device profiling, with the session id the app chose.
package com.threatmetrix.TrustDefender;

public class ProfilingOptions {

    String sessionID;

    public ProfilingOptions setSessionID(String sessionID) {
        this.sessionID = sessionID;
        return this;
    }
}
