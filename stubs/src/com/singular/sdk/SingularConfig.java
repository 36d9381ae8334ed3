// Stand-in for the Singular SDK (not served by any registry): the settings given to Singular.init; no Singular link ever comes, so the link handler is never called.
package com.singular.sdk;

import android.content.Intent;

public class SingularConfig {

    public final String apiKey;
    public final String secret;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }

    public SingularConfig withCustomUserId(String customUserId) {
        return this;
    }

    public SingularConfig withSingularLink(Intent intent, SingularLinkHandler handler) {
        return this;
    }
}
