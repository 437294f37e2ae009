/*
 * Wraps the AWS IoT MQTT client behind MqttManager and acts as its own connection-status callback.
 * connect creates the SDK manager once and then, based on the last known status, reports success
 * at once, starts a connection with the credentials provider, or replaces the waiting callback.
 * onStatusChanged records each status, fires the waiting callback once on Connected, mirrors state
 * into MqttConnectionLiveData and retries after ConnectionLost while a caller still waits.
 * publish, subscribe and disconnect do nothing until connect has created the manager.
 */
package lanritec.model.aws

import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.google.gson.JsonSyntaxException
import lanritec.logAwsMqtt
import lanritec.model.globaldata.MqttConnectionLiveData

class MqttManagerImpl(
    private val credentialsProvider: AWSCredentialsProvider,
    private val mqttConnectionLiveData: MqttConnectionLiveData
): MqttManager, AWSIotMqttClientStatusCallback {

    /**
     * Set only while a connect call waits for Connected, and cleared when it fires.
     */
    private var connectedCallback : ((MqttManager) -> Unit)? = null
    /**
     * Null until the first connect, which is why the other calls use safe calls.
     */
    private var manager : AWSIotMqttManager? = null
    /**
     * Last status reported by the SDK; it stays null until the first report, so isConnected is
     * false before then.
     */
    private var status : AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus? = null


    override fun isConnected () : Boolean {
        // Reconnecting counts as not connected here, although connect treats it like Connected.
        return status == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected
    }

    override fun publish(data : String, topic : String) {
        logAwsMqtt(this, "Publishing to $topic $data")
        // QOS1 delivers at least once; the delivery callback ignores every status, so callers get
        // no confirmation.
        manager?.publishData(data.toByteArray(), topic, AWSIotMqttQos.QOS1, object :
            AWSIotMqttMessageDeliveryCallback {
            override fun statusChanged(status: AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus?, userData: Any?) {}
        },"")

    }

    override fun subscribe(topic: String,
                           subscriptionCallback : ((success : Boolean, exception : Throwable?) -> Unit)?,
                           messageCallback : ((byteArray : ByteArray, error : JsonSyntaxException?) -> Unit)?) {
        logAwsMqtt(this, "inside mqtt manager: $topic")
        manager?.subscribeToTopic(topic, AWSIotMqttQos.QOS1,
            object : AWSIotMqttSubscriptionStatusCallback {
                override fun onSuccess() {
                    logAwsMqtt(this@MqttManagerImpl, "subscription status: OK")
                    subscriptionCallback?.invoke(true, null)
                }

                override fun onFailure(exception: Throwable) {
                    logAwsMqtt(this@MqttManagerImpl, "subscription status: FAIL")
                    subscriptionCallback?.invoke (false, exception)
                }
            },
            object : AWSIotMqttNewMessageCallback {
                override fun onMessageArrived(topic: String?, data: ByteArray?) {
                    // Catches a JsonSyntaxException thrown by messageCallback itself and calls it
                    // a second time with an empty array and that exception.
                    try {
                        if (data != null) {
                            messageCallback?.invoke(data, null)
                        } else {
                            // A null payload is only logged and never reaches messageCallback.
                            logAwsMqtt(this@MqttManagerImpl, "MessageResponse empty message")
                        }
                    } catch (e: JsonSyntaxException) {
                        logAwsMqtt(this@MqttManagerImpl, "MessageResponse receiving error")
                        messageCallback?.invoke (ByteArray(0), e)
                    }
                }
            })
    }

    override fun disconnect() {
        manager?.disconnect()
    }

    override fun connect(clientId : String, connectedCallback : (MqttManager) -> Unit) {
        // The Elvis operator keeps an existing manager, so the first clientId sticks and later
        // ones are ignored; keep-alive is 10 seconds, and clean session false asks the broker to
        // keep the session across reconnects.
        manager = manager ?: AWSIotMqttManager(clientId, IOT_BROKER_ENDPOINT)
            .apply {
                setKeepAlive(10)
                setCleanSession(false)
            }

        // Already connected or reconnecting: the callback runs right away and is not stored.
        if (status == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected
            || status == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Reconnecting) {
            connectedCallback.invoke(this)
            mqttConnectionLiveData.connected()
        }
        else if (status == null || status == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost) {
            this.connectedCallback = connectedCallback
            logAwsMqtt(this, "executing connect $status")
            connectWithWebSocket(this)
        }
        else if (status == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connecting) {
            // The attempt under way reports Connected to this callback, in place of an older one.
            this.connectedCallback = connectedCallback
        }
    }

    private fun connectWithWebSocket(statusCallback: AWSIotMqttClientStatusCallback) {
        // Passing this routes every status change to onStatusChanged.
        manager?.connect(credentialsProvider, statusCallback)
    }

    override fun onStatusChanged(status: AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus?, throwable: Throwable?) {
        // Stored first so isConnected already holds the new value when the callbacks below run.
        this.status = status
        logAwsMqtt(this, "Connection status changed to $status")

        // Trace: connect with status null stores the callback; Connecting then marks live data
        // disconnected, and Connected invokes and clears the callback and marks it connected.
        if (status == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected) {
            connectedCallback?.invoke(this)
            connectedCallback = null //не надо дублировать :)
            mqttConnectionLiveData.connected()
        }
        else {
            mqttConnectionLiveData.disconnect()
            // Retries only while a caller waits; after Connected the callback is null, so a later
            // ConnectionLost starts no attempt here.
            if (connectedCallback != null && status == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost) {
                connectWithWebSocket(this)
            }
        }

    }
}
