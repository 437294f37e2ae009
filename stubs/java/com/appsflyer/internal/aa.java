// Stand-in for AppsFlyer's internal aa: the callback interface of deep link attribution that AppsFlyerLibCore$9 implements.
package com.appsflyer.internal;

import java.util.Map;

public class aa {
    public interface a {
        void ɩ(Map<String, String> attributionData);

        void ı(String error);
    }
}
