/*
 * Shared observable MQTT connection flag. Updates are posted asynchronously, and an unset value
 * reads as disconnected.
 */
package lanritec.model.globaldata

import androidx.lifecycle.MutableLiveData

object MqttConnectionLiveData : MutableLiveData<Boolean>() {

    fun isConnected(): Boolean {
        return value == true
    }

    fun connected() {
        postValue(true)
    }
    fun disconnect() {
        postValue(false)
    }
}
