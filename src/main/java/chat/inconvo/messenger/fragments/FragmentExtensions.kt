/*
 * Ties a LiveData loading flag to a button: while the flag is true the button is disabled and
 * shows a centred spinner, and when it is false the button is enabled and its label is restored.
 */
package chat.inconvo.messenger.fragments

import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import chat.inconvo.messenger.R

import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress

fun Fragment.setUpLoadingIndicator(button: Button, indicator: LiveData<Boolean>) {
    indicator.observe(viewLifecycleOwner, {
        button.isEnabled = it.not()

        if (it) {
            button.showProgress {
                gravity = DrawableButton.GRAVITY_CENTER
                progressColorRes = R.color.inconvo_primary
            }
        } else {
            // hideProgress restores the fixed button_next text, so this helper only suits buttons
            // labelled that way.
            button.hideProgress(R.string.button_next)
        }
    })

    bindProgressButton(button)
}
