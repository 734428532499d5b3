/*
 * Tests the Fossils and Art screens: rows in ascending id order, the detail dialogs, and the menu
 * actions in selection mode. Every mark is read back from the activity's datastore as a list of
 * image keys. Rows are bound with ViewHolderItemBinding by adapter position, so each position here
 * indexes an id-sorted copy of the ItemParser list.
 */
package com.privomex.acnhguide

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privomex.acnhguide.art.ArtDetailDialogFragment
import com.privomex.acnhguide.art.ArtFragment
import com.privomex.acnhguide.databinding.ViewHolderItemBinding
import com.privomex.acnhguide.detail.ItemDetailDialogFragment
import com.privomex.acnhguide.fossil.FossilItemFragment
import com.privomex.acnhguide.util.ItemParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FossilArtTest {
    /**
     * The position indexes the id-sorted lists in the tests, so the adapter must show items by
     * ascending id.
     */
    private fun row(recycler: RecyclerView, position: Int) = ViewHolderItemBinding.bind(rows(recycler)[position])

    @Test
    fun fossilsListDetailAndSelectionActions() {
        val activity = launch().showTab(R.id.fossils)
        val fragment = activity.current() as FossilItemFragment
        val recycler = fragment.binding.recycler
        val fossils = ItemParser.fossils.sortedBy { it.id }
        assertEquals("Fossils", activity.title)
        assertTrue(loaded(fragment.binding.bg))
        assertEquals(fossils.size, recycler.adapter!!.itemCount)
        assertEquals(fossils[0].name, row(recycler, 0).name.text)

        row(recycler, 0).root.performClick()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ItemDetailDialogFragment>().single()
        with(dialog.binding) {
            // A fossil's detail says found instead of caught and hides time, location, both
            // calendar rows and the saved and gave section.
            assertEquals(activity.getString(R.string.found), caughtText.text)
            listOf(timeContainer, locationContainer, calendarRowOne, calendarRowTwo, saveGaveContainer)
                .forEach { assertEquals(View.GONE, it.visibility) }
            close.performClick()
        }
        idle()

        // Each action gets a fresh two-item selection: a long press on row 0, then a tap on row 1.
        // The stored list must equal the two fossils' image keys in id order.
        val actions = mapOf<Int, () -> List<String>>(
            R.id.caught to { activity.datastore.getCaught() },
            R.id.donated to { activity.datastore.getDonated() },
            R.id.favorite to { activity.datastore.getFavorites() })
        for ((id, stored) in actions) {
            assertTrue(row(recycler, 0).root.performLongClick())
            idle()
            row(recycler, 1).root.performClick()
            idle()
            assertEquals("2 fossils selected", activity.title)
            assertTrue(activity.menu().findItem(id).isVisible)
            assertFalse(activity.menu().findItem(R.id.search).isVisible)
            activity.choose(id)
            assertEquals(fossils.take(2).map { it.image }, stored())
            // Applying the action ends selection mode, so the next pass starts a new selection and
            // the title returns to Fossils.
            assertEquals("Fossils", activity.title)
        }
    }

    @Test
    fun artListDetailTogglesAndSelectionActions() {
        val activity = launch().showTab(R.id.art)
        val fragment = activity.current() as ArtFragment
        val recycler = fragment.binding.recycler
        val arts = ItemParser.art.sortedBy { it.id }
        // indexOfFirst gives -1 when no piece matches, and row(recycler, -1) would then throw.
        val fakeAt = arts.indexOfFirst { it.hasFake }
        val realAt = arts.indexOfFirst { !it.hasFake }
        val withFake = arts[fakeAt]
        assertEquals("Art", activity.title)
        assertEquals(arts.size, recycler.adapter!!.itemCount)
        // checkHollow is shown only on pieces that have a fake.
        assertEquals(View.VISIBLE, row(recycler, fakeAt).checkHollow.visibility)
        assertEquals(View.GONE, row(recycler, realAt).checkHollow.visibility)

        row(recycler, fakeAt).root.performClick()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ArtDetailDialogFragment>().single()
        with(dialog.binding) {
            assertEquals("${withFake.title} by ${withFake.artist}", title.text)
            assertTrue(fakeDesc.text.contains(withFake.fakeDesc))
            assertTrue(loaded(real) && loaded(fake))
            // Bought real and bought fake both go into the caught list, under realImage and
            // fakeImage. Donated and favorite use realImage.
            listOf(boughtReal, boughtFake, donatedReal, favorite).forEach { it.performClick() }
            close.performClick()
        }
        idle()
        val ds = activity.datastore
        assertTrue(ds.getCaught().containsAll(listOf(withFake.realImage, withFake.fakeImage)))
        assertTrue(ds.getDonated().contains(withFake.realImage) && ds.getFavorites().contains(withFake.realImage))
        with(row(recycler, fakeAt)) {
            // check is the real piece bought, checkHollow the fake bought and owl donated.
            assertTrue(check.isSelected && checkHollow.isSelected && owl.isSelected)
            assertEquals(View.VISIBLE, favorite.visibility)
        }

        // A piece without a fake offers no bought fake; adding one with a fake does.
        assertTrue(row(recycler, realAt).root.performLongClick())
        idle()
        assertFalse(activity.menu().findItem(R.id.bought_fake).isVisible)
        listOf(R.id.caught, R.id.donated, R.id.favorite).forEach { assertTrue(activity.menu().findItem(it).isVisible) }
        row(recycler, fakeAt).root.performClick()
        idle()
        assertTrue(activity.menu().findItem(R.id.bought_fake).isVisible)
        // withFake's fake key was already stored. After the action it is gone while its real key
        // stays, and the piece without a fake gains no caught entry.
        activity.choose(R.id.bought_fake)
        assertFalse(ds.getCaught().contains(withFake.fakeImage))
        assertTrue(ds.getCaught().contains(withFake.realImage))
        assertFalse(ds.getCaught().contains(arts[realAt].realImage))

        // Each action is applied to a new single selection of the piece without a fake, and each
        // adds its realImage key.
        for (id in listOf(R.id.caught, R.id.donated, R.id.favorite)) {
            assertTrue(row(recycler, realAt).root.performLongClick())
            idle()
            activity.choose(id)
        }
        assertTrue(ds.getCaught().contains(arts[realAt].realImage))
        assertTrue(ds.getDonated().contains(arts[realAt].realImage))
        assertTrue(ds.getFavorites().contains(arts[realAt].realImage))
        assertEquals(View.VISIBLE, row(recycler, realAt).favorite.visibility)
    }
}
