package lanritec.dependencyinjection.appmodules

import okhttp3.Request

/**
 * Region and service are fixed when the signer is built, so each instance signs for a single
 * region and service pair.
 */
class OkAwsV4Signer(
    private val region: String,
    private val service: String
) {
    // Signs only when both credentials are present; otherwise the request passes through unchanged
    fun sign(request: Request, accessKeyId: String?, accessKey: String?): Request =
        if (accessKey != null && accessKeyId != null) {
            request.signed(accessKeyId, accessKey, region, service)
        } else {
            request
        }
}
