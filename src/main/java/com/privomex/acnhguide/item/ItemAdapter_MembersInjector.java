/*
 * Gives an ItemAdapter its Datastore: the provider passed to create is held, and injectMembers
 * pulls a Datastore from it and assigns that to the adapter's datastore field through
 * injectDatastore.
 */
package com.privomex.acnhguide.item;

import com.privomex.acnhguide.persistence.Datastore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemAdapter_MembersInjector implements MembersInjector<ItemAdapter> {
  private final Provider<Datastore> datastoreProvider;

  public ItemAdapter_MembersInjector(Provider<Datastore> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  public static MembersInjector<ItemAdapter> create(Provider<Datastore> datastoreProvider) {
    return new ItemAdapter_MembersInjector(datastoreProvider);
  }

  @Override
  public void injectMembers(ItemAdapter instance) {
    injectDatastore(instance, datastoreProvider.get());
  }

  /**
   * Can be called on its own with a Datastore already in hand, skipping the provider.
   */
  public static void injectDatastore(ItemAdapter instance, Datastore datastore) {
    instance.datastore = datastore;
  }
}
