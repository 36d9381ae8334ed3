// Stand-in for the Google Ad Manager ad request (not served: play-services-ads-api is not in the registry).
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {

    private AdManagerAdRequest() {
    }

    public static class Builder {

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
