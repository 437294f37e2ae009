package lanritec.commoninterfaces

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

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
     * Posts the current value again, unchanged, so that every observer is notified once more.
     */
    fun broadcast() = postValue(getValue())
}
