/*
 * Plain data holder pairing client type, idfa, client id and identity id.
 */
package lanritec.model.models.registration

data class UpdateRequest(val clientType: String, val idfa: String, val clientId: String, val identityId: String)
