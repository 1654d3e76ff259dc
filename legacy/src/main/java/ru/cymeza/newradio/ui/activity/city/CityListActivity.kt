/*
 * Lets the user pick a city from a searchable list and reports the outcome to the caller as an
 * activity result. The presenter comes from the app component and fetches cities at startup. Each
 * edit of the search field is forwarded to it, and it answers through showCityList. Picking a city
 * in the adapter stores it in preferences and finishes with RESULT_OK, while the close icon
 * finishes with RESULT_CANCELED.
 */
package ru.cymeza.newradio.ui.activity.city

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import ru.cymeza.newradio.NewRadioApp
import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.presentation.city.CityListPresenter
import ru.cymeza.newradio.presentation.city.CityListView
import ru.cymeza.newradio.ui.activity.NewRadioMvpActivity
import ru.cymeza.newradio.ui.adapters.CityListAdapter
import ru.cymeza.newradio.ui.adapters.callback.CityAdapterCallback
import ru.cymeza.newradio.util.PrefManager

class CityListActivity : NewRadioMvpActivity(), CityListView, CityAdapterCallback {

    companion object {
        const val TAG = "CityListActivity"
        const val RC_START = 888
        fun newIntent(context: Context?): Intent {
            return Intent(context, CityListActivity::class.java)
        }
    }

    /**
     * Assigned by the presenter binder, which gets the instance from providePresenter below.
     */
    @InjectPresenter
    lateinit var presenter: CityListPresenter

    @ProvidePresenter
    fun providePresenter(): CityListPresenter = NewRadioApp.component.provideCityListPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_citylist)
        initViews()
        presenter.getCityList()
    }

    private fun initViews() {
        val rvCities = findViewById<RecyclerView>(R.id.rvCities)
        rvCities.setHasFixedSize(true)
        rvCities.also {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
        }
        // Starts empty so the list is attached before data arrives. showCityList swaps in a new
        // adapter rather than updating this one.
        rvCities.adapter = CityListAdapter(arrayListOf(), this)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        findViewById<EditText>(R.id.etCityInput).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every change sends the whole field text to the presenter, so typing "Mos" issues
            // three searches. The clear icon shows only when the text has a non-blank character,
            // so spaces alone hide it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.search(findViewById<EditText>(R.id.etCityInput).text.toString())
                if (findViewById<EditText>(R.id.etCityInput).text.isBlank()) {
                    findViewById<ImageView>(R.id.ivClear).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.ivClear).visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        findViewById<ImageView>(R.id.ivClear).setOnClickListener {
            // Clearing fires onTextChanged, which searches with an empty string and hides this
            // icon.
            findViewById<EditText>(R.id.etCityInput).text.clear()
        }
    }

    override fun showCityList(cities: List<NewRadioApi.City>, reload: Boolean) {
        findViewById<RecyclerView>(R.id.rvCities).adapter = CityListAdapter(cities, this)
        // The progress bar stays visible until the first list arrives.
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    override fun citySelected(city: NewRadioApi.City) {
        // Stored before finishing so the caller can read the chosen city from preferences when it
        // receives RESULT_OK.
        PrefManager.storeValue(PrefManager.ARG_CITY, city)
        setResult(RESULT_OK)
        finish()
    }
}
