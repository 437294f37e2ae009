/*
 * Robolectric tests that drive onboarding as a user would. Each flow launches SplashActivity and
 * advances the main looper in step with real time until it starts OnboardingActivity, then moves
 * between navigation destinations by typing into and tapping views. Helpers idle the main looper
 * after every action and poll through await, because presenters, network calls and the stub server
 * reply on background threads. ChatServiceStub answers the requests, AWSMobileClient supplies the
 * one-time code and AppsFlyerLib records the events. After each test, any chat part that was
 * started is waited on until it connects and is then ended.
 */
package chat.inconvo.messenger

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import chat.inconvo.messenger.services.PushListenerService
import com.amazonaws.mobile.client.AWSMobileClient
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import stubserver.ChatServiceStub
import java.time.Duration

/** The onboarding jobs, run as a user meets them: activities started as Android starts them, the stand-ins and the stub server. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /** What Android does at process start: FirebaseInitProvider initialises Firebase. */
    @Before
    fun startProcess() {
        // Runs the provider's onCreate under this authority, as the system does before any
        // activity starts.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "chat.inconvo.messenger.firebaseinitprovider")
    }

    /**
     * Null while the chat part's graph is unset, since reading it then throws.
     */
    private fun chat() = runCatching { lanritec.dependencyinjection.appcomponent.appComponent }.getOrNull()

    /** The chat part a test started stays connected to the broker (its graph lives for the process): end that once connected. */
    @After
    fun stopProcess() {
        val chat = chat() ?: return
        // takeIf turns false into null, which await reads as not yet done.
        await("the chat part to connect") { chat.mqttManager().isConnected().takeIf { it } }
        lanritec.ChatSession.endProcess()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper while background work (Rx, coroutines, OkHttp) runs, until [done]. */
    private fun <T : Any> await(what: String, done: () -> T?): T {
        // Each of up to 1000 rounds drains the main looper, checks, then sleeps 10 ms so
        // background threads can post their results. await returns the first non-null value done
        // yields, or gives up after at least ten seconds.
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
        var clock = shown
        val next = await("onboarding to start") {
            val now = System.nanoTime() // the looper's clock kept in step with real time
            // The looper is paused, so posted delays run only when it is advanced. Advancing it by
            // the real time elapsed since the last round makes the splash's two-second delay fire
            // at two real seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - clock))
            clock = now
            shadowOf(splash).nextStartedActivity
        }
        val sinceLaunch = (System.nanoTime() - launched) / 1_000_000
        val sinceShown = (System.nanoTime() - shown) / 1_000_000
        // If setup took 300 ms and onboarding started 1800 ms later, sinceLaunch is 2100 and
        // sinceShown is 1800, which passes. A start before two seconds from launch, or 2500 ms or
        // more after setup, fails.
        assertTrue("$sinceLaunch ms after launch, $sinceShown ms after the splash was up", sinceLaunch >= 2000 && sinceShown < 2500)
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        // The onboarding activity is built from the intent the splash sent, so it sees the same
        // extras.
        return Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
    }

    private fun OnboardingActivity.destination() = Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination?.id

    private fun OnboardingActivity.at(destination: Int): View {
        await("destination ${resources.getResourceEntryName(destination)}") { destination().takeIf { it == destination } }
        // Waits for the destination first, then returns the view of the nav host's current
        // fragment. The !! throws if either fragment is absent.
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /**
     * idle() lets the text watcher's postValue reach the presenter and its observers before the
     * next step.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text).also { idle() }

    private fun View.tap(id: Int) {
        val button = findViewById<Button>(id)
        // Waits for the button to be enabled, since the presenter enables it only after the posted
        // values arrive.
        await("${resources.getResourceEntryName(id)} enabled") { button.isEnabled.takeIf { it } }
        button.performClick()
        idle()
    }

    private fun code() = AWSMobileClient.getInstance().lastCode

    /** Starts the splash as Android does after onboarding or from a link, and returns what it launches. */
    private fun splash(intent: Intent) =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get().started()

    private fun Intent.isChat() = assertEquals("lanritec.ui.InconvoActivity", component?.className)

    @Test
    fun firstLaunchShowsTheSplashThenWelcomeAfterTwoSeconds() {
        onboarding().at(R.id.welcome)
    }

    /** Welcome, then the email screen (Next only for a valid address) with [address] sent: returns the confirm screen. */
    private fun OnboardingActivity.signInWith(address: String): View {
        at(R.id.welcome).tap(R.id.welcome_next)
        val email = at(R.id.email)
        email.type(R.id.email_input, address.substringBefore("."))
        assertFalse(email.findViewById<Button>(R.id.email_next).isEnabled)
        email.type(R.id.email_input, address)
        email.tap(R.id.email_next)
        return at(R.id.confirm)
    }

    /**
     * setChecked(true) on a box that is already checked fires no change, so this only switches a
     * box on.
     */
    private fun View.checked(id: Int) = findViewById<CheckBox>(id).setChecked(true).also { idle() }

    /**
     * The stub keeps profiles keyed by access token, and the tests compare the stored profile's
     * text as JSON.
     */
    private fun profile() = ChatServiceStub.profiles[AWSMobileClient.getInstance().tokens.accessToken.tokenString].toString()

    private fun events() = AppsFlyerLib.getInstance().trackedEvents

    @Test
    fun emailSignUpOfANewUserStoresTheProfileStartsTheChatAndRecordsTheEvents() {
        ChatServiceStub.start()
        // Events are counted first, so the check covers only this flow's events even if earlier
        // tests added some.
        val before = events().size
        val onboarding = onboarding()
        val confirm = onboarding.signInWith("ann@example.com")
        confirm.type(R.id.validation_input, code())
        confirm.tap(R.id.validation_next)
        val info = onboarding.at(R.id.info)
        // An email sign-up already has the address, so the info screen hides its email field, and
        // the untouched SMS box ends up false in the profile.
        assertEquals(View.GONE, info.findViewById<View>(R.id.info_email).visibility)
        info.type(R.id.info_first_name, "Ann")
        info.checked(R.id.info_email_opt_in)
        info.tap(R.id.info_next)
        splash(onboarding.started()).isChat()
        assertEquals("""{"name":"Ann","email":"ann@example.com","consentSmsUpdate":false,"consentEmailUpdate":true}""", profile())
        assertEquals(listOf("onboarding_email_entered", "onboarding_one_time_password_submitted", "onboarding_new_user_registered"),
            events().drop(before))
    }

    @Test
    fun aProfileUpdateWithTheNetworkDownKeepsTheInfoScreenWithoutACrash() {
        ChatServiceStub.start()
        val onboarding = onboarding()
        val confirm = onboarding.signInWith("eve@example.com")
        confirm.type(R.id.validation_input, code())
        // The API URL is set after the confirm screen has its code but before the code is
        // submitted, so the API built for the info screen points away from the stub and the update
        // fails.
        System.setProperty("inconvo.messenger.api.url", "http://127.0.0.1:1/") // the profile API is first built for the info screen
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions on any thread are collected instead of ending the run, so the test
        // can assert there were none.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            confirm.tap(R.id.validation_next)
            val info = onboarding.at(R.id.info)
            info.type(R.id.info_first_name, "Eve")
            info.tap(R.id.info_next)
            // The first InfoPresenter log entry marks that the failed update was handled.
            await("the failed update") { ShadowLog.getLogsForTag("InfoPresenter").firstOrNull() }
            idle()
            assertEquals(emptyList<Throwable>(), crashes)
            assertEquals(R.id.info, onboarding.destination())
            assertTrue(info.findViewById<Button>(R.id.info_next).isEnabled)
            assertFalse(onboarding.isFinishing)
        } finally {
            // Runs even when an assertion fails, so later tests keep the default handler.
            Thread.setDefaultUncaughtExceptionHandler(handler)
            ChatServiceStub.start()
        }
    }

    @Test
    fun phoneSignUpWithAGbNumberAfterSwitchingBetweenPhoneAndEmail() {
        ChatServiceStub.start()
        val onboarding = onboarding()
        onboarding.at(R.id.welcome).tap(R.id.welcome_next)
        onboarding.at(R.id.email).tap(R.id.email_switch_to_phone)
        onboarding.at(R.id.phone).tap(R.id.phone_switch_to_email)
        onboarding.at(R.id.email).tap(R.id.email_switch_to_phone)
        val phone = onboarding.at(R.id.phone)
        // "07911 12345" has ten digits, one short, and leaves Next disabled. "07911 123456" has
        // the eleven of a GB mobile number and enables it.
        phone.type(R.id.phone_input, "07911 12345")
        assertFalse(phone.findViewById<Button>(R.id.phone_next).isEnabled)
        phone.type(R.id.phone_input, "07911 123456")
        phone.tap(R.id.phone_next)
        val confirm = onboarding.at(R.id.confirm)
        confirm.type(R.id.validation_input, code())
        confirm.tap(R.id.validation_next)
        val info = onboarding.at(R.id.info)
        info.type(R.id.info_first_name, "Bob")
        info.checked(R.id.info_sms_opt_in)
        info.checked(R.id.info_email_opt_in)
        // After a phone sign-up the info screen asks for an email, and Next stays off until one is
        // typed, even with both boxes checked.
        assertFalse(info.findViewById<Button>(R.id.info_next).isEnabled)
        info.type(R.id.info_email, "bob@example.com")
        info.tap(R.id.info_next)
        splash(onboarding.started()).isChat()
        assertEquals("""{"name":"Bob","email":"bob@example.com","consentSmsUpdate":true,"consentEmailUpdate":true}""", profile())
    }

    @Test
    fun anExistingUserSignsInWithASignedSessionAndRetriesAfterAWrongCode() {
        ChatServiceStub.start()
        val onboarding = onboarding()
        // Signing the address up first makes it an existing user, so the flow logs in instead of
        // registering.
        AWSMobileClient.getInstance().signUp("cy@example.com", "", mapOf(), mapOf())
        val before = events().size
        val confirm = onboarding.signInWith("cy@example.com")
        assertEquals("inconvo", ChatServiceStub.sessions["cy@example.com"]!!["applicationCode"].asString)
        // The typed code always differs from the issued one, so the first submit fails.
        confirm.type(R.id.validation_input, if (code() == "000000") "111111" else "000000")
        confirm.tap(R.id.validation_next)
        val dialog = await("the failure dialog") { ShadowAlertDialog.getLatestAlertDialog() }
        assertEquals(onboarding.getString(R.string.onboarding_failed_to_create_account), shadowOf(dialog).title)
        dialog.dismiss()
        confirm.type(R.id.validation_input, code())
        confirm.tap(R.id.validation_next)
        splash(onboarding.started()).isChat()
        // Both code submissions are tracked, the wrong one included.
        assertEquals(listOf("onboarding_email_entered", "onboarding_one_time_password_submitted",
            "onboarding_one_time_password_submitted", "onboarding_existing_user_logged_in"), events().drop(before))
    }

    @Test
    fun theSignInLinkConfirmsThePendingSignInAndStartsTheChat() {
        ChatServiceStub.start()
        val onboarding = onboarding()
        AWSMobileClient.getInstance().signUp("dee@example.com", "", mapOf(), mapOf())
        onboarding.signInWith("dee@example.com")
        // The link carries the code as signincode, so opening it alone finishes the pending
        // sign-in without the confirm screen.
        splash(Intent(Intent.ACTION_VIEW, Uri.parse("https://messenger-service.example/login?signincode=${code()}"))).isChat()
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun pushRegistersANewTokenAndShowsACampaignMessage() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val service = Robolectric.buildService(PushListenerService::class.java).create().get()
        service.onNewToken("token-1")
        // Pinpoint keeps the new device token in its shared preferences under deviceToken.
        assertEquals("token-1", app.getSharedPreferences("com.amazonaws.mobileconnectors.pinpoint", Context.MODE_PRIVATE).getString("deviceToken", null))
        // The app is in the background, as when a campaign push is shown.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(app.packageName, Process.myPid(), null).apply { importance = IMPORTANCE_CACHED }))
        service.onMessageReceived(RemoteMessage.Builder("100000000000@fcm.googleapis.com").setMessageId("m1")
            .addData("pinpoint.notification.title", "Hello").addData("pinpoint.notification.body", "A new message").build())
        // single() fails unless exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Hello", shown.extras.getString(Notification.EXTRA_TITLE))
    }
}
