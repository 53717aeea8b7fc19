/*
 * Extension helpers that Base64-decode the second dot-separated segment of a token into text, and
 * compress byte arrays with gzip or zlib deflate into in-memory buffers.
 */
package sdk.pendo.io.codec

import android.util.Base64

import java.io.ByteArrayOutputStream
import java.util.zip.DeflaterOutputStream
import java.util.zip.GZIPOutputStream

fun String.decodeJwtPayload(): String {
	val payload = split(".").getOrNull(1) ?: throw IllegalArgumentException("Invalid JWT format")
	val base64UrlDecoded = Base64.decode(padBase64(payload), Base64.URL_SAFE or Base64.NO_WRAP)
	return String(base64UrlDecoded)
}

private fun padBase64(input: String): String {
	// Pads to a multiple of four: length 10 gives 4-2=2, so "=="; length 8 gives 4, so none.
	val padding = (4 - input.length % 4).let { if (it < 4) "=".repeat(it) else "" }
	return input + padding
}

fun ByteArray.gzipCompress(): ByteArray {
	val byteStream = ByteArrayOutputStream()
	GZIPOutputStream(byteStream).use { gzip ->
		gzip.write(this)
		gzip.finish()
	}
	return byteStream.toByteArray()
}

fun ByteArray.deflateCompress(): ByteArray {
	val byteStream = ByteArrayOutputStream()
	DeflaterOutputStream(byteStream).use { deflater ->
		deflater.write(this)
	}
	return byteStream.toByteArray()
}
