/*
 * Declares the Retrofit endpoints the app calls. Charts, news, playlists, podcast episodes and
 * user info are fetched from full URLs passed in, while config and the menu screens use fixed
 * paths on the base URL. Each method is a suspend call returning Response, so HTTP errors arrive
 * as unsuccessful responses rather than exceptions. The Json or Xml marker selects how the body is
 * parsed.
 */
package com.quatetro.newradio.data.remote

import com.quatetro.newradio.data.dto.ChartsDto
import com.quatetro.newradio.data.dto.ConfigDto
import com.quatetro.newradio.data.dto.DataList
import com.quatetro.newradio.data.dto.LoginResponse
import com.quatetro.newradio.data.dto.PlaylistItemDto
import com.quatetro.newradio.data.dto.PodcastItemWrapperDto
import com.quatetro.newradio.data.dto.RSSNews
import com.quatetro.newradio.data.dto.ScreenDto
import com.quatetro.newradio.data.dto.UserInfoDto
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface MainApi {
    @Json
    @GET
    suspend fun getCharts(@Url url: String): Response<ChartsDto>

    @Xml
    @GET
    suspend fun getNews(@Url url: String): Response<RSSNews>

    @Json
    @GET("/api/settings/config")
    suspend fun getConfig(): Response<ConfigDto>

    @Json
    @GET("/api/menumobile")
    suspend fun getScreens(): Response<DataList<ScreenDto>>

    @Json
    @GET
    suspend fun getPlaylist(@Url url: String): Response<List<PlaylistItemDto>>

    @Json
    @GET
    suspend fun getPodcastEpisodes(@Url url: String): Response<PodcastItemWrapperDto>

    /**
     * Without a marker the reply body still goes through Gson.
     */
    @POST
    suspend fun likeSong(@Url url: String, @Body action: RequestBody): Response<Any>

    @Json
    @GET
    suspend fun getInfo(@Url url: String): Response<UserInfoDto>

    /**
     * The fields are sent as an application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST
    suspend fun reset(@Url url: String, @Field("email") email: String): Response<Any>

    @FormUrlEncoded
    @POST
    suspend fun register(
        @Url url: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("fullName") fullName: String
    ): Response<LoginResponse>

    @FormUrlEncoded
    @POST
    suspend fun login(
        @Url url: String,
        @Field("email") email: String,
        @Field("password") password: String
    ): Response<LoginResponse>
}
