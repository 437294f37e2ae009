// Stand-in for Pinpoint's NotificationDetails: a received push (sender, data, how it came).
package com.amazonaws.mobileconnectors.pinpoint.targeting.notification;

import java.util.Map;

public class NotificationDetails {
    final String from;
    final Map<String, String> mapData;
    final String intentAction;

    private NotificationDetails(Builder builder) {
        from = builder.from;
        mapData = builder.mapData;
        intentAction = builder.intentAction;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String from;
        private Map<String, String> mapData;
        private String intentAction;

        public Builder from(String from) {
            this.from = from;
            return this;
        }

        public Builder mapData(Map<String, String> mapData) {
            this.mapData = mapData;
            return this;
        }

        public Builder intentAction(String intentAction) {
            this.intentAction = intentAction;
            return this;
        }

        public NotificationDetails build() {
            return new NotificationDetails(this);
        }
    }
}
