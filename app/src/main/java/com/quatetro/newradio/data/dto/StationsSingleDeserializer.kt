/*
 * Reads a JSON object keyed by station name into a list of StationDtoSingle. Each value is parsed
 * through Gson's context and named after its key, and the list is then sorted by the sort field.
 */
package com.quatetro.newradio.data.dto

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

internal class StationsSingleDeserializer : JsonDeserializer<List<StationDtoSingle>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<StationDtoSingle> {
        val jsonObject = json.asJsonObject
        val stationList = mutableListOf<StationDtoSingle>()

        jsonObject.entrySet().forEach { (key, value) ->
            val stationDto = context.deserialize<StationDtoSingle>(
                value, TypeToken.get(
                    StationDtoSingle::class.java
                ).type
            )
            // The name comes only from the key, replacing any name the value held.
            stationDto.name = key
            stationList.add(stationDto)
        }

        // Lists of zero or one entry are already ordered. Ties in sort keep their JSON order
        // because sortBy is stable.
        if (stationList.size > 1) {
            stationList.sortBy { it.sort }
        }

        return stationList.toList()
    }
}
