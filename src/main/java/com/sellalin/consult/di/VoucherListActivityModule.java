/*
 * Registers the dagger.android subcomponent for VoucherListActivity with
 * CompositeDisposableModule; a component installing this module becomes its parent.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.VoucherListActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = VoucherListActivityModule.VoucherListActivitySubcomponent.class)
public abstract class VoucherListActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface VoucherListActivitySubcomponent extends AndroidInjector<VoucherListActivity> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<VoucherListActivity> {
        }
    }
}
