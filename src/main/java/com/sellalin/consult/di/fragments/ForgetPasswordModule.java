/*
 * Empty Dagger module; the ForgetPasswordActivity subcomponent installs it and gains no bindings
 * from it.
 */
package com.sellalin.consult.di.fragments;

import dagger.Module;

@Module
public abstract class ForgetPasswordModule {
}
