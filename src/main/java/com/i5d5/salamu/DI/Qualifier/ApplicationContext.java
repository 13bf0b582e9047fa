/*
 * A qualifier that separates the Application-wide Context from other Context bindings; it is
 * retained at runtime.
 */
package com.i5d5.salamu.DI.Qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
