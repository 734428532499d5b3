/*
 * Declares the Dagger component that fills injected members of the app object, the activity,
 * several fragments, two adapters and a custom view, using only what AppModule provides. Because
 * the component is @Singleton, the singleton providers in AppModule yield one shared instance per
 * component, so every target sees the same preferences and JSON parser. AppModule takes the
 * Application in its constructor, so the component needs a module instance when it is built.
 */
package com.privomex.acnhguide.di

import com.privomex.acnhguide.BaseApp
import com.privomex.acnhguide.MainActivity
import com.privomex.acnhguide.art.ArtAdapter
import com.privomex.acnhguide.art.ArtDetailDialogFragment
import com.privomex.acnhguide.art.ArtFragment
import com.privomex.acnhguide.critter.CritterCalendarFragment
import com.privomex.acnhguide.detail.ItemDetailDialogFragment
import com.privomex.acnhguide.filter.FilterDialogFragment
import com.privomex.acnhguide.hemisphere.HemisphereDialogFragment
import com.privomex.acnhguide.item.ItemAdapter
import com.privomex.acnhguide.item.ItemFragment
import com.privomex.acnhguide.museum.MuseumFragment
import com.privomex.acnhguide.sort.SortDialogFragment
import com.privomex.acnhguide.view.AcnhFilterIndicator

import dagger.Component

import javax.inject.Singleton

/**
 * This [Component] class is used by Dagger2 to generate a DI component.
 */
@Singleton
@Component(modules= [AppModule::class])
interface AppComponent {
    /**
     * Dagger injects by the declared parameter type, so a subclass passed here receives only the
     * members declared for that type.
     */
    fun inject(app: BaseApp)
    fun inject(activity: MainActivity)
    fun inject(fragment: CritterCalendarFragment)
    fun inject(adapter: ItemAdapter)
    fun inject(fragment: MuseumFragment)
    fun inject(fragment: SortDialogFragment)
    fun inject(fragment: ItemFragment)
    fun inject(fragment: HemisphereDialogFragment)
    fun inject(view: AcnhFilterIndicator)
    fun inject(fragment: FilterDialogFragment)
    fun inject(fragment: ItemDetailDialogFragment)
    fun inject(fragment: ArtFragment)
    fun inject(adapter: ArtAdapter)
    fun inject(fragment: ArtDetailDialogFragment)
}
