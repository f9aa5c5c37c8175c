/*
 * Result where only status is required; nome, tratamento, id and message may be null.
 */
package br.com.talrazo.atelieponto.data

data class LoginResponse(
    val status: String,

    val nome: String?,
    val tratamento: String?,
    val id: String?,

    val message: String?
)
