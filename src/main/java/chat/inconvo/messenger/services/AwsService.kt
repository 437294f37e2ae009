/*
 * Wraps the AWSMobileClient instance and converts its callback-based startup into an RxJava Single
 * that reports whether a user is already signed in. getJwt reads the access token held by that
 * same client.
 */
package chat.inconvo.messenger.services

import android.content.Context
import android.util.Log
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserState
import com.amazonaws.mobile.client.UserStateDetails
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AwsService @Inject constructor (private val context: Context) {

    val client: AWSMobileClient = AWSMobileClient.getInstance()

    fun initialise(): Single<Boolean> {

        // Nothing starts until the Single is subscribed, and each callback path emits once and
        // then finishes.
        return Single.fromPublisher {

            client.initialize(context, object : Callback<UserStateDetails> {

                override fun onResult(result: UserStateDetails) {
                    // Only SIGNED_IN yields true, and every other user state yields false.
                    it.onNext(result.userState == UserState.SIGNED_IN)
                    it.onComplete()
                }

                override fun onError(e: Exception) {

                    Log.e("AwsService", "Unable to create AWSMobileClient", e)

                    it.onError(e)
                    it.onComplete()

                }
            })

        }
    }

    fun getJwt(): String {
        return client.tokens.accessToken.tokenString
    }
}
