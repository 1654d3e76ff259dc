/*
 * Runtime marker for JSON service methods; the converter factory also treats unmarked methods as
 * JSON.
 */
package com.quatetro.newradio.data.remote

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Json
