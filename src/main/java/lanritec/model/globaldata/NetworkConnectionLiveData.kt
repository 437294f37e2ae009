/*
 * Observable network connection flag kept in one eagerly created shared instance, where an unset
 * value reads as disconnected.
 */
package lanritec.model.globaldata

import androidx.lifecycle.MutableLiveData

class NetworkConnectionLiveData : MutableLiveData<Boolean>() {

    fun isConnected() : Boolean {
        return value == true
    }

    /**
     * postValue applies the value later on the main thread, so isConnected may briefly lag.
     */
    fun connected() {
        postValue(true)
    }

    fun disconnect() {
        postValue(false)
    }


    companion object {
        private val instance = NetworkConnectionLiveData()

        fun getInstance(): NetworkConnectionLiveData {
            return instance
        }
    }


}
