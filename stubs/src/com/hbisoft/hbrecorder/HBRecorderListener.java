// Stand-in for HBRecorder's listener (not served by any registry): told of the screen recorder's events.
package com.hbisoft.hbrecorder;

public interface HBRecorderListener {

    void HBRecorderOnStart();

    void HBRecorderOnComplete();

    void HBRecorderOnError(int errorCode, String reason);

    void HBRecorderOnPause();

    void HBRecorderOnResume();
}
