/*
 * Shows a welcome greeting with the user name stored in preferences, falling back to a generic
 * word when no name is saved.
 */
package br.com.talrazo.atelieponto

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val prefs = PrefsManager(this)
        val nomeUsuario = prefs.getUserName() ?: "Usuário"

        findViewById<TextView>(R.id.welcomeText).text = "Bem-vindo, $nomeUsuario"
    }
}
