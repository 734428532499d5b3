/*
 * Tests the Flowers and Museum tabs and what MainActivity keeps across recreate and a full
 * restart. The flower test walks every FlowerType tab and matches each row to ItemParser.flowers
 * by index. The museum test marks critters through the critter screen's selection menu and reads
 * the counts when the museum is shown again. The restart test changes a favorite, the sort, the
 * hemisphere, a filter and the search query, tears the activity down, launches a new one and reads
 * each setting back. Pager pages are found by the tag "android:switcher:<pager id>:<position>".
 */
package com.privomex.acnhguide

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.privomex.acnhguide.databinding.FragmentMuseumBinding
import com.privomex.acnhguide.databinding.FragmentRecyclerBinding
import com.privomex.acnhguide.databinding.FragmentTabsBinding
import com.privomex.acnhguide.databinding.ViewHolderFlowerBinding
import com.privomex.acnhguide.filter.FilterDialogFragment
import com.privomex.acnhguide.flower.FlowerTabsFragment
import com.privomex.acnhguide.flower.FlowerType
import com.privomex.acnhguide.hemisphere.HemisphereDialogFragment
import com.privomex.acnhguide.item.ItemType
import com.privomex.acnhguide.sort.Sort
import com.privomex.acnhguide.sort.SortDialogFragment
import com.privomex.acnhguide.util.ItemParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlowersMuseumStateTest {

    /**
     * Tab labels follow FlowerType order: each type's tab is found at its ordinal, and ALL sits at
     * 0 and lists every flower.
     */
    @Test
    fun flowersTabListsEachTypesBreedingPairsWithBadges() {
        val activity = launch().showTab(R.id.flowers)
        assertEquals("Flowers", activity.title)
        val tabsFragment = activity.current()
        val tabs = FragmentTabsBinding.bind(tabsFragment.requireView())
        assertEquals(listOf("All", "Windflowers", "Pansies", "Lilies", "Cosmos", "Tulips", "Hyacinths", "Mums", "Roses"),
            (0 until tabs.tabs.tabCount).map { tabs.tabs.getTabAt(it)!!.text.toString() })

        val yellow = ContextCompat.getColor(activity, R.color.flower_yellow)
        val white = ContextCompat.getColor(activity, R.color.white)
        for (type in FlowerType.values()) {
            tabs.tabs.getTabAt(type.ordinal)!!.select()
            idle()
            val page = tabsFragment.childFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:${type.ordinal}")!!
            // Expected rows keep ItemParser order and are compared index by index, so the page
            // must show flowers in that order.
            val expected = ItemParser.flowers.filter { type == FlowerType.ALL || it.type == type.value }
            val rows = rows(FragmentRecyclerBinding.bind(page.requireView()).recycler)
            // The sizes are compared first so that extra or missing rows fail even though the loop
            // below walks only the shown rows.
            assertEquals(expected.size, rows.size)
            rows.forEachIndexed { i, row ->
                val f = expected[i]
                val b = ViewHolderFlowerBinding.bind(row)
                assertEquals(f.flowerResultChance, b.chance.text.toString())
                assertEquals(listOf(f.flowerOneMysteryIsland, f.flowerTwoMysteryIsland, f.flowerOneGoldCan, f.flowerTwoGoldCan),
                    listOf(b.flowerOneIsland, b.flowerTwoIsland, b.flowerOneGoldCan, b.flowerTwoGoldCan).map { it.visibility == View.VISIBLE })
                // Special flowers get a flower_yellow card background, and all others get white.
                assertEquals(listOf(f.flowerOneSpecial, f.flowerTwoSpecial, f.flowerResultSpecial).map { if (it) yellow else white },
                    listOf(b.flowerOneCard, b.flowerTwoCard, b.flowerResultCard).map { it.cardBackgroundColor.defaultColor })
            }
        }
    }

    @Test
    fun museumCountsWhatWasMarkedElsewhereWhenShownAgain() {
        val activity = launch().showTab(R.id.museum)
        assertEquals("Museum", activity.title)
        // The count starts at 0 of the fish total, so the counts below come only from the marks
        // made in this test.
        assertEquals("0 of ${ItemParser.fish.size}", museum(activity).fishCaughtTotal.text.toString())

        activity.showTab(R.id.critter)
        mark(activity, ItemParser.fish[0].name, R.id.caught)
        mark(activity, ItemParser.bugs[0].name, R.id.gave)
        // The museum is shown again after marking, so its totals must be recounted from the
        // datastore and not kept from the first display.
        activity.showTab(R.id.museum)

        val museum = museum(activity)
        assertEquals("1 of ${ItemParser.fish.size}", museum.fishCaughtTotal.text.toString())
        // The bar's max is the size of the category and its progress is the number marked.
        assertEquals(1, museum.fishCaughtBar.progress)
        assertEquals(ItemParser.fish.size, museum.fishCaughtBar.max)
        assertEquals("0 of ${ItemParser.fish.size}", museum.fishGaveTotal.text.toString())
        assertEquals("1 of ${ItemParser.bugs.size}", museum.bugGaveTotal.text.toString())
        assertEquals("0 of ${ItemParser.bugs.size}", museum.bugCaughtTotal.text.toString())
    }

    @Test
    fun tabSurvivesRecreateAndMarksAndSettingsSurviveRestart() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        controller.get().showTab(R.id.flowers)
        // recreate must bring back the selected bottom tab, the matching fragment and the title.
        controller.recreate()
        idle()
        assertEquals(R.id.flowers, controller.get().binding.bottomTabs.selectedItemId)
        assertTrue(controller.get().current() is FlowerTabsFragment)
        assertEquals("Flowers", controller.get().title)

        // Recreated on Critters, the activity must act on the fragment brought back.
        controller.get().showTab(R.id.critter)
        controller.recreate()
        idle()
        val activity = controller.get()
        val fish = ItemParser.fish[0]
        mark(activity, fish.name, R.id.favorite)
        activity.choose(R.id.sort)
        // button_two of the alphabetical row is the descending choice, as the stored
        // ALPHABETICAL_DESC below confirms.
        dialog<SortDialogFragment>(activity).binding.sortAlphabetical.findViewById<View>(R.id.button_two).performClick()
        activity.choose(R.id.hemisphere)
        dialog<HemisphereDialogFragment>(activity).binding.south.performClick()
        activity.choose(R.id.filter)
        dialog<FilterDialogFragment>(activity).binding.filterCritterType.fish.performClick()
        (activity.menu().findItem(R.id.search).actionView as SearchView).setQuery(fish.name, true)
        idle()

        // The first activity is torn down before a new one is launched, so the values read below
        // come from stored state.
        controller.pause().stop().destroy()
        val restarted = launch()
        val store = restarted.datastore
        // Favorites hold the fish's image key, not its name.
        assertEquals(listOf(fish.image), store.getFavorites())
        assertEquals(Sort.ALPHABETICAL_DESC, store.getCritterSort())
        assertFalse(store.getIsNorthernHemisphere())
        assertEquals(ItemType.FISH, store.getCritterItemTypeFilter())
        // The search query is also put back into the new menu's SearchView after the restart.
        assertEquals(fish.name, (restarted.menu().findItem(R.id.search).actionView as SearchView).query.toString())
    }

    /**
     * last() takes the most recently added fragment of the type and does not fail if an earlier
     * one is still listed.
     */
    private inline fun <reified T> dialog(activity: MainActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().last()

    private fun museum(activity: MainActivity) = FragmentMuseumBinding.bind(activity.current().requireView())

    /** On the critters' All page, long-presses the named row and picks the menu action. */
    private fun mark(activity: MainActivity, name: String, action: Int) {
        val critters = activity.current()
        // Forces page 0, All, so the named critter is on the page whatever the current month.
        FragmentTabsBinding.bind(critters.requireView()).pager.currentItem = 0
        idle()
        val page = critters.childFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:0")!!
        row(FragmentRecyclerBinding.bind(page.requireView()).recycler, name).performLongClick()
        // The long press starts selection with only this row, and choosing the action applies it
        // to that one critter.
        activity.choose(action)
    }
}
