/*
 * An empty Dagger module; installing it contributes no bindings to a component.
 */
package com.sellalin.consult.di.fragments;

import dagger.Module;

@Module
public abstract class DefaultFragmentModule {
}
