/*
 * Handles a deep-link attribution callback. On success it merges the received entries into the
 * held attribution map, saves it as JSON, then passes it to AppsFlyerLibCore.access$8800. On
 * failure it saves the unchanged map and reports the message to the listener.
 */
package com.appsflyer;

import android.content.Context;

import com.appsflyer.internal.aa;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLibCore$9 implements aa.a
{
    private Map attributionData;
    private WeakReference contextReference;
    
    AppsFlyerLibCore$9(final Map attributionData, final WeakReference weakReference) {
        this.attributionData = attributionData;
        this.contextReference = weakReference;
    }
    
    @Override
    public final void ɩ(final Map<String, String> map) {
        // Received entries overwrite existing keys with the same name.
        for (final String s : map.keySet()) {
            this.attributionData.put(s, map.get(s));
        }
        this.storeAttributionData(this.attributionData);
        AppsFlyerLibCore.access$8800(this.attributionData);
    }
    
    @Override
    public final void ı(final String s) {
        // With no listener set, nothing is saved or logged.
        if (AppsFlyerLibCore.г != null) {
            this.storeAttributionData(this.attributionData);
            AFLogger.afDebugLog("Calling onAttributionFailure with:\n" + s);
            AppsFlyerLibCore.г.onAttributionFailure(s);
        }
    }
    
    // Stores the attribution data as JSON while the context is still alive.
    private void storeAttributionData(final Map<String, String> map) {
        // Once the context has been collected, saving is skipped silently.
        if (this.contextReference.get() != null) {
            AppsFlyerLibCore.access$10700((Context)this.contextReference.get(), "deeplinkAttribution", new JSONObject(map).toString());
        }
    }
}
