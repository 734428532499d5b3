/*
 * Dagger factory that gets SharedPreferences by calling providesSharedPrefs on the AppModule it
 * holds. Each get calls the module again; the single shared instance comes from the DoubleCheck
 * wrapper that DaggerAppComponent puts around this factory.
 */
package com.privomex.acnhguide.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSharedPrefsFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProvidesSharedPrefsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPrefs(module);
  }

  public static AppModule_ProvidesSharedPrefsFactory create(AppModule module) {
    return new AppModule_ProvidesSharedPrefsFactory(module);
  }

  /**
   * A null result from the module fails here with NullPointerException and the given message, so a
   * null never reaches Datastore.
   */
  public static SharedPreferences providesSharedPrefs(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesSharedPrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
