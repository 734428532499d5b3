/*
 * Sets the datastore field of a FilterDialogFragment from a Datastore provider: the constructor,
 * or create, keeps the provider, and injectMembers fetches one Datastore per call and hands it to
 * injectDatastore.
 */
package com.privomex.acnhguide.filter;

import com.privomex.acnhguide.persistence.Datastore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterDialogFragment_MembersInjector implements MembersInjector<FilterDialogFragment> {
  private final Provider<Datastore> datastoreProvider;

  public FilterDialogFragment_MembersInjector(Provider<Datastore> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  public static MembersInjector<FilterDialogFragment> create(Provider<Datastore> datastoreProvider) {
    return new FilterDialogFragment_MembersInjector(datastoreProvider);
  }

  @Override
  public void injectMembers(FilterDialogFragment instance) {
    injectDatastore(instance, datastoreProvider.get());
  }

  public static void injectDatastore(FilterDialogFragment instance, Datastore datastore) {
    // This writes the field directly, so the field must be accessible from this package.
    instance.datastore = datastore;
  }
}
