/*
 * Signs OkHttp requests with AWS Signature Version 4. It builds a canonical request from method,
 * path, sorted query, lowercased headers and body hash, hashes that into a string to sign, and
 * derives the signing key by chaining HMACs over date, region and service. OkAwsV4Signer only
 * holds region and service and forwards to Request.signed when both credentials exist. The result
 * is a new Request carrying Host, X-Amz-Date and Authorization.
 */
package lanritec.dependencyinjection.appmodules

import okhttp3.HttpUrl
import okhttp3.Request
import okio.Buffer
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class OkAwsV4Signer(
    private val region: String,
    private val service: String
) {
    // Signs only when both credentials are present; otherwise the request passes through unchanged
    fun sign(request: Request, accessKeyId: String?, secretKey: String?): Request =
        if (secretKey != null && accessKeyId != null) {
            request.signed(accessKeyId, secretKey, region, service)
        } else {
            request
        }
}

/**
 * AWS Signature Version 4: adds Host and X-Amz-Date when absent, then the Authorization header
 * over the method, path, sorted query, all headers and the SHA-256 of the body.
 */
fun Request.signed(accessKeyId: String, secretKey: String, region: String, service: String): Request {
    val url = url()
    // Empty for a scheme's default port, so https on 443 gives "" while port 8443 gives ":8443" in
    // the Host value.
    val port = if (url.port() == HttpUrl.defaultPort(url.scheme())) "" else ":${url.port()}"
    // An existing X-Amz-Date is reused so the signature matches the header sent; otherwise the
    // current UTC time is used, and its first eight characters become the scope date.
    val amzDate = header("X-Amz-Date") ?: SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
    val request = newBuilder()
        .header("Host", header("Host") ?: url.host() + port)
        .header("X-Amz-Date", amzDate)
        .build()
    // Header names are lowercased, repeated values joined with commas and runs of whitespace
    // collapsed to one space; the sorted map fixes the order used for both the header block and
    // SignedHeaders.
    val headers = request.headers().names().associateBy({ it.lowercase(Locale.US) }) { name ->
        request.headers(name).joinToString(",") { it.trim().replace(Regex("\\s+"), " ") }
    }.toSortedMap()
    // Pairs are sorted by encoded name, then by value; a parameter without a value encodes as
    // "name=".
    val query = (0 until url.querySize())
        .map { awsEncode(url.queryParameterName(it)) to awsEncode(url.queryParameterValue(it).orEmpty()) }
        .sortedWith(compareBy({ it.first }, { it.second }))
        .joinToString("&") { "${it.first}=${it.second}" }
    // A request without a body yields an empty array, so the hash is that of zero bytes.
    val body = Buffer().also { request.body()?.writeTo(it) }.readByteArray()
    val canonicalRequest = listOf(
        request.method(),
        url.encodedPathSegments().joinToString("/", "/") { awsEncode(it) },
        query,
        headers.entries.joinToString("") { "${it.key}:${it.value}\n" },
        headers.keys.joinToString(";"),
        sha256Hex(body)
    ).joinToString("\n")
    // Scope is date/region/service/aws4_request and must match the key derivation below.
    val scope = "${amzDate.substring(0, 8)}/$region/$service/aws4_request"
    val stringToSign = "AWS4-HMAC-SHA256\n$amzDate\n$scope\n${sha256Hex(canonicalRequest.toByteArray())}"
    // Starts from "AWS4" plus the secret, then HMACs the date, region, service and "aws4_request"
    // in turn, each result keying the next step.
    val signingKey = listOf(amzDate.substring(0, 8), region, service, "aws4_request")
        .fold("AWS4$secretKey".toByteArray()) { key, part -> hmacSha256(key, part) }
    // Lowercase hex of the final HMAC.
    val signature = hmacSha256(signingKey, stringToSign).joinToString("") { "%02x".format(it) }
    // SignedHeaders repeats exactly the lowercased names hashed into the canonical request.
    return request.newBuilder()
        .header("Authorization", "AWS4-HMAC-SHA256 Credential=$accessKeyId/$scope, " +
                "SignedHeaders=${headers.keys.joinToString(";")}, Signature=$signature")
        .build()
}

// RFC 3986 unreserved characters stay, everything else is %XX of its UTF-8 bytes
private fun awsEncode(value: String): String = value.toByteArray().joinToString("") { byte ->
    val character = byte.toInt().toChar()
    // Bytes at or above 0x80 become chars outside these ranges, so every non-ASCII UTF-8 byte is
    // percent-encoded; a space, for example, becomes %20.
    if (character in 'A'..'Z' || character in 'a'..'z' || character in '0'..'9' || character in "-_.~") character.toString() else "%%%02X".format(byte)
}

/**
 * Lowercase hex of the SHA-256 digest.
 */
private fun sha256Hex(data: ByteArray): String =
    MessageDigest.getInstance("SHA-256").digest(data).joinToString("") { "%02x".format(it) }

/**
 * Each call creates a fresh Mac keyed with the given bytes.
 */
private fun hmacSha256(key: ByteArray, data: String): ByteArray =
    Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data.toByteArray())
