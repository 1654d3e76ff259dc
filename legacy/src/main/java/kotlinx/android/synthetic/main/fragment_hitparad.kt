/*
 * Looks up the RecyclerView by id through requireView on every access.
 */
package kotlinx.android.synthetic.main.fragment_hitparad

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ru.cymeza.newradio.R

val Fragment.rvChart: RecyclerView get() = requireView().findViewById(R.id.rvChart)
