// Stand-in for Pinpoint's PinpointManager: gives the push campaign stand-in's notification client.
package com.amazonaws.mobileconnectors.pinpoint;

import com.amazonaws.mobileconnectors.pinpoint.targeting.notification.NotificationClient;

public class PinpointManager {
    private final NotificationClient notificationClient;

    public PinpointManager(PinpointConfiguration configuration) {
        notificationClient = new NotificationClient(configuration.context);
    }

    public NotificationClient getNotificationClient() {
        return notificationClient;
    }
}
