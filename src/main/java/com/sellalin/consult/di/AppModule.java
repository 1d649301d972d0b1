/*
 * Empty Dagger module; it contributes no bindings to the component.
 */
package com.sellalin.consult.di;

import dagger.Module;

@Module
public abstract class AppModule {

}
