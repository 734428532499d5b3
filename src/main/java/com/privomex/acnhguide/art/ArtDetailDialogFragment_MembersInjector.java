/*
 * Sets the datastore field on an ArtDetailDialogFragment instance. create and the constructor
 * store a Provider, and injectMembers reads one Datastore from it and passes it to
 * injectDatastore. Other code can also call injectDatastore directly with a Datastore it already
 * has.
 */
package com.privomex.acnhguide.art;

import com.privomex.acnhguide.persistence.Datastore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArtDetailDialogFragment_MembersInjector implements MembersInjector<ArtDetailDialogFragment> {
  private final Provider<Datastore> datastoreProvider;

  public ArtDetailDialogFragment_MembersInjector(Provider<Datastore> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  public static MembersInjector<ArtDetailDialogFragment> create(
      Provider<Datastore> datastoreProvider) {
    return new ArtDetailDialogFragment_MembersInjector(datastoreProvider);
  }

  @Override
  public void injectMembers(ArtDetailDialogFragment instance) {
    injectDatastore(instance, datastoreProvider.get());
  }

  public static void injectDatastore(ArtDetailDialogFragment instance, Datastore datastore) {
    // This overwrites any earlier value without checks, and a null argument is stored as is.
    instance.datastore = datastore;
  }
}
