// Stand-in for the ThreatMetrix TrustDefender SDK (not served by any registry): the status of a profiling.
package com.threatmetrix.TrustDefender;

public enum THMStatusCode {
    THM_OK,
    THM_NotYet,
    THM_Connection_Error,
    THM_Internal_Error
}
