/*
 * View lookups by id for any Fragment, each done afresh through requireView on every access, so
 * reading one while the fragment has no view throws. Unlike charts and ether, this package has a
 * TabLayout and no layoutNoInternet.
 */
package kotlinx.android.synthetic.main.fragment_feed

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import ru.cymeza.newradio.R
import ru.cymeza.newradio.util.view.RotateStar

val Fragment.viewPager: ViewPager get() = requireView().findViewById(R.id.viewPager)
/**
 * The view under this id must be a Material TabLayout.
 */
val Fragment.tabLayout: TabLayout get() = requireView().findViewById(R.id.tabLayout)
val Fragment.ivStar: RotateStar get() = requireView().findViewById(R.id.ivStar)
val Fragment.llCity: FrameLayout get() = requireView().findViewById(R.id.llCity)
val Fragment.btnLiveActiv: ImageView get() = requireView().findViewById(R.id.btnLiveActiv)
val Fragment.btnPoints: LinearLayout get() = requireView().findViewById(R.id.btnPoints)
val Fragment.cityTitle: TextView get() = requireView().findViewById(R.id.cityTitle)
val Fragment.frequency: TextView get() = requireView().findViewById(R.id.frequency)
val Fragment.tvBonusField: TextView get() = requireView().findViewById(R.id.tvBonusField)
