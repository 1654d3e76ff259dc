/*
 * RecyclerView adapter that shows each city's name and frequency and reports a tapped row's city
 * to the CityAdapterCallback. It keeps the list reference it was given, so the row count and
 * contents follow that list.
 */
package ru.cymeza.newradio.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.databinding.ItemCityBinding
import ru.cymeza.newradio.ui.adapters.callback.CityAdapterCallback

class CityListAdapter(
    private val cities: List<NewRadioApi.City>,
    private val callback: CityAdapterCallback
) : RecyclerView.Adapter<CityListAdapter.CityHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CityHolder(ItemCityBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CityHolder, position: Int) {
        val city = cities[position]
        holder.binding.tvCityName.text = city.name
        holder.binding.tvCityFrequency.text = city.frequency
        // The listener is replaced on every bind, so a recycled row reports the city that is now
        // at its position.
        holder.itemView.setOnClickListener { callback.citySelected(city) }
    }

    override fun getItemCount() = cities.size

    class CityHolder(val binding: ItemCityBinding) : RecyclerView.ViewHolder(binding.root)
}
