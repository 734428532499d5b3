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
    /** Lays the screen out as a frame would, so the recycler binds its rows, and returns one. */
    private fun row(activity: MainActivity, recycler: RecyclerView, position: Int): ViewHolderItemBinding {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2340)
        return ViewHolderItemBinding.bind(recycler.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun fossilsListDetailAndSelectionActions() {
        val activity = launch().showTab(R.id.fossils)
        val fragment = activity.current() as FossilItemFragment
        val recycler = fragment.binding.recycler
        val fossils = ItemParser.fossils.sortedBy { it.id }
        assertEquals("Fossils", activity.title)
        assertTrue(loaded(fragment.binding.bg))
        assertEquals(fossils.size, recycler.adapter!!.itemCount)
        assertEquals(fossils[0].name, row(activity, recycler, 0).name.text)

        row(activity, recycler, 0).root.performClick()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ItemDetailDialogFragment>().single()
        with(dialog.binding) {
            assertEquals(activity.getString(R.string.found), caughtText.text)
            listOf(timeContainer, locationContainer, calendarRowOne, calendarRowTwo, saveGaveContainer)
                .forEach { assertEquals(View.GONE, it.visibility) }
            close.performClick()
        }
        idle()

        val actions = mapOf<Int, () -> List<String>>(
            R.id.caught to { activity.datastore.getCaught() },
            R.id.donated to { activity.datastore.getDonated() },
            R.id.favorite to { activity.datastore.getFavorites() })
        for ((id, stored) in actions) {
            assertTrue(row(activity, recycler, 0).root.performLongClick())
            idle()
            row(activity, recycler, 1).root.performClick()
            idle()
            assertEquals("2 fossils selected", activity.title)
            assertTrue(activity.menu().findItem(id).isVisible)
            assertFalse(activity.menu().findItem(R.id.search).isVisible)
            activity.choose(id)
            assertEquals(fossils.take(2).map { it.image }, stored())
            assertEquals("Fossils", activity.title)
        }
    }

    @Test
    fun artListDetailTogglesAndSelectionActions() {
        val activity = launch().showTab(R.id.art)
        val fragment = activity.current() as ArtFragment
        val recycler = fragment.binding.recycler
        val arts = ItemParser.art.sortedBy { it.id }
        val fakeAt = arts.indexOfFirst { it.hasFake }
        val realAt = arts.indexOfFirst { !it.hasFake }
        val withFake = arts[fakeAt]
        assertEquals("Art", activity.title)
        assertEquals(arts.size, recycler.adapter!!.itemCount)
        assertEquals(View.VISIBLE, row(activity, recycler, fakeAt).checkHollow.visibility)
        assertEquals(View.GONE, row(activity, recycler, realAt).checkHollow.visibility)

        row(activity, recycler, fakeAt).root.performClick()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ArtDetailDialogFragment>().single()
        with(dialog.binding) {
            assertEquals("${withFake.title} by ${withFake.artist}", title.text)
            assertTrue(fakeDesc.text.contains(withFake.fakeDesc))
            assertTrue(loaded(real) && loaded(fake))
            listOf(boughtReal, boughtFake, donatedReal, favorite).forEach { it.performClick() }
            close.performClick()
        }
        idle()
        val ds = activity.datastore
        assertTrue(ds.getCaught().containsAll(listOf(withFake.realImage, withFake.fakeImage)))
        assertTrue(ds.getDonated().contains(withFake.realImage) && ds.getFavorites().contains(withFake.realImage))
        with(row(activity, recycler, fakeAt)) {
            assertTrue(check.isSelected && checkHollow.isSelected && owl.isSelected)
            assertEquals(View.VISIBLE, favorite.visibility)
        }

        // A piece without a fake offers no bought fake; adding one with a fake does.
        assertTrue(row(activity, recycler, realAt).root.performLongClick())
        idle()
        assertFalse(activity.menu().findItem(R.id.bought_fake).isVisible)
        listOf(R.id.caught, R.id.donated, R.id.favorite).forEach { assertTrue(activity.menu().findItem(it).isVisible) }
        row(activity, recycler, fakeAt).root.performClick()
        idle()
        assertTrue(activity.menu().findItem(R.id.bought_fake).isVisible)
        activity.choose(R.id.bought_fake)
        assertFalse(ds.getCaught().contains(withFake.fakeImage))
        assertTrue(ds.getCaught().contains(withFake.realImage))
        assertFalse(ds.getCaught().contains(arts[realAt].realImage))

        for (id in listOf(R.id.caught, R.id.donated, R.id.favorite)) {
            assertTrue(row(activity, recycler, realAt).root.performLongClick())
            idle()
            activity.choose(id)
        }
        assertTrue(ds.getCaught().contains(arts[realAt].realImage))
        assertTrue(ds.getDonated().contains(arts[realAt].realImage))
        assertTrue(ds.getFavorites().contains(arts[realAt].realImage))
        assertEquals(View.VISIBLE, row(activity, recycler, realAt).favorite.visibility)
    }
}
