/*
 * Injects the datastore field of an ArtFragment. The stored Provider is read inside injectMembers
 * rather than at construction, so the Datastore is obtained only when injection happens.
 */
package com.privomex.acnhguide.art;

import com.privomex.acnhguide.persistence.Datastore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArtFragment_MembersInjector implements MembersInjector<ArtFragment> {
  private final Provider<Datastore> datastoreProvider;

  public ArtFragment_MembersInjector(Provider<Datastore> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  public static MembersInjector<ArtFragment> create(Provider<Datastore> datastoreProvider) {
    return new ArtFragment_MembersInjector(datastoreProvider);
  }

  @Override
  public void injectMembers(ArtFragment instance) {
    injectDatastore(instance, datastoreProvider.get());
  }

  public static void injectDatastore(ArtFragment instance, Datastore datastore) {
    // This is a plain assignment, so the field must not be private in ArtFragment.
    instance.datastore = datastore;
  }
}
