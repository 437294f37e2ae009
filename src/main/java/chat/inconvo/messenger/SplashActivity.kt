/*
 * Decides where the user goes at launch. Resuming starts the AWS initialisation on an IO thread,
 * and its login flag is passed to scheduleLaunch. If the app was opened by a "/login" deep link,
 * that flag may be replaced by the result of confirming the sign-in code. Logged-out users reach
 * OnboardingActivity after a splash of at least two seconds, and logged-in users are handed to
 * LanriTec with ids taken from the launch URI. The subscription lives in a CompositeDisposable
 * that is created in onResume and disposed in onPause.
 */
package chat.inconvo.messenger

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import chat.inconvo.messenger.di.appComponent
import chat.inconvo.messenger.di.initAppComponent
import chat.inconvo.messenger.services.AwsService
import chat.inconvo.messenger.services.RegistrationService

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

import lanritec.LanriTec

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : AppCompatActivity() {

    @Inject internal lateinit var awsService: AwsService
    @Inject internal lateinit var registrationService: RegistrationService

    /**
     * A new container is made on each onResume, because a disposed CompositeDisposable also
     * disposes anything added to it later.
     */
    private var disposables = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAppComponent(this)
        appComponent.inject(this)
        initAppsFlyer()
        setContentView(R.layout.activity_splash)
    }

    override fun onResume() {
        super.onResume()
        // This is taken before initialisation starts, so the two-second minimum includes the time
        // spent waiting on AWS and on any login confirmation.
        val startTime = System.currentTimeMillis()
        disposables = CompositeDisposable().also { disposables ->
            disposables.add(
                awsService
                    .initialise()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { isLoggedIn ->
                        if(intent?.data?.path == "/login") {
                            // A /login link without a signincode falls through to the normal path
                            // below.
                            val code = intent?.data?.getQueryParameter("signincode")
                            if(code != null) {
                                // This coroutine is not held in the disposables, so it keeps
                                // running after onPause. On success the confirmation result
                                // replaces isLoggedIn; on failure the original flag is used.
                                GlobalScope.launch {
                                    try {
                                        val result = registrationService.confirmLogIn(code)
                                        withContext(Dispatchers.Main) {
                                            // Closes any open OnboardingActivity, which listens
                                            // for this action.
                                            sendBroadcast(Intent("chat.inconvo.messenger.ONBOARDING_FINISHED"))
                                            scheduleLaunch(result, startTime)
                                        }
                                    } catch (e: Exception) {
                                        Log.e("SplashActivity", "Failed to confirm signup", e)
                                        withContext(Dispatchers.Main) {
                                            scheduleLaunch(isLoggedIn, startTime)
                                        }
                                    }
                                }
                                // Skips the direct scheduleLaunch below, since the coroutine makes
                                // that call.
                                return@subscribe
                            }
                        }
                        scheduleLaunch(isLoggedIn, startTime)
                    }
            )
        }
    }

    fun scheduleLaunch(isLoggedIn: Boolean, startTime: Long) {
        // For a logged-out user, if 500 ms have passed since startTime the delay is 1500 ms; after
        // 3000 ms the negative remainder is clamped to 0.
        if(!isLoggedIn) {
            // Keep the splash screen up for at least two seconds in total
            Handler().postDelayed({
                startActivity(Intent(this, OnboardingActivity::class.java))
            }, Math.max(0, 2000 - (System.currentTimeMillis() - startTime)))
        } else {
            launchApp()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels the AWS subscription if it has not emitted yet, so no launch is scheduled until
        // onResume subscribes again.
        disposables.dispose()
    }

    private fun launchApp() {
        // The last two path segments of the launch URI, if present
        val productId = try {
            // For a path /a/b/c this gives b, and the next line gives c. With a single segment the
            // index is -1 and the catch yields null. With no URI, the !! throws and both ids
            // become null.
            intent?.data?.pathSegments?.get(intent?.data?.pathSegments?.size!! - 2)
        } catch (e: Exception) {
            null
        }
        val shortId = try {
            intent?.data?.pathSegments?.get(intent?.data?.pathSegments?.size!! - 1)
        } catch (e: Exception) {
            null
        }
        // launchApp is reached only after initialise has emitted, so awsService.client is set up
        // by then.
        LanriTec().init(this, awsService.client, productId, shortId)
    }

    private fun initAppsFlyer() {
        val appsFlyerLib = AppsFlyerLib.getInstance()

        // All conversion callbacks are empty, so attribution results are ignored.
        appsFlyerLib.init("YOUR_APPSFLYER_DEV_KEY", object: AppsFlyerConversionListener{
            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
            }

            override fun onConversionDataFail(errorMessage: String?) {
            }

            override fun onAppOpenAttribution(conversionData: MutableMap<String, String>?) {
            }

            override fun onAttributionFailure(errorMessage: String?) {
            }
        }, applicationContext)
        appsFlyerLib.startTracking(this)
        // A new EventRecorder is created on each onCreate, and its shared receiver field keeps
        // only one registration alive.
        EventRecorder(applicationContext, appsFlyerLib).listenForBroadcasts()
    }
}
