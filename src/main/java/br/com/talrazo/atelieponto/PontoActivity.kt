/*
 * Shows the user and password handed over by the intent beside a map. On each button press it runs
 * the whole ApiService.login exchange again and writes the server's answer into txtStatus. The
 * MapView needs every lifecycle call forwarded to it, which the overrides do in the usual order:
 * after super on the way up, before super on the way down.
 */
package br.com.talrazo.atelieponto

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import br.com.talrazo.atelieponto.databinding.ActivityPontoBinding
import kotlinx.coroutines.launch

class PontoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPontoBinding
    private lateinit var apiService: ApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPontoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The base URL is read once per creation, so a later change in PrefsManager takes effect
        // only for a new activity.
        apiService = ApiService.create(PrefsManager(this).getApiUrl())

        binding.txtUser.setText(intent.getStringExtra("user"))
        binding.txtPassword.setText(intent.getStringExtra("password"))
        binding.mapView.onCreate(savedInstanceState)

        binding.btnRegistrarPonto.setOnClickListener {
            val user = binding.txtUser.text.toString().trim()
            val senha = binding.txtPassword.text.toString().trim()
            lifecycleScope.launch {
                binding.txtStatus.text = try {
                    val resp = apiService.login(user, senha)
                    // message wins over status; a null response, which login gives only when
                    // encryption fails, shows the crypto error.
                    resp?.message ?: resp?.status ?: "Erro na criptografia"
                } catch (e: Exception) {
                    "Erro de rede: ${e.message}"
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }
}
