// Stand-in for the Singular SDK (not served by any registry): a resolved Singular link.
package com.singular.sdk;

public class SingularLinkParams {

    private final String deeplink;

    public SingularLinkParams(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
