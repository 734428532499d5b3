/*
 * Keeps the app's user settings and per-item progress in SharedPreferences so they survive
 * restarts. Single-choice settings (search text, sort orders, filter states, item-type choices,
 * hemisphere) each sit under their own key, with enums stored as their integer value and rebuilt
 * on read by indexing the enum's values array. Progress marks (caught, donated, saved, gave,
 * favorite) are kept as JSON arrays of item names encoded with Moshi. Each toggle reads the whole
 * list, flips one name and writes the whole list back. Every write uses apply(), so the in-memory
 * preferences change at once while the disk write happens in the background.
 */
package com.privomex.acnhguide.persistence

import android.content.SharedPreferences
import com.privomex.acnhguide.filter.Filter
import com.privomex.acnhguide.item.ItemType
import com.privomex.acnhguide.sort.Sort
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import javax.inject.Singleton

/**
 *  Stores user data on the phone
 */
@Singleton
class Datastore @Inject constructor(
    private val prefs: SharedPreferences,
    private val moshi: Moshi
) {
    /**
     * These key strings are what is actually on disk. Changing any of them leaves earlier saved
     * values under the old key, so the matching getter would fall back to its default.
     */
    private val KEY_QUERY = "query"

    /**
     * Critter-wide settings use the "both_" prefix, kept apart from the per-category fish and bug
     * sort keys below.
     */
    private val KEY_CRITTER_SORT = "both_sort"
    private val KEY_FISH_SORT = "fish_sort"
    private val KEY_BUG_SORT = "bug_sort"
    private val KEY_SHELL_SORT = "shell_sort"
    private val KEY_FOSSIL_SORT = "fossil_sort"
    private val KEY_ART_SORT = "art_sort"

    private val KEY_CRITTER_ITEM_TYPE_FILTER = "both_item_type_filter"
    private val KEY_CRITTER_TIME_FILTER = "both_time_filter"
    private val KEY_CRITTER_LOCATION_FILTER = "both_location_filter"
    private val KEY_CRITTER_SHADOW_FILTER = "both_shadow_filter"
    private val KEY_CRITTER_CAUGHT_FILTER = "both_caught_filter"
    private val KEY_CRITTER_DONATED_FILTER = "both_donated_filter"
    private val KEY_CRITTER_LEAVING_FILTER = "both_leaving_filter"
    private val KEY_CRITTER_SAVED_FILTER = "both_saved_filter"
    private val KEY_CRITTER_GAVE_FILTER = "both_gave_filter"
    private val KEY_CRITTER_FAVORITE_FILTER = "both_favorite_filter"
    private val KEY_CRITTER_NEW_FILTER = "both_new_filter"
    private val KEY_CRITTER_SPEED_FILTER = "both_speed_filter"

    /**
     * Fossils store only found, donated and favorite filters, with no time, location, shadow or
     * item-type keys.
     */
    private val KEY_FOSSIL_FOUND_FILTER = "fossil_found_filter"
    private val KEY_FOSSIL_DONATED_FILTER = "fossil_donated_filter"
    private val KEY_FOSSIL_FAVORITE_FILTER = "fossil_favorite_filter"

    private val KEY_ART_ITEM_TYPE_FILTER = "art_item_type_filter"
    /**
     * The real bought-art filter is stored as "art_bought_filter", without "real", while the fake
     * one carries "fake". The stored string, not the constant name, decides which saved value is
     * read.
     */
    private val KEY_ART_BOUGHT_REAL_FILTER = "art_bought_filter"
    private val KEY_ART_BOUGHT_FAKE_FILTER = "art_bought_fake_filter"
    private val KEY_ART_DONATED_FILTER = "art_donated_filter"
    private val KEY_ART_FAVORITE_FILTER = "art_favorite_filter"

    /**
     * Stored as a plain Boolean rather than an enum value, so no index conversion is involved.
     */
    private val KEY_NORTH = "north"

    /**
     * Each of these five keys holds a JSON array of item names rather than a single value.
     */
    private val KEY_CAUGHT = "caught"
    private val KEY_DONATED = "donated"
    private val KEY_SAVED = "saved"
    private val KEY_GAVE = "gave"
    private val KEY_FAVORITE = "favorite"

    /**
     * Generic erasure means Moshi cannot recover List<String> from a class literal alone. This
     * reflective type tells the adapters below to read and write a list whose elements are
     * strings.
     */
    private val stringListType: ParameterizedType =
        Types.newParameterizedType(MutableList::class.java, String::class.java)

    fun persistQuery(query: String) {
        prefs.edit().putString(KEY_QUERY, query).apply()
    }

    fun getQuery(): String {
        // A non-null default is passed, so a key that was never written comes back as an empty
        // string, which is what a first launch sees.
        return prefs.getString(KEY_QUERY, "")!!
    }

    fun persistCritterSort(sort: Sort) {
        // The enum's value field is stored, not its name. Renaming an entry keeps stored choices,
        // but renumbering entries changes what is read back.
        prefs.edit().putInt(KEY_CRITTER_SORT, sort.value).apply()
    }

    fun getCritterSort(): Sort {
        // The stored int is used directly as an index into values(), so the round trip gives back
        // the same entry only while each entry's value equals its position. For example, a stored
        // 2 yields values()[2]. A missing key falls back to CRITTERPEDIA_ASC's value.
        return Sort.values()[prefs.getInt(KEY_CRITTER_SORT, Sort.CRITTERPEDIA_ASC.value)]
    }

    fun persistFishSort(sort: Sort) {
        prefs.edit().putInt(KEY_FISH_SORT, sort.value).apply()
    }

    fun getFishSort(): Sort {
        return Sort.values()[prefs.getInt(KEY_FISH_SORT, Sort.CRITTERPEDIA_ASC.value)]
    }

    fun persistBugSort(sort: Sort) {
        prefs.edit().putInt(KEY_BUG_SORT, sort.value).apply()
    }

    fun getBugSort(): Sort {
        return Sort.values()[prefs.getInt(KEY_BUG_SORT, Sort.CRITTERPEDIA_ASC.value)]
    }

    fun persistShellSort(sort: Sort) {
        prefs.edit().putInt(KEY_SHELL_SORT, sort.value).apply()
    }

    fun getShellSort(): Sort {
        // Shells alone default to alphabetical ascending, instead of the critterpedia order the
        // other sort getters fall back to.
        return Sort.values()[prefs.getInt(KEY_SHELL_SORT, Sort.ALPHABETICAL_ASC.value)]
    }

    fun persistFossilSort(sort: Sort) {
        prefs.edit().putInt(KEY_FOSSIL_SORT, sort.value).apply()
    }

    fun getFossilSort(): Sort {
        return Sort.values()[prefs.getInt(KEY_FOSSIL_SORT, Sort.CRITTERPEDIA_ASC.value)]
    }

    fun persistArtSort(sort: Sort) {
        prefs.edit().putInt(KEY_ART_SORT, sort.value).apply()
    }

    fun getArtSort(): Sort {
        return Sort.values()[prefs.getInt(KEY_ART_SORT, Sort.CRITTERPEDIA_ASC.value)]
    }

    fun persistCritterItemTypeFilter(itemType: ItemType) {
        prefs.edit().putInt(KEY_CRITTER_ITEM_TYPE_FILTER, itemType.value).apply()
    }

    fun getCritterItemTypeFilter(): ItemType {
        // The critter item-type choice defaults to CRITTER, and the art one below defaults to ART,
        // so each screen starts on its own whole category.
        return ItemType.values()[prefs.getInt(KEY_CRITTER_ITEM_TYPE_FILTER, ItemType.CRITTER.value)]
    }

    fun persistCritterTimeFilter(filter: Filter) {
        prefs.edit().putInt(KEY_CRITTER_TIME_FILTER, filter.value).apply()
    }

    fun getCritterTimeFilter(): Filter {
        // Every filter getter defaults to Filter.OFF, so a filter that was never set does not
        // narrow the list. Like the sorts, it is rebuilt by indexing values() with the stored int.
        return Filter.values()[prefs.getInt(KEY_CRITTER_TIME_FILTER, Filter.OFF.value)]
    }

    fun persistCritterLocationFilter(filter: Filter) {
        prefs.edit().putInt(KEY_CRITTER_LOCATION_FILTER, filter.value).apply()
    }

    fun getCritterLocationFilter(): Filter {
        return Filter.values()[prefs.getInt(KEY_CRITTER_LOCATION_FILTER, Filter.OFF.value)]
    }

    fun persistCritterShadowFilter(filter: Filter) {
        prefs.edit().putInt(KEY_CRITTER_SHADOW_FILTER, filter.value).apply()
    }

    fun getCritterShadowFilter(): Filter {
        return Filter.values()[prefs.getInt(KEY_CRITTER_SHADOW_FILTER, Filter.OFF.value)]
    }

    fun persistCritterCaughtFilter(filter: Filter) {
        prefs.edit().putInt(KEY_CRITTER_CAUGHT_FILTER, filter.value).apply()
    }

    fun getCritterCaughtFilter(): Filter {
        return Filter.values()[prefs.getInt(KEY_CRITTER_CAUGHT_FILTER, Filter.OFF.value)]
    }

    fun persistCritterDonatedFilter(filter: Filter) {
        prefs.edit().putInt(KEY_CRITTER_DONATED_FILTER, filter.value).apply()
    }

    fun getCritterDonatedFilter(): Filter {
        return Filter.values()[prefs.getInt(KEY_CRITTER_DONATED_FILTER, Filter.OFF.value)]
    }

    fun persistCritterSavedFilter(filter: Filter) {
        prefs.edit().putInt(KEY_CRITTER_SAVED_FILTER, filter.value).apply()
    }

    fun getCritterSavedFilter(): Filter {
        return Filter.values()[prefs.getInt(KEY_CRITTER_SAVED_FILTER, Filter.OFF.value)]
    }

    fun persistCritterGaveFilter(filter: Filter) {
        prefs.edit().putInt(KEY_CRITTER_GAVE_FILTER, filter.value).apply()
    }

    fun getCritterGaveFilter(): Filter {
        return Filter.values()[prefs.getInt(KEY_CRITTER_GAVE_FILTER, Filter.OFF.value)]
    }

    fun persistCritterLeavingFilter(filter: Filter) {
        prefs.edit().putInt(KEY_CRITTER_LEAVING_FILTER, filter.value).apply()
    }

    fun getCritterLeavingFilter(): Filter {
        return Filter.values()[prefs.getInt(KEY_CRITTER_LEAVING_FILTER, Filter.OFF.value)]
    }

    fun persistCritterFavoriteFilter(filter: Filter) {
        prefs.edit().putInt(KEY_CRITTER_FAVORITE_FILTER, filter.value).apply()
    }

    fun getCritterFavoriteFilter(): Filter {
        return Filter.values()[prefs.getInt(KEY_CRITTER_FAVORITE_FILTER, Filter.OFF.value)]
    }

    fun persistCritterNewFilter(filter: Filter) {
        prefs.edit().putInt(KEY_CRITTER_NEW_FILTER, filter.value).apply()
    }

    fun getCritterNewFilter(): Filter {
        return Filter.values()[prefs.getInt(KEY_CRITTER_NEW_FILTER, Filter.OFF.value)]
    }

    fun persistCritterSpeedFilter(filter: Filter) {
        prefs.edit().putInt(KEY_CRITTER_SPEED_FILTER, filter.value).apply()
    }

    fun getCritterSpeedFilter(): Filter {
        return Filter.values()[prefs.getInt(KEY_CRITTER_SPEED_FILTER, Filter.OFF.value)]
    }

    fun persistFossilFoundFilter(filter: Filter) {
        prefs.edit().putInt(KEY_FOSSIL_FOUND_FILTER, filter.value).apply()
    }

    fun getFossilFoundFilter(): Filter {
        return Filter.values()[prefs.getInt(KEY_FOSSIL_FOUND_FILTER, Filter.OFF.value)]
    }

    fun persistFossilDonatedFilter(filter: Filter) {
        prefs.edit().putInt(KEY_FOSSIL_DONATED_FILTER, filter.value).apply()
    }

    fun getFossilDonatedFilter(): Filter {
        return Filter.values()[prefs.getInt(KEY_FOSSIL_DONATED_FILTER, Filter.OFF.value)]
    }

    fun persistFossilFavoriteFilter(filter: Filter) {
        prefs.edit().putInt(KEY_FOSSIL_FAVORITE_FILTER, filter.value).apply()
    }

    fun getFossilFavoriteFilter(): Filter {
        return Filter.values()[prefs.getInt(KEY_FOSSIL_FAVORITE_FILTER, Filter.OFF.value)]
    }

    fun persistArtItemTypeFilter(itemType: ItemType) {
        prefs.edit().putInt(KEY_ART_ITEM_TYPE_FILTER, itemType.value).apply()
    }

    fun getArtItemTypeFilter(): ItemType {
        return ItemType.values()[prefs.getInt(KEY_ART_ITEM_TYPE_FILTER, ItemType.ART.value)]
    }

    fun persistArtBoughtRealFilter(filter: Filter) {
        prefs.edit().putInt(KEY_ART_BOUGHT_REAL_FILTER, filter.value).apply()
    }

    fun getArtBoughtRealFilter(): Filter {
        return Filter.values()[prefs.getInt(KEY_ART_BOUGHT_REAL_FILTER, Filter.OFF.value)]
    }

    fun persistArtBoughtFakeFilter(filter: Filter) {
        prefs.edit().putInt(KEY_ART_BOUGHT_FAKE_FILTER, filter.value).apply()
    }

    fun getArtBoughtFakeFilter(): Filter {
        return Filter.values()[prefs.getInt(KEY_ART_BOUGHT_FAKE_FILTER, Filter.OFF.value)]
    }

    fun persistArtDonatedFilter(filter: Filter) {
        prefs.edit().putInt(KEY_ART_DONATED_FILTER, filter.value).apply()
    }

    fun getArtDonatedFilter(): Filter {
        return Filter.values()[prefs.getInt(KEY_ART_DONATED_FILTER, Filter.OFF.value)]
    }

    fun persistArtFavoriteFilter(filter: Filter) {
        prefs.edit().putInt(KEY_ART_FAVORITE_FILTER, filter.value).apply()
    }

    fun getArtFavoriteFilter(): Filter {
        return Filter.values()[prefs.getInt(KEY_ART_FAVORITE_FILTER, Filter.OFF.value)]
    }

    fun persistIsNorthernHemisphere(isNorth: Boolean) {
        prefs.edit().putBoolean(KEY_NORTH, isNorth).apply()
    }

    fun getIsNorthernHemisphere(): Boolean {
        // With nothing stored, the northern hemisphere is assumed.
        return prefs.getBoolean(KEY_NORTH, true)
    }

    /**
     * Each toggle is a read-modify-write of the whole list: it parses the stored JSON, adds or
     * removes one name, then serializes and stores the full list again. Example: with ["A"]
     * stored, toggleCaught("B") writes ["A","B"], and a second toggleCaught("B") writes ["A"]
     * again.
     */
    fun toggleCaught(name: String) {
        val caught = getCaught()
        // Matching is exact string equality, so names differing only in case are separate entries.
        // A name is added only when absent, so toggling never creates duplicates, and remove drops
        // only the first occurrence.
        if (caught.contains(name)) {
            caught.remove(name)
        } else {
            caught.add(name)
        }

        // save back to disk
        val adapter = moshi.adapter<MutableList<String>>(stringListType)
        val json = adapter.toJson(caught)

        // apply() updates the in-memory preferences immediately, so a getCaught() right after this
        // call already sees the change.
        prefs.edit().putString(KEY_CAUGHT, json).apply()
    }

    /**
     * Each call parses a fresh list, so editing the returned list changes nothing stored; only the
     * toggle methods write back.
     */
    fun getCaught(): MutableList<String> {
        val caughtJson = prefs.getString(KEY_CAUGHT, "")

        // A missing key returns the "" default and is treated as an empty list. After the last
        // name is toggled off, the stored text is "[]", which also parses to an empty list.
        return if (caughtJson.isNullOrBlank()) {
            mutableListOf()
        } else {
            val adapter = moshi.adapter<MutableList<String>>(stringListType)
            // fromJson gives null only for a stored JSON null, which this assertion turns into an
            // exception.
            adapter.fromJson(caughtJson)!!
        }
    }

    /**
     * The same read-toggle-write cycle as toggleCaught, applied to the donated list under its own
     * key.
     */
    fun toggleDonated(name: String) {
        val donated = getDonated()
        if (donated.contains(name)) {
            donated.remove(name)
        } else {
            donated.add(name)
        }

        // save back to disk
        val adapter = moshi.adapter<MutableList<String>>(stringListType)
        val json = adapter.toJson(donated)

        prefs.edit().putString(KEY_DONATED, json).apply()
    }

    /**
     * Parses the donated names using the same empty-on-blank rule as getCaught.
     */
    fun getDonated(): MutableList<String> {
        val donatedJson = prefs.getString(KEY_DONATED, "")

        return if (donatedJson.isNullOrBlank()) {
            mutableListOf()
        } else {
            val adapter = moshi.adapter<MutableList<String>>(stringListType)
            adapter.fromJson(donatedJson)!!
        }
    }

    /**
     * The same read-toggle-write cycle, applied to the saved list, which is independent of caught
     * and donated.
     */
    fun toggleSaved(name: String) {
        val saved = getSaved()
        if (saved.contains(name)) {
            saved.remove(name)
        } else {
            saved.add(name)
        }

        // save back to disk
        val adapter = moshi.adapter<MutableList<String>>(stringListType)
        val json = adapter.toJson(saved)

        prefs.edit().putString(KEY_SAVED, json).apply()
    }

    /**
     * Returns a freshly parsed copy of the saved names, or an empty list when nothing is stored.
     */
    fun getSaved(): MutableList<String> {
        val savedJson = prefs.getString(KEY_SAVED, "")

        return if (savedJson.isNullOrBlank()) {
            mutableListOf()
        } else {
            val adapter = moshi.adapter<MutableList<String>>(stringListType)
            adapter.fromJson(savedJson)!!
        }
    }

    /**
     * The same read-toggle-write cycle, applied to the gave list under its own key.
     */
    fun toggleGave(name: String) {
        val gave = getGave()
        if (gave.contains(name)) {
            gave.remove(name)
        } else {
            gave.add(name)
        }

        // save back to disk
        val adapter = moshi.adapter<MutableList<String>>(stringListType)
        val json = adapter.toJson(gave)

        prefs.edit().putString(KEY_GAVE, json).apply()
    }

    /**
     * Returns a freshly parsed copy of the gave names, or an empty list when nothing is stored.
     */
    fun getGave(): MutableList<String> {
        val gaveJson = prefs.getString(KEY_GAVE, "")

        return if (gaveJson.isNullOrBlank()) {
            mutableListOf()
        } else {
            val adapter = moshi.adapter<MutableList<String>>(stringListType)
            adapter.fromJson(gaveJson)!!
        }
    }

    /**
     * The same read-toggle-write cycle, applied to the favorites list. That list is stored under
     * the singular "favorite" key.
     */
    fun toggleFavorite(name: String) {
        val favorites = getFavorites()
        if (favorites.contains(name)) {
            favorites.remove(name)
        } else {
            favorites.add(name)
        }

        // save back to disk
        val adapter = moshi.adapter<MutableList<String>>(stringListType)
        val json = adapter.toJson(favorites)

        prefs.edit().putString(KEY_FAVORITE, json).apply()
    }

    /**
     * Reads the same "favorite" key that toggleFavorite writes, using the same empty-on-blank
     * rule.
     */
    fun getFavorites(): MutableList<String> {
        val favoritesJson = prefs.getString(KEY_FAVORITE, "")

        return if (favoritesJson.isNullOrBlank()) {
            mutableListOf()
        } else {
            val adapter = moshi.adapter<MutableList<String>>(stringListType)
            adapter.fromJson(favoritesJson)!!
        }
    }
}
