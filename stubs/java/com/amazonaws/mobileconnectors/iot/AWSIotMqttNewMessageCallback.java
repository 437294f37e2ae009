// Stand-in for AWS IoT's AWSIotMqttNewMessageCallback: a message on a subscribed topic.
package com.amazonaws.mobileconnectors.iot;

public interface AWSIotMqttNewMessageCallback {
    void onMessageArrived(String topic, byte[] data);
}
