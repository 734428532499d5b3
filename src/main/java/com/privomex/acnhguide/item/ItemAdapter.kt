/*
 * A RecyclerView adapter that shows items of one ItemType, narrowed to a month and then searched,
 * sorted and filtered using settings read from the injected Datastore. init must run before
 * anything else: it injects datastore, stores the type, month, touch manager and listener, loads
 * the base list and applies the month filter. items holds that month-narrowed base list, and
 * filteredItems is what the adapter counts and binds. performSearchSortFilter rebuilds
 * filteredItems from items in a fixed order (search, sort, then each filter), then refreshes the
 * view and reports whether the list is empty.
 */
package com.privomex.acnhguide.item

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privomex.acnhguide.BaseApp
import com.privomex.acnhguide.filter.Filter
import com.privomex.acnhguide.filter.Filter.*
import com.privomex.acnhguide.filter.SearchSortFilterDelegate
import com.privomex.acnhguide.item.ItemType.*
import com.privomex.acnhguide.persistence.Datastore
import com.privomex.acnhguide.sort.Sort
import com.privomex.acnhguide.sort.Sort.*
import com.privomex.acnhguide.util.ItemParser
import com.privomex.acnhguide.util.TimeUtil
import com.privomex.acnhguide.viewholder.ItemViewHolder
import javax.inject.Inject

class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SearchSortFilterDelegate {

    /**
     * Chooses the source list, the stored sort and which stored filters apply; reading it before
     * init throws UninitializedPropertyAccessException.
     */
    private lateinit var itemType: ItemType
    /**
     * Stays 0 until init sets it; any value outside 1..12 skips the month filter. It is also
     * passed to bind and to the new and leaving checks in TimeUtil.
     */
    private var month: Int = 0
    /**
     * Optional; when it is null, the selected value passed to bind is null too.
     */
    private var itemTouchManager: ItemTouchManager? = null
    private var emptyListener: EmptyListener? = null

    /**
     * Base list after the month filter; it is only reloaded by init or by
     * performSearchSortFilter(true).
     */
    private var items: List<Item> = emptyList()
    /**
     * Each pipeline step replaces this list with a narrowed or reordered copy, so the filters
     * combine as a logical AND.
     */
    private var filteredItems: List<Item> = emptyList()

    /**
     * Set by the Dagger inject call in init; binding and most filters read it, so it must not be
     * used before init.
     */
    @Inject
    lateinit var datastore: Datastore

    /**
     * Every row uses the same holder type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
            = ItemViewHolder.create(parent, itemTouchManager)

    /**
     * The count comes from filteredItems, so any change to that list needs a notify call before
     * the view reads it again.
     */
    override fun getItemCount() = filteredItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = filteredItems[position]
        // Each flag tests whether item.image is in a stored collection, so the image acts as the
        // item's key across all of these stores; they are read again on every bind.
        val isCaught = datastore.getCaught().contains(item.image)
        val isDonated = datastore.getDonated().contains(item.image)
        val isSaved = datastore.getSaved().contains(item.image)
        val isGave = datastore.getGave().contains(item.image)
        val isFavorite = datastore.getFavorites().contains(item.image)
        val isNorthernHemisphere = datastore.getIsNorthernHemisphere()
        val selected = itemTouchManager?.isItemSelected(item)

        (holder as ItemViewHolder).bind(
                item,
                isCaught,
                isDonated,
                isSaved,
                isGave,
                isFavorite,
                isNorthernHemisphere,
                selected,
                month,
                position)
    }

    /**
     * Returns this so creation and setup can be chained. inject must come first, because
     * filterItemsByMonth already reads datastore.
     */
    fun init(
            itemType: ItemType,
            month: Int,
            itemTouchManager: ItemTouchManager?,
            emptyListener: EmptyListener): ItemAdapter {
        BaseApp.daggerComponent.inject(this)
        this.itemType = itemType
        this.month = month
        this.itemTouchManager = itemTouchManager
        this.emptyListener = emptyListener
        // Until the first performSearchSortFilter call, filteredItems is the whole month list with
        // no search, sort or filter applied.
        items = getItems()
        filterItemsByMonth()
        return this
    }

    /**
     * FOSSIL, FISH and BUG each return their own parser list. Every other type gets fish, then
     * bugs, then sea merged with union, so entries that are equal collapse into one and first-seen
     * order is kept.
     */
    private fun getItems(): List<Item> {
        return when (itemType) {
            FOSSIL -> ItemParser.fossils
            FISH -> ItemParser.fish
            BUG -> ItemParser.bugs
            else -> ItemParser.fish.union(ItemParser.bugs).union(ItemParser.sea).toList()
        }
    }

    /**
     * Reads the hemisphere once, then keeps items flagged for the given month in that hemisphere.
     * For example, month 3 with the southern hemisphere keeps items whose availability.south.march
     * is true.
     */
    private fun filterItemsByMonth() {
        val isNorthernHemisphere = datastore.getIsNorthernHemisphere()
        // Any month outside 1..12 leaves the items unfiltered
        when (month) {
            1 -> items = items.filter { if (isNorthernHemisphere) it.availability.north.january else it.availability.south.january }
            2 -> items = items.filter { if (isNorthernHemisphere) it.availability.north.february else it.availability.south.february }
            3 -> items = items.filter { if (isNorthernHemisphere) it.availability.north.march else it.availability.south.march }
            4 -> items = items.filter { if (isNorthernHemisphere) it.availability.north.april else it.availability.south.april }
            5 -> items = items.filter { if (isNorthernHemisphere) it.availability.north.may else it.availability.south.may }
            6 -> items = items.filter { if (isNorthernHemisphere) it.availability.north.june else it.availability.south.june }
            7 -> items = items.filter { if (isNorthernHemisphere) it.availability.north.july else it.availability.south.july }
            8 -> items = items.filter { if (isNorthernHemisphere) it.availability.north.august else it.availability.south.august }
            9 -> items = items.filter { if (isNorthernHemisphere) it.availability.north.september else it.availability.south.september }
            10 -> items = items.filter { if (isNorthernHemisphere) it.availability.north.october else it.availability.south.october }
            11 -> items = items.filter { if (isNorthernHemisphere) it.availability.north.november else it.availability.south.november }
            12 -> items = items.filter { if (isNorthernHemisphere) it.availability.north.december else it.availability.south.december }
        }
        // The copy means the search starts from the full month list even when no month branch ran.
        filteredItems = items.toList()
    }

    /**
     * With filterByMonth set, the base list is rebuilt from the parser and filtered again, so a
     * new month or hemisphere takes effect. Without it, only the steps below run on the current
     * items.
     */
    override fun performSearchSortFilter(filterByMonth: Boolean) {
        if (filterByMonth) {
            items = getItems()
            filterItemsByMonth()
        }

        // Search must run first because it alone reads items; every later step narrows or reorders
        // filteredItems, and this discards the previous result.
        search(datastore.getQuery())
        sort(getSort())
        filter(getItemTypeFilter())
        filter(getLocationFilter())
        filter(getShadowFilter())
        filter(getCaughtFilter())
        filter(getDonatedFilter())
        filter(getTimeFilter())
        filter(getNewFilter())
        filter(getLeavingFilter())
        filter(getSavedFilter())
        filter(getGaveFilter())
        filter(getFavoriteFilter())
        filter(getSpeedFilter())

        // Runs once, after every step, so the view never sees a partly filtered list.
        notifyDataSetChanged()

        // Tells the listener about the final list, after all filters have run.
        emptyListener?.setIsEmpty(filteredItems.isEmpty())
    }

    /**
     * Matches any part of the name and ignores case, so "bass" matches "Sea Bass". An empty query
     * keeps every item.
     */
    private fun search(query: String) {
        filteredItems = items.filter { it.name.contains(query, ignoreCase = true) }
    }

    /**
     * Each descending order reverses the matching ascending sort. sortedBy is stable, so items
     * with equal keys end up in reverse of their prior order: two items priced 100, seen as A then
     * B, come out as B then A under PRICE_DESC.
     */
    private fun sort(sort: Sort) {
        filteredItems = when (sort) {
            CRITTERPEDIA_ASC -> filteredItems.sortedBy { it.id }
            CRITTERPEDIA_DESC -> filteredItems.sortedBy { it.id }.reversed()
            ALPHABETICAL_ASC -> filteredItems.sortedBy { it.name }
            ALPHABETICAL_DESC -> filteredItems.sortedBy { it.name }.reversed()
            PRICE_ASC -> filteredItems.sortedBy { it.price }
            PRICE_DESC -> filteredItems.sortedBy { it.price }.reversed()
            LOCATION_ASC -> filteredItems.sortedBy { it.location }
            LOCATION_DESC -> filteredItems.sortedBy { it.location }.reversed()
            SHADOW_ASC -> filteredItems.sortedBy { it.shadowOrdinal }
            SHADOW_DESC -> filteredItems.sortedBy { it.shadowOrdinal }.reversed()
            SPEED_ASC -> filteredItems.sortedBy { it.speedOrdinal }
            SPEED_DESC -> filteredItems.sortedBy { it.speedOrdinal }.reversed()
        }
    }

    /**
     * FISH, BUG and SEA keep only items whose type equals that value. CRITTER and any other type
     * leave the list unchanged.
     */
    private fun filter(itemType: ItemType) {
        filteredItems = when (itemType) {
            FISH,
            BUG,
            SEA -> filteredItems.filter { it.type == itemType.value }
            else -> filteredItems
        }
    }

    /**
     * OFF passes the list through, and every other value keeps items that match one field or one
     * stored set. This when has no else branch, so a new Filter constant needs a branch here for
     * the code to compile.
     */
    private fun filter(filter: Filter) {
        filteredItems = when (filter) {
            OFF -> filteredItems
            LOCATION_POND -> filteredItems.filter { it.locationOrdinal == LOCATION_POND.value }
            LOCATION_RIVER -> filteredItems.filter { it.locationOrdinal == LOCATION_RIVER.value }
            LOCATION_RIVER_MOUTH -> filteredItems.filter { it.locationOrdinal == LOCATION_RIVER_MOUTH.value }
            LOCATION_RIVER_CLIFFTOP -> filteredItems.filter { it.locationOrdinal == LOCATION_RIVER_CLIFFTOP.value }
            LOCATION_SEA -> filteredItems.filter { it.locationOrdinal == LOCATION_SEA.value }
            LOCATION_PIER -> filteredItems.filter { it.locationOrdinal == LOCATION_PIER.value }
            LOCATION_FLYING -> filteredItems.filter { it.locationOrdinal == LOCATION_FLYING.value }
            LOCATION_TREES -> filteredItems.filter { it.locationOrdinal == LOCATION_TREES.value }
            LOCATION_GROUND -> filteredItems.filter { it.locationOrdinal == LOCATION_GROUND.value }
            LOCATION_FLOWERS -> filteredItems.filter { it.locationOrdinal == LOCATION_FLOWERS.value }
            LOCATION_UNDERGROUND -> filteredItems.filter { it.locationOrdinal == LOCATION_UNDERGROUND.value }
            LOCATION_PONDS_RIVERS -> filteredItems.filter { it.locationOrdinal == LOCATION_PONDS_RIVERS.value }
            LOCATION_TREE_STUMPS -> filteredItems.filter { it.locationOrdinal == LOCATION_TREE_STUMPS.value }
            LOCATION_ROTTEN_FOOD -> filteredItems.filter { it.locationOrdinal == LOCATION_ROTTEN_FOOD.value }
            LOCATION_BEACH -> filteredItems.filter { it.locationOrdinal == LOCATION_BEACH.value }
            LOCATION_TRASH -> filteredItems.filter { it.locationOrdinal == LOCATION_TRASH.value }
            LOCATION_HEADS -> filteredItems.filter { it.locationOrdinal == LOCATION_HEADS.value }
            LOCATION_ROCKS -> filteredItems.filter { it.locationOrdinal == LOCATION_ROCKS.value }
            LOCATION_DIVING -> filteredItems.filter { it.locationOrdinal == LOCATION_DIVING.value }
            // Shadow and speed filters compare ordinals with the Filter value, so those values
            // must use the same numbering as the item fields.
            SHADOW_XSMALL -> filteredItems.filter { it.shadowOrdinal == SHADOW_XSMALL.value }
            SHADOW_SMALL -> filteredItems.filter { it.shadowOrdinal == SHADOW_SMALL.value }
            SHADOW_MEDIUM -> filteredItems.filter { it.shadowOrdinal == SHADOW_MEDIUM.value }
            SHADOW_LARGE -> filteredItems.filter { it.shadowOrdinal == SHADOW_LARGE.value }
            SHADOW_XLARGE -> filteredItems.filter { it.shadowOrdinal == SHADOW_XLARGE.value }
            SHADOW_HUGE -> filteredItems.filter { it.shadowOrdinal == SHADOW_HUGE.value }
            SHADOW_NARROW -> filteredItems.filter { it.shadowOrdinal == SHADOW_NARROW.value }
            SHADOW_FINNED -> filteredItems.filter { it.shadowOrdinal == SHADOW_FINNED.value }
            CAUGHT -> filteredItems.filter { datastore.getCaught().contains(it.image) }
            NOT_CAUGHT -> filteredItems.filter { !datastore.getCaught().contains(it.image) }
            DONATED -> filteredItems.filter { datastore.getDonated().contains(it.image) }
            NOT_DONATED -> filteredItems.filter { !datastore.getDonated().contains(it.image) }
            // An item counts as available if TimeUtil accepts either of its two hour ranges.
            AVAILABLE -> filteredItems.filter { TimeUtil.isAvailable(it.startHour, it.endHour, it.startHour2, it.endHour2) }
            NOT_AVAILABLE -> filteredItems.filter { !TimeUtil.isAvailable(it.startHour, it.endHour, it.startHour2, it.endHour2) }
            // Leaving: not available next month
            LEAVING -> filteredItems.filter { !TimeUtil.availableNextMonth(it, month, datastore.getIsNorthernHemisphere()) }
            // Uses the adapter's month, the same one as the month filter, rather than reading the
            // current date here.
            NOT_LEAVING -> filteredItems.filter { TimeUtil.availableNextMonth(it, month, datastore.getIsNorthernHemisphere()) }
            SAVED -> filteredItems.filter { datastore.getSaved().contains(it.image) }
            NOT_SAVED -> filteredItems.filter { !datastore.getSaved().contains(it.image) }
            GAVE -> filteredItems.filter { datastore.getGave().contains(it.image) }
            NOT_GAVE -> filteredItems.filter { !datastore.getGave().contains(it.image) }
            FAVORITE -> filteredItems.filter { datastore.getFavorites().contains(it.image) }
            NOT_FAVORITE -> filteredItems.filter { !datastore.getFavorites().contains(it.image) }
            // New: not available last month
            NEW -> filteredItems.filter { !TimeUtil.availableLastMonth(it, month, datastore.getIsNorthernHemisphere()) }
            // With month 4, NOT_NEW keeps items that TimeUtil reports as available in the month
            // before April.
            NOT_NEW -> filteredItems.filter { TimeUtil.availableLastMonth(it, month, datastore.getIsNorthernHemisphere()) }
            SPEED_STATIONARY -> filteredItems.filter { it.speedOrdinal == SPEED_STATIONARY.value }
            SPEED_VERY_SLOW -> filteredItems.filter { it.speedOrdinal == SPEED_VERY_SLOW.value }
            SPEED_SLOW -> filteredItems.filter { it.speedOrdinal == SPEED_SLOW.value }
            SPEED_MEDIUM -> filteredItems.filter { it.speedOrdinal == SPEED_MEDIUM.value }
            SPEED_FAST -> filteredItems.filter { it.speedOrdinal == SPEED_FAST.value }
            SPEED_VERY_FAST -> filteredItems.filter { it.speedOrdinal == SPEED_VERY_FAST.value }
        }
    }

    /**
     * Each listed type has its own stored sort. Any other type, SEA for example, always uses
     * CRITTERPEDIA_ASC.
     */
    private fun getSort(): Sort {
        return when (itemType) {
            CRITTER -> datastore.getCritterSort()
            FISH -> datastore.getFishSort()
            BUG -> datastore.getBugSort()
            SHELL -> datastore.getShellSort()
            FOSSIL -> datastore.getFossilSort()
            else -> CRITTERPEDIA_ASC
        }
    }

    /**
     * Only the critter list reads a stored type filter. Other types get CRITTER, which
     * filter(ItemType) treats as keep-all.
     */
    private fun getItemTypeFilter(): ItemType {
        return when (itemType) {
            CRITTER -> datastore.getCritterItemTypeFilter()
            else -> CRITTER
        }
    }

    /**
     * This getter and the other single-type getters below return OFF for any other adapter, which
     * turns their step into a no-op.
     */
    private fun getLocationFilter(): Filter {
        return when (itemType) {
            CRITTER -> datastore.getCritterLocationFilter()
            else -> Filter.OFF
        }
    }

    private fun getShadowFilter(): Filter {
        return when (itemType) {
            CRITTER -> datastore.getCritterShadowFilter()
            else -> Filter.OFF
        }
    }

    private fun getCaughtFilter(): Filter {
        return when (itemType) {
            CRITTER -> datastore.getCritterCaughtFilter()
            // Fossils reuse the caught slot for their found filter, so CAUGHT and NOT_CAUGHT
            // values apply to fossils too and are checked against datastore.getCaught().
            FOSSIL -> datastore.getFossilFoundFilter()
            else -> Filter.OFF
        }
    }

    /**
     * Critter and fossil lists keep separate stored donated settings, but both are checked against
     * datastore.getDonated().
     */
    private fun getDonatedFilter(): Filter {
        return when (itemType) {
            CRITTER -> datastore.getCritterDonatedFilter()
            FOSSIL -> datastore.getFossilDonatedFilter()
            else -> Filter.OFF
        }
    }

    private fun getTimeFilter(): Filter {
        return when (itemType) {
            CRITTER -> datastore.getCritterTimeFilter()
            else -> Filter.OFF
        }
    }

    private fun getNewFilter(): Filter {
        return when (itemType) {
            CRITTER -> datastore.getCritterNewFilter()
            else -> Filter.OFF
        }
    }

    private fun getLeavingFilter(): Filter {
        return when (itemType) {
            CRITTER -> datastore.getCritterLeavingFilter()
            else -> Filter.OFF
        }
    }

    private fun getSavedFilter(): Filter {
        return when (itemType) {
            CRITTER -> datastore.getCritterSavedFilter()
            else -> Filter.OFF
        }
    }

    /**
     * The critter, fish and bug lists all read the same stored critter gave setting, so changing
     * it affects all three.
     */
    private fun getGaveFilter(): Filter {
        return when (itemType) {
            CRITTER, FISH, BUG -> datastore.getCritterGaveFilter()
            else -> Filter.OFF
        }
    }

    /**
     * Critter and fossil lists keep separate stored settings, both checked against
     * datastore.getFavorites().
     */
    private fun getFavoriteFilter(): Filter {
        return when (itemType) {
            CRITTER -> datastore.getCritterFavoriteFilter()
            FOSSIL -> datastore.getFossilFavoriteFilter()
            else -> Filter.OFF
        }
    }

    /**
     * Speed filtering only applies to the critter list; for other types this step leaves
     * filteredItems unchanged.
     */
    private fun getSpeedFilter(): Filter {
        return when (itemType) {
            CRITTER -> datastore.getCritterSpeedFilter()
            else -> Filter.OFF
        }
    }
}
