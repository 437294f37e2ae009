package chat.inconvo.messenger

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.amazonaws.mobile.client.AWSMobileClient
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.ChatServiceStub

/**
 * The README's start command, not a test (surefire runs it only when asked: -Dtest=Start). Plays Android's part: starts
 * the stub server and broker, launches SplashActivity from the launcher and follows where it routes, a new user signing
 * up by email in onboarding, then the chat part. Each screen shown is saved as app/target/screens/<n>-<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    private var shots = 0

    private fun shot(activity: Activity, name: String) {
        idle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val file = File("target/screens/${++shots}-$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${file.absolutePath}")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Any> await(done: () -> T?): T {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            done()?.let { return it }
            Thread.sleep(10)
        }
        throw IllegalStateException("the program stopped here")
    }

    /** Starts what [from] starts, as Android does, and saves its first screen. */
    private fun next(from: Activity, name: String? = null): Activity {
        val intent = await { shadowOf(from).nextStartedActivity }
        println("Started: ${intent.component?.className}")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        shot(activity, name ?: activity.javaClass.simpleName)
        return activity
    }

    private fun FragmentActivity.screen(): View = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!.requireView()

    /** Taps [id] once it is enabled; with a [name], waits for the next screen and saves it. */
    private fun FragmentActivity.tap(id: Int, name: String? = null) {
        val button = await { screen().findViewById<Button>(id)?.takeIf { it.isEnabled } }
        button.performClick()
        if (name == null) return
        await { screen().takeIf { it.findViewById<View>(id) == null } }
        shot(this, name)
    }

    private fun FragmentActivity.type(id: Int, text: String) = screen().findViewById<EditText>(id).setText(text)

    @Test
    fun run() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "chat.inconvo.messenger.firebaseinitprovider")
        println("Stub server ${ChatServiceStub.start().baseUrl}, MQTT broker ${ChatServiceStub.mqttEndpoint}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shot(splash, "splash")
        var shown = next(splash, "welcome")
        if (shown is OnboardingActivity) {
            shown.tap(R.id.welcome_next, "email")
            shown.type(R.id.email_input, "new.user@example.com")
            shown.tap(R.id.email_next, "confirm")
            val code = AWSMobileClient.getInstance().lastCode
            println("Sign-in code sent to new.user@example.com: $code")
            shown.type(R.id.validation_input, code)
            shown.tap(R.id.validation_next, "info")
            shown.type(R.id.info_first_name, "New User")
            shown.tap(R.id.info_next)
            shown = next(shown)
        }
        if (shown is SplashActivity) {
            shown = runCatching { next(shown) }.getOrElse { return println("The chat part's screens did not start: $it") }
        }
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
        shot(shown, shown.javaClass.simpleName)
    }
}
