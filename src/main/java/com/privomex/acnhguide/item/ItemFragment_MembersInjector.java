/*
 * Supplies an ItemFragment with a Datastore by the same path as the other injectors: hold a
 * provider, call get on it during injectMembers, then assign the result to the fragment's
 * datastore field.
 */
package com.privomex.acnhguide.item;

import com.privomex.acnhguide.persistence.Datastore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemFragment_MembersInjector implements MembersInjector<ItemFragment> {
  private final Provider<Datastore> datastoreProvider;

  public ItemFragment_MembersInjector(Provider<Datastore> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  public static MembersInjector<ItemFragment> create(Provider<Datastore> datastoreProvider) {
    return new ItemFragment_MembersInjector(datastoreProvider);
  }

  @Override
  public void injectMembers(ItemFragment instance) {
    // The provider is consulted on every call, not at construction.
    injectDatastore(instance, datastoreProvider.get());
  }

  public static void injectDatastore(ItemFragment instance, Datastore datastore) {
    instance.datastore = datastore;
  }
}
