/*
 * Sets the datastore field of ItemDetailDialogFragment. injectMembers takes a Datastore from the
 * provider it holds, and the static injectDatastore writes the field directly, so that field
 * cannot be private.
 */
package com.privomex.acnhguide.detail;

import com.privomex.acnhguide.persistence.Datastore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemDetailDialogFragment_MembersInjector implements MembersInjector<ItemDetailDialogFragment> {
  private final Provider<Datastore> datastoreProvider;

  public ItemDetailDialogFragment_MembersInjector(Provider<Datastore> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  public static MembersInjector<ItemDetailDialogFragment> create(Provider<Datastore> datastoreProvider) {
    return new ItemDetailDialogFragment_MembersInjector(datastoreProvider);
  }

  @Override
  public void injectMembers(ItemDetailDialogFragment instance) {
    // The provider is asked on every call, so whether fragments share one Datastore depends on the
    // provider passed to the constructor.
    injectDatastore(instance, datastoreProvider.get());
  }

  /**
   * Being static, this lets DaggerAppComponent assign a value taken from its own provider without
   * creating an injector object.
   */
  public static void injectDatastore(ItemDetailDialogFragment instance, Datastore datastore) {
    instance.datastore = datastore;
  }
}
