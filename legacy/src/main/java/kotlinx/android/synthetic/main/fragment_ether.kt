/*
 * The same lookups as the charts package, with vpEther in place of viewPagerCharts. Each access
 * runs requireView and findViewById anew and throws while the fragment has no view.
 */
package kotlinx.android.synthetic.main.fragment_ether

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import ru.cymeza.newradio.R
import ru.cymeza.newradio.util.view.RotateStar

val Fragment.vpEther: ViewPager get() = requireView().findViewById(R.id.vpEther)
/**
 * Declared as a plain View, so only View members are reachable without a cast.
 */
val Fragment.layoutNoInternet: View get() = requireView().findViewById(R.id.layoutNoInternet)
val Fragment.ivStar: RotateStar get() = requireView().findViewById(R.id.ivStar)
val Fragment.llCity: FrameLayout get() = requireView().findViewById(R.id.llCity)
val Fragment.btnLiveActiv: ImageView get() = requireView().findViewById(R.id.btnLiveActiv)
val Fragment.btnPoints: LinearLayout get() = requireView().findViewById(R.id.btnPoints)
val Fragment.cityTitle: TextView get() = requireView().findViewById(R.id.cityTitle)
val Fragment.frequency: TextView get() = requireView().findViewById(R.id.frequency)
/**
 * Read anew each time, so keep the result in a local when it is touched repeatedly.
 */
val Fragment.tvBonusField: TextView get() = requireView().findViewById(R.id.tvBonusField)
