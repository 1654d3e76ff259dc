/*
 * Injected singleton that reads news, notices and single news items from NewRadioApi. List calls
 * take a page and a city id and add PAGE_SIZE. The lookup by id passes straight through.
 */
package ru.cymeza.newradio.data.repositories

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import ru.cymeza.newradio.data.network.NewRadioApi

@Singleton
class FeedRepository @Inject constructor(
    private val api: NewRadioApi
) {

    fun getNews(tags: String?, page: Int, city: Int): Single<NewRadioApi.NewsResponse> {
        // Page size is fixed at 20 and includeBanners is always true; null tags are forwarded as-is.
        return api.getNews(tags, NewRadioApi.PAGE_SIZE, page, includeBanners = true, city = city)
    }

    fun getNotices(page: Int, city: Int): Single<NewRadioApi.NewsResponse> {
        return api.getNotices(NewRadioApi.PAGE_SIZE, page, city)
    }

    fun getNewsById(id: String): Single<NewRadioApi.News> {
        return api.getNewsById(id)
    }

    fun getNewsByTag(tag: String, page: Int): Single<NewRadioApi.NewsResponse> {
        // Unlike the other methods, these arguments are positional: page, a literal 10, the tag
        // and true, in the order getNewsByTAG declares them.
        return api.getNewsByTAG(page, 10, tag, true)
    }
}
