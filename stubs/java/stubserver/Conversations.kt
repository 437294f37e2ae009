// Stand-in for the chat service's side of conversations: answers what clients publish on the channels' topics.
package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import stubserver.ChatServiceStub.ChannelData
import stubserver.ChatServiceStub.Client
import stubserver.ChatServiceStub.Convo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Listens on every channel's publishing topic as a plain MQTT client. GET_STARTED and GOTO_<channel>_<convo>
 * postbacks start a conversation, the other postbacks and text replies move it to the step the answer
 * leads to, and delivery/read receipts are recorded against the messages sent.
 */
internal object Conversations : MqttCallback {

    private class Place(val convo: Convo, val step: String, val threadId: String)

    private lateinit var mqtt: MqttClient
    /** One thread handles what arrives, in order, so the places below need no lock. */
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "chat-service-stub").apply { isDaemon = true } }
    /** Where each client's conversation in each channel is: (client id, channel code) → place. */
    private val places = HashMap<Pair<String, String>, Place>()

    fun start(brokerUri: String) {
        mqtt = MqttClient(brokerUri, "chat-service-stub", MemoryPersistence())
        mqtt.setCallback(this)
        mqtt.connect()
        val channels = ChatServiceStub.data.channels
        mqtt.subscribe(channels.map { it.topic }.toTypedArray(), IntArray(channels.size) { 1 })
    }

    override fun messageArrived(topic: String, message: MqttMessage) {
        val text = String(message.payload, Charsets.UTF_8)
        worker.execute { runCatching { receive(topic, JsonParser.parseString(text).asJsonObject) } }
    }

    override fun connectionLost(cause: Throwable?) {}

    override fun deliveryComplete(token: IMqttDeliveryToken?) {}

    private fun receive(topic: String, message: JsonObject) {
        val client = ChatServiceStub.clients[message["sender"]?.asString] ?: return
        val channel = ChatServiceStub.data.channels.find { it.topic == topic } ?: return
        val payload = message["payload"]?.asString.orEmpty()
        when (message["type"]?.asString) {
            "postback" -> when {
                payload == "GET_STARTED" -> channel.convos.firstOrNull()?.let { begin(client, channel, it) }
                payload.startsWith("GOTO_") -> {
                    val (_, code, convoId) = payload.split("_", limit = 3)
                    val target = ChatServiceStub.channel(code)
                    target.convos.find { it.id.toString() == convoId }?.let { begin(client, target, it) }
                }
                else -> answer(client, channel) { step ->
                    val choices = step.messages.flatMap { stepMessage ->
                        stepMessage.array("actions").map { it["payload"] to it["text"] } +
                            stepMessage.array("items").flatMap { item -> item.array("actions").map { it["payload"] to it["text"] } + (item["payload"] to item["title"]) }
                    }.map { (choicePayload, label) -> choicePayload?.asString to label?.asString }
                    choices.find { (choicePayload, label) -> payload == choicePayload || label != null && (payload == label || message["text"]?.asString == label) }?.first
                }
            }
            "text_reply" -> answer(client, channel) { it.next }
            "delivery", "read" -> ChatServiceStub.sent.find { it.id == message["message_id"]?.asString }
                ?.receipts?.add(message["type"].asString)
        }
    }

    private fun begin(client: Client, channel: ChannelData, convo: Convo) =
        go(client, channel, Place(convo, convo.start, UUID.randomUUID().toString()))

    /** Moves the client's conversation in [channel] to the step [nextStep] picks from the current one. */
    private fun answer(client: Client, channel: ChannelData, nextStep: (ChatServiceStub.Step) -> String?) {
        val place = places[client.id to channel.code] ?: return
        val next = place.convo.steps[place.step]?.let(nextStep) ?: return
        go(client, channel, Place(place.convo, next, place.threadId))
    }

    /** Publishes the step's messages to the client's topic, a typing indicator first. */
    private fun go(client: Client, channel: ChannelData, place: Place) {
        val step = place.convo.steps[place.step] ?: return
        places[client.id to channel.code] = place
        val timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        (listOf(ChatServiceStub.data.typing) + step.messages).forEach { template ->
            val message = template.deepCopy().apply {
                addProperty("id", UUID.randomUUID().toString())
                addProperty("thread_id", place.threadId)
                addProperty("recipient", client.id)
                addProperty("sender", channel.code)
                addProperty("timestamp", timestamp)
                add("convo", JsonObject().apply { addProperty("id", place.convo.id); addProperty("title", place.convo.title) })
            }
            ChatServiceStub.sent += ChatServiceStub.Sent(client.id, channel.code, message["id"].asString, message["type"].asString)
            mqtt.publish(client.topic, MqttMessage(message.toString().toByteArray()).apply { qos = 1 })
        }
    }

    private fun JsonObject.array(name: String): List<JsonObject> =
        getAsJsonArray(name)?.map { it.asJsonObject }.orEmpty()
}
