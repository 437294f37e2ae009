/*
 * Declares the MQTT client contract: connect under a client id with a callback, subscribe with
 * optional status and message callbacks, publish strings, and query connection state.
 */
package lanritec.model.aws

import com.google.gson.JsonSyntaxException

interface MqttManager {
    fun connect (clientId : String, connectedCallback : (MqttManager) -> Unit)
    fun disconnect ()
    fun subscribe (topic : String, subscriptionCallback : ((success : Boolean, error : Throwable?) -> Unit)? = null, messageCallback : ((byteArray : ByteArray, error : JsonSyntaxException?) -> Unit)? = null)
    fun publish (data : String, topic : String)
    fun isConnected (): Boolean
}

/**
 * Read from the system property on every access, with the fixed default used when the property is
 * unset.
 */
internal val IOT_BROKER_ENDPOINT: String get() = System.getProperty("inconvo.iot.endpoint", "YOUR_IOT_ENDPOINT")
