/*
 * Builds the pages of a ViewPager2 from a list of screens. The page count follows the list, and
 * each position gets a fragment chosen by its screen's name.
 */
package com.quatetro.newradio.presentation.screen.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quatetro.newradio.domen.model.Screen
import com.quatetro.newradio.domen.model.ScreenName
import com.quatetro.newradio.presentation.screen.charts.ChartsFragment
import com.quatetro.newradio.presentation.screen.news.NewsFragment
import com.quatetro.newradio.presentation.screen.player.PlayerFragment
import com.quatetro.newradio.presentation.screen.podcast.PodcastFragment
import com.quatetro.newradio.presentation.screen.web.WebFragment

/**
 * One page per menu screen; Anounce, Addvert and unknown names show the screen's url.
 */
class PagerAdapter(fragment: Fragment, private val screens: List<Screen>) : FragmentStateAdapter(fragment) {

    /**
     * With an empty list the pager has no pages.
     */
    override fun getItemCount() = screens.size

    /**
     * The four named screens get fixed fragments that ignore the screen's url. Only the else
     * branch reads screens[position].url, for example to build a WebFragment for it.
     */
    override fun createFragment(position: Int): Fragment = when (screens[position].name) {
        ScreenName.PLAYER -> PlayerFragment()
        ScreenName.PODCASTS -> PodcastFragment()
        ScreenName.CHARTS -> ChartsFragment()
        ScreenName.NEWS -> NewsFragment()
        else -> WebFragment.newInstance(screens[position].url)
    }
}
