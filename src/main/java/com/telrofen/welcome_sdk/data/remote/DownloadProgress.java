package com.telrofen.welcome_sdk.data.remote;

/** Progress of one tracked transfer: its request id and the percent done. */
public class DownloadProgress {

    public final int requestId;
    public final int progress;

    public DownloadProgress(int requestId, int progress) {
        this.requestId = requestId;
        this.progress = progress;
    }
}
