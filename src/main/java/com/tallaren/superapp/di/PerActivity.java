/*
 * Declares a javax.inject scope annotation, retained at runtime, named for activity lifetime.
 */
package com.tallaren.superapp.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
