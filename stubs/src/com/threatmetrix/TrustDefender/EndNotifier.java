// Stand-in for the ThreatMetrix TrustDefender SDK (not served by any registry): told when a profiling ends.
package com.threatmetrix.TrustDefender;

public interface EndNotifier {

    void complete(Profile.Result result);
}
