/*
 * Declares two operations: opening a fragment under a tag, and going back.
 */
package ru.cymeza.newradio.ui.fragment.login.callback

import ru.cymeza.newradio.ui.fragment.NewRadioMvpFragment

interface LoginCallback {
    fun openFragment(fragment: NewRadioMvpFragment, tag: String)
    fun backPressed()
}
