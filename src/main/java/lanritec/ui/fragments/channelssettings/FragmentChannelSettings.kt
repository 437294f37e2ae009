/*
 * Shows a channel's settings screen with a button to leave the channel. The view is inflated and
 * the fragment injected, and then the channel code from the arguments is handed to the interactor.
 * The interactor's progress LiveData then toggles the progress bar and the button, and the
 * interactor is cleared when the fragment is destroyed.
 */
package lanritec.ui.fragments.channelssettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.inconvo_sdk.R
import lanritec.extensions.setClickListener
import lanritec.ui.fragments.channelssettings.dagger.fragmentChannelSettingsComponent
import lanritec.ui.fragments.channelssettings.interactor.FragmentChannelSettingsInteractor
import javax.inject.Inject

class FragmentChannelSettings : Fragment() {

    @Inject
    lateinit var interactor: FragmentChannelSettingsInteractor

    private lateinit var leaveChannelButton: View
    private lateinit var progressBar: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_channel_settings, container, false)
        // Injection must run before the interactor is used below.
        fragmentChannelSettingsComponent.inject(this)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        progressBar = view.findViewById(R.id.progressBar)
        toolbar.setNavigationOnClickListener {
            Navigation.findNavController(view).popBackStack()
        }
        arguments?.let {
            val channelCode = it.getString("channel_code")
            // The code stays unset when no arguments were given, and a missing key gives null.
            interactor.channelCode = channelCode
        }
        leaveChannelButton = view.findViewById(R.id.leaveChannelButton)
        leaveChannelButton.setClickListener(interactor::leaveChannel)
        interactor.progressBarLiveData.observe(viewLifecycleOwner, Observer {
            progressBar.visibility = when (it) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            // Only an explicit false enables the button, so a null value hides the bar but still
            // leaves the button disabled.
            leaveChannelButton.isEnabled = it == false
        })
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Raises each screen above earlier ones by the back stack size; for example, three entries
        // give a Z of 3, and with no fragment manager the value is 1.
        ViewCompat.setTranslationZ(view, fragmentManager?.backStackEntryCount?.toFloat() ?: 1f)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers the case where onCreateView never ran, so injection never happened.
        if (::interactor.isInitialized) {
            interactor.clear()
        }
    }
}
