package com.privomex.acnhguide

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Launches MainActivity as the host does and lets its fragments settle. */
fun launch(): MainActivity {
    // setup() drives the activity to resumed. idle() then runs the fragment work it posted.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    return activity
}

/**
 * Runs every task queued on the paused main looper so far.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Taps a bottom tab. */
fun MainActivity.showTab(tab: Int): MainActivity {
    binding.bottomTabs.selectedItemId = tab
    idle()
    return this
}

/** The fragment of the selected bottom tab. */
fun MainActivity.current() = supportFragmentManager.findFragmentById(R.id.fragment_container)!!

fun MainActivity.menu() = shadowOf(this).optionsMenu

/** Picks a menu item as a tap on it does. */
fun MainActivity.choose(id: Int) {
    // This fails if no enabled item with this id handled the action.
    assertTrue(menu().performIdentifierAction(id, 0))
    idle()
}

/** Lays a list out tall enough that every row is bound, and returns the rows in adapter order. */
fun rows(list: RecyclerView): List<View> {
    // At 20000 px tall, even long lists bind every row. Child order need not follow adapter order,
    // hence the sort.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 20000)
    return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }
}

/** The names the list's rows show, in adapter order. */
fun names(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.name).text.toString() }

/**
 * Throws NoSuchElementException when no row shows this name.
 */
fun row(list: RecyclerView, name: String) = rows(list).first { it.findViewById<TextView>(R.id.name).text == name }

/** Glide decodes off the main thread: waits a bounded time for the image to be set. */
fun loaded(image: ImageView): Boolean {
    // This waits at most about 5 s: 500 tries of 10 ms, plus the time spent idling.
    repeat(500) { idle(); if (image.drawable != null) return true; Thread.sleep(10) }
    return false
}
