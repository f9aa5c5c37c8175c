/*
 * Covers the biometric login path of the launcher activity with Robolectric's biometric shadows.
 * Some tests log in against BackendStub and answer the dialog that offers biometrics. Others seed
 * PrefsManager with credentials encrypted under the local key, so the launch shows a prompt that
 * the shadow then resolves. The prefs field reads the same SharedPreferences file the app writes.
 */
package br.com.talrazo.atelieponto

import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.BackendStub

@RunWith(RobolectricTestRunner::class)
class BiometricLoginTest {

    private val prefs = PrefsManager(RuntimeEnvironment.getApplication())
    private var stub: BackendStub? = null

    @After
    fun stopStub() {
        stub?.stop()
    }

    /** An ok login on a phone with biometrics, answered with one button of the offer. */
    private fun loginAndAnswerOffer(button: Int): Intent {
        // Starting the stub also writes its URL into the app's prefs, which has to happen before
        // the login so the request reaches it.
        stub = startStubForApp()
        biometricHardware(true)
        val activity = launchAndLogin("joao", "ponto456")
        // The offer is an AlertDialog that appears only after the login answer arrives, so the
        // test idles until it exists.
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // The test expects another activity to be started whichever button is pressed.
        return startedBy(activity)
    }

    /**
     * Puts the app in the state an accepted offer leaves: the flag on and both values encrypted
     * with the local key.
     */
    private fun saveCredentials() {
        prefs.setBiometricLoginEnabled(true)
        prefs.setEncryptedUserData(AesCrypto.encryptForLocalStorage("joao")!!)
        prefs.setEncryptedPasswordData(AesCrypto.encryptForLocalStorage("ponto456")!!)
    }

    @Test
    fun acceptedOfferStoresCredentialsEncrypted() {
        val started = loginAndAnswerOffer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(PontoActivity::class.java.name, started.component!!.className)
        assertTrue(prefs.getBiometricLoginEnabled())
        val user = prefs.getEncryptedUserData()!!
        val password = prefs.getEncryptedPasswordData()!!
        assertNotEquals("joao", user)
        // The stored values must not contain the plain text, yet must decrypt back to it with the
        // default local key.
        assertFalse(password.contains("ponto456"))
        assertEquals("joao", AesCrypto.decryptWithBase64Key(user))
        assertEquals("ponto456", AesCrypto.decryptWithBase64Key(password))
    }

    @Test
    fun declinedOfferClearsCredentials() {
        saveCredentials()
        val started = loginAndAnswerOffer(DialogInterface.BUTTON_NEGATIVE)
        // Declining still opens the next screen with the password just typed, and wipes the
        // credentials saved before.
        assertEquals("ponto456", started.getStringExtra("password"))
        assertFalse(prefs.getBiometricLoginEnabled())
        assertNull(prefs.getEncryptedUserData())
        assertNull(prefs.getEncryptedPasswordData())
    }

    @Test
    fun promptSuccessOpensPontoWithSavedCredentials() {
        saveCredentials()
        val activity = launchApp()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        val started = startedBy(activity)
        assertEquals(PontoActivity::class.java.name, started.component!!.className)
        assertEquals("joao", started.getStringExtra("user"))
        assertEquals("ponto456", started.getStringExtra("password"))
    }

    @Test
    fun promptFailureAndErrorShowToastsAndClearFields() {
        saveCredentials()
        val activity = launchApp()
        val user = activity.findViewById<EditText>(R.id.etUsername)
        ShadowBiometricPrompt.failCurrentSessionOnce()
        // A failed attempt only shows a toast; the session stays current, which is why an error
        // can still follow in it.
        waitFor { ShadowToast.getTextOfLatestToast() == "Falha na autenticação biométrica" }
        user.setText("joao")
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Muitas tentativas")
        waitFor { ShadowToast.getTextOfLatestToast() == "Erro de autenticação: Muitas tentativas" }
        // The error clears the username typed in between, and no activity is started.
        assertEquals("", user.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun clearPrefsStopsThePromptAtNextStart() {
        saveCredentials()
        val activity = launchApp()
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt())
        // After the error the first prompt is over; the null after the second launch shows that
        // clearing prevented a new prompt.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Muitas tentativas")
        activity.findViewById<Button>(R.id.btnClearPrefs).performClick()
        launchApp()
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
    }
}
