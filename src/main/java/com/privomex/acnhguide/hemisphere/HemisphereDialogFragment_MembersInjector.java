/*
 * Injects a Datastore into a HemisphereDialogFragment: the stored provider is queried once for
 * each injectMembers call, and the value it returns is written straight into the fragment's
 * datastore field.
 */
package com.privomex.acnhguide.hemisphere;

import com.privomex.acnhguide.persistence.Datastore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HemisphereDialogFragment_MembersInjector implements MembersInjector<HemisphereDialogFragment> {
  private final Provider<Datastore> datastoreProvider;

  public HemisphereDialogFragment_MembersInjector(Provider<Datastore> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  public static MembersInjector<HemisphereDialogFragment> create(
      Provider<Datastore> datastoreProvider) {
    return new HemisphereDialogFragment_MembersInjector(datastoreProvider);
  }

  @Override
  public void injectMembers(HemisphereDialogFragment instance) {
    // Whether each call yields a new Datastore or a shared one depends on how the provider was
    // bound.
    injectDatastore(instance, datastoreProvider.get());
  }

  public static void injectDatastore(HemisphereDialogFragment instance, Datastore datastore) {
    instance.datastore = datastore;
  }
}
