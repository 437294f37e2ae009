/*
 * Click helpers forward clicks to a lambda; a null view is skipped, while a null lambda still
 * installs a listener that does nothing.
 */
package lanritec.extensions

import android.view.View

fun View?.onClick(callback: () -> Unit) {
    this?.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) = callback()

    })
}

fun View.setClickListener(value: (() -> Unit)?) {
    this.setOnClickListener {
        value?.invoke()
    }
}

fun View.getClickListener(): (() -> Unit)? {
    return null
}
