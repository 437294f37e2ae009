/*
 * Describes a LiveData-like holder; the extensions map it into a LiveData and rewrite its current
 * value by posting.
 */
package lanritec.commoninterfaces

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

interface LiveDataInterface<T> {
    fun observe(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<in T>
    )

    fun observeForever(
        observer: Observer<in T>
    )

    fun getValue(): T?

    fun postValue(
        newValue: T?
    )

    /**
     * Re-posts the current value so observers are notified again.
     */
    fun broadcast() = postValue(getValue())
}

/**
 * The receiver is cast, so the implementation must extend LiveData.
 */
fun <tInput, tResult> LiveDataInterface<tInput>.map(mapper: (t: tInput) -> tResult): LiveData<tResult> =
    Transformations.map(this as LiveData<tInput>, mapper)

/**
 * Skips the callback entirely when getValue returns null.
 */
fun <T> LiveDataInterface<T>.updateData(callback: (T) -> T) {
    getValue()?.run {
        postValue(callback(this))
    }
}
