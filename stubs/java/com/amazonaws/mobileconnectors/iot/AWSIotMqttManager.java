// Stand-in for AWS IoT's AWSIotMqttManager: plain MQTT through Eclipse Paho to the broker at tcp://<endpoint> (default port 1883).
package com.amazonaws.mobileconnectors.iot;

import android.util.Log;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Drives one Paho async client through connect, retry, subscribe, publish and disconnect,
 * reporting each status change to the callback given to connect. Subscriptions are remembered so
 * they can be made again after Paho's automatic reconnect.
 */
public class AWSIotMqttManager {
    private static final String TAG = "AWSIotMqttManager";

    private final String clientId;
    private final String serverUri;
    private int keepAlive = MqttConnectOptions.KEEP_ALIVE_INTERVAL_DEFAULT;
    private boolean cleanSession = MqttConnectOptions.CLEAN_SESSION_DEFAULT;
    private volatile AWSIotMqttClientStatusCallback statusCallback;
    private MqttAsyncClient client;
    private Timer retryTimer;
    private int retryDelay;
    private final Map<String, Subscription> subscriptions = new ConcurrentHashMap<>();

    private record Subscription(int qos, IMqttMessageListener listener) {
    }

    public AWSIotMqttManager(String clientId, String endpoint) {
        this.clientId = clientId;
        this.serverUri = "tcp://" + (endpoint.contains(":") ? endpoint : endpoint + ":1883");
    }

    public void setKeepAlive(int seconds) {
        keepAlive = seconds;
    }

    public void setCleanSession(boolean cleanSession) {
        this.cleanSession = cleanSession;
    }

    /**
     * Connects in the background: Connecting, then Connected. A failed attempt reports ConnectionLost and is
     * retried (Reconnecting) with a growing delay; a lost connection reports ConnectionLost and Reconnecting
     * while Paho reconnects. The local broker takes no request signature, so the credentials are not used.
     */
    public void connect(AWSCredentialsProvider credentialsProvider, AWSIotMqttClientStatusCallback statusCallback) {
        this.statusCallback = statusCallback;
        synchronized (this) {
            if (client != null) return; // connecting, connected or reconnecting already
            try {
                client = new MqttAsyncClient(serverUri, clientId, new MemoryPersistence());
            } catch (MqttException | IllegalArgumentException e) {
                report(AWSIotMqttClientStatus.ConnectionLost, e);
                return;
            }
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    if (reconnect) resubscribe();
                    report(AWSIotMqttClientStatus.Connected, null);
                }

                @Override
                public void connectionLost(Throwable cause) {
                    report(AWSIotMqttClientStatus.ConnectionLost, cause);
                    report(AWSIotMqttClientStatus.Reconnecting, cause);
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            DisconnectedBufferOptions buffer = new DisconnectedBufferOptions();
            buffer.setBufferEnabled(true); // publishes while Paho reconnects are queued
            client.setBufferOpts(buffer);
            retryTimer = new Timer("AWSIotMqttManager retry", true);
            retryDelay = 0;
        }
        report(AWSIotMqttClientStatus.Connecting, null);
        attempt(client);
    }

    private void attempt(final MqttAsyncClient attemptClient) {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setKeepAliveInterval(keepAlive);
        options.setCleanSession(cleanSession);
        options.setAutomaticReconnect(true);
        try {
            attemptClient.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                }

                @Override
                public void onFailure(IMqttToken token, Throwable exception) {
                    retryLater(attemptClient, exception);
                }
            });
        } catch (MqttException e) {
            retryLater(attemptClient, e);
        }
    }

    private void retryLater(final MqttAsyncClient attemptClient, Throwable cause) {
        synchronized (this) {
            if (client != attemptClient) return; // disconnected meanwhile
            retryDelay = Math.min(retryDelay == 0 ? 1000 : retryDelay * 2, 64000);
            retryTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (client != attemptClient) return;
                    report(AWSIotMqttClientStatus.Reconnecting, null);
                    attempt(attemptClient);
                }
            }, retryDelay);
        }
        Log.w(TAG, "Connecting to " + serverUri + " failed, retrying in " + retryDelay + " ms", cause);
        report(AWSIotMqttClientStatus.ConnectionLost, cause);
    }

    /** After a reconnect the topics are subscribed again, as a restarted broker may have lost them. */
    private void resubscribe() {
        MqttAsyncClient currentClient = client;
        for (Map.Entry<String, Subscription> subscription : subscriptions.entrySet()) {
            try {
                currentClient.subscribe(subscription.getKey(), subscription.getValue().qos(), subscription.getValue().listener());
            } catch (MqttException | RuntimeException e) {
                Log.w(TAG, "Subscribing again to " + subscription.getKey() + " failed", e);
            }
        }
    }

    private void report(AWSIotMqttClientStatus status, Throwable throwable) {
        AWSIotMqttClientStatusCallback callback = statusCallback;
        if (callback != null) callback.onStatusChanged(status, throwable);
    }

    public void subscribeToTopic(String topic, AWSIotMqttQos qos, final AWSIotMqttSubscriptionStatusCallback statusCallback,
                                 final AWSIotMqttNewMessageCallback messageCallback) {
        MqttAsyncClient currentClient = client;
        try {
            if (currentClient == null) throw new IllegalStateException("Not connected");
            IMqttMessageListener listener = (messageTopic, message) -> {
                try {
                    messageCallback.onMessageArrived(messageTopic, message.getPayload());
                } catch (RuntimeException e) {
                    // Paho would drop the connection and the broker redeliver the message again and again.
                    Log.e(TAG, "Message callback failed", e);
                }
            };
            subscriptions.put(topic, new Subscription(qos.ordinal(), listener));
            currentClient.subscribe(topic, qos.ordinal(), null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    if (statusCallback != null) statusCallback.onSuccess();
                }

                @Override
                public void onFailure(IMqttToken token, Throwable exception) {
                    if (statusCallback != null) statusCallback.onFailure(exception);
                }
            }, listener);
        } catch (MqttException | RuntimeException e) {
            if (statusCallback != null) statusCallback.onFailure(e);
        }
    }

    public void publishData(byte[] data, String topic, AWSIotMqttQos qos, final AWSIotMqttMessageDeliveryCallback callback,
                            final Object userData) {
        MqttAsyncClient currentClient = client;
        try {
            // With no client, the delivery callback gets Fail instead of the exception that the
            // SDK's manager throws for a client that is not connected.
            if (currentClient == null) throw new IllegalStateException("Not connected");
            currentClient.publish(topic, data, qos.ordinal(), false, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    if (callback != null) callback.statusChanged(MessageDeliveryStatus.Success, userData);
                }

                @Override
                public void onFailure(IMqttToken token, Throwable exception) {
                    if (callback != null) callback.statusChanged(MessageDeliveryStatus.Fail, userData);
                }
            });
        } catch (MqttException | RuntimeException e) {
            Log.w(TAG, "Publishing to " + topic + " failed", e);
            if (callback != null) callback.statusChanged(MessageDeliveryStatus.Fail, userData);
        }
    }

    /** Ends the connection (and any retries); reports ConnectionLost, so a later connect starts over. */
    public boolean disconnect() {
        final MqttAsyncClient currentClient;
        synchronized (this) {
            currentClient = client;
            if (currentClient == null) return true;
            client = null;
            retryTimer.cancel();
        }
        try {
            if (currentClient.isConnected()) {
                currentClient.disconnect(null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken token) {
                        close(currentClient);
                    }

                    @Override
                    public void onFailure(IMqttToken token, Throwable exception) {
                        close(currentClient);
                    }
                });
            } else {
                close(currentClient);
            }
        } catch (MqttException e) {
            close(currentClient);
        }
        report(AWSIotMqttClientStatus.ConnectionLost, null);
        return true;
    }

    private static void close(MqttAsyncClient mqttClient) {
        try {
            mqttClient.close(true);
        } catch (MqttException e) {
            Log.w(TAG, "Closing the MQTT client failed", e);
        }
    }
}
