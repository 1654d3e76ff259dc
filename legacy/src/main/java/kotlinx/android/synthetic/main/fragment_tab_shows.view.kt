/*
 * View lookups by id on any View rather than a Fragment. Each property searches the receiver and
 * its descendants on every access, so it works on a freshly inflated root and needs no fragment
 * view.
 */
package kotlinx.android.synthetic.main.fragment_tab_shows.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import ru.cymeza.newradio.R
import ru.cymeza.newradio.ui.fragment.shows.view.NonScrollViewPager

/**
 * Reads from whichever view it is called on, so calling it on a child searches only that child's
 * subtree.
 */
val View.sheetViewFragment: FrameLayout get() = findViewById(R.id.sheetViewFragment)
val View.layoutNoInternet: View get() = findViewById(R.id.layoutNoInternet)
val View.tabScrollLayout: TabLayout get() = findViewById(R.id.tabScrollLayout)
/**
 * The view under this id must be a NonScrollViewPager, not just a ViewPager.
 */
val View.vpShows: NonScrollViewPager get() = findViewById(R.id.vpShows)
val View.llTabLayout: LinearLayout get() = findViewById(R.id.llTabLayout)
val View.tvName: TextView get() = findViewById(R.id.tvName)
val View.tvDiscriptionPresentor: TextView get() = findViewById(R.id.tvDiscriptionPresentor)
val View.tvPresenterProfession: TextView get() = findViewById(R.id.tvPresenterProfession)
val View.rvPresentersShows: RecyclerView get() = findViewById(R.id.rvPresentersShows)
val View.ivBackPresenter: ImageView get() = findViewById(R.id.ivBackPresenter)
val View.ivPresenterBanner: ImageView get() = findViewById(R.id.ivPresenterBanner)
