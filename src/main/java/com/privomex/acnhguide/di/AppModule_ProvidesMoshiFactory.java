/*
 * Dagger factory that gets a Moshi instance by calling providesMoshi on the AppModule it holds. It
 * does not cache the result; the caller decides whether to wrap it.
 */
package com.privomex.acnhguide.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesMoshiFactory implements Factory<Moshi> {
  private final AppModule module;

  public AppModule_ProvidesMoshiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return providesMoshi(module);
  }

  public static AppModule_ProvidesMoshiFactory create(AppModule module) {
    return new AppModule_ProvidesMoshiFactory(module);
  }

  /**
   * If the module returns null, checkNotNull throws NullPointerException with this message instead
   * of passing the null on.
   */
  public static Moshi providesMoshi(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
