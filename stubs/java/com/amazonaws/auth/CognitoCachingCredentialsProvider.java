// Stand-in for Cognito's caching credentials provider: a guest identity of the pool kept in SharedPreferences, with locally issued session credentials.
package com.amazonaws.auth;

import android.content.Context;
import android.content.SharedPreferences;
import com.amazonaws.regions.Regions;
import java.util.UUID;

/**
 * Unlike the SDK provider, which asks Cognito Identity for the identity and credentials over the
 * network, this stub makes both locally and ignores the region.
 */
public class CognitoCachingCredentialsProvider implements AWSCredentialsProvider {
    private final SharedPreferences prefs;
    private final String identityPoolId;
    private AWSCredentials credentials;

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
        this.prefs = context.getApplicationContext().getSharedPreferences("com.amazonaws.android.auth", Context.MODE_PRIVATE);
        this.identityPoolId = identityPoolId;
    }

    private String identityId() {
        String key = identityPoolId + ".identityId";
        String id = prefs.getString(key, null);
        if (id == null) {
            id = identityPoolId.split(":")[0] + ":" + UUID.randomUUID();
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

    @Override
    public synchronized AWSCredentials getCredentials() {
        if (credentials == null) credentials = BasicSessionCredentials.newSession(identityId());
        return credentials;
    }

    @Override
    public synchronized void refresh() {
        // Only the cache is cleared; new credentials are made at the next getCredentials, while
        // the SDK's refresh fetches them at once.
        credentials = null;
    }
}
