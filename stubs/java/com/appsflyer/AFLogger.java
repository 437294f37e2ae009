// Stand-in for AppsFlyer's AFLogger: debug lines to the Android log.
package com.appsflyer;

import android.util.Log;

public class AFLogger {
    public static void afDebugLog(String message) {
        Log.d("AppsFlyer", message);
    }
}
