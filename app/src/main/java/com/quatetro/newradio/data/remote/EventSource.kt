/*
 * Keeps one server-sent events stream open to the Config's eventUrl and turns each event's JSON
 * payload into an Event published through LiveData. Nothing arrives until setConfig is called. The
 * listener parses every message with Gson, maps it with toEvent and posts it with postValue,
 * because the callbacks come from OkHttp threads. Observers then receive it on the main thread.
 */
package com.quatetro.newradio.data.remote

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quatetro.newradio.data.dto.EventsDto
import com.quatetro.newradio.data.dto.toEvent
import com.quatetro.newradio.domen.model.Config
import com.quatetro.newradio.domen.model.Event
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

class EventSource {
    private val client = OkHttpClient.Builder()
        .readTimeout(0, TimeUnit.SECONDS) // Длительное чтение
        .build()

    private val eventSourceListener = object : EventSourceListener() {
        override fun onOpen(eventSource: okhttp3.sse.EventSource, response: Response) {
            // Соединение установлено успешно
            Log.d(TAG, "onOpen")
            super.onOpen(eventSource, response)
        }

        override fun onClosed(eventSource: okhttp3.sse.EventSource) {
            // Соединение закрыто
            Log.d(TAG, "onClosed")
            super.onClosed(eventSource)
        }

        override fun onEvent(eventSource: okhttp3.sse.EventSource, id: String?, type: String?, data: String) {
            // Получено новое событие
            Log.d(TAG, "onEvent: $data")
            // A payload that is not valid JSON for EventsDto logs the stack trace and yields null.
            // That null is still posted, so observers can receive null.
            val event = runCatching {
                Gson().fromJson(data, EventsDto::class.java)
            }.onFailure {
                it.printStackTrace()
            }.getOrNull()?.toEvent()
            _event.postValue(event)
            super.onEvent(eventSource, id, type, data)
        }

        override fun onFailure(eventSource: okhttp3.sse.EventSource, t: Throwable?, response: Response?) {
            // Ошибка соединения
            Log.d(TAG, "onFailure: ${response?.body}")
            super.onFailure(eventSource, t, response)
        }
    }

    private val _event = MutableLiveData<Event>()

    val event: LiveData<Event> = _event

    private var stream: okhttp3.sse.EventSource? = null

    /**
     * A null config is ignored. Each call cancels the stream opened before and opens a new one.
     */
    fun setConfig(config: Config?) {
        if(config == null) return
        val request = Request.Builder().url(config.eventUrl).build()

        // The factory wraps the shared client, so every stream uses its zero read timeout.
        val eventSourceFactory = EventSources.createFactory(client)
        stream?.cancel()
        stream = eventSourceFactory.newEventSource(request, eventSourceListener)
    }

    companion object {
        private const val TAG = "EventSource"
    }
}
