/*
 * Declares a Dagger module with no bindings, so including it changes nothing in the graph.
 */
package com.sellalin.consult.di.fragments;

import dagger.Module;

@Module
public abstract class EmptyFragmentModule {
}
