/*
 * Builds Datastore instances from a SharedPreferences provider and a Moshi provider. Each call to
 * get asks both providers for a value and passes them to newInstance, which calls the Datastore
 * constructor, so every get returns a distinct Datastore object.
 */
package com.privomex.acnhguide.persistence;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Datastore_Factory implements Factory<Datastore> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<Moshi> moshiProvider;

  public Datastore_Factory(
      Provider<SharedPreferences> prefsProvider, Provider<Moshi> moshiProvider) {
    this.prefsProvider = prefsProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Datastore get() {
    return newInstance(prefsProvider.get(), moshiProvider.get());
  }

  public static Datastore_Factory create(
      Provider<SharedPreferences> prefsProvider, Provider<Moshi> moshiProvider) {
    return new Datastore_Factory(prefsProvider, moshiProvider);
  }

  /**
   * Can be called directly when both dependencies are already at hand.
   */
  public static Datastore newInstance(SharedPreferences prefs, Moshi moshi) {
    return new Datastore(prefs, moshi);
  }
}
