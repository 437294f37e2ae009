/*
 * Gson request body: clientType has an explicit serialized name, while idfa uses its property
 * name.
 */
package lanritec.model.models.registration

import com.google.gson.annotations.SerializedName

data class RegistrationRequest(
    @SerializedName("clientType") val clientType: String,
    val idfa: String
)
