@file:JvmName("MqttManagerKt")

package lanritec.model.aws

/**
 * Broker endpoint for every AWSIotMqttManager that connect creates.
 */
internal const val IOT_BROKER_ENDPOINT = "YOUR_IOT_ENDPOINT"
