package com.telrofen.welcome_sdk.listeners;

/** What every listener of the module hears: an error, or the user leaving the flow. */
public interface BaseListener {

    void onError(Throwable error);

    void onUserCancelled();
}
