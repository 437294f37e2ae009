/*
 * Carries the phone number, email address and new-account flag into the confirm screen as
 * navigation arguments, converting them to and from a Bundle. toBundle and fromBundle use the same
 * three string keys, so a bundle written by one can be read back by the other. The email screen's
 * ToConfirmInput action writes these same keys too.
 */
package chat.inconvo.messenger.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardingConfirmFragmentArgs(
    val phoneNumber: String,
    val emailAddress: String,
    val newAccount: Boolean) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("phoneNumber", this@OnboardingConfirmFragmentArgs.phoneNumber)
            putString("emailAddress", this@OnboardingConfirmFragmentArgs.emailAddress)
            putBoolean("newAccount", this@OnboardingConfirmFragmentArgs.newAccount)
        }
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingConfirmFragmentArgs {
            // Sets the class loader before any read, so values unparcelled from the bundle resolve
            // against this class's loader.
            bundle.classLoader = OnboardingConfirmFragmentArgs::class.java.classLoader
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
                // A key that is present but holds null is rejected like a missing key, since the
                // constructor takes non-null Strings.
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
            val __newAccount : Boolean
            // getBoolean returns false for an absent key, so presence is checked first to make the
            // flag required instead of silently false.
            if (bundle.containsKey("newAccount")) {
                __newAccount = bundle.getBoolean("newAccount")
            } else {
                throw IllegalArgumentException("Required argument \"newAccount\" is missing and does not have an android:defaultValue")
            }
            return OnboardingConfirmFragmentArgs(__phoneNumber, __emailAddress, __newAccount)
        }
    }
}
