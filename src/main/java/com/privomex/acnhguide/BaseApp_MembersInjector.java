/*
 * Fills in the datastore field of an existing BaseApp. injectMembers fetches a Datastore from the
 * held provider each time it runs and passes it to the static injectDatastore, which does the
 * actual assignment.
 */
package com.privomex.acnhguide;

import com.privomex.acnhguide.persistence.Datastore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApp_MembersInjector implements MembersInjector<BaseApp> {
  private final Provider<Datastore> datastoreProvider;

  public BaseApp_MembersInjector(Provider<Datastore> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  public static MembersInjector<BaseApp> create(Provider<Datastore> datastoreProvider) {
    return new BaseApp_MembersInjector(datastoreProvider);
  }

  @Override
  public void injectMembers(BaseApp instance) {
    injectDatastore(instance, datastoreProvider.get());
  }

  public static void injectDatastore(BaseApp instance, Datastore datastore) {
    // This writes straight to the field, so the field must be visible from this package.
    instance.datastore = datastore;
  }
}
