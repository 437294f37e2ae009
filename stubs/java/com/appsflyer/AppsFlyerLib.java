// Stand-in for AppsFlyer's AppsFlyerLib: keeps the listener and records tracked events (log and list); no attribution service.
package com.appsflyer;

import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final List<String> trackedEvents = Collections.synchronizedList(new ArrayList<>());

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        AppsFlyerLibCore.г = conversionListener;
        return this;
    }

    public void startTracking(Context context) {
        AFLogger.afDebugLog("Tracking started, listener " + (AppsFlyerLibCore.г != null ? "set" : "not set"));
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i("AppsFlyer", "Event " + eventName + " " + eventValues);
        trackedEvents.add(eventName);
    }

    /** The names of the events tracked so far, oldest first. */
    public List<String> getTrackedEvents() {
        return new ArrayList<>(trackedEvents);
    }
}
