/*
 * Tests search, sort and filter on the Critters, Fossils and Art screens through MainActivity's
 * menu and the dialogs it opens. Each check compares the names in the visible RecyclerView with
 * lists built from ItemParser, TimeUtil and the datastore. select() switches the tab and, for
 * critters, the month page, recycler() finds the list of whatever fragment is current, and shown()
 * reads its names. Sort and filter rows are AcnhSort and AcnhFilter views whose buttons are
 * reached by index through their bindings. One test drives an ItemAdapter with no screen, and
 * another drags the filter indicator with made-up touch events.
 */
package com.privomex.acnhguide

import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN as DOWN
import android.view.MotionEvent.ACTION_MOVE as MOVE
import android.view.MotionEvent.ACTION_UP as UP
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.privomex.acnhguide.art.*
import com.privomex.acnhguide.critter.*
import com.privomex.acnhguide.databinding.*
import com.privomex.acnhguide.filter.FilterDialogFragment
import com.privomex.acnhguide.fossil.*
import com.privomex.acnhguide.item.*
import com.privomex.acnhguide.util.ItemParser
import com.privomex.acnhguide.util.TimeUtil
import com.privomex.acnhguide.view.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Search, sort, filter and the filter indicator on critters, fossils and art, through the menu. */
@RunWith(RobolectricTestRunner::class)
class SearchSortFilterTest {
    /**
     * Set in start(), so every test begins with a newly launched activity.
     */
    private lateinit var a: MainActivity

    @Before
    fun start() {
        a = launch()
    }

    @Test
    fun searchNarrowsByNameIgnoringCaseAndIsPutBackWhenTheMenuIsRebuilt() {
        // The queries use mixed case to show that matching ignores case. Each must match some
        // items but not all, which the next assertion checks.
        for ((tab, query) in listOf(R.id.critter to "SEA", R.id.fossils to "aM", R.id.art to "Paint")) {
            select(tab)
            val all = shown()
            val expected = all.filter { it.contains(query, ignoreCase = true) }
            assertTrue(expected.isNotEmpty() && expected.size < all.size)
            (a.menu().findItem(R.id.search).actionView as SearchView).setQuery(query, false); idle()
            assertEquals(expected, shown())
            // Rebuilding the menu creates a new SearchView, and it must show the same query.
            a.invalidateOptionsMenu(); idle()
            val rebuilt = a.menu().findItem(R.id.search).actionView as SearchView
            assertEquals(query, rebuilt.query.toString())
            // Clearing the query brings back the full list in its first order.
            rebuilt.setQuery("", false); idle()
            assertEquals(all, shown())
        }
    }

    @Test
    fun sortDialogShowsItsRowsMarksTheStoredSortAndResortsEachListOnItsOwn() {
        // Each triple gives the screen, its sort dialog class, how many sort rows it shows and the
        // label of the first row's first button.
        for ((tab, type, rows) in listOf(
            Triple(R.id.critter, CritterSortDialogFragment::class.java, 6 to "Critterpedia"),
            Triple(R.id.fossils, FossilSortDialogFragment::class.java, 3 to "Number"),
            Triple(R.id.art, ArtSortDialogFragment::class.java, 2 to "Number"))) {
            select(tab)
            val all = shown()
            val d = dialog(R.id.sort, type)
            val sorts = d.binding.run { listOf(sortCritterpedia, sortAlphabetical, sortPrice, sortLocation, sortSpeed, sortShadow) }
            // Visible rows are the first n of the six. For art, n is 2, so only the Critterpedia
            // and alphabetical rows show.
            assertEquals(List(6) { it < rows.first }, sorts.map { it.isVisible })
            assertEquals(rows.second, sorts[0].button(0).text.toString())
            // The default is marked, so no other list's stored sort leaks in.
            assertEquals(listOf(true, false, false, false), sorts.take(2).flatMap { r -> listOf(0, 1).map { r.button(it).isSelected } })
            // Button 1 of the alphabetical row sorts by name descending. The expected list is the
            // earlier list reversed by natural string order.
            sorts[1].button(1).performClick(); idle()
            assertEquals(all.sortedDescending(), shown())
            d.dismiss(); idle()
            // The reopened dialog marks the choice that was just stored.
            val again = dialog(R.id.sort, type)
            assertTrue(again.binding.sortAlphabetical.button(1).isSelected)
            again.dismiss(); idle()
        }
    }

    @Test
    fun filterDialogShowsItsRowsAndEachButtonNarrowsTheListUntilAllOff() {
        val d = a.datastore
        // Writes image keys straight into the datastore so each mark filter has items to keep and
        // items to drop.
        listOf("fish_seabass", "fossil_amber", "painting_academicpainting", "painting_famouspaintingfake").forEach(d::toggleCaught)
        listOf("bug_tarantula", "fossil_ammonite", "statue_familiarstatue").forEach(d::toggleDonated)
        d.toggleSaved("fish_bitterling")
        d.toggleGave("fish_sturgeon")
        listOf("sea_sea_star", "fossil_trilobite", "statue_gallantstatue").forEach(d::toggleFavorite)

        // December's page, so new and leaving read fixed months.
        select(R.id.critter, 12)
        val all = ItemParser.fish + ItemParser.bugs + ItemParser.sea
        // Maps the shown names back to items in page order, so the expected lists filtered from
        // critters keep the same order as shown().
        val critters = shown().map { n -> all.first { it.name == n } }
        var f: FilterDialogFragment = dialog(R.id.filter, CritterFilterDialogFragment::class.java)
        // The critter dialog hides only the art type and bought fake rows, as laid out in
        // assertRows.
        assertRows(f, "TFTTTTTFTTTTTT")
        f.binding.run { filterCritterType.fish.performClick(); filterLocation.river.performClick(); filterShadow.small.performClick() }
        // Active filters combine, so only items that pass all three stay. Type 1 is FISH in
        // ItemType.
        assertEquals(critters.filter { it.type == 1 && it.locationOrdinal == 10 && it.shadowOrdinal == 2 }.map { it.name }, shown())
        // The menu's filter icon is full while any filter is on and empty after allOff.
        assertEquals(R.drawable.icon_filter_full, filterIcon())
        f.binding.allOff.performClick(); idle()
        assertTrue(f.binding.allOff.isSelected)
        assertEquals(R.drawable.icon_filter_empty, filterIcon())
        assertEquals(critters.map { it.name }, shown())
        f.binding.run { filterCritterType.sea.performClick(); filterSpeed.fast.performClick() }
        // Type 3 is SEA. After allOff, new choices start from the full list, not the earlier fish
        // filter.
        assertEquals(critters.filter { it.type == 3 && it.speedOrdinal == 48 }.map { it.name }, shown())
        f.binding.allOff.performClick(); idle()
        f.binding.run {
            // Each row is checked on its own against a predicate. New means not available in
            // November, December's previous month, in the north, and leaving means not available
            // in the next month.
            listOf<Pair<AcnhFilter, (Item) -> Boolean>>(
                filterTime to { TimeUtil.isAvailable(it.startHour, it.endHour, it.startHour2, it.endHour2) },
                filterNew to { !TimeUtil.availableLastMonth(it, 12, true) },
                filterLeaving to { !TimeUtil.availableNextMonth(it, 12, true) },
                filterCaught to { it.image in d.getCaught() },
                filterDonated to { it.image in d.getDonated() },
                filterSaved to { it.image in d.getSaved() },
                filterGave to { it.image in d.getGave() },
                filterFavorite to { it.image in d.getFavorites() })
        }.forEach { (row, keep) -> narrows(row, critters, { it.name }, keep) }
        f.dismiss(); idle()

        select(R.id.fossils)
        f = dialog(R.id.filter, FossilFilterDialogFragment::class.java)
        // Fossils show only the favorite, caught and donated rows.
        assertRows(f, "FFTFFFTFTFFFFF")
        f.binding.run { listOf(filterCaught to d.getCaught(), filterDonated to d.getDonated(), filterFavorite to d.getFavorites()) }
            .forEach { (row, set) -> narrows(row, ItemParser.fossils, { it.name }) { it.image in set } }
        f.dismiss(); idle()

        select(R.id.art)
        f = dialog(R.id.filter, ArtFilterDialogFragment::class.java)
        // Art shows the art type, favorite, caught, bought fake and donated rows.
        assertRows(f, "FTTFFFTTTFFFFF")
        f.binding.run {
            listOf<Pair<AcnhFilter, (Art) -> Boolean>>(
                filterArtType to { it.type == 7 },
                filterCaught to { it.realImage in d.getCaught() },
                filterBoughtFake to { it.fakeImage in d.getCaught() },
                filterDonated to { it.realImage in d.getDonated() },
                filterFavorite to { it.realImage in d.getFavorites() })
        }.forEach { (row, keep) -> narrows(row, ItemParser.art, { it.name }, keep) }
    }

    @Test
    fun fishAndBugListsHoldOnlyTheirOwnKindAndTheirGaveRowShowsAndAppliesTheChoice() {
        a.datastore.toggleGave("fish_sturgeon")
        for ((type, kind) in listOf(ItemType.FISH to ItemParser.fish, ItemType.BUG to ItemParser.bugs)) {
            // The adapter is built with no fragment and a listener that does nothing. The dialog
            // is never linked to it, yet the dialog's gave choice changes its count at the next
            // performSearchSortFilter.
            val list = ItemAdapter().init(type, 0, null, object : EmptyListener { override fun setIsEmpty(isEmpty: Boolean) {} })
            list.performSearchSortFilter(false)
            assertEquals(kind.size, list.itemCount)
            val f = CritterFilterDialogFragment().apply { itemType = type }
            f.show(a.supportFragmentManager, null); idle()
            // Button 1 keeps only given items. Only a fish is marked as given, so the bug pass
            // expects zero.
            f.binding.filterGave.tap(1)
            assertTrue(AcnhFilterBinding.bind(f.binding.filterGave.getChildAt(0)).buttonTwo.isSelected)
            list.performSearchSortFilter(false)
            assertEquals(kind.count { it.image in a.datastore.getGave() }, list.itemCount)
            // Resets the row to button 0 so the bug pass starts unfiltered.
            f.binding.filterGave.tap(0); f.dismiss(); idle()
        }
    }

    @Test
    fun indicatorShowsActiveFiltersDragsWithinItsParentAndATapOpensTheFilterDialog() {
        // Each triple gives the screen, its filter dialog class and the chip texts the indicator
        // must show for the filters set below.
        for ((tab, type, chips) in listOf(
            Triple(R.id.critter, CritterFilterDialogFragment::class.java, listOf("Fish", "River")),
            Triple(R.id.fossils, FossilFilterDialogFragment::class.java, listOf("Favorite")),
            Triple(R.id.art, ArtFilterDialogFragment::class.java, listOf("Statue", "Bought fake")))) {
            select(tab)
            // The screen's own indicator, not the critter pages' ones in the pager
            val indicator = (a.current().requireView() as ViewGroup).children.filterIsInstance<AcnhFilterIndicator>().single()
            // The indicator stays hidden while no filter is on.
            assertFalse(indicator.isVisible)
            dialog(R.id.filter, type).binding.run {
                when (tab) {
                    R.id.critter -> { filterCritterType.fish.performClick(); filterLocation.river.performClick() }
                    R.id.fossils -> filterFavorite.tap(1)
                    else -> { filterArtType.tap(2); filterBoughtFake.tap(1) }
                }
                close.performClick(); idle()
            }
            assertTrue(indicator.isVisible)
            assertEquals(chips, texts(indicator))

            // Lays out the window at a fixed 1080 by 2340 so the parent and the indicator have
            // real sizes for the drag limits.
            a.window.decorView.run { measure(exactly(1080), exactly(2340)); layout(0, 0, 1080, 2340) }
            val parent = indicator.parent as View
            // A drag far past the top left stops at x 0, and y stops at filter_indicator_min_y
            // rather than 0.
            indicator.touch(DOWN, 500f); indicator.touch(MOVE, -9999f)
            assertEquals(0f to a.resources.getDimension(R.dimen.filter_indicator_min_y), indicator.x to indicator.y)
            // A drag far past the bottom right stops at the parent's size minus the indicator's
            // size on each axis.
            indicator.touch(MOVE, 9999f)
            assertEquals((parent.width - indicator.width).toFloat() to (parent.height - indicator.height).toFloat(), indicator.x to indicator.y)
            // The UP after the long drag ends it. A DOWN and UP one pixel apart then counts as a
            // tap.
            indicator.touch(UP, 9999f); indicator.touch(DOWN, 300f); indicator.touch(UP, 301f); idle()
            // Only the tap opened a dialog, not the end of the drag.
            val f = a.supportFragmentManager.fragments.filterIsInstance(type).single()
            // allOff clears every filter and hides the indicator, so the next screen starts with
            // no filter.
            f.binding.allOff.performClick(); idle()
            assertFalse(indicator.isVisible)
            f.dismiss(); idle()
        }
    }

    /**
     * Page 0 is All. For critters, a month number is also its page index.
     */
    private fun select(tab: Int, page: Int = 0) {
        a.showTab(tab)
        (a.current() as? CritterCalendarFragment)?.let { FragmentTabsBinding.bind(it.requireView()).pager.currentItem = page; idle() }
    }

    private fun <T : DialogFragment> dialog(id: Int, type: Class<T>): T {
        a.choose(id)
        return a.supportFragmentManager.fragments.filterIsInstance(type).single()
    }

    /**
     * For critters, the list comes from the current pager position's page in fragMap. Any fragment
     * other than a critter or item fragment is cast to ArtFragment.
     */
    private fun recycler(): RecyclerView = when (val f = a.current()) {
        is CritterCalendarFragment -> FragmentTabsBinding.bind(f.requireView()).pager
            .let { (it.adapter as CritterCalendarAdapter).fragMap[it.currentItem]!!.binding.recycler }
        is ItemFragment -> f.binding.recycler
        else -> (f as ArtFragment).binding.recycler
    }

    private fun shown() = names(recycler())

    /**
     * Reads the resource id the menu icon was created from, through Robolectric's shadow.
     */
    private fun filterIcon() = shadowOf(a.menu().findItem(R.id.filter).icon).createdFromResId

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /**
     * Collects TextView texts depth-first in child order, so chips are compared in the order they
     * are laid out.
     */
    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else (v as? ViewGroup)?.children?.toList().orEmpty().flatMap { texts(it) }

    /**
     * Uses the same value for x and y, with down and event times of 0.
     */
    private fun View.touch(action: Int, at: Float) = dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, at, 0))

    /**
     * The row's first child is bound as AcnhSortBinding, and n picks button one or two.
     */
    private fun AcnhSort.button(n: Int) = AcnhSortBinding.bind(getChildAt(0)).run { listOf(buttonOne, buttonTwo)[n] }

    private fun AcnhFilter.tap(n: Int) {
        // n goes from 0 to 2. Button 0 is the off state, which narrows uses to bring back the full
        // list.
        AcnhFilterBinding.bind(getChildAt(0)).run { listOf(buttonOne, buttonTwo, buttonThree)[n] }.performClick(); idle()
    }

    /**
     * Button 1 must keep the matches, button 2 the rest, and button 0 everything. Each result is
     * compared in the order of items, so items must be passed in display order.
     */
    private fun <T> narrows(row: AcnhFilter, items: List<T>, name: (T) -> String, keep: (T) -> Boolean) {
        row.tap(1); assertEquals(items.filter(keep).map(name), shown())
        row.tap(2); assertEquals(items.filterNot(keep).map(name), shown())
        row.tap(0); assertEquals(items.map(name), shown())
    }

    /**
     * Builds one letter per row in a fixed order, T for visible and F for hidden. For example,
     * fossils give "FFTFFFTFTFFFFF": only favorite, caught and donated.
     */
    private fun assertRows(f: FilterDialogFragment, visible: String) = f.binding.run {
        assertEquals(visible, listOf(filterCritterType.root, filterArtType, filterFavorite, filterTime, filterNew, filterLeaving,
            filterCaught, filterBoughtFake, filterDonated, filterSaved, filterGave, filterLocation.root, filterShadow.root,
            filterSpeed.root).joinToString("") { if (it.isVisible) "T" else "F" })
    }
}
