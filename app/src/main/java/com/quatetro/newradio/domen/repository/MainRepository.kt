/*
 * Declares the data contract the app depends on: suspend calls that fetch from a given url and
 * wrap the outcome in Resource, alongside LiveData properties for observable state such as config,
 * news, screens and the session token.
 */
package com.quatetro.newradio.domen.repository

import androidx.lifecycle.LiveData
import com.quatetro.newradio.data.base.Resource
import com.quatetro.newradio.data.dto.NewsItem
import com.quatetro.newradio.domen.model.ChartItem
import com.quatetro.newradio.domen.model.Config
import com.quatetro.newradio.domen.model.Event
import com.quatetro.newradio.domen.model.PlaylistItem
import com.quatetro.newradio.domen.model.PodcastItem
import com.quatetro.newradio.domen.model.Screen
import okhttp3.RequestBody

interface MainRepository {

    // События
    val event: LiveData<Event>

    /**
     * Config is nullable inside Resource, so callers must handle a successful result that carries
     * no config.
     */
    suspend fun getConfig(): Resource<Config?>
    val config: LiveData<Config>

    suspend fun getPlaylist(url: String): Resource<List<PlaylistItem>>
    suspend fun getNews(url: String): Resource<List<NewsItem>>
    val news: LiveData<List<NewsItem>>

    // Подкасты
    suspend fun getPodcastEpisodes(url: String): Resource<PodcastItem?>

    suspend fun getInfo(url: String): Resource<String>
    /**
     * The body arrives as a ready-made okhttp RequestBody, and the Any result gives callers no
     * typed payload.
     */
    suspend fun like(url: String, requestBody: RequestBody): Resource<Any>

    suspend fun getScreens(): Resource<List<Screen>>
    val screens: LiveData<List<Screen>>

    //Авторизация
    suspend fun login(url: String, email: String, password: String): Resource<String>
    suspend fun logout()
    suspend fun registration(url: String, email: String, password: String, name: String,):
            Resource<String>
    suspend fun reset(url: String, email: String): Resource<String>
    val token: LiveData<String?>
    val username: LiveData<String?>

    //Чарты
    suspend fun getCharts(url: String): Resource<List<ChartItem>>

}
