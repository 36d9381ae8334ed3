package com.telrofen.welcome_sdk.data.remote.api;

/**
 * The video conference API. The conference screens reach their queue through QueueService, so no
 * call is declared here yet.
 */
public interface VideoConferenceService {
}
