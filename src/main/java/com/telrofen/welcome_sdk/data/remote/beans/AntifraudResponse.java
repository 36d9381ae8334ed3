package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

/** The antifraud check's answer, handed on to the host app as it came. */
public class AntifraudResponse {

    private final String payload;

    public AntifraudResponse(String payload) {
        this.payload = payload;
    }

    public String payload() {
        return payload;
    }

    public static AntifraudResponse parse(ResponseBody body) throws IOException {
        return new AntifraudResponse(body.string());
    }
}
