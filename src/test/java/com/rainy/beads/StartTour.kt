/*
 * Runs a first launch from SplashAct through the agreement dialog to MainAct. At each of three
 * steps it draws the screen into a PNG under target/start and prints the visible texts. NATIVE
 * graphics mode makes drawing produce real pixels, and the fixed w360dp-h640dp-xxhdpi qualifiers
 * give pictures of the same size on every run. report works on any root view, including a dialog's
 * window that has not been laid out yet.
 */
package com.rainy.beads

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bririvik.fozhu.R
import com.rainy.beads.ui.act.MainAct
import com.rainy.beads.ui.act.SplashAct
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (README): a new user's first launch, from the launcher to the main screen, with
 * the backend stand-in running. Prints the texts on screen at each step and writes a PNG of each
 * screen to target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartTour : AppTest() {
    /**
     * JUnit makes a new instance for each test, so the folder is created before every test that
     * uses it.
     */
    private val out = File("target/start").apply { mkdirs() }

    /**
     * Walks the tree depth first; a view that isn't VISIBLE drops its whole subtree, and blank
     * TextViews are left out.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun report(step: String, name: String, root: View) {
        // A window that has not been laid out has width 0, and createBitmap rejects a width of 0,
        // so the view is measured to the display's exact width and up to its height; at xxhdpi,
        // 360dp is 1080 pixels.
        if (root.width == 0) {
            val metrics = root.resources.displayMetrics
            root.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST)
            )
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, "$name.png")
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $step")
        println("   on screen: ${texts(root).joinToString(" | ")}")
        println("   picture:   ${file.path}")
    }

    private fun screen(activity: Activity) = activity.window.decorView

    @Test
    fun firstLaunch() {
        // The port in this line lets the running backend be opened from a browser during the tour.
        println("backend stand-in: http://localhost:${backend.port}/")
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        report("1. launcher: the splash", "1-splash", screen(splash))

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        report("2. first launch: the privacy agreement", "2-agreement", dialog.window!!.decorView)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        println("   -> tapped 同意 (agree); ad options read, splash ad asked for (no ad is shown)")
        var next: Intent? = null
        // Polls until the splash has started MainAct and keeps that intent.
        waitUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }

        val main = Robolectric.buildActivity(MainAct::class.java, next).setup().get()
        val beads = main.mViewBinding.recyclerView
        // the bead images are loaded by Glide off the main thread
        waitUntil { beads.childCount > 0 && (0 until beads.childCount).all { beads.getChildAt(it).findViewById<ImageView>(R.id.image).drawable != null } }
        report("3. the main screen with its count", "3-main", screen(main))
    }
}
