/*
 * Hands an AcnhFilterIndicator its Datastore: the provider kept by the constructor is queried in
 * injectMembers, and injectDatastore assigns the result to the indicator's datastore field.
 */
package com.privomex.acnhguide.view;

import com.privomex.acnhguide.persistence.Datastore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcnhFilterIndicator_MembersInjector implements MembersInjector<AcnhFilterIndicator> {
  private final Provider<Datastore> datastoreProvider;

  public AcnhFilterIndicator_MembersInjector(Provider<Datastore> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  public static MembersInjector<AcnhFilterIndicator> create(Provider<Datastore> datastoreProvider) {
    return new AcnhFilterIndicator_MembersInjector(datastoreProvider);
  }

  @Override
  public void injectMembers(AcnhFilterIndicator instance) {
    // The provider is read at injection time, so its current binding decides which Datastore the
    // indicator receives.
    injectDatastore(instance, datastoreProvider.get());
  }

  public static void injectDatastore(AcnhFilterIndicator instance, Datastore datastore) {
    instance.datastore = datastore;
  }
}
