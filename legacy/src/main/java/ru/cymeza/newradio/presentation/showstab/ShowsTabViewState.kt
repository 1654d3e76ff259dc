/*
 * Stands between presenter and views: each ShowsTabView call is wrapped in a command, queued, then
 * forwarded to every attached view.
 */
package ru.cymeza.newradio.presentation.showstab

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import ru.cymeza.newradio.data.network.NewRadioApi

class `ShowsTabView$$State` : MvpViewState<ShowsTabView>(), ShowsTabView {

    override fun initPresenter(response: NewRadioApi.PresenterResponse) {
        val command = InitPresenterCommand(response)
        // The command is queued before delivery, so when no view is attached the early return
        // leaves it queued for a view that attaches later.
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.initPresenter(response) }
        mViewCommands.afterApply(command)
    }

    override fun initShow(response: NewRadioApi.ShowResponse) {
        val command = InitShowCommand(response)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.initShow(response) }
        mViewCommands.afterApply(command)
    }

    override fun setupViewPager(shows: List<NewRadioApi.ShowsResponse>) {
        val command = SetupViewPagerCommand(shows)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.setupViewPager(shows) }
        mViewCommands.afterApply(command)
    }

    inner class InitPresenterCommand(val response: NewRadioApi.PresenterResponse) :
        ViewCommand<ShowsTabView>("initPresenter", AddToEndStrategy::class.java) {
        override fun apply(view: ShowsTabView) {
            view.initPresenter(response)
        }

    }

    inner class InitShowCommand(val response: NewRadioApi.ShowResponse) :
        ViewCommand<ShowsTabView>("initShow", AddToEndStrategy::class.java) {
        override fun apply(view: ShowsTabView) {
            view.initShow(response)
        }

    }

    /**
     * The list reference is stored as given, so every replay delivers that same list object.
     */
    inner class SetupViewPagerCommand(val shows: List<NewRadioApi.ShowsResponse>) :
        ViewCommand<ShowsTabView>("setupViewPager", AddToEndStrategy::class.java) {
        override fun apply(view: ShowsTabView) {
            view.setupViewPager(shows)
        }

    }
}
