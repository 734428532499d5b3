package com.privomex.acnhguide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in Robolectric, its host, as a user would: Robolectric creates BaseApp from the
 * manifest and launches MainActivity. Run on its own (see README); -Dtab=fossils|art|flowers|museum
 * picks another bottom tab. Prints the title and the names the list shows, and saves
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        val activity = launch()
        // An empty value keeps the tab MainActivity opens on.
        val tab = System.getProperty("tab", "")
        if (tab.isNotEmpty()) {
            // getIdentifier returns 0 when no id has that name.
            activity.binding.bottomTabs.selectedItemId =
                activity.resources.getIdentifier(tab, "id", activity.packageName)
        }
        // Glide decodes the pictures off the main thread: give it a moment before drawing.
        repeat(20) {
            idle()
            Thread.sleep(50)
        }
        val root = activity.window.decorView
        // The decor view can still be zero-sized here, and createBitmap throws on a zero width or
        // height, so use at least 1080×2340 px.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(root.width.coerceAtLeast(1080), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height.coerceAtLeast(2340), View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        println("Title: ${activity.title}")
        println("Shown: " + names(root).joinToString(", "))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The target directory must already exist under the working directory, or opening the
        // stream throws.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/screen.png")
    }

    private fun names(view: View): List<String> = when {
        // A name counts only if some of it lies on screen. Rows laid out past the bottom are left
        // out.
        view.id == R.id.name && view is TextView && view.getGlobalVisibleRect(Rect()) -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { names(view.getChildAt(it)) }
        else -> emptyList()
    }
}
