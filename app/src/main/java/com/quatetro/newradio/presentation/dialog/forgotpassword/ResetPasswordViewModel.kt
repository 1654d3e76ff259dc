/*
 * Sends a password-reset request through MainRepository and reports the outcome as two LiveData
 * strings that ResetPasswordDialogFragment observes. Both start empty, and the observers skip
 * empty values.
 */
package com.quatetro.newradio.presentation.dialog.forgotpassword

import androidx.lifecycle.MutableLiveData
import com.quatetro.newradio.domen.repository.MainRepository
import com.quatetro.newradio.presentation.base.BaseViewModel

class ResetPasswordViewModel(private val mainRepository: MainRepository) : BaseViewModel() {

    private val _message: MutableLiveData<String> = MutableLiveData("")
    val message: MutableLiveData<String> get() = _message

    private val _errorMessage: MutableLiveData<String> = MutableLiveData("")
    val errorMessage: MutableLiveData<String> get() = _errorMessage

    init {
        launch {

        }
    }

    fun reset(email: String) {
        launch {
            // The route comes from the loaded config. If the config or the route is missing, an
            // empty URL is passed.
            val resetPasswordUrl =
                mainRepository.config.value?.routes?.forgotPassword ?: ""
            val result = mainRepository.reset(
                resetPasswordUrl,
                email
            )
            // A non-empty result message is always posted as an error, whatever the code. With no
            // message, a null code or 200 posts "Success". For example, code 200 with a null
            // message succeeds, while code 500 with "Server error" fails.
            when (result.message.isNullOrEmpty()) {
                true -> {
                    when (result.code == null || result.code == 200) {
                        true -> _message.postValue("Success")
                        false -> _errorMessage.postValue(result.message)
                    }
                }
                else -> _errorMessage.postValue(result.message)
            }
        }
    }
}
