/*
 * Exposes a remote radio API and a local preference store through the repository interface,
 * holding results in LiveData that screens can observe. Each request method hands the inherited
 * call helper a fetch lambda and a mapper that turns a null or partial response into a default
 * value. Most also pass a third lambda that posts the mapped result into a backing field or saves
 * it. Fields are written with postValue, so updates may come from background threads. Only login
 * and registration touch the DataStore.
 */
package com.quatetro.newradio.data.repository_impl

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quatetro.newradio.data.base.BaseRepositoryImpl
import com.quatetro.newradio.data.base.Resource
import com.quatetro.newradio.data.dto.NewsItem
import com.quatetro.newradio.data.dto.toChartsItems
import com.quatetro.newradio.data.dto.toConfig
import com.quatetro.newradio.data.dto.toPlaylistItem
import com.quatetro.newradio.data.dto.toPodcastItem
import com.quatetro.newradio.domen.model.PodcastItem
import com.quatetro.newradio.data.dto.toScreen
import com.quatetro.newradio.data.local.DataStore
import com.quatetro.newradio.data.local.DataStoreKeys
import com.quatetro.newradio.data.remote.EventSource
import com.quatetro.newradio.data.remote.MainApi
import com.quatetro.newradio.domen.model.Config
import com.quatetro.newradio.domen.model.Screen
import com.quatetro.newradio.domen.repository.MainRepository
import okhttp3.RequestBody

class MainRepositoryImpl constructor(
    private val mainApi: MainApi,
    private val eventSource: EventSource,
    private val dataStore: DataStore
) : BaseRepositoryImpl(), MainRepository {

    /**
     * Private mutable backing fields paired with read-only public getters, so only this class
     * writes them.
     */
    private val _config = MutableLiveData<Config>()
    override val config: LiveData<Config>
        get() = _config

    /**
     * Forwarded as is from eventSource; nothing here posts to it.
     */
    override val event = eventSource.event

    private val _screens = MutableLiveData<List<Screen>>()
    override val screens: LiveData<List<Screen>>
        get() = _screens

    private val _news = MutableLiveData<List<NewsItem>>()
    override val news: LiveData<List<NewsItem>>
        get() = _news

    private val _token = MutableLiveData<String?>()
    override val token: LiveData<String?>
        get() = _token

    private val _username = MutableLiveData<String?>()
    override val username: LiveData<String?>
        get() = _username

    /**
     * The mapper may yield null, and that null is posted unchanged to config.
     */
    override suspend fun getConfig() = call({ mainApi.getConfig() }, { it?.toConfig() }, _config::postValue)

    /**
     * No third lambda, so the playlist is only returned and never cached in a field.
     */
    override suspend fun getPlaylist(url: String) =  call(
        { mainApi.getPlaylist(url) },
        { it?.map { it.toPlaylistItem() } ?: listOf() }
    )

    /**
     * A null body or null data maps to an empty list, and the sink repeats the fallback so
     * observers never receive null.
     */
    override suspend fun getScreens() = call(
        { mainApi.getScreens() },
        { it?.data?.map { it.toScreen() } ?: listOf() },
        { _screens.postValue(it ?: listOf()) }
    )


    override suspend fun getPodcastEpisodes(url: String): Resource<PodcastItem?> = call (
        { mainApi.getPodcastEpisodes(url) },
        { it?.data.toPodcastItem() }
    )

    /**
     * Items come from the channel unmapped; a missing channel gives an empty list.
     */
    override suspend fun getNews(url: String) = call (
        { mainApi.getNews(url) },
        { it?.channel?.items ?: listOf() },
        { _news.postValue(it ?: listOf()) }
    )

    /**
     * A missing token maps to an empty string, which is still saved and posted; the DataStore
     * write comes before the post.
     */
    override suspend fun login(url: String, email: String, password: String) = call (
        { mainApi.login(url, email, password) },
        { it?.token ?: "" },
        {
            dataStore.saveObject(stringPreferencesKey(DataStoreKeys.DATA_STORE_TOKEN), it)
            _token.postValue(it)
        }
    )


    override suspend fun registration(
        url: String,
        email: String,
        password: String,
        name: String
    ) = call (
        { mainApi.register(url, email, password, name) },
        { it?.token ?: "" },
        {
            dataStore.saveObject(stringPreferencesKey(DataStoreKeys.DATA_STORE_TOKEN),it)
            _token.postValue(it)
        }
    )

    /**
     * The empty sink leaves chart results out of any field.
     */
    override suspend fun getCharts(url: String) = call(
        {mainApi.getCharts(url)},
        {
            it?.toChartsItems() ?: listOf()
        },
        {}
    )

    /**
     * Only the full name is kept, posted to username, with an empty string when absent.
     */
    override suspend fun getInfo(url: String): Resource<String> = call (
        { mainApi.getInfo(url) },
        { it?.fullName ?: "" },
        { _username.postValue(it) }
    )


    /**
     * The response body is ignored; a success maps to an empty string.
     */
    override suspend fun reset(url: String, email: String) = call (
        {mainApi.reset(url, email)},
        { "" },
        { }
    )

    override suspend fun like(url: String, requestBody: RequestBody): Resource<Any> = call (
        {mainApi.likeSong(url, requestBody)},
        { "" },
        { }
    )


    /**
     * Clears only the in-memory values, posting empty strings rather than null; the token saved in
     * the DataStore is not removed here.
     */
    override suspend fun logout() {
        _username.postValue("")
        _token.postValue("")
    }
}
