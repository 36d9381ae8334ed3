package com.telrofen.welcome_sdk.commons.utils;

import java.util.Collections;
import java.util.List;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/** Certificate pinning of the module's API host. */
public final class NetworkUtils {

    /** Public-key pins ("sha256/...") of the API host; the module ships none. */
    private static final List<String> PINS = Collections.emptyList();

    private NetworkUtils() {
    }

    /** True when there are pins to check the API host's certificate against. */
    public static boolean hasToUseSecuredNetwork() {
        return !PINS.isEmpty();
    }

    public static void enableSSLPinning(OkHttpClient.Builder builder, String baseUrl) {
        HttpUrl url = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        if (url == null || PINS.isEmpty()) {
            return;
        }
        CertificatePinner.Builder pinner = new CertificatePinner.Builder();
        for (String pin : PINS) {
            pinner.add(url.host(), pin);
        }
        builder.certificatePinner(pinner.build());
    }
}
