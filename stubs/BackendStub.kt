// Stand-in for the Ateliê Ponto backend API, which can't be had here. It serves the two POST paths of
// ApiService on 127.0.0.1: "init" hands out a fresh token and a random AES key and remembers them with
// the date-time that init carried; "login" decrypts myData with that token's key (IV before the
// ciphertext, Base64), splits "user\thash" and checks both against users.tsv beside this file
// (user, SHA-512 crypt hash, nome, tratamento, id). Run alone: see the README.
package stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class BackendStub(port: Int = 0, usersFile: File = File("stubs/users.tsv")) {

    private class Session(val key: ByteArray, val dateTime: String)

    private val gson = Gson()
    private val users = usersFile.readLines().filter { it.isNotBlank() }.map { it.split('\t') }.associateBy { it[0] }
    private val sessions = ConcurrentHashMap<String, Session>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        route("/init") { body ->
            val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
            val token = UUID.randomUUID().toString()
            sessions[token] = Session(key, body.get("data").asString)
            mapOf("yourToken" to token, "yourKey" to Base64.getEncoder().encodeToString(key))
        }
        route("/login") { body -> login(body.get("myToken").asString, body.get("myData").asString) }
        server.start()
    }

    private fun login(token: String, data: String): Map<String, String?> {
        val session = sessions.remove(token) ?: return mapOf("status" to "erro", "message" to "Token desconhecido ou já usado")
        val cred = decrypt(data, session.key)?.split('\t')
        val user = users[cred?.firstOrNull()]
        if (cred?.size != 2 || user == null || user[1] != cred[1]) {
            return mapOf("status" to "erro", "message" to "Usuário ou senha inválidos")
        }
        return mapOf("status" to "ok", "nome" to user[2], "tratamento" to user[3], "id" to user[4],
            "message" to "${user[3]} ${user[2]}, acesso em ${session.dateTime}")
    }

    private fun decrypt(data: String, key: ByteArray): String? = try {
        val bytes = Base64.getDecoder().decode(data)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(bytes, 0, 16))
        String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
    } catch (e: Exception) {
        null
    }

    private fun route(path: String, answer: (JsonObject) -> Any) {
        server.createContext(path) { exchange ->
            val body = gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java)
            val out = gson.toJson(answer(body)).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, out.size.toLong())
            exchange.responseBody.use { it.write(out) }
        }
    }

    fun stop() = server.stop(0)
}

fun main(args: Array<String>) {
    val stub = BackendStub(args.firstOrNull()?.toInt() ?: 0)
    println("Backend stub listening on ${stub.url}")
}
