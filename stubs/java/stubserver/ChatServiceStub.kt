// Stand-in for the chat service: both REST APIs, the MQTT broker and the service's side of conversations, on this machine.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.Properties
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Serves the channels and conversations of stubs/resources/stubserver/service.json. [start] runs it
 * once per JVM on free local ports and points the program's three settings at it.
 */
object ChatServiceStub {

    class Client(val id: String, val topic: String) {
        @Volatile var identityId: String? = null
    }

    /** A message the service published to a client, with the receipts ("delivery", "read") it got back. */
    class Sent(val clientId: String, val channelCode: String, val id: String, val type: String) {
        val receipts: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    class Step(val messages: List<JsonObject>, val next: String?)
    class Convo(val id: Int, val title: String, val start: String, val steps: Map<String, Step>)
    class ChannelData(val channel: JsonObject, val discovery: List<JsonObject>, val convos: List<Convo>) {
        val code: String get() = channel["code"].asString
        val topic: String get() = "inconvo/channels/$code"
        val featured: Boolean get() = channel["tags"]?.asString.orEmpty().lowercase().split(",").contains("featured")
    }
    class ServiceData(val pageSizeLimit: Int, val typing: JsonObject, val channels: List<ChannelData>)

    private class Fail(val status: Int, message: String) : Exception(message)

    private val SIGNED = setOf("GET /channels", "GET /discovery", "POST /client", "POST /auth-sessions")

    lateinit var baseUrl: String
        private set
    lateinit var mqttEndpoint: String
        private set
    internal lateinit var data: ServiceData
    internal val clients = ConcurrentHashMap<String, Client>()
    /** Identity id → (channel code → member id), one entry per identity bound with PUT v2/client. */
    private val identities = ConcurrentHashMap<String, MutableMap<String, String>>()
    /** Stored by POST /auth-sessions, by userName. */
    val sessions = ConcurrentHashMap<String, JsonObject>()
    /** Stored by PUT /v2/profile: the attributes, by the caller's bearer token. */
    val profiles = ConcurrentHashMap<String, JsonObject>()
    internal val sent = CopyOnWriteArrayList<Sent>()

    /** Messages published to [clientId] so far, oldest first. */
    fun sent(clientId: String): List<Sent> = sent.filter { it.clientId == clientId }

    /**
     * Starts the REST server and the broker on free ports of 127.0.0.1 (only on the first call) and sets
     * inconvo.api.url, inconvo.messenger.api.url and inconvo.iot.endpoint.
     */
    @JvmStatic
    @Synchronized
    fun start(): ChatServiceStub {
        if (!::baseUrl.isInitialized) {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            http.createContext("/") { handle(it) }
            http.start()
            baseUrl = "http://127.0.0.1:${http.address.port}"
            val text = javaClass.getResource("/stubserver/service.json")!!.readText().replace("\$BASE", baseUrl)
            data = Gson().fromJson(text, ServiceData::class.java)
            val broker = Server()
            broker.startServer(MemoryConfig(Properties().apply {
                setProperty("host", "127.0.0.1")
                setProperty("port", "0")
                setProperty("websocket_port", "disabled")
                setProperty("persistence_enabled", "false")
                setProperty("allow_anonymous", "true")
            }))
            while (broker.port == 0) Thread.sleep(10) // Moquette records the bound port after startServer returns
            mqttEndpoint = "127.0.0.1:${broker.port}"
            Conversations.start("tcp://$mqttEndpoint")
        }
        System.setProperty("inconvo.api.url", "$baseUrl/")
        System.setProperty("inconvo.messenger.api.url", "$baseUrl/")
        System.setProperty("inconvo.iot.endpoint", mqttEndpoint)
        return this
    }

    @JvmStatic
    fun main(args: Array<String>) {
        start()
        println("Chat service stub running. Start the program with:")
        println("  -Dinconvo.api.url=$baseUrl/ -Dinconvo.messenger.api.url=$baseUrl/ -Dinconvo.iot.endpoint=$mqttEndpoint")
    }

    private fun handle(exchange: HttpExchange) {
        val (status, answer) = try {
            route(exchange)
        } catch (e: Fail) {
            e.status to JsonObject().apply { addProperty("message", e.message) }
        } catch (e: RuntimeException) {
            400 to JsonObject().apply { addProperty("message", e.toString()) }
        }
        val bytes = when (answer) {
            null -> null
            is ByteArray -> answer
            else -> Gson().toJson(answer).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", if (answer is ByteArray) "image/png" else "application/json")
        exchange.sendResponseHeaders(status, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    private fun route(exchange: HttpExchange): Pair<Int, Any?> {
        val path = exchange.requestURI.path
        if (exchange.requestMethod == "GET" && path.startsWith("/images/")) {
            val image = javaClass.getResource("/stubserver$path") ?: throw Fail(404, "no image $path")
            return 200 to image.readBytes()
        }
        val call = "${exchange.requestMethod} $path"
        val headers = exchange.requestHeaders
        if (call in SIGNED) {
            // Only the form of the Authorization header and the presence of X-Amz-Date are
            // checked; the AWS Signature Version 4 signature itself is never recomputed or
            // compared, as a service that takes such signatures would do.
            if (headers.getFirst("Authorization")?.startsWith("AWS4-HMAC-SHA256 ") != true || headers.getFirst("X-Amz-Date") == null)
                throw Fail(403, "not signed")
        }
        val token = headers.getFirst("Authorisation")?.removePrefix("Bearer ")?.trim()
        if (call !in SIGNED && (headers.getFirst("Authorisation")?.startsWith("Bearer ") != true || token.isNullOrEmpty()))
            throw Fail(403, "no bearer token")
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val body = if (exchange.requestMethod == "GET") JsonObject()
            else JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
        fun need(name: String): String = (query[name] ?: body[name]?.takeIf { it.isJsonPrimitive }?.asString)
            ?: throw Fail(400, "$name is missing")

        return when (call) {
            "POST /client" -> {
                need("clientType"); need("idfa")
                val id = UUID.randomUUID().toString()
                200 to registration(Client(id, "inconvo/clients/$id").also { clients[id] = it })
            }
            "PUT /v2/client" -> {
                need("clientType"); need("idfa")
                val client = client(need("clientId"))
                client.identityId = need("identityId")
                identities.putIfAbsent(need("identityId"), ConcurrentHashMap())
                200 to registration(client)
            }
            "GET /channels" -> {
                client(need("clientId"))
                val channels = data.channels.filter { query["isFeatured"] != "1" || it.featured }
                val from = query["next"]?.let { String(Base64.getUrlDecoder().decode(it)).removePrefix("from:").toInt() } ?: 0
                val size = minOf(query["size"]?.toInt() ?: 12, data.pageSizeLimit)
                if (size < 1 || from < 0) throw Fail(400, "bad page")
                val next = if (from + size < channels.size) Base64.getUrlEncoder().encodeToString("from:${from + size}".toByteArray()) else null
                200 to mapOf("items" to channels.drop(from).take(size).map(::channelJson), "next" to next)
            }
            "GET /discovery" -> {
                client(need("clientId"))
                val items = channel(need("channelCode")).discovery
                200 to mapOf("items" to items, "total" to items.size)
            }
            "POST /v2/channels/subscribe" -> {
                val clientId = client(need("clientId")).id
                val joined = identity(need("identityId"))
                val channel = channel(need("channelCode"))
                val member = joined[channel.code]
                joined[channel.code] = member ?: UUID.randomUUID().toString()
                200 to mapOf("clientId" to clientId, "memberId" to joined[channel.code], "publishingTopic" to channel.topic,
                    "isExistingMember" to (member != null))
            }
            "POST /v2/channels/unsubscribe" -> {
                client(need("clientId"))
                identity(need("cognitoIdentityId")).remove(channel(need("channelCode")).code)
                200 to JsonObject()
            }
            "GET /v2/channels/subscribed" -> {
                client(need("clientId"))
                val joined = identity(need("cognitoIdentityId"))
                val items = data.channels.filter { it.code in joined }.map(::channelJson)
                200 to mapOf("items" to items, "total" to items.size)
            }
            "POST /auth-sessions" -> {
                need("clientId")
                sessions[need("userName")] = body
                204 to null
            }
            "PUT /v2/profile" -> {
                profiles[token!!] = body["attributes"]?.takeIf(JsonElement::isJsonObject)?.asJsonObject
                    ?: throw Fail(400, "attributes is missing")
                204 to null
            }
            else -> throw Fail(404, "no such call: $call")
        }
    }

    private fun registration(client: Client) = mapOf("clientId" to client.id, "subscriptionTopic" to client.topic)

    private fun client(id: String) = clients[id] ?: throw Fail(404, "unknown client $id")

    private fun identity(id: String) = identities[id] ?: throw Fail(404, "unknown identity $id")

    internal fun channel(code: String) = data.channels.find { it.code == code } ?: throw Fail(404, "unknown channel $code")

    private fun channelJson(channel: ChannelData) = channel.channel.deepCopy().apply { addProperty("publishingTopic", channel.topic) }
}
