package com.obvivel.momo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.google.firebase.provider.FirebaseInitProvider
import com.obvivel.momo.dispatch.DispatchActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command: opens the app from its launcher (DispatchActivity) as a user does, follows it to the screen it
 * routes to, prints that screen and saves a screenshot of it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // As Android does when it starts the app: the manifest's providers first (Firebase), then the launcher.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.obvivel.momo.firebaseinitprovider")
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java).setup().get()
        // The start decision is made on a background dispatcher and posted to the main thread.
        val deadline = System.currentTimeMillis() + 10_000L
        while (shadowOf(dispatch).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val next = shadowOf(dispatch).nextStartedActivity ?: error("DispatchActivity started no screen")
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(next.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(screenClass, next).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen reached: ${screen.javaClass.name} (screenshot: ${file.absolutePath})")
    }
}
