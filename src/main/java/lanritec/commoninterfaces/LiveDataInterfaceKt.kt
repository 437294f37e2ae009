@file:JvmName("LiveDataInterfaceKt")

package lanritec.commoninterfaces

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

/**
 * The receiver must also be a LiveData, or this cast throws ClassCastException.
 */
fun <tInput, tResult> LiveDataInterface<tInput>.map(mapper: (t: tInput) -> tResult): LiveData<tResult> =
    Transformations.map(this as LiveData<tInput>, mapper)

/**
 * Does nothing while the value is null. Otherwise it posts the callback's result.
 */
fun <T> LiveDataInterface<T>.updateData(callback: (T) -> T) {
    getValue()?.run {
        postValue(callback(this))
    }
}
