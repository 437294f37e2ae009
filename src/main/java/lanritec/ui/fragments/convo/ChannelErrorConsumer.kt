/*
 * Error handler for Rx subscriptions that silently ignores every received throwable.
 */
package lanritec.ui.fragments.convo

import io.reactivex.functions.Consumer

internal object ChannelErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}

}
