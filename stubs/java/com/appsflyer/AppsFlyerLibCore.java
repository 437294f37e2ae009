// Stand-in for AppsFlyer's AppsFlyerLibCore statics that AppsFlyerLibCore$9 calls: the listener, handing on and storing attribution data.
package com.appsflyer;

import android.content.Context;
import java.util.Map;

public final class AppsFlyerLibCore {
    static AppsFlyerConversionListener г;

    @SuppressWarnings("unchecked")
    static void access$8800(Map attributionData) {
        if (г != null) г.onAppOpenAttribution(attributionData);
    }

    static void access$10700(Context context, String key, String value) {
        context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
