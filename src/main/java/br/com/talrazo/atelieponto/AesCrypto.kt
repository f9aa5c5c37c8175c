/*
 * Encrypts and decrypts short UTF-8 strings with AES/CBC, both for the login and for values kept
 * on the phone. Each encryption draws a new IV, so the same text and key give a different result
 * on every call. Decryption takes the IV back from the first 16 decoded bytes.
 * encryptForLocalStorage and the default key of decryptWithBase64Key pair up over LOCAL_KEY.
 */
package br.com.talrazo.atelieponto

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC with a random IV placed before the ciphertext, all in Base64. Every function gives
 * null on any failure (bad key, bad data, wrong key).
 */
object AesCrypto {

    /** The key of the values that the app keeps on the phone itself. */
    private const val LOCAL_KEY = "Hd0FjuQzppf1A/jEIGUOxmeuWVy5YyJpgvW7jbQ+teI="

    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    fun encryptWithBase64Key(keyBase64: String, text: String): String? = try {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(keyBase64), IvParameterSpec(iv))
        Base64.encodeToString(iv + cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    } catch (e: Exception) {
        null
    }

    fun decryptWithBase64Key(data: String, keyBase64: String = LOCAL_KEY): String? = try {
        val bytes = Base64.decode(data, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey(keyBase64), IvParameterSpec(bytes, 0, 16))
        // With a wrong key, only the padding check can fail; when it happens to pass, garbled text
        // comes back rather than null.
        String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
    } catch (e: Exception) {
        null
    }

    fun encryptForLocalStorage(text: String): String? = encryptWithBase64Key(LOCAL_KEY, text)

    private fun secretKey(keyBase64: String) = SecretKeySpec(Base64.decode(keyBase64, Base64.NO_WRAP), "AES")
}
