/*
 * Checks rules of the chat library that need no network: request signing, message parsing,
 * timestamp formatting, and the Room queries the repositories depend on. Each test builds its own
 * inputs. The Room test uses an in-memory database that allows main-thread queries and closes it
 * at the end. The timestamp test swaps the default time zone and restores it in finally, so later
 * tests are unaffected.
 */
package lanritec

import androidx.room.EmptyResultSetException
import androidx.room.Room
import com.google.gson.Gson
import lanritec.dependencyinjection.appmodules.signed
import lanritec.extensions.getAsConvoTimestamp
import lanritec.extensions.getFormattedTime
import lanritec.extensions.getFormattedTimestamp
import lanritec.model.models.Channel
import lanritec.model.models.MessageStatus
import lanritec.model.models.messages.messages.Message
import lanritec.model.models.messages.messages.MessageButtons
import lanritec.model.models.messages.messages.MessageCarousel
import lanritec.model.models.messages.messages.MessageQuickReply
import lanritec.model.models.messages.messages.MessageShare
import lanritec.model.models.messages.messages.MessageStatement
import lanritec.model.models.messages.messages.MessageTypingIndicator
import lanritec.model.room.AppDatabase
import lanritec.model.room.entities.JoinedChannelsEntity
import lanritec.model.room.entities.asChannel
import lanritec.model.room.entities.asEntity
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ChatCoreRulesTest {

    /** Cases of AWS's published Signature Version 4 test suite and the IAM ListUsers example. */
    @Test
    fun sigV4MatchesAwsPublishedSignatures() {
        val secret = "wJalrXUtnFEMI/K7MDENG+bPxRfiCYEXAMPLEKEY"
        // Fixes X-Amz-Date, adds any extra headers, signs for region us-east-1 and the given
        // service, and returns the Authorization header; the credential scope takes the day part
        // of that date, as in 20150830.
        fun signature(url: String, service: String, vararg headers: Pair<String, String>) =
            Request.Builder().url(url).header("X-Amz-Date", "20150830T123600Z")
                .apply { headers.forEach { header(it.first, it.second) } }
                .build().signed("AKIDEXAMPLE", secret, "us-east-1", service).header("Authorization")
        assertEquals("AWS4-HMAC-SHA256 Credential=AKIDEXAMPLE/20150830/us-east-1/service/aws4_request, " +
                "SignedHeaders=host;x-amz-date, Signature=5fa00fa31553b73ebf1942676e86291e8372ff2a2260956d9b8aae1d763fbf31",
            signature("https://example.amazonaws.com/", "service"))
        // The query parameters are given out of order, and Signature Version 4 sorts them by name
        // in the canonical request, so the signature must match the sorted form.
        assertTrue(signature("https://example.amazonaws.com/?Param2=value2&Param1=value1", "service")!!
            .endsWith("Signature=b97d918cfa904a5beff61c982a1b6f458b799221646efd99d3219ec94cdf2500"))
        // An added Content-Type becomes a signed header, lowercased and sorted before host.
        assertTrue(signature("https://iam.amazonaws.com/?Action=ListUsers&Version=2010-05-08", "iam",
            "Content-Type" to "application/x-www-form-urlencoded; charset=utf-8")!!
            .endsWith("SignedHeaders=content-type;host;x-amz-date, Signature=5d672d79c15b13162d9279b0855cfba6789a8edb4c82c400e06b5924a6f2b5d7"))
    }

    @Test
    fun messagesParseIntoTheirTypeAndChannel() {
        // Wraps each case in a shared envelope whose sender is news; the assertions below show the
        // channel code is taken from the sender.
        fun parse(json: String) = Message.fromByteArray(
            """{"id":"1","sender":"news","recipient":"me","timestamp":"",$json}""".toByteArray())
        // The last case, an unrecognised type video, falls back to a statement.
        val expected = mapOf(
            """"type":"buttons","actions":[{"id":"a","type":"postback","text":"Yes","payload":"yes"}]""" to MessageButtons::class.java,
            """"type":"quick","actions":[]""" to MessageQuickReply::class.java,
            """"type":"carousel","items":[{"title":"T","actions":[]}]""" to MessageCarousel::class.java,
            """"type":"share","title":"T","share_button_text":"Share"""" to MessageShare::class.java,
            """"type":"typing","min_duration":300,"max_duration":800""" to MessageTypingIndicator::class.java,
            """"type":"video"""" to MessageStatement::class.java)
        expected.forEach { (json, type) ->
            val message = parse(json)
            assertEquals(json, type, message.javaClass)
            assertTrue(json, message.isIncoming)
            assertEquals("news", message.channelCode)
        }
        assertEquals("yes", (parse(expected.keys.first()) as MessageButtons).actions.single().payload)
        // The difference is 800 minus 300, which is 500.
        assertEquals(500L, (parse(""""type":"typing","min_duration":300,"max_duration":800""") as MessageTypingIndicator).maxMinDurationDifference)
    }

    @Test
    fun convoTimestampsAreUtc() {
        val zone = TimeZone.getDefault()
        try {
            // With New York as the default zone, convo timestamps still come out in UTC, while the
            // display formats use local time.
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
            assertEquals("1970-01-01T00:00:00.000Z", Date(0).getAsConvoTimestamp())
            // 15:30 UTC is five hours ahead of New York in December, so it shows as 10:30am;
            // likewise 02:30 UTC on 1 January is still 31 December there.
            assertEquals("10:30am", "2026-12-17T15:30:00.000Z".getFormattedTime())
            assertEquals("31 Dec 2019", "2020-01-01T02:30:00.000Z".getFormattedTimestamp())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun roomQueriesTheJobsUse() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        fun channel(code: String, tags: String) = Gson().fromJson(
            """{"tableId":"id-$code","code":"$code","name":"N","totalMembers":1,"tagLine":"line","tags":"$tags"}""", Channel::class.java)
        val channels = db.channelsDao
        // news is tagged featured and takes order 0, and food takes order 1.
        channels.addOrUpdate(listOf(channel("news", "featured").asEntity().apply { order = 0 }, channel("food", "").asEntity().apply { order = 1 }))
        // The assertions below show that the earlier list order and featured flag remain after
        // this second write of news.
        channels.add(listOf(channel("news", "featured").asEntity())) // a featured fetch after the list
        db.joinedChannelsDao.joinChannel(JoinedChannelsEntity(channelId = "id-news", channelCode = "news", topicPublish = "topic/news"))
        // List items carry the joined topic where there is one; food was never joined, so its
        // topic is null.
        assertEquals(listOf("news" to "topic/news", "food" to null), channels.getChannelsListItems().map { it.code to it.topicPublish })
        assertEquals(listOf("news"), channels.getFeaturedChannelsListItems(true).map { it.code })
        assertTrue(channels.getChannelByCode("news").blockingGet()!!.asChannel().isFeatured)
        assertEquals("topic/news", db.joinedChannelsDao.getJoinedChannelsSync()!!.single().getTopicPublish)

        val clients = db.clientDao
        // With no client rows the stream errors with EmptyResultSetException instead of emitting.
        assertTrue(clients.getClientIdStream().test().errors().single() is EmptyResultSetException)
        // Saving c2 after c1 leaves only c2, so the table holds a single client.
        clients.saveClient("c1", "t1")
        clients.saveClient("c2", "t2")
        assertEquals(listOf("c2" to "t2"), clients.getClients()!!.map { it.clientId to it.subscribeTopic })

        val statuses = db.messageStatusDao
        val shown = Message.fromByteArray("""{"type":"statement","id":"m1","sender":"news","recipient":"","timestamp":""}""".toByteArray())
        val queued = Message.fromByteArray("""{"type":"statement","id":"m2","sender":"news","recipient":"","timestamp":""}""".toByteArray())
        statuses.insertMessageAndSetStatusToDeliveredAsync(shown.asEntity()).blockingGet()
        // The queued message is excluded from the not-in-queue query, leaving only m1.
        statuses.insertMessageAndSetStatusToDeliveredAsync(queued.asEntity().apply { setInQueue(true) }).blockingGet()
        assertEquals(listOf("m1"), statuses.getAllMessagesForChannelForStatusNotInQueue("news", MessageStatus.DELIVERED.dbValue).map { it.messageID })
        // Afterwards m1 is READ while the queued m2 keeps DELIVERED, so the update skips messages
        // still in the queue.
        statuses.updateStatusForAllMessagesForChannelForStatus("news", MessageStatus.DELIVERED.dbValue, MessageStatus.READ.dbValue)
        assertEquals(listOf(MessageStatus.READ.dbValue, MessageStatus.DELIVERED.dbValue), statuses.getAllStatuses().map { it.messageStatus })
        db.close()
    }
}
