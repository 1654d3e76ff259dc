/*
 * Registers a user through the repository and reports the outcome in two LiveData values: a token
 * on success, or an error message. Each register call runs inside launch and posts its result.
 */
package com.quatetro.newradio.presentation.dialog.registration

import androidx.lifecycle.MutableLiveData
import com.quatetro.newradio.domen.repository.MainRepository
import com.quatetro.newradio.presentation.base.BaseViewModel

class RegistrationViewModel(private val mainRepository: MainRepository) : BaseViewModel() {


    /**
     * Both values start empty, so observers see an empty string before any response.
     */
    private val _token: MutableLiveData<String> = MutableLiveData("")
    val token: MutableLiveData<String> = _token


    private val _errorMessage: MutableLiveData<String> = MutableLiveData("")
    val errorMessage: MutableLiveData<String> = _errorMessage

    init {
        launch {

        }
    }


    fun register(email: String, password: String, name: String) {
        launch {
            // If the config or its signup route is unset, the URL falls back to an empty string.
            val response = mainRepository.registration(
                url = mainRepository.config.value?.routes?.signup ?: "",
                name = name,
                email = email,
                password = password
            )

            // Any non-empty message counts as an error. With no message, a null or 200 code posts
            // the data, or an empty string, as the token. Any other code posts the message, which
            // is then null or empty.
            if (response.message.isNullOrEmpty()) {
                when (response.code) {
                    null -> {
                        _token.postValue(response.data ?: "")
                    }

                    200 -> {
                        _token.postValue(response.data ?: "")
                    }

                    else -> {
                        _errorMessage.postValue(response.message)
                    }

                }
            } else {
                _errorMessage.postValue(response.message)
            }
        }
    }
}
