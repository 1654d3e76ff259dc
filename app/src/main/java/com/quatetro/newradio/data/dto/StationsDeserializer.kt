/*
 * Builds a list of StationDto from a JSON object keyed by station name. Gson's context parses each
 * value, the key is stored as the station's name, and the list is then ordered by its sort field.
 */
package com.quatetro.newradio.data.dto

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

internal class StationsDeserializer : JsonDeserializer<List<StationDto>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<StationDto> {
        // Fails through Gson if the root is not a JSON object.
        val jsonObject = json.asJsonObject
        val stationList = mutableListOf<StationDto>()

        jsonObject.entrySet().forEach { (key, value) ->
            val stationDto =
                context.deserialize<StationDto>(
                    value,
                    TypeToken.get(StationDto::class.java).type
                )
            // The key overwrites any name parsed from the value.
            stationDto.name = key
            stationList.add(stationDto)
        }

        // sortBy is stable, so stations with equal sort keep their JSON order. An empty object
        // yields an empty list.
        if (stationList.size > 1) {
            stationList.sortBy { it.sort }
        }

        return stationList.toList()
    }
}
