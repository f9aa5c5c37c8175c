/*
 * Drives the login screen the way a person would, with biometrics reported as absent so no offer
 * or prompt gets in the way. It checks blank fields, a good login, a refused one and a server that
 * can't be reached. Two tests use a bare ServerSocket instead of BackendStub to see whether a
 * request was made at all.
 */
package br.com.talrazo.atelieponto

import android.content.Context
import java.net.InetAddress
import java.net.ServerSocket
import java.net.SocketTimeoutException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.BackendStub

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private var stub: BackendStub? = null

    @Before
    fun noSensor() = biometricHardware(false)

    @After
    fun stopStub() {
        stub?.stop()
    }

    private fun latestToast(): String {
        // The toast follows the login's answer, so the test idles until one exists.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    @Test
    fun launcherOpensLoginScreen() {
        val activity = launchApp()
        assertTrue(activity is LoginActivity)
        for (id in listOf(R.id.etUsername, R.id.etPassword, R.id.btnLogin, R.id.btnClearPrefs)) {
            assertTrue(activity.findViewById<android.view.View>(id).isShown)
        }
    }

    @Test
    fun emptyPasswordShowsToastAndSendsNothing() {
        // A listening socket on loopback that nobody serves; whether accept returns shows whether
        // the app tried to connect.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            pointAppAt("http://127.0.0.1:${server.localPort}/")
            // A password of two spaces is expected to count as no password.
            launchAndLogin("maria", "  ")
            assertEquals("Preencha usuário e senha", latestToast())
            server.soTimeout = 500
            // accept timing out after 500 ms proves that no connection came in.
            assertThrows(SocketTimeoutException::class.java) { server.accept() }
        }
    }

    @Test
    fun okLoginKeepsUserAndOpensPonto() {
        stub = startStubForApp()
        val activity = launchAndLogin("maria", "flor123")
        val started = startedBy(activity)
        // Reads the stored values by their raw keys to check what PrefsManager's setters wrote
        // after login.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("atelie_ponto", Context.MODE_PRIVATE)
        assertEquals("1", prefs.getString("user_id", null))
        assertEquals("flor123", prefs.getString("password", null))
        assertEquals("Maria Souza", prefs.getString("user_name", null))
        assertEquals("Sra.", prefs.getString("user_tratamento", null))
        assertEquals(PontoActivity::class.java.name, started.component!!.className)
        assertEquals("maria", started.getStringExtra("user"))
        assertEquals("flor123", started.getStringExtra("password"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedLoginShowsServerMessageAndStays() {
        stub = startStubForApp()
        val activity = launchAndLogin("maria", "errada")
        assertEquals("Usuário ou senha inválidos", latestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun unreachableServerShowsNetworkError() {
        // Closing the socket at once frees a port that nothing listens on, so the connection is
        // refused.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        pointAppAt("http://127.0.0.1:$port/")
        launchAndLogin("maria", "flor123")
        assertTrue(latestToast().startsWith("Erro de rede: "))
    }
}
