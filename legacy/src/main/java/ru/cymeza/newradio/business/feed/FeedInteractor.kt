/*
 * Forwards feed queries to FeedRepository as an injected singleton. It fetches paged news with
 * optional tags and a city number, paged notices by city, one item by id, and paged items by tag.
 * Each method returns the repository's Single unchanged.
 */
package ru.cymeza.newradio.business.feed

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.data.repositories.FeedRepository

@Singleton
class FeedInteractor @Inject constructor(private val feedRepository: FeedRepository) {

    fun getNews(tags: String?, page: Int, city: Int): Single<NewRadioApi.NewsResponse> =
            feedRepository.getNews(tags, page, city)


    fun getNotices(page: Int, city: Int): Single<NewRadioApi.NewsResponse> =
            feedRepository.getNotices(page, city)


    fun getNewsById(id: String): Single<NewRadioApi.News> =
            feedRepository.getNewsById(id)


    fun getNewsByTag(tag: String, page: Int): Single<NewRadioApi.NewsResponse> =
            feedRepository.getNewsByTag(tag, page)
}
