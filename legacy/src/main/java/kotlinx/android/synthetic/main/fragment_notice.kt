/*
 * Same pattern as news, with rvNotices: each access calls requireView and findViewById and throws
 * while the fragment has no view.
 */
package kotlinx.android.synthetic.main.fragment_notice

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ru.cymeza.newradio.R

val Fragment.layoutNoInternet: View get() = requireView().findViewById(R.id.layoutNoInternet)
val Fragment.rvNotices: RecyclerView get() = requireView().findViewById(R.id.rvNotices)
