/*
 * Callback a radio info screen implements to receive loaded RadioInfo.
 */
package ru.cymeza.newradio.presentation.radioInfo

import com.arellomobile.mvp.MvpView
import ru.cymeza.newradio.data.model.radioInfo.RadioInfo

interface RadioInfoView : MvpView {

    fun initInfo(info: RadioInfo)
}
