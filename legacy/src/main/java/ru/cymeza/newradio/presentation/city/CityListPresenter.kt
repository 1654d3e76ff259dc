/*
 * Loads the city list into the cities field and filters that cached list locally as the user
 * searches, sending each result to CityListView. A load replaces the cache and shows it with
 * reload left false, while search results are shown with reload set to true.
 */
package ru.cymeza.newradio.presentation.city

import com.arellomobile.mvp.InjectViewState

import java.util.ArrayList

import javax.inject.Inject

import ru.cymeza.newradio.business.city.CityInteractor
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.presentation.BasePresenter
import ru.cymeza.newradio.util.extensions.decorate

@InjectViewState
class CityListPresenter @Inject constructor(private val cityInteractor: CityInteractor) : BasePresenter<CityListView>(){
    /**
     * This list stays empty until getCityList succeeds, so a search before then shows an empty
     * list.
     */
    private var cities: List<NewRadioApi.City> = ArrayList()

    fun getCityList(){
        disposeOnDestroy(cityInteractor.getCityList().decorate().subscribe(
                {onNext(it)},
                {onError(it)}
        ))
    }

    private fun onNext(response: NewRadioApi.CityListResponse){
        cities = response.result
        viewState.showCityList(cities)
    }

    /**
     * Failures are only printed, and the view receives nothing.
     */
    private fun onError(t: Throwable){
        t.printStackTrace()
    }

    /**
     * Matching is a case-insensitive substring check, so the query "mos" matches "Moscow". A blank
     * query restores the full cached list.
     */
    fun search(query: String){
        if (query.isNotBlank()){
            val matches: MutableList<NewRadioApi.City> = mutableListOf()
            cities.forEach { city ->
                if (city.name.contains(query, true)) matches.add(city)
            }
            viewState.showCityList(matches, true)
        }else{
            viewState.showCityList(cities, true)
        }
    }


}
