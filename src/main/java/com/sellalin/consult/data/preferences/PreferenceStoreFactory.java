/*
 * Dagger factory that builds a SharedPrefStore from a Context and a preferences file name, each
 * supplied by a provider.
 */
package com.sellalin.consult.data.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<SharedPrefStore> {
    private final Provider<Context> contextProvider;

    private final Provider<String> keyProvider;

    public PreferenceStoreFactory(Provider<Context> contextProvider, Provider<String> keyProvider) {
        this.contextProvider = contextProvider;
        this.keyProvider = keyProvider;
    }

    /**
     * Reads both providers at call time and constructs a new store on every call rather than
     * reusing one.
     */
    @Override
    public SharedPrefStore get() {
        return new SharedPrefStore(contextProvider.get(), keyProvider.get());
    }

    /**
     * Static shortcut for the constructor.
     */
    public static PreferenceStoreFactory create(Provider<Context> contextProvider, Provider<String> keyProvider) {
        return new PreferenceStoreFactory(contextProvider, keyProvider);
    }
}
