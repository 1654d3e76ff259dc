/*
 * Picks a response converter per service method: SimpleXML when the method carries the Xml marker,
 * Gson otherwise. It decides only by annotation and leaves the actual parsing to those factories.
 */
package com.quatetro.newradio.data.remote

import android.util.Log
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

class XmlOrJsonConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        Log.d("TAG_APP", "responseBodyConverter -------------")
        for (annotation in annotations) {
            Log.d("TAG_APP", "responseBodyConverter ${annotation.annotationClass.qualifiedName} ${Xml::class.qualifiedName}")
        }
        // Matching is by qualified name, so a method marked Json, one with any other annotation or
        // one with none at all falls through to Gson.
        return if (annotations.any { it.annotationClass.qualifiedName == Xml::class.qualifiedName }) {
            Log.d("TAG_APP", "responseBodyConverter Xml")
            SimpleXmlConverterFactory.create().responseBodyConverter(type, annotations, retrofit)
        } else {
            Log.d("TAG_APP", "responseBodyConverter Json")
            GsonConverterFactory.create(GsonBuilder().create()).responseBodyConverter(type, annotations, retrofit)
        }
    }
}
