package newradio.stub

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * The stations' user accounts, in memory, for both apps: sign-up and sign-in issue a token, and later
 * requests carry it in their Authorization header ("JWT <token>"), the legacy app's in x-access-token.
 */
class Accounts {
    private class User(val id: String, val email: String, val password: String, val fullName: String)

    private val users = ConcurrentHashMap<String, User>()
    private val tokens = ConcurrentHashMap<String, String>()

    /** Creates the account and returns its token; null when the e-mail is taken. */
    fun signUp(email: String, password: String, fullName: String): String? =
        if (users.putIfAbsent(email, User("${users.size + 1}", email, password, fullName)) == null) token(email) else null

    /** The e-mail of the account whose token the request carries, or null. */
    fun user(request: RecordedRequest): String? =
        (request.getHeader("Authorization")?.substringAfterLast(' ') ?: request.getHeader("x-access-token"))?.let { tokens[it] }

    fun route(request: RecordedRequest): MockResponse? {
        val action = request.requestUrl?.encodedPath?.substringAfter("/api/users/", "")
        if (action.isNullOrEmpty()) return null
        val body = request.body.snapshot().utf8()
        // The legacy app sends its fields as a JSON object, the app as a form.
        val form = if (request.getHeader("Content-Type").orEmpty().startsWith("application/json"))
            JsonParser.parseString(body).asJsonObject.entrySet().associate { it.key to it.value.asString }
        else ("http://form/?$body").toHttpUrl().let { url -> url.queryParameterNames.associateWith { url.queryParameter(it) } }
        val email = form["email"].orEmpty()
        val password = form["password"].orEmpty()
        val user = users[email]
        return when (action) {
            "signup" -> if (email.isEmpty() || password.isEmpty()) error(422, if (email.isEmpty()) "email" else "password", "required")
                else signUp(email, password, form["fullName"].orEmpty())?.let { json(200, "token" to it) }
                    ?: error(409, "email", "this e-mail is already registered")
            "signin" -> when {
                email.isEmpty() || password.isEmpty() -> error(422, if (email.isEmpty()) "email" else "password", "required")
                user == null -> error(404, "email", "no account with this e-mail")
                user.password != password -> error(401, "password", "wrong password")
                else -> json(200, "token" to token(email))
            }
            "forgot_password" -> if (user == null) error(404, "email", "no account with this e-mail")
                else json(200).setBody(Gson().toJson("the link is sent to $email"))
            // No points are earned here, so every account's bonus is 0.
            "info" -> user(request)?.let { users[it] }?.let { json(200, "_id" to it.id, "fullName" to it.fullName, "email" to it.email, "bonus" to 0) }
                ?: error(401, "token", "not signed in")
            else -> null
        }
    }

    private fun token(email: String) = UUID.randomUUID().toString().also { tokens[it] = email }

    private fun error(code: Int, field: String, text: String) = json(code, "errors" to mapOf(field to text))

    private fun json(code: Int, vararg fields: Pair<String, Any>) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(Gson().toJson(mapOf(*fields)))
}
