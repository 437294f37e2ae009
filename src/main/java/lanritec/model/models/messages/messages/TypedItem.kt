/*
 * Reads only the type field from a UTF-8 JSON payload. Null bytes give an empty result, and
 * malformed JSON throws JsonSyntaxException.
 */
package lanritec.model.models.messages.messages

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import kotlin.text.Charsets

data class TypedItem(var type: String = "")

@Throws(JsonSyntaxException::class)
fun ByteArray?.toType(): String {
    return this?.let { Gson().fromJson(String(it, Charsets.UTF_8), TypedItem::class.java).type } ?: ""
}
