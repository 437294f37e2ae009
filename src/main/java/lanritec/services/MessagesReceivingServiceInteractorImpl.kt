package lanritec.services

import androidx.lifecycle.Observer
import lanritec.dependencyinjection.appservices.AppLoggingService
import lanritec.logAwsMqtt
import lanritec.logRegistration
import lanritec.model.globaldata.MqttConnectionLiveData
import lanritec.model.globaldata.NetworkConnectionLiveData
import lanritec.model.models.Client
import lanritec.model.models.MessageStatus
import lanritec.model.models.messages.messages.Message
import lanritec.model.repository.incomingmessages.IncomingMessagesRepo
import lanritec.model.repository.messages.MessagesRepo
import lanritec.model.repository.reigstration.RegistrationRepository
import lanritec.model.repository.subscribe.SubscribeToChannelRepo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Implementation of [MessagesReceivingServiceInteractor]
 */
internal class MessagesReceivingServiceInteractorImpl(
        private val subscribeRepo: SubscribeToChannelRepo,
        private val messagesRepo: MessagesRepo,
        private val incomingMessagesRepo: IncomingMessagesRepo,
        private val networkConnectionLiveData: NetworkConnectionLiveData,
        private val mqttConnectionLiveData: MqttConnectionLiveData,
        private val registrationRepository: RegistrationRepository,
        private val appLoggingService: AppLoggingService
): MessagesReceivingServiceInteractor {

    /**
     * Holds the MQTT topic subscriptions and the save chains, so destroy() can dispose them
     * together.
     */
    private val messagesDisposable = CompositeDisposable()
    private var disposable: Disposable? = null

    /**
     * observeForever has no lifecycle owner, so these callbacks stay registered as long as this
     * instance lives. A change in either state retries subscribing, and LiveData also calls back
     * at once if it already holds a value.
     */
    init {
        networkConnectionLiveData.observeForever(Observer<Boolean> {
            subscribeToChannels()
        })
        mqttConnectionLiveData.observeForever(Observer<Boolean> {
            subscribeToChannels()
        })
    }

    override fun subscribeToChannels() {
        // Both network and MQTT must be up; otherwise nothing happens until the next change of
        // either live data.
        if (networkConnectionLiveData.isConnected() && mqttConnectionLiveData.isConnected()) { // if no active network connection no need to subscribe
            disposable = registrationRepository.getRegisteredClient()
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onClientChanged, this::onClientChangedError)
        }
    }

    override fun destroy() {
        // Cleared, not disposed: the interactor is kept for the process and subscribes again when
        // the service starts again.
        messagesDisposable.clear()
        disposable?.dispose()
    }

    /**
     * Called when client changed, subscribes to current client channel to receive messages
     */
    fun onClientChanged(client: Client?) {
        // A null client or an empty clientId skips subscribing.
        if (client?.clientId?.isNotEmpty() == true) {
            appLoggingService.logMessage(this, client.subscribeTopic)
            messagesDisposable.add(subscribeRepo.subscribeToMqtt(client.subscribeTopic)
                .subscribe(this::onMessageReceived, this::onMessageReceivingError)
            )
        }
    }

    /**
     * Called when client changes error
     */
    private fun onClientChangedError(throwable: Throwable) {
        logRegistration(throwable.toString())
    }

    /**
     * Called when returns new message via MQTT, saves it and sends delivery confirmation
     */
    fun onMessageReceived(messageData: ByteArray) {
        // A message that does not parse is reported, and does not end the subscription.
        val message = try { Message.fromByteArray(messageData) } catch (e: Exception) { return onMessageReceivingError(e) }

        // Confirmation is only attempted after the save completes. A save error is logged, and
        // that message gets no confirmation.
        // Saved on the receiving thread, in the order they arrive and before the next one is looked at
        messagesDisposable.add(incomingMessagesRepo.saveIncomingMessage(message.asEntity())
                .subscribeOn(Schedulers.trampoline())
                .observeOn(Schedulers.io())
                .subscribe({
                    // Only incoming messages whose status is still UNKNOWN are confirmed.
                    if (message.isIncoming && messagesRepo.getMessageStatus(message) == MessageStatus.UNKNOWN) { // don't send confirmation for messages which already were sent
                        messagesRepo.sendDeliveryConfirmation(message, message.channelCode)
                    }
                }, this::onMessageReceivingError)
        )
    }

    /**
     * Called when receives error from MQTT
     */
    private fun onMessageReceivingError(e: Throwable) {
        logAwsMqtt(this, "Receiving a message failed: $e")
    }
}
