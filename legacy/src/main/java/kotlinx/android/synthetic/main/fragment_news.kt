/*
 * Looks up two views by id via requireView on each access and throws while the fragment has no
 * view.
 */
package kotlinx.android.synthetic.main.fragment_news

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ru.cymeza.newradio.R

val Fragment.layoutNoInternet: View get() = requireView().findViewById(R.id.layoutNoInternet)
val Fragment.rvNews: RecyclerView get() = requireView().findViewById(R.id.rvNews)
