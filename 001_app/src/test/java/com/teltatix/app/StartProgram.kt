package com.teltatix.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import stubs.backend.LocalBackend
import testutil.FakeAndroidKeyStore
import java.io.File
import java.time.Duration

/**
 * The README's start command (`-Dtest=StartProgram`; the normal test run leaves it out): starts the
 * local backend, then the app as Android would (the manifest's application, then its launcher
 * activity, following each screen that one starts), prints what the last screen shows and writes
 * a PNG of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
class StartProgram {

    companion object {
        /** The host has no Android key store; the graph's encrypted stores need one before the application starts. */
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun start() {
        LocalBackend.start()
        try {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            println("application: ${app.javaClass.name}")
            // The user allows the notifications that the splash asks for on the first start.
            shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
            var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
            var activity: Activity? = null
            for (step in 0 until 5) {
                val name = intent.component?.className ?: break
                println("screen: $name")
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
                repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
                intent = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity ?: break
            }
            val root = activity!!.window.decorView
            println("--- what the screen shows ---")
            show(root)
            val png = File(System.getProperty("app.screen", "target/screen.png"))
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen written to ${png.absolutePath}")
        } finally {
            LocalBackend.stop()
        }
    }

    private fun show(view: View) {
        if (view.visibility != View.VISIBLE) return
        when {
            view is ViewRootForTest -> show(view.semanticsOwner.unmergedRootSemanticsNode)
            view is EditText -> println("field: ${view.text.ifEmpty { view.hint ?: "" }}")
            view is CompoundButton -> println("${if (view.isChecked) "[x]" else "[ ]"} ${view.text}")
            view is TextView && view.isClickable -> println("button: ${view.text}")
            view is TextView && view.text.isNotBlank() -> println(view.text)
            view.isClickable && view !is ViewGroup -> println("control: ${view.javaClass.simpleName}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i))
    }

    private fun show(node: SemanticsNode) {
        val texts = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
        val field = node.config.getOrNull(SemanticsProperties.EditableText)
        when {
            field != null -> println("field: $field")
            texts != null && node.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) -> println("button: $texts")
            texts != null -> println(texts)
        }
        node.children.forEach { show(it) }
    }
}
