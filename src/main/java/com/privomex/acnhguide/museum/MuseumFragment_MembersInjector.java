/*
 * Fills a MuseumFragment's datastore field: injectMembers takes a Datastore from the provider kept
 * since construction and passes the write to injectDatastore.
 */
package com.privomex.acnhguide.museum;

import com.privomex.acnhguide.persistence.Datastore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MuseumFragment_MembersInjector implements MembersInjector<MuseumFragment> {
  private final Provider<Datastore> datastoreProvider;

  public MuseumFragment_MembersInjector(Provider<Datastore> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  public static MembersInjector<MuseumFragment> create(Provider<Datastore> datastoreProvider) {
    return new MuseumFragment_MembersInjector(datastoreProvider);
  }

  @Override
  public void injectMembers(MuseumFragment instance) {
    injectDatastore(instance, datastoreProvider.get());
  }

  public static void injectDatastore(MuseumFragment instance, Datastore datastore) {
    // This is a plain assignment with no null check, so a null Datastore from the provider is
    // stored as is.
    instance.datastore = datastore;
  }
}
