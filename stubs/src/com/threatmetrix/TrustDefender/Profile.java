// Stand-in for the ThreatMetrix TrustDefender SDK (not served by any registry): the outcome of a device profiling.
package com.threatmetrix.TrustDefender;

public final class Profile {

    private Profile() {
    }

    public static class Result {

        private final String sessionID;
        private final THMStatusCode status;

        public Result(String sessionID, THMStatusCode status) {
            this.sessionID = sessionID;
            this.status = status;
        }

        public String getSessionID() {
            return sessionID;
        }

        public THMStatusCode getStatus() {
            return status;
        }
    }
}
