package lanritec

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.inconvo_sdk.R
import com.squareup.picasso.PicassoProvider
import chat.inconvo.messenger.SplashActivity
import lanritec.dependencyinjection.appcomponent.AppComponent
import lanritec.dependencyinjection.appcomponent.appComponent
import lanritec.ui.InconvoActivity
import lanritec.ui.fragments.main.FragmentMain
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ChatServiceStub

/** The chat part as a signed-in user meets it: SplashActivity → LanriTec.init → InconvoActivity, against the stub. */
object ChatSession {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper while background work (Rx, OkHttp, MQTT) runs, until [done]. */
    fun <T : Any> await(what: String, done: () -> T?): T {
        repeat(1500) {
            idle()
            done()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Signs a new user in, starts the splash (with [link] if given) and the chat activity it launches. */
    fun start(link: String? = null): InconvoActivity {
        ChatServiceStub.start()
        // Android creates the manifest's providers at start; Robolectric leaves that to the host.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "chat.inconvo.messenger.com.squareup.picasso")
        endProcess()
        signIn()
        val intent = splash(link)
        freshComponents()
        return Robolectric.buildActivity(InconvoActivity::class.java, intent).setup().get()
    }

    /** A new user, signed up and in through the sign-in stand-in. */
    fun signIn(): AWSMobileClient = AWSMobileClient.getInstance().apply {
        initialize(RuntimeEnvironment.getApplication(), object : Callback<UserStateDetails> {
            override fun onResult(result: UserStateDetails) {}
            override fun onError(e: Exception) {}
        })
        val user = "user${System.nanoTime()}@example.com"
        signUp(user, "", mapOf(), mapOf())
        confirmSignUp(user, lastCode)
    }

    /** SplashActivity started from the launcher, or by [link]: the chat activity it starts. */
    fun splash(link: String? = null): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_VIEW, link?.let(Uri::parse))).setup().get()
        return await("the chat part to start") { shadowOf(splash).nextStartedActivity }
    }

    /** What the end of a process does: its MQTT connection closes (the client id kept in the database is reused next time), its graph is gone. */
    fun endProcess() {
        runCatching { appComponent.mqttManager().disconnect() }
        Class.forName("lanritec.dependencyinjection.appcomponent.AppComponentKt").getDeclaredField("appComponent").set(null, null)
        freshComponents()
    }

    /**
     * The components are built once per process, over the graph of the time; each test is a new process,
     * so the built ones are set back to be built again, over the graph of their next use.
     */
    fun freshComponents() = listOf(
        "inconvoactivity.dagger.InconvoActivityComponentKt" to "inconvoActivityComponent",
        "ui.fragments.main.FragmentMainComponentKt" to "fragmentMainComponent",
        "ui.fragments.channels.dagger.FragmentChannelsListComponentKt" to "fragmentChannelsListComponent",
        "ui.fragments.inbox.dagger.FragmentInboxComponentKt" to "fragmentInboxComponent",
        "ui.fragments.settings.DaggerKt" to "fragmentSettingsComponent",
        "ui.fragments.channelssettings.dagger.FragmentChannelSettingsComponentKt" to "fragmentChannelSettingsComponent",
        "ui.fragments.convo.dagger.FragmentConvoComponentKt" to "fragmentConvoComponent",
        "services.MessagesReceivingServiceComponentKt" to "messagesReceivingServiceComponent",
        "receivers.networkstatus.dagger.NetworkStatusReceiverComponentKt" to "networkStatusReceiverComponent",
    ).forEach { (file, name) ->
        val lazy = Class.forName("lanritec.$file").getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (lazy.isInitialized()) {
            val dagger = lazy.value!!.javaClass
            fun field(name: String) = lazy.javaClass.getDeclaredField(name).apply { isAccessible = true }
            field("initializer").set(lazy, {
                val builder = dagger.getMethod("builder").invoke(null)
                builder.javaClass.getMethod("appComponent", AppComponent::class.java).invoke(builder, appComponent)
                builder.javaClass.getMethod("build").invoke(builder)
            })
            field("_value").set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
        }
    }

    val InconvoActivity.nav: NavController get() = Navigation.findNavController(this, R.id.nav_host_fragment)

    /** The view of the main tabs' page fragment of type [T]. */
    inline fun <reified T : Fragment> InconvoActivity.page(): View {
        val main = await("the main tabs") {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<FragmentMain>().firstOrNull()
        }
        return await("page ${T::class.simpleName}") { main.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view }
    }
}
