package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

/** A results page's overall outcome: its score text and its status. */
public class BaseResults {

    private final Pair<String, ResultsStatus> overall;

    protected BaseResults(Pair<String, ResultsStatus> overall) {
        this.overall = overall;
    }

    public Pair<String, ResultsStatus> getOverallScoreAndResultStatus() {
        return overall;
    }

    public String getOverallScore() {
        return overall == null || overall.first == null ? "" : overall.first;
    }

    public int getOverallStatusIconResId() {
        return status().getIconResId();
    }

    public int getOverallStatusColorResId() {
        return status().getColorResId();
    }

    public boolean getOverallStatusIsPositive() {
        return status().isPositive();
    }

    /** The overall status; a page without one shows as failed. */
    private ResultsStatus status() {
        return overall == null || overall.second == null ? ResultsStatus.FAIL : overall.second;
    }
}
