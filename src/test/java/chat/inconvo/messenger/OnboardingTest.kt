package chat.inconvo.messenger

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.navigation.Navigation
import com.amazonaws.mobile.client.AWSMobileClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** The onboarding jobs, run as a user meets them: activities started as Android starts them, the stand-ins and the stub server. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper while background work (Rx, coroutines, OkHttp) runs, until [done]. */
    private fun <T : Any> await(what: String, done: () -> T?): T {
        repeat(1000) {
            idle()
            done()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun Activity.started(): Intent = await("an activity to start") { shadowOf(this).nextStartedActivity }

    private fun onboarding() = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()

    private fun OnboardingActivity.destination() = Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination?.id

    private fun OnboardingActivity.at(destination: Int): View {
        await("destination ${resources.getResourceEntryName(destination)}") { destination().takeIf { it == destination } }
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text).also { idle() }

    private fun View.tap(id: Int) {
        val button = findViewById<Button>(id)
        await("${resources.getResourceEntryName(id)} enabled") { button.isEnabled.takeIf { it } }
        button.performClick()
        idle()
    }

    private fun code() = AWSMobileClient.getInstance().lastCode

    /** Starts the splash as Android does after onboarding or from a link, and returns what it launches. */
    private fun splash(intent: Intent = Intent(Intent.ACTION_MAIN)) =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get().started()

    private fun Intent.isChat() = assertEquals("lanritec.ui.InconvoActivity", component?.className)

    @Test
    fun firstLaunchShowsTheSplashThenWelcomeAfterTwoSeconds() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        await("the launch to be scheduled") { shadowOf(Looper.getMainLooper()).nextScheduledTaskTime.takeIf { it > Duration.ZERO } }
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = splash.started()
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get().at(R.id.welcome)
    }
}
