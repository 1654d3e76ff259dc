/*
 * Declares an empty class with no constructor parameters, members or state.
 */
package ru.cymeza.newradio.business.presenter

class PresenterInteractor
