/*
 * Builds the Retrofit client for the backend and runs the two-step login over it. login first
 * posts the formatted current time to init, then uses the key and token from that answer for
 * exactly one validateLogin call. Network and HTTP errors are not caught here but thrown to the
 * caller, which is why PontoActivity wraps the call in try.
 */
package br.com.talrazo.atelieponto

import br.com.talrazo.atelieponto.data.InitRequest
import br.com.talrazo.atelieponto.data.InitResponse
import br.com.talrazo.atelieponto.data.LoginRequest
import br.com.talrazo.atelieponto.data.LoginResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.apache.commons.codec.digest.Crypt
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/** The backend's API: init hands out a one-time token and AES key, login checks the credentials. */
interface ApiService {

    @POST("init")
    suspend fun getEncryptionKey(@Body request: InitRequest): InitResponse

    @POST("login")
    suspend fun validateLogin(@Body request: LoginRequest): LoginResponse

    companion object {
        /**
         * baseUrl must end in a slash, as Retrofit requires, because the paths "init" and "login"
         * are relative to it.
         */
        fun create(baseUrl: String): ApiService {
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return retrofit.create(ApiService::class.java)
        }
    }
}

/**
 * The login exchange: init with the suggested date-time, then "user\thash" (SHA-512 crypt of the
 * password) AES-encrypted with init's key goes to validateLogin. Null when it can't be encrypted.
 */
suspend fun ApiService.login(username: String, password: String): LoginResponse? {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val suggestedDateTime = sdf.format(Date())

    val initReq = InitRequest(data = suggestedDateTime)
    val initResp = getEncryptionKey(initReq)
    val key = initResp.yourKey

    // The salt is fixed, so a given password always gives the same hash string.
    val encodedPwd = Crypt.crypt(password, "\$6\$placeholdersalt")
    val cred = "$username\t$encodedPwd"

    val encryptedCred = AesCrypto.encryptWithBase64Key(key, cred) ?: return null

    val loginReq = LoginRequest(myToken = initResp.yourToken, myData = encryptedCred)
    return validateLogin(loginReq)
}
