/*
 * Checks a fresh start: it asserts the BaseApp built by Robolectric holds non-empty parsed lists,
 * then launches MainActivity and checks the critter pager and title.
 */
package com.privomex.acnhguide

import org.robolectric.RuntimeEnvironment
import com.privomex.acnhguide.critter.CritterCalendarFragment
import com.privomex.acnhguide.databinding.FragmentTabsBinding
import com.privomex.acnhguide.util.ItemParser
import com.privomex.acnhguide.util.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun appLoadsDataAndOpensOnCurrentMonthOfCritters() {
        val app = RuntimeEnvironment.getApplication() as BaseApp
        // A fresh datastore reports the northern hemisphere.
        assertTrue(app.datastore.getIsNorthernHemisphere())
        listOf(ItemParser.fish, ItemParser.bugs, ItemParser.sea, ItemParser.fossils, ItemParser.art, ItemParser.flowers)
            .forEach { assertTrue(it.isNotEmpty()) }

        // launch idles the main looper, so the tab fragment is attached before current reads the
        // container.
        val activity = launch()
        assertEquals(R.id.critter, activity.binding.bottomTabs.selectedItemId)
        val fragment = activity.current() as CritterCalendarFragment
        // Binds to the fragment's existing view to reach its pager.
        val tabs = FragmentTabsBinding.bind(fragment.requireView())
        // The selected page index must equal TimeUtil.currentMonth().
        assertEquals(TimeUtil.currentMonth(), tabs.pager.currentItem)
        assertEquals(13, tabs.pager.adapter!!.count)
        assertEquals("Critters", activity.title)
    }
}
