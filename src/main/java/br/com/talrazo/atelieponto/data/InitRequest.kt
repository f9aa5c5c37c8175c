/*
 * Request body pairing a required data string with an init field defaulting to a fixed tag.
 */
package br.com.talrazo.atelieponto.data

data class InitRequest(
        val init: String = "clinicaPonto",
        val data: String
)
