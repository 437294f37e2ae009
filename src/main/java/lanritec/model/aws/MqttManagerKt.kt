@file:JvmName("MqttManagerKt")

package lanritec.model.aws

/**
 * Broker endpoint for every AWSIotMqttManager that connect creates.
 */
internal val IOT_BROKER_ENDPOINT: String get() = System.getProperty("inconvo.iot.endpoint", "YOUR_IOT_ENDPOINT")
