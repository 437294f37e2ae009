// Stand-in for AWS IoT's AWSIotMqttSubscriptionStatusCallback: the outcome of a subscribe.
package com.amazonaws.mobileconnectors.iot;

public interface AWSIotMqttSubscriptionStatusCallback {
    void onSuccess();

    void onFailure(Throwable exception);
}
