package lanritec.services

/**
 * Interactor for MessagesReceivingService
 * Exposes methods which are needed for [lanritec.services.MessagesReceivingService]
 */
interface MessagesReceivingServiceInteractor {

    /**
     * Subscribe to MQTT topics to receive messages
     */
    fun subscribeToChannels()

    /**
     * On destroy
     */
    fun destroy()

}
