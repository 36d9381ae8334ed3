package com.telrofen.welcome_sdk.modules.exceptions;

/**
 * Thrown when the modules of a flow are configured in an order or combination the SDK can't run.
 */
public class ModuleConfigurationException extends Exception {

    public ModuleConfigurationException(String message) {
        super(message);
    }
}
