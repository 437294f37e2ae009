@file:JvmName("ActionMessageKt")

package lanritec.model.models.messages

import com.google.gson.Gson

fun ActionMessage.toJson(): String {
    // Passes the declared class so only ActionMessage's fields are written.
    return Gson().toJson(this, ActionMessage::class.java);
}
