/*
 * Wraps one private SharedPreferences file with a getter or setter per key; the tests read some of
 * these key strings directly. Writes use apply, which updates memory at once and saves to disk
 * later, so a read right after a set already sees the new value.
 */
package br.com.talrazo.atelieponto

import android.content.Context

/**
 * The app's SharedPreferences: the server address, what the last login returned, and the
 * credentials kept (encrypted by AesCrypto) for the biometric login.
 */
class PrefsManager(context: Context) {

    private val prefs = context.getSharedPreferences("atelie_ponto", Context.MODE_PRIVATE)

    /**
     * A missing or null api_url falls back to the built-in address.
     */
    fun getApiUrl(): String = prefs.getString("api_url", null) ?: "https://api.example/"

    fun setUserId(id: String?) = prefs.edit().putString("user_id", id).apply()

    fun setPassword(password: String) = prefs.edit().putString("password", password).apply()

    fun getUserName(): String? = prefs.getString("user_name", null)

    fun setUserName(nome: String?) = prefs.edit().putString("user_name", nome).apply()

    fun setUserTratamento(tratamento: String?) = prefs.edit().putString("user_tratamento", tratamento).apply()

    fun getBiometricLoginEnabled(): Boolean = prefs.getBoolean("biometric_login_enabled", false)

    fun setBiometricLoginEnabled(enabled: Boolean) = prefs.edit().putBoolean("biometric_login_enabled", enabled).apply()

    fun getEncryptedUserData(): String? = prefs.getString("encrypted_user", null)

    fun setEncryptedUserData(data: String) = prefs.edit().putString("encrypted_user", data).apply()

    fun getEncryptedPasswordData(): String? = prefs.getString("encrypted_password", null)

    fun setEncryptedPasswordData(data: String) = prefs.edit().putString("encrypted_password", data).apply()

    /**
     * Only the two encrypted values go; the biometric_login_enabled flag stays as it was.
     */
    fun clearBiometricData() = prefs.edit().remove("encrypted_user").remove("encrypted_password").apply()
}
