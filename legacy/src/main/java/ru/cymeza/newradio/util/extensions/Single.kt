package ru.cymeza.newradio.util.extensions

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Works on the io scheduler, delivers on the main thread.
 */
fun <T> Single<T>.decorate(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
