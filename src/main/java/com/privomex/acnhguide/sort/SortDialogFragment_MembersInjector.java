/*
 * Injects a Datastore into a SortDialogFragment: create wraps the given provider, and
 * injectMembers requests a Datastore from it and writes that into the fragment's datastore field.
 */
package com.privomex.acnhguide.sort;

import com.privomex.acnhguide.persistence.Datastore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortDialogFragment_MembersInjector implements MembersInjector<SortDialogFragment> {
  private final Provider<Datastore> datastoreProvider;

  public SortDialogFragment_MembersInjector(Provider<Datastore> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  public static MembersInjector<SortDialogFragment> create(Provider<Datastore> datastoreProvider) {
    return new SortDialogFragment_MembersInjector(datastoreProvider);
  }

  @Override
  public void injectMembers(SortDialogFragment instance) {
    injectDatastore(instance, datastoreProvider.get());
  }

  /**
   * Overwrites any Datastore already in the field, so calling it twice leaves the second value.
   */
  public static void injectDatastore(SortDialogFragment instance, Datastore datastore) {
    instance.datastore = datastore;
  }
}
