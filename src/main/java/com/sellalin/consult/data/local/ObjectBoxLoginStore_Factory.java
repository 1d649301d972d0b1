/*
 * Creates a new ObjectBoxLoginStore on every get() from the provided Context, so each call builds
 * its own BoxStore; only a scoping wrapper around this factory limits it to one.
 */
package com.sellalin.consult.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObjectBoxLoginStore_Factory implements Factory<ObjectBoxLoginStore> {
  private final Provider<Context> contextProvider;

  public ObjectBoxLoginStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ObjectBoxLoginStore get() {
    return new ObjectBoxLoginStore(contextProvider.get());
  }

  public static ObjectBoxLoginStore_Factory create(Provider<Context> contextProvider) {
    return new ObjectBoxLoginStore_Factory(contextProvider);
  }
}
