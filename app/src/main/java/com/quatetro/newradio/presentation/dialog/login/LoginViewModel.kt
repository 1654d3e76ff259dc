/*
 * Sends credentials to the sign-in route from the repository's loaded config and reports the
 * outcome through two LiveData streams, token on success and errorMessage on failure. login runs
 * inside the base class's launch, and any non-empty message or any non-null code other than 200
 * counts as an error.
 */
package com.quatetro.newradio.presentation.dialog.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.quatetro.newradio.data.local.DataStore
import com.quatetro.newradio.domen.repository.MainRepository
import com.quatetro.newradio.presentation.base.BaseViewModel

class LoginViewModel(private val mainRepository: MainRepository,private val dataStore: DataStore): BaseViewModel(){


    private val _token = MutableLiveData("")
    val token: MutableLiveData<String> = _token

    private val _errorMessage = MutableLiveData("")
    val errorMessage: MutableLiveData<String> = _errorMessage


    fun login(email: String, password: String){
        launch {
            // If the config or its signin route is not loaded yet, the repository is given an
            // empty URL.
            val login_url = mainRepository.config.value?.routes?.signin ?: ""
            val resp = mainRepository.login(login_url,email,password)
            // With code 401 and a null message, the branch still fires and posts null to
            // errorMessage.
            if (!resp.message.isNullOrEmpty() || (resp.code != null && resp.code != 200)){
                _errorMessage.postValue(resp.message)
            }else {
                viewModelScope.launch {
                    // A null data field posts an empty string, the same as the initial token
                    // value.
                    _token.postValue(resp.data?: "")
                }
                chartsWrapper.resetCharts()
            }

        }
    }
}
