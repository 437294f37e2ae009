// Stand-in for the AWS mobile client: a local passwordless user pool in the app's SharedPreferences; codes are "sent" to the log.
package com.amazonaws.mobile.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignInState;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.mobile.client.results.Token;
import com.amazonaws.mobile.client.results.Tokens;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Imitates the SDK client's user-pool sign-in, but keeps users, codes and tokens in local
 * SharedPreferences instead of calling Cognito, and ignores passwords, user attributes and
 * validation data.
 */
public final class AWSMobileClient implements AWSCredentialsProvider {
    private static final String TAG = "AWSMobileClient";
    private static final String SIGNED_IN_USER = "signedInUser";
    private static final String ACCESS_TOKEN = "accessToken";
    private static final String PENDING_SIGN_IN = "pendingSignIn";
    private static AWSMobileClient instance;

    private final SecureRandom random = new SecureRandom();
    private final AWSConfiguration configuration = new AWSConfiguration();
    private SharedPreferences prefs;
    private AWSCredentials credentials;
    private volatile String lastCode;

    public static synchronized AWSMobileClient getInstance() {
        if (instance == null) instance = new AWSMobileClient();
        return instance;
    }

    public void initialize(Context context, Callback<UserStateDetails> callback) {
        synchronized (this) {
            prefs = context.getApplicationContext().getSharedPreferences("com.amazonaws.mobile.client", Context.MODE_PRIVATE);
            credentials = null;
        }
        // The callback runs at once on the calling thread and is never given onError, while the
        // SDK initializes in the background.
        callback.onResult(currentUserState());
    }

    public UserStateDetails currentUserState() {
        return new UserStateDetails(user() != null ? UserState.SIGNED_IN : UserState.SIGNED_OUT);
    }

    /** A new username becomes an unconfirmed user and is sent a code. */
    public synchronized SignUpResult signUp(String username, String password, Map<String, String> userAttributes,
                                            Map<String, String> validationData) throws Exception {
        if (prefs().contains(key(username, "identity"))) throw new UsernameExistsException("User already exists");
        prefs().edit().putString(key(username, "identity"), "eu-west-1:" + UUID.randomUUID()).commit();
        sendCode(username);
        return new SignUpResult(false);
    }

    /** The code sent at sign-up confirms the user and signs them in. */
    public synchronized SignUpResult confirmSignUp(String username, String code) throws Exception {
        if (!code.equals(prefs().getString(key(username, "code"), null))) {
            throw new Exception("Invalid verification code provided, please try again.");
        }
        // Confirming also signs the user in here, where the SDK's confirmSignUp only confirms the
        // account and a separate sign-in must follow.
        signedIn(username);
        return new SignUpResult(true);
    }

    /** Custom (passwordless) sign-in: sends a code and waits for it as the challenge's answer. */
    public synchronized SignInResult signIn(String username, String password, Map<String, String> validationData)
            throws Exception {
        if (!prefs().contains(key(username, "identity"))) throw new Exception("User does not exist.");
        prefs().edit().putString(PENDING_SIGN_IN, username).commit();
        sendCode(username);
        return new SignInResult(SignInState.CUSTOM_CHALLENGE);
    }

    public synchronized SignInResult confirmSignIn(Map<String, String> signInChallengeResponse) throws Exception {
        String username = prefs().getString(PENDING_SIGN_IN, null);
        if (username == null) throw new Exception("No sign-in in progress.");
        String code = signInChallengeResponse.get("ANSWER");
        if (code == null || !code.equals(prefs().getString(key(username, "code"), null))) {
            return new SignInResult(SignInState.CUSTOM_CHALLENGE);
        }
        signedIn(username);
        return new SignInResult(SignInState.DONE);
    }

    public synchronized void signOut() {
        prefs().edit().remove(SIGNED_IN_USER).remove(ACCESS_TOKEN).commit();
        credentials = null;
    }

    public Tokens getTokens() throws Exception {
        String token = user() != null ? prefs().getString(ACCESS_TOKEN, null) : null;
        if (token == null) throw new Exception("No cached session.");
        // The access token is a random UUID, not a signed token, and no ID or refresh token is
        // given, unlike the SDK's Tokens.
        return new Tokens(new Token(token));
    }

    /** The signed-in user's identity (kept from sign-up on), or null when signed out. */
    public String getIdentityId() {
        String user = user();
        return user != null ? prefs().getString(key(user, "identity"), null) : null;
    }

    @Override
    public synchronized AWSCredentials getCredentials() {
        String identityId = getIdentityId();
        if (identityId == null) throw new IllegalStateException("Not signed in");
        if (credentials == null) credentials = BasicSessionCredentials.newSession(identityId);
        return credentials;
    }

    @Override
    public synchronized void refresh() {
        credentials = null;
    }

    public AWSConfiguration getConfiguration() {
        return configuration;
    }

    /** The last code "sent", as a person reads it from the log. */
    public String getLastCode() {
        return lastCode;
    }

    private void signedIn(String username) {
        prefs().edit().remove(key(username, "code")).remove(PENDING_SIGN_IN)
                .putString(SIGNED_IN_USER, username).putString(ACCESS_TOKEN, UUID.randomUUID().toString()).commit();
        credentials = null;
    }

    private void sendCode(String username) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        prefs().edit().putString(key(username, "code"), code).commit();
        lastCode = code;
        Log.i(TAG, "Verification code for " + username + ": " + code);
    }

    private String user() {
        return prefs().getString(SIGNED_IN_USER, null);
    }

    private synchronized SharedPreferences prefs() {
        if (prefs == null) throw new IllegalStateException("AWSMobileClient is not initialized");
        return prefs;
    }

    private static String key(String username, String field) {
        return "user." + username + "." + field;
    }
}
