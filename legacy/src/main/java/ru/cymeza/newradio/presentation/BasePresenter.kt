/*
 * Gives presenters two lifetimes for Rx subscriptions: those tied to the attached view, cleared on
 * each detach, and those tied to the presenter, cleared on destroy. The extensions return the
 * Disposable so they can end a chain.
 */
package ru.cymeza.newradio.presentation

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.MvpView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter<View : MvpView> : MvpPresenter<View>() {

    private val onDetachDisposables = CompositeDisposable()
    private val onDestroyDisposables = CompositeDisposable()

    protected fun Disposable.disposeOnDetach() = apply { onDetachDisposables.add(this) }
    protected fun Disposable.disposeOnDestroy() = apply { onDestroyDisposables.add(this) }
    protected fun disposeOnDestroy(d: Disposable) { onDestroyDisposables.add(d) }

    override fun detachView(view: View) {
        super.detachView(view)
        // clear() rather than dispose() keeps the composite reusable for the next attach.
        onDetachDisposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        onDestroyDisposables.clear()
    }
}
