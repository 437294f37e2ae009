/*
 * Carries the phone number and email address to the info screen through a Bundle. toBundle writes
 * both under fixed keys and fromBundle reads them back, refusing a Bundle where either key is
 * missing or holds null.
 */
package chat.inconvo.messenger.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments for the personal info screen. The keys match the ones written by ToPersonalInfoInput in
 * OnboardingConfirmFragmentDirections.
 */
data class OnboardingInfoFragmentArgs(
    val phoneNumber: String,
    val emailAddress: String) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("phoneNumber", this@OnboardingInfoFragmentArgs.phoneNumber)
            putString("emailAddress", this@OnboardingInfoFragmentArgs.emailAddress)
        }
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingInfoFragmentArgs {
            // Set before the first read, since reading a key unparcels the bundle's contents with
            // this class loader.
            bundle.classLoader = OnboardingInfoFragmentArgs::class.java.classLoader
            // The keys are checked in turn, so a Bundle with only phoneNumber passes this block
            // and then throws at emailAddress as missing. A key that is present but holds null
            // throws as well.
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __emailAddress : String?
            if (bundle.containsKey("emailAddress")) {
                __emailAddress = bundle.getString("emailAddress")
                if (__emailAddress == null) {
                    throw IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emailAddress\" is missing and does not have an android:defaultValue")
            }
            return OnboardingInfoFragmentArgs(__phoneNumber, __emailAddress)
        }
    }
}
