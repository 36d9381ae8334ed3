// Stand-in for the Singular SDK (not served by any registry): told of a resolved Singular link.
package com.singular.sdk;

public interface SingularLinkHandler {

    void onResolved(SingularLinkParams params);
}
