/*
 * Wraps an already computed value in a Single subscribed on IO and observed on the main thread.
 */
package lanritec.extensions

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

inline fun <T> networkCall(item: T) = Single.just(item)
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
