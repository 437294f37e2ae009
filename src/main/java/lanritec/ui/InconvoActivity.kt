/*
 * Hosts the SDK's screens through a navigation host and decides the first screen from the
 * launching intent. In onCreate it shows the layout, stores the screen width and itself in
 * companion fields that other classes read, hands the navigation controller to
 * AppNavigationServiceImpl, injects the interactor, starts MessagesReceivingService and registers
 * a connectivity receiver. It then routes to a conversation deep link when both extras are usable,
 * or to the channel list otherwise. onDestroy undoes the shared context and the receiver
 * registration.
 */
package lanritec.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import com.inconvo_sdk.R
import lanritec.dependencyinjection.appservices.AppNavigationServiceImpl
import lanritec.extensions.getScreenWidth
import lanritec.inconvoactivity.dagger.inconvoActivityComponent
import lanritec.inconvoactivity.interactor.InconvoActivityInteractor
import lanritec.receivers.networkstatus.NetworkStatusReceiver
import lanritec.services.MessagesReceivingService
import javax.inject.Inject

class InconvoActivity : AppCompatActivity() {
    companion object {
        /**
         * Read by FragmentChannelsList to size its featured pager, so it must be set before that
         * fragment lays out.
         */
        internal var screenWidth:Int = 0
        internal var context:Context? = null

    }

    private lateinit var  networkStateReceiver: NetworkStatusReceiver
    @Inject lateinit var interactor:InconvoActivityInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_inconvo)
        screenWidth = getScreenWidth()
        context = this
        AppNavigationServiceImpl.initNavController(Navigation.findNavController(this, R.id.nav_host_fragment))

        // Must run before the interactor calls below, or the lateinit interactor throws.
        inconvoActivityComponent.inject(this)

        networkStateReceiver = NetworkStatusReceiver()

        startService(Intent(context, MessagesReceivingService::class.java))

        registerReceiver(networkStateReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        val channelSlug = intent.getStringExtra("slug")
        // The key must match the one InconvoActivityStarter writes.
        val convoId = intent.getStringExtra("conov_id")
        // A blank slug or an empty id both fall back to the list, so a slug without an id never
        // deep links.
        if (channelSlug == null || channelSlug.isBlank() || convoId == null || convoId.isEmpty() ) {
            interactor.openChannelsList()
        } else {
            interactor.onConvoDeepLink(channelSlug, convoId)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a newer instance's context from being cleared when an older one
        // is destroyed.
        if (context === this) context = null
        // unregisterReceiver throws if the receiver is not registered, so the failure is only
        // logged.
        try {
            unregisterReceiver(networkStateReceiver)
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }
}
