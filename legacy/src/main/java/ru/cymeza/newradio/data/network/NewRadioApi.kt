/*
 * Declares the radio backend's REST calls as a Retrofit interface, with the Gson-mapped request
 * and response classes nested inside it. Every call returns an RxJava Single, so the HTTP request
 * runs on subscription and the JSON body is decoded into the matching nested class. The sign-in,
 * sign-up and social-verify calls return a token. The protected calls take that token as a plain
 * String and send it in the x-access-token header. Pagination is passed explicitly as limit and
 * page query values, and only NewsResponse carries Meta back.
 */
package ru.cymeza.newradio.data.network

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.cymeza.newradio.data.model.Artist
import ru.cymeza.newradio.data.model.radioInfo.RadioInfo

interface NewRadioApi {

    companion object {
        /**
         * The trailing slash matters because Retrofit resolves the relative annotation paths such
         * as "news" beneath it, giving .../api/news; without the slash the last segment "api"
         * would be replaced.
         */
        const val BASE_URL = "https://station.example/api/"
        const val LIMIT_CHART = 1
        /**
         * These two strings have the form of the {type} path segment of getChart, so getChart(t,
         * ARG_CHART_TOP, 20, 1) requests charts/type/top?limit=20&page=1.
         */
        const val ARG_CHART_TOP: String = "top"
        const val ARG_CHART_NEW: String = "new"
        const val PAGE_SIZE: Int = 20
        /**
         * A value with the form of getPresenter's include query; PresenterResponse declares shows
         * as full ShowForPresenterResponse objects, not ids.
         */
        const val ARG_PRESENTER_INCLUDE_SHOWS = "shows"
    }

    @GET("news")
    fun getNews(@Query("tags") tag: String?,
                @Query("limit") limit: Int,
                @Query("page") page: Int,
                @Query("includeBanners") includeBanners: Boolean,
                @Query("city") city: Int): Single<NewsResponse>

    /**
     * Same endpoint as getNews, but the tag is required, there is no city, and page comes before
     * limit, so positional arguments must follow this order.
     */
    @GET("news")
    fun getNewsByTAG(@Query("page") page: Int,
                     @Query("limit") limit: Int,
                     @Query("tags") tag: String,
                     @Query("includeBanners") includeBanners: Boolean): Single<NewsResponse>

    /**
     * The argument named slug fills the {id} segment; Retrofit percent-encodes it before building
     * the URL.
     */
    @GET("news/{id}")
    fun getNewsById(@Path("id") slug: String): Single<News>

    /**
     * Banners are decoded into the same NewsResponse shape as news, so callers read them from its
     * data list.
     */
    @GET("banners")
    fun getNotices(@Query("limit") limit: Int,
                   @Query("page") page: Int,
                   @Query("city") city: Int): Single<NewsResponse>

    @GET("cities")
    fun getCityList(): Single<CityListResponse>

    /**
     * A null cityId drops the city query entirely instead of sending an empty value.
     */
    @GET("info/full")
    fun getRadioInfo(@Query("city") cityId : String?): Single<RadioInfo>

    /**
     * This endpoint is declared as returning a bare JSON array, so no Meta pagination is available
     * to tell when the last page is reached.
     */
    @GET("shows")
    fun getShows(@Query("limit") limit: Int,
                 @Query("page") page: Int): Single<List<ShowsResponse>>

    @GET("shows/{id}")
    fun getShow(@Path("id") id: String,
                @Query("limit") limit: Int,
                @Query("page") page: Int): Single<ShowResponse>

    @GET("presenters/{id}")
    fun getPresenter(@Path("id") id: String,
                     @Query("include") include: String): Single<PresenterResponse>

    @GET("charts/type/{type}")
    fun getChart(@Header("x-access-token") token: String,
                 @Path("type") state: String,
                 @Query("limit") limit: Int,
                 @Query("page") page: Int): Single<ChartListResponse>

    @GET("songs/playlist_search")
    fun getSong(@Header("x-access-token") token: String,
                @Query("artists") id: String,
                @Query("name") name: String): Single<Music>

    /**
     * The POST carries no body; the access token header is the only input.
     */
    @POST("users/listen_check")
    fun getBonus(@Header("x-access-token") token: String): Single<BonusResponse>

    @POST("users/social/verify/vk")
    fun postVkToken(@Body token: VKBody): Single<TokenResponse>

    @POST("users/social/verify/google")
    fun postGoogleToken(@Body token: GoogleBody): Single<TokenResponse>

    @POST("users/social/verify/facebook")
    fun postFbToken(@Body token: FacebookBody): Single<TokenResponse>

    @POST("songs/{id}/like")
    fun setSongLike(@Header("x-access-token") accessToken: String,
                    @Path("id") id: String,
                    @Body action: Action): Single<Music>

    /**
     * Keys map to nullable lists, so a key can be present with a JSON null and consumers must
     * check each value before iterating.
     */
    @GET("schedule/full")
    fun getSchedule(): Single<Map<String, ArrayList<ScheduleFullResponse>?>>

    @GET("artists")
    fun getArtists(@Query("limit") limit: Int,
                   @Query("page") page: Int): Single<ArtistsDataResponse>

    @GET("artists/{id}")
    fun getArtist(@Header("x-access-token") accessToken: String,
                  @Path("id") id: String): Single<ArtistResponse>

    @POST("users/forgot_password")
    @Headers("Content-Type: application/json")
    fun postForgotPassword(@Body forgotPassword: ForgotPassword): Single<String>

    @GET("users/info")
    fun getUserInfo(@Header("x-access-token") token: String): Single<UserInfoResponse>

    /**
     * Wrapping the body in Response makes non-2xx replies arrive as an emitted value instead of an
     * HttpException error, so callers must inspect the status code themselves.
     */
    @POST("users/signup")
    @Headers("Content-Type: application/json")
    fun setSignUp(@Body user: SignUpUser): Single<Response<TokenLogin>>

    /**
     * Same error handling as setSignUp; a successful status can still carry a null token because
     * TokenLogin declares it nullable.
     */
    @POST("users/signin")
    @Headers("Content-Type: application/json")
    fun setSignIn(@Body user: SignInUser): Single<Response<TokenLogin>>

    data class ForgotPassword(val email: String)

    data class Action(val action: String)

    data class BonusResponse(val bonus: Int)

    data class UserInfoResponse(val bonus: Int, val fullName: String)

    data class Meta(val pagination: Pagination)

    /**
     * pages and total let a pager stop once page reaches pages.
     */
    data class Pagination(val page : Int, val limit : Int, val pages: Int, val total : Int)

    /**
     * liked and disliked are var, unlike the other fields, so a copy held in the UI can be flipped
     * in place after setSongLike without rebuilding the object.
     */
    data class Music(
        val file: String,
        val code: String,
        var disliked: Boolean,
        val dislikes: Int,
        val duration : Int,
        val artists: List<Artist>,
        val id: Int,
        val image : String,
        var liked: Boolean,
        val likes: Int,
        val name: String,
        val preview : String,
        val size : Int
    )

    /**
     * lastPost is the only nullable field here, so a show without a recent post still decodes.
     */
    data class ShowResponse(val background: String,
                            val photos: List<String>,
                            val color: String,
                            val description: String,
                            val id: String,
                            val mobilePhotos: List<String>,
                            val name: String,
                            val presenters: List<PresenterForShowResponse>,
                            val schedule: List<ScheduleResponse>,
                            val lastPost: LastPostResponse?,
                            val tag: String)

    data class LastPostResponse(val title: String,
                                val event: List<String>,
                                val mobileImage: String)

    data class ShowsResponse(val name: String,
                             val background: String,
                             val id: String)

    data class ShowForPresenterResponse(val background: String,
                                        val photos: List<String>,
                                        val id: String,
                                        val name: String,
                                        val schedule: List<ScheduleResponse>,
                                        val tag: String)

    data class PresenterForShowResponse(val id: String,
                                        val mobileBanner: String,
                                        val role: String,
                                        val shows: List<String>,
                                        val mobilePhotos: List<String>,
                                        val description: String,
                                        val name: String)

    data class PresenterResponse(val id: String,
                                 val mobileBanner: String,
                                 val role: String,
                                 val shows: List<ShowForPresenterResponse>,
                                 val mobilePhotos: List<String>,
                                 val description: String,
                                 val name: String)

    data class NewsBySlugResponse(
        val previous: List<News>
    )

    data class NewsResponse(val meta: Meta, val data: List<News>)

    data class News(val id: String,
                    val title: String,
                    val slug: String,
                    val event: List<String>,
                    val background: String?,
                    val image: String,
                    val mobileImage: String?,
                    val mobileBackground: String?,
                    val tags: List<String>,
                    val triggers: List<String>,
                    val html: String)

    data class GoogleBody(val idtoken: String)

    data class FacebookBody(val token: String)

    data class VKBody(@SerializedName("token") val token: String,
                      @SerializedName("email") val email: String = "")

    data class TokenResponse(val token: String)

    data class ScheduleResponse(val weekDays: String, val times: String)

    data class ChartListResponse(val data: List<Music>)

    data class CityListResponse(val result: MutableList<City>)

    data class ArtistsResponse(
        val name: String,
        val id: Int,
        val mobileImage: String
    )

    data class ArtistsDataResponse(val data: List<ArtistsResponse>)

    data class Stream(val video: List<String>, val audio: List<String>)

    data class City(val id: String,
                    val name: String,
                    val frequency: String,
                    val streams: Stream,
                    val enName: String)

    /**
     * Parcelable lets schedule entries travel in a Bundle or Intent; every field is a nullable
     * String because Parcel.readString may return null.
     */
    data class ScheduleFullResponse(
        val name: String?,
        val link: String?,
        val startDate: String?,
        val endDate: String?
    ) :
        Parcelable {
        // Reads must follow the exact order of writeToParcel (name, link, startDate, endDate),
        // otherwise values shift into the wrong fields.
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        // dest is declared nullable, and the safe calls mean a null parcel silently receives
        // nothing.
        override fun writeToParcel(dest: Parcel?, flags: Int) {
            dest?.writeString(name)
            dest?.writeString(link)
            dest?.writeString(startDate)
            dest?.writeString(endDate)
        }

        // Zero means no special objects such as file descriptors are written.
        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion CREATOR makes Kotlin emit a static field with that name, which is
        // where Android looks for a Parcelable's creator.
        companion object CREATOR : Parcelable.Creator<ScheduleFullResponse> {
            override fun createFromParcel(parcel: Parcel): ScheduleFullResponse {
                return ScheduleFullResponse(parcel)
            }

            /**
             * Returns an array of nulls sized for the Parcel framework to fill.
             */
            override fun newArray(size: Int): Array<ScheduleFullResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ArtistResponse(
        val name: String,
        val id: Int,
        val mobileImage: String,
        val text: String,
        val songs: List<Music>
    )

    data class SignUpUser(@SerializedName("email") val email: String,
                          @SerializedName("password") val password: String,
                          @SerializedName("fullName") val fullName: String)

    data class SignInUser(val email: String, val password: String)

    /**
     * token is nullable so an error body missing it still decodes instead of failing Gson mapping.
     */
    data class TokenLogin(val token: String?)

}
