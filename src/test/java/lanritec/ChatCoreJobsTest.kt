/*
 * Runs the chat library's repositories, MQTT manager and receiving service against the stub
 * service and broker, through the dependency graph the init call builds. Setup happens once per
 * process. The first @Before signs in, runs init from a bare activity, records the intent it
 * starts, and waits until MQTT is connected and featured channels have loaded. It then connects a
 * second broker client that records every JSON message published on channel topics. Later tests
 * reuse this state through the companion fields and share its database and subscriptions, and the
 * @AfterClass hook disconnects the manager.
 */
package lanritec

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.amazonaws.mobile.client.AWSMobileClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import lanritec.ChatTestApp.clientId
import lanritec.ChatTestApp.db
import lanritec.dependencyinjection.appcomponent.appComponent
import lanritec.model.models.MessageStatus
import lanritec.model.models.messages.messages.Message
import lanritec.model.models.messages.messages.MessagePostback
import lanritec.services.MessagesReceivingService
import lanritec.ui.InconvoActivity
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ChatServiceStub
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The chat part's jobs against the stub service and broker, through one LanriTec.init per run (the graph
 * lives for the process, as in the app).
 */
@RunWith(RobolectricTestRunner::class)
class ChatCoreJobsTest {

    companion object {
        /**
         * Null until the first setup finishes, and checked in start as the once-per-process flag.
         */
        private var started: Intent? = null
        private lateinit var client: AWSMobileClient
        /** Everything published on the channels' topics, as the service sees it. */
        private val published = CopyOnWriteArrayList<JsonObject>()
        /**
         * A separate client with in-memory persistence that sees what the app publishes on channel
         * topics.
         */
        private lateinit var observer: MqttClient

        @AfterClass @JvmStatic
        fun stop() = appComponent.mqttManager().disconnect()
    }

    /** Polls (idling the main looper) until [what] gives a value other than null or false; a first start may be slow. */
    private fun <T> await(what: () -> T?): T {
        // Sixty seconds, because the first start builds the graph, signs in and connects.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // False is treated like null, so Boolean conditions can be awaited; for example, await
            // { connected } returns true once the callback has set it.
            what()?.takeIf { it != false }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Before
    fun start() {
        // Called before the once-only check, so it runs for every test.
        ChatServiceStub.start()
        if (started != null) return
        ChatSession.endProcess() // a graph another test class built
        client = ChatSession.signIn()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Init is given the slug daily-news and the convo id 2, which the first test reads back
        // from the started intent's extras.
        LanriTec().init(activity, client, "daily-news", "2")
        started = await { shadowOf(activity).nextStartedActivity }
        // Both must hold: the manager reports a connection and the featured channels list is
        // non-empty.
        await { appComponent.mqttManager().isConnected() && appComponent.fetchChannelsRepo().getFeaturedChannels().blockingFirst().isNotEmpty() }
        observer = MqttClient("tcp://${ChatServiceStub.mqttEndpoint}", "observer", MemoryPersistence()).apply {
            connect()
            // The + wildcard matches one topic level, so every channel's topic is caught, and each
            // payload is parsed as a JSON object.
            subscribe("inconvo/channels/+") { _, message -> published += JsonParser.parseString(String(message.payload)).asJsonObject }
        }
    }

    /**
     * Looks the channel up by code, subscribes with its id, and returns the publish topic from the
     * subscription. For example, news gives inconvo/channels/news, as a later test asserts.
     */
    private fun join(code: String): String {
        val channel = appComponent.fetchChannelsRepo().getChannelsByCode(code).blockingGet()
        return appComponent.subscribeRepo().subscribeToChannel(code, channel.id).blockingGet().publishTopic
    }

    @Test
    fun startRegistersBindsConnectsFetchesAndOpensTheChat() {
        assertEquals(InconvoActivity::class.java.name, started!!.component!!.className)
        assertEquals("daily-news", started!!.getStringExtra("slug"))
        assertEquals("2", started!!.getStringExtra("conov_id"))
        assertEquals(client.identityId, ChatServiceStub.clients[clientId]!!.identityId)
        // The count before a second registerClient call must equal the count after it, so
        // repeating registration reports true but adds no client.
        val registered = ChatServiceStub.clients.size
        assertTrue(appComponent.registerClientRepo().registerClient().blockingGet())
        assertEquals(registered, ChatServiceStub.clients.size) // registered once
        assertTrue(appComponent.mqttManager().isConnected())
        val featured = appComponent.fetchChannelsRepo().getFeaturedChannels().blockingFirst()
        assertEquals(listOf("news", "quiz"), featured.map { it.code })
    }

    @Test
    fun catalogueIsFetchedPageByPageAndKeepsTheFeaturedChannels() {
        val repo = appComponent.fetchChannelsRepo()
        var pages = 0
        // Fetches until the repo reports no more pages; the stub catalogue takes two pages, and
        // the featured list is unchanged afterwards.
        while (repo.getMoreChannelsToFetch()) repo.fetchChannels().blockingGet().also { pages++ }
        assertEquals(2, pages)
        assertEquals(listOf("news", "quiz", "recipes", "travel"), repo.getAllChannels().blockingFirst().map { it.code })
        assertEquals(listOf("news", "quiz"), repo.getFeaturedChannels().blockingFirst().map { it.code })
    }

    @Test
    fun joinedChannelsAreFetchedWithTheirTopics() {
        join("quiz")
        // Clearing the local rows makes fetchChannels rebuild them, so the asserted topic comes
        // from the service response.
        db.joinedChannelsDao.deleteAll()
        appComponent.joinedChannelsRepo().fetchChannels().blockingGet()
        val joined = appComponent.joinedChannelsRepo().getJoinedChannels().blockingFirst()
        assertEquals("inconvo/channels/quiz", joined.single { it.code == "quiz" }.getTopicPublish)
    }

    @Test
    fun subscribeThenLeaveClearsTheChannel() {
        assertEquals("inconvo/channels/news", join("news"))
        // The sender is the channel code, so the saved message belongs to news; the returned row
        // id is kept to check that its status row is gone after leaving.
        val message = """{"type":"statement","id":"m1","sender":"news","recipient":"","text":"Hi","timestamp":""}"""
        val saved = appComponent.incomingMessagesRepo()
            .saveIncomingMessage(Message.fromByteArray(message.toByteArray()).asEntity()).blockingGet()
        appComponent.leaveChannelRepo().leaveChannel("news").blockingGet()
        assertTrue(appComponent.joinedChannelsRepo().getJoinedChannelsSync().none { it.code == "news" })
        assertTrue(db.messagesDao.getMessagesForChannelSync("news").isNullOrEmpty())
        assertTrue(db.messageStatusDao.getAllStatuses().none { it.messageTableId == saved })
    }

    @Test
    fun discoveryItemsOfAChannel() {
        val items = appComponent.channelDiscoveryRepo().getChannelDiscovery("news").blockingGet().items!!
        assertEquals(listOf("convo", "channel", "link"), items.map { it.type.typeName })
        assertEquals("quiz-time", items[1].targetChannelSlug)
    }

    @Test
    fun receivedMessagesAreStoredAsDeliveredAfterTheTypingIndicator() {
        val topic = join("quiz")
        ChatTestApp.receive()
        appComponent.messagesRepo().sendGetStartedMessage("quiz", topic)
        var queued = false
        val buttons = await {
            // Latched across polls, so the assertion passes if the queue was non-empty at any poll
            // before the buttons message arrived.
            queued = queued || db.messagesDao.getQueuedMessages().blockingFirst().isNotEmpty()
            // Waits until the stub has sent a buttons message and received a delivery receipt for
            // it.
            ChatServiceStub.sent(clientId).find { it.type == "buttons" && "delivery" in it.receipts }
        }
        assertTrue(queued)
        // An empty result becomes null to keep polling; exactly the buttons message must end up
        // stored as delivered and out of the queue.
        val stored = await { db.messageStatusDao.getAllMessagesForChannelForStatusNotInQueue("quiz", MessageStatus.DELIVERED.dbValue).ifEmpty { null } }
        assertEquals(listOf(buttons.id), stored.map { it.messageID })
    }

    @Test
    fun repliesReachTheChannelWithTheTokenAndReadReceiptsFollow() {
        val topic = join("news")
        ChatTestApp.receive()
        val repo = appComponent.messagesRepo()
        repo.sendGetStartedMessage("news", topic)
        // Each step answers the message before it: get-started brings a quick reply, the postback
        // with payload more brings a share, the go-to brings a text input, and the text reply
        // brings a message starting with Thanks!.
        val quick = await { repo.observeMessagesForChannel("news").blockingFirst().find { it.type == "quick" } }
        val postback = MessagePostback(quick.id, UUID.randomUUID().toString(), quick.threadId, "Tell me more", "news",
            clientId, MessagePostback.createTimestamp(), payload = "more")
        // The send is subscribed on an io thread, and blockingGet waits for its result.
        assertTrue(repo.sendPostback(postback, quick.tableId).subscribeOn(Schedulers.io()).blockingGet())
        await { repo.observeMessagesForChannel("news").blockingFirst().any { it.type == "share" } }
        repo.sendGoToMessage("news", "news", "2", topic)
        await { repo.observeMessagesForChannel("news").blockingFirst().any { it.type == "text_input" } }
        repo.sendTextReply("Paris", "news").subscribeOn(Schedulers.io()).blockingGet()
        await { repo.observeMessagesForChannel("news").blockingFirst().any { "${it.text}".startsWith("Thanks!") } }

        val sent = published.filter { it["recipient"]?.asString == "news" && it["type"].asString in setOf("postback", "text_reply") }
        // Replies in publish order: GET_STARTED, then the postback's more, then GOTO_news_2 built
        // from channel news and id 2, then an empty payload for the text reply.
        assertEquals(listOf("GET_STARTED", "more", "GOTO_news_2", ""), sent.map { it["payload"].asString })
        // Every reply carries the signed-in client's current access token.
        assertTrue(sent.all { it["token"].asString == client.tokens.accessToken.tokenString })

        repo.processAllUnreadInChannel("news")
        // Marking all unread in news done leaves no delivered rows, meaning each has moved on to
        // read.
        await { db.messageStatusDao.getAllMessagesForChannelForStatusNotInQueue("news", MessageStatus.DELIVERED.dbValue).isEmpty() }
        val incoming = ChatServiceStub.sent(clientId).filter { it.channelCode == "news" && it.type != "typing" }
        // Then every non-typing message the stub sent on news must gain a read receipt.
        await { incoming.all { "read" in it.receipts } }
    }

    @Test
    fun withoutAConnectionASubscriptionFailsAndTheLatestConnectWhileConnectingIsCalledBack() {
        val mqtt = appComponent.mqttManager()
        // After disconnect, subscribing fails with IllegalStateException instead of queueing.
        mqtt.disconnect()
        appComponent.subscribeRepo().subscribeToMqtt("inconvo/clients/none").test().assertError(IllegalStateException::class.java)
        var connected = false
        mqtt.connect(clientId) {}
        // The second connect is made while the first is still connecting, and its callback is the
        // one the test waits on.
        mqtt.connect(clientId) { connected = true }
        await { connected }
    }

    @Test
    fun aTypingIndicatorWithOnlyAMinimumIsRemoved() {
        fun save(json: String) = appComponent.incomingMessagesRepo()
            .saveIncomingMessage(Message.fromByteArray(json.toByteArray()).asEntity()).blockingGet()
        save("""{"type":"statement","id":"s0","sender":"travel","recipient":"","text":"Hi","timestamp":""}""")
        // A typing indicator with min_duration but no max_duration is stored and then removed,
        // leaving only s0 in the channel.
        save("""{"type":"typing","id":"t1","sender":"travel","recipient":"","timestamp":"","min_duration":100}""")
        await { db.messagesDao.getMessagesForChannelSync("travel")!!.map { it.messageID } == listOf("s0") }
    }

    @Test
    fun aRestartedServiceReceivesAndAMessageThatDoesNotParseStopsNothing() {
        ChatTestApp.receive()
        // One service instance is started with id 2 and destroyed, then another is started with id
        // 3, so receiving must recover after a restart.
        Robolectric.buildService(MessagesReceivingService::class.java).create().startCommand(0, 2).destroy()
        Robolectric.buildService(MessagesReceivingService::class.java).create().startCommand(0, 3)
        val topic = db.clientDao.getClients()!!.first().subscribeTopic
        val mqtt = MqttClient("tcp://${ChatServiceStub.mqttEndpoint}", "restart", MemoryPersistence()).apply { connect() }
        var tries = 0
        await { // published again until the service, subscribed again, stores it
            // Publishes again every 20th poll because the new service may not have subscribed yet;
            // the payload that is not JSON goes first, and the valid statement after it must still
            // be stored.
            if (tries++ % 20 == 0) {
                mqtt.publish(topic, MqttMessage("Hello".toByteArray()))
                mqtt.publish(topic, MqttMessage("""{"type":"statement","id":"r1","sender":"restart","recipient":"","text":"Hi","timestamp":""}""".toByteArray()))
            }
            appComponent.messagesRepo().hasMessages("restart")
        }
        mqtt.disconnect()
    }
}
