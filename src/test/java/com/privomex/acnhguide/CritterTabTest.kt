/*
 * Drives MainActivity's critter screen under Robolectric by selecting month tabs, reading rows
 * from each page's RecyclerView, and working the hemisphere dialog, the detail dialog and
 * long-press selection. Expected names and values are worked out from the ItemParser fish, bug and
 * sea lists and from TimeUtil, so most checks follow the bundled data rather than fixed lists. A
 * few named critters are checked against fixed stats. Marks made through dialogs or menu actions
 * are read back from the activity's datastore and then checked again on rows fetched afresh. Each
 * test launches its own activity.
 */
package com.privomex.acnhguide

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.privomex.acnhguide.critter.CritterCalendarAdapter
import com.privomex.acnhguide.critter.CritterCalendarFragment
import com.privomex.acnhguide.databinding.FragmentTabsBinding
import com.privomex.acnhguide.detail.ItemDetailDialogFragment
import com.privomex.acnhguide.hemisphere.HemisphereDialogFragment
import com.privomex.acnhguide.item.Item
import com.privomex.acnhguide.item.Months
import com.privomex.acnhguide.util.ItemParser
import com.privomex.acnhguide.util.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Critters tab as a user runs it: month pages, hemisphere, item detail and selection. */
@RunWith(RobolectricTestRunner::class)
class CritterTabTest {
    /**
     * Binds the critter fragment's root view on every call, so it follows whatever view the
     * fragment holds now. The cast throws if the current fragment is not a
     * CritterCalendarFragment.
     */
    private fun tabs(a: MainActivity) = FragmentTabsBinding.bind(
        (a.current() as CritterCalendarFragment).requireView())

    /** Opens a month page by its tab, as a user taps it. */
    private fun page(a: MainActivity, position: Int): RecyclerView {
        // Tab 0 is All and tabs 1 to 12 are January to December, so a month number is also its tab
        // position.
        tabs(a).tabs.getTabAt(position)!!.select()
        idle()
        // The non-null assertion fails the test if the adapter has not put a fragment in fragMap
        // for this position after the select.
        return (tabs(a).pager.adapter as CritterCalendarAdapter).fragMap[position]!!.binding.recycler
    }

    /**
     * Concatenates fish, then bugs, then sea creatures on each call.
     */
    private fun critters() = ItemParser.fish + ItemParser.bugs + ItemParser.sea
    /**
     * Takes a 1-based month and returns that month's flag, so 12 gives december. A value of 0 or
     * 13 throws IndexOutOfBoundsException.
     */
    private fun Months.inMonth(m: Int) = listOf(january, february, march, april, may, june, july, august,
        september, october, november, december)[m - 1]
    /**
     * Gives the expected names for a month page, chosen by the hemisphere's availability flags. It
     * is a set, so page order is not checked.
     */
    private fun namesIn(month: Int, north: Boolean) = critters()
        .filter { (if (north) it.availability.north else it.availability.south).inMonth(month) }.map { it.name }.toSet()
    /**
     * first throws NoSuchElementException when no critter has the name, which fails the test at
     * the lookup.
     */
    private fun critter(name: String): Item = critters().first { it.name == name }
    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
     */
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Checks the tab labels, the current month's page, every critter and some row details on All,
     * the December badges, a search with no match, and this_month returning to the current month.
     */
    @Test
    fun monthPagesListTheMonthsCrittersAndThisMonthReturns() {
        val a = launch()
        val month = TimeUtil.currentMonth()
        assertEquals(listOf("All", "January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December"),
            (0 until tabs(a).tabs.tabCount).map { tabs(a).tabs.getTabAt(it)!!.text.toString() })
        // The page opened first must be the current month's, filtered for the north, which is the
        // default.
        assertEquals(namesIn(month, true), names(page(a, month)).toSet())
        // this_month is hidden while the current month's page is open, and it appears once the
        // pager leaves that page.
        assertFalse(a.menu().findItem(R.id.this_month).isVisible)

        val all = page(a, 0)
        assertEquals(critters().map { it.name }.toSet(), names(all).toSet())
        assertTrue(a.menu().findItem(R.id.this_month).isVisible)
        val lobster = row(all, "Spiny lobster")
        // Fixed stats for one known critter: number 33, price 5000 and fast speed. These values
        // follow the bundled data.
        assertEquals("33", lobster.findViewById<TextView>(R.id.id).text)
        assertEquals("5000", lobster.findViewById<TextView>(R.id.price).text)
        assertEquals("Fast", lobster.findViewById<TextView>(R.id.speed).text)
        assertTrue(lobster.shown(R.id.shadow_container) && lobster.shown(R.id.speed_container))
        assertTrue(row(all, "Bitterling").shown(R.id.shadow_container))
        val smelt = critter("Pond smelt")
        val time = row(all, smelt.name).findViewById<TextView>(R.id.time)
        assertEquals(smelt.time, time.text)
        // The time text's colour shows whether the critter is catchable now. It is green when
        // TimeUtil.isAvailable holds for both hour ranges and red otherwise.
        assertEquals(a.getColor(if (TimeUtil.isAvailable(smelt.startHour, smelt.endHour, smelt.startHour2,
            smelt.endHour2)) R.color.green else R.color.red), time.currentTextColor)
        // This bug row hides the shadow container, while the fish and sea rows above show it.
        assertFalse(row(all, "Tarantula").shown(R.id.shadow_container))
        assertTrue(loaded(row(all, "Tarantula").findViewById(R.id.image)))

        // December in the north: pond smelt arrives (not in November), spiny lobster leaves (not in January).
        val december = page(a, 12)
        assertTrue(row(december, "Pond smelt").shown(R.id.new_icon))
        assertFalse(row(december, "Pond smelt").shown(R.id.leaving))
        assertTrue(row(december, "Spiny lobster").shown(R.id.leaving))
        assertFalse(row(december, "Spiny lobster").shown(R.id.new_icon))

        (a.menu().findItem(R.id.search).actionView as SearchView).setQuery("no such critter", true)
        idle()
        // The query is applied to the December page that is already open. Matching nothing leaves
        // zero items and shows that page's empty view.
        assertEquals(0, page(a, 12).adapter!!.itemCount)
        assertTrue((tabs(a).pager.adapter as CritterCalendarAdapter).fragMap[12]!!.binding.empty.isShown)

        // Goes back to All first so that this_month is visible and choosing it actually moves the
        // pager.
        page(a, 0)
        a.choose(R.id.this_month)
        // currentItem equals the month number because tab 0 is All.
        assertEquals(month, tabs(a).pager.currentItem)
        assertFalse(a.menu().findItem(R.id.this_month).isVisible)
    }

    /**
     * North is selected when the dialog opens. Tapping South stores false and closes the dialog,
     * and the pages then list the southern critters.
     */
    @Test
    fun hemisphereDialogStoresSouthAndRefiltersOpenPages() {
        val a = launch()
        assertEquals(namesIn(12, true), names(page(a, 12)).toSet())
        a.choose(R.id.hemisphere)
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<HemisphereDialogFragment>().single()
        assertTrue(dialog.binding.north.isSelected)
        dialog.binding.south.performClick()
        idle()
        assertFalse(a.datastore.getIsNorthernHemisphere())
        assertTrue(a.supportFragmentManager.fragments.none { it is HemisphereDialogFragment })
        // Page 12 was opened before the switch and page 11 after it, so both an existing page and
        // a newly opened page are checked.
        assertEquals(namesIn(12, false), names(page(a, 12)).toSet())
        assertEquals(namesIn(11, false), names(page(a, 11)).toSet())
    }

    @Test
    fun tappingCritterOpensDetailWhoseTogglesAreStoredAndShownOnRow() {
        val a = launch()
        row(page(a, 12), "Pond smelt").performClick()
        idle()
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<ItemDetailDialogFragment>().single()
        val d = dialog.binding
        val smelt = critter("Pond smelt")
        assertEquals("Pond smelt", d.name.text)
        assertTrue(loaded(d.image) && loaded(d.icon))
        // The order is sell price, drop-box price, special price and who pays the special price.
        // All are fixed values for pond smelt.
        assertEquals(listOf("500", "400", "750", "C.J."),
            listOf(d.price, d.priceDropbox, d.priceSpecial, d.priceSpecialText).map { it.text.toString() })
        assertEquals(listOf(smelt.time, "River", "Small"), listOf(d.time, d.location, d.shadow).map { it.text.toString() })
        assertFalse(d.speedContainer.isShown)
        // Only December, January and February are selected, which are pond smelt's northern
        // months.
        assertEquals(listOf(true, true, false, false, false, false, false, false, false, false, false, true),
            listOf(d.january, d.february, d.march, d.april, d.may, d.june, d.july, d.august, d.september,
                d.october, d.november, d.december).map { it.isSelected })
        // Opened from the December page, the dialog shows pond smelt as new and not leaving, the
        // same as its row badges.
        assertTrue(d.newContainer.isShown)
        assertFalse(d.leaving.isShown)
        // single() fails unless the item has exactly one catch phrase.
        assertEquals(smelt.catchPhrases!!.single(), d.catchPhrase.text)
        assertEquals(smelt.museumPhrase, d.museumText.text)

        // Every toggle writes to the datastore at once. The key stored is the item's image string,
        // fish_pondsmelt, not its display name.
        listOf(d.caught, d.donated, d.savedThree, d.gaveThree, d.favorite).forEach { it.performClick() }
        val stored = a.datastore
        listOf(stored.getCaught(), stored.getDonated(), stored.getSaved(), stored.getGave(), stored.getFavorites())
            .forEach { assertEquals(listOf("fish_pondsmelt"), it) }
        d.close.performClick()
        idle()
        // The row is fetched again after the dialog closes, so the check sees stored state rather
        // than a row kept from before.
        val shown = row(page(a, 12), "Pond smelt")
        // check shows caught and owl shows donated. saved_three and gave_three mirror the dialog's
        // toggles of the same names.
        assertTrue(listOf(R.id.check, R.id.owl, R.id.saved_three, R.id.gave_three).all { shown.findViewById<View>(it).isSelected })
        assertTrue(shown.shown(R.id.favorite))
    }

    @Test
    fun longPressSelectsCrittersAndMenuActionAppliesToAllAndEnds() {
        val a = launch()
        val all = page(a, 0)
        assertTrue(row(all, "Sea star").performLongClick())
        idle()
        assertEquals("1 critter selected", a.title)
        assertTrue(a.menu().findItem(R.id.caught).isVisible && a.menu().findItem(R.id.favorite).isVisible)
        assertFalse(a.menu().findItem(R.id.search).isVisible || a.menu().findItem(R.id.hemisphere).isVisible)
        // Saved and gave stay hidden while the only selected critter is a sea creature. They
        // appear once a fish joins the selection.
        assertFalse(a.menu().findItem(R.id.saved).isVisible || a.menu().findItem(R.id.gave).isVisible)

        // In selection mode a tap toggles a row. Tarantula is tapped twice and ends unselected,
        // which leaves 2 selected.
        listOf("Bitterling", "Tarantula", "Tarantula").forEach { row(all, it).performClick(); idle() }
        assertEquals("2 critters selected", a.title)
        assertTrue(row(all, "Bitterling").isSelected)
        assertFalse(row(all, "Tarantula").isSelected)
        assertTrue(a.menu().findItem(R.id.saved).isVisible && a.menu().findItem(R.id.gave).isVisible)

        // Applying caught stores both selected keys and ends selection mode. The title, cleared
        // selection, search item and row states below all show this.
        a.choose(R.id.caught)
        assertEquals(setOf("sea_sea_star", "fish_bitterling"), a.datastore.getCaught().toSet())
        assertEquals("Critters", a.title)
        assertTrue(a.selectedCritters.isEmpty())
        assertTrue(a.menu().findItem(R.id.search).isVisible)
        assertFalse(row(all, "Bitterling").isSelected)
        assertTrue(row(all, "Bitterling").findViewById<View>(R.id.check).isSelected)
    }
}
