// Stand-in for Play services' AdvertisingIdClient: there are no Google Play services here, so the call fails as it does on such a device.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import java.io.IOException;

public class AdvertisingIdClient {
    public static final class Info {
        public String getId() { return null; }
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services are not available");
    }
}
