/*
 * Fills in the datastore field of an existing MainActivity. injectMembers fetches a Datastore from
 * the held provider on each call and hands it to the static injectDatastore, which performs the
 * assignment.
 */
package com.privomex.acnhguide;

import com.privomex.acnhguide.persistence.Datastore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Datastore> datastoreProvider;

  public MainActivity_MembersInjector(Provider<Datastore> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Datastore> datastoreProvider) {
    return new MainActivity_MembersInjector(datastoreProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectDatastore(instance, datastoreProvider.get());
  }

  public static void injectDatastore(MainActivity instance, Datastore datastore) {
    // This is a direct field write, so the datastore field cannot be private in MainActivity.
    instance.datastore = datastore;
  }
}
