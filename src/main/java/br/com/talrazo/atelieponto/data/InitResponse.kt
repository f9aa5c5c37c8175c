/*
 * Holds two required, non-null strings, a token and a key, returned together.
 */
package br.com.talrazo.atelieponto.data

data class InitResponse(
        val yourToken: String,
        val yourKey: String
)
