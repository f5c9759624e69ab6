/*
 * Turns Base64 text held as UTF-8 bytes into a plain string by AES decryption, with the key built
 * through ByteCodec from two fixed byte arrays.
 */
package com

import android.util.Base64
import com.google.android.thecore.caiao.ByteStringConverter
import com.google.android.thecore.mahoa.ByteCodec
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class AesDecryptor : ByteStringConverter() {
    override fun decodeBytes(byteString: ByteArray): String {
        val encrypted = String(byteString, Charsets.UTF_8)
        val codec = ByteCodec()
        // The key is rebuilt on every call, and its string form supplies the raw AES key bytes, so
        // it must encode to 16, 24 or 32 bytes.
        val secretKey = codec.convert(
            codec.Dceo(
                "KEY_PLACEHOLDER".toByteArray(),
                "ENCODED_KEY_PLACEHOLDER".toByteArray()
            )
        )
        var decrypted: ByteArray?
        try {
            val spec = SecretKeySpec(secretKey.toByteArray(), "AES")
            // ECB mode takes no IV, so the key alone fixes the plaintext for a given input.
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, spec)
            decrypted = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT))
        } catch (e: Exception) {
            println(e.toString())
            decrypted = null
        }
        return String(decrypted!!)
    }
}
