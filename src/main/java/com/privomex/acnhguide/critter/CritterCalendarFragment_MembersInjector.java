/*
 * Gives a CritterCalendarFragment its datastore after the object exists. The provider passed to
 * create is kept unread until injectMembers, which gets a Datastore from it and routes it through
 * the static injectDatastore.
 */
package com.privomex.acnhguide.critter;

import com.privomex.acnhguide.persistence.Datastore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CritterCalendarFragment_MembersInjector implements MembersInjector<CritterCalendarFragment> {
  private final Provider<Datastore> datastoreProvider;

  public CritterCalendarFragment_MembersInjector(Provider<Datastore> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  public static MembersInjector<CritterCalendarFragment> create(
      Provider<Datastore> datastoreProvider) {
    return new CritterCalendarFragment_MembersInjector(datastoreProvider);
  }

  @Override
  public void injectMembers(CritterCalendarFragment instance) {
    // There is one provider lookup per injection, and the result is not cached here.
    injectDatastore(instance, datastoreProvider.get());
  }

  public static void injectDatastore(CritterCalendarFragment instance, Datastore datastore) {
    instance.datastore = datastore;
  }
}
