/*
 * Signs a user in either through a biometric prompt that unlocks stored encrypted credentials or
 * through a typed username and password sent to the API. onCreate builds the preferences and API
 * service, prepares the prompt, and shows it at once only when biometric login is enabled and both
 * encrypted values are present. A successful typed login stores the user's data, then offers to
 * save encrypted credentials for biometric use when strong biometrics are available. Every
 * successful path ends in goToMainScreen, which hands the credentials to PontoActivity and closes
 * this screen.
 */
package br.com.talrazo.atelieponto

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import br.com.talrazo.atelieponto.databinding.ActivityLoginBinding
import java.util.concurrent.Executor
import kotlinx.coroutines.launch

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var prefs: PrefsManager
    private lateinit var apiService: ApiService
    private lateinit var biometricExecutor: Executor
    private lateinit var biometricPrompt: BiometricPrompt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prefs = PrefsManager(this)

        // The API URL is read once here, so a changed URL only takes effect when the activity is
        // created again.
        apiService = ApiService.create(prefs.getApiUrl())

        // Configurar autenticação biométrica
        setupBiometricPrompt()

        // Verificar se há credenciais salvas e biometria habilitada
        if (prefs.getBiometricLoginEnabled() && prefs.getEncryptedUserData() != null && prefs.getEncryptedPasswordData() != null) {
            // setupBiometricPrompt must have run first, because authenticate uses the lateinit
            // prompt it assigns.
            authenticateWithBiometrics()
        }

        // Configurar listeners
        binding.btnClearPrefs.setOnClickListener {
            prefs.clearBiometricData()
        }

        binding.btnLogin.setOnClickListener {
            // Both values are trimmed, so input made only of spaces counts as empty and is
            // rejected below.
            val user = binding.etUsername.text.toString().trim()
            val senha = binding.etPassword.text.toString().trim()

            if (user.isNotEmpty() && senha.isNotEmpty()) {
                // Passing true lets a successful typed login go on to the biometric offer in
                // performLogin.
                performLogin(user, senha, true)
            } else {
                Toast.makeText(this, "Preencha usuário e senha", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupBiometricPrompt() {
        // The main executor makes the callbacks below run on the UI thread, where toasts and view
        // changes are allowed.
        biometricExecutor = ContextCompat.getMainExecutor(this)
        biometricPrompt = BiometricPrompt(this, biometricExecutor,
            object : BiometricPrompt.AuthenticationCallback() {
                // Called for unrecoverable errors and also when the user taps the negative button,
                // so cancelling leaves an empty form for a typed login.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    Toast.makeText(applicationContext, "Erro de autenticação: $errString", Toast.LENGTH_SHORT).show()
                    // Limpa os campos
                    binding.etUsername.setText("")
                    binding.etPassword.setText("")
                }

                // Credentials are read from preferences again at success time instead of being
                // captured earlier, so the values used are the ones currently stored.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)

                    // Recuperar credenciais salvas
                    val encryptedUserData = prefs.getEncryptedUserData()
                    val encryptedPasswordData = prefs.getEncryptedPasswordData()

                    if (encryptedUserData != null && encryptedPasswordData != null) {
                        try {
                            val username = AesCrypto.decryptWithBase64Key(encryptedUserData)
                            val password = AesCrypto.decryptWithBase64Key(encryptedPasswordData)

                            // A null result from either decryption, or an exception below, falls
                            // back to the empty login form instead of navigating.
                            if (username != null && password != null) {
                                // Login automático bem-sucedido
                                goToMainScreen(username, password)
                            } else {
                                Toast.makeText(applicationContext, "Erro ao descriptografar dados", Toast.LENGTH_SHORT).show()
                                showLoginForm()
                            }
                        } catch (e: Exception) {
                            Toast.makeText(applicationContext, "Erro ao recuperar credenciais", Toast.LENGTH_SHORT).show()
                            showLoginForm()
                        }
                    } else {
                        showLoginForm()
                    }
                }

                // Called for a rejected attempt while the prompt stays open, so the user can retry
                // or cancel without any fallback here.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Toast.makeText(applicationContext, "Falha na autenticação biométrica", Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun authenticateWithBiometrics() {
        // A negative button text is required when device credentials are not allowed, otherwise
        // build throws.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Autenticação Biométrica")
            .setSubtitle("Use sua impressão digital ou reconhecimento facial")
            .setDescription("Autentique-se para acessar o sistema")
            .setNegativeButtonText("Cancelar")
            .build()

        biometricPrompt.authenticate(promptInfo)
    }

    private fun showLoginForm() {
        // Mostra o formulário de login tradicional e limpa os campos
        binding.etUsername.setText("")
        binding.etPassword.setText("")
        binding.etUsername.isEnabled = true
        binding.etPassword.isEnabled = true
        binding.btnLogin.isEnabled = true
    }

    /**
     * Only the Login button calls this, and it always passes true, so the false branch is not
     * reached from the code shown.
     */
    private fun performLogin(username: String, password: String, shouldSaveCredentials: Boolean) {
        lifecycleScope.launch {
            try {
                // Running in lifecycleScope cancels the request if the activity is destroyed; a
                // null response shows a toast and return@launch ends the coroutine without
                // navigating.
                val loginResp = apiService.login(username, password)
                    ?: run {
                        Toast.makeText(this@LoginActivity, "Erro na criptografia", Toast.LENGTH_SHORT).show()
                        return@launch
                    }

                // Only a status of exactly "ok" counts as success; any other value shows the
                // server message or a default text and stays on this screen.
                if (loginResp.status == "ok") {
                    // User data is stored before any navigation, so it is already saved when the
                    // next screen starts.
                    prefs.setUserId(loginResp.id)
                    prefs.setPassword(password)
                    prefs.setUserName(loginResp.nome)
                    prefs.setUserTratamento(loginResp.tratamento)

                    // Verificar se o dispositivo suporta biometria e se o usuário quer habilitar
                    if (shouldSaveCredentials) {
                        val biometricManager = BiometricManager.from(this@LoginActivity)
                        val canAuthenticate = biometricManager.canAuthenticate(
                            BiometricManager.Authenticators.BIOMETRIC_STRONG
                        )

                        // Any result other than BIOMETRIC_SUCCESS, such as no hardware or nothing
                        // enrolled, skips the dialog and logs in without saving credentials.
                        if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
                            // Perguntar ao usuário se quer habilitar biometria
                            showEnableBiometricDialog(username, password)
                        } else {
                            // Biometria não disponível, seguir sem salvar credenciais
                            goToMainScreen(username, password)
                        }
                    } else {
                        goToMainScreen(username, password)
                    }
                } else {
                    Toast.makeText(this@LoginActivity, loginResp.message ?: "Usuário ou senha incorretos", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@LoginActivity, "Erro de rede: ${e.message}", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Both buttons lead to the main screen; only "Sim" stores encrypted credentials, while "Agora
     * não" turns the flag off and clears stored data.
     */
    private fun showEnableBiometricDialog(username: String, password: String) {
        AlertDialog.Builder(this)
            .setTitle("Habilitar biometria?")
            .setMessage("Deseja usar sua impressão digital/face para acessar o aplicativo nas próximas vezes?")
            .setPositiveButton("Sim") { _, _ ->
                prefs.setBiometricLoginEnabled(true)
                // If saving fails, the flag is still true but an encrypted value is missing, so
                // the check in onCreate fails and no prompt appears on the next launch.
                saveCredentialsForBiometrics(username, password)
                goToMainScreen(username, password)
            }
            .setNegativeButton("Agora não") { _, _ ->
                // Não salva as credenciais, mas ainda assim faz login
                prefs.setBiometricLoginEnabled(false)
                prefs.clearBiometricData()
                goToMainScreen(username, password)
            }
            .show()
    }

    /**
     * A null result or exception is only reported with a toast, so a failed save never blocks the
     * login that follows.
     */
    private fun saveCredentialsForBiometrics(username: String, password: String) {
        try {
            // Criptografar as credenciais para armazenamento seguro
            val encryptedUsername = AesCrypto.encryptForLocalStorage(username)
            val encryptedPassword = AesCrypto.encryptForLocalStorage(password)

            if (encryptedUsername != null && encryptedPassword != null) {
                prefs.setEncryptedUserData(encryptedUsername)
                prefs.setEncryptedPasswordData(encryptedPassword)
            } else {
                Toast.makeText(this, "Erro ao salvar credenciais", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Erro ao criptografar credenciais", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * finish removes this screen from the back stack, so pressing Back in PontoActivity does not
     * return to the login form.
     */
    private fun goToMainScreen(username: String, password: String) {
        val intent = Intent(this, PontoActivity::class.java)
        intent.putExtra("user", username)
        intent.putExtra("password", password)
        startActivity(intent)
        finish()
    }
}
