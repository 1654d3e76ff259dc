/*
 * Holds the result of a repository call: Success carries the converted data and the request url,
 * Error carries the status code and message, and Redirect carries the target url.
 */
package com.quatetro.newradio.data.base

/**
 * The private constructor limits subclasses to the three nested ones, and each fills only its own
 * fields while the rest stay null.
 */
abstract class Resource<T> private constructor(
    val data: T? = null,
    val code: Int? = null,
    val message: String? = null,
    val messageKey: String? = null,
    val url: String? = null
) {

    class Success<T>(code: Int?, data: T, requestUrl: String) : Resource<T>(
        code = code,
        data = data,
        url = requestUrl
    )

    class Error<T>(code: Int?, message: String?, data: T? = null) : Resource<T>(
        code = code,
        data = data,
        message = message
    )

    class Redirect<T>(code: Int?, locationUrl: String) : Resource<T>(
        url = locationUrl
    )
}
