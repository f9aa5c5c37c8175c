/*
 * Checks small pieces of the app under Robolectric without any backend: the welcome line of
 * MainActivity, the Parcel round trip of RegistroPonto, that every generated binding can inflate
 * its layout, and AesCrypto's behaviour with right and wrong keys.
 */
package br.com.talrazo.atelieponto

import android.os.Parcel
import android.view.LayoutInflater
import android.widget.TextView
import br.com.talrazo.atelieponto.data.RegistroPonto
import br.com.talrazo.atelieponto.databinding.ActivityHistoricoBinding
import br.com.talrazo.atelieponto.databinding.ActivityLoginBinding
import br.com.talrazo.atelieponto.databinding.ActivityMainBinding
import br.com.talrazo.atelieponto.databinding.ActivityPontoBinding
import br.com.talrazo.atelieponto.databinding.ActivitySplashBinding
import br.com.talrazo.atelieponto.databinding.ItemHistoricoBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppPartsTest {

    /**
     * Builds a new MainActivity on each call, so the second call sees the name saved in between.
     */
    private fun welcomeText() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .findViewById<TextView>(R.id.welcomeText).text.toString()

    @Test
    fun welcomeNamesTheSavedUser() {
        // With no user_name saved, the test expects a generic name in the greeting.
        assertEquals("Bem-vindo, Usuário", welcomeText())
        PrefsManager(RuntimeEnvironment.getApplication()).setUserName("Maria Souza")
        assertEquals("Bem-vindo, Maria Souza", welcomeText())
    }

    @Test
    fun registroPontoSurvivesAParcel() {
        val registro = RegistroPonto("7", "Maria", "2026-12-16", "08:00", null, "13:00", null, "04:00")
        val parcel = Parcel.obtain()
        registro.writeToParcel(parcel, 0)
        // Reading must start from the beginning of the parcel, because writing left the position
        // at the end.
        parcel.setDataPosition(0)
        assertEquals(registro, RegistroPonto.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        ActivityLoginBinding.inflate(inflater)
        ActivityMainBinding.inflate(inflater)
        ActivityPontoBinding.inflate(inflater)
        ActivityHistoricoBinding.inflate(inflater)
        ActivitySplashBinding.inflate(inflater)
        // There is no assertion here: the test fails only if one of the inflate calls throws.
        ItemHistoricoBinding.inflate(inflater)
    }

    @Test
    fun aesCryptoNeedsTheRightKey() {
        val key = "MDEyMzQ1Njc4OWFiY2RlZg=="
        val data = AesCrypto.encryptWithBase64Key(key, "maria\tsenha")!!
        // Two encryptions of the same text differ because each draws its own IV.
        assertNotEquals(data, AesCrypto.encryptWithBase64Key(key, "maria\tsenha"))
        assertEquals("maria\tsenha", AesCrypto.decryptWithBase64Key(data, key))
        assertNull(AesCrypto.decryptWithBase64Key(data, "ZmVkY2JhOTg3NjU0MzIxMA=="))
        assertNull(AesCrypto.decryptWithBase64Key("nada disso", key))
        assertNull(AesCrypto.encryptWithBase64Key("curta", "texto"))
    }
}
