/*
 * Forwards each text change to callback as the whole current text; the before and after hooks do
 * nothing, and a null view registers nothing.
 */
package lanritec.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

inline fun TextView?.onChanged(crossinline callback: (String) -> Unit) {
    this?.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = callback(s.toString())
    })
}
