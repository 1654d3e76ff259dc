/*
 * Exposes the bonus request as an injected singleton, passing the token straight to
 * LoginRepository.getBonus and returning its Single unchanged.
 */
package ru.cymeza.newradio.business

import io.reactivex.Single
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.data.repositories.LoginRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BonusInteractor @Inject constructor(val loginRepository: LoginRepository) {

    fun getBonus(token: String): Single<NewRadioApi.BonusResponse> =
            loginRepository.getBonus(token)

}
