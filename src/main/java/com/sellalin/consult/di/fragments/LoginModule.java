/*
 * Empty Dagger module used by the LoginActivity subcomponent, contributing no bindings.
 */
package com.sellalin.consult.di.fragments;

import dagger.Module;

@Module
public abstract class LoginModule {
}
