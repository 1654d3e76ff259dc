/*
 * Wraps a Retrofit request in one call that runs on the IO dispatcher and turns its outcome into a
 * Resource. Subclasses pass a request, a converter for the body and an optional success hook. The
 * result is Success, Redirect or Error, and a thrown exception becomes an Error with a null code
 * instead of propagating.
 */
package com.quatetro.newradio.data.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.net.SocketTimeoutException

open class BaseRepositoryImpl {

    protected suspend fun <T, S> call(
        onRequest: suspend () -> Response<T>,
        onConvert: (T?) -> S,
        onSuccess: (suspend (S) -> Unit)? = null
    ): Resource<S> = withContext(Dispatchers.IO) {

        try {
            val response = onRequest()

            // isSuccessful covers statuses 200 to 299. Among the failures, a redirect is reported
            // with its Location header, or with an empty url when that header is absent.
            if (!response.raw().isSuccessful) {
                if (response.raw().isRedirect) {
                    return@withContext Resource.Redirect<S>(
                        code = response.code(),
                        locationUrl = response.raw().headers["Location"].orEmpty()
                    )
                }

                val errorBodyString: String = response.errorBody()?.string().orEmpty()

                // An error body such as {"errors":{"email":"taken"}} becomes the message "email:
                // taken" followed by a newline. A body that is empty, is not JSON or has no errors
                // object throws JSONException, and the raw body text is used as the message
                // instead.
                return@withContext try {
                    val errorBody = JSONObject(errorBodyString).getJSONObject("errors")

                    val messageBuilder = StringBuilder()
                    val keys = errorBody.keys()

                    while (keys.hasNext()){
                        val current_key = keys.next()
                        messageBuilder.append( current_key + ": " + errorBody.getString(current_key) + "\n")
                    }

                    val errorMessage: String = messageBuilder.toString()

                    Resource.Error<S>(
                        code = response.code(),
                        message = errorMessage
                    )
                } catch (e: JSONException) {
                    Resource.Error<S>(
                        code = response.code(),
                        message = errorBodyString
                    )
                }
            }

            // The body may be null, so onConvert must accept null. If onConvert or onSuccess
            // throws, the generic catch below returns an Error with a null code.
            val result: S = onConvert(response.body())

            onSuccess?.invoke(result)

            return@withContext Resource.Success<S>(
                code = response.code(),
                data = result,
                requestUrl = response.raw().request.url.toString()
            )
        } catch (e: SocketTimeoutException) {
            return@withContext Resource.Error<S>(code = null, message = e.message)
        } catch (e: Exception) {
            return@withContext Resource.Error<S>(code = null, message = e.message)
        }
    }

}
