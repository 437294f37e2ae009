/*
 * Gson-mapped reply whose nullable clientId and subscriptionTopic fields are read through non-null
 * getters that fall back to an empty string.
 */
package lanritec.model.models.registration

import com.google.gson.annotations.SerializedName

data class RegistrationResponse(
    @SerializedName("clientId") val _clientId: String?,
    @SerializedName("subscriptionTopic") val _subscribeTopic: String?
) {
    val clientId: String
        get() = _clientId ?: ""

    val subscribeTopic: String
        get() = _subscribeTopic ?: ""
}
