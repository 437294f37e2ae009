/*
 * Checks that the presenter enables its next button only for numbers its validation accepts. Each
 * text is set on the phoneNumber live data, the main looper is idled so observers run, and
 * enableNextButton is compared with the expected flag.
 */
package chat.inconvo.messenger.presenters

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import chat.inconvo.messenger.contracts.PhoneContracts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhonePresenterTest {

    /**
     * Kept RESUMED so the lifecycle-bound observers that attach registers are active; its failure
     * callback does nothing.
     */
    private class ResumedView : PhoneContracts.View {
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle() = registry
        override suspend fun showFailedToRegisterMessage() {}
    }

    @Test
    fun nextIsEnabledOnlyForAValidGbNumber() {
        // The interactor always succeeds and navigates nowhere, so only validation decides the
        // result.
        val presenter = PhonePresenter(object : PhoneContracts.Interactor {
            override suspend fun signUpOrLogin(phoneNumber: String) = true
            override fun goToConfirmation(phoneNumber: String, newAccount: Boolean) {}
            override fun goToEmailInput() {}
        })
        presenter.attach(ResumedView())
        // Each text is also the assertion message, so a failing case names itself.
        val typed = listOf("07911 123456" to true, "+44 20 7946 0958" to true, "0740" to false, "phone" to false)
        for ((text, valid) in typed) {
            presenter.phoneNumber.value = text
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(text, valid, presenter.enableNextButton.value)
        }
    }
}
