/*
 * Drives Cognito sign-up and sign-in through the shared AWS mobile client, with all client work
 * done on the IO dispatcher. The two public sign-up-or-login entry points build user attributes
 * from a phone number or an email. They then try to sign up with a random password that is never
 * kept. If sign-up is confirmed at once, or the username already exists, they go straight to
 * logIn. logIn first stores a session through the signed API and then starts sign-in. The Boolean
 * they return tells the caller what follows: true means the sign-up awaits confirmSignUp with a
 * code, and false means sign-in has already been started.
 */
package chat.inconvo.messenger.services

import android.util.Log
import chat.inconvo.messenger.network.SignedApi
import chat.inconvo.messenger.network.StoreSessionArguments
import com.amazonaws.mobile.client.results.SignInState
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException
import dagger.Lazy
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@Singleton
class RegistrationService @Inject constructor(
    private val awsService: AwsService,
    private val logging: LoggingService,
    private val api: Lazy<SignedApi>,
) {

    /**
     * The number serves as username, display name and phone attribute, and "custom:source" marks
     * the sign-up as coming from Android.
     */
    suspend fun signUpOrLoginWithPhoneNumber(number: String): Boolean {
        val options = mapOf(
            "name" to number,
            "phone_number" to number,
            "custom:source" to "Android",
        )
        return signUpOrLogin(number, options)
    }

    /**
     * Works like the phone flow, with the email as username, name and email attribute.
     */
    suspend fun signUpOrLoginWithEmail(email: String): Boolean {
        val options = mapOf(
            "name" to email,
            "email" to email,
            "custom:source" to "Android",
        )
        return signUpOrLogin(email, options)
    }

    /**
     * This only confirms the account: unlike the immediately confirmed path in signUpOrLogin, no
     * logIn is started here.
     */
    suspend fun confirmSignUp(username: String, code: String): Boolean {
        return withContext(Dispatchers.IO) {
            val result = awsService.client.confirmSignUp(username, code)
            logging.recordDebugInfo("confirmSignUp result: $result")
            result.confirmationState
        }
    }

    /**
     * The code is sent as the ANSWER to the pending sign-in challenge. The result is true only
     * when the client reports DONE; any other state gives false.
     */
    suspend fun confirmLogIn(code: String): Boolean {
        return withContext(Dispatchers.IO) {
            val result = awsService.client.confirmSignIn(mapOf("ANSWER" to code))
            logging.recordDebugInfo("confirmSignIn result: ${result.signInState}")
            result.signInState == SignInState.DONE
        }
    }

    /**
     * Traced cases: a new email whose sign-up comes back unconfirmed returns true; a confirmed
     * sign-up logs in and returns false; an existing user makes signUp throw
     * UsernameExistsException, is logged in and returns false.
     */
    private suspend fun signUpOrLogin(
        name: String,
        attributes: Map<String, String>,
    ): Boolean {
        try {
            return withContext(Dispatchers.IO) {
                logging.recordDebugInfo("signUp: AWS Client state: ${awsService.client.currentUserState().userState}")

                val result = awsService.client.signUp(
                    name,
                    UUID.randomUUID().toString(),
                    attributes,
                    emptyMap(),
                )
                logging.recordDebugInfo("signUp result: ${result.confirmationState}")

                if (result.confirmationState) {
                    logIn(name)
                }
                // true when the sign-up still has to be confirmed
                return@withContext !result.confirmationState
            }
        } catch (ex: UsernameExistsException) {
            // The exception thrown inside withContext propagates out to this catch; any other
            // exception is not caught and reaches the caller.
            logging.recordDebugInfo("signUp: user already exists")

            // logIn runs outside the try, so its failures reach the caller rather than this
            // handler.
            logIn(name)

            return false
        }
    }

    private suspend fun logIn(name: String) {
        withContext(Dispatchers.IO) {
            Log.i(TAG, "Attempting to login as $name")

            // The session is stored before signIn, and a failed HTTP response is only recorded as
            // an exception, so sign-in still proceeds.
            val storeSessionResult = api.get().storeSession(StoreSessionArguments(name, "YOUR_COGNITO_APP_CLIENT_ID"))
            Log.i(TAG, "Stored session. Success: ${storeSessionResult.isSuccessful}")

            if (!storeSessionResult.isSuccessful) {
                logging.recordException(IllegalStateException("Failed to store session", HttpException(storeSessionResult)))
            }

            // Sign-in passes an empty password and no extra data, and its resulting state is only
            // logged, not returned.
            val result = awsService.client.signIn(name, "", emptyMap())
            logging.recordDebugInfo("signIn result: ${result.signInState}")

            Log.i(TAG, "Login complete. State = ${result.signInState}")
        }
    }

    companion object {
        private const val TAG = "RegService"
    }

}
