/*
 * Supplies an ArtAdapter's datastore field after the adapter is constructed. injectMembers pulls a
 * Datastore from the provider given to create or to the constructor, then delegates to
 * injectDatastore.
 */
package com.privomex.acnhguide.art;

import com.privomex.acnhguide.persistence.Datastore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArtAdapter_MembersInjector implements MembersInjector<ArtAdapter> {
  private final Provider<Datastore> datastoreProvider;

  public ArtAdapter_MembersInjector(Provider<Datastore> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  public static MembersInjector<ArtAdapter> create(Provider<Datastore> datastoreProvider) {
    return new ArtAdapter_MembersInjector(datastoreProvider);
  }

  @Override
  public void injectMembers(ArtAdapter instance) {
    // The provider is queried on every call, so injecting the same adapter twice may assign a
    // different Datastore unless the provider reuses one.
    injectDatastore(instance, datastoreProvider.get());
  }

  public static void injectDatastore(ArtAdapter instance, Datastore datastore) {
    instance.datastore = datastore;
  }
}
