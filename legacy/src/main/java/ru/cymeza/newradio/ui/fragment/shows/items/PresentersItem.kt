/*
 * Turns one presenter record from the API into a list row showing name, description and photo, and
 * opens that presenter's page when the row is tapped. The adapter calls createViewHolder to look
 * up the three views once, then bindViewHolder to fill them for this presenter. equals matches
 * only the same instance, while hashCode is shared by every instance of the class, which still
 * keeps the two consistent.
 */
package ru.cymeza.newradio.ui.fragment.shows.items

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.ui.fragment.shows.CallbackPresenters

class PresentersItem(
    private val context: Context?,
    private val presenter: NewRadioApi.PresenterForShowResponse,
    private val callback: CallbackPresenters
) :
    AbstractFlexibleItem<PresentersItem.ViewHolder>() {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        if (holder == null) return
        holder.tvName.text = presenter.name
        holder.tvDescription.text = presenter.description
        // With a null context no photo request is made, so the image view keeps whatever it held
        // before.
        context?.let {
            val drawable = CircularProgressDrawable(it)
            // Only the first mobile photo is used; the spinner shows while loading and the error
            // drawable replaces a failed load.
            Glide.with(it)
                .load(presenter.mobilePhotos.firstOrNull() ?: "")
                .apply(RequestOptions().error(R.drawable.ic_error_artist))
                .placeholder(drawable)
                .into(holder.ivPresenterImage)
        }
        // The listener is set again on each bind, so a recycled row always opens the presenter it
        // currently shows.
        holder.itemView.setOnClickListener {
            callback.openPresenterPage(presenter.id)
        }
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_presenter
    }

    class ViewHolder(view: View?, adapter: FlexibleAdapter<out IFlexible<*>>?) :
        FlexibleViewHolder(view, adapter) {

        val tvName: TextView = itemView.findViewById(R.id.tvPresenterName)
        val tvDescription: TextView = itemView.findViewById(R.id.tvPresenterDescription)
        val ivPresenterImage: ImageView = itemView.findViewById(R.id.ivPresenter)

    }
}
