/*
 * Saves the personal details gathered during onboarding to the server through AuthenticatedApi,
 * and ends onboarding through the navigation service. updateProfile puts name, email and the two
 * opt-in flags into UserProfileArguments and sends them in a single request.
 */
package chat.inconvo.messenger.interactors

import android.util.Log
import chat.inconvo.messenger.contracts.InfoContracts
import chat.inconvo.messenger.network.AuthenticatedApi
import chat.inconvo.messenger.network.UserProfileArguments
import chat.inconvo.messenger.network.UserProfileAttributes
import chat.inconvo.messenger.services.OnboardingNavigationService
import javax.inject.Inject

class InfoInteractor @Inject constructor(
        private val navService: OnboardingNavigationService,
        private val authenticatedApi: AuthenticatedApi
) : InfoContracts.Interactor {
    override suspend fun updateProfile(
            username: String,
            name: String,
            email: String,
            smsOptIn: Boolean,
            emailOptIn: Boolean
    ) {
        val response = authenticatedApi.updateUserProfile(UserProfileArguments(
                UserProfileAttributes(
                        name,
                        email,
                        smsOptIn,
                        emailOptIn
                )
        ))
        // The result is only written to the log. The method returns normally whether or not the
        // request succeeded, and the error body is read only when it failed.
        if (response.isSuccessful) {
            Log.i("InfoInteractor", "Successfully updated user profile")
        } else {
            Log.e("InfoInteractor", "Failed to update user profile: ${response.errorBody()?.string()}")
        }
    }

    override fun finishOnBoarding() {
        navService.finishOnboarding()
    }
}
