/*
 * Shows a splash layout whose progress bar is moved by an animator resource, started as soon as
 * the view is built.
 */
package lanritec.ui.fragments.splash

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.fragment.app.Fragment

import com.inconvo_sdk.R

internal class SplashFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_splash, container, false)

        val progressBar: View = view.findViewById(R.id.progressBar)
        // The animator is loaded with the host activity's context and bound to the progress bar,
        // with easing at both ends so the motion speeds up and then slows.
        val animator = AnimatorInflater.loadAnimator(
            activity as Context,
            R.animator.spinner_animator
        ).apply {
            setTarget(progressBar)
            interpolator = AccelerateDecelerateInterpolator()
        }
        animator.start()

        return view
    }
}
