/*
 * Supplies the standard RxJava schedulers; each getter asks the library again every time it is
 * read.
 */
package lanritec.dependencyinjection.appservices

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class AppSchedulersServiceImpl : AppSchedulersService {

    /**
     * The Android main-thread scheduler runs work on the UI looper.
     */
    override val mainThread: Scheduler get() = AndroidSchedulers.mainThread()

    override val io: Scheduler get() = Schedulers.io()

    override val computing: Scheduler get() = Schedulers.computation()
}
