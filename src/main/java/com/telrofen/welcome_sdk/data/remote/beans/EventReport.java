package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.File;

/** A report of the session's events, saved to a file the results screen can open. */
public class EventReport {

    private final File reportFile;

    public EventReport(File reportFile) {
        this.reportFile = reportFile;
    }

    public File getReportFile() {
        return reportFile;
    }
}
