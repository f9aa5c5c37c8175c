/*
 * Request body pairing a token string with a data string; neither may be null.
 */
package br.com.talrazo.atelieponto.data

data class LoginRequest(
        val myToken: String,
        val myData: String
)
