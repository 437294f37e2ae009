/*
 * Hosts the onboarding navigation graph and closes itself in two ways. When the injected
 * navigation service reports completion, it starts SplashActivity and finishes. It also finishes
 * when an app-wide broadcast with the ONBOARDING_FINISHED action arrives, such as the one
 * SplashActivity sends after confirming a login link. The receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package chat.inconvo.messenger

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation

import chat.inconvo.messenger.di.appComponent
import chat.inconvo.messenger.di.initAppComponent
import chat.inconvo.messenger.services.OnboardingNavigationService

import javax.inject.Inject

class OnboardingActivity: AppCompatActivity() {

    @Inject internal lateinit var navService: OnboardingNavigationService

    private val broadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component must be set up and injected before navService is used below, or the
        // lateinit field throws.
        initAppComponent(this)
        appComponent.inject(this)

        setContentView(R.layout.activity_onboarding)

        registerReceiver(broadcastReceiver, IntentFilter("chat.inconvo.messenger.ONBOARDING_FINISHED"))

        Navigation.findNavController(this, R.id.nav_host_fragment).let { navController ->
            navService.initWithNavController(navController) {
                // The completion callback's thread is not assumed, so starting and finishing
                // activities is posted to the UI thread.
                runOnUiThread {
                    startActivity(Intent(this, SplashActivity::class.java))
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate; unregistering a receiver that was never registered
        // throws, so the two calls must stay paired.
        unregisterReceiver(broadcastReceiver)
    }

}
