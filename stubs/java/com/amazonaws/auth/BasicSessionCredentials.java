// Stand-in for the AWS SDK's BasicSessionCredentials: temporary credentials issued locally for an identity.
package com.amazonaws.auth;

import android.util.Base64;
import java.security.SecureRandom;
import java.util.UUID;

/**
 * Holds a key pair and session token as the SDK's class does, but adds newSession, which the SDK's
 * class lacks, to make random credentials locally.
 */
public class BasicSessionCredentials implements AWSSessionCredentials {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private final String accessKey;
    private final String secretKey;
    private final String sessionToken;

    public BasicSessionCredentials(String accessKey, String secretKey, String sessionToken) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.sessionToken = sessionToken;
    }

    /** New random credentials for the identity; the session token names the identity it was issued to. */
    public static BasicSessionCredentials newSession(String identityId) {
        StringBuilder accessKey = new StringBuilder("ASIA");
        for (int i = 0; i < 16; i++) accessKey.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        byte[] secret = new byte[30];
        RANDOM.nextBytes(secret);
        String token = identityId + "/" + UUID.randomUUID();
        return new BasicSessionCredentials(accessKey.toString(), Base64.encodeToString(secret, Base64.NO_WRAP),
                Base64.encodeToString(token.getBytes(), Base64.NO_WRAP));
    }

    @Override
    public String getAWSAccessKeyId() {
        return accessKey;
    }

    @Override
    public String getAWSSecretKey() {
        return secretKey;
    }

    @Override
    public String getSessionToken() {
        return sessionToken;
    }
}
