/*
 * Implements AppComponent by giving one Datastore to each class it can inject. A Builder that
 * requires an AppModule creates the component, and the constructor builds three providers in
 * dependency order: SharedPreferences and Moshi from the module, then Datastore from those two.
 * Each provider is wrapped in DoubleCheck, which creates its value on the first get and returns
 * that same object afterwards. Every public inject overload forwards to a private helper that
 * passes datastoreProvider.get() to that class's static injectDatastore. As a result, all objects
 * injected by one component share a single Datastore.
 */
package com.privomex.acnhguide.di;

import android.content.SharedPreferences;

import com.privomex.acnhguide.BaseApp;
import com.privomex.acnhguide.BaseApp_MembersInjector;
import com.privomex.acnhguide.MainActivity;
import com.privomex.acnhguide.MainActivity_MembersInjector;
import com.privomex.acnhguide.art.ArtAdapter;
import com.privomex.acnhguide.art.ArtAdapter_MembersInjector;
import com.privomex.acnhguide.art.ArtDetailDialogFragment;
import com.privomex.acnhguide.art.ArtDetailDialogFragment_MembersInjector;
import com.privomex.acnhguide.art.ArtFragment;
import com.privomex.acnhguide.art.ArtFragment_MembersInjector;
import com.privomex.acnhguide.critter.CritterCalendarFragment;
import com.privomex.acnhguide.critter.CritterCalendarFragment_MembersInjector;
import com.privomex.acnhguide.detail.ItemDetailDialogFragment;
import com.privomex.acnhguide.detail.ItemDetailDialogFragment_MembersInjector;
import com.privomex.acnhguide.filter.FilterDialogFragment;
import com.privomex.acnhguide.filter.FilterDialogFragment_MembersInjector;
import com.privomex.acnhguide.hemisphere.HemisphereDialogFragment;
import com.privomex.acnhguide.hemisphere.HemisphereDialogFragment_MembersInjector;
import com.privomex.acnhguide.item.ItemAdapter;
import com.privomex.acnhguide.item.ItemAdapter_MembersInjector;
import com.privomex.acnhguide.item.ItemFragment;
import com.privomex.acnhguide.item.ItemFragment_MembersInjector;
import com.privomex.acnhguide.museum.MuseumFragment;
import com.privomex.acnhguide.museum.MuseumFragment_MembersInjector;
import com.privomex.acnhguide.persistence.Datastore;
import com.privomex.acnhguide.persistence.Datastore_Factory;
import com.privomex.acnhguide.sort.SortDialogFragment;
import com.privomex.acnhguide.sort.SortDialogFragment_MembersInjector;
import com.privomex.acnhguide.view.AcnhFilterIndicator;
import com.privomex.acnhguide.view.AcnhFilterIndicator_MembersInjector;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * These fields are not final but are assigned only once, in initialize, which runs from the
   * constructor.
   */
  private Provider<SharedPreferences> providesSharedPrefsProvider;

  private Provider<Moshi> providesMoshiProvider;

  /**
   * Built from the two providers above, so its first get also triggers their first get if they
   * have not run yet.
   */
  private Provider<Datastore> datastoreProvider;

  /**
   * Private, so a component is created only through Builder.build, which has already checked the
   * module.
   */
  private DaggerAppComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these lines matters. datastoreProvider reads the two provider fields, so if it
   * were built first, Datastore_Factory would receive null providers.
   */
  private void initialize(final AppModule appModuleParam) {
    // DoubleCheck caches the first value, so the module's providesSharedPrefs runs at most once
    // for each component.
    this.providesSharedPrefsProvider = DoubleCheck.provider(AppModule_ProvidesSharedPrefsFactory.create(appModuleParam));
    this.providesMoshiProvider = DoubleCheck.provider(AppModule_ProvidesMoshiFactory.create(appModuleParam));
    this.datastoreProvider = DoubleCheck.provider(Datastore_Factory.create(providesSharedPrefsProvider, providesMoshiProvider));
  }

  /**
   * Java picks an overload by the argument's static type, so a subclass passed as its parent type
   * is injected as that parent.
   */
  @Override
  public void inject(BaseApp app) {
    injectBaseApp(app);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(CritterCalendarFragment fragment) {
    injectCritterCalendarFragment(fragment);
  }

  @Override
  public void inject(FilterDialogFragment fragment) {
    injectFilterDialogFragment(fragment);
  }

  @Override
  public void inject(SortDialogFragment fragment) {
    injectSortDialogFragment(fragment);
  }

  @Override
  public void inject(MuseumFragment fragment) {
    injectMuseumFragment(fragment);
  }

  @Override
  public void inject(HemisphereDialogFragment fragment) {
    injectHemisphereDialogFragment(fragment);
  }

  @Override
  public void inject(ItemDetailDialogFragment fragment) {
    injectItemDetailDialogFragment(fragment);
  }

  @Override
  public void inject(ArtDetailDialogFragment fragment) {
    injectArtDetailDialogFragment(fragment);
  }

  @Override
  public void inject(ItemFragment fragment) {
    injectItemFragment(fragment);
  }

  @Override
  public void inject(ArtFragment fragment) {
    injectArtFragment(fragment);
  }

  @Override
  public void inject(ItemAdapter itemAdapter) {
    injectItemAdapter(itemAdapter);
  }

  @Override
  public void inject(ArtAdapter artAdapter) {
    injectArtAdapter(artAdapter);
  }

  @Override
  public void inject(AcnhFilterIndicator acnhFilterIndicator) {
    injectAcnhFilterIndicator(acnhFilterIndicator);
  }

  /**
   * After the first call, get returns the cached Datastore. For example, BaseApp and MainActivity
   * then hold the same object.
   */
  private BaseApp injectBaseApp(BaseApp instance) {
    BaseApp_MembersInjector.injectDatastore(instance, datastoreProvider.get());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectDatastore(instance, datastoreProvider.get());
    return instance;
  }

  private CritterCalendarFragment injectCritterCalendarFragment(CritterCalendarFragment instance) {
    CritterCalendarFragment_MembersInjector.injectDatastore(instance, datastoreProvider.get());
    return instance;
  }

  private FilterDialogFragment injectFilterDialogFragment(FilterDialogFragment instance) {
    FilterDialogFragment_MembersInjector.injectDatastore(instance, datastoreProvider.get());
    return instance;
  }

  private SortDialogFragment injectSortDialogFragment(SortDialogFragment instance) {
    SortDialogFragment_MembersInjector.injectDatastore(instance, datastoreProvider.get());
    return instance;
  }

  private MuseumFragment injectMuseumFragment(MuseumFragment instance) {
    MuseumFragment_MembersInjector.injectDatastore(instance, datastoreProvider.get());
    return instance;
  }

  private HemisphereDialogFragment injectHemisphereDialogFragment(HemisphereDialogFragment instance) {
    HemisphereDialogFragment_MembersInjector.injectDatastore(instance, datastoreProvider.get());
    return instance;
  }

  private ItemDetailDialogFragment injectItemDetailDialogFragment(ItemDetailDialogFragment instance) {
    ItemDetailDialogFragment_MembersInjector.injectDatastore(instance, datastoreProvider.get());
    return instance;
  }

  private ArtDetailDialogFragment injectArtDetailDialogFragment(ArtDetailDialogFragment instance) {
    ArtDetailDialogFragment_MembersInjector.injectDatastore(instance, datastoreProvider.get());
    return instance;
  }

  private ItemFragment injectItemFragment(ItemFragment instance) {
    ItemFragment_MembersInjector.injectDatastore(instance, datastoreProvider.get());
    return instance;
  }

  private ArtFragment injectArtFragment(ArtFragment instance) {
    ArtFragment_MembersInjector.injectDatastore(instance, datastoreProvider.get());
    return instance;
  }

  private ItemAdapter injectItemAdapter(ItemAdapter instance) {
    ItemAdapter_MembersInjector.injectDatastore(instance, datastoreProvider.get());
    return instance;
  }

  private ArtAdapter injectArtAdapter(ArtAdapter instance) {
    ArtAdapter_MembersInjector.injectDatastore(instance, datastoreProvider.get());
    return instance;
  }

  /**
   * Like the other helpers, this takes the Datastore from the shared provider, so the filter
   * indicator sees the same state as the fragments and adapters.
   */
  private AcnhFilterIndicator injectAcnhFilterIndicator(AcnhFilterIndicator instance) {
    AcnhFilterIndicator_MembersInjector.injectDatastore(instance, datastoreProvider.get());
    return instance;
  }

  /**
   * Collects the one required dependency, the AppModule, before the component is constructed.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here with NullPointerException, at the setter rather than later at
      // build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // If appModule was never set, this throws IllegalStateException naming AppModule, so build
      // cannot produce a component without its module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
