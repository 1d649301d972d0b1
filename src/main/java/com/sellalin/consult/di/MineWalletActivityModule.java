/*
 * Registers a dagger.android subcomponent that injects MineWalletActivity, using
 * CompositeDisposableModule, under whichever component installs this module.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.MineWalletActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MineWalletActivityModule.MineWalletActivitySubcomponent.class)
public abstract class MineWalletActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface MineWalletActivitySubcomponent extends AndroidInjector<MineWalletActivity> {
        /**
         * Dagger implements this builder; it seeds the MineWalletActivity instance into the graph.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<MineWalletActivity> {
        }
    }
}
