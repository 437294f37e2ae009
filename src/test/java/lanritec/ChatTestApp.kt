package lanritec

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Looper
import lanritec.dependencyinjection.appcomponent.appComponent
import lanritec.model.room.providers.ProdDatabaseProvider
import lanritec.receivers.networkstatus.NetworkStatusReceiver
import lanritec.services.MessagesReceivingService
import lanritec.ui.InconvoActivity
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.ChatServiceStub
import java.time.Duration

/**
 * The chat part started once per test class (ChatSession: a signed-in user, SplashActivity, LanriTec.init), with
 * MessagesReceivingService running as Android runs it for InconvoActivity, for tests that receive messages.
 */
object ChatTestApp {
    private var receiving = false

    val db get() = ProdDatabaseProvider().getDatabase(RuntimeEnvironment.getApplication())
    val clientId: String get() = db.clientDao.getClientId()!!

    /** Polls [what] until it gives a value other than null or false (a throw counts as not yet), running the main looper 10 ms a turn. */
    fun <T> await(what: () -> T?): T {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            runCatching(what).getOrNull()?.takeIf { it != false }?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }

    fun start() {
        if (!receiving) ChatSession.start()
        await { appComponent.mqttManager().isConnected() && db.clientDao.getClientId() != null }
        val channels = appComponent.fetchChannelsRepo()
        while (channels.getMoreChannelsToFetch()) channels.fetchChannels().blockingGet()
        receive()
    }

    /** Starts the receiving side as InconvoActivity does, once: the service, and the network receiver. */
    fun receive() {
        if (receiving) return
        receiving = true
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildService(MessagesReceivingService::class.java, Intent(app, MessagesReceivingService::class.java))
            .create().startCommand(0, 1)
        app.registerReceiver(NetworkStatusReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // subscribed once a message published on the client's topic is stored
        val probe = """{"type":"statement","id":"probe","sender":"probe","recipient":"","text":"","timestamp":""}"""
        val mqtt = MqttClient("tcp://${ChatServiceStub.mqttEndpoint}", "probe", MemoryPersistence()).apply { connect() }
        var tries = 0
        await {
            if (tries++ % 20 == 0) mqtt.publish(db.clientDao.getClients()!!.first().subscribeTopic, MqttMessage(probe.toByteArray()))
            appComponent.messagesRepo().hasMessages("probe")
        }
        mqtt.disconnect()
    }

    /** InconvoActivity as LanriTec.init starts it: a deep link with [slug] and [convo], or the channel list. */
    fun openChat(slug: String? = null, convo: String? = null): ActivityController<InconvoActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), InconvoActivity::class.java)
            .putExtra("slug", slug).putExtra("conov_id", convo)
        return Robolectric.buildActivity(InconvoActivity::class.java, intent).setup()
    }
}
