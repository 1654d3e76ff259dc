/*
 * Callback used by a show's presenter items to open a presenter's page by id.
 */
package ru.cymeza.newradio.ui.fragment.shows

interface CallbackPresenters {
    fun openPresenterPage(id: String)
}
