/*
 * Declares the schedulers for main-thread, I/O and computation work.
 */
package lanritec.dependencyinjection.appservices

import io.reactivex.Scheduler

internal interface AppSchedulersService {

    val mainThread: Scheduler

    val io: Scheduler

    val computing: Scheduler

}
