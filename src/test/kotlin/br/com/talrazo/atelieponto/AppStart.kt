/*
 * Starts BackendStub, points the app at it, opens the launcher activity and prints that activity's
 * view tree, then stops the stub. show walks the tree depth first, printing one line per view with
 * its resource name and, for text views, their text and hint, indented two spaces per level.
 */
package br.com.talrazo.atelieponto

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start here (README): Robolectric is the Android host and stubs/ the backend. Not a test:
 * its name keeps it out of `mvn test`; `mvn test -Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val stub = startStubForApp()
        println("Backend stub on ${stub.url}")
        val activity = launchApp()
        println("${activity.title} opens ${activity.javaClass.simpleName}:")
        show(activity.findViewById(android.R.id.content), "  ")
        stub.stop()
    }

    private fun show(view: View, indent: String) {
        // Views without an id print no name, because looking up NO_ID as a resource would throw.
        val id = if (view.id == View.NO_ID) "" else " " + view.resources.getResourceEntryName(view.id)
        val text = if (view is TextView) " text=\"${view.text}\" hint=\"${view.hint ?: ""}\"" else ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }
}
