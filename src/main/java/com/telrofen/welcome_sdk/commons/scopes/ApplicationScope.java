package com.telrofen.welcome_sdk.commons.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** Scope of the module's components that live as long as the IncodeWelcome instance. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
