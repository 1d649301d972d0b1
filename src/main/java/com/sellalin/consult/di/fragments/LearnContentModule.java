/*
 * Empty Dagger module installed by the LearnContentActivity subcomponent; it adds no bindings.
 */
package com.sellalin.consult.di.fragments;

import dagger.Module;

@Module
public abstract class LearnContentModule {
}
