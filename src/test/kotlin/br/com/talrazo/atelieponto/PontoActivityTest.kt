/*
 * Follows a full session. It logs in against BackendStub, opens PontoActivity with the intent that
 * login produced, and presses the register button three times. It expects a greeting, then a
 * refusal after the password is changed, then a network error once the stub is stopped.
 */
package br.com.talrazo.atelieponto

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.BackendStub

@RunWith(RobolectricTestRunner::class)
class PontoActivityTest {

    private var stub: BackendStub? = null

    @After
    fun stopStub() {
        stub?.stop()
    }

    @Test
    fun registerShowsEachAnswerOfTheServer() {
        stub = startStubForApp()
        biometricHardware(false)
        val fromLogin = startedBy(launchAndLogin("maria", "flor123"))
        // The intent from the login screen carries the user and password, which the fields must
        // then show.
        val ponto = Robolectric.buildActivity(PontoActivity::class.java, fromLogin).setup().get()
        val password = ponto.findViewById<EditText>(R.id.txtPassword)
        val status = ponto.findViewById<TextView>(R.id.txtStatus)
        assertEquals("maria", ponto.findViewById<EditText>(R.id.txtUser).text.toString())
        assertEquals("flor123", password.text.toString())

        ponto.findViewById<Button>(R.id.btnRegistrarPonto).performClick()
        // The answer arrives through a coroutine, so the status stays empty until the looper has
        // run it.
        waitFor { status.text.isNotEmpty() }
        assertTrue(status.text.startsWith("Sra. Maria Souza, acesso em "))

        password.setText("errada")
        ponto.findViewById<Button>(R.id.btnRegistrarPonto).performClick()
        waitFor { status.text.toString() == "Usuário ou senha inválidos" }

        stub!!.stop()
        ponto.findViewById<Button>(R.id.btnRegistrarPonto).performClick()
        waitFor { status.text.startsWith("Erro de rede: ") }
    }
}
