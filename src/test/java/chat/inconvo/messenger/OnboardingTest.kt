package chat.inconvo.messenger

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.navigation.Navigation
import android.widget.CheckBox
import com.amazonaws.mobile.client.AWSMobileClient
import com.google.firebase.provider.FirebaseInitProvider
import stubserver.ChatServiceStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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

    /** What Android does at process start: FirebaseInitProvider initialises Firebase. */
    @Before
    fun startProcess() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "chat.inconvo.messenger.firebaseinitprovider")
    }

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

    /** Starts the app from its launcher: the splash stays up for two seconds (the app's clock is real time), then onboarding starts. */
    private fun onboarding(): OnboardingActivity {
        val launched = System.nanoTime()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val shown = System.nanoTime()
        val next = await("onboarding to start") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            shadowOf(splash).nextStartedActivity
        }
        val sinceLaunch = (System.nanoTime() - launched) / 1_000_000
        val sinceShown = (System.nanoTime() - shown) / 1_000_000
        assertTrue("$sinceLaunch ms after launch, $sinceShown ms after the splash was up", sinceLaunch >= 2000 && sinceShown < 2500)
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
    }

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
        onboarding().at(R.id.welcome)
    }

    @Test
    fun emailSignUpOfANewUserStoresTheProfileAndStartsTheChatSignedIn() {
        ChatServiceStub.start()
        val onboarding = onboarding()
        onboarding.at(R.id.welcome).tap(R.id.welcome_next)
        val email = onboarding.at(R.id.email)
        email.type(R.id.email_input, "ann@example")
        assertFalse(email.findViewById<Button>(R.id.email_next).isEnabled)
        email.type(R.id.email_input, "ann@example.com")
        email.tap(R.id.email_next)
        val confirm = onboarding.at(R.id.confirm)
        confirm.type(R.id.validation_input, code())
        confirm.tap(R.id.validation_next)
        val info = onboarding.at(R.id.info)
        info.type(R.id.info_first_name, "Ann")
        info.findViewById<CheckBox>(R.id.info_email_opt_in).isChecked = true
        info.tap(R.id.info_next)
        splash(onboarding.started()).isChat()
        val profile = ChatServiceStub.profiles[AWSMobileClient.getInstance().tokens.accessToken.tokenString]!!
        assertEquals("""{"name":"Ann","email":"ann@example.com","consentSmsUpdate":false,"consentEmailUpdate":true}""", profile.toString())
    }
}
