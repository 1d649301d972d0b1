/*
 * An empty Dagger module; including it in a component adds no bindings.
 */
package com.sellalin.consult.di.fragments;

import dagger.Module;

@Module
public abstract class PlaceholderFragmentModule {
}
