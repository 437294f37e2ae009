/*
 * Starts the chat part from a host activity. init makes sure the dependency graph exists and
 * injects the four fields here. It then runs one Rx chain: register the client, update it with the
 * identity id, read the stored registration, connect MQTT with its client id, open the chat
 * screens, and fetch the featured and then the joined channels. Small log helpers, each with its
 * own logcat tag, sit beside it.
 */
package lanritec

import android.app.Activity
import android.util.Log
import com.amazonaws.mobile.client.AWSMobileClient
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lanritec.dependencyinjection.appcomponent.DaggerAppComponent
import lanritec.dependencyinjection.appcomponent.appComponent
import lanritec.dependencyinjection.appmodules.AppAwsModule
import lanritec.dependencyinjection.appmodules.AppContextModule
import lanritec.model.aws.MqttManager
import lanritec.model.repository.channels.FetchChannelsRepo
import lanritec.model.repository.joinedchannels.JoinedChannelsRepo
import lanritec.model.repository.reigstration.RegistrationRepository
import lanritec.ui.InconvoActivityStarter
import javax.inject.Inject

/**
 * The chat part's start: builds the graph, registers and binds the client, connects MQTT, fetches
 * the featured and joined channels and opens the chat screens.
 */
class LanriTec {
    @Inject internal lateinit var registrationRepository: RegistrationRepository
    @Inject internal lateinit var mqttManager: MqttManager
    @Inject internal lateinit var joinedChannelsRepo: JoinedChannelsRepo
    @Inject internal lateinit var channelsRepo: FetchChannelsRepo

    /**
     * The graph gets the application context: it outlives the calling activity. It is built once per
     * process: a later start (the launcher again, a link) uses the graph that exists.
     */
    fun init(activity: Activity, client: AWSMobileClient, productId: String?, shortId: String?) {
        // Reading appComponent fails while it is unset, so the builder runs only on the first init
        // in a process.
        if (runCatching { appComponent }.isFailure) appComponent = DaggerAppComponent.builder()
            .appContextModule(AppContextModule(activity.applicationContext))
            .appAwsModule(AppAwsModule(client))
            .build()
        appComponent.inject(this)

        // defer keeps registerClient() from running until subscription, which happens on an io
        // thread. firstOrError takes the first stored registration, or errors if that stream
        // completes without one. doFinally opens the chat screens once registration ends, whether
        // it succeeded or failed, and before the channel fetch runs. A failure at any step skips
        // the later steps and reaches the error logger.
        Single.defer { registrationRepository.registerClient() }
            .flatMap { registrationRepository.updateClient(client.identityId) }
            .flatMap { registrationRepository.getRegisteredClient().firstOrError() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { registered ->
                logRegistration("Registered client ${registered.clientId}")
                mqttManager.connect(registered.clientId) { logAwsMqtt(this, "Connected") }
            }
            .doFinally { InconvoActivityStarter.launch(activity, productId, shortId) }
            .observeOn(Schedulers.io())
            .flatMap { channelsRepo.fetchFeaturedChannels() }
            .flatMap { joinedChannelsRepo.fetchChannels() }
            .subscribe({ logChannelsList(this, "Channels fetched") },
                { logRegistration("Start failed: $it") })
    }
}

/**
 * Each helper logs at debug level under its own tag, prefixed with the simple class name of
 * source: an object of class Foo and the message "x" give "Foo: x".
 */
fun logConvo(source: Any, message: String) {
    Log.d("lanritec_convo", "${source.javaClass.simpleName}: $message")
}

fun logAwsMqtt(source: Any, message: String) {
    Log.d("lanritec_mqtt", "${source.javaClass.simpleName}: $message")
}

fun logChannelsList(source: Any, message: String) {
    Log.d("lanritec_channels", "${source.javaClass.simpleName}: $message")
}

fun logRegistration(message: String) {
    Log.d("lanritec_registration", message)
}
